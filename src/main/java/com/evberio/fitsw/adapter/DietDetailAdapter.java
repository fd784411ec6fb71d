/*
 * Binds the food entries of one diet into RecyclerView rows, one item per row, showing its macros,
 * quantity, meal time, an optional note and an optional info link. onCreateViewHolder inflates the
 * row layout once per holder, and the ViewHolder caches its views. onBindViewHolder then resets
 * and fills those views from the item at that position. Only the first row may also show the
 * diet's total macros. The Context given to the constructor is used by every bind for string
 * resources, fonts and starting the browser intent.
 */
package com.evberio.fitsw.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.ViewDietItems;
import com.evberio.fitsw.utils.Utils;

public class DietDetailAdapter extends RecyclerView.Adapter<DietDetailAdapter.ViewHolder> {

    protected final Context context;
    /**
     * Layout resource inflated for each row, set to the diet detail row in the constructor.
     */
    protected int singleRow;

    /**
     * Source of the rows; it may be null or hold null data, in which case getItemCount reports no
     * rows.
     */
    protected ViewDietItems viewDietItems;

    public DietDetailAdapter(Context context, ViewDietItems viewDietItems) {
        this.context            = context;
        this.singleRow          = R.layout.adapter_diet_detail;
        this.viewDietItems      = viewDietItems;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(singleRow, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Bind only runs for positions below getItemCount, so the data list is non-null here.
        final ViewDietItems.Detail_item vie_items = viewDietItems.getData().get(position);

        // Holders are recycled, so the totals block is reset on every bind; without this, a holder
        // that last showed position 0 would keep the totals on a later row.
        holder._Total_Diet_Macro.setVisibility(View.GONE);
        if(position == 0){
            // The totals show if at least one of the four totals is non-empty; equals is called on
            // each getter result, so none of them may be null.
            if(!vie_items.getTotalCalories().equals("") || !vie_items.getTotalProtein().equals("") || !vie_items.getTotalCarbs().equals("") || !vie_items.getTotalFat().equals("")){
                // The totals block is hidden above for every row and shown again only here.
                holder._Total_Diet_Macro.setVisibility(View.VISIBLE);

                holder._Total_Calories.setText(vie_items.getTotalCalories());
                holder._Total_Carbs.setText(vie_items.getTotalCarbs());
                holder._Total_Fat.setText(vie_items.getTotalFat());
                holder._Total_Protein.setText(vie_items.getTotalProtein());
            }
        }

        // The note row is hidden when the note is null or empty, and shown otherwise.
        if(vie_items.getNotes() == null || vie_items.getNotes().equals("")){
            holder._Note_l.setVisibility(View.GONE);
        }else{
            holder._Note_l.setVisibility(View.VISIBLE);
            // The note text is prefixed with the localized note label and a colon.
            holder._Note.setText(context.getResources().getString(R.string.food_note) + ": " + vie_items.getNotes());
        }

        // The quantity arrives as a string and must parse as a number, otherwise parseDouble
        // throws NumberFormatException out of this bind.
        double quantity = Double.parseDouble(vie_items.getQuantity());

        // Whole quantities are shown without a fractional part
        String str = Integer.toString((int) quantity).replace(".00", "");
        // Example: "2.0" gives 2.0 % 1 == 0, so the label is followed by ": 2"; "1.5" leaves a
        // remainder of 0.5, so the original string "1.5" is shown unchanged.
        if (quantity % 1 == 0) {
            holder._Meal_Time.setText(context.getResources().getString(R.string.quantity) + ": " + str.toString());
        } else {
            holder._Meal_Time.setText(context.getResources().getString(R.string.quantity) + ": " + vie_items.getQuantity());
        }

        // The quantity text just set is read back so the meal time can be appended on the same
        // line, as the quantity part, a comma, then the meal time label and value; with an empty
        // meal time only the quantity remains.
        String meal = holder._Meal_Time.getText().toString();
        if(vie_items.getMealTime().length() > 0) {
            holder._Meal_Time.setText(meal + ", " + context.getResources().getString(R.string.meal_time) + ": " + vie_items.getMealTime());
        }
        // A new listener is set on every bind, replacing the one from the holder's previous
        // position, so each click uses the item captured for this position.
        holder._Info_Link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any failure while parsing the link or starting the view intent, such as no app
                // being able to open it, is caught and logged so a click does not crash the list.
                try {
                    String url = vie_items.getDemoLink();
                    if (!url.equals("")) {
                        Uri webpage = Uri.parse(url);
                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            webpage = Uri.parse("http://" + url);
                        }

                        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                        // NEW_TASK lets startActivity work when the adapter's context is not an
                        // Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }catch (Exception e){
                    Log.e("DietDetailAdapter", "DietDetailAdapter exception : " + e.getMessage());
                }
            }
        });

        // INVISIBLE rather than GONE keeps the link's space in the row, so rows with and without a
        // link keep the same layout.
        if(vie_items.getDemoLink().equals("")){
            holder._Info_Link.setVisibility(View.INVISIBLE);
        }else{
            holder._Info_Link.setVisibility(View.VISIBLE);
        }

        holder._Calories.setText(vie_items.getCalories());
        holder._Carbs.setText(vie_items.getCarbs());
        holder._Fat.setText(vie_items.getFat());
        holder._Protein.setText(vie_items.getProtein());

        holder.tv_Name_Food.setText(vie_items.getFoodName());

        // Fonts are applied again on every bind, including to views that are currently hidden.
        setFontView(holder);
    }

    /**
     * Applies the app font through Utils.FONTS to each text view in the row: the value fields,
     * their labels, the food name and the whole totals block.
     */
    private void setFontView(ViewHolder holder){
        Utils.FONTS(context, holder._Note);
        Utils.FONTS(context, holder._Meal_Time);
        Utils.FONTS(context, holder._Calories);
        Utils.FONTS(context, holder._Carbs);
        Utils.FONTS(context, holder._Fat);
        Utils.FONTS(context, holder._Protein);

        Utils.FONTS(context, holder.tv_Calories);
        Utils.FONTS(context, holder.tv_Carbs);
        Utils.FONTS(context, holder.tv_Fat);
        Utils.FONTS(context, holder.tv_Protein);

        Utils.FONTS(context, holder.tv_Name_Food);

        Utils.FONTS(context, holder._Total_Calories);
        Utils.FONTS(context, holder._Total_Carbs);
        Utils.FONTS(context, holder._Total_Fat);
        Utils.FONTS(context, holder._Total_Protein);

        Utils.FONTS(context, holder.tv_Calories_Total);
        Utils.FONTS(context, holder.tv_Carbs_Total);
        Utils.FONTS(context, holder.tv_Fat_Total);
        Utils.FONTS(context, holder.tv_Protein_Total);

        Utils.FONTS(context, holder.tv_Total_Diet);
    }

    /**
     * Zero rows when the diet or its data list is null.
     */
    @Override
    public int getItemCount() {
        if(viewDietItems != null && viewDietItems.getData() != null) {
            return viewDietItems.getData().size();
        }else{
            return 0;
        }
    }

    /**
     * The position doubles as the item id, so ids follow positions rather than particular items.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the row's views once per inflated row so that binds avoid repeated findViewById
     * lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout _Note_l;
        TextView _Note;
        LinearLayout _Meal_Time_l;
        TextView _Meal_Time;

        TextView _Calories;
        TextView _Protein;
        TextView _Carbs;
        TextView _Fat;

        TextView tv_Calories;
        TextView tv_Protein;
        TextView tv_Carbs;
        TextView tv_Fat;
        TextView tv_Name_Food;

        LinearLayout _Info_Link;

        TextView _Total_Calories;
        TextView _Total_Protein;
        TextView _Total_Carbs;
        TextView _Total_Fat;

        TextView tv_Calories_Total;
        TextView tv_Protein_Total;
        TextView tv_Carbs_Total;
        TextView tv_Fat_Total;

        TextView tv_Total_Diet;

        LinearLayout _Total_Diet_Macro;
        /**
         * Each lookup is cast to the widget type the code uses, so the row layout must declare
         * these ids with matching view types.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            _Note               = (TextView) itemView.findViewById(R.id.note_diet);
            _Meal_Time          = (TextView) itemView.findViewById(R.id.tv_meal_time_diet);

            _Calories           = (TextView) itemView.findViewById(R.id.calories_diet);
            _Protein            = (TextView) itemView.findViewById(R.id.protein_diet);
            _Carbs              = (TextView) itemView.findViewById(R.id.carbs_diet);
            _Fat                = (TextView) itemView.findViewById(R.id.fat_diet);

            tv_Calories         = (TextView) itemView.findViewById(R.id.tv_calories_diet);
            tv_Protein          = (TextView) itemView.findViewById(R.id.tv_protein_diet);
            tv_Carbs            = (TextView) itemView.findViewById(R.id.tv_carbs_diet);
            tv_Fat              = (TextView) itemView.findViewById(R.id.tv_fat_diet);
            tv_Name_Food        = (TextView) itemView.findViewById(R.id.food_diet);

            _Note_l             = (LinearLayout) itemView.findViewById(R.id.note_ll);
            _Meal_Time_l        = (LinearLayout) itemView.findViewById(R.id.meal_time_diet);
            _Info_Link          = (LinearLayout) itemView.findViewById(R.id.info_link);

            _Total_Calories     = (TextView) itemView.findViewById(R.id.calories_diet_total);
            _Total_Protein      = (TextView) itemView.findViewById(R.id.protein_diet_total);
            _Total_Carbs        = (TextView) itemView.findViewById(R.id.carbs_diet_total);
            _Total_Fat          = (TextView) itemView.findViewById(R.id.fat_diet_total);

            tv_Calories_Total   = (TextView) itemView.findViewById(R.id.tv_calories_diet_total);
            tv_Protein_Total    = (TextView) itemView.findViewById(R.id.tv_protein_diet_total);
            tv_Carbs_Total      = (TextView) itemView.findViewById(R.id.tv_carbs_diet_total);
            tv_Fat_Total        = (TextView) itemView.findViewById(R.id.tv_fat_diet_total);

            tv_Total_Diet       = (TextView) itemView.findViewById(R.id.total_diet);
            _Total_Diet_Macro   = (LinearLayout) itemView.findViewById(R.id.total_diet_macro);
        }
    }
}
