/*
 * Shows one client's questionnaire and saves each edit as it is made. The client's ID and name
 * come from the launching Intent. The questions are then loaded twice: through ParqCustomViewModel
 * for the category lists shown in RecyclerViews, and through a direct Volley request whose first
 * seven questions fill the fixed fields at the top (form date, email, phone, birthdate, age,
 * height, weight and their units). Every later edit is sent back through the view model, keyed by
 * question ID; this covers text changes, spinner choices, date picks and adapter callbacks. Both
 * load paths share the fullyLoaded flag, which stays false while the fixed fields are filled from
 * server data so the watchers in initListeners do not send those values back.
 */
package com.evberio.fitsw.activity.parq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.adapter.parq.ParqQuestionAdapter;
import com.evberio.fitsw.databinding.ActivityParqCustomBinding;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.parqCustom.ParqAnswer;
import com.evberio.fitsw.model.revamped.parqCustom.ParqCustomFactory;
import com.evberio.fitsw.model.revamped.parqCustom.ParqQuestion;
import com.evberio.fitsw.network.VolleyStringApiRequest;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.viewmodel.parq.ParqCustomViewModel;
import com.evberio.fitsw.viewmodel.parq.ParqCustomViewModelFactory;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Implements OnDateSetListener so both date fields share one picker callback, onDateSet, which
 * tells them apart by pickingFor.
 */
public class ParqCustomActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {
    Context context;
    private ActivityParqCustomBinding binding;
    private SweetAlertDialog pDialog;
    /**
     * Static, so one Volley queue built on the application context is created lazily on the first
     * load and then shared by every instance of this activity.
     */
    private static RequestQueue requestQueue;

    /**
     * user is the signed-in account from PrefManager and supplies the credentials for every
     * request; _user is only read from the Intent extra.
     */
    User user, _user;
    String client_id, client_name, client_email, client_phone, client_dob;
    List<ParqQuestion> generalinfo;

    /**
     * Birthdate in year/month/day form; while it is non-empty the birthdate picker opens on that
     * day instead of today.
     */
    String existance_date = "";
    String Date_To_Show = "";
    String Date_To_Send = "";

    /**
     * Same as the birthdate trio above, but for the form date field (etDateParq).
     */
    String existance_date_create = "";
    String Date_To_Show_Create = "";
    String Date_To_Send_Create = "";
    /** The tag of the date field ("date" or "birthdate") whose picker is open. */
    String pickingFor = "";

    //Data Loading
    private ParqCustomViewModel viewModel;
    /**
     * Gate for every save listener: false while server data is being written into the fixed
     * fields, true once setGeneralInfoToView has finished.
     */
    Boolean fullyLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The progress dialog is shown before the layout is inflated and is dismissed at the end
        // of setAdapters, once the view model delivers the questions.
        super.onCreate(savedInstanceState);
        createProgressDialog();
        pDialog.show();
        binding = ActivityParqCustomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        context = ParqCustomActivity.this;
        initToolbar(getResources().getString(R.string.parq), null);
        initBackButton();
        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(context);
        user = PrefManager.getInstance(context).getUser();

        // Uses binding, so it must follow setContentView.
        disableKeyboardForDate();
        // Must run before the view model call below, which parses client_id; a missing or
        // non-numeric extra makes Integer.parseInt throw here.
        getdatafrompreviousfragment();

        ParqCustomViewModelFactory parqCustomViewModelFactory = new ParqCustomViewModelFactory(this);
        viewModel = new ViewModelProvider(this, parqCustomViewModelFactory).get(ParqCustomViewModel.class);
        // Observed with this activity as lifecycle owner; each non-null list rebuilds every
        // section adapter, and a null list is ignored.
        viewModel.getParqQuestions(user, Integer.parseInt(client_id)).observe(this, new Observer<List<ParqQuestion>>() {
            @Override
            public void onChanged(List<ParqQuestion> parqQuestions) {
                if (parqQuestions == null)
                    return;

                Log.d("parqcustom", parqQuestions.toString());

                setAdapters(parqQuestions);
            }
        });

