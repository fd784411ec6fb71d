/*
 * Declares trainer detail calls: loading one trainer, adding or editing a trainer from plain
 * string fields, and updating a trainer together with a profile photo. Each returns void. The
 * first two report through an ITrainerDetailFinishListener, and the photo update reports through
 * an IClientPictureUpdateListener.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.listeners.IClientPictureUpdateListener;
import com.evberio.fitsw.listeners.ITrainerDetailFinishListener;
import com.evberio.fitsw.model.User;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ITrainerDetail_Interactor {

    /**
     * Loads a single trainer chosen by trainer id.
     */
    void callWebserviceToGetTrainerDetail(ITrainerDetailFinishListener compositeFinishListener, User userRecord, String trainerId, Context mContext);

    /**
     * update the trainer details
     *
     * @param iTrainerDetailFinishListener
     * @param user
     * @param userId
     * @param userPassword
     * @param userName
     * @param userEmail
     * @param phone
     * @param bio
     * @param specialty
     * @param certifications
     * @param trainerId
     * @param action
     * @param mContext
     */
    void callWebserviceToAddEditTrainer(ITrainerDetailFinishListener iTrainerDetailFinishListener, User user,
                                        String userId, String userPassword,
                                        String userName, String userEmail, String phone, String bio,
                                        String specialty, String certifications, String trainerId, String action, Context mContext);

    /**
     * The fields arrive as OkHttp RequestBody parts and the photo as a MultipartBody.Part, which
     * matches a multipart upload, so callers must wrap each string value before calling.
     */
    void callWebserviceToUpdateProfilePicTrainer(IClientPictureUpdateListener iClientPictureUpdateListener, User user, Context context, RequestBody userEmail, RequestBody userPassword, RequestBody userName, RequestBody userId,
                                                 RequestBody phone, RequestBody bio, RequestBody specialty,
                                                 RequestBody certifications, RequestBody trainerId, MultipartBody.Part photo);
}
