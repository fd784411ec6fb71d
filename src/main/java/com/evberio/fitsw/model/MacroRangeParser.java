/*
 * Reads a minimum and a maximum whole number from two text fields once, at construction, and
 * exposes them as nullable Integers, where null means no bound.
 */
package com.evberio.fitsw.model;

import android.content.Context;
import android.widget.EditText;

import com.evberio.fitsw.R;
import com.evberio.fitsw.utils.Utils;

public class MacroRangeParser {
    private Context context;
    private EditText min;
    private EditText max;
    private Integer macroMin;
    private Integer macroMax;
    public MacroRangeParser(Context context, EditText min, EditText max) {
        this.context = context;
        this.min = min;
        this.max = max;
        getMinMaxValues();
    }

    /***
     * Set min and max values for macros
     */
    private void getMinMaxValues() {
        // Non-blank text must parse as a whole number; "12.5" makes parseInt throw out of the
        // constructor.
        if(hasSomeText(min))
        {
            macroMin = Integer.parseInt(min.getText().toString().trim());
            if(macroMin<0)
            {
                macroMin=0;
            }
        }
        else
        {
            macroMin = null;
        }

        if(hasSomeText(max))
        {
            macroMax = Integer.parseInt(max.getText().toString().trim());
        }
        else
        {
            macroMax = null;
        }

        // Only when both bounds exist: if max is below min, a snackbar warns and only max is
        // dropped. Min "50" with max "20" yields 50 and null; min "-5" with max "-2" yields 0 and
        // null after the clamp.
        if(macroMin!=null && macroMax!=null)
        {
            if(macroMax<macroMin)
            {
                Utils.showSnackbar(context,context.getResources().getString(R.string.invalid_range));
                macroMax = null;
            }
        }
    }

    /***
     * Check if non-blank text has been entered in the EditText
     */
    private boolean hasSomeText(EditText editText)
    {
        if(editText.getText()!=null && !editText.getText().toString().trim().equals(""))
        {
            return true;
        }
        return false;
    }

    public Integer getMacroMin()
    {
        return macroMin;
    }

    public Integer getMacroMax()
    {
        return macroMax;
    }
}
