package com.allelia.stmaryssharjah.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The Malayalam Bible, read from BIBLE_MALAYALAM.sqlite, copied from the assets on first open.
 * Table books (id, name in Malayalam, english, chapters) and table verses (book_id, chapter, verse, text).
 */
public class BibleMalayalamDatabase {
    public static final String MYDATABASE_NAME = "BIBLE_MALAYALAM.sqlite";

    private final Context context;
    private SQLiteDatabase sqLiteDatabase;

    public BibleMalayalamDatabase(Context c) {
        context = c;
    }

    public BibleMalayalamDatabase openToRead() {
        sqLiteDatabase = BibleDatabase.openAsset(context, MYDATABASE_NAME);
        return this;
    }

    public void close() {
        sqLiteDatabase.close();
    }

    /** Malayalam name, English name and chapter count of the books numbered from first to last. */
    public Cursor getBooks(int first, int last) {
        return sqLiteDatabase.rawQuery("select name, english, chapters from books where id between ? and ? order by id",
                new String[]{String.valueOf(first), String.valueOf(last)});
    }

    /** The id of the book with this Malayalam name. */
    public Cursor gethuman(String name) {
        return sqLiteDatabase.rawQuery("select id from books where name = ?", new String[]{name});
    }

    /** The Malayalam name of the book with this id. */
    public Cursor getOsis(String bookId) {
        return sqLiteDatabase.rawQuery("select name from books where id = ?", new String[]{bookId});
    }

    /** The Malayalam name of the book with this id. */
    public Cursor getbookname(String bookId) {
        return getOsis(bookId);
    }

    /** Verse number and text of each verse of one chapter. */
    public Cursor getVerses(String bookId, String chapter) {
        return sqLiteDatabase.rawQuery("select verse, text from verses where book_id = ? and chapter = ? order by verse",
                new String[]{bookId, chapter});
    }

    /**
     * Text, verse number and chapter of verses from to to in chapter, and, when chapter2 is given,
     * of verses from2 to to2 in chapter2.
     */
    public Cursor getVerses(String bookId, String chapter, String from, String to, String chapter2, String from2, String to2) {
        return sqLiteDatabase.rawQuery("select text, verse, chapter from verses where book_id = ? and ("
                        + "(chapter = ? and verse between cast(? as integer) and cast(? as integer))"
                        + " or (chapter = ? and verse between cast(? as integer) and cast(? as integer)))"
                        + " order by chapter, verse",
                new String[]{bookId, chapter, from, to, chapter2, from2, to2});
    }
}
