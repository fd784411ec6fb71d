/*
 * Lets the user pick clients from a list loaded through ListDashboardPresenter and hands the picks
 * to AddEditEventActivity. onCreateView builds the progress dialog, and onViewCreated sets the
 * titles for the from value, then creates the presenter and requests the list; the presenter
 * answers through the IListDashboardfragmentView callbacks. A pick is kept both as the client's
 * selected flag and as an entry in clients, and row taps, the ISelectClient checkbox callback and
 * the select-all button each update both. The tick button passes clients on and closes the
 * fragment.
 */
package com.evberio.fitsw.fragment.workout;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.events.AddEditEventActivity;
import com.evberio.fitsw.adapter.WorkOutClientMultiSelectAdapter;
import com.evberio.fitsw.databinding.WorkoutFragmentBinding;
import com.evberio.fitsw.interfaces.ISelectClient;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.IListDashboardPresenter;
import com.evberio.fitsw.presenters.ListDashboardPresenter;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IListDashboardfragmentView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;

public class WorkoutAddClientsFragment extends Fragment implements IListDashboardfragmentView, ISelectClient {

    private WorkoutFragmentBinding binding;
    IListDashboardPresenter clientworkout;
    private SweetAlertDialog pDialog;
    protected Context context;
    String client_id, from;
    User user;
    private ListDashboard listDashboard;
    String action = "get";
    private WorkOutClientMultiSelectAdapter list_dashboard_adapter;
    /**
     * Picked clients; the tick button sends this list to the activity.
     */
    ArrayList<ListDashboard.ListDashboard_Detail> clients = new ArrayList<>();
    /**
     * Tracks only the select-all button's own state: picking every row by hand leaves it false, so
     * the next press still selects all.
     */
    private boolean allClientSelected = false;

    /**
     * Only "user" is stored; callers must add a non-null "from" before the view is created, and
     * client_id reads as null when absent.
     */
    public static WorkoutAddClientsFragment newInstance(User user) {
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        WorkoutAddClientsFragment fragment = new WorkoutAddClientsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();

        user = getArguments().getParcelable("user");
        client_id = getArguments().getString("client_id");
        from = getArguments().getString("from");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = WorkoutFragmentBinding.inflate(inflater, container, false);
        Progress_dialog();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        binding.actionDetail.setVisibility(View.VISIBLE);
        binding.applyTV.setVisibility(View.VISIBLE);
        binding.selectAllBtn.setVisibility(View.VISIBLE);
        binding.tickEnter.setVisibility(View.VISIBLE);

        // from must be non-null, because switching on a null String throws NullPointerException;
        // "event" and unknown values keep the layout's texts, and "workout" sets only the title.
        switch (from) {
            case "task":
            case "edit_task":
                binding.nameTitleDetail.setText(context.getResources().getString(R.string.add_task));
                binding.applyTV.setText(getResources().getString(R.string.select_clients_add_task));
                break;
            case "diet":
            case "edit_diet":
                binding.nameTitleDetail.setText(context.getResources().getString(R.string.add_diet));
                binding.applyTV.setText(getResources().getString(R.string.select_clients_add_diet));
                break;
            case "workout":
            case "edit_workout":
                binding.nameTitleDetail.setText(context.getResources().getString(R.string.add_workout));
                break;
        }


        clientworkout = new ListDashboardPresenter(this, context);
        // The user from the arguments is replaced by the one saved in PrefManager before the
        // request uses it.
        user = PrefManager.getInstance(context).getUser();
        getDataFromServer();
        binding.tickEnter.setOnClickListener(v -> {
            if (clients != null) {

                if (getActivity() != null) {
                    // Each listed from value makes the same call, and any other value skips the
                    // handoff while the fragment still closes; the cast needs the host to be
                    // AddEditEventActivity.
                    switch (from) {
                        case "event":
                            ((AddEditEventActivity) getActivity()).setClientsToApplyEvent(clients);
                            break;
                        case "task":
                        case "edit_task":
                        case "diet":
                        case "edit_diet":
                        case "workout":
                        case "edit_workout":
                            ((AddEditEventActivity) getActivity()).setClientsToApplyEvent(clients);
                            break;
                    }
                }

            }
            // Pops the top back-stack entry and also removes this fragment in its own transaction,
            // so it is taken off whether or not it was added with a back-stack entry.
            FragmentManager fm = getActivity().getSupportFragmentManager();
            fm.popBackStack();
            fm.beginTransaction().remove(WorkoutAddClientsFragment.this).commit();

        });

        Log.e("app", "Select Clients");
        //Select all.
        binding.selectAllBtn.setOnClickListener(v -> {
            // Select all adds every client; clients already picked by hand are not added twice.
            if (!allClientSelected) {
                allClientSelected = true;
                binding.selectAllBtn.setText(getResources().getString(R.string.un_select_all));
                if (listDashboard != null && listDashboard.getData() != null) {
                    clients.removeAll(listDashboard.getData());
                    clients.addAll(listDashboard.getData());
                }
            } else {
                allClientSelected = false;
                binding.selectAllBtn.setText(getResources().getString(R.string.select_all));
                // Unselecting clears every pick, including those made by hand before select all.
                clients.clear();
            }
            // Example: with three clients and one picked by hand, select all leaves three entries
            // in clients and sets every flag true; the next press empties clients and sets every
            // flag false. A new adapter is then set so the rows show the new flags.
            if (listDashboard != null && listDashboard.getData() != null && listDashboard.getData().size() > 0) {
                for (int i = 0; i < listDashboard.getData().size(); i++) {
                    listDashboard.getData().get(i).setSelected(allClientSelected);
                }

                list_dashboard_adapter = new WorkOutClientMultiSelectAdapter(this, this, context, listDashboard);
                binding.workoutDetail.setAdapter(list_dashboard_adapter);
                binding.workoutDetail.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            }
        });
    }

