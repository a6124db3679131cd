package com.jalmelix.radio.adapters;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One station. The exposed fields are read from the station list JSON by their SerializedName
 * keys; isfavorite is not in the JSON and is set from the favorites table. Passed between screens
 * as a Parcelable.
 */
public class RadioModel implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("logo")
    private String logo;

    private boolean isfavorite;


    public RadioModel() {
    }

    /**
     * The arguments follow the column order of the database tables: ID, NAME, CATEGORY, URL, LOGO.
     */
    public RadioModel(String id, String name, String category, String url, String logo, boolean isfavorite) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.url = url;
        this.logo = logo;
        this.isfavorite = isfavorite;
    }

    /**
     * The read order must match writeToParcel.
     */
    protected RadioModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        category = in.readString();
        url = in.readString();
        logo = in.readString();
        isfavorite = in.readByte() != 0;
    }

    public static final Creator<RadioModel> CREATOR = new Creator<RadioModel>() {
        @Override
        public RadioModel createFromParcel(Parcel in) {
            return new RadioModel(in);
        }

        @Override
        public RadioModel[] newArray(int size) {
            return new RadioModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean isIsfavorite() {
        return isfavorite;
    }

    public void setIsfavorite(boolean isfavorite) {
        this.isfavorite = isfavorite;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(category);
        dest.writeString(url);
        dest.writeString(logo);
        dest.writeByte((byte) (isfavorite ? 1 : 0));
    }
}
