/*
 * Declares one call fetching a user's latest messages.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

public interface IMessagesPresenter {


    void getLatestMessages(User user);
}
