/*
 * Keeps the app's user profile, login flags, badge counts, coordinates and per-section date
 * strings in the default SharedPreferences file of the given Context. Each named getter or setter
 * pairs a fixed key with one typed helper at the bottom of the class. The helpers fetch the
 * default preferences on every call, so the class itself holds no state and any Context of the
 * same app reads the same data. Date keys come in pairs, a local "_date" value and a "_server"
 * value, and share one default string. clearModifiedDate writes that default string back into the
 * local dates only.
 */
package com.allelia.stmaryssharjah.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * All members are static and each call fetches the preferences again. A key written with one type
 * must be read back with the same type, because SharedPreferences throws ClassCastException on a
 * type mismatch.
 */
public class SharedPrefsUtils {

    /**
     * The private constructor stops instances from being created, so callers only use the static
     * methods.
     */
    private SharedPrefsUtils() {
    }

    /**
     * The directory date is written with the plain string setter under "directory_date". It is
     * still a date key: the getter below falls back to the date default, and clearModifiedDate
     * resets it.
     */
    public static void setDirectory(Context context, String directory) {
        setStringPreference(context, "directory_date", directory);
    }

    /**
     * Returns "31516200" until setDirectory has stored a value, because the date getter supplies
     * that default instead of an empty string.
     */
    public static String getDirectory(Context context) {
        return getStringdatePreference(context, "directory_date");
    }

    public static void setUser_id(Context context, String user_id) {
        setStringPreference(context, "user_id", user_id);
    }

    /**
     * Returns "" when no user id has been stored. For example, after removePreference clears the
     * file, this returns "" rather than null.
     */
    public static String getUser_id(Context context) {
        return getStringPreference(context, "user_id");
    }

    public static void setUserHead_id(Context context, String head_id) {
        setStringPreference(context, "head_id", head_id);
    }

    public static String getUserHead_id(Context context) {
        return getStringPreference(context, "head_id");
    }

    public static void setUsername(Context context, String username) {
        setStringPreference(context, "user_name", username);
    }

    public static String getUsername(Context context) {
        return getStringPreference(context, "user_name");
    }

    public static void setUserphone(Context context, String phone) {
        setStringPreference(context, "user_phone", phone);
    }

    public static String getUserphone(Context context) {
        return getStringPreference(context, "user_phone");
    }

    public static void setPrayerGroup(Context context, String prayer) {
        setStringPreference(context, "prayer_group", prayer);
    }
    public static String getPrayerGroup(Context context) {
        return getStringPreference(context, "prayer_group");
    }

    public static void setPrayerGroupId(Context context, String prayer_id) {
        setStringPreference(context, "prayer_group_id", prayer_id);
    }
    public static String getPrayerGroupId(Context context) {
        return getStringPreference(context, "prayer_group_id");
    }

    public static void setProfile_pic(Context context, String profile_pic) {
        setStringPreference(context, "profile_pic", profile_pic);
    }

    public static String getProfilePic(Context context) {
        return getStringPreference(context, "profile_pic");
    }
    public static void setChurchDues(Context context, String church_dues) {
        setStringPreference(context, "church_dues", church_dues);
    }
    public static String getChurchDues(Context context) {
        return getStringPreference(context, "church_dues");
    }

    public static void setFamily_pic(Context context, String family_pic) {
        setStringPreference(context, "family_pic", family_pic);
    }

    public static String getFamily_pic(Context context) {
        return getStringPreference(context, "family_pic");
    }

    /**
     * The value is stored with putInt under "version", so the same key must never be written
     * through setLongPreference.
     */
    public static void setVersion(Context context, int version) {
        setIntegerPreference(context, "version", version);
    }

    /**
     * Reads an int with default 0, and Java widens it to the declared long return type. For
     * example, after setVersion(ctx, 7) this returns 7L, and before any set it returns 0L.
     */
    public static long getVersion(Context context) {
        return getIntegerPreference(context, "version", 0);
    }

    public static void setUserRole(Context context, int role) {
        setIntegerPreference(context, "user_role", role);
    }

    public static long getUserRole(Context context) {
        return getIntegerPreference(context, "user_role", 0);
    }

    /**
     * Each of the four badge counters has its own int key and reads back 0 until it is set.
     * Whatever count is passed is stored unchanged.
     */
    public static void setVicarMsgBadge(Context context, int count) {
        setIntegerPreference(context, "vicar_msg_badge", count);
    }

    public static int getVicarMsgBadge(Context context) {
        return getIntegerPreference(context, "vicar_msg_badge", 0);
    }

    public static void setServiceTimingBadge(Context context, int count) {
        setIntegerPreference(context, "service_timing_badge", count);
    }

