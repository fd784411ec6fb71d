package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.listeners.IOnWebCallFinisListener;
import com.evberio.fitsw.listeners.IUserPictureFinishListener;
import com.evberio.fitsw.model.User;

/**
 * Web calls of the comparison picker: load the client's pictures and save two of them as a
 * comparison.
 */
public interface IPickComparisonInteractor {

    /**
     * Loads all pictures of the client.
     */
    void callWebserviceToGetClientPicture(IUserPictureFinishListener iUserPictureFinishListener, User user, String clientId, Context context);

    /**
     * Each picture carries its own date, notes and weight, and commonNotes applies to the pair.
     */
    void callWebServiceUploadComparisonImages(IOnWebCallFinisListener listener, Context context, String email, String token, String clientId, String pictureId1, String date1, String notes1, String movePictWeight1, String pictureId2, String date2, String notes2, String movePicWeight2, String commonNotes);
}
