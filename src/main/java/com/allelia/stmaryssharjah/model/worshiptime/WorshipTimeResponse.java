/*
 * Gson reply for worship times, made Parcelable so it can be passed between components. The list
 * field is named worshiptime and its getter is getWorkshiptime. The list is parcelled with
 * writeList and readList, so each element is written with its type and read back through the
 * element class's loader.
 */
package com.allelia.stmaryssharjah.model.worshiptime;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WorshipTimeResponse implements Parcelable {
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("worshiptime")
    @Expose
    private List<Workshiptime> worshiptime;
    @SerializedName("modified_date")
    @Expose
    private String modified_date;

    public String getResponse() {
        return response;
    }

    public int getStatus() {
        return status;
    }

    public List<Workshiptime> getWorkshiptime() {
        return worshiptime;
    }

    public String getModified_date() {
        return modified_date;
    }

    public static final Parcelable.Creator<WorshipTimeResponse> CREATOR = new Parcelable.Creator<WorshipTimeResponse>() {
        @Override
        public WorshipTimeResponse createFromParcel(Parcel source) {
            return new WorshipTimeResponse(source);
        }

        @Override
        public WorshipTimeResponse[] newArray(int size) {
            return new WorshipTimeResponse[size];
        }
    };

    public WorshipTimeResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.response);
        dest.writeInt(this.status);
        // writeList stores each element with writeValue, which records its type so that readList
        // can recreate it; the element type must be one Parcel can write, such as a Parcelable.
        dest.writeList(this.worshiptime);
        dest.writeString(this.modified_date);
    }

    protected WorshipTimeResponse(Parcel in) {
        this.response = in.readString();
        this.status = in.readInt();
        // readList appends into an existing list, so a fresh ArrayList is needed first; a list
        // written out as null comes back empty, not null.
        this.worshiptime = new ArrayList<Workshiptime>();
        in.readList(this.worshiptime, Workshiptime.class.getClassLoader());
        this.modified_date = in.readString();
    }
}
