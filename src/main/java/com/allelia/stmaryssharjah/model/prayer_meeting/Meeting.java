/*
 * Holds one prayer meeting record read from JSON by Gson, with each field bound to its JSON key,
 * and lets it travel between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the same seven strings in the same order, so the two must change together.
 */
package com.allelia.stmaryssharjah.model.prayer_meeting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Meeting implements Parcelable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("del_status")
    @Expose
    private String del_status;

    public String getId() {
        return id;
    }

    public String getMeeting_date() {
        return meeting_date;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getDel_status() {
        return del_status;
    }

    public String getVenue() {
        return venue;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    @SerializedName("meeting_date")
    @Expose
    private String meeting_date;
    @SerializedName("last_modified")
    @Expose
    private String last_modified;
    @SerializedName("venue")
    @Expose
    private String venue;
    @SerializedName("groupid")
    @Expose
    private String groupid;
    @SerializedName("groupname")
    @Expose
    private String groupname;

    /**
     * Rebuilds a Meeting through the Parcel constructor; newArray only sizes an empty array for
     * the framework.
     */
    public static final Parcelable.Creator<Meeting> CREATOR = new Parcelable.Creator<Meeting>() {
        @Override
        public Meeting createFromParcel(Parcel source) {
            return new Meeting(source);
        }

        @Override
        public Meeting[] newArray(int size) {
            return new Meeting[size];
        }
    };

    /**
     * Left empty so Gson and other callers can build an instance whose fields all start null.
     */
    public Meeting() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: id, meeting_date, last_modified, del_status, venue,
        // groupid, groupname. A null string is written and read back as null.
        dest.writeString(this.id);
        dest.writeString(this.meeting_date);
        dest.writeString(this.last_modified);
        dest.writeString(this.del_status);
        dest.writeString(this.venue);
        dest.writeString(this.groupid);
        dest.writeString(this.groupname);
    }

    /**
     * Sets five fields only, so last_modified and del_status stay null, and a parcel round trip
     * keeps them null.
     */
    public Meeting(String id, String meeting_date, String venue, String groupid, String groupname) {
        this.id = id;
        this.meeting_date = meeting_date;
        this.venue = venue;
        this.groupid = groupid;
        this.groupname = groupname;
    }

    protected Meeting(Parcel in) {
        this.id = in.readString();
        this.meeting_date = in.readString();
        this.last_modified = in.readString();
        this.del_status = in.readString();
        this.venue = in.readString();
        this.groupid = in.readString();
        this.groupname = in.readString();
    }
}
