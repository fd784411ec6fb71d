/*
 * Declares picture detail callbacks with a raw response string on success.
 */
package com.evberio.fitsw.listeners;

public interface IPictureDetailFinishListener {
   void onSuccess(String response);
    void onInvalid(String message);
    void onError(String message);
}
