/*
 * Holds a decoded server response listing scheduled exercise rows, and lets it be passed between
 * Android components as a Parcel. Gson fills the outer envelope's success text, message and data
 * list from the JSON keys named in @SerializedName. Each list element is a Vie_Items, which
 * carries schedule, client and exercise values as plain strings, plus several layout fields that
 * only setters fill. Both classes implement Parcelable: writeToParcel emits fields in a fixed
 * sequence and the Parcel constructor reads them back in that same sequence, so the two must
 * always be edited together. A few getters return defaults in place of null values.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evberio.fitsw.model.exercise.ExercisesList;

import java.util.ArrayList;
import java.util.List;

/**
 * Envelope for one response. success and message stay as raw strings with no conversion applied,
 * and data holds the rows in the order the JSON array gives them.
 */
public class ViewDetailItems implements Parcelable {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("data")
    @Expose
    private List<Vie_Items> data = null;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Gson calls a no-argument constructor when one exists, so field initializers still apply for
     * keys the JSON omits.
     */
    public ViewDetailItems() {
    }

    /**
     * Stores the list reference as given, without copying, so later changes through the caller's
     * list show up here and in the parcel.
     */
    public ViewDetailItems(String success, List<Vie_Items> data, String message) {
        this.success = success;
        this.data = data;
        this.message = message;
    }

