/*
 * Declares picture-add callbacks: success with the response, or invalid and error messages.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.OnNewPictureAddedResponse;

public interface IOnPictureAddedListener {
    void onSuccess(OnNewPictureAddedResponse response);
    void onInvalid(String message);
    void onError(String message);
}
