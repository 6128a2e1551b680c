/*
 * Shows worship service times and prayer meetings as two lists, each under a bold heading, and
 * hides a list and its heading when nothing is stored for it. When the network is up, fetchData
 * compares a stored "date" and "server" marker for each dataset and downloads only when they
 * differ. After a successful download it writes the data to local storage and sets both markers to
 * the returned modified date. Rendering reads local storage in every case (Db for worship, a
 * Database cursor for meetings), so cached content is shown offline or after a failed request.
 * Worship data is replaced as a whole, while meetings are merged row by row.
 */
package com.allelia.stmaryssharjah.activities;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.adapter.MeetingsAdapter;
import com.allelia.stmaryssharjah.adapter.WorshipAdapter;
import com.allelia.stmaryssharjah.custom.CustomTextView;
import com.allelia.stmaryssharjah.database.Database;
import com.allelia.stmaryssharjah.db.Db;
import com.allelia.stmaryssharjah.model.RequestData;
import com.allelia.stmaryssharjah.model.prayer_meeting.Meeting;
import com.allelia.stmaryssharjah.model.prayer_meeting.PrayerMeetingResponse;
import com.allelia.stmaryssharjah.model.worshiptime.Workshiptime;
import com.allelia.stmaryssharjah.model.worshiptime.WorshipTimeResponse;
import com.allelia.stmaryssharjah.util.BaseActivity;
import com.allelia.stmaryssharjah.util.CommonUtil;
import com.allelia.stmaryssharjah.util.RestManager;
import com.allelia.stmaryssharjah.util.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceTimings extends BaseActivity {

    @BindView(R.id.rview_worship)
    RecyclerView rviewWorship;
    @BindView(R.id.service_timing)
    CustomTextView serviceTiming;
    @BindView(R.id.prayer_meeting_lbl)
    CustomTextView prayerMeetingLbl;
    @BindView(R.id.rview_meeting)
    RecyclerView rviewMeeting;


    /**
     * Shared by both lists only during setup: it is reassigned for the second list, so afterwards
     * it holds the meeting list's manager.
     */
    private RecyclerView.LayoutManager mLayoutManager;


    @Override
    protected int getLayoutResource() {
        return R.layout.service_timings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the bound fields are used on the following lines; it fills every
        // @BindView field from the inflated layout.
        ButterKnife.bind(ServiceTimings.this);
        setToolBar("");
        // Opening this screen clears the service timing badge count.
        SharedPrefsUtils.setServiceTimingBadge(context,0);
        serviceTiming.setTypeface(null, Typeface.BOLD);
        prayerMeetingLbl.setTypeface(null, Typeface.BOLD);


        // Declares that adapter content changes do not resize the RecyclerView itself.
        rviewWorship.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(context);
        rviewWorship.setLayoutManager(mLayoutManager);

        rviewMeeting.setHasFixedSize(true);
        // A new manager is needed because one LayoutManager instance can be attached to only one
        // RecyclerView.
        mLayoutManager = new LinearLayoutManager(context);
        rviewMeeting.setLayoutManager(mLayoutManager);
        // The offline path skips both requests and renders whatever was cached by an earlier sync.
        if (CommonUtil.isNetworkAvailable(context))
        {
            fetchData();
        }
        else
        {
            loadServiceTiming();
            loadPrayerMeeting();
        }


    }
    private void loadServiceTiming()
    {
        // A null or empty result hides both the heading and the list rather than showing an empty
        // section.
        List<Workshiptime> worshipTimes = Db.getInstance().getWorship(context);
        if(null!=worshipTimes && worshipTimes.size()>0){
            serviceTiming.setVisibility(View.VISIBLE);
            rviewWorship.setVisibility(View.VISIBLE);
            WorshipAdapter mAdapter = new WorshipAdapter(worshipTimes);
            rviewWorship.setAdapter(mAdapter);
        }else{
            serviceTiming.setVisibility(View.GONE);
            rviewWorship.setVisibility(View.GONE);

        }
    }
    private void loadPrayerMeeting()
    {
        Database db=new Database(context);
        db.openToWrite();
        Cursor c=db.queue_meeting();
        ArrayList<Meeting> ListData =new ArrayList<>();
        // moveToFirst returns false on an empty cursor, so the loop is skipped and the empty list
        // leads to the hidden branch below.
        if (c.moveToFirst()) {
            do {

                // Columns are looked up by name, and the constructor receives them in the order
                // id, date, venue, group and group name.
                Meeting de =new Meeting(c.getString(c.getColumnIndex("pm_id")),
                        c.getString(c.getColumnIndex("pm_date")),
                        c.getString(c.getColumnIndex("pm_venue")),
                        c.getString(c.getColumnIndex("pm_prayer_group")),
                        c.getString(c.getColumnIndex("pm_prayer_group_name")));

                ListData.add(de);
            } while (c.moveToNext());

        }
        // The cursor and database are closed before any view work, so the adapter holds only the
        // copied Meeting objects.
        c.close();
        db.close();

        if(ListData.size()>0){
            prayerMeetingLbl.setVisibility(View.VISIBLE);
            rviewMeeting.setVisibility(View.VISIBLE);
            MeetingsAdapter mAdapter = new MeetingsAdapter(ListData);
            rviewMeeting.setAdapter(mAdapter);
        }
        else
        {
            prayerMeetingLbl.setVisibility(View.GONE);
            rviewMeeting.setVisibility(View.GONE);
        }

    }

    private void fetchData()
    {
        Log.e("time", "time: "+ SharedPrefsUtils.get_worship_date(context)+",server:"+SharedPrefsUtils.get_worship_server(context));

        // A request is made only when the markers differ. For example, date "A" and server "B"
        // send a request carrying "A"; a response with modified date "C" sets both to "C", so the
        // next open skips the request and loads from the cache.
        if (!(SharedPrefsUtils.get_worship_server(context).equals( SharedPrefsUtils.get_worship_date(context))))
        {

            // Sends the platform string, the device ANDROID_ID, the key from
            // CommonUtil.generateKey and the locally stored worship date.
            RequestData requestData = new RequestData("android",
                    Settings.Secure.getString(context.getContentResolver(),
                            Settings.Secure.ANDROID_ID), CommonUtil.generateKey(context), SharedPrefsUtils.get_worship_date(context));

            // enqueue is asynchronous, so the prayer meeting check below starts without waiting
            // for this response.
            RestManager.WorshipTime(context, requestData)
                    .enqueue(new Callback<WorshipTimeResponse>() {
                        @Override
                        public void onResponse(Call<WorshipTimeResponse> call, Response<WorshipTimeResponse> response) {
                            // Only status 1 counts as success; any other reply leaves the cache
                            // and both markers untouched, so the next open asks again.
                            if (response.body() != null && response.body().getStatus() == 1) {
                                // Clearing the "worship" key first makes the new list replace the
                                // old one instead of adding to it.
                                Db.getInstance().deleteKey(context,"worship");
                                Db.getInstance().setWorship(context,response.body().getWorkshiptime());
                                SharedPrefsUtils.set_worship_date(context,response.body().getModified_date());
                                SharedPrefsUtils.set_worship_server(context,response.body().getModified_date());
                            }

                            // Renders on every response, successful or not, so the screen always
                            // reflects local storage.
                            loadServiceTiming();

                        }

                        @Override
                        public void onFailure(Call<WorshipTimeResponse> call, Throwable t) {
                            // A network failure falls back to the cached worship list.
                            loadServiceTiming();

                        }
                    });

        }
        else
        {
            loadServiceTiming();
        }

        // Prayer meetings use their own pair of markers, so each dataset can be up to date while
        // the other is refreshed.
        if (!(SharedPrefsUtils.get_prayer_meeting_server(context).equals( SharedPrefsUtils.get_prayer_meeting_date(context))))
        {

            RequestData requestData = new RequestData("android",
                    Settings.Secure.getString(context.getContentResolver(),
                            Settings.Secure.ANDROID_ID), CommonUtil.generateKey(context), SharedPrefsUtils.get_prayer_meeting_date(context));

            RestManager.PrayerMeeting(context, requestData)
                    .enqueue(new Callback<PrayerMeetingResponse>() {
                        @Override
                        public void onResponse(Call<PrayerMeetingResponse> call, Response<PrayerMeetingResponse> response) {
                            if (response.body() != null && response.body().getStatus() == 1) {
                                Database db=new Database(context);
                                db.openToWrite();
                                // Each received meeting is either deleted by id when its delete
                                // status is "1", or written through the update-then-insert step
                                // below, so the local table ends up merged rather than rebuilt.
                                for(int i=0;i<response.body().getMeeting().size();i++)
                                {
                                    if(response.body().getMeeting().get(i).getDel_status().equals("1"))
                                    {
                                        db.Delete_Meeting(response.body().getMeeting().get(i).getId());
                                    }
                                    else
                                    {
                                        // Insert the meeting when no existing row was updated
                                        if(db.updateMeeting(response.body().getMeeting().get(i).getId(), response.body().getMeeting().get(i).getMeeting_date(),
                                                        response.body().getMeeting().get(i).getGroupid(), response.body().getMeeting().get(i).getGroupname(),
                                                response.body().getMeeting().get(i).getVenue(),
                                                response.body().getMeeting().get(i).getLast_modified())==0)
                                        {
                                            db.insertMeeting(response.body().getMeeting().get(i).getId(), response.body().getMeeting().get(i).getMeeting_date(),
                                                    response.body().getMeeting().get(i).getGroupid(), response.body().getMeeting().get(i).getGroupname(),
                                                    response.body().getMeeting().get(i).getVenue(),
                                                    response.body().getMeeting().get(i).getLast_modified());
                                        }
                                    }
                                }
                                // The markers move forward only after every received meeting has
                                // been applied.
                                SharedPrefsUtils.set_prayer_meeting_date(context,response.body().getModified_date());
                                SharedPrefsUtils.set_prayer_meeting_server(context,response.body().getModified_date());
                                db.close();
                            }

                            // Shows the merged table; a failed or unsuccessful reply shows the old
                            // rows.
                            loadPrayerMeeting();
                        }

                        @Override
                        public void onFailure(Call<PrayerMeetingResponse> call, Throwable t) {
                            loadPrayerMeeting();
                        }
                    });

        }
        else
        {
            loadPrayerMeeting();
        }
    }
}
