/*
 * Fetches a client's pictures grouped by date and publishes them with each group's pictures
 * ordered by descending numeric ID. getPictures calls NetworkService, sorts on the main thread in
 * onNext with sortPicturesById, and then sets the LiveData. An unsuccessful response publishes an
 * empty list, while an error only sends a generic message and leaves the current value.
 */
package com.evberio.fitsw.viewmodel.app;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.pictures.DatedPicturesList;
import com.evberio.fitsw.model.pictures.Picture;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.viewmodel.BaseViewModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PicturesByDateViewModel extends BaseViewModel {

    private MutableLiveData<List<DatedPicturesList>> picturesList;

    public PicturesByDateViewModel(Application application){
        super(application);
        picturesList = new MutableLiveData<>();
    }

    /**
     * user must be non-null, since its email and access token are read directly; the holder is
     * returned at once and filled when the response arrives.
     */
    public LiveData<List<DatedPicturesList>> getPictures(User user, String clientId){
        NetworkService networkService = NetworkService.Factory.create("mail");
        networkService.getClientPicturesByDate(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), clientId, "listPicturesByDate", "1", "android")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new Observer<ApiResponse<List<DatedPicturesList>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponse<List<DatedPicturesList>> response) {
                        if(response.getSuccess().equals("1")
                                && response.getData()!=null){
                            sortPicturesById(response.getData());
                            picturesList.setValue(response.getData());
                        }else{
                            // An unsuccessful or data-less response replaces any earlier pictures
                            // with an empty list.
                            picturesList.setValue(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Throwable", "Throwable"   +e);
                        errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return picturesList;
    }

    /**
     * Sorts each group's picture list in place; the order of the groups themselves is unchanged.
     */
    private void sortPicturesById(List<DatedPicturesList> picturesList){
        if(picturesList == null || picturesList.isEmpty()){
            return;
        }

        Comparator<Picture> comparator = (lhs, rhs) -> {

            // If an ID fails to parse, whatever was not parsed stays 0: a bad lhs leaves both at 0
            // and the pair compares equal, while a bad rhs alone counts rhs as 0.
            int lhsId = 0, rhsId = 0;

            try{
                lhsId = Integer.parseInt(lhs.getPictureID());
                rhsId = Integer.parseInt(rhs.getPictureID());
            }catch (Throwable throwable){
                Log.e(BaseViewModel.class.getSimpleName(), "Comparing pictures problem: " +Log.getStackTraceString(throwable));
            }

            // Putting rhs first gives descending order, e.g. IDs "7", "30" and "12" sort to 30,
            // 12, 7.
            return Integer.compare(rhsId, lhsId);
        };

        for (DatedPicturesList datedPictures: picturesList){
            Collections.sort(datedPictures.getPictures(), comparator);
        }
    }
}
