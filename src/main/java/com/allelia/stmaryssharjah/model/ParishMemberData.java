/*
 * Holds one parish member listing: a hof_id, a name, a photo url, a prayer group and its id, an
 * address, an internal id, a mobile number and an area, plus two string lists, id and names.
 * Everything is set once in the constructor and read through getters, with no setters.
 */
package com.allelia.stmaryssharjah.model;

import java.util.ArrayList;

public class ParishMemberData {

    private String hof_id;
    private String name;
    private String photo_url;
    private String prayer_group;
    private String address;
    private String prayer_group_id;
    private String internalId;
    private String mobile;
    private String area;
    /**
     * The id and names lists are stored as the caller's own list objects, not copies. Later
     * changes to those lists show through getId and getNames, and changes made through the getters
     * reach the caller's lists.
     */
    private ArrayList<String> id;
    private ArrayList<String> names;

    /**
     * Takes names before id, then address, internalId, mobile and area. This order differs from
     * the field declarations, so callers must follow this signature.
     */
    public ParishMemberData(String hof_id, String name, String photo_url, String prayer_group, String prayer_group_id, ArrayList<String> names,
                            ArrayList<String> id, String address, String internalId, String mobile, String area) {
        this.hof_id = hof_id;
        this.name = name;
        this.names = names;
        this.photo_url = photo_url;
        this.prayer_group = prayer_group;
        this.prayer_group_id = prayer_group_id;
        this.id = id;
        this.address=address;
        this.internalId = internalId;
        this.mobile = mobile;
        this.area = area;

    }

    public String getInternalId() {
        return internalId;
    }

    public ArrayList<String> getNames() {
        return names;
    }

    public String getPrayer_group_id() {
        return prayer_group_id;
    }

    public String getHof_id() {
        return hof_id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getPrayer_group() {
        return prayer_group;
    }

    public ArrayList<String> getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getArea() {
        return area;
    }
}
