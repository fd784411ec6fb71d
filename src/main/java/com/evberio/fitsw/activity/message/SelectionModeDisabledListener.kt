/*
 * When the view model leaves selection mode, this hides the selected-count bar and the selection
 * overlay and shows the message input again. It reverses what SelectionModeEnabledListener shows.
 */
package com.evberio.fitsw.activity.message

import android.view.View
import com.evberio.fitsw.viewmodel.app.MessengerViewModel

class SelectionModeDisabledListener(private val activity: MessagesActivity): MessengerViewModel.OnSelectionModeDisabled {

    override fun onDisabled() {
        activity.binding.selectedMessagesCountContainer.visibility = View.GONE
        activity.binding.messagesSelectionOverlay.visibility = View.GONE
        activity.binding.input.visibility = View.VISIBLE
    }
}
