/*
 * Declares callbacks for a PAR-Q data request, with the data on success.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.PARQData;

public interface IPARQDataFinishListener {
    void onValidDetails(PARQData response);
    void onInvalidDetails(String message);
    void onError(String message);
}
