/*
 * Shows the details of one task and lets the user edit it or copy it to another client. init reads
 * the user, event, client and status extras from the launching Intent and fills the header views,
 * finishing the screen when no event was passed. The task itself is loaded through
 * TaskDetailsViewModel using the event's task id, and updateUI renders only results that are a
 * Task. editEvent opens AddEditTaskActivity for either an edit or a copy. onActivityResult handles
 * a copy-and-edit result by asking the view model for a server-side copy and then opening that
 * copy for editing.
 */
package com.evberio.fitsw.activity.events.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.events.CopyEventActivity;
import com.evberio.fitsw.activity.events.EventDetailsActivity;
import com.evberio.fitsw.activity.events.task.AddEditTaskActivity;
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

public class MessageDetailsActivity extends EventDetailsActivity {
    /**
     * Read from the "task_detail" extra in init and may be null when the launcher did not supply
     * it.
     */
    protected TaskDashboard.DetailTaskDashboard taskDashboard;

    @Override
    protected void init() {
        initToolbar(context.getResources().getString(R.string.task_details), null);
        initBackButton();

        Intent intent = getIntent();
        user = (User) intent.getParcelableExtra("user");

        // A missing "user" extra falls back to the user stored in preferences, so the user can
        // still be null only if neither source has one.
        if (user == null)
            user = PrefManager.getInstance(context).getUser();

        openCompleteDetails = (ClientOpenCompleteDashboard.OpenCompleteDetails) intent.getParcelableExtra("event");
        // Without the event there is no task id to load, so the screen closes and init returns
        // before any view is filled.
        if (openCompleteDetails == null) {
            MessageDetailsActivity.this.finish();
            return;
        }

        taskDashboard = (TaskDashboard.DetailTaskDashboard) intent.getParcelableExtra("task_detail");
        clientNameTitle = intent.getStringExtra("clientName");

        clientId = intent.getStringExtra("clientId");
        alreadyOnSchedule = intent.getStringExtra("showOnSchedule");
        // A client id of "favorite", matched case-insensitively, marks the screen as favorite;
        // editEvent later passes this flag under "is_favorite".
        if (clientId != null && clientId.equalsIgnoreCase("favorite"))
            isFavorite = true;

        status = intent.getStringExtra("status");

        tvEdit = getTvTopRightMessage();
        tvEdit.setText(getResources().getString(R.string.edit));

        // Clients without task edit permission get a read-only view
        if (user != null && user.getDataNoArray() != null && user.getDataNoArray().isUserAClient()
                && user.getDataNoArray().getTask_edit() != null && user.getDataNoArray().getTask_edit().equals("0")) {
            // Only this branch changes the copy button; the else branch shows the edit label and
            // leaves the copy button as it is.
            tvEdit.setVisibility(View.GONE);
            binding.btnCopy.setVisibility(View.GONE);
        } else {
            tvEdit.setVisibility(View.VISIBLE);
        }
        tvEdit.setOnClickListener(this);

        binding.tvClientName.setText(clientNameTitle);
        binding.tvEventName.setText(openCompleteDetails.getNote());
        // An unparseable short date leaves the date label empty instead of failing the whole
        // screen.
        try {
            binding.tvEventDate
                    .setText(DateHelper.prettifyDate(openCompleteDetails.getShortDate()));
        } catch (ParseException e) {
            binding.tvEventDate.setText("");
        }
        binding.tvEventTime.setText(openCompleteDetails.getStartAndEndTime());
    }

    @Override
    protected void setViewModel() {
        // The view model is stored in the inherited field, which is why getEventFromServer,
        // refresh and the copy flow cast it back to TaskDetailsViewModel.
        viewModel = new ViewModelProvider(this).get(TaskDetailsViewModel.class);
    }

    @Override
    protected void getEventFromServer() {
        // Unlike refresh, the first load shows the progress indicator before the request starts.
        showProgress();
        ((TaskDetailsViewModel) viewModel).getTask(openCompleteDetails.getTaskId(), user);
    }

    @Override
    protected void refresh() {
        ((TaskDetailsViewModel) viewModel).getTask(openCompleteDetails.getTaskId(), user);
    }

    @Override
    protected void updateUI(UserEvent userEvent) {
        // Results that are not a Task are ignored, so the views keep their previous contents.
        if (userEvent instanceof Task) {
            showProgress();
            setGeneralDetails(userEvent);
            setStatus(userEvent);
            hideProgress();
        }
    }

    @Override
    protected void editEvent(UserEvent userEvent, boolean copying, String clientId,
                             String clientName) {
        // Without an event there is nothing to pass to the edit screen, so no activity is started.
        if (userEvent == null)
            return;
        Intent intent = new Intent(this, AddEditTaskActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("event", userEvent);
        bundle.putParcelable("user", user);
        bundle.putString("client_name", clientName);
        bundle.putString("client_id", clientId);
        bundle.putBoolean("is_favorite", isFavorite);
        bundle.putBoolean("copying", copying);
        // Both edit and copy open the form in "edit" mode; the "copying" flag is what tells the
        // two apart.
        bundle.putString("addOrEdit", "edit");
        intent.putExtras(bundle);
        // Copy and edit launch the same screen under different request codes, COPY_EDIT for a
        // copy and STANDARD_EDIT for an edit, so the result can tell which one returned.
        if (copying)
            startActivityForResult(intent, COPY_EDIT);
        else
            startActivityForResult(intent, STANDARD_EDIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code COPY_AND_EDIT with RESULT_OK and a non-null intent is handled here;
        // every other result is left to the superclass call above.
        if (resultCode == Activity.RESULT_OK && requestCode == CopyEventActivity.COPY_AND_EDIT
                && intent != null) {
            final String clientName = intent.getStringExtra("client_name");
            final ArrayList<String> selectedClients = intent
                    .getStringArrayListExtra("selectedClients");
            // Only a single selected client is handled; an empty list or several clients leave the
            // result unused.
            if (selectedClients != null && selectedClients.size() == 1) {
                final String client = selectedClients.get(0);
                // The "favorite" pseudo-client adds the current event to favorites instead of
                // asking the server for a copy.
                if (client.equals("favorite")) {
                    addToFavorites(event);
                } else {
                    ((TaskDetailsViewModel) viewModel)
                            .copyAndEdit(user, event.getEvent_id(), client)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SingleObserver<ApiResponse<Task>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    // Added to the shared composite so this request can be cleared
                                    // together with the activity's other subscriptions.
                                    disposable.add(d);
                                }

                                @Override
                                public void onSuccess(ApiResponse<Task> workoutApiResponse) {
                                    // The copy is opened for editing only when success is "1" and
                                    // the returned task has an event id; it is passed with copying
                                    // set to true, so it comes back under COPY_EDIT.
                                    if (workoutApiResponse.getSuccess().equals("1") &&
                                            workoutApiResponse.getData() != null && workoutApiResponse.getData().getEvent_id() != null)
                                        editEvent(workoutApiResponse.getData(), true, client,
                                                clientName);
                                    else
                                        Utils.showSnackbarShort(context, getString(R.string.something_went_wrong));
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A network or server failure gets the same generic message as
                                    // an unsuccessful response.
                                    Utils.showSnackbarShort(context, getString(R.string.something_went_wrong));
                                }
                            });
                }
            }
        }
    }
}
