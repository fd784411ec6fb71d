/*
 * Shows a searchable food list in which each nutrient value is prefixed with a label from string
 * resources, and reports a tapped food to the FoodItemClicked listener. The full data stays in
 * dietFoodList and filtereddatasList holds the shown rows. Both filterRecyclerView overloads
 * rebuild filtereddatasList from the full data and then call notifyDataSetChanged. The longer
 * overload first applies numeric bounds and an optional defaultItem match, then narrows the
 * remaining foods by name.
 */
package com.evberio.fitsw.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.listeners.FoodItemClicked;
import com.evberio.fitsw.model.DietFoodList;
import com.evberio.fitsw.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FoodDetailAdapterSearchDiet extends RecyclerView.Adapter<FoodDetailAdapterSearchDiet.ViewHolder> {

    private final Context context;
    private final int singleRow;
    FoodItemClicked food_item_clicked;
    DietFoodList dietFoodList;
    private List<DietFoodList.DataFoodListDetail> filtereddatasList = new ArrayList<>();


    public FoodDetailAdapterSearchDiet(FoodItemClicked foodListActivity, Context context, DietFoodList dietFoodList) {

        this.context = context;
        singleRow = R.layout.adapter_food_list;
        this.dietFoodList = dietFoodList;
        food_item_clicked = foodListActivity;
        // The list starts by showing every food, so dietFoodList.getData() must be non-null.
        filtereddatasList.addAll(dietFoodList.getData());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(singleRow, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final DietFoodList.DataFoodListDetail dataFoodListDetail = filtereddatasList.get(position);

        holder._Food_Name.setText(dataFoodListDetail.getFoodName());
        // Each label string is joined directly to the raw value, for example the calories label
        // followed by "250". Any spacing between them comes from the resource text.
        holder._Calories.setText(context.getResources().getString(R.string.calories_c)+ dataFoodListDetail.getCalories());
        holder._Protein.setText(context.getResources().getString(R.string.protein_c)+dataFoodListDetail.getProtein());
        holder._Carbs.setText(context.getResources().getString(R.string.carbs_c)+dataFoodListDetail.getCarbs());
        holder._Fat.setText(context.getResources().getString(R.string.fat_c)+dataFoodListDetail.getFat());

        holder.list_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads from filtereddatasList at click time, using the position captured when the
                // row was bound.
                food_item_clicked.List_Item_Clicked(filtereddatasList.get(position));
            }
        });

        // Applies the app's font helper to the name view on every bind.
        Utils.FONTS(context,holder._Food_Name);
    }


    @Override
    public int getItemCount() {

        return filtereddatasList.size();
    }

    /**
     * Empty text restores the full list; otherwise it keeps foods whose lowercased name contains
     * the lowercased text. For example, "Tuna" keeps "tuna salad".
     */
    public void filterRecyclerView(String filter) {
        int length = filter.length();
        filter = filter.toLowerCase();
        if (length == 0) {
            filtereddatasList.clear();
            filtereddatasList.addAll(dietFoodList.getData());
        } else {
            filtereddatasList.clear();
            for (DietFoodList.DataFoodListDetail list : dietFoodList.getData()) {
                String name = list.getFoodName().toLowerCase();
                if (name.contains(filter))
                    filtereddatasList.add(list);
            }
            Log.d("FoodDetail","Food size is :"+filtereddatasList.size());
        }
        notifyDataSetChanged();
    }


    /**
     * A null bound is open and set bounds are inclusive. For example, min 10 with max 20 keeps 10
     * and 20 and drops 21; min null with max 20 keeps 5.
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
     * isCleared restores every food and ignores the other arguments; dietFoodList and its data are
     * null-checked only on that path. Otherwise a food must equal defaultItem when it is given and
     * have every nutrient within its bounds, and then its name must contain the filter text.
     * Values are read with Integer.parseInt, so a non-numeric or empty string throws
     * NumberFormatException. For example, maxFat 10 with an empty filter keeps a food with fat "8"
     * and drops one with fat "12".
     */
    public void filterRecyclerView(String filter, Integer defaultItem, Integer minCals, Integer maxCals, Integer minProtein
            , Integer maxProtein, Integer minCarbs, Integer maxCarbs, Integer minFat, Integer maxFat,
                                   boolean isCleared) {
        int length = filter.length();

        filter = filter.toLowerCase();
        if (isCleared) {
            filtereddatasList.clear();
            if(dietFoodList!=null&&dietFoodList.getData()!=null)
            filtereddatasList.addAll(dietFoodList.getData());
        } else {
            filtereddatasList.clear();
            for (DietFoodList.DataFoodListDetail list : dietFoodList.getData()) {
                boolean add = true;
                // The boxed defaultItem is unboxed against the parsed int, so the check is
                // numeric.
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
                    filtereddatasList.add(list);


            }
            // The bound results are copied because the list is cleared next and then refilled from
            // this copy by the name test.
            List<DietFoodList.DataFoodListDetail> filterListSize = new ArrayList<>();
            filterListSize.addAll(filtereddatasList);

            filtereddatasList.clear();
            if (length == 0) {
                filtereddatasList.addAll(filterListSize);
            } else {
                for (DietFoodList.DataFoodListDetail list : filterListSize) {
                    String name = list.getFoodName().toLowerCase();
                    if (name.contains(filter))
                        filtereddatasList.add(list);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift when a filter changes the list.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView _Food_Name, _Calories, _Protein, _Carbs, _Fat;
        LinearLayout list_Item,_Extra_Info;

        public ViewHolder(final View itemView) {
            super(itemView);
            _Food_Name = itemView.findViewById(R.id.name_food_detail);
            _Calories = itemView.findViewById(R.id.tv_calories);
            _Protein = itemView.findViewById(R.id.tv_protein);
            _Carbs = itemView.findViewById(R.id.tv_carbs);
            _Fat = itemView.findViewById(R.id.tv_fat);
            list_Item = itemView.findViewById(R.id.food_item);
            _Extra_Info = itemView.findViewById(R.id.extra_food_info_ll);
        }
    }



}
