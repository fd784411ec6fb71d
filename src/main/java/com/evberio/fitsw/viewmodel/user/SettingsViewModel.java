/*
 * Backs the settings screens by reading and writing user preferences, push-notification and
 * measurement settings, event reminders and per-account-type welcome links through three
 * repository singletons. Requests run on the io scheduler with callbacks on the main thread, and
 * every subscription joins the inherited disposable container. Reads publish to userPrefs or
 * welcomeLinksData only when getSuccess() is "1" and data is non-null. The write methods expose no
 * result LiveData and report only through snackbars or logError. Updating or deleting a welcome
 * link always triggers queryWelcomeLinks, so observers of getWelcomeLinksData receive the server's
 * list after each answered write.
 */
package com.evberio.fitsw.viewmodel.user;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.WelcomeLinksData;
import com.evberio.fitsw.model.revamped.user.PushNotificationSetting;
import com.evberio.fitsw.model.revamped.user.UserPreferences;
import com.evberio.fitsw.network.repository.EventRepository;
import com.evberio.fitsw.network.repository.HelpCenterRepository;
import com.evberio.fitsw.network.repository.UserRepository;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.viewmodel.BaseViewModel;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SettingsViewModel extends BaseViewModel {

    /**
     * Latest accepted preferences; stays without a value until the first accepted read.
     */
    private MutableLiveData<UserPreferences> userPrefs = new MutableLiveData<>();
    /**
     * Filled by queryWelcomeLinks, including the refetch after each welcome-link update or delete.
     */
    private MutableLiveData<WelcomeLinksData> welcomeLinksData = new MutableLiveData<>();

    private UserRepository repository;
    private EventRepository eventRepository;
    private HelpCenterRepository helpCenterRepository;


    public SettingsViewModel(@NonNull Application application) {
        super(application);
        repository = UserRepository.getInstance();
        eventRepository = EventRepository.getInstance();
        helpCenterRepository = HelpCenterRepository.getInstance();
    }

    /**
     * Each call starts a new preferences request before returning the same LiveData, so calling it
     * twice sends two requests.
     */
    public LiveData<UserPreferences> getUserPreferences() {
        queryUserPreferences();
        return userPrefs;
    }

    public LiveData<WelcomeLinksData> getWelcomeLinksData() {
        return welcomeLinksData;
    }


    /**
     * Sets loadingData to 1 on subscribe and back to 0 on either outcome, and drops a rejected
     * response without telling the user. Placing observeOn before subscribeOn still delivers
     * callbacks on the main thread, because subscribeOn moves the upstream source wherever it
     * appears in the chain.
     */
    public void queryUserPreferences() {
        if (!checkReady())
            return;

        repository.getUserPreferences(user)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<ApiResponse<UserPreferences>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                        loadingData.setValue(1);
                    }

                    @Override
                    public void onSuccess(ApiResponse<UserPreferences> userPreferencesApiResponse) {
                        if (userPreferencesApiResponse.getSuccess().equals("1") &&
                                (userPreferencesApiResponse.getData() != null))
                            userPrefs.setValue(userPreferencesApiResponse.getData());
                        // Cleared for rejected responses too, so the loading indicator never stays
                        // on after an answered request.
                        loadingData.setValue(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingData.setValue(0);
                    }
                });
    }


    /**
     * Checks only the connection detector rather than checkReady, and sends for the user passed
     * in, not the stored one; no loading state is set. The response body is not read, so only a
     * failed request reaches the user, as a generic snackbar.
     */
    public void updatePushNotificationSettings(User user, String notification_type, String value) {
        if (!internetConnectionDetector.isConnectingToInternet())
            return;

        repository.updatePushNotificationSetting(user, notification_type, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<Map<String, PushNotificationSetting>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.showSnackbarShort(getApplication(), getApplication().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onSuccess(ApiResponse<Map<String, PushNotificationSetting>> response) {
                    }
                });
    }

    /**
     * Sends measurement_system as given for the passed-in user. As with push settings, only a
     * failed request is reported, and an answered one changes no state here.
     */
    public void updateMeasurementSystem(User user, String measurement_system) {
        if (!internetConnectionDetector.isConnectingToInternet())
            return;

        repository.updateMeasurementSystem(user, measurement_system)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.showSnackbarShort(getApplication(), getApplication().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onSuccess(ApiResponse<Object> response) {
                    }
                });
    }

    /**
     * Sends the reminder time and enabled flag for one event type under the stored user; the
     * response is ignored and failures are only logged, so the user gets no feedback either way.
     */
    public void updateEventReminder(String eventType, String reminder_time, Integer remindersEnabled) {
        if (!checkReady())
            return;

        eventRepository.updateEventReminder(user, eventType, reminder_time, remindersEnabled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<Object> apiResponse) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        logError(e);
                    }
                });
    }

    /**
     * Fetches the links without touching loadingData; a rejected or failed fetch keeps the
     * previous welcomeLinksData.
     */
    public void queryWelcomeLinks() {
        if (!checkReady())
            return;

        helpCenterRepository.getWelcomeLinks(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<WelcomeLinksData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<WelcomeLinksData> response) {
                        if (response.getSuccess().equals("1") && (response.getData() != null))
                            welcomeLinksData.setValue(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        logError(e);
                    }
                });
    }

    /**
     * Saves url as the welcome link for accountType under the stored user.
     */
    public void updateWelcomeLinks(String accountType, String url) {
        if (!checkReady())
            return;

        helpCenterRepository.updateWelcomeLinks(user, accountType, url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<Object> response) {
                        // The refetch runs for every answered request, rejected ones included, so
                        // the shown links match the server. For example, success "0" with a
                        // non-empty message refetches and then shows that message, while success
                        // "0" with a null or empty message only refetches.
                        queryWelcomeLinks();
                        if (response.getSuccess().equals("0") && response.getMessage() != null && !response.getMessage().isEmpty())
                            Utils.showSnackbarShort(getApplication(), response.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request skips the refetch, so the list stays as last loaded.
                        logError(e);
                    }
                });
    }

    /**
     * Links are identified by account type alone. Deletion follows the same refetch-then-report pattern
     * as updateWelcomeLinks.
     */
    public void deleteWelcomeLinks(String accountType) {
        if (!checkReady())
            return;

        helpCenterRepository.deleteWelcomeLinks(user, accountType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<Object> response) {
                        queryWelcomeLinks();
                        if (response.getSuccess().equals("0") && response.getMessage() != null && !response.getMessage().isEmpty())
                            Utils.showSnackbarShort(getApplication(), response.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with updateWelcomeLinks, an error does not refetch and is only
                        // logged.
                        logError(e);
                    }
                });
    }

}
