/*
 * Describes one block of a workout routine, such as a single exercise, cardio item, superset or
 * heading. It holds exercise references, set data, set counts and a color value as a Parcelable
 * bean. The type string drives getTypeEnum, whose TypeEnum is also what Exercise.getTypeEnum
 * returns. Parceling pairs writeToParcel with the protected Parcel constructor in one fixed field
 * order. Writing first fills some null fields with placeholders on the object itself.
 */
package com.evberio.fitsw.model.revamped;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.evberio.fitsw.utils.Utils;

import java.util.List;

public class ExerciseGroup implements Parcelable {
    private String id;
    private String workout_id;
    private Integer routine_order;
    private String type;
    private String heading;
    private Integer sets;
    private Integer setsResult;
    private Integer color;
    /**
     * Parceled with writeTypedList and createTypedArrayList, so ExercisePair must be Parcelable
     * with a CREATOR.
     */
    private List<ExercisePair> exercise_ids;

    private List<SetData> set_data;

    /**
     * Sets only six fields; id, workout_id, routine_order and heading stay null until their
     * setters run or writeToParcel fills them.
     */
    public ExerciseGroup(String type, Integer sets, Integer setsResult, Integer color, List<ExercisePair> exercise_ids, List<SetData> set_data) {
        this.type = type;
        this.sets = sets;
        this.setsResult = setsResult;
        this.color = color;
        this.exercise_ids = exercise_ids;
        this.set_data = set_data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWorkout_id() {
        return workout_id;
    }

    public void setWorkout_id(String workout_id) {
        this.workout_id = workout_id;
    }

    public Integer getRoutine_order() {
        return routine_order;
    }

    public void setRoutine_order(Integer routine_order) {
        this.routine_order = routine_order;
    }

    public String getType() {
        return type;
    }

    /**
     * Works like Exercise.getTypeEnum but also accepts "heading". Unknown strings log an error and
     * return OTHER, and a null type throws NullPointerException.
     */
    public TypeEnum getTypeEnum(){
        switch(type){
            case "exerciseSingleton":
                return ExerciseGroup.TypeEnum.EXERCISE_SINGLE;
            case "cardioSingleton":
                return ExerciseGroup.TypeEnum.CARDIO_SINGLE;
            case "superset":
                return ExerciseGroup.TypeEnum.SUPERSET;
            case "heading":
                return ExerciseGroup.TypeEnum.HEADING;
            default:
                Log.e(Utils.TAG, "getTypeEnum: failed to match type");
                return ExerciseGroup.TypeEnum.OTHER;
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public Integer getSets() {
        return sets;
    }

    public void setSets(Integer sets) {
        this.sets = sets;
    }

    public Integer getSetsResult() {
        return setsResult;
    }

    public void setSetsResult(Integer setsResult) {
        this.setsResult = setsResult;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public List<ExercisePair> getExercise_ids() {
        return exercise_ids;
    }

    public void setExercise_ids(List<ExercisePair> exercise_ids) {
        this.exercise_ids = exercise_ids;
    }

    public List<SetData> getSet_data() {
        return set_data;
    }

    public void setSet_data(List<SetData> set_data) {
        this.set_data = set_data;
    }

    @Override
    public String toString() {
        return "ExerciseGroup{ id= " + id + "' workout_id=" + workout_id + "' routine_order='" +
                " type='" + type + '\'' +
                ", sets=" + sets + "'" +
                ", setsResult=" + setsResult + "'" +
                ", color='" + color + '\'' +
                ", exercise_ids=" + exercise_ids + "'" +
                ", set_data=" + set_data + "'" +
                ", heaading="+heading+
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Replaces nulls before writing: id, workout_id, type and heading become "", and routine_order
     * and sets become -1. These replacements are stored back into this object, not just the
     * Parcel. So a group whose sets was null reports getSets() == -1 afterwards, both here and in
     * the copy read on the other side. setsResult and color are written as they are, null
     * included.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null){
            id = "";
        }
        dest.writeString(this.id);
        if (workout_id == null){
            workout_id = "";
        }
        dest.writeString(this.workout_id);
        if (routine_order==null){
            routine_order = -1;
        }
        dest.writeValue(this.routine_order);
        if (type==null){
            type = "";
        }
        dest.writeString(this.type);
        if (heading==null)
            heading = "";
        dest.writeString(this.heading);
        if (sets==null)
            sets = -1;
        dest.writeValue(this.sets);
        dest.writeValue(this.setsResult);
        dest.writeValue(this.color);
        dest.writeTypedList(this.exercise_ids);
        dest.writeTypedList(this.set_data);
    }

    /**
     * Reads in the same order writeToParcel writes. Because that method never writes null for id,
     * workout_id, type or heading, those arrive non-null.
     */
    protected ExerciseGroup(Parcel in) {
        this.id = in.readString();
        this.workout_id = in.readString();
        this.routine_order = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = in.readString();
        this.heading = in.readString();
        this.sets = (Integer) in.readValue(Integer.class.getClassLoader());
        this.setsResult = (Integer) in.readValue(Integer.class.getClassLoader());
        this.color = (Integer) in.readValue(Integer.class.getClassLoader());
        this.exercise_ids = in.createTypedArrayList(ExercisePair.CREATOR);
        this.set_data = in.createTypedArrayList(SetData.CREATOR);
    }

    /**
     * Android uses this public static CREATOR to rebuild groups from a Parcel; newArray only
     * allocates empty slots.
     */
    public static final Creator<ExerciseGroup> CREATOR = new Creator<ExerciseGroup>() {
        @Override
        public ExerciseGroup createFromParcel(Parcel source) {
            return new ExerciseGroup(source);
        }

        @Override
        public ExerciseGroup[] newArray(int size) {
            return new ExerciseGroup[size];
        }
    };

    /**
     * One classification shared by groups and single exercises; OTHER is what either getTypeEnum
     * returns for an unmatched type string.
     */
    public enum TypeEnum{
        EXERCISE_SINGLE,
        CARDIO_SINGLE,
        SUPERSET,
        HEADING,
        OTHER
    }
}
