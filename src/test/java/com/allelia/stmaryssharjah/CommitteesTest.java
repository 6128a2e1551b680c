/*
 * Checks the managing committee, spiritual organisation and prayer unit screens against data
 * served by the local API. setUp edits one committee entry and syncs before any screen is built.
 * tap clicks a view inside a bound row and idles the main looper. The contact buttons open an
 * AlertDialog, which dialog reads back and pick answers by choosing one of its list items. Started
 * intents and toasts are read from Robolectric shadows. Login is switched on through
 * SharedPrefsUtils between two identical row taps, so both outcomes of the same tap are seen.
 */
package com.allelia.stmaryssharjah;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stmaryssharjah.activities.FamilyDetails;
import com.allelia.stmaryssharjah.activities.Login;
import com.allelia.stmaryssharjah.activities.ManagingCommittee;
import com.allelia.stmaryssharjah.activities.PrayerUnits;
import com.allelia.stmaryssharjah.activities.SpiritualOrganisation;
import com.allelia.stmaryssharjah.util.SharedPrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class CommitteesTest extends AppTestCase {

    @Before
    public void setUp() {
        // Renames the first member of the second position in the first committee, in the committee
        // feed only. The managing committee test still expects "Thomas Mathew" in that row, so the
        // screen must take the name from the member records rather than from this copy.
        api.data().getAsJsonArray("committees").get(0).getAsJsonObject().getAsJsonArray("positions").get(1).getAsJsonObject()
                .getAsJsonArray("member").get(0).getAsJsonObject().addProperty("name", "T. Mathew (committee list)");
        // Syncs after the edit, so the app's stored data holds the renamed entry.
        SyncTest.sync();
    }

    private static List<String> names(RecyclerView list, int nameId) {
        List<String> names = new ArrayList<>();
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so this
        // helper works only while every row fits on the screen.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(nameId);
            names.add(name.getText().toString());
        }
        return names;
    }

    /**
     * Clicks a child view of a bound row, then idles the main looper so work posted by the click
     * handler has run.
     */
    private static void tap(Activity screen, RecyclerView list, int row, int view) {
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void pick(AlertDialog dialog, int item) {
        // Passing the item index as both position and id fires the dialog's item listener as a
        // user's tap on that row would.
        dialog.getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theManagingCommitteePrefersLocalMembersAndItsRowsAct() {
        ManagingCommittee screen = Robolectric.buildActivity(ManagingCommittee.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        assertEquals(List.of("Rev. Fr. John Abraham", "Thomas Mathew", "George Varghese"), names(list, R.id.committee_mem_name));
        assertEquals(List.of("Vicar", "Secretary", "Trustee"), names(list, R.id.designation));

        // While logged out, tapping a member row starts Login instead of the family page.
        tap(screen, list, 1, R.id.committee_layout);
        assertEquals(Login.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        SharedPrefsUtils.setLogin(app, true);
        tap(screen, list, 1, R.id.committee_layout);
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(FamilyDetails.class.getName(), details.getComponent().getClassName());
        // The hof_id extra picks the family to show; here it is "101".
        assertEquals("101", details.getStringExtra("hof_id"));
        // The first row leads to a toast rather than a started activity.
        tap(screen, list, 0, R.id.committee_layout);
        assertEquals("No data found in database", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theContactDialogDialsMailsOrOpensWhatsapp() {
        ManagingCommittee screen = Robolectric.buildActivity(ManagingCommittee.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        tap(screen, list, 1, R.id.committee_phone);
        // The phone dialog lists the member's number as its first item.
        assertEquals("+971501234567", dialog().getListView().getAdapter().getItem(0));
        pick(dialog(), 0);
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+971501234567", dial.getDataString());
        tap(screen, list, 1, R.id.committee_email);
        pick(dialog(), 0);
        // The mail intent is wrapped in a chooser, so the real mailto intent is read from the
        // chooser's EXTRA_INTENT.
        Intent mail = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:thomas@example.com", mail.getDataString());
        tap(screen, list, 1, R.id.committee_sms);
        pick(dialog(), 0);
        // No WhatsApp package is registered in the test environment, so picking a number in this
        // dialog ends in the toast.
        assertEquals("Whatsapp not installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void spiritualOrganisationsExpandAndTheirRowsPostTheirFlag() {
        SpiritualOrganisation screen = Robolectric.buildActivity(SpiritualOrganisation.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Youth Movement", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.committee_cat_name)).getText().toString());
        assertEquals("Anna Thomas", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.committee_mem_name)).getText().toString());

        tap(screen, list, 1, R.id.committee_layout);
        assertEquals(Login.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        SharedPrefsUtils.setLogin(app, true);
        tap(screen, list, 1, R.id.committee_layout);
        // Anna's family is opened through her head of family's row.
        assertEquals("101", shadowOf(screen).getNextStartedActivity().getStringExtra("hof_id"));
        tap(screen, list, 1, R.id.committee_phone);
        // With no phone number to show, the dialog shows a message instead of a list.
        assertEquals("Nothing to contact", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        tap(screen, list, 1, R.id.committee_email);
        assertEquals("anna@example.com", dialog().getListView().getAdapter().getItem(0));
        tap(screen, list, 1, R.id.committee_sms);
        assertEquals("Whatsapp", ((TextView) dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());

        // Tapping the header row at position 0 toggles its group. The count drops from 3 to 2, so
        // one member row is hidden.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void prayerUnitsListTheStoredUnits() {
        PrayerUnits screen = Robolectric.buildActivity(PrayerUnits.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        // Headers and members share one list: unit header, member, then the next unit's header.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("St. Peter's Unit", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.committee_cat_name)).getText().toString());
        assertEquals("Thomas Mathew", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.committee_mem_name)).getText().toString());
        assertEquals("St. Paul's Unit", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.committee_cat_name)).getText().toString());
    }
}
