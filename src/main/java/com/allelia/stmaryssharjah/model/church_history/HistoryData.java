/*
 * Wraps one history reply from the server: status code, response text, modified date and a nested
 * History object, all mapped by Gson. Parcelling writes the int status, then the two strings, then
 * the nested History. The Parcel constructor reads them back in that order, so the object survives
 * being passed between Android components.
 */
package com.allelia.stmaryssharjah.model.church_history;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryData implements Parcelable {

    /**
     * Stays 0 when the JSON has no status key, because Gson leaves unset primitives at their Java
     * default.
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
    @SerializedName("history")
    @Expose
    private History history;

    public int getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public String getModified_date() {
        return modified_date;
    }

    public History getHistory() {
        return history;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.response);
        dest.writeString(this.modified_date);
        dest.writeParcelable(this.history, flags);
    }

    public HistoryData() {
    }

    protected HistoryData(Parcel in) {
        this.status = in.readInt();
        this.response = in.readString();
        this.modified_date = in.readString();
        // History's class loader lets readParcelable locate History.CREATOR; if null was written
        // for history, it comes back null.
        this.history = in.readParcelable(History.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HistoryData> CREATOR = new Parcelable.Creator<HistoryData>() {
        @Override
        public HistoryData createFromParcel(Parcel source) {
            return new HistoryData(source);
        }

        @Override
        public HistoryData[] newArray(int size) {
            return new HistoryData[size];
        }
    };
}
