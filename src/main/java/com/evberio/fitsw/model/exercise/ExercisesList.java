/*
 * Models a response that pairs a success string with a list of exercise records, each being the
 * nested ExerciseDetail. Gson fills both from JSON, and both can be passed through Android
 * Parcels. ExercisesList writes its list with writeList, which stores each ExerciseDetail in its
 * Parcelable form, so reading it back relies on ExerciseDetail's CREATOR and on the class loader
 * given to readList. ExerciseDetail in turn nests MuscleGroupData, LevelData, PreviewData and
 * Equipment objects, whose own Parcelable code must read back exactly what it writes for the
 * record's later fields to line up.
 */
package com.evberio.fitsw.model.exercise;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evberio.fitsw.model.revamped.Equipment;
import com.evberio.fitsw.model.revamped.LevelData;
import com.evberio.fitsw.model.revamped.MuscleGroupData;
import com.evberio.fitsw.model.revamped.PreviewData;

import java.util.ArrayList;
import java.util.List;

public class ExercisesList implements Parcelable {
    @Expose
    @SerializedName("success")
    private String success;

    @Expose
    @SerializedName("exercises")
    private List<ExerciseDetail> data;

    /**
     * Leaves success and data null; Gson or the setters fill them.
     */
    public ExercisesList() {
    }

    /**
     * Reads success and then the list, mirroring writeToParcel. data is assigned a fresh ArrayList
     * before readList fills it, so after unparcelling it is never null.
     */
    protected ExercisesList(Parcel in) {
        success = in.readString();
        in.readList(data = new ArrayList<>(),ExerciseDetail.class.getClassLoader());
    }

    public static final Creator<ExercisesList> CREATOR = new Creator<ExercisesList>() {
        @Override
        public ExercisesList createFromParcel(Parcel in) {
            return new ExercisesList(in);
        }

        @Override
        public ExercisesList[] newArray(int size) {
            return new ExercisesList[size];
        }
    };

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<ExerciseDetail> getData() {
        return data;
    }

    public void setData(List<ExerciseDetail> data) {
        this.data = data;
    }

    /**
     * Stores success and the given list reference; the list is not copied, so later changes by the
     * caller show through getData.
     */
    public ExercisesList(String success, List<ExerciseDetail> data, String exercise) {
        this.success = success;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes success and then data, the order the Parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(success);
        dest.writeList(data);
    }

    /**
     * One exercise record, with plain string attributes plus nested muscle-group, level, preview
     * and equipment objects; it is Parcelable so ExercisesList's writeList and readList can carry
     * it.
     */
    public static class ExerciseDetail implements Parcelable {

        @Expose
        @SerializedName("exercise_db_id")
        private String exerciseID;

        @Expose
        @SerializedName("name")
        private String exerciseName;

        @Expose
        @SerializedName("routineType")
        private String routineType;

        @Expose
        @SerializedName("link")
        private String link;

        @Expose
        @SerializedName("imageLink")
        private String imageLink;

        @Expose
        @SerializedName("muscleGroup")
        private String muscleGroup;

        @Expose
        @SerializedName("muscleGroupData")
        private MuscleGroupData muscleGroupData;

        @Expose
        @SerializedName("muscle_id")
        private String muscleID;

        @Expose
        @SerializedName("isDefault")
        private String defaultItem;

        /**
         * For JSON without these keys, equipmentIDs stays null and equipment is unset. After
         * unparcelling, both are non-null lists because the Parcel constructor assigns new
         * ArrayLists.
         */
        @Expose
        @SerializedName("equipment_ids")
        private List<String> equipmentIDs = null;

        @Expose
        @SerializedName("equipment")
        private List<Equipment> equipment;

        /**
         * Starts as "" for instances built without JSON, but the full constructor or
         * setExerciseNotes can still store null; getExercisesNotes below turns that null back into
         * "".
         */
        @Expose
        @SerializedName("exerciseNotes")
        private String exerciseNotes = "";

        @Expose
        @SerializedName("exerciseLevel")
        private String exerciseLevel;

        @Expose
        @SerializedName("levelData")
        private LevelData levelData;

        @Expose
        @SerializedName("preview_data")
        private PreviewData previewData;

        @Expose
        @SerializedName("exerciseLevelID")
        private String exerciseLevelID;

        @Expose
        @SerializedName("demo_video")
        private String video;

        /**
         * Has no Gson annotations and is absent from the Parcel order, so it is set only through
         * setGroup_color and is "" in a copy rebuilt from a Parcel.
         */
        private String group_color = "";

        public ExerciseDetail() {
        }

