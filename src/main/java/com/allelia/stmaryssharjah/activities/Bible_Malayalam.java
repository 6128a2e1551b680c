/*
 * Shows a Malayalam Bible reader with the same three panels (book tiles, chapter grid and verse
 * rows) backed by BibleMalayalamDatabase. Book tiles show column 0 of the getBooks rows, and map
 * is keyed by that same text. Tapping a book copies the tile text straight to Book_bt. A chapter
 * tap resolves that label with a single gethuman lookup and passes the result to SetVerses, which
 * heads the list with a getOsis lookup and labels rows "chapter:number". As in the English screen,
 * Ini must run before Listners so the listeners find assigned views.
 */
package com.allelia.stmaryssharjah.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.allelia.stmaryssharjah.database.BibleMalayalamDatabase;
import com.allelia.stmaryssharjah.util.BaseActivity;
import com.allelia.stmaryssharjah.util.FlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class Bible_Malayalam extends BaseActivity {
    Spinner spinner;
    /**
     * Stays 0 until the spinner's first selection call and is 1 after that; only then does the
     * handler rebuild the tiles.
     */
    int ini_spinner = 0;
    LinearLayout Verses_root;
    SharedPreferences preferences;
    Button Book_bt, Verses_bt;
    /**
     * Holds the text of the last tapped chapter tile, which is passed to getVerses and used as the
     * prefix of each verse label.
     */
    String Verse = "1";
    ScrollView Book_ScrollView, Verse_ScrollView;
    /**
     * Osis, Book and Chapters are parallel by row index, holding columns 0, 1 and 2 of the same
     * getBooks row.
     */
    ArrayList<String> Osis = new ArrayList<>();
    ArrayList<String> Book = new ArrayList<>();
    ArrayList<String> Chapters = new ArrayList<>();
    ArrayList<String> categories = new ArrayList<>();
    /**
     * Maps column 0 of each book row to its chapter count (column 2), in cursor order. It is
     * static, so it is shared by every instance of this activity.
     */
    static LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
    private FlowLayout mFlowLayout, Flow_Verses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences("login", MODE_PRIVATE);
        setToolBar("Bible - Malayalam");
        Ini();
        Listners();
    }

    /**
     * Wires the two header buttons as panel switches and the spinner as the loader for a book
     * range.
     */
    private void Listners() {
        Book_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                BibleMalayalamDatabase helper = new BibleMalayalamDatabase(Bible_Malayalam.this);
                // A helper is opened on every selection, including the first one, which is
                // skipped and closes it again.
                helper.openToRead();
                // The first selection is fired when the adapter is set; it is skipped
                if (ini_spinner == 1) {
                    Verses_bt.setText("Chapters");
                    Book_bt.setText("Books");
                    Verses_root.setVisibility(View.GONE);
                    Verse_ScrollView.setVisibility(View.GONE);
                    Book_ScrollView.setVisibility(View.VISIBLE);
                    Cursor cursor = null;
                    if (i == 0) {
                        // Position 0 loads books 1 to 39 and position 1 loads 40 to 66; any other
                        // position leaves cursor null, so nothing is rebuilt.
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
                            // The key is column 0, the same text the tile shows and Book_bt later
                            // carries into gethuman.
                            map.put(cursor.getString(0), cursor.getInt(2));
                        } while (cursor.moveToNext());
                        cursor.close();
                        helper.close();
                        List<String> keys = new ArrayList<String>(map.keySet());
                        mFlowLayout.removeAllViews();
                        for (int x = 0; x < keys.size(); x++) {
                            String val = keys.get(x);
                            // Tile ids start at 1 here, while SetBook_Ini passes x and so starts
                            // at 0.
                            loop(val, x + 1);
                        }
                    }
                } else {
                    ini_spinner = 1;
                    helper.close();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Toast.makeText(Bible_Malayalam.this, "onNothingSelected", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Finds the views, fills the spinner with "Old" and "New", then preloads the first range of
     * books and one chapter so the screen is not empty.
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
        // Opens on the book whose key is "1", chapter "1".
        SetVerses("1", "1");
    }

    private void SetBook_Ini() {
        // Book_bt starts with a fixed label, which chapter taps pass to gethuman until a book tile
        // is tapped.
        Book_bt.setText("\u0d09\u0d32\u0d4d\u0d2a\u0d24\u0d4d\u0d24\u0d3f");
        BibleMalayalamDatabase helper = new BibleMalayalamDatabase(this);
        helper.openToRead();
        Cursor cursor = helper.getBooks(1, 39);
        // If getBooks yields no row, the lists, map and tiles are left untouched.
        if (cursor.moveToFirst()) {
            map.clear();
            Osis.clear();
            Book.clear();
            Chapters.clear();
            do {
                Osis.add(cursor.getString(0));
                Book.add(cursor.getString(1));
                Chapters.add(cursor.getString(2));
                map.put(cursor.getString(0), cursor.getInt(2));
            } while (cursor.moveToNext());
            cursor.close();
            helper.close();
            List<String> keys = new ArrayList<String>(map.keySet());
            mFlowLayout.removeAllViews();
            for (int x = 0; x < keys.size(); x++) {
                String val = keys.get(x);
                loop(val, x);
            }
            // Fixed tiles 1 through 50, since no book has been chosen yet to give a real count.
            for (int c = 1; c < 51; c++) {
                loop_verses(c);
            }
        }
    }

    /**
     * Adds one book tile with text s and view id x, whose click switches to the chapter grid.
     */
    private void loop(String s, int x) {
        TextView textView = new TextView(this);
        textView.setText(s);
        textView.setId(x);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setBackgroundResource(R.drawable.test_draw);
        textView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(
                FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(8, 8, 8, 8);
        textView.setPadding(16, 8, 16, 8);
        textView.setLayoutParams(layoutParams);
        mFlowLayout.addView(textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView1 = (TextView) v;
                BibleMalayalamDatabase bibleDatabase = new BibleMalayalamDatabase(Bible_Malayalam.this);
                bibleDatabase.openToRead();
                // The tile text is copied to Book_bt directly; the helper opened and closed around
                // it runs no query.
                Book_bt.setText(textView1.getText().toString());
                bibleDatabase.close();
                Verse_ScrollView.setVisibility(View.VISIBLE);
                Book_ScrollView.setVisibility(View.GONE);
                Flow_Verses.removeAllViews();
                // The chapter count is looked up by the same text key; for example, a count of 28
                // gives tiles 1 to 28.
                for (int c = 1; c <= map.get(textView1.getText().toString()); c++) {
                    loop_verses(c);
                }
            }
        });
    }

    /**
     * Adds one chapter tile 40 dp square (80 px at density 2.0) with unscaled 8-pixel margins.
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
                Verses_bt.setText(String.valueOf(c));
                Verse_ScrollView.setVisibility(View.GONE);
                Verses_root.setVisibility(View.VISIBLE);
                String Osis1 = "";
                BibleMalayalamDatabase bibleDatabase = new BibleMalayalamDatabase(Bible_Malayalam.this);
                bibleDatabase.openToRead();
                // A single gethuman lookup on Book_bt's label: column 0 of the first row becomes
                // the book key, and no row leaves Osis1 as "".
                Cursor cursor = bibleDatabase.gethuman(Book_bt.getText().toString());
                if (cursor.moveToFirst()) {
                    String s = cursor.getString(0);
                    Osis1 = s;
                }
                cursor.close();
                bibleDatabase.close();
                SetVerses(Osis1, Verse);
            }
        });
    }

    /**
     * Clears Verses_root, then queries getVerses(Osis, Verse). If there are rows, a showverses
     * container gets one row per verse, with column 0 as the verse number and column 1 as the
     * text.
     */
    private void SetVerses(final String Osis, final String Verse) {
        Verses_root.removeAllViews();
        BibleMalayalamDatabase bibleDatabase = new BibleMalayalamDatabase(Bible_Malayalam.this);
        bibleDatabase.openToRead();
        final Cursor cursor = bibleDatabase.getVerses(Osis, Verse);
        if (cursor != null && cursor.moveToFirst()) {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.showverses, null);
            LinearLayout verses_root = view.findViewById(R.id.verses_root);
            TextView verses_book_tv = view.findViewById(R.id.verses_book_tv);
            AppCompatImageView liv = view.findViewById(R.id.liv);
            liv.setVisibility(View.GONE);
            // A second cursor is opened on the same helper while the verse cursor is still open,
            // and its column 0 becomes the header; it is closed before the rows are built.
            Cursor cursor1 = bibleDatabase.getOsis(Osis);
            if (cursor1.moveToFirst()) {
                verses_book_tv.setText(cursor1.getString(0));
            }
            cursor1.close();
            do {
                View verseView = inflater.inflate(R.layout.showverse_inflater, null);
                TextView verse_inflater_verseno_tv = verseView.findViewById(R.id.verse_inflater_verseno_tv);
                TextView verse_inflater_verse_tv = verseView.findViewById(R.id.verse_inflater_verse_tv);
                // The label joins the chapter and the verse number; for example, Verse "3" and
                // column 0 "16" give "3:16".
                verse_inflater_verseno_tv.setText(Verse + ":" + cursor.getString(0));
                // The text is shown as stored; no "&nbsp;" removal happens here.
                verse_inflater_verse_tv.setText(cursor.getString(1));
                verses_root.addView(verseView);
            } while (cursor.moveToNext());
            cursor.close();
            bibleDatabase.close();
            // The container is attached only after every verse row has been added.
            Verses_root.addView(view);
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
