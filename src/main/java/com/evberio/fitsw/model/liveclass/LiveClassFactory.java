/*
 * Turns server JSON into LiveClass objects, either one object at a time or a whole array. Integer
 * flags become booleans only when equal to 1. The advanced-pricing flag decides which keys supply
 * the client price. The array variant drops any entry that fails to convert.
 */
package com.evberio.fitsw.model.liveclass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveClassFactory {

    /**
     * Any missing key or wrongly typed value throws JSONException, and a malformed start time
     * throws ParseException; nothing is caught here.
     */
    public static LiveClass createClassFromJson(JSONObject json) throws JSONException, ParseException {
        LiveClass liveClass = new LiveClass();

        liveClass.setId(json.getInt("_id"));

        liveClass.setCryptoName(json.getString("crypto_name"));

        liveClass.setToken(json.getString("token"));
        liveClass.setTitle(json.getString("title"));
        liveClass.setDescription(json.getString("description"));
        liveClass.setDuration(json.getInt("duration"));
        // Flags arrive as integers; only 1 means true, so 0, 2 or -1 all give false.
        liveClass.setClassPublic(json.getInt("isPublic") == 1);

        liveClass.setMaxSize(json.getInt("max_size"));
        liveClass.setPublicFree(json.getInt("publicFree") == 1);
        liveClass.setPublicPrice(json.getDouble("publicPrice"));

        liveClass.setCurrentSize(json.getInt("class_size"));
        // This pattern has no offset, so the time is read in the device's default zone.
        liveClass.setStartTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(json.getString("startTime")));

        List<String> gear = new ArrayList<>();
        // When the equipment value's string form is "null", the list becomes the single entry
        // "None" instead of being read as an array.
        if(!json.getString("equipment").equals("null")) {
            JSONArray gearArr = json.getJSONArray("equipment");
            for (int i = 0; i < gearArr.length(); i++) {
                gear.add(gearArr.getString(i));
            }

            liveClass.setEquipment(gear);
        } else {
            gear.add("None");
            liveClass.setEquipment(gear);
        }

        // With advanced pricing, the client price and free flag come from clientPrice/clientFree;
        // otherwise from the plain price/free keys.
        boolean usesAdvancedPricing = 1 == json.getInt("advancedPricing");
        liveClass.setUsesAdvancePricing(usesAdvancedPricing);

        if(usesAdvancedPricing) {
            liveClass.setClientPrice(json.getDouble("clientPrice"));
            liveClass.setClientsFree(json.getInt("clientFree") == 1);
        } else {
            liveClass.setClientPrice(json.getDouble("price"));
            liveClass.setClientsFree(json.getInt("free") == 1);
        }

        List<String> trainingTypes = new ArrayList<>();
        JSONArray trainingTypesArr = json.getJSONArray("trainingTypes");
        for(int j = 0; j < trainingTypesArr.length(); j++) {
            trainingTypes.add(trainingTypesArr.getString(j));
        }

        liveClass.setTrainingTypes(trainingTypes);
        return liveClass;
    }

    /**
     * Each element is converted on its own; one that throws is logged and skipped, so the result
     * can be shorter than the array. An empty array gives an empty list.
     */
    public static List<LiveClass> createClassesFromJson(JSONArray classArr) {
        List<LiveClass> classes = new ArrayList<>();

        for(int i =0; i < classArr.length(); i++) {
            try {
                JSONObject obj = classArr.getJSONObject(i);
                classes.add(createClassFromJson(obj));
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return classes;
    }
}
