/*
 * Lets the user pick equipment items for an exercise and hands the picks to AddExerciseActivity.
 * Each pick is kept twice, as the item's selected flag and as an entry in the equipment list, and
 * every path updates both together. Names from the comma-separated selected_equipment argument
 * preselect matching items, and toggleNone then keeps the "None" item selected only while nothing
 * else is. Each row tap flips one item, reruns toggleNone and rebuilds the adapter; the tick
 * button passes the list on and removes the fragment.
 */
package com.evberio.fitsw.fragment.workout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.exercise_progress.AddExerciseActivity;
import com.evberio.fitsw.adapter.EquipmentMultiSelectAdapter;
import com.evberio.fitsw.databinding.WorkoutFragmentBinding;
import com.evberio.fitsw.model.GetExerciseType;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.exercise.ExercisesList;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectEquipmentFragment extends Fragment {

    private WorkoutFragmentBinding binding;
    protected Context context;
    User user;
    String action = "get";
    String from = "";
    GetExerciseType exerciseDetail;
    ExercisesList.ExerciseDetail exerciseListDetail;
    private SweetAlertDialog pDialog;
    /**
     * Items currently picked, kept in step with their selected flags.
     */
    ArrayList<GetExerciseType.Details_Exercise> equipment = new ArrayList<>();
    String selectedEquipmentText;
    List<String> existingEquipmentNames = null;

    /**
     * Only "user" is stored, so with no further arguments from is null, exerciseDetail is null and
     * selectedEquipmentText takes the empty default, which leaves an empty list with nothing
     * preselected.
     */
    public static SelectEquipmentFragment newInstance(User user) {
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        SelectEquipmentFragment fragment = new SelectEquipmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();

        user = getArguments().getParcelable("user");
        from = getArguments().getString("from");
        exerciseDetail = getArguments().getParcelable("exercise_detail");
        exerciseListDetail = getArguments().getParcelable("exercise_list_detail");
        selectedEquipmentText = getArguments().getString("selected_equipment", "");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = WorkoutFragmentBinding.inflate(inflater, container, false);
        Progress_dialog();

        binding.actionDetail.setVisibility(View.VISIBLE);
        binding.nameTitleDetail.setText(context.getResources().getString(R.string.select_equipment));
        binding.nameTitleDetail.setTextSize(18);
        // The user read from the arguments is replaced by the one saved in PrefManager.
        user = PrefManager.getInstance(context).getUser();

        if (exerciseDetail != null) {
            if (exerciseDetail.getDataEquipment() != null) {
                List<GetExerciseType.Details_Exercise> s = exerciseDetail.getDataEquipment();


                // select existing
                if (selectedEquipmentText.length() > 0) {

                    // Splitting on commas with any spaces around them turns "Mat , Bands" into
                    // "Mat" and "Bands"; names then match items by exact, case-sensitive equality.
                    existingEquipmentNames = Arrays.asList(selectedEquipmentText.split("\\s*,\\s*"));

                    if (existingEquipmentNames.size() > 0) {
                        for (int i = 0; i < s.size(); i++) {
                            for (int j = 0; j < existingEquipmentNames.size(); j++) {
                                // A name listed twice matches the same item twice and adds it to
                                // equipment once per match.
                                if (existingEquipmentNames.get(j).equals(s.get(i).getEquipmentItem())) {
                                    s.get(i).setSelected(true);
                                    equipment.add(exerciseDetail.getDataEquipment().get(i));

                                }

                            }
                        }
                    }


                }

            }
        }

        // Run once before the first adapter is set, so "None" is preselected when no names
        // matched.
        if (exerciseDetail != null)
            toggleNone(exerciseDetail.getDataEquipment());
        initilizeAdapter();
        binding.workoutDetail.setOnItemClickListener((adapterView, view, position, l) -> {

            // Rows exist only when exerciseDetail is non-null, since initilizeAdapter sets an
            // adapter only then, so position indexes the same list the adapter shows.
            GetExerciseType.Details_Exercise mItem = exerciseDetail.getDataEquipment().get(position);
            if (mItem.isSelected()) {
                mItem.setSelected(false);
                equipment.remove(mItem);
            } else {
                mItem.setSelected(true);
                equipment.add(mItem);
            }

            // Example: with only None picked, tapping Mat gives None and Mat, and toggleNone drops
            // None; tapping Mat again empties the list, and toggleNone picks None back.
            toggleNone(exerciseDetail.getDataEquipment());

            initilizeAdapter();

        });

        binding.tickEnter.setVisibility(View.VISIBLE);
        binding.tickEnter.setOnClickListener(v -> {
            // An empty list, which can happen when the data has no "None" item, leaves the
            // activity's earlier selection untouched.
            if (!equipment.isEmpty()) {
                ((AddExerciseActivity) getActivity()).setSelectedEquipment(equipment);
            }


            // Removal goes through a fresh transaction rather than a back-stack pop.
            getActivity().getSupportFragmentManager().beginTransaction().remove(SelectEquipmentFragment.this).commit();

        });

        //Font Changes
        Utils.FONTS(context, binding.nameTitleDetail);

        return binding.getRoot();
    }

    private void initilizeAdapter() {
        if (exerciseDetail != null) {
            // A new adapter over the same item list is built on every change, so the list is
            // redrawn from the items' current selected flags.
            EquipmentMultiSelectAdapter homeAdapter = new EquipmentMultiSelectAdapter(this, context, exerciseDetail.getDataEquipment());
            binding.workoutDetail.setAdapter(homeAdapter);
            binding.workoutDetail.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        }
    }

    /**
     * Enforces the "None" rule: with nothing picked, each item named "None" is selected and added;
     * with anything picked, each "None" item is deselected and removed. So tapping None while
     * other items are picked adds it and then drops it at once.
     */
    private void toggleNone(List<GetExerciseType.Details_Exercise> s) {

        if (equipment.size() == 0) {


            for (int i = 0; i < s.size(); i++) {

                if (s.get(i).getEquipmentItem().equals("None")) {
                    s.get(i).setSelected(true);
                    equipment.add(exerciseDetail.getDataEquipment().get(i));
                }

            }

        } else if (equipment.size() > 0) {
            for (int i = 0; i < s.size(); i++) {

                if (s.get(i).getEquipmentItem().equals("None")) {
                    s.get(i).setSelected(false);
                    equipment.remove(exerciseDetail.getDataEquipment().get(i));
                }

            }
        }
    }

    private void Progress_dialog() {
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText(getString(R.string.progress_dialog_title));
        pDialog.setCancelable(false);
    }


}
