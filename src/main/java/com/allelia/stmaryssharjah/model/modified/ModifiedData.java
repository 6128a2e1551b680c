/*
 * Holds a response string, an int status and a nested ModifiedDate, and exposes them only through
 * getters, with no setters or constructor.
 */
package com.allelia.stmaryssharjah.model.modified;

public class ModifiedData {

    private String response;
    private int status;
    private ModifiedDate modified_date;


    public String getResponse() {
        return response;
    }

    public int getStatus() {
        return status;
    }

    public ModifiedDate getModified_date() {
        return modified_date;
    }
}
