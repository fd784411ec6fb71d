/*
 * Result callback for a message action. A failure shows an error snackbar and then calls
 * getDataFromServer on the activity. Success does nothing.
 */
package com.evberio.fitsw.activity.message

import com.evberio.fitsw.R
import com.evberio.fitsw.model.OnResultListener
import com.evberio.fitsw.utils.Utils

class MessagesResultListener(private val activity: MessagesActivity): OnResultListener<String> {

    override fun onFailure() {
        Utils.showSnackbarShort(activity.context, activity.resources.getString(R.string.something_went_wrong))
        activity.getDataFromServer()
    }

    override fun onSuccess(result: String) {
        // No action needed
    }

}
