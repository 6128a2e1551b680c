/*
 * Shows the news and events screen as tabbed pages in a ViewPager, and first brings the local
 * store up to date with the server when a network is available. onCreate clears the unread badge,
 * wires the tabs to the pager and then calls fetchdata. fetchdata asks for changes only when the
 * two stored modified-date values differ. It merges the server's announcement and event items into
 * the Db lists by id and saves the server's modified date into both values. Every path ends by
 * hiding the progress dialog and setting the adapter again so the pages are rebuilt.
 */
package com.allelia.stmaryssharjah.activities;

import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.adapter.NewsEventPageAdapter;
import com.allelia.stmaryssharjah.db.Db;
import com.allelia.stmaryssharjah.model.RequestData;
import com.allelia.stmaryssharjah.model.news_event.EventData;
import com.allelia.stmaryssharjah.model.news_event.NewsEvent;
import com.allelia.stmaryssharjah.model.news_event.NewsEventResponse;
import com.allelia.stmaryssharjah.util.BaseActivity;
import com.allelia.stmaryssharjah.util.CommonUtil;
import com.allelia.stmaryssharjah.util.RestManager;
import com.allelia.stmaryssharjah.util.SharedPrefsUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsEventsActivity extends BaseActivity {

    private NewsEventPageAdapter adapter;
    private TabLayout tabs;
    private ViewPager pager;
    private FragmentManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar("News & Events");

        // Opening this screen counts as seeing the news, so the unread badge count is reset to
        // zero.
        SharedPrefsUtils.setNewsEventBadge(context, 0);

        pager = findViewById(R.id.viewpager);
        tabs = findViewById(R.id.pagetab);
        manager = getSupportFragmentManager();

        adapter = new NewsEventPageAdapter(manager);

        // ViewPager does not accept a limit below 1; it logs a warning and keeps one page on each
        // side of the current one.
        pager.setOffscreenPageLimit(0);

        tabs.setupWithViewPager(pager);
        // The adapter is set right away, so tabs show existing data even before any fetch
        // finishes.
        pager.setAdapter(adapter);
        if (CommonUtil.isNetworkAvailable(context)) {
            fetchdata();
        } else {
            pager.setAdapter(adapter);
        }

    }

    private void fetchdata() {
        // The dialog is shown before the date check, so every branch below must hide it again.
        ShowDialog(true);
        // only sync when the server's modified date differs from the locally stored one
        if (!SharedPrefsUtils.get_news_event_server(context).equals(SharedPrefsUtils.get_news_event_date(context))) {

            String android_id = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            String key = CommonUtil.generateKey(context);

            // The request carries the locally stored modified date, which lets the server return
            // only the items that changed since then.
            RequestData data = new RequestData("android", android_id, key, SharedPrefsUtils.get_news_event_date(context));
            Call<NewsEventResponse> call = RestManager.NewsEvents(context, data);
            call.enqueue(new Callback<NewsEventResponse>() {
                @Override
                public void onResponse(Call<NewsEventResponse> call, Response<NewsEventResponse> response) {
                    // A null body or any status other than 1 leaves the store and both dates
                    // untouched, so the next visit tries again.
                    if (response.body() != null && response.body().getStatus() == 1) {
                        Db db = Db.getInstance();
                        //news and events
                        List<NewsEvent> list = db.getNewsEvents(context);
                        // After each inner loop, j tells whether a match was found: break leaves j
                        // below list.size(), and a full scan leaves j equal to it.
                        int i = 0, j = 0;
                        for (i = 0; i < response.body().getAnnouncement_event().size(); i++) {
                            // A del_status of "1" removes the stored item with the same id. An id
                            // that is not stored is ignored, and only the first match is removed.
                            if (response.body().getAnnouncement_event().get(i).getDel_status().equals("1")) {
                                for (j = 0; j < list.size(); j++) {
                                    if (list.get(j).getId().equals(response.body().getAnnouncement_event().get(i).getId())) {
                                        list.remove(j);
                                        break;
                                    }
                                }
                            } else {
                                for (j = 0; j < list.size(); j++) {
                                    if (list.get(j).getId().equals(response.body().getAnnouncement_event().get(i).getId())) {
                                        list.set(j, response.body().getAnnouncement_event().get(i));
                                        break;
                                    }
                                }
                                // Example: stored ids [a, b] and a non-deleted incoming id c. The
                                // loop ends with j = 2 = size, so c is appended; an incoming b
                                // would instead replace index 1.
                                if (j == list.size()) {
                                    list.add(response.body().getAnnouncement_event().get(i));
                                }
                            }

                        }
                        db.setNewsEvents(context, list);

                        // Events are merged with the same remove, replace or append rules, in
                        // their own list and store.
                        List<EventData> eventlist = db.getEvents(context);
                        for (i = 0; i < response.body().getEvents().size(); i++) {
                            if (response.body().getEvents().get(i).getDel_status().equals("1")) {
                                for (j = 0; j < eventlist.size(); j++) {
                                    if (eventlist.get(j).getId().equals(response.body().getEvents().get(i).getId())) {
                                        eventlist.remove(j);
                                        break;
                                    }
                                }
                            } else {
                                for (j = 0; j < eventlist.size(); j++) {
                                    if (eventlist.get(j).getId().equals(response.body().getEvents().get(i).getId())) {
                                        eventlist.set(j, response.body().getEvents().get(i));
                                        break;
                                    }
                                }
                                if (j == eventlist.size()) {
                                    eventlist.add(response.body().getEvents().get(i));
                                }
                            }
                        }
                        db.setEvents(context, eventlist);
                        // Writing the same value to both keys makes them equal, so the check in
                        // fetchdata skips the request until the server date is changed elsewhere.
                        SharedPrefsUtils.set_news_event_date(context, response.body().getModified_date());
                        SharedPrefsUtils.set_news_event_server(context, response.body().getModified_date());
                    }
                    ShowDialog(false);
                    // Setting the adapter again makes the pager rebuild its pages from the updated
                    // store. This also runs when the status was not 1.
                    pager.setAdapter(adapter);
                }

                @Override
                public void onFailure(Call<NewsEventResponse> call, Throwable t) {
                    ShowDialog(false);


                    // On a failed request the pages are still rebuilt from whatever is stored
                    // locally.
                    pager.setAdapter(adapter);

                }
            });
        } else {
            ShowDialog(false);
            pager.setAdapter(adapter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow acts like the back button. super is still called whichever item
        // was chosen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.news_events_activity;
    }


}
