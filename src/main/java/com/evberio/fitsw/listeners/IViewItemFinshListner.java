/*
 * Declares callbacks for item details: success with ViewDetailItems, or messages.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.ViewDetailItems;

public interface IViewItemFinshListner {
    void onValidDetails_Item(ViewDetailItems response);
    void onInvalidDetails_Item(String message);
    void onError(String message);
}
