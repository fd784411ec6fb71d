/*
 * Plain mutable holder for one exercise row of a workout. It keeps names and ids, prescription
 * values such as sets, reps, weight, time, rest, distance, resistance and incline, notes, and
 * superset bookkeeping, all read and written through getters and setters. It has no parsing,
 * validation or serialization of its own. Number-like values are kept as text, so they are stored
 * exactly as the caller passes them.
 */
package com.evberio.fitsw.model;

import com.evberio.fitsw.model.exercise.ExercisesList;

public class Item_Add_Mutiple {
    /**
     * Every string here starts as an empty string rather than null, so getters return "" until
     * set; excerciseId alone starts as "0". Setters store whatever they are given, null included.
     */
    private String  excerciseName="",excerciseId="0",webLink="",sets= "",weight= "",reps= "",time= "",rest= "",notes="",note="",longNotes="",distance="",resist="",incline="",Weight0= "",reps0= "",rowSpan = "",routineType = "",workoutId="", clientId="",datePciker="";
    /**
     * Starts false; within this class only setAdded changes it.
     */
    private boolean isAdded = false;
    /**
     * The field name is capitalised, so setSuperset assigns it without this; the parameter
     * superset differs only in case.
     */
    private String Superset = "";
    private ExercisesList.ExerciseDetail exercisesList;

    public String getIsSuperSet_Exist() {
        return isSuperSet_Exist;
    }

    public void setIsSuperSet_Exist(String isSuperSet_Exist) {
        this.isSuperSet_Exist = isSuperSet_Exist;
    }

    /**
     * Kept as the text "false" rather than a boolean, so callers compare strings, e.g.
     * "true".equals(getIsSuperSet_Exist()), instead of testing a flag.
     */
    private String isSuperSet_Exist = "false";
    /**
     * This and the three counters below default to 0 and change only through their setters; the
     * class does not keep them consistent with each other or with Superset.
     */
    private int superset_pos =0;

    public int getExercise_Number() {
        return exercise_Number;
    }

    public void setExercise_Number(int exercise_Number) {
        this.exercise_Number = exercise_Number;
    }

    public int getShow_superset_number() {
        return show_superset_number;
    }

    public void setShow_superset_number(int show_superset_number) {
        this.show_superset_number = show_superset_number;
    }

    public int getTotal_superset_number() {
        return total_superset_number;
    }

    public void setTotal_superset_number(int total_superset_number) {
        this.total_superset_number = total_superset_number;
    }

    private int exercise_Number =0;
    private int show_superset_number =0;
    private int total_superset_number =0;
    public int getSuperset_pos() {
        return superset_pos;
    }

    public void setSuperset_pos(int superset_pos) {
        this.superset_pos = superset_pos;
    }
    public String getSuperset() {
        return Superset;
    }

    public void setSuperset(String superset) {
        Superset = superset;
    }


    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }


    /**
     * note, notes and longNotes are three independent strings; setting one leaves the others
     * unchanged.
     */
    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getDatePciker() {
        return datePciker;
    }

    public void setDatePciker(String datePciker) {
        this.datePciker = datePciker;
    }

    public String getLongNotes() {
        return longNotes;
    }

    public void setLongNotes(String longNotes) {
        this.longNotes = longNotes;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getWorkoutId() {
        return workoutId;
    }

    public void setWorkoutId(String workoutId) {
        this.workoutId = workoutId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getResist() {
        return resist;
    }

    public void setResist(String resist) {
        this.resist = resist;
    }

    public String getIncline() {
        return incline;
    }

    public void setIncline(String incline) {
        this.incline = incline;
    }

    public String getWeight0() {
        return Weight0;
    }

    /**
     * Assigns the capitalised field Weight0; the parameter weight0 differs only in case, so no
     * this is needed.
     */
    public void setWeight0(String weight0) {
        Weight0 = weight0;
    }

    public String getReps0() {
        return reps0;
    }

    public void setReps0(String reps0) {
        this.reps0 = reps0;
    }

    public String getRowSpan() {
        return rowSpan;
    }

    public void setRowSpan(String rowSpan) {
        this.rowSpan = rowSpan;
    }

    public String getRoutineType() {
        return routineType;
    }

    public void setRoutineType(String routineType) {
        this.routineType = routineType;
    }

    public String getExcerciseName() {
        return excerciseName;
    }

    public void setExcerciseName(String excerciseName) {
        this.excerciseName = excerciseName;
    }

    public String getWebLink() {
        return webLink;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    public String getSets() {
        return sets;
    }

    public void setSets(String sets) {
        this.sets = sets;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getReps() {
        return reps;
    }

    public void setReps(String reps) {
        this.reps = reps;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRest() {
        return rest;
    }

    public void setRest(String rest) {
        this.rest = rest;
    }

    /**
     * Returns "0" until set, not an empty string, so a check for an empty id will not catch an
     * unset one.
     */
    public String getExcerciseId() {
        return excerciseId;
    }

    public void setExcerciseId(String excerciseId) {
        this.excerciseId = excerciseId;
    }




}
