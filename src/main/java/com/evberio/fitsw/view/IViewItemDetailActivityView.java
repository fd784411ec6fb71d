/*
 * Declares void callbacks for item details: valid results arrive as ViewDetailItems, while invalid
 * results, errors and lost connections arrive as text.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.ViewDetailItems;

public interface IViewItemDetailActivityView {
    void validItemDetails(ViewDetailItems resp);
    void invalidItemDetails(String st_Res);
    void onError(String errorDetails);
    void showProgress();
    void hideProgress();
    void noInternetConnection(String st);
}
