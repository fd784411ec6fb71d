/*
 * Declares void callbacks for a limit check: a valid limit arrives as GetOkToAddData, while
 * invalid results, errors and lost connections arrive as text.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.GetOkToAddData;

public interface IGetOkToAddView {

    void onValidLimit(GetOkToAddData resp);

    void onInvalidLimit(String st_Res);

    void onError(String errorDetails);

    void showProgress();

    void hideProgress();

    void noInternetConnection(String st);
}
