/*
 * Holds a member's name, id and distance as strings. The fields are package-private, so classes in
 * the model package can read or change them directly, bypassing the getters.
 */
package com.allelia.stmaryssharjah.model;

public class MemberLocationModel {

    String member_name;
    String member_id;
    String member_distance;

    public MemberLocationModel(String member_name, String member_id, String member_distance) {
        this.member_name = member_name;
        this.member_id = member_id;
        this.member_distance = member_distance;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_distance() {
        return member_distance;
    }
}
