/*
 * Lists clients and opens MetricProgressGraphActivity for the one tapped. The presenter is created
 * in onCreateView, and the fetch starts straight away. The presenter reports back through
 * validDetailsList, which fills the list, or through inValidDetails and the error methods.
 * ProgressClientAdapter calls listClickListener with the tapped row.
 */
package com.evberio.fitsw.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evberio.fitsw.activity.progress.MetricProgressGraphActivity;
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

public class ProgressFragment extends BaseFragment implements IListDashboardfragmentView, ListClickListener {
    private WorkoutFragmentBinding binding;
    protected Context context;
    IListDashboardPresenter clientworkout;
    ListDashboard.ListDashboard_Detail list_detail;
    User user;
    /**
     * Never reassigned in this class, so inValidDetails always takes the empty-label branch; the
     * action parameter of listClickListener is separate from this field.
     */
    String action = "get";


    public ProgressFragment() {
        // Required empty public constructor
    }

    public static ProgressFragment newInstance(User user) {

        Bundle args = new Bundle();

        args.putParcelable("user", user);
        ProgressFragment fragment = new ProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();
        user = getArguments().getParcelable("user");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = WorkoutFragmentBinding.inflate(inflater, container, false);
        clientworkout = new ListDashboardPresenter(this, context);
        // The stored user replaces the argument user before the fetch below uses it.
        user = PrefManager.getInstance(context).getUser();
        get_data_from_server();
        return binding.getRoot();
    }

    private void get_data_from_server() {
        // The fixed arguments are passed through to the presenter as they stand.
        clientworkout.listDetailofUser(user, "0", "0", "", "0", "0");
    }

    @Override
    public void validDetailsList(ListDashboard listDashboard) {

            // A new adapter is built on each successful load, so a repeated load replaces the list
            // instead of appending to it.
            ProgressClientAdapter listAdapter = new ProgressClientAdapter(this, context, listDashboard);

            binding.workoutDetail.setAdapter(listAdapter);
    }

    @Override
    public void inValidDetails(String message) {
        if (action.equals("get")) {
            binding.empty.setVisibility(View.VISIBLE);
            binding.empty.setText(message);
        } else {
            Utils.showSnackbar(context, "" + message);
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
    public void onError(String errMessage) {
        Utils.showSnackbar(context, "" + errMessage);
    }

    @Override
    public void noInternetConnection(String errMessage) {
        Utils.showSnackbar(context, "" + errMessage);
    }

    @Override
    public void listClickListener(ListDashboard.ListDashboard_Detail list_detail, String action) {
        // Kept in a field, but the intent below is built from the parameter.
        this.list_detail = list_detail;

        Intent i = new Intent(getActivity(), MetricProgressGraphActivity.class);

        Bundle b = new Bundle();
        // The activity receives the whole user under "user_detail" plus the tapped client's id and
        // display name.
        b.putParcelable("user_detail", user);
        b.putString("client_id", list_detail.getClientIDNumber());
        b.putString("client_name", list_detail.getClientDisplayName());

        i.putExtras(b);
        startActivity(i);
    }

    /**
     * Rows of the trainer-dashboard type are ignored in this fragment.
     */
    @Override
    public void listClickListener(TrainerDashboard.TrainerDashboard_Detail list_detail, String action) {
    }
}
