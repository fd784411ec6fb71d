package com.evberio.fitsw.interfaces;

import com.evberio.fitsw.model.User;

/**
 * Shared state between workout and diet screens, holding the user, the client and the calling
 * screen.
 */
public interface WorkOutDietInterface {

    User getUsers();

    void setUser(User user);  // method for setting the users details

    String getFromActivity();   // method for getting the activity from which this interface is used

    void setFromActivity(String from_activity); //method for setting the activity from which this interface is used

    String getClientId();         // method for getting the previous fragment Id

    void setClientId(String clientId);// method for setting the previous fragment Id

    void setClientName(String clientName); // method for setting the username of the previous fragment

    String getClientName(); // method for getting the username of the previous fragment


}
