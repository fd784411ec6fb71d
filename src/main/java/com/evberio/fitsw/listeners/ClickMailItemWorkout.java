/*
 * Declares one row callback that receives the workout Vie_Items of the row.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.ViewDetailItems;

public interface ClickMailItemWorkout {
    void Row_Clicked(ViewDetailItems.Vie_Items model);
}
