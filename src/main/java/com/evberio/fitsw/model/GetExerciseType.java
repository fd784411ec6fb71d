/*
 * Models an exercise-type response that holds three lists sharing one element class,
 * Details_Exercise, under the keys data, dataLevel and dataEquipment, plus success,
 * muscleDataExists and message strings. Each Details_Exercise holds muscle, level and equipment ID
 * and label fields, a list of equipment IDs and a selected flag with no JSON mapping. Both classes
 * are Parcelable. writeToParcel and the Parcel constructor must process fields in the same order;
 * the three lists go data, dataLevel, dataEquipment.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetExerciseType implements Parcelable {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("muscleDataExists")
    @Expose
    private String muscleDataExists;
    /**
     * Null until Gson, the full constructor or setData provides a list; dataLevel and
     * dataEquipment below follow the same rule.
     */
    @SerializedName("data")
    @Expose
    private List<Details_Exercise> data = null;
    @SerializedName("dataLevel")
    @Expose
    private List<Details_Exercise> dataLevel = null;
    @SerializedName("dataEquipment")
    @Expose
    private List<Details_Exercise> dataEquipment = null;
    @SerializedName("message")
    @Expose
    private String message;

    public GetExerciseType(){

    }

    /**
     * The parameters are named differently from the fields: exerciseDetails_s goes to data,
     * levelDetails_s to dataLevel and equipment_Details to dataEquipment.
     */
    public GetExerciseType(String success,String muscleDataExists,List<Details_Exercise> exerciseDetails_s,
                           List<Details_Exercise> levelDetails_s,List<Details_Exercise> equipment_Details,String message){
        this.success = success;
        this.muscleDataExists = muscleDataExists;
        this.data = exerciseDetails_s;
        this.dataLevel = levelDetails_s;
        this.dataEquipment = equipment_Details;
        this.message = message;
    }

    /**
     * Reads success and then the three lists in the order writeToParcel writes them. Each list is
     * freshly allocated because readList appends into the list it is given, and a list written as
     * null comes back empty.
     */
    protected GetExerciseType(Parcel in) {
        success = in.readString();
        data = new ArrayList<Details_Exercise>();
        in.readList(data, Details_Exercise.class.getClassLoader());
        dataLevel = new ArrayList<Details_Exercise>();
        in.readList(dataLevel, Details_Exercise.class.getClassLoader());
        dataEquipment = new ArrayList<Details_Exercise>();
        in.readList(dataEquipment, Details_Exercise.class.getClassLoader());
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMuscleDataExists() {
        return muscleDataExists;
    }

    public void setMuscleDataExists(String muscleDataExists) {
        this.muscleDataExists = muscleDataExists;
    }

    public List<Details_Exercise> getData() {
        return data;
    }

    public void setData(List<Details_Exercise> data) {
        this.data = data;
    }

    public List<Details_Exercise> getDataLevel() {
        return dataLevel;
    }

    public void setDataLevel(List<Details_Exercise> dataLevel) {
        this.dataLevel = dataLevel;
    }

    public List<Details_Exercise> getDataEquipment() {
        return dataEquipment;
    }

    public void setDataEquipment(List<Details_Exercise> dataEquipment) {
        this.dataEquipment = dataEquipment;
    }
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor above.
     */
    public static final Creator<GetExerciseType> CREATOR = new Creator<GetExerciseType>() {
        @Override
        public GetExerciseType createFromParcel(Parcel in) {
            return new GetExerciseType(in);
        }

        @Override
        public GetExerciseType[] newArray(int size) {
            return new GetExerciseType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The three writeList calls must stay in this order. If they are swapped, the Parcel
     * constructor would place the entries of one list into another field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(success);
        dest.writeList(data);
        dest.writeList(dataLevel);
        dest.writeList(dataEquipment);
    }

    /**
     * One entry of any of the three lists; which ID and label pair is filled depends on the JSON
     * the entry came from.
     */
    public static class Details_Exercise implements Parcelable{

        @SerializedName("muscleID")
        @Expose
        private String muscleID;
        @SerializedName("muscleGroup")
        @Expose
        private String muscleGroup;
        @SerializedName("exerciseLevelID")
        @Expose
        private String exerciseLevelID;
        @SerializedName("exerciseLevel")
        @Expose
        private String exerciseLevel;
        @SerializedName("equipmentID")
        @Expose
        private String equipmentID;
        @SerializedName("equipmentItem")
        @Expose
        private String equipmentItem;
        /**
         * Null until Gson, the full constructor or setEquipmentIDs supplies it.
         */
        @SerializedName("equipmentIDs")
        @Expose
        private List<String> equipmentIDs = null;
        /**
         * Has no Gson annotations, so it is not read from the JSON under any mapped key. It
         * defaults to false and changes only through the full constructor or setSelected.
         */
        private boolean selected;

        public Details_Exercise(){
        }

        /**
         * The selection argument is stored in the selected field.
         */
        public Details_Exercise(String muscleID, String muscleGroup, String exerciseLevelID,
                                String exerciseLevel, String equipmentID, String equipmentItem,
                                List<String> equipmentIDs,boolean selection){
            this.muscleID = muscleID;
            this.muscleGroup = muscleGroup;
            this.exerciseLevelID = exerciseLevelID;
            this.exerciseLevel = exerciseLevel;
            this.equipmentID = equipmentID;
            this.equipmentItem = equipmentItem;
            this.equipmentIDs = equipmentIDs;
            this.selected = selection ;
        }

        /**
         * Six strings are read, then the ID list, in the order writeToParcel writes them. Each
         * element of equipmentIDs was written by writeList as a tagged String value, so readList
         * restores them as strings into the fresh list.
         */
        protected Details_Exercise(Parcel in) {
            muscleID = in.readString();
            muscleGroup = in.readString();
            exerciseLevelID = in.readString();
            exerciseLevel = in.readString();
            equipmentID = in.readString();
            equipmentItem = in.readString();
            equipmentIDs = new ArrayList<String>();
            in.readList(equipmentIDs, GetExerciseType.class.getClassLoader());
        }
        public String getMuscleID() {
            return muscleID;
        }

        public void setMuscleID(String muscleID) {
            this.muscleID = muscleID;
        }

        public String getMuscleGroup() {
            return muscleGroup;
        }

        public void setMuscleGroup(String muscleGroup) {
            this.muscleGroup = muscleGroup;
        }

        public String getExerciseLevelID() {
            return exerciseLevelID;
        }

        public void setExerciseLevelID(String exerciseLevelID) {
            this.exerciseLevelID = exerciseLevelID;
        }

        public String getExerciseLevel() {
            return exerciseLevel;
        }

        public void setExerciseLevel(String exerciseLevel) {
            this.exerciseLevel = exerciseLevel;
        }

        public String getEquipmentID() {
            return equipmentID;
        }

        public void setEquipmentID(String equipmentID) {
            this.equipmentID = equipmentID;
        }

        public String getEquipmentItem() {
            return equipmentItem;
        }

        public void setEquipmentItem(String equipmentItem) {
            this.equipmentItem = equipmentItem;
        }

        public List<String> getEquipmentIDs() {
            return equipmentIDs;
        }

        /**
         * Returns the ID at position pos directly from the list. pos must be in 0 to size-1 or the
         * list throws IndexOutOfBoundsException. A null list throws NullPointerException. For
         * example, with IDs [a, b], pos 1 returns b.
         */
        public String getEquipmentIDList(int pos){
            return equipmentIDs.get(pos);
        }

        public void setEquipmentIDs(List<String> equipmentIDs) {
            this.equipmentIDs = equipmentIDs;
        }

        /**
         * Used by readList in the outer class and by Android when unpacking a single entry.
         */
        public static final Creator<Details_Exercise> CREATOR = new Creator<Details_Exercise>() {
            @Override
            public Details_Exercise createFromParcel(Parcel in) {
                return new Details_Exercise(in);
            }

            @Override
            public Details_Exercise[] newArray(int size) {
                return new Details_Exercise[size];
            }
        };

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * writeList writes the count and then each ID through writeValue with a type tag, or a
         * null marker when the list is null, which readList in the Parcel constructor reads back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(muscleID);
            dest.writeString(muscleGroup);
            dest.writeString(exerciseLevelID);
            dest.writeString(exerciseLevel);
            dest.writeString(equipmentID);
            dest.writeString(equipmentItem);
            dest.writeList(equipmentIDs);
        }
    }
}
