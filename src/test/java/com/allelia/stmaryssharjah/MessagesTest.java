/*
 * Checks the vicar-message flow: after SyncTest.sync, the Dashboard badge counts new messages, the
 * message list opens a message's detail page, and the badge is cleared once the Dashboard resumes
 * after the list was seen. A second case builds the list screen with nothing stored and expects
 * the empty view.
 */
package com.allelia.stmaryssharjah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stmaryssharjah.activities.AchanMessage;
import com.allelia.stmaryssharjah.activities.Dashboard;
import com.allelia.stmaryssharjah.activities.MsgDetail;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MessagesTest extends AppTestCase {

    @Test
    public void newMessagesRaiseTheBadgeAndTheListOpensEachMessage() {
        // Runs the sync first so messages are already stored when the Dashboard is built.
        SyncTest.sync();
        // Keeps the controller so the Dashboard's lifecycle can be driven later to clear the
        // badge.
        ActivityController<Dashboard> controller = Robolectric.buildActivity(Dashboard.class).setup();
        Dashboard dashboard = controller.get();
        TextView badge = dashboard.findViewById(R.id.vicar_message_badge);
        // The badge is set asynchronously, so the test waits until it becomes visible.
        Phone.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // Only one of the three listed messages counts as new.
        assertEquals("1", badge.getText().toString());

        dashboard.findViewById(R.id.vicar_message_bt).performClick();
        AchanMessage messages = Phone.open(dashboard, AchanMessage.class);
        RecyclerView list = messages.findViewById(R.id.rview_message);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, messages.findViewById(R.id.no_message).getVisibility());
        // setup laid out the list, so a view holder exists at position 0 to click.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Peeks so that Phone.open can still consume the same intent.
        Intent open = shadowOf(messages).peekNextStartedActivity();
        assertEquals("Vicar's Message", open.getStringExtra("title"));
        MsgDetail detail = Phone.open(messages, MsgDetail.class);
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.achans_message_content)).getLastLoadDataWithBaseURL().data.contains("Christmas greetings"));

        // Pausing and resuming makes the Dashboard recount after the list was opened, and the idle
        // lets posted work finish so the badge goes back to GONE.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void withNothingStoredTheScreenSaysSo() {
        AchanMessage messages = Robolectric.buildActivity(AchanMessage.class).setup().get();
        assertEquals(View.VISIBLE, messages.findViewById(R.id.no_message).getVisibility());
        assertEquals(0, ((RecyclerView) messages.findViewById(R.id.rview_message)).getAdapter().getItemCount());
    }
}
