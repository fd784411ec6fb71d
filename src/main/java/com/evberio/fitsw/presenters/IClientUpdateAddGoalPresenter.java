/*
 * Declares client updates: change a client's password, or resend the whole profile together with a
 * picture file.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;
import java.io.File;

/**
 * Updates a client's password and profile (with its picture).
 */
public interface IClientUpdateAddGoalPresenter {

    void updateClientPassword(User user, String clientId, String clientPassword, String clientEmail);

    /**
     * Every profile field, the switches and the image file go together in one call.
     */
    void updateProfilePicture(User user, String clientId, String clientEmail, String clientPassword, String clientDisplayName, String dateOfBirth, String phone, String goals, String likes, String dislikes, String injuries, String emailClientSwitch, String clientAccountSwitch, String action, String trainerId, File imageFile);
}
