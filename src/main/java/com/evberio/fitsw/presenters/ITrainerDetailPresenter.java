package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.model.User;

import java.io.File;

/**
 * Trainer contract: add, edit, change picture and load the dashboard.
 */
public interface ITrainerDetailPresenter {

    void addTrainer(User user, String firstName, String lastName, String email, String trainer_image_url, String trainer_image_name, String username, String password, String associateType, Context mContext);

    /**
     * The old image URL and new file are passed together for the picture change.
     */
    void update_profile_picture(User user,String file_name, String first_name, String last_name, String email, String username, String profile_image, String type, String associateId, String oldImageUrl, File file);

    /**
     * Editing needs the trainer id and the fitnesswhiz id besides the add fields.
     */
    void editTrainer(User user, String firstName, String lastName, String email, String trainer_image_url, String trainer_image_name, String username, String fitnesswhizId, String associateType, String trainerId, Context mContext);

    void getTrainerDashboardDetail(User user,String trainerId);
}
