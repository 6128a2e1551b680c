/*
 * Gson reply for the prayer unit list, whose items are Commitee objects, and Parcelable so the
 * whole reply can be handed between components. writeToParcel and the Parcel constructor must keep
 * one order: response, status, the list, then modified_date.
 */
package com.allelia.stmaryssharjah.model.prayer_unit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.allelia.stmaryssharjah.model.committee.Commitee;

import java.util.List;

public class PrayerUnitResponse implements Parcelable {
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("modified_date")
    @Expose
    private String modified_date;
    /**
     * Elements are Commitee, so reading this list back from a parcel relies on Commitee.CREATOR.
     */
    @SerializedName("prayer_unit")
    @Expose
    private List<Commitee> prayer_unit;

    public String getResponse() {
        return response;
    }

    public int getStatus() {
        return status;
    }

    public List<Commitee> getPrayer_unit() {
        return prayer_unit;
    }

    public String getModified_date() {
        return modified_date;
    }

    public static final Parcelable.Creator<PrayerUnitResponse> CREATOR = new Parcelable.Creator<PrayerUnitResponse>() {
        @Override
        public PrayerUnitResponse createFromParcel(Parcel source) {
            return new PrayerUnitResponse(source);
        }

        @Override
        public PrayerUnitResponse[] newArray(int size) {
            return new PrayerUnitResponse[size];
        }
    };

    public PrayerUnitResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.response);
        dest.writeInt(this.status);
        // writeTypedList stores the size and then each element through its own writeToParcel; a
        // null list is written as size -1.
        dest.writeTypedList(this.prayer_unit);
        dest.writeString(this.modified_date);
    }

    protected PrayerUnitResponse(Parcel in) {
        this.response = in.readString();
        this.status = in.readInt();
        // createTypedArrayList reads that size back and returns null for -1, so a null list
        // survives the round trip as null rather than empty.
        this.prayer_unit = in.createTypedArrayList(Commitee.CREATOR);
        this.modified_date = in.readString();
    }
}
