/*
 * Lists the user's foods and lets them search, filter by source and by calorie, protein, carb and
 * fat ranges, multi-select rows for deletion, add or edit a food, and import precreated foods.
 * FoodListPresenter loads the list; validFoodDetailsList keeps it in foodList2 and builds a fresh
 * FoodDetailAdapter. Later filter changes pass the search text together with every filter field to
 * filterRecyclerView, so these fields act as shared filter state that each dialog reads and
 * updates. Selected row positions collect in itemsToDelete through List_Item_Clicked_Select and
 * are emptied by delete or cancel. The list is requested in onCreateView and again on each
 * onResume.
 */
package com.evberio.fitsw.fragment.diet;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.textfield.TextInputEditText;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.food.AddFoodActivity;
import com.evberio.fitsw.adapter.FoodDetailAdapter;
import com.evberio.fitsw.databinding.FoodListBinding;
import com.evberio.fitsw.fragment.base.BaseFragment;
import com.evberio.fitsw.listeners.FoodItemClicked;
import com.evberio.fitsw.model.DietFoodList;
import com.evberio.fitsw.model.MacroRangeParser;
import com.evberio.fitsw.model.PrecreatedData;
import com.evberio.fitsw.model.SingleDietModel;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.ViewDietItems;
import com.evberio.fitsw.presenters.FoodListPresenter;
import com.evberio.fitsw.presenters.IFoodListPresenter;
import com.evberio.fitsw.presenters.IPrecreatedPresenter;
import com.evberio.fitsw.presenters.PrecreatedPresenter;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IFoodListfragmentView;
import com.evberio.fitsw.view.IPrecreatedView;

import java.util.ArrayList;
import java.util.Collections;

public class DietFoodFragment extends BaseFragment implements IFoodListfragmentView, TextWatcher, FoodItemClicked, IPrecreatedView {
    private static final String TAG = "DietFoodFragment";

    /**
     * Positions in foodList2's data, added and removed by List_Item_Clicked_Select and consumed by
     * deleteSelectedItems.
     */
    ArrayList<Integer> itemsToDelete = new ArrayList<>();
    FoodDetailAdapter foodDetailAdapter;
    User user;
    Context context;
    private FoodListBinding binding;
    /**
     * While true, the back key cancels the selection instead of leaving the screen.
     */
    boolean multiSelecting = false;
    IFoodListPresenter food_list_presenter;
    DietFoodList foodList2;
    IPrecreatedPresenter iPrecreatedPresenter;
    /**
     * Set from the user's trainer flag; it hides the add button for clients without edit rights
     * and is passed to the adapter.
     */
    boolean isClient = false;

    private String[] sources;
    /**
     * Each filter bound is null when that side is unbounded; sourcesFilter is an index into
     * sources.
     */
    private Integer sourcesFilter;
    private Integer caloriesMin;
    private Integer caloriesMax;
    private Integer proteinMin;
    private Integer proteinMax;
    private Integer carbsMin;
    private Integer carbsMax;
    private Integer fatMin;
    private Integer fatMax;
    /**
     * Index checked in the source dialog, -1 for none.
     */
    private int sourceChecked;

    public static DietFoodFragment newInstance(User user) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("user", user);
        DietFoodFragment fragmentOne = new DietFoodFragment();
        fragmentOne.setArguments(bundle);
        return fragmentOne;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        user = getArguments().getParcelable("user");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FoodListBinding.inflate(inflater, container, false);
        user = PrefManager.getInstance(context).getUser();
        // Null when the user has no getDataNoArray().
        String type = user.getDataNoArray() != null ? user.getDataNoArray().getTrainer() : null;
        boolean food_edit;

