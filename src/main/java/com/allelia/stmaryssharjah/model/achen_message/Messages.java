/*
 * Carries one record of text fields that Gson reads from the "messages" object of an
 * AchensMsgResponse, and flattens them to a Parcel when that response is parcelled. All six values
 * are Strings, so the Parcel holds six strings in a fixed order that both writeToParcel and the
 * Parcel constructor follow.
 */
package com.allelia.stmaryssharjah.model.achen_message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Messages implements Parcelable {

    /**
     * There are no setters, so fields are set only by Gson reflection or by the Parcel
     * constructor; any key missing from the JSON stays null.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("vicar")
    @Expose
    private String vicar;
    @SerializedName("assistant_vicar")
    @Expose
    private String assistant_vicar;
    @SerializedName("secretary")
    @Expose
    private String secretary;
    @SerializedName("last_modified")
    @Expose
    private String last_modified;
    @SerializedName("del_status")
    @Expose
    private String del_status;

    public String getSecretary() {
        return secretary;
    }

    public String getId() {
        return id;
    }

    public String getVicar() {
        return vicar;
    }

    public String getAssistant_vicar() {
        return assistant_vicar;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getDel_status() {
        return del_status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.vicar);
        dest.writeString(this.assistant_vicar);
        dest.writeString(this.secretary);
        dest.writeString(this.last_modified);
        dest.writeString(this.del_status);
    }

    public Messages() {
    }

    /**
     * Reads in the same order as writeToParcel. Because every slot is a String, swapping two lines
     * here would, for example, put the vicar text into assistant_vicar without raising any error.
     */
    protected Messages(Parcel in) {
        this.id = in.readString();
        this.vicar = in.readString();
        this.assistant_vicar = in.readString();
        this.secretary = in.readString();
        this.last_modified = in.readString();
        this.del_status = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Messages> CREATOR = new Parcelable.Creator<Messages>() {
        @Override
        public Messages createFromParcel(Parcel source) {
            return new Messages(source);
        }

        @Override
        public Messages[] newArray(int size) {
            return new Messages[size];
        }
    };
}
