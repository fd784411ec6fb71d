/*
 * Declares paired select and deselect callbacks taking an ExternalUser.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.revamped.user.ExternalUser;

public interface ISelectClientListenerCopyEvent {

    void clientSelected(ExternalUser externalUser);
    void clientDeselected(ExternalUser client);
}
