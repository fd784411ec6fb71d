/*
 * Fetches an exercise group listing and deletes exercise items through the "account"
 * NetworkService, then passes each reply to an AddEditExercisePresenter. Each call creates its own
 * service, subscribes on the application's default scheduler and observes on the Android main
 * thread. As a result, every presenter callback and the error dialog run on the UI thread. A reply
 * whose success field equals "1" goes to the presenter's valid callback, and any other value goes
 * to its invalid one. The class keeps no fields, so the presenter and context passed in are the
 * only state a call and its callbacks share.
 */
package com.evberio.fitsw.interactors;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.model.GetExerciseType;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.exercise.ExercisesList;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.presenters.AddEditExercisePresenter;
import com.evberio.fitsw.utils.Utils;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Interactor that get and add data
 */

public class GetAddEditExerciseInteractor implements IGetAddEditExerciseInteractor {

    /**
     * The action argument is never sent to the server. It is handed back unchanged with a
     * successful reply, so the presenter can tell which request produced it.
     */
    @Override
    public void callWebserviceToGetGroupExercise(final AddEditExercisePresenter add_edit_exercise_presenter, User user, final String action, final Context context) {

        FitswApplication application = FitswApplication.get(context);
        // The request is subscribed on this application-wide scheduler, and the observeOn below
        // moves results to the main thread. The order of the two operators does not change where
        // each side runs.
        Scheduler defaultSubscribeScheduler = application.getDefaultSchedule();

        NetworkService mgetAddEditService = NetworkService.Factory.create("account");
        // Email and access token come from the user's single data record. The remaining arguments
        // are fixed literals, with "android" naming the platform.
        mgetAddEditService.getExerciseGroupDetail(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "1", "android", "list")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(defaultSubscribeScheduler)
                .subscribeWith(new DisposableObserver<GetExerciseType>() {
                    @Override
                    public void onNext(@NonNull GetExerciseType getExerciseTypes) {
                        Log.d("Task Instructor", "value is list:" + getExerciseTypes.getSuccess());

                        // Any success value other than "1" forwards only the server's message, not
                        // the reply object.
                        if (getExerciseTypes.getSuccess().equals("1")) {
                            add_edit_exercise_presenter.onValidDetailsGet(getExerciseTypes, action);
                        } else {
                            add_edit_exercise_presenter.onInvalidDetailsGet(getExerciseTypes.getMessage());
                        }
                    }

                    // The presenter is told first, with the localized generic error, and then a
                    // modal dialog is shown. The context must therefore be able to host a dialog,
                    // such as an Activity.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        add_edit_exercise_presenter.onError("" + context.getResources().getString(R.string.something_went_wrong));
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                        // The layout is inflated with a null root because the dialog builder
                        // supplies the parent, so the layout's root layout parameters are not
                        // applied.
                        View promptsView = inflater.inflate(R.layout.error_message, null);
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

                        alertDialogBuilder.setView(promptsView);

                        // The listener does nothing. Pressing the button just dismisses the
                        // dialog, which an AlertDialog button does by default.
                        alertDialogBuilder.setPositiveButton(context.getResources().getString(R.string.okay), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });

                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }

                    @Override
                    public void onComplete() {
                        Log.v(Utils.TAG, "OnComplete");
                    }
                });
    }

    @Override
    public void callWebserviceToUpdate_AddGroupExercise(AddEditExercisePresenter add_edit_exercise_presenter, User user, String id, String memberId, String programTaskId, String exerciseGroupId, String exerciseId, String sets, String reps
            , String weight, String rest, String equipments, Context context) {
    }

    /**
     * Deletes one exercise, identified by exercise_Id together with defaultItem. The presenter
     * receives the returned ExercisesList on both branches.
     */
    @Override
    public void callWebserviceToGetExerciseListItemDelete(final AddEditExercisePresenter add_edit_exercise_presenter, User user, String exercise_Id, String defaultItem, final Context context) {
        FitswApplication application = FitswApplication.get(context);
        Scheduler defaultSubscribeScheduler = application.getDefaultSchedule();

        NetworkService mgetAddEditService = NetworkService.Factory.create("account");
        // Arguments are positional: the literals "delete" and "exercise" come before the id and
        // defaultItem, followed by the same fixed pair the other calls send.
        mgetAddEditService.exerciseListDetailItemDelete(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "delete", "exercise", exercise_Id, defaultItem, "1", "android")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(defaultSubscribeScheduler)
                .subscribeWith(new DisposableObserver<ExercisesList>() {
                    @Override
                    public void onNext(@NonNull ExercisesList exercisesList) {
                        // Unlike the group fetch, the failure branch passes the whole
                        // ExercisesList rather than just its message.
                        if (exercisesList.getSuccess().equals("1")) {
                            add_edit_exercise_presenter.onValidExerciseDetails(exercisesList);
                        } else {
                            add_edit_exercise_presenter.onInvalidExerciseDetails(exercisesList);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // This error path logs the throwable and shows no dialog, unlike the group
                        // fetch.
                        Log.e("TAG", "Throwable" + e);
                        add_edit_exercise_presenter.onError("" + context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                        Log.v(Utils.TAG, "OnComplete");
                    }
                });
    }

    private HashMap createHashMapForEquipment(HashMap params, String type_value, String name_value) {
        List<String> ga_exercise = Arrays.asList(type_value.split("\\s*,\\s*"));
        for (int i = 0; i < ga_exercise.size(); i++) {
            params.put(String.format("param5[%s]", i), "" + ga_exercise.get(i));
        }

        List<String> ga_weight = Arrays.asList(name_value.split("\\s*,\\s*"));
        for (int i = 0; i < ga_weight.size(); i++) {
            params.put(String.format("param7[%s]", i), "" + ga_weight.get(i));
        }

        return params;
    }


}
