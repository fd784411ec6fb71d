/*
 * Reads and changes a user's data permissions through the WearablesRepository singleton, and asks
 * it to purge the user's data. Each operation runs only when the connection detector reports
 * connectivity and a user is given. Work runs on the io scheduler, and results are handled on the
 * main thread. getPermissions and updatePermissions both write a successful response's map into
 * the same permissionsLiveData, so an update also refreshes anything observing what getPermissions
 * returned. Errors show a short snackbar, and purgeData also reports its outcome that way.
 */
package com.evberio.fitsw.viewmodel.user;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.user.Permission;
import com.evberio.fitsw.network.repository.WearablesRepository;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.viewmodel.BaseViewModel;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class GoogleSettingsViewModel extends BaseViewModel {

    private MutableLiveData<Map<String, Permission>> permissionsLiveData = new MutableLiveData<>();

    private WearablesRepository repository = WearablesRepository.getInstance();

    public GoogleSettingsViewModel(Application application) {
        super(application);

        // Seeded with an empty map, so observers get a non-null value before the first fetch
        // completes.
        permissionsLiveData.setValue(new HashMap<>());
    }

    public void purgeData(User user) {
        if (internetConnectionDetector.isConnectingToInternet() && user != null) {
            repository.purgeData(user)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<ApiResponse<Object>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onSuccess(ApiResponse<Object> objectResponse) {
                            // Shows the success text only for flag "1"; any other flag gets the
                            // generic error text. No LiveData is touched here, so the permissions
                            // are not reloaded after a purge.
                            Application application = getApplication();

                            if (objectResponse.getSuccess().equals("1"))
                                Utils.showSnackbarShort(application, application.getString(R.string.success));
                            else
                                Utils.showSnackbarShort(application, application.getString(R.string.something_went_wrong));
                        }

                        @Override
                        public void onError(Throwable e) {
                            Application application = getApplication();

                            Utils.showSnackbarShort(application, application.getString(R.string.something_went_wrong));
                        }
                    });
        }
    }

    public LiveData<Map<String, Permission>> getPermissions(User user) {
        // Without connectivity or a user, the current map is returned unchanged, the empty map if
        // nothing has loaded yet.
        if (internetConnectionDetector.isConnectingToInternet() && user != null) {
            repository.getDataPermissions(user)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<ApiResponse<Map<String, Permission>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onSuccess(ApiResponse<Map<String, Permission>> mapResponse) {
                            // A flag other than "1", or missing data, leaves the previous map in
                            // place and shows nothing.
                            if (mapResponse.getSuccess().equals("1") && mapResponse.getData() != null)
                                permissionsLiveData.setValue(mapResponse.getData());
                        }

                        @Override
                        public void onError(Throwable e) {
                            Utils.showSnackbarShort(getApplication(), getApplication().getString(R.string.something_went_wrong));
                        }
                    });
        }

        return permissionsLiveData;
    }

    public void updatePermissions(User user, String key, String value) {
        if (internetConnectionDetector.isConnectingToInternet() && user != null) {
            HashMap<String, String> settings = new HashMap<>();
            // A null key or value does not skip the call; it sends an empty settings map, e.g.
            // updatePermissions(user, null, "1") still posts {} and applies whatever map comes
            // back.
            if (key != null && value != null)
                settings.put(key, value);

            repository.updateDataPermissions(user, settings)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<ApiResponse<Map<String, Permission>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onSuccess(ApiResponse<Map<String, Permission>> mapResponse) {
                            // The reply's map replaces the whole held map, so any key missing from
                            // the reply also disappears from permissionsLiveData.
                            if (mapResponse.getSuccess().equals("1") && mapResponse.getData() != null)
                                permissionsLiveData.setValue(mapResponse.getData());
                        }

                        @Override
                        public void onError(Throwable e) {
                            Utils.showSnackbarShort(getApplication(), getApplication().getString(R.string.something_went_wrong));
                        }
                    });
        }
    }
}
