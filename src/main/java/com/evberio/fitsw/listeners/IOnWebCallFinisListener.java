/*
 * Declares web call callbacks that pass the raw response string on success.
 */
package com.evberio.fitsw.listeners;

public interface IOnWebCallFinisListener {
    void onSuccess(String response);
    void onInvalid(String message);
    void onError(String message);
}
