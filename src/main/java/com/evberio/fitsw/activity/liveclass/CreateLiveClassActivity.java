/*
 * Runs a form screen that creates a new live class or edits an existing one: title, description,
 * training types, date and time, duration, pricing, slot count and equipment. onCreate binds the
 * views, starts in basic pricing, starts an async fetch of the equipment name-to-id map, pre-fills
 * the fields in edit mode and then registers the validators in forms. submitForm runs every
 * validator and, if all pass and a connection exists, sends either a create or an update request.
 * Both requests take their fields from setupFormData, which turns the shown date and time into an
 * ISO-style timestamp and equipment names into ids from the fetched map. The intent extras must
 * carry a "user" and, in edit mode, a "class".
 */
package com.evberio.fitsw.activity.liveclass;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.interfaces.IMultiValidator;
import com.evberio.fitsw.interfaces.IValidator;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.liveclass.LiveClass;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.network.VolleyStringApiRequest;
import com.evberio.fitsw.network.liveclass.LiveClassUrls;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.utils.formvalidators.BaseFormValidator;
import com.evberio.fitsw.utils.formvalidators.FormValidator;
import com.evberio.fitsw.utils.formvalidators.FutureDateTimeValidator;
import com.evberio.fitsw.utils.formvalidators.LiveClassPricingValidator;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the four tappable inputs through its own onClick and receives the picker results through
 * onDateSet and onTimeSet.
 */
