/*
 * Declares callbacks for food rows: a single click with a food list detail, and multiple-selection
 * variants carrying a position and a type string.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.DietFoodList;
import com.evberio.fitsw.model.SingleDietModel;
import com.evberio.fitsw.model.ViewDietItems;

public interface FoodItemClicked {
    void List_Item_Clicked(DietFoodList.DataFoodListDetail foodList);
    void List_Item_Clicked_multiple(SingleDietModel foodList, int position, String type);
    void List_Item_Clicked_multiple_New(ViewDietItems.Detail_item foodList, int position,String type);
    /**
     * Carries no item object, so the implementer must resolve the position itself.
     */
    void List_Item_Clicked_Select(int position, String type);
}
