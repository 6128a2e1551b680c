/*
 * Models the church history record inside a HistoryData reply: an id, the history text and a
 * last-modified value, all Strings filled by Gson from the JSON keys. It parcels as three strings
 * in a fixed order, and the Parcel constructor reads them back in that order when HistoryData
 * rebuilds its nested history.
 */
package com.allelia.stmaryssharjah.model.church_history;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class History implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("history_text")
    @Expose
    private String history_text;
    @SerializedName("last_modified")
    @Expose
    private String last_modified;

    public History() {
    }

    public String getId() {
        return id;
    }

    public String getHistory_text() {
        return history_text;
    }

    public String getLast_modified() {
        return last_modified;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.history_text);
        dest.writeString(this.last_modified);
    }

    /**
     * Called by CREATOR, and so reached through HistoryData's readParcelable call, which finds
     * this class through History's class loader.
     */
    protected History(Parcel in) {
        this.id = in.readString();
        this.history_text = in.readString();
        this.last_modified = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<History> CREATOR = new Parcelable.Creator<History>() {
        @Override
        public History createFromParcel(Parcel source) {
            return new History(source);
        }

        @Override
        public History[] newArray(int size) {
            return new History[size];
        }
    };
}
