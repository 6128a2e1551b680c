/*
 * Maps one announcement with id, title, date, last_modified, del_status and content strings from
 * JSON through Gson annotations. It implements Parcelable by writing those six strings in a fixed
 * order that the protected constructor reads back in the same order.
 */
package com.allelia.stmaryssharjah.model.news_event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsEvent implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("last_modified")
    @Expose
    private String last_modified;

    @SerializedName("del_status")
    @Expose
    private String del_status;

    /**
     * Declared last and also parcelled last, although its getter is listed first. Getter order has
     * no effect on the parcel layout.
     */
    @SerializedName("content")
    @Expose
    private String content;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getDel_status() {
        return del_status;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public NewsEvent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence runs id, title, date, last_modified, del_status, content. Swapping any two
     * lines here without doing the same in the Parcel constructor would silently put values into
     * the wrong fields, since every field is a String.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.date);
        dest.writeString(this.last_modified);
        dest.writeString(this.del_status);
        dest.writeString(this.content);
    }

    protected NewsEvent(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.date = in.readString();
        this.last_modified = in.readString();
        this.del_status = in.readString();
        this.content = in.readString();
    }

    /**
     * NewsEventResponse hands this creator to createTypedArrayList to rebuild its
     * announcement_event list element by element.
     */
    public static final Creator<NewsEvent> CREATOR = new Creator<NewsEvent>() {
        @Override
        public NewsEvent createFromParcel(Parcel source) {
            return new NewsEvent(source);
        }

        @Override
        public NewsEvent[] newArray(int size) {
            return new NewsEvent[size];
        }
    };
}
