/*
 * Declares calls that load the trainer list, delete a trainer by id, and load the trainers that
 * can be assigned. All three report through the ITrainerListFinishListener type.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.listeners.ITrainerListFinishListener;
import com.evberio.fitsw.model.User;

public interface ITrainerListInteractor {

    void callWebserviceToGetTrainerListDetail(ITrainerListFinishListener compositeFinishListener, User user, Context mContext);

    void callWebserviceToDeleteTrainer(ITrainerListFinishListener iTrainerListFinishListener, User user, String trainerId, Context mContext);

    void callWebserviceToGetAssignableTrainers(ITrainerListFinishListener compositeFinishListener, User user, Context mContext);
}
