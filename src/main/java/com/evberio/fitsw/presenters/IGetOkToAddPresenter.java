package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

/**
 * Asks whether the plan allows adding more of a category, such as "task".
 */
public interface IGetOkToAddPresenter {
    /**
     * Returns nothing, so the answer reaches the caller by another path.
     */
    void getOkToAdd(User user, String category);
}
