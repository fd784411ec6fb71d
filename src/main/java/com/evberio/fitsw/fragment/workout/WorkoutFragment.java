/*
 * Hosts the workout tabs. It fetches the user's workout dashboard, draws a three-part complete /
 * not-met / open bar from the first entry, then builds a pager of three
 * WorkoutDietOpenCompleteFragment pages (incomplete, complete, notMet). setUpViewPager only
 * creates the presenter and starts the request; validDetailsList stores the client id and name,
 * fills the graph and calls callViewPager, so the pages exist only after a successful response.
 * Each page gets this fragment as its WorkOutDietInterface and reads the user, client id, name and
 * origin through its getters. An activity-scoped ViewModel holds a flag that shows or hides the
 * multi-select menu items.
 */
package com.evberio.fitsw.fragment.workout;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.adapter.TabsFragmentStateAdapter;
import com.evberio.fitsw.fragment.app.TabsFragment;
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
import java.util.List;

public class WorkoutFragment extends TabsFragment implements IListDashboardfragmentView, WorkOutDietInterface {

    EventListViewModel eventListViewModel;
    Menu optionsMenu;

    public static WorkoutFragment newInstance(User user) {
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        WorkoutFragment fragment = new WorkoutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (getActivity() instanceof HomeScreenActivity) {
            ((HomeScreenActivity) getActivity()).hideTopRight();
        }
        // Kept so showHideMenu can reach the items whenever the flag changes.
        optionsMenu = menu;
        // The ViewModel is scoped to the activity, so every fragment under that activity shares
        // the same flag; it is set to true before the observer is attached.
        eventListViewModel = new ViewModelProvider(requireActivity()).get(EventListViewModel.class);
        eventListViewModel.setIsMenuVisible(true);
        eventListViewModel.isMenuVisible().observe(this, this::showHideMenu);
    }

    /**
     * Each lookup is null-checked because the inflated menu may lack either item; the group with
     * id group is toggled along with them.
     */
    private void showHideMenu(boolean isMenuVisible) {
        if (optionsMenu != null) {
            MenuItem del = optionsMenu.findItem(R.id.deleteMultiple);
            if (del != null) {
                del.setVisible(isMenuVisible);
            }
            MenuItem copy = optionsMenu.findItem(R.id.checkMultiple);
            if (copy != null) {
                copy.setVisible(isMenuVisible);
            }
            optionsMenu.setGroupVisible(R.id.group, isMenuVisible);
        }
    }

    User user;
    IListDashboardPresenter clientworkout;

    @Override
    public void setUpViewPager() {
        // Only starts the request here; the pager is built once validDetailsList runs.
        user = PrefManager.getInstance(context).getUser();
        clientworkout = new ListDashboardPresenter(this, context);
        getDataFromServer();
    }

    private void getDataFromServer() {
        clientworkout.listDetailofUser(user, "1", "1", "", "0", "workout");
    }

    /**
     * Stays null until validDetailsList runs, so pages built before then would read null.
     */
    String Client_ID;

    /**
     * Leaves Client_ID unchanged; only validDetailsList sets the client id, name and origin.
     */
    @Override
    public void setClientId(String clientId) {
    }

    @Override
    public User getUsers() {
        return user;
    }

    @Override
    public String getClientId() {
        return Client_ID;
    }

    @Override
    public String getClientName() {
        return Client_Name;
    }

    @Override
    public String getFromActivity() {
        return From_Activity;
    }

    @Override
    public void setClientName(String clientName) {
    }

    String Client_Name;

    @Override
    public void setFromActivity(String fromActivity) {
    }

    String From_Activity;

    @Override
    public void setUser(User users) {
    }

    @Override
    public void validDetailsList(ListDashboard response) {
        // Needs getData() to hold at least one entry; only the first entry feeds the fields, the
        // graph and the pages.
        Client_ID = response.getData().get(0).getClientIDNumber();
        Client_Name = response.getData().get(0).getClientDisplayName();
        From_Activity = "workout";
        // The graph row is shown first; setGraph may then hide its bar row or text row.
        binding.llGraph.setVisibility(View.VISIBLE);
        setGraph(response);
        callViewPager();
    }


