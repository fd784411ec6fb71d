/*
 * Fixed web addresses for the help page, the FAQ page and a high-five badge image.
 */
package com.evberio.fitsw.utils;

public class Urls {
    public static final String HELP_LINK = "https://help.trainer-app.example/";
    public static final String FAQ_LINK = "https://www.trainer-app.example/faq/";
    public static final String HIGH_FIVE_GIF = "https://cdn.trainer-app.example/assets/img/badges/HighFive.gif";
}
