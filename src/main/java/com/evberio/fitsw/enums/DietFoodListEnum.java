/*
 * Passes a DietFoodList and one DataFoodListDetail between screens through an enum-based
 * singleton; getData and getDataFoodListDetail hand the stored object over once and clear it,
 * while the action string stays until replaced.
 */
package com.evberio.fitsw.enums;

import com.evberio.fitsw.model.DietFoodList;

public enum DietFoodListEnum {
    INSTANCE;
    private String action="";
    private DietFoodList.DataFoodListDetail dataFoodListDetail;
    private DietFoodList mObjectList;

    /**
     * True only between setData and the next getData, since getData nulls the stored list.
     */
    public static boolean hasData() {
        return INSTANCE.mObjectList != null;
    }
    public static void setData(DietFoodList mObjectList) {
        INSTANCE.mObjectList = mObjectList;
    }

    public static DietFoodList getData() {
        final DietFoodList copy = INSTANCE.mObjectList;
        INSTANCE.mObjectList = null;
        return copy;
    }

    public static boolean hasFoodData() {
        return INSTANCE.dataFoodListDetail != null;
    }
    public static void setDataFoodListDetail(DietFoodList.DataFoodListDetail dataFoodListDetail) {
        INSTANCE.dataFoodListDetail = dataFoodListDetail;
    }

    public static DietFoodList.DataFoodListDetail getDataFoodListDetail() {
        final DietFoodList.DataFoodListDetail copy = INSTANCE.dataFoodListDetail;
        // One-shot read: after this, hasFoodData() returns false and later calls return null.
        INSTANCE.dataFoodListDetail = null;
        return copy;
    }

    /**
     * Unlike the other getters this does not reset, so the last action set keeps being returned.
     */
    public static String getAction() {
        return INSTANCE.action;
    }

    public static void setAction(String action) {
        INSTANCE.action = action;
    }
}
