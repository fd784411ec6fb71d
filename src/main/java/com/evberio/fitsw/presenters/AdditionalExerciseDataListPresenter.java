/*
 * Fetches additional exercise data for a user and passes it to the list view.
 * getAdditionalExerciseDataListDetail checks connectivity, shows progress and starts
 * AdditionalExerciseDataListInteractor with this presenter as listener. The three callbacks hide
 * progress and forward an error string, a valid result or an invalid result. Both fields are final
 * and set once in the constructor.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interactors.AdditionalExerciseDataListInteractor;
import com.evberio.fitsw.listeners.IAdditionalExerciseDataListListener;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.exercise.aditionaldata.AdditionalExerciseData;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IAdditionalExerciseDataListView;

public class AdditionalExerciseDataListPresenter implements IAdditionalExerciseDataListPresenter, IAdditionalExerciseDataListListener {

    /**
     * The callbacks check this for null, so they do nothing when no view was given.
     */
    private final IAdditionalExerciseDataListView equipmentListView;
    private final Context context;

    public AdditionalExerciseDataListPresenter(IAdditionalExerciseDataListView equipmentListView, Context context) {
        this.equipmentListView = equipmentListView;
        this.context = context;
    }

    @Override
    public void getAdditionalExerciseDataListDetail(User user) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            if (equipmentListView != null)
                equipmentListView.showProgress();
            // The interactor is created for this call and not kept in a field.
            new AdditionalExerciseDataListInteractor().callWebServiceToGetAdditionalExerciseData(this, user, context);
        } else {
            equipmentListView.noInternetConnection(context.getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onAdditionalExerciseDataError(String errormsg) {
        if (equipmentListView != null) {
            equipmentListView.hideProgress();
            equipmentListView.onAdditionalExerciseDataFetchError(errormsg);
        }
    }

    @Override
    public void onValidAdditionalExerciseData(AdditionalExerciseData validAdditionalExerciseData) {
        if (equipmentListView != null) {
            equipmentListView.hideProgress();
            equipmentListView.validAdditionalExerciseData(validAdditionalExerciseData);
        }
    }

    /**
     * An invalid result arrives as the same AdditionalExerciseData type but goes to a separate
     * view method.
     */
    @Override
    public void onInvalidAdditionalExerciseData(AdditionalExerciseData invalidAdditionalExerciseData) {
        if (equipmentListView != null) {
            equipmentListView.hideProgress();
            equipmentListView.invalidAdditionalExerciseData(invalidAdditionalExerciseData);
        }
    }
}
