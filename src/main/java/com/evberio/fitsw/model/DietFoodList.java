/*
 * Holds a food-list response decoded by Gson: a success string and a list of DataFoodListDetail
 * entries. Each entry carries one food's name, link, calorie and macro values as strings, trainer
 * and database identifiers, a default flag, vegetable and fruit values and a list of diet names.
 * Both classes implement Parcelable and Serializable, so decoded objects can be placed in an
 * Intent or Bundle. Each Parcel constructor reads fields in exactly the order its writeToParcel
 * writes them, and the outer list is unpacked element by element using the nested class's loader.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of the data list works because its element type, DataFoodListDetail, also
 * implements Serializable.
 */
public class DietFoodList implements Parcelable,Serializable {


    /**
     * Kept as the raw JSON string; nothing here converts it to a boolean, so callers compare the
     * text themselves.
     */
    @SerializedName("success")
    @Expose
    private String success;


    /**
     * Android uses this to rebuild instances from a Parcel: createFromParcel delegates to the
     * Parcel constructor and newArray only allocates an empty array of the requested size.
     */
    public static final Creator<DietFoodList> CREATOR = new Creator<DietFoodList>() {
        @Override
        public DietFoodList createFromParcel(Parcel in) {
            return new DietFoodList(in);
        }

        @Override
        public DietFoodList[] newArray(int size) {
            return new DietFoodList[size];
        }
    };

    public DietFoodList(){

    }

    public DietFoodList(String success, ArrayList<DataFoodListDetail> data,String message){
        this.success = success;
        this.data = data;
    }

    /**
     * Must read in the same order writeToParcel writes: success first, then the list. A fresh
     * ArrayList is created because readList appends into the list it is given. The nested class's
     * loader lets the Parcel find DataFoodListDetail when unpacking each element. A null list
     * written by writeToParcel comes back here as an empty list, not null.
     */
    protected DietFoodList(Parcel in) {
        success = in.readString();
        data = new ArrayList<DataFoodListDetail>();
        in.readList(data, DataFoodListDetail.class.getClassLoader());
    }

    /**
     * Starts null and stays null until Gson fills it or setData is called, so callers of getData
     * that used the no-argument constructor must handle null.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<DataFoodListDetail> data = null;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller are seen by this
     * object and by a later writeToParcel.
     */
    public ArrayList<DataFoodListDetail> getData() {
        return data;
    }

    public void setData(ArrayList<DataFoodListDetail> data) {
        this.data = data;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeList writes the element count and then each element through writeValue, which stores
     * each DataFoodListDetail as a Parcelable together with its class name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(success);
        dest.writeList(data);
    }


    /**
     * One food entry; calories, protein, carbs, fat and the other values are kept as strings
     * exactly as the JSON gives them, so any arithmetic needs parsing by the caller.
     */
    public static class DataFoodListDetail implements Parcelable,Serializable {


        /**
         * Rebuilds a single entry through the protected Parcel constructor; the outer class's
         * readList relies on this via the class loader it passes.
         */
        public static final Creator<DataFoodListDetail> CREATOR = new Creator<DataFoodListDetail>() {
            @Override
            public DataFoodListDetail createFromParcel(Parcel in) {
                return new DataFoodListDetail(in);
            }

            @Override
            public DataFoodListDetail[] newArray(int size) {
                return new DataFoodListDetail[size];
            }
        };

        public int getFood_number() {
            return food_number;
        }

        public void setFood_number(int food_number) {
            this.food_number = food_number;
        }

        private int food_number;

        public DataFoodListDetail(){

        }

        /**
         * The traninerCode parameter is stored in trainerCode. food_number keeps its default 0 and
         * user_id_number stays null.
         */
        public DataFoodListDetail(String foodID, String foodName, String link, String calories, String protein, String carbs,
                                  String fat,String traninerCode,String itemDBID,String foodDBName,String defaultItem,String vegetables,
                                  String fruits,List<String> diets){
            this.foodID = foodID;
            this.foodName = foodName;
            this.link = link;
            this.calories = calories;
            this.protein = protein;
            this.carbs = carbs;
            this.fat = fat;
            this.trainerCode = traninerCode;
            this.itemDBID = itemDBID;
            this.foodDBName = foodDBName;
            this.defaultItem = defaultItem;
            this.vegetables = vegetables;
            this.fruits = fruits;
            this.diets = diets;
        }

