/*
 * Checks the start from Splash to Dashboard. A fresh install (version unset) must wipe the
 * database, rewrite stored dates and set version 1, while an installed version 1 keeps both. A
 * start must go on without a network or server, a failing server must stop being asked after a few
 * requests, and a refused storage permission must not be requested in a loop. It also checks the
 * drawer with back-press exit and where each dashboard tile leads. start() waits for Splash to
 * finish before opening Dashboard. markDatabase() and databaseMarked() plant and look for a
 * meeting row with id "99" to tell whether the database survived the start.
 */
package com.allelia.stmaryssharjah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.os.Looper;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

import com.allelia.stmaryssharjah.activities.Dashboard;
import com.allelia.stmaryssharjah.activities.Login;
import com.allelia.stmaryssharjah.activities.Splash;
import com.allelia.stmaryssharjah.database.Database;
import com.allelia.stmaryssharjah.util.SharedPrefsUtils;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTestCase {

    private Dashboard start() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Phone.waitFor(splash::isFinishing);
        return Phone.open(splash, Dashboard.class);
    }

    /** Puts a marker row into the app's database, as an earlier install would have left it. */
    private void markDatabase() {
        Database db = new Database(app);
        db.openToRead().close();
        db.openToWrite().insertMeeting("99", "2020-01-01", "1", "Old", "Old venue", "1");
        db.close();
    }

    /**
     * The result is true if any meeting row has pm_id "99", whatever other rows exist.
     */
    private boolean databaseMarked() {
        Database db = new Database(app).openToRead();
        Cursor c = db.queue_meeting();
        boolean marked = false;
        while (c.moveToNext()) marked |= "99".equals(c.getString(c.getColumnIndex("pm_id")));
        c.close();
        db.close();
        return marked;
    }

    @Test
    public void freshInstallResetsTheDatabaseAndReachesTheDashboard() {
        markDatabase();
        SharedPrefsUtils.set_news_event_date(app, "1765000000");
        Dashboard dashboard = start();
        // The fresh-install path must set version 1, drop the planted row, and replace the stored
        // news date "1765000000" with "31516200".
        assertEquals(1, SharedPrefsUtils.getVersion(app));
        assertFalse(databaseMarked());
        assertEquals("31516200", SharedPrefsUtils.get_news_event_date(app));
        int[] tiles = {R.id.vicar_message_bt, R.id.news_events_bt, R.id.service_timings_bt, R.id.publications_bt,
                R.id.parish_directory_bt, R.id.prayer_request_bt, R.id.lectionary_bt, R.id.manage_committee_bt,
                R.id.spiritual_organisation_bt, R.id.prayer_units_bt, R.id.church_bt, R.id.contactus_bt};
        // isShown needs the tile and all its ancestors to be visible and attached, so each of the
        // twelve tiles has to be really on screen.
        for (int tile : tiles) assertTrue(dashboard.findViewById(tile).isShown());
    }

    @Test
    public void anInstalledVersionKeepsItsDatabaseAndDates() {
        // With version 1 already stored, the start takes the installed path and must leave both
        // the database row and the date alone.
        SharedPrefsUtils.setVersion(app, 1);
        markDatabase();
        SharedPrefsUtils.set_news_event_date(app, "1765000000");
        start();
        assertTrue(databaseMarked());
        assertEquals("1765000000", SharedPrefsUtils.get_news_event_date(app));
    }

    @Test
    public void withoutNetworkOrServerTheStartGoesOn() {
        // There is no assertion here: the test passes as long as the first start (API stopped) and
        // the second (also no active network) both get Splash to finish and Dashboard to open.
        api.stop();
        start();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        start();
    }

    @Test
    public void aFailingServerNeitherStopsTheStartNorIsAskedAgainAndAgain() throws Exception {
        SharedPrefsUtils.setVersion(app, 1);
        SharedPrefsUtils.set_AchansMessage_server(app, "1765003600");
        failingApi(true);
        start();
        // The counter returned here must reach 3 and then stay the same across two further
        // half-second waits, so repeated requests to a failing server must stop.
        AtomicInteger requests = failingApi(false);
        start();
        Phone.waitFor(() -> requests.get() >= 3);
        // The real sleeps let network threads run, and idle() then runs whatever they posted to
        // the main thread.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        int asked = requests.get();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asked, requests.get());
    }

    @Test
    public void aRefusedStoragePermissionIsNotAskedForAgainAndAgain() {
        String storage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        shadowOf(app).denyPermissions(storage);
        // With the rationale flag true, a refusal must open nothing. With it false, a refusal must
        // open the app details settings, and coming back cancelled from there must not ask again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(storage, true);
        Robolectric.buildActivity(Dashboard.class).setup();
        Phone.refuse(storage);
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(storage, false);
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        Phone.refuse(storage);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        shadowOf(dashboard).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void drawerOpensAndBackTwiceLeaves() {
        Dashboard dashboard = start();
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        Toolbar toolbar = dashboard.findViewById(R.id.toolbar_);
        // The navigation button is an ImageButton child of the toolbar, so clicking every
        // ImageButton child presses it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // The first back press closes the open drawer and the second only shows the exit toast. A
        // third press, with no clock advance in between, must finish the activity.
        dashboard.onBackPressed();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        dashboard.onBackPressed();
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(dashboard.isFinishing());
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }

    /** The phone's draw passes, which run the drawer's slide. */
    private static void slide(DrawerLayout drawer) {
        // Each frame moves the main looper 16 ms and calls computeScroll, which advances the
        // drawer's slide as a draw pass would; 60 frames give 960 ms.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tilesOpenTheirScreensAndGuestsGoToLogin() {
        Dashboard dashboard = start();
        String[][] tiles = {{"vicar_message_bt", "AchanMessage"}, {"news_events_bt", "NewsEventsActivity"},
                {"service_timings_bt", "ServiceTimings"}, {"publications_bt", "Publications"},
                {"parish_directory_bt", "Login"}, {"lectionary_bt", "WorshipSelection"},
                {"manage_committee_bt", "ManagingCommittee"}, {"spiritual_organisation_bt", "SpiritualOrganisation"},
                {"prayer_units_bt", "PrayerUnits"}, {"church_bt", "ChurchHistory"}, {"contactus_bt", "ContactUs"}};
        for (String[] tile : tiles) {
            // Tiles are listed by id name and resolved at run time. A name that is not defined
            // gives 0, so findViewById returns null and the click fails.
            dashboard.findViewById(app.getResources().getIdentifier(tile[0], "id", app.getPackageName())).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The first argument names the tile in a failure message. For a guest,
            // parish_directory_bt is expected to go to Login.
            assertEquals(tile[0], tile[1], shadowOf(dashboard).getNextStartedActivity().getComponent().getShortClassName()
                    .replace(".activities.", ""));
        }
        dashboard.findViewById(R.id.prayer_request_bt).performClick();
        assertEquals("Only members can submit prayer requests. Please Login first", ShadowToast.getTextOfLatestToast());
        // Login must not open until the clock has moved 2 seconds, so the toast comes first and
        // the Login screen follows after a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Login.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }
}
