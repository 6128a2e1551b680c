package com.allelia.stmaryssharjah.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * The English Bible, read from BIBLE.sqlite, which is copied from the assets on first open as
 * Database does with CHURCH.sqlite. Table books (book_number, osis, human, chapters) and table
 * verses (book = osis, verse = chapter + verse / 1000, so John 3:16 is 3.016, unformatted text).
 */
public class BibleDatabase {
    public static final String MYDATABASE_NAME = "BIBLE.sqlite";

    private final Context context;
    private SQLiteDatabase sqLiteDatabase;

    public BibleDatabase(Context c) {
        context = c;
    }

    public BibleDatabase openToRead() {
        sqLiteDatabase = openAsset(context, MYDATABASE_NAME);
        return this;
    }

    /** Opens the named database read-only, first copying it from the assets if it is not there yet. */
    static SQLiteDatabase openAsset(Context context, String name) {
        File file = context.getDatabasePath(name);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(name); OutputStream out = Files.newOutputStream(file.toPath())) {
                in.transferTo(out);
            } catch (IOException e) {
                file.delete();
                throw new Error("Error copying database " + name, e);
            }
        }
        return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    public void close() {
        sqLiteDatabase.close();
    }

    /** osis, human name and chapter count of the books numbered from first to last. */
    public Cursor getBooks(int first, int last) {
        return sqLiteDatabase.rawQuery("select osis, human, chapters from books where book_number between ? and ? order by book_number",
                new String[]{String.valueOf(first), String.valueOf(last)});
    }

    /** The osis key of the book with this human name. */
    public Cursor getOsis(String human) {
        return sqLiteDatabase.rawQuery("select osis from books where human = ?", new String[]{human});
    }

    /** The human name of the book with this osis key. */
    public Cursor gethuman(String osis) {
        return sqLiteDatabase.rawQuery("select human from books where osis = ?", new String[]{osis});
    }

    /** Text and "chapter.verse" key of each verse of one chapter. */
    public Cursor getVerses(String osis, String chapter) {
        return sqLiteDatabase.rawQuery("select unformatted, verse from verses where book = ? and cast(verse as integer) = cast(? as integer) order by verse",
                new String[]{osis, chapter});
    }

    /** Text and "chapter.verse" key of the verses from one key to another in a book named by osis or human name. */
    public Cursor getVerses(String book, String from, String to) {
        return sqLiteDatabase.rawQuery("select unformatted, verse from verses where book = (select osis from books where osis = ? or human = ?)"
                + " and verse between cast(? as real) and cast(? as real) order by verse", new String[]{book, book, from, to});
    }

    /** The number of the book named by osis or human name. */
    public Cursor getbookid(String book) {
        return sqLiteDatabase.rawQuery("select book_number from books where osis = ? or human = ?", new String[]{book, book});
    }
}
