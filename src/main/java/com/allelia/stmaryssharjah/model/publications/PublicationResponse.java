/*
 * Gson reply carrying the publication list plus response, status and modified_date, and Parcelable
 * so it can be passed between components whole. Its list is declared as ArrayList, which is what
 * createTypedArrayList returns, so the parcel constructor can assign it directly.
 */
package com.allelia.stmaryssharjah.model.publications;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PublicationResponse implements Parcelable {
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("modified_date")
    @Expose
    private String modified_date;
    @SerializedName("publications")
    @Expose
    private ArrayList<PublicationData> publications;

    public String getResponse() {
        return response;
    }

    public int getStatus() {
        return status;
    }

    public ArrayList<PublicationData> getPublications() {
        return publications;
    }

    public String getModified_date() {
        return modified_date;
    }

    public static final Parcelable.Creator<PublicationResponse> CREATOR = new Parcelable.Creator<PublicationResponse>() {
        @Override
        public PublicationResponse createFromParcel(Parcel source) {
            return new PublicationResponse(source);
        }

        @Override
        public PublicationResponse[] newArray(int size) {
            return new PublicationResponse[size];
        }
    };

    public PublicationResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.response);
        dest.writeInt(this.status);
        // After the list size, each PublicationData writes itself through its own writeToParcel; a
        // null list becomes size -1.
        dest.writeTypedList(this.publications);
        dest.writeString(this.modified_date);
    }

    protected PublicationResponse(Parcel in) {
        this.response = in.readString();
        this.status = in.readInt();
        // Reads elements with PublicationData.CREATOR. It must sit between the status int and
        // modified_date to match the write order, or every later value is misread.
        this.publications = in.createTypedArrayList(PublicationData.CREATOR);
        this.modified_date = in.readString();
    }
}
