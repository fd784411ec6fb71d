/*
 * Loads class categories and class listings into LiveData, and books or cancels classes. Each of
 * the four calls runs only when a user is given and the inherited connection detector reports
 * connectivity. Requests run on the io scheduler, results are handled on the main thread, and each
 * Disposable goes into the inherited disposable container. getClasses stores its date range and
 * category, and a finished booking or cancellation calls getClasses again with them, so the
 * listing shows the change. Failures show a short snackbar through the Application, and class
 * loads switch loadingData between 1 and 0.
 */
package com.evberio.fitsw.viewmodel.user;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.BookingData;
import com.evberio.fitsw.model.ClassCategory;
import com.evberio.fitsw.model.ClubReadyClass;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.network.repository.ClubReadyApiRepository;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.viewmodel.BaseViewModel;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

public class ClubReadyViewModel extends BaseViewModel {

    private User user;

    /**
     * Both start as empty lists, so observers get a non-null value before any fetch, and they keep
     * the last good list when a later fetch fails.
     */
    private MutableLiveData<List<ClubReadyClass>> classes = new MutableLiveData<>(Collections.emptyList());
    private MutableLiveData<List<ClassCategory>> categories = new MutableLiveData<>(Collections.emptyList());

    private ClubReadyApiRepository repository = ClubReadyApiRepository.getInstance();

    /**
     * These hold the filter from the last getClasses call, which bookClass and cancelBooking reuse
     * for their reload; they stay null until getClasses runs.
     */
    private String from;
    private String to;
    private Integer category;

    public ClubReadyViewModel(Application application) {
        super(application);
    }

    public LiveData<List<ClassCategory>> getClassCategories(User user) {
        // If the check fails, nothing is requested and the current categories are returned as they
        // are, the empty list at first.
        if (user != null && internetConnectionDetector.isConnectingToInternet()) {
            repository.getClassCategories(user)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new SingleObserver<ApiResponse<List<ClassCategory>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onSuccess(ApiResponse<List<ClassCategory>> classCategoryResponse) {
                            // A response counts only with flag "1" and non-null data; otherwise
                            // the previous list stays and no message is shown.
                            if (classCategoryResponse.getSuccess().equals("1") && classCategoryResponse.getData() != null)
                                categories.setValue(classCategoryResponse.getData());
                        }

                        @Override
                        public void onError(Throwable e) {
                            Utils.showSnackbarShort(getApplication(), getApplication().getString(R.string.something_went_wrong));
                        }
                    });
        }

        return categories;
    }

    public LiveData<List<ClubReadyClass>> getClasses(User user, String from, String to, Integer category) {
        // The filter is stored before the connectivity check, so it is kept even when no request
        // is sent.
        this.from = from;
        this.to = to;
        this.category = category;

        if (user != null && internetConnectionDetector.isConnectingToInternet()) {
            repository.getClasses(user, from, to, category)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<ApiResponse<List<ClubReadyClass>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                            // Set to 1 on subscribe and back to 0 on both success and error, so
                            // loadingData returns to 0 after every request that starts.
                            loadingData.setValue(1);
                        }

                        @Override
                        public void onSuccess(ApiResponse<List<ClubReadyClass>> classResponse) {
                            if (classResponse.getSuccess().equals("1") && classResponse.getData() != null)
                                classes.setValue(classResponse.getData());
                            loadingData.setValue(0);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Utils.showSnackbarShort(getApplication(), getApplication().getString(R.string.something_went_wrong));
                            loadingData.setValue(0);
                        }
                    });
        }

        return classes;
    }

    public void bookClass(User user, Integer classId) {
        if (user != null && internetConnectionDetector.isConnectingToInternet()) {
            repository.bookClass(user, classId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<ApiResponse<BookingData>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onSuccess(ApiResponse<BookingData> bookingDataResponse) {
                            // When the flag is not "1" or data is null, the response's top-level
                            // message is shown instead; a successful booking with no message of
                            // its own shows nothing.
                            if (bookingDataResponse.getSuccess().equals("1") && bookingDataResponse.getData() != null) {
                                if (bookingDataResponse.getData().getMessage() != null)
                                    Utils.showSnackbar(getApplication(), bookingDataResponse.getData().getMessage());
                            }
                            else
                                Utils.showSnackbar(getApplication(), bookingDataResponse.getMessage());

                            // Reloads with the stored filter whatever the outcome. For example,
                            // after getClasses(user, a, b, 3), a booking asks again for a to b in
                            // category 3 and updates the same classes LiveData returned earlier.
                            getClasses(user, from, to, category);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Utils.showSnackbarShort(getApplication(), getApplication().getString(R.string.something_went_wrong));
                        }
                    });
        }
    }

    public void cancelBooking(User user, Integer bookingId, Integer classId) {
        if (user != null && internetConnectionDetector.isConnectingToInternet()) {
            repository.cancelBooking(user, bookingId, classId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<ApiResponse<Object>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onSuccess(ApiResponse<Object> objectResponse) {
                            // Any flag other than "1" shows the generic error, but the list is
                            // still reloaded below.
                            if (!objectResponse.getSuccess().equals("1"))
                                Utils.showSnackbarShort(getApplication(), getApplication().getString(R.string.something_went_wrong));

                            getClasses(user, from, to, category);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network error only shows the message; the classes are not reloaded
                            // on this path, unlike in onSuccess.
                            Utils.showSnackbarShort(getApplication(), getApplication().getString(R.string.something_went_wrong));
                        }
                    });
        }
    }
}
