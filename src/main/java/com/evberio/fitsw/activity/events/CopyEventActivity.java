/*
 * Lets the user choose which clients an event is copied to and hands the choice back to the caller
 * as the activity result. A logged-in client picks themself and the screen returns at once, with
 * no list loaded and no view model created. Otherwise the "requestCode" extra sets the mode:
 * COPY_NO_CHANGE allows several picks confirmed with Done, and any other value, COPY_AND_EDIT by
 * default, returns on the first pick. The client list comes from the view model for the event's id
 * and type and is shown through an adapter that reports picks back here.
 */
package com.evberio.fitsw.activity.events;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.adapter.SelectClientsAdapterCopyEvent;
import com.evberio.fitsw.databinding.ActivityBasicRecyclerBinding;
import com.evberio.fitsw.listeners.ISelectClientListenerCopyEvent;
import com.evberio.fitsw.model.ClientOpenCompleteDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.UserEvent;
import com.evberio.fitsw.model.revamped.user.ExternalUser;
import com.evberio.fitsw.model.revamped.user.ExternalUserList;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.viewmodel.events.CopyEventViewModel;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class CopyEventActivity extends BaseActivity implements ISelectClientListenerCopyEvent, View.OnClickListener {

    public static final String SELECTED_CLIENTS = "selectedClients";
    /**
     * Values read from the "requestCode" extra; they select multi- or single-pick mode.
     */
    public static final int COPY_NO_CHANGE = 200;
    public static final int COPY_AND_EDIT = 201;

    /**
     * Stays true unless the request code is COPY_NO_CHANGE.
     */
    protected boolean singleSelect = true;
    protected String singleSelectedClientName = "";
    /**
     * User id numbers of the picked clients, returned under SELECTED_CLIENTS.
     */
    protected ArrayList<String> selectedClients;

    protected ActivityBasicRecyclerBinding binding;
    protected TextView tvDone;

    protected UserEvent event;
    protected ClientOpenCompleteDashboard.OpenCompleteDetails openCompleteDetails;
    protected Context context;
    protected User user;

    protected ExternalUserList externalUserList;
    protected SelectClientsAdapterCopyEvent adapter;

    protected CopyEventViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBasicRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        user = PrefManager.getInstance(this).getUser();

        selectedClients = new ArrayList<>();
        // init is skipped on this path, so the event extra is read here before donePressed returns
        // it with the user's own id.
        if (user != null && user.getDataNoArray().isUserAClient()) {
            selectedClients.add(user.getDataNoArray().getUserIdNumber());
            singleSelectedClientName = user.getDataNoArray().getUser_name();
            event = getIntent().getParcelableExtra("event");
            donePressed();
        } else {
            viewModel = new ViewModelProvider(this).get(CopyEventViewModel.class);
            init();
            getClientList();
        }

    }

    protected void init() {
        initToolbar(getString(R.string.copy), null);
        initBackButton();
        tvDone = getTvTopRightMessage();
        tvDone.setText(getString(R.string.done));
        //need to set padding the container otherwise bottom of the items will not scroll fully
        binding.recycler.setPadding(0, 0, 0, Utils.getPixelValue(90, context));

        Intent i = getIntent();
        // A missing extra falls back to COPY_AND_EDIT, which means single-pick mode.
        int requestCode = i.getIntExtra("requestCode", COPY_AND_EDIT);
        if (requestCode == COPY_NO_CHANGE) {
            singleSelect = false;
            tvDone.setVisibility(View.VISIBLE);
            tvDone.setOnClickListener(this);
        }
        event = i.getParcelableExtra("event");
        openCompleteDetails = i.getParcelableExtra("clientDetail");
    }

    protected void getClientList() {
        // Relies on init having set event; the success flag is the string "1", and any other value
        // or an error only shows a snackbar and leaves the list empty.
        viewModel.getClientsForEventCopy(user, event.getEvent_id(), event.getEventType()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ApiResponse<ExternalUserList>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ApiResponse<ExternalUserList> response) {
                if (response.getSuccess().equals("1")) {
                    externalUserList = response.getData();
                    setRecyclerView();
                } else {
                    Utils.showSnackbarShort(context, getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onError(Throwable e) {
                Utils.showSnackbarShort(context, getString(R.string.something_went_wrong));
            }
        });
    }

    protected void setRecyclerView() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Passes the selection mode and this activity as the listener for picks.
        adapter = new SelectClientsAdapterCopyEvent(context, externalUserList, this, false, singleSelect);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void clientSelected(ExternalUser user) {
        // In single-pick mode the first pick finishes the screen with that client's name; in
        // multi-pick mode picks build up until Done.
        selectedClients.add(user.getUser_id_number());
        if (singleSelect) {
            singleSelectedClientName = user.getUser_name();
            donePressed();
        }
    }

    @Override
    public void clientDeselected(ExternalUser user) {
        // ArrayList.remove(Object) drops only the first matching id string.
        selectedClients.remove(user.getUser_id_number());
    }

    /**
     * One or more ids give RESULT_OK with "event", SELECTED_CLIENTS and "client_name", which stays
     * empty in multi-pick mode; no ids give RESULT_CANCELED, and the screen finishes either way.
     */
    protected void donePressed() {
        Intent data;
        if (selectedClients.size() >= 1) {
            data = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("event", event);
            bundle.putStringArrayList(SELECTED_CLIENTS, selectedClients);
            bundle.putString("client_name", singleSelectedClientName);
            data.putExtras(bundle);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The Done view only has this listener in multi-pick mode.
        if (id == R.id.tvTopRightMessage) {
            donePressed();
        }
    }
}
