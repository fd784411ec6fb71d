package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;
import java.io.File;

/**
 * Updates a client's password and profile (with its picture).
 */
public interface IClientUpdateAddGoalPresenter {

    /**
     * The three passwords are all Strings. Their order at the call site decides which is which.
     */
    void updateClientPassword(User user, String currentPassword, String newPassword, String confirmPassword);

    /**
     * Fifteen String values come before the file, so the compiler cannot catch two of them
     * swapped. Keep call sites in this order.
     */
    void updateProfilePicture(User user, String goalFrequency, String userType, String choresType, String mealFrequency, String latitude, String longitude, String userId, String userName, String firstName, String lastName, String height, String gender, String timezone, String dob, File imageFile);
}
