/*
 * Shows one client's tasks for a single status page ("incomplete", "notMet" or "complete") and
 * lets the user sort, filter by date, add, edit and delete them. onCreate reads the dashboard,
 * user and status from the arguments and registers this fragment for sort and date callbacks with
 * its host. onCreateView builds the presenters and requests the list once, then validTaskDetails
 * stores the returned dashboard, sorts it by the saved preference and binds a fresh adapter.
 * Deletes and status changes update the adapter at once and then call the presenter, whose answer
 * comes back through validTaskDetails. The static taskInterface1 is shared by every instance and
 * supplies the current client whenever a tab becomes visible again.
 */
package com.evberio.fitsw.fragment.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.events.task.AddEditTaskActivity;
import com.evberio.fitsw.activity.events.task.TaskDetailsActivity;
import com.evberio.fitsw.activity.task.OpenCompleteTaskActivity;
import com.evberio.fitsw.activity.upgrade.UpgradeActivity;
import com.evberio.fitsw.adapter.TaskOpenCompleteAdapter;
import com.evberio.fitsw.databinding.OpenCompletTaskFragmentBinding;
import com.evberio.fitsw.fragment.app.TabsFragment;
import com.evberio.fitsw.interfaces.EventListObserver;
import com.evberio.fitsw.interfaces.TaskInterface;
import com.evberio.fitsw.listeners.OpenCompleteListnerUpdate;
import com.evberio.fitsw.listeners.SortClicked;
import com.evberio.fitsw.model.ClientOpenCompleteDashboard;
import com.evberio.fitsw.model.GetOkToAddData;
import com.evberio.fitsw.model.OnResultListener;
import com.evberio.fitsw.model.TaskDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.Workout;
import com.evberio.fitsw.presenters.GetOkToAddPresenter;
import com.evberio.fitsw.presenters.IGetOkToAddPresenter;
import com.evberio.fitsw.presenters.IOpenCompletePresenter;
import com.evberio.fitsw.presenters.OpenCompleteTaskPresenter;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IGetOkToAddView;
import com.evberio.fitsw.view.IOpenCompleteTaskView;
import com.evberio.fitsw.viewmodel.app.HomeScreenViewModel;
import com.evberio.fitsw.viewmodel.events.EventsListViewModel;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import me.drakeet.materialdialog.MaterialDialog;

public class TaskOpenCompleteFragment extends Fragment implements IOpenCompleteTaskView, OpenCompleteListnerUpdate, IGetOkToAddView, SortClicked, EventListObserver {

    /**
     * Log tag, cut to 23 characters, the length Android's log tags were long limited to.
     */
    private static final String TAG = "TaskOpenCompleteFragmen";
    protected Context context;
    SharedPreferences prefs;
    TaskOpenCompleteAdapter listDashboardAdapter;
    User user;
    String recurrance;
    /**
     * Checked by inValidTaskDetails: while it is "get", a failed load shows its message in the
     * empty view rather than in a snackbar.
     */
    String action = "get";
    /**
     * Incremented at the end of each onCreateView, so setUserVisibleHint refetches only once a
     * view has been built.
     */
    int count = 0;
    /**
     * Sorted copy of the full task list made by sortList; the date filter reads from it so that it
     * keeps the current order.
     */
    ArrayList<ClientOpenCompleteDashboard.OpenCompleteDetails> taskList;
    ArrayList<ClientOpenCompleteDashboard.OpenCompleteDetails> taskListOnlySelectedDate;
    /**
     * Status page this instance shows; it picks the server filter, the sort preference keys and
     * the default sort (2 for "incomplete", 3 otherwise).
     */
    String openComplete = "incomplete";
    private TaskDashboard.DetailTaskDashboard taskDashboard;
    private OpenCompletTaskFragmentBinding binding;
    private IOpenCompletePresenter iOpenCompletePresenter;
    /**
     * Last dashboard loaded in full from the server; sorting, series deletes and status updates
     * all work on this one.
     */
    private ClientOpenCompleteDashboard clientOpenCompleteDashboard;
    /**
     * Non-null only while a single-date filter is shown; deletes then index into it, since that is
     * what the rows display.
     */
    private ClientOpenCompleteDashboard clientOpenCompleteDashboardForSelectedDate;

