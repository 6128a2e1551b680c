/*
 * Gson model for one position within a Commitee: an id, a name, a pos_sort_order kept as a String,
 * and the list of CommitteeMember entries holding that position. It has only getters, so its
 * fields are set only by Gson reflection.
 */
package com.allelia.stmaryssharjah.model.committee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Position {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("pos_sort_order")
    @Expose
    private String pos_sort_order;
    @SerializedName("member")
    @Expose
    private List<CommitteeMember> member;

    public String getPos_sort_order() {
        return pos_sort_order;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CommitteeMember> getMember() {
        return member;
    }
}
