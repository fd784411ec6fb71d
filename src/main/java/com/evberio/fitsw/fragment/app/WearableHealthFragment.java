/*
 * Lists the user's clients and opens a wearable health data screen for the one tapped. Data comes
 * from a list-dashboard presenter called with fixed arguments. Results arrive through the
 * IListDashboardfragmentView callbacks, and each success installs a new ProgressClientAdapter. The
 * list is requested once, each time the view is created.
 */
package com.evberio.fitsw.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberio.fitsw.activity.healthdata.ClientWearableHealthDataActivity;
import com.evberio.fitsw.adapter.ProgressClientAdapter;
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

public class WearableHealthFragment extends BaseFragment implements IListDashboardfragmentView, ListClickListener {
    IListDashboardPresenter clientworkout;
    /**
     * Stays "get", so inValidDetails always shows failures in the empty-state text.
     */
    String action = "get";

    protected Context context;
    User user;

    private WorkoutFragmentBinding binding;
    ListDashboard.ListDashboard_Detail list_detail;

    public static WearableHealthFragment newInstance(User user) {
        WearableHealthFragment fragment = new WearableHealthFragment();
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        context = getActivity();
        user = getArguments().getParcelable("user");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = WorkoutFragmentBinding.inflate(inflater, container, false);
        clientworkout = new ListDashboardPresenter(this, context);
        // Replaces the argument user with the stored one before the request below uses it.
        user = PrefManager.getInstance(context).getUser();
        get_data_from_server();
        return binding.getRoot();
    }


    private void get_data_from_server() {
        // Every parameter after the user is a fixed value, so each load asks for the same list.
        clientworkout.listDetailofUser(user, "0", "0", "", "0", "0");
    }

    @Override
    public void validDetailsList(ListDashboard list) {
        // A new adapter replaces the previous one on each successful load and reports taps back to
        // this fragment.
        ProgressClientAdapter progressClientAdapter = new ProgressClientAdapter(WearableHealthFragment.this, context, list);
        binding.workoutDetail.setAdapter(progressClientAdapter);
    }

    @Override
    public void inValidDetails(String message) {
        if (action.equals("get")) {
            binding.empty.setVisibility(View.VISIBLE);
            binding.empty.setText(message);
        } else {
            Utils.showSnackbar(context, message + "");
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
        Utils.showSnackbar(context, error + "");
    }

    @Override
    public void noInternetConnection(String error) {
        Utils.showSnackbar(context, error + "");
    }

    @Override
    public void listClickListener(ListDashboard.ListDashboard_Detail detail, String action) {
        // Sends the signed-in user under "user_detail" with the tapped client's id and display
        // name; the action argument is not read.
        list_detail = detail;
        Intent intent = new Intent(getActivity(), ClientWearableHealthDataActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("user_detail", user);
        bundle.putString("client_id", list_detail.getClientIDNumber());
        bundle.putString("client_name", list_detail.getClientDisplayName());
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Left empty; client rows arrive through the ListDashboard overload.
     */
    @Override
    public void listClickListener(TrainerDashboard.TrainerDashboard_Detail detail, String action) {

    }

}