    public static int getServiceTimingBadge(Context context) {
        return getIntegerPreference(context, "service_timing_badge", 0);
    }

    public static void setPublicationBadge(Context context, int count) {
        setIntegerPreference(context, "publication_badge", count);
    }

    public static int getPublicationBadge(Context context) {
        return getIntegerPreference(context, "publication_badge", 0);
    }

    public static void setNewsEventBadge(Context context, int count) {
        setIntegerPreference(context, "newsevent_badge", count);
    }

    public static int getNewsEventBadge(Context context) {
        return getIntegerPreference(context, "newsevent_badge", 0);
    }

    /**
     * Writes "is_login". It is read back by isLogin, which returns false when the key is absent.
     */
    public static void setLogin(Context context, boolean isLogin) {
        setBooleanPreference(context, "is_login", isLogin);
    }

    /**
     * A local date value. It is paired with nothing on the server side here, and clearModifiedDate
     * resets it to the date default.
     */
    public static void set_lectionary_date(Context context, String latest_lection_date) {
        setStringPreference(context, "lectionary_date", latest_lection_date);
    }

    public static String get_lectionary_date(Context context) {
        return getStringdatePreference(context, "lectionary_date");
    }

    public static void set_AchansMessage_date(Context context, String latest_message_date) {
        setStringPreference(context, "achans_message_date", latest_message_date);
    }

    public static String get_AchansMessage_date(Context context) {
        return getStringdatePreference(context, "achans_message_date");
    }

    /**
     * The "_server" values are never touched by clearModifiedDate, so they keep their last stored
     * string across a reset of the local dates.
     */
    public static void set_AchansMessage_server(Context context, String latest_message_date) {
        setStringPreference(context, "achans_message_date_server", latest_message_date);
    }

    public static String get_AchansMessage_server(Context context) {
        return getStringdatePreference(context, "achans_message_date_server");
    }


    public static void set_Directory_server(Context context, String latest_directory_date) {
        setStringPreference(context, "directory_date_server", latest_directory_date);
    }

    public static String get_Directory_server(Context context) {
        return getStringdatePreference(context, "directory_date_server");
    }

    public static void setParish_date(Context context, String latest_parish_date) {
        setStringPreference(context, "parish_date", latest_parish_date);
    }

    public static String getParish_date(Context context) {
        return getStringdatePreference(context, "parish_date");
    }

    public static void setParish_server(Context context, String parish_date_server) {
        setStringPreference(context, "parish_server", parish_date_server);
    }

    public static String getParish_server(Context context) {
        return getStringdatePreference(context, "parish_server");
    }

    public static void set_Committee_date(Context context, String latest_committee_date) {
        setStringPreference(context, "committee_date", latest_committee_date);
    }

    public static String get_Committee_date(Context context) {
        return getStringdatePreference(context, "committee_date");
    }

    /**
     * Stores under "committee_server" with the plain string setter. It has no matching getter in
     * this class.
     */
    public static void set_Committee_server(Context context, String committee_date_server) {
        setStringPreference(context, "committee_server", committee_date_server);
    }

    public static void set_prayerunit_date(Context context, String latest_prayerunit_date) {
        setStringPreference(context, "prayerunit_date", latest_prayerunit_date);
    }

    public static String get_prayerunit_date(Context context) {
        return getStringdatePreference(context, "prayerunit_date");
    }

    public static void set_prayerunit_server(Context context, String prayerunit_date_server) {
        setStringPreference(context, "prayerunit_server", prayerunit_date_server);
    }

    public static String get_prayerunit_server(Context context) {
        return getStringdatePreference(context, "prayerunit_server");
    }

    public static void set_prayer_meeting_date(Context context, String latest_prayer_meeting_date) {
        setStringPreference(context, "prayer_meeting_date", latest_prayer_meeting_date);
    }

    public static String get_prayer_meeting_date(Context context) {
        return getStringdatePreference(context, "prayer_meeting_date");
    }

    public static void set_prayer_meeting_server(Context context, String prayer_meeting_server) {
        setStringPreference(context, "prayer_meeting_server", prayer_meeting_server);
    }

    public static String get_prayer_meeting_server(Context context) {
        return getStringdatePreference(context, "prayer_meeting_server");
    }

    public static void set_church_history_date(Context context, String latest_history_date) {
        setStringPreference(context, "church_history_date", latest_history_date);
    }

    public static String get_church_history_date(Context context) {
        return getStringdatePreference(context, "church_history_date");
    }

