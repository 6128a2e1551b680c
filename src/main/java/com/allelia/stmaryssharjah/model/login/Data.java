/*
 * Holds the user record returned on login, filled by Gson from the JSON keys in the SerializedName
 * annotations and read through getters only; nothing in the class sets a field after decoding.
 */
package com.allelia.stmaryssharjah.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("headid")
    @Expose
    private String headid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * prayer_group and prayer_group_name come from two separate JSON keys, and both are kept
     * exactly as received.
     */
    @SerializedName("prayer_group")
    @Expose
    private String prayer_group;
    @SerializedName("prayer_group_name")
    @Expose
    private String prayer_group_name;
    @SerializedName("profile_pic")
    @Expose
    private String profile_pic;
    @SerializedName("family_photo")
    @Expose
    private String family_photo;
    /**
     * Held as a string rather than a number, so any arithmetic on dues needs a parse first.
     */
    @SerializedName("church_dues")
    @Expose
    private String church_dues;
    /**
     * The only int field: if the JSON omits it, Gson leaves the value at 0, so an absent role
     * cannot be told apart from a role of 0.
     */
    @SerializedName("role")
    @Expose
    private int role;

    public String getId() {
        return id;
    }

    public String getHeadid() {
        return headid;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrayer_group() {
        return prayer_group;
    }

    public String getPrayer_group_name() {
        return prayer_group_name;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public String getFamily_photo() {
        return family_photo;
    }

    public String getChurch_dues() {
        return church_dues;
    }

    public int getRole() {
        return role;
    }
}
