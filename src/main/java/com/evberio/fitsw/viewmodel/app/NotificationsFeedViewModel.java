/*
 * Loads the notification feed and the reaction options into LiveData and sends a user's reaction
 * to a notification. Each request is a Single that works on the io thread, delivers on the main
 * thread and is added to the base class's disposable. getNotifications raises loadingData only
 * while no notifications are shown, so refreshing a visible feed shows no loading state.
 * reactToEvent swaps the server's updated notification into the cached list, and that list must
 * already have been loaded by getNotifications.
 */
package com.evberio.fitsw.viewmodel.app;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.notifications.Notification;
import com.evberio.fitsw.model.notifications.ReactionOption;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.network.repository.NotificationsRepository;
import com.evberio.fitsw.viewmodel.BaseViewModel;

import io.reactivex.Completable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NotificationsFeedViewModel extends BaseViewModel {

    /**
     * reactToEvent edits the list held here in place, so anyone keeping a reference to that list
     * sees the change.
     */
    private final MutableLiveData<List<Notification>> notifications;
    private final MutableLiveData<List<ReactionOption>> options;
    private final NotificationsRepository repository;

    public NotificationsFeedViewModel(Application application) {
        super(application);
        notifications = new MutableLiveData<>();
        options = new MutableLiveData<>();
        repository = NotificationsRepository.getInstance();
    }

    /**
     * Returns the holder at once; it keeps its previous list when the response flag is not "1".
     */
    public LiveData<List<Notification>> getNotifications(User user){
        internetConnectionDetector.isConnectingToInternet();

        repository.getNotifications(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<List<Notification>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                        // Loading is shown only when the holder is null or empty, e.g. on the
                        // first load, while a refresh of a 5-item feed stays silent.
                        if(notifications.getValue() == null || notifications.getValue().size() == 0) {
                            loadingData.setValue(1);
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<Notification>> response) {
                        if(response.getSuccess().equals("1")){
                            notifications.setValue(response.getData());
                        }
                        loadingData.setValue(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));
                        loadingData.setValue(0);
                    }
                });
        return notifications;
    }

    /**
     * Options are stored only on a flag of "1"; errors send a generic message, and loadingData is
     * not touched.
     */
    public LiveData<List<ReactionOption>> getReactionOptions(User user){
        repository.getReactionOptions(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<List<ReactionOption>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<ReactionOption>> response) {
                        if(response.getSuccess().equals("1")){
                            options.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));
                    }
                });
        return options;
    }

    /**
     * The repository takes notificationType before optionId, the reverse of this method's
     * parameter order.
     */
    public void reactToEvent(User user, String notificationId, String optionId, String notificationType){
        internetConnectionDetector.isConnectingToInternet();

        repository.reactToNotification(user, notificationId, notificationType,
                optionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<Notification>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<Notification> response) {
                        if(response.getSuccess().equals("1")
                        && response.getData() != null){
                            // If the feed was never loaded there is nothing to patch, so the
                            // response is dropped.
                            if(notifications.getValue()==null) {
                                return;
                            }
                            // Completable.fromRunnable subscribed with no scheduler runs the block
                            // at once on the calling thread, here the main thread, which setValue
                            // needs.
                            disposable.add(Completable.fromRunnable(() -> {
                                List<Notification> notificationsList = notifications.getValue();
                                // Every entry whose notification_id matches is replaced, not only
                                // the first, and setValue with the same list then notifies
                                // observers.
                                for(int i = 0; i < notificationsList.size(); i++) {
                                    if(notificationsList.get(i).getNotification_id().equals(response.getData().getNotification_id())) {
                                        notificationsList.set(i, response.getData());
                                    }
                                }
                                notifications.setValue(notificationsList);
                            }).subscribe());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //force notify observers by setting notifications to the value it already has
                        notifications.setValue(notifications.getValue());
                        errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));
                    }
                });
    }
}
