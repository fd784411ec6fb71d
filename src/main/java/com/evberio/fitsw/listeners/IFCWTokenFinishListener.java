/*
 * Declares callbacks for a token request: success with a User, and invalid or error results with a
 * message.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.User;

public interface IFCWTokenFinishListener {
    void onFcwTokenSent(User response);
    void onInvalidFcwTokenSent(String message);
    void onFtwError(String message);
}
