/*
 * Bundles the device OS, Android id, key, new password and user id for a password change. It has
 * no getters, so only reflection, such as a JSON serializer, can read the values.
 */
package com.allelia.stmaryssharjah.model;

public class ChangePassRequest {

    private String os;
    private String android_id;
    private String key;
    private String password;
    private String userid;

    public ChangePassRequest(String os, String android_id, String key, String password, String userid) {
        this.os = os;
        this.android_id = android_id;
        this.key = key;
        this.password = password;
        this.userid = userid;
    }
}
