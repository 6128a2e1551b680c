package com.allelia.stmaryssharjah.model.obituary;

/**
 * One obituary record, kept as the server sends it.
 */
public class ObituaryData {
    private String id;
    private String name;
    private String details;
    private String last_modified;
    private String del_status;
}
