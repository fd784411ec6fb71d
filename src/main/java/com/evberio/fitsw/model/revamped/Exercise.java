/*
 * Holds one exercise item's settings as a mutable bean that Android can pass between components as
 * a Parcelable. Each value field has a *Result counterpart of the same type, and the two sit side
 * by side as strings, boxed Integers or lists of Number. Both are filled through one long
 * constructor or individual setters. getTypeEnum turns the type string into the
 * ExerciseGroup.TypeEnum shared with groups. Parceling is a strict pairing: writeToParcel emits
 * fields in one fixed order, and the protected Parcel constructor, reached through CREATOR, must
 * read them back in that same order.
 */
package com.evberio.fitsw.model.revamped;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.evberio.fitsw.utils.Utils;

import java.util.ArrayList;
import java.util.List;

//can be an exercise, cardio, or a superset
public class Exercise implements Parcelable {

    /**
     * Raw kind string; getTypeEnum recognises only "cardioSingleton", "exerciseSingleton" and
     * "superset".
     */
    private String type;
    private String name;
    private String youtube_id;
    private String exercise_id;
    /**
     * Numeric fields are boxed Integers so they can be null. writeToParcel sends them with
     * writeValue, which records a null, and the Parcel constructor restores it with readValue.
     */
    private Integer complete;
    private Integer sets;
    /**
     * Every *Result field is stored and parceled on its own; nothing in the class derives it from,
     * or checks it against, its counterpart.
     */
    private Integer setsResult;
    private Integer routine_order;
    private Integer exercise_db_id;
    private Integer superset;
    private String demo_link;
    private String preview_src;
    private String notes;
    private String notesResult;
    private String rest;
    private String restResult;
    private String time;
    private String timeResult;
    /**
     * The per-set lists are typed as Number, so elements may be any boxed numeric type the source
     * supplied. No method here converts them, and callers should not assume Integer or Double.
     */
    private List<Number> weights;
    private List<Number> weightsResult;
    private List<Number> reps;
    private List<Number> repsResult;
    private String resistance;
    private String resistanceResult;
    private String distance;
    private String distanceResult;
    private String incline;
    private String inclineResult;

    /**
     * thumbnail and demo_video are not constructor parameters, so they stay null until their
     * setters run or a Parcel supplies them.
     */
    private String thumbnail;
    private String demo_video;
    private List<Number> times;
    private List<Number> rests;
    private List<String> notesList;
    /**
     * Parceled with writeTypedList and createTypedArrayList, which requires SetData to be
     * Parcelable with a CREATOR.
     */
    private List<SetData> set_data;
    private List<String> tracked_items;

    /**
     * Stores all thirty-three arguments by reference, with no copying or null checks, so any list
     * passed in stays shared with the caller. Many adjacent parameters share a type, so swapping
     * two String or List<Number> arguments still compiles. youtube_id comes near the end, after
     * the incline pair, not where its field is declared.
     */
    public Exercise(String type, String name, String exercise_id, Integer complete, Integer sets, Integer setsResult, Integer routine_order, Integer exercise_db_id, Integer superset, String demo_link, String preview_src, String notes, String notesResult, String rest, String restResult, String time, String timeResult, List<Number> weights, List<Number> weightsResult, List<Number> reps, List<Number> repsResult, List<Number> times, List<Number> rests, List<String> notesList, String resistance, String resistanceResult, String distance, String distanceResult, String incline, String inclineResult, String youtube_id, List<SetData> set_data, List<String>tracked_items) {
        this.type = type;
        this.name = name;
        this.exercise_id = exercise_id;
        this.complete = complete;
        this.sets = sets;
        this.setsResult = setsResult;
        this.routine_order = routine_order;
        this.exercise_db_id = exercise_db_id;
        this.superset = superset;
        this.demo_link = demo_link;
        this.preview_src = preview_src;
        this.notes = notes;
        this.notesResult = notesResult;
        this.rest = rest;
        this.restResult = restResult;
        this.time = time;
        this.timeResult = timeResult;
        this.weights = weights;
        this.weightsResult = weightsResult;
        this.reps = reps;
        this.repsResult = repsResult;
        this.resistance = resistance;
        this.resistanceResult = resistanceResult;
        this.distance = distance;
        this.distanceResult = distanceResult;
        this.incline = incline;
        this.inclineResult = inclineResult;
        this.youtube_id = youtube_id;
        this.times = times;
        this.rests = rests;
        this.notesList = notesList;
        this.set_data = set_data;
        this.tracked_items = tracked_items;
    }

    public String getType() {
        return type;
    }

