/*
 * Declares what a diet-editing screen asks of its presenter: loading food details with a next
 * string, saving a diet as published or draft with nutrient totals and a day list, and adding,
 * reordering and deleting entries. It also declares three field-filling variants that each take a
 * detail object and the current list. Every method takes the User first and returns void, so no
 * result reaches the caller directly.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.AddDietDetail;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.User;

import java.util.ArrayList;

public interface IAddDietPresenter {


    void foodListDetail(User user, String next);

    /**
     * status and draft are separate strings beside edit1 and edit2, and the contract fixes none of
     * their values.
     */
    void addDietAsPublishOrDraft(User user, String dietesc, String dietName, String kcal, String fat, String sat_fat, String protein, String carbs, String sugar, String fibre, String cholesterol, String sodium, String potassium, String wrokoutGroupid, ArrayList<ListDashboard.ListDashboard_Detail> dayoffList, String status, String draft, String edit1, String edit2);

    void addFoodInTheBackground(User user, String groupId, String activityName, String activityType, String detail, String workout_Date, String order, String KCal, String Bpm, int number_of_time, String ex_name, String id);

    void deleteFoodInBackground(User user, String groupId, String activityName, String activityType, String detail, String workout_Date, String ex_name, String id);

    /**
     * The three setAllField variants differ only in which field strings they carry, and each also
     * receives the AddDietDetail and list.
     */
    void setAllFieldZero(User user, String exerciseName, String kcal, String Fat, String sat_Fat, String Protien, String Chorhydrates, String Sugar, AddDietDetail adddietDetail, ArrayList<ListDashboard.ListDashboard_Detail> adddietArrayList);

    void setAllFieldOne(User user, String exerciseName, String sets, String Reps, String intensity, String rest, String time, String bpm, String speed, String resistance, AddDietDetail adddietDetail, ArrayList<ListDashboard.ListDashboard_Detail> adddietArrayList);

    void setAllFieldTwo(User user, String exerciseName, String reps, String weight, String bpm, String Kcal, String fat, String restBpm, String speed, String resistance, AddDietDetail adddietDetail, ArrayList<ListDashboard.ListDashboard_Detail> adddietArrayList);

    void addDietInTheBackground(User user, String groupId, String detail, String workout_Date, String order, String kcal, String KCal);

    void changeDietOrderInBackground(User user, String groupId, String detail, String workout_Date, String order, String kcal);

    void deleteDiet(User user, String groupId, String activityName, String activityType, String detail);


}