    /**
     * Reads success, message, then data, which is the order writeToParcel writes, not the order
     * the fields are declared. createTypedArrayList rebuilds each element through
     * Vie_Items.CREATOR, and a null list written by writeTypedList comes back as null.
     */
    protected ViewDetailItems(Parcel in) {
        success = in.readString();
        message = in.readString();
        data = in.createTypedArrayList(Vie_Items.CREATOR);
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a
     * Parcel. newArray supplies correctly typed arrays when these objects are parceled inside
     * arrays.
     */
    public static final Creator<ViewDetailItems> CREATOR = new Creator<ViewDetailItems>() {
        @Override
        public ViewDetailItems createFromParcel(Parcel in) {
            return new ViewDetailItems(in);
        }

        @Override
        public ViewDetailItems[] newArray(int size) {
            return new ViewDetailItems[size];
        }
    };

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * Returns the live list, or null when no data was set or received.
     */
    public List<Vie_Items> getData() {
        return data;
    }

    public void setData(List<Vie_Items> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(success);
        dest.writeString(message);
        // writeTypedList calls each element's writeToParcel in turn, so the whole Vie_Items layout
        // is nested inside this one, after the two strings.
        dest.writeTypedList(data);
    }

    @Deprecated
    public static class Vie_Items implements Parcelable {

        @SerializedName("exerciseDBID")
        @Expose
        private String exerciseDBID;
        @SerializedName("trainercode")
        @Expose
        private String trainercode;
        @SerializedName("clientID")
        @Expose
        private String clientID;
        @SerializedName("clientName")
        @Expose
        private String clientName;
        @SerializedName("workout_id")
        @Expose
        private String workoutId;
        @SerializedName("complete")
        @Expose
        private String complete;
        @SerializedName("note")
        @Expose
        private String note;
        @SerializedName("datepicker")
        @Expose
        private String datepicker;
        @SerializedName("startAndEndTime")
        @Expose
        private String startAndEndTime;
        @SerializedName("startTime")
        @Expose
        private String startTime;
        @SerializedName("endTime")
        @Expose
        private String endTime;
        @SerializedName("recurring")
        @Expose
        private String recurring;
        @SerializedName("longNote")
        @Expose
        private String longNote;
        @SerializedName("exercise_name")
        @Expose
        private String exerciseName;
        /**
         * Starts as "0", so an instance built with the no-argument constructor, including one Gson
         * builds when the key is absent, reports "0" rather than null. The Parcel and full
         * constructors overwrite it with whatever they are given, null included.
         */
        @SerializedName("exercise_id")
        @Expose
        private String exerciseId = "0";
        @SerializedName("demoLink")
        @Expose
        private String demoLink;
        /**
         * The JSON key imageLink is stored in previewLink, so renaming the field is safe only
         * while the annotation keeps the key.
         */
        @SerializedName("imageLink")
        @Expose
        private String previewLink;
        /**
         * These keys begin with capitals, and Gson's name matching is case-sensitive, so each
         * annotation must match the server's spelling exactly.
         */
        @SerializedName("Notes")
        @Expose
        private String notes;
        @SerializedName("Rest")
        @Expose
        private String rest;
        @SerializedName("Time")
        @Expose
        private String time;
        @SerializedName("Resist")
        @Expose
        private String resist;
        @SerializedName("Distance")
        @Expose
        private String distance;
        @SerializedName("Incline")
        @Expose
        private String incline;
        @SerializedName("Sets")
        @Expose
        private String sets;
        @SerializedName("Weight0")
        @Expose
        private String weight0;
        @SerializedName("Reps0")
        @Expose
        private String reps0;
        @SerializedName("Weight")
        @Expose
        private String weight;
        @SerializedName("Reps")
        @Expose
        private String reps;
        @SerializedName("RowSpan")
        @Expose
        private String rowSpan;
        @SerializedName("routineType")
        @Expose
        private String routineType;
        @SerializedName("ExerciseOrder")
        @Expose
        private String exerciseOrder;
        @SerializedName("Superset")
        @Expose
        private String superset;
        /**
         * Both values stay single strings exactly as received. Nothing in this class splits or
         * parses them.
         */
        @SerializedName("supersetStartPointsArray")
        @Expose
        private String supersetStartPointsArray;
        @SerializedName("supersetLengthArray")
        @Expose
        private String supersetLengthArray;
        @SerializedName("muscleGroup")
        @Expose
        private String muscleGroup;
        @SerializedName("muscleID")
        @Expose
        private String muscleID;
        @SerializedName("defaultItem")
        @Expose
        private String defaultItem;
        @SerializedName("exerciseLevel")
        @Expose
        private String exerciseLevel;
        @SerializedName("exerciseLevelID")
        @Expose
        private String exerciseLevelID;
        @SerializedName("equipment")
        @Expose
        private String equipment;
        @SerializedName("showOnSchedule")
        @Expose
        private String showOnSchedule;
        /**
         * set_visibility and maxSetValue are never written by writeToParcel, so a copy rebuilt
         * from a parcel has "" and 0 here, whatever the original held.
         */
        private String set_visibility = "";
        /**
         * Holds the text "false" by default rather than a boolean. It is parceled as a string just
         * before the four int fields.
         */
        private String superSetExist = "false";
        /**
         * These four ints default to 0 and are parceled in this order, between superSetExist and
         * muscleGroup.
         */
        private int supersetPosition = 0;
        private int exercise_Number = 0;
        private int showSupersetNumber = 0;
        private int totalSupersetNumber = 0;
        private int maxSetValue = 0;
        /**
         * The only non-string JSON value. It stays null until Gson, a setter or a constructor sets
         * it.
         */
        @SerializedName("equipmentIDs")
        @Expose
        private List<String> equipmentIDs = null;
        /**
         * Starts as "", and getExercisesNotes and setExercisesNotes keep nulls out where they can.
         */
        @SerializedName("exerciseNotes")
        @Expose
        private String exerciseNotes = "";

        public Vie_Items() {
        }

        public int getMaxSetValue() {
            return maxSetValue;
        }

        public void setMaxSetValue(int maxSetValue) {
            this.maxSetValue = maxSetValue;
        }

        public String getSet_visibility() {
            return set_visibility;
        }

        public void setSet_visibility(String set_visibility) {
            this.set_visibility = set_visibility;
        }

        /**
         * Returns the stored string, "false" unless changed. Null is possible if a caller set null
         * or a null was parceled.
         */
        public String isSuperSetExist() {
            return superSetExist;
        }

        public void setSuperSetExist(String superSetExist) {
            this.superSetExist = superSetExist;
        }

        public int getSupersetPosition() {
            return supersetPosition;
        }

        public void setSupersetPosition(int supersetPosition) {
            this.supersetPosition = supersetPosition;
        }

        public int getExercise_Number() {
            return exercise_Number;
        }

        public void setExercise_Number(int exercise_Number) {
            this.exercise_Number = exercise_Number;
        }

        public int getShowSupersetNumber() {
            return showSupersetNumber;
        }

        public void setShowSupersetNumber(int showSupersetNumber) {
            this.showSupersetNumber = showSupersetNumber;
        }

        public int getTotalSupersetNumber() {
            return totalSupersetNumber;
        }

        public void setTotalSupersetNumber(int totalSupersetNumber) {
            this.totalSupersetNumber = totalSupersetNumber;
        }

        public String getTrainercode() {
            return trainercode;
        }

        public void setTrainercode(String trainercode) {
            this.trainercode = trainercode;
        }

        public String getClientID() {
            return clientID;
        }

        public void setClientID(String clientID) {
            this.clientID = clientID;
        }

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public String getWorkoutId() {
            return workoutId;
        }

        public void setWorkoutId(String workoutId) {
            this.workoutId = workoutId;
        }

        public String getComplete() {
            return complete;
        }

        public void setComplete(String complete) {
            this.complete = complete;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getDatepicker() {
            return datepicker;
        }

        public void setDatepicker(String datepicker) {
            this.datepicker = datepicker;
        }

        public String getStartAndEndTime() {
            return startAndEndTime;
        }

        public void setStartAndEndTime(String startAndEndTime) {
            this.startAndEndTime = startAndEndTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getRecurring() {
            return recurring;
        }

        public void setRecurring(String recurring) {
            this.recurring = recurring;
        }

        public String getLongNote() {
            return longNote;
        }

        public void setLongNote(String longNote) {
            this.longNote = longNote;
        }

        public String getExerciseName() {
            return exerciseName;
        }

        public void setExerciseName(String exerciseName) {
            this.exerciseName = exerciseName;
        }

        public String getExerciseId() {
            return exerciseId;
        }

        public void setExerciseId(String exerciseId) {
            this.exerciseId = exerciseId;
        }

        public String getDemoLink() {
            return demoLink;
        }

        public void setDemoLink(String demoLink) {
            this.demoLink = demoLink;
        }

        public String getPreviewLink() {
            return previewLink;
        }

        public void setPreviewLink(String previewLink) {
            this.previewLink = previewLink;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public String getRest() {
            return rest;
        }

        public void setRest(String rest) {
            this.rest = rest;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getResist() {
            return resist;
        }

        public void setResist(String resist) {
            this.resist = resist;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getIncline() {
            return incline;
        }

        public void setIncline(String incline) {
            this.incline = incline;
        }

        public String getSets() {
            return sets;
        }

        public void setSets(String sets) {
            this.sets = sets;
        }

        public String getWeight0() {
            return weight0;
        }

        public void setWeight0(String weight0) {
            this.weight0 = weight0;
        }

        public String getReps0() {
            return reps0;
        }

        public void setReps0(String reps0) {
            this.reps0 = reps0;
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

        public String getRowSpan() {
            return rowSpan;
        }

        public void setRowSpan(String rowSpan) {
            this.rowSpan = rowSpan;
        }

        /**
         * Substitutes "" for a null field on read only. The field itself stays null, and
         * writeToParcel still writes the raw value.
         */
        public String getRoutineType() {
            return routineType == null ? "" : routineType;
        }

        public void setRoutineType(String routineType) {
            this.routineType = routineType;
        }

        public String getExerciseOrder() {
            return exerciseOrder;
        }

        public void setExerciseOrder(String exerciseOrder) {
            this.exerciseOrder = exerciseOrder;
        }

        /**
         * Substitutes "0" for a missing superset value on read only. The stored field and the
         * parceled value remain null.
         */
        public String getSuperset() {
            return superset == null ? "0" : superset;
        }

        public void setSuperset(String superset) {
            this.superset = superset;
        }

        public String getSupersetStartPointsArray() {
            return supersetStartPointsArray;
        }

        public void setSupersetStartPointsArray(String supersetStartPointsArray) {
            this.supersetStartPointsArray = supersetStartPointsArray;
        }

        public String getSupersetLengthArray() {
            return supersetLengthArray;
        }

        public void setSupersetLengthArray(String supersetLengthArray) {
            this.supersetLengthArray = supersetLengthArray;
        }

        public String getMuscleGroup() {
            return muscleGroup;
        }

        public void setMuscleGroup(String muscleGroup) {
            this.muscleGroup = muscleGroup;
        }

        public String getMuscleID() {
            return muscleID;
        }

        public void setMuscleID(String muscleID) {
            this.muscleID = muscleID;
        }

        public String getDefaultItem() {
            return defaultItem;
        }

        public void setDefaultItem(String defaultItem) {
            this.defaultItem = defaultItem;
        }

        public List<String> getEquipmentIDs() {
            return equipmentIDs;
        }

        public void setEquipmentIDs(List<String> equipmentIDs) {
            this.equipmentIDs = equipmentIDs;
        }

        public String getEquipment() {
            return equipment;
        }

        public void setEquipment(String equipment) {
            this.equipment = equipment;
        }

        public String getExerciseLevel() {
            return exerciseLevel;
        }

        public void setExerciseLevel(String exerciseLevel) {
            this.exerciseLevel = exerciseLevel;
        }

        public String getExerciseLevelID() {
            return exerciseLevelID;
        }

        public void setExerciseLevelID(String exerciseLevelID) {
            this.exerciseLevelID = exerciseLevelID;
        }

        /**
         * Unlike getRoutineType, this replaces a null field with "" in place, so a later
         * writeToParcel writes "" too. The field can be null here because Gson assigns fields by
         * reflection when the JSON has an explicit null, and the full constructor stores its
         * argument as is.
         */
        public String getExercisesNotes() {
            if (exerciseNotes == null) {
                exerciseNotes = "";
            }
            return exerciseNotes;
        }

        /**
         * Turns null into "", so after any call through this setter the field is non-null.
         */
        public void setExercisesNotes(String exerciseNotes) {
            if (exerciseNotes == null) {
                exerciseNotes = "";
            }
            this.exerciseNotes = exerciseNotes;
        }

        /**
         * Must read in exactly the order writeToParcel writes. If one read is added, removed or
         * moved on either side, every later read picks up the wrong value. exerciseId is
         * overwritten here, so its "0" default does not survive a parceled null.
         */
        protected Vie_Items(Parcel in) {
            exerciseDBID = in.readString();
            trainercode = in.readString();
            clientID = in.readString();
            clientName = in.readString();
            workoutId = in.readString();
            complete = in.readString();
            note = in.readString();
            datepicker = in.readString();
            startAndEndTime = in.readString();
            startTime = in.readString();
            endTime = in.readString();
            recurring = in.readString();
            longNote = in.readString();
            exerciseName = in.readString();
            exerciseId = in.readString();
            demoLink = in.readString();
            previewLink = in.readString();
            notes = in.readString();
            rest = in.readString();
            time = in.readString();
            resist = in.readString();
            distance = in.readString();
            incline = in.readString();
            sets = in.readString();
            weight0 = in.readString();
            reps0 = in.readString();
            weight = in.readString();
            reps = in.readString();
            rowSpan = in.readString();
            routineType = in.readString();
            exerciseOrder = in.readString();
            superset = in.readString();
            supersetStartPointsArray = in.readString();
            supersetLengthArray = in.readString();
            // superSetExist and the four ints sit between the superset strings and muscleGroup,
            // matching the writes at the same point in writeToParcel.
            superSetExist = in.readString();
            supersetPosition = in.readInt();
            exercise_Number = in.readInt();
            showSupersetNumber = in.readInt();
            totalSupersetNumber = in.readInt();
            muscleGroup = in.readString();
            muscleID = in.readString();
            defaultItem = in.readString();
            exerciseLevel = in.readString();
            exerciseLevelID = in.readString();
            equipment = in.readString();
            // A fresh ArrayList is created before readList fills it, so equipmentIDs is non-null
            // after unparceling, and empty when nothing was read.
            equipmentIDs = new ArrayList<>();
            // readList takes a class loader for any element types that need one. The loader passed
            // is the one that loaded ExercisesList.
            in.readList(equipmentIDs, ExercisesList.class.getClassLoader());
            exerciseNotes = in.readString();
            // The last value in the layout, read after exerciseNotes just as it is written last.
            showOnSchedule = in.readString();
        }

        /**
         * Used by the outer class's createTypedArrayList and by any component that unparcels a
         * single row.
         */
        public static final Creator<Vie_Items> CREATOR = new Creator<Vie_Items>() {
            @Override
            public Vie_Items createFromParcel(Parcel in) {
                return new Vie_Items(in);
            }

            @Override
            public Vie_Items[] newArray(int size) {
                return new Vie_Items[size];
            }
        };

        /**
         * Sets every JSON-mapped field except showOnSchedule, which stays null. The layout fields
         * keep their initial values: "" for set_visibility, "false" for superSetExist, and 0 for
         * the ints. Arguments are stored without null substitution, so exerciseId can become null
         * and exerciseNotes can be null until getExercisesNotes normalises it. equipmentIDs is
         * kept by reference.
         */
        public Vie_Items(String exerciseDBID, String trainercode, String clientID, String clientName, String workoutId,
                         String complete, String note, String datepicker, String startAndEndTime, String startTime,
                         String endTime, String recurring, String longNote, String exerciseName, String exerciseId,
                         String demoLink, String previewLink, String notes, String rest, String time,
                         String resist, String distance, String incline, String sets, String weight0, String reps0,
                         String weight, String reps, String rowSpan, String routineType, String exerciseOrder,
                         String superset, String supersetStartPointsArray, String supersetLengthArray,
                         String muscleGroup, String muscleID, String defaultItem, String exerciseLevel,
                         String exerciseLevelID, String equipment, List<String> equipmentIDs, String exerciseNotes) {
            this.exerciseDBID = exerciseDBID;
            this.trainercode = trainercode;
            this.clientID = clientID;
            this.clientName = clientName;
            this.workoutId = workoutId;
            this.complete = complete;
            this.note = note;
            this.datepicker = datepicker;
            this.startTime = startTime;
            this.endTime = endTime;
            this.startAndEndTime = startAndEndTime;
            this.recurring = recurring;
            this.longNote = longNote;
            this.exerciseName = exerciseName;
            this.exerciseId = exerciseId;
            this.demoLink = demoLink;
            this.previewLink = previewLink;
            this.notes = notes;
            this.rest = rest;
            this.time = time;
            this.resist = resist;
            this.distance = distance;
            this.incline = incline;
            this.sets = sets;
            this.weight0 = weight0;
            this.reps0 = reps0;
            this.weight = weight;
            this.reps = reps;
            this.rowSpan = rowSpan;
            this.routineType = routineType;
            this.exerciseOrder = exerciseOrder;
            this.superset = superset;
            this.supersetStartPointsArray = supersetStartPointsArray;
            this.supersetLengthArray = supersetLengthArray;
            this.muscleGroup = muscleGroup;
            this.muscleID = muscleID;
            this.defaultItem = defaultItem;
            this.exerciseLevel = exerciseLevel;
            this.exerciseLevelID = exerciseLevelID;
            this.equipment = equipment;
            this.equipmentIDs = equipmentIDs;
            this.exerciseNotes = exerciseNotes;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(exerciseDBID);
            dest.writeString(trainercode);
            dest.writeString(clientID);
            dest.writeString(clientName);
            dest.writeString(workoutId);
            dest.writeString(complete);
            dest.writeString(note);
            dest.writeString(datepicker);
            dest.writeString(startAndEndTime);
            dest.writeString(startTime);
            dest.writeString(endTime);
            dest.writeString(recurring);
            dest.writeString(longNote);
            dest.writeString(exerciseName);
            dest.writeString(exerciseId);
            dest.writeString(demoLink);
            dest.writeString(previewLink);
            dest.writeString(notes);
            dest.writeString(rest);
            dest.writeString(time);
            dest.writeString(resist);
            dest.writeString(distance);
            dest.writeString(incline);
            dest.writeString(sets);
            dest.writeString(weight0);
            dest.writeString(reps0);
            dest.writeString(weight);
            dest.writeString(reps);
            dest.writeString(rowSpan);
            dest.writeString(routineType);
            dest.writeString(exerciseOrder);
            dest.writeString(superset);
            dest.writeString(supersetStartPointsArray);
            dest.writeString(supersetLengthArray);
            // Written as a string, then the four ints in the order supersetPosition,
            // exercise_Number, showSupersetNumber, totalSupersetNumber.
            dest.writeString(superSetExist);
            dest.writeInt(supersetPosition);
            dest.writeInt(exercise_Number);
            dest.writeInt(showSupersetNumber);
            dest.writeInt(totalSupersetNumber);
            dest.writeString(muscleGroup);
            dest.writeString(muscleID);
            dest.writeString(defaultItem);
            dest.writeString(exerciseLevel);
            dest.writeString(exerciseLevelID);
            dest.writeString(equipment);
            // writeList writes each element with writeValue, and the Parcel constructor reads them
            // back with readList into a new list.
            dest.writeList(equipmentIDs);
            dest.writeString(exerciseNotes);
            // The final entry. A field added later must be appended here and in the Parcel
            // constructor at the same position.
            dest.writeString(showOnSchedule);
        }

        /**
         * exerciseDBID is the first value in the parcel layout and the first argument of the full
         * constructor.
         */
        public String getExerciseDBID() {
            return exerciseDBID;
        }

        public void setExerciseDBID(String exerciseDBID) {
            this.exerciseDBID = exerciseDBID;
        }

        /**
         * Filled only by Gson, the Parcel constructor or this setter. The full constructor leaves
         * it null, so rows built that way return null here.
         */
        public String getShowOnSchedule() {
            return showOnSchedule;
        }

        public void setShowOnSchedule(String showOnSchedule) {
            this.showOnSchedule = showOnSchedule;
        }


    }
}
