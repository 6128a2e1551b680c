/*
 * Maps one event entry with id, title, event_date and del_status strings from JSON through Gson
 * annotations, and implements Parcelable by writing and reading those four strings in a fixed
 * order.
 */
package com.allelia.stmaryssharjah.model.news_event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventData implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("event_date")
    @Expose
    private String event_date;

    @SerializedName("del_status")
    @Expose
    private String del_status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getEvent_date() {
        return event_date;
    }

    public String getDel_status() {
        return del_status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is id, title, event_date, del_status. The protected constructor reads the strings
     * in this same sequence, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.event_date);
        dest.writeString(this.del_status);
    }

    public EventData() {
    }

    protected EventData(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.event_date = in.readString();
        this.del_status = in.readString();
    }

    /**
     * NewsEventResponse passes this creator to createTypedArrayList when it rebuilds its events
     * list.
     */
    public static final Creator<EventData> CREATOR = new Creator<EventData>() {
        @Override
        public EventData createFromParcel(Parcel source) {
            return new EventData(source);
        }

        @Override
        public EventData[] newArray(int size) {
            return new EventData[size];
        }
    };
}
