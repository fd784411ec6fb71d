/*
 * Shows the goals of one nutrition entry in a single row. The goals are calories, fat, carbs,
 * protein and water, each shown as its stored string, or "0" when that string is empty. A null
 * Nutrition is replaced by an empty one so binding has an object to read.
 */
package com.evberio.fitsw.adapter.events;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.adapter.viewholder.BaseViewHolder;
import com.evberio.fitsw.databinding.AdapterNutritionGoalsBinding;
import com.evberio.fitsw.model.revamped.Nutrition;

public class NutritionDetailsGoalsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Nutrition event;

    public NutritionDetailsGoalsAdapter(Nutrition event) {
        this.event = event;
        if(event == null) this.event = new Nutrition();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterNutritionGoalsBinding binding = AdapterNutritionGoalsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NutritionDetailsGoalsHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Exactly one row, whatever the entry holds.
        return 1;
    }

    class NutritionDetailsGoalsHolder extends BaseViewHolder {
        AdapterNutritionGoalsBinding binding;

        @Override
        public void bind(int position) {

            // Goals are displayed exactly as stored. An empty goal string displays "0", and the
            // same rule repeats for each field below.
            binding.tvCalories.setText(!event.getCalorie_goal().isEmpty()?
                    event.getCalorie_goal():"0");

            binding.tvFat.setText(!event.getFat_goal().isEmpty()?
                    event.getFat_goal():"0");

            binding.tvCarbs.setText(!event.getCarb_goal().isEmpty()?
                    event.getCarb_goal():"0");

            binding.tvProtein.setText(!event.getProtein_goal().isEmpty()?
                    event.getProtein_goal():"0");

            binding.tvWater.setText(!event.getWater_goal().isEmpty()?
                    event.getWater_goal():"0");

        }

        public NutritionDetailsGoalsHolder(@NonNull AdapterNutritionGoalsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
