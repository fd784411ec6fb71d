/*
 * Sets up app-wide services when the process starts, then serves as the hub that screens reach
 * through get(context) or getContext(). onCreate stores the instance, registers for activity
 * callbacks, initialises the helpers and may start an access-token refresh. The refresh reports
 * through the user and refresh subjects and clears isRefreshingToken. Push messages handed to
 * newRemoteMessage are relayed on the FCM subject. Counting started and stopped activities gives
 * isInForeground.
 */
package com.evberio.fitsw.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.evberio.fitsw.interactors.LoginInteractor;
import com.evberio.fitsw.jobs.MessageJobCreator;
import com.evberio.fitsw.listeners.IUserAccessTokenListener;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.UserAccessToken;
import com.evberio.fitsw.notifications.PushNotification;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.ReviewsUtil;
import com.evberio.fitsw.utils.googlehelpers.GoogleUtil;
import com.evernote.android.job.JobManager;
import com.google.firebase.messaging.RemoteMessage;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * The application: start-up of the app's services, and the streams that tell screens about a
 * refreshed user, a finished token refresh and incoming push messages.
 */
public class FitswApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "FitswApplication";

    /**
     * Set in onCreate; getContext returns null before that.
     */
    private static FitswApplication instance;

    /**
     * PublishSubjects replay nothing, so a screen that subscribes after the refresh has finished
     * misses its result. Checking isRefreshingToken first tells the screen whether there is
     * anything to wait for.
     */
    private final PublishSubject<User> userSubject = PublishSubject.create();
    private final PublishSubject<String> refreshSubject = PublishSubject.create();
    private final PublishSubject<RemoteMessage> fcmSubject = PublishSubject.create();
    /**
     * Volatile so that a write from the refresh callback is seen by readers on any thread.
     */
    private volatile boolean refreshingToken;
    /**
     * Goes up on each activity start and down on each stop; above zero means an activity is
     * started.
     */
    private int startedActivities;

    public static FitswApplication get(Context context) {
        return (FitswApplication) context.getApplicationContext();
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so getContext is non-null for any code run from here on.
        instance = this;
        // Registered here, so activity starts are counted from the first activity on.
        registerActivityLifecycleCallbacks(this);
        GoogleUtil.initialize(this);
        ReviewsUtil.initialize(this);
        PushNotification.getInstance().createNotificationChannels(this);
        JobManager.create(this).addJobCreator(new MessageJobCreator());
        refreshAccessTokenIfExpired();
    }

    /**
     * A stored user whose access token has expired gets a new one from its refresh token; until
     * the answer comes, isRefreshingToken() holds and the screens wait on the observables.
     */
    private void refreshAccessTokenIfExpired() {
        PrefManager prefManager = PrefManager.getInstance(this);
        User user = prefManager.getUser();
        // No refresh happens without a stored user, its data or a refresh token. None happens
        // either while the saved expiry time is still in the future.
        if (user == null || user.getDataNoArray() == null || user.getDataNoArray().getRefreshToken() == null
                || prefManager.getAccessTokenDate() > System.currentTimeMillis()) {
            return;
        }
        // Raised before the call, so screens that open in the meantime see a refresh in progress.
        refreshingToken = true;
        new LoginInteractor().callWebserviceToGetNewAccessToken(new IUserAccessTokenListener() {
            @Override
            public void onValidNewAccessToken(UserAccessToken userAccessToken) {
                user.getDataNoArray().setAccessToken(userAccessToken.getNewAccessToken());
                prefManager.saveUser(user);
                // The new token is taken as valid for 23 hours: now plus 23 × 60 × 60 × 1000 =
                // 82,800,000 ms.
                prefManager.saveAccessTokenDate(System.currentTimeMillis() + 23 * 60 * 60 * 1000L);
                // Cleared before emitting, so subscribers reacting to the events already see no
                // refresh running. The refresh stream carries the new token here, and the failure
                // message from finishRefresh, both as strings.
                refreshingToken = false;
                userSubject.onNext(user);
                refreshSubject.onNext(userAccessToken.getNewAccessToken());
            }

            @Override
            public void onInvalidAccessToken(String message) {
                finishRefresh(message);
            }

            @Override
            public void onError(String message) {
                finishRefresh(message);
            }
        }, user.getDataNoArray().getEmail(), user.getDataNoArray().getRefreshToken(), this);
    }

    private void finishRefresh(String message) {
        Log.e(TAG, "Access token not refreshed: " + message);
        refreshingToken = false;
        // String.valueOf turns a null message into the text "null", because RxJava subjects reject
        // null items.
        refreshSubject.onNext(String.valueOf(message));
    }

    public Scheduler getDefaultSchedule() {
        return Schedulers.io();
    }

    public boolean isRefreshingToken() {
        return refreshingToken;
    }

    public Observable<User> getUserObservable() {
        return userSubject;
    }

    public Observable<String> getRefreshObservable() {
        return refreshSubject;
    }

    public Observable<RemoteMessage> getFCMSubject() {
        return fcmSubject;
    }

    public void newRemoteMessage(RemoteMessage remoteMessage) {
        fcmSubject.onNext(remoteMessage);
    }

    /**
     * True while at least one activity is between onStart and onStop.
     */
    public boolean isInForeground() {
        return startedActivities > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
