/*
 * Holds one country's radio list as read from JSON through Gson annotations, and carries it
 * between Android components as a Parcelable. The parcel constructor must read the fields in
 * exactly the order writeToParcel writes them.
 */
package com.jalmelix.radio.adapters;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RadioListModel implements Parcelable {


    @Expose
    @SerializedName("country_icon")
    private String countryIcon;

    /**
     * This field is filled from the JSON key "country_updated", not from a key matching its own
     * name.
     */
    @Expose
    @SerializedName("country_updated")
    private String countryName;

    @Expose
    @SerializedName("radio_list")
    private List<RadioModel> radioList = null;


    public RadioListModel() {
    }


    /**
     * Reads the name, then the icon, then the list, matching writeToParcel, and swapping the two
     * string reads would silently exchange them. A list written as null comes back as null.
     */
    protected RadioListModel(Parcel in) {
        countryName = in.readString();
        countryIcon = in.readString();
        // Each element is rebuilt through RadioModel.CREATOR, the counterpart of writeTypedList
        // below.
        radioList = in.createTypedArrayList(RadioModel.CREATOR);
    }

    public static final Creator<RadioListModel> CREATOR = new Creator<RadioListModel>() {
        @Override
        public final RadioListModel createFromParcel(Parcel in) {
            return new RadioListModel(in);
        }

        @Override
        public final RadioListModel[] newArray(int size) {
            return new RadioListModel[size];
        }
    };

    public List<RadioModel> getRadioList() {
        return radioList;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryName);
        dest.writeString(countryIcon);
        dest.writeTypedList(radioList);
    }
}
