/*
 * Holds one contact entry that Gson maps from the JSON keys named on its fields, and lets that
 * entry pass between Android components as a Parcelable. Gson builds it through the no-arg
 * constructor and fills the fields directly. The Parcel constructor and writeToParcel mirror each
 * other field by field. ContactUsResponse uses CREATOR to rebuild whole lists of these entries
 * from a Parcel.
 */
package com.allelia.stmaryssharjah.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactUsData implements Parcelable {

    /**
     * Called by the framework, and by createTypedArrayList in ContactUsResponse, to rebuild
     * entries from a Parcel; newArray only allocates the array and leaves every slot null.
     */
    public static final Creator<ContactUsData> CREATOR = new Creator<ContactUsData>() {
        @Override
        public ContactUsData createFromParcel(Parcel source) {
            return new ContactUsData(source);
        }

        @Override
        public ContactUsData[] newArray(int size) {
            return new ContactUsData[size];
        }
    };
    /**
     * SerializedName binds each field to its JSON key, so a field can be renamed without breaking
     * the mapping. Expose marks the field for Gson instances built with
     * excludeFieldsWithoutExposeAnnotation.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("landline")
    @Expose
    private String landline;
    @SerializedName("fax")
    @Expose
    private String fax;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("website")
    @Expose
    private String website;
    @SerializedName("fb")
    @Expose
    private String fb;
    @SerializedName("map")
    @Expose
    private String map;
    @SerializedName("youtube")
    @Expose
    private String youtube;
    @SerializedName("address")
    @Expose
    private String address;

    /**
     * Gives Gson a no-arg constructor to create an instance before it sets the fields.
     */
    public ContactUsData() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: the int id first, then ten strings from
     * category to address. A change to either method must be copied to the other, or values land
     * in the wrong fields.
     */
    protected ContactUsData(Parcel in) {
        this.id = in.readInt();
        this.category = in.readString();
        this.mobile = in.readString();
        this.landline = in.readString();
        this.fax = in.readString();
        this.email = in.readString();
        this.website = in.readString();
        this.fb = in.readString();
        this.map = in.readString();
        this.youtube = in.readString();
        this.address = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLandline() {
        return landline;
    }

    public String getFax() {
        return fax;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }

    public String getFb() {
        return fb;
    }

    public String getMap() {
        return map;
    }

    public String getYoutube() {
        return youtube;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.category);
        dest.writeString(this.mobile);
        dest.writeString(this.landline);
        dest.writeString(this.fax);
        dest.writeString(this.email);
        dest.writeString(this.website);
        dest.writeString(this.fb);
        dest.writeString(this.map);
        dest.writeString(this.youtube);
        dest.writeString(this.address);
    }
}
