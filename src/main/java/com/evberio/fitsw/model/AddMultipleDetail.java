/*
 * Carries workout items and their ViewDetailItems.Vie_Items details between Android components,
 * writing only the detail list to a Parcel and reading it back in the Parcel constructor. The
 * no-arg constructor starts both lists empty. A copy built from a parcel leaves workoutModels
 * null, which getWorkoutModels repairs on its first call.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AddMultipleDetail implements Parcelable {

    private List<Item_Add_Mutiple> workoutModels;
    private List<ViewDetailItems.Vie_Items> workoutModels_detail;

    public List<ViewDetailItems.Vie_Items> getWorkoutModels_detail() {
        return workoutModels_detail;
    }

    public void setWorkoutModels_detail(List<ViewDetailItems.Vie_Items> workoutModels_detail) {
        this.workoutModels_detail = workoutModels_detail;
    }

    public AddMultipleDetail() {
        workoutModels = new ArrayList<>();
        workoutModels_detail = new ArrayList<>();
    }

    public static final Creator<AddMultipleDetail> CREATOR = new Creator<AddMultipleDetail>() {
        @Override
        public AddMultipleDetail createFromParcel(Parcel in) {
            return new AddMultipleDetail(in);
        }

        @Override
        public AddMultipleDetail[] newArray(int size) {
            return new AddMultipleDetail[size];
        }
    };

    /**
     * Creates an empty list when none is stored, so callers always get a non-null list, even after
     * unparcelling or setWorkoutModels(null); the returned list is the stored one, so adding to it
     * changes this object.
     */
    public List<Item_Add_Mutiple> getWorkoutModels() {
        if (workoutModels == null)
            workoutModels = new ArrayList<>();
        return workoutModels;
    }

    public void setWorkoutModels(List<Item_Add_Mutiple> workoutModels) {
        this.workoutModels = workoutModels;
    }

    protected AddMultipleDetail(Parcel in) {
        workoutModels_detail = in.createTypedArrayList(ViewDetailItems.Vie_Items.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(workoutModels_detail);
    }
}
