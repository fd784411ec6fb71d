/*
 * Base screen for adding or editing an event, where subclasses fill in the steps through init,
 * setViewModel, updateUI and deleteEvent. onCreate sets up the binding, progress dialog,
 * connection detector and disposable container, then calls init and only after that setViewModel.
 * Shared helpers pick a date (results arrive through this activity as the OnDateSetListener), open
 * links, and label extra clients for the adapter or view model. A back press on an unsaved event
 * waits for the view model's worker before closing, and onDestroy disposes every subscription
 * collected in the container.
 */
package com.evberio.fitsw.activity.events;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.adapter.events.AddEditNutritionAdapter;
import com.evberio.fitsw.adapter.events.AddEditWorkoutAdapter;
import com.evberio.fitsw.databinding.ActivityAddEditEventBinding;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.UserEvent;
import com.evberio.fitsw.utils.InternetConnectionDetector;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.viewmodel.events.AddEditEventViewModel;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Calendar;

public abstract class AddEditEventActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    public final static String DATE_EXTRA = "date_extra";
    //add or edit
    public static final String ADD = "add";
    public static final String EDIT = "edit";
    /**
     * Intent key whose value is ADD or EDIT; addOrEdit starts as ADD when nothing else sets it.
     */
    public static final String ADD_OR_EDIT = "addOrEdit";

    //base variables
    protected ActivityAddEditEventBinding binding;
    protected Context context;
    protected SweetAlertDialog pDialog;
    protected InternetConnectionDetector internetConnectionDetector;
    protected CompositeDisposable disposable;
    protected User user;
    protected AddEditEventViewModel viewModel;
    protected RecyclerView.Adapter adapter;

    //the event
    protected UserEvent event;

    //transferred
    protected String addOrEdit = ADD;
    protected String key;
    protected String dateExtra;
    protected String clientId, clientName;
    protected boolean isFavorite = false;
    protected boolean copying = false;

    //rx
    protected PublishSubject<Integer> reorderSubject=PublishSubject.create();

    protected AddEditEventActivity() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is built first so that init in a subclass can already use it.
        setBinding();
        context = this;
        pDialog = Utils.progressDialog(this);
        internetConnectionDetector = new InternetConnectionDetector(context);
        disposable = new CompositeDisposable();
        // init runs before setViewModel, so init must not depend on viewModel being set.
        init();
        setViewModel();
    }

    protected void setBinding() {
        binding = ActivityAddEditEventBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    protected abstract void init();

    protected abstract void setViewModel();

    /**
     * The calendar is moved back two years and the initial year adds those two back, so today's
     * date is preselected; with current year Y, now holds Y-2 and the allowed range is Y-7 to Y+1.
     */
    protected void pickDate() {
        //get the current date
        Calendar now = Calendar.getInstance();
        now.set(now.get(Calendar.YEAR) - 2, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                AddEditEventActivity.this,
                now.get(Calendar.YEAR) + 2, // Initial year selection
                now.get(Calendar.MONTH), // Initial month selection
                now.get(Calendar.DAY_OF_MONTH) // Inital day selection
        );

        datePickerDialog.setYearRange(now.get(Calendar.YEAR) - 5, now.get(Calendar.YEAR) + 3);
        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }

    /**
     * An empty url does nothing, and a null url or a failed startActivity lands in the catch and
     * shows the snackbar.
     */
    protected void attemptToOpen(String url) {
        try {
            if (!url.equals("")) {
                if (!url.contains("http://") && !url.contains("https://"))
                    url = "https://" + url;
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        } catch (Exception ex) {
            Utils.showSnackbarShort(context, getString(R.string.error_opening_link));
        }
    }

    /**
     * For clients A, B, C the label is the resource text, a colon, a newline, then "A, B, C"; it
     * goes to a workout or nutrition adapter if present, otherwise to the view model.
     */
    public void setClientsToApplyEvent(ArrayList<ListDashboard.ListDashboard_Detail> clientDetails) {
        //update the UI
        if (clientDetails.size() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(getResources().getString(R.string.apply_event_additional_clients));
            sb.append(":");
            sb.append("\n");
            sb.append(clientDetails.get(0).getClientDisplayName());
            for (int i = 1; i < clientDetails.size(); i++) {
                sb.append(", ");
                sb.append(clientDetails.get(i).getClientDisplayName());
            }
            if (adapter instanceof AddEditWorkoutAdapter) {
                ((AddEditWorkoutAdapter) adapter).setAdditionalClients(clientDetails, sb);
            } else if (adapter instanceof AddEditNutritionAdapter) {
                ((AddEditNutritionAdapter) adapter).setAdditionalClients(clientDetails, sb);
            } else {
                viewModel.setAdditionalClients(clientDetails, sb);
            }
        }
        // Runs even for an empty list, so the recycler is shown and refreshed without any client
        // label.
        if (binding instanceof ActivityAddEditEventBinding && binding != null) {
            binding.recyclerItems.setVisibility(View.VISIBLE);
        }
        if (adapter != null)
            adapter.notifyDataSetChanged();

    }

    protected void showProgress() {
        if (pDialog != null)
            pDialog.show();
    }

    protected void hideProgress() {
        // Skips the dismiss once the activity is finishing, such as after the back press below has
        // closed it.
        if (pDialog != null && pDialog.isShowing() && !this.isFinishing()) {
            pDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Clearing focus first means an open keyboard is dropped before the screen decides whether
        // to close.
        View view = getCurrentFocus();
        //If the keyboard is open, the first back press will close the keyboard
        if (view != null) {
            view.clearFocus();
        }
        //wait for all saves to finish before shutting down activity.
        if (event != null && event.getEvent_id() == null && viewModel.isWorking()) {
            // Only an event without an id whose view model is still working waits here; the first
            // worker emission closes the screen, while an error or completion just hides the
            // progress and leaves the screen open.
            viewModel.getWorkerSubject().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showProgress();
                    // Keeping the subscription in the container lets onDestroy cancel the wait.
                    disposable.add(d);
                }

                @Override
                public void onNext(Integer integer) {
                    AddEditEventActivity.super.onBackPressed();
                    hideProgress();
                }

                @Override
                public void onError(Throwable e) {
                    hideProgress();
                }

                @Override
                public void onComplete() {
                    hideProgress();
                }
            });
        } else
            super.onBackPressed();
    }

    protected abstract void updateUI();

    protected abstract void deleteEvent();

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away, and disposing the container stops
        // any pending back-press wait.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
        disposable.dispose();
        super.onDestroy();
    }

}
