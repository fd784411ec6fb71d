/*
 * Declares one task click callback carrying the task detail and an admin User.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.TaskDashboard;
import com.evberio.fitsw.model.User;

public interface TaskClickListener {
    void Task_Click_Listner(TaskDashboard.DetailTaskDashboard model , User adminData);
}
