package com.allelia.stmaryssharjah.model.song;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One circular of the songs list, kept as the server sends it.
 */
public class Circular {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;
}
