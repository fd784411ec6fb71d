/*
 * Sends settings changes and account deletion requests to the server and passes the answers to the
 * settings view. Both entry points check connectivity and show the no-internet message when
 * offline. When online, a new SettingsInteractor is created and given this presenter as its
 * listener. The four callbacks all hide progress before passing on data, a deletion message or an
 * error. Neither request shows progress itself before calling the interactor.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interactors.ISettingsInteractor;
import com.evberio.fitsw.interactors.SettingsInteractor;
import com.evberio.fitsw.listeners.ISettingsListener;
import com.evberio.fitsw.model.SettingsData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.ISettingsDataView;

public class SettingsDataPresenter implements ISettingsDataPresenter, ISettingsListener{

    private Context context;
    private ISettingsDataView settingsDataView;
    /**
     * Replaced by a new SettingsInteractor on each request.
     */
    private ISettingsInteractor iSettingsDataInteractor;


    public SettingsDataPresenter(ISettingsDataView settingsView, Context context) {
        this.settingsDataView = settingsView;
        this.context        = context;
    }

    @Override
    public void onError(String data) {
        settingsDataView.hideProgress();
        settingsDataView.onError(data);
    }

    @Override
    public void onValidDetails(SettingsData data) {
        settingsDataView.hideProgress();
        settingsDataView.validData(data);
    }

    /**
     * The message and action from the delete response both go to validResponse unchanged.
     */
    @Override
    public void onAccountDelete(String message, String action) {
        settingsDataView.hideProgress();
        settingsDataView.validResponse(message,action);
    }

    @Override
    public void onInvalidDetails(String message) {

        settingsDataView.hideProgress();
        settingsDataView.invalidData(message);
    }

    @Override
    public void sendSettingsDataField(User user, Context context, String field, String value, String trainerIDCode) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)){
            iSettingsDataInteractor = new SettingsInteractor();
            // The meaning of value depends on field; both values are forwarded
            // unchanged.
            iSettingsDataInteractor.callWebserviceToSendSettingsData(this, user , context, field,value,trainerIDCode);
        } else {
            settingsDataView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void deleteAccount(User user, Context context, String reason) {

        // The reason is passed to the interactor with no local check, so empty input still goes
        // to the server.
        if (Utils.DETECT_INTERNET_CONNECTION(context)){
            iSettingsDataInteractor = new SettingsInteractor();
            iSettingsDataInteractor.callWebserviceToDeleteAccount(this, user , context, reason);
        } else {
            settingsDataView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }

    }
}