    public static void set_news_event_date(Context context, String latest_news_event_date) {
        setStringPreference(context, "news_event_date", latest_news_event_date);
    }

    public static String get_news_event_date(Context context) {
        return getStringdatePreference(context, "news_event_date");
    }
    public static void set_news_event_server(Context context, String news_event_date_server) {
        setStringPreference(context, "news_event_server", news_event_date_server);
    }

    public static String get_news_event_server(Context context) {
        return getStringdatePreference(context, "news_event_server");
    }

    public static void set_imdoothan_date(Context context, String latest_imdoothan_date) {
        setStringPreference(context, "imdoothan_date", latest_imdoothan_date);
    }

    public static String get_imdoothan_date(Context context) {
        return getStringdatePreference(context, "imdoothan_date");
    }

    public static void set_imdoothan_server(Context context, String latest_imdoothan_date) {
        setStringPreference(context, "imdoothan_server", latest_imdoothan_date);
    }

    public static String get_imdoothan_server(Context context) {
        return getStringdatePreference(context, "imdoothan_server");
    }


    public static void set_flashnews_date(Context context, String latest_flashnews_date) {
        setStringPreference(context, "flashnews_date", latest_flashnews_date);
    }

    public static String get_flashnews_date(Context context) {
        return getStringdatePreference(context, "flashnews_date");
    }

    public static void set_flashnews_server(Context context, String latest_flashnews_date) {
        setStringPreference(context, "flashnews_server", latest_flashnews_date);
    }

    public static String get_flashnews_server(Context context) {
        return getStringdatePreference(context, "flashnews_server");
    }


    /**
     * The stored key is spelled "achensmsg_server". It is separate from
     * "achans_message_date_server", which set_AchansMessage_server writes.
     */
    public static void set_achenmsg_server(Context context, String achenmsg_date_server) {
        setStringPreference(context, "achensmsg_server", achenmsg_date_server);
    }

    public static String get_achenmsg_server(Context context) {
        return getStringdatePreference(context, "achensmsg_server");
    }



    public static void set_obituary_date(Context context, String latest_obituary_date) {
        setStringPreference(context, "obituary_date", latest_obituary_date);
    }

    public static String get_obituary_date(Context context) {
        return getStringdatePreference(context, "obituary_date");
    }

    public static void set_obituary_server(Context context, String latest_obituary_date) {
        setStringPreference(context, "obituary_server", latest_obituary_date);
    }

    public static String get_obituary_server(Context context) {
        return getStringdatePreference(context, "obituary_server");
    }

    public static void set_worship_date(Context context, String latest_worship_date) {
        setStringPreference(context, "worship_date", latest_worship_date);
    }

    public static String get_worship_date(Context context) {
        return getStringdatePreference(context, "worship_date");
    }

    public static void set_worship_server(Context context, String latest_worship_date) {
        setStringPreference(context, "worship_server", latest_worship_date);
    }

    public static String get_worship_server(Context context) {
        return getStringdatePreference(context, "worship_server");
    }

    /**
     * Returns false until setLogin(ctx, true) has been called, and false again after
     * removePreference.
     */
    public static boolean isLogin(Context context) {
        return getBooleanPreference(context, "is_login", false);
    }

    public static void setRegister(Context context, boolean isRegister) {
        setBooleanPreference(context, "is_register", isRegister);
    }

    /**
     * Defaults to true, so a fresh install or a cleared file reports a first login until
     * setLoginFirst(ctx, false) is stored.
     */
    public static boolean isLoginFirst(Context context) {
        return getBooleanPreference(context, "is_login_first", true);
    }

    public static void setLoginFirst(Context context, boolean isLoginFirst) {
        setBooleanPreference(context, "is_login_first", isLoginFirst);
    }

    public static void setflagDate(Context context, boolean setdate) {
        setBooleanPreference(context, "set_modified_date", setdate);
    }

    /**
     * Returns false until setflagDate(ctx, true) is stored. clearModifiedDate stores exactly that.
     */
    public static boolean getFlagDate(Context context) {
        return getBooleanPreference(context, "set_modified_date", false);
    }

    public static boolean isRegister(Context context) {
        return getBooleanPreference(context, "is_register", false);
    }

    /**
     * Stored as a string. getStringLatitudePreference reads it back with its own fixed fallback
     * instead of "".
     */
    public static void set_latitude(Context context, String latitude) {
        setStringPreference(context, "latitude", latitude);
    }

    public static void set_longitude(Context context, String longitude) {
        setStringPreference(context, "longitude", longitude);
    }

