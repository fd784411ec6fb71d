/*
 * Form screen that creates, edits or deletes one food item. init sets the mode from the "food"
 * extra. In edit mode it fills the fields from a food_detail parcelable. The tick button reads
 * every field and passes them to the AddEditFoodPresenter if the name is non-empty; the delete
 * button asks the presenter to delete. The presenter reports back through the IAddFoodActivityView
 * callbacks for progress, errors and success. On success a snackbar is shown and the screen
 * finishes, returning the saved food as a result when launched with "on-the-fly" set.
 */
package com.evberio.fitsw.activity.food;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.databinding.AddFoodActivityBinding;
import com.evberio.fitsw.model.DietFoodList;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.AddEditFoodPresenter;
import com.evberio.fitsw.presenters.IAddEditFoodPresenter;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IAddFoodActivityView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public class AddFoodActivity extends BaseActivity implements IAddFoodActivityView, View.OnClickListener {

    private AddFoodActivityBinding binding;

    protected Context context;
    IAddEditFoodPresenter add_edit_food_presenter;
    SweetAlertDialog pDialog;
    User user;
    String add_or_edit;
    /**
     * The defaults are replaced by editAddFoodDetail before any presenter call, so
     * callDialogOfSuccessfully returns the values as typed at submit time.
     */
    String _Food_Name, _Food_Demo_Link = "no", _Food_calories = "0", _Food_protein = "0", _Food_carbs = "0", _Food_fats = "0";
    DietFoodList.DataFoodListDetail foodListDetail;
    /**
     * foodId and defaultItem stay empty in add mode, or when no food_detail was passed; edit sends
     * them to the presenter as they are.
     */
    String foodId = "";
    String defaultItem = "";
    /**
     * When true, success returns the new food to the caller with RESULT_OK instead of only
     * finishing.
     */
    Boolean onTheFly = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddFoodActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(AddFoodActivity.this);
        context = AddFoodActivity.this;
        // Must run after context is assigned, since progressDialog reads a color through it.
        progressDialog();
        setCustomFont();
        init();
        add_edit_food_presenter = new AddEditFoodPresenter(this, context);

        binding.etFoodNameAdd.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // Listeners are attached after the presenter exists, so onClick never sees it unset.
        binding.tickFood.setOnClickListener(this);
        binding.foodDelete.setOnClickListener(this);
    }

    /**
     * The dialog cannot be cancelled by the user; it closes only through hideProgress.
     */
    private void progressDialog() {
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText(getString(R.string.progress_dialog_title));
        pDialog.setCancelable(false);
    }

    private void init() {
        Intent i = getIntent();
        add_or_edit = i.getStringExtra("food");
        onTheFly = i.getBooleanExtra("on-the-fly", false);
        // The "food" extra must be present; any value other than "add" sets up edit mode.
        if (add_or_edit.equals("add")) {
            binding.foodDelete.setVisibility(View.GONE);
            binding.tickFood.setText(getResources().getString(R.string.add));

            user = i.getParcelableExtra("user_detail");
            initToolbar(getResources().getString(R.string.add_food), null);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        } else {
            binding.tickFood.setText(getResources().getString(R.string.update));
            binding.foodDelete.setVisibility(View.VISIBLE);
            user = i.getParcelableExtra("user_detail");
            foodListDetail = i.getParcelableExtra("food_detail");
            // Without food_detail the edit screen opens with empty fields, and foodId and
            // defaultItem stay empty.
            if (foodListDetail != null) {
                binding.etFoodNameAdd.setText(foodListDetail.getFoodName());
                binding.etInfoLinkAdd.setText(foodListDetail.getLink());
                binding.etCaloriesAdd.setText(foodListDetail.getCalories());
                binding.etProteinAdd.setText(foodListDetail.getProtein());
                binding.etCarbsAdd.setText(foodListDetail.getCarbs());
                binding.etFatAdd.setText(foodListDetail.getFat());
                foodId = foodListDetail.getFoodID();
                defaultItem = foodListDetail.getDefaultItem();

            }
            initToolbar(getResources().getString(R.string.edit_food), null);

            binding.etInfoLinkAdd.getText().toString();


        }
        initBackButton();
        binding.etInfoLinkAdd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                binding.etInfoLinkAdd.getText().toString();

            }
        });
    }

    private void setCustomFont() {
        Utils.FONTS(this,
                binding.etFoodNameAdd);
        Utils.FONTS(this,
                binding.etInfoLinkAdd);
        Utils.FONTS(this,
                binding.etCaloriesAdd);
        Utils.FONTS(this,
                binding.etProteinAdd);
        Utils.FONTS(this,
                binding.etCarbsAdd);
        Utils.FONTS(this,
                binding.etFatAdd);


    }


    /**
     * The action string from the presenter picks the message shown; the snackbar comes before the
     * screen finishes.
     */
    @Override
    public void validListDetailsUpdate_Add(DietFoodList dietFoodList, String action) {

        // The presenter's action picks which success text is shown; anything other than "add" or
        // "delete" gets the generic text.
        if (action.equals("add")) {
            callDialogOfSuccessfully(dietFoodList, getResources().getString(R.string.succes_food_add));

        } else if (action.equals("delete")) {
            callDialogOfSuccessfully(dietFoodList, getResources().getString(R.string.succes_delet_food));
        } else {
            callDialogOfSuccessfully(dietFoodList, getResources().getString(R.string.succes_food));
        }


    }

    @Override
    public void inValidDetailsGet(String message) {

        // Concatenating with "" turns a null message into the text "null" rather than passing null
        // on.
        Utils.showSnackbar(this, "" + message);
    }

    @Override
    public void showProgress() {
        pDialog.show();

    }

    @Override
    public void hideProgress() {
        // Lets hideProgress be called safely even when the dialog was never shown.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }

    }

    @Override
    public void onError(String error) {
        Utils.showSnackbar(this, "" + error);

    }

    @Override
    public void noInternetConnection(String error) {
        Utils.showSnackbar(this, "" + error);


    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tick_food) {
            editAddFoodDetail(add_or_edit);
        }
        if (view.getId() == R.id.food_delete) {
            deleteFood();
        }
    }

    private void deleteFood() {


        // Reads the default-item flag from the food_detail parcelable, so it relies on edit mode
        // having received one; the button is hidden in add mode.
        add_edit_food_presenter.deleteFood(user, foodId, foodListDetail.getDefaultItem());

    }

    /**
     * The name is not trimmed, so a name of only spaces is non-empty and passes validation; the
     * other fields are trimmed first.
     */
    private void editAddFoodDetail(String editOrAdd) {

        _Food_Name = binding.etFoodNameAdd.getText().toString();
        _Food_Demo_Link = binding.etInfoLinkAdd.getText().toString().trim();
        _Food_calories = binding.etCaloriesAdd.getText().toString().trim();
        _Food_protein = binding.etProteinAdd.getText().toString().trim();
        _Food_carbs = binding.etCarbsAdd.getText().toString().trim();
        _Food_fats = binding.etFatAdd.getText().toString().trim();


        // Here only "edit" selects the edit call; any other mode value goes to add.
        if (editOrAdd.equals("edit")) {
            if (isDisplayNameValid(_Food_Name)) {
                add_edit_food_presenter.edit_all_food_group_name(user, _Food_calories, _Food_protein, _Food_carbs, _Food_fats, _Food_Demo_Link, foodId, _Food_Name, defaultItem, "edit");
            }
        } else {
            if (isDisplayNameValid(_Food_Name)) {
                add_edit_food_presenter.addAllFoodGroupName(user, _Food_calories, _Food_protein, _Food_carbs, _Food_fats, _Food_Demo_Link, _Food_Name, "add");
            }
        }
    }


    /**
     * TextUtils.isEmpty is true for null or zero length, and an invalid name shows a snackbar
     * here.
     */
    private boolean isDisplayNameValid(String displayName) {
        boolean valid = !TextUtils.isEmpty(displayName);
        if (!valid) {
            Utils.showSnackbar(this, getResources().getString(R.string.invalid_name_food));
        }

        return valid;
    }

    private void callDialogOfSuccessfully(DietFoodList dietFoodList, String message) {

        Utils.showSnackbar(this, message);


        if (onTheFly) {
            DietFoodList.DataFoodListDetail foodDetail = new DietFoodList.DataFoodListDetail();
            String itemDBID = "";
            // The id comes from the first element of the response data; with a null response or an
            // empty list it stays "", and the food is still returned.
            if (dietFoodList != null && dietFoodList.getData() != null && !dietFoodList.getData().isEmpty()) {
                itemDBID = dietFoodList.getData().get(0).getItemDBID();
                Log.d("AddFoodActivity", "callDialogOfSuccessfully DBID : " + itemDBID);
            }
            foodDetail.setItemDBID(itemDBID);
            foodDetail.setFoodName(_Food_Name);
            foodDetail.setLink(_Food_Demo_Link);
            foodDetail.setCalories(_Food_calories);
            foodDetail.setProtein(_Food_protein);
            foodDetail.setCarbs(_Food_carbs);
            foodDetail.setFat(_Food_fats);

            Intent returnIntent = new Intent();
            // The cast picks the putExtra(String, Parcelable) overload so the detail is carried as
            // a Parcelable.
            returnIntent.putExtra("extra_food", (Parcelable) foodDetail);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        } else {
            finish();
        }

    }


}
