/*
 * Serves the help-center links, turns off onboarding for a user and sends user feedback. getLinks
 * loads the links into LiveData and moves the base class's loadingData from 1 back to 0.
 * disableOnboarding sends a request whose result is ignored. sendFeedback posts the text and
 * reports the outcome with a snackbar and a shared-preferences flag. All requests do their work on
 * the io thread and deliver on the main thread.
 */
package com.evberio.fitsw.viewmodel.app;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.FeedbackData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.HelpCenterLinks;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.network.repository.HelpCenterRepository;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.viewmodel.BaseViewModel;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HelpCenterViewModel extends BaseViewModel {

    private HelpCenterRepository repository;
    /**
     * Keeps the last good links; a failed response or one with a flag other than "1" leaves the
     * earlier value in place.
     */
    private MutableLiveData<HelpCenterLinks> helpCenterLinks;

    public HelpCenterViewModel(Application application) {
        super(application);
        repository = HelpCenterRepository.getInstance();
        helpCenterLinks = new MutableLiveData<>();
    }

    public MutableLiveData<HelpCenterLinks> getLinks() {
        // When checkReady fails, no request is made and the holder comes back unchanged, possibly
        // still empty; the request uses the base class's user field, not a parameter.
        if(checkReady()){
            repository.getLinks(user)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new SingleObserver<ApiResponse<HelpCenterLinks>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // loadingData is set to 1 here and back to 0 in both end callbacks, so
                            // a loading view bound to it stops on success, on an unsuccessful flag
                            // and on error.
                            loadingData.setValue(1);
                            disposable.add(d);
                        }

                        @Override
                        public void onSuccess(ApiResponse<HelpCenterLinks> response) {
                            if(response.getSuccess().equals("1")
                                && response.getData()!=null) {
                                helpCenterLinks.setValue(response.getData());
                            }
                            loadingData.setValue(0);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors here go to a snackbar rather than to errorMessages, which the
                            // other view models use.
                            Utils.showSnackbarShort(getApplication(), getApplication().getString(R.string.something_went_wrong));
                            loadingData.setValue(0);
                        }
                    });
        }
        return helpCenterLinks;
    }

    public void disableOnboarding(User user){
        // Fire-and-forget: the result is ignored and any error is only logged, and
        // the request is not added to the disposables.
        if(user!=null && internetConnectionDetector.isConnectingToInternet()) {
            repository.disableOnboarding(user)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> { }, e -> Log.e(Utils.TAG, "disableOnboarding failed", e));
        }
    }

    /**
     * Does nothing when offline; user must be non-null, since its email and access token are read
     * directly.
     */
    public void sendFeedback(User user, String feedback){
        if(internetConnectionDetector.isConnectingToInternet()){
            NetworkService networkService = NetworkService.Factory.create("mail");
            networkService.sendFeedback(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), feedback, "android", "1")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<FeedbackData>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(FeedbackData feedback) {
                            if(feedback.getSuccess().equals("1")) {
                                // Only a flag of "1" records "sent_feedback" as true, in the
                                // preferences file named after the package, so other code can tell
                                // that feedback was sent.
                                getApplication().getSharedPreferences(getApplication().getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("sent_feedback", true).apply();
                                Utils.showSnackbar(getApplication(), getApplication().getString(R.string.feedback_sent));
                            } else {
                                Utils.showSnackbar(getApplication(), getApplication().getString(R.string.something_went_wrong));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("Throwable", "Throwable" + e);

                            Utils.showSnackbar(getApplication(), getApplication().getString(R.string.something_went_wrong));
                        }

                        @Override
                        public void onComplete() {
                            Log.v(Utils.TAG, "OnComplete");
                        }
                    });
        }
    }
}
