/*
 * Holds login email and password input as MutableLiveData and forwards secret-key requests to the
 * shared MiscRepository instance.
 */
package com.evberio.fitsw.viewmodel.validations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.ApiResponse
import com.evberio.fitsw.network.repository.MiscRepository

import io.reactivex.Single

class LoginViewModel  : ViewModel() {
    private val miscRepository: MiscRepository = MiscRepository.getInstance()

    var editTextEmail = MutableLiveData<String>()
    var editTextPassword = MutableLiveData<String>()



    /**
     * Returns the repository Single without subscribing or setting schedulers, so the caller
     * chooses threads and owns disposal.
     */
    fun getSecretKey(user: User): Single<ApiResponse<String>> {
        return miscRepository.getSecretKey(user)
    }

}
