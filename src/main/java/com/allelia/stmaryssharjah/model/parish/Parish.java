/*
 * Maps a parish record of seventeen string values from JSON through Gson annotations. These
 * include contact numbers, location coordinates and the vichar fields. It implements Parcelable by
 * writing all seventeen strings in declaration order and reading them back in that same order
 * through the protected constructor. ParishData embeds a single instance of this type.
 */
package com.allelia.stmaryssharjah.model.parish;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Parish implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * vichar_id, vichar_name and vichar_photo come from separate JSON keys and are stored
     * independently, and nothing here checks that they agree with each other.
     */
    @SerializedName("vichar_id")
    @Expose
    private String vichar_id;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("parish_pic")
    @Expose
    private String parish_pic;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("website")
    @Expose
    private String website;
    @SerializedName("phone1")
    @Expose
    private String phone1;
    @SerializedName("phone2")
    @Expose
    private String phone2;
    @SerializedName("landline1")
    @Expose
    private String landline1;
    @SerializedName("landline2")
    @Expose
    private String landline2;
    /**
     * Latitude and longitude are kept as strings exactly as received. Any numeric use must parse
     * them and handle null or non-numeric text.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    /**
     * last_modified and del_status are raw strings. This class neither parses the date nor
     * interprets the status value.
     */
    @SerializedName("last_modified")
    @Expose
    private String last_modified;
    @SerializedName("del_status")
    @Expose
    private String del_status;
    @SerializedName("vichar_name")
    @Expose
    private String vichar_name;
    @SerializedName("vichar_photo")
    @Expose
    private String vichar_photo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVichar_id() {
        return vichar_id;
    }

    public String getAddress() {
        return address;
    }

    public String getParish_pic() {
        return parish_pic;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getLandline1() {
        return landline1;
    }

    public String getLandline2() {
        return landline2;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getDel_status() {
        return del_status;
    }

    public String getVichar_name() {
        return vichar_name;
    }

    public String getVichar_photo() {
        return vichar_photo;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the seventeen strings from id to vichar_photo in declaration order. writeString
     * accepts null, so absent JSON keys parcel as null and come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.vichar_id);
        dest.writeString(this.address);
        dest.writeString(this.parish_pic);
        dest.writeString(this.email);
        dest.writeString(this.website);
        dest.writeString(this.phone1);
        dest.writeString(this.phone2);
        dest.writeString(this.landline1);
        dest.writeString(this.landline2);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.last_modified);
        dest.writeString(this.del_status);
        dest.writeString(this.vichar_name);
        dest.writeString(this.vichar_photo);
    }

    public Parish() {
    }

    /**
     * Must mirror writeToParcel exactly. With seventeen same-typed reads, a single missing or
     * extra line shifts every later value by one field without any error, for example putting
     * phone2 into landline1.
     */
    protected Parish(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.vichar_id = in.readString();
        this.address = in.readString();
        this.parish_pic = in.readString();
        this.email = in.readString();
        this.website = in.readString();
        this.phone1 = in.readString();
        this.phone2 = in.readString();
        this.landline1 = in.readString();
        this.landline2 = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.last_modified = in.readString();
        this.del_status = in.readString();
        this.vichar_name = in.readString();
        this.vichar_photo = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild a Parish, or an array of them,
     * from a Parcel.
     */
    public static final Creator<Parish> CREATOR = new Creator<Parish>() {
        @Override
        public Parish createFromParcel(Parcel source) {
            return new Parish(source);
        }

        @Override
        public Parish[] newArray(int size) {
            return new Parish[size];
        }
    };
}
