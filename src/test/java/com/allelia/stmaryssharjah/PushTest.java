/*
 * Checks that a push data message posts a notification, raises one badge chosen by words in its
 * title, and opens a screen through Splash. push() hands a message straight to the messaging
 * service and reads back what the notification manager holds. opens() takes the intent a tap would
 * send, and splashRoute() replays that intent into Splash to see which activity comes next. push()
 * insists on exactly one shown notification, and one test pushes twice, so each message must
 * replace the earlier one rather than add to it.
 */
package com.allelia.stmaryssharjah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.allelia.stmaryssharjah.activities.Dashboard;
import com.allelia.stmaryssharjah.activities.Splash;
import com.allelia.stmaryssharjah.fcm.MyFirebaseMessagingService;
import com.allelia.stmaryssharjah.util.SharedPrefsUtils;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

public class PushTest extends AppTestCase {

    /** Delivers a data message as the phone's messaging service would, and returns the posted notification. */
    private Notification push(String title, String body) {
        // create() runs the service's onCreate without binding it, so onMessageReceived can be
        // called by hand in place of the platform delivering the message.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(Map.of("title", title, "body", body)));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        // This expects exactly one notification, even on a second push in the same test.
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    private static Intent opens(Notification notification) {
        // The saved intents are the stack the tap starts. The last one is the activity brought to
        // the front, and any earlier ones sit behind it; a plain single-activity intent gives an
        // array of one.
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        return stack[stack.length - 1];
    }

    /** What Splash, opened with this intent, goes on to. */
    private String splashRoute(Intent intent) {
        Splash splash = Robolectric.buildActivity(Splash.class, intent).setup().get();
        // The next started activity is read only after Splash has finished itself, by which point
        // it has made its routing choice.
        Phone.waitFor(splash::isFinishing);
        // The short class name is relative to the package, so ".activities.NewsEventsActivity"
        // becomes "NewsEventsActivity".
        return shadowOf(splash).getNextStartedActivity().getComponent().getShortClassName().replace(".activities.", "");
    }

    @Test
    public void anEventMessageNotifiesRaisesTheNewsBadgeAndOpensNewsAndEvents() {
        Notification notification = push("New event", "Carols tonight");
        assertEquals("New event", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Carols tonight", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // One event message takes the news badge count to 1.
        assertEquals(1, SharedPrefsUtils.getNewsEventBadge(app));
        Intent intent = opens(notification);
        assertEquals("event", intent.getStringExtra("screen"));
        assertEquals("NewsEventsActivity", splashRoute(intent));

        // A Dashboard built afterwards must show the stored count in its news badge view.
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        TextView badge = dashboard.findViewById(R.id.news_events_badge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void prayerGoesToServiceTimingsAndOtherTitlesToTheDashboard() {
        Intent plain = opens(push("Parish notice", "Office closed"));
        // A title with none of the keywords adds no "screen" extra and leaves the news badge at 0,
        // so Splash falls back to Dashboard.
        assertFalse(plain.hasExtra("screen"));
        assertEquals(0, SharedPrefsUtils.getNewsEventBadge(app));
        assertEquals("Dashboard", splashRoute(plain));

        // The word "Prayer" in this title sends it to the service-timing badge and the
        // ServiceTimings screen.
        Intent prayer = opens(push("Prayer meeting moved", "Now at 8 PM"));
        assertEquals(1, SharedPrefsUtils.getServiceTimingBadge(app));
        assertEquals("ServiceTimings", splashRoute(prayer));
    }

    @Test
    public void splashRoutesAPublication() {
        Intent publication = opens(push("New publication", "December bulletin"));
        assertEquals(1, SharedPrefsUtils.getPublicationBadge(app));
        assertEquals("Publications", splashRoute(publication));
    }
}
