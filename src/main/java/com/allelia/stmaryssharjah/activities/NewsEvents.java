/*
 * Shows cached announcements, syncing news and events from the server only when the stored server
 * update date differs from the stored local one. fetchAnnouncements starts the refresh spinner,
 * then either sends a request with the local date or goes straight to init. A successful response
 * is merged by id into the cached announcement and event lists, both are saved, and both dates are
 * set to the response's modified date. Every path ends in init, which reads the cache and shows
 * either the list or the empty placeholder. Pull-to-refresh reruns the same check.
 */
package com.allelia.stmaryssharjah.activities;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.adapter.NewsAdapter;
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

public class NewsEvents extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rview_news_events)
    RecyclerView rviewNewsEvents;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.no_news)
    FrameLayout noNews;

    /**
     * Replaced by a new adapter on every init that finds items; left as it was when the cache is
     * empty.
     */
    private NewsAdapter adapter;
    /**
     * Cached announcements as last read by init.
     */
    private List<NewsEvent> newsEvents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolBar("News & Events");

        swiperefresh.setOnRefreshListener(this);

        rviewNewsEvents.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        rviewNewsEvents.setLayoutManager(layoutManager);
        // The layout manager is set before the first fetch so init can attach an adapter as soon
        // as data is ready.
        fetchAnnouncements();
    }

    private void init() {
        newsEvents = Db.getInstance().getNewsEvents(context);
        // An empty cache hides the list and shows the no-news layout; one or more items show the
        // list with a new adapter.
        if (newsEvents.size() > 0) {
            rviewNewsEvents.setVisibility(View.VISIBLE);
            noNews.setVisibility(View.GONE);
            adapter = new NewsAdapter(context, newsEvents);
            rviewNewsEvents.setAdapter(adapter);
        } else {
            rviewNewsEvents.setVisibility(View.GONE);
            noNews.setVisibility(View.VISIBLE);
        }
    }

    private void fetchAnnouncements() {

        // The spinner is turned on for every call, including the one from onCreate, and turned off
        // on each of the three paths below.
        swiperefresh.setRefreshing(true);
        String last_update_server = SharedPrefsUtils.get_news_event_server(context);
        String last_update_client = SharedPrefsUtils.get_news_event_date(context);
        //check if new announcement is available
        if (!last_update_server.equals(last_update_client)) {
            // Sends the local last-update date, the device ANDROID_ID and a key from CommonUtil.
            RequestData requestData = new RequestData("android",
                    Settings.Secure.getString(context.getContentResolver(),
                            Settings.Secure.ANDROID_ID),
                    CommonUtil.generateKey(context),
                    SharedPrefsUtils.get_news_event_date(context));
            Call<NewsEventResponse> call = RestManager.NewsEvents(context, requestData);
            call.enqueue(new Callback<NewsEventResponse>() {
                @Override
                public void onResponse(Call<NewsEventResponse> call, Response<NewsEventResponse> response) {
                    if (swiperefresh.isRefreshing()) {
                        swiperefresh.setRefreshing(false);
                    }
                    // A missing body or a status other than 1 leaves the cache and dates
                    // untouched, so the next call asks again.
                    if (response.body() != null && response.body().getStatus() == 1) {
                        Db db = Db.getInstance();
                        // Merges by id: del_status "1" removes the matching item; any other status
                        // replaces it in place or, when the loop ends without a match (j equals
                        // size), appends it. For example local [A, B] with A deleted, B changed
                        // and C new gives [B changed, C].
                        List<NewsEvent> newsEvents = db.getNewsEvents(context);
                        for (int i = 0; i < response.body().getAnnouncement_event().size(); i++) {
                            if (response.body().getAnnouncement_event().get(i).getDel_status().equals("1")) {
                                for (int j = 0; j < newsEvents.size(); j++) {
                                    if (newsEvents.get(j).getId().equals(response.body().getAnnouncement_event().get(i).getId())) {
                                        // Breaking right after remove keeps the loop from reading
                                        // the shifted indices.
                                        newsEvents.remove(j);
                                        break;
                                    }
                                }
                            } else {
                                int j;
                                for (j = 0; j < newsEvents.size(); j++) {
                                    if (newsEvents.get(j).getId().equals(response.body().getAnnouncement_event().get(i).getId())) {
                                        newsEvents.set(j, response.body().getAnnouncement_event().get(i));
                                        break;
                                    }
                                }
                                if (j == newsEvents.size()) {
                                    newsEvents.add(response.body().getAnnouncement_event().get(i));
                                }
                            }
                        }
                        // The merged announcements are saved before events are merged by the same
                        // rules.
                        db.setNewsEvents(context, newsEvents);
                        List<EventData> events = db.getEvents(context);
                        for (int i = 0; i < response.body().getEvents().size(); i++) {
                            if (response.body().getEvents().get(i).getDel_status().equals("1")) {
                                for (int j = 0; j < events.size(); j++) {
                                    if (events.get(j).getId().equals(response.body().getEvents().get(i).getId())) {
                                        events.remove(j);
                                        break;
                                    }
                                }
                            } else {
                                int j;
                                for (j = 0; j < events.size(); j++) {
                                    if (events.get(j).getId().equals(response.body().getEvents().get(i).getId())) {
                                        events.set(j, response.body().getEvents().get(i));
                                        break;
                                    }
                                }
                                if (j == events.size()) {
                                    events.add(response.body().getEvents().get(i));
                                }
                            }
                        }
                        db.setEvents(context, events);
                        // Both dates become the response's modified date so the next check finds
                        // them equal and skips the request.
                        SharedPrefsUtils.set_news_event_date(context, response.body().getModified_date());
                        SharedPrefsUtils.set_news_event_server(context, response.body().getModified_date());
                    }
                    // Runs whether or not a merge happened, so the screen shows whatever the cache
                    // now holds.
                    init();
                }

                @Override
                public void onFailure(Call<NewsEventResponse> call, Throwable t) {
                    if (swiperefresh.isRefreshing()) {
                        swiperefresh.setRefreshing(false);
                    }
                    // A failed request still shows the existing cache.
                    init();
                }
            });
        }
        else {
            if (swiperefresh.isRefreshing()) {
                swiperefresh.setRefreshing(false);
            }
            init();
        }
    }

    @Override
    public void onRefresh() {
        // Reaches the server only when the stored dates differ; otherwise it just reloads the
        // cache.
        fetchAnnouncements();

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.news_events;
    }
}