        // Only when getDataNoArray() exists with a null food_edit flag is the flag set to "0", so
        // the equals call below never runs on null.
        if ((user.getDataNoArray() == null || user.getDataNoArray().getFood_edit() == null) && user.getDataNoArray() != null) {
            user.getDataNoArray().setFood_edit("0");
        }
        // Edit rights hold only when the flag is exactly "1"; a user without getDataNoArray() has
        // none.
        food_edit = user.getDataNoArray() != null && user.getDataNoArray().getFood_edit().equals("1");

        if (type != null) {
            // A trainer flag of "0" marks a client; with no flag isClient stays false.
            isClient = type.equals("0");
        }

        // A client without edit rights cannot add foods, so the add button is hidden.
        if (isClient && !food_edit) {
            binding.addExercise.setVisibility(View.GONE);
        }

        food_list_presenter = new FoodListPresenter(this, context);
        iPrecreatedPresenter = new PrecreatedPresenter(this, context);
        // for searching
        binding.searchExercise.setHint(getResources().getString(R.string.search_food));
        binding.searchExercise.setHintTextColor(getResources().getColor(R.color.black_light));
        binding.searchExercise.addTextChangedListener(this);

        // Restores the search text; afterTextChanged skips filtering while no adapter exists, and
        // adapterShowList applies the text once the list arrives.
        if (savedInstanceState != null) {
            binding.searchExercise.setText(savedInstanceState.getString("savedSearchText"));
        }

