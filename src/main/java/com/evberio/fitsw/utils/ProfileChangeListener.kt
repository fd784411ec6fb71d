/*
 * Implements the drawer account-header listener with a profile-change handler that ignores its
 * arguments and always returns false.
 */
package com.evberio.fitsw.utils

import android.view.View
import com.mikepenz.materialdrawer.AccountHeader
import com.mikepenz.materialdrawer.model.interfaces.IProfile

internal class ProfileChangeListener : AccountHeader.OnAccountHeaderListener {

    override fun onProfileChanged(view: View?, profile: IProfile<*>, current: Boolean) : Boolean {
        return false
    }
}