        /**
         * Reads thirteen strings and then the diet list, in exactly the order writeToParcel writes
         * them. Adding, removing or reordering a field on one side without the other shifts every
         * following value. createStringArrayList returns null when the list was written as null.
         */
        protected DataFoodListDetail(Parcel in) {
            foodID = in.readString();
            foodName = in.readString();
            link = in.readString();
            calories = in.readString();
            protein = in.readString();
            carbs = in.readString();
            fat = in.readString();
            trainerCode = in.readString();
            itemDBID = in.readString();
            foodDBName = in.readString();
            defaultItem = in.readString();
            vegetables = in.readString();
            fruits = in.readString();
            diets = in.createStringArrayList();

        }

        @SerializedName("foodID")
        @Expose
        private String foodID;
        @SerializedName("foodName")
        @Expose
        private String foodName;
        @SerializedName("link")
        @Expose
        private String link;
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
         * The JSON key is the all-lowercase trainercode, while the Java field and accessors use
         * trainerCode.
         */
        @SerializedName("trainercode")
        @Expose
        private String trainerCode;
        @SerializedName("item_db_id")
        @Expose
        private String itemDBID;
        /**
         * Filled from the JSON key item_db_name even though the field is named foodDBName.
         */
        @SerializedName("item_db_name")
        @Expose
        private String foodDBName;
        @SerializedName("defaultItem")
        @Expose
        private String defaultItem;
        @SerializedName("vegetables")
        @Expose
        private String vegetables;
        @SerializedName("fruits")
        @Expose
        private String fruits;
        /**
         * Null until Gson or setDiets supplies a list.
         */
        @SerializedName("diets")
        @Expose
        private List<String> diets = null;
        @SerializedName("user_id_number")
        @Expose
        private String user_id_number;

        public String getFruits() {
            return fruits;
        }

        public void setFruits(String fruits) {
            this.fruits = fruits;
        }

        public String getVegetables() {
            return vegetables;
        }

        public void setVegetables(String vegetables) {
            this.vegetables = vegetables;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<String> getDiets() {
            return diets;
        }

        public void setDiets(List<String> diets) {
            this.diets = diets;
        }
        public String getItemDBID() {
            return itemDBID;
        }

        public void setItemDBID(String itemDBID) {
            this.itemDBID = itemDBID;
        }

        public String getTrainerCode() {
            return trainerCode;
        }

        public void setTrainerCode(String trainerCode) {
            this.trainerCode = trainerCode;
        }



        public String getFoodDBName() {
            return foodDBName;
        }

        public void setFoodDBName(String foodDBName) {
            this.foodDBName = foodDBName;
        }

        public String getFoodID() {
            return foodID;
        }

        public void setFoodID(String foodID) {
            this.foodID = foodID;
        }

        public String getFoodName() {
            return foodName;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getCalories() {
            return calories;
        }

        public void setCalories(String calories) {
            this.calories = calories;
        }

        public String getProtein() {
            return protein;
        }

        public void setProtein(String protein) {
            this.protein = protein;
        }

        public String getCarbs() {
            return carbs;
        }

        public void setCarbs(String carbs) {
            this.carbs = carbs;
        }

        public String getFat() {
            return fat;
        }

        public String getDefaultItem() {
            return defaultItem;
        }

        public void setDefaultItem(String defaultItem) {
            this.defaultItem = defaultItem;
        }

        public void setFat(String fat) {
            this.fat = fat;
        }

        /**
         * writeStringList writes a count and then each string, or a null marker for a null list,
         * which createStringArrayList in the Parcel constructor reads back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(foodID);
            dest.writeString(foodName);
            dest.writeString(link);
            dest.writeString(calories);
            dest.writeString(protein);
            dest.writeString(carbs);
            dest.writeString(fat);
            dest.writeString(trainerCode);
            dest.writeString(itemDBID);
            dest.writeString(foodDBName);
            dest.writeString(defaultItem);
            dest.writeString(vegetables);
            dest.writeString(fruits);
            dest.writeStringList(diets);


        }


        @Override
        public int describeContents() {
            return 0;
        }

        public String getUser_id_number() {
            return user_id_number;
        }

        public void setUser_id_number(String user_id_number) {
            this.user_id_number = user_id_number;
        }
    }

}
