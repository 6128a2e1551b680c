/*
 * Carries a message and its sender as strings, set once in the constructor and read through
 * getters.
 */
package com.allelia.stmaryssharjah.model;

public class SmsChanged {

    private String Msg;

    public SmsChanged(String msg, String from) {
        Msg = msg;
        From = from;
    }

    public String getMsg() {
        return Msg;
    }

    public String getFrom() {
        return From;
    }

    private String From;
}
