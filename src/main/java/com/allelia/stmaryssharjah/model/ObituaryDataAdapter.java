/*
 * Despite its name, this class is a plain data holder for one obituary entry. It stores an id, a
 * name, a description, a date and a url, all strings set in the constructor and read through
 * getters.
 */
package com.allelia.stmaryssharjah.model;

public class ObituaryDataAdapter {

    private String id;
    private String obituary_name;
    private String description;
    /**
     * The date is kept as a string, with no parsing or format check.
     */
    private String date;
    private String url;


    public ObituaryDataAdapter(String id, String obituary_name, String description, String date, String url) {
        this.id = id;
        this.obituary_name = obituary_name;
        this.description = description;
        this.date = date;
        this.url=url;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getObituary_name() {
        return obituary_name;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }
}