    /**
     * Maps the three known type strings to TypeEnum; any other value logs an error and returns
     * OTHER. "heading" is not a case here, so it also yields OTHER, unlike in
     * ExerciseGroup.getTypeEnum. A null type throws NullPointerException, as any switch on a null
     * String does.
     */
    public ExerciseGroup.TypeEnum getTypeEnum(){
        switch(type){
            case "cardioSingleton":
                return ExerciseGroup.TypeEnum.CARDIO_SINGLE;
            case "exerciseSingleton":
                return ExerciseGroup.TypeEnum.EXERCISE_SINGLE;
            case "superset":
                return ExerciseGroup.TypeEnum.SUPERSET;
            default:
                Log.e(Utils.TAG, "getTypeEnum: failed to match type");
                return ExerciseGroup.TypeEnum.OTHER;
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYoutube_id() {
        return youtube_id;
    }

    public void setYoutube_id(String youtube_id) {
        this.youtube_id = youtube_id;
    }

    public String getExercise_id() {
        return exercise_id;
    }

    public void setExercise_id(String exercise_id) {
        this.exercise_id = exercise_id;
    }

    public Integer getComplete() {
        return complete;
    }

    public void setComplete(Integer complete) {
        this.complete = complete;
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

    public Integer getRoutine_order() {
        return routine_order;
    }

    public void setRoutine_order(Integer routine_order) {
        this.routine_order = routine_order;
    }

    public Integer getExercise_db_id() {
        return exercise_db_id;
    }

    public void setExercise_db_id(Integer exercise_db_id) {
        this.exercise_db_id = exercise_db_id;
    }

    public Integer getSuperset() {
        return superset;
    }

    public void setSuperset(Integer superset) {
        this.superset = superset;
    }

    public String getDemo_link() {
        return demo_link;
    }

    public void setDemo_link(String demo_link) {
        this.demo_link = demo_link;
    }

    public String getPreview_src() {
        return preview_src;
    }

    public void setPreview_src(String preview_src) {
        this.preview_src = preview_src;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getNotesResult() {
        return notesResult;
    }

    public void setNotesResult(String notesResult) {
        this.notesResult = notesResult;
    }

    public String getRest() {
        return rest;
    }

    public void setRest(String rest) {
        this.rest = rest;
    }

    public String getRestResult() {
        return restResult;
    }

    public void setRestResult(String restResult) {
        this.restResult = restResult;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeResult() {
        return timeResult;
    }

    public void setTimeResult(String timeResult) {
        this.timeResult = timeResult;
    }

    public List<Number> getWeights() {
        return weights;
    }

    public void setWeights(List<Number> weights) {
        this.weights = weights;
    }

    public List<Number> getWeightsResult() {
        return weightsResult;
    }

    public void setWeightsResult(List<Number> weightsResult) {
        this.weightsResult = weightsResult;
    }

    public List<Number> getReps() {
        return reps;
    }

    public void setReps(List<Number> reps) {
        this.reps = reps;
    }

    public List<Number> getRepsResult() {
        return repsResult;
    }

    public void setRepsResult(List<Number> repsResult) {
        this.repsResult = repsResult;
    }

    public String getResistance() {
        return resistance;
    }

    public void setResistance(String resistance) {
        this.resistance = resistance;
    }

    public String getResistanceResult() {
        return resistanceResult;
    }

    public void setResistanceResult(String resistanceResult) {
        this.resistanceResult = resistanceResult;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistanceResult() {
        return distanceResult;
    }

    public void setDistanceResult(String distanceResult) {
        this.distanceResult = distanceResult;
    }

    public String getIncline() {
        return incline;
    }

    public void setIncline(String incline) {
        this.incline = incline;
    }

    public String getInclineResult() {
        return inclineResult;
    }

    public void setInclineResult(String inclineResult) {
        this.inclineResult = inclineResult;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getDemo_video() {
        return demo_video;
    }

    public void setDemo_video(String demo_video) {
        this.demo_video = demo_video;
    }

    public List<Number> getTimes() {
        return times;
    }

    public void setTimes(List<Number> times) {
        this.times = times;
    }

    public List<Number> getRests() {
        return rests;
    }

    public void setRests(List<Number> rests) {
        this.rests = rests;
    }

    public List<String> getNotesList() {
        return notesList;
    }

    public void setNotesList(List<String> notesList) {
        this.notesList = notesList;
    }

    public List<SetData> getSet_data() {
        return set_data;
    }

    public void setSet_data(List<SetData> set_data) {
        this.set_data = set_data;
    }

    public List<String> getTracked_items() {
        return tracked_items;
    }

    public void setTracked_items(List<String> tracked_items) {
        this.tracked_items = tracked_items;
    }

    /**
     * Covers every field except youtube_id, thumbnail and demo_video.
     */
    @Override
    public String toString() {
        return "Exercise{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", exercise_id='" + exercise_id + '\'' +
                ", complete=" + complete +
                ", sets=" + sets +
                ", setsResult=" + setsResult +
                ", routine_order=" + routine_order +
                ", exercise_db_id=" + exercise_db_id +
                ", superset=" + superset +
                ", demo_link='" + demo_link + '\'' +
                ", preview_src='" + preview_src + '\'' +
                ", notes='" + notes + '\'' +
                ", notesResult='" + notesResult + '\'' +
                ", rest='" + rest + '\'' +
                ", restResult='" + restResult + '\'' +
                ", time='" + time + '\'' +
                ", timeResult='" + timeResult + '\'' +
                ", weights=" + weights +
                ", weightsResult=" + weightsResult +
                ", reps=" + reps +
                ", repsResult=" + repsResult +
                ", times" + times +
                ", rests" + rests +
                ", notesList" + notesList +
                ", resistance='" + resistance + '\'' +
                ", resistanceResult='" + resistanceResult + '\'' +
                ", distance='" + distance + '\'' +
                ", distanceResult='" + distanceResult + '\'' +
                ", incline='" + incline + '\'' +
                ", inclineResult='" + inclineResult + '\'' +
                ", setData='" + set_data + '\'' +
                ", trackedItems=" + tracked_items + '\''+
                '}';
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format: each call here has a matching read at the same position
     * in Exercise(Parcel). Adding, removing or reordering a field means editing both methods
     * together, or every later field is read from the wrong bytes. flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.exercise_id);
        dest.writeValue(this.complete);
        dest.writeValue(this.sets);
        dest.writeValue(this.setsResult);
        dest.writeValue(this.routine_order);
        dest.writeValue(this.exercise_db_id);
        dest.writeValue(this.superset);
        dest.writeString(this.demo_link);
        dest.writeString(this.preview_src);
        dest.writeString(this.notes);
        dest.writeString(this.notesResult);
        dest.writeString(this.rest);
        dest.writeString(this.restResult);
        dest.writeString(this.time);
        dest.writeString(this.timeResult);
        // writeList writes each element with its own type tag, so the stored Number subclasses are
        // kept on the way through.
        dest.writeList(this.weights);
        dest.writeList(this.weightsResult);
        dest.writeList(this.reps);
        dest.writeList(this.repsResult);
        dest.writeString(this.resistance);
        dest.writeString(this.resistanceResult);
        dest.writeString(this.distance);
        dest.writeString(this.distanceResult);
        dest.writeString(this.incline);
        dest.writeString(this.inclineResult);
        dest.writeString(this.youtube_id);
        dest.writeString(this.thumbnail);
        dest.writeString(this.demo_video);
        dest.writeList(this.times);
        dest.writeList(this.rests);
        dest.writeList(this.notesList);
        // set_data and tracked_items are written last, through the typed-list and string-list
        // calls that the constructor mirrors with createTypedArrayList and createStringArrayList.
        dest.writeTypedList(this.set_data);
        dest.writeStringList(this.tracked_items);
    }

    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel wrote them;
     * CREATOR calls it.
     */
    protected Exercise(Parcel in) {
        this.type = in.readString();
        this.name = in.readString();
        this.exercise_id = in.readString();
        // readValue returns null where a null was written, so unset Integers come back unset
        // rather than as 0.
        this.complete = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sets = (Integer) in.readValue(Integer.class.getClassLoader());
        this.setsResult = (Integer) in.readValue(Integer.class.getClassLoader());
        this.routine_order = (Integer) in.readValue(Integer.class.getClassLoader());
        this.exercise_db_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.superset = (Integer) in.readValue(Integer.class.getClassLoader());
        this.demo_link = in.readString();
        this.preview_src = in.readString();
        this.notes = in.readString();
        this.notesResult = in.readString();
        this.rest = in.readString();
        this.restResult = in.readString();
        this.time = in.readString();
        this.timeResult = in.readString();
        // Each list is created fresh before readList fills it. So after unparceling, weights,
        // weightsResult, reps, repsResult, times, rests and notesList are never null, even where
        // the sender's field was.
        this.weights = new ArrayList<>();
        in.readList(this.weights, Number.class.getClassLoader());
        this.weightsResult = new ArrayList<>();
        in.readList(this.weightsResult, Number.class.getClassLoader());
        this.reps = new ArrayList<>();
        in.readList(this.reps, Number.class.getClassLoader());
        this.repsResult = new ArrayList<>();
        in.readList(this.repsResult, Number.class.getClassLoader());
        this.resistance = in.readString();
        this.resistanceResult = in.readString();
        this.distance = in.readString();
        this.distanceResult = in.readString();
        this.incline = in.readString();
        this.inclineResult = in.readString();
        this.youtube_id = in.readString();
        this.thumbnail = in.readString();
        this.demo_video = in.readString();
        this.times = new ArrayList<>();
        in.readList(this.times, Number.class.getClassLoader());
        this.rests = new ArrayList<>();
        in.readList(this.rests, Number.class.getClassLoader());
        this.notesList = new ArrayList<>();
        in.readList(this.notesList, Number.class.getClassLoader());
        this.set_data = in.createTypedArrayList(SetData.CREATOR);
        this.tracked_items = in.createStringArrayList();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild Exercise objects from a Parcel.
     * newArray only allocates, leaving every slot null.
     */
    public static final Creator<Exercise> CREATOR = new Creator<Exercise>() {
        @Override
        public Exercise createFromParcel(Parcel source) {
            return new Exercise(source);
        }

        @Override
        public Exercise[] newArray(int size) {
            return new Exercise[size];
        }
    };
}
