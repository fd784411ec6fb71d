/*
 * Shows the signed-in user's exercise library as a list that can be searched, filtered by muscle
 * group, level and equipment, opened for editing or preview, extended with new or precreated
 * exercises, and multi-selected for deletion. getDataFromServer loads the exercises through the
 * view model and the filter option names through a presenter. Exercise results pass through
 * setting_group_color, which tags runs of same-group items with palette colors, and then
 * setting_layout, which builds a fresh adapter and reapplies the current search text and filters.
 * Each filter category keeps a list of chosen names next to a boolean array parallel to its option
 * array, and the dialogs, saved state and server option refresh keep those aligned. Search edits
 * and every filter dialog funnel into the adapter's filterRecyclerView, while positions picked in
 * multi-select mode collect in itemsToDelete until delete or cancel.
 */
package com.evberio.fitsw.fragment.workout;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.exercise_progress.AddExerciseActivity;
import com.evberio.fitsw.activity.workout.ExercisePreviewActivity;
import com.evberio.fitsw.adapter.ExerciseDetailAdapter;
import com.evberio.fitsw.databinding.ExerciseWorkoutListBinding;
import com.evberio.fitsw.fragment.base.BaseFragment;
import com.evberio.fitsw.listeners.ExerciseItemClicked;
import com.evberio.fitsw.model.PrecreatedData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.ViewDetailItems;
import com.evberio.fitsw.model.exercise.ExercisesList;
import com.evberio.fitsw.model.exercise.aditionaldata.AdditionalExerciseData;
import com.evberio.fitsw.model.exercise.aditionaldata.Equipment;
import com.evberio.fitsw.model.exercise.aditionaldata.ExerciseLevel;
import com.evberio.fitsw.model.exercise.aditionaldata.MuscleGroups;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.presenters.AdditionalExerciseDataListPresenter;
import com.evberio.fitsw.presenters.ExerciseListPresenter;
import com.evberio.fitsw.presenters.IAdditionalExerciseDataListPresenter;
import com.evberio.fitsw.presenters.IExerciseListPresenter;
import com.evberio.fitsw.presenters.IPrecreatedPresenter;
import com.evberio.fitsw.presenters.PrecreatedPresenter;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IAdditionalExerciseDataListView;
import com.evberio.fitsw.view.IExerciseListfragmentView;
import com.evberio.fitsw.view.IPrecreatedView;
import com.evberio.fitsw.viewmodel.ExerciseViewModel;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the view for three presenters and as the adapter's item click listener, and watches the
 * search box as a TextWatcher; the callback methods below update fields that the click handlers
 * also read.
 */
