/*
 * Describes one committee category from the server (id, name, cat_sort_order) together with its
 * list of Position entries; Gson fills it and CommitteeData parcels it. The three strings go first
 * and the positions list last, written with the generic writeList and read back with readList, so
 * both sides must keep that order.
 */
package com.allelia.stmaryssharjah.model.committee;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Commitee implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Kept as the String that arrives in the JSON; nothing in this class converts it or sorts by
     * it.
     */
    @SerializedName("cat_sort_order")
    @Expose
    private String cat_sort_order;
    @SerializedName("positions")
    @Expose
    private List<Position> positions;

    public Commitee() {
    }

    public String getCat_sort_order() {
        return cat_sort_order;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Position> getPositions() {
        return positions;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.cat_sort_order);
        dest.writeList(this.positions);
    }

    protected Commitee(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.cat_sort_order = in.readString();
        // The list is created before readList because readList adds into an existing list rather
        // than returning one. As a result, positions is never null once this constructor returns.
        this.positions = new ArrayList<Position>();
        in.readList(this.positions, Position.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Commitee> CREATOR = new Parcelable.Creator<Commitee>() {
        @Override
        public Commitee createFromParcel(Parcel source) {
            return new Commitee(source);
        }

        @Override
        public Commitee[] newArray(int size) {
            return new Commitee[size];
        }
    };
}
