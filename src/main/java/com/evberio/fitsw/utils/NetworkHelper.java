/*
 * Flattens lists into string maps whose keys use a bracketed index form, such as prefix[0] or
 * prefix[0][name], with one entry per element or per field. Each method returns an empty map for a
 * null or empty list.
 */
package com.evberio.fitsw.utils;

import com.evberio.fitsw.model.Metric;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class NetworkHelper {
    /**
     * Reads, by reflection, the fields declared on each element's runtime class, skipping any
     * named CREATOR in any letter case; a null field value becomes the text "null", and the
     * LinkedHashMap keeps keys in list and field order.
     */
    public static HashMap<String, String> objectListToMap(String prefix, List<?> objectList) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (objectList != null && objectList.size() != 0) {
            for (int i = 0; i < objectList.size(); i++) {
                Object object = objectList.get(i);

                for (Field field : object.getClass().getDeclaredFields()) {
                    try {
                        field.setAccessible(true);
                        if (field.getName().equalsIgnoreCase("CREATOR")) continue;
                        map.put(prefix + "[" + i + "][" + field.getName() + "]", String.valueOf(field.get(object)));

                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return map;
    }

    public static HashMap<String, String> stringListToMap(String prefix, List<String> objectList) {
        HashMap<String, String> map = new HashMap<>();
        if (objectList != null && objectList.size() != 0) {

            // Nulls are removed from the caller's own list before indexing, so ["a", null, "b"]
            // gives prefix[0]=a and prefix[1]=b; if the list refuses removal the loop stops and
            // any nulls stay in place.
            boolean removed = false;
            do{
                try{
                    removed = objectList.remove(null);
                }catch(Exception e){
                    break;
                }
            }while(removed);

            for (int i = 0; i < objectList.size(); i++) {
                String item = objectList.get(i);
                map.put(prefix + "[" + i + "]", item);

            }
        }

        return map;
    }

    public static HashMap<String, String> numberListToMap(String prefix, List<? extends Number> objectList) {
        HashMap<String, String> map = new HashMap<>();
        if (objectList != null && objectList.size() != 0) {
            for (int i = 0; i < objectList.size(); i++) {
                map.put(prefix + "[" + i + "]", objectList.get(i).toString());
            }
        }

        return map;
    }

    public static HashMap<String, String> metricsByCategoryToMap(String prefix, int catId, List<Metric> objectList) {
        HashMap<String, String> map = new HashMap<>();
        if (objectList != null && objectList.size() != 0) {
            for (int m = 0; m < objectList.size(); m++) {
                try{
                    // An element whose id can't be read is skipped, so its index m is left out and
                    // keys can have gaps.
                    map.put(prefix + "[" + catId + "][" + m + "]", objectList.get(m).getMetric_id().toString());
                }catch(Exception e){
                    continue;
                }
            }
        }

        return map;
    }
}
