/*
 * Holds one worship time as Gson fills it from the server's JSON by the serialized names, and
 * carries it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the four strings in one fixed order: id, title, day, time. CREATOR rebuilds each instance
 * through that constructor.
 */
package com.allelia.stmaryssharjah.model.worshiptime;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One worship time: the service, its day and its time.
 */
public class Workshiptime implements Parcelable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("day")
    @Expose
    private String day;
    @SerializedName("time")
    @Expose
    private String time;

    public String getTitle() {
        return title;
    }

    public String getDay() {
        return day;
    }

    public String getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * These writes must stay in the same order as the reads in the Parcel constructor; swapping
     * two of them would swap those fields on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.day);
        dest.writeString(this.time);
    }

    protected Workshiptime(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.day = in.readString();
        this.time = in.readString();
    }

    public static final Parcelable.Creator<Workshiptime> CREATOR = new Parcelable.Creator<Workshiptime>() {
        @Override
        public Workshiptime createFromParcel(Parcel source) {
            return new Workshiptime(source);
        }

        @Override
        public Workshiptime[] newArray(int size) {
            return new Workshiptime[size];
        }
    };
}
