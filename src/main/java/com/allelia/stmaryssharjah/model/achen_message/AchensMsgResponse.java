/*
 * Holds one parsed server reply (status code, response text, modified date and a nested Messages
 * object) that Gson fills from the SerializedName keys and that Android can pass between
 * components as a Parcelable. The Parcel constructor must read the four values in exactly the
 * order writeToParcel writes them, and CREATOR is what Android calls to rebuild the object.
 */
package com.allelia.stmaryssharjah.model.achen_message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AchensMsgResponse implements Parcelable {

    /**
     * An int, so a reply with no status key leaves it at 0, because Gson leaves unset primitives
     * at their Java default.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("modified_date")
    @Expose
    private String modified_date;
    @SerializedName("messages")
    @Expose
    private Messages messages;

    public int getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public String getModified_date() {
        return modified_date;
    }

    public Messages getMessages() {
        return messages;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.response);
        dest.writeString(this.modified_date);
        // The flags are passed on to the nested Messages so it is written in the same context; a
        // null messages is written as a null marker and read back as null.
        dest.writeParcelable(this.messages, flags);
    }

    public AchensMsgResponse() {
    }

    protected AchensMsgResponse(Parcel in) {
        this.status = in.readInt();
        this.response = in.readString();
        this.modified_date = in.readString();
        this.messages = in.readParcelable(Messages.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AchensMsgResponse> CREATOR = new Parcelable.Creator<AchensMsgResponse>() {
        @Override
        public AchensMsgResponse createFromParcel(Parcel source) {
            return new AchensMsgResponse(source);
        }

        @Override
        public AchensMsgResponse[] newArray(int size) {
            return new AchensMsgResponse[size];
        }
    };
}
