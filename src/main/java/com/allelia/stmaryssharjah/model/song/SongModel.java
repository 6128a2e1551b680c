/*
 * Gson holder for a reply with a response text, a last_updated_date mapped to lastUpdatedDate, and
 * a list of Circular items under the "circulars" key; it has no status field and is not
 * Parcelable.
 */
package com.allelia.stmaryssharjah.model.song;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SongModel {
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("last_updated_date")
    @Expose
    private String lastUpdatedDate;
    @SerializedName("circulars")
    @Expose
    private ArrayList<Circular> circulars;

    public String getResponse() {
        return response;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public ArrayList<Circular> getCirculars() {
        return circulars;
    }

}
