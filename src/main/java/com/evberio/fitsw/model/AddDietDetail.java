/*
 * Holds two lists for a diet entry, SingleDietModel items and ViewDietItems.Detail_item details,
 * but sends only the detail list through an Android Parcel. writeToParcel writes that list, and
 * the Parcel constructor, reached through CREATOR, reads it back. The no-arg constructor starts
 * both lists empty, while a copy rebuilt from a parcel keeps dietModels null.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AddDietDetail implements Parcelable {

    /**
     * Never written to the parcel, so on an unparcelled copy getDietModels returns null.
     */
    private List<SingleDietModel> dietModels;
    private List<ViewDietItems.Detail_item> dietModels_detail;

    public List<ViewDietItems.Detail_item> getDietModels_detail() {
        return dietModels_detail;
    }

    public void setDietModels_detail(List<ViewDietItems.Detail_item> dietModels_detail) {
        this.dietModels_detail = dietModels_detail;
    }

    public AddDietDetail() {
        dietModels = new ArrayList<>();


        dietModels_detail = new ArrayList<>();

    }

    public static final Creator<AddDietDetail> CREATOR = new Creator<AddDietDetail>() {
        @Override
        public AddDietDetail createFromParcel(Parcel in) {
            return new AddDietDetail(in);
        }

        @Override
        public AddDietDetail[] newArray(int size) {
            return new AddDietDetail[size];
        }
    };

    public List<SingleDietModel> getDietModels() {
        return dietModels;
    }

    public void setDietModels(List<SingleDietModel> dietModels) {
        this.dietModels = dietModels;
    }

    protected AddDietDetail(Parcel in) {
        dietModels_detail = in.createTypedArrayList(ViewDietItems.Detail_item.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a count and then each item; a null list is written as a null
        // marker, and createTypedArrayList turns that back into null.
        dest.writeTypedList(dietModels_detail);
    }
}
