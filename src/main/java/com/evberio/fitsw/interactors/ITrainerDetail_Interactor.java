package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.listeners.IClientPictureUpdateListener;
import com.evberio.fitsw.listeners.ITrainerDetailFinishListener;
import com.evberio.fitsw.model.User;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Trainer detail web calls; results come back through the given listeners, not return values.
 */
public interface ITrainerDetail_Interactor {

    void callWebserviceToGetTrainerDetail(ITrainerDetailFinishListener compositeFinishListener, User userRecord, String trainerId, Context mContext);

    /**
     * update the trainer details
     *
     * @param iTrainerDetailFinishListener
     * @param user
     * @param memberId
     * @param trainerId
     * @param fname
     * @param lname
     * @param phone
     * @param address
     * @param city
     * @param state
     * @param zipCode
     * @param countryId
     * @param mContext
     */
    void callWebserviceToAddEditTrainer(ITrainerDetailFinishListener iTrainerDetailFinishListener, User user,
                                        String memberId, String trainerId,
                                        String fname, String lname, String phone, String address,
                                        String city, String state, String zipCode, String countryId, Context mContext);

    /**
     * Every field is already wrapped as a RequestBody so it can go as a multipart part next to the
     * image, so callers must build each part themselves.
     */
    void callWebserviceToUpdateProfilePicTrainer(IClientPictureUpdateListener iClientPictureUpdateListener, User user, Context context, RequestBody reqEmailM, RequestBody reqAccessTokenM, RequestBody reqMemberIdM, RequestBody reqTrainerIdM,
                                                 RequestBody trainerUpdateFNameRq, RequestBody trainerUpdateLNamerq, RequestBody trainerUpdatePhonerq,
                                                 RequestBody trainerUpdateAddressRq, RequestBody trainerUpdateCountrIdRq, MultipartBody.Part finalImage);
}
