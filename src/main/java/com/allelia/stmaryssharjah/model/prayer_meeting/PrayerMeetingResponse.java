/*
 * Top-level reply for the prayer meeting list, filled by Gson: a response text, a numeric status,
 * a modified_date and the meetings under the "meeting" key. Unlike its siblings it is not
 * Parcelable, and getMeeting returns null when the key is absent from the JSON.
 */
package com.allelia.stmaryssharjah.model.prayer_meeting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrayerMeetingResponse {

    @SerializedName("modified_date")
    @Expose
    private String modified_date;
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("meeting")
    @Expose
    private List<Meeting> meeting;

    public String getModified_date() {
        return modified_date;
    }

    public String getResponse() {
        return response;
    }

    public int getStatus() {
        return status;
    }

    public List<Meeting> getMeeting() {
        return meeting;
    }
}
