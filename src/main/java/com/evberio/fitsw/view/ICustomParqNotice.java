/*
 * Declares void callbacks for notice changes: add and update successes receive the Notice, delete
 * success receives nothing, errors receive text, and progress toggles take no arguments.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.Notice;

public interface ICustomParqNotice {
    void onSuccessFullResponseOfDeletingANotice();
    void onSuccessFullResponseOfUpdatingANotice(Notice notice);
    void onSuccessFullResponseOfAddingANotice(Notice notice);
    void onError(String errorDetails);
    void showProgress();
    void hideProgress();

}
