/*
 * Shows the diet dashboard for the stored user and splits its events into three tabs.
 * setUpViewPager reads the user from PrefManager, creates a ListDashboardPresenter and requests
 * the dashboard details. On success the presenter calls validDetailsList, which stores the client
 * id, name and source tag, draws a three-part progress bar, and then builds the tab pager. The
 * child fragments get this fragment as their WorkOutDietInterface, so its getters return null
 * until validDetailsList has run. Separately, a menu-visibility flag in an activity-scoped
 * EventListViewModel shows or hides the multi-select menu items.
 */
package com.evberio.fitsw.fragment.diet;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.adapter.TabsFragmentStateAdapter;
import com.evberio.fitsw.fragment.app.TabsFragment;
import com.evberio.fitsw.fragment.workout.WorkoutDietOpenCompleteFragment;
import com.evberio.fitsw.interfaces.EventListObserver;
import com.evberio.fitsw.interfaces.WorkOutDietInterface;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.IListDashboardPresenter;
import com.evberio.fitsw.presenters.ListDashboardPresenter;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IListDashboardfragmentView;
import com.evberio.fitsw.viewmodel.app.EventListViewModel;

import java.util.ArrayList;

public class DietFragment extends TabsFragment implements IListDashboardfragmentView, WorkOutDietInterface {
    FragmentManager childFragMang;
    User user;
    IListDashboardPresenter clientworkout;
    /**
     * Filled only by validDetailsList; the matching setters below are empty, so callers cannot
     * change these values.
     */
    String Client_ID, Client_Name, From_Activity;
    Menu optionsMenu;
    EventListViewModel eventListViewModel;

    public static DietFragment newInstance(User user) {
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        DietFragment fragment = new DietFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Only HomeScreenActivity has a top-right area to hide; other hosts skip this step.
        if (getActivity() instanceof HomeScreenActivity)
            ((HomeScreenActivity) getActivity()).hideTopRight();
        optionsMenu = menu;
        // The ViewModel is scoped to the activity, so any fragment in the same activity that
        // changes the flag also changes this menu.
        eventListViewModel = new ViewModelProvider(requireActivity()).get(EventListViewModel.class);
        // The flag is reset to true before observing, so each new menu starts with the
        // multi-select items shown.
        eventListViewModel.setIsMenuVisible(true);
        eventListViewModel.isMenuVisible().observe(this, this::showHideMenu);
    }
    /**
     * optionsMenu is null until onCreateOptionsMenu runs, and findItem returns null for an item
     * the inflated menu lacks; both cases are skipped rather than throwing.
     */
    private void showHideMenu(boolean isVisible){
        if(optionsMenu != null) {
            MenuItem deleteOption = optionsMenu.findItem(R.id.deleteMultiple);
            if(deleteOption != null)
                deleteOption.setVisible(isVisible);
            MenuItem checkOption = optionsMenu.findItem(R.id.checkMultiple);
            if(checkOption != null)
                checkOption.setVisible(isVisible);
            optionsMenu.setGroupVisible(R.id.group, isVisible);
        }
    }

    @Override
    public void setUpViewPager() {
        user = PrefManager.getInstance(context).getUser();
        clientworkout = new ListDashboardPresenter(this, context);
        get_data_from_server();
    }
    private void get_data_from_server() {
        // The arguments are fixed. The reply comes back through validDetailsList, inValidDetails,
        // onError or noInternetConnection.
        clientworkout.listDetailofUser(user, "1","1", "", "0", "");
    }

