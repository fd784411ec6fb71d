/*
 * Shows a searchable, filterable list of library exercises and sends the one the user picks back
 * to the calling screen as the activity result. The list comes from the "exercise_list" intent
 * extra when it is non-empty; otherwise it is fetched through the view model. The list is then
 * colored by muscle-group runs in setting_group_color and shown through a new adapter in
 * setting_layout. Three multi-choice dialogs edit the muscle, level and equipment filter lists,
 * which are reapplied together with the search text whenever a dialog's Done is pressed or the
 * text changes. The presenter replaces the dialog options with server data, or falls back to
 * resource arrays. Picking an item returns it with workout_type "edit", while an exercise created
 * in AddExerciseActivity is returned with workout_type "add".
 */
package com.evberio.fitsw.activity.workout;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.activity.exercise_progress.AddExerciseActivity;
import com.evberio.fitsw.adapter.ExerciseDetailAdapterSearchAdd;
import com.evberio.fitsw.databinding.ActivityExerciseListBinding;
import com.evberio.fitsw.listeners.ExerciseItemClicked;
import com.evberio.fitsw.model.ClientOpenCompleteDashboard;
import com.evberio.fitsw.model.UpdateAddExerciseType;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.ViewDetailItems;
import com.evberio.fitsw.model.exercise.ExercisesList;
import com.evberio.fitsw.model.exercise.aditionaldata.AdditionalExerciseData;
import com.evberio.fitsw.model.exercise.aditionaldata.Equipment;
import com.evberio.fitsw.model.exercise.aditionaldata.ExerciseLevel;
import com.evberio.fitsw.model.exercise.aditionaldata.MuscleGroups;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.Exercise;
import com.evberio.fitsw.model.revamped.UserEvent;
import com.evberio.fitsw.presenters.AdditionalExerciseDataListPresenter;
import com.evberio.fitsw.presenters.IAdditionalExerciseDataListPresenter;
import com.evberio.fitsw.utils.Constants;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IAddWorkoutView;
import com.evberio.fitsw.view.IAdditionalExerciseDataListView;
import com.evberio.fitsw.viewmodel.ExerciseViewModel;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ExerciseListActivity extends BaseActivity implements TextWatcher, ExerciseItemClicked, IAddWorkoutView, IAdditionalExerciseDataListView {

    /**
     * Color palette loaded from resources; generate_rendom_value only ever returns entries from
     * index 1 upward.
     */
    String[] allColors;
    private static final String TAG = "ExerciseListActTAG";

    IAdditionalExerciseDataListPresenter additionalExerciseDataListPresenter;

    private ActivityExerciseListBinding binding;
    private ExerciseViewModel viewModel;
    private User user;
    private ExercisesList exercisesList;
    /**
     * Neither this nor event is read here; both are only handed back unchanged in listItemClicked.
     */
    private Exercise exerciseToReplace;
    private UserEvent event;
    /**
     * Stays null until the first list is shown, and setting_layout replaces it each time a list is
     * set, so callers that may run earlier check it for null.
     */
    ExerciseDetailAdapterSearchAdd list_dashboard_adapter;
    protected Context context;
    SweetAlertDialog pDialog;

    /**
     * Parallel arrays: musclesChecked[i] tells whether muscle_groups[i] is ticked in the dialog,
     * while musclesFilter holds the selected names passed to the adapter; the level and equipment
     * fields below follow the same pattern.
     */
    public String[] muscle_groups;
    public boolean[] musclesChecked;
    public ArrayList<String> musclesFilter = new ArrayList<>();

    public String[] levels;
    public boolean[] levelsChecked;
    public ArrayList<String> levelsFilter = new ArrayList<>();

    public String[] equipments;
    public boolean[] equipmentsChecked;
    public ArrayList<String> equipmentsFilter = new ArrayList<>();

    /**
     * number is the color of the current group run and previous_group_name the last group name
     * seen; as fields they carry over between calls to setting_group_color.
     */
    String number;
    String previous_group_name = "";
    int previous_number = -1;
    /**
     * Set when the add button is pressed, so that getDataFromServer refetches instead of reusing
     * the list it already holds.
     */
    boolean needsRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(ExerciseViewModel.class);
        binding = ActivityExerciseListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Log.e(TAG, "onCreate exercise list activity");

        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(ExerciseListActivity.this);

        String title = getResources().getString(R.string.exercise_list);
        initToolbar(title, null);
        initBackButton();

        // Must be set before Progress_dialog runs, because that method resolves the bar color
        // through context.
        context = this;
        additionalExerciseDataListPresenter = new AdditionalExerciseDataListPresenter(this, this);

        allColors = getResources().getStringArray(R.array.colors);
        Progress_dialog();
        muscle_groups = getResources().getStringArray(R.array.muscle_groups);
        musclesChecked = new boolean[muscle_groups.length];

        levels = getResources().getStringArray(R.array.levels);
        levelsChecked = new boolean[levels.length];

        equipments = getResources().getStringArray(R.array.equipments);
        equipmentsChecked = new boolean[equipments.length];


        // The watcher is attached before any list exists, which is why afterTextChanged checks the
        // adapter for null.
        binding.searchFood.addTextChangedListener(ExerciseListActivity.this);

        // Reads user from the intent; the caller must supply the "user" extra, because the lines
        // below call methods on user without checking it for null.
        get_data_from_previous_activity();

        binding.addFoodFab.setVisibility(View.GONE);
        // Defaults a missing exercise_edit flag to "0" so the equals call below can't hit null;
        // when there is no data object at all, exercise_edit simply ends up false.
        if((user.getDataNoArray() == null)||(user.getDataNoArray().getExercise_edit() == null)){
            if(user.getDataNoArray() != null) {
                user.getDataNoArray().setExercise_edit("0");
            }
        }
        boolean exercise_edit = user.getDataNoArray() != null && user.getDataNoArray().getExercise_edit().equals("1");
        // The add button appears for trainers (trainer flag "1") and for clients whose
        // exercise_edit flag is "1"; everyone else keeps it hidden.
        if(user.getDataNoArray() != null && (("1".equals(user.getDataNoArray().getTrainer()))||(user.getDataNoArray().isUserAClient() && exercise_edit))) {
            binding.addFoodFab.setVisibility(View.VISIBLE);
            binding.addFoodFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks the list as stale so onResume refetches it if the add screen returns
                    // without a usable result.
                    needsRefresh = true;
                    Log.i("dhl", "_Add_New_Exercise clicked.");

                    //We pass Add exercise workout detail
                    Intent intent = new Intent(ExerciseListActivity.this, AddExerciseActivity.class);
                    Bundle args = new Bundle();
                    // Sent under "user_detail", while this screen itself reads the user from
                    // "user".
                    args.putParcelable("user_detail", user);
                    intent.putExtras(args);
                    intent.putExtra("exercise", "add");
                    intent.putExtra("on-the-fly", true);

                    //Open the add exercise screen and wait for the created exercise
                    startActivityForResult(intent, Constants.REQUEST_CODE_ADD_EXERCISE);
                }
            });
        }


        binding.btnMuscleFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(musclesFilter == null){
                    musclesFilter = new ArrayList<>();
                }
                // setup the alert builder
                AlertDialog.Builder builder = new AlertDialog.Builder(ExerciseListActivity.this);
                builder.setTitle(R.string.filter_by_muscle_alert_dialog);

                // add a multiselect list of items with checkboxes and desired functionality
                builder.setMultiChoiceItems(muscle_groups, musclesChecked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // Selections are only recorded once exercises are loaded; before that,
                        // ticking a box changes neither musclesFilter nor the filtered list.
                        if(exercisesList != null && exercisesList.getData().size() > 0){
                            if (isChecked) {
                                Log.i("dhl", "Adding: " + muscle_groups[which] + " to the musclesFilter.");
                                // Added without checking for duplicates; the dialog's toggle makes
                                // each tick pair with a later untick that removes the name.
                                musclesFilter.add(muscle_groups[which]);
                                musclesChecked[which] = true;
                            } else if (musclesFilter.contains(muscle_groups[which])) {
                                musclesFilter.remove(muscle_groups[which]);
                                musclesChecked[which] = false;
                            }
                        }
                    }
                });

                // add the positive button "Done" button
                builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(exercisesList != null && exercisesList.getData().size() > 0){
                            Log.i("dhl", "positive button of musclesFilter was clicked.");

                            // Clearing the text already fires afterTextChanged and refilters, and
                            // the explicit call below filters again with the updated lists.
                            binding.searchFood.setText("");
                            list_dashboard_adapter.filterRecyclerView(binding.searchFood.getText().toString().trim(), musclesFilter, equipmentsFilter, levelsFilter, false);

                            // The label shows the first selection and marks any others with "...",
                            // for example ["Chest", "Back"] becomes "Chest...", while an empty
                            // list restores the default label.
                            if(musclesFilter.size() > 1){
                                binding.btnMuscleFilter.setText(musclesFilter.get(0)+"...");
                            }else if(musclesFilter.size() == 1){
                                binding.btnMuscleFilter.setText(musclesFilter.get(0));
                            }else{
                                binding.btnMuscleFilter.setText(R.string.filter_by_muscle_string);
                            }
                        }
                    }
                });

                // create and show the alert dialog
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        binding.btnLevelFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (levelsFilter == null) {
                    levelsFilter = new ArrayList<>();
                }
                // setup the alert builder
                AlertDialog.Builder builder = new AlertDialog.Builder(ExerciseListActivity.this);
                builder.setTitle(R.string.filter_by_level_alert_dialog);

                // add a multiselect list of items with checkboxes and desired functionality
                builder.setMultiChoiceItems(levels, levelsChecked, (dialog, which, isChecked) -> {
                    // Same guard and toggle logic as the muscle dialog, applied to levelsFilter
                    // and levelsChecked.
                    if(exercisesList != null && exercisesList.getData().size() > 0){
                        if (isChecked) {
                            Log.i("dhl", "Adding: " + levels[which] + " to the levelsFilter");
                            levelsFilter.add(levels[which]);
                            levelsChecked[which] = true;
                        } else if (levelsFilter.contains(levels[which])) {
                            levelsFilter.remove(levels[which]);
                            levelsChecked[which] = false;
                        }
                    }
                });

                // add the positive button "Done" button
                builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(exercisesList != null && exercisesList.getData().size() > 0){
                            Log.i("dhl", "positive button of levelFilter was clicked.");

                            // Resets the search so the level filter applies to the whole list
                            // rather than to the current text matches.
                            binding.searchFood.setText("");
                            list_dashboard_adapter.filterRecyclerView(binding.searchFood.getText().toString().trim(), musclesFilter, equipmentsFilter, levelsFilter, false);

                            if(levelsFilter.size() > 1){
                                binding.btnLevelFilter.setText(levelsFilter.get(0)+"...");
                            }else if(levelsFilter.size() == 1){
                                binding.btnLevelFilter.setText(levelsFilter.get(0));
                            }else{
                                binding.btnLevelFilter.setText(R.string.filter_by_level_string);
                            }
                        }
                    }
                });

                // create and show the alert dialog
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        binding.btnEquipFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.v(TAG, "Equipment data size: " + equipments.length);
                if (equipmentsFilter == null) {
                    equipmentsFilter = new ArrayList<>();
                }
                // setup the alert builder
                AlertDialog.Builder builder = new AlertDialog.Builder(ExerciseListActivity.this);
                builder.setTitle(R.string.filter_by_equipments_alert_dialog);

                // add a multiselect list of items with checkboxes and desired functionality
                builder.setMultiChoiceItems(equipments, equipmentsChecked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // Same guard and toggle logic as the muscle dialog, applied to
                        // equipmentsFilter and equipmentsChecked.
                        if(exercisesList != null && exercisesList.getData().size() > 0){
                            if (isChecked) {
                                Log.i("dhl", "Checked and adding: " + equipments[which] + " to equipmentsFilter.");
                                equipmentsFilter.add(equipments[which]);
                                equipmentsChecked[which] = true;
                            } else if (equipmentsFilter.contains(equipments[which])) {
                                equipmentsFilter.remove(equipments[which]);
                                equipmentsChecked[which] = false;
                            }
                        }
                    }
                });

                // add the positive button "Done" button
                builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(exercisesList != null && exercisesList.getData().size() > 0){
                            binding.searchFood.setText("");
                            list_dashboard_adapter.filterRecyclerView(binding.searchFood.getText().toString().trim(), musclesFilter, equipmentsFilter, levelsFilter, false);

                            // Same labeling rule as the muscle button: the first selection, "..."
                            // when there are more, or the default text when none are selected.
                            if(equipmentsFilter.size() > 1){
                                binding.btnEquipFilter.setText(equipmentsFilter.get(0)+"...");
                            }else if(equipmentsFilter.size() == 1){
                                binding.btnEquipFilter.setText(equipmentsFilter.get(0));
                            }else{
                                binding.btnEquipFilter.setText(R.string.filter_by_equipments_string);
                            }
                        }
                    }
                });

                // create and show the alert dialog
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        binding.btnClearFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(ExerciseListActivity.this, "Clearing the filter.", Toast.LENGTH_SHORT).show();

                // The lists are cleared in place, while the checked arrays are replaced with
                // all-false arrays sized to the current options, so each dialog opens with no
                // boxes ticked.
                musclesFilter.clear();
                levelsFilter.clear();
                equipmentsFilter.clear();

                binding.btnMuscleFilter.setText(R.string.filter_by_muscle_string);
                musclesChecked = new boolean[muscle_groups.length];

                binding.btnLevelFilter.setText(R.string.filter_by_level_string);
                levelsChecked = new boolean[levels.length];

                binding.btnEquipFilter.setText(R.string.filter_by_equipments_string);
                equipmentsChecked = new boolean[equipments.length];


                // The adapter may not exist yet if nothing has loaded. The search text is kept,
                // and unlike the other filter calls this one passes true as the last argument.
                if (list_dashboard_adapter != null) {
                    list_dashboard_adapter.filterRecyclerView(binding.searchFood.getText().toString().trim(), musclesFilter, equipmentsFilter, levelsFilter, true);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_CANCELED with an empty intent so the caller can tell that no exercise was
        // chosen.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    private void Progress_dialog() {
        // Builds the non-cancelable progress dialog that showProgress and hideProgress show and
        // dismiss.
        pDialog = new SweetAlertDialog(ExerciseListActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        String dialog_string = getString(R.string.progress_dialog_title);
        pDialog.setTitleText(dialog_string);
        pDialog.setCancelable(false);
    }


    private void get_data_from_previous_activity() {

        Intent intent = getIntent();
        // All four extras are optional apart from user; exercise_to_replace and event are only
        // carried through to the result.
        user = intent.getParcelableExtra("user");
        exercisesList = intent.getParcelableExtra("exercise_list");
        exerciseToReplace = intent.getParcelableExtra("exercise_to_replace");
        event = intent.getParcelableExtra("event");

        // needsRefresh is still false here, so a non-empty intent list is shown directly. In that
        // case the presenter is never asked for filter options, so the dialogs keep the resource
        // arrays.
        if (exercisesList != null && exercisesList.getData().size() > 0 && !needsRefresh) {
            setting_group_color(exercisesList);
        } else {
            getDataFromServer();
        }
    }

    private void getDataFromServer() {
        // Only refetch from the server when there is no list yet or a refresh was requested
        if (exercisesList != null && exercisesList.getData().size() > 0 && !needsRefresh) {
            setting_group_color(exercisesList);
        } else {
            // The request runs on the io scheduler and its result is handled on the main thread,
            // where the views are updated; the Disposable is not kept.
            viewModel.getLibraryExercises()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<ApiResponse<ExercisesList>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(ApiResponse<ExercisesList> response) {
                            // Only a success flag of "1" replaces the list; any other value just
                            // logs the message and leaves the current list on screen.
                            if (response.getSuccess().equals("1")) {
                                exercisesList = response.getData();
                                setting_group_color(exercisesList);
                                Log.i(TAG, "SUCCESS");
                            } else {
                                Log.i(TAG, "FAILURE: " + response.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request is only logged, so the list shown stays as it was
                            // and the user gets no message.
                            Log.e(TAG, "ERROR: " + e.toString());
                        }
                    });

        }
        // Runs on both branches and alongside the fetch; its callbacks rebuild the filter option
        // arrays and can finish before or after the list arrives.
        additionalExerciseDataListPresenter.getAdditionalExerciseDataListDetail(user);
    }

    private void setting_group_color(ExercisesList list) {

        // Colors runs of consecutive items in the same group: groups Chest, Chest, Back, (none)
        // get colors c1, c1, c2, c2. Chest, Back, Chest gets three colors, because only a change
        // from the previous item starts a new color.
        for (int i = 0; i < list.getData().size(); i++) {
            ExercisesList.ExerciseDetail detail = list.getData().get(i);
            String group_name = detail.getMuscleGroupData().getMuscleGroup();

            // previous_group_name survives between calls, so after a refetch a first item in the
            // same group as the last item of the previous pass keeps the old color. If the very
            // first item has no group, number is still null and that null is stored.
            if (group_name != null && !previous_group_name.equals(group_name)) {
                // new group found

                number = generate_rendom_value();
                previous_group_name = group_name;
                list.getData().get(i).setGroup_color(number);
            } else {
                // same group or no group: keep the current color

                list.getData().get(i).setGroup_color(number);
            }
        }
        // The adapter is rebuilt after coloring, so every path that sets a list also refreshes the
        // screen.
        setting_layout(list);
    }


    private void setting_layout(ExercisesList list) {
        // A fresh adapter is created for every list, so the old one's state is discarded.
        list_dashboard_adapter = new ExerciseDetailAdapterSearchAdd(
                ExerciseListActivity.this,
                ExerciseListActivity.this,
                list,
                user
        );
        binding.listExerciseAdd.setLayoutManager(new LinearLayoutManager(ExerciseListActivity.this));
        // Filtering before the adapter is attached means a reloaded list opens with the user's
        // current search text and filters already applied.
        list_dashboard_adapter.filterRecyclerView(binding.searchFood.getText().toString().trim(), musclesFilter, equipmentsFilter, levelsFilter, false);
        binding.listExerciseAdd.setAdapter(list_dashboard_adapter);
    }


    /**
     * Index of the last color handed out; it starts at 0, so the first color used is allColors[1].
     */
    int rnd = 0;

    // Cycles through the colors, wrapping back to index 1
    private String generate_rendom_value() {

        // Steps through indexes 1 to length-1 and wraps back to 1; with four colors the sequence
        // is 1, 2, 3, 1, 2, 3. The array needs at least two entries.
        if (rnd < allColors.length - 1) {
            rnd = rnd + 1;
        } else {
            rnd = 1;
        }
        return allColors[rnd];
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit refilters with the current text and all three filter lists; typing before the
        // list loads does nothing.
        if (binding.searchFood != null && binding.searchFood.getText() != null) {
            if (list_dashboard_adapter != null) {
                list_dashboard_adapter.filterRecyclerView(binding.searchFood.getText().toString().trim(), musclesFilter, equipmentsFilter, levelsFilter, false);
            }
        }
    }

    @Override
    public void listItemClicked(ExercisesList.ExerciseDetail exerciseDetail) {
        // Returns the picked exercise together with the passed-through exercise_to_replace and
        // event, tagged "edit", and closes this screen.
        Intent returnIntent = new Intent();
        Bundle args = new Bundle();
        args.putParcelable("exercise_detail", exerciseDetail);
        args.putParcelable("exercise_to_replace", exerciseToReplace);
        args.putString("workout_type", "edit");
        args.putParcelable("event", event);
        returnIntent.putExtras(args);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void previewClicked(ExercisesList.ExerciseDetail exerciseDetail) {
        // Opens the preview without finishing, so the user comes back to this list afterwards.
        Intent intent = new Intent(ExerciseListActivity.this, ExercisePreviewActivity.class);
        Bundle args = new Bundle();
        args.putParcelable("exercise", exerciseDetail);
        intent.putExtras(args);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // REQUEST_CODE_ADD_EXERCISE matches the request code used by the add button. The result is
        // used only when both the name and the group extras are present.
        if (requestCode == Constants.REQUEST_CODE_ADD_EXERCISE &&
                resultCode == RESULT_OK &&
                data.hasExtra("extra_exercise_name") &&
                data.hasExtra("extra_exercise_group")) {

            // Name and group are known to be present from the check above. A missing demo link
            // leaves demoLink null, and the string concatenation below would then store the text
            // "null".
            String exerciseName = data.getStringExtra("extra_exercise_name");
            String exerciseGroup = data.getStringExtra("extra_exercise_group");
            String demoLink = data.getStringExtra("extra_exercise_demo_link");

            // This extra is not checked, yet its data is read unconditionally below, so the add
            // screen must always include it with an OK result.
            UpdateAddExerciseType e = data.getParcelableExtra("updateAddExerciseType");

            ExercisesList.ExerciseDetail detail = new ExercisesList.ExerciseDetail();
            detail.setExerciseName(""+exerciseName);
            // ID, level, equipment and notes come from the parcel and not from separate extras;
            // the notes value goes into both notes setters.
            detail.setExerciseID(e.getData().getItem_db_id());
            detail.setLink(""+demoLink);
            detail.setExerciseLevel(e.getData().getExerciseLevel());
            detail.setExerciseLevelID(e.getData().getExerciseLevelID());
            detail.setEquipment(e.getData().getEquipment());
            detail.setExerciseNotes(e.getData().getExerciseNotes());
            detail.setExercisesNotes(e.getData().getExerciseNotes());
            detail.setMuscleGroup(""+exerciseGroup);
            // Only the exact spellings "Cardio" and "cardio" make a cardio routine; any other
            // group, including other capitalizations, becomes "exercise".
            if (detail.getMuscleGroup().equals("Cardio") || detail.getMuscleGroup().equals("cardio")) {
                detail.setRoutineType("cardio");
            } else {
                detail.setRoutineType("exercise");
            }
            Intent returnIntent = new Intent();
            Bundle args = new Bundle();
            args.putParcelable("exercise_detail", detail);
            // The current list is returned along with the new exercise, tagged "add", and this
            // screen closes.
            args.putParcelable("exercise_list", exercisesList);
            args.putString("workout_type", "add");
            returnIntent.putExtras(args);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    @Override
    public void validListDetailsGet(ExercisesList exercisesList, String value) {
        // Presenter path for a fetched list; the value argument is ignored, and the list is
        // recolored and redisplayed like the view-model path.
        this.exercisesList = exercisesList;
        setting_group_color(this.exercisesList);
    }

    @Override
    public void validListDetailsWorkout(ClientOpenCompleteDashboard completeDashboard) {

    }

    @Override
    public void listItemClickedMultiple(ViewDetailItems.Vie_Items viewDetailItems, int position, String title_item) {

    }

    @Override
    public void listItemClickedMultipleD(ViewDetailItems.Vie_Items viewDetailItems, int position, String title_item) {

    }

    @Override
    public void listItemClickedSelect(int position, String type, ExercisesList.ExerciseDetail exerciseDetail) {

        Log.d(TAG, "exercise id : "+exerciseDetail.getExerciseID());
        // Only the "demo" action is handled, compared without regard to case; any other type just
        // logs the ID.
        if (type.equalsIgnoreCase("demo")) {
            try {
                String url = exerciseDetail.getLink();
                if (!url.equals("")) {

                    Uri uri = Uri.parse(url);
                    if (!url.startsWith("http://") && !url.startsWith("https://"))
                        uri = Uri.parse("http://" + url);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(it);

                } else {
                    Toast.makeText(context, context.getString(R.string.no_demo_link), Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Log.e(TAG, "Exception for edit workout detail" + e);
            }
        }
    }

    @Override
    public void onAddWorkOutSuccess(String message) {

    }

    @Override
    public void onAddWorkOutAsPublishOrDraftSuccess() {

    }

    @Override
    public void onDeleteWorkOutSuccess(String meesage) {

    }

    @Override
    public void onAddExerciseSuccess(String meesage) {

    }

    @Override
    public void onEditExerciseSuccess(String meesage) {

    }

    @Override
    public void inValidDetailsGet(String message) {
        Utils.showSnackbar(ExerciseListActivity.this, "" + message);
    }

    @Override
    public void validAdditionalExerciseData(AdditionalExerciseData data){
        // Replaces the equipment options with the server's names and re-ticks any option already
        // in equipmentsFilter, so existing selections stay ticked after the swap.
        List<Equipment> eqList = data.getData().getEquipments();
        equipments = new String[eqList.size()];
        equipmentsChecked = new boolean[equipments.length];
        for(int i = 0; i < eqList.size(); i++){
            equipments[i] = eqList.get(i).getName();
            // For example, with equipmentsFilter ["Barbell"] and server names [Dumbbell, Barbell],
            // equipmentsChecked becomes [false, true]. A filter name missing from the new list
            // stays in the filter but has no box to untick.
            for (String equip : equipmentsFilter) {
                if(equip.equals(equipments[i])){
                    equipmentsChecked[i] = true;
                    break;
                }
            }
        }

        // Same rebuild and re-tick for muscle groups against musclesFilter.
        List<MuscleGroups> muscleGroups = data.getData().getMuscleGroups();
        muscle_groups = new String[muscleGroups.size()];
        musclesChecked = new boolean[muscle_groups.length];
        for(int i = 0; i < muscleGroups.size(); i++){
            muscle_groups[i] = muscleGroups.get(i).getName();
            for (String muscleGr : musclesFilter) {
                if(muscleGr.equals(muscle_groups[i])){
                    musclesChecked[i] = true;
                    break;
                }
            }
        }

        // The local list shadows the levels field, so the field is reached through this.levels in
        // this block.
        List<ExerciseLevel> levels = data.getData().getExerciseLevels();
        this.levels = new String[levels.size()];
        levelsChecked = new boolean[this.levels.length];
        for(int i = 0; i < levels.size(); i++){
            this.levels[i] = levels.get(i).getName();
            for (String level : levelsFilter) {
                if(level.equals(this.levels[i])){
                    levelsChecked[i] = true;
                    break;
                }
            }
        }
    }

    @Override
    public void invalidAdditionalExerciseData(AdditionalExerciseData data){
        Log.e(TAG, "invalidEquipmentDetails: Fetch failed for some reason");
        // Falls back to the bundled option arrays with nothing ticked; the filter lists themselves
        // are left as they are.
        equipments = getResources().getStringArray(R.array.equipments);
        equipmentsChecked = new boolean[equipments.length];
        muscle_groups = getResources().getStringArray(R.array.muscle_groups);
        musclesChecked = new boolean[muscle_groups.length];
        levels = getResources().getStringArray(R.array.levels);
        levelsChecked = new boolean[levels.length];
    }

    @Override
    public void onAdditionalExerciseDataFetchError(String message){
        Utils.showSnackbar(context, context.getString(R.string.something_went_wrong));
        Log.e(TAG, "onEquipmentFetchError: "+message);
        // Same fallback as for invalid data, plus a generic error snackbar; the server's message
        // only goes to the log.
        equipments = getResources().getStringArray(R.array.equipments);
        equipmentsChecked = new boolean[equipments.length];
        muscle_groups = getResources().getStringArray(R.array.muscle_groups);
        musclesChecked = new boolean[muscle_groups.length];
        levels = getResources().getStringArray(R.array.levels);
        levelsChecked = new boolean[levels.length];
    }

    @Override
    public void showProgress() {
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        // Skips the dismissal once the activity is destroyed, since onDestroy has already
        // dismissed any visible dialog.
        if (pDialog != null && pDialog.isShowing() && !ExerciseListActivity.this.isDestroyed()) {
            pDialog.dismiss();
        }
    }

    @Override
    public void onError(String message) {
        Utils.showSnackbar(ExerciseListActivity.this, "" + message);
    }

    @Override
    public void noInternetConnection(String message) {
        Utils.showSnackbar(ExerciseListActivity.this, "" + message);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the progress dialog's window from outliving the
        // activity.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only refetches after the add button has been pressed, so the first onResume after
        // onCreate does not load the list a second time.
        if (needsRefresh) {
            getDataFromServer();
        }
    }
}
