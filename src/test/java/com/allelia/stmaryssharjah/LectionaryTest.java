/*
 * Tests the lectionary month list, day by day readings, and special occasion readings that open
 * their verses in English or Malayalam. setUp moves the sample month "December 2026" onto the
 * current month and makes its first entry today, so a reading for today exists whatever the run
 * date. Some tests write straight into the app's Database before building a screen. The verse
 * checks walk the whole window's view tree for the last verses list, because verses appear in a
 * sheet rather than in the activity's layout. choose answers the "Select Language" dialog: the
 * positive button gives English, the negative button Malayalam.
 */
package com.allelia.stmaryssharjah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stmaryssharjah.activities.Lectionary;
import com.allelia.stmaryssharjah.activities.LectionaryDetails;
import com.allelia.stmaryssharjah.activities.SpecialOccation;
import com.allelia.stmaryssharjah.database.BibleDatabase;
import com.allelia.stmaryssharjah.database.Database;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LectionaryTest extends AppTestCase {
    /**
     * Month name and year in the default locale, the same form as the "month" values it replaces.
     */
    private final String thisMonth = new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(new Date());
    /**
     * Two-digit day of the month, the form the test expects in the started intent's "day" extra.
     */
    private final String today = new SimpleDateFormat("dd", Locale.getDefault()).format(new Date());

    @Before
    public void setUp() {
        for (JsonElement day : api.data().getAsJsonObject("lectionary").getAsJsonArray("days")) {
            if (day.getAsJsonObject().get("month").getAsString().equals("December 2026")) {
                day.getAsJsonObject().addProperty("month", thisMonth);
            }
        }
        // Only the first day entry gets today's day, which gives the month screen a reading for
        // today.
        api.data().getAsJsonObject("lectionary").getAsJsonArray("days").get(0).getAsJsonObject().addProperty("date", today);
        SyncTest.sync();
    }

    @Test
    public void monthsAreListedTodayOpensAtOnceAndAMonthOpensItsReadings() {
        Lectionary lectionary = Robolectric.buildActivity(Lectionary.class).setup().get();
        ViewGroup months = lectionary.findViewById(R.id.lectionary_root);
        // Two months are listed: the current month and "January 2027".
        assertEquals(2, months.getChildCount());
        assertEquals("January 2027", ((TextView) months.getChildAt(1).findViewById(R.id.textView)).getText().toString());
        // With a reading for today, opening the lectionary at once starts the details screen, with
        // click "false" and today's day.
        Intent todays = shadowOf(lectionary).getNextStartedActivity();
        assertEquals("false", todays.getStringExtra("click"));
        assertEquals(today, todays.getStringExtra("day"));

        months.getChildAt(1).performClick();
        LectionaryDetails january = Phone.open(lectionary, LectionaryDetails.class);
        RecyclerView rows = january.findViewById(R.id.rview_lectionary);
        assertEquals(1, rows.getAdapter().getItemCount());
        ViewGroup row = (ViewGroup) rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("6 January 2027", ((TextView) row.findViewById(R.id.lect_date)).getText().toString());
        assertEquals("Epiphany", ((TextView) row.findViewById(R.id.lect_title)).getText().toString());
        assertEquals("Genesis 2:1-3", ((TextView) row.findViewById(R.id.lect_lessons)).getText().toString());
    }

    @Test
    public void todaysReadingIsScrolledTo() {
        Database db = new Database(app);
        db.openToWrite();
        db.delete_lectionary();
        // Writes 28 days of "March 2027", so day 20, at position 19, lies beyond the first screen
        // of rows.
        for (int day = 1; day <= 28; day++) {
            // Days are zero-padded to two digits, for example "05", the same form as the "day"
            // extra.
            db.insert_lectionary("March 2027", String.format(Locale.ROOT, "%02d", day), "Day " + day, "Genesis 1:1-3", "", "John 1:1-5", "", "", "");
        }
        db.close();
        Intent intent = new Intent(app, LectionaryDetails.class).putExtra("month", "March 2027").putExtra("click", "false").putExtra("day", "20");
        LectionaryDetails details = Robolectric.buildActivity(LectionaryDetails.class, intent).setup().get();
        RecyclerView rows = details.findViewById(R.id.rview_lectionary);
        shadowOf(Looper.getMainLooper()).idle();
        int first = ((LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition();
        int last = ((LinearLayoutManager) rows.getLayoutManager()).findLastVisibleItemPosition();
        // The list must have scrolled: the first visible row is past row 0, and the visible range
        // includes position 19, day 20.
        assertTrue(first > 0 && first <= 19 && last >= 19);
    }

    @Test
    public void anOccasionsReadingShowsItsVersesInEnglishAndMalayalam() {
        Lectionary lectionary = Robolectric.buildActivity(Lectionary.class).setup().get();
        lectionary.findViewById(R.id.specialocation_cv).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView occasions = sheet.findViewById(R.id.my_recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, occasions.getAdapter().getItemCount());
        // The second occasion in the sheet is Epiphany.
        occasions.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent epiphany = shadowOf(lectionary).getNextStartedActivity();
        assertEquals("Epiphany", epiphany.getStringExtra("Title"));

        SpecialOccation readings = Robolectric.buildActivity(SpecialOccation.class, epiphany).setup().get();
        RecyclerView list = readings.findViewById(R.id.my_recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        choose(DialogInterface.BUTTON_POSITIVE);
        // The English sheet shows "Genesis" and verses from two chapters: 1.4, 1.5, 2.1 and 2.2.
        assertEquals(List.of("Genesis", "1.4", "1.5", "2.1", "2.2"), shownVerses(readings));
        readings.findViewById(R.id.verses_book_tv).performClick(); // any tap closes the sheet
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Once the sheet has closed, its heading view is no longer found from the activity.
        assertEquals(null, readings.findViewById(R.id.verses_book_tv));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        choose(DialogInterface.BUTTON_NEGATIVE);
        // The same reading in Malayalam uses the Malayalam book name and colon-separated numbers.
        assertEquals(List.of("ഉല്പത്തി", "1:4", "1:5", "2:1", "2:2"), shownVerses(readings));
    }

    @Test
    public void aReadingWhoseBookHasASpaceOrTheSaintsPrefixShowsItsVerses() {
        Database db = new Database(app);
        db.openToWrite();
        // "St. John" with a space and "St.John" without one must both resolve to the book John.
        db.insert_speciloccasion("Pentecost", "St. John 1:1-2");
        db.insert_speciloccasion("Pentecost", "St.John 1:4-5**2:1-2");
        db.close();
        SpecialOccation readings = Robolectric.buildActivity(SpecialOccation.class,
                new Intent(app, SpecialOccation.class).putExtra("Title", "Pentecost")).setup().get();
        RecyclerView list = readings.findViewById(R.id.my_recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        choose(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("John", "1.1", "1.2"), shownVerses(readings));
        readings.findViewById(R.id.verses_book_tv).performClick();
        // Waits one second of looper time so the tap's sheet close finishes before the next row is
        // opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        choose(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("John", "1.4", "1.5"), shownVerses(readings));
    }

    private static void choose(int language) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Select Language", shadowOf(dialog).getMessage().toString());
        dialog.getButton(language).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The book and verse numbers in the last verses sheet. */
    private static List<String> shownVerses(SpecialOccation screen) {
        // Collects every verses list in the window, since earlier sheets may still be attached.
        List<ViewGroup> sheets = new ArrayList<>();
        collect((ViewGroup) screen.getWindow().getDecorView(), sheets);
        // The last list in depth-first order is taken as the one just shown.
        ViewGroup sheet = sheets.get(sheets.size() - 1);
        List<String> shown = new ArrayList<>();
        // The heading is read from the parent of the verses list, not from the list itself.
        shown.add(((TextView) ((ViewGroup) sheet.getParent()).findViewById(R.id.verses_book_tv)).getText().toString());
        for (int i = 0; i < sheet.getChildCount(); i++) {
            shown.add(((TextView) sheet.getChildAt(i).findViewById(R.id.verse_inflater_verseno_tv)).getText().toString());
        }
        return shown;
    }

    private static void collect(ViewGroup group, List<ViewGroup> found) {
        // Depth-first walk that adds matching groups before their children, recursing only into
        // ViewGroups.
        if (group.getId() == R.id.verses_root) found.add(group);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewGroup) collect((ViewGroup) group.getChildAt(i), found);
        }
    }

    @Test
    public void theSingleChapterFormAndTheVersesQuery() {
        SpecialOccation readings = Robolectric.buildActivity(SpecialOccation.class,
                new Intent(app, SpecialOccation.class).putExtra("Title", "Christmas")).setup().get();
        RecyclerView list = readings.findViewById(R.id.my_recycler_view);
        // Christmas has two readings in the served data; the second one is opened below.
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        choose(DialogInterface.BUTTON_POSITIVE);
        // The second Christmas reading shows John 1.1 to 1.5 in English.
        assertEquals(List.of("John", "1.1", "1.2", "1.3", "1.4", "1.5"), shownVerses(readings));

        BibleDatabase bible = new BibleDatabase(app).openToRead();
        // Verse keys are chapter-dot-verse strings with a three-digit verse. Asking from "1.002"
        // to "1.003" returns exactly those two keys, so both ends are included.
        Cursor verses = bible.getVerses("John", "1.002", "1.003");
        List<String> keys = new ArrayList<>();
        while (verses.moveToNext()) keys.add(verses.getString(1));
        verses.close();
        bible.close();
        assertEquals(List.of("1.002", "1.003"), keys);
    }
}