    /**
     * Sizes three bars by their share of the total count and labels each with its percent and
     * count; hides both rows when the data is missing or not numeric.
     */
    private void setGraph(ListDashboard response) {


        // Hides both rows when any of the three counts is missing.
        if (response == null || response.getData().get(0).getComplete() == null
                || response.getData().get(0).getNotMet() == null
                || response.getData().get(0).getOpen() == null) {
            binding.progressBarLl.setVisibility(View.GONE);
            binding.progressBarTvLl.setVisibility(View.GONE);
        } else {
            try {
                ListDashboard.ListDashboard_Detail listDashboard_detail = response.getData().get(0);

                final String complete = listDashboard_detail.getComplete();
                final String notmet = listDashboard_detail.getNotMet();
                final String open = listDashboard_detail.getOpen();

                final String completePercent = listDashboard_detail.getCompletePercent();
                final String notmetPercent = listDashboard_detail.getNotMetPercent();
                final String openPercent = listDashboard_detail.getOpenPercent();

                // Counts arrive as strings; a non-numeric value throws NumberFormatException, and
                // the catch below hides both rows.
                double dcomplete = Double.parseDouble(complete);
                double dnotmet = Double.parseDouble(notmet);
                double dopen = Double.parseDouble(open);
                double total = dcomplete + dnotmet + dopen;

                // For counts 3, 1 and 4 the total is 8, giving weights 0.375, 0.125 and 0.5; when
                // the total is 0 each weight is 0/0 = NaN and the bar row is hidden below.
                double completeWeight = dcomplete / total;
                double notmetWeight = dnotmet / total;
                double openWeight = dopen / total;


                if (total == 0) {
                    binding.progressBarLl.setVisibility(View.GONE);
                }

                // Width 0 with a weight lets the LinearLayout split its width by the three
                // weights.
                LinearLayout.LayoutParams completeBarParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (float) completeWeight);
                binding.completeBar.setLayoutParams(completeBarParams);
                // The format string gets the percent first and then the raw count.
                binding.tvCompleteBar.setText(String.format(context.getResources().getString(R.string.event_bar_numeric), completePercent, complete));


                LinearLayout.LayoutParams notmetBarParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (float) notmetWeight);
                binding.notmetBar.setLayoutParams(notmetBarParams);
                binding.tvNotmetBar.setText(String.format(context.getResources().getString(R.string.event_bar_numeric), notmetPercent, notmet));


                LinearLayout.LayoutParams openBarParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (float) openWeight);
                binding.openBar.setLayoutParams(openBarParams);
                binding.tvOpenBar.setText(String.format(context.getResources().getString(R.string.event_bar_numeric), openPercent, open));

                // keep the bar hidden when there are no events at all
                binding.progressBarLl.setVisibility(total == 0 ? View.GONE : View.VISIBLE);
                binding.progressBarTvLl.setVisibility(View.VISIBLE);
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
                binding.progressBarLl.setVisibility(View.GONE);
                binding.progressBarTvLl.setVisibility(View.GONE);
            } catch (Resources.NotFoundException nfe) {
                nfe.printStackTrace();
                binding.progressBarTvLl.setVisibility(View.GONE);
                binding.progressBarTvLl.setVisibility(View.GONE);
            }
        }
        // Fonts are applied on every path, including the hidden and failed ones.
        Utils.FONTS(context, binding.tvCompleteBar);
        Utils.FONTS(context, binding.tvNotmetBar);
        Utils.FONTS(context, binding.tvOpenBar);
    }

    private void callViewPager() {
        // A response can arrive after the fragment is detached; getChildFragmentManager needs an
        // attached fragment.
        if (getActivity() != null && isAdded()) {
            List<Fragment> fragmentsList = new ArrayList<>();
            // The getters are read now, so the pages get the values validDetailsList has just
            // stored; passing this lets each page call back through WorkOutDietInterface.
            fragmentsList.add(WorkoutDietOpenCompleteFragment.newInstance(user, getClientId(), getClientName(), getFromActivity(), "incomplete", this));
            fragmentsList.add(WorkoutDietOpenCompleteFragment.newInstance(user, getClientId(), getClientName(), getFromActivity(), "complete", this));
            fragmentsList.add(WorkoutDietOpenCompleteFragment.newInstance(user, getClientId(), getClientName(), getFromActivity(), "notMet", this));

            // Only pages that implement EventListObserver are registered, so other fragment types
            // can be added without a cast failure.
            for (Fragment fragment : fragmentsList) {
                if (fragment instanceof EventListObserver) {
                    registerEventListObserver((EventListObserver) fragment);
                }
            }

            // Uses the child fragment manager and this fragment's lifecycle, which ties the pages
            // to this fragment rather than to the activity.
            TabsFragmentStateAdapter pagerAdapter = new TabsFragmentStateAdapter(fragmentsList, getChildFragmentManager(), getLifecycle());
            binding.pager.setAdapter(pagerAdapter);
            // Runs after the adapter is set, so the tabs are linked to a pager that already has
            // its pages.
            attachTabLayoutMediator();

        }
    }

    /**
     * Only shows a snackbar; the graph and pager keep whatever they showed before.
     */
    @Override
    public void inValidDetails(String response) {
        Utils.showSnackbar(context, "" + response);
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
    public void onError(String error) {
        Utils.showSnackbar(context, "" + error);
    }

    @Override
    public void noInternetConnection(String error) {
        Utils.showSnackbar(context, "" + error);
    }
}
