/*
 * Holds a directory reply that Gson fills from the JSON keys status, response, modified_date and
 * members, and lets it pass between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the four fields in the same order. The member list is written
 * with writeList and read back into a fresh ArrayList using Member's class loader, so each Member
 * travels through its own Parcelable form.
 */
package com.allelia.stmaryssharjah.model.directory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DirectoryData implements Parcelable {

    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("modified_date")
    @Expose
    private String modified_date;
    @SerializedName("members")
    @Expose
    private List<Member> members;


    public int getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public String getModified_date() {
        return modified_date;
    }

    public List<Member> getMembers() {
        return members;
    }

    public static final Creator<DirectoryData> CREATOR = new Creator<DirectoryData>() {
        @Override
        public DirectoryData createFromParcel(Parcel in) {
            return new DirectoryData(in);
        }

        @Override
        public DirectoryData[] newArray(int size) {
            return new DirectoryData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(response);
        dest.writeString(modified_date);
        // writeList stores each element as a tagged value, so for Parcelable items it also records
        // the class name; every element must therefore be a Parcelable Member for the read side to
        // rebuild it.
        dest.writeList(members);
    }

    public DirectoryData() {
    }

    protected DirectoryData(Parcel in) {
        status = in.readInt();
        response = in.readString();
        modified_date = in.readString();
        // readList appends into an existing list and does not create one, so the list is allocated
        // first; the Member class loader lets the Parcel resolve the recorded class name.
        members = new ArrayList<>();
        in.readList(members, Member.class.getClassLoader());
    }
}
