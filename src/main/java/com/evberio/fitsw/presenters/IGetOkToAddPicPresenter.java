package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

/**
 * Asks whether the plan allows adding more pictures.
 */
public interface IGetOkToAddPicPresenter {
    /**
     * Returns nothing, so the answer reaches the caller by another path.
     */
    void getOkToAddPic(User user, String category, String what);
}
