/*
 * Wraps a JSON reply that holds a response string, an int status, a list of NewsEvent
 * announcements, a list of EventData events and a modified_date string. Parcelling writes the two
 * lists with writeTypedList, which delegates to each element's own writeToParcel. Reading rebuilds
 * them through the NewsEvent and EventData creators, so nested element layouts must stay in step
 * with their own classes.
 */
package com.allelia.stmaryssharjah.model.news_event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsEventResponse implements Parcelable {

    @SerializedName("response")
    @Expose
    private String response;

    @SerializedName("status")
    @Expose
    private int status;

    /**
     * Bound to the JSON key "announcement_event", a different name from the field's getter prefix.
     * The list stays null if the key is absent.
     */
    @SerializedName("announcement_event")
    @Expose
    private List<NewsEvent> announcement_event;

    @SerializedName("events")
    @Expose
    private List<EventData> events;

    @SerializedName("modified_date")
    @Expose
    private String modified_date;

    public String getResponse() {
        return response;
    }

    public int getStatus() {
        return status;
    }

    public List<NewsEvent> getAnnouncement_event() {
        return announcement_event;
    }

    public List<EventData> getEvents() {
        return events;
    }

    public String getModified_date() {
        return modified_date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList records a -1 length for a null list, and createTypedArrayList turns that back
     * into null, so a missing list survives a round trip as null rather than as an empty list. The
     * int status sits between the two strings, and the reader must consume it with readInt at the
     * same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.response);
        dest.writeInt(this.status);
        dest.writeTypedList(this.announcement_event);
        dest.writeTypedList(this.events);
        dest.writeString(this.modified_date);
    }

    public NewsEventResponse() {
    }

    /**
     * Each list is read with the creator of its element type. Using the wrong creator would
     * misread the following fields, because the element layouts differ, with four strings for
     * EventData and six for NewsEvent.
     */
    protected NewsEventResponse(Parcel in) {
        this.response = in.readString();
        this.status = in.readInt();
        this.announcement_event = in.createTypedArrayList(NewsEvent.CREATOR);
        this.events = in.createTypedArrayList(EventData.CREATOR);
        this.modified_date = in.readString();
    }

    public static final Creator<NewsEventResponse> CREATOR = new Creator<NewsEventResponse>() {
        @Override
        public NewsEventResponse createFromParcel(Parcel source) {
            return new NewsEventResponse(source);
        }

        @Override
        public NewsEventResponse[] newArray(int size) {
            return new NewsEventResponse[size];
        }
    };
}
