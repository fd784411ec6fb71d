/*
 * Shows and edits one client's questionnaire record. When the view is created it asks the
 * presenter for the stored record, and the presenter calls back validData, which fills the text
 * fields, spinners and yes/no switches and then sets fullyLoaded. After that, each text field is
 * sent to the presenter when it loses focus, each spinner when an item is picked, and each switch
 * as soon as it is tapped. Every call sends one field, keyed by the view's tag. Two date fields
 * share one picker, and onDateSet picks which field to fill from the tag of the focused view.
 * onPause and onStop send whichever field still has focus, so a field whose focus never moved is
 * still sent.
 */
package com.evberio.fitsw.fragment.parq;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evberio.fitsw.R;
import com.evberio.fitsw.databinding.FragmentParqBinding;
import com.evberio.fitsw.fragment.base.BaseFragment;
import com.evberio.fitsw.model.PARQData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.IPARQDataPresenter;
import com.evberio.fitsw.presenters.PARQDataPresenter;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IPARQDataFragmentView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One instance receives every event for this screen: it is the presenter's view (data, error and
 * progress callbacks), the click listener for every switch, and the callback for every date picker
 * it opens.
 */
public class PARQ_Fragment extends BaseFragment implements IPARQDataFragmentView, View.OnClickListener, DatePickerDialog.OnDateSetListener {

    /**
     * Created in onCreateView and read by every listener and callback, so none of them may run
     * before the view exists.
     */
    private FragmentParqBinding binding;
    /**
     * Built in onCreateView before the first request. Every server read and write on this screen
     * goes through this presenter.
     */
    private IPARQDataPresenter parqDataPresenter;
    /**
     * Taken from getActivity in onCreate. It is passed to the presenter, PrefManager, the font
     * helper and the snackbars.
     */
    Context context;
    /**
     * user first holds the client passed in the arguments. onCreateView then replaces it with the
     * user stored in PrefManager, and that user is the first argument of every presenter call.
     */
    User user, _user;
    /**
     * Copied once from the argument user in onCreate. client_id selects the record in every
     * presenter call, and client_phone is refreshed whenever the phone field loses focus.
     */
    String client_id, client_name, client_email, client_dob, client_phone;
    //question vars
    int p1 = 0, p2 = 0, p3 = 0, p4 = 0, p5 = 0, p6 = 0, p7 = 0;
    /**
     * p1 to p7 and these fields mirror the switches as 0 or 1. validData sets them from the server
     * and onClick sets them from taps, and the number is sent as the string "0" or "1".
     */
    int q2 = 0, q3a = 0, q4 = 0, q5 = 0, q6a = 0, q7a = 0, q8a = 0, q9a = 0, q10a = 0, q11a = 0;
    /**
     * existance_date is the birth date as slash-separated year/month/day. validData and onDateSet
     * fill it, and when it is non-empty the picker reopens on that day. Date_To_Send and
     * Date_To_Show hold the last picked birth date as zero-padded year/month/day and as "MonthName
     * DD, YYYY".
     */
    String existance_date = "", Date_To_Show = "", Date_To_Send = "";
    /**
     * These hold the same three values for the questionnaire date field (etDateParq), which is
     * kept apart from the birth date.
     */
    String existance_date_create = "", Date_To_Show_Create = "", Date_To_Send_Create = "";

    /**
     * This is null until get_data_from_server sets it to false, and it becomes true only at the
     * end of validData. The focus and spinner listeners check it, so values written into the views
     * while loading are not sent back. sendUpdate tests it with Boolean.TRUE.equals, which treats
     * null as not loaded.
     */
    Boolean fullyLoaded;

