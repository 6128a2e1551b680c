/*
 * Wraps a flash-news reply decoded by Gson: a status code, response text, modified date and a list
 * of Flashnews items, all made Parcelable. The list is written with writeTypedList and rebuilt
 * with createTypedArrayList through Flashnews.CREATOR, so only the items' own fields go into the
 * parcel and no class names are stored.
 */
package com.allelia.stmaryssharjah.model.flashnews;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlashNewsResponse implements Parcelable {

    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("flashnews")
    @Expose
    private List<Flashnews> flashnews;
    @SerializedName("modified_date")
    @Expose
    private String modified_date;

    public String getResponse() {
        return response;
    }

    public int getStatus() {
        return status;
    }

    public List<Flashnews> getFlashnews() {
        return flashnews;
    }

    public String getModified_date() {
        return modified_date;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(response);
        dest.writeInt(status);
        // writeTypedList writes a null list as a length of -1, and createTypedArrayList turns that
        // back into null rather than an empty list.
        dest.writeTypedList(flashnews);
        dest.writeString(modified_date);
    }

    public FlashNewsResponse() {
    }

    /**
     * Reads in the same order writeToParcel writes: response, status, items, modified date.
     */
    protected FlashNewsResponse(Parcel in) {
        response = in.readString();
        status = in.readInt();
        flashnews = in.createTypedArrayList(Flashnews.CREATOR);
        modified_date = in.readString();
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<FlashNewsResponse> CREATOR = new Creator<FlashNewsResponse>() {
        @Override
        public FlashNewsResponse createFromParcel(Parcel in) {
            return new FlashNewsResponse(in);
        }

        @Override
        public FlashNewsResponse[] newArray(int size) {
            return new FlashNewsResponse[size];
        }
    };
}
