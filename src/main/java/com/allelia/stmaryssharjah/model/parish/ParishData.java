/*
 * Wraps a response string, an int status, one Parish object and a modified_date string, exposed
 * only through getters, with no annotations or Parcelable support.
 */
package com.allelia.stmaryssharjah.model.parish;

public class ParishData {

    private String response;
    private int status;
    private Parish parish;
    private String modified_date;

    public String getResponse() {
        return response;
    }

    public int getStatus() {
        return status;
    }

    public Parish getParish() {
        return parish;
    }

    public String getModified_date() {
        return modified_date;
    }
}
