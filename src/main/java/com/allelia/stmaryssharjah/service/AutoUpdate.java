/*
 * onStartCommand runs sync on a new thread and stops the service with its start id whether sync
 * returns or throws. sync first fetches the modified dates and saves each as a server date in
 * SharedPrefsUtils. It then compares server and local dates section by section and calls the
 * matching RestManager endpoint. A local date is written only after its store is updated, so a
 * null or refused answer is asked for again on the next start. syncMembers and syncLectionary
 * write CHURCH.sqlite through openDatabase, and the lectionary step runs even when the
 * modified-date answer is null or refused.
 */
package com.allelia.stmaryssharjah.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.provider.Settings;

import com.allelia.stmaryssharjah.database.Database;
import com.allelia.stmaryssharjah.db.Db;
import com.allelia.stmaryssharjah.model.RequestData;
import com.allelia.stmaryssharjah.model.church_history.HistoryData;
import com.allelia.stmaryssharjah.model.committee.CommitteeData;
import com.allelia.stmaryssharjah.model.directory.DirectoryData;
import com.allelia.stmaryssharjah.model.directory.Member;
import com.allelia.stmaryssharjah.model.modified.ModifiedData;
import com.allelia.stmaryssharjah.model.modified.ModifiedDate;
import com.allelia.stmaryssharjah.model.prayer_unit.PrayerUnitResponse;
import com.allelia.stmaryssharjah.requestModel.InitLoadRequest;
import com.allelia.stmaryssharjah.requestModel.ModifiedDateRequest;
import com.allelia.stmaryssharjah.util.CommonUtil;
import com.allelia.stmaryssharjah.util.RestManager;
import com.allelia.stmaryssharjah.util.SharedPrefsUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Background sync, started by Splash and Login. Off the main thread it stores each section's
 * server date, then refreshes every local store whose date has changed: the members table (with the
 * server's changes since the local date), the committees, the prayer units and the church history
 * (each replaced whole) and the lectionary. It stops itself when done.
 */
public class AutoUpdate extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Binding yields no interface; the service does its work only through start requests.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // Each call uses execute(), which blocks until the answer arrives, so the whole sync runs
        // on its own thread instead of the main thread that calls onStartCommand.
        new Thread(() -> {
            try {
                sync(AutoUpdate.this);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // This sits in finally so the service stops after success and failure alike;
                // stopSelf with this startId stops only if no later start request has arrived, so
                // an overlapping start keeps the service running.
                stopSelf(startId);
            }
        }).start();
        // If the process is killed, the system does not restart the service; the next start
        // request begins a fresh sync.
        return START_NOT_STICKY;
    }

    static void sync(Context context) throws IOException {
        // The device's ANDROID_ID and the package-derived key are sent with every request of this
        // sync.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String key = CommonUtil.generateKey(context);
        ModifiedData modified = RestManager.ModifiedDate(context,
                new ModifiedDateRequest("android", androidId, key, SharedPrefsUtils.getUser_id(context))).execute().body();
        // A null body or a status other than 1 skips every section refresh below, but the
        // lectionary step after this block still runs.
        if (modified != null && modified.getStatus() == 1) {
            ModifiedDate dates = modified.getModified_date();
            // Every server date is saved before any comparison, so the directory and prayer unit
            // checks below read the values just stored.
            SharedPrefsUtils.set_obituary_server(context, dates.getObituary());
            SharedPrefsUtils.set_news_event_server(context, dates.getNews());
            SharedPrefsUtils.set_Committee_server(context, dates.getCommitee());
            SharedPrefsUtils.set_AchansMessage_server(context, dates.getMessage());
            SharedPrefsUtils.set_Directory_server(context, dates.getMembers());
            SharedPrefsUtils.set_prayer_meeting_server(context, dates.getMeeting());
            SharedPrefsUtils.set_flashnews_server(context, dates.getFlashnews());
            SharedPrefsUtils.set_prayerunit_server(context, dates.getPrayerunittime());
            SharedPrefsUtils.set_worship_server(context, dates.getWorshiptime());
            SharedPrefsUtils.setParish_server(context, dates.getParish());
            SharedPrefsUtils.set_imdoothan_server(context, dates.getImmanueldoothan());

            // Members are refreshed when the server date just stored differs from the local
            // directory date, which syncMembers advances only after it has applied the changes.
            if (!SharedPrefsUtils.get_Directory_server(context).equals(SharedPrefsUtils.getDirectory(context))) {
                syncMembers(context, androidId, key);
            }
            // The fresh committee date is compared directly with the saved one; the local date
            // moves only when the fetch returns status 1, so after a failed fetch the dates still
            // differ and the next run tries again.
            if (!dates.getCommitee().equals(SharedPrefsUtils.get_Committee_date(context))) {
                CommitteeData committees = RestManager.Committee_members(context,
                        new RequestData("android", androidId, key)).execute().body();
                if (committees != null && committees.getStatus() == 1) {
                    Db.getInstance().setCommittee(context, committees.getCommitee());
                    SharedPrefsUtils.set_Committee_date(context, committees.getModified_date());
                }
            }
            if (!SharedPrefsUtils.get_prayerunit_server(context).equals(SharedPrefsUtils.get_prayerunit_date(context))) {
                PrayerUnitResponse units = RestManager.PrayerUnits(context,
                        new RequestData("android", androidId, key)).execute().body();
                if (units != null && units.getStatus() == 1) {
                    Db.getInstance().setPrayerUnit(context, units.getPrayer_unit());
                    SharedPrefsUtils.set_prayerunit_date(context, units.getModified_date());
                }
            }
            // The history date is compared straight from this answer; it is not among the server
            // dates saved above.
            if (!dates.getHistory().equals(SharedPrefsUtils.get_church_history_date(context))) {
                HistoryData history = RestManager.ChurchHistory(context,
                        new RequestData("android", androidId, key)).execute().body();
                if (history != null && history.getStatus() == 1) {
                    Db.getInstance().setChurchhistory(context, history.getHistory());
                    SharedPrefsUtils.set_church_history_date(context, history.getModified_date());
                }
            }
        }
        syncLectionary(context);
    }

    /** Deletes each member the server marks deleted, and updates or else inserts every other one. */
    static void syncMembers(Context context, String androidId, String key) throws IOException {
        DirectoryData directory = RestManager.InitLoad(context,
                new InitLoadRequest("android", androidId, key, SharedPrefsUtils.getDirectory(context))).execute().body();
        // On a null or refused answer nothing is written and the local directory date is kept, so
        // the same changes are requested next time.
        if (directory == null || directory.getStatus() != 1) return;
        Database database = openDatabase(context);
        for (Member m : directory.getMembers()) {
            // Only a del_status of exactly "1" deletes; any other value, null included, goes to
            // the update path.
            if ("1".equals(m.getDel_status())) {
                database.Delete_Members(m.getId());
            } else if (database.Member_Update(m.getId(), m.getInternalID(), m.getHeadid(), m.getName(), m.getRelationid(),
                    m.getRelationship(), m.getPrayer_groupid(), m.getPrayer_group(), m.getImage(), m.getFamily_photo(),
                    m.getAddress(), m.getEmail(), m.getPhone(), m.getLandline(), m.getDob(), m.getBlood_group(),
                    m.getLatitude(), m.getLongitude(), m.getLast_modified(), m.getRelation_sort_order(), m.getArea(),
                    m.getHome_parish(), m.getDiocese(), m.getHome_country_tel(), m.getFlat_no()) == 0) {
                // Member_Update returning 0 sends the same fields to Member_Insert, so a member
                // this device has not stored yet is inserted instead of being dropped.
                database.Member_Insert(m.getId(), m.getInternalID(), m.getHeadid(), m.getName(), m.getRelationid(),
                        m.getRelationship(), m.getPrayer_groupid(), m.getPrayer_group(), m.getImage(), m.getFamily_photo(),
                        m.getAddress(), m.getEmail(), m.getPhone(), m.getLandline(), m.getDob(), m.getBlood_group(),
                        m.getLatitude(), m.getLongitude(), m.getLast_modified(), m.getRelation_sort_order(), m.getArea(),
                        m.getHome_parish(), m.getDiocese(), m.getHome_country_tel(), m.getFlat_no());
            }
        }
        database.close();
        // The date is saved after the loop and the close, so the next InitLoad asks only for
        // changes newer than this answer.
        SharedPrefsUtils.setDirectory(context, directory.getModified_date());
    }

    /** Refills the LECTIONARY and SPECIALOCCASION tables when the lectionary's date has changed. */
    static void syncLectionary(Context context) throws IOException {
        JsonObject last = RestManager.LastModified(context).execute().body();
        if (last == null || last.get("status").getAsInt() != 1) return;
        String date = last.get("modified_date").getAsString();
        // Equal dates mean the local tables are current, so no lectionary download takes place.
        if (date.equals(SharedPrefsUtils.get_lectionary_date(context))) return;
        JsonObject lectionary = RestManager.Lectionary(context).execute().body();
        if (lectionary == null || lectionary.get("status").getAsInt() != 1) return;
        Database database = openDatabase(context);
        // Both tables are emptied and then refilled whole. The lectionary date is saved only at
        // the end, so a run that stops after the delete downloads everything again on the next
        // start.
        database.delete_lectionary();
        for (JsonElement element : lectionary.getAsJsonArray("lectionary")) {
            JsonObject day = element.getAsJsonObject();
            database.insert_lectionary(text(day, "month"), text(day, "date"), text(day, "title"), text(day, "lesson1"),
                    text(day, "lesson2"), text(day, "gospel1"), text(day, "gospel2"), text(day, "reading1"), text(day, "reading2"));
        }
        database.Delete_SpecialOccasion();
        for (JsonElement element : lectionary.getAsJsonArray("special_occasion")) {
            JsonObject occasion = element.getAsJsonObject();
            database.insert_speciloccasion(text(occasion, "title"), text(occasion, "readings"));
        }
        database.close();
        SharedPrefsUtils.set_lectionary_date(context, date);
    }

    private static String text(JsonObject object, String name) {
        // Missing members and JSON nulls both become "": for example {"title":null} gives "" for
        // title, so the inserts never get null from this helper.
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    /** Opens CHURCH.sqlite for writing, copying it from the assets first on a fresh install. */
    private static Database openDatabase(Context context) {
        // The read handle is closed at once; only the writable Database returned is kept, and each
        // caller closes it when its writes are done.
        new Database(context).openToRead().close();
        return new Database(context).openToWrite();
    }
}
