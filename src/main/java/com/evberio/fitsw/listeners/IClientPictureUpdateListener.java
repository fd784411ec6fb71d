/*
 * Declares three message-only callbacks: valid, invalid and error.
 */
package com.evberio.fitsw.listeners;

public interface IClientPictureUpdateListener {
    void onValidDetails(String message);
    void onInvalidDetails(String message);
    void onError(String message);
}
