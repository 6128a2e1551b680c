/*
 * Tests the prayer-request screen against the local server: a filled request is sent with the
 * logged-in user as sender and closes the screen. A blank request is refused on the phone, and the
 * server also refuses an empty message when called directly. With the server stopped, the screen
 * shows a no-response toast and stays open. setUp logs in user 101 before each test, which
 * supplies the sender.
 */
package com.allelia.stmaryssharjah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.allelia.stmaryssharjah.activities.PrayerRequest;
import com.allelia.stmaryssharjah.model.ContactRequest;
import com.allelia.stmaryssharjah.util.CommonUtil;
import com.allelia.stmaryssharjah.util.RestManager;
import com.allelia.stmaryssharjah.util.SharedPrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PrayerRequestTest extends AppTestCase {

    @Before
    public void setUp() {
        SharedPrefsUtils.setLogin(app, true);
        SharedPrefsUtils.setUser_id(app, "101");
    }

    @Test
    public void aRequestReachesTheServerWithItsSenderAndTheScreenCloses() {
        PrayerRequest screen = Robolectric.buildActivity(PrayerRequest.class).setup().get();
        ((EditText) screen.findViewById(R.id.message)).setText("Please pray for my mother's health");
        screen.findViewById(R.id.submit_bt).performClick();
        // Sending happens off the main thread, so the test waits for the screen to finish before
        // reading the toast and the server's captured requests.
        Phone.waitFor(screen::isFinishing);
        assertEquals("Prayer request sent", ShadowToast.getTextOfLatestToast());
        // The server records each received request, so exactly one arrival is checked along with
        // its sender and message.
        assertEquals(1, api.prayerRequests().size());
        assertEquals("101", api.prayerRequests().get(0).get("sender").getAsString());
        assertEquals("Please pray for my mother's health", api.prayerRequests().get(0).get("message").getAsString());
    }

    @Test
    public void anEmptyRequestIsNotSentAndNoServerMeansNoResponse() throws Exception {
        PrayerRequest screen = Robolectric.buildActivity(PrayerRequest.class).setup().get();
        ((EditText) screen.findViewById(R.id.message)).setText("   ");
        screen.findViewById(R.id.submit_bt).performClick();
        assertEquals("Prayer request should not be empty", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertTrue(api.prayerRequests().isEmpty());
        // Builds a request with an empty message directly, skipping the screen's validation, to
        // check the server's own refusal.
        ContactRequest empty = new ContactRequest("101", "parish", "", CommonUtil.generateKey(app));
        // execute runs the call synchronously, and a status of 0 in the body is the server's
        // rejection.
        assertEquals(0, RestManager.PrayerRequest(app, empty).execute().body().get("status").getAsInt());

        api.stop();
        // Lets pending main-looper work run after the server stops, before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.message)).setText("A request");
        screen.findViewById(R.id.submit_bt).performClick();
        Phone.waitFor(() -> "No Response,Check internet connection".equals(ShadowToast.getTextOfLatestToast()));
        // A failed send leaves the screen open so the user can retry.
        assertFalse(screen.isFinishing());
    }
}
