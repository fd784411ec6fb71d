/*
 * Declares an overloaded click callback for two detail types, each with a name string.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.TrainerDashboard;

public interface ListClickListener {
    void listClickListener(ListDashboard.ListDashboard_Detail model, String name);
    /**
     * The compile-time argument type decides which overload runs.
     */
    void listClickListener(TrainerDashboard.TrainerDashboard_Detail model, String name);
}
