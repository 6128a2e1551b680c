/*
 * Wraps a contact-us reply made of a status code, a list of ContactUsData and a response string,
 * read from the JSON keys status, contact_data and response. Like its entries, it can be written
 * to and rebuilt from a Parcel.
 */
package com.allelia.stmaryssharjah.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactUsResponse implements Parcelable {

    public static final Creator<ContactUsResponse> CREATOR = new Creator<ContactUsResponse>() {
        @Override
        public ContactUsResponse createFromParcel(Parcel source) {
            return new ContactUsResponse(source);
        }

        @Override
        public ContactUsResponse[] newArray(int size) {
            return new ContactUsResponse[size];
        }
    };
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("contact_data")
    @Expose
    private List<ContactUsData> contact_data;
    @SerializedName("response")
    @Expose
    private String response;

    public ContactUsResponse() {
    }

    protected ContactUsResponse(Parcel in) {
        this.status = in.readInt();
        // createTypedArrayList rebuilds each entry through ContactUsData.CREATOR. It must come
        // after the int and before the string, matching writeToParcel.
        this.contact_data = in.createTypedArrayList(ContactUsData.CREATOR);
        this.response = in.readString();
    }

    public int getStatus() {
        return status;
    }

    public List<ContactUsData> getContact_data() {
        return contact_data;
    }

    public String getResponse() {
        return response;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        // writeTypedList writes a marker for a null list, which createTypedArrayList turns back
        // into null rather than an empty list.
        dest.writeTypedList(this.contact_data);
        dest.writeString(this.response);
    }
}
