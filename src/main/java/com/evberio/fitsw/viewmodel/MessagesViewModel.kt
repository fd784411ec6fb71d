/*
 * Holds the messaging screen's state as LiveData and fills it from the user and messaging
 * repositories. Each load method builds an RxJava Single for the current user and runs it on the
 * IO scheduler. It gets the result back on the main thread, stores the response's data in one
 * LiveData field and sends any error to logError. The three Boolean click fields are not tied to
 * any request: the UI sets them through their setters for other observers. Every request reads the
 * user held by the base class, which sendFirebaseToken can replace.
 */
package com.evberio.fitsw.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.ApiResponse
import com.evberio.fitsw.model.revamped.BaseChatRoomsData
import com.evberio.fitsw.model.revamped.ChatRoomData
import com.evberio.fitsw.model.revamped.user.ExternalUser
import com.evberio.fitsw.network.repository.MessagingRepository
import com.evberio.fitsw.network.repository.UserRepository

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MessagesViewModel(application: Application) : BaseViewModel(application){
    private val userRepository = UserRepository.getInstance()
    private val messagingRepository = MessagingRepository

    /**
     * Filled only by getClientList. It has no value until the first successful response, and a
     * failed call leaves the previous list in place.
     */
    private val _clients = MutableLiveData<List<ExternalUser>>()
    val clients : LiveData<List<ExternalUser>> = _clients

    private val _trainers = MutableLiveData<List<ExternalUser>>()
    val trainers : LiveData<List<ExternalUser>> = _trainers

    private val _baseChatRooms = MutableLiveData<BaseChatRoomsData>()
    val baseChatRooms : LiveData<BaseChatRoomsData> = _baseChatRooms

    /**
     * Shared by createChatRoom, getChatRoomsByType and deleteChatRoom. Whichever response arrives
     * last wins, so observers cannot tell from the value alone which request produced it.
     */
    private val _chatRooms = MutableLiveData<ChatRoomData>()
    val chatRooms : LiveData<ChatRoomData> = _chatRooms

    /**
     * Assigning .value must happen on the main thread, so these setters work only from UI code.
     * LiveData keeps its last value, so an observer that subscribes later still receives the last
     * click state, as with the two flags below.
     */
    private val _listDoneClick = MutableLiveData<Boolean>()
    val listDoneClick : LiveData<Boolean> = _listDoneClick

    fun setListDoneClick(done : Boolean){
        _listDoneClick.value = done
    }

    private val _listCancelClick = MutableLiveData<Boolean>()
    val listCancelClick : LiveData<Boolean> = _listCancelClick

    fun setListCancelClick(cancel: Boolean){
        _listCancelClick.value = cancel
    }

    private val _createNewGroupClick = MutableLiveData<Boolean>()
    val createNewGroupClick : LiveData<Boolean> = _createNewGroupClick

    fun setCreateNewGroupClick(click: Boolean){
        _createNewGroupClick.value = click
    }

    fun getClientList(){
       userRepository.getClientList(this.user)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : SingleObserver<ApiResponse<List<ExternalUser>>>{
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(t: ApiResponse<List<ExternalUser>>) {
                _clients.value = t.data
            }

            override fun onError(e: Throwable) {
                logError(e)
            }
        })
    }

    fun getTrainerList(){
         userRepository.getTrainerList(this.user)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : SingleObserver<ApiResponse<List<ExternalUser>>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(t: ApiResponse<List<ExternalUser>>) {
                _trainers.value = t.data
            }

            override fun onError(e: Throwable) {
                logError(e)
            }
        })
    }

    fun loadChatRooms() {
        // The arguments 40 and 0 are fixed, so every call repeats the same request and replaces
        // baseChatRooms with its result.
        messagingRepository.getChatRooms(user, 40, 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<ApiResponse<BaseChatRoomsData>>{
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(t: ApiResponse<BaseChatRoomsData>) {
                    _baseChatRooms.value = t.data
                }

                override fun onError(e: Throwable) {
                logError(e)
                }

            })
    }

    /**
     * groupIds is passed through unchanged, and the returned room data overwrites chatRooms
     * instead of being added to earlier results.
     */
    fun createChatRoom(groupIds: ArrayList<Int>){
            messagingRepository.createChatRoom(user, groupIds).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<ApiResponse<ChatRoomData>>{
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(t: ApiResponse<ChatRoomData>) {
                        _chatRooms.value = t.data
                    }

                    override fun onError(e: Throwable) {
                        logError(e)
                    }

                })


    }

    fun getChatRoomsByType(type : String){
        messagingRepository.getChatRoomsByType(user, type).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<ApiResponse<ChatRoomData>>{
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: ApiResponse<ChatRoomData>) {
                    _chatRooms.value = t.data
                }

                override fun onError(e: Throwable) {
                    logError(e)
                }

            })
    }

    /**
     * The delete response itself, not a filtered copy of the earlier value, becomes the new
     * chatRooms.
     */
    fun deleteChatRoom(roomId : String){
        messagingRepository.deleteChatRoom(user, roomId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<ApiResponse<ChatRoomData>>{
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: ApiResponse<ChatRoomData>) {
                    _chatRooms.value = t.data
                }

                override fun onError(e: Throwable) {
                    logError(e)
                }
            })
    }

    fun sendFirebaseToken(user: User? = null, token: String, customAppVersion : String){
        // A non-null user replaces the view model's user for this and every later request; passing
        // null sends the token for the user already held.
        user?.let { this.user = it }
        messagingRepository.saveFirebaseToken(
            this.user,
            token,
            customAppVersion
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<ApiResponse<Any>>{
                override fun onSubscribe(d: Disposable) {
                }

                // A successful save changes no state here, so nothing is published; only failures
                // show, through logError.
                override fun onSuccess(t: ApiResponse<Any>) {
                }

                override fun onError(e: Throwable) {
                    logError(e)
                }
            })

    }
}
