/*
 * Request body of an int flag, a key and a modified_date.
 */
package com.allelia.stmaryssharjah.requestModel;

public class ObituaryRequest {

    private int flag;
    private String key;
    private String modified_date;


    /**
     * Parameter order is flag, modified_date, key, unlike the field order, so callers pass
     * modified_date second.
     */
    public ObituaryRequest(int flag, String modified_date, String key) {
        this.flag = flag;
        this.modified_date = modified_date;
        this.key = key;

    }
}
