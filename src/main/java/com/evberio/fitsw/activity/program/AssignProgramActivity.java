/*
 * Lets the user pick a start date and one or more clients, then asks the server to assign the
 * program from the intent extra "program" to those clients. onCreate wires the date field to a
 * picker dialog, starts loading clients into the adapter through UsersViewModel, and hooks the
 * floating button to sendAssignRequest. onDateSet writes a formatted date into the field, which
 * both dateValidator and sendAssignRequest parse back with the pattern "EE, MMMM dd yyyy".
 * sendAssignRequest turns that text into yyyy-MM-dd, builds the client map and keeps a progress
 * dialog up until the call answers.
 */
package com.evberio.fitsw.activity.program;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.adapter.AssignToClientAdapter;
import com.evberio.fitsw.interfaces.IValidator;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.NumAssignmentsHolder;
import com.evberio.fitsw.model.revamped.Program;
import com.evberio.fitsw.model.revamped.user.ExternalUser;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.utils.formvalidators.FormValidator;
import com.evberio.fitsw.viewmodel.app.NewProgramsViewModel;
import com.evberio.fitsw.viewmodel.user.UsersViewModel;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssignProgramActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * The text in this field is the only place the chosen date is held; it is shown to the user
     * and parsed again on submit.
     */
    private TextInputLayout dateInputLayout;

    private AssignToClientAdapter adapter;
    /**
     * Read from the intent in onCreate; only its program ID is sent with the assignment.
     */
    private Program programToAssign;
    /**
     * Built once in createProgressDialog, shown while an assignment request is pending and
     * dismissed on any result.
     */
    private SweetAlertDialog progressDialog;

    /**
     * Ties the date layout to dateValidator and its error message; sendAssignRequest asks it for
     * validity before sending anything.
     */
    private FormValidator dateForm;

    // A date is valid if it is today or later
    private final IValidator<Editable> dateValidator =
            editable -> {
                DateFormat dateFormat = new SimpleDateFormat("EE, MMMM dd yyyy");
                try {
                    Date d = dateFormat.parse(editable.toString());
                    // Adding one day (86,400,000 ms) to the parsed midnight lets any time today
                    // pass: today's date parses to 00:00 today, plus one day gives 00:00 tomorrow,
                    // which is after now; yesterday's date gives 00:00 today, which is already
                    // past.
                    Date dPlusOne = d != null ? new Date(d.getTime() + 24 * 60 * 60 * 1000) : null;

                    Date currentTime = new Date();
                    boolean isValidDate = currentTime.before(dPlusOne);

                    return isValidDate;

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Text that does not match the pattern, an empty field included, throws
                // ParseException and ends up here as invalid.
                return false;
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.assign_program_activity);
        // sendAssignRequest reads the program ID from this object, so the starting intent must
        // carry a "program" extra.
        programToAssign = getIntent().getParcelableExtra("program");

        Toolbar toolbar = findViewById(R.id.assign_program_toolbar);
        setSupportActionBar(toolbar);
        initBackButton();

        dateInputLayout = findViewById(R.id.assign_program_date_layout);
        // Tapping the date field opens the picker; the chosen date comes back through onDateSet.
        dateInputLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog();
            }
        });

        dateForm = new FormValidator(dateInputLayout, "Please Choose A Valid Date", dateValidator);

        RecyclerView clientList = findViewById(R.id.assign_program_client_list);
        clientList.hasFixedSize();
        clientList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new AssignToClientAdapter();
        clientList.setAdapter(adapter);

        // Only starts the query; rows appear when the clients LiveData emits.
        loadClients();

        FloatingActionButton fab = findViewById(R.id.assign_program_fab);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendAssignRequest();
            }
        });

        // Created during onCreate, so the dialog exists before a tap on the button can run
        // sendAssignRequest.
        createProgressDialog();

    }

    private void showDateDialog() {
        Calendar calendar = Calendar.getInstance();
        // The year is moved back two and added back below, so the picker opens on today; e.g. in
        // 2024 the calendar holds 2022 and the initial year is 2024.
        calendar.set(calendar.get(Calendar.YEAR) - 2, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                AssignProgramActivity.this,
                calendar.get(Calendar.YEAR) + 2, // Initial year selection
                calendar.get(Calendar.MONTH), // Initial month selection
                calendar.get(Calendar.DAY_OF_MONTH) // Initial day selection
        );

        // Built from the shifted year: with 2022 held, the range is 2017 to 2025, seven years
        // before the current year to one after.
        datePickerDialog.setYearRange(calendar.get(Calendar.YEAR) - 5, calendar.get(Calendar.YEAR) + 3);

        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so it is padded when below 9 and shifted by one; year 2024,
        // monthOfYear 2, day 5 gives "2024/03/05".
        String date = year + "/" + ((monthOfYear < 9) ? "0" : "") + (monthOfYear + 1) + "/" + ((dayOfMonth < 10) ? "0" : "") + dayOfMonth;
        // The display text must parse with "EE, MMMM dd yyyy", or dateValidator rejects it and
        // submission is blocked.
        date = Utils.getFormattedDate(date);
        dateInputLayout.getEditText().setText(date);
    }

    private void sendAssignRequest() {

        // Stops when the date fails dateValidator or no client is selected; the date error is
        // shown in both cases.
        if (!dateForm.isValid() || adapter.getSelectedClients().size() <= 0) {
            dateForm.showError();
            Utils.showSnackbar(getApplicationContext() , "Cannot submit form!");
            return;
        }

        NewProgramsViewModel assignProgram = new ViewModelProvider(this).get(NewProgramsViewModel.class);
        DateFormat dateFormat = new SimpleDateFormat("EE, MMMM dd yyyy");
        String date = "";
        try {
            Date d = dateFormat.parse(dateInputLayout.getEditText().getText().toString());

            // Converts the display form to the request form, e.g. "Tue, March 05 2024" becomes
            // "2024-03-05"; if parsing fails, date stays empty.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            if (d != null) {
                date = format.format(d);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        List<ExternalUser> clients = adapter.getSelectedClients();
        HashMap<String, String> options = new HashMap<String, String>();
        // Each client goes under its own "tag_ids[N]" key; the containsValue check skips a user_id
        // already stored.
        for (ExternalUser client : clients) {
            String user_id = client.getUser_id();
            if (!options.containsValue(user_id)) {
                // options.size() yields consecutive indexes from 0, so three distinct clients
                // become tag_ids[0], tag_ids[1] and tag_ids[2]; a skipped duplicate does not use
                // up an index.
                options.put("tag_ids[" + options.size() + "]", user_id);
            }
        }

        String programId = String.valueOf(programToAssign.getProgramID());
        boolean opt = options.isEmpty();

        String dateAssigned = date;

        // The progress dialog and request happen only when at least one client id was put in the
        // map.
        if (!opt) {
            progressDialog.show();
            // The call runs on the io scheduler and its result comes back on the main thread,
            // since the observer below shows snackbars and dismisses the dialog.
            Single<ApiResponse<NumAssignmentsHolder>> assignCall = assignProgram.assignProgram(programId, dateAssigned, "0", "1", options);
            assignCall.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<ApiResponse<NumAssignmentsHolder>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(ApiResponse<NumAssignmentsHolder> apiResponse) {
                            // Success needs both the "1" flag and a non-null assignment count;
                            // only then does the screen close, otherwise it stays open so the user
                            // can try again.
                            if (apiResponse.getSuccess().equals("1")) {
                                if (apiResponse.getData().getNum_assignments() != null) {
                                    Utils.showSnackbar(getApplicationContext(), getString(R.string.program_assigned_successfully));
                                    finish();
                                } else {
                                    Utils.showSnackbar(getApplicationContext(), getString(R.string.error_assigning_program));
                                }
                            } else {
                                Utils.showSnackbar(getApplicationContext(), getString(R.string.error_assigning_program));
                            }

                            // Reached after every success branch, including the one that has
                            // already called finish().
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network or parsing failures land here; the dialog is dismissed so
                            // the form can be used again.
                            Utils.showSnackbar(getApplicationContext(), getString(R.string.error_assigning_program));
                            progressDialog.dismiss();
                        }
                    });
        }


    }

    private void createProgressDialog() {
        progressDialog = new SweetAlertDialog(AssignProgramActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText("Assigning Program to Clients");
        progressDialog.getProgressHelper().setBarColor(ContextCompat.getColor(getApplicationContext(), R.color.app_base_color));
    }

    private void loadClients() {
        UsersViewModel usersViewModel = new ViewModelProvider(this).get(UsersViewModel.class);
        usersViewModel.queryClientList();
        // Bound to the activity's lifecycle; each emission replaces the adapter's client list
        // wholesale.
        usersViewModel.getClients().observe(this, externalUsers -> {
            adapter.setClients(externalUsers);
        });
    }
}
