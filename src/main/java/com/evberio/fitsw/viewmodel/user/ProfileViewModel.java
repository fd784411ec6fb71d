/*
 * Loads, creates and edits a client's profile for the signed-in user and exposes each outcome as
 * LiveData for a screen to observe. Each of the four request methods first calls the inherited
 * checkReady() and returns silently when it is false. It then runs a UserRepository Single on the
 * io scheduler and receives the result on the main thread. In onSubscribe the subscription joins
 * the inherited disposable container and the loading count rises, and every success and error path
 * lowers it exactly once. Create, update and query all write accepted profiles to the same
 * clientProfileData, so one observer sees whichever answered last.
 */
package com.evberio.fitsw.viewmodel.user;

import android.app.Application;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.user.ClientProfileData;
import com.evberio.fitsw.model.revamped.user.ExternalUser;
import com.evberio.fitsw.network.repository.UserRepository;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.viewmodel.BaseViewModel;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Map;

public class ProfileViewModel extends BaseViewModel {

    /**
     * Shared singleton taken in the constructor; every request in this class goes through it.
     */
    UserRepository userRepository;

    /**
     * Holds the last accepted profile from create, update or query; it starts empty, so observers
     * get nothing until an accepted response arrives.
     */
    MutableLiveData<ClientProfileData> clientProfileData = new MutableLiveData<>();
    /**
     * Both start at false, so an observer attached before any request sees false rather than no
     * value; only an accepted response sets them to true.
     */
    MutableLiveData<Boolean> updatedSuccessfully, clientAddedSuccessfully;
    /**
     * Starts as (false, ""); after an upload it holds (true, the response's profile_pic value) or,
     * on error, (false, the exception message).
     */
    MutableLiveData<Pair<Boolean, String>> pictureUpdated;

    public ProfileViewModel(@NonNull Application application) {
        super(application);
        updatedSuccessfully = new MutableLiveData<>(false);
        clientAddedSuccessfully = new MutableLiveData<>(false);
        pictureUpdated = new MutableLiveData<>(new Pair<>(false, ""));
        userRepository = UserRepository.getInstance();
    }

    public LiveData<ClientProfileData> getClientProfileData() {
        return clientProfileData;
    }

    /**
     * Emits true after an accepted update and false after a failed request.
     */
    public LiveData<Boolean> isUpdatingFinished() {
        return updatedSuccessfully;
    }

    public LiveData<Boolean> isClientAdded() {
        return clientAddedSuccessfully;
    }

    public LiveData<Pair<Boolean, String>> isPictureUpdated() {
        return pictureUpdated;
    }

    /**
     * Creates a client under the stored user, passing sendWelcomeEmail and setupAccount to the
     * repository as given. A response counts as accepted only when getSuccess() equals "1" and
     * data is present; success "1" with null data takes the else branch and shows the server
     * message.
     */
    public void createClient(Map<String, String> clientData, Integer sendWelcomeEmail, Integer setupAccount) {
        if (!checkReady())
            return;

        userRepository.createClient(user, clientData, sendWelcomeEmail, setupAccount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<ClientProfileData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription to the inherited container lets it be disposed
                        // with the view model; the loading count rises here so the single
                        // decrement in each callback balances it.
                        disposable.add(d);
                        incrementLoading();
                    }

                    @Override
                    public void onSuccess(ApiResponse<ClientProfileData> response) {
                        if (response.getSuccess().equals("1") && (response.getData() != null)) {
                            Log.d("BaseViewModel", "onSuccess: " + response.getData().toString());
                            decrementLoading();
                            Utils.showSnackbarShort(getApplication(), getApplication().getString(R.string.success));
                            // Only an accepted creation publishes data and sets
                            // clientAddedSuccessfully to true.
                            clientProfileData.setValue(response.getData());
                            clientAddedSuccessfully.setValue(true);
                        } else {
                            // A rejected creation resets the flag so an earlier true does not
                            // linger for a later attempt.
                            clientAddedSuccessfully.setValue(false);
                            decrementLoading();
                            Utils.showSnackbar(getApplication(), response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures also publish false, but the error goes to
                        // logError instead of a snackbar.
                        clientAddedSuccessfully.setValue(false);
                        decrementLoading();
                        logError(e);
                    }
                });
    }


    /**
     * Sends the edited fields in payload for clientId; when accepted, the returned profile
     * replaces clientProfileData and updatedSuccessfully becomes true.
     */
    public void updateClientProfileData(String clientId, Map<String, String> payload) {
        if (!checkReady())
            return;

        userRepository.updateClientProfileData(user, clientId, payload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<ClientProfileData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                        incrementLoading();
                    }

                    @Override
                    public void onSuccess(ApiResponse<ClientProfileData> response) {
                        if (response.getSuccess().equals("1") && (response.getData() != null)) {
                            Log.d("BaseViewModel", "onSuccess: " + response.getData().toString());
                            decrementLoading();
                            Utils.showSnackbarShort(getApplication(), getApplication().getString(R.string.success));
                            clientProfileData.setValue(response.getData());
                            updatedSuccessfully.setValue(true);
                        } else {
                            decrementLoading();
                            Utils.showSnackbar(getApplication(), response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request publishes false; the user sees no snackbar here.
                        updatedSuccessfully.setValue(false);
                        decrementLoading();
                        logError(e);
                    }
                });
    }


    /**
     * Fetches a client's profile quietly: an accepted response updates clientProfileData, while a
     * rejected or failed one shows nothing and leaves the previous value in place.
     */
    public void queryClientProfileData(String clientId) {
        if (!checkReady())
            return;

        userRepository.getClientProfileData(user, clientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<ClientProfileData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                        incrementLoading();
                    }

                    @Override
                    public void onSuccess(ApiResponse<ClientProfileData> response) {
                        if (response.getSuccess().equals("1") && (response.getData() != null))
                            clientProfileData.setValue(response.getData());
                        // Runs for accepted and rejected responses alike, so the loading count
                        // returns to its earlier level either way.
                        decrementLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        logError(e);
                        decrementLoading();
                    }
                });
    }

    /**
     * Uploads imageFile as the picture for clientId using the given trainer rather than the stored
     * user; only pictureUpdated changes, and clientProfileData keeps its old picture.
     */
    public void updateClientProfileImage(User trainer, String clientId, File imageFile) {
        if (!checkReady())
            return;

        userRepository.updateClientProfileImage(trainer, clientId, imageFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<ClientProfileData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                        incrementLoading();
                    }

                    @Override
                    public void onSuccess(ApiResponse<ClientProfileData> response) {
                        if (response.getSuccess().equals("1") && (response.getData() != null)) {
                            pictureUpdated.setValue(new Pair<>(true, response.getData().getProfile_pic()));
                            Utils.showSnackbarShort(getApplication(), getApplication().getString(R.string.success));
                        }
                        decrementLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure publishes false, with the exception's message as the second
                        // element.
                        pictureUpdated.setValue(new Pair<>(false, e.getMessage()));
                        logError(e);
                        decrementLoading();
                    }
                });
    }

    /**
     * Returns the repository Single unsubscribed, with no readiness check, scheduler, loading
     * count or disposal tracking, so the caller must subscribe, pick threads and dispose it.
     */
    public Single<ApiResponse<List<ExternalUser>>> getTrainerList() {
        return userRepository.getTrainerList(user);
    }


}
