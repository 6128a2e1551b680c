/*
 * Checks the ServiceTimings screen after a sync: worship times and prayer meetings as served, the
 * badge cleared, edited and deleted records applied by a later sync, and the stored rows kept when
 * there is no network or the server fails. setUp seeds a badge of 2 and runs one sync, which every
 * test depends on. open() waits until both lists have adapters before anything is read. rows()
 * flattens each list into strings such as "Holy Qurbana|Friday|8:00 AM|" so that whole lists
 * compare in one assertion.
 */
package com.allelia.stmaryssharjah;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stmaryssharjah.activities.ServiceTimings;
import com.allelia.stmaryssharjah.util.SharedPrefsUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class ServiceTimingsTest extends AppTestCase {

    @Before
    public void setUp() {
        SharedPrefsUtils.setServiceTimingBadge(app, 2);
        SyncTest.sync();
    }

    /**
     * Reads the given TextViews of each adapter position in order, each followed by '|'.
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so every item
     * has to fit on screen.
     */
    private List<String> rows(ServiceTimings screen, int list, int... fields) {
        RecyclerView view = screen.findViewById(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getItemCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int field : fields) {
                row.append(((TextView) view.findViewHolderForAdapterPosition(i).itemView.findViewById(field)).getText()).append('|');
            }
            rows.add(row.toString());
        }
        return rows;
    }

    private ServiceTimings open() {
        ServiceTimings screen = Robolectric.buildActivity(ServiceTimings.class).setup().get();
        RecyclerView meetings = screen.findViewById(R.id.rview_meeting);
        RecyclerView worship = screen.findViewById(R.id.rview_worship);
        // Neither adapter is read until both exist, so the rows are only counted once the screen
        // has set up its lists.
        Phone.waitFor(() -> meetings.getAdapter() != null && worship.getAdapter() != null);
        return screen;
    }

    private List<String> meetings(ServiceTimings screen) {
        return rows(screen, R.id.rview_meeting, R.id.pm_group, R.id.venue_tv);
    }

    private List<String> worship(ServiceTimings screen) {
        return rows(screen, R.id.rview_worship, R.id.worship_title, R.id.worship_day, R.id.worship_time);
    }

    @Test
    public void worshipTimesAndPrayerMeetingsComeFromTheServer() {
        ServiceTimings screen = open();
        assertEquals(List.of("Holy Qurbana|Friday|8:00 AM|", "Evening Prayer|Saturday|6:30 PM|"), worship(screen));
        assertEquals(List.of("St. Peter's Unit|Villa 01, Al Nahda|", "St. Paul's Unit|Villa 02, Al Majaz|"), meetings(screen));
        // Opening the screen resets the badge that setUp set to 2.
        assertEquals(0, SharedPrefsUtils.getServiceTimingBadge(app));
    }

    @Test
    public void changedWorshipTimesAndMeetingsAreUpdatedAndDeletedOnesRemoved() {
        open();
        // The JSON from api.data() is edited and a sync run, and the test expects that sync to
        // apply the edits.
        JsonObject worship = api.data().getAsJsonArray("worship").get(0).getAsJsonObject();
        worship.addProperty("time", "10:00 AM");
        worship.addProperty("last_modified", "1765020000");
        JsonArray data = api.data().getAsJsonArray("meetings");
        JsonObject changed = data.get(0).getAsJsonObject();
        changed.addProperty("venue", "Church hall");
        changed.addProperty("last_modified", "1765020000");
        // A del_status of "1" on the second meeting must remove it from the stored meetings,
        // leaving only St. Peter's Unit.
        data.get(1).getAsJsonObject().addProperty("del_status", "1");
        data.get(1).getAsJsonObject().addProperty("last_modified", "1765020000");
        SyncTest.sync();
        ServiceTimings changedScreen = open();
        assertEquals(List.of("St. Peter's Unit|Church hall|"), meetings(changedScreen));
        assertEquals(List.of("Holy Qurbana|Friday|10:00 AM|", "Evening Prayer|Saturday|6:30 PM|"), worship(changedScreen));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, and stopping the API leaves only
        // the local store. The screen must still show the edited meeting and both worship rows.
        shadowOf(cm).setActiveNetworkInfo(null);
        api.stop();
        ServiceTimings offline = open();
        assertEquals(List.of("St. Peter's Unit|Church hall|"), meetings(offline));
        assertEquals(2, ((RecyclerView) offline.findViewById(R.id.rview_worship)).getAdapter().getItemCount());
    }

    @Test
    public void aServerErrorShowsTheStoredTimesAndMeetings() throws Exception {
        open();
        // Both server date prefs are changed before the API is made to fail, and opening the
        // screen afterwards must still list both stored worship rows and both meetings.
        SharedPrefsUtils.set_worship_server(app, "1765020000");
        SharedPrefsUtils.set_prayer_meeting_server(app, "1765020000");
        failingApi(true);
        ServiceTimings screen = open();
        assertEquals(2, worship(screen).size());
        assertEquals(2, meetings(screen).size());
    }
}
