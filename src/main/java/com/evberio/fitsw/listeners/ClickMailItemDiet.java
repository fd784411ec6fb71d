/*
 * Declares one row callback that receives the diet Detail_item of the row.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.ViewDietItems;

public interface ClickMailItemDiet {
    void Row_Clicked(ViewDietItems.Detail_item model);
}