    @Override
    public User getUsers() {
        return user;
    }
    @Override
    public void setUser(User user) {
    }
    @Override
    public String getClientId() {
        return Client_ID;
    }
    @Override
    public void setClientId(String client_id) {
    }
    @Override
    public String getClientName() {
        return Client_Name;
    }
    @Override
    public void setClientName(String client_name) {
    }
    @Override
    public String getFromActivity() {
        return From_Activity;
    }
    @Override
    public void setFromActivity(String from_activity) {
    }
    @Override
    public void validDetailsList(ListDashboard listDashboard) {
        // Reads only the first data entry, so the reply must hold at least one entry.
        Client_ID = listDashboard.getData().get(0).getClientIDNumber();
        Client_Name = listDashboard.getData().get(0).getClientDisplayName();
        // This tag is passed to every tab fragment as the source screen.
        From_Activity = "diet";
        binding.llGraph.setVisibility(View.VISIBLE);
        setGraph(listDashboard);
        call_view_pager();
    }
    private void setGraph(ListDashboard listDashboard) {
        try{
            // Only the first entry of getData() is read. A null listDashboard or a null complete,
            // notMet or open count hides both the bar and the labels instead of drawing them.
            if(listDashboard!=null && listDashboard.getData().get(0).getComplete()!=null
                    && listDashboard.getData().get(0).getNotMet()!=null && listDashboard.getData().get(0).getOpen()!=null) {
                ListDashboard.ListDashboard_Detail listDashboard_detail = listDashboard.getData().get(0);
                String Complete = listDashboard_detail.getComplete();
                String not_Met = listDashboard_detail.getNotMet();
                String Open = listDashboard_detail.getOpen();
                String Complete_per = listDashboard_detail.getCompletePercent();
                String not_Met_per = listDashboard_detail.getNotMetPercent();
                String Open_per = listDashboard_detail.getOpenPercent();

                double iCompletePer = Double.parseDouble(Complete);
                double idontMetPer = Double.parseDouble(not_Met);
                double iOpenPer = Double.parseDouble(Open);

                // The three counts become layout weights. For example, complete 3, notMet 1 and
                // open 4 give a total of 8 and weights 0.375, 0.125 and 0.5.
                double iTotalProgressBar = iCompletePer + idontMetPer + iOpenPer;
                Double dCompleteProgresscolor = iCompletePer / iTotalProgressBar;
                Double dNotMetProgresscolor = idontMetPer / iTotalProgressBar;
                Double dOpenProgresscolor = iOpenPer / iTotalProgressBar;

                // With a zero total each weight is 0/0, which is NaN. The bar is hidden, and the
                // visibility line after the labels keeps it hidden.
                if (iTotalProgressBar == 0) {
                    binding.progressBarLl.setVisibility(View.GONE);
                }
                // A width of 0 with a weight makes LinearLayout split the bar's width among the
                // three segments in proportion to their weights.
                LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, dCompleteProgresscolor.floatValue());
                binding.completeBar.setLayoutParams(paramss);
                // Each label formats the percent string and the raw count through the
                // event_bar_numeric resource.
                binding.tvCompleteBar.setText(String.format(context.getResources().getString(R.string.event_bar_numeric), Complete_per, Complete));
                paramss = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, dNotMetProgresscolor.floatValue());
                binding.notmetBar.setLayoutParams(paramss);
                binding.tvNotmetBar.setText(String.format(context.getResources().getString(R.string.event_bar_numeric), not_Met_per, not_Met));

                paramss = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, dOpenProgresscolor.floatValue());
                binding.openBar.setLayoutParams(paramss);
                binding.tvOpenBar.setText(String.format(context.getResources().getString(R.string.event_bar_numeric), Open_per, Open));

                // keep the bar hidden when there is nothing to show
                binding.progressBarLl.setVisibility(iTotalProgressBar == 0 ? View.GONE : View.VISIBLE);
                binding.progressBarTvLl.setVisibility(View.VISIBLE);
            } else {
                binding.progressBarLl.setVisibility(View.GONE);
                binding.progressBarTvLl.setVisibility(View.GONE);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            binding.progressBarLl.setVisibility(View.GONE);
            binding.progressBarTvLl.setVisibility(View.GONE);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            binding.progressBarTvLl.setVisibility(View.GONE);
            binding.progressBarTvLl.setVisibility(View.GONE);
        }
        // Fonts are applied on every path, including after an exception.
        Utils.FONTS(context, binding.tvCompleteBar);
        Utils.FONTS(context, binding.tvNotmetBar);
        Utils.FONTS(context, binding.tvOpenBar);
    }
    private void call_view_pager() {
        // The server reply can arrive after the fragment has left its activity. Building child
        // fragments then would fail, so the pager is left as it is.
        if(getActivity() == null || !isAdded() )
            return;

        ArrayList<Fragment> fragments = new ArrayList<>();
        // The tab order is incomplete, complete, notMet. Each child gets this fragment as its
        // callback, so it can read the client values set above.
        fragments.add(WorkoutDietOpenCompleteFragment.newInstance(user, Client_ID, Client_Name, From_Activity, "incomplete", this));
        fragments.add(WorkoutDietOpenCompleteFragment.newInstance(user, Client_ID, Client_Name, From_Activity, "complete", this));
        fragments.add(WorkoutDietOpenCompleteFragment.newInstance(user, Client_ID, Client_Name, From_Activity, "notMet", this));

        // Only children that implement EventListObserver are registered through the inherited
        // registerEventListObserver.
        for (Fragment fragment: fragments){
            if(fragment instanceof EventListObserver)
                registerEventListObserver((EventListObserver) fragment);
        }

        // The adapter uses the child fragment manager and this fragment's lifecycle, so the tabs
        // live and die with this fragment.
        TabsFragmentStateAdapter tabsFragmentStateAdapter = new TabsFragmentStateAdapter(fragments,
                getChildFragmentManager(), getLifecycle());
        binding.pager.setAdapter(tabsFragmentStateAdapter);

        // Runs after the adapter is set, so the tab layout is linked to a pager that already has
        // its pages.
        attachTabLayoutMediator();
    }

    @Override
    public void inValidDetails(String message) {
        // Concatenating with "" turns a null message into the text "null" rather than passing
        // null.
        Utils.showSnackbar(context, "" + message);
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
    public void onError(String str) {
        Utils.showSnackbar(context, "" + str);
    }

    @Override
    public void noInternetConnection(String str) {
        Utils.showSnackbar(context, "" + str);
    }
}