    private void Progress_dialog() {
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText(context.getResources().getString(R.string.progress_dialog_title));
        pDialog.setCancelable(false);
    }

    private void getDataFromServer() {

        // The presenter reports back through the view callbacks below.
        clientworkout.listDetailofUser(user, "0", "0", client_id, "0", "0");
    }

    /**
     * Keeps the list for the select-all button, which needs it to set every flag, and installs the
     * row-tap toggle only once data exists.
     */
    @Override
    public void validDetailsList(ListDashboard listDashboard) {
        this.listDashboard = listDashboard;
        list_dashboard_adapter = new WorkOutClientMultiSelectAdapter(this, this, context, listDashboard);
        binding.workoutDetail.setAdapter(list_dashboard_adapter);
        binding.workoutDetail.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        binding.workoutDetail.setOnItemClickListener((adapterView, view, position, l) -> {

            // A tap flips the row's flag and adds it to or removes it from clients, then
            // notifyDataSetChanged redraws the existing adapter.
            ListDashboard.ListDashboard_Detail mItem = listDashboard.getData().get(position);
            if (mItem.isSelected()) {
                mItem.setSelected(false);
                clients.remove(mItem);
            } else {
                mItem.setSelected(true);
                clients.add(mItem);
            }
            list_dashboard_adapter.notifyDataSetChanged();

        });
    }

    @Override
    public void inValidDetails(String msg) {
        // While action is "get" the message fills the empty-state view in place of the list; any
        // other action shows it as a snackbar.
        if (action.equals("get")) {
            binding.empty.setVisibility(View.VISIBLE);
            binding.empty.setText(msg);
        } else {
            Utils.showSnackbar(context, "" + msg);
        }
    }

    @Override
    public void showProgress() {
        // pDialog is built in onCreateView, which runs before onViewCreated sends the request, so
        // it exists when the presenter calls this.
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        // Guarded so a hide with no visible dialog does nothing.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    public void onError(String error) {
        Utils.showSnackbar(context, "" + error);
    }

    @Override
    public void noInternetConnection(String msg) {
        Utils.showSnackbar(context, "" + msg);
    }

    /**
     * Does the same toggle as a row tap; list_dashboard_adapter is already set by the time any row
     * is shown, in validDetailsList or by select all.
     */
    @Override
    public void onCheckClicked(ListDashboard.ListDashboard_Detail detail) {

        if (detail.isSelected()) {
            detail.setSelected(false);
            clients.remove(detail);
        } else {
            detail.setSelected(true);
            clients.add(detail);
        }
        list_dashboard_adapter.notifyDataSetChanged();

    }
}
