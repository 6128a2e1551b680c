package com.allelia.stmaryssharjah.model;

/**
 * There are no getters, so the fields are reached only by reflection, for example by a JSON
 * serializer.
 */
public class OtpVerifyData {
    private String os;
    private String  android_id;
    private String key;
    private String mobile_no;
    private String otp_code;

    public OtpVerifyData(String os, String android_id,String key ,String mobile_no,String otp_code){
        this.os = os;
        this.android_id = android_id;
        this.key = key;
        this.mobile_no=mobile_no;
        this.otp_code=otp_code;
    }
}
