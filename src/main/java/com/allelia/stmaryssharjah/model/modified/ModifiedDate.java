/*
 * Carries twelve string values, each bound by Gson annotations to a fixed JSON key such as
 * "members", "news" or "prayerunittime", and makes them available through getters. It also
 * implements Parcelable so an instance can cross Android component boundaries. writeToParcel and
 * the Parcel constructor must walk the fields in exactly the same order, because a Parcel stores
 * values positionally and has no keys to match them by.
 */
package com.allelia.stmaryssharjah.model.modified;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModifiedDate implements Parcelable {

    @SerializedName("members")
    @Expose
    private String members;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("meeting")
    @Expose
    private String meeting;
    @SerializedName("news")
    @Expose
    private String news;
    @SerializedName("parish")
    @Expose
    private String parish;
    @SerializedName("history")
    @Expose
    private String history;
    /**
     * The JSON key is spelled "commitee", and the annotation must match the incoming key character
     * for character or the field stays null.
     */
    @SerializedName("commitee")
    @Expose
    private String commitee;
    @SerializedName("immanueldoothan")
    @Expose
    private String immanueldoothan;
    @SerializedName("flashnews")
    @Expose
    private String flashnews;
    @SerializedName("obituary")
    @Expose
    private String obituary;
    @SerializedName("worshiptime")
    @Expose
    private String worshiptime;

    public String getPrayerunittime() {
        return prayerunittime;
    }

    /**
     * This field is declared after its getter but is still written and read last in the parcel, so
     * its position in the file has no effect on the parcel layout.
     */
    @SerializedName("prayerunittime")
    @Expose
    private String prayerunittime;

    public String getObituary() {
        return obituary;
    }

    public String getWorshiptime() {
        return worshiptime;
    }

    public String getFlashnews() {
        return flashnews;
    }

    public String getImmanueldoothan() {
        return immanueldoothan;
    }

    public String getMembers() {
        return members;

    }

    public String getMessage() {
        return message;
    }

    public String getMeeting() {
        return meeting;

    }

    public String getNews() {
        return news;
    }

    public String getParish() {
        return parish;

    }

    public String getHistory() {
        return history;
    }

    public String getCommitee() {
        return commitee;
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only case where Parcelable content
     * flags matter.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format: adding, removing or reordering a line without the same
     * change in the Parcel constructor shifts every later value into the wrong field. Null strings
     * are allowed, since writeString records null and readString returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.members);
        dest.writeString(this.message);
        dest.writeString(this.meeting);
        dest.writeString(this.news);
        dest.writeString(this.parish);
        dest.writeString(this.history);
        dest.writeString(this.commitee);
        dest.writeString(this.immanueldoothan);
        dest.writeString(this.flashnews);
        dest.writeString(this.obituary);
        dest.writeString(this.worshiptime);
        dest.writeString(this.prayerunittime);
    }

    /**
     * This no-argument constructor lets an instance be built without a Parcel, leaving every field
     * null until something fills them.
     */
    public ModifiedDate() {

    }

    /**
     * Reads the twelve strings back in the order writeToParcel wrote them, members first and
     * prayerunittime last.
     */
    protected ModifiedDate(Parcel in) {
        this.members = in.readString();
        this.message = in.readString();
        this.meeting = in.readString();
        this.news = in.readString();
        this.parish = in.readString();
        this.history = in.readString();
        this.commitee = in.readString();
        this.immanueldoothan = in.readString();
        this.flashnews = in.readString();
        this.obituary = in.readString();
        this.worshiptime = in.readString();
        this.prayerunittime = in.readString();
    }

    /**
     * Android uses this static field, which must be named CREATOR, to rebuild instances and typed
     * arrays from a Parcel.
     */
    public static final Creator<ModifiedDate> CREATOR = new Creator<ModifiedDate>() {
        @Override
        public ModifiedDate createFromParcel(Parcel source) {
            return new ModifiedDate(source);
        }

        @Override
        public ModifiedDate[] newArray(int size) {
            return new ModifiedDate[size];
        }
    };
}
