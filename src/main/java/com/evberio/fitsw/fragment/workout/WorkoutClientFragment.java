/*
 * Shows the signed-in user's workout dashboard as a list and opens a detail screen when a row is
 * tapped. A ListDashboardPresenter holds this fragment as its view; the fragment asks it for the
 * "workout" list when the view is built and again on every resume. The presenter answers through
 * validDetailsList, inValidDetails, onError, noInternetConnection and the progress callbacks. A
 * row tap comes back through listClickListener, which packs the client id, name and stored user
 * into an Intent.
 */
package com.evberio.fitsw.fragment.workout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberio.fitsw.activity.diet.OpenCompleteWorkDietActivity;
import com.evberio.fitsw.adapter.WorkOutClientAdapter;
import com.evberio.fitsw.databinding.WorkoutFragmentBinding;
import com.evberio.fitsw.fragment.base.BaseFragment;
import com.evberio.fitsw.listeners.ListClickListener;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.TrainerDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.IListDashboardPresenter;
import com.evberio.fitsw.presenters.ListDashboardPresenter;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IListDashboardfragmentView;

public class WorkoutClientFragment extends BaseFragment implements IListDashboardfragmentView, ListClickListener {

    protected Context context;
    private WorkoutFragmentBinding binding;
    User user;
    IListDashboardPresenter clientworkout;

    public WorkoutClientFragment() {
    }

    /**
     * Chooses how inValidDetails reports a failure; nothing in this class changes it, so failures
     * go to the empty-state text.
     */
    String action = "get";

    /**
     * Stores the user under "user"; onCreate reads it back with the same key, so both strings must
     * match.
     */
    public static WorkoutClientFragment newInstance(User user) {
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        WorkoutClientFragment fragment = new WorkoutClientFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // getArguments() must be non-null, so the fragment has to come from newInstance;
        // onCreateView later replaces this user with the one held by PrefManager.
        user = getArguments().getParcelable("user");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = WorkoutFragmentBinding.inflate(inflater, container, false);
        // A new presenter is made each time the view is built, so it always points at the current
        // binding.
        clientworkout = new ListDashboardPresenter(this, context);
        user = PrefManager.getInstance(context).getUser();
        // onResume also fetches, so the first showing sends two requests.
        get_data_from_server();
        return binding.getRoot();
    }

    private void get_data_from_server() {
        clientworkout.listDetailofUser(user, "1", "1", "", "0", "workout");
    }

    @Override
    public void validDetailsList(ListDashboard response) {
        // Each response builds a fresh adapter that replaces the old list, and hides any
        // empty-state text left by an earlier failure.
        WorkOutClientAdapter adapter = new WorkOutClientAdapter(this,context, response);
        binding.workoutDetail.setAdapter(adapter);
        binding.empty.setVisibility(View.GONE);
    }

    @Override
    public void inValidDetails(String response) {
        if (action.equals("get")) {
            binding.empty.setVisibility(View.VISIBLE);
            binding.empty.setText(response);
        } else if (isVisible()) {
            Utils.showSnackbar(context, "" + response);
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
    public void onError(String error) {
        Utils.showSnackbar(context, "" + error);
    }

    @Override
    public void noInternetConnection(String error) {
        Utils.showSnackbar(context, "" + error);
    }

    @Override
    public void listClickListener(ListDashboard.ListDashboard_Detail model, String actionName) {
        Log.e("app", "String action : " + actionName + " || " + model.getClientDisplayName());

        Intent intent = new Intent(context, OpenCompleteWorkDietActivity.class);
        Bundle bundle = new Bundle();
        // The user travels in a Bundle merged by putExtras, next to the plain client id, name and
        // "from" extras.
        bundle.putParcelable("user_detail", user);
        intent.putExtra("clientId", model.getClientIDNumber());
        intent.putExtra("clientName", model.getClientDisplayName());
        intent.putExtra("from", "workout");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void listClickListener(TrainerDashboard.TrainerDashboard_Detail model, String actionName) {

    }
    /**
     * Refetching here reloads the list after returning from the detail activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        get_data_from_server();
    }
}
