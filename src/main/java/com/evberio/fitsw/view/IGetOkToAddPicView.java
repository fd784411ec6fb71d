/*
 * Declares void callbacks for a picture limit check: a valid limit arrives as GetOkToAddPicData,
 * while invalid results, errors and lost connections arrive as text.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.GetOkToAddPicData;

public interface IGetOkToAddPicView {

    void onValidLimit(GetOkToAddPicData resp);

    void onInvalidLimit(String st_Res);

    void onError(String errorDetails);

    void showProgress();

    void hideProgress();

    void noInternetConnection(String st);
}
