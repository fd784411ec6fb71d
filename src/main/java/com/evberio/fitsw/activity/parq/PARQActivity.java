/*
 * Edits one client's health questionnaire on a single screen and saves each answer to the server
 * as soon as it changes. Client details come in through the launching Intent. The presenter then
 * loads the saved answers and hands them to validData, which fills the switches, text fields and
 * unit spinners and only then sets fullyLoaded. After that, each text field saves when it loses
 * focus, each spinner saves on selection and each switch saves on click, all through
 * sendPARQDataField, keyed by the view's tag and grouped as "parq", "client_bio" or "user". The
 * two date fields share one picker callback, and sendUpdate saves whichever field still holds
 * focus when the screen is left.
 */
package com.evberio.fitsw.activity.parq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.databinding.FragmentParqBinding;
import com.evberio.fitsw.model.PARQData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.IPARQDataPresenter;
import com.evberio.fitsw.presenters.PARQDataPresenter;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IPARQDataFragmentView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PARQActivity extends BaseActivity implements IPARQDataFragmentView, View.OnClickListener, DatePickerDialog.OnDateSetListener {
    /**
     * Inflated first in onCreate. Every widget access below goes through it, so it must exist
     * before any other setup step runs.
     */
    FragmentParqBinding binding;

    /**
     * Created in onCreate once client_id is known. Loading and every per-field save go through it,
     * and its results come back through the IPARQDataFragmentView callbacks further down.
     */
    private IPARQDataPresenter parqDataPresenter;

    Context context;

    /**
     * Built once by Progress_dialog before the presenter exists. showProgress calls show on it
     * without a null check, so it has to be built first.
     */
    private SweetAlertDialog pDialog;

    /**
     * Mirrors of switchPhysical1 to switchPhysical7: 1 when checked, 0 otherwise. They are written
     * by onClick and validData and sent as the string "1" or "0".
     */
    int p1 = 0;
    int p2 = 0;
    int p3 = 0;
    int p4 = 0;
    int p5 = 0;
    int p6 = 0;
    int p7 = 0;
    /**
     * Mirrors of the general switches 2 to 11, kept like p1 to p7. The ones ending in "a" belong
     * to switches that also show or hide a follow-up text field.
     */
    int q2 = 0;
    int q3a = 0;
    int q4 = 0;
    int q5 = 0;
    int q6a = 0;
    int q7a = 0;
    int q8a = 0;
    int q9a = 0;
    int q10a = 0;
    int q11a = 0;

    /**
     * Filled from the launching Intent's extras, and any missing extra leaves its field null.
     * client_id keys every load and save, and client_dob seeds the birth date picker in validData.
     */
    String client_id, client_name, client_email, client_phone, client_dob;
    User _user, user;

    /**
     * existance_date and existance_date_create hold the birth date and the form date in
     * slash-separated year/month/day form so the picker can reopen on them; while empty, the
     * picker opens on today. The Date_To_Send and Date_To_Show pairs hold the last picked date in
     * slash form and in display form.
     */
    String existance_date = "", Date_To_Show = "", Date_To_Send = "", existance_date_create = "", Date_To_Show_Create = "", Date_To_Send_Create = "";

    /**
     * False until validData has filled the form. Every focus and spinner save checks it, so blurs
     * that happen before the data has arrived send nothing.
     */
    Boolean fullyLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The setup order matters. The binding must exist before any widget is touched, client_id
        // must be read before the load request uses it, and the dialog is built before any
        // progress callback can show it.
        super.onCreate(savedInstanceState);
        binding = FragmentParqBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(this);
        Progress_dialog();
        // This signed-in user from PrefManager is the one passed with every load and every save.
        user = PrefManager.getInstance(context).getUser();
        disableKeyboardForDate();
        getdatafrompreviousfragment();
        parqDataPresenter = new PARQDataPresenter(this, context);
        get_data_from_server();
        init();
    }

    /**
     * Copies the Intent extras into fields and shows name, phone and birth date exactly as
     * received. The birth date is converted for the picker only later, in validData.
     */
    private void getdatafrompreviousfragment() {
        Intent intent = getIntent();
        client_id = intent.getStringExtra("client_id");
        client_name = intent.getStringExtra("client_name");
        client_email = intent.getStringExtra("client_email");
        client_phone = intent.getStringExtra("client_phone");
        client_dob = intent.getStringExtra("client_dob");
        _user = intent.getParcelableExtra("user_detail");

        binding.nameClientParq.setText(client_name);
        binding.tvPhoneParq.setText(client_phone);
        binding.tvDobParq.setText(client_dob);

    }

    /**
     * Sets up the toolbar, unchecks each switch and attaches every listener. Because it clears all
     * switches, loaded answers remain only if validData runs after init has returned.
     */
    private void init() {
        initToolbar(getResources().getString(R.string.parq), null);
        initBackButton();

        // setChecked does not fire an OnClickListener, so these resets, like the ones in
        // validData, send nothing. Only a user tap reaches onClick.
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

        // Form date field: the picker reopens on the stored date when existance_date_create is
        // set, and otherwise on today.
        binding.etDateParq.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            // Every focus gain opens the picker, as for the birth date, so the touch that focuses
            // the field opens it. The click listener below covers a tap on the focused field.
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (existance_date_create != null && !existance_date_create.equals("")) {
                        pick_date_exist("date");
                    } else {
                        pick_date();
                    }
                } else {
                    // Only a blur after loading has finished saves the date.
                    if (fullyLoaded) {
                        // The value saved is the field's displayed text, which after onDateSet is
                        // the month-name form, not Date_To_Send_Create. It is keyed by the field's
                        // tag in the "parq" group.
                        parqDataPresenter.sendPARQDataField(user, context, client_id, binding.etDateParq.getTag().toString(), binding.etDateParq.getText().toString().trim(), "parq");
                    }
                }
            }
        });
        binding.etDateParq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (existance_date_create != null && !existance_date_create.equals("")) {
                    pick_date_exist("date");
                } else {
                    pick_date();
                }
            }
        });
        // Birth date field: same pattern as the form date, but the picker is seeded from
        // existance_date and a blur saves under the "client_bio" group instead of "parq".
        binding.tvDobParq.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

                if (b) {
                    if (existance_date != null && !existance_date.equals("")) {
                        pick_date_exist("dob");
                    } else {
                        pick_date();
                    }
                } else {
                    if (fullyLoaded) {
                        parqDataPresenter.sendPARQDataField(user, context, client_id, binding.tvDobParq.getTag().toString(), binding.tvDobParq.getText().toString().trim(), "client_bio");
                    }
                }
            }
        });
        binding.tvDobParq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (existance_date != null && !existance_date.equals("")) {
                    pick_date_exist("dob");
                } else {
                    pick_date();
                }
            }
        });
        // Phone has no action when it gains focus. On blur after loading, it hides the keyboard,
        // updates client_phone and saves the trimmed text under the "user" group.
        binding.tvPhoneParq.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (fullyLoaded) {
                        hideKeyboard();
                        client_phone = binding.tvPhoneParq.getText().toString().trim();
                        parqDataPresenter.sendPARQDataField(user, context, client_id, binding.tvPhoneParq.getTag().toString(), binding.tvPhoneParq.getText().toString().trim(), "user");
                    }
                }
            }
        });
        // Height, weight, physician details and the general text answers below all follow one
        // rule: on losing focus after loading, save the trimmed text under the view's tag in the
        // "parq" group.
        binding.etHeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (fullyLoaded) {
                        parqDataPresenter.sendPARQDataField(user, context, client_id, binding.etHeight.getTag().toString(), binding.etHeight.getText().toString().trim(), "parq");
                    }
                }
            }
        });
        binding.etWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (fullyLoaded) {
                        parqDataPresenter.sendPARQDataField(user, context, client_id, binding.etWeight.getTag().toString(), binding.etWeight.getText().toString().trim(), "parq");
                    }
                }
            }
        });
        binding.etPhysicianName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (fullyLoaded) {
                        parqDataPresenter.sendPARQDataField(user, context, client_id, binding.etPhysicianName.getTag().toString(), binding.etPhysicianName.getText().toString().trim(), "parq");
                    }
                }
            }
        });
        binding.etPhonePhysicianParq.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (fullyLoaded) {
                        parqDataPresenter.sendPARQDataField(user, context, client_id, binding.etPhonePhysicianParq.getTag().toString(), binding.etPhonePhysicianParq.getText().toString().trim(), "parq");
                    }
                }
            }
        });
        // General question 1 has only a text answer and no switch, so it saves like the other text
        // fields.
        binding.etQuestionGeneral1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (fullyLoaded) {
                        parqDataPresenter.sendPARQDataField(user, context, client_id, binding.etQuestionGeneral1.getTag().toString(), binding.etQuestionGeneral1.getText().toString().trim(), "parq");
                    }
                }
            }
        });
        // Follow-up text for question 3. onClick and validData keep it visible only while
        // switchGeneral3 is checked, but it saves on any blur after loading.
        binding.etQuestionGeneral3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (fullyLoaded) {
                        parqDataPresenter.sendPARQDataField(user, context, client_id, binding.etQuestionGeneral3.getTag().toString(), binding.etQuestionGeneral3.getText().toString().trim(), "parq");
                    }
                }
            }
        });
        binding.etQuestionGeneral6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (fullyLoaded) {
                        parqDataPresenter.sendPARQDataField(user, context, client_id, binding.etQuestionGeneral6.getTag().toString(), binding.etQuestionGeneral6.getText().toString().trim(), "parq");
                    }
                }
            }
        });

        binding.etQuestionGeneral7.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (fullyLoaded) {
                        parqDataPresenter.sendPARQDataField(user, context, client_id, binding.etQuestionGeneral7.getTag().toString(), binding.etQuestionGeneral7.getText().toString().trim(), "parq");
                    }
                }
            }
        });
        binding.etQuestionGeneral8.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (fullyLoaded) {
                        parqDataPresenter.sendPARQDataField(user, context, client_id, binding.etQuestionGeneral8.getTag().toString(), binding.etQuestionGeneral8.getText().toString().trim(), "parq");
                    }
                }
            }
        });
        binding.etQuestionGeneral9.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (fullyLoaded) {
                        parqDataPresenter.sendPARQDataField(user, context, client_id, binding.etQuestionGeneral9.getTag().toString(), binding.etQuestionGeneral9.getText().toString().trim(), "parq");
                    }
                }
            }
        });
        binding.etQuestionGeneral10.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (fullyLoaded) {
                        parqDataPresenter.sendPARQDataField(user, context, client_id, binding.etQuestionGeneral10.getTag().toString(), binding.etQuestionGeneral10.getText().toString().trim(), "parq");
                    }
                }
            }
        });
        binding.etQuestionGeneral11.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (fullyLoaded) {
                        parqDataPresenter.sendPARQDataField(user, context, client_id, binding.etQuestionGeneral11.getTag().toString(), binding.etQuestionGeneral11.getText().toString().trim(), "parq");
                    }
                }
            }
        });

        // Unit spinners save the selected position itself, not the item's text, and validData
        // restores it by passing that number to setSelection. Reordering the entries would
        // therefore change what stored values mean. Example: picking the second entry sends "1".
        binding.spinnerHeight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (fullyLoaded) {
                    parqDataPresenter.sendPARQDataField(user, context, client_id, binding.spinnerHeight.getTag().toString(), position + "", "parq");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.spinnerWeight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (fullyLoaded) {
                    parqDataPresenter.sendPARQDataField(user, context, client_id, binding.spinnerWeight.getTag().toString(), position + "", "parq");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // getAllChildren returns only leaf views, so fonts are applied to leaves of the listed
        // types and never to containers.
        List<View> allChildren = getAllChildren(binding.mainContentParq);

        for (int i = 0; i < allChildren.size(); i++) {
            if (allChildren.get(i) instanceof MaterialEditText || allChildren.get(i) instanceof TextView || allChildren.get(i) instanceof Switch || allChildren.get(i) instanceof Spinner || allChildren.get(i) instanceof EditText) {
                Utils.FONTS(context, allChildren.get(i));
            }
        }
    }

    /**
     * Both date fields accept no typed input and show no soft keyboard when focused, so focusing
     * or tapping them only opens the date picker from the listeners in init.
     */
    private void disableKeyboardForDate() {
        binding.tvDobParq.setInputType(InputType.TYPE_NULL);
        binding.etDateParq.setInputType(InputType.TYPE_NULL);
        binding.etDateParq.setShowSoftInputOnFocus(false);
        binding.tvDobParq.setShowSoftInputOnFocus(false);
    }

    /**
     * toggleSoftInput with HIDE_IMPLICIT_ONLY flips the keyboard state, hiding it when it was
     * shown implicitly. It is called from the phone blur just before the save.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
    }

    /**
     * Walks depth-first. A non-ViewGroup returns a one-item list holding itself. A ViewGroup
     * returns the leaves of its children in child order and is not itself included. An empty
     * ViewGroup yields an empty list. Example: a layout holding a TextView and a row of two
     * Switches yields those three views in that order.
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

            List<View> viewArrayList = new ArrayList<View>();
            viewArrayList.addAll(getAllChildren(child));

            result.addAll(viewArrayList);
        }
        return result;
    }

    /**
     * Sends the load request for this client and clears fullyLoaded, so saves stay off until
     * validData has delivered the record.
     */
    private void get_data_from_server() {
        parqDataPresenter.getPARQDataUser(user, context, client_id, "1");
        fullyLoaded = false;
    }

    /**
     * Opens the picker on today's date when the field has no stored date yet. The chosen date
     * comes back through onDateSet.
     */
    private void pick_date() {
        final Calendar c = Calendar.getInstance();

        DatePickerDialog dpd = DatePickerDialog.newInstance(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Reopens the picker on a stored date. A from value of "date" selects existance_date_create,
     * and any other value selects existance_date. The string must be year/month/day with slashes,
     * and the month is made zero-based for the picker. Example: "2021/03/07" opens on year 2021,
     * month index 2, day 7. A string without two slashes or with non-numeric parts throws.
     */
    private void pick_date_exist(String from) {
        String[] split_array;
        if (from.equals("date")) {
            split_array = existance_date_create.split("/");
        } else {
            split_array = existance_date.split("/");
        }
        DatePickerDialog dpd = DatePickerDialog.newInstance(this, Integer.parseInt(split_array[0]), Integer.parseInt(split_array[1]) - 1, Integer.parseInt(split_array[2]));
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, so one is added, and month and day are padded to two
        // digits. Example: monthOfYear 2 and dayOfMonth 7 give "03" and "07", the send form
        // "2021/03/07" and the show form of the month name from Utils.getMonthName followed by "
        // 07, 2021".
        String month = "" + (monthOfYear + 1);
        String day = "" + dayOfMonth;

        if (monthOfYear + 1 < 10) {
            month = "0" + (monthOfYear + 1);
        }
        if (dayOfMonth < 10) {
            day = "0" + (dayOfMonth);
        }
        String new_month = Utils.getMonthName(month);
        Log.e("app", "Date is : " + getCurrentFocus().getTag());
        // Both date fields share this callback, so the target is chosen by the focused view's tag:
        // "date" updates the form date, and any other tag updates the birth date. The new slash
        // form is stored so the next picker opens on it. Nothing is saved here; the save happens
        // when the field loses focus or in sendUpdate.
        if (getCurrentFocus().getTag().equals("date")) {
            Date_To_Send_Create = year + "/" + month + "/" + day;
            Date_To_Show_Create = new_month + " " + day + ", " + year;
            if (!Date_To_Show_Create.equals("")) {
                binding.etDateParq.setText(Date_To_Show_Create);
                existance_date_create = Date_To_Send_Create;
            }
        } else {
            Date_To_Send = year + "/" + month + "/" + day;
            Date_To_Show = new_month + " " + day + ", " + year;
            if (!Date_To_Show.equals("")) {
                binding.tvDobParq.setText(Date_To_Show);
                existance_date = Date_To_Send;
            }
        }

    }

    /**
     * Handles switch taps only. Each case reads the switch's new checked state, updates its 0/1
     * mirror and saves it at once under the switch's tag in the "parq" group. This path does not
     * check fullyLoaded. Switches 3 and 6 to 11 also show or hide their follow-up text field.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Example: checking switch 10 shows etQuestionGeneral10, sets q10a to 1 and sends "1".
            // Unchecking hides the field and sends "0", and the field keeps its text.
            case R.id.switch_general_10:
                if (binding.switchGeneral10.isChecked()) {
                    binding.etQuestionGeneral10.setVisibility(View.VISIBLE);
                    q10a = 1;
                } else {
                    binding.etQuestionGeneral10.setVisibility(View.GONE);
                    q10a = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchGeneral10.getTag().toString(), q10a + "", "parq");
                break;

            case R.id.switch_general_11:
                if (binding.switchGeneral11.isChecked()) {
                    binding.etQuestionGeneral11.setVisibility(View.VISIBLE);
                    q11a = 1;
                } else {
                    binding.etQuestionGeneral11.setVisibility(View.GONE);
                    q11a = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchGeneral11.getTag().toString(), q11a + "", "parq");
                break;

            // Switches 2, 4 and 5 have no follow-up field and only record and send the flag.
            case R.id.switch_general_2:
                if (binding.switchGeneral2.isChecked()) {
                    q2 = 1;
                } else {
                    q2 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchGeneral2.getTag().toString(), q2 + "", "parq");
                break;
            case R.id.switch_general_3:
                if (binding.switchGeneral3.isChecked()) {
                    binding.etQuestionGeneral3.setVisibility(View.VISIBLE);
                    q3a = 1;
                } else {
                    binding.etQuestionGeneral3.setVisibility(View.GONE);
                    q3a = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchGeneral3.getTag().toString(), q3a + "", "parq");
                break;
            case R.id.switch_general_4:
                if (binding.switchGeneral4.isChecked()) {
                    q4 = 1;
                } else {
                    q4 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchGeneral4.getTag().toString(), q4 + "", "parq");
                break;
            case R.id.switch_general_5:
                if (binding.switchGeneral5.isChecked()) {
                    q5 = 1;
                } else {
                    q5 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchGeneral5.getTag().toString(), q5 + "", "parq");
                break;
            case R.id.switch_general_6:
                if (binding.switchGeneral6.isChecked()) {
                    binding.etQuestionGeneral6.setVisibility(View.VISIBLE);
                    q6a = 1;
                } else {
                    binding.etQuestionGeneral6.setVisibility(View.GONE);
                    q6a = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchGeneral6.getTag().toString(), q6a + "", "parq");
                break;

            case R.id.switch_general_7:
                if (binding.switchGeneral7.isChecked()) {
                    binding.etQuestionGeneral7.setVisibility(View.VISIBLE);
                    q7a = 1;
                } else {
                    binding.etQuestionGeneral7.setVisibility(View.GONE);
                    q7a = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchGeneral7.getTag().toString(), q7a + "", "parq");
                break;


            case R.id.switch_general_8:
                if (binding.switchGeneral8.isChecked()) {
                    binding.etQuestionGeneral8.setVisibility(View.VISIBLE);
                    q8a = 1;
                } else {
                    binding.etQuestionGeneral8.setVisibility(View.GONE);
                    q8a = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchGeneral8.getTag().toString(), q8a + "", "parq");
                break;

            case R.id.switch_general_9:
                if (binding.switchGeneral9.isChecked()) {
                    binding.etQuestionGeneral9.setVisibility(View.VISIBLE);
                    q9a = 1;
                } else {
                    binding.etQuestionGeneral9.setVisibility(View.GONE);
                    q9a = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchGeneral9.getTag().toString(), q9a + "", "parq");
                break;


            // Physical switches 1 to 7 follow the same flag-only pattern as general switch 2.
            case R.id.switch_physical_1:
                if (binding.switchPhysical1.isChecked()) {
                    p1 = 1;
                } else {
                    p1 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchPhysical1.getTag().toString(), p1 + "", "parq");
                break;
            case R.id.switch_physical_2:
                if (binding.switchPhysical2.isChecked()) {
                    p2 = 1;
                } else {
                    p2 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchPhysical2.getTag().toString(), p2 + "", "parq");
                break;

            case R.id.switch_physical_3:
                if (binding.switchPhysical3.isChecked()) {
                    p3 = 1;
                } else {
                    p3 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchPhysical3.getTag().toString(), p3 + "", "parq");
                break;

            case R.id.switch_physical_4:
                if (binding.switchPhysical4.isChecked()) {
                    p4 = 1;
                } else {
                    p4 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchPhysical4.getTag().toString(), p4 + "", "parq");
                break;

            case R.id.switch_physical_5:
                if (binding.switchPhysical5.isChecked()) {
                    p5 = 1;
                } else {
                    p5 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchPhysical5.getTag().toString(), p5 + "", "parq");
                break;

            case R.id.switch_physical_6:
                if (binding.switchPhysical6.isChecked()) {
                    p6 = 1;
                } else {
                    p6 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchPhysical6.getTag().toString(), p6 + "", "parq");
                break;

            case R.id.switch_physical_7:
                if (binding.switchPhysical7.isChecked()) {
                    p7 = 1;
                } else {
                    p7 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, binding.switchPhysical7.getTag().toString(), p7 + "", "parq");
                break;
        }
    }

    /**
     * Fills the form from the loaded record, then turns saving on. A null value leaves the widget
     * as init set it. For switches, only "1" counts as checked, and any other non-null value
     * unchecks. The form date is shown as received and converted to slash form for the picker,
     * while the birth date picker is seeded from client_dob rather than from this record.
     */
    @Override
    public void validData(PARQData data) {
        String date = data.getData().getDate();
        String _dob = client_dob;
        if (date != null && !date.equals("")) {
            binding.etDateParq.setText(date);
            existance_date_create = Utils.formatLocaleDefaultDateToSlashSeparated(date);
        }
        if (_dob != null && !_dob.equals("")) {
            existance_date = Utils.formatLocaleDefaultDateToSlashSeparated(_dob);
        }
        if (data.getData().getHeight() != null) {
            binding.etHeight.setText(data.getData().getHeight());
        }
        if (data.getData().getHeight_units() != null) {
            // Units are stored as the spinner position. Integer.valueOf throws
            // NumberFormatException on a non-numeric value.
            binding.spinnerHeight.setSelection(Integer.valueOf(data.getData().getHeight_units()), true);
        }
        if (data.getData().getWeight() != null) {
            binding.etWeight.setText(data.getData().getWeight());
        }
        if (data.getData().getWeight_units() != null) {
            binding.spinnerWeight.setSelection(Integer.valueOf(data.getData().getWeight_units()), true);
        }
        if (data.getData().getPhysician() != null) {
            binding.etPhysicianName.setText(data.getData().getPhysician());
        }
        if (data.getData().getPhysician_phone() != null) {
            binding.etPhonePhysicianParq.setText(data.getData().getPhysician_phone());
        }
        // The stored "1" or other value for each physical question sets both the switch and its
        // mirror, so a later sendUpdate or tap starts from the loaded state.
        if (data.getData().getParq1() != null) {

            if (data.getData().getParq1().equals("1")) {
                binding.switchPhysical1.setChecked(true);
                p1 = 1;
            } else {
                binding.switchPhysical1.setChecked(false);
                p1 = 0;
            }
        }
        if (data.getData().getParq2() != null) {

            if (data.getData().getParq2().equals("1")) {
                binding.switchPhysical2.setChecked(true);
                p2 = 1;
            } else {
                binding.switchPhysical2.setChecked(false);
                p2 = 0;
            }
        }
        if (data.getData().getParq3() != null) {

            if (data.getData().getParq3().equals("1")) {
                binding.switchPhysical3.setChecked(true);
                p3 = 1;
            } else {
                binding.switchPhysical3.setChecked(false);
                p3 = 0;
            }
        }
        if (data.getData().getParq4() != null) {

            if (data.getData().getParq4().equals("1")) {
                binding.switchPhysical4.setChecked(true);
                p4 = 1;
            } else {
                binding.switchPhysical4.setChecked(false);
                p4 = 0;
            }
        }
        if (data.getData().getParq5() != null) {

            if (data.getData().getParq5().equals("1")) {
                binding.switchPhysical5.setChecked(true);
                p5 = 1;
            } else {
                binding.switchPhysical5.setChecked(false);
                p5 = 0;
            }
        }
        if (data.getData().getParq6() != null) {

            if (data.getData().getParq6().equals("1")) {
                binding.switchPhysical6.setChecked(true);
                p6 = 1;
            } else {
                binding.switchPhysical6.setChecked(false);
                p6 = 0;
            }
        }
        if (data.getData().getParq7() != null) {

            if (data.getData().getParq7().equals("1")) {
                binding.switchPhysical7.setChecked(true);
                p7 = 1;
            } else {
                binding.switchPhysical7.setChecked(false);
                p7 = 0;
            }
        }
        // Questions with a follow-up come as a pair: the "a" value sets the switch and the field's
        // visibility, and the "b" value fills the text even when the field stays hidden.
        if (data.getData().getGeneral1() != null) {
            binding.etQuestionGeneral1.setText(data.getData().getGeneral1());
        }
        if (data.getData().getGeneral2() != null) {
            if (data.getData().getGeneral2().equals("1")) {
                binding.switchGeneral2.setChecked(true);
                q2 = 1;
            } else {
                binding.switchGeneral2.setChecked(false);
                q2 = 0;
            }
        }
        if (data.getData().getGeneral3a() != null) {
            if (data.getData().getGeneral3a().equals("1")) {
                binding.switchGeneral3.setChecked(true);
                binding.etQuestionGeneral3.setVisibility(View.VISIBLE);
                q3a = 1;
            } else {
                binding.switchGeneral3.setChecked(false);
                binding.etQuestionGeneral3.setVisibility(View.GONE);
                q3a = 0;
            }
        }
        if (data.getData().getGeneral3b() != null) {
            binding.etQuestionGeneral3.setText(data.getData().getGeneral3b());
        }
        if (data.getData().getGeneral4() != null) {
            if (data.getData().getGeneral4().equals("1")) {
                binding.switchGeneral4.setChecked(true);
                q4 = 1;
            } else {
                binding.switchGeneral4.setChecked(false);
                q4 = 0;
            }
        }
        if (data.getData().getGeneral5() != null) {
            if (data.getData().getGeneral5().equals("1")) {
                binding.switchGeneral5.setChecked(true);
                q5 = 1;
            } else {
                binding.switchGeneral5.setChecked(false);
                q5 = 0;
            }
        }
        if (data.getData().getGeneral6a() != null) {
            if (data.getData().getGeneral6a().equals("1")) {
                binding.switchGeneral6.setChecked(true);
                binding.etQuestionGeneral6.setVisibility(View.VISIBLE);
                q6a = 1;
            } else {
                binding.switchGeneral6.setChecked(false);
                binding.etQuestionGeneral6.setVisibility(View.GONE);
                q6a = 0;
            }
        }
        if (data.getData().getGeneral6b() != null) {
            binding.etQuestionGeneral6.setText(data.getData().getGeneral6b());
        }
        if (data.getData().getGeneral7a() != null) {
            if (data.getData().getGeneral7a().equals("1")) {
                binding.switchGeneral7.setChecked(true);
                binding.etQuestionGeneral7.setVisibility(View.VISIBLE);
                q7a = 1;
            } else {
                binding.switchGeneral7.setChecked(false);
                binding.etQuestionGeneral7.setVisibility(View.GONE);
                q7a = 0;
            }
        }
        if (data.getData().getGeneral7b() != null) {
            binding.etQuestionGeneral7.setText(data.getData().getGeneral7b());
        }
        if (data.getData().getGeneral8a() != null) {
            if (data.getData().getGeneral8a().equals("1")) {
                binding.switchGeneral8.setChecked(true);
                binding.etQuestionGeneral8.setVisibility(View.VISIBLE);
                q8a = 1;
            } else {
                binding.switchGeneral8.setChecked(false);
                binding.etQuestionGeneral8.setVisibility(View.GONE);
                q8a = 0;
            }
        }
        if (data.getData().getGeneral8b() != null) {
            binding.etQuestionGeneral8.setText(data.getData().getGeneral8b());
        }
        if (data.getData().getGeneral9a() != null) {
            if (data.getData().getGeneral9a().equals("1")) {
                binding.switchGeneral9.setChecked(true);
                binding.etQuestionGeneral9.setVisibility(View.VISIBLE);
                q9a = 1;
            } else {
                binding.switchGeneral9.setChecked(false);
                binding.etQuestionGeneral9.setVisibility(View.GONE);
                q9a = 0;
            }
        }
        if (data.getData().getGeneral9b() != null) {
            binding.etQuestionGeneral9.setText(data.getData().getGeneral9b());
        }
        if (data.getData().getGeneral10a() != null) {
            if (data.getData().getGeneral10a().equals("1")) {
                binding.switchGeneral10.setChecked(true);
                binding.etQuestionGeneral10.setVisibility(View.VISIBLE);
                q10a = 1;
            } else {
                binding.switchGeneral10.setChecked(false);
                binding.etQuestionGeneral10.setVisibility(View.GONE);
                q10a = 0;
            }
        }
        if (data.getData().getGeneral10b() != null) {
            binding.etQuestionGeneral10.setText(data.getData().getGeneral10b());
        }
        if (data.getData().getGeneral11a() != null) {
            if (data.getData().getGeneral11a().equals("1")) {
                binding.switchGeneral11.setChecked(true);
                binding.etQuestionGeneral11.setVisibility(View.VISIBLE);
                q11a = 1;
            } else {
                binding.switchGeneral11.setChecked(false);
                binding.etQuestionGeneral11.setVisibility(View.GONE);
                q11a = 0;
            }
        }
        if (data.getData().getGeneral11b() != null) {
            binding.etQuestionGeneral11.setText(data.getData().getGeneral11b());
        }
        // Set last, so the saves that check this flag start only once the whole form reflects the
        // stored record.
        fullyLoaded = true;


    }

    /**
     * Shows the presenter's message as a snackbar. The "" + turns a null message into the text
     * "null" instead of failing. fullyLoaded is left unchanged here.
     */
    @Override
    public void invalidData(String msg) {
        Utils.showSnackbar(context, "" + msg);
    }

    /**
     * Builds a non-cancelable progress dialog tinted with the app base color. It is shown and
     * hidden only through showProgress and hideProgress.
     */
    private void Progress_dialog() {
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText(getString(R.string.progress_dialog_title));
        pDialog.setCancelable(false);
    }

    @Override
    public void showProgress() {
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        // Dismisses only when the dialog exists and is currently showing, so repeated calls do
        // nothing.
        if (pDialog != null) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
    }

    @Override
    public void onError(String msg) {
        // Same snackbar handling as invalidData, including the "null" text for a null message.
        Utils.showSnackbar(context, "" + msg);
    }

    @Override
    public void noInternetConnection(String msg) {
        Utils.showSnackbar(context, "" + msg);
    }

    /**
     * When the screen is left, the focused field never loses focus, so sendUpdate saves it here.
     * Back, pause and stop each call it, so one exit can send the same value more than once.
     */
    @Override
    public void onBackPressed() {
        sendUpdate();
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        sendUpdate();
    }

    @Override
    public void onStop() {
        super.onStop();
        sendUpdate();
    }

    /**
     * Saves the field that holds focus, and only after loading. The view is looked up again by the
     * focused view's id, and any TextView, which includes the edit texts, is saved with its
     * trimmed text. The group is chosen by tag: "birthdate" goes to "client_bio", "phone" goes to
     * "user", and everything else goes to "parq". A focused spinner is not a TextView and is
     * skipped.
     */
    private void sendUpdate() {
        if (fullyLoaded && getCurrentFocus() != null) {
            int focused_item = getCurrentFocus().getId();
            View v = findViewById(focused_item);
            if (v instanceof TextView) {
                if (v.getTag().equals("birthdate")) {
                    parqDataPresenter.sendPARQDataField(user, context, client_id, getCurrentFocus().getTag().toString(), ((TextView) v).getText().toString().trim(), "client_bio");
                } else if (v.getTag().equals("phone")) {
                    parqDataPresenter.sendPARQDataField(user, context, client_id, getCurrentFocus().getTag().toString(), ((TextView) v).getText().toString().trim(), "user");
                } else {
                    parqDataPresenter.sendPARQDataField(user, context, client_id, getCurrentFocus().getTag().toString(), ((TextView) v).getText().toString().trim(), "parq");
                }
            }
        }
    }

}
