/*
 * Lists the readings stored for a special occasion, whose title comes from the launching Intent,
 * and shows the Bible text of a tapped reading. The adapter calls back GetVerse with a reading
 * string, and Lessons parses it into book, chapters and verses and looks up the book id.
 * Choose_Language then asks for English or Malayalam. English queries BibleDatabase by book name
 * and zero-padded "chapter.verse" keys; Malayalam queries BibleMalayalamDatabase by book id,
 * chapters and plain verse numbers. Either result is laid out one row per verse in a bottom
 * DialogPlus sheet that closes when tapped.
 */
package com.allelia.stmaryssharjah.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.adapter.SpecialOcasionDetailsAdapter;
import com.allelia.stmaryssharjah.database.BibleDatabase;
import com.allelia.stmaryssharjah.database.BibleMalayalamDatabase;
import com.allelia.stmaryssharjah.database.Database;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;

/**
 * Implements the adapter's GetVerse callback so a tapped reading comes back to this activity.
 */
public class SpecialOccation extends AppCompatActivity implements SpecialOcasionDetailsAdapter.GetVerse {


    private TextView Title_tv;
    private Context context ;
    private String Title = "";
    /**
     * Filled once in onCreate from the "readings" column, in cursor order, and handed to the
     * adapter.
     */
    private ArrayList<String> Verses = new ArrayList<String>();
    private RecyclerView.Adapter mAdapter;
    /**
     * Holds the most recently shown verse sheet; each new reading replaces it.
     */
    DialogPlus dialog;

    static {
        // Enables loading vector drawables from resources through the AppCompat support for the
        // whole class.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.specualoccasion);
        context = this;

        // Init must run first because it sets Title, which filters the occasion query below.
        Init();
        Listeners();

        Database db = new Database(context);
        db.openToRead();

        Cursor c = db.get_specialoccasions(Title);
        if (c.moveToFirst()) {

            do {
                Verses.add(c.getString(c.getColumnIndex("readings")));
            } while (c.moveToNext());

        }
        c.close();
        db.close();

        RecyclerView mRecyclerView = findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        // A GridLayoutManager with a span count of 1 lays the readings out as a single column.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(context, 1);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Passing this as the GetVerse listener is what routes taps to Lessons.
        mAdapter = new SpecialOcasionDetailsAdapter(context, Verses,this);
        mRecyclerView.setAdapter(mAdapter);



    }

