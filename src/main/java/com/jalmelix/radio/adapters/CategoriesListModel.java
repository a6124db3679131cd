package com.jalmelix.radio.adapters;

import java.util.ArrayList;

/**
 * One category row: its name and the stations grouped under it.
 */
public class CategoriesListModel {

    private String mcategoryName;

    /**
     * Empty, not null, so a model with no stations can still be added to another list.
     */
    private ArrayList<RadioModel> mcategoryList = new ArrayList<>();

    public String getMcategoryName() {
        return mcategoryName;
    }

    public void setMcategoryName(String mcategoryName) {
        this.mcategoryName = mcategoryName;
    }

    public ArrayList<RadioModel> getMcategoryList() {
        return mcategoryList;
    }

    public void setMcategoryList(ArrayList<RadioModel> mcategoryList) {
        this.mcategoryList = mcategoryList;
    }
}
