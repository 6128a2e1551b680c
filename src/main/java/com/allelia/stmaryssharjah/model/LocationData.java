/*
 * Carries the OS, key, latitude, longitude and user id for a location update. Latitude and
 * longitude are held as strings, and the class has no getters.
 */
package com.allelia.stmaryssharjah.model;

public class LocationData {
    private String os;
    private String  key;
    private String lat;
    private String lon;
    private String userid;


    public LocationData(String os, String key, String lat,String lon,String userid){
        this.os = os;
        this.key = key;
        this.lat = lat;
        this.lon=lon;
        this.userid=userid;

    }

}
