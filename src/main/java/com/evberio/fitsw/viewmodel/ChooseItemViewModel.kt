/*
 * Adds nothing to BaseViewModel, so all its behavior is inherited from it.
 */
package com.evberio.fitsw.viewmodel

import android.app.Application

class ChooseItemViewModel(application: Application) : BaseViewModel(application) {

}
