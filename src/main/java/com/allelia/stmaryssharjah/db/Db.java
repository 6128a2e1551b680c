/*
 * Persists the app's cached content in SnappyDB under one fixed string key per kind of data,
 * through a process-wide singleton. Each setter opens the store with the given Context, writes a
 * list as an array (or a single object) under its key, replacing any earlier value there, and
 * closes the store. Each getter opens the store, reads the same key back with the element class
 * and closes it. No handle is kept between calls, so every method stands alone and calls can come
 * in any order. Read failures do not propagate: they are printed, and the getter falls back to an
 * empty list, a default object or null.
 */
package com.allelia.stmaryssharjah.db;

import android.content.Context;

import com.allelia.stmaryssharjah.model.ContactUsData;
import com.allelia.stmaryssharjah.model.achen_message.Messages;
import com.allelia.stmaryssharjah.model.church_history.History;
import com.allelia.stmaryssharjah.model.committee.Commitee;
import com.allelia.stmaryssharjah.model.flashnews.Flashnews;
import com.allelia.stmaryssharjah.model.news_event.EventData;
import com.allelia.stmaryssharjah.model.news_event.NewsEvent;
import com.allelia.stmaryssharjah.model.obituary.ObituaryData;
import com.allelia.stmaryssharjah.model.parish.Parish;
import com.allelia.stmaryssharjah.model.worshiptime.Workshiptime;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings ("unchecked")
public class Db
{

    // Created eagerly when the class loads; with the private constructor, getInstance always
    // returns this one object. It holds no database handle, since each method opens its own.
    private static final Db ourInstance = new Db();

    public static Db getInstance ()
    {
        return ourInstance;
    }

    private Db ()
    {
    }

    private String TAG = "Db";

    /**
     * Close DB
     *
     * @param db db instance
     */
    public void closeDb (DB db)
    {
        // Used on error paths after a failed open or read. Any exception from close is swallowed
        // so cleanup cannot throw out of a catch block, and a null db, left when DBFactory.open
        // itself failed, is skipped.
        if (db != null) try {
            db.close();
        } catch (Exception e) {
        }
    }

    // Wipes the whole store for this context, not a single key. If opening or destroying throws a
    // SnappydbException, any handle that was obtained is closed through closeDb and the error is
    // dropped without logging.
    public void destroy (Context context)
    {
        DB db = null;
        try {
            db = DBFactory.open(context);
            db.destroy();
            db.close();
        } catch (SnappydbException e) {
            closeDb(db);
        }
    }

