/*
 * Loads the signed-in user's task dashboard through a presenter, draws a three-part progress bar
 * from the first returned entry, and builds three tabbed task lists that share that entry. Work
 * starts in setUpViewPager, which reads the user and sends the request. The presenter answers
 * through validDetailsTasks or one of the error callbacks. The options menu's multi-select items
 * follow a visibility flag held in an activity-scoped EventListViewModel, so other fragments of
 * the same activity can toggle them.
 */
package com.evberio.fitsw.fragment.task;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.adapter.TabsFragmentStateAdapter;
import com.evberio.fitsw.fragment.app.TabsFragment;
import com.evberio.fitsw.interfaces.EventListObserver;
import com.evberio.fitsw.interfaces.TaskInterface;
import com.evberio.fitsw.model.CopyWorkout;
import com.evberio.fitsw.model.TaskDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.ITaskDashboardPresenter;
import com.evberio.fitsw.presenters.TaskDashboardPresenter;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.ITaskDashboardfragmentView;
import com.evberio.fitsw.viewmodel.app.EventListViewModel;

import java.util.ArrayList;

public class TaskFragment extends TabsFragment implements TaskInterface, ITaskDashboardfragmentView {
    /**
     * Read from PrefManager in setUpViewPager, not from the "user" argument; null until then.
     */
    User user;
    ITaskDashboardPresenter task_dashboard_presenter;
    EventListViewModel eventListViewModel;
    Menu optionsMenu;

    /**
     * First entry of the latest successful response, handed to each tab and returned by
     * getTasksDetail; null before any data arrives.
     */
    TaskDashboard.DetailTaskDashboard detail_taskDashboard;

    /**
     * Stores the user under the "user" key, though this class itself takes its user from
     * PrefManager.
     */
    public static TaskFragment newInstance(User users) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("user", users);

        TaskFragment fragment = new TaskFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The top-right control is hidden only when the host is a HomeScreenActivity.
        if(getActivity() instanceof HomeScreenActivity)
            ((HomeScreenActivity)getActivity()).hideTopRight();