        /**
         * The read order differs from the declaration order (the equipment lists come after
         * exerciseLevelID) and must match writeToParcel exactly. readParcelable gets each nested
         * type's class loader so the platform can find that type's CREATOR.
         */
        protected ExerciseDetail(Parcel in) {
            exerciseID = in.readString();
            exerciseName = in.readString();
            routineType = in.readString();
            link = in.readString();
            imageLink = in.readString();
            muscleGroup = in.readString();
            muscleGroupData = in.readParcelable(MuscleGroupData.class.getClassLoader());
            muscleID = in.readString();
            defaultItem = in.readString();
            exerciseLevel = in.readString();
            levelData = in.readParcelable(LevelData.class.getClassLoader());
            previewData = in.readParcelable(PreviewData.class.getClassLoader());
            exerciseLevelID = in.readString();
            in.readList(equipment = new ArrayList<>(), Equipment.class.getClassLoader());
            // The elements are strings, which need no custom class loader, so the loader passed
            // here does not affect them.
            in.readList(equipmentIDs = new ArrayList<>(),ExercisesList.class.getClassLoader());
            exerciseNotes = in.readString();
            video = in.readString();
        }

        public static final Creator<ExerciseDetail> CREATOR = new Creator<ExerciseDetail>() {
            @Override
            public ExerciseDetail createFromParcel(Parcel in) {
                return new ExerciseDetail(in);
            }

            @Override
            public ExerciseDetail[] newArray(int size) {
                return new ExerciseDetail[size];
            }
        };

        public String getGroup_color() {
            return group_color;
        }

        public void setGroup_color(String group_color) {
            this.group_color = group_color;
        }

        public String getExerciseNotes() {
            return exerciseNotes;
        }

        public void setExerciseNotes(String exerciseNotes) {
            this.exerciseNotes = exerciseNotes;
        }

        /**
         * Sets every field except video and group_color; the two lists are stored by reference.
         */
        public ExerciseDetail(String exerciseID, String exerciseName, String routineType, String link, String imageLink, String muscleGroup, MuscleGroupData muscleGroupData, String muscleID, String defaultItem,String exerciseLevel,LevelData levelData,PreviewData previewData,String exerciseLevelID, List<Equipment> equipment, List<String> equipmentIDs, String exerciseNotes) {
            this.exerciseID = exerciseID;
            this.exerciseName = exerciseName;
            this.routineType = routineType;
            this.link = link;
            this.imageLink = imageLink;
            this.muscleGroup = muscleGroup;
            this.muscleGroupData = muscleGroupData;
            this.muscleID = muscleID;
            this.defaultItem = defaultItem;
            this.exerciseLevel = exerciseLevel;
            this.levelData = levelData;
            this.previewData = previewData;
            this.exerciseLevelID = exerciseLevelID;
            this.equipment = equipment;
            this.equipmentIDs = equipmentIDs;
            this.exerciseNotes = exerciseNotes;
        }

        public String getExerciseID() {
            return exerciseID;
        }

        public void setExerciseID(String exerciseID) {
            this.exerciseID = exerciseID;
        }

        public String getExerciseName() {
            return exerciseName;
        }

        public void setExerciseName(String exerciseName) {
            this.exerciseName = exerciseName;
        }

        public String getRoutineType() {
            return routineType;
        }

        public void setRoutineType(String routineType) {
            this.routineType = routineType;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getImageLink() {
            return imageLink;
        }

        public void setImageLink(String imageLink) {
            this.imageLink = imageLink;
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

        public List<Equipment> getEquipment() {
            return equipment;
        }

        public void setEquipment(List<Equipment> equipment) {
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
         * Unlike getExerciseNotes, this getter replaces a null note with "" and stores it back. A
         * field holding null returns "", and later reads through either getter also see "" until
         * the field is set again.
         */
        public String getExercisesNotes() {
            if(exerciseNotes == null)
            {
                exerciseNotes = "";
            }
            return exerciseNotes;
        }

        /**
         * Unlike setExerciseNotes, this setter maps null to "", so this path never leaves the
         * field null.
         */
        public void setExercisesNotes(String exerciseNotes) {
            if(exerciseNotes == null)
            {
                this.exerciseNotes = "";
            }
            else
            {
                this.exerciseNotes = exerciseNotes;
            }
        }

        /**
         * Nested objects go through writeParcelable, which records the class name before the
         * content; a null nested object is written as a marker and comes back as null from
         * readParcelable.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(exerciseID);
            dest.writeString(exerciseName);
            dest.writeString(routineType);
            dest.writeString(link);
            dest.writeString(imageLink);
            dest.writeString(muscleGroup);
            dest.writeParcelable(muscleGroupData, flags);
            dest.writeString(muscleID);
            dest.writeString(defaultItem);
            dest.writeString(exerciseLevel);
            dest.writeParcelable(levelData,flags);
            dest.writeParcelable(previewData,flags);
            dest.writeString(exerciseLevelID);
            dest.writeList(equipment);
            dest.writeList(equipmentIDs);
            dest.writeString(exerciseNotes);
            dest.writeString(video);
        }

        /**
         * 0: the parcelled form holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public LevelData getLevelData() {
            return levelData;
        }

        public void setLevelData(LevelData levelData) {
            this.levelData = levelData;
        }

        public PreviewData getPreviewData() {
            return previewData;
        }

        public void setPreviewData(PreviewData previewData) {
            this.previewData = previewData;
        }

        public MuscleGroupData getMuscleGroupData() {
            return muscleGroupData;
        }

        public void setMuscleGroupData(MuscleGroupData muscleGroupData) {
            this.muscleGroupData = muscleGroupData;
        }
    }
}
