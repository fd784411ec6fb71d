/*
 * Searchable list for picking one food item. When DietFoodListEnum.hasData() is true, it reads the
 * user and a DietFoodList from the intent into a FoodDetailAdapterSearch. Typing in the search
 * field filters that adapter. A tapped row, or a food newly created through AddFoodActivity, is
 * stored with DietFoodListEnum.setDataFoodListDetail before the screen finishes. The choice is
 * handed over through that holder, not through setResult.
 */
package com.evberio.fitsw.activity.food;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evberio.fitsw.adapter.FoodDetailAdapterSearch;
import com.evberio.fitsw.databinding.ActivityFoodListBinding;
import com.evberio.fitsw.enums.DietFoodListEnum;
import com.evberio.fitsw.listeners.FoodItemClicked;
import com.evberio.fitsw.model.DietFoodList;
import com.evberio.fitsw.model.SingleDietModel;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.ViewDietItems;
import com.evberio.fitsw.utils.Constants;

public class FoodListActivity extends AppCompatActivity implements FoodItemClicked, TextWatcher {

    private ActivityFoodListBinding binding;
    private User user;
    private DietFoodList dietFoodListSave;
    private FoodDetailAdapterSearch list_dashboard_adapter;
    String itemDBID = "";
    String web_link = "";
    String calories = "";
    String protein = "";
    String carbs = "";
    String fat = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFoodListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.searchFood.addTextChangedListener(this);
        // When hasData is false, user and the adapter stay null; onTextChanged checks the adapter
        // for that case.
        if (DietFoodListEnum.hasData()) {
            user = getIntent().getParcelableExtra("user_detail");
            dietFoodListSave = getIntent().getParcelableExtra("foodbinding.listExerciseAdd");
            list_dashboard_adapter = new FoodDetailAdapterSearch(this, this, dietFoodListSave);
            binding.listExerciseAdd.setLayoutManager(new LinearLayoutManager(this));
            binding.listExerciseAdd.setAdapter(list_dashboard_adapter);
        }

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FoodListActivity.this.onBackPressed();
            }
        });

        binding.addFoodFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(FoodListActivity.this, AddFoodActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("user_detail", user);
                i.putExtras(bundle);
                i.putExtra("food", "add");
                // on-the-fly makes AddFoodActivity send the created food back with RESULT_OK
                // instead of only finishing.
                i.putExtra("on-the-fly", true);
                startActivityForResult(i, Constants.REQUEST_CODE_ADD_FOOD);
            }
        });

    }


    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void List_Item_Clicked_Select(int position, String type) {

    }


    /**
     * A tapped row is handed over the same way as a newly added food, and the screen closes.
     */
    @Override
    public void List_Item_Clicked(DietFoodList.DataFoodListDetail dataFoodListDetail) {

        DietFoodListEnum.setDataFoodListDetail(dataFoodListDetail);

        finish();
    }


    @Override
    public void List_Item_Clicked_multiple(SingleDietModel dataFoodListDetail, int position, String type) {
    }


    @Override
    public void List_Item_Clicked_multiple_New(ViewDietItems.Detail_item dataFoodListDetail, int position, String type) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUEST_CODE_ADD_FOOD) {
            // The resultCode is checked first, so a cancelled result never reaches hasExtra;
            // without the extra the list stays open.
            if (resultCode == Activity.RESULT_OK && data.hasExtra("extra_food")) {
                DietFoodList.DataFoodListDetail foodDetail = (DietFoodList.DataFoodListDetail) data.getParcelableExtra("extra_food");

                itemDBID = foodDetail.getFoodID();
                web_link = foodDetail.getLink();

                calories = foodDetail.getCalories();
                carbs = foodDetail.getCarbs();
                protein = foodDetail.getProtein();
                fat = foodDetail.getFat();


                // Same hand-off as a tapped row, so the caller sees a new food exactly like a
                // picked one.
                DietFoodListEnum.setDataFoodListDetail(foodDetail);

                finish();
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The adapter only exists when there was data to list
        if (list_dashboard_adapter == null) {
            return;
        }
        // Reads the field itself rather than s, and trims it, so "  rice " filters as "rice".
        String text = binding.searchFood.getText().toString().trim();
        list_dashboard_adapter.filterRecyclerView(text);

    }
}
