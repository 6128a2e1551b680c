/*
 * Covers the news-and-events screen: the news list with split dates and detail opening, the merge
 * of server changes into stored news, and calendar marking of event days. setUp seeds a stored
 * server value that the merge test later raises. The helper open waits until the calendar view
 * appears, and news builds a NewsEvent with Gson from a literal JSON string.
 */
package com.allelia.stmaryssharjah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stmaryssharjah.activities.MsgDetail;
import com.allelia.stmaryssharjah.activities.NewsEventsActivity;
import com.allelia.stmaryssharjah.activities.SpecialOccation;
import com.allelia.stmaryssharjah.db.Db;
import com.allelia.stmaryssharjah.model.news_event.NewsEvent;
import com.allelia.stmaryssharjah.util.SharedPrefsUtils;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewsEventsTest extends AppTestCase {

    @Before
    public void setUp() {
        // Runs before each test. The merge test first sets the stored news date equal to this
        // value, then raises the server value so the app sees a change to apply.
        SharedPrefsUtils.set_news_event_server(app, "1765003600");
    }

    private NewsEventsActivity open() {
        NewsEventsActivity activity = Robolectric.buildActivity(NewsEventsActivity.class).setup().get();
        // The calendar view appears only after loading, so its presence marks a finished screen.
        Phone.waitFor(() -> activity.findViewById(R.id.compactcalendar_view) != null);
        return activity;
    }

    private static NewsEvent news(String id, String title) {
        // Only the id and title vary, and the date and del_status are fixed. The values are pasted
        // into the JSON unescaped, so a quote in either would break parsing.
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"date\":\"01-12-2026\",\"del_status\":\"0\"}", NewsEvent.class);
    }

    @Test
    public void newsIsListedWithItsDateAndOpensItsText() {
        NewsEventsActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rview_news_events);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Christmas Carol Service", ((TextView) row.findViewById(R.id.news_title)).getText().toString());
        // The stub's date is split into day, short month name and year: 20, Dec, 2026.
        assertEquals("20", ((TextView) row.findViewById(R.id.news_day)).getText().toString());
        assertEquals("Dec", ((TextView) row.findViewById(R.id.news_month)).getText().toString());
        assertEquals("2026", ((TextView) row.findViewById(R.id.news_year)).getText().toString());
        // Showing the list leaves the news badge at zero.
        assertEquals(0, SharedPrefsUtils.getNewsEventBadge(app));
        row.findViewById(R.id.news_layout).performClick();
        Intent detail = shadowOf(activity).peekNextStartedActivity();
        // The detail intent carries the news text, and Phone.open then checks that MsgDetail was
        // started.
        assertTrue(detail.getStringExtra("msg_content").contains("Carols"));
        Phone.open(activity, MsgDetail.class);
    }

    @Test
    public void serverChangesAreMergedIntoTheStoredNews() {
        // Holds ids 1, 2 and 7 in a mutable list. The server's first two news items are edited
        // below.
        List<NewsEvent> stored = new ArrayList<>(List.of(news("1", "Old title"), news("2", "Carol Service"), news("7", "Kept")));
        Db.getInstance().setNewsEvents(app, stored);
        SharedPrefsUtils.set_news_event_date(app, "1765003600");
        // Marks the server's second news item deleted. The expected result drops stored id 2, so
        // that item is id 2.
        JsonObject deleted = api.data().getAsJsonArray("news").get(1).getAsJsonObject();
        deleted.addProperty("del_status", "1");
        deleted.addProperty("last_modified", "1765007200");
        JsonObject changed = api.data().getAsJsonArray("news").get(0).getAsJsonObject();
        changed.addProperty("title", "New title");
        changed.addProperty("last_modified", "1765007200");
        SharedPrefsUtils.set_news_event_server(app, "1765007200");
        // deepCopy keeps the added item separate from changed. It inherits changed's fields,
        // including last_modified, then takes id 3 and a new title.
        JsonObject added = changed.deepCopy();
        added.addProperty("id", "3");
        added.addProperty("title", "Added");
        api.data().getAsJsonArray("news").add(added);

        open();
        List<String> titles = new ArrayList<>();
        for (NewsEvent n : Db.getInstance().getNewsEvents(app)) titles.add(n.getId() + " " + n.getTitle());
        // Traced merge: id 1 is replaced in place by its new title, id 2 is removed as deleted, id
        // 7 stays though the server never sent it, and id 3 is appended at the end.
        assertEquals(List.of("1 New title", "7 Kept", "3 Added"), titles);
        // After merging, the stored news date takes the server's value.
        assertEquals("1765007200", SharedPrefsUtils.get_news_event_date(app));
    }

    @Test
    public void eventDaysAreMarkedAndADayListsItsEvents() {
        // Today is formatted as dd-MM-yyyy under the original default locale, before the Arabic
        // switch below.
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        // Copies an existing event so the other stub events stay unchanged and only the copy falls
        // on today.
        JsonObject event = api.data().getAsJsonArray("events").get(0).getAsJsonObject().deepCopy();
        event.addProperty("id", "9");
        event.addProperty("title", "Parish Day");
        event.addProperty("event_date", today);
        api.data().getAsJsonArray("events").add(event);
        NewsEventsActivity activity = open();
        CompactCalendarView calendar = activity.findViewById(R.id.compactcalendar_view);
        // Exactly one event is marked on today, so no stub event may also fall on today.
        assertEquals(1, calendar.getEvents(new Date()).size());
        RecyclerView events = activity.findViewById(R.id.my_recycler_view);
        // The day list starts on today and shows only the added event.
        assertEquals(1, events.getAdapter().getItemCount());

        events.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent occasion = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpecialOccation.class.getName(), occasion.getComponent().getClassName());
        // The occasion screen receives the title under the key "Title" with a capital T.
        assertEquals("Parish Day", occasion.getStringExtra("Title"));

        Locale english = Locale.getDefault();
        // Reopens the screen with Arabic as the default locale, and today's event must still be
        // found.
        Locale.setDefault(new Locale("ar"));
        try {
            RecyclerView arabic = open().findViewById(R.id.my_recycler_view);
            assertEquals(1, arabic.getAdapter().getItemCount());
        } finally {
            // Restores the locale even if the assertion fails, so later tests run in the original
            // locale.
            Locale.setDefault(english);
        }
    }
}
