package com.evberio.fitsw.presenters;

import android.content.Context;
import com.evberio.fitsw.model.User;
import java.io.File;

/**
 * Loads and saves a trainer's profile, its picture and the country list.
 */
public interface IProfileTrainerPresenter {

    void getProfileTrainerData(User user, Context context, String trainerId);

    /**
     * Only firstName, email and mobile are among the arguments, so no other profile field is sent.
     */
    void sendProfileTrainerData(User user, Context context, String trainerId, String firstName, String email, String mobile);

    void new_profile_img_selected(File file, User user, String trainerId);

    void getCountryList(User user, Context context);
}
