package com.evberio.fitsw.fragment.events;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.evberio.fitsw.databinding.CustomDialogItemDietBinding;
import com.evberio.fitsw.model.revamped.Food;
import com.evberio.fitsw.utils.Utils;

/**
 * Dialog for editing a food's quantity, meal time and notes. Results go to EditFoodListener, which
 * must be non-null because every action calls it directly.
 */
public class EditFoodDialog extends Dialog{
    private Food food;
    private EditFoodListener listener;
    CustomDialogItemDietBinding binding;

    //Constructor of the food dialog
    public EditFoodDialog(Context context, Food food, EditFoodListener listener) {
        super(context);
        this.food = food;
        this.listener = listener;
        init();
    }

    public EditFoodDialog(Context context, int themeResId, Food food, EditFoodListener listener) {
        super(context, themeResId);
        this.food = food;
        this.listener = listener;
        init();
    }

    public EditFoodDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener, Food food, EditFoodListener listener) {
        super(context, cancelable, cancelListener);
        this.food = food;
        this.listener = listener;
        init();
    }

    //Element table of the dialog
    private void init(){
        // food must be non-null here, because its fields fill the views right away.
        this.binding = CustomDialogItemDietBinding.inflate(LayoutInflater.from(getContext()));
        this.setContentView(this.binding.getRoot()); //with binding can recovery elements of the xml
        //popular elements of the dialog
        this.binding.tvNameFood.setText(this.food.getName());
        this.binding.etFirstFood.setText(Utils.stringValue(this.food.getQuantity()));
        this.binding.etSecondFood.setText(this.food.getMeal_time());
        this.binding.etThirdFood.setText(this.food.getNotes());

        //events of the clicks on the dialog
        //in the case of click on the food name on the dialog
        this.binding.tvNameFood.setOnClickListener(v -> {
            // The dialog closes before the listener is called, so the listener can open another
            // dialog to pick a different food.
            this.dismiss(); //click no nome fecha o dialog
            this.listener.onChangeFoodClicked(this.food); //com o click no nome ha a possibilidade de mudar o nome da comida
        });

        //in the case of the click on add button in the dialog
        this.binding.doneFood.setOnClickListener(v -> {
            //get the values of all edittext
            String qty = this.binding.etFirstFood.getText().toString().trim();
            String mealTime = this.binding.etSecondFood.getText().toString().trim();
            String notes = this.binding.etThirdFood.getText().toString().trim();
            this.listener.onEditFoodFinished(this.food, qty, mealTime, notes);
            this.dismiss();
        });

        //in the case of the click on cancel button in the dialog
        this.binding.cancelItem.setOnClickListener(v -> this.dismiss());

        // show the keyboard when the quantity field gets focus
        this.binding.etFirstFood.setOnFocusChangeListener((view, hasFocus) -> { 
            if (hasFocus) {
                // Forces the soft keyboard open when the quantity field gets focus. Losing focus
                // does not reset this mode.
                this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });
    }

    //lets the caller handle the done action and the click on the name of food
    public interface EditFoodListener {
        public void onEditFoodFinished(Food food, String qty, String mealTime, String notes);
        public void onChangeFoodClicked(Food food);
    }
}
