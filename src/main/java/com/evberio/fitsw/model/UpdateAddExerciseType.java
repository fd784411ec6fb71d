/*
 * Holds the reply to an add-or-update exercise request. The reply has a success string and one
 * nested detail object that describes an exercise item, its level, its equipment and its owner.
 * Gson fills the fields from JSON by their @SerializedName keys, and the Parcelable methods let
 * Android pass the whole tree between components. Writing and reading work in pairs: each
 * writeToParcel emits fields in a fixed order, and the matching protected Parcel constructor must
 * read them back in exactly that order. Any field added to one side has to be added at the same
 * place on the other.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evberio.fitsw.model.revamped.Equipment;

import java.util.ArrayList;
import java.util.List;

public class UpdateAddExerciseType implements Parcelable {
	/**
	 * Kept as the raw JSON text rather than converted to a boolean.
	 */
	@Expose
	@SerializedName("success")
	private String success;
	/**
	 * Starts null and stays null when the JSON has no "data" key, in which case getData returns
	 * null.
	 */
	@Expose
	@SerializedName("data")
	private UpdateAddDetail data = null;

	/**
	 * Leaves success and data null, to be filled by the setters or by Gson.
	 */
	public UpdateAddExerciseType() {
	}

	/**
	 * Android looks up this static CREATOR to rebuild instances from a Parcel through the
	 * protected constructor; newArray only allocates an empty typed array of the requested size.
	 */
	public static final Creator<UpdateAddExerciseType> CREATOR = new Creator<UpdateAddExerciseType>() {
		public UpdateAddExerciseType createFromParcel(Parcel source) {
			return new UpdateAddExerciseType(source);
		}

		public UpdateAddExerciseType[] newArray(int size) {
			return new UpdateAddExerciseType[size];
		}
	};

	/**
	 * Reads back in the order writeToParcel wrote: first the success string, then the nested
	 * detail. readParcelable rebuilds the detail through the CREATOR of the class named in the
	 * parcel, located with the supplied class loader; a detail written as null comes back as null.
	 */
	protected UpdateAddExerciseType(Parcel in) {
		this.success = in.readString();
		this.data = in.readParcelable(User.class.getClassLoader());
	}

	/**
	 *
	 * @param data
	 * @param success
	 */
	public UpdateAddExerciseType(String success, UpdateAddDetail data,
								 String message) {
		super();
		this.success = success;
		this.data = data;
	}

	/**
	 * @return The success
	 */
	public String getSuccess() {
		return success;
	}

	/**
	 * @param success The success
	 */
	public void setSuccess(String success) {
		this.success = success;
	}


	/**
	 * @return The data
	 */
	public UpdateAddDetail getData() {
		return data;
	}

	/**
	 * @param data The data
	 */
	public void setData(UpdateAddDetail data) {
		this.data = data;
	}

	/**
	 * This order is the contract the Parcel constructor relies on: success, then data. The flags
	 * are passed through so the nested object is written under the same flags.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.success);
		dest.writeParcelable(this.data, flags);
	}

	/**
	 * Returns 0 because no field holds a file descriptor, the only special content this bitmask
	 * reports.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public static class UpdateAddDetail implements Parcelable {

		public static final Creator<UpdateAddDetail> CREATOR = new Creator<UpdateAddDetail>() {
			public UpdateAddDetail createFromParcel(Parcel source) {
				return new UpdateAddDetail(source);
			}

			public UpdateAddDetail[] newArray(int size) {
				return new UpdateAddDetail[size];
			}
		};

		@Expose
		@SerializedName("item_db_id")
		private String item_db_id;
		@Expose
		@SerializedName("item_db_name")
		private String item_db_name;
		@Expose
		@SerializedName("user_id_number")
		private String user_id_number;
		@Expose
		@SerializedName("gym")
		private String gym;
		@Expose
		@SerializedName("exerciseLevelID")
		private String exerciseLevelID;
		@Expose
		@SerializedName("exerciseLevel")
		private String exerciseLevel;
		/**
		 * List of the separate Equipment model type; it starts null and Gson replaces it with a
		 * list when the JSON carries an array under "equipment".
		 */
		@Expose
		@SerializedName("equipment")
		private List<Equipment> equipment = null;
		@Expose
		@SerializedName("exerciseNotes")
		private String exerciseNotes;
		@Expose
		@SerializedName("trainercode")
		private String trainercode;
		/**
		 * Boxed Integer, so a missing "exerciseid" stays null instead of becoming 0; the parcel
		 * code below keeps that null through writeValue and readValue.
		 */
		@Expose
		@SerializedName("exerciseid")
		private Integer exerciseid;
		@Expose
		@SerializedName("exerciseDBName")
		private String exerciseDBName;
		@Expose
		@SerializedName("link")
		private String link;
		@Expose
		@SerializedName("muscleGroup")
		private String muscleGroup;
		@Expose
		@SerializedName("defaultItem")
		private String defaultItem;

		/**
		 * Leaves every field null; Gson or the setters fill them.
		 */
		public UpdateAddDetail() {
		}

		/**
		 * @param trainercode
		 * @param exerciseDBName
		 * @param link
		 * @param muscleGroup
		 * @param exerciseid
		 * @param defaultItem
		 */
		public UpdateAddDetail(String trainercode, Integer exerciseid,
							   String exerciseDBName, String link, String muscleGroup,
							   String defaultItem) {
			// Sets only the six exercise fields; item_db_id, item_db_name, user_id_number, gym,
			// the two level fields, equipment and exerciseNotes remain null.
			super();
			this.trainercode = trainercode;
			this.exerciseid = exerciseid;
			this.exerciseDBName = exerciseDBName;
			this.link = link;
			this.muscleGroup = muscleGroup;
			this.defaultItem = defaultItem;
		}

		public String getTrainercode() {
			return trainercode;
		}

		public void setTrainercode(String trainercode) {
			this.trainercode = trainercode;
		}

		public Integer getExerciseid() {
			return exerciseid;
		}

		public void setExerciseid(Integer exerciseid) {
			this.exerciseid = exerciseid;
		}

		public String getExerciseDBName() {
			return exerciseDBName;
		}

		public void setExerciseDBName(String exerciseDBName) {
			this.exerciseDBName = exerciseDBName;
		}

		public String getLink() {
			return link;
		}

		public void setLink(String link) {
			this.link = link;
		}

		public String getMuscleGroup() {
			return muscleGroup;
		}

		public void setMuscleGroup(String muscleGroup) {
			this.muscleGroup = muscleGroup;
		}

		public String getDefaultItem() {
			return defaultItem;
		}

		public void setDefaultItem(String defaultItem) {
			this.defaultItem = defaultItem;
		}

		/**
		 * No file descriptors among the fields, so 0.
		 */
		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes fourteen values in field-declaration order, and the Parcel constructor below must
		 * read the same sequence. A Parcel carries no field names, so inserting or dropping one
		 * value on a single side shifts every later value into its neighbour's field.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.item_db_id);
			dest.writeString(this.item_db_name);
			dest.writeString(this.user_id_number);
			dest.writeString(this.gym);
			dest.writeString(this.exerciseLevelID);
			dest.writeString(this.exerciseLevel);
			// writeList stores the size and then each element through Parcel's generic value
			// writing, so each Equipment has to be of a type Parcel can write.
			dest.writeList(this.equipment);
			dest.writeString(this.exerciseNotes);
			dest.writeString(this.trainercode);
			// writeValue tags the value with its type, which lets a null exerciseid travel as
			// null; writeInt could not represent that.
			dest.writeValue(this.exerciseid);
			dest.writeString(this.exerciseDBName);
			dest.writeString(this.link);
			dest.writeString(this.muscleGroup);
			dest.writeString(this.defaultItem);
		}

		protected UpdateAddDetail(Parcel in) {
			this.item_db_id = in.readString();
			this.item_db_name = in.readString();
			this.user_id_number = in.readString();
			this.gym = in.readString();
			this.exerciseLevelID = in.readString();
			this.exerciseLevel = in.readString();
			// readList fills a list it is handed rather than creating one, so a fresh ArrayList is
			// made first; Equipment's class loader is passed so the elements can be rebuilt.
			this.equipment = new ArrayList<Equipment>();
			in.readList(this.equipment, Equipment.class.getClassLoader());
			this.exerciseNotes = in.readString();
			this.trainercode = in.readString();
			// readValue returns Object, hence the cast; it yields null when null was written.
			this.exerciseid = (Integer) in.readValue(Integer.class.getClassLoader());
			this.exerciseDBName = in.readString();
			this.link = in.readString();
			this.muscleGroup = in.readString();
			this.defaultItem = in.readString();
		}

		/**
		 * @return The exerciseNotes
		 */
		public String getExerciseNotes() {
			return exerciseNotes;
		}

		/**
		 * @param exerciseNotes The exerciseNotes
		 */
		public void setExerciseNotes(String exerciseNotes) {
			this.exerciseNotes = exerciseNotes;
		}

		/**
		 * @return The equipment
		 */
		public List<Equipment> getEquipment() {
			return equipment;
		}

		/**
		 * @param equipment The equipment
		 */
		public void setEquipment(List<Equipment> equipment) {
			this.equipment = equipment;
		}

		/**
		 * @return The exerciseLevel
		 */
		public String getExerciseLevel() {
			return exerciseLevel;
		}

		/**
		 * @param exerciseLevel The exerciseLevel
		 */
		public void setExerciseLevel(String exerciseLevel) {
			this.exerciseLevel = exerciseLevel;
		}

		/**
		 * @return The exerciseLevelID
		 */
		public String getExerciseLevelID() {
			return exerciseLevelID;
		}

		/**
		 * @param exerciseLevelID The exerciseLevelID
		 */
		public void setExerciseLevelID(String exerciseLevelID) {
			this.exerciseLevelID = exerciseLevelID;
		}

		/**
		 * @return The gym
		 */
		public String getGym() {
			return gym;
		}

		/**
		 * @param gym The gym
		 */
		public void setGym(String gym) {
			this.gym = gym;
		}

		/**
		 * @return The user_id_number
		 */
		public String getUser_id_number() {
			return user_id_number;
		}

		/**
		 * @param user_id_number The user_id_number
		 */
		public void setUser_id_number(String user_id_number) {
			this.user_id_number = user_id_number;
		}

		/**
		 * @return The item_db_name
		 */
		public String getItem_db_name() {
			return item_db_name;
		}

		/**
		 * @param item_db_name The item_db_name
		 */
		public void setItem_db_name(String item_db_name) {
			this.item_db_name = item_db_name;
		}

		/**
		 * @return The item_db_id
		 */
		public String getItem_db_id() {
			return item_db_id;
		}

		/**
		 * @param item_db_id The item_db_id
		 */
		public void setItem_db_id(String item_db_id) {
			this.item_db_id = item_db_id;
		}

	}
}
