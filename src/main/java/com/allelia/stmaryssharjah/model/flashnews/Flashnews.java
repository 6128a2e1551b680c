/*
 * Models one flash-news item as five string fields filled by Gson. Each item is passed through
 * Parcels either on its own via CREATOR or as an element of FlashNewsResponse's typed list.
 */
package com.allelia.stmaryssharjah.model.flashnews;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Flashnews implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("news")
    @Expose
    private String news;
    @SerializedName("display_status")
    @Expose
    private String display_status;
    @SerializedName("last_modified")
    @Expose
    private String last_modified;
    @SerializedName("del_status")
    @Expose
    private String del_status;

    public String getId() {
        return id;
    }

    public String getNews() {
        return news;
    }

    public String getDisplay_status() {
        return display_status;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getDel_status() {
        return del_status;
    }

    /**
     * Writes id, news, display status, last modified and delete status in that order. The Parcel
     * constructor reads them back by position, so both methods have to change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(news);
        dest.writeString(display_status);
        dest.writeString(last_modified);
        dest.writeString(del_status);
    }

    /**
     * Lets Gson and other callers outside the Parcel path create an empty instance.
     */
    public Flashnews() {
    }

    protected Flashnews(Parcel in) {
        id = in.readString();
        news = in.readString();
        display_status = in.readString();
        last_modified = in.readString();
        del_status = in.readString();
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * FlashNewsResponse passes this CREATOR to createTypedArrayList, so each list element is
     * rebuilt through the protected Parcel constructor.
     */
    public static final Creator<Flashnews> CREATOR = new Creator<Flashnews>() {
        @Override
        public Flashnews createFromParcel(Parcel in) {
            return new Flashnews(in);
        }

        @Override
        public Flashnews[] newArray(int size) {
            return new Flashnews[size];
        }
    };
}
