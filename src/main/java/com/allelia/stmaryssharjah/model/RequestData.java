/*
 * Carries the OS, Android id and key for a request, with an optional modified date. The class has
 * no getters, so only reflection can read the values.
 */
package com.allelia.stmaryssharjah.model;

public class RequestData {

    private String os;
    private String  android_id;
    private String key;
    private String modified_date;

    public RequestData(String os, String android_id,String key ,String modified_date){
        this.os = os;
        this.android_id = android_id;
        this.key = key;
        this.modified_date=modified_date;

    }

    /**
     * Leaves modified_date null.
     */
    public RequestData(String os, String android_id,String key ){
        this.os = os;
        this.android_id = android_id;
        this.key = key;

    }

}
