/*
 * Declares loading a detail item by type, detail, date and status, and a mail-sending call.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

public interface IViewDetailPresenter {
    void getServerDataItem(User user, String activity_type, String activity_Detail, String workout_Date, String status);

    void send_mail_item(User user, String to_send, String count, String user_name_current, String user_name);
}
