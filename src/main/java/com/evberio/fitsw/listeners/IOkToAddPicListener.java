package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.GetOkToAddPicData;

/**
 * Results of asking whether the plan allows adding more pictures.
 */
public interface IOkToAddPicListener {
    /**
     * picData carries the plan's answer about adding another picture.
     */
    void onValidLimit(GetOkToAddPicData picData);
    void onInvalidLimit(String message);
    void onError(String message);
}
