/*
 * Declares callbacks for obtaining a new access token, or an invalid or error message.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.UserAccessToken;

public interface IUserAccessTokenListener {
    void onValidNewAccessToken(UserAccessToken userAccessToken);
    void onInvalidAccessToken(String message);
    void onError(String message);
}
