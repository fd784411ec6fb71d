/*
 * Holds one diet entry as strings plus an int food number: the food, nutrient amounts, meal time,
 * client and scheduling details. It lets the entry pass between Android components as a Parcelable
 * and carries no Gson annotations. Every string field starts as an empty string, so a freshly
 * built instance returns "" rather than null from its getters, but a value read from a Parcel is
 * null if null was written. writeToParcel and the Parcel constructor must keep the same 21-value
 * sequence.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SingleDietModel implements Parcelable{
	
	/**
	 * These six fields are reachable only through their getters and setters.
	 */
	private String 		
		Notes 				= "",
		datePicker 			= "",
		demoLink 			= "",
		itemDBID 			= "",
		recurring 			= "",
		trainerCode 		= "";
	/**
	 * These thirteen fields are public, so callers can assign them directly without the setters.
	 * Notes above and note here are separate fields with separate getters.
	 */
	public String
		calories 			= "",
		carbs 				= "",
		clientID 			= "",
		clientName 			= "",
		complete 			= "",
		fat 				= "",
		food_name 			= "",
		longNote 			= "",
		mealTime 			= "",
		note 				= "",
		protein 			= "",
		quantity 			= "",
				 exerciseOrFoodId = "";
	/**
	 * The only non-string value; it defaults to 0 and is parcelled with writeInt and readInt.
	 */
	private int FoodNumber = 0;
	private String eventId = "";
	
	public SingleDietModel() {}

	public String getExerciseOrFoodId() {
		return exerciseOrFoodId;
	}

	public void setExerciseOrFoodId(String exerciseOrFoodId) {
		this.exerciseOrFoodId = exerciseOrFoodId;
	}
	public int getFoodNumber() {
		return FoodNumber;
	}

	public void setFoodNumber(int foodNumber) {
		FoodNumber = foodNumber;
	}


	public String getEventId() {
		return eventId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	/**
	 * Returns the capitalized Notes field, not note, which getNote returns.
	 */
	public String getNotes() {
		return Notes;
	}

	public void setNotes(String notes) {
		Notes = notes;
	}

	public String getCalories() {
		return calories;
	}

	public void setCalories(String calories) {
		this.calories = calories;
	}

	public String getCarbs() {
		return carbs;
	}

	public void setCarbs(String carbs) {
		this.carbs = carbs;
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

	public String getComplete() {
		return complete;
	}

	public void setComplete(String complete) {
		this.complete = complete;
	}

	public String getDatePicker() {
		return datePicker;
	}

	public void setDatePicker(String datePicker) {
		this.datePicker = datePicker;
	}

	public String getDemoLink() {
		return demoLink;
	}

	public void setDemoLink(String demoLink) {
		this.demoLink = demoLink;
	}

	public String getItemDBID() {
		return itemDBID;
	}

	public void setItemDBID(String itemDBID) {
		this.itemDBID = itemDBID;
	}

	public String getFat() {
		return fat;
	}

	public void setFat(String fat) {
		this.fat = fat;
	}

	public String getFood_name() {
		return food_name;
	}

	public void setFood_name(String food_name) {
		this.food_name = food_name;
	}

	public String getLongNote() {
		return longNote;
	}

	public void setLongNote(String longNote) {
		this.longNote = longNote;
	}

	public String getMealTime() {
		return mealTime;
	}

	public void setMealTime(String mealTime) {
		this.mealTime = mealTime;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getProtein() {
		return protein;
	}

	public void setProtein(String protein) {
		this.protein = protein;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getRecurring() {
		return recurring;
	}

	public void setRecurring(String recurring) {
		this.recurring = recurring;
	}

	public String getTrainerCode() {
		return trainerCode;
	}

	public void setTrainerCode(String trainerCode) {
		this.trainerCode = trainerCode;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order is not the declaration order: private and public fields are interleaved,
	 * with FoodNumber and eventId last. The Parcel constructor repeats this exact sequence, so the
	 * 19th string read is exerciseOrFoodId and the readInt after it is FoodNumber. A new field
	 * must be added at the same position in both places.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.Notes);
		dest.writeString(this.calories);
		dest.writeString(this.carbs);
		dest.writeString(this.clientID);
		dest.writeString(this.clientName);
		dest.writeString(this.complete);
		dest.writeString(this.datePicker);
		dest.writeString(this.demoLink);
		dest.writeString(this.itemDBID);
		dest.writeString(this.fat);
		dest.writeString(this.food_name);
		dest.writeString(this.longNote);
		dest.writeString(this.mealTime);
		dest.writeString(this.note);
		dest.writeString(this.protein);
		dest.writeString(this.quantity);
		dest.writeString(this.recurring);
		dest.writeString(this.trainerCode);
		dest.writeString(this.exerciseOrFoodId);
		// The only int in the stream. It must be read with readInt at this same position, or it
		// and eventId after it are misread.
		dest.writeInt(this.FoodNumber);
		dest.writeString(this.eventId);
	}
	
	/**
	 * Rebuilds instances through the protected Parcel constructor; newArray only allocates an
	 * array whose entries are null.
	 */
	public static final Creator<SingleDietModel> CREATOR = new Creator<SingleDietModel>() {
        public SingleDietModel createFromParcel(Parcel source) {
            return new SingleDietModel(source);
        }

        public SingleDietModel[] newArray(int size) {
            return new SingleDietModel[size];
        }
    };

    /**
     * Overwrites the empty-string defaults with whatever was written, including null. Each read
     * mirrors the write at the same position in writeToParcel.
     */
    protected SingleDietModel(Parcel in) {
    	this.Notes 				= in.readString();
    	this.calories 			= in.readString();
    	this.carbs 				= in.readString();
    	this.clientID 			= in.readString();
    	this.clientName 		= in.readString();
    	this.complete 			= in.readString();
    	this.datePicker 		= in.readString();
    	this.demoLink 			= in.readString();
    	this.itemDBID 			= in.readString();
    	this.fat 				= in.readString();
    	this.food_name 			= in.readString();
    	this.longNote 			= in.readString();
    	this.mealTime 			= in.readString();
    	this.note 				= in.readString();
    	this.protein 			= in.readString();
    	this.quantity 			= in.readString();
    	this.recurring 			= in.readString();
    	this.trainerCode 		= in.readString();
    	this.exerciseOrFoodId = in.readString();
    	this.FoodNumber = in.readInt();
    	this.eventId = in.readString();
    }


}
