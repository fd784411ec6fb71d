/*
 * Declares void callbacks for diet item details: valid results arrive as ViewDietItems, while
 * invalid results, errors and lost connections arrive as text.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.ViewDietItems;

public interface IViewItemDietActivityView {
    void validItemDetails_Diet(ViewDietItems resp);
    void invalidItemDetails(String st_Res);
    void onError(String errorDetails);
    void showProgress();
    void hideProgress();
    void noInternetConnection(String st);
}
