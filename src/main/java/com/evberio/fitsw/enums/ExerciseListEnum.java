/*
 * Passes an ExercisesList, an action string and one ExerciseDetail between screens through an
 * enum-based singleton. Each value follows the same set, check, take pattern: the has method tests
 * for null and the get method returns the value and clears it to null.
 */
package com.evberio.fitsw.enums;

import com.evberio.fitsw.model.exercise.ExercisesList;

public enum ExerciseListEnum {
    INSTANCE;

    private ExercisesList mObjectList;
    private String action=null;
    private ExercisesList.ExerciseDetail exerciseDetail=null;

    public static boolean hasData() {
        return INSTANCE.mObjectList != null;
    }
    public static void setData(ExercisesList mObjectList) {
        INSTANCE.mObjectList = mObjectList;
    }

    public static ExercisesList getData() {
        final ExercisesList copy = INSTANCE.mObjectList;
        INSTANCE.mObjectList = null;
        return copy;
    }

    public static boolean hasAction() {
        return INSTANCE.action != null;
    }
    /**
     * Passing null here clears any pending action, so hasAction then returns false.
     */
    public static void setAction(String action) {
         INSTANCE.action = action;
    }

    /**
     * Clears the action after reading, so a second call returns null unless setAction ran in
     * between.
     */
    public static String getAction() {
        final String copy = INSTANCE.action;
        INSTANCE.action = null;
        return copy;
    }

    public static boolean hasExerciseDetail() { return INSTANCE.exerciseDetail != null; }
    public static void setExerciseDetail(ExercisesList.ExerciseDetail exerciseDetail) { INSTANCE.exerciseDetail = exerciseDetail; }

    public static ExercisesList.ExerciseDetail getExerciseDetail() {
        final ExercisesList.ExerciseDetail copy = INSTANCE.exerciseDetail;
        INSTANCE.exerciseDetail = null;
        return copy;
    }
}
