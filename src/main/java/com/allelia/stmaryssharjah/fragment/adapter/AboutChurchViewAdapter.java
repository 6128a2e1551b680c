/*
 * Supplies a pager with exactly one page: getCount reports the constant 1, getItem builds a
 * FragmentHistory for position 0, and getPageTitle reads its label from tabname using the same
 * position. The count, the switch cases and the tabname array have to grow together.
 */
package com.allelia.stmaryssharjah.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.allelia.stmaryssharjah.fragment.FragmentHistory;

public class AboutChurchViewAdapter extends FragmentStatePagerAdapter {

    private final int pagecount=1;
    private String [] tabname={"History"};

    public AboutChurchViewAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        switch (position){
            case 0:
                // Passes position+1, so the first page's fragment receives 1.
                return FragmentHistory.newInstance(position+1);

            default:
                return null;
        }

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
