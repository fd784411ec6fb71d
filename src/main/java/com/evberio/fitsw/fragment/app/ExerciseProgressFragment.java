/*
 * Shows the signed-in user's client list and opens the exercise-progress graph screen for
 * whichever client is tapped. onCreateView builds a ListDashboardPresenter and asks it for the
 * list at once. The presenter reports back through the IListDashboardfragmentView callbacks:
 * validDetailsList fills the list, inValidDetails shows the reason, and the rest drive the
 * progress dialog or a snackbar. The adapter is given this fragment as its click listener, so a
 * tapped row comes back to listClickListener, which starts the graph activity.
 */
package com.evberio.fitsw.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evberio.fitsw.activity.exercise_progress.AssessmentExerciseProgressGraphActivity;
import com.evberio.fitsw.adapter.ExerciseProgressClientAdapter;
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

public class ExerciseProgressFragment extends BaseFragment implements IListDashboardfragmentView, ListClickListener{
    protected Context context;
    User user;
    private WorkoutFragmentBinding binding;
    IListDashboardPresenter clientworkout;
    String action="get";
    ListDashboard.ListDashboard_Detail list_detail;
    public static ExerciseProgressFragment newInstance(User user) {
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        ExerciseProgressFragment fragment = new ExerciseProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // The "user" argument must be present and non-null, because the log line below
        // dereferences it straight away.
        user = getArguments().getParcelable("user");
        Log.e("ExerciceFragment", "User is " + user.getDataNoArray().getEmail());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WorkoutFragmentBinding.inflate(inflater, container, false);
        clientworkout=new ListDashboardPresenter(this,context);
        // Replaces the argument user with the one stored in PrefManager, so later requests and the
        // graph screen use the stored user; the argument only feeds the log line in onCreate.
        user = PrefManager.getInstance(context).getUser();
        get_data_from_server();
        return binding.getRoot();
    }

    private void get_data_from_server() {
        clientworkout.listDetailofUser(user,"0","0","","0","0");
    }

    @Override
    public void validDetailsList(ListDashboard detail) {
        // Passing this fragment as the listener is what routes row taps back to listClickListener
        // below.
        ExerciseProgressClientAdapter adapter = new ExerciseProgressClientAdapter(this,context,detail);
        binding.workoutDetail.setAdapter(adapter);
    }

    @Override
    public void inValidDetails(String reason) {
        // action starts as "get", so a failed load fills the empty-state label with the reason;
        // any other value would show a snackbar instead.
        if(action.equals("get")) {
            binding.empty.setVisibility(View.VISIBLE);
            binding.empty.setText(reason);
        }
        else{
            Utils.showSnackbar(context,"" + reason);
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
        Utils.showSnackbar(context,"" + message);
    }
    @Override
    public void noInternetConnection(String message) {
        Utils.showSnackbar(context,"" + message);
    }

    @Override
    public void listClickListener(ListDashboard.ListDashboard_Detail client_detail, String action) {
        list_detail=client_detail;
        String Name_Client = client_detail.getClientDisplayName();
        String Client_Id = client_detail.getClientIDNumber();
        Intent intentExerciseProgress = new Intent(getActivity(), AssessmentExerciseProgressGraphActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("user_detail", user);
        bundle.putString("client_id",Client_Id);
        bundle.putString("client_name",Name_Client);
        bundle.putString("exerciseId","");
        intentExerciseProgress.putExtras(bundle);
        startActivity(intentExerciseProgress);
    }

    @Override
    public void listClickListener(TrainerDashboard.TrainerDashboard_Detail client_detail, String action) {
    }
}
