/*
 * Shows an English Bible reader in three panels: a flow of book-name tiles, a grid of numbered
 * chapter tiles and a list of verse rows, with the click handlers switching between them by
 * visibility. Book rows come from BibleDatabase.getBooks for a number range picked by the Old/New
 * spinner, and are cached in the parallel Osis, Book and Chapters lists and in map. Tapping a book
 * tile puts its getOsis result on Book_bt and builds one tile per chapter. Tapping a chapter
 * resolves Book_bt back to an Osis value, and SetVerses renders that chapter's rows. onCreate must
 * run Ini before Listners, because the listeners use the views that Ini finds.
 */
package com.allelia.stmaryssharjah.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.database.BibleDatabase;
import com.allelia.stmaryssharjah.util.BaseActivity;
import com.allelia.stmaryssharjah.util.FlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class Bible extends BaseActivity {
    Spinner spinner;
    /**
     * Stays 0 until the spinner's first onItemSelected call and is 1 after that; the handler only
     * rebuilds tiles when it is 1.
     */
    int ini_spinner = 0;
    LinearLayout Verses_root;
    SharedPreferences preferences;
    Button Book_bt, Verses_bt;
    /**
     * Holds the text of the last tapped chapter tile and is passed as the second argument of
     * getVerses; it starts as "1".
     */
    String Verse = "1";
    ScrollView Book_ScrollView, Verse_ScrollView;
    /**
     * Osis, Book and Chapters are parallel: index i holds columns 0, 1 and 2 of the i-th getBooks
     * row, and the chapter tap relies on Osis and Book sharing indexes.
     */
    ArrayList<String> Osis = new ArrayList<>();
    ArrayList<String> Book = new ArrayList<>();
    ArrayList<String> Chapters = new ArrayList<>();
    ArrayList<String> categories = new ArrayList<>();
    /**
     * Maps book name (column 1) to chapter count (column 2). LinkedHashMap keeps insertion order,
     * so tiles follow cursor order, and a repeated name keeps one entry with the last row's count.
     * Being static, it is shared by every instance of this activity.
     */
    static LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
    private FlowLayout mFlowLayout, Flow_Verses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences("login", MODE_PRIVATE);
        setToolBar("Bible - English");
        // Ini assigns the buttons, scroll views and spinner that Listners dereferences, so this
        // order is required.
        Ini();
        Listners();
    }

    /**
     * Wires Book_bt and Verses_bt as panel switches and the spinner as the loader for a book
     * range.
     */
    private void Listners() {
        Book_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the book tiles and hides both the verse text and the chapter grid.
                Verses_root.setVisibility(View.GONE);
                Verse_ScrollView.setVisibility(View.GONE);
                Book_ScrollView.setVisibility(View.VISIBLE);
            }
        });
        Verses_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Verse_ScrollView.setVisibility(View.VISIBLE);
                Verses_root.setVisibility(View.GONE);
                Book_ScrollView.setVisibility(View.GONE);
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A helper is opened on every selection, including the first one, which is
                // skipped and closes it again.
                BibleDatabase helper = new BibleDatabase(Bible.this);
                helper.openToRead();
                // The first selection is fired when the adapter is set; it is skipped
                if (ini_spinner == 1) {
                    Verses_bt.setText("Chapters");
                    Book_bt.setText("Books");
                    Verses_root.setVisibility(View.GONE);
                    Verse_ScrollView.setVisibility(View.GONE);
                    Book_ScrollView.setVisibility(View.VISIBLE);
                    Cursor cursor = null;
                    // Position 0 ("Old") loads books 1 to 39 and position 1 ("New") loads 40 to
                    // 66; any other position leaves cursor null, so nothing is rebuilt.
                    if (i == 0) {
                        cursor = helper.getBooks(1, 39);
                    } else if (i == 1) {
                        cursor = helper.getBooks(40, 66);
                    }
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            map.clear();
                        }
                        Osis.clear();
                        Book.clear();
                        Chapters.clear();
                        do {
                            Osis.add(cursor.getString(0));
                            Book.add(cursor.getString(1));
                            Chapters.add(cursor.getString(2));
                            map.put(cursor.getString(1), cursor.getInt(2));
                        } while (cursor.moveToNext());
                        cursor.close();
                        helper.close();
                        // The keys are copied into a list so tiles are added in map order;
                        // mFlowLayout is emptied first so the previous range's tiles do not
                        // remain.
                        List<String> keys = new ArrayList<String>(map.keySet());
                        mFlowLayout.removeAllViews();
                        for (int x = 0; x < keys.size(); x++) {
                            String val = keys.get(x);
                            loop(val);
                        }
                    }
                } else {
                    ini_spinner = 1;
                    helper.close();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Toast.makeText(Bible.this, "onNothingSelected", Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Finds the views, fills the spinner with "Old" and "New", then preloads the first range of
     * books and one chapter's verses so the screen is not empty before any tap.
     */
    private void Ini() {
        Book_bt = findViewById(R.id.bible_book_bt);
        Verses_bt = findViewById(R.id.bible_verses_bt);
        Verse_ScrollView = findViewById(R.id.scrollView_flow_verses);
        Book_ScrollView = findViewById(R.id.scrollView_flow);
        Verses_root = findViewById(R.id.bible_verses_root_ll);
        Flow_Verses = findViewById(R.id.flow_verses);
        spinner = findViewById(R.id.spinner);
        categories.add("Old");
        categories.add("New");
        mFlowLayout = findViewById(R.id.flow);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.custom_simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        SetBook_Ini();
        // Opens on the chapter with Osis key "Gen" and chapter "1", which matches the Verse
        // field's starting value.
        SetVerses("Gen", "1");
    }

    /**
     * Loads the same 1 to 39 range as spinner position 0. It also fills the chapter grid with a
     * fixed set of tiles, because no book has been chosen yet to supply a real count. If getBooks
     * yields no row, the lists, map and tiles are left untouched.
     */
    private void SetBook_Ini() {
        BibleDatabase helper = new BibleDatabase(this);
        helper.openToRead();
        Cursor cursor = helper.getBooks(1, 39);
        if (cursor.moveToFirst()) {
            map.clear();
            Osis.clear();
            Book.clear();
            Chapters.clear();
            do {
                Osis.add(cursor.getString(0));
                Book.add(cursor.getString(1));
                Chapters.add(cursor.getString(2));
                map.put(cursor.getString(1), cursor.getInt(2));
            } while (cursor.moveToNext());
            cursor.close();
            helper.close();
            List<String> keys = new ArrayList<String>(map.keySet());
            mFlowLayout.removeAllViews();
            for (int x = 0; x < keys.size(); x++) {
                String val = keys.get(x);
                loop(val);
            }
            // Makes tiles 1 through 50.
            for (int c = 1; c < 51; c++) {
                loop_verses(c);
            }
        }
    }

    /**
     * Adds one wrap-content book tile showing s to mFlowLayout. Its click handler switches to the
     * chapter grid sized from map.
     */
    private void loop(String s) {
        TextView textView = new TextView(this);
        textView.setText(s);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setBackgroundResource(R.drawable.test_draw);
        textView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(8, 8, 8, 8);
        textView.setPadding(16, 8, 16, 8);
        textView.setLayoutParams(layoutParams);
        mFlowLayout.addView(textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView1 = (TextView) v;
                BibleDatabase bibleDatabase = new BibleDatabase(Bible.this);
                bibleDatabase.openToRead();
                // Looks the tile's book name up with getOsis, and column 0 of the first row
                // becomes Book_bt's label, which chapter taps later read back. If there is no row,
                // Book_bt keeps its previous label.
                Cursor cursor = bibleDatabase.getOsis(textView1.getText().toString());
                if (cursor.moveToFirst()) {
                    Book_bt.setText(cursor.getString(0));
                }
                cursor.close();
                bibleDatabase.close();
                Verse_ScrollView.setVisibility(View.VISIBLE);
                Book_ScrollView.setVisibility(View.GONE);
                Flow_Verses.removeAllViews();
                // The upper bound is the chapter count stored under the tile's name; for example,
                // a count of 50 gives tiles 1 to 50.
                for (int c = 1; c <= map.get(textView1.getText().toString()); c++) {
                    loop_verses(c);
                }
            }
        });
    }

    /**
     * Adds one square chapter tile to Flow_Verses. The side is 40 dp converted to pixels (density
     * 2.0 gives 80 px), while the 8-pixel margins are not scaled.
     */
    private void loop_verses(final int c) {
        TextView textView = new TextView(this);
        textView.setText(String.valueOf(c));
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.sq);
        textView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(
                (int) (40 * this.getResources().getDisplayMetrics().density),
                (int) (40 * this.getResources().getDisplayMetrics().density));
        layoutParams.setMargins(8, 8, 8, 8);
        textView.setLayoutParams(layoutParams);
        Flow_Verses.addView(textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = (TextView) v;
                Verse = textView.getText().toString();
                // c is the same number as the tile text, captured when the tile was built.
                Verses_bt.setText(String.valueOf(c));
                Verse_ScrollView.setVisibility(View.GONE);
                Verses_root.setVisibility(View.VISIBLE);
                String Osis1 = "";
                // This loop's c shadows the captured chapter number only inside the loop. Each
                // pass runs gethuman on Book_bt's label and compares the name it returns with Book
                // at index c; on a match, Osis at that index is taken. For example, a match at
                // index 4 gives Osis.get(4). The last matching index wins, and if none matches,
                // Osis1 stays "".
                for (int c = 0; c < Book.size(); c++) {
                    BibleDatabase bibleDatabase = new BibleDatabase(Bible.this);
                    bibleDatabase.openToRead();
                    Cursor cursor = bibleDatabase.gethuman(Book_bt.getText().toString());
                    if (cursor.moveToFirst()) {
                        String s = cursor.getString(0);
                        if (Book.get(c).equals(s)) {
                            Osis1 = Osis.get(c);
                        }
                    }
                    cursor.close();
                    bibleDatabase.close();
                }
                // Renders the tapped chapter of the resolved book.
                SetVerses(Osis1, Verse);
            }
        });
    }

    /**
     * Clears Verses_root, then queries getVerses(Osis, Verse). If it returns rows, a showverses
     * container headed with the raw Osis string gets one showverse_inflater row per cursor row,
     * with column 0 as the text and column 1 as the reference. With no rows, Verses_root stays
     * empty.
     */
    private void SetVerses(final String Osis, final String Verse) {
        Verses_root.removeAllViews();
        BibleDatabase bibleDatabase = new BibleDatabase(Bible.this);
        bibleDatabase.openToRead();
        final Cursor cursor = bibleDatabase.getVerses(Osis, Verse);
        if (cursor != null && cursor.moveToFirst()) {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the layout is built detached and is attached only
            // once it is complete.
            View view = inflater.inflate(R.layout.showverses, null);
            LinearLayout verses_root = view.findViewById(R.id.verses_root);
            TextView verses_book_tv = view.findViewById(R.id.verses_book_tv);
            AppCompatImageView liv = view.findViewById(R.id.liv);
            liv.setVisibility(View.GONE);
            verses_book_tv.setText(Osis);
            do {
                View verseView = inflater.inflate(R.layout.showverse_inflater, null);
                TextView verse_inflater_verseno_tv = verseView.findViewById(R.id.verse_inflater_verseno_tv);
                TextView verse_inflater_verse_tv = verseView.findViewById(R.id.verse_inflater_verse_tv);
                // Reference is stored as "chapter.verse"; a two-digit verse part is padded to three
                String[] chapterVerse = cursor.getString(1).split("\\.");
                if (chapterVerse[1].length() == 2) chapterVerse[1] += "0";
                // The reference is split on a literal dot and parseInt drops leading zeros. For
                // example, "3.15" becomes "150" and shows as 3.150, "3.5" shows as 3.5, and
                // "3.016" shows as 3.16.
                verse_inflater_verseno_tv.setText(chapterVerse[0] + "." + Integer.parseInt(chapterVerse[1]));
                // Literal "&nbsp;" entities are removed from the text, not turned into spaces.
                verse_inflater_verse_tv.setText(cursor.getString(0).replace("&nbsp;", ""));
                verses_root.addView(verseView);
            } while (cursor.moveToNext());
            cursor.close();
            bibleDatabase.close();
            // The container is attached only after all of its rows have been added.
            Verses_root.addView(view);
        } else {
            if (cursor != null) cursor.close();
            bibleDatabase.close();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bible;
    }
}
