/*
 * One publication entry from JSON (an id, a title and a pdf_link) mapped by Gson and made
 * Parcelable so that an item can be passed on its own or inside PublicationResponse's list. The
 * three strings are written and read in the order id, title, pdf_link, and reordering either side
 * would shift values into the wrong fields.
 */
package com.allelia.stmaryssharjah.model.publications;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PublicationData implements Parcelable {
    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPdf_link() {
        return pdf_link;
    }

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("pdf_link")
    @Expose
    private String pdf_link;

    /**
     * PublicationResponse uses this to rebuild each list element, and the framework uses it for a
     * lone item.
     */
    public static final Parcelable.Creator<PublicationData> CREATOR = new Parcelable.Creator<PublicationData>() {
        @Override
        public PublicationData createFromParcel(Parcel source) {
            return new PublicationData(source);
        }

        @Override
        public PublicationData[] newArray(int size) {
            return new PublicationData[size];
        }
    };

    public PublicationData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.pdf_link);
    }

    protected PublicationData(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.pdf_link = in.readString();
    }
}
