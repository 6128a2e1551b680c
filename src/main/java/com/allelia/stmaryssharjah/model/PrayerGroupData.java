/*
 * Pairs a prayer group id with its name. Both are strings fixed at construction and read through
 * getters.
 */
package com.allelia.stmaryssharjah.model;

public class PrayerGroupData {
    private String prayer_group_id;
    private String prayer_group;

    public PrayerGroupData(String prayer_group_id, String prayer_group) {
        this.prayer_group_id = prayer_group_id;
        this.prayer_group = prayer_group;
    }

    public String getPrayer_group_id() {
        return prayer_group_id;
    }

    public String getPrayer_group() {
        return prayer_group;
    }
}
