/*
 * Reuses the diet detail adapter as it stands, but after the base constructor has run it points
 * singleRow at the program food info row layout.
 */
package com.evberio.fitsw.adapter.programs;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.adapter.DietDetailAdapter;
import com.evberio.fitsw.model.ViewDietItems;

public class ProgramViewDietDetailAdapter extends DietDetailAdapter{

    public ProgramViewDietDetailAdapter(Context context, ViewDietItems viewDietItems) {
        super(context,viewDietItems);
        singleRow = R.layout.program_food_info_row;

    }
}