    //NEW INSTANCE WITH THE USER PASSED AS ARGUMENT
    public static PARQ_Fragment newInstance(User user) {
        // The client travels as a Parcelable under the key "user", and onCreate reads it back
        // under that same key. onCreate expects this argument, so the fragment has to be built
        // through this method.
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        PARQ_Fragment fragment = new PARQ_Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // The client fields are read once here from getDataNoArray. Later changes to user in
        // onCreateView do not affect them.
        user = getArguments().getParcelable("user");
        client_id = user.getDataNoArray().getUserIdNumber();
        client_name = user.getDataNoArray().getUser_name();
        client_email = user.getDataNoArray().getEmail();
        client_dob = user.getDataNoArray().getDob();
        client_phone = user.getDataNoArray().getPhone();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated without attaching to the container, and its root is returned at
        // the end of this method.
        binding = FragmentParqBinding.inflate(inflater, container, false);
        Log.i("PARQ", "Fragment PARQ");
        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(context);
        // From here on, user is the stored app user rather than the client, while client_id and
        // the other client fields still describe the client.
        user = PrefManager.getInstance(context).getUser();
        // The presenter has to exist before get_data_from_server. The request goes out before any
        // listener is attached, and until validData runs the focus and spinner listeners send
        // nothing.
        parqDataPresenter = new PARQDataPresenter(this, context);
        get_data_from_server();
        // The header shows name, phone and birth date from the argument user. validData never
        // rewrites these three views.
        binding.nameClientParq.setText(client_name);
        binding.tvPhoneParq.setText(client_phone);
        binding.tvDobParq.setText(client_dob);
        binding.topLayout.setVisibility(View.GONE);
        // Each switch uses this fragment as its click listener and starts unchecked. setChecked
        // does not fire an OnClickListener, so these resets and the ones in validData send
        // nothing; only real taps reach onClick.
        binding.switchPhysical1.setOnClickListener(this);
        binding.switchPhysical1.setChecked(false);
        binding.switchPhysical2.setOnClickListener(this);
        binding.switchPhysical2.setChecked(false);
        binding.switchPhysical3.setOnClickListener(this);
        binding.switchPhysical3.setChecked(false);
        binding.switchPhysical4.setOnClickListener(this);
        binding.switchPhysical4.setChecked(false);
        binding.switchPhysical5.setOnClickListener(this);
        binding.switchPhysical5.setChecked(false);
        binding.switchPhysical6.setOnClickListener(this);
        binding.switchPhysical6.setChecked(false);
        binding.switchPhysical7.setOnClickListener(this);
        binding.switchPhysical7.setChecked(false);
        binding.switchGeneral2.setOnClickListener(this);
        binding.switchGeneral2.setChecked(false);
        binding.switchGeneral3.setOnClickListener(this);
        binding.switchGeneral3.setChecked(false);
        binding.switchGeneral4.setOnClickListener(this);
        binding.switchGeneral4.setChecked(false);
        binding.switchGeneral5.setOnClickListener(this);
        binding.switchGeneral5.setChecked(false);
        binding.switchGeneral6.setOnClickListener(this);
        binding.switchGeneral6.setChecked(false);
        binding.switchGeneral7.setOnClickListener(this);
        binding.switchGeneral7.setChecked(false);
        binding.switchGeneral8.setOnClickListener(this);
        binding.switchGeneral8.setChecked(false);
        binding.switchGeneral9.setOnClickListener(this);
        binding.switchGeneral9.setChecked(false);
        binding.switchGeneral10.setOnClickListener(this);
        binding.switchGeneral10.setChecked(false);
        binding.switchGeneral11.setOnClickListener(this);
        binding.switchGeneral11.setChecked(false);

        // Once the data is loaded, losing focus sends the date text as displayed, under "parq",
        // with the view's tag as the field key.
        binding.etDateParq.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Every focus gain opens the picker, as for the birth date, so the touch that
                // focuses the field opens it.
                if (hasFocus) {
                    // With no stored date the picker opens on today; otherwise pick_date_exist
                    // opens it on the stored year/month/day.
                    if (existance_date_create == null || existance_date_create.equals("")) {
                        pick_date();
                    } else {
                        pick_date_exist("date");
                    }
                } else if (fullyLoaded){
                    parqDataPresenter.sendPARQDataField(user, context, client_id, binding.etDateParq.getTag().toString(), binding.etDateParq.getText().toString().trim(), "parq");
                }
            }
        });
        // Tapping a field that already has focus does not change focus. This click listener
        // reopens the picker in that case.
        binding.etDateParq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (existance_date_create == null || existance_date_create.equals("")) {
                    pick_date();
                } else {
                    pick_date_exist("date");
                }
            }
        });
        // The birth date field mirrors the questionnaire date, except that it reads existance_date
        // and sends under "client_bio".
        binding.tvDobParq.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (existance_date == null || existance_date.equals("")) {
                        pick_date();
                    } else {
                        pick_date_exist("dob");
                    }
                } else if (fullyLoaded) {
                    parqDataPresenter.sendPARQDataField(user, context, client_id, binding.tvDobParq.getTag().toString(), binding.tvDobParq.getText().toString().trim(), "client_bio");
                }
            }
        });
        // For the same reason as the date field, a tap on an already focused birth date field
        // reopens the picker from here.
        binding.tvDobParq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (existance_date == null || existance_date.equals("")) {
                    pick_date();
                } else {
                    pick_date_exist("dob");
                }
            }
        });
        // The phone number is stored back into client_phone before it is sent. It is sent under
        // "user" rather than "parq".
        binding.tvPhoneParq.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && fullyLoaded) {
                    client_phone = binding.tvPhoneParq.getText().toString().trim();
                    parqDataPresenter.sendPARQDataField(user, context, client_id, binding.tvPhoneParq.getTag().toString(), binding.tvPhoneParq.getText().toString().trim(), "user");
                }
            }
        });
        // Height, weight, physician name, physician phone and the general answers all follow one
        // rule: after loading, losing focus sends the trimmed text under "parq", keyed by the
        // view's tag.
        binding.etHeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && fullyLoaded) {
                    parqDataPresenter.sendPARQDataField(user, context, client_id, binding.etHeight.getTag().toString(), binding.etHeight.getText().toString().trim(), "parq");
                }
            }
        });
        binding.etWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && fullyLoaded) {
                    parqDataPresenter.sendPARQDataField(user, context, client_id, binding.etWeight.getTag().toString(), binding.etWeight.getText().toString().trim(), "parq");
                }
            }
        });
        binding.etPhysicianName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && fullyLoaded) {
                    parqDataPresenter.sendPARQDataField(user, context, client_id, binding.etPhysicianName.getTag().toString(), binding.etPhysicianName.getText().toString().trim(), "parq");
                }
            }
        });
        binding.etPhonePhysicianParq.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && fullyLoaded) {
                    parqDataPresenter.sendPARQDataField(user, context, client_id, binding.etPhonePhysicianParq.getTag().toString(), binding.etPhonePhysicianParq.getText().toString().trim(), "parq");
                }
            }
        });
        binding.etQuestionGeneral1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && fullyLoaded) {
                    parqDataPresenter.sendPARQDataField(user, context, client_id, binding.etQuestionGeneral1.getTag().toString(), binding.etQuestionGeneral1.getText().toString().trim(), "parq");
                }
            }
        });
        // General answers 3 and 6 to 11 are follow-up fields that onClick and validData hide while
        // their switch is off. A view that is GONE cannot take focus, so these fields only send
        // after their switch has shown them.
        binding.etQuestionGeneral3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && fullyLoaded) {
                    parqDataPresenter.sendPARQDataField(user, context, client_id, binding.etQuestionGeneral3.getTag().toString(), binding.etQuestionGeneral3.getText().toString().trim(), "parq");
                }
            }
        });
        binding.etQuestionGeneral6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && fullyLoaded) {
                    parqDataPresenter.sendPARQDataField(user, context, client_id, binding.etQuestionGeneral6.getTag().toString(), binding.etQuestionGeneral6.getText().toString().trim(), "parq");
                }
            }
        });
        binding.etQuestionGeneral7.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && fullyLoaded) {
                    parqDataPresenter.sendPARQDataField(user, context, client_id, binding.etQuestionGeneral7.getTag().toString(), binding.etQuestionGeneral7.getText().toString().trim(), "parq");
                }
            }
        });
        binding.etQuestionGeneral8.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && fullyLoaded) {
                    parqDataPresenter.sendPARQDataField(user, context, client_id, binding.etQuestionGeneral8.getTag().toString(), binding.etQuestionGeneral8.getText().toString().trim(), "parq");
                }
            }
        });
        binding.etQuestionGeneral9.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && fullyLoaded) {
                    parqDataPresenter.sendPARQDataField(user, context, client_id, binding.etQuestionGeneral9.getTag().toString(), binding.etQuestionGeneral9.getText().toString().trim(), "parq");
                }
            }
        });
        binding.etQuestionGeneral10.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && fullyLoaded) {
                    parqDataPresenter.sendPARQDataField(user, context, client_id, binding.etQuestionGeneral10.getTag().toString(), binding.etQuestionGeneral10.getText().toString().trim(), "parq");
                }
            }
        });
        binding.etQuestionGeneral11.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && fullyLoaded) {
                    parqDataPresenter.sendPARQDataField(user, context, client_id, binding.etQuestionGeneral11.getTag().toString(), binding.etQuestionGeneral11.getText().toString().trim(), "parq");
                }
            }
        });

        // The selected position is sent as a number in a string, so the server stores an index
        // into the spinner's items. validData restores it with setSelection on the same number,
        // which means reordering the spinner entries changes what stored values mean.
        binding.spinnerHeight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (fullyLoaded) {
                    parqDataPresenter.sendPARQDataField(user, context, client_id, binding.spinnerHeight.getTag().toString(), "" + position, "parq");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
        // Weight units follow the same position-as-value rule as height units.
        binding.spinnerWeight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (fullyLoaded) {
                    parqDataPresenter.sendPARQDataField(user, context, client_id, binding.spinnerWeight.getTag().toString(), "" + position, "parq");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        //FONT STYLE
        List<View> allchilds = getAllChildren(binding.mainContentParq);
        // getAllChildren returns only leaf views, and each leaf that matches any of the listed
        // widget types gets the app font from Utils.FONTS.
        for (int z = 0; z < allchilds.size(); z++) {
            if(allchilds.get(z) instanceof MaterialEditText || allchilds.get(z) instanceof TextView || allchilds.get(z) instanceof Switch || allchilds.get(z) instanceof Spinner || allchilds.get(z) instanceof EditText){
                Utils.FONTS(context, allchilds.get(z));
            }
        }
        // This root comes from the binding inflated above, with every listener already attached.
        return binding.getRoot();
    }

    /**
     * Walks the tree depth-first and returns only views that are not ViewGroups, in child order.
     * The groups themselves are never in the result, an empty group adds nothing, and a non-group
     * passed in comes back as a one-element list. Example: a layout holding a TextView and a
     * FrameLayout with a Switch returns the TextView, then the Switch.
     */
    private List<View> getAllChildren(View v) {

        if (!(v instanceof ViewGroup)) {
            ArrayList<View> viewArrayList = new ArrayList<View>();
            viewArrayList.add(v);
            return viewArrayList;
        }

        ArrayList<View> result = new ArrayList<View>();

        ViewGroup vg = (ViewGroup) v;
        for (int i = 0; i < vg.getChildCount(); i++) {

            View child = vg.getChildAt(i);

            result.addAll(getAllChildren(child));

        }
        return result;
    }

    //GET DATA
    private void get_data_from_server() {
        // Requests the record for client_id. The answer comes back through validData, or through
        // invalidData, onError or noInternetConnection. fullyLoaded is set to false right after
        // the request is made.
        parqDataPresenter.getPARQDataUser(user, context, client_id, "1");
        fullyLoaded = false;
    }

    //DATE PICKER
    private void pick_date() {
        // Opens on today's date. The chosen date comes back through onDateSet on this fragment.
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                PARQ_Fragment.this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)

        );
        // The dialog is shown through the activity's framework FragmentManager, under one fixed
        // tag shared by both picker methods.
        dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
        return;
    }

    /**
     * "date" reads the questionnaire date and anything else reads the birth date. The stored
     * string has to be year/month/day separated by slashes, because parts 0, 1 and 2 are parsed as
     * year, month and day. Text that does not split into three numeric parts makes parseInt or the
     * array index throw.
     */
    private void pick_date_exist(String dop) {
        String[] date_splitted;
        if (dop.equals("date")) {
            date_splitted = existance_date_create.split("/");
        } else {
            date_splitted = existance_date.split("/");
        }

        // The month is reduced by one because the picker counts months from zero. Example:
        // "Y/03/05" opens the picker on year Y, month index 2, day 5.
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                PARQ_Fragment.this,
                Integer.parseInt(date_splitted[0]),
                (Integer.parseInt(date_splitted[1]) - 1),
                Integer.parseInt(date_splitted[2])

        );
        dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
        return;
    }

    /**
     * Builds both a send form and a display form of the picked day, then writes them into
     * whichever date field has focus. Nothing is sent to the server here; the value goes out when
     * that field loses focus or when sendUpdate runs.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String dayOfMonthString;
        String monthOfYearString;
        // The picker's zero-based month is shifted to 1 to 12, and the month and day are
        // zero-padded. Example: month index 2 and day 5 give "03" and "05", so year Y becomes
        // "Y/03/05".
        monthOfYear = monthOfYear + 1;
        monthOfYearString = "" + monthOfYear;
        dayOfMonthString = "" + dayOfMonth;
        if (monthOfYear < 10) {
            monthOfYearString = "0" + monthOfYear;
        }
        if (dayOfMonth < 10) {
            dayOfMonthString = "0" + dayOfMonth;
        }
        // Utils.getMonthName turns the padded month number into the name used in the displayed
        // text.
        String date_month = Utils.getMonthName(monthOfYearString);
//Check which field will receive date
        if (getActivity().getCurrentFocus().getTag().equals("date")) {
            // A focused view tagged "date" is the questionnaire date field. Any other focused view
            // routes the result to the birth date.
            Date_To_Send_Create = "" + year + "/" + monthOfYearString + "/" + dayOfMonthString;
            Date_To_Show_Create = "" + date_month + " " + dayOfMonthString + ", " + year;
            if (!Date_To_Show_Create.equals("")) {
                // Only the visible text and the stored value used to reopen the picker change
                // here.
                binding.etDateParq.setText(Date_To_Show_Create);
                existance_date_create = Date_To_Send_Create;
            }
        } else {
            Date_To_Send = "" + year + "/" + monthOfYearString + "/" + dayOfMonthString;
            Date_To_Show = "" + date_month + " " + dayOfMonthString + ", " + year;
            if (!Date_To_Show.equals("")) {
                // existance_date now matches the new pick, so the next time the birth date picker
                // opens it starts on this day.
                binding.tvDobParq.setText(Date_To_Show);
                existance_date = Date_To_Send;
            }
        }
    }

    /**
     * Reverses the displayed "MonthName DD, YYYY" back into year/month/day. The commas are
     * removed, the text is split on spaces, and the first part goes through Utils.getMonthNumber.
     * Example: "MonthName 05, Y" becomes the parts MonthName, 05 and Y, giving "Y/MM/05". Empty
     * text returns "" and leaves the stored fields alone; text with fewer than three
     * space-separated parts throws.
     */
    private String GetDate(String Validate) {
        String WholeDate = "";
        if (Validate.equals("date")) {
            WholeDate = "" + binding.etDateParq.getText().toString().trim();
        } else {
            WholeDate = "" + binding.tvDobParq.getText().toString().trim();
        }
        if (WholeDate.length() > 0) {
            WholeDate = WholeDate.replace(",", "");
            String[] _date = WholeDate.split(" ");
            String MM = _date[0];
            String DD = _date[1];
            String YY = _date[2];
            MM = Utils.getMonthNumber(MM);
            if (Validate.equals("date")) {
                Date_To_Send_Create = "" + YY + "/" + MM + "/" + DD;
                return Date_To_Send_Create;
            }
            Date_To_Send = "" + YY + "/" + MM + "/" + DD;
            return Date_To_Send;
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        // Each case reads the switch after the tap has toggled it, stores 0 or 1 in its mirror
        // field and sends it at once. Unlike the focus listeners, this path does not check
        // fullyLoaded.
        switch (v.getId()) {
            case R.id.switch_physical_1:
                if (binding.switchPhysical1.isChecked()) {
                    p1 = 1;
                } else {
                    p1 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchPhysical1.getTag().toString(), String.valueOf(p1), "parq");
                break;
            case R.id.switch_physical_2:
                if (binding.switchPhysical2.isChecked()) {
                    p2 = 1;
                } else {
                    p2 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchPhysical2.getTag().toString(), String.valueOf(p2), "parq");
                break;
            case R.id.switch_physical_3:
                if (binding.switchPhysical3.isChecked()) {
                    p3 = 1;
                } else {
                    p3 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchPhysical3.getTag().toString(), String.valueOf(p3), "parq");
                break;
            case R.id.switch_physical_4:
                if (binding.switchPhysical4.isChecked()) {
                    p4 = 1;
                } else {
                    p4 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchPhysical4.getTag().toString(), String.valueOf(p4), "parq");
                break;
            case R.id.switch_physical_5:
                if (binding.switchPhysical5.isChecked()) {
                    p5 = 1;
                } else {
                    p5 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchPhysical5.getTag().toString(), String.valueOf(p5), "parq");
                break;
            case R.id.switch_physical_6:
                if (binding.switchPhysical6.isChecked()) {
                    p6 = 1;
                } else {
                    p6 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchPhysical6.getTag().toString(), String.valueOf(p6), "parq");
                break;
            case R.id.switch_physical_7:
                if (binding.switchPhysical7.isChecked()) {
                    p7 = 1;
                } else {
                    p7 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchPhysical7.getTag().toString(), String.valueOf(p7), "parq");
                break;
            case R.id.switch_general_2:
                if (binding.switchGeneral2.isChecked()) {
                    q2 = 1;
                } else {
                    q2 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchGeneral2.getTag().toString(), String.valueOf(q2), "parq");
                break;
            case R.id.switch_general_3:
                if (binding.switchGeneral3.isChecked()) {
                    // Switches 3 and 6 to 11 each own a follow-up text field, which is shown while
                    // the switch is on and hidden while it is off. The text it holds is kept
                    // either way.
                    binding.etQuestionGeneral3.setVisibility(View.VISIBLE);
                    q3a = 1;
                } else {
                    binding.etQuestionGeneral3.setVisibility(View.GONE);
                    q3a = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchGeneral3.getTag().toString(), String.valueOf(q3a), "parq");
                break;
            case R.id.switch_general_4:
                if (binding.switchGeneral4.isChecked()) {
                    q4 = 1;
                } else {
                    q4 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchGeneral4.getTag().toString(), String.valueOf(q4), "parq");
                break;
            case R.id.switch_general_5:
                if (binding.switchGeneral5.isChecked()) {
                    q5 = 1;
                } else {
                    q5 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchGeneral5.getTag().toString(), String.valueOf(q5), "parq");
                break;
            case R.id.switch_general_6:
                if (binding.switchGeneral6.isChecked()) {
                    binding.etQuestionGeneral6.setVisibility(View.VISIBLE);
                    q6a = 1;
                } else {
                    binding.etQuestionGeneral6.setVisibility(View.GONE);
                    q6a = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchGeneral6.getTag().toString(), String.valueOf(q6a), "parq");
                break;
            case R.id.switch_general_7:
                if (binding.switchGeneral7.isChecked()) {
                    binding.etQuestionGeneral7.setVisibility(View.VISIBLE);
                    q7a = 1;
                } else {
                    binding.etQuestionGeneral7.setVisibility(View.GONE);
                    q7a = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchGeneral7.getTag().toString(), String.valueOf(q7a), "parq");
                break;
            case R.id.switch_general_8:
                if (binding.switchGeneral8.isChecked()) {
                    binding.etQuestionGeneral8.setVisibility(View.VISIBLE);
                    q8a = 1;
                } else {
                    binding.etQuestionGeneral8.setVisibility(View.GONE);
                    q8a = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchGeneral8.getTag().toString(), String.valueOf(q8a), "parq");
                break;
            case R.id.switch_general_9:
                if (binding.switchGeneral9.isChecked()) {
                    binding.etQuestionGeneral9.setVisibility(View.VISIBLE);
                    q9a = 1;
                } else {
                    binding.etQuestionGeneral9.setVisibility(View.GONE);
                    q9a = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchGeneral9.getTag().toString(), String.valueOf(q9a), "parq");
                break;
            case R.id.switch_general_10:
                if (binding.switchGeneral10.isChecked()) {
                    binding.etQuestionGeneral10.setVisibility(View.VISIBLE);
                    q10a = 1;
                } else {
                    binding.etQuestionGeneral10.setVisibility(View.GONE);
                    q10a = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchGeneral10.getTag().toString(), String.valueOf(q10a), "parq");
                break;
            case R.id.switch_general_11:
                if (binding.switchGeneral11.isChecked()) {
                    binding.etQuestionGeneral11.setVisibility(View.VISIBLE);
                    q11a = 1;
                } else {
                    binding.etQuestionGeneral11.setVisibility(View.GONE);
                    q11a = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchGeneral11.getTag().toString(), String.valueOf(q11a), "parq");
                break;
        }
    }

    @Override
    public void validData(PARQData parqData) {
        // Fills every view from the server record, and fills only the fields that are non-null. A
        // null field leaves its view as onCreateView set it: empty text, or an unchecked switch.
        String date = parqData.getData().getDate();
        // The birth date comes from the argument client, not from parqData. It is only converted
        // here so the picker can reopen on it.
        String birthdate = client_dob;
        if (date != null) {
            if (!date.equals("")) {
                binding.etDateParq.setText(date);
                // The field shows the server's text unchanged. The slash copy is what
                // pick_date_exist parses.
                existance_date_create = Utils.formatLocaleDefaultDateToSlashSeparated(date);
            }
        }
        if (birthdate != null) {
            if (!birthdate.equals("")) {
                existance_date = Utils.formatLocaleDefaultDateToSlashSeparated(birthdate);
            }
        }
        if(parqData.getData().getHeight() != null){
            binding.etHeight.setText(parqData.getData().getHeight());
        }
        if(parqData.getData().getHeight_units() != null){
            // The stored unit is a spinner position, as sent by the spinner listeners. A value
            // that is not numeric makes Integer.valueOf throw, and the number has to be a valid
            // index in the spinner.
            binding.spinnerHeight.setSelection(Integer.valueOf(parqData.getData().getHeight_units()), true);
        }
        if(parqData.getData().getWeight() != null){
            binding.etWeight.setText(parqData.getData().getWeight());
        }
        if(parqData.getData().getWeight_units() != null){
            binding.spinnerWeight.setSelection(Integer.valueOf(parqData.getData().getWeight_units()), true);
        }
        if(parqData.getData().getPhysician() != null){
            binding.etPhysicianName.setText(parqData.getData().getPhysician());
        }
        if(parqData.getData().getPhysician_phone() != null){
            binding.etPhonePhysicianParq.setText(parqData.getData().getPhysician_phone());
        }
        // Only the exact string "1" checks a switch. Any other non-null value, such as "0" or "",
        // unchecks it and stores 0.
        if(parqData.getData().getParq1() != null){
            if(parqData.getData().getParq1().equals("1")){
                binding.switchPhysical1.setChecked(true);
                p1 = 1;

            } else {
                binding.switchPhysical1.setChecked(false);
                p1 = 0;
            }
        }
        if(parqData.getData().getParq2() != null){
            if(parqData.getData().getParq2().equals("1")){
                binding.switchPhysical2.setChecked(true);
                p2 = 1;

            } else {
                binding.switchPhysical2.setChecked(false);
                p2 = 0;
            }
        }
        if(parqData.getData().getParq3() != null){
            if(parqData.getData().getParq3().equals("1")){
                binding.switchPhysical3.setChecked(true);
                p3 = 1;

            } else {
                binding.switchPhysical3.setChecked(false);
                p3 = 0;
            }
        }
        if(parqData.getData().getParq4() != null){
            if(parqData.getData().getParq4().equals("1")){
                binding.switchPhysical4.setChecked(true);
                p4 = 1;

            } else {
                binding.switchPhysical4.setChecked(false);
                p4 = 0;
            }
        }
        if(parqData.getData().getParq5() != null){
            if(parqData.getData().getParq5().equals("1")){
                binding.switchPhysical5.setChecked(true);
                p5 = 1;

            } else {
                binding.switchPhysical5.setChecked(false);
                p5 = 0;
            }
        }
        if(parqData.getData().getParq6() != null){
            if(parqData.getData().getParq6().equals("1")){
                binding.switchPhysical6.setChecked(true);
                p6 = 1;

            } else {
                binding.switchPhysical6.setChecked(false);
                p6 = 0;
            }
        }
        if(parqData.getData().getParq7() != null){
            if(parqData.getData().getParq7().equals("1")){
                binding.switchPhysical7.setChecked(true);
                p7 = 1;

            } else {
                binding.switchPhysical7.setChecked(false);
                p7 = 0;
            }
        }
        if(parqData.getData().getGeneral1() != null){
            binding.etQuestionGeneral1.setText(parqData.getData().getGeneral1());
        }
        if(parqData.getData().getGeneral2() != null){
            if(parqData.getData().getGeneral2().equals("1")){
                binding.switchGeneral2.setChecked(true);
                q2 = 1;

            } else {
                binding.switchGeneral2.setChecked(false);
                q2 = 0;
            }
        }
        // Each "a" value drives a switch and the visibility of its follow-up field, and the
        // matching "b" value is that field's text.
        if(parqData.getData().getGeneral3a() != null){
            if(parqData.getData().getGeneral3a().equals("1")){
                binding.switchGeneral3.setChecked(true);
                binding.etQuestionGeneral3.setVisibility(View.VISIBLE);
                q3a = 1;

            } else {
                binding.switchGeneral3.setChecked(false);
                binding.etQuestionGeneral3.setVisibility(View.GONE);
                q3a = 0;
            }
        }
        if(parqData.getData().getGeneral3b() != null){
            // The follow-up text is filled even when its switch is off and the field is hidden, so
            // switching it on later shows the saved answer.
            binding.etQuestionGeneral3.setText(parqData.getData().getGeneral3b());
        }
        if (parqData.getData().getGeneral4() != null) {
            if (parqData.getData().getGeneral4().equals("1")) {
                binding.switchGeneral4.setChecked(true);
                q4 = 1;
            } else {
                binding.switchGeneral4.setChecked(false);
                q4 = 0;
            }
        }
        if(parqData.getData().getGeneral5() != null){
            if(parqData.getData().getGeneral5().equals("1")){
                binding.switchGeneral5.setChecked(true);
                q5 = 1;

            } else {
                binding.switchGeneral5.setChecked(false);
                q5 = 0;
            }
        }
        if(parqData.getData().getGeneral6a() != null){
            if(parqData.getData().getGeneral6a().equals("1")){
                binding.switchGeneral6.setChecked(true);
                binding.etQuestionGeneral6.setVisibility(View.VISIBLE);
                q6a = 1;

            } else {
                binding.switchGeneral6.setChecked(false);
                binding.etQuestionGeneral6.setVisibility(View.GONE);
                q6a = 0;
            }
        }
        if(parqData.getData().getGeneral6b() != null){
            binding.etQuestionGeneral6.setText(parqData.getData().getGeneral6b());
        }
        if(parqData.getData().getGeneral7a() != null){
            if(parqData.getData().getGeneral7a().equals("1")){
                binding.switchGeneral7.setChecked(true);
                binding.etQuestionGeneral7.setVisibility(View.VISIBLE);
                q7a = 1;

            } else {
                binding.switchGeneral7.setChecked(false);
                binding.etQuestionGeneral7.setVisibility(View.GONE);
                q7a = 0;
            }
        }
        if(parqData.getData().getGeneral7b() != null){
            binding.etQuestionGeneral7.setText(parqData.getData().getGeneral7b());
        }
        if(parqData.getData().getGeneral8a() != null){
            if(parqData.getData().getGeneral8a().equals("1")){
                binding.switchGeneral8.setChecked(true);
                binding.etQuestionGeneral8.setVisibility(View.VISIBLE);
                q8a = 1;

            } else {
                binding.switchGeneral8.setChecked(false);
                binding.etQuestionGeneral8.setVisibility(View.GONE);
                q8a = 0;
            }
        }
        if(parqData.getData().getGeneral8b() != null){
            binding.etQuestionGeneral8.setText(parqData.getData().getGeneral8b());
        }
        if(parqData.getData().getGeneral9a() != null){
            if(parqData.getData().getGeneral9a().equals("1")){
                binding.switchGeneral9.setChecked(true);
                binding.etQuestionGeneral9.setVisibility(View.VISIBLE);
                q9a = 1;

            } else {
                binding.switchGeneral9.setChecked(false);
                binding.etQuestionGeneral9.setVisibility(View.GONE);
                q9a = 0;
            }
        }
        if(parqData.getData().getGeneral9b() != null){
            binding.etQuestionGeneral9.setText(parqData.getData().getGeneral9b());
        }
        if(parqData.getData().getGeneral10a() != null){
            if(parqData.getData().getGeneral10a().equals("1")){
                binding.switchGeneral10.setChecked(true);
                binding.etQuestionGeneral10.setVisibility(View.VISIBLE);
                q10a = 1;

            } else {
                binding.switchGeneral10.setChecked(false);
                binding.etQuestionGeneral10.setVisibility(View.GONE);
                q10a = 0;
            }
        }
        if(parqData.getData().getGeneral10b() != null){
            binding.etQuestionGeneral10.setText(parqData.getData().getGeneral10b());
        }
        if(parqData.getData().getGeneral11a() != null){
            if(parqData.getData().getGeneral11a().equals("1")){
                binding.switchGeneral11.setChecked(true);
                binding.etQuestionGeneral11.setVisibility(View.VISIBLE);
                q11a = 1;

            } else {
                binding.switchGeneral11.setChecked(false);
                binding.etQuestionGeneral11.setVisibility(View.GONE);
                q11a = 0;
            }
        }
        if(parqData.getData().getGeneral11b() != null){
            binding.etQuestionGeneral11.setText(parqData.getData().getGeneral11b());
        }
        // This is set last, so the listeners start sending only after every view holds server
        // data. An exception anywhere above leaves the flag false.
        fullyLoaded = true;
    }

    @Override
    public void invalidData(String message) {
        // The message is shown in a snackbar. Concatenating it with "" turns a null message into
        // the text "null".
        Utils.showSnackbar(context, "" + message);
    }

    @Override
    public void showProgress() {
        // The dialog itself comes from BaseFragment. The presenter shows it and hides it around
        // its requests.
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void onError(String message) {
        // Request errors are only shown to the user. fullyLoaded keeps its current value.
        Utils.showSnackbar(context, "" + message);
    }

    @Override
    public void noInternetConnection(String message) {
        // A missing connection is reported the same way as any other error.
        Utils.showSnackbar(context, "" + message);
    }

    @Override
    public void onPause() {
        super.onPause();
        // sendUpdate runs on every pause, so the field that still has focus is sent even though
        // its focus never changed.
        sendUpdate();
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStop usually follows onPause, so a field still focused is sent once at each of the two
        // steps.
        sendUpdate();
    }

    private void sendUpdate(){
        try {
            // Sending needs loaded data, an attached activity and a focused view. Otherwise
            // nothing is sent.
            if (Boolean.TRUE.equals(fullyLoaded) && getActivity() != null && getActivity().getCurrentFocus() != null) {
                // The view is looked up again by the focused view's id, which finds the first view
                // in the activity with that id.
                View vw = getActivity().findViewById(getActivity().getCurrentFocus().getId());
                if (vw instanceof TextView) {
                    // Routing mirrors the focus listeners: "birthdate" goes to "client_bio",
                    // "phone" goes to "user", and every other tag goes to "parq". The focused
                    // view's tag is the field key and its trimmed text is the value.
                    if (vw.getTag().equals("birthdate")) {
                        parqDataPresenter.sendPARQDataField(user, context, client_id, getActivity().getCurrentFocus().getTag().toString(), String.valueOf(((TextView) vw).getText().toString().trim()), "client_bio");
                    } else if (vw.getTag().equals("phone")) {
                        parqDataPresenter.sendPARQDataField(user, context, client_id, getActivity().getCurrentFocus().getTag().toString(), String.valueOf(((TextView) vw).getText().toString().trim()), "user");
                    } else {
                        parqDataPresenter.sendPARQDataField(user, context, client_id, getActivity().getCurrentFocus().getTag().toString(), String.valueOf(((TextView) vw).getText().toString().trim()), "parq");
                    }
                }
            }
        } catch (Exception e){
            // Any exception is recorded to Crashlytics and then swallowed, so pausing or stopping
            // the fragment does not fail because of this send.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
