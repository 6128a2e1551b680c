/*
 * Top-level login reply that wraps a Data record together with status, response and message
 * strings; none of its fields carry annotations, so Gson matches them by field name.
 */
package com.allelia.stmaryssharjah.model.login;

public class LoginData {

    private Data data;

    private String status;

    private String response;

    private String msg;

    public Data getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }
}
