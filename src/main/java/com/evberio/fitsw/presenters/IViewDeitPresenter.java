/*
 * Declares loading a diet item by type, detail, date and status, and sending it by mail.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

public interface IViewDeitPresenter {
    void getserverdata_item(User user, String activityType, String detail, String workoutDate, String status);

    void send_mail_item(User user, String to_send, String count, String user_name_current, String user_name);
}
