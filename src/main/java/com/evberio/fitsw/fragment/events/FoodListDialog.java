/*
 * Shows a full-screen dialog where the user searches a diet food list and narrows it by source and
 * by calorie, protein, carb and fat ranges, then picks one food to hand back through
 * FoodListListener. The LiveData list drives everything: each non-null emission builds a fresh
 * FoodDetailAdapterSearchDiet, and the first one also wires the filter buttons. The filter state
 * lives in the nullable bound fields plus the source index. Every change to the search text, a
 * filter dialog or the clear button calls filterRecyclerView with the whole current state.
 * Choosing an item dismisses the dialog and reports the choice with the adding flag and old food
 * given at construction.
 */
package com.evberio.fitsw.fragment.events;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.textfield.TextInputEditText;
import com.evberio.fitsw.R;
import com.evberio.fitsw.adapter.FoodDetailAdapterSearchDiet;
import com.evberio.fitsw.databinding.FoodListBinding;
import com.evberio.fitsw.listeners.FoodItemClicked;
import com.evberio.fitsw.model.DietFoodList;
import com.evberio.fitsw.model.MacroRangeParser;
import com.evberio.fitsw.model.SingleDietModel;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.ViewDietItems;
import com.evberio.fitsw.model.revamped.Food;

/**
 * Acts as its own item-click and text-watch listener, so the adapter and the search field call
 * straight back into this class.
 */
public class FoodListDialog extends Dialog implements FoodItemClicked, TextWatcher {

    /**
     * Inflated once in init and kept for the dialog's lifetime; every view reference goes through
     * it.
     */
    private FoodListBinding binding;
    /**
     * Each min/max pair is a range bound where null means no limit on that side, which is also the
     * state clearFilterParams restores.
     */
    private Integer caloriesMin;
    private Integer caloriesMax;
    private Integer proteinMin;
    private Integer proteinMax;
    private Integer carbsMin;
    private Integer carbsMax;
    private Integer fatMin;
    private Integer fatMax;
    private Context context;
    private User user;
    private Food oldFood;
    /**
     * Null until the first non-null list arrives; afterTextChanged checks for this before
     * filtering.
     */
    private FoodDetailAdapterSearchDiet list_dashboard_adapter;
    private FoodListListener listener;
    private LiveData<DietFoodList> dietFoodList;
    /**
     * Passed back untouched in onFoodChosen together with oldFood, so the caller can tell which
     * case it opened the dialog for.
     */
    private boolean adding;
    /**
     * Guards setOnClickListeners so later list emissions rebuild the adapter without wiring the
     * buttons again.
     */
    private boolean listenersSet = false;
    /**
     * Index preselected in the source choice dialog, with -1 meaning none; kept equal to
     * sourcesFilter except when both are reset.
     */
    private int sourceChecked;
    /**
     * Index into sources of the chosen source, or null for no source filter; it is passed to the
     * adapter and used to label the button.
     */
    private Integer sourcesFilter;
    private String[] sources;

    /**
     * Each of the three constructors mirrors one Dialog constructor, stores the same state and
     * then calls init, so the content view exists as soon as construction returns.
     */
    public FoodListDialog(@NonNull Context context, int themeResId, User user, FoodListListener listener,
                          LiveData<DietFoodList> dietFoodList, boolean adding, Food oldFood) {
        super(context, themeResId);
        this.context = context;
        this.user = user;
        this.oldFood = oldFood;
        this.listener = listener;
        this.dietFoodList = dietFoodList;
        this.adding = adding;
        init();
    }

    public FoodListDialog(@NonNull Context context, User user, FoodListListener listener,
                          LiveData<DietFoodList> dietFoodList, boolean adding, Food oldFood) {
        super(context);
        this.context = context;
        this.user = user;
        this.oldFood = oldFood;
        this.listener = listener;
        this.dietFoodList = dietFoodList;
        this.adding = adding;
        init();
    }

    public FoodListDialog(@NonNull Context context, boolean cancelable,
                          @Nullable OnCancelListener cancelListener, User user,
                          FoodListListener listener, LiveData<DietFoodList> dietFoodList,
                          boolean adding, Food oldFood) {
        super(context, cancelable, cancelListener);
        this.context = context;
        this.user = user;
        this.oldFood = oldFood;
        this.listener = listener;
        this.dietFoodList = dietFoodList;
        this.adding = adding;
        init();
    }

