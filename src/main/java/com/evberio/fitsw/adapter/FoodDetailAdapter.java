/*
 * Shows a filterable list of foods with their calories, protein, carbs and fat. A non-client user
 * can tap a food to report it, or long-press to start selecting several rows. The full data stays
 * in dietFoodList and filteredList holds what is shown; each filterRecyclerView overload rebuilds
 * filteredList from the full data and then calls notifyDataSetChanged. Selection is kept in two
 * places: selectedPositions holds indexes into filteredList so onBindViewHolder can restore the
 * highlight, and holderList holds the highlighted holders so clearSelectedItems can repaint them
 * white. Each toggle is reported to the FoodItemClicked listener with the row position and "add"
 * or "delete".
 */
package com.evberio.fitsw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.databinding.AdapterFoodListBinding;
import com.evberio.fitsw.listeners.FoodItemClicked;
import com.evberio.fitsw.model.DietFoodList;
import com.evberio.fitsw.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FoodDetailAdapter extends RecyclerView.Adapter<FoodDetailAdapter.ViewHolder> {

    private final Context context;
    private boolean longPressing = false;
    private FoodItemClicked food_item_clicked;
    private DietFoodList dietFoodList;
    private List<DietFoodList.DataFoodListDetail> filteredList = new ArrayList<>();
    /**
     * Holders currently marked selected, kept so clearSelectedItems can reset their backgrounds.
     * A holder leaves the list when it is rebound to a row that is not selected.
     */
    private List<ViewHolder> holderList = new ArrayList<>();
    /** Positions of the selected rows, so a rebound holder shows its own row's state. */
    private final List<Integer> selectedPositions = new ArrayList<>();
    /**
     * Diet names loaded from the max_diet_types array; the diet filter picks one of them by index.
     */
    private String[] dietTypes;
    /**
     * In client mode a tap never reports a food and a long press never starts selection.
     */
    private boolean isClient;

    public FoodDetailAdapter(FoodItemClicked food_item_clicked, Context context, DietFoodList dietFoodList, boolean isClient) {
        this.context = context;
        this.dietFoodList = dietFoodList;
        this.food_item_clicked = food_item_clicked;
        this.isClient = isClient;
        // The shown list starts as the whole data set, so dietFoodList.getData() must be non-null
        // here.
        filteredList.addAll(dietFoodList.getData());
        dietTypes = context.getResources().getStringArray(R.array.max_diet_types);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterFoodListBinding itemBinding = AdapterFoodListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder h, final int position) {
        final DietFoodList.DataFoodListDetail dataFoodListDetail = filteredList.get(position);

        // The int position is boxed and compared by value, so a row that is bound again shows the
        // same highlight it had before.
        boolean selected = selectedPositions.contains(position);
        h.list_Item.setSelected(selected);
        h.list_Item.setBackgroundColor(context.getResources().getColor(selected ? R.color.blue_btn_bg_pressed_color : R.color.white));
        // Removing first keeps a holder from being listed twice when a selected row is bound
        // again. It also drops a recycled holder that now shows an unselected row.
        holderList.remove(h);
        if (selected) holderList.add(h);

        h._Extra_Info.setVisibility(View.VISIBLE);
        h._Food_Name.setText(dataFoodListDetail.getFoodName());
        h._Calories.setText(dataFoodListDetail.getCalories());
        h._Protein.setText(dataFoodListDetail.getProtein());
        h._Carbs.setText(dataFoodListDetail.getCarbs());
        h._Fat.setText(dataFoodListDetail.getFat());
        h.binding.tvVegetables.setText(dataFoodListDetail.getVegetables());
        h.binding.tvFruit.setText(dataFoodListDetail.getFruits());

        // The calories row is always shown, while the fruit and vegetable rows stay hidden even
        // though their text is set above.
        h.binding.caloriesLL.setVisibility(View.VISIBLE);
        h.binding.fruitLL.setVisibility(View.GONE);
        h.binding.vegetablesLL.setVisibility(View.GONE);

        h.list_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                food_item_clicked.List_Item_Clicked(filteredList.get(position));
            }
        });


        // A view keeps one click listener, so this one decides what a tap does. In selection mode
        // it toggles the row; otherwise a non-client gets the food at this bound position reported
        // and a client gets nothing.
        h.list_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (longPressing)
                    setSelected(h, position);
                else if (!isClient)
                    food_item_clicked.List_Item_Clicked(filteredList.get(position));
            }
        });


        h.list_Item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press turns on selection mode, which stays on until
                // setLongPressing(false) is called, and toggles this row as its first pick.
                if (!isClient) {
                    longPressing = true;
                    setSelected(h, position);
                }
                // Consuming the long press keeps the click listener from toggling the row again.
                return !isClient;
            }
        });

        Utils.FONTS(context, h._Food_Name);
    }

    /**
     * Lets the screen start or end selection mode; clearSelectedItems does not change this flag.
     */
    public void setLongPressing(boolean longPressing) {
        this.longPressing = longPressing;
    }

    /**
     * Empties the selected positions and repaints the tracked holders white without a notify call,
     * so only holders in holderList change on screen. holderList keeps its entries until those
     * holders are bound again.
     */
    public void clearSelectedItems() {
        selectedPositions.clear();
        for (int i = 0; i < holderList.size(); i++) {
            holderList.get(i).list_Item.setSelected(false);
            holderList.get(i).list_Item.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * selectedPositions records the selection and the view's flag shows it. position is the adapter position
     * at bind time and is reported to the listener with "add" or "delete".
     */
    private void setSelected(ViewHolder holder, int position) {
        // The new state is the flip of the view's own selected flag. Toggling the same row twice
        // returns it to white and sends "add" then "delete".
        boolean isSelected = !holder.list_Item.isSelected();
        holder.list_Item.setSelected(isSelected);
        holder.list_Item.setBackgroundColor(context.getResources().getColor(isSelected ? R.color.blue_btn_bg_pressed_color : R.color.white));

        if (isSelected) {
            selectedPositions.add(position);
            food_item_clicked.List_Item_Clicked_Select(position, "add");
            holderList.add(holder);
        } else {
            // Integer.valueOf makes this List.remove(Object), which removes the value. A plain int
            // would remove by index instead; for example, position 3 in [5, 3] removes the 3, not
            // a fourth element.
            selectedPositions.remove(Integer.valueOf(position));
            food_item_clicked.List_Item_Clicked_Select(position, "delete");
            holderList.remove(holder);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes whenever a filter shortens or reorders
        // filteredList.
        return position;
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    /**
     * An empty filter shows all foods; otherwise it keeps a case-insensitive substring match on
     * the food name. For example, "RICE" keeps "Brown rice" and drops "Oats".
     */
    public void filterRecyclerView(String filter) {
        int length = filter.length();
        filter = filter.toLowerCase();
        if (length == 0) {
            filteredList.clear();
            filteredList.addAll(dietFoodList.getData());
        } else {
            filteredList.clear();
            for (DietFoodList.DataFoodListDetail list : dietFoodList.getData()) {
                String name = list.getFoodName().toLowerCase();
                if (name.contains(filter))
                    filteredList.add(list);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps foods whose diets contain the chosen diet name or "All"; foods with null diets are
     * always dropped. index must lie inside dietTypes or the lookup throws. With search text, the
     * name test runs first and the diet test after it.
     */
    public void filterRecyclerView(String filter, int index) {
        int length = filter.length();
        filter = filter.toLowerCase();
        if (length == 0) {
            filteredList.clear();
            for (DietFoodList.DataFoodListDetail list : dietFoodList.getData()) {
                if (list.getDiets() != null) {
                    if (list.getDiets().contains(dietTypes[index]) || list.getDiets().contains("All")) {
                        filteredList.add(list);
                    }
                }
            }
        } else {
            filteredList.clear();
            for (DietFoodList.DataFoodListDetail  list : dietFoodList.getData()) {
                if (list.getFoodName().toLowerCase().contains(filter)) {

                    if (list.getDiets() != null) {
                        if (list.getDiets().contains(dietTypes[index]) || list.getDiets().contains("All")) {
                            filteredList.add(list);
                        }
                    }
                }
            }
        }
        notifyDataSetChanged();
    }



    /**
     * A null bound is open and set bounds are inclusive. For example, min 100 with max null keeps
     * 250 and drops 80; bounds 100 and 300 keep 300; two nulls keep every value.
     */
    private boolean fallsInRange(Integer min, Integer max, int value) {
        if (min != null && max != null) {
            return min <= value && value <= max;
        }
        if (min != null) {
            return min <= value;
        }
        if (max != null) {
            return value <= max;
        }
        return true;
    }

    /**
     * isCleared restores the full list and ignores every other argument. Otherwise each food must
     * equal defaultItem when it is given and fall within each calorie, protein, carb and fat
     * range; the name filter then runs over the foods that passed. Values go through
     * Integer.parseInt, so a non-numeric or empty string throws NumberFormatException. For
     * example, minCals 100, maxCals 300 and filter "egg" keep "Boiled egg" with calories "150".
     */
    public void filterRecyclerView(String filter, Integer defaultItem, Integer minCals, Integer maxCals, Integer minProtein
            , Integer maxProtein, Integer minCarbs, Integer maxCarbs, Integer minFat, Integer maxFat,
                                   boolean isCleared) {
        int length = filter.length();
        filter = filter.toLowerCase();
        if (isCleared) {
            filteredList.clear();
            if (dietFoodList != null && dietFoodList.getData() != null)
                filteredList.addAll(dietFoodList.getData());
        } else {
            List<DietFoodList.DataFoodListDetail> filterListSize = new ArrayList<>();
            filteredList.clear();
            for (DietFoodList.DataFoodListDetail list : dietFoodList.getData()) {
                boolean add = true;
                // The boxed defaultItem is unboxed against the parsed int, so the two values
                // compare numerically.
                if (defaultItem != null && defaultItem != Integer.parseInt(list.getDefaultItem())) {
                    add = false;
                }
                if (!fallsInRange(minCals, maxCals, Integer.parseInt(list.getCalories()))) {
                    add = false;
                }
                if (!fallsInRange(minProtein, maxProtein, Integer.parseInt(list.getProtein()))) {
                    add = false;
                }
                if (!fallsInRange(minCarbs, maxCarbs, Integer.parseInt(list.getCarbs()))) {
                    add = false;
                }
                if (!fallsInRange(minFat, maxFat, Integer.parseInt(list.getFat()))) {
                    add = false;
                }

                if (add)
                    filteredList.add(list);
            }
            // The range results are copied out because filteredList is cleared next and then
            // refilled from this copy by the name test.
            filterListSize.addAll(filteredList);
            filteredList.clear();
            if (length == 0) {
                filteredList.addAll(filterListSize);
            } else {
                for (DietFoodList.DataFoodListDetail list : filterListSize) {
                    String name = list.getFoodName().toLowerCase();
                    if (name.contains(filter))
                        filteredList.add(list);
                }
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Caches the row's views from the binding so each bind does not look them up again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView _Food_Name, _Calories, _Protein, _Carbs, _Fat;
        LinearLayout list_Item, _Extra_Info;

        AdapterFoodListBinding binding;

        public ViewHolder(AdapterFoodListBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            _Food_Name = binding.nameFoodDetail;
            _Calories = binding.tvCalories;
            _Protein = binding.tvProtein;
            _Carbs = binding.tvCarbs;
            _Fat = binding.tvFat;
            list_Item = binding.foodItem;
            _Extra_Info = binding.extraFoodInfoLl;

        }
    }
}
