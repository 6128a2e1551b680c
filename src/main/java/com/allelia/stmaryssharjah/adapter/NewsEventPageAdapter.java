/*
 * Supplies a two-tab pager with a news fragment and an events fragment, titled "News" and "Events"
 * from tabname by position.
 */
package com.allelia.stmaryssharjah.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.allelia.stmaryssharjah.fragment.FragmentEvents;
import com.allelia.stmaryssharjah.fragment.FragmentNews;

public class NewsEventPageAdapter extends FragmentStatePagerAdapter {
    private String tabname[] = new String[]{"News", "Events"};
    private final int pagecount = 2;


    public NewsEventPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {


        switch (position) {
            case 0:
                // Each fragment gets its one-based page number, so news receives 1 and events 2.
                // Any position other than 0 or 1 returns null, and getCount's fixed value of 2
                // keeps such positions from being requested.
                return FragmentNews.newInstance(position + 1);

            case 1:
                return FragmentEvents.newInstance(position + 1);

        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabname[position];
    }

    @Override
    public int getCount() {
        return pagecount;
    }
}
