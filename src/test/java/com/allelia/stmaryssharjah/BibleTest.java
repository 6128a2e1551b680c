/*
 * Drives the English and Malayalam Bible screens and the selection screen under Robolectric,
 * reading on-screen text to check which book, chapter and verses are shown. Each test starts from
 * WorshipSelection, presses a button and follows the started activity with Phone.open. The helpers
 * read the book flow, the chapter flow and the shown chapter as plain strings. Every tap and
 * spinner change is followed by idling the main looper, so queued UI work runs before the next
 * assertion. Unlike the other suites here, it does not extend AppTestCase, so no local API server
 * is started.
 */
package com.allelia.stmaryssharjah;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.allelia.stmaryssharjah.activities.Bible;
import com.allelia.stmaryssharjah.activities.Bible_Malayalam;
import com.allelia.stmaryssharjah.activities.Lectionary;
import com.allelia.stmaryssharjah.activities.WorshipSelection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BibleTest {

    @Before
    public void setUp() {
        Phone.boot();
    }

    /**
     * Reads the text of every child in order; each child must be a TextView or the cast throws.
     */
    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) texts.add(((TextView) group.getChildAt(i)).getText().toString());
        return texts;
    }

    /**
     * Finds the child whose text matches exactly and clicks it. If no child has that text, indexOf
     * gives -1, getChildAt returns null and the tap throws.
     */
    private static void tap(ViewGroup group, String text) {
        group.getChildAt(texts(group).indexOf(text)).performClick();
        // Runs what the click posted to the main looper, so the screen has changed before the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown chapter: its heading, then each verse's number and text. */
    private static List<String> verses(Activity bible) {
        // Reads only the first child of the verses root, so the tests expect one chapter view
        // there at a time.
        ViewGroup shown = (ViewGroup) ((ViewGroup) bible.findViewById(R.id.bible_verses_root_ll)).getChildAt(0);
        List<String> lines = new ArrayList<>();
        lines.add(((TextView) shown.findViewById(R.id.verses_book_tv)).getText().toString());
        ViewGroup root = shown.findViewById(R.id.verses_root);
        for (int i = 0; i < root.getChildCount(); i++) {
            // Flattens each verse row to its number, a space, then its text. The number already
            // carries the chapter and separator, for example "1.1" in English and "1:3" in
            // Malayalam.
            lines.add(((TextView) root.getChildAt(i).findViewById(R.id.verse_inflater_verseno_tv)).getText() + " "
                    + ((TextView) root.getChildAt(i).findViewById(R.id.verse_inflater_verse_tv)).getText());
        }
        return lines;
    }

    /**
     * Spinner position 1 switches the book list to the New Testament, as the Matthew and John
     * assertions after each call show.
     */
    private static void newTestament(Activity bible) {
        ((Spinner) bible.findViewById(R.id.spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void englishOpensOnGenesisAndGoesFromBookToChapterToVerses() {
        WorshipSelection selection = Robolectric.buildActivity(WorshipSelection.class).setup().get();
        selection.findViewById(R.id.bible_english_bt).performClick();
        Bible bible = Phone.open(selection, Bible.class);
        List<String> genesis = verses(bible);
        assertEquals("Gen", genesis.get(0));
        assertEquals("1.1 In the beginning God created the heaven and the earth.", genesis.get(1));
        // Six lines: the heading plus five Genesis verses.
        assertEquals(6, genesis.size());
        ViewGroup books = bible.findViewById(R.id.flow);
        assertEquals(List.of("Genesis", "Exodus"), texts(books));

        newTestament(bible);
        assertEquals(List.of("Matthew", "John"), texts(books));
        tap(books, "John");
        ViewGroup chapters = bible.findViewById(R.id.flow_verses);
        // One chapter button for each of John's 21 chapters.
        assertEquals(21, chapters.getChildCount());
        assertEquals(View.VISIBLE, bible.findViewById(R.id.scrollView_flow_verses).getVisibility());
        tap(chapters, "1");
        List<String> john = verses(bible);
        assertEquals("John", john.get(0));
        assertEquals("1.3 All things were made by him; and without him was not any thing made that was made.", john.get(3));
        // The chapter button's label follows the chapter just picked.
        assertEquals("1", ((TextView) bible.findViewById(R.id.bible_verses_bt)).getText().toString());
    }

    @Test
    public void malayalamOpensOnGenesisAndGoesFromBookToChapterToVerses() {
        WorshipSelection selection = Robolectric.buildActivity(WorshipSelection.class).setup().get();
        selection.findViewById(R.id.bible_mal_bt).performClick();
        Bible_Malayalam bible = Phone.open(selection, Bible_Malayalam.class);
        List<String> genesis = verses(bible);
        assertEquals("ഉല്പത്തി", genesis.get(0));
        assertEquals("1:3 വെളിച്ചം ഉണ്ടാകട്ടെ എന്നു ദൈവം കല്പിച്ചു; വെളിച്ചം ഉണ്ടായി.", genesis.get(3));
        ViewGroup books = bible.findViewById(R.id.flow);
        tap(books, "ഉല്പത്തി");
        tap(bible.findViewById(R.id.flow_verses), "2");
        assertEquals(List.of("ഉല്പത്തി", "2:1 ഇങ്ങനെ ആകാശവും ഭൂമിയും അവയിലെ സകലസേനയും തികഞ്ഞു.",
                "2:2 താൻ ചെയ്ത പ്രവൃത്തി ദൈവം ഏഴാം ദിവസത്തിൽ തികെച്ചു; താൻ ചെയ്ത സകലപ്രവൃത്തിയിൽനിന്നും ഏഴാം ദിവസം നിവൃത്തനായി."), verses(bible));

        newTestament(bible);
        assertEquals(List.of("മത്തായി", "യോഹന്നാൻ"), texts(books));
    }

    @Test
    public void theSelectionScreenOpensTheLectionary() {
        WorshipSelection selection = Robolectric.buildActivity(WorshipSelection.class).setup().get();
        selection.findViewById(R.id.lectionary_open_bt).performClick();
        // Only the started intent is checked; the Lectionary activity itself is never built.
        assertEquals(Lectionary.class.getName(), shadowOf(selection).getNextStartedActivity().getComponent().getClassName());
    }
}