    /**
     * Sets the content view, decides whether the add-food button shows, hooks the search field and
     * starts observing the food list.
     */
    private void init() {
        binding = FoodListBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // Fills a missing food-edit flag with "0" so the equals call below has a value to compare.
        if ((user.getDataNoArray() == null || user.getDataNoArray().getFood_edit() == null) && user.getDataNoArray() != null) {
            user.getDataNoArray().setFood_edit("0");
        }
        boolean Food_edit = user.getDataNoArray().getFood_edit().equals("1");
        // The add button shows for a trainer ("1"), or for a client whose food-edit flag is "1";
        // everyone else gets it hidden.
        if ("1".equals(user.getDataNoArray().getTrainer()) || (user.getDataNoArray().isUserAClient() && Food_edit))     {
            binding.addExercise.setVisibility(View.VISIBLE);
            binding.addExercise.setOnClickListener(v -> {
                // Dismisses first so the dialog is gone before the listener opens whatever comes
                // next.
                FoodListDialog.this.dismiss();
                listener.onAddFoodClicked();
            });
        } else {
            binding.addExercise.setVisibility(View.GONE);
        }
        binding.searchExercise.setHint(context.getResources().getString(R.string.search_food));
        // Registers this dialog as the watcher, so each edit ends in afterTextChanged and a
        // refilter.
        binding.searchExercise.addTextChangedListener(this);


        // Loaded from the same array the source choice dialog lists, so a chosen index i labels
        // the button with sources[i].
        sources = context.getResources().getStringArray(R.array.source);
        sourceChecked = -1; // which item is checked by default, -1 for none
        sourcesFilter = null;

        // The context is cast to LifecycleOwner, so the dialog must be built from a context that
        // is one, or this cast throws.
        dietFoodList.observe((LifecycleOwner) context, new Observer<DietFoodList>() {
            @Override
            public void onChanged(DietFoodList dietFoodList) {
                // Null emissions are skipped, leaving the previous adapter, if any, in place.
                if (dietFoodList == null) return;
                if (!listenersSet) setOnClickListeners();
                // A new adapter is built from every emitted list and replaces the old one on the
                // RecyclerView.
                list_dashboard_adapter = new FoodDetailAdapterSearchDiet(FoodListDialog.this, context,
                        dietFoodList);
                binding.listExercise.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,
                        false));
                binding.listExercise.setAdapter(list_dashboard_adapter);
            }
        });

        binding.searchExercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Asks for the soft keyboard to stay visible once the search field is tapped;
                    // any exception is only printed.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs only after a list has arrived, so the adapter these handlers call already exists when
     * they are set.
     */
    private void setOnClickListeners() {
        listenersSet = true;

        binding.btnSourceFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                builder.setTitle(R.string.filter_by_source_alert_dialog)
                        .setSingleChoiceItems(R.array.source, sourceChecked, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                // Tapping a row only records the index; filtering waits for Done.
                                // Because the index is stored at once, closing the dialog without
                                // Done still leaves that source active for the next filter call.
                                if (validList(dietFoodList.getValue())) {
                                    sourcesFilter = i;
                                    sourceChecked = i; // need this to be up to date because this will be used to initialize the menu
                                }
                            }
                        })
                        .setPositiveButton(context.getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (validList(dietFoodList.getValue())) {
                                    // Clearing the text also fires afterTextChanged, which filters
                                    // once; the explicit call below then filters again with the
                                    // same state and an empty query.
                                    binding.searchExercise.setText("");
                                    list_dashboard_adapter.filterRecyclerView(binding.searchExercise.getText().toString().trim(),
                                            sourcesFilter, caloriesMin, caloriesMax, proteinMin, proteinMax, carbsMin, carbsMax, fatMin, fatMax, false);

                                    // update the text of the button
                                    if (sourcesFilter != null) {
                                        binding.btnSourceFilter.setText(sources[sourcesFilter]);
                                    } else {
                                        binding.btnSourceFilter.setText(R.string.filter_by_source_string);
                                    }
                                }
                            }
                        });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        binding.btnCaloriesFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                // Inflated against the dialog root with attachToRoot false, so the root supplies
                // layout parameters but the view is placed only in the alert.
                View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_min_max, binding.getRoot(), false);

                TextInputEditText min = dialogView.findViewById(R.id.tietMin);
                // Prefills each field with the bound already in force, so reopening shows the
                // current range; a null bound leaves its field empty.
                if (caloriesMin != null) min.setText(caloriesMin.toString());
                TextInputEditText max = dialogView.findViewById(R.id.tietMax);
                if (caloriesMax != null) max.setText(caloriesMax.toString());

                builder.setTitle(R.string.filter_by_calories_alert_dialog)
                        .setView(dialogView)
                        .setPositiveButton(context.getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (validList(dietFoodList.getValue())) {
                                    // MacroRangeParser reads both fields, and its getters may
                                    // return null, which the adapter and updateFilterButtonText
                                    // take as an open bound.
                                    MacroRangeParser macroRangeParser = new MacroRangeParser(context, min, max);
                                    caloriesMin = macroRangeParser.getMacroMin();
                                    caloriesMax = macroRangeParser.getMacroMax();
                                    // The adapter always gets the full current state, so a new
                                    // calorie range is combined with the search text, source and
                                    // other macro ranges.
                                    list_dashboard_adapter.filterRecyclerView(binding.searchExercise.getText().toString().trim(),
                                            sourcesFilter, caloriesMin, caloriesMax, proteinMin, proteinMax, carbsMin, carbsMax, fatMin, fatMax, false);

                                    // For example, min 100 and max 500 leave the button reading
                                    // its calorie label, a space, then min_max_range formatted
                                    // with 100 and 500.
                                    updateFilterButtonText(binding.btnCaloriesFilter, context.getResources().getString(R.string.filter_by_calories_string), macroRangeParser);
                                }
                            }
                        });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        // Same flow as the calorie filter, storing into proteinMin and proteinMax.
        binding.btnProteinFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_min_max, binding.getRoot(), false);

                TextInputEditText min = dialogView.findViewById(R.id.tietMin);
                if (proteinMin != null) min.setText(proteinMin.toString());
                TextInputEditText max = dialogView.findViewById(R.id.tietMax);
                if (proteinMax != null) max.setText(proteinMax.toString());

                builder.setTitle(R.string.filter_by_protein_alert_dialog)
                        .setView(dialogView)
                        .setPositiveButton(context.getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (validList(dietFoodList.getValue())) {
                                    MacroRangeParser macroRangeParser = new MacroRangeParser(context, min, max);
                                    proteinMin = macroRangeParser.getMacroMin();
                                    proteinMax = macroRangeParser.getMacroMax();
                                    list_dashboard_adapter.filterRecyclerView(binding.searchExercise.getText().toString().trim(),
                                            sourcesFilter, caloriesMin, caloriesMax, proteinMin, proteinMax, carbsMin, carbsMax, fatMin, fatMax, false);

                                    updateFilterButtonText(binding.btnProteinFilter, context.getResources().getString(R.string.filter_by_protein_string), macroRangeParser);
                                }
                            }
                        });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        // Same flow as the calorie filter, storing into carbsMin and carbsMax.
        binding.btnCarbsFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_min_max, binding.getRoot(), false);

                TextInputEditText min = dialogView.findViewById(R.id.tietMin);
                if (carbsMin != null) min.setText(carbsMin.toString());
                TextInputEditText max = dialogView.findViewById(R.id.tietMax);
                if (carbsMax != null) max.setText(carbsMax.toString());

                builder.setTitle(R.string.filter_by_carbs_alert_dialog)
                        .setView(dialogView)
                        .setPositiveButton(context.getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (validList(dietFoodList.getValue())) {
                                    MacroRangeParser macroRangeParser = new MacroRangeParser(context, min, max);
                                    carbsMin = macroRangeParser.getMacroMin();
                                    carbsMax = macroRangeParser.getMacroMax();
                                    list_dashboard_adapter.filterRecyclerView(binding.searchExercise.getText().toString().trim(),
                                            sourcesFilter, caloriesMin, caloriesMax, proteinMin, proteinMax, carbsMin, carbsMax, fatMin, fatMax, false);

                                    updateFilterButtonText(binding.btnCarbsFilter, context.getResources().getString(R.string.filter_by_carbs_string), macroRangeParser);
                                }
                            }
                        });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        // Same flow as the calorie filter, storing into fatMin and fatMax.
        binding.btnFatFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_min_max, binding.getRoot(), false);

                TextInputEditText min = dialogView.findViewById(R.id.tietMin);
                if (fatMin != null) min.setText(fatMin.toString());
                TextInputEditText max = dialogView.findViewById(R.id.tietMax);
                if (fatMax != null) max.setText(fatMax.toString());

                builder.setTitle(R.string.filter_by_fat_alert_dialog)
                        .setView(dialogView)
                        .setPositiveButton(context.getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (validList(dietFoodList.getValue())) {
                                    MacroRangeParser macroRangeParser = new MacroRangeParser(context, min, max);
                                    fatMin = macroRangeParser.getMacroMin();
                                    fatMax = macroRangeParser.getMacroMax();
                                    list_dashboard_adapter.filterRecyclerView(binding.searchExercise.getText().toString().trim(),
                                            sourcesFilter, caloriesMin, caloriesMax, proteinMin, proteinMax, carbsMin, carbsMax, fatMin, fatMax, false);

                                    updateFilterButtonText(binding.btnFatFilter, context.getResources().getString(R.string.filter_by_fat_string), macroRangeParser);
                                }
                            }
                        });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        // Resets labels and state first, so the filter call below runs with every bound null, no
        // source and an empty query, which amounts to no filtering.
        binding.btnClearFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, "Clearing the filter.", Toast.LENGTH_SHORT).show();
                clearFilterButtons();
                clearFilterParams();

                binding.searchExercise.setText("");
                list_dashboard_adapter.filterRecyclerView(binding.searchExercise.getText().toString().trim(),
                        sourcesFilter, caloriesMin, caloriesMax, proteinMin, proteinMax, carbsMin, carbsMax, fatMin, fatMax, false);
            }
        });
    }


    /**
     * False for a null list or one with no entries, and every filter Done handler then does
     * nothing, leaving state and labels as they were.
     */
    private boolean validList(DietFoodList d) {
        return d != null && d.getData().size() > 0;
    }


    /**
     * Always resets the button to its base label before appending, so an old range never piles up
     * on the text.
     */
    private void updateFilterButtonText(Button btn, String originalString, MacroRangeParser filters) {
        Resources res = context.getResources();
        Integer min = filters.getMacroMin();
        Integer max = filters.getMacroMax();

        btn.setText(originalString);

        // Both bounds give "label min_max_range", only a min gives greater_than, and only a max
        // gives less_than. For example, min 20 with no max gives the label, a space, then
        // greater_than formatted with 20; with both null the label stands alone.
        if (min != null) {
            if (max != null) { // Min and max
                btn.append(" ");
                btn.append(res.getString(R.string.min_max_range, min, max));
            } else { // Only min
                btn.append(" ");
                btn.append(res.getString(R.string.greater_than, min));
            }
        } else {
            if (max != null) { // Only max
                btn.append(" ");
                btn.append(res.getString(R.string.less_than, max));
            }
        }
    }


    /**
     * Returns every filter to its no-limit state; sourceChecked goes back to -1 so the next source
     * dialog opens with nothing selected.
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

    /**
     * Restores each filter button's base label; it only changes the text, and the state is reset
     * separately by clearFilterParams.
     */
    private void clearFilterButtons() {
        binding.btnSourceFilter.setText(R.string.filter_by_source_string);
        binding.btnCaloriesFilter.setText(R.string.filter_by_calories_string);
        binding.btnCarbsFilter.setText(R.string.filter_by_carbs_string);
        binding.btnFatFilter.setText(R.string.filter_by_fat_string);
        binding.btnProteinFilter.setText(R.string.filter_by_protein_string);
    }


    /**
     * Dismisses before notifying, then hands back the tapped entry with the adding flag and old
     * food exactly as passed in.
     */
    @Override
    public void List_Item_Clicked(DietFoodList.DataFoodListDetail dataFoodListDetail) {
        dismiss();
        listener.onFoodChosen(dataFoodListDetail, adding, oldFood);
    }

    /**
     * The remaining item-click callbacks do nothing here; only the single-item click is acted on.
     */
    @Override
    public void List_Item_Clicked_multiple_New(ViewDietItems.Detail_item detail_item, int pos, String meal_T) {

    }

    @Override
    public void List_Item_Clicked_Select(int position, String type) {
    }

    @Override
    public void List_Item_Clicked_multiple(SingleDietModel singleDietModel, int pos, String meal_T) {

    }

    /**
     * Only afterTextChanged does any work; the two earlier TextWatcher hooks are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Reads the trimmed text from the search view rather than the Editable, and filters with the
     * current source and macro state.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // Typing before the first list arrives has no adapter to filter, so it returns.
        if (list_dashboard_adapter == null) return;
        list_dashboard_adapter.filterRecyclerView(binding.searchExercise.getText().toString().trim(),
                sourcesFilter, caloriesMin, caloriesMax, proteinMin, proteinMax, carbsMin, carbsMax, fatMin, fatMax, false);
    }

    /**
     * Sizes the window to match its parent each time the dialog is shown; the null check covers a
     * dialog with no window.
     */
    @Override
    public void show() {
        super.show();
        Window w = getWindow();
        if (w != null) w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Callback to the host: onFoodChosen gives back the chosen entry with the adding flag and old
     * food from the constructor, and onAddFoodClicked fires after the dialog is dismissed from the
     * add button.
     */
    public interface FoodListListener {
        void onFoodChosen(DietFoodList.DataFoodListDetail food, boolean adding, Food oldFood);
        void onAddFoodClicked();
    }

}
