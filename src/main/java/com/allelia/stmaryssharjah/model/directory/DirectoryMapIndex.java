/*
 * A pair of strings, key and value, that Gson fills from JSON keys of the same names or that
 * callers build with the two-argument constructor, and that can be passed through a Parcel.
 */
package com.allelia.stmaryssharjah.model.directory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DirectoryMapIndex implements Parcelable {

 @SerializedName("key")
 @Expose
 private String key;
 @SerializedName("value")
 @Expose
 private String value;

 public DirectoryMapIndex() {
 }

 public DirectoryMapIndex(String key, String value) {
    this.key = key;
    this.value = value;
 }

 public String getKey() {
  return key;
 }

 public String getValue() {
  return value;
 }


 public static final Creator<DirectoryMapIndex> CREATOR = new Creator<DirectoryMapIndex>() {
  @Override
  public DirectoryMapIndex createFromParcel(Parcel in) {
   return new DirectoryMapIndex(in);
  }

  @Override
  public DirectoryMapIndex[] newArray(int size) {
   return new DirectoryMapIndex[size];
  }
 };

 @Override
 public int describeContents() {
  return 0;
 }

 @Override
 public void writeToParcel(Parcel dest, int flags) {
  dest.writeString(key);
  dest.writeString(value);
 }

 /**
  * Reads key, then value, matching the order writeToParcel writes them; swapping either side would
  * silently swap the two fields rather than throw.
  */
 protected DirectoryMapIndex(Parcel in) {
  key = in.readString();
  value = in.readString();
 }
}
