/*
 * Lists the user's clients and opens ParqCustomActivity for the tapped client. onCreateView
 * creates the presenter and asks for the list, and onResume asks again, so each first display
 * sends two requests and the later reply's adapter wins. Each successful reply replaces the
 * adapter with a new PARQAdapter. A tap passes the stored user plus the client's id, name, email,
 * phone and date of birth as extras.
 */
package com.evberio.fitsw.fragment.parq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evberio.fitsw.activity.parq.ParqCustomActivity;
import com.evberio.fitsw.adapter.PARQAdapter;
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

public class PARQClientListFragment extends BaseFragment implements IListDashboardfragmentView, ListClickListener{

    private WorkoutFragmentBinding binding;
    protected Context context;
    IListDashboardPresenter clientlist;
    User user;
    ListDashboard.ListDashboard_Detail list_detail;

    String action = "get";


    public static PARQClientListFragment newInstance(User userData) {
        PARQClientListFragment fragment = new PARQClientListFragment();
        Bundle args = new Bundle();

        args.putParcelable("user", userData);
        fragment.setArguments(args);
        return fragment;
    }

    public PARQClientListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // This argument user is replaced in onCreateView by the user stored in PrefManager.
        user = getArguments().getParcelable("user");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = WorkoutFragmentBinding.inflate(inflater, container, false);
        clientlist = new ListDashboardPresenter(this, context);
        user = PrefManager.getInstance(context).getUser();
        get_data_from_server();

        return binding.getRoot();
    }

    /**
     * Same arguments as the messages list except the fifth, "0" here and "1" there. The presenter
     * must already exist, which holds because onCreateView creates it before onResume runs.
     */
    private void get_data_from_server() {
        clientlist.listDetailofUser(
                user,
                "0",
                "0",
                "",
                "0",
                "0");
    }

    @Override
    public void validDetailsList(ListDashboard listDashboard) {
        // The binding is used without a null check. Requests start only in onCreateView and
        // onResume, both after the binding is created.
        PARQAdapter trainerAdapter = new PARQAdapter(
                this,
                context,
                listDashboard);

        binding.workoutDetail.setAdapter(trainerAdapter);


    }

    @Override
    public void inValidDetails(String msg) {
        // "get" sends the message to the empty view, and any other action shows a snackbar
        // instead.
        if(action.equals("get")){
            binding.empty.setVisibility(View.VISIBLE);
            binding.empty.setText(msg);
        }
        else Utils.showSnackbar(context, "" + msg);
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
    public void onError(String msg) {
        Utils.showSnackbar(context, "" + msg);
    }

    @Override
    public void noInternetConnection(String msg) {
        Utils.showSnackbar(context, "" + msg);
    }

    @Override
    public void listClickListener(ListDashboard.ListDashboard_Detail list_detail,String action) {
        this.list_detail = list_detail;
        //Start ParqCustomActivity
        Intent intent = new Intent(getActivity(), ParqCustomActivity.class);

        Bundle bundle = new Bundle();


        bundle.putParcelable("user_detail", user);
        bundle.putString("client_id", this.list_detail.getClientIDNumber());
        bundle.putString("client_name", this.list_detail.getClientDisplayName());
        // The "client_email" extra is filled from getClientUserID.
        bundle.putString("client_email", this.list_detail.getClientUserID());
        bundle.putString("client_phone", this.list_detail.getPhoneNumber());
        bundle.putString("client_dob", this.list_detail.getDateOfBirth());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void listClickListener(TrainerDashboard.TrainerDashboard_Detail list_detail,String action) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again each time the fragment resumes, including right after the
        // fetch in onCreateView on first display.
        get_data_from_server();
    }

}
