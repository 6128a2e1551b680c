/*
 * Holds a response string, an int status, a list of ObituaryData entries and a modified_date
 * string, exposed only through getters and without Gson annotations or Parcelable support.
 */
package com.allelia.stmaryssharjah.model.obituary;

import java.util.List;

public class ObituaryResponse {

    private String response;
    private int status;
    private List<ObituaryData> obituary;
    private String modified_date;


    public String getResponse() {
        return response;
    }

    public int getStatus() {
        return status;
    }

    public List<ObituaryData> getObituary() {
        return obituary;
    }

    public String getModified_date() {
        return modified_date;
    }
}