        // Runs alongside the view model load; its response fills only the fixed fields at the top.
        loadGeneralInfoListFromServer(Integer.parseInt(client_id));

        // Listeners are attached after loading has started; fullyLoaded keeps them from saving
        // until the fixed fields are filled.
        initListeners();
    }

    private void createProgressDialog() {
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText(getString(R.string.loading_parq));
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.app_base_color));
    }

    private void pick_date() {
        // No stored date, so the picker opens on today's date.
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(ParqCustomActivity.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    private void pick_date_exist(String who) {
        // The stored text is split on "/" and its month is lowered by one because the picker
        // counts months from zero, so ".../03/05" opens on month index 2, day 5. The text must
        // hold three numeric parts. "date" selects the form date; any other argument selects the
        // birthdate.
        String[] dates;
        if (who.equals("date")) {
            dates = existance_date_create.split("/");
        } else {
            dates = existance_date.split("/");
        }
        DatePickerDialog dpd = DatePickerDialog.newInstance(ParqCustomActivity.this, Integer.parseInt(dates[0]), Integer.parseInt(dates[1]) - 1, Integer.parseInt(dates[2]));
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Month and day are zero-padded to two digits: the third month and fifth day become "03"
        // and "05", giving a send form of year/03/05.
        String month = String.valueOf(monthOfYear + 1);
        String day = String.valueOf(dayOfMonth);
        if ((monthOfYear + 1) < 10) {
            month = "0" + (monthOfYear + 1);
        }
        if (dayOfMonth < 10) {
            day = "0" + dayOfMonth;
        }

        String display_month = Utils.getMonthName(month);

        // The tag of the field whose picker this is picks which field the chosen date belongs to.
        Log.e("app", "Date is : " + pickingFor);

        // Only the tag "date" selects the form date field; any other tag is treated as the
        // birthdate field.
        if (pickingFor.equals("date")) {
            Date_To_Send_Create = year + "/" + month + "/" + day;
            Date_To_Show_Create = display_month + " " + day + ", " + year;
            Log.d("date send", "Date is : " + Date_To_Send_Create);
            Log.d("date show", "Date is : " + Date_To_Show_Create);

            if (!Date_To_Show_Create.equals("")) {
                // Setting the text fires the etDateParq watcher, which saves the shown text as
                // question 1 once fullyLoaded is true. The send form is kept so the picker can
                // reopen on this day.
                binding.etDateParq.setText(Date_To_Show_Create);
                existance_date_create = Date_To_Send_Create;
            }
        } else {
            Date_To_Send = year + "/" + month + "/" + day;
            Date_To_Show = display_month + " " + day + ", " + year;
            if (!Date_To_Show.equals("")) {
                // Fires the tvDobParq watcher, which converts the shown text with
                // getFormattedDatePictureSend and saves it as question 5.
                binding.tvDobParq.setText(Date_To_Show);
                existance_date = Date_To_Send;
            }
        }

    }

    /**
     * Sends one answer from a section adapter. A result below zero shows an error snackbar; on
     * success the activity closes only when isTriState is true.
     */
    private void updateAnswer(ParqAnswer parqAnswer, boolean isTriState, String answer) {
        HashMap<String, Object> answerValues = parqAnswer.getAnswerValues();
        // A non-null "answer" value means the answer already exists, so it is updated by its
        // answer_id; otherwise addOrUpdateParqQuestion below is used.
        if (answerValues != null && answerValues.containsKey("answer")) {
            if (answerValues.get("answer") != null) {
                String answerID = (String) answerValues.get("answer_id");
                // Answers "0", "1" and "2" are flagged as toggle values; "3" or free text is sent
                // with the flag false.
                boolean toggleAnswer = answer.equals("0") || answer.equals("1") || answer.equals("2");
                Integer questionID = parqAnswer.getAnswerFieldID();
                // Each call observes a fresh LiveData with this activity as owner, so every save
                // gets its own result callback.
                viewModel.updateExistingParqQuestion(user, Integer.parseInt(client_id), "standard", answer, toggleAnswer, questionID, answerID).observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        if (integer < 0) {
                            //error
                            Utils.showSnackbar(getApplicationContext(), "Error Editing Question");
                        } else {
                            // Every caller in this activity passes false, so a successful save
                            // keeps the activity open.
                            if (isTriState) {
                                ParqCustomActivity.this.finish();
                            }
                        }
                    }
                });
                // Stops here so the add-or-update request below is not sent as well.
                return;
            }
        }


        boolean toggleAnswer = answer.equals("0") || answer.equals("1") || answer.equals("2");
        Integer questionID = parqAnswer.getAnswerFieldID();

        viewModel.addOrUpdateParqQuestion(user, Integer.parseInt(client_id), "standard", answer, toggleAnswer, questionID).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer < 0) {
                    //error
                    Utils.showSnackbar(getApplicationContext(), "Error Editing Question");
                } else {
                    if (isTriState) {
                        ParqCustomActivity.this.finish();
                    }
                }
            }
        });
    }

    ///////Start Volley

    private String getFirstGeneralInfoAnswerWithID(List<ParqQuestion> questionList, int questionID) {
        // questionID is a 1-based position in the list, not the question's own ID: 3 reads index
        // 2. The list must hold at least questionID entries, and that question at least one
        // answer.
        if (questionList.size() > 0) {
            ParqQuestion question = questionList.get(questionID - 1);
            ParqAnswer answer = question.getAnswerList().get(0);
            if (answer.getAnswerValues() != null && answer.getAnswerValues().get("answer") != null) {
                return (String) answer.getAnswerValues().get("answer");
            }
        }
        // Returns "" rather than null when the list is empty or the answer is missing, so callers
        // can compare with "".
        return "";
    }

    private String getSecondGeneralInfoAnswerWithID(List<ParqQuestion> questionList, int questionID) {
        // Reads the second answer (index 1) of the question at position questionID; that question
        // must have at least two answers.
        if (questionList.size() > 1) {
            ParqQuestion question = questionList.get(questionID - 1);
            ParqAnswer answer = question.getAnswerList().get(1);
            if (answer.getAnswerValues() != null && answer.getAnswerValues().get("answer") != null) {
                return (String) answer.getAnswerValues().get("answer");
            }
        }
        return "";
    }

    private void loadGeneralInfoListFromServer(Integer clientID) {
        // Authenticates with the stored account's email and password and asks for this client's
        // questions; "mobile" is always sent as "1".
        Map<String, String> params = new HashMap<>();
        params.put("email", user.getDataNoArray().getEmail());
        params.put("password", user.getDataNoArray().getPassword());
        params.put("mobile", "1");
        params.put("action", "getParqQuestions");
        params.put("client_id", String.valueOf(clientID));

        VolleyStringApiRequest stringRequest = new VolleyStringApiRequest("https://api.example/parQCustomizedMobWeb.php", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // createListFromJson throws JSONException on malformed text; the catch below
                    // then leaves the fields empty and fullyLoaded false, so no edits are saved.
                    List<ParqQuestion> parqQuestions = ParqCustomFactory.createListFromJson(response);
                    List<ParqQuestion> generalQuestionsList = new ArrayList<>();
                    // Keeps only the first seven questions in server order; setGeneralInfoToView
                    // reads them by position 1 to 7.
                    for (int i = 0; i < parqQuestions.size(); i++) {
                        if (i < 7)
                            generalQuestionsList.add(parqQuestions.get(i));
                        else break;
                    }
                    setGeneralInfoToView(generalQuestionsList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error is only logged, which also leaves fullyLoaded false.
                Log.d("ERROR", error.toString());
            }
        });

        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest.getRequest());

        // Runs right after queuing, before Volley delivers the response on the main thread, so
        // setGeneralInfoToView sets it back to true afterwards.
        fullyLoaded = false;
    }

    private void setGeneralInfoToView(List<ParqQuestion> generalinfoList) {
        // Position map: 1 form date, 3 email, 4 phone, 5 birthdate (first answer) and age (second
        // answer), 6 height and unit, 7 weight and unit; position 2 is not read.
        String email = getFirstGeneralInfoAnswerWithID(generalinfoList, 3);
        String date = getFirstGeneralInfoAnswerWithID(generalinfoList, 1);
        String phone = getFirstGeneralInfoAnswerWithID(generalinfoList, 4);
        String dob = getFirstGeneralInfoAnswerWithID(generalinfoList, 5);
        String bday = getSecondGeneralInfoAnswerWithID(generalinfoList, 5);
        String height = getFirstGeneralInfoAnswerWithID(generalinfoList, 6);
        String height_type = getSecondGeneralInfoAnswerWithID(generalinfoList, 6);
        // An empty unit becomes "0" so the spinner selects its first entry and parseInt gets a
        // number; a non-empty unit must be numeric.
        height_type = height_type.equals("") ? "0" : getSecondGeneralInfoAnswerWithID(generalinfoList, 6);
        String weight = getFirstGeneralInfoAnswerWithID(generalinfoList, 7);
        String weight_type = getSecondGeneralInfoAnswerWithID(generalinfoList, 7);
        weight_type = weight_type.equals("") ? "0" : getSecondGeneralInfoAnswerWithID(generalinfoList, 7);

        binding.nameClientParq.setText(client_name);

        if (date != null && !date.equals("")) {
            // The date is shown as received, and a slash-separated copy is kept so the picker can
            // reopen on it.
            binding.etDateParq.setText(date);
            existance_date_create = Utils.formatLocaleDefaultDateToSlashSeparated(date);
        }

        binding.tvEmailParq.setText("Email: " + email);
        binding.tvPhoneParq.setText(phone);
        binding.parqAnswerAge.setText(bday);

        if (dob != null && !dob.equals("")) {
            // The birthdate is shown in getFormattedDatePicture form, while existance_date keeps
            // the slash form used by pick_date_exist.
            String dob_displayVal = Utils.getFormattedDatePicture(dob);
            binding.tvDobParq.setText(dob_displayVal);
            existance_date = Utils.formatLocaleDefaultDateToSlashSeparated(dob);
        }

        binding.etHeight.setText(height);
        // The unit strings are used directly as spinner positions.
        binding.spinnerHeight.setSelection(Integer.parseInt(height_type), true);
        binding.etWeight.setText(weight);
        binding.spinnerWeight.setSelection(Integer.valueOf(weight_type), true);

        // From here on, edits to the fixed fields are saved.
        fullyLoaded = true;
    }

    ///////End Volley

    enum Category {
        GENERAL("General"),
        OCCUPATIONAL("Occupational"),
        RECREATIONAL("Recreational"),
        MEDICAL("Medical"),
        ADDITIONAL("Additional"),
        AILMENTS("Ailments");

        final String name;

        Category(String s) {
            name = s;
        }

        /**
         * Returns the label, which setAdapters compares exactly and case-sensitively with each
         * question's category name.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    private void setAdapters(List<ParqQuestion> parqQuestions) {
        List<ParqQuestion> generalInfoList = new ArrayList<>();

        List<ParqQuestion> occupationalList = new ArrayList<>();

        List<ParqQuestion> recreationalList = new ArrayList<>();

        List<ParqQuestion> medicalList = new ArrayList<>();

        List<ParqQuestion> additionalList = new ArrayList<>();

        List<ParqQuestion> ailmentsList = new ArrayList<>();

        // Sorts questions into one list per category; a question whose category matches none of
        // the labels is dropped.
        if (parqQuestions != null && parqQuestions.size() != 0) {
            for (ParqQuestion parqQuestion : parqQuestions) {
                // General questions with IDs below 8 are left out of the list, since the fixed
                // fields show them: ID 7 is skipped and ID 8 is listed.
                if (parqQuestion.getCategoryName().equals(Category.GENERAL.toString()) && parqQuestion.getQuestionID() >= (6 + 2)) {
                    generalInfoList.add(parqQuestion);
                } else if (parqQuestion.getCategoryName().equals(Category.OCCUPATIONAL.toString())) {
                    occupationalList.add(parqQuestion);
                } else if (parqQuestion.getCategoryName().equals(Category.RECREATIONAL.toString())) {
                    recreationalList.add(parqQuestion);
                } else if (parqQuestion.getCategoryName().equals(Category.MEDICAL.toString())) {
                    medicalList.add(parqQuestion);
                } else if (parqQuestion.getCategoryName().equals(Category.ADDITIONAL.toString())) {
                    additionalList.add(parqQuestion);
                } else if (parqQuestion.getCategoryName().equals(Category.AILMENTS.toString())) {
                    ailmentsList.add(parqQuestion);
                }
            }
        }

        // The general section is always built, even when empty, whereas the other sections are
        // hidden when empty.
        ParqQuestionAdapter generalQuestionsAdapter = new ParqQuestionAdapter(ParqCustomActivity.this, generalInfoList);
        // Nested scrolling is off so the enclosing scroll container, not the list, handles
        // scrolling.
        binding.generalSectionRecyclerView.setNestedScrollingEnabled(false);
        binding.generalSectionRecyclerView.setAdapter(generalQuestionsAdapter);
        binding.generalSectionRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // All three callbacks send the answer through updateAnswer with isTriState false.
        generalQuestionsAdapter.setItemCallBack(new ParqQuestionAdapter.ItemCallBack() {
            @Override
            public void onSwitchClicked(ParqAnswer parqAnswer, String answer) {
                updateAnswer(parqAnswer, false, answer);
            }

            @Override
            public void onEdittextFocusChange(ParqAnswer parqAnswer, String answer) {
                updateAnswer(parqAnswer, false, answer);
            }

            @Override
            public void onToggleBtnChecked(ParqAnswer parqAnswer, String answer) {
                updateAnswer(parqAnswer, false, answer);
            }
        });

        // For occupational only the RecyclerView is hidden; the other empty sections hide their
        // whole section layout.
        if (occupationalList.size() == 0) {
            binding.occupationalSectionRecyclerView.setVisibility(View.GONE);
        } else {
            // Built with the no-argument constructor and given its list afterwards, unlike the
            // other sections.
            ParqQuestionAdapter occupationalQuestionsAdapter = new ParqQuestionAdapter();
            occupationalQuestionsAdapter.setParqQuestionsList(occupationalList);
            binding.occupationalSectionRecyclerView.setNestedScrollingEnabled(false);
            binding.occupationalSectionRecyclerView.setAdapter(occupationalQuestionsAdapter);
            binding.occupationalSectionRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            occupationalQuestionsAdapter.setItemCallBack(new ParqQuestionAdapter.ItemCallBack() {
                @Override
                public void onSwitchClicked(ParqAnswer parqAnswer, String answer) {
                    updateAnswer(parqAnswer, false, answer);
                }

                @Override
                public void onEdittextFocusChange(ParqAnswer parqAnswer, String answer) {
                    updateAnswer(parqAnswer, false, answer);
                }

                @Override
                public void onToggleBtnChecked(ParqAnswer parqAnswer, String answer) {
                    updateAnswer(parqAnswer, false, answer);
                }
            });
        }

        // Recreational, medical, additional and ailments below follow the same pattern: hide the
        // section when empty, otherwise bind an adapter whose callbacks call updateAnswer.
        if (recreationalList.size() == 0) {
            binding.sectionLlRecreational.setVisibility(View.GONE);
        } else {
            ParqQuestionAdapter recreationalQuestionsAdapter = new ParqQuestionAdapter(ParqCustomActivity.this, recreationalList);
            binding.recreationalSectionRecyclerView.setNestedScrollingEnabled(false);
            binding.recreationalSectionRecyclerView.setAdapter(recreationalQuestionsAdapter);
            binding.recreationalSectionRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            recreationalQuestionsAdapter.setItemCallBack(new ParqQuestionAdapter.ItemCallBack() {
                @Override
                public void onSwitchClicked(ParqAnswer parqAnswer, String answer) {
                    updateAnswer(parqAnswer, false, answer);
                }

                @Override
                public void onEdittextFocusChange(ParqAnswer parqAnswer, String answer) {
                    updateAnswer(parqAnswer, false, answer);
                }

                @Override
                public void onToggleBtnChecked(ParqAnswer parqAnswer, String answer) {
                    updateAnswer(parqAnswer, false, answer);
                }
            });
        }

        if (medicalList.size() == 0) {
            binding.sectionLlMedical.setVisibility(View.GONE);
        } else {
            ParqQuestionAdapter medicalQuestionsAdapter = new ParqQuestionAdapter(ParqCustomActivity.this, medicalList);
            binding.medicalSectionRecyclerView.setNestedScrollingEnabled(false);
            binding.medicalSectionRecyclerView.setAdapter(medicalQuestionsAdapter);
            binding.medicalSectionRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            medicalQuestionsAdapter.setItemCallBack(new ParqQuestionAdapter.ItemCallBack() {
                @Override
                public void onSwitchClicked(ParqAnswer parqAnswer, String answer) {
                    updateAnswer(parqAnswer, false, answer);
                }

                @Override
                public void onEdittextFocusChange(ParqAnswer parqAnswer, String answer) {
                    updateAnswer(parqAnswer, false, answer);
                }

                @Override
                public void onToggleBtnChecked(ParqAnswer parqAnswer, String answer) {
                    updateAnswer(parqAnswer, false, answer);
                }
            });
        }

        if (additionalList.size() == 0) {
            binding.sectionLlAdditional.setVisibility(View.GONE);
        } else {
            ParqQuestionAdapter additionalQuestionsAdapter = new ParqQuestionAdapter(ParqCustomActivity.this, additionalList);
            binding.additionalSectionRecyclerView.setNestedScrollingEnabled(false);
            binding.additionalSectionRecyclerView.setAdapter(additionalQuestionsAdapter);
            binding.additionalSectionRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            additionalQuestionsAdapter.setItemCallBack(new ParqQuestionAdapter.ItemCallBack() {
                @Override
                public void onSwitchClicked(ParqAnswer parqAnswer, String answer) {
                    updateAnswer(parqAnswer, false, answer);
                }

                @Override
                public void onEdittextFocusChange(ParqAnswer parqAnswer, String answer) {
                    updateAnswer(parqAnswer, false, answer);
                }

                @Override
                public void onToggleBtnChecked(ParqAnswer parqAnswer, String answer) {
                    updateAnswer(parqAnswer, false, answer);
                }
                });
        }

        if (ailmentsList.size() == 0) {
            binding.sectionLlAilments.setVisibility(View.GONE);
        } else {
            ParqQuestionAdapter ailmentsQuestionsAdapter = new ParqQuestionAdapter(ParqCustomActivity.this, ailmentsList);
            binding.ailmentsSectionRecyclerView.setNestedScrollingEnabled(false);
            binding.ailmentsSectionRecyclerView.setAdapter(ailmentsQuestionsAdapter);
            binding.ailmentsSectionRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            ailmentsQuestionsAdapter.setItemCallBack(new ParqQuestionAdapter.ItemCallBack() {
                @Override
                public void onSwitchClicked(ParqAnswer parqAnswer, String answer) {
                    updateAnswer(parqAnswer, false, answer);
                }

                @Override
                public void onEdittextFocusChange(ParqAnswer parqAnswer, String answer) {
                    updateAnswer(parqAnswer, false, answer);
                }

                @Override
                public void onToggleBtnChecked(ParqAnswer parqAnswer, String answer) {
                    updateAnswer(parqAnswer, false, answer);
                }
            });
        }

        // Closes the loading dialog only after every section is bound; a later list update runs
        // this again.
        pDialog.dismiss();
    }

    private void initListeners() {

        binding.etDateParq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (fullyLoaded) {
                    // Saves the trimmed display text as "standard" question 1; the returned
                    // LiveData is not observed here.
                    viewModel.addOrUpdateParqQuestion(user, Integer.parseInt(client_id), "standard", s.toString().trim(), false, 1);
                }
            }
        });


        binding.etDateParq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's tag tells onDateSet which field the picked date belongs to.
                pickingFor = (String) v.getTag();
                // With a stored date the picker reopens on it; otherwise it starts on today.
                if (existance_date_create != null && !existance_date_create.equals("")) {
                    pick_date_exist("date");
                } else {
                    pick_date();
                }
            }
        });


        binding.tvDobParq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (fullyLoaded) {
                    // Converts the display text to the send form before saving it as "birthdate"
                    // question 4's neighbour, question 5.
                    String dob_displayVal = Utils.getFormattedDatePictureSend(s.toString().trim());
                    viewModel.addOrUpdateParqQuestion(user, Integer.parseInt(client_id), "birthdate", dob_displayVal, false, 5);
                }
            }
        });


        binding.tvDobParq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickingFor = (String) v.getTag();
                if (existance_date != null && !existance_date.equals("")) {
                    // "dob" is not "date", so pick_date_exist reads existance_date, the birthdate.
                    pick_date_exist("dob");
                } else {
                    pick_date();
                }
            }
        });


        binding.tvPhoneParq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (fullyLoaded) {
                    // Phone edits update an existing answer: question 4 with the answer ID
                    // "phone".
                    viewModel.updateExistingParqQuestion(user, Integer.parseInt(client_id), "phone", String.valueOf(s.toString().trim()), false, 4, "phone");
                }
            }
        });

        binding.etHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (fullyLoaded) {
                    // Each height edit is saved as question 7 with the toggle flag false.
                    viewModel.addOrUpdateParqQuestion(user, Integer.parseInt(client_id), "height", String.valueOf(s.toString().trim()), false, 7);
                }
            }
        });

        binding.etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (fullyLoaded) {
                    // Each weight edit is saved as question 9.
                    viewModel.addOrUpdateParqQuestion(user, Integer.parseInt(client_id), "weight", String.valueOf(s.toString().trim()), false, 9);
                }
            }
        });

        binding.spinnerHeight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (fullyLoaded) {
                    // The chosen spinner position is sent as the answer with the toggle flag true,
                    // as question 8.
                    viewModel.addOrUpdateParqQuestion(user, Integer.parseInt(client_id), "height_units", String.valueOf(position), true, 8);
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
                    // Same as the height unit, as question 10.
                    viewModel.addOrUpdateParqQuestion(user, Integer.parseInt(client_id), "weight_units", String.valueOf(position), true, 10);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private void disableKeyboardForDate() {
        // TYPE_NULL and no soft keyboard stop typing in the date fields, so a tap reaches the
        // click listener that opens the picker.
        binding.tvDobParq.setInputType(InputType.TYPE_NULL);
        binding.etDateParq.setInputType(InputType.TYPE_NULL);
        binding.etDateParq.setShowSoftInputOnFocus(false);
        binding.tvDobParq.setShowSoftInputOnFocus(false);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state, so it hides the keyboard only when
        // the keyboard is showing.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    private void getdatafrompreviousfragment() {
        Intent intent = getIntent();

        // A missing extra gives null; client_id is later parsed as an integer, so it must be
        // present and numeric.
        client_id = intent.getStringExtra("client_id");
        client_name = intent.getStringExtra("client_name");
        client_email = intent.getStringExtra("client_email");
        client_phone = intent.getStringExtra("client_phone");
        client_dob = intent.getStringExtra("client_dob");
        _user = intent.getParcelableExtra("user_detail");

    }

}
