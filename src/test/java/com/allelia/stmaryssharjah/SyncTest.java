/*
 * Checks that the AutoUpdate service fills the local stores (members, committee, prayer units,
 * church history, lectionary weeks, special occasions) from the server and records the server date
 * prefs. It also checks that stale member rows are deleted or updated, and that nothing is fetched
 * when the stored dates already equal the server's. Each test starts with version 1 stored. sync()
 * is static because ServiceTimingsTest runs the same sync, and it returns only once the service
 * has stopped itself.
 */
package com.allelia.stmaryssharjah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;

import com.allelia.stmaryssharjah.database.Database;
import com.allelia.stmaryssharjah.db.Db;
import com.allelia.stmaryssharjah.service.AutoUpdate;
import com.allelia.stmaryssharjah.util.SharedPrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class SyncTest extends AppTestCase {

    @Before
    public void setUp() {
        SharedPrefsUtils.setVersion(app, 1);
    }

    /** Starts the service as the phone would and waits until it stops itself. */
    static void sync() {
        // startCommand(0, 1) passes flags 0 and start id 1. Completion is taken to mean the
        // service has called stopSelf.
        AutoUpdate service = Robolectric.buildService(AutoUpdate.class).create().startCommand(0, 1).get();
        Phone.waitFor(() -> shadowOf(service).isStoppedBySelf());
    }

    private List<String> members() {
        Database db = new Database(app).openToRead();
        Cursor c = db.getallMembers();
        List<String> names = new ArrayList<>();
        while (c.moveToNext()) names.add(c.getString(c.getColumnIndex("member_name")));
        c.close();
        db.close();
        return names;
    }

    private int rows(String table) {
        Database db = new Database(app).openToRead();
        // Only two stores are counted. Any name other than "LECTIONARY" counts special occasions,
        // and lectionary weeks are counted only for "December 2026".
        Cursor c = table.equals("LECTIONARY") ? db.Get_Lectionary_Weeks("December 2026") : db.get_specialoccasions();
        int count = c.getCount();
        c.close();
        db.close();
        return count;
    }

    @Test
    public void theServiceFillsTheLocalStoresFromTheServer() {
        sync();
        assertEquals(List.of("Abraham Kurian", "George Varghese", "Thomas Mathew"), members());
        assertEquals(3, Db.getInstance().getCommittee(app).size());
        assertEquals(2, Db.getInstance().getPrayerUnit(app).size());
        assertTrue(Db.getInstance().getChurchhistory(app).getHistory_text().contains("Our Church"));
        assertEquals(2, rows("LECTIONARY"));
        assertEquals(2, rows("SPECIALOCCASION"));
        assertEquals("1765003600", SharedPrefsUtils.get_worship_server(app));
        assertEquals("1765010800", SharedPrefsUtils.getDirectory(app));
        assertEquals("1765003600", SharedPrefsUtils.get_lectionary_date(app));
    }

    @Test
    public void membersAreDeletedUpdatedOrInserted() {
        Database db = new Database(app);
        db.openToRead().close();
        db.openToWrite();
        // Member 302 must be gone after the sync, and member 101 must no longer carry its old
        // name. The three served names must be the only members left.
        db.Member_Insert("302", "SM003-2", "SM003", "Old Record", "3", "Son", "3", "St. John's Unit", "", "", "", "", "", "", "",
                "", "", "", "1", "3", "", "", "", "", "");
        db.Member_Insert("101", "SM001", "-1", "Tom (old name)", "1", "Head", "1", "St. Peter's Unit", "", "", "", "", "", "", "",
                "", "", "", "1", "1", "", "", "", "", "");
        db.close();
        sync();
        assertEquals(List.of("Abraham Kurian", "George Varghese", "Thomas Mathew"), members());
        Database check = new Database(app).openToRead();
        Cursor deleted = check.getMember("302");
        assertEquals(0, deleted.getCount());
        deleted.close();
        check.close();
    }

    @Test
    public void nothingIsFetchedWhileTheDatesMatch() {
        // Each date pref is set to the value the sync otherwise stores, and the sync must then
        // leave the members, committee, church history and lectionary empty.
        SharedPrefsUtils.setDirectory(app, "1765010800");
        SharedPrefsUtils.set_Committee_date(app, "1765003600");
        SharedPrefsUtils.set_prayerunit_date(app, "1765003600");
        SharedPrefsUtils.set_church_history_date(app, "1765003600");
        SharedPrefsUtils.set_lectionary_date(app, "1765003600");
        sync();
        assertEquals(List.of(), members());
        assertEquals(0, Db.getInstance().getCommittee(app).size());
        // With nothing stored, getChurchhistory gives null rather than an empty record.
        assertEquals(null, Db.getInstance().getChurchhistory(app));
        assertEquals(0, rows("LECTIONARY"));
    }
}
