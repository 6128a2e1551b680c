/*
 * Request body with public fields for the initial load call, all set at once by the constructor in
 * the order os, android_id, key, modified_date.
 */
package com.allelia.stmaryssharjah.requestModel;

public class InitLoadRequest {
    public String os;
    public String android_id;
    public String key;
    public String modified_date;

    public InitLoadRequest(String os, String android_id, String key, String modified_date) {
        this.os = os;
        this.android_id = android_id;
        this.key = key;
        this.modified_date = modified_date;
    }
}
