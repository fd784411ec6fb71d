/*
 * Holds email and password input as MutableLiveData, with no validation or other logic.
 */
package com.evberio.fitsw.viewmodel.validations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AddClientViewModel : ViewModel() {

    var editTextEmail = MutableLiveData<String>()
    var editTextPassword = MutableLiveData<String>()
}
