/*
 * Bundles the login request values, which the constructor sets once. The class has no getters or
 * setters, so its values can only be reached through the fields themselves, for example by a
 * reflective serializer that writes them out under their field names.
 */
package com.allelia.stmaryssharjah.model.login;

public class LoginRequestData {

    private String os;
    private String imei;
    private String key;
    private String mobile;
    private String fcm_id;
    private String password;

    public LoginRequestData(String os, String imei, String key, String mobile, String fcm_id,String password) {
        this.os = os;
        this.imei = imei;
        this.key = key;
        this.mobile = mobile;
        this.fcm_id = fcm_id;
        this.password = password;
    }
}