public class CreateLiveClassActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    private TextInputEditText editClassTitleInput;
    private TextInputLayout classDescriptionInputLayout;
    private TextInputLayout trainingTypeInputLayout;
    private TextInputEditText editClassDateInput;
    private TextInputEditText editClassTimeInput;
    private TextInputLayout classDurationInputLayout;
    private TextInputLayout clientPriceInputLayout;
    private CheckBox clientFreeCheckBox;
    private CheckBox classIsPublicCheckbox;
    private LinearLayout publicPricingLinearLayout;
    private TextInputEditText editClassMaxSlotsInput;
    private Button changePricingBtn;
    private TextInputLayout editClassPublicPriceInput;
    private CheckBox publicFreeCheckbox;
    private TextInputEditText equipmentSelectionInput;
    /**
     * submitForm checks these in the order they were added; every entry is checked even after one
     * fails.
     */
    private ArrayList<BaseFormValidator> forms = new ArrayList<>();
    private SweetAlertDialog progressDialog;
    /**
     * The intent's "mode" extra holds an ordinal of this enum, and getCurrentMode compares it only
     * against EDIT.
     */
    public enum FormModes {NEW, EDIT};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_live_class);
        Toolbar myToolbar = findViewById(R.id.create_live_class_toolbar);

        // getCurrentMode reads getIntent().getExtras(), so the activity must be started with
        // extras.
        if (getCurrentMode() == FormModes.NEW) {
            myToolbar.setTitle(R.string.create_a_live_class);
        } else {
            myToolbar.setTitle(R.string.edit_a_live_class);
        }

        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Shown by submitForm just before a request and dismissed in each success and error
        // callback; it is not cancelable, so it stays up until a response arrives.
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.app_base_color));
        progressDialog.setCancelable(false);
        progressDialog.setTitleText(getString(R.string.progress_dialog_title));

        editClassTitleInput = findViewById(R.id.class_title_edit);

        classDescriptionInputLayout = findViewById(R.id.live_class_description_input);

        trainingTypeInputLayout = findViewById(R.id.live_class_type_layout);
        // The listener goes on the inner edit text rather than its layout, because onClick
        // switches on this id.
        findViewById(R.id.live_class_type_edit_text).setOnClickListener(this);

        editClassDateInput = findViewById(R.id.edit_live_class_date);
        editClassDateInput.setOnClickListener(this);

        editClassTimeInput = findViewById(R.id.edit_live_class_time);
        editClassTimeInput.setOnClickListener(this);

        classDurationInputLayout = findViewById(R.id.class_duration_layout);

        clientPriceInputLayout = findViewById(R.id.client_price_edit_layout);
        clientFreeCheckBox = findViewById(R.id.client_free_checkbox);

        equipmentSelectionInput = findViewById(R.id.live_class_equipment_input);
        equipmentSelectionInput.setOnClickListener(this);

        classIsPublicCheckbox = findViewById(R.id.live_class_is_public_checkbox);

        editClassMaxSlotsInput = findViewById(R.id.live_class_slots_input);

        publicPricingLinearLayout = findViewById(R.id.public_pricing_layout);
        editClassPublicPriceInput = findViewById(R.id.public_price_edit_layout);
        publicFreeCheckbox = findViewById(R.id.public_free_checkbox);

        changePricingBtn = findViewById(R.id.change_pricing_btn);
        // Pricing is set to basic before pre-filling because preFillFormIfEditing may switch it
        // back to advanced; reversing the order would undo that.
        changeToBasicPricing();
        // The fetch is asynchronous, so the equipment map stays empty until the response arrives,
        // and the equipment dialog opened before then lists no items.
        loadEquipmentData();
        preFillFormIfEditing();
        // Locks the client price field when the free box is already ticked at this point, for
        // example after the edit-mode pre-fill.
        if (clientFreeCheckBox.isChecked()) {
            clientPriceInputLayout.getEditText().setEnabled(false);
        }

        // The validators are created after pre-filling, so they see the edit-mode values from the
        // start.
        forms.add(new FormValidator((TextInputLayout) findViewById(R.id.class_title_edit_layout),
                getString(R.string.form_required_msg), basicValidator));

        forms.add(new FormValidator((TextInputLayout) findViewById(R.id.live_class_slots_layout),
                "Maximum slots is too high", maxSlotValidator));

        forms.add(new FormValidator((TextInputLayout) findViewById(R.id.class_duration_layout), getString(R.string.form_required_msg), durationValidator));

        forms.add(new FormValidator(trainingTypeInputLayout, "Maximum of 2 types", typeValidator));

        // Validates the date and time layouts as one pair through dateValidator, because neither
        // field alone gives a moment to compare with now.
        FutureDateTimeValidator dateValidatorForm = new FutureDateTimeValidator((TextInputLayout) findViewById(R.id.edit_live_class_date_layout),
                (TextInputLayout) findViewById(R.id.edit_live_class_time_layout), dateValidator);
        forms.add(dateValidatorForm);

        // Each pricing validator pairs a price field with its free checkbox; a field passes if it
        // has text or the box is ticked.
        LiveClassPricingValidator priceValidator = new LiveClassPricingValidator(clientPriceInputLayout, clientFreeCheckBox, clientPriceValidator);
        forms.add(priceValidator);

        LiveClassPricingValidator publicPriceForm = new LiveClassPricingValidator(editClassPublicPriceInput, publicFreeCheckbox, publicPricingValidator);
        forms.add(publicPriceForm);
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the clicked view's id; ids not listed here are only logged.
        int id = v.getId();
        Log.d("DEBUG", "Clicked:" + id);
        switch (id) {
            case R.id.edit_live_class_date:
                pickDate();
                break;
            case R.id.edit_live_class_time:
                pickTime();
                break;
            case R.id.live_class_type_edit_text:
                showTrainingTypesDialog();
                break;
            case R.id.live_class_equipment_input:
                showEquipmentSelection();
                break;
            default:
                Log.d("DEBUG", "Unhandled view clicked:" + v.toString());
        }
    }

    /**
     * Maps equipment name to server id. loadEquipmentData fills it, showEquipmentSelection lists
     * its keys, and setupFormData turns the selected names back into ids. As a HashMap, its key
     * order, and so the dialog order, follows hashing rather than server order.
     */
    private HashMap<String, Integer> equipment = new HashMap<>();

    private void loadEquipmentData() {
        RequestQueue queue = Volley.newRequestQueue(this);

        // The user's email and password from the "user" extra go out as request parameters, as
        // they do in setupFormData.
        User user = (User) getIntent().getExtras().get("user");
        HashMap<String, String> params = new HashMap<>();
        params.put("email", user.getDataNoArray().getEmail());
        params.put("password", user.getDataNoArray().getPassword());

        // Expects a JSON array of objects, each with an "equipment" name and an integer
        // "equipmentID". If parsing stops partway, the entries already added stay in the map.
        StringRequest request = new VolleyStringApiRequest("https://www.service-host.example/api/equipment/equipment.php", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray array = new JSONArray(response);
                    for(int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        // A repeated name overwrites the id stored for the earlier entry.
                        equipment.put(obj.getString("equipment"), obj.getInt("equipmentID"));
                    }
                } catch(JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            // A failed fetch leaves the map as it is, empty on first load.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }).getRequest();
        queue.add(request);
    }

    /**
     * Builds a multi-choice dialog from the equipment names and pre-ticks those already written in
     * the input, so reopening the dialog keeps earlier choices.
     */
    private void showEquipmentSelection() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setTitle(R.string.choose_equipment_needed);
        int length = equipment.size();
        final String[] items = new String[length];
        equipment.keySet().toArray(items);
        // Splitting on a comma plus whitespace matches the ", " separator the OK handler writes;
        // "Mat, Bands" gives ["Mat", "Bands"]. An empty field gives [""], which matches no item.
        List<String> checked = Arrays.asList(equipmentSelectionInput.getText().toString().split(",\\s+"));
        final ArrayList<String> selected = new ArrayList<>();
        // Indexes line up with items, so isChecked[i] is the state of items[i].
        boolean[] isChecked = new boolean[equipment.size()];
        for(int i = 0; i < length; i++) {
            boolean value = checked.contains(items[i]);
            if(value) {
                selected.add(items[i]);
            }
            isChecked[i] = value;
        }
        selected.ensureCapacity(equipment.size());
        mBuilder.setMultiChoiceItems(items, isChecked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int position, boolean isChecked) {
                String item = items[position];
                // selected starts with the pre-ticked names, so each toggle adds or removes
                // exactly that name and the list tracks the dialog's ticks.
                boolean contains = selected.contains(item);
                if (isChecked) {
                    selected.add(item);
                } else if (!isChecked && contains) {
                    selected.remove(item);
                }
            }
        });

        mBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The list's toString "[Mat, Bands]" loses its brackets and becomes "Mat, Bands";
                // no selection gives an empty field. Cancel leaves the field unchanged.
                equipmentSelectionInput.setText(selected.toString().replaceAll("(\\[|\\])", ""));
            }
        });

        mBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mBuilder.setCancelable(true);

        mBuilder.create().show();
    }

    private void showTrainingTypesDialog() {
        // selSrc records the ticked state of each of the six fixed types, seeded from the types
        // already written in the field.
        final String[] types = {"Yoga", "Cardio", "HIIT", "Strength", "Dance", "Other"};
        final Map<String, Boolean> selSrc = new HashMap<>();
        List<String> selections = Arrays.asList(trainingTypeInputLayout.getEditText().getText().toString().split(",\\s+"));
        boolean[] checked = new boolean[types.length];
        for(int i = 0; i < types.length; i++) {
            boolean value = selections.contains(types[i]);
            selSrc.put(types[i], value);
            checked[i] = value;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.choose_training_type_max_2);
        builder.setMultiChoiceItems(types, checked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // Each toggle only updates the map; the field changes only when OK is pressed.
                selSrc.put(types[which], isChecked);
            }
        }
        );
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Collects the ticked types in the HashMap's order, so the written order can
                // differ from the list order. This dialog does not enforce the limit of two;
                // typeValidator rejects more on submit.
                List<String> selections = new ArrayList<>();
                for (Map.Entry<String, Boolean> entry : selSrc.entrySet()) {
                    if (entry.getValue()) {
                        selections.add(entry.getKey());
                    }
                }
                // The brackets are stripped as in the equipment dialog, giving text such as "Yoga,
                // HIIT".
                trainingTypeInputLayout.getEditText().setText(selections.toString().replaceAll("(\\[|\\])", ""));
            }
        });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.create().show();
    }

    private void pickDate() {
        Calendar now = Calendar.getInstance();
        // The calendar is moved back two years, and the initial year adds two back, so the picker
        // opens on today. For a current year Y, the allowed range is then Y-7 to Y+1, because the
        // range bounds are computed from the shifted year.
        now.set(now.get(Calendar.YEAR)-2, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR)+2,// Initial year selection
                now.get(Calendar.MONTH), // Initial month selection
                now.get(Calendar.DAY_OF_MONTH) // Initial day selection
        );
        dpd.setYearRange(now.get(Calendar.YEAR)-5, now.get(Calendar.YEAR)+3);
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so a zero is prefixed only below 9; month 8, day 5 becomes
        // "year/09/05". The text Utils.getFormattedDate returns is later parsed with the pattern
        // "EE, MMMM dd yyyy", so the two must agree.
        String date = year + "/" + ((monthOfYear < 9) ? "0" : "") + (monthOfYear + 1) + "/" + ((dayOfMonth < 10) ? "0" : "") + (dayOfMonth);
        date = Utils.getFormattedDate(date);
        editClassDateInput.setText(date);
    }

    private void pickTime() {
        // The false argument opens the picker in 12-hour mode, matching the AM/PM text this
        // activity writes and parses.
        TimePickerDialog tpd = TimePickerDialog.newInstance(this, false);
        tpd.setCancelColor(getResources().getColor(R.color.accent));
        // When a time is already shown, it is parsed as "hh:mm aa" so the picker opens on it;
        // unparseable text is logged and the picker keeps its default.
        if(editClassTimeInput.getText().length() > 0) {
            DateFormat format = new SimpleDateFormat("hh:mm aa");
            try {
                Date date = format.parse(editClassTimeInput.getText().toString());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                Timepoint timepoint = new Timepoint(calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE));
                tpd.setInitialSelection(timepoint);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        tpd.show(getFragmentManager(), "Timepickerdialog");
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Builds 12-hour text: 13:05 gives "1:05 PM", 0:30 gives "12:30 AM", and 12:00 gives
        // "12:00 PM". Hours are not zero-padded. The result is later parsed with "hh:mm aa", so
        // Utils.getLocaleFormattedTime must keep that shape.
        String am_pm = (hourOfDay >= 12) ? "PM" : "AM";
        String mins = ((minute < 10) ? "0" : "") + minute;
        String timeDisplay = ((hourOfDay > 12) ? "" + (hourOfDay - 12) : ((hourOfDay == 0) ? "12" : "" + hourOfDay)) + ":" + mins + " " + am_pm;
        timeDisplay = Utils.getLocaleFormattedTime(timeDisplay);
        editClassTimeInput.setText(timeDisplay);
    }

    /**
     * The visibility of the public pricing section is the only record of the pricing mode;
     * publicPricingValidator and setupFormData read the same visibility.
     */
    public void changePricing(View view) {
        if(publicPricingLinearLayout.getVisibility() == View.GONE) {
            changeToAdvancePricing();
        } else {
            changeToBasicPricing();
        }
    }

    /**
     * Hiding the section also makes publicPricingValidator pass, so public price fields are not
     * required in basic mode.
     */
    private void changeToBasicPricing() {
        clientPriceInputLayout.setHint("Price in $");
        publicPricingLinearLayout.setVisibility(View.GONE);
        editClassPublicPriceInput.setVisibility(View.GONE);
        changePricingBtn.setText(getResources().getString(R.string.advanced_pricing));
    }

    private void changeToAdvancePricing() {
        clientPriceInputLayout.setHint("Client: price in $");
        publicPricingLinearLayout.setVisibility(View.VISIBLE);
        editClassPublicPriceInput.setVisibility(View.VISIBLE);
        changePricingBtn.setText(getResources().getString(R.string.basic_pricing));
        classIsPublicCheckbox.setChecked(true); //If client wants advanced pricing, it is public no matter what
    }

    /**
     * Returns EDIT only when the int extra "mode" equals EDIT's ordinal. A missing key reads as 0
     * from getInt, which is NEW's ordinal, so no mode means a new class.
     */
    private FormModes getCurrentMode() {
        Bundle args = getIntent().getExtras();
        return (Boolean.valueOf(FormModes.EDIT.ordinal() == args.getInt("mode")) ? FormModes.EDIT : FormModes.NEW);
    }

    /**
     * The button is disabled only while validating and is re-enabled before the async request
     * returns; the progress dialog covers the form during the request.
     */
    public void submitForm(View button) {
        button.setEnabled(false);
        boolean isFormValid = true;

        // No early exit, so every invalid field shows its error in one pass.
        for(BaseFormValidator form : forms) {
            if(!form.isValid()) {
                form.showError();
                isFormValid = false;
            }
        }

        if (isFormValid) {
            // With no connection, nothing is sent and only a snackbar is shown; the form keeps its
            // values.
            if (Utils.DETECT_INTERNET_CONNECTION(getApplicationContext())) {
                progressDialog.show();
                if(getCurrentMode() == FormModes.EDIT) {
                    updateClassRequest();
                } else {
                    sendCreateClassRequest();
                }
            } else {
                Utils.showSnackbar(getApplicationContext(), "No Network Connection");
            }
        }
        button.setEnabled(true);
    }

    private IValidator<Editable> basicValidator = new IValidator<Editable>() {
        @Override
        public boolean validated(Editable value) {
            // Only checks for non-empty text, so whitespace alone counts as filled.
            return value.length() != 0;
        }
    };

    private IValidator<Editable> typeValidator = new IValidator<Editable>() {
        @Override
        public boolean validated(Editable value) {
            // An empty field passes; otherwise the text is split on ", ". "Yoga, HIIT" gives 2
            // pieces and passes, while "Yoga, HIIT, Dance" gives 3 and fails.
            return (value.length() <= 0 || value.toString().split(", ").length <=2);
        }
    };

    private IValidator<Editable> maxSlotValidator = new IValidator<Editable>() {
        @Override
        public boolean validated(Editable value) {
            // An empty field passes; otherwise the text goes straight into Integer.parseInt, so
            // the field is expected to hold digits only, and the value must be at most 200.
            return (value.length() <= 0 || Integer.parseInt(value.toString()) <= 200);
        }
    };

    private IValidator<Editable> durationValidator = new IValidator<Editable>() {
        @Override
        public boolean validated(Editable value) {
            // Both required and capped: "90" passes, while "150" and "" fail.
            return value.length() != 0 && Integer.parseInt(value.toString()) <= 120;
        }
    };

    private IMultiValidator<TextInputLayout, TextInputLayout> dateValidator = new IMultiValidator<TextInputLayout, TextInputLayout>() {
        @Override
        public boolean validate(TextInputLayout layout1, TextInputLayout layout2) {
            // Joins the shown date and time and parses them with the same pattern setupFormData
            // uses, in the device's default locale and zone. The result is valid only if it is
            // strictly later than the current moment.
            String date = layout1.getEditText().getText().toString() + " " + layout2.getEditText().getText().toString();
            DateFormat format = new SimpleDateFormat("EE, MMMM dd yyyy hh:mm aa");
            try {
                Date value2 = format.parse(date);
                Log.d(Utils.TAG(CreateLiveClassActivity.this), "validate: " + format.format(new Date()) + " scheduled " + format.format(value2));
                return new Date().before(value2);
            } catch(ParseException e) {
                // When exactly one field is filled, XOR is true and the half-filled date and time
                // is rejected.
                if(layout1.getEditText().getText().length() == 0 ^ layout2.getEditText().getText().length() == 0 ) {
                    //Only one of the fields is filled.
                    return false;
                }
                //They are both blank or both filled. Both blank is invalid, full field is unparseable / invalid
                e.printStackTrace();
                return false;
            }
        }

        @Override
        public void showError(TextInputLayout layout1, TextInputLayout layout2) {
            layout1.setError("Please choose a valid date and time");
            layout2.setError("Please choose a valid date and time");
        }

        @Override
        public void removeError(TextInputLayout layout1, TextInputLayout layout2) {
            layout1.setError(null);
            layout2.setError(null);
        }
    };

    private IMultiValidator<TextInputLayout, CheckBox> clientPriceValidator = new IMultiValidator<TextInputLayout, CheckBox>() {
        @Override
        public boolean validate(TextInputLayout layout, CheckBox checkbox) {
            // Valid when the class is free for clients or any price text is present; the text
            // itself is not parsed here.
            return (checkbox.isChecked() || (layout.getEditText().getText().length() > 0));
        }

        @Override
        public void showError(TextInputLayout layout, CheckBox checkbox) {
            layout.setError("Please enter a price or make it free");
        }

        @Override
        public void removeError(TextInputLayout layout, CheckBox checkBox) {
            layout.setError(null);
        }
    };

    private IMultiValidator<TextInputLayout, CheckBox> publicPricingValidator = new IMultiValidator<TextInputLayout, CheckBox>() {
        @Override
        public boolean validate(TextInputLayout layout, CheckBox checkbox) {

            // In basic pricing the public field is hidden, so it always passes.
            if(layout.getVisibility() == View.GONE) {
                return true;
            }

            return (layout.getEditText().getText().length() > 0 || checkbox.isChecked());
        }

        @Override
        public void showError(TextInputLayout layout, CheckBox checkbox) {
            layout.setError("Please enter a price or make it free");
        }

        @Override
        public void removeError(TextInputLayout layout, CheckBox checkBox) {
            layout.setError(null);
        }
    };

    private void sendCreateClassRequest() {

        // If the date and time fail to parse, setupFormData returns an empty map; the date
        // validator normally blocks that case before this point.
        HashMap<String, String> params = setupFormData();
        Log.d("DEBUG", params.keySet().toString());

        JSONObject jsonParams = new JSONObject(params);

        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        // Any success response closes the screen; the response body is not inspected.
        StringRequest postReq = new StringRequest(Request.Method.POST, NetworkService.Factory.host("https://www.service-host.example/api/trainer-gym/live/liveAPI.php/"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismissWithAnimation();
                        finish();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the activity stays open with the form filled, so the user can submit
                // again.
                Toast.makeText(getApplicationContext(), "It Failed", Toast.LENGTH_LONG).show();
                progressDialog.dismissWithAnimation();
            }
        }) {
            // The parameters are sent as a form-encoded body; array-like keys such as
            // "equipment[0]" go out as plain field names.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };
        requestQueue.add(postReq);
    }

    private void updateClassRequest() {
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Reuses setupFormData and then overwrites its "action" with "updateLiveClass" and adds
        // the class's id and crypto_name. These puts must come after setupFormData, or the create
        // action would remain.
        String url = LiveClassUrls.LIVE_CLASS_URL();
        Bundle args = getIntent().getExtras();
        LiveClass lc = args.getParcelable("class");

        HashMap<String, String> params = setupFormData();
        params.put("action", "updateLiveClass");
        params.put("_id", String.valueOf(lc.getId()));
        params.put("crypto_name", lc.getCryptoName());
        StringRequest request = new VolleyStringApiRequest(url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismissWithAnimation();
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed update only closes the progress dialog; no message is shown and the
                // screen stays open.
                progressDialog.dismissWithAnimation();
            }
        }).getRequest();
        requestQueue.add(request);
    }
    /**
     * Collects the request fields from the form: credentials from the "user" extra, fixed
     * mobile/platform flags, and "saveNewLiveClass" as the default action, which
     * updateClassRequest overwrites.
     */
    private HashMap<String, String> setupFormData() {
        HashMap<String, String> params = new HashMap<>();

        Bundle intentBundle = getIntent().getExtras();

        User user = (User) intentBundle.get("user");
        params.put("email", user.getDataNoArray().getEmail());
        params.put("password", user.getDataNoArray().getPassword());
        params.put("mobile", "1");
        params.put("platform", "android");

        params.put("action", "saveNewLiveClass");
        params.put("title", editClassTitleInput.getText().toString());
        params.put("description", classDescriptionInputLayout.getEditText().getText().toString());

        String datetime = editClassDateInput.getText().toString() + " " + editClassTimeInput.getText().toString();
        DateFormat df = new SimpleDateFormat("EE, MMMM dd yyyy hh:mm aa");
        try {
            // Parses the shown text and formats it again in the device's current zone, with
            // milliseconds and the zone offset, and sends the zone's ID in "TZ", so the server
            // gets both the instant and the zone name.
            Date date = df.parse(datetime);

            TimeZone tz = Calendar.getInstance().getTimeZone();
            DateFormat isoDf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
            isoDf.setTimeZone(tz);
            params.put("datetime", isoDf.format(date));
            params.put("TZ", tz.getID());

        } catch (ParseException e) {
            e.printStackTrace();
            // On a parse failure the whole map is replaced by an empty one, so no credentials or
            // fields are sent.
            return new HashMap<>();
        }

        params.put("duration", classDurationInputLayout.getEditText().getText().toString());
        // The key set depends on the pricing mode: advanced sends publicPrice, publicFree,
        // clientPricing and clientFree, while basic sends price and free.
        if(publicPricingLinearLayout.getVisibility() == View.VISIBLE) {
            params.put("publicPrice", editClassPublicPriceInput.getEditText().getText().toString());
            params.put("publicFree", String.valueOf(publicFreeCheckbox.isChecked()));
            params.put("advancedPricing", "true");
            params.put("clientPricing", clientPriceInputLayout.getEditText().getText().toString());
            params.put("clientFree", String.valueOf(clientFreeCheckBox.isChecked()));
        } else {
            params.put("price", clientPriceInputLayout.getEditText().getText().toString());
            params.put("free", String.valueOf(clientFreeCheckBox.isChecked()));
            params.put("advancedPricing", "false");
        }

        // The slot count is sent as typed, while the edit pre-fill shows the stored size minus
        // one.
        params.put("max_size", editClassMaxSlotsInput.getText().toString());

        params.put("isPublic", String.valueOf(classIsPublicCheckbox.isChecked()));

        // Each name is mapped to its id. A name missing from the map, including the single empty
        // string from a blank field or a map that has not loaded, becomes the text "null" through
        // String.valueOf.
        List<String> selectedEquipment = Arrays.asList(equipmentSelectionInput.getText().toString().split(",\\s+"));
        for(int i = 0; i < selectedEquipment.size(); i++) {
            String item = selectedEquipment.get(i);
            params.put("equipment[" + i + "]", String.valueOf(equipment.get(item)));
        }

        // Types go out as trainingType[0], trainingType[1] and so on; a blank field sends one
        // empty entry.
        List<String> trainingType = Arrays.asList(trainingTypeInputLayout.getEditText().getText().toString().split(",\\s+"));
        for(int i = 0;  i < trainingType.size(); i++) {
            String item = trainingType.get(i);
            params.put("trainingType["+i+"]", item);
        }
        return params;
    }

    /**
     * Runs only in edit mode and requires a LiveClass under "class". It writes the date and time
     * with the same patterns the validators parse, so an unchanged class passes the date check
     * only if its start is still in the future.
     */
    private void preFillFormIfEditing() {
        Bundle args = getIntent().getExtras();
        if(getCurrentMode() == FormModes.EDIT) {
            LiveClass lc = args.getParcelable("class");
            editClassTitleInput.setText(lc.getTitle());
            classDescriptionInputLayout.getEditText().setText(lc.getDescription());
            // Brackets and double quotes are stripped from the equipment value's string form so it
            // becomes the comma-separated text the dialog and setupFormData split.
            equipmentSelectionInput.setText(lc.getEquipment().toString().replaceAll("(\\[|\\]|\")", ""));
            Date date = lc.getStartTime();
            DateFormat format = new SimpleDateFormat("EE, MMMM dd yyyy");
            DateFormat format2 = new SimpleDateFormat("hh:mm aa");
            editClassDateInput.setText(format.format(date));
            editClassTimeInput.setText(format2.format(date));
            classDurationInputLayout.getEditText().setText(String.valueOf(lc.getDuration()));
            classIsPublicCheckbox.setChecked(lc.isClassPublic());
            // The stored max size is shown reduced by one.
            editClassMaxSlotsInput.setText(String.valueOf(lc.getMaxSize()-1));
            clientFreeCheckBox.setChecked(lc.isClientsFree());
            clientPriceInputLayout.getEditText().setText(String.valueOf(lc.getClientPrice()));
            // Advanced pricing is turned on only when the class is free for the public or has a
            // public price above zero; otherwise the form stays in basic mode.
            if(lc.isPublicFree() || lc.getPublicPrice() > 0) {
                changeToAdvancePricing();
                publicFreeCheckbox.setChecked(lc.isPublicFree());
                editClassPublicPriceInput.getEditText().setText(String.valueOf(lc.getPublicPrice()));
            }
        }
    }
}
