/*
 * Top-level committee reply: a response text, a status code, the list of Commitee categories under
 * the JSON key "commitee", and a modified date. It parcels the response first and status second,
 * unlike the other reply wrappers, and the Parcel constructor mirrors that exact order.
 */
package com.allelia.stmaryssharjah.model.committee;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommitteeData implements Parcelable {

    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("commitee")
    @Expose
    private List<Commitee> commitee;
    @SerializedName("modified_date")
    @Expose
    private String modified_date;

    public String getResponse() {
        return response;
    }

    public int getStatus() {
        return status;
    }

    public List<Commitee> getCommitee() {
        return commitee;
    }

    public String getModified_date() {
        return modified_date;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.response);
        dest.writeInt(this.status);
        // writeTypedList stores a count and then writes each Commitee through its own
        // writeToParcel. A null list is written as -1, and createTypedArrayList below returns null
        // for it, so null and empty lists stay distinct after a round trip.
        dest.writeTypedList(this.commitee);
        dest.writeString(this.modified_date);
    }

    public CommitteeData() {
    }

    protected CommitteeData(Parcel in) {
        this.response = in.readString();
        this.status = in.readInt();
        this.commitee = in.createTypedArrayList(Commitee.CREATOR);
        this.modified_date = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CommitteeData> CREATOR = new Parcelable.Creator<CommitteeData>() {
        @Override
        public CommitteeData createFromParcel(Parcel source) {
            return new CommitteeData(source);
        }

        @Override
        public CommitteeData[] newArray(int size) {
            return new CommitteeData[size];
        }
    };
}
