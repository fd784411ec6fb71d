package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.model.User;

import java.io.File;

/**
 * Trainer contract: add, edit, change picture and load the dashboard.
 */
public interface ITrainerDetailPresenter {

    void addTrainer(User user, String userId, String userPassword, String userName, String phone, String bio, String specialty, String certifications, String trainerId, Context mContext);

    /**
     * The trainer fields and new file are passed together for the picture change.
     */
    void update_profile_picture(User user,String user_email, String pw, String user_name, String user_id, String phone, String bio, String specialty, String certifications, String trainer_id, File file);

    /**
     * Editing needs the user email besides the add fields.
     */
    void editTrainer(User user, String userId, String userPassword, String userName, String userEmail, String phone, String bio, String specialty, String certifications, String trainerId, Context mContext);

    void getTrainerDashboardDetail(User user,String trainerId);
}
