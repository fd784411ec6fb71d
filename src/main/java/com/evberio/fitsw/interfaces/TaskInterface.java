package com.evberio.fitsw.interfaces;

import com.evberio.fitsw.model.TaskDashboard;
import com.evberio.fitsw.model.User;

/**
 * Shared state between task screens, holding the user and the client whose tasks are shown or
 * edited.
 */
public interface TaskInterface {

    User getusers();

    void setUser(User user);// Method for setting the Users Details


    TaskDashboard.DetailTaskDashboard getTasksDetail(); // Method to Get the Details of Task Detail that has to display

    void setClientId(String clientId); // Method for setting the Task Client Id for Adding or Updating the Tasks

    String getclient_id(); // Method to get the Task Client Id

    String getclient_name(); // Method to get the Task Client Name of the user

    void setClientName(String clientName);// Method for setting the Task Client Name
    String getfrom_Activity(); // Method for Getting the Activity from which, the interface will be attached


}
