/*
 * Represents one directory entry as 26 string fields that Gson fills from the JSON keys in the
 * SerializedName annotations, exposed through getters only. The class is Parcelable so that lists
 * of members can travel inside DirectoryData. Every value is kept as received text, including ids,
 * coordinates, sort order and dates, so callers parse what they need. writeToParcel and the Parcel
 * constructor move the fields one by one in an identical sequence, and a new field has to be added
 * at the same position in both.
 */
package com.allelia.stmaryssharjah.model.directory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Member implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("internalID")
    @Expose
    private String internalID;
    @SerializedName("headid")
    @Expose
    private String headid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("relationid")
    @Expose
    private String relationid;
    @SerializedName("relationship")
    @Expose
    private String relationship;
    /**
     * Kept as a string, so sorting on it directly is textual: "10" sorts before "2" unless the
     * value is parsed to a number first.
     */
    @SerializedName("relation_sort_order")
    @Expose
    private String relation_sort_order;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("area")
    @Expose
    private String area;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("landline")
    @Expose
    private String landline;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("prayer_groupid")
    @Expose
    private String prayer_groupid;

    /**
     * Returns the prayer_group text, which is a separate JSON field from prayer_groupid declared
     * above.
     */
    public String getPrayer_group() {
        return prayer_group;
    }

    @SerializedName("prayer_group")
    @Expose
    private String prayer_group;
    @SerializedName("blood_group")
    @Expose
    private String blood_group;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("home_parish")
    @Expose
    private String home_parish;
    @SerializedName("diocese")
    @Expose
    private String diocese;
    @SerializedName("home_country_tel")
    @Expose
    private String home_country_tel;
    @SerializedName("flat_no")
    @Expose
    private String flat_no;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("family_photo")
    @Expose
    private String family_photo;
    /**
     * Latitude and longitude arrive as strings and stay unparsed; a key missing from the JSON
     * leaves the field null.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("last_modified")
    @Expose
    private String last_modified;
    @SerializedName("del_status")
    @Expose
    private String del_status;

    public String getId() {
        return id;
    }

    public String getInternalID() {
        return internalID;
    }

    public String getHeadid() {
        return headid;
    }

    public String getName() {
        return name;
    }

    public String getRelationid() {
        return relationid;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getRelation_sort_order() {
        return relation_sort_order;
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getPhone() {
        return phone;
    }

    public String getLandline() {
        return landline;
    }

    public String getEmail() {
        return email;
    }

    public String getPrayer_groupid() {
        return prayer_groupid;
    }

    public String getBlood_group() {
        return blood_group;
    }

    public String getDob() {
        return dob;
    }

    public String getHome_parish() {
        return home_parish;
    }

    public String getDiocese() {
        return diocese;
    }

    public String getHome_country_tel() {
        return home_country_tel;
    }

    public String getFlat_no() {
        return flat_no;
    }

    public String getImage() {
        return image;
    }

    public String getFamily_photo() {
        return family_photo;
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

    /**
     * Each field goes through writeString, which also accepts null, so fields absent from the JSON
     * come back as null after a round trip. This sequence is the parcel layout and must match the
     * Parcel constructor field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(internalID);
        dest.writeString(headid);
        dest.writeString(name);
        dest.writeString(relationid);
        dest.writeString(relationship);
        dest.writeString(relation_sort_order);
        dest.writeString(address);
        dest.writeString(area);
        dest.writeString(phone);
        dest.writeString(landline);
        dest.writeString(email);
        // prayer_groupid comes before prayer_group in both the write and the read order, even
        // though the getter for prayer_group sits among the field declarations.
        dest.writeString(prayer_groupid);
        dest.writeString(prayer_group);
        dest.writeString(blood_group);
        dest.writeString(dob);
        dest.writeString(home_parish);
        dest.writeString(diocese);
        dest.writeString(home_country_tel);
        dest.writeString(flat_no);
        dest.writeString(image);
        dest.writeString(family_photo);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(last_modified);
        dest.writeString(del_status);
    }

    /**
     * No-argument constructor for building an instance outside the Parcel path, such as when Gson
     * creates the object by reflection.
     */
    public Member() {
    }

    /**
     * The Parcel machinery looks up this CREATOR by reflection when DirectoryData's readList
     * rebuilds members, so it must stay public, static and named CREATOR.
     */
    public static final Creator<Member> CREATOR = new Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel in) {
            return new Member(in);
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() { return 0; }

    /**
     * Reads the 26 strings in exactly the order writeToParcel wrote them; a mismatch would not
     * throw, but it would shift values into the wrong fields.
     */
    protected Member(Parcel in) {
        id = in.readString();
        internalID = in.readString();
        headid = in.readString();
        name = in.readString();
        relationid = in.readString();
        relationship = in.readString();
        relation_sort_order = in.readString();
        address = in.readString();
        area = in.readString();
        phone = in.readString();
        landline = in.readString();
        email = in.readString();
        prayer_groupid = in.readString();
        prayer_group = in.readString();
        blood_group = in.readString();
        dob = in.readString();
        home_parish = in.readString();
        diocese = in.readString();
        home_country_tel = in.readString();
        flat_no = in.readString();
        image = in.readString();
        family_photo = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        last_modified = in.readString();
        del_status = in.readString();
    }
}
