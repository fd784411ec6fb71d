/*
 * Declares one call that fetches the user's latest messages and reports the results to an
 * IMessageFinishListener.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.listeners.IMessageFinishListener;
import com.evberio.fitsw.model.User;

public interface IMessagesInteractor {

    void callWebserviceToGetLastestMessages(final IMessageFinishListener iMessageFinishListener, User user, Context context);
}
