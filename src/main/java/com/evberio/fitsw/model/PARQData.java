/*
 * Gson fills each field from the JSON key named in its @SerializedName, nesting the answers in
 * Data under the "data" key. No field is converted: heights, weights, dates and yes/no answers all
 * stay the Strings the server sent, and no class here has a setter, so the values only come from
 * parsing.
 */
package com.evberio.fitsw.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the PAR-Q calls: success flag, message and the client's PAR-Q answers.
 */
public class PARQData {
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no "data" object, so check it before calling any Data getter.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * The PAR-Q answers, all as the Strings the server sends: the yes/no questions parq1 to parq7,
     * the general questions (a: the answer, b: its details) and the body data with its unit indexes.
     */
    public static class Data {
        /**
         * Kept as sent; nothing here parses it into a date, so its format is whatever the server
         * uses.
         */
        @SerializedName("date")
        @Expose
        private String date;
        /**
         * A number in text form; its unit comes separately in height_units, so the two must be
         * read together.
         */
        @SerializedName("height")
        @Expose
        private String height;
        /**
         * The JSON key keeps the underscore, and the getter name copies it as getHeight_units.
         */
        @SerializedName("height_units")
        @Expose
        private String height_units;
        /**
         * Like height, paired with weight_units for its unit.
         */
        @SerializedName("weight")
        @Expose
        private String weight;
        @SerializedName("weight_units")
        @Expose
        private String weight_units;
        /**
         * This and physician_phone below are plain Strings with no format check here.
         */
        @SerializedName("physician")
        @Expose
        private String physician;
        @SerializedName("physician_phone")
        @Expose
        private String physician_phone;
        @SerializedName("parq1")
        @Expose
        private String parq1;
        @SerializedName("parq2")
        @Expose
        private String parq2;
        @SerializedName("parq3")
        @Expose
        private String parq3;
        @SerializedName("parq4")
        @Expose
        private String parq4;
        @SerializedName("parq5")
        @Expose
        private String parq5;
        @SerializedName("parq6")
        @Expose
        private String parq6;
        @SerializedName("parq7")
        @Expose
        private String parq7;
        /**
         * Questions 1, 2, 4 and 5 have a single field; 3 and 6 to 11 have an a and a b field.
         */
        @SerializedName("general1")
        @Expose
        private String general1;
        @SerializedName("general2")
        @Expose
        private String general2;
        /**
         * The a and b halves are separate keys, so the server may send one without the other; each
         * missing key leaves its field null on its own.
         */
        @SerializedName("general3a")
        @Expose
        private String general3a;
        @SerializedName("general3b")
        @Expose
        private String general3b;
        @SerializedName("general4")
        @Expose
        private String general4;
        @SerializedName("general5")
        @Expose
        private String general5;
        @SerializedName("general6a")
        @Expose
        private String general6a;
        @SerializedName("general6b")
        @Expose
        private String general6b;
        @SerializedName("general7a")
        @Expose
        private String general7a;
        @SerializedName("general7b")
        @Expose
        private String general7b;
        @SerializedName("general8a")
        @Expose
        private String general8a;
        @SerializedName("general8b")
        @Expose
        private String general8b;
        @SerializedName("general9a")
        @Expose
        private String general9a;
        @SerializedName("general9b")
        @Expose
        private String general9b;
        @SerializedName("general10a")
        @Expose
        private String general10a;
        @SerializedName("general10b")
        @Expose
        private String general10b;
        /**
         * Last field; Gson ignores JSON keys with no matching field, so extra answers the server
         * sends are dropped.
         */
        @SerializedName("general11a")
        @Expose
        private String general11a;
        @SerializedName("general11b")
        @Expose
        private String general11b;

        /**
         * Every getter returns its field unchanged: an answer missing from the JSON comes back as
         * null, an empty one as an empty String.
         */
        public String getDate() {
            return date;
        }

        public String getHeight() {
            return height;
        }

        public String getHeight_units() {
            return height_units;
        }

        public String getWeight() {
            return weight;
        }

        public String getWeight_units() {
            return weight_units;
        }

        public String getPhysician() {
            return physician;
        }

        public String getPhysician_phone() {
            return physician_phone;
        }

        /**
         * Returns the answer exactly as sent; nothing here turns it into a boolean.
         */
        public String getParq1() {
            return parq1;
        }

        public String getParq2() {
            return parq2;
        }

        public String getParq3() {
            return parq3;
        }

        public String getParq4() {
            return parq4;
        }

        public String getParq5() {
            return parq5;
        }

        public String getParq6() {
            return parq6;
        }

        public String getParq7() {
            return parq7;
        }

        public String getGeneral1() {
            return general1;
        }

        public String getGeneral2() {
            return general2;
        }

        public String getGeneral3a() {
            return general3a;
        }

        public String getGeneral3b() {
            return general3b;
        }

        public String getGeneral4() {
            return general4;
        }

        public String getGeneral5() {
            return general5;
        }

        public String getGeneral6a() {
            return general6a;
        }

        public String getGeneral6b() {
            return general6b;
        }

        public String getGeneral7a() {
            return general7a;
        }

        public String getGeneral7b() {
            return general7b;
        }

        public String getGeneral8a() {
            return general8a;
        }

        public String getGeneral8b() {
            return general8b;
        }

        public String getGeneral9a() {
            return general9a;
        }

        public String getGeneral9b() {
            return general9b;
        }

        public String getGeneral10a() {
            return general10a;
        }

        public String getGeneral10b() {
            return general10b;
        }

        public String getGeneral11a() {
            return general11a;
        }

        /**
         * Last getter; getGeneral3b and the other b getters may return null even when their a
         * getter returns a value.
         */
        public String getGeneral11b() {
            return general11b;
        }
    }
}
