/*
 * Gson fills each field from the JSON key named in its @SerializedName; each Detail_item is also a
 * Parcelable so a food can be passed between Android components. The thirteen String fields go
 * through a Parcel in one fixed order that the Parcel constructor and writeToParcel must share,
 * and no class here has a setter, so values come only from parsing or unparcelling.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the diet item details call: a success flag and the foods of the nutrition event.
 */
public class ViewDietItems {

    @SerializedName("success")
    @Expose
    private String success;
    /**
     * Null when the reply has no "data" key; an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<Detail_item> data = null;

    public String getSuccess() {
        return success;
    }

    public List<Detail_item> getData() {
        return data;
    }

    /**
     * One food of a nutrition event. Values are kept as the Strings the server sends; quantity is
     * parsed as a number by the list.
     */
    public static class Detail_item implements Parcelable {
        @SerializedName("foodName")
        @Expose
        private String foodName;
        @SerializedName("notes")
        @Expose
        private String notes;
        /**
         * Gson stores a JSON number or string here as text, so nothing checks at this point that
         * the value is numeric.
         */
        @SerializedName("quantity")
        @Expose
        private String quantity;
        @SerializedName("mealTime")
        @Expose
        private String mealTime;
        @SerializedName("demoLink")
        @Expose
        private String demoLink;
        @SerializedName("calories")
        @Expose
        private String calories;
        @SerializedName("protein")
        @Expose
        private String protein;
        @SerializedName("carbs")
        @Expose
        private String carbs;
        @SerializedName("fat")
        @Expose
        private String fat;
        /**
         * The total fields are read from their own keys, separate from calories, protein, carbs
         * and fat; nothing in this class computes one from the other.
         */
        @SerializedName("totalCalories")
        @Expose
        private String totalCalories;
        @SerializedName("totalProtein")
        @Expose
        private String totalProtein;
        @SerializedName("totalCarbs")
        @Expose
        private String totalCarbs;
        @SerializedName("totalFat")
        @Expose
        private String totalFat;

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        protected Detail_item(Parcel in) {
            // Any field written as null by writeToParcel is read back as null, so missing keys
            // stay missing after unparcelling.
            foodName = in.readString();
            notes = in.readString();
            quantity = in.readString();
            mealTime = in.readString();
            demoLink = in.readString();
            calories = in.readString();
            protein = in.readString();
            carbs = in.readString();
            fat = in.readString();
            totalCalories = in.readString();
            totalProtein = in.readString();
            totalCarbs = in.readString();
            totalFat = in.readString();
        }

        /**
         * Android rebuilds a Detail_item from a Parcel through this field; newArray returns an
         * array of nulls of the given size.
         */
        public static final Creator<Detail_item> CREATOR = new Creator<Detail_item>() {
            @Override
            public Detail_item createFromParcel(Parcel in) {
                return new Detail_item(in);
            }

            @Override
            public Detail_item[] newArray(int size) {
                return new Detail_item[size];
            }
        };

        public String getFoodName() {
            return foodName;
        }

        public String getNotes() {
            return notes;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getMealTime() {
            return mealTime;
        }

        public String getDemoLink() {
            return demoLink;
        }

        public String getCalories() {
            return calories;
        }

        public String getProtein() {
            return protein;
        }

        public String getCarbs() {
            return carbs;
        }

        public String getFat() {
            return fat;
        }

        public String getTotalCalories() {
            return totalCalories;
        }

        public String getTotalProtein() {
            return totalProtein;
        }

        public String getTotalCarbs() {
            return totalCarbs;
        }

        public String getTotalFat() {
            return totalFat;
        }

        /**
         * Writes the thirteen fields in the order the Parcel constructor reads them; a field added
         * to the class must be added at the same place in both, or every later field is read into
         * the wrong one.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(foodName);
            dest.writeString(notes);
            dest.writeString(quantity);
            dest.writeString(mealTime);
            dest.writeString(demoLink);
            dest.writeString(calories);
            dest.writeString(protein);
            dest.writeString(carbs);
            dest.writeString(fat);
            dest.writeString(totalCalories);
            dest.writeString(totalProtein);
            dest.writeString(totalCarbs);
            dest.writeString(totalFat);
        }

        /**
         * 0 because the item holds only Strings, no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }
}
