/*
 * Shows a list of client nutrition entries fetched through ListDashboardPresenter and opens a
 * detail screen for the tapped client. onCreateView inflates the layout, creates the presenter and
 * requests the data, and onResume requests it again, so the list is reloaded on every return to
 * the fragment. The presenter reports back through validDetailsList, which installs a new adapter
 * and hides the empty view, or through inValidDetails, which shows the failure text. Tapping a row
 * passes that client's id and name, plus the current user, to OpenCompleteWorkDietActivity.
 */
package com.evberio.fitsw.fragment.diet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evberio.fitsw.activity.diet.OpenCompleteWorkDietActivity;
import com.evberio.fitsw.adapter.DietClientAdapter;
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

public class DietClientFragment extends BaseFragment implements IListDashboardfragmentView, ListClickListener {
    User user;
    private WorkoutFragmentBinding binding;
    protected Context context;
    IListDashboardPresenter clientworkout;
    /**
     * inValidDetails reads this to choose between the empty-state text (when it is "get") and a
     * snackbar.
     */
    String action = "get";

    public static DietClientFragment newInstance(User user) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("user", user);
        DietClientFragment fragmentOne = new DietClientFragment();
        fragmentOne.setArguments(bundle);
        return fragmentOne;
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
        clientworkout = new ListDashboardPresenter(this, context);
        // Replaces the user read from the arguments in onCreate with the one held by PrefManager,
        // and this user is the one sent in the request and in the click extras.
        user = PrefManager.getInstance(context).getUser();
        get_data_from_server();
        return binding.getRoot();
    }

    private void get_data_from_server() {
        // Called from both onCreateView and onResume, so the first display of the fragment issues
        // two requests.
        clientworkout.listDetailofUser(user, "1", "1", "", "0", "nutrition");
    }

    @Override
    public void validDetailsList(ListDashboard listDashboard) {
        // A fresh adapter is built for each result, replacing the previous one and its rows.
        DietClientAdapter adapter = new DietClientAdapter(this, context, listDashboard);
        binding.workoutDetail.setAdapter(adapter);
        binding.empty.setVisibility(View.GONE);

    }

    @Override
    public void inValidDetails(String fail) {
        if (action.equals("get")) {
            binding.empty.setVisibility(View.VISIBLE);
            binding.empty.setText(fail);
        } else {
            // The snackbar is shown only while the fragment is visible to the user.
            if (isVisible()) {
                Utils.showSnackbar(context, "" + fail);
            }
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
    public void onError(String failed) {
        Utils.showSnackbar(context, "" + failed);
    }

    @Override
    public void noInternetConnection(String msg) {
        Utils.showSnackbar(context, "" + msg);

    }

    @Override
    public void listClickListener(ListDashboard.ListDashboard_Detail detail, String action) {
        // The user travels as a Parcelable in a bundle, while the client id, name and the "diet"
        // origin are plain extras.
        Intent i = new Intent(context, OpenCompleteWorkDietActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("user_detail", user);
        i.putExtra("clientId", detail.getClientIDNumber());
        i.putExtra("clientName", detail.getClientDisplayName());
        i.putExtra("from", "diet");
        i.putExtras(bundle);
        startActivity(i);
    }

    @Override
    public void listClickListener(TrainerDashboard.TrainerDashboard_Detail detail, String action) {

    }

    @Override
    public void onResume() {
        super.onResume();
        get_data_from_server();
    }
}
