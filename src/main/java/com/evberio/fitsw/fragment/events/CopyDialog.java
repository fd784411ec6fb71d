/*
 * Lets a user copy an event to a new start date, optionally as a repeating series, and returns the
 * chosen values through CopyNoChangeListener. The constructors store the event, client ids and
 * user, then init() builds the views, prefills the name and start date and wires the spinners and
 * clicks. Tapping a date field records which field was tapped and opens a date picker, and
 * onDateSet uses that marker to fill the start or end date. OK gathers the repeat days, checks
 * them with validateRepeatFields and passes everything to the listener. A listener must be set
 * through setListener before Cancel or OK is pressed, because both call it directly.
 */
package com.evberio.fitsw.fragment.events;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.evberio.fitsw.R;
import com.evberio.fitsw.databinding.DialogCopyNoChangeBinding;
import com.evberio.fitsw.interfaces.IValidator;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.UserEvent;
import com.evberio.fitsw.utils.DateHelper;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.utils.formvalidators.FormValidator;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CopyDialog extends Dialog implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    private CopyNoChangeListener listener;
    private ArrayList<String> clientIds;
    private User user;
    /**
     * Marker for which date the open picker fills: "newDate", "endDate" or "" when no picker was
     * opened from this dialog; onDateSet clears it after use.
     */
    private String dateClicked = "";
    private DialogCopyNoChangeBinding binding;
    private Activity activity;
    /**
     * Start date as yyyy-MM-dd, first taken from the event in init() and replaced when the user
     * picks a new one.
     */
    private String date;
    /**
     * Stays null until an end date is picked; validateRepeatFields rejects null for any repeating
     * copy.
     */
    private String endDate;
    private UserEvent event;
    /**
     * Position of the repeat spinner: 0 shows no repeat fields, 1 shows the frequency field and
     * uses dailyString(), 2 shows the weekday checkboxes and uses weeklyString().
     */
    private int repeatType = 0;
    /**
     * Status spinner position for non-client users; forced to 1 when the user is null or a client.
     */
    private int published = 0;
    private FormValidator formValidator;

    public CopyDialog(Context context, UserEvent event, ArrayList<String> ids, User user) {
        super(context);
        // The activity is kept only when the context is one, and pickDate() needs it to show the
        // picker.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        this.event = event;
        this.clientIds = ids;
        this.user = user;
        init();
    }

    /**
     * This constructor and the next one leave user null, so init() treats the user as a client
     * and hides the status spinner.
     */
    public CopyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener, UserEvent event, ArrayList<String> ids) {
        super(context, cancelable, cancelListener);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        this.event = event;
        this.clientIds = ids;
        init();
    }

    public CopyDialog(Context context, int themeResId, UserEvent event, ArrayList<String> ids) {
        super(context, themeResId);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        this.event = event;
        this.clientIds = ids;
        init();
    }

    /**
     * Normalizes the typed text through DateHelper and passes when compareDates(start date, typed
     * date) is zero or negative; a ParseException yields false.
     */
    private IValidator<Editable> dateValidator = new IValidator<Editable>() {
        @Override
        public boolean validated(Editable s) {
            SimpleDateFormat inputFormatUTC = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            try {
                String newDateDate = DateHelper.normalizeDate(s.toString());
                int compare = DateHelper.compareDates(CopyDialog.this.date, newDateDate);

                return compare <= 0;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return false;
        }
    };


    private void init() {
        // The binding must exist before any view below is touched, so inflation comes first.
        binding = DialogCopyNoChangeBinding.inflate(LayoutInflater.from(getContext())); //recuperar a view pelo binding
        setContentView(binding.getRoot());


        // Clients, and dialogs built without a user, get no status choice and always send
        // published as 1.
        if (this.user == null || this.user.getDataNoArray().isUserAClient()) {
            binding.tvStatusLabel.setVisibility(View.GONE);
            binding.spinnerStatus.setVisibility(View.GONE);
            published = 1;
        } else {
            ArrayAdapter<CharSequence> statusAdapter = ArrayAdapter.createFromResource(getContext(),
                    R.array.status, android.R.layout.simple_spinner_item);
            statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.spinnerStatus.setAdapter(statusAdapter);
            // The listener is attached before setSelection, so the spinner's initial selection
            // also goes through it and sets published.
            binding.spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    published = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            binding.spinnerStatus.setSelection(published);
        }


        // Setting this listener before setSelection(repeatType) lets the initial position 0 run
        // case 0, so all repeat fields start hidden.
        binding.eventRepeatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                repeatType = position;
                switch (repeatType) {
                    case 0:
                        binding.dailyUnitTextLayout.setVisibility(View.GONE);
                        binding.dailyFrequencyTextLayout.setVisibility(View.GONE);
                        binding.daysCL.setVisibility(View.GONE);
                        break;
                    case 1:
                        binding.dailyUnitTextLayout.setVisibility(View.VISIBLE);
                        binding.dailyFrequencyTextLayout.setVisibility(View.VISIBLE);
                        binding.daysCL.setVisibility(View.GONE);
                        break;
                    case 2:
                        binding.dailyUnitTextLayout.setVisibility(View.VISIBLE);
                        binding.dailyFrequencyTextLayout.setVisibility(View.GONE);
                        binding.daysCL.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.eventRepeatSpinner.setSelection(repeatType);
        binding.etNewName.setText(event.getNote());
        // If the event date cannot be prettified, the field is left blank but this raw value is
        // still sent on OK.
        date = event.getDate();
        try {
            binding.etNewDate.setText(DateHelper.prettifyDate(event.getDate()));
        } catch (ParseException e) {
            binding.etNewDate.setText("");
        }

        formValidator = new FormValidator(binding.dailyUnitTextLayout, getContext().getString(R.string.invalid_date), dateValidator);

        binding.etNewDate.setOnClickListener(this);
        binding.etEndDate.setOnClickListener(this);

        binding.btnCancel.setOnClickListener(this);
        binding.btnOk.setOnClickListener(this);
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    public void setListener(CopyNoChangeListener listener) {
        this.listener = listener;
    }

    private void pickDate() {
        Calendar now = Calendar.getInstance();
        // Shifts the year back by two so the range below is relative to it; with current year Y,
        // now holds Y-2, the picker opens on Y, and the range runs from Y-7 to Y+1.
        now.set(now.get(Calendar.YEAR) - 2, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        DatePickerDialog dpd = DatePickerDialog.newInstance(CopyDialog.this, now.get(Calendar.YEAR) + 2, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dpd.setYearRange(now.get(Calendar.YEAR) - 5, now.get(Calendar.YEAR) + 3);
        // Without an Activity context the picker is not shown and neither date changes.
        if (activity != null) {
            dpd.show(activity.getFragmentManager(), "Datepickerdialog");
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so one is added, and single digits are zero-padded; month
        // index 2 and day 7 in year Y give "Y-03-07".
        String monthOString = "" + ((monthOfYear + 1));
        String dayOString = dayOfMonth + "";
        if (monthOfYear + 1 < 10) monthOString = "0" + (monthOfYear + 1);
        if (dayOfMonth < 10) dayOString = "0" + dayOfMonth;

        // A callback with an empty marker stores nothing.
        if (dateClicked.equals("newDate")) {
            date = year + "-" + monthOString + "-" + dayOString;

            try {
                binding.etNewDate.setText(DateHelper.prettifyDate(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dateClicked = "";
        } else if (dateClicked.equals("endDate")) {
            endDate = year + "-" + monthOString + "-" + dayOString;
            try {
                binding.etEndDate.setText(DateHelper.prettifyDate(endDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dateClicked = "";
        }
    }

    /**
     * Builds a comma-separated list of three-letter lowercase day codes in Sunday-first order;
     * Monday and Friday checked give "mon,fri", and no boxes give "".
     */
    private String weeklyString() {
        String dailyString = "";

        if (binding.checkSun.isChecked()) dailyString += "sun,";
        if (binding.checkMon.isChecked()) dailyString += "mon,";
        if (binding.checkTues.isChecked()) dailyString += "tue,";
        if (binding.checkWed.isChecked()) dailyString += "wed,";
        if (binding.checkThur.isChecked()) dailyString += "thu,";
        if (binding.checkFri.isChecked()) dailyString += "fri,";
        if (binding.checkSat.isChecked()) dailyString += "sat,";

        // Drops the trailing comma left by the last appended code.
        if (dailyString.length() > 0)
            dailyString = dailyString.substring(0, dailyString.length() - 1);
        return dailyString;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            // The full-width layout is applied after super.show() so it replaces the window's
            // default size.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Returns the trimmed frequency text, falling back to "1" when the field has no EditText, is
     * not an integer, or is below 1; "0" and "" both become "1", " 3 " becomes "3".
     */
    private String dailyString() {

        String dailyString = "1";
        if (binding.dailyFrequencyTextLayout.getEditText() != null) {
            dailyString = binding.dailyFrequencyTextLayout.getEditText().getText().toString().trim();
            try {
                int num = Integer.parseInt(dailyString);
                if (num < 1)
                    dailyString = "1";
            } catch (NumberFormatException e) {
                dailyString = "1";
            }
        }
        return dailyString;
    }

    /**
     * Type 0 always passes. Otherwise an end date must be picked and must not come before the
     * start date, and daysWork must not be blank.
     */
    private boolean validateRepeatFields(int repeatType, String dailyString) {
        if (repeatType != 0) {
            try {
                // A positive compareDates result means the start date is after the end date, which
                // is rejected.
                if (endDate == null || (DateHelper.compareDates(date, endDate) > 0)) {
                    binding.etEndDate.setError(getContext().getString(R.string.select_valid_end_date));
                    Utils.showSnackbar(getContext(), getContext().getString(R.string.select_valid_end_date));
                    return false;
                }
            } catch (ParseException e) {
                binding.etEndDate.setError(getContext().getString(R.string.select_valid_end_date));
                return false;
            }

            // With repeat type 2 and no weekday checked, weeklyString() returns "" and the copy is
            // refused here; dailyString() never returns blank.
            if (dailyString == null || dailyString.trim().isEmpty()) {
                Utils.showSnackbar(getContext(), getContext().getString(R.string.invalid_days_work));
                return false;
            }
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each date field sets its marker before opening the picker, so onDateSet knows which
            // value to update.
            case R.id.etNewDate:
                dateClicked = "newDate";
                pickDate();
                break;

            case R.id.etEndDate:
                dateClicked = "endDate";
                pickDate();
                break;

            case R.id.btnCancel:
                // The dialog closes before the listener is told of the cancel.
                dismiss();
                listener.onCopyDialogCancelled();
                break;

            case R.id.btnOk:
                // The event's note is the fallback title when the field gives no text.
                String title = event.getNote();
                if (binding.etNewName.getText() != null) {
                    title = binding.etNewName.getText().toString().trim();
                }
                // Stays null for repeat type 0, which validateRepeatFields lets through without
                // checks.
                String daysWork = null;
                if (repeatType == 1) {
                    daysWork = dailyString();
                }
                if (repeatType == 2) {
                    daysWork = weeklyString();
                }
                if (validateRepeatFields(repeatType, daysWork)) {
                    // The dialog closes only after validation passes, so a failed check keeps it
                    // open with the error shown.
                    listener.onCopyDialogFinished(repeatType, title, date, endDate, clientIds, published, daysWork);
                    dismiss();
                }
                break;
        }
    }

    //with some listener, the calling classes can handle actions that should be performed by events in this view.
    public interface CopyNoChangeListener {
        /**
         * newDate and endDate arrive as yyyy-MM-dd strings; endDate can be null when no end date
         * was picked, and daysWork is null when repeatType is 0.
         */
        public void onCopyDialogFinished(int repeatType, String title, String newDate, String endDate, ArrayList<String> idClients, Integer published, String daysWork);
        public void onCopyDialogCancelled();
    }

}
