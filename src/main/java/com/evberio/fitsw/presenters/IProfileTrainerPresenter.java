/*
 * Declares trainer profile operations: load it for an action, save one field value per call,
 * upload a newly picked image file, and load the country list.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;
import com.evberio.fitsw.model.User;
import java.io.File;

/**
 * Loads and saves a trainer's profile, its picture and the country list.
 */
public interface IProfileTrainerPresenter {

    void getProfileTrainerData(User user, Context context, String action);

    void sendProfileTrainerData(User user, Context context, String field, String value, String trainerIDCode, String action);

    void new_profile_img_selected(File file, User user, String trainerId);

    void getCountryList(User user, Context context);
}
