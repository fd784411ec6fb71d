/*
 * Shows the food list with plain nutrient numbers and an optional name search, and reports a
 * tapped food to the FoodListActivity it was built with. The full data stays in dietFoodList;
 * filterRecyclerView rebuilds filtereddatasList from it and then redraws every row.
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
import com.evberio.fitsw.activity.food.FoodListActivity;
import com.evberio.fitsw.listeners.FoodItemClicked;
import com.evberio.fitsw.model.DietFoodList;

import java.util.ArrayList;
import java.util.List;

public class FoodDetailAdapterSearch extends RecyclerView.Adapter<FoodDetailAdapterSearch.ViewHolder> {

    private final Context context;
    private final int singleRow;
    FoodItemClicked food_item_clicked;
    FoodListActivity dietFoodactivity;
    DietFoodList dietFoodList;
    private List<DietFoodList.DataFoodListDetail> filtereddatasList = new ArrayList<>();


    public FoodDetailAdapterSearch(FoodListActivity foodListActivity, Context context, DietFoodList dietFoodList) {

        this.context = context;
        singleRow = R.layout.adapter_food_list;
        dietFoodactivity = foodListActivity;
        this.dietFoodList = dietFoodList;
        // The activity also serves as the click listener, so FoodListActivity must implement
        // FoodItemClicked.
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
        holder._Calories.setText(dataFoodListDetail.getCalories());
        holder._Protein.setText(dataFoodListDetail.getProtein());
        holder._Carbs.setText(dataFoodListDetail.getCarbs());
        holder._Fat.setText(dataFoodListDetail.getFat());

        // At click time the food is read from filtereddatasList, using the position captured when
        // the row was bound.
        holder.list_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                food_item_clicked.List_Item_Clicked(filtereddatasList.get(position));
            }
        });

    }


    @Override
    public int getItemCount() {

        return filtereddatasList.size();
    }

    /**
     * An empty filter shows every food; otherwise names are matched as case-insensitive
     * substrings. For example, "pea" keeps "Peanut butter" and "Chickpeas".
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
            // Logs the match count at error level after each non-empty search.
            Log.e("foodDetail","Food Filter size is :"+filtereddatasList.size());
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift when the filter changes the list.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView _Food_Name, _Calories, _Protein, _Carbs, _Fat;
        LinearLayout list_Item,_Extra_Info;

        /**
         * Looks up the row views once from the inflated adapter_food_list layout.
         */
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
