/*
 * Tests the parish directory, its prayer group filter and name search, a family's detail page, and
 * the birthday calendar. Every test runs logged in as member 101, who heads his own family. setUp
 * rewrites the served member data before syncing: members 101 and 103 get today's day and month as
 * their birthday, and member 201 loses both phone numbers. texts idles the main looper before
 * reading, so a filter tick or search typed just before it is already applied. Intents are read
 * from shadows. The map intent is made resolvable by registering a maps activity with the shadow
 * package manager.
 */
package com.allelia.stmaryssharjah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stmaryssharjah.activities.BirthdayActivity;
import com.allelia.stmaryssharjah.activities.Dashboard;
import com.allelia.stmaryssharjah.activities.FamilyDetails;
import com.allelia.stmaryssharjah.activities.ParishDirectory;
import com.allelia.stmaryssharjah.util.SharedPrefsUtils;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DirectoryTest extends AppTestCase {

    @Before
    public void setUp() {
        // Today's day and month with "1990" appended give a full dd/MM/yyyy birthday that always
        // falls on the day the test runs.
        String today = new SimpleDateFormat("dd/MM/", Locale.getDefault()).format(new Date());
        for (JsonElement member : api.data().getAsJsonArray("members")) {
            String id = member.getAsJsonObject().get("id").getAsString();
            if (id.equals("101") || id.equals("103")) member.getAsJsonObject().addProperty("dob", today + "1990");
            if (id.equals("201")) {
                // Both numbers become JSON null rather than being removed, so the app sees the
                // keys with null values.
                member.getAsJsonObject().add("phone", JsonNull.INSTANCE);
                member.getAsJsonObject().add("landline", JsonNull.INSTANCE);
            }
        }
        // Logs in as member 101, head of family 101; the drawer's member info entry then opens
        // that family.
        SharedPrefsUtils.setLogin(app, true);
        SharedPrefsUtils.setUser_id(app, "101");
        SharedPrefsUtils.setUserHead_id(app, "101");
        SyncTest.sync();
    }

    private static List<String> texts(RecyclerView list, int id) {
        // Idles first so adapter changes caused by a preceding click or text change are bound
        // before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void theDirectoryListsFamiliesAndNarrowsByGroupAndName() {
        ParishDirectory directory = Robolectric.buildActivity(ParishDirectory.class).setup().get();
        RecyclerView families = directory.findViewById(R.id.rview_directory);
        assertEquals(List.of("Abraham Kurian", "George Varghese", "Thomas Mathew"), texts(families, R.id.hof_name));
        // The third family's group line joins the area and the unit name with a comma.
        assertEquals("Al Nahda, St. Peter's Unit", texts(families, R.id.prayer_group_name).get(2));

        directory.findViewById(R.id.filter_bt).performClick();
        RecyclerView groups = directory.findViewById(R.id.rview_filter);
        shadowOf(Looper.getMainLooper()).idle();
        // The St. Paul's row is found by its name rather than by a fixed position.
        int paul = texts(groups, R.id.prayer_group_name).indexOf("St. Paul's Unit");
        groups.findViewHolderForAdapterPosition(paul).itemView.findViewById(R.id.prayer_group_check).performClick();
        // Ticking St. Paul's Unit leaves only its one family.
        assertEquals(List.of("George Varghese"), texts(families, R.id.hof_name));
        shadowOf(Looper.getMainLooper()).idle();
        // Unticking the only ticked group shows all 3 families again, so no tick means no group
        // filter.
        groups.findViewHolderForAdapterPosition(paul).itemView.findViewById(R.id.prayer_group_check).performClick();
        assertEquals(3, families.getAdapter().getItemCount());

        ((EditText) directory.findViewById(R.id.search)).setText("anna");
        assertEquals(List.of("Thomas Mathew"), texts(families, R.id.hof_name));
        families.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("101", shadowOf(directory).getNextStartedActivity().getStringExtra("hof_id"));
    }

    @Test
    public void aTickedGroupKeepsItsTickWhenTheGroupListScrolls() {
        // Adds seven families for groups 4 to 10 by copying member 5. Each gets a unique id (group
        // × 100 + 1, e.g. 401), internal id and group, so the filter list outgrows the screen.
        for (int group = 4; group <= 10; group++) {
            JsonObject head = api.data().getAsJsonArray("members").get(5).getAsJsonObject().deepCopy();
            head.addProperty("id", String.valueOf(group * 100 + 1));
            head.addProperty("internalID", "SM0" + (group + 10));
            head.addProperty("prayer_groupid", String.valueOf(group));
            head.addProperty("prayer_group", "Unit " + group);
            head.addProperty("last_modified", "1765020000");
            api.data().getAsJsonArray("members").add(head);
        }
        SyncTest.sync();
        // A 400 dp high screen is short enough that the group list must scroll, which recycles its
        // row views.
        RuntimeEnvironment.setQualifiers("+h400dp");
        ParishDirectory directory = Robolectric.buildActivity(ParishDirectory.class).setup().get();
        directory.findViewById(R.id.filter_bt).performClick();
        RecyclerView groups = directory.findViewById(R.id.rview_filter);
        shadowOf(Looper.getMainLooper()).idle();
        View first = groups.findViewHolderForAdapterPosition(0).itemView;
        String ticked = ((TextView) first.findViewById(R.id.prayer_group_name)).getText().toString();
        first.findViewById(R.id.prayer_group_check).performClick();
        // Scrolls one list height, so row views that showed earlier groups are rebound to new
        // ones.
        groups.scrollBy(0, groups.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < groups.getChildCount(); i++) {
            View row = groups.getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.prayer_group_name)).getText().toString();
            // Each visible row must be checked exactly when it is the ticked group. A recycled
            // view that kept the earlier tick fails here, with the row's group name as the
            // message.
            assertEquals(name, name.equals(ticked), ((CheckBox) row.findViewById(R.id.prayer_group_check)).isChecked());
        }
    }

    @Test
    public void memberDetailsShowTheFamilyAndTheButtonsSendTheirIntents() {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.member_info, 0);
        // Moves the clock 400 ms so the drawer action's delayed work has run before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        FamilyDetails details = Phone.open(dashboard, FamilyDetails.class);
        assertEquals("Thomas Mathew", ((TextView) details.findViewById(R.id.head_name)).getText().toString());
        assertEquals(List.of("Mary Thomas", "Anna Thomas"), texts(details.findViewById(R.id.recycler_family), R.id.family_mem_name));

        details.findViewById(R.id.call_bt).performClick();
        assertEquals("tel:+971501234567", shadowOf(details).getNextStartedActivity().getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        // Builds the same action, data and package the map button is expected to start. The
        // ResolveInfo added next makes a lookup for this intent find an app.
        Intent navigation = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=25.3004,55.3741")).setPackage("com.google.android.apps.maps");
        ResolveInfo maps = new ResolveInfo();
        maps.activityInfo = new ActivityInfo();
        maps.activityInfo.packageName = "com.google.android.apps.maps";
        maps.activityInfo.name = "Maps";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(navigation, maps);
        details.findViewById(R.id.mem_map).performClick();
        assertEquals("google.navigation:q=25.3004,55.3741", shadowOf(details).getNextStartedActivity().getDataString());

        // The action_settings menu item adds the head to the phone's contacts; the phone extra is
        // expected without the leading plus.
        shadowOf(details).clickMenuItem(R.id.action_settings);
        Intent contact = shadowOf(details).getNextStartedActivity();
        assertEquals(ContactsContract.Intents.Insert.ACTION, contact.getAction());
        assertEquals("971501234567", contact.getStringExtra(ContactsContract.Intents.Insert.PHONE));

        Intent george = new Intent(app, FamilyDetails.class).putExtra("hof_id", "201");
        // George's family, 201, was given no phone numbers in setUp; the map button on its page
        // leads to a toast instead of an intent.
        FamilyDetails noLocation = Robolectric.buildActivity(FamilyDetails.class, george).setup().get();
        assertEquals(List.of("Susan George"), texts(noLocation.findViewById(R.id.recycler_family), R.id.family_mem_name));
        noLocation.findViewById(R.id.mem_map).performClick();
        assertEquals("No location data found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void birthdaysMarkTheDaysAndListTodays() {
        BirthdayActivity birthdays = Robolectric.buildActivity(BirthdayActivity.class).setup().get();
        CompactCalendarView calendar = birthdays.findViewById(R.id.compactcalendar_view);
        // At least two events fall today, members 101 and 103. Other members may share the date,
        // hence >= rather than equality.
        assertTrue(calendar.getEvents(new Date()).size() >= 2);
        RecyclerView list = birthdays.findViewById(R.id.my_recycler_view);
        // Today's two birthdays are listed in this order, each with the member's relation to the
        // head below.
        assertEquals(List.of("Anna Thomas", "Thomas Mathew"), texts(list, R.id.bishop_adapter_txt));
        assertEquals(List.of("Daughter of Thomas Mathew", "Head Of Family"), texts(list, R.id.bday_relation));

        Locale english = Locale.getDefault();
        // The same two rows must appear when the default locale is Arabic. The finally block
        // restores the locale so later tests are not affected.
        Locale.setDefault(new Locale("ar"));
        try {
            BirthdayActivity arabic = Robolectric.buildActivity(BirthdayActivity.class).setup().get();
            assertEquals(2, ((RecyclerView) arabic.findViewById(R.id.my_recycler_view)).getAdapter().getItemCount());
        } finally {
            Locale.setDefault(english);
        }
    }
}
