/*
 * Supplies the fixed absolute endpoints for live class requests; each accessor returns a string
 * literal, and the participants endpoint ends with a trailing slash.
 */
package com.evberio.fitsw.network.liveclass;

public class LiveClassUrls {

  public static String LIVE_CLASS_URL() {
    return "https://www.trainer-portal.example/api/classes/api.php";
  }

  public static String LIVE_CLASS_PURCHASE_URL() {
    return "https://www.trainer-portal.example/api/client/classes/getClassToken.php";
  }

  public static String LIVE_CLASS_PARTICIPANTS_URL() {
    return "https://www.trainer-portal.example/api/trainer-gym/live/classParticipants.php/";
  }
}
