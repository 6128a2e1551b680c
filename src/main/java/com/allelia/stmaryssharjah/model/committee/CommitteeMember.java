/*
 * Holds one committee member's details as Strings that Gson fills from the matching JSON keys.
 * Members are reached through Position.getMember, and the class can also be parcelled on its own
 * as seven strings in a fixed order.
 */
package com.allelia.stmaryssharjah.model.committee;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommitteeMember implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phone1")
    @Expose
    private String phone1;
    @SerializedName("email1")
    @Expose
    private String email1;
    /**
     * Stored exactly as the server sends it; nothing in this class loads or checks the value.
     */
    @SerializedName("photo")
    @Expose
    private String photo;
    /**
     * headid and internalID are passed through unchanged; no code here relates them to id or to
     * any other record.
     */
    @SerializedName("headid")
    @Expose
    private String headid;
    @SerializedName("internalID")
    @Expose
    private String internalID;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getEmail1() {
        return email1;
    }

    public String getPhoto() {
        return photo;
    }

    public String getHeadid() {
        return headid;
    }

    public String getInternalID() {
        return internalID;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone1);
        dest.writeString(this.email1);
        dest.writeString(this.photo);
        dest.writeString(this.headid);
        dest.writeString(this.internalID);
    }

    public CommitteeMember() {
    }

    /**
     * Reads the seven strings in the order writeToParcel wrote them. Because all of them are
     * Strings, a mismatch would shift values into the wrong fields rather than fail.
     */
    protected CommitteeMember(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.phone1 = in.readString();
        this.email1 = in.readString();
        this.photo = in.readString();
        this.headid = in.readString();
        this.internalID = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CommitteeMember> CREATOR = new Parcelable.Creator<CommitteeMember>() {
        @Override
        public CommitteeMember createFromParcel(Parcel source) {
            return new CommitteeMember(source);
        }

        @Override
        public CommitteeMember[] newArray(int size) {
            return new CommitteeMember[size];
        }
    };
}
