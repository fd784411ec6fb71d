/*
 * Shows the details of one task event and starts editing or copying it. init reads the launching
 * intent, falls back to the stored user, and closes the screen when no event was passed. The task
 * is fetched through TaskDetailsViewModel by task id, and updateUI fills only the general details
 * and the status. A copy result for a single client either adds the event to favorites or asks the
 * server for a copy and then opens the editor on it.
 */
package com.evberio.fitsw.activity.events.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.events.CopyEventActivity;
import com.evberio.fitsw.activity.events.EventDetailsActivity;
import com.evberio.fitsw.model.ClientOpenCompleteDashboard;
import com.evberio.fitsw.model.TaskDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.Task;
import com.evberio.fitsw.model.revamped.UserEvent;
import com.evberio.fitsw.utils.DateHelper;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.viewmodel.events.task.TaskDetailsViewModel;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;

public class TaskDetailsActivity extends EventDetailsActivity {
    /**
     * The task detail passed under the "task_detail" extra; it is read in init only after the
     * event check passes.
     */
    protected TaskDashboard.DetailTaskDashboard taskDashboard;

    /**
     * Reads the intent extras into the shared base fields and fills the header; every later step
     * relies on openCompleteDetails being set here.
     */
    @Override
    protected void init() {
        initToolbar(context.getResources().getString(R.string.task_details), null);
        initBackButton();
        Intent intent = getIntent();
        // A user passed in the intent wins; the stored user is used only when the extra is
        // missing.
        user = intent.getParcelableExtra("user");
        if (user == null) {
            user = PrefManager.getInstance(context).getUser();
        }
        openCompleteDetails = intent.getParcelableExtra("event");
        // Without an event nothing below can be bound, so the screen finishes and returns early.
        if (openCompleteDetails == null) {
            finish();
            return;
        }
        taskDashboard = intent.getParcelableExtra("task_detail");
        clientNameTitle = intent.getStringExtra("clientName");
        clientId = intent.getStringExtra("clientId");
        alreadyOnSchedule = intent.getStringExtra("showOnSchedule");
        // The client id "favorite", in any letter case, marks the event as a favorite.
        if (clientId != null && clientId.equalsIgnoreCase("favorite")) {
            isFavorite = true;
        }
        status = intent.getStringExtra("status");
        tvEdit = getTvTopRightMessage();
        tvEdit.setText(getResources().getString(R.string.edit));
        // A client whose task_edit flag is "0" loses both the edit and copy buttons; the else
        // branch only shows the edit button.
        if (user != null && user.getDataNoArray() != null && user.getDataNoArray().isUserAClient()
                && user.getDataNoArray().getTask_edit() != null && user.getDataNoArray().getTask_edit().equals("0")) {
            tvEdit.setVisibility(View.GONE);
            binding.btnCopy.setVisibility(View.GONE);
        } else {
            tvEdit.setVisibility(View.VISIBLE);
        }
        tvEdit.setOnClickListener(this);
        binding.tvClientName.setText(clientNameTitle);
        binding.tvEventName.setText(openCompleteDetails.getNote());
        // A short date that cannot be parsed leaves the date field blank.
        try {
            binding.tvEventDate.setText(DateHelper.prettifyDate(openCompleteDetails.getShortDate()));
        } catch (ParseException e) {
            binding.tvEventDate.setText("");
        }
        binding.tvEventTime.setText(openCompleteDetails.getStartAndEndTime());
    }

    @Override
    protected void setViewModel() {
        viewModel = new ViewModelProvider(this).get(TaskDetailsViewModel.class);
    }

    @Override
    protected void getEventFromServer() {
        // Unlike refresh, this first load shows the progress indicator, which updateUI hides once
        // a Task arrives.
        showProgress();
        ((TaskDetailsViewModel) viewModel).getTask(openCompleteDetails.getTaskId(), user);
    }

    @Override
    protected void refresh() {
        ((TaskDetailsViewModel) viewModel).getTask(openCompleteDetails.getTaskId(), user);
    }

    @Override
    protected void updateUI(UserEvent event) {
        // Only Task events are shown. There is no item list, so just the general details and the
        // status are set.
        if (event instanceof Task) {
            showProgress();
            setGeneralDetails(event);
            setStatus(event);
            hideProgress();
        }
    }

    /**
     * Opens the task editor for the given event; a null event does nothing, and the request code
     * records copy versus plain edit.
     */
    @Override
    protected void editEvent(UserEvent copy, boolean copying, String clientId, String clientName) {
        if (copy == null) {
            return;
        }
        Intent intent = new Intent(TaskDetailsActivity.this, AddEditTaskActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable("event", copy);
        extras.putParcelable("user", user);
        extras.putString("client_name", clientName);
        extras.putString("client_id", clientId);
        extras.putBoolean("is_favorite", isFavorite);
        extras.putBoolean("copying", copying);
        extras.putString("addOrEdit", "edit");
        intent.putExtras(extras);
        if (copying) {
            startActivityForResult(intent, COPY_EDIT);
        } else {
            startActivityForResult(intent, STANDARD_EDIT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for COPY_AND_EDIT that carries data and exactly one selected client is
        // handled; other results go to the base class alone.
        if (resultCode == RESULT_OK) {
            if (requestCode == CopyEventActivity.COPY_AND_EDIT && data != null) {
                String clientName = data.getStringExtra("client_name");
                ArrayList<String> selectedClients = data.getStringArrayListExtra("selectedClients");

                if (selectedClients != null && selectedClients.size() == 1) {
                    String client = selectedClients.get(0);
                    // This check is case-sensitive, unlike the favorite check in init.
                    if (client.equals("favorite")) {
                        addToFavorites(event);
                    } else {
                        ((TaskDetailsViewModel) viewModel).copyAndEdit(user, event.getEvent_id(), client)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SingleObserver<ApiResponse<Task>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // Kept with the screen's other subscriptions in the shared
                                        // container.
                                        disposable.add(d);
                                    }

                                    @Override
                                    public void onSuccess(ApiResponse<Task> value) {
                                        // The copy is opened in the editor only when the server
                                        // reports "1" and returns an event with an id; otherwise a
                                        // generic error is shown.
                                        if (value.getSuccess().equals("1") && value.getData() != null && value.getData().getEvent_id() != null) {
                                            editEvent(value.getData(), true, client, clientName);
                                        } else {
                                            Utils.showSnackbarShort(context, getString(R.string.something_went_wrong));
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Utils.showSnackbarShort(context, getString(R.string.something_went_wrong));
                                    }
                                });
                    }
                }
            }
        }
    }
}
