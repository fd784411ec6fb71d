/*
 * Shows the user's task dashboard as a list and opens a detail screen for a tapped entry. The data
 * is requested through a presenter when the view is created and again on every resume, and each
 * successful reply rebuilds the list adapter. A failure is shown in the empty-state text while the
 * action is "get", and as a snackbar otherwise.
 */
package com.evberio.fitsw.fragment.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberio.fitsw.activity.task.OpenCompleteTaskActivity;
import com.evberio.fitsw.adapter.TaskDashboardAdapter;
import com.evberio.fitsw.databinding.TasksDashboardFragmentBinding;
import com.evberio.fitsw.fragment.base.BaseFragment;
import com.evberio.fitsw.listeners.TaskClickListener;
import com.evberio.fitsw.model.CopyWorkout;
import com.evberio.fitsw.model.TaskDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.ITaskDashboardPresenter;
import com.evberio.fitsw.presenters.TaskDashboardPresenter;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.ITaskDashboardfragmentView;

public class TasksDashboardFragment extends BaseFragment implements ITaskDashboardfragmentView, TaskClickListener {
    private Context context;
    private TasksDashboardFragmentBinding binding;
    User user;
    ITaskDashboardPresenter task_dashboard_presenter;

    /**
     * Not changed anywhere in this class, so load failures go to the empty-state text.
     */
    String action = "get";

    public static TasksDashboardFragment newInstance(User users) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("user", users);

        TasksDashboardFragment fragment = new TasksDashboardFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The context is the host activity, which the presenter, snackbars and adapter all use.
        context = getActivity();
        // Needs the arguments from newInstance; the value is replaced by the PrefManager user in
        // onCreateView.
        user = getArguments().getParcelable("user");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TasksDashboardFragmentBinding.inflate(inflater, container, false);

        user = PrefManager.getInstance(context).getUser();

        task_dashboard_presenter = new TaskDashboardPresenter(this,context);
        // Sends the first request; onResume sends another, so the list also refreshes whenever the
        // fragment comes back to the foreground.
        get_data_from_server();

        return binding.getRoot();
    }

    private void get_data_from_server() {

        task_dashboard_presenter.TaskDetailofUser(user, "1","1","task");
    }


    @Override
    public void validDetailsTasks(TaskDashboard response) {
        // This fragment is passed as the click listener, so taps on an entry reach
        // Task_Click_Listner.
        TaskDashboardAdapter adapter = new TaskDashboardAdapter(this,context,response,user);
        binding.taskDetail.setAdapter(adapter);
        // Hides an empty-state message that an earlier failure may have shown.
        binding.empty.setVisibility(View.GONE);
    }

    @Override
    public void inValidTasks(String message) {
        if(action.equals("get")){
            binding.empty.setVisibility(View.VISIBLE);
            binding.empty.setText(message);
        }else{
            // A snackbar is shown only while the fragment is visible.
            if(isVisible())
                Utils.showSnackbar(context, message+"");
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void onError(String message) {
        Utils.showSnackbar(context, message+"");
    }

    @Override
    public void noInternetConnection(String s) {
        Utils.showSnackbar(context, s+"");
    }

    @Override
    public void onSuccessOfCopyTask(CopyWorkout task) {

    }

    @Override
    public void Task_Click_Listner(TaskDashboard.DetailTaskDashboard taskdetails, User user) {
        // The activity gets the tapped entry under "detail_task" and the user under "user_detail".
        Intent intent = new Intent(getActivity(), OpenCompleteTaskActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("detail_task",taskdetails);
        bundle.putParcelable("user_detail",user);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        get_data_from_server();
    }
}
