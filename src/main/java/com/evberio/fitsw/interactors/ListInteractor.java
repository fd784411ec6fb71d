/*
 * Talks to the account web service for the client list screen: loading the list of users, deleting
 * one client, and loading one client's details. Each method builds a request from the user's email
 * and access token, runs it on the application's default scheduler and delivers the result on the
 * Android main thread. A reply whose success field is "1" goes to onValidDetails, any other reply
 * goes to onInvalidDetails with the server's message, and an error from the stream goes to onError
 * with a generic text. Only the list call waits for a token refresh that is in progress and
 * recovers a null user from PrefManager.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.listeners.IListDashboardFinshListner;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.utils.PrefManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.util.TimeZone;

public class ListInteractor implements IListDashboardInteractor {
    private static final String TAG = "ListInteractor";

    /**
     * method to get list of all users from the server
     *
     * @param finishListener
     * @param user
     * @param mContext
     * @param includeFavorites
     * @param includeAllClients
     * @param includeDefaults
     * @param excludeID
     * @param getMessages
     * @param additionalData
     */
    @Override
    public void callWebserviceToGetUserListDetail(final IListDashboardFinshListner finishListener, User user, final Context mContext, final String includeFavorites, final String includeAllClients, final String includeDefaults, final String excludeID, final String getMessages, final String additionalData) {
        // The application object supplies the refresh flag, the refresh observable and the
        // scheduler that every request below uses.
        FitswApplication application = FitswApplication.get(mContext);

        /*
         * If a token refresh is in progress, wait for it and retry afterwards.
         */
        if (application.isRefreshingToken()) {
            Log.d(TAG, "callWebserviceToGetUserListDetail: refreshing token");
            // While a refresh is running, the request is not sent yet. Instead the method
            // subscribes to the refresh result and starts over when that result arrives.
            Observable<String> obs = application.getRefreshObservable();
            // Results are observed on the main thread, so both the retry and any listener callback
            // start there.
            obs.observeOn(AndroidSchedulers.mainThread()).subscribeOn(application.getDefaultSchedule()).subscribe(new DisposableObserver<String>() {
                @Override
                public void onNext(String value) {
                    // "1" means the refresh succeeded. The retry re-reads the user from
                    // PrefManager instead of reusing the passed one and keeps the same flags. If
                    // another refresh is running by then, the retry waits again.
                    if (value.equals("1")) {
                        Log.d(TAG, "onNext: Token was previously refreshing. Invoking method in callback");
                        callWebserviceToGetUserListDetail(finishListener, PrefManager.getInstance(mContext).getUser(), mContext, includeFavorites, includeAllClients, includeDefaults, excludeID, getMessages, additionalData);
                    } else {
                        // Any other value, for example "0", is reported as invalid details with
                        // the generic message, not through onError.
                        finishListener.onInvalidDetails(mContext.getString(R.string.something_went_wrong));
                    }
                    // Disposing after the first value limits each wait to one retry.
                    dispose();
                }

                @Override
                public void onError(Throwable e) {
                    // A failed refresh stream is only logged; no listener method is called on this
                    // path.
                    Log.e(TAG, "onError: ", e);
                    dispose();
                }

                @Override
                public void onComplete() {
                    Log.d(TAG, "onComplete: ");
                    dispose();
                }
            });
        } else {
            /* continue with this method */
            Log.d(TAG, "callWebserviceToGetUserListDetail: not refreshing token");

            // A null user falls back to the stored one. If that is also null, the failure is
            // recorded in Crashlytics and reported as invalid details before any request is built,
            // so the getDataNoArray calls below never run on null.
            if (user == null) {
                user = PrefManager.getInstance(mContext).getUser();
                if (user == null) {
                    // Make sure we have a user, otherwise return failure
                    FirebaseCrashlytics.getInstance().recordException(new Throwable("Null User object in ListInteractor"));
                    finishListener.onInvalidDetails(mContext.getString(R.string.something_went_wrong));
                    return;
                }
            }

            Log.d(TAG, "callWebserviceToGetUserListDetail: not refreshing, getting details");

            Observable<ListDashboard> contactsApiObservable = null;
            // A new service is created on each call. The request sends the email and access token,
            // the six caller flags unchanged, then the constants "1" and "android" and the
            // device's default time zone ID, such as "America/New_York".
            NetworkService apiService = NetworkService.Factory.create("account");

            // Make Calls to API
            contactsApiObservable = apiService.userListDetail(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), includeFavorites, includeAllClients, includeDefaults, excludeID, getMessages, additionalData, "1", "android", TimeZone.getDefault().getID());

            // Subscribe to the api calls
            contactsApiObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(application.getDefaultSchedule())
                    .subscribeWith(new DisposableObserver<ListDashboard>() {
                        // The success field is compared with the string "1", so any other text,
                        // such as "true", counts as failure.
                        @Override
                        public void onNext(ListDashboard mListValue) {
                            // Process the data
                            if (mListValue.getSuccess().equals("1")) {
                                // Save the new message count
                                if (mContext != null && mListValue.getUserData() != null && mListValue.getUserData().getNewMessageFlag() != null) {
                                    // This runs only when the context, the user data and the flag
                                    // are all non-null. A flag that parses, such as "3", is stored
                                    // as the new message count. A value like "yes" throws
                                    // NumberFormatException, which is ignored: the stored count
                                    // stays as it was and the listener is still told of success.
                                    try {
                                        PrefManager.getInstance(mContext).setNewMessages(Integer.parseInt(mListValue.getUserData().getNewMessageFlag()));
                                    } catch (NumberFormatException nfe) {
                                    }
                                }
                                finishListener.onValidDetails(mListValue);
                            } else {
                                finishListener.onInvalidDetails(mListValue.getMessage());
                            }
                            // The observer disposes itself once the reply is handled, so no later
                            // event reaches it.
                            dispose();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("Throwable", "Throwable" + e);
                            // The exception text is only logged; the listener receives the generic
                            // something-went-wrong string.
                            finishListener.onError(mContext.getResources().getString(R.string.something_went_wrong));
                            dispose();
                        }

                        @Override
                        public void onComplete() {
                            Log.v(TAG, "OnComplete");
                        }
                    });
        }
    }


    /**
     * Method to call api to delete the given item on the server
     *
     * @param finishListener
     * @param user
     * @param mContext
     * @param clientId
     */
    @Override
    public void callWebserviceToGetUserItemDelete(final IListDashboardFinshListner finishListener, User user, final Context mContext, final String clientId) {
        // Get network service object
        FitswApplication application = FitswApplication.get(mContext);
        // Unlike the list call, there is no refresh wait and no null check here, so the user must
        // be non-null with its data filled in. The request sends the user's id number and the
        // client id, then the constants "1" and "android" and the operation "delete".
        NetworkService apiService = NetworkService.Factory.create("account");
        // Make Calls to API
        Observable<ListDashboard> listDeleteDashboardnterface = apiService.userItemDelete(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), user.getDataNoArray().getUserIdNumber(), clientId, "1", "android", "delete");

        // Subscribe to the api calls
        listDeleteDashboardnterface.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<ListDashboard>() {
            @Override
            public void onNext(ListDashboard mDeletedUserListDashboard) {
                Log.d("List inst", "value is list:" + mDeletedUserListDashboard.getSuccess());
                // Success is again the string "1", and the whole reply is passed on to
                // onValidDetails.
                if (mDeletedUserListDashboard.getSuccess().equals("1")) {
                    finishListener.onValidDetails(mDeletedUserListDashboard);
                } else {
                    finishListener.onInvalidDetails(mDeletedUserListDashboard.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("Throwable", "Throwable" + e);
                finishListener.onError("" + mContext.getResources().getString(R.string.something_went_wrong));
            }

            @Override
            public void onComplete() {
                Log.v(TAG, "OnComplete");
            }
        });
    }

    /**
     * method to get the details of the selected client from the server
     *
     * @param finishListener
     * @param user
     * @param mContext
     * @param selectedcliendId
     */
    @Override
    public void callWebserviceToGetClientDetails(final IListDashboardFinshListner finishListener, User user, final Context mContext, final String selectedcliendId) {
        // Get network service object
        FitswApplication application = FitswApplication.get(mContext);
        // The same precondition as the delete call applies: the user must be non-null. The request
        // sends the selected client id with the constants "1" and "android" and the device's time
        // zone ID.
        NetworkService apiService = NetworkService.Factory.create("account");
        // Make Calls to API
        Observable<ListDashboard> clientDashboardInterface = apiService.getClientDetails(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), selectedcliendId, "1", "android", TimeZone.getDefault().getID());

        // Subscribe to the api calls
        clientDashboardInterface.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<ListDashboard>() {
            @Override
            public void onNext(ListDashboard mClientDetailsListDashboard) {
                Log.d("List inst", "value is list:" + mClientDetailsListDashboard.getSuccess());
                // A success of "1" passes the whole client detail reply to onValidDetails;
                // otherwise the server's message goes to onInvalidDetails.
                if (mClientDetailsListDashboard.getSuccess().equals("1")) {
                    finishListener.onValidDetails(mClientDetailsListDashboard);
                } else {
                    finishListener.onInvalidDetails(mClientDetailsListDashboard.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("Throwable", "Throwable" + e);
                finishListener.onError("" + mContext.getResources().getString(R.string.something_went_wrong));
            }

            @Override
            public void onComplete() {
                // Completion is only logged, because the result has already been delivered in
                // onNext.
                Log.v(TAG, "OnComplete");
            }
        });
    }
}