    private IGetOkToAddPresenter okToAdd_presenter;
    private SweetAlertDialog pDialog;
    /**
     * Set before the first fetch in onCreateView, so the onResume that follows creation does not
     * send a second request.
     */
    private boolean isApiCalled = false;
    private boolean isComingUsingCopyWorkoutToOtherClients = false;
    private String clientName;
    private Menu mOptionsMenu;
    /**
     * Acts as a lock on the add button: "not_click" while the add-limit check is pending, reset to
     * "click" by every answer or error.
     */
    String click_or_not = "click";

    private HomeScreenViewModel homeViewModel;
    /**
     * Filled from the "task" edit permission; each adapter built from now on gets its current
     * value, and false until the observer has run.
     */
    private boolean canDelete;
    private EventsListViewModel viewModel;
    private Parcelable recyclerViewState;

    /**
     * Whether multi-select delete mode is on; it is pushed to each new adapter and to the delete
     * menu item's visibility.
     */
    private boolean isSelecting = false;

    /**
     * Builds the fragment with the dashboard, user and status in its arguments; the task interface
     * cannot go into a Bundle, so it goes into the static field instead, and a later call replaces
     * it for all instances.
     */
    public static TaskOpenCompleteFragment newInstance(final TaskDashboard.DetailTaskDashboard taskDashboard, final User user, final String openComplete,
                                                       final TaskInterface taskInterface) {

        final Bundle bundle = new Bundle();
        bundle.putParcelable("task_detail", taskDashboard);
        bundle.putParcelable("user", user);
        bundle.putString("openComplete", openComplete);
        taskInterface1 = taskInterface;

        final TaskOpenCompleteFragment fragment = new TaskOpenCompleteFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.context = getActivity();
        setHasOptionsMenu(true);
        user = getArguments().getParcelable("user");
        taskDashboard = getArguments().getParcelable("task_detail");

        openComplete = getArguments().getString("openComplete");
        taskList = new ArrayList<>();

        // Sort choices and selected dates live in the app's private preferences file, named after
        // the package.
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        if (getActivity().getClass().equals(OpenCompleteTaskActivity.class)) {
            switch (openComplete) {
                case "incomplete":
                    ((OpenCompleteTaskActivity) getActivity()).set_Listener_open(this);
                    break;
                case "notMet":
                    ((OpenCompleteTaskActivity) getActivity()).set_Listener_notmet(this);
                    break;
                case "complete":
                    ((OpenCompleteTaskActivity) getActivity()).set_Listener_complete(this);
                    break;
            }
        } else {
            if (taskInterface1 instanceof TabsFragment) {
                ((TabsFragment) taskInterface1).setSortClickedListener(this);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = OpenCompletTaskFragmentBinding.inflate(inflater, container, false);

        binding.empty.setVisibility(View.GONE);
        binding.nameClientLl.setVisibility(View.VISIBLE);

        Progress_dialog();

        iOpenCompletePresenter = new OpenCompleteTaskPresenter(this, context);
        okToAdd_presenter = new GetOkToAddPresenter(this, context);

        user = PrefManager.getInstance(context).getUser();

        init();
        if (!isApiCalled) {
            isApiCalled = true;
            getDataFromServer();
        }

        // A null or "all" client id means no single client is selected, so there is nothing to add
        // a task to.
        if (taskDashboard.getClientIDNumber() == null || taskDashboard.getClientIDNumber().equals("all")) {
            binding.addTask.setVisibility(View.GONE);
        }


        count++;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(getActivity()).get(EventsListViewModel.class);
        homeViewModel = new ViewModelProvider(getActivity()).get(HomeScreenViewModel.class);
        homeViewModel.getInitData().observe(requireActivity(), initData ->
                canDelete = Objects.equals(Objects.requireNonNull(Objects.requireNonNull(initData.getUser()).getEdit_permissions())
                        .get("task"), "1"));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible, the user and dashboard are read again from the shared
        // interface when it is set, and the list is fetched again, so switching tabs shows fresh data.
        if (isVisibleToUser && count != 0) {
            iOpenCompletePresenter = new OpenCompleteTaskPresenter(this, context);
            if (taskInterface1 != null) {
                user = taskInterface1.getusers();
                taskDashboard = taskInterface1.getTasksDetail();
            }

            getDataFromServer();
        } else {
            Log.e(TAG, "Fragment is complete not visible.");
        }
    }

    /**
     * Sets the client name header and the add button. The button is hidden for a client user whose
     * task_edit is "0". The menu item is hidden here only if the menu already exists;
     * onCreateOptionsMenu repeats the check for the case where it is built later.
     */
    private void init() {
        binding.nameClient.setText(taskDashboard.getClientDisplayName());
        Utils.FONTS(context, binding.nameClient);

        binding.addTask.setOnClickListener(view -> {
            // Ignore further taps until the add-limit check has answered
            if (click_or_not == "click") {
                click_or_not = "not_click";
                okToAdd_presenter.getOkToAdd(user, "task");
            }
        });
        // Any missing link in user or its data leaves userData null, and the add button and menu
        // item stay as they are.
        User.UserData userData = user != null && user.getDataNoArray() != null ? user.getDataNoArray() : null;
        if (userData != null && userData.isUserAClient() && userData.getTask_edit() != null &&
                userData.getTask_edit().equals("0")) {
            binding.addTask.setVisibility(View.GONE);
            if (mOptionsMenu != null) {
                MenuItem checkMultiple = mOptionsMenu.findItem(R.id.checkMultiple);
                if (checkMultiple != null) checkMultiple.setVisible(false);
            }
        }

    }

    /**
     * Built once per view; showProgress relies on it, so it must run before any presenter can
     * report progress. Not cancelable, so the user cannot dismiss it while a request is running.
     */
    private void Progress_dialog() {
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText(getString(R.string.progress_dialog_title));
        pDialog.setCancelable(false);
    }

    private void getDataFromServer() {
        // Always asks for the "Tasks" list of the current client and status page; the answer
        // arrives in validTaskDetails or inValidTaskDetails.
        iOpenCompletePresenter.listDetailofUser(user, taskDashboard.getClientIDNumber(), openComplete, "Tasks", "");
    }

    @Override
    public void validTaskDetails(ClientOpenCompleteDashboard clientOpenCompleteDashboard, String action) {

        Log.d(TAG, "Action is :" + action + " || : size is :" + clientOpenCompleteDashboard.getData().size());

        if (action.equals("Update") || action.equals("Delete")) {
            binding.empty.setVisibility(View.GONE);
            binding.listDetail.setVisibility(View.VISIBLE);
            // This compares against the dashboard last shown in full, which a changed list then
            // replaces. If no full load has finished yet, that field is still null.
            if (this.clientOpenCompleteDashboard.getData().size() != clientOpenCompleteDashboard.getData().size()) {
                listDashboardAdapter.updateList(clientOpenCompleteDashboard);
                this.clientOpenCompleteDashboard = clientOpenCompleteDashboard;
                clientOpenCompleteDashboardForSelectedDate = null;
                listDashboardAdapter.setDeletingItems(isSelecting);
            }
            completionBarLogic(clientOpenCompleteDashboard);
            return;
        }
        binding.empty.setVisibility(View.GONE);
        binding.listDetail.setVisibility(View.VISIBLE);

        this.clientOpenCompleteDashboard = clientOpenCompleteDashboard;
        showAdapterList();

        // After a copy to another client the list belongs to that client, so the header takes the
        // name returned by the details screen.
        if (isComingUsingCopyWorkoutToOtherClients) {
            binding.nameClient.setText(clientName);
        }
        completionBarLogic(clientOpenCompleteDashboard);
    }

    @Override
    public void onValidTaskDelete(String message) {
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.mOptionsMenu = menu;
        User.UserData userData = user != null && user.getDataNoArray() != null ? user.getDataNoArray() : null;
        if (userData != null && userData.isUserAClient() && userData.getTask_edit() != null &&
                userData.getTask_edit().equals("0")) {
            binding.addTask.setVisibility(View.GONE);
            if (mOptionsMenu != null) {
                MenuItem checkMultiple = mOptionsMenu.findItem(R.id.checkMultiple);
                if (checkMultiple != null) checkMultiple.setVisible(false);
            }
        }
        setDeleteMultipleVisibility(isSelecting);
    }

    public void setDeleteMultipleVisibility(boolean visible) {
        Log.d(TAG, "setDeleteMultipleVisibility: " + visible);
        if (mOptionsMenu != null) {
            MenuItem deleteMultiple = mOptionsMenu.findItem(R.id.deleteMultiple);
            if (deleteMultiple != null) deleteMultiple.setVisible(visible);
        }
    }

    // Sort options: 0/1 alphabetical ascending/descending, 2/3 by date and reversed, 4 a single selected date
    private void sortList(int currentViewOption) {
        if (clientOpenCompleteDashboard != null) {
            taskList = new ArrayList<>(clientOpenCompleteDashboard.getData());
            if (currentViewOption == 0) {
                Collections.sort(taskList, new Alphabetical());
            } else if (currentViewOption == 1) {
                Collections.sort(taskList, new Alphabetical());
                Collections.reverse(taskList);
            } else if (currentViewOption == 2) {
                Collections.sort(taskList, new ByDateLengthDesc());
                Collections.sort(taskList, new ByDate());
            } else if (currentViewOption == 3) {
                Collections.sort(taskList, new ByDateLengthDesc());
                Collections.sort(taskList, new ByDate());
                Collections.reverse(taskList);
            } else if (currentViewOption == 4) {
                // Each status group has its own saved date: the "incomplete" page uses
                // task_specific_date, the others task_specific_date_sort.
                String selectedDateLocal = openComplete.equals("incomplete") ?
                        prefs.getString("task_specific_date", "") :
                        prefs.getString("task_specific_date_sort", "");
                if (!selectedDateLocal.equals("")) {
                    populateListHavingDataOfSpecificDate(selectedDateLocal);
                    return;
                }
            }

            // The sorted copy becomes the dashboard's data and the date filter is cleared, so
            // later deletes index into this order.
            clientOpenCompleteDashboard.setData(taskList);
            clientOpenCompleteDashboardForSelectedDate = null;
            listDashboardAdapter = new TaskOpenCompleteAdapter(user, this, context, clientOpenCompleteDashboard, taskDashboard.getClientDisplayName(),
                    openComplete, canDelete);
            binding.listDetail.setLayoutManager(new LinearLayoutManager(context));
            binding.listDetail.setAdapter(listDashboardAdapter);
            // Restores the saved scroll state into the new layout manager, so rebinding does not
            // always jump back to the top.
            binding.listDetail.getLayoutManager().onRestoreInstanceState(recyclerViewState);
        }
    }

    /**
     * Puts tasks with a non-empty date picker value first and those with an empty one after, each
     * group keeping its input order. Example: [x (empty), y (dated), z (empty)] gives [y, x, z].
     * Two passes over the input build the groups before they are joined.
     */
    private ArrayList<ClientOpenCompleteDashboard.OpenCompleteDetails> call_function_to_put_without_date_element_on_last(ArrayList<ClientOpenCompleteDashboard.OpenCompleteDetails> workoutArrayList) {
        ArrayList<ClientOpenCompleteDashboard.OpenCompleteDetails> withDateArr = new ArrayList<>();
        ArrayList<ClientOpenCompleteDashboard.OpenCompleteDetails> withoutDateArr = new ArrayList<>();
        ArrayList<ClientOpenCompleteDashboard.OpenCompleteDetails> finalArr = new ArrayList<>();

        for (int i = 0; i < workoutArrayList.size(); i++) {
            if (workoutArrayList.get(i).getDatePicker().equals("")) {
                withoutDateArr.add(workoutArrayList.get(i));
            }
        }
        for (int i = 0; i < workoutArrayList.size(); i++) {
            if (!workoutArrayList.get(i).getDatePicker().equals("")) {
                withDateArr.add(workoutArrayList.get(i));
            }
        }

        for (int i = 0; i < withDateArr.size(); i++) {
            finalArr.add(withDateArr.get(i));
        }
        for (int i = 0; i < withoutDateArr.size(); i++) {
            finalArr.add(withoutDateArr.get(i));
        }
        return finalArr;
    }

    /**
     * The adapter built here is replaced inside sortList, either with the sorted list or with the
     * date filter, so the adapter that ends up bound is the last one sortList assigned. "All
     * Clients" views keep separate sort preferences from single clients.
     */
    private void showAdapterList() {

        Log.d(TAG, "showAdapterList size : " + clientOpenCompleteDashboard.getData().size() + " || page : " + openComplete);
        listDashboardAdapter = new TaskOpenCompleteAdapter(user, this, this.context, clientOpenCompleteDashboard, taskDashboard.getClientDisplayName(), openComplete,
                canDelete);

        if (openComplete.equals("incomplete")) {
            if (context != null) {
                if (context.getResources().getString(R.string.all_clients).equals(taskDashboard.getClientDisplayName())) {
                    sortList(prefs.getInt("tasks_sort_All_Clients", 2));
                } else {
                    sortList(prefs.getInt("tasks_sort", 2));
                }
            }
        } else {
            if (context.getResources().getString(R.string.all_clients).equals(taskDashboard.getClientDisplayName())) {
                sortList(prefs.getInt("tasks_sort_complete_All_Clients", 3));
            } else {
                sortList(prefs.getInt("tasks_sort_complete", 3));
            }
        }
        binding.listDetail.setVisibility(View.VISIBLE);
        binding.listDetail.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.listDetail.setAdapter(listDashboardAdapter);
        // Applies the current selection mode to whichever adapter sortList left bound.
        listDashboardAdapter.setDeletingItems(isSelecting);
    }

    /**
     * Removes the row from the adapter at once and then sends the delete, and the snackbar is
     * shown without waiting for the server. A position past the end of the shown list is ignored.
     */
    public void deleteTask(final int position) {
        ClientOpenCompleteDashboard shownDashboard = clientOpenCompleteDashboardForSelectedDate != null ? clientOpenCompleteDashboardForSelectedDate : clientOpenCompleteDashboard;
        if (shownDashboard.getData().size() > position) {
            String clientID = shownDashboard.getData().get(position).getClientID();
            String taskID = shownDashboard.getData().get(position).getTaskId();
            Log.d(TAG, "Client Id : " + taskDashboard.getClientDisplayName());
            // The favorites list is sent to the server under the client id "favorite" and not
            // under the task's own client.
            clientID = taskDashboard.getClientDisplayName().equals("My Favorites") ? "favorite" : clientID;
            listDashboardAdapter.remove(position);
            iOpenCompletePresenter.deleteUserTaskItem(user, clientID, openComplete, taskID, "task", recurrance);
            Utils.showSnackbar(context, getResources().getString(R.string.delete_t));
        }
    }

    /**
     * Deletes every task in the full list whose note matches the tapped one, ignoring case, and
     * sends one delete request for each. Example: three tasks noted "Stretch" and one "stretch"
     * give four requests. The matches are then removed from both the full and the shown list
     * before the adapter is refreshed.
     */
    public void deleteAllSeries(final int position) {
        ClientOpenCompleteDashboard shownDashboard = clientOpenCompleteDashboardForSelectedDate != null ? clientOpenCompleteDashboardForSelectedDate : clientOpenCompleteDashboard;
        if (shownDashboard.getData().size() <= position) return;
        String clientId = shownDashboard.getData().get(position).getClientID();
        String note = shownDashboard.getData().get(position).getNote();
        ArrayList<ClientOpenCompleteDashboard.OpenCompleteDetails> arrayList = new ArrayList<>();

        clientId = taskDashboard.getClientDisplayName().equals("My Favorites") ? "favorite" : clientId;

        for (ClientOpenCompleteDashboard.OpenCompleteDetails oc : clientOpenCompleteDashboard.getData()) {

            if (oc.getNote().equalsIgnoreCase(note)) {
                arrayList.add(oc);
                String taskId = oc.getTaskId();
                iOpenCompletePresenter.deleteUserTaskItem(user, clientId, openComplete, taskId, "task", recurrance);
            }
        }
        clientOpenCompleteDashboard.getData().removeAll(arrayList);
        shownDashboard.getData().removeAll(arrayList);
        listDashboardAdapter.notifyDataSetChanged();
        Utils.showSnackbar(context, getResources().getString(R.string.delete_t_all));
    }

    @Override
    public void onAddTaskSuccess(String message) {

    }

    @Override
    public void onAddTaskAsPublishOrDraftSuccess() {
    }

    @Override
    public void onDeleteTaskSuccess(String message) {
    }

    @Override
    public void inValidTaskDetails(String msg) {
        if (action.equals("get")) {
            binding.empty.setVisibility(View.VISIBLE);
            binding.listDetail.setVisibility(View.GONE);
            binding.empty.setText(msg);
            if (isComingUsingCopyWorkoutToOtherClients) {
                binding.nameClient.setText(clientName);
                binding.progressBarLl.setVisibility(View.GONE);
                binding.progressBarTvLl.setVisibility(View.GONE);
            }

        } else {
            Utils.showSnackbar(context, "" + msg);
        }
    }

    @Override
    public void validTaskDetails(ArrayList<Workout> data, String msg) {

    }

    @Override
    public void onValidLimit(GetOkToAddData data) {
        gotoNextAddActivity(taskDashboard, user);
    }

    @Override
    public void onInvalidLimit(String msg) {
        click_or_not = "click";
        final MaterialDialog mMaterialDialog = new MaterialDialog(getActivity());
        mMaterialDialog.setTitle(getActivity().getResources().getString(R.string.alert));
        mMaterialDialog.setMessage(msg);
        mMaterialDialog.setPositiveButton(getActivity().getResources().getString(R.string.ok),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                    }
                });
        mMaterialDialog.setNegativeButton(getActivity().getResources().getString(R.string.upgrade),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMaterialDialog.dismiss();
                        final Intent i = new Intent(context, UpgradeActivity.class);
                        final Bundle b = new Bundle();
                        b.putParcelable("user", user);
                        i.putExtras(b);
                        startActivity(i);
                    }
                });

        mMaterialDialog.show();

    }

    @Override
    public void showProgress() {
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    public void onError(String msg) {
        click_or_not = "click";
        Utils.showSnackbar(context, "" + msg);
    }

    @Override
    public void noInternetConnection(String msg) {
        click_or_not = "click";
        Utils.showSnackbar(context, "" + msg);
    }


    @Override
    public void update_task(String clientID, String eventID, int position, int status) {
        Log.d(TAG, "update_task size : " + clientOpenCompleteDashboard.getData().size() + " || page : " + openComplete);
        if (listDashboardAdapter == null) {
            listDashboardAdapter = new TaskOpenCompleteAdapter(user, this, context, clientOpenCompleteDashboard, taskDashboard.getClientDisplayName(), openComplete, canDelete);
            binding.listDetail.setLayoutManager(new LinearLayoutManager(context));
            binding.listDetail.setAdapter(listDashboardAdapter);
        } else {
            listDashboardAdapter.remove(position);
        }
        iOpenCompletePresenter.UpdateUserTaskItem(user, clientID, openComplete, "task", eventID, String.valueOf(status));
    }

    @Override
    public void edit_task(ClientOpenCompleteDashboard.OpenCompleteDetails openCompleteDetails) {
        gotoNextActivity(taskDashboard.getClientDisplayName(), user, openCompleteDetails);
    }

    @Override
    public void edit_task(Workout workout) {
        gotoNextActivity(workout.getClientName(), user, workout);
    }

    /**
     * Static, so every instance reads and writes the same interface that was last passed to
     * newInstance.
     */
    private static TaskInterface taskInterface1;

    /**
     * Opens the details screen with request code 100, which onActivityResult checks. The request
     * is started on the activity and not on the fragment.
     */
    private void gotoNextActivity(String clientName, User user, Workout workout) {
        final Intent i = new Intent(context, TaskDetailsActivity.class);
        final Bundle b = new Bundle();
        b.putParcelable("user", user);
        b.putParcelable("event", workout);
        b.putParcelable("task_detail", taskDashboard);
        i.putExtra("clientId", "" + taskDashboard.getClientIDNumber());
        i.putExtra("clientName", clientName);
        i.putExtra("status", openComplete);
        i.putExtra("showOnSchedule", workout.getShowOnSchedule());
        i.putExtras(b);
        getActivity().startActivityForResult(i, 100);
    }

    @Deprecated
    private void gotoNextActivity(String clientName, User user, ClientOpenCompleteDashboard.OpenCompleteDetails ocdet) {
        final Intent i = new Intent(context, TaskDetailsActivity.class);
        final Bundle b = new Bundle();
        b.putParcelable("user", user);
        b.putParcelable("event", ocdet);
        b.putParcelable("task_detail", taskDashboard);
        i.putExtra("clientId", "" + taskDashboard.getClientIDNumber());
        i.putExtra("clientName", clientName);
        i.putExtra("status", openComplete);
        i.putExtra("showOnSchedule", ocdet.getShowOnSchedule());


        i.putExtras(b);

        getActivity().startActivityForResult(i, 100);
    }

    /**
     * Unlocks the add button before leaving, so it works again on return. The favorites list is
     * flagged with is_favorite, and the screen opens in add mode without copying.
     */
    private void gotoNextAddActivity(TaskDashboard.DetailTaskDashboard taskDashboard, User user) {
        click_or_not = "click";
        final Intent i = new Intent(context, AddEditTaskActivity.class);
        final Bundle b = new Bundle();
        b.putParcelable("user", user);

        b.putParcelable("task_detail", taskDashboard);
        b.putString("client_id", taskDashboard.getClientIDNumber());
        b.putBoolean("is_favorite", taskDashboard.getClientIDNumber().equals("favorite"));
        b.putString("addOrEdit", "add");
        b.putBoolean("copying", false);
        b.putString("client_name", taskDashboard.getClientDisplayName());
        i.putExtras(b);
        startActivity(i);

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // The extra key is spelled exactly as the details screen sends it; both sides must
            // match.
            final boolean isFromCopyWorkoutToOtherMembersScreen = data.getBooleanExtra("isComingUsingCopyWorkoutToOtherCLients", false);
            final String clientIdGot = data.getStringExtra("clientId");
            this.clientName = data.getStringExtra("client_Name");

            isComingUsingCopyWorkoutToOtherClients = isFromCopyWorkoutToOtherMembersScreen;
            if (taskInterface1 != null) {
                taskInterface1.setClientId(clientIdGot);
                taskInterface1.setClientName(clientName);
            }
            if (binding.listDetail != null && binding.listDetail.getLayoutManager() != null) {
                binding.listDetail.removeAllViews();
                binding.nameClient.setText(clientName);
                getDataFromServer();
            }
        }
    }

    /**
     * Sizes the three bars by weight from the server's counts and labels each with its percent and
     * count. Example: complete 2, not met 1, open 1 gives a total of 4 and weights 0.5, 0.25 and
     * 0.25. No stats, no rows or no complete count hide both rows.
     */
    private void completionBarLogic(ClientOpenCompleteDashboard clientOpenCompleteDashboard) {
        if (clientOpenCompleteDashboard == null || clientOpenCompleteDashboard.getCompletionStats() == null || clientOpenCompleteDashboard.getData().size() == 0) {
            binding.progressBarLl.setVisibility(View.GONE);
            binding.progressBarTvLl.setVisibility(View.GONE);

            return;
        }
        if (clientOpenCompleteDashboard.getCompletionStats().getComplete() != null) {
            try {
                String complete = clientOpenCompleteDashboard.getCompletionStats().getComplete();
                String notMet = clientOpenCompleteDashboard.getCompletionStats().getNotMet();
                String incomplete = clientOpenCompleteDashboard.getCompletionStats().getOpen();
                String completePercent = clientOpenCompleteDashboard.getCompletionStats().getCompletePercent();
                String notmetPercent = clientOpenCompleteDashboard.getCompletionStats().getNotMetPercent();
                String incompletePercent = clientOpenCompleteDashboard.getCompletionStats().getOpenPercent();

                double completeBarSize = Double.valueOf(complete);
                double notMetBarSize = Double.valueOf(notMet);
                double incompleteBarSize = Double.valueOf(incomplete);
                double totalSize = completeBarSize + notMetBarSize + incompleteBarSize;

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.MATCH_PARENT, (float) (completeBarSize / totalSize)
                );
                binding.completeBarDetail.setLayoutParams(param);
                binding.tvCompleteBar.setText(String.format(context.getResources().getString(R.string.complete_bar), completePercent, complete));

                LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.MATCH_PARENT, (float) (notMetBarSize / totalSize)
                );
                binding.notmetBarDetail.setLayoutParams(param2);
                binding.tvNotmetBar.setText(String.format(context.getResources().getString(R.string.notmet_bar), notmetPercent, notMet));

                LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.MATCH_PARENT, (float) (incompleteBarSize / totalSize)
                );
                binding.openBarDetail.setLayoutParams(param3);
                binding.tvOpenBar.setText(String.format(context.getResources().getString(R.string.open_bar), incompletePercent, incomplete));

                binding.progressBarLl.setVisibility(View.VISIBLE);
                binding.progressBarTvLl.setVisibility(View.VISIBLE);

                // With all three counts 0 the divisions above give NaN weights, so the bar row is
                // hidden while the text row stays.
                if (totalSize == 0.0D) {
                    binding.progressBarLl.setVisibility(View.GONE);
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
                binding.progressBarLl.setVisibility(View.GONE);
                binding.progressBarTvLl.setVisibility(View.GONE);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                binding.progressBarLl.setVisibility(View.GONE);
                binding.progressBarTvLl.setVisibility(View.GONE);
            }

            // Fonts are applied even after a caught error, so the labels are styled whenever they
            // show again.
            Utils.FONTS(context, binding.tvCompleteBar);
            Utils.FONTS(context, binding.tvNotmetBar);
            Utils.FONTS(context, binding.tvOpenBar);

        } else {
            binding.progressBarLl.setVisibility(View.GONE);
            binding.progressBarTvLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isApiCalled) {
            getDataFromServer();
        }
        isApiCalled = true;

        setDeleteMultipleVisibility(isSelecting);
        if (listDashboardAdapter != null) {
            listDashboardAdapter.setDeletingItems(isSelecting);
        }
    }

    @Override
    public void sortClicked(int sortType) {
        if (sortType < 0) return;
        if (getContext() == null || isDetached()) return;
        if (openComplete.equals("incomplete")) {
            if (taskDashboard.getClientDisplayName().equals("" + getResources().getString(R.string.all_clients))) {
                prefs.edit().putInt("tasks_sort_All_Clients", sortType).apply();
            } else {
                prefs.edit().putInt("tasks_sort", sortType).apply();
            }
        } else {
            if (taskDashboard.getClientDisplayName().equals("" + getResources().getString(R.string.all_clients))) {
                prefs.edit().putInt("tasks_sort_complete_All_Clients", sortType).apply();
            } else {
                prefs.edit().putInt("tasks_sort_complete", sortType).apply();
            }
        }

        sortList(sortType);
    }

    @Override
    public void onSelectMultiplePressed() {
        isSelecting = !isSelecting;
        if (listDashboardAdapter != null) {
            listDashboardAdapter.setDeletingItems(isSelecting);
        }

        setDeleteMultipleVisibility(isSelecting);
    }

    @Override
    public void onDeleteMultiplePressed() {

        if (listDashboardAdapter == null) return;
        if (!isResumed()) return;
        ArrayList<String> idsToDelete = listDashboardAdapter.getCheckedEvents();
        if (idsToDelete.isEmpty()) {
            isSelecting = false;
            listDashboardAdapter.setDeletingItems(false);
            return;
        }

        new AlertDialog.Builder(context)
                .setTitle(getString(R.string.alert))
                .setMessage(R.string.delete_selected_items)
                .setPositiveButton(R.string.delete_title, (dialog, which) -> {
                    deleteMultiple(idsToDelete);
                    isSelecting = false;
                    listDashboardAdapter.setDeletingItems(false);
                    setDeleteMultipleVisibility(isSelecting);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * Deletes through the shared events view model and refetches whether or not it succeeds, so
     * the list always matches the server afterwards.
     */
    public void deleteMultiple(List<String> idsToDelete) {
        showProgress();
        viewModel.deleteEvents(idsToDelete, "task", new OnResultListener<List<String>>() {
            @Override
            public void onSuccess(List<String> success) {
                getDataFromServer();
                hideProgress();
            }

            @Override
            public void onFailure() {
                getDataFromServer();
                hideProgress();
            }
        });
    }


    @Override
    public void specificDateClicked(String selectedDate) {
        populateListHavingDataOfSpecificDate(selectedDate);
    }

    /**
     * Filters the sorted copy in taskList down to tasks whose short date equals selectedDate
     * exactly, and binds them as a separate dashboard with no completion stats. Only for "All
     * Clients" is the date saved with sort option 4, so it is applied again on the next load. If
     * taskList is empty it is first filled from the full dashboard.
     */
    private void populateListHavingDataOfSpecificDate(String selectedDate) {
        taskListOnlySelectedDate = new ArrayList<>();

        if (taskDashboard.getClientDisplayName().equals("" + getResources().getString(R.string.all_clients))) {
            if (openComplete.equals("incomplete")) {
                prefs.edit().putString("task_specific_date", "" + selectedDate).apply();
                prefs.edit().putBoolean("is_task_specific_date_selected", true).apply();
                prefs.edit().putInt("tasks_sort_All_Clients", 4).apply();
            } else {
                prefs.edit().putString("task_specific_date_sort", "" + selectedDate).apply();
                prefs.edit().putBoolean("is_task_specific_date_selected_sort", true).apply();
                prefs.edit().putInt("tasks_sort_complete_All_Clients", 4).apply();
            }
        }

        if (clientOpenCompleteDashboard != null && clientOpenCompleteDashboard.getData() != null && clientOpenCompleteDashboard.getData().size() > 0) {

            if (taskList == null || taskList.size() == 0) {
                taskList = new ArrayList<>(clientOpenCompleteDashboard.getData());
            }
        }
        Log.e(TAG, "taskList Size : " + taskList.size());
        for (int i = 0; i < taskList.size(); i++) {

            if (taskList.get(i).getShortDate().equals(selectedDate)) {
                taskListOnlySelectedDate.add(taskList.get(i));
            }
        }

        // Holding the filtered list apart keeps the full dashboard intact; deleteTask and
        // deleteAllSeries use this one while it is set.
        clientOpenCompleteDashboardForSelectedDate = new ClientOpenCompleteDashboard();
        clientOpenCompleteDashboardForSelectedDate.setData(taskListOnlySelectedDate);

        listDashboardAdapter = new TaskOpenCompleteAdapter(user, this, context, clientOpenCompleteDashboardForSelectedDate, taskDashboard.getClientDisplayName(),
                openComplete, canDelete);

        binding.listDetail.setLayoutManager(new LinearLayoutManager(context));
        binding.listDetail.setAdapter(listDashboardAdapter);
    }

}
