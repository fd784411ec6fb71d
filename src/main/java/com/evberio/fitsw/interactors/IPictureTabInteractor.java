/*
 * Declares two client picture calls, one fetching a client's pictures and one fetching a
 * comparison. Each reports back through an IUserPictureFinishListener instead of returning a
 * value.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.listeners.IUserPictureFinishListener;
import com.evberio.fitsw.model.User;

public interface IPictureTabInteractor {

    void callWebserviceToGetClientPicture(IUserPictureFinishListener iUserPictureFinishListener, User user, String selectedClientId, Context context);

    void callWebserviceToGetClientComparison(IUserPictureFinishListener iUserPictureFinishListener,User user, String clientId, Context context);
}
