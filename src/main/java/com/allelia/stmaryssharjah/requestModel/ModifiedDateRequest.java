/*
 * Request body of os, android_id and key, with userid supplied only by the four-argument
 * constructor.
 */
package com.allelia.stmaryssharjah.requestModel;

public class ModifiedDateRequest {
    private String os;
    private String android_id;
    private String key;
    private String userid;

    public ModifiedDateRequest(String os, String android_id, String key, String userid) {
        this.os = os;
        this.android_id = android_id;
        this.key = key;
        this.userid = userid;
    }

    /**
     * Leaves userid null.
     */
    public ModifiedDateRequest(String os, String android_id, String key) {
        this.os = os;
        this.android_id = android_id;
        this.key = key;

    }
}
