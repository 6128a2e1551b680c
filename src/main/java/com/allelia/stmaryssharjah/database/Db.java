/*
 * Keeps the song list in a SnappyDB key/value store under the single key "songs", through an
 * eagerly created singleton. Each method opens the store for the given context, performs one
 * operation and closes it. Failures are printed and swallowed, so callers get false or null
 * instead of an exception.
 */
package com.allelia.stmaryssharjah.database;

import android.content.Context;

import com.allelia.stmaryssharjah.model.song.Circular;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.Arrays;

public class Db {
    private static final Db ourInstance = new Db();

    public static Db getInstance() {
        return ourInstance;
    }

    private Db() {

    }

    /**
     * Stores the list as an object array, replacing any earlier value under "songs".
     */
    public void InsertSongs(Context context, ArrayList<Circular> songs) {
        DB snappydb = null;

        try {

            snappydb = DBFactory.open(context);

            snappydb.put("songs",songs.toArray());
            snappydb.close();

        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    public void deleteKey(Context context, String Key)
    {
        DB snappydb = null;

        try {

            snappydb = DBFactory.open(context);

            snappydb.del(Key);
            snappydb.close();

        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    public boolean isSongsAvailable(Context context) {

        DB snappydb = null;
        boolean found = false;

        try {

            snappydb = DBFactory.open(context);

            found = snappydb.exists("songs");

            snappydb.close();

        } catch (SnappydbException e) {
            e.printStackTrace();
        }
        return found;
    }

    /**
     * If the read throws, results stays null, so callers receive null and must check for it.
     */
    public ArrayList<Circular> getSongs(Context context) {
        DB snappydb = null;
        ArrayList<Circular> results = null;
        try {

            snappydb = DBFactory.open(context);
            results = new ArrayList<Circular>(Arrays.asList(snappydb.getObjectArray("songs", Circular.class)));
            snappydb.close();

        } catch (SnappydbException e) {
            e.printStackTrace();
            if (snappydb != null) try {
                snappydb.close();
            } catch (SnappydbException closing) {
            }
        }

        return results;
    }
}
