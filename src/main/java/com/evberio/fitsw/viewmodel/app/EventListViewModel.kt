/*
 * Holds one observable menu-visibility flag, starting true, which setIsMenuVisible overwrites;
 * LiveData requires that setter to run on the main thread.
 */
package com.evberio.fitsw.viewmodel.app

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evberio.fitsw.viewmodel.BaseViewModel

class EventListViewModel(application: Application) : BaseViewModel(application) {
    private val _isMenuVisible = MutableLiveData(true)
    val isMenuVisible: LiveData<Boolean> = _isMenuVisible

    fun setIsMenuVisible(isVisible: Boolean) {
        _isMenuVisible.value = isVisible
    }
}
