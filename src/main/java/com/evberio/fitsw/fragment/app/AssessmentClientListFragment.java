/*
 * Loads a list of assessment users through ListDashboardPresenter as soon as the view is built and
 * shows it with an AssessmentClientListAdapter in the workoutDetail list. The presenter calls back
 * into this fragment as its view. validDetailsList installs the adapter and inValidDetails fills
 * the empty view, while the progress and error callbacks go to the base fragment's dialog and to
 * snackbars. A row click, arriving through ListClickListener, starts MetricsListActivity for that
 * client. While started, the fragment puts a text button that opens the category editor in the
 * host BaseActivity's top-right slot, and clears the slot again on stop.
 */
package com.evberio.fitsw.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.activity.progress.MetricsListActivity;
import com.evberio.fitsw.adapter.AssessmentClientListAdapter;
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

public class AssessmentClientListFragment extends BaseFragment implements IListDashboardfragmentView, ListClickListener {

    protected Context context;
    private WorkoutFragmentBinding binding;
    User user;
    IListDashboardPresenter clientList;
    ListDashboard.ListDashboard_Detail list_detail;
    /**
     * Selects how inValidDetails reports a failure: "get" puts the message in the empty view, and
     * any other value shows a snackbar. Nothing in this class reassigns it.
     */
    String action = "get";

    public AssessmentClientListFragment() {
    }

    /**
     * onCreate reads the user back from the arguments and needs them to be present, so this
     * factory is the way to build the fragment.
     */
    public static AssessmentClientListFragment newInstance(User user) {
        Bundle args = new Bundle();
        AssessmentClientListFragment fragment = new AssessmentClientListFragment();
        args.putParcelable("user", user);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();

        user = getArguments().getParcelable("user");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WorkoutFragmentBinding.inflate(inflater, container, false);

        // The presenter gets this fragment as its view, so its results arrive in the callbacks
        // below. The user sent with the request comes from PrefManager and replaces the one read
        // from the arguments in onCreate.
        clientList = new ListDashboardPresenter(this, context);
        user = PrefManager.getInstance(context).getUser();

        // Requested each time the view is created, so a fragment coming back from the back stack
        // reloads its list.
        get_data_from_server();

        return binding.getRoot();
    }


    private void get_data_from_server() {
        clientList.listAssessmentListUsers(user);
    }

    @Override
    public void validDetailsList(ListDashboard listDashboard) {

        // A fresh adapter is built for each result, with this fragment as its row click listener.
        AssessmentClientListAdapter assessment_client_list_adapter = new AssessmentClientListAdapter(AssessmentClientListFragment.this, context, listDashboard);
        binding.workoutDetail.setAdapter(assessment_client_list_adapter);

    }

    @Override
    public void inValidDetails(String message) {

        if (action.equals("get")) {
            binding.empty.setVisibility(View.VISIBLE);
            binding.empty.setText(message);
        } else Utils.showSnackbar(context, "" + message);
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
        Utils.showSnackbar(context, "" + message);
    }

    @Override
    public void noInternetConnection(String message) {
        Utils.showSnackbar(context, "" + message);
    }

    @Override
    public void listClickListener(ListDashboard.ListDashboard_Detail listDashboard_detail, String action) {
        this.list_detail = listDashboard_detail;

        Intent intent = new Intent(getActivity(),MetricsListActivity.class);

        final Bundle bundle = new Bundle();
        bundle.putParcelable("user", user);
        bundle.putString("clientId",list_detail.getClientIDNumber());
        bundle.putString("clientName",list_detail.getClientDisplayName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void listClickListener(TrainerDashboard.TrainerDashboard_Detail trainerDashboard_detail, String action) {

    }

    @Override
    public void onStart() {
        super.onStart();
        final FragmentActivity activity = getActivity();
        if(activity instanceof BaseActivity) {
            final BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.setTopRight(BaseActivity.TopRightType.TEXT);
            final TextView tvTopRightMessage = baseActivity.getTvTopRightMessage();
            tvTopRightMessage.setText(getString(R.string.category_editor));
            tvTopRightMessage.setOnClickListener(v -> {
                final MetricCategoryEditor metricCategoryEditor = new MetricCategoryEditor();
                metricCategoryEditor.show(getChildFragmentManager(), "category_editor");
            });
        }
    }

    @Override
    public void onStop() {
        // The slot is reset to NONE before super.onStop, so the label and its handler do not stay
        // on the host after this fragment stops.
        final FragmentActivity activity = getActivity();
        if(activity instanceof BaseActivity) {
            final BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.setTopRight(BaseActivity.TopRightType.NONE);
        }
        super.onStop();
    }
}
