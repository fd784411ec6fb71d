/*
 * Screen for entering a workout exercise's actual results set by set. The user, workout, exercise
 * and position come from the intent, and ExerciseDynamicInputAdapterHolder builds one input row
 * per set, or a single row for supersets. Edited values come back through setDynamicExerciseData,
 * which sends each field to the server through AddEditWorkoutViewModel. The fill button asks the
 * server to auto-fill results and rebuilds the list from the returned exercise. Reactive
 * subscriptions are collected in one CompositeDisposable that is disposed when the activity is
 * destroyed.
 */
package com.evberio.fitsw.activity.workout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.adapter.ExerciseDynamicInputAdapterHolder;
import com.evberio.fitsw.adapter.PlannedActualRowAdapter;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.databinding.ActivityWorkoutSetActualV2Binding;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.WorkoutActualData;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.Exercise;
import com.evberio.fitsw.model.revamped.SetData;
import com.evberio.fitsw.model.revamped.Workout;
import com.evberio.fitsw.utils.InternetConnectionDetector;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IWorkoutActualView;
import com.evberio.fitsw.viewmodel.events.workout.AddEditWorkoutViewModel;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.drakeet.materialdialog.MaterialDialog;

public class WorkoutSetActualV2Activity extends BaseActivity implements
        IWorkoutActualView, PlannedActualRowAdapter.ResultsMediator,
        ExerciseDynamicInputAdapterHolder.ExerciseDynamicInputSet {
  public static final String WORKOUT = "workout";
  public static final String POSITION = "position";
  public static final String EXERCISE_GROUP_COUNT = "exercise_group_count";
  public static final String EXERCISE = "exercise";
  protected Context context;
  private SweetAlertDialog pDialog;
  private User user;
  private Exercise exercise;
  private Workout workout;
  private boolean isSuperset;
  private boolean compactMode = false;
  private ExerciseDynamicInputAdapterHolder adapter;
  private SharedPreferences prefs;
  /**
   * Position of this exercise within the routine; it only reaches the adapter for supersets that
   * are not in compact mode.
   */
  private int pos;
  private AddEditWorkoutViewModel viewModel;
  private CompositeDisposable disposable;
  private InternetConnectionDetector internetConnectionDetector;
  private ActivityWorkoutSetActualV2Binding binding;
  private int routineSize;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = this;

    internetConnectionDetector = new InternetConnectionDetector(context);
    viewModel = new ViewModelProvider(this).get(AddEditWorkoutViewModel.class);

    binding = ActivityWorkoutSetActualV2Binding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    pDialog = Utils.progressDialog(context);
    disposable = new CompositeDisposable();
    user = PrefManager.getInstance(context).getUser();
    // App-private preferences that hold the "show_results_info" first-run flag.
    prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

    init();
  }

  private void init() {
    Intent intent = getIntent();
    // The user from the intent replaces the one read from PrefManager in onCreate, so the intent's
    // copy is used for all requests.
    user = intent.getParcelableExtra("user");
    workout = intent.getParcelableExtra(WORKOUT);
    exercise = intent.getParcelableExtra(EXERCISE);
    routineSize = intent.getIntExtra(EXERCISE_GROUP_COUNT, 0);
    pos = intent.getIntExtra(POSITION, 0);
    // A superset value of exactly 1 marks a superset; compact mode uses the same rule on the
    // workout.
    isSuperset = exercise.getSuperset() == 1;
    compactMode = workout.getCompact_mode() == 1;

    initToolbar(getResources().getString(R.string.workout_results), null);
    initBackButton();
    initListeners();
    // The flag defaults to true, so the info dialog shows until it is cleared in its OK handler.
    if (prefs.getBoolean("show_results_info", true)) {
      showFirstTimeInfo();
    }
    setExerciseAdapter();
  }

  private void showFirstTimeInfo() {
    final MaterialDialog mMaterialDialog = new MaterialDialog(context);
    mMaterialDialog.setTitle(getResources().getString(R.string.info));
    mMaterialDialog.setMessage(
            getResources().getString(R.string.enter_results_info_popup));
    mMaterialDialog.setPositiveButton(getResources().getString(R.string.ok),
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Cleared only in the OK handler, so closing the dialog any other way shows it
                // again next time.
                prefs.edit().putBoolean("show_results_info", false).apply();
                mMaterialDialog.dismiss();
              }
            });
    mMaterialDialog.show();
  }

  private void initListeners() {
    binding.btnFill.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        fillActual();
      }
    });
  }

  private void setExerciseAdapter() {
    // Shadows the field: non-superset or compact exercises always pass position 0 to the adapter.
    int pos = 0;
    if (isSuperset && !compactMode) {
      pos = this.pos;
    }
    adapter = new ExerciseDynamicInputAdapterHolder(count(), exercise, this,
            true, compactMode, isSuperset, pos);
    binding.rvDynamicInput.setLayoutManager(
            new LinearLayoutManager(FitswApplication.getContext(),
                    LinearLayoutManager.VERTICAL, false));
    binding.rvDynamicInput.setAdapter(adapter);
  }

  /**
   * Row count for the adapter: 1 when the exercise has no type or is a superset, otherwise the
   * number of sets, e.g. four entries in set_data give four rows.
   */
  private Integer count() {
    int count = 1;
    if (exercise.getType() != null) {
      if (isSuperset)
        count = 1;
      else
        count = exercise.getSet_data().size();
    }
    return count;
  }

  private void fillActual() {
    showProgress();
    // Runs the request on an IO thread and handles the result on the main thread, because the
    // callbacks touch views.
    viewModel.autoFillExerciseResults(user,
                    exercise.getExercise_id(), exercise.getType())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SingleObserver<ApiResponse<Exercise>>() {
              @Override
              public void onSubscribe(Disposable d) {
                // Tracking the subscription lets onDestroy dispose it, so a late response does not
                // rebuild the adapter of a destroyed screen.
                disposable.add(d);
              }

              @Override
              public void onSuccess(ApiResponse<Exercise> response) {
                // Replaces the current exercise with the server's auto-filled copy, and a new
                // adapter is built from it.
                exercise = response.getData();
                setExerciseAdapter();
                hideProgress();
              }

              @Override
              public void onError(Throwable e) {
                // On failure the dialog is hidden, the error is only logged and the list is
                // unchanged.
                Log.e("autoFillExerciseResults", e.toString());
                hideProgress();
              }
            });
  }

  @Override
  public void invalidData(String errorMsg) {
    Utils.showSnackbar(this, "" + errorMsg);
  }

  @Override
  public void validData(WorkoutActualData plannedActualData) {

  }

  @Override
  public void showProgress() {
    pDialog.show();
  }

  @Override
  public void hideProgress() {
    if (pDialog != null && pDialog.isShowing()) {
      pDialog.dismiss();
    }
  }

  @Override
  public void onError(String error) {
    Utils.showSnackbar(context, "" + error);
  }

  @Override
  public void noInternetConnection(String message) {
    Utils.showSnackbar(context, "" + message);
  }

  @Override
  public void sendRowResults(String value, PlannedActualRowAdapter.Type type,
                             Integer pos) {
    // Builds a 1-based field name: pos 0 with REPS gives "rep1", any other type gives "weight1".
    // The name is only logged here.
    String field =
            type == PlannedActualRowAdapter.Type.REPS ? "rep" + (pos + 1) :
                    "weight" + (pos + 1);
    Log.d(Utils.TAG(context), "sendResults: field = " + field);
  }

  @Override
  public void reset(int curPos, int listSize) {
  }

  @Override
  public void terminate() {
  }

  @Override
  public void onBackPressed() {
    // Clears focus from any focused input before leaving the screen.
    if (getCurrentFocus() != null)
      getCurrentFocus().clearFocus();

    // Always reports RESULT_OK, whether or not any result was changed.
    setResult(Activity.RESULT_OK);
    finish();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    // The dialog is dismissed before destruction so it does not outlive its window.
    if (pDialog != null && pDialog.isShowing()) {
      pDialog.dismiss();
    }
    disposable.dispose();
    super.onDestroy();
  }


  @Override
  public void setDynamicExerciseData(Exercise exercise, int setNo,
                                     String field, String value,
                                     boolean shouldTrigger, boolean shouldTriggerBulk) {
    // With no connection the edit is dropped after a short snackbar and nothing is queued for a
    // retry.
    if (!internetConnectionDetector.isConnectingToInternet()) {
      Utils.showSnackbarShort(context, getString(R.string.no_internet_connection));
      return;
    }
    HashMap<String, String> data = new HashMap<>();
    // setNo is a zero-based index into set_data and must be in range for this exercise.
    SetData set = exercise.getSet_data().get(setNo);
    String setId = String.valueOf(set.getId());
    // Sends a single field per call keyed as "update[result_<field>]", e.g. field "reps" with
    // value "10" becomes "update[result_reps]" = "10".
    data.put("update[result_" + field + "]", value);
    viewModel.updateExerciseSet(user, exercise.getType(), setId, workout.getWorkout_id(), data, false);
  }
}