        sources = getResources().getStringArray(R.array.source);
        sourceChecked = -1;
        sourcesFilter = null;
        binding.btnSourceFilter.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.filter_by_source_alert_dialog)
                    .setSingleChoiceItems(R.array.source, sourceChecked, (dialogInterface, i) -> {
                        // A choice is recorded only once a non-empty list has loaded; before that,
                        // clicks in the dialog are ignored.
                        if (validList(foodList2)) {
                            sourcesFilter = i;
                            sourceChecked = i;
                        }
                    }).setPositiveButton(getResources().getString(R.string.done), (dialogInterface, i) -> {
                if (validList(foodList2)) {
                    // Clearing the search text fires afterTextChanged, which already filters, and
                    // the explicit call then filters again with the same empty text and the new
                    // source.
                    binding.searchExercise.setText("");
                    foodDetailAdapter.filterRecyclerView(binding.searchExercise.getText().toString().trim(),
                            sourcesFilter, caloriesMin, caloriesMax, proteinMin, proteinMax, carbsMin, carbsMax, fatMin, fatMax, false);

                    if (sourcesFilter != null) {
                        // sources is loaded from the same array as the dialog items, so the chosen
                        // index maps to the label the user saw.
                        binding.btnSourceFilter.setText(sources[sourcesFilter]);
                    } else {
                        binding.btnSourceFilter.setText(R.string.filter_by_source_string);
                    }
                }
            });

            builder.create().show();
        });

        binding.btnCaloriesFilter.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            // getView() is passed only so the inflated layout gets parent layout params; it is not
            // attached.
            View v2 = LayoutInflater.from(context)
                    .inflate(R.layout.custom_dialog_min_max, (ViewGroup) getView(), false);

            final TextInputEditText tietMin = v2.findViewById(R.id.tietMin);
            // The dialog opens prefilled with the current calorie bounds so they can be adjusted
            // rather than retyped.
            if (caloriesMin != null) {
                tietMin.setText(caloriesMin.toString());
            }

            final TextInputEditText tietMax = v2.findViewById(R.id.tietMax);
            if (caloriesMax != null) {
                tietMax.setText(caloriesMax.toString());
            }

            builder.setTitle(R.string.filter_by_calories_alert_dialog)
                    .setView(v2)
                    .setPositiveButton(getResources().getString(R.string.done), (dialogInterface, i) -> {
                if (validList(foodList2)) {
                    // Either bound the parser returns may be null, which filterRecyclerView
                    // receives as is and updateFilterButtonText shows as an open range.
                    MacroRangeParser macroRangeParser = new MacroRangeParser(context, tietMin, tietMax);
                    caloriesMin = macroRangeParser.getMacroMin();
                    caloriesMax = macroRangeParser.getMacroMax();

                    foodDetailAdapter.filterRecyclerView(binding.searchExercise.getText().toString().trim(),
                            sourcesFilter, caloriesMin, caloriesMax, proteinMin, proteinMax, carbsMin, carbsMax, fatMin, fatMax, false);
                    updateFilterButtonText(binding.btnCaloriesFilter,
                            getResources().getString(R.string.filter_by_calories_string), macroRangeParser);
                }
            });

            builder.create().show();
        });
        // Same dialog flow as calories, reading and writing the protein bounds.
        binding.btnProteinFilter.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            View v3 = LayoutInflater.from(context)
                    .inflate(R.layout.custom_dialog_min_max, (ViewGroup) getView(), false);

            final TextInputEditText tietMin = v3.findViewById(R.id.tietMin);
            if (proteinMin != null) {
                tietMin.setText(proteinMin.toString());
            }

            final TextInputEditText tietMax = v3.findViewById(R.id.tietMax);
            if (proteinMax != null) {
                tietMax.setText(proteinMax.toString());
            }

            builder.setTitle(R.string.filter_by_protein_alert_dialog)
                    .setView(v3)
                    .setPositiveButton(getResources().getString(R.string.done), (dialogInterface, i) -> {
                if (validList(foodList2)) {
                    MacroRangeParser macroRangeParser = new MacroRangeParser(context, tietMin, tietMax);
                    proteinMin = macroRangeParser.getMacroMin();
                    proteinMax = macroRangeParser.getMacroMax();

                    foodDetailAdapter.filterRecyclerView(binding.searchExercise.getText().toString().trim(),
                            sourcesFilter, caloriesMin, caloriesMax, proteinMin, proteinMax, carbsMin, carbsMax, fatMin, fatMax, false);

                    updateFilterButtonText(binding.btnProteinFilter,
                            getResources().getString(R.string.filter_by_protein_string), macroRangeParser);
                }
            });
            builder.create().show();
        });
        // Same dialog flow as calories, reading and writing the carb bounds.
        binding.btnCarbsFilter.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            View v4 = LayoutInflater.from(context)
                    .inflate(R.layout.custom_dialog_min_max, (ViewGroup) getView(), false);

            final TextInputEditText tietMin = v4.findViewById(R.id.tietMin);
            if (carbsMin != null) {
                tietMin.setText(carbsMin.toString());
            }

            final TextInputEditText tietMax = v4.findViewById(R.id.tietMax);
            if (carbsMax != null) {
                tietMax.setText(carbsMax.toString());
            }

            builder.setTitle(R.string.filter_by_carbs_alert_dialog)
                    .setView(v4)
                    .setPositiveButton(getResources().getString(R.string.done), (dialogInterface, i) -> {
                if (validList(foodList2)) {
                    MacroRangeParser macroRangeParser = new MacroRangeParser(context, tietMin, tietMax);
                    carbsMin = macroRangeParser.getMacroMin();
                    carbsMax = macroRangeParser.getMacroMax();

                    foodDetailAdapter.filterRecyclerView(binding.searchExercise.getText().toString().trim(),
                            sourcesFilter, caloriesMin, caloriesMax, proteinMin, proteinMax, carbsMin, carbsMax, fatMin, fatMax, false);

                    updateFilterButtonText(binding.btnCarbsFilter,
                            getResources().getString(R.string.filter_by_carbs_string), macroRangeParser);
                }
            });
            builder.create().show();
        });
        // Same dialog flow as calories, reading and writing the fat bounds.
        binding.btnFatFilter.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            View v5 = LayoutInflater.from(context)
                    .inflate(R.layout.custom_dialog_min_max, (ViewGroup) getView(), false);

            final TextInputEditText tietMin = v5.findViewById(R.id.tietMin);
            if (fatMin != null) {
                tietMin.setText(fatMin.toString());
            }

            final TextInputEditText tietMax = v5.findViewById(R.id.tietMax);
            if (fatMax != null) {
                tietMax.setText(fatMax.toString());
            }

            builder.setTitle(R.string.filter_by_fat_alert_dialog)
                    .setView(v5)
                    .setPositiveButton(getResources().getString(R.string.done), (dialogInterface, i) -> {
                if (validList(foodList2)) {
                    MacroRangeParser macroRangeParser = new MacroRangeParser(context, tietMin, tietMax);
                    fatMin = macroRangeParser.getMacroMin();
                    fatMax = macroRangeParser.getMacroMax();

                    foodDetailAdapter.filterRecyclerView(binding.searchExercise.getText().toString().trim(),
                            sourcesFilter, caloriesMin, caloriesMax, proteinMin, proteinMax, carbsMin, carbsMax, fatMin, fatMax, false);

                    updateFilterButtonText(binding.btnFatFilter,
                            getResources().getString(R.string.filter_by_fat_string), macroRangeParser);
                }
            });
            builder.create().show();
        });
        binding.btnClearFilter.setOnClickListener(v -> {
            Toast.makeText(context, "Clearing the filter.", Toast.LENGTH_SHORT).show();
            // Button labels and filter fields are reset before the search text is cleared, so the
            // refilter below runs with no filters at all.
            clearFilterButtons();
            clearFilterParams();

            binding.searchExercise.setText("");
            // The adapter exists only after a list has loaded, hence the check.
            if (foodDetailAdapter != null) {
                foodDetailAdapter.filterRecyclerView(binding.searchExercise.getText().toString().trim(),
                        sourcesFilter, caloriesMin, caloriesMax, proteinMin, proteinMax, carbsMin, carbsMax, fatMin, fatMax, false);
            }

        });

        binding.deleteExercises.setOnClickListener(v -> deleteSelectedItems());

        binding.cancelMultiselect.setOnClickListener(v -> {
            // Leaves long-press mode, drops the adapter's and the fragment's selections and hides
            // the delete bar.
            foodDetailAdapter.setLongPressing(false);
            if (itemsToDelete != null) {
                foodDetailAdapter.clearSelectedItems();
                // Removing the list from itself empties it.
                itemsToDelete.removeAll(itemsToDelete);
                binding.deleteExercisesBox.setVisibility(View.GONE);
                multiSelecting = false;
            }
        });

        binding.addExercise.setOnClickListener(v -> {
            Intent i = new Intent(context, AddFoodActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("user_detail", user);
            i.putExtra("food", "add");
            i.putExtras(bundle);
            startActivity(i);
        });
        binding.addPrecreatedExercices.setText(getResources().getString(R.string.add_precreated_foods));
        binding.addPrecreatedExercices.setOnClickListener(v -> iPrecreatedPresenter.getPrecreatedFoods(user));

        getDataFromServer();

        View view = binding.getRoot();
        // The root must be focusable and focused to receive the key events handled below.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> {
            // Back during multi-select cancels the selection and consumes the event; otherwise
            // false lets the activity handle back.
            if (keyCode == KeyEvent.KEYCODE_BACK && multiSelecting) {
                binding.cancelMultiselect.callOnClick();
                return true;
            } else {
                return false;
            }
        });

        return view;
    }

    private boolean validList(DietFoodList foodList) {
        // True only for a loaded list with at least one item; the filter dialogs apply nothing
        // otherwise.
        return foodList != null && foodList.getData().size() > 0;
    }

    /**
     * Appends the range to the label: min 100 and max 500 use min_max_range(100, 500), min 100
     * alone uses greater_than(100), max 500 alone uses less_than(500), and with both null the
     * label stands alone.
     */
    private void updateFilterButtonText(Button button, String label, MacroRangeParser macroRangeParser) {
        Resources resources = getResources();
        Integer min = macroRangeParser.getMacroMin();
        Integer max = macroRangeParser.getMacroMax();

        button.setText(label);
        if (min != null) {
            if (max != null) {
                button.append(" ");
                button.append(resources.getString(R.string.min_max_range, min, max));
            } else {
                button.append(" ");
                button.append(resources.getString(R.string.greater_than, min));
            }
        } else if (max != null) {
            button.append(" ");
            button.append(resources.getString(R.string.less_than, max));
        }
    }

    /**
     * Resets every bound to unbounded and the source to none, with sourceChecked -1 so the source
     * dialog reopens with nothing checked.
     */
    private void clearFilterParams() {
        caloriesMin = null;
        caloriesMax = null;
        carbsMin = null;
        carbsMax = null;
        proteinMin = null;
        proteinMax = null;
        fatMin = null;
        fatMax = null;
        sourcesFilter = null;
        sourceChecked = -1;
    }

    private void clearFilterButtons() {
        binding.btnSourceFilter.setText(R.string.filter_by_source_string);
        binding.btnCaloriesFilter.setText(R.string.filter_by_calories_string);
        binding.btnCarbsFilter.setText(R.string.filter_by_carbs_string);
        binding.btnFatFilter.setText(R.string.filter_by_fat_string);
        binding.btnProteinFilter.setText(R.string.filter_by_protein_string);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the trimmed search text that onCreateView restores from savedInstanceState.
        if (binding != null && binding.searchExercise.getText() != null) {
            outState.putString("savedSearchText", binding.searchExercise.getText().toString().trim());
        }
    }

    private void getDataFromServer() {
        binding.searchExercise.setHint(getResources().getString(R.string.search_food));
        // The result arrives in validFoodDetailsList, inValidFoodDetails or onError.
        food_list_presenter.foodListDetail(user);
    }

    private void deleteSelectedItems() {
        if (itemsToDelete != null) {
            // Item indices are positions in foodList2's data captured at selection time. Removing
            // from the highest index down keeps the remaining indices pointing at their rows.
            Collections.sort(itemsToDelete, Collections.reverseOrder());
            int listSize = itemsToDelete.size();
            for (int i = 0; i < listSize; i++) {
                // Positions beyond the current list size are skipped. For a selection of 2 and 5
                // in a six-item list, 5 is removed first and then 2.
                if (foodList2 != null && itemsToDelete != null && foodList2.getData().size() > itemsToDelete.get(i)) {

                    String foodId = foodList2.getData().get(itemsToDelete.get(i)).getFoodID();
                    // The default flag is read at the selected item's position before removal.
                    food_list_presenter.deleteUserFoodItem(user, foodId, foodList2.getData().get(itemsToDelete.get(i)).getDefaultItem());
                    // Unboxed so the position is used as an index.
                    foodList2.getData().remove((int) itemsToDelete.get(i));

                    // The adapter is refreshed after each removal so its rows match foodList2.
                    foodDetailAdapter.notifyDataSetChanged();

                    Utils.showSnackbar(context, getResources().getString(R.string.delete_food));
                }
            }
            // After the loop, a summary snackbar follows the per-item ones, and the selection
            // state is reset as in cancel.
            Utils.showSnackbar(context, getResources().getString(R.string.delete_foods));
            foodDetailAdapter.clearSelectedItems();
            itemsToDelete.removeAll(itemsToDelete);
            binding.deleteExercisesBox.setVisibility(View.GONE);
            multiSelecting = false;
        }
    }

    @Override
    public void validFoodDetailsList(DietFoodList foodList) {
        // Kept so the filters, deletion and error paths can reuse the last loaded list.
        foodList2 = foodList;
        adapterShowList(foodList);
        // With ten or fewer foods the precreated import button is shown. A list of 11 leaves the
        // button's visibility as it was.
        if (foodList.getData() != null && foodList.getData().size() <= 10) {
            binding.addPrecreatedExercices.setVisibility(View.VISIBLE);
        }
    }

    private void adapterShowList(DietFoodList foodList) {
        if (foodList != null) {
            // Each load replaces the adapter, so any selection it held is lost.
            foodDetailAdapter = null;
            foodDetailAdapter = new FoodDetailAdapter(this, context, foodList, isClient);
            binding.listExercise.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.listExercise.setAdapter(foodDetailAdapter);
            // Applies only the current search text, through the single-argument overload.
            foodDetailAdapter.filterRecyclerView(binding.searchExercise.getText().toString().trim());
        }
    }

    @Override
    public void inValidFoodDetails(DietFoodList dietFoodList) {
        // A success code of "2", or a list of ten or fewer items, shows the import button;
        // otherwise the previously loaded list, if any, is shown again. The generic error snackbar
        // appears in every case.
        if (dietFoodList.getSuccess().equals("2") || (dietFoodList.getData() != null && dietFoodList.getData().size() <= 10)) {
            binding.addPrecreatedExercices.setVisibility(View.VISIBLE);
        } else if (foodList2 != null && foodList2.getData().size() > 0) {
            adapterShowList(foodList2);
        }
        Utils.showSnackbar(context, context.getResources().getString(R.string.something_went_wrong));
    }

    @Override
    public void onValidData(PrecreatedData precreatedData) {
        // After a successful import the button is hidden and the list is requested again to
        // include the new foods.
        binding.addPrecreatedExercices.setVisibility(View.GONE);
        food_list_presenter.foodListDetail(user);
        Utils.showSnackbar(context, "" + getResources().getString(R.string.success_precreated_foods));
    }

    @Override
    public void onInvalidData(String message) {
        Utils.showSnackbar(context, "" + message);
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
    public void onError(String failed) {
        // Redisplays the last loaded list; adapterShowList does nothing when none has loaded.
        adapterShowList(foodList2);
        Utils.showSnackbar(context, "" + failed);
    }

    @Override
    public void noInternetConnection(String msg) {
        Utils.showSnackbar(context, "" + msg);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit of the search box refilters with the current text and all filter fields;
        // nothing happens until an adapter exists.
        if (binding.searchExercise != null && binding.searchExercise.getText() != null && foodDetailAdapter != null) {
            foodDetailAdapter.filterRecyclerView(binding.searchExercise.getText().toString().trim(),
                    sourcesFilter, caloriesMin, caloriesMax, proteinMin, proteinMax, carbsMin, carbsMax, fatMin, fatMax, false);
        }
    }


    @Override
    public void List_Item_Clicked(DietFoodList.DataFoodListDetail foodListDetail) {
        // Opens the add screen in edit mode, carrying the tapped food and the user.
        Intent i = new Intent(context, AddFoodActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("user_detail", user);
        bundle.putParcelable("food_detail", foodListDetail);
        i.putExtras(bundle);
        i.putExtra("food", "edit");
        startActivity(i);
    }

    @Override
    public void List_Item_Clicked_Select(int position, String type) {
        if (itemsToDelete != null) {
            // Each selection event, whether adding or removing, shows the delete bar and sets
            // multiSelecting.
            if (itemsToDelete.size() >= 0) {
                binding.deleteExercisesBox.setVisibility(View.VISIBLE);
                multiSelecting = true;
            } else {
                binding.deleteExercisesBox.setVisibility(View.GONE);
                multiSelecting = false;
            }
            if (type.equals("add")) {
                itemsToDelete.add(position);
            } else {
                // Integer.valueOf makes this remove the position as a value: with a selection of 3
                // and 7, deselecting 7 removes the 7, whereas remove(7) would mean index 7.
                itemsToDelete.remove(Integer.valueOf(position));
            }
        }
    }

    @Override
    public void List_Item_Clicked_multiple_New(ViewDietItems.Detail_item detail_item, int value, String label) {
    }

    @Override
    public void List_Item_Clicked_multiple(SingleDietModel singleDietModel, int i, String d) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, including on return from the add or edit screen.
        getDataFromServer();
    }
}