    private void Init() {
        Title = getIntent().getStringExtra("Title");
        Title_tv = findViewById(R.id.specualoccasion_title_tv);
        Title_tv.setText(Title);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        // The back arrow is tinted with the accent colour using SRC_ATOP before it becomes the
        // navigation icon.
        Drawable up = getResources().getDrawable(R.drawable.ic_back);
        up.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(up);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void Listeners() {

    }

    // Parses a reading reference and pads verse numbers to three digits for the chapter.verse lookup keys
    private void Lessons(String verseInfo) {
        // For "St. John 3:16-21": "St." is removed, the space before "3:" becomes "#", the book is
        // "John", the range splits into "3:16" and "21", the verses pad to "016" and "021", and
        // the keys are "3.016" and "3.021".
        String Lesson="";
        try {
            String Start_Verse="",Chapt_Verse="";
            if (!verseInfo.contains("**")) {
                // Only the space before the chapter is marked, so a name such as "1 John" stays whole.
                Lesson = verseInfo.replace("St.","").replaceFirst(" (?=\\d+:)","#");
                String[] Lessons_C = Lesson.split("#");
                String Bookname=Lessons_C[0].replace(" ","");
                String[] Start_End = Lessons_C[1].trim().split("-");
                String[] chapter_end = Start_End[0].trim().split(":");

                // Verse numbers of one or two digits are padded to three; longer ones pass through
                // unchanged.
                if (chapter_end[1].length()==1)
                {
                    Start_Verse="00"+chapter_end[1];
                }
                else  if (chapter_end[1].length()==2)
                {
                    Start_Verse="0"+chapter_end[1];
                }
                else
                {
                    Start_Verse=chapter_end[1];
                }

                if (Start_End[1].length()==1)
                {
                    Chapt_Verse="00"+Start_End[1];
                }
                else  if (Start_End[1].length()==2)
                {
                    Chapt_Verse="0"+Start_End[1];
                }
                else
                {
                    Chapt_Verse=Start_End[1];
                }

                // Both keys use the start chapter, because this branch handles a range within one
                // chapter.
                String end_verse=chapter_end[0]+"."+Start_Verse;
                String end2 = chapter_end[0]+"."+Chapt_Verse;

                BibleDatabase db = new BibleDatabase(this);
                db.openToRead();
                String book_id="";

                // The book is looked up by its name with spaces removed; with no match book_id
                // stays "".
                Cursor c_bookid=db.getbookid(Bookname);

                if (c_bookid.moveToFirst()) {
                    book_id=c_bookid.getString(0);
                }
                c_bookid.close();
                db.close();


                // The single-range branch passes empty strings for the second verse range and the
                // second chapter.
                Choose_Language(chapter_end[1], Start_End[1], book_id, chapter_end[0], "",
                        "", "", Bookname, end_verse, end2);

            } else {

                // Handles a range that crosses chapters, joined by "**". For example, "Luke
                // 1:26-38**2:1-7" gives start chapter "1", end chapter "2", start verse "026", end
                // verse "007", and keys "1.026" and "2.007".
                Lesson = verseInfo.replace("St.","").replaceFirst(" (?=\\d+:)","#");

                String[] Lessons_C = Lesson.split("#");
                String Bookname=Lessons_C[0].replace(" ","");
                // Unlike the other branch, this part is not trimmed before splitting.
                String[] Start_End = Lessons_C[1].split("\\*\\*");
                String StartChapter=Start_End[0].split(":")[0];
                String EndChapter=Start_End[1].split(":")[0];

                String StartChapterVerse=Start_End[0].split(":")[1].split("-")[0];
                String EndChapterVerse=Start_End[1].split(":")[1].split("-")[1];

                if (StartChapterVerse.length()==1)
                {
                    StartChapterVerse="00"+StartChapterVerse;
                }
                else  if (StartChapterVerse.length()==2)
                {
                    StartChapterVerse="0"+StartChapterVerse;
                }
                if (EndChapterVerse.length()==1)
                {
                    EndChapterVerse="00"+EndChapterVerse;
                }
                else  if (EndChapterVerse.length()==2)
                {
                    EndChapterVerse="0"+EndChapterVerse;
                }

                String end_verse=StartChapter+"."+StartChapterVerse;
                String end2 = EndChapter+"."+EndChapterVerse;

                BibleDatabase db = new BibleDatabase(this);
                db.openToRead();
                String book_id="";

                Cursor c_bookid=db.getbookid(Bookname);

                if (c_bookid.moveToFirst()) {
                    book_id=c_bookid.getString(0);
                }
                c_bookid.close();
                db.close();

                // Malayalam gets the unpadded verse numbers: "26" and "38" in the first chapter,
                // then "1" and "7" in the second.
                Choose_Language(Start_End[0].split(":")[1].split("-")[0],
                        Start_End[0].split(":")[1].split("-")[1],
                        book_id, StartChapter, Start_End[1].split(":")[1].split("-")[0],
                        Start_End[1].split(":")[1].split("-")[1], EndChapter, Bookname, end_verse, end2);
                Log.e("","");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the language choice dialog; the data is read only after a button is pressed, and each
     * button opens and closes its own database.
     */
    public void Choose_Language(final String verseid1, final String verseid2, final String book_id, final String chapter_id,
                                final String verseid12, final String verseid22, final String chapter_id2, final String book,
                                final String verses1, final String verses2) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AlertDialogTheme);


        builder.setMessage("Select Language");
        builder.setCancelable(false).setPositiveButton("English", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        BibleDatabase db = new BibleDatabase(context);
                        db.openToRead();
                        try {
                            ArrayList<String> se = new ArrayList<>();
                            ArrayList<String> verses = new ArrayList<>();
                            // The English lookup uses the book name and the padded keys. Column 0
                            // is the verse text and column 1 is the "chapter.verse" key that
                            // ShowVerses reformats.
                            Cursor c = db.getVerses(book, verses1, verses2);
                            if (c.moveToFirst()) {

                                do {

                                    se.add(c.getString(0));
                                    verses.add(c.getString(1));

                                } while (c.moveToNext());

                            }
                            c.close();
                            // Closed before the sheet is built, so only the copied strings are
                            // passed on.
                            db.close();
                            ShowVerses(book,se,verses);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).setNegativeButton("Malayalam", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int id) {
                BibleMalayalamDatabase db = new BibleMalayalamDatabase(context);
                db.openToRead();
                try {
                    ArrayList<String> se = new ArrayList<>();
                    ArrayList<String> verses = new ArrayList<>();
                    ArrayList<String> chapter = new ArrayList<>();
                    // The Malayalam lookup works on ids and raw numbers instead, and column 2
                    // supplies each row's chapter.
                    Cursor c = db.getVerses(book_id, chapter_id, verseid1, verseid2, chapter_id2, verseid12, verseid22);
                    if (c.moveToFirst()) {

                        do {

                            se.add(c.getString(0));
                            verses.add(c.getString(1));
                            chapter.add(c.getString(2));

                        } while (c.moveToNext());

                    }
                    c.close();
                    db.close();
                    ShowVersesMalayalam(book_id,chapter_id,book,se,verses,chapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        final AlertDialog alert = builder.create();
        // Touching outside the dialog closes it without a choice.
        alert.setCanceledOnTouchOutside(true);
        alert.show();

    }

    /**
     * Builds the Malayalam sheet. The three lists come from one cursor loop, so they have the same
     * length and matching indexes.
     */
    private void ShowVersesMalayalam(String book_id,String chapter,String book,ArrayList<String> se,ArrayList<String> verses,ArrayList<String> chapter_id)
    {
        String Bookname="";

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi = inflater.inflate(R.layout.showverses, null);

        LinearLayout mainroot = vi.findViewById(R.id.verses_root);

        TextView bookname = vi.findViewById(R.id.verses_book_tv);
        AppCompatImageView liv=vi.findViewById(R.id.liv);
        liv.setVisibility(View.VISIBLE);


        BibleMalayalamDatabase db = new BibleMalayalamDatabase(this);
        db.openToRead();
        // The heading uses the Malayalam book name for book_id and falls back to the parsed name
        // when no row matches, including when book_id is "".
        Cursor c = db.getbookname(book_id);
        if (c.moveToFirst()) {
            Bookname=c.getString(0);
        }
        else
        {
            Bookname=book;
        }
        c.close();
        db.close();


        bookname.setText(Bookname);

        for (int i = 0; i < se.size(); i++) {
            View v = inflater.inflate(R.layout.showverse_inflater, null);

            TextView Verse = v.findViewById(R.id.verse_inflater_verseno_tv);
            TextView Verses_tv = v.findViewById(R.id.verse_inflater_verse_tv);

            // Each row is labelled "chapter:verse", for example chapter "3" and verse "16" give
            // "3:16".
            Verse.setText(chapter_id.get(i)+":"+verses.get(i));
            Verses_tv.setText(se.get(i));


            mainroot.addView(v);

        }

        // Both sheets use the same dismiss-on-click listener.
        showCompleteDialog(new ViewHolder(vi), Gravity.BOTTOM, clickListener_verses);
    }

    private void ShowVerses(String book,ArrayList<String> se,ArrayList<String> verses)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi = inflater.inflate(R.layout.showverses, null);

        LinearLayout mainroot = vi.findViewById(R.id.verses_root);

         TextView bookname = vi.findViewById(R.id.verses_book_tv);
        AppCompatImageView liv=vi.findViewById(R.id.liv);
        liv.setVisibility(View.VISIBLE);
        bookname.setText(book);

        for (int i = 0; i < se.size(); i++) {
            View v = inflater.inflate(R.layout.showverse_inflater, null);

             TextView Verse = v.findViewById(R.id.verse_inflater_verseno_tv);
             TextView Verses_tv = v.findViewById(R.id.verse_inflater_verse_tv);

            // Splits a key such as "3.016" into the chapter "3" and the verse part "016".
            String[] chapterVerse = verses.get(i).split("\\.");

            // A two-digit verse part gets a trailing "0", so "3.01" becomes "010" and is shown as
            // verse 10.
            if(chapterVerse[1].length()==2)
            {
                chapterVerse[1]=chapterVerse[1]+"0";
            }

            // parseInt removes the padding, so "3.016" is shown as "3.16". A verse part that is
            // not a number throws and is caught in the English click handler.
            Verse.setText(chapterVerse[0]+"."+Integer.parseInt(chapterVerse[1]));
            Verses_tv.setText(se.get(i));


            mainroot.addView(v);

        }

        showCompleteDialog(new ViewHolder(vi), Gravity.BOTTOM, clickListener_verses);
    }

    private void showCompleteDialog(Holder holder, int gravity, OnClickListener clickListener) {
        // Anchored by the given gravity with a 100 top margin, full width and content height, and
        // not expanded.
        dialog = DialogPlus.newDialog(SpecialOccation.this).setMargin(0, 100, 0, 0)
                .setContentHolder(holder)
                .setCancelable(true)
                .setGravity(gravity).setOnClickListener(clickListener)
                .setExpanded(false).setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT).setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();

        dialog.show();

    }

    /**
     * Any click inside the sheet closes it.
     */
    OnClickListener clickListener_verses = new OnClickListener() {
        @Override
        public void onClick(DialogPlus dialog, View view) {
            dialog.dismiss();
        }
    };


    /**
     * Called by the adapter with the reading text of the tapped row.
     */
    @Override
    public void GetVerse(String verse) {
        Lessons(verse);
    }
}
