/*
 * Shows the view model's delete check on the delete button: full opacity when deletion is allowed,
 * 0.2 otherwise.
 */
package com.evberio.fitsw.activity.message

import com.evberio.fitsw.viewmodel.app.MessengerViewModel

class MessageSelectionValidationListener(private val activity: MessagesActivity): MessengerViewModel.OnValidateMsgSelection {

    override fun canDeleteMsg(canDelete: Boolean) {
        activity.binding.deleteSelectedMessagesBtn.alpha =
            if (canDelete) { 1f } else { 0.2f }
    }
}
