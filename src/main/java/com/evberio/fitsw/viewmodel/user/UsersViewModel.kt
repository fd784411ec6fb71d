/*
 * Loads the client list and account tags from UserRepository into LiveData, and sends requests to
 * create, delete and recolor tags. Each public call returns early unless checkReady() passes.
 * Otherwise it runs the repository Single on the io scheduler, delivers the result on the main
 * thread, and adds the subscription to the shared disposable. The tag mutations never edit _tags
 * directly. On success they call queryAccountTags(), so the list changes only after a second
 * request returns.
 */
package com.evberio.fitsw.viewmodel.user

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evberio.fitsw.model.revamped.ApiResponse
import com.evberio.fitsw.model.revamped.user.AccountTag
import com.evberio.fitsw.model.revamped.user.ExternalUser
import com.evberio.fitsw.network.repository.UserRepository
import com.evberio.fitsw.viewmodel.BaseViewModel

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class UsersViewModel(application: Application) : BaseViewModel(application) {

    val repository: UserRepository = UserRepository.getInstance()

    /**
     * Starts as an empty list, so observers get a non-null value before any query. Only a
     * successful response replaces it.
     */
    private val _clients = MutableLiveData<List<ExternalUser>>(emptyList())
    val clients : LiveData<List<ExternalUser>> = _clients

    private val _tags = MutableLiveData<List<AccountTag>>(emptyList())
    val tags : LiveData<List<AccountTag>> = _tags

    fun queryClientList() {
        if(!checkReady()) return

        repository.getClientList(user)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<List<ExternalUser>>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                    // Only the client query drives the loading counter. This increment is matched
                    // by exactly one decrement in onSuccess or onError, so the count returns to
                    // its earlier value on either outcome.
                    incrementLoading()
                }

                override fun onSuccess(value: ApiResponse<List<ExternalUser>>) {
                    // The response's success field is a string. Only "1" with non-null data
                    // replaces the list, so a reply of "0" keeps the previous clients but still
                    // ends loading.
                    if(value.success == "1" && value.data != null) {
                        _clients.value = value.data!!
                    }
                    decrementLoading()
                }

                override fun onError(e: Throwable) {
                    // Errors are only logged, and _clients keeps its last value.
                    logError(e)
                    decrementLoading()
                }
            })
    }

    /**
     * Unlike queryClientList, this fetch does not touch the loading counter.
     */
    fun queryAccountTags() {
        if(!checkReady()) return

        repository.getAllTags(user)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<List<AccountTag>>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onSuccess(value: ApiResponse<List<AccountTag>>) {
                    // The same rule as for clients applies: anything other than "1" with data
                    // leaves the old tags in place.
                    if(value.success == "1" && value.data != null) {
                        _tags.value = value.data!!
                    }
                }

                override fun onError(e: Throwable) {
                    logError(e)
                }
            })
    }

    fun createTag(name: String) {
        if(!checkReady()) return

        repository.createTag(user, name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<AccountTag>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onSuccess(value: ApiResponse<AccountTag>) {
                    // Refetches every tag instead of inserting the returned one, and value.success
                    // is not checked before doing so.
                    queryAccountTags()
                }

                override fun onError(e: Throwable) {
                    logError(e)
                }
            })
    }

    fun deleteTag(tagId: Int) {
        if(!checkReady()) return

        repository.deleteTag(user, tagId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<Any>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onSuccess(value: ApiResponse<Any>) {
                    // Refetches the tags after the delete, even though the Any payload is ignored.
                    queryAccountTags()
                }

                override fun onError(e: Throwable) {
                    logError(e)
                }
            })
    }

    /**
     * colorHexWithoutPrefix is passed to the repository unchanged.
     */
    fun updateColor(tagId: Int, colorHexWithoutPrefix: String) {
        if(!checkReady()) return

        repository.updateTagColor(user, tagId, colorHexWithoutPrefix)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<AccountTag>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onSuccess(value: ApiResponse<AccountTag>) {
                    // Refreshes the whole tag list so the new color appears through _tags.
                    queryAccountTags()
                }

                override fun onError(e: Throwable) {
                    logError(e)
                }
            })
    }
}
