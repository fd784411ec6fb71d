/*
 * Declares presenter calls for a task editing screen: saving a task as published or draft, adding
 * or editing a user's task with its detail list, two add variants carrying files, and background
 * add, delete and email calls. addTaskOfUser and editTaskOfUser take the same fields, except that
 * editing also needs task_id.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.User;

import java.util.ArrayList;

public interface IAddEditTasksPresenter {


    void addTaskAsPublishOrDraft(User user, String task_desp, String task_name, String due_date, String Completed, String cal_when, String tag, String notes, String completed_date, String completed_time, String task_id, String reminder, String repeat, String task_details, ArrayList<ListDashboard.ListDashboard_Detail> tasks_array, String status, String draft, String edit1, String edit2);

    void addTaskOfUser(User user, String task_desp, String task_name, String due_date, String reminder, String repeat, String task_details,ArrayList<ListDashboard.ListDashboard_Detail>tasks_array);


    void editTaskOfUser(User user, String task_desp, String task_name, String due_date, String reminder, String repeat, String task_details, String task_id,ArrayList<ListDashboard.ListDashboard_Detail>tasks_array);

    /**
     * The One variant carries start and end, while the Two variant carries due, notes and a link
     * URL.
     */
    void addTaskOfUserOne(User user, String tasks_id, String tasks_name, String description, String start, String end, String reminder, String files, String fileName,ArrayList<ListDashboard.ListDashboard_Detail>files_array);

    void addTaskOfUserTwo(User user, String tasks_id, String tasks_name, String description, String due, String notes, String files, String fileName, String linkUrl, ArrayList<ListDashboard.ListDashboard_Detail> array);

    void addTaskInTheBackground(User user, String exerciseName, String setNo, String repsNo, String bpm, String difficultlyLevel, String restDuration);

    void deleteTask(User user, String exerciseName, String setNo, String repsNo, String bpm);

    /**
     * Only this call takes a Context from the caller.
     */
    void sendEmailTask(User user, String exerciseName, String email, String clientId, String setNo, Context mContext);
}
