/*
 * Shows one nutrition entry as a list. The first row gives the entry's calorie, carb, fat and
 * protein totals, and each later row shows one food id of the entry. getItemViewType sends row 0
 * to the totals holder and every other row to the food holder, so food row n reads id n-1. A null
 * Nutrition is swapped for an empty one so counting and binding always have an object to read.
 * replaceNutrition installs new data and redraws every row.
 */
package com.evberio.fitsw.adapter.events;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.adapter.viewholder.BaseViewHolder;
import com.evberio.fitsw.databinding.AdapterNutritionFoodItemBinding;
import com.evberio.fitsw.databinding.AdapterNutritionTotalMacrosBinding;
import com.evberio.fitsw.model.revamped.Food;
import com.evberio.fitsw.model.revamped.Nutrition;
import com.evberio.fitsw.utils.DateHelper;
import com.evberio.fitsw.utils.Utils;

import java.text.ParseException;

public class NutritionDetailsFoodAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * View types returned by getItemViewType and tested in onCreateViewHolder.
     */
    public static final int TOTAL_MACRO_TYPE = 0, SINGLE_FOOD_TYPE = 1;

    private Nutrition event;

    public NutritionDetailsFoodAdapter(Nutrition event) {
        this.event = event;
        // Replacing null here means later calls never dereference a null event.
        if (event == null) {
            this.event = new Nutrition();
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TOTAL_MACRO_TYPE) {
            AdapterNutritionTotalMacrosBinding binding = AdapterNutritionTotalMacrosBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TotalMacrosHolder(binding);
        }
        AdapterNutritionFoodItemBinding binding = AdapterNutritionFoodItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FoodViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Adds one for the totals row. With three food ids this returns 4, with rows 1 to 3
        // holding foods.
        return event.getFood_ids().size() + 1;
    }

    public void replaceNutrition(Nutrition event) {
        // A null argument is ignored, so the previous data stays and no refresh is sent.
        if (event != null) {
            this.event = event;
            notifyDataSetChanged();
        }
    }

    class TotalMacrosHolder extends BaseViewHolder {

        AdapterNutritionTotalMacrosBinding binding;

        @Override
        public void bind(int position) {
            // Missing totals show as 0. Present totals are truncated by intValue, so 12.9 shows as
            // 12.
            int calories = 0,carbs = 0,fat = 0,protein = 0;
            if (event.getTotal_calories() != null)
                calories = event.getTotal_calories().intValue();
            if (event.getTotal_carbs() != null)
                carbs = event.getTotal_carbs().intValue();
            if (event.getTotal_fat() != null)
                fat = event.getTotal_fat().intValue();
            if (event.getTotal_protein() != null)
                protein = event.getTotal_protein().intValue();


            binding.tvCalories.setText(Utils.stringValue(calories));
            binding.tvFat.setText(Utils.stringValue(fat));
            binding.tvCarbs.setText(Utils.stringValue(carbs));
            binding.tvProtein.setText(Utils.stringValue(protein));
        }

        public TotalMacrosHolder(@NonNull AdapterNutritionTotalMacrosBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class FoodViewHolder extends BaseViewHolder {
        AdapterNutritionFoodItemBinding binding;

        String foodId;
        Food food;

        @Override
        public void bind(int position) {

            // Subtracting one skips the totals row, so position 1 reads the first food id.
            foodId = event.getFood_ids().get(position-1);

            food = event.getFoodMap().get(foodId);

            // A food id with no entry in the food map ends binding here, before any text is set.
            if(food == null) return;

            binding.tvFoodName.setText(food.getName());

            // If the stored meal time cannot be parsed into a pretty time, the raw string is shown
            // instead.
            try {
                binding.tvMealtime.setText(DateHelper.prettifyTime(food.getMeal_time()));
            }catch (ParseException e){
                binding.tvMealtime.setText(food.getMeal_time());
            }

            Double quantity = food.getQuantity();
            binding.tvQuantity.setText(Utils.stringValue(quantity));

            // Each macro is the per-unit value truncated to an int, then multiplied by quantity.
            // For example, 95.6 calories at quantity 1.5 gives 95 * 1.5 = 142.5 before formatting.
            // A missing value shows as blank.
            if(food.getCalories() != null)
                binding.tvCalories.setText(Utils.stringValue(food.getCalories().intValue() * quantity));
            else binding.tvCalories.setText("");

            if(food.getProtein() != null)
                binding.tvProtein.setText(Utils.stringValue(food.getProtein().intValue() * quantity));
            else binding.tvProtein.setText("");

            if(food.getFat() != null)
                binding.tvFat.setText(Utils.stringValue(food.getFat().intValue() * quantity));
            else binding.tvFat.setText("");

            if(food.getCarbs() != null)
                binding.tvCarbs.setText(Utils.stringValue(food.getCarbs().intValue() * quantity));
            else binding.tvCarbs.setText("");

            // The notes view is hidden when the notes are null or empty.
            if(food.getNotes() != null && !food.getNotes().isEmpty()) {
                binding.tvNotes.setVisibility(View.VISIBLE);
                binding.tvNotes.setText(food.getNotes());
            }else binding.tvNotes.setVisibility(View.GONE);
        }

        public FoodViewHolder(@NonNull AdapterNutritionFoodItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the totals row. Every other position is a food.
        if (position == 0) {
            return TOTAL_MACRO_TYPE;
        }
        return SINGLE_FOOD_TYPE;
    }
}