    public void setFlashnews (Context context, List<Flashnews> flashnewsList)
    {
        try {
            DB db = DBFactory.open(context);
            // toArray yields an Object[], and getFlashnews reads it back with Flashnews.class, so
            // the key and element type must match on both sides. A null list throws before put,
            // and that exception is only printed.
            db.put("flashnews", flashnewsList.toArray());
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<Flashnews> getFlashnews (Context context)
    {
        // Starts as an empty list so that a failed open or read returns an empty list rather than
        // null.
        List<Flashnews> flashnewsList = new ArrayList<>();
        DB db = null;
        try {
            db = DBFactory.open(context);
            // Arrays.asList gives a fixed-size view over the stored array; copying it into an
            // ArrayList lets callers add or remove items.
            flashnewsList = new ArrayList<>(
                    Arrays.asList(db.getObjectArray("flashnews", Flashnews.class)));
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            closeDb(db);
        }
        return flashnewsList;
    }

    public void setNewsEvents (Context context, List<NewsEvent> newsEventList)
    {
        try {
            DB db = DBFactory.open(context);
            // Follows the setFlashnews pattern under key "newsevent", which getNewsEvents must
            // read with the same key.
            db.put("newsevent", newsEventList.toArray());
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<NewsEvent> getNewsEvents (Context context)
    {
        List<NewsEvent> newsEventList = new ArrayList<>();
        DB db = null;
        try {
            db = DBFactory.open(context);
            newsEventList = new ArrayList<>(
                    Arrays.asList(db.getObjectArray("newsevent", NewsEvent.class)));
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            closeDb(db);
        }
        return newsEventList;
    }

    public void setEvents (Context context, List<EventData> eventDataList)
    {
        try {
            DB db = DBFactory.open(context);
            // "events" is a separate key from "newsevent", so EventData and NewsEvent lists are
            // stored and replaced independently.
            db.put("events", eventDataList.toArray());
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<EventData> getEvents (Context context)
    {
        List<EventData> eventDataList = new ArrayList<>();
        DB db = null;
        try {
            db = DBFactory.open(context);
            eventDataList = new ArrayList<>(
                    Arrays.asList(db.getObjectArray("events", EventData.class)));
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            closeDb(db);
        }
        return eventDataList;
    }

    public void setObituary (Context context, List<ObituaryData> obituaryDataList)
    {
        try {
            DB db = DBFactory.open(context);
            db.put("obituary", obituaryDataList.toArray());
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<ObituaryData> getObituary (Context context)
    {
        List<ObituaryData> obituaryDataList = new ArrayList<>();
        DB db = null;
        try {
            db = DBFactory.open(context);
            obituaryDataList = new ArrayList<>(
                    Arrays.asList(db.getObjectArray("obituary", ObituaryData.class)));
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            closeDb(db);
        }
        return obituaryDataList;
    }

    public void setCommittee (Context context, List<Commitee> commiteeList)
    {
        try {
            DB db = DBFactory.open(context);
            // Committee members and prayer units both hold Commitee arrays, but under the separate
            // keys "committee" and "prayer_unit", so writing one never replaces the other.
            db.put("committee", commiteeList.toArray());
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<Commitee> getCommittee (Context context)
    {
        List<Commitee> commiteesList = new ArrayList<>();
        DB db = null;
        try {
            db = DBFactory.open(context);
            commiteesList = new ArrayList<>(
                    Arrays.asList(db.getObjectArray("committee", Commitee.class)));
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            closeDb(db);
        }
        return commiteesList;
    }

    public void setPrayerUnit (Context context, List<Commitee> prayerUnitsList)
    {
        try {
            DB db = DBFactory.open(context);
            db.put("prayer_unit", prayerUnitsList.toArray());
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<Commitee> getPrayerUnit (Context context)
    {
        List<Commitee> prayeUnitList = new ArrayList<>();
        DB db = null;
        try {
            db = DBFactory.open(context);
            prayeUnitList = new ArrayList<>(
                    Arrays.asList(db.getObjectArray("prayer_unit", Commitee.class)));
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            closeDb(db);
        }
        return prayeUnitList;
    }

    public void setWorship (Context context, List<Workshiptime> workshiptimeList)
    {
        try {
            DB db = DBFactory.open(context);
            db.put("worship", workshiptimeList.toArray());
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<Workshiptime> getWorship (Context context)
    {
        List<Workshiptime> workshiptimeList = new ArrayList<>();
        DB db = null;
        try {
            db = DBFactory.open(context);
            workshiptimeList = new ArrayList<>(Arrays.asList(db.getObjectArray("worship", Workshiptime.class)));
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            closeDb(db);
        }
        return workshiptimeList;
    }

    public void setAchensMsg (Context context, Messages messages)
    {
        try {
            DB db = DBFactory.open(context);
            // Stored as a single object, not an array, so it is read back with getObject rather
            // than getObjectArray.
            db.put("achensmsg", messages);
            db.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    public Messages getAchensMsg (Context context)
    {
        // On a SnappydbException, this default-constructed Messages is returned, so callers get an
        // object with the Messages defaults rather than null. Other exception types are not caught
        // here and reach the caller.
        Messages messages = new Messages();
        DB db = null;
        try {
            db = DBFactory.open(context);
            messages = db.getObject("achensmsg", Messages.class);
            db.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
            closeDb(db);
        }
        return messages;
    }

    public void setContactUs (Context context, List<ContactUsData> contactUsDataList)
    {
        try {
            DB db = DBFactory.open(context);
            // Only SnappydbException is caught here, unlike the list setters above that catch
            // Exception. A null list therefore makes toArray throw to the caller.
            db.put("contactus", contactUsDataList.toArray());
            db.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
        }

    }

    public List<ContactUsData> getContactUs (Context context)
    {
        // An empty list is returned on a SnappydbException. Any other exception type propagates.
        List<ContactUsData> contactUsDataList = new ArrayList<>();
        DB db = null;
        try {
            db = DBFactory.open(context);
            contactUsDataList = new ArrayList<>(
                    Arrays.asList(db.getObjectArray("contactus", ContactUsData.class)));
            db.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
            closeDb(db);
        }
        return contactUsDataList;
    }

    public void setParish (Context context, Parish parish)
    {
        try {
            DB db = DBFactory.open(context);
            db.put("parish", parish);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Parish getParish (Context context)
    {
        // Starts as null, so unlike getAchensMsg, a failed read yields null and callers must check
        // for it.
        Parish parish = null;
        DB db = null;
        try {
            db = DBFactory.open(context);
            parish = db.getObject("parish", Parish.class);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            closeDb(db);
        }
        return parish;
    }


    public void setChurchhistory (Context context, History churchHistory)
    {
        try {
            DB db = DBFactory.open(context);
            db.put("church_history", churchHistory);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public History getChurchhistory (Context context)
    {
        // Same as getParish: a failed read returns null.
        History churchHistory = null;
        DB db = null;
        try {
            db = DBFactory.open(context);
            churchHistory = db.getObject("church_history", History.class);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            closeDb(db);
        }
        return churchHistory;
    }

    public void deleteKey (Context context, String key)
    {
        try {
            DB db = DBFactory.open(context);
            // The exists check makes deleting a key that was never stored, or was already removed,
            // a no-op instead of a del call on a missing key.
            if (db.exists(key)) db.del(key);
            db.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }
}
