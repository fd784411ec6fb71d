/*
 * Holds the source, client id and client name for copying a workout between screens in an
 * enum-based singleton; each getter returns its value and resets it to an empty string, so each
 * value can be read once per setData.
 */
package com.evberio.fitsw.enums;

public enum CopyWorkoutEnum {
    INSTANCE;
    private String from="";
    private String clientId="";
    private String client_Name="";

    /**
     * Checks only clientId, so this turns false once getClientIdData has run, even if the other
     * two values are unread; a null clientId counts as data.
     */
    public static boolean hasData() {
        return !"".equals(INSTANCE.clientId);
    }
    public static void setData(String from, String clientId,String client_Name) {
        INSTANCE.from = from;
        INSTANCE.clientId = clientId;
        INSTANCE.client_Name = client_Name;
    }

    public static String getFromData() {
        final String copy = INSTANCE.from;
        INSTANCE.from = "";
        return copy;
    }

    public static String getClientIdData() {
        final String copy = INSTANCE.clientId;
        INSTANCE.clientId = "";
        return copy;
    }

    public static String getclient_Name() {
        final String copy = INSTANCE.client_Name;
        INSTANCE.client_Name = "";
        return copy;
    }
}
