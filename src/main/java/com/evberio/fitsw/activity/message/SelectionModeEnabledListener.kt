/*
 * On entering selection mode, this shows the selected-message count and the selection overlay. The
 * input is made INVISIBLE rather than GONE, so it keeps its layout space.
 */
package com.evberio.fitsw.activity.message

import android.view.View
import com.evberio.fitsw.viewmodel.app.MessengerViewModel

class SelectionModeEnabledListener(private val activity: MessagesActivity): MessengerViewModel.OnSelectionModeEnabled {

    override fun onEnabled(selectedCount: Int) {
        activity.binding.selectedMessagesCount.text = "$selectedCount"
        activity.binding.selectedMessagesCountContainer.visibility = View.VISIBLE
        activity.binding.messagesSelectionOverlay.visibility = View.VISIBLE
        activity.binding.input.visibility = View.INVISIBLE
    }
}