    // Resets every local modified date to the initial default value
    public static void clearModifiedDate(Context context) {

        // Each of these twelve calls commits on its own, so the dates are reset one key at a time
        // rather than as a single atomic edit. The value written equals the default returned by
        // getStringdatePreference, so after this call a reset key reads the same as a key that was
        // never set.
        set_Committee_date(context, "31516200");
        set_church_history_date(context, "31516200");
        setParish_date(context, "31516200");
        set_lectionary_date(context, "31516200");
        setDirectory(context, "31516200");
        set_AchansMessage_date(context, "31516200");
        set_prayer_meeting_date(context, "31516200");
        set_news_event_date(context, "31516200");
        set_imdoothan_date(context, "31516200");
        set_flashnews_date(context, "31516200");
        set_obituary_date(context, "31516200");
        set_worship_date(context, "31516200");
        // Raises the "set_modified_date" flag last, after all twelve dates have been written.
        setflagDate(context, true);
    }

    /**
     * Never returns null for a missing key: it falls back to "" both when the key is absent and
     * when the preferences object is null.
     */
    public static String getStringPreference(Context context, String preferenceName) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences != null ? preferences.getString(preferenceName, "") : "";
    }

    /**
     * Returns the stored "latitude" string, or the literal fallback string when nothing is stored.
     * No parsing happens here, so callers get the text exactly as it was set.
     */
    public static String getStringLatitudePreference(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences != null ? preferences.getString("latitude", "25.3548994") : "25.3548994";
    }

    /**
     * Works the same way as the latitude reader, with its own fixed fallback for the "longitude"
     * key.
     */
    public static String getStringLongitudePreference(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences != null ? preferences.getString("longitude", "51.1488643") : "51.1488643";
    }

    /**
     * All the local and server date getters route through here, so changing this default changes
     * every date key's initial value at once.
     */
    public static String getStringdatePreference(Context context, String preferenceName) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The two fallbacks differ. A missing key yields "31516200", while a null preferences
        // object yields "".
        return preferences != null ? preferences.getString(preferenceName, "31516200") : "";
    }

    /**
     * Only the string setter checks the key. An empty or null name makes it return false without
     * writing anything.
     */
    public static boolean setStringPreference(Context context, String preferenceName,
                                              String value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (preferences != null && !TextUtils.isEmpty(preferenceName)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(preferenceName, value);
            // commit() writes synchronously and returns whether the write reached storage. The
            // boolean is passed back to callers, though the named setters above ignore it.
            return editor.commit();
        }
        return false;
    }

    /**
     * Returns defaultValue both for a missing key and for a null preferences object.
     */
    public static float getFloatPreference(Context context, String preferenceName,
                                           float defaultValue) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences != null ? preferences.getFloat(preferenceName, defaultValue)
                : defaultValue;
    }

    /**
     * Unlike setStringPreference, this does not check the key for emptiness before writing.
     */
    public static boolean setFloatPreference(Context context, String preferenceName, float value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putFloat(preferenceName, value);
            return editor.commit();
        }
        return false;
    }

    /**
     * Mirrors getFloatPreference for long values. No named accessor in this class calls it.
     */
    public static long getLongPreference(Context context, String preferenceName,
                                         long defaultValue) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences != null ? preferences.getLong(preferenceName, defaultValue) : defaultValue;
    }

    public static boolean setLongPreference(Context context, String preferenceName, long value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(preferenceName, value);
            return editor.commit();
        }
        return false;
    }

    /**
     * Backs the version, role and badge getters. Each of them passes 0 as the default.
     */
    public static int getIntegerPreference(Context context, String preferenceName, int defaultValue) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences != null ? preferences.getInt(preferenceName, defaultValue) : defaultValue;
    }

    public static boolean setIntegerPreference(Context context, String preferenceName, int value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(preferenceName, value);
            return editor.commit();
        }
        return false;
    }

    /**
     * Backs the login, register, first-login and flag getters. Each caller chooses its own
     * default, and isLoginFirst is the only one that passes true.
     */
    public static boolean getBooleanPreference(Context context, String preferenceName,
                                               boolean defaultValue) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences != null ? preferences.getBoolean(preferenceName, defaultValue)
                : defaultValue;
    }

    public static boolean setBooleanPreference(Context context, String preferenceName, boolean value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(preferenceName, value);
            return editor.commit();
        }
        return false;
    }

    /**
     * Clears every key in the default preferences file, including the login state, profile data,
     * badges and all the date pairs. Afterwards each getter returns its default.
     */
    public static boolean removePreference(Context context) {
        // Unlike the helpers above, this does not check the preferences object for null before
        // calling edit().
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();

        // Returns true without looking at the result of commit() on the line above.
        return true;
    }
}
