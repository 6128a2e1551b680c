/*
 * Tests the contact list, its offline behaviour, the church history page and the about screen
 * reached from the dashboard's footer drawer. contactUs builds the screen and then waits, because
 * the list is filled only after loading ends. The offline test switches the shadow connectivity
 * manager's active network off and on. It shows that a successful online load leaves a copy that
 * later offline openings display.
 */
package com.allelia.stmaryssharjah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stmaryssharjah.activities.AboutDeveloper;
import com.allelia.stmaryssharjah.activities.ChurchHistory;
import com.allelia.stmaryssharjah.activities.ContactUs;
import com.allelia.stmaryssharjah.activities.Dashboard;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class ContactChurchAboutTest extends AppTestCase {

    private ContactUs contactUs() {
        ContactUs screen = Robolectric.buildActivity(ContactUs.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        // Either state ends the wait: an adapter means contacts arrived, and the visible
        // no_contact_us view means there was nothing to show.
        Phone.waitFor(() -> list.getAdapter() != null || screen.findViewById(R.id.no_contact_us).getVisibility() == View.VISIBLE);
        return screen;
    }

    private static int shown(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    @Test
    public void contactUsShowsOnlyFilledFieldsAndItsButtonsSendIntents() {
        ContactUs screen = contactUs();
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        View office = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Church Office", ((TextView) office.findViewById(R.id.category)).getText().toString());
        // Fields that are empty in the data are hidden, here the office's fax and YouTube button
        // and the vicar's landline and social links.
        assertEquals(View.GONE, shown(office, R.id.fax_layout));
        assertEquals(View.GONE, shown(office, R.id.youtube_bt));
        View vicar = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, shown(vicar, R.id.landline_layout));
        assertEquals(View.GONE, shown(vicar, R.id.social_layout));
        assertEquals(View.VISIBLE, shown(vicar, R.id.email_layout));

        office.findViewById(R.id.mobile_bt).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The mobile button dials rather than calls, so no call permission is involved.
        assertEquals("tel:+971501112233", dial.getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        office.findViewById(R.id.email_bt).performClick();
        Intent mail = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:office@example.com", mail.getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        office.findViewById(R.id.fb_bt).performClick();
        assertEquals("https://www.facebook.com/", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void offlineContactUsShowsTheCacheOrNothing() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the app see no connection. No load has succeeded yet in this
        // test, so the empty view shows.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(View.VISIBLE, contactUs().findViewById(R.id.no_contact_us).getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        // One online opening stores the contacts. The next offline opening then shows those 2 rows
        // instead of the empty view.
        contactUs();
        shadowOf(cm).setActiveNetworkInfo(null);
        RecyclerView cached = contactUs().findViewById(R.id.my_recycler_view);
        assertEquals(2, cached.getAdapter().getItemCount());
    }

    @Test
    public void ourChurchShowsTheSyncedHistoryAndAboutOpensFromTheDrawer() {
        SyncTest.sync();
        ChurchHistory church = Robolectric.buildActivity(ChurchHistory.class).setup().get();
        // The synced history text is loaded into the WebView with loadDataWithBaseURL; only one
        // phrase of it is checked.
        assertTrue(shadowOf((WebView) church.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("prayer group of families"));

        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        ((NavigationView) dashboard.findViewById(R.id.nav_view_footer)).getMenu().performIdentifierAction(R.id.about, 0);
        // Moves the main looper clock forward 400 ms, so work the menu action posts with a delay
        // has run before Phone.open looks for the started screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        AboutDeveloper about = Phone.open(dashboard, AboutDeveloper.class);
        assertEquals("St. Mary's Sharjah", ((TextView) about.findViewById(R.id.about_app)).getText().toString());
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
    }
}
