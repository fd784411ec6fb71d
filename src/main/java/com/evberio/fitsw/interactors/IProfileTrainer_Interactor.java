package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.listeners.IProfileTrainerListener;
import com.evberio.fitsw.model.User;

import okhttp3.MultipartBody;

/**
 * Trainer profile web calls; every method reports back through the IProfileTrainerListener and
 * returns nothing.
 */
public interface IProfileTrainer_Interactor {

    /**
     * to get user profile pic and details
     *
     * @param iProfileFinishListener
     * @param user
     * @param mContext
     * @param action
     */
    void callWebserviceToGetProfileTrainerData(IProfileTrainerListener iProfileFinishListener, User user, Context mContext, String action);

    /**
     * @param iProfileFinishListener
     * @param user
     * @param mContext
     * @param field
     * @param value
     * @param trainerIDCode
     * @param action
     */
    void callWebserviceToSendProfileTrainerData(IProfileTrainerListener iProfileFinishListener, User user, Context mContext, String field, String value, String trainerIDCode, String action);


    /**
     * to get the list of all countries
     *
     * @param iProfileFinishListener
     * @param user
     * @param context
     */
    void callWebserviceToGetCountryList(IProfileTrainerListener iProfileFinishListener, User user, Context context);


    /**
     * @param iProfileFinishListener
     * @param user
     * @param mContext
     * @param trainerIDCode
     * @param photo
     */
    void call_Webservice_to_update_picture(IProfileTrainerListener iProfileFinishListener, User user, Context mContext, String trainerIDCode, MultipartBody.Part photo);
}