public class WorkoutExerciseFragment extends BaseFragment implements IExerciseListfragmentView, android.text.TextWatcher,
        ExerciseItemClicked, IPrecreatedView, IAdditionalExerciseDataListView {
    private static final String TAG = "WorkoutExerciseFragment";
    /**
     * Replaced in onCreateView by the user held in PrefManager, so the argument passed to
     * newInstance is only used until then.
     */
    User user;
    /**
     * True only when the user's trainer field is "0"; handed to each new adapter and used to
     * decide whether the add button is hidden.
     */
    boolean isClient = false;
    Context context;

    ExerciseDetailAdapter list_dashboard_adapter;
    /**
     * Set while a long-press selection is active, so the back key cancels the selection instead of
     * leaving the screen.
     */
    boolean multiSelecting = false;
    /**
     * Muscle group of the previously colored item; it is kept across list refreshes, so coloring
     * continues from the last pass.
     */
    String previous_group_name = "";
    int previous_number = -1;
    /**
     * Color string currently assigned to the running muscle group; it stays null until the first
     * non-null group is met.
     */
    String number;
    /**
     * Index into allColors of the last color handed out; 0 is only the start value and is never
     * itself returned.
     */
    int rnd = 0;
    /**
     * Names chosen in the muscle dialog; muscle_groups holds the options and musclesChecked the
     * flag for the option at the same index, so both arrays must stay the same length. The level
     * and equipment groups below follow the same pattern.
     */
    ArrayList<String> musclesFilter;
    String[] muscle_groups;
    boolean[] musclesChecked;

    ArrayList<String> levelsFilter;
    String[] levels;
    boolean[] levelsChecked;

    ArrayList<String> equipmentsFilter;
    String[] equipments;
    boolean[] equipmentsChecked;

    private ExerciseWorkoutListBinding binding;
    IExerciseListPresenter exerciseListPresenter;
    IPrecreatedPresenter iPrecreatedPresenter;
    IAdditionalExerciseDataListPresenter equipmentListPresenter;
    /**
     * Adapter positions picked in multi-select mode, added on "add" and removed on any other
     * selection type.
     */
    ArrayList<Integer> itemsToDelete = new ArrayList<>();
    /**
     * Last exercise list received, kept so onError can redraw it and deleteSelectedItems can
     * remove entries from it.
     */
    ExercisesList exercisesList;

    private ExerciseViewModel viewModel;

    /**
     * Palette of color strings read from resources in onCreate, before any list can be colored.
     */
    String[] allColors;

    /**
     * Packs the user into the arguments bundle under "user", the key onCreate reads back.
     */
    public static WorkoutExerciseFragment newInstance(User user) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("user", user);
        WorkoutExerciseFragment createPlanMonthNutritionnew = new WorkoutExerciseFragment();
        createPlanMonthNutritionnew.setArguments(bundle);
        return createPlanMonthNutritionnew;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the view model to this fragment keeps one instance across configuration changes
        // while the fragment lives.
        viewModel = new ViewModelProvider(this).get(ExerciseViewModel.class);
        context = getActivity();

        // Loaded here because generate_random_value indexes into it each time a new muscle group
        // starts.
        allColors = context.getResources().getStringArray(R.array.colors);

        user = getArguments().getParcelable("user");


        //Use Global string array for simplicity and centrailized data.
        muscle_groups = getResources().getStringArray(R.array.muscle_groups);
        // Each checked array is sized from its option array so index i of both refers to the same
        // option; these resource lists are the defaults until the server supplies its own names.
        musclesChecked = new boolean[muscle_groups.length];

        levels = getResources().getStringArray(R.array.levels);
        levelsChecked = new boolean[levels.length];

        equipments = getResources().getStringArray(R.array.equipments);
        equipmentsChecked = new boolean[equipments.length];
    }

    /**
     * Save filters' persistence
     * 
     * **/
    @Override
    public void onSaveInstanceState(@NonNull Bundle savedState) {
        super.onSaveInstanceState(savedState);

        // Lists and arrays are stored as they stand; onCreateView reads every key back whenever a
        // saved bundle exists.
        savedState.putStringArrayList("musclesFilter", musclesFilter);
        savedState.putBooleanArray("musclesChecked", musclesChecked);

        savedState.putStringArrayList("levelsFilter", levelsFilter);
        savedState.putBooleanArray("levelsChecked", levelsChecked);

        savedState.putStringArrayList("equipmentsFilter", equipmentsFilter);
        savedState.putBooleanArray("equipmentsChecked", equipmentsChecked);

        // The binding is null when no view was created, and then no search text is saved.
        if (binding != null) {
            String searchText = this.binding.searchExercise.getText().toString();
            savedState.putString("savedSearchText", searchText);

        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = ExerciseWorkoutListBinding.inflate(inflater, container, false);

        // On restore the three filters and their checked flags come back together, so dialogs
        // reopen with the same ticks and the buttons show the selection again.
        if (savedInstanceState != null) {
            // We have saved data, so load them and set our UI appropriately

            // Retrieve the arraylist of exercises chosen.
            musclesFilter = savedInstanceState.getStringArrayList("musclesFilter");
            // Retrieve the arraylist of exercises already checked off
            musclesChecked = savedInstanceState.getBooleanArray("musclesChecked");

            // Set the appropriate text for the button text.
            if (musclesFilter.size() > 1) {
                // With several names only the first is shown plus an ellipsis, e.g.
                // ["Chest","Back"] gives "Chest..."; with none the button keeps its layout text.
                binding.muscleFilter.setText(musclesFilter.get(0) + "...");
            } else if (musclesFilter.size() == 1) {
                binding.muscleFilter.setText(musclesFilter.get(0));
            }


            // Retrieve the arraylist of exercises chosen.
            levelsFilter = savedInstanceState.getStringArrayList("levelsFilter");
            // Retrieve the arraylist of exercises already checked off
            levelsChecked = savedInstanceState.getBooleanArray("levelsChecked");

            // Set the appropriate text for the button text.
            if (levelsFilter.size() > 1) {
                binding.levelFilter.setText(levelsFilter.get(0) + "...");
            } else if (levelsFilter.size() == 1) {
                binding.levelFilter.setText(levelsFilter.get(0));
            }


            // Retrieve the arraylist of exercises chosen.
            equipmentsFilter = savedInstanceState.getStringArrayList("equipmentsFilter");
            // Retrieve the arraylist of exercises already checked off
            equipmentsChecked = savedInstanceState.getBooleanArray("equipmentsChecked");

            // Set the appropriate text for the button text.
            if (equipmentsFilter.size() > 1) {
                binding.equipmentsFilter.setText(equipmentsFilter.get(0) + "...");
            } else if (equipmentsFilter.size() == 1) {
                binding.equipmentsFilter.setText(equipmentsFilter.get(0));
            }

            // The search watcher is registered only further down, so restoring the text here
            // triggers no filtering; setting_layout applies it once the list arrives.
            binding.searchExercise.setText(savedInstanceState.getString("savedSearchText"));

        } else {
            // Need to initialize the Arrays that will be holding the selected exercise
            // muscle groups and levels.
            musclesFilter = new ArrayList<String>();
            levelsFilter = new ArrayList<String>();
            equipmentsFilter = new ArrayList<>();
        }

        // Each presenter gets this fragment as its view, so their results come back through the
        // callback methods below.
        exerciseListPresenter = new ExerciseListPresenter(this, context);
        iPrecreatedPresenter = new PrecreatedPresenter(this, context);
        equipmentListPresenter = new AdditionalExerciseDataListPresenter(this, context);

        // Registered after the saved text was restored, so only later edits reach
        // afterTextChanged.
        binding.searchExercise.addTextChangedListener(this);

        binding.deleteExercises.setOnClickListener(view -> {
            deleteSelectedItems();
        });

        binding.cancelMultiselect.setOnClickListener(view -> {
            // Leaving multi-select clears the adapter's long-press mode and the collected
            // positions together, so a later delete cannot act on stale picks.
            list_dashboard_adapter.setLongPressing(false);
            if (itemsToDelete != null) {
                itemsToDelete.clear();
                binding.deleteExercisesBox.setVisibility(View.GONE);
                multiSelecting = false;
            }
        });

        // Add custom exercise
        binding.addExercise.setOnClickListener(view -> {
            // Opens the editor in "add" mode with only the user; listItemClicked opens the same
            // activity in "edit" mode with an exercise attached.
            Intent intent = new Intent(context, AddExerciseActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("user_detail", user);
            intent.putExtra("exercise", "add");

            intent.putExtras(bundle);
            startActivity(intent);
        });

        // Add precreated exercises (the easy button)
        binding.addPrecreatedExercices.setOnClickListener(view -> {
            iPrecreatedPresenter.getPrecreatedExercises(user);
        });

        binding.muscleFilter.setOnClickListener(view -> {
            // A null check in case that this method triggers before musclesFilter is actually
            // finished initializing.
            if (musclesFilter == null) {
                // A null list here would make the dialog callbacks below throw on add or contains.
                musclesFilter = new ArrayList<String>();
            }

            AlertDialog.Builder exerciseFilterAlertDialogBuilder = new AlertDialog.Builder(getActivity());
            // The checked array gives the dialog its initial ticks, and the callback mirrors each
            // toggle into both the array and the name list, so the next dialog opens with the same
            // state.
            exerciseFilterAlertDialogBuilder.setTitle(R.string.filter_by_muscle_alert_dialog)
                    .setMultiChoiceItems(this.muscle_groups, musclesChecked, (dialogInterface, which, isChecked) -> {
                        // Checking appends the option name; unchecking removes it only when
                        // present, keeping the list and the flags in step.
                        if (isChecked == true) {
                            Log.i("dhl", "Adding: " + muscle_groups[which] + " to the musclesFilter.");
                            musclesFilter.add(muscle_groups[which]);
                            musclesChecked[which] = true;
                        } else {
                            // Check if the item was on there to begin with.
                            if (musclesFilter.contains(muscle_groups[which])){
                                musclesFilter.remove(muscle_groups[which]);
                                musclesChecked[which] = false;
                            }
                        }
                    })
                    .setPositiveButton(context.getResources().getString(R.string.done),
                            (dialogInterface, i) -> {
                                Log.i("dhl", "positive button of musclesFilter was clicked.");

                                // Make sure to wipe the key phrase when a filter is set. This could get annoying
                                // for the user otherwise. Better to make this behavior
                                // consistent with search as a key phrase and the filter options.
                                binding.searchExercise.setText("");

                                // Filter the recyclerview to match muscles and search phrase.
                                if(list_dashboard_adapter != null) {
                                    // The search text was just cleared, so this narrows the list
                                    // by the three category lists alone.
                                    list_dashboard_adapter.filterRecyclerView(binding.searchExercise.getText().toString().trim(),
                                            musclesFilter, equipmentsFilter, levelsFilter,false);
                                }

                                // Set the appropriate text for the button text.
                                if (musclesFilter.size() > 1) {
                                    // Button label rule: more than one choice shows the first name
                                    // plus "...", exactly one shows that name, none restores the
                                    // default prompt.
                                    binding.muscleFilter.setText(musclesFilter.get(0) + "...");
                                } else if (musclesFilter.size() == 1) {
                                    binding.muscleFilter.setText(musclesFilter.get(0));
                                } else {
                                    binding.muscleFilter.setText(R.string.filter_by_muscle_string);
                                }

                            });

            // A new dialog is built on each click, so it always reads the current option and
            // checked arrays, including ones replaced by the server refresh or by clearing.
            final AlertDialog muscleFilterAlert = exerciseFilterAlertDialogBuilder.create();
            muscleFilterAlert.show();
        });

        binding.levelFilter.setOnClickListener(view -> {
            // A null check in case that this method triggers before levelsFilter is actually
            // finished initializing.
            if (levelsFilter == null) {
                levelsFilter = new ArrayList<String>();
            }

            AlertDialog.Builder exerciseFilterAlertDialogBuilder = new AlertDialog.Builder(getActivity());
            // Same flow as the muscle dialog, applied to levels, levelsChecked and levelsFilter.
            exerciseFilterAlertDialogBuilder.setTitle(R.string.filter_by_level_alert_dialog)
                    .setMultiChoiceItems(this.levels, levelsChecked, (dialogInterface, which, isChecked) -> {
                        if (isChecked == true) {
                            Log.i("dhl", "Adding: " + levels[which] + " to the levelsFilter");
                            levelsFilter.add(levels[which]);
                            levelsChecked[which] = true;
                        } else {
                            if (levelsFilter.contains(levels[which])) {
                                levelsFilter.remove(levels[which]);
                                levelsChecked[which] = false;
                            }
                        }
                    })
                    .setPositiveButton(context.getResources().getString(R.string.done),
                            (dialogInterface, i) -> {
                                Log.i("dhl", "positive button of levelFilter was clicked.");
                                // Reset the search keyword to make the behavior consistent
                                // with the filter and search as mutually exclusive
                                binding.searchExercise.setText("");

                                // Filter the recyclerView to match user input(searchString) and
                                // applied filter (musclesFilter).
                                if(list_dashboard_adapter != null){
                                    // The search text was cleared just above, so only the category
                                    // lists narrow the list here.
                                    list_dashboard_adapter.filterRecyclerView(binding.searchExercise.getText().toString().trim(),
                                            musclesFilter, equipmentsFilter, levelsFilter,false);
                                }

                                // Set the appropriate text for the button text assigned to
                                // levelFilter.
                                if (levelsFilter.size() > 1) {
                                    // Same label rule as the muscle button: first name plus "..."
                                    // for several, the name for one, the default prompt for none.
                                    binding.levelFilter.setText(levelsFilter.get(0) + "...");
                                } else if (levelsFilter.size() == 1) {
                                    binding.levelFilter.setText(levelsFilter.get(0));
                                } else {
                                    binding.levelFilter.setText(R.string.filter_by_level_string);
                                }

                            });

            final AlertDialog levelsFilterAlert = exerciseFilterAlertDialogBuilder.create();
            levelsFilterAlert.show();
        });

        binding.equipmentsFilter.setOnClickListener(view -> {
            // equipments holds resource names or server names, depending on whether
            // validAdditionalExerciseData has run yet.
            Log.v(TAG,"Equipment data size: "+equipments.length);
            if (equipmentsFilter == null) {
                equipmentsFilter = new ArrayList<String>();
            }

            AlertDialog.Builder exerciseFilterAlertDialogBuilder = new AlertDialog.Builder(getActivity());
            // Mirrors the other two dialogs for equipment; the positive button clears the search
            // text and reapplies all three filters.
            exerciseFilterAlertDialogBuilder.setTitle(R.string.filter_by_equipments_alert_dialog)
                    .setMultiChoiceItems(this.equipments, equipmentsChecked, (dialogInterface, which, isChecked) -> {
                        if (isChecked == true) {
                            Log.i("dhl", "Checked and adding: " + equipments[which] + " to equipmentsFilter.");
                            equipmentsFilter.add(equipments[which]);
                            equipmentsChecked[which] = true;
                        } else {
                            if (equipmentsFilter.contains(equipments[which])) {
                                equipmentsFilter.remove(equipments[which]);
                                equipmentsChecked[which] = false;
                            }
                        }
                    })
                    .setPositiveButton(context.getResources().getString(R.string.done),
                            (dialogInterface, i) -> {
                                // Reset the search keyword to make the behavior consistent
                                // with the filter and search as mutually exclusive
                                binding.searchExercise.setText("");

                                // Filter the recyclerView to match user input(searchString) and
                                // applied filter (musclesFilter).

                                if (list_dashboard_adapter != null) {
                                    // All three category lists are passed, so narrowing by
                                    // equipment keeps the muscle and level choices in force.
                                    list_dashboard_adapter.filterRecyclerView(binding.searchExercise.getText().toString().trim(),
                                            musclesFilter, equipmentsFilter, levelsFilter,false);
                                }

                                // Set the appropriate text for the button text assigned to
                                // equipmentFilter.
                                if (equipmentsFilter.size() > 1) {
                                    binding.equipmentsFilter.setText(equipmentsFilter.get(0) + "...");
                                } else if (equipmentsFilter.size() == 1) {
                                    binding.equipmentsFilter.setText(equipmentsFilter.get(0));
                                } else {
                                    binding.equipmentsFilter.setText(R.string.filter_by_equipments_string);
                                }

                            });

            final AlertDialog equipmentsFilterAlert = exerciseFilterAlertDialogBuilder.create();
            equipmentsFilterAlert.show();

        });

        // Empties all three name lists and swaps in new all-false checked arrays sized to the
        // current option counts, so the next dialogs open unticked.
        binding.clearFilter.setOnClickListener(view -> {
            Toast.makeText(context, "Clearing the filter.", Toast.LENGTH_SHORT).show();
            musclesFilter.clear();
            levelsFilter.clear();
            equipmentsFilter.clear();

            binding.muscleFilter.setText(R.string.filter_by_muscle_string);
            musclesChecked = new boolean[this.muscle_groups.length];

            binding.levelFilter.setText(R.string.filter_by_level_string);
            levelsChecked = new boolean[this.levels.length];

            binding.equipmentsFilter.setText(R.string.filter_by_equipments_string);
            equipmentsChecked = new boolean[this.equipments.length];

            // Filter the recyclerView to match user input(searchString) and
            // applied filter (musclesFilter).
            if (list_dashboard_adapter != null) {
                // The only filter call here that passes true as the final argument; the search
                // text is kept, unlike in the dialog handlers.
                list_dashboard_adapter.filterRecyclerView(binding.searchExercise.getText().toString().trim(),
                        musclesFilter, equipmentsFilter,levelsFilter,true);
            }
        });

        // Overrides the user read from the arguments; later requests and started activities use
        // this one.
        user = PrefManager.getInstance(context).getUser();

        // First load; onResume calls it again on each return to the screen.
        getDataFromServer();

        View root = binding.getRoot();
        // The root must be focusable and focused to receive key events from the listener below.
        root.setFocusableInTouchMode(true);
         root.requestFocus();

        root.setOnKeyListener((view, keyCode, keyEvent) -> {
            // Back during multi-select runs the cancel button's handler and consumes the event;
            // returning false otherwise lets normal back handling proceed.
            if (keyCode == KeyEvent.KEYCODE_BACK && multiSelecting) {
                binding.cancelMultiselect.callOnClick();
                return true;
            }
            return false;
        });

        // Fills a missing exercise edit flag with "0" so the equals call below has a value to
        // compare.
        if(user.getDataNoArray()!=null && user.getDataNoArray().getExercise_edit()==null &&
                user.getDataNoArray()!=null){
            user.getDataNoArray().setExercise_edit("0");
        }
        String trainer = user.getDataNoArray().getTrainer();
        // Only the value "1" counts as restricted; any other value, including the filled-in "0",
        // does not.
        boolean restrict_edit = user.getDataNoArray().getExercise_edit().equals("1");
        if(trainer != null)
            isClient = trainer.equals("0");

        // The add button is hidden only for a client whose edit flag is not "1"; anyone who is not
        // a client keeps it.
        if (isClient && !restrict_edit){
                binding.addExercise.setVisibility(View.GONE);
        }

        return root;
    }

    @Override
    public void onResume() {
        // Reloads after returning from the add or edit screens so their changes show up.
        super.onResume();

        // refresh the exercise list
        getDataFromServer();
    }

    @Override
    public void validExerciseDetailsList(ExercisesList savedExercises) {
        // Stored for onError and deletion before being colored and shown.
        exercisesList = savedExercises;
        adapter_show_list(savedExercises);

        // The precreated button appears when the library has ten or fewer exercises, e.g. 10 items
        // shows it and 11 do not; nothing here hides it again.
        if (savedExercises.getData() != null && savedExercises.getData().size() <= 10) {
            binding.addPrecreatedExercices.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void inValidExerciseDetails(ExercisesList savedExercises) {
        // A success code of "2" or a short list shows the precreated button instead of an error;
        // any other failed response ends in the generic error snackbar.
        if (savedExercises.getSuccess().equals("2") ||
                (savedExercises.getData() != null && savedExercises.getData().size() <= 10)) {
            binding.addPrecreatedExercices.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackbar(context, context.getResources().getString(R.string.something_went_wrong));
        }
    }

    @Override
    public void onValidData(PrecreatedData error) {

    }

    @Override
    public void onInvalidData(String error) {
        // Concatenating with "" turns a null message into the text "null" rather than passing null
        // on.
        Utils.showSnackbar(context, error + "");
    }

    /**
     * Receive response from API.
     * @param additionalExerciseData Response object containing
     *                               additional exercise's data.
     */
    @Override
    public void validAdditionalExerciseData(AdditionalExerciseData additionalExerciseData) {
        // Replaces each option array with the server's names and rebuilds its checked array,
        // ticking an entry when its name is already in the matching filter list, so earlier
        // choices survive the swap.
        List<Equipment> fetchedEquipments = additionalExerciseData.getData().getEquipments();
        equipments = new String[fetchedEquipments.size()];
        equipmentsChecked = new boolean[equipments.length];
        for (int i = 0; i < fetchedEquipments.size(); i++) {
            equipments[i] = fetchedEquipments.get(i).getName();
            // Scans the chosen names for each option and stops at the first match, since one tick
            // is enough.
            for (String equipment : equipmentsFilter) {
                if (equipment.equals(equipments[i])) {
                    equipmentsChecked[i] = true;
                    break;
                }
            }
        }

        // Same rebuild for muscle groups, against musclesFilter.
        List<MuscleGroups> fetchedEquipmentMuscles = additionalExerciseData.getData().getMuscleGroups();
        muscle_groups = new String[fetchedEquipmentMuscles.size()];
        musclesChecked = new boolean[muscle_groups.length];
        for (int i = 0; i < fetchedEquipmentMuscles.size(); i++) {
            muscle_groups[i] = fetchedEquipmentMuscles.get(i).getName();
            // Example: musclesFilter ["Chest"] and server groups ["Back","Chest"] give
            // musclesChecked [false,true]; a chosen name missing from the server list stays in the
            // filter list but gets no tick.
            for (String muscle : musclesFilter) {
                if (muscle.equals(muscle_groups[i])) {
                    musclesChecked[i] = true;
                    break;
                }
            }
        }

        // Same rebuild for levels, against levelsFilter.
        List<ExerciseLevel> fetchedExerciseLevels = additionalExerciseData.getData().getExerciseLevels();
        levels = new String[fetchedExerciseLevels.size()];
        levelsChecked = new boolean[levels.length];
        for (int i = 0; i < fetchedExerciseLevels.size(); i++) {
            levels[i] = fetchedExerciseLevels.get(i).getName();
            for (String level : levelsFilter) {
                if (level.equals(levels[i])) {
                    levelsChecked[i] = true;
                    break;
                }
            }
        }
    }

    @Override
    public void invalidAdditionalExerciseData(AdditionalExerciseData additionalExerciseData) {
        // Falls back to the resource option lists; the checked arrays come back all false while
        // the filter lists keep their names.
        Log.e(TAG, "invalidEquipmentDetails: Fetch failed for some reason");

        equipments = getResources().getStringArray(R.array.equipments);
        equipmentsChecked = new boolean[this.equipments.length];

        muscle_groups = getResources().getStringArray(R.array.muscle_groups);
        musclesChecked = new boolean[this.muscle_groups.length];

        levels = getResources().getStringArray(R.array.levels);
        levelsChecked = new boolean[this.levels.length];
    }

    @Override
    public void onAdditionalExerciseDataFetchError(String errorMessage) {
        // Same fallback as invalidAdditionalExerciseData, plus a snackbar for the user and the
        // message in the log.
        Utils.showSnackbar(context, context.getString(R.string.something_went_wrong));
        Log.e(TAG, "onEquipmentFetchError: " + errorMessage);

        equipments = getResources().getStringArray(R.array.equipments);
        equipmentsChecked = new boolean[this.equipments.length];

        muscle_groups = getResources().getStringArray(R.array.muscle_groups);
        musclesChecked = new boolean[this.muscle_groups.length];

        levels = getResources().getStringArray(R.array.levels);
        levelsChecked = new boolean[this.levels.length];
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void onError(String error) {
        // Redraws the last list received, so a failed request leaves a previously loaded list on
        // screen; adapter_show_list ignores a null list.
        adapter_show_list(exercisesList);
        Utils.showSnackbar(context, error + "");
    }

    @Override
    public void noInternetConnection(String error) {
        Utils.showSnackbar(context, error + "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Filter the recycler view on every change to the searchExercise, its musclesFilter, and
        // its levelsFilter.
        // It looks like I should be able to make this if cleaner by doing
        // someView == null && someView.getText() == null, but the IDE (android studio)
        // doesn't like that at all. The keyword in the warning it gives is "nullable".
        if (binding.searchExercise != null && binding.searchExercise.getText() != null) {
            // The adapter is null until the first list arrives, so typing earlier filters nothing
            // here; setting_layout applies the text once the list is shown.
            if(list_dashboard_adapter != null) {
                list_dashboard_adapter.filterRecyclerView(binding.searchExercise.getText().toString().trim(),
                        musclesFilter, equipmentsFilter, levelsFilter,false);
            }
        }
    }

    @Override
    public void listItemClicked(ExercisesList.ExerciseDetail exerciseDetail) {
        // Edit mode: the exercise travels under "exercise_detail" and the user under
        // "user_detail".
        Intent intent = new Intent(context, AddExerciseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("user_detail", user);
        bundle.putParcelable("exercise_detail", exerciseDetail);
        Log.d("debug", "bundle.putParceble(exerciseDetail)");
        intent.putExtras(bundle);
        intent.putExtra("exercise", "edit");
        startActivity(intent);
    }

    @Override
    public void previewClicked(ExercisesList.ExerciseDetail exerciseDetail) {
        // Preview takes only the exercise, under the key "exercise".
        Bundle bundle = new Bundle();
        bundle.putParcelable("exercise", exerciseDetail);
        Intent intent = new Intent(getActivity(), ExercisePreviewActivity.class);
        intent.putExtras(bundle);

        startActivity(intent);
    }

    @Override
    public void listItemClickedSelect(int position, String type, ExercisesList.ExerciseDetail exerciseDetail) {
        if (itemsToDelete != null) {
            // The size is never negative, so each selection callback shows the delete bar and
            // enters multi-select mode.
            if (itemsToDelete.size() >= 0) {
                binding.deleteExercisesBox.setVisibility(View.VISIBLE);
                multiSelecting = true;
            } else {
                binding.deleteExercisesBox.setVisibility(View.GONE);
                multiSelecting = false;
            }

            // "add" appends the position; any other type removes it.
            if (type.equals("add")) {
                itemsToDelete.add(position);
            } else {
                // Boxing with Integer.valueOf selects remove(Object), which deletes the matching
                // value; remove(int) would delete by index instead. Removing a position that is
                // absent changes nothing.
                itemsToDelete.remove(Integer.valueOf(position));
            }
        }

        // "demo" opens the exercise's demonstration link in an external viewer.
        if(type.equalsIgnoreCase("demo")){
            Log.i(TAG," Exercise name : "+exerciseDetail.getExerciseName());
            Log.i(TAG," Exercise demo link  : "+exerciseDetail.getLink());
            try {
                String link = exerciseDetail.getLink();
                if (link != null && !link.equals("")){
                    Uri uri = Uri.parse(link);
                    if (!link.startsWith("http://") && !link.startsWith("https://")){
                        link = "http://" + link;
                        uri = Uri.parse(link);
                    }
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
                    webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(webIntent);
                }else {
                    Toast.makeText(context, context.getString(R.string.no_demo_link), Toast.LENGTH_LONG).show();

                }
            }catch (Exception e){
                // Any failure while starting the viewer, such as no app able to open the URI, is
                // only logged.
                Log.e(TAG, "Workout exercise Fragment exception : " + e);

            }

        }
    }

    @Override
    public void listItemClickedMultiple(ViewDetailItems.Vie_Items item, int position, String type) {

    }

    @Override
    public void listItemClickedMultipleD(ViewDetailItems.Vie_Items item, int position, String action) {

    }

    private void deleteSelectedItems() {
        if (!itemsToDelete.isEmpty()) {
            // Positions are removed from the highest down so earlier removals do not shift later
            // ones: picks [1,3] remove index 3 and then 1, whereas ascending order would remove 1
            // first and leave the old item 3 at index 2.
            Collections.sort(itemsToDelete, Collections.reverseOrder());
            // The size is read once because itemsToDelete itself is not changed inside the loop.
            for (int i = 0, j = itemsToDelete.size(); i < j; i++) {
                int index = itemsToDelete.get(i);
                // Positions at or beyond the current list size are skipped, e.g. when a refresh
                // shortened the list.
                if (exercisesList != null && itemsToDelete != null && exercisesList.getData().size() > index) {
                    ExercisesList.ExerciseDetail detail = exercisesList.getData().get(index);
                    // The ID and default flag are read before removal, since the server request
                    // needs them after the item is gone.
                    String exerciseId = detail.getExerciseID();
                    //remove from original items
                    exercisesList.getData().remove(index);

                    //remove from adapter
                    list_dashboard_adapter.notifyDataSetChanged();

                    //remove from webservice..
                    exerciseListPresenter.deleteUserTaskItem(user, exerciseId, detail.getDefaultItem());
                }
            }

            // One snackbar per delete action, however many items were removed.
            Utils.showSnackbar(context, getResources().getString(R.string.delete_exercises));

            // Removing all of its own elements empties the list before multi-select mode ends.
            itemsToDelete.removeAll(itemsToDelete);
            binding.deleteExercisesBox.setVisibility(View.GONE);
            multiSelecting = false;
        }
    }

    private void getDataFromServer() {
        // onCreateView normally creates the presenter first; this guard covers a call made before
        // that.
        if (exerciseListPresenter == null) {
            exerciseListPresenter = new ExerciseListPresenter(this, context);
        }

        // The Single runs on an IO thread and delivers on the main thread, so views can be touched
        // in onSuccess.
        viewModel.getLibraryExercises()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<ExercisesList>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(ApiResponse<ExercisesList> response) {
                        // Only success code "1" replaces the list; other codes are just logged and
                        // the screen keeps what it shows.
                        if (response.getSuccess().equals("1")){
                            exercisesList = response.getData();
                            adapter_show_list(exercisesList);

                            // Same ten-item rule as validExerciseDetailsList.
                            if (exercisesList.getData() != null && exercisesList.getData().size() <= 10) {
                                binding.addPrecreatedExercices.setVisibility(View.VISIBLE);
                            }
                            Log.i(TAG, "SUCCESS");
                        }
                        else {
                            Log.i(TAG, "FAILURE: "+response.getMessage());
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors are only logged, with nothing shown to the user.
                        Log.e(TAG, "ERROR: "+e.toString());
                    }
                });

        if (equipmentListPresenter == null) {
            equipmentListPresenter = new AdditionalExerciseDataListPresenter(this, context);
        }
        // Option names come back through validAdditionalExerciseData or one of the two fallback
        // callbacks.
        equipmentListPresenter.getAdditionalExerciseDataListDetail(user);
    }

    private void adapter_show_list(ExercisesList caloriesCounterList) {
        // A null list is ignored, leaving the current adapter in place.
        if (caloriesCounterList != null)
            setting_group_color(caloriesCounterList);
    }

    /**
     * Colors runs of consecutive same-group exercises: groups Chest, Chest, Back, null, Back give
     * allColors[1], [1], [2], [2], [2] on a first pass, because a null group keeps the current
     * color and a repeated name takes no new one.
     */
    private void setting_group_color(ExercisesList exercisesList) {
        /**
         To set the color for the list item.
         **/

        for (int i = 0; i < exercisesList.getData().size(); i++) {
            String muscleGroup = exercisesList.getData().get(i).getMuscleGroupData().getMuscleGroup();
            if (muscleGroup != null) {
                // previous_group_name and number survive between calls, so a refresh whose first
                // group matches the last group of the previous pass keeps that color.
                if (!previous_group_name.equals(muscleGroup)) {
                    // next color in the palette for a new muscle group
                    String randomColor = generate_random_value();
                    number = randomColor;
                    previous_group_name = muscleGroup;
                }
            }

            // Every item gets the current color, including items whose group is null.
            exercisesList.getData().get(i).setGroup_color(number);
        }

        setting_layout(exercisesList);

    }

    private void setting_layout(ExercisesList exercisesList) {
        // A new adapter is built for every list delivered, replacing the previous adapter on the
        // recycler view.
        list_dashboard_adapter = new ExerciseDetailAdapter(this, context, exercisesList, isClient);
        binding.listExercise.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.listExercise.setAdapter(list_dashboard_adapter);

        // Filter the recycler view to match the search text which
        // might have been restored from onSavedInstanceState.
        list_dashboard_adapter.filterRecyclerView(binding.searchExercise.getText().toString().trim(),
                musclesFilter, equipmentsFilter,levelsFilter,false);
    }

    /**
     * Hands out palette entries in turn from index 1 to the last and wraps back to 1; with five
     * colors the indices go 1, 2, 3, 4, 1, 2 and so on, so index 0 is never used.
     */
    private String generate_random_value() {
        if (rnd < allColors.length - 1) {
            rnd = rnd + 1;
        } else {
            rnd = 1;
        }
        
        return allColors[rnd];
    }
}