        optionsMenu = menu;
        // Scoped to the activity, so every fragment of that activity shares the same menu flag.
        eventListViewModel = new ViewModelProvider(requireActivity()).get(EventListViewModel.class);
        // Set to visible before observing, so the menu starts shown; the fragment is the lifecycle
        // owner of the observer.
        eventListViewModel.setIsMenuVisible(true);
        eventListViewModel.isMenuVisible().observe(this, this::showHideMenu);
    }

    /**
     * Each item is looked up and null-checked because the inflated menu may lack it; the whole
     * R.id.group group follows the same flag.
     */
    private void showHideMenu(boolean visible) {
        if (optionsMenu != null) {
            MenuItem deleteMultiple = optionsMenu.findItem(R.id.deleteMultiple);
            if (deleteMultiple != null) {
                deleteMultiple.setVisible(visible);
            }
            MenuItem checkMultiple = optionsMenu.findItem(R.id.checkMultiple);
            if (checkMultiple != null) {
                checkMultiple.setVisible(visible);
            }

            optionsMenu.setGroupVisible(R.id.group, visible);
        }
    }

    @Override
    public void setUpViewPager() {
        // The user must be set before the request below, which sends it.
        user = PrefManager.getInstance(context).getUser();

        task_dashboard_presenter = new TaskDashboardPresenter(this,context);
        get_data_from_server();
    }

    private void get_data_from_server() {
        task_dashboard_presenter.TaskDetailofUser(user, "0","0","task");
    }

    @Override
    public void validDetailsTasks(TaskDashboard response) {
        // Only the first entry of the response data is used; an empty list hides the graph.
        if (response.getData().isEmpty()) {
            setGraph(null);
            return;
        }
        detail_taskDashboard = response.getData().get(0);
        // The graph container is shown before setGraph runs, which may still hide the bar rows
        // inside it.
        binding.llGraph.setVisibility(View.VISIBLE);
        setGraph(detail_taskDashboard);
        call_view_pager();
    }

    /**
     * Segment widths are layout weights equal to each count's share of the total; counts 2, 1, 1
     * give sum 4 and weights 0.5, 0.25, 0.25. If all counts are zero, each share is 0.0/0.0, which
     * is NaN in double arithmetic rather than an exception, and the bar row is hidden. The labels
     * always show the server's percent string and raw count.
     */
    private void setGraph(TaskDashboard.DetailTaskDashboard progressdetails) {
        if (progressdetails != null && progressdetails.getComplete() != null
                && progressdetails.getNotMet() != null && progressdetails.getOpen() != null) {
            try {

                String complete_prog = progressdetails.getComplete();
                String notmet_prog = progressdetails.getNotMet();
                String open_prog = progressdetails.getOpen();

                // The percent strings are never parsed; they go into the labels as received.
                String completePercent = progressdetails.getCompletePercent();
                String notMetPercent = progressdetails.getNotMetPercent();
                String openPercent = progressdetails.getOpenPercent();


                double c = Double.parseDouble(complete_prog);
                double n = Double.parseDouble(notmet_prog);
                double o = Double.parseDouble(open_prog);
                double sum = c + n + o;

                double completeProgress = (c) / sum;
                double notMetProgress = (n) / sum;
                double openProgress = (o) / sum;
                // Hides the bar row when the total is zero. The label row below is still shown in
                // that case.
                if (sum == 0.0) {
                    binding.progressBarLl.setVisibility(View.GONE);
                }

                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) completeProgress);
                binding.completeBar.setLayoutParams(layoutParams);

                binding.tvCompleteBar.setText(String.format(context.getResources().getString(R.string.event_bar_numeric), completePercent, complete_prog));

                layoutParams =
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) notMetProgress);
                binding.notmetBar.setLayoutParams(layoutParams);

                binding.tvNotmetBar.setText(String.format(context.getResources().getString(R.string.event_bar_numeric), notMetPercent, notmet_prog));

                layoutParams =
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) openProgress);
                binding.openBar.setLayoutParams(layoutParams);

                binding.tvOpenBar.setText(String.format(context.getResources().getString(R.string.event_bar_numeric), openPercent, open_prog));

                // Restores the bar row, which an earlier call with a zero total may have hidden.
                if (sum != 0.0) {
                    binding.progressBarLl.setVisibility(View.VISIBLE);
                }
                binding.progressBarTvLl.setVisibility(View.VISIBLE);

            } catch (NumberFormatException e) {
                e.printStackTrace();
                binding.progressBarLl.setVisibility(View.GONE);
                binding.progressBarTvLl.setVisibility(View.GONE);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                binding.progressBarTvLl.setVisibility(View.GONE);
                binding.progressBarTvLl.setVisibility(View.GONE);
            }
        } else {
            binding.progressBarLl.setVisibility(View.GONE);
            binding.progressBarTvLl.setVisibility(View.GONE);

        }
        // Fonts are applied on every path, including when the rows are hidden.
        Utils.FONTS(context, binding.tvCompleteBar);
        Utils.FONTS(context, binding.tvNotmetBar);
        Utils.FONTS(context, binding.tvOpenBar);

    }

    /**
     * The response can arrive after the fragment has left its activity; getChildFragmentManager
     * throws when it is not attached, so the pager is skipped.
     */
    private void call_view_pager() {
        if (getActivity() == null || !isAdded()){
            return;
        }
        ArrayList<Fragment> fragments = new ArrayList<>();

        // Tab order is incomplete, complete, notMet; all three get the same dashboard entry and
        // this fragment.
        fragments.add(TaskOpenCompleteFragment.newInstance(detail_taskDashboard, user, "incomplete", this));
        fragments.add(TaskOpenCompleteFragment.newInstance(detail_taskDashboard, user, "complete", this));
        fragments.add(TaskOpenCompleteFragment.newInstance(detail_taskDashboard, user, "notMet", this));

        // Cleared first so each response registers only the new tabs and not those from a previous
        // build.
        observerList.clear();
        for (Fragment fragment : fragments) {
            if (fragment instanceof EventListObserver) {
                registerEventListObserver((EventListObserver) fragment);
            }
        }

        // A fresh adapter replaces the previous one every time data arrives.
        TabsFragmentStateAdapter adapter = new TabsFragmentStateAdapter(fragments, getChildFragmentManager(), getLifecycle());
        binding.pager.setAdapter(adapter);

        // Runs only after the new adapter is on the pager.
        attachTabLayoutMediator();
    }

    @Override
    public void inValidTasks(String message) {
        // Appending "" turns a null message into the text "null".
        Utils.showSnackbar(context, message + "");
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
        Utils.showSnackbar(context, message + "");
    }

    @Override
    public void noInternetConnection(String s) {
        Utils.showSnackbar(context, s + "");
    }

    @Override
    public void onSuccessOfCopyTask(CopyWorkout task) {

    }

    /**
     * The client getters here return null and the setters ignore their input; only getusers and
     * getTasksDetail return stored state.
     */
    @Override
    public String getclient_id() {
        return null;
    }

    @Override
    public void setClientId(String clientId){
    }


    @Override
    public String getclient_name() {
        return null;
    }

    @Override
    public void setClientName(String clientName){

    }

    @Override
    public String getfrom_Activity() {
        return null;
    }

    @Override
    public void setUser(User user) {

    }

    /**
     * Null until setUpViewPager has read the user.
     */
    @Override
    public User getusers() {
        return user;
    }


    @Override
    public TaskDashboard.DetailTaskDashboard getTasksDetail() {
        return detail_taskDashboard;
    }
}
