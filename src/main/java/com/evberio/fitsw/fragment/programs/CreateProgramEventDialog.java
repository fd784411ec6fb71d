/*
 * Collects a new program event through a data-bound dialog and hands it to a SubmitHandler as
 * request parameters. The constructor gives an inner view model the chosen program day and the
 * program length. onCreate inflates and binds the layout and runs the shared base setup for event
 * type, item list, message time and message body, then wires the repeat spinner and the buttons.
 * On submit the form is validated, and addRepeatParams turns the repeat choice into query entries
 * and a list of program days. Message events go to handleSubmitAutoMessage with those days, and
 * every other type goes to handleSubmit with the query map.
 */
package com.evberio.fitsw.fragment.programs;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.evberio.fitsw.R;
import com.evberio.fitsw.databinding.CreateProgramEventDialogLayoutBinding;
import com.evberio.fitsw.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CreateProgramEventDialog extends BaseProgramEventDialog {

    private CreateProgramEventDialogLayoutBinding binding;
    private DialogCreateViewModel viewModel = new DialogCreateViewModel();
    private CharSequence dialogTitle = "Dialog Title";
    private SubmitHandler submitHandler;
    /**
     * Walking cursor for the daily repeat: it starts at the chosen day and ends on the last
     * generated day, so after a daily submit it no longer holds the starting day.
     */
    private int firstDay;
    /**
     * Program days the event repeats on, rebuilt by addRepeatParams for daily and weekly repeats;
     * it is null until one of those runs, and a no-repeat submit leaves it as it was.
     */
    private ArrayList<Integer> days;
    /**
     * One-based weekday numbers picked for a weekly repeat, filled while the query entries are
     * built.
     */
    private ArrayList<Integer> selectedDays;
    /**
     * Set by addRepeatParams: true for daily, false for weekly, and unchanged for no repeat;
     * submitForm reads it only to decide whether an empty day list falls back to the chosen day.
     */
    private boolean isDaily;
    /**
     * Upper limit for the until day, checked by showErrorForUntilForm.
     */
    private int programLength;

    public CreateProgramEventDialog(Context context , int dayNumber, int programLength)
    {
        super(context);
        viewModel.setDayNumber(dayNumber);
        this.programLength = programLength;
        viewModel.setProgramLength(programLength);
        // The model is registered in the constructor, so it is in place before onCreate runs any
        // base setup.
        setViewModel(viewModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup root = (ViewGroup) getWindow().getDecorView().getRootView();
        // Passing the root with attachToRoot false lets the layout's root parameters resolve
        // without adding the view to the decor.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.create_program_event_dialog_layout, root, false);
        binding = CreateProgramEventDialogLayoutBinding.bind(view);
        setContentView(binding.getRoot());
        binding.setModel(viewModel);

        setItemList(binding.eventTypeDetailsSpinner);
        setItemType(binding.eventTypeSpinner, binding.messageInfoGroup, binding.eventTypeGroup, null);
        setMessageTime(binding.timeSpinner);
        setEditTextMessageBody(binding.edittextMessageBody);

        // initView and setListeners both read the binding, so they must run after it is created.
        initView();
        setListeners();
        getWorkoutsIfNeeded();

    }

    private void initView() {
        binding.toolbar2.setTitle(dialogTitle);
        binding.eventRepeatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner positions map to repeat options: 0 to none, 1 to daily, 2 to weekly; any
                // other position only logs and keeps the previous option.
                switch (position) {
                    case 0:
                        viewModel.setRepeatOptions(RepeatOptions.NONE);
                        break;
                    case 1:
                        viewModel.setRepeatOptions(RepeatOptions.DAILY);
                        break;
                    case 2:
                        viewModel.setRepeatOptions(RepeatOptions.WEEKLY);
                        break;
                    default:
                        Log.e("ERROR", "unhandled repeat option");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setListeners() {
        binding.ivEventInfo.setOnClickListener(v -> showEventInfo());

        binding.ivNameInfo.setOnClickListener(v -> showNameInfo());

        binding.ivTimeZoneInfo.setOnClickListener(v -> showTimeZoneInfo());

        binding.cancelEventBtn.setOnClickListener(v -> dismiss());

        binding.addEventBtn.setOnClickListener(v -> submitForm());

        binding.textViewFirstName.setOnClickListener(v -> addTextToMessageBody(binding.textViewFirstName.getText().toString()));

        binding.textViewFullName.setOnClickListener(v -> addTextToMessageBody(binding.textViewFullName.getText().toString()));
    }

    @Override
    protected void updateAdapter(List<Pair<String, Integer>> spinnerOptions, ArrayList<JSONObject> eventArray) {
        List<String> namesForAdapter = new ArrayList<>();
        for (Pair<String, Integer> option : spinnerOptions) {
            namesForAdapter.add(option.first);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_dropdown_item, namesForAdapter);

        Log.d(Utils.TAG, "updateAdapter2: Setting adapter with " + adapter.getCount() + " items");
        binding.eventTypeDetailsSpinner.setAdapter(adapter);
        binding.eventTypeDetailsSpinner.setSelection(0);
        Log.d(Utils.TAG, "updateAdapter2: Spinner visibility " + binding.eventTypeDetailsSpinner.getVisibility());
        binding.eventTypeDetailsSpinner.invalidate();

        binding.eventTypeDetailsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                viewModel.selectedPair = spinnerOptions.get(position);
                if (position < eventArray.size()) {
                    viewModel.selectedEvent = eventArray.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Only initView reads this, so a title set after onCreate does not reach the toolbar.
        dialogTitle=title;
    }

    public void addSubmitHandler(SubmitHandler submitHandler) {
        // A handler must be added before the add button is pressed, because submitForm calls it
        // directly.
        this.submitHandler = submitHandler;
    }

    private void submitForm() {
        // Checks stop at the first failure and leave the dialog open with the form error shown:
        // until is checked for both repeat types, frequency only for daily, and a selected item
        // for every type.
        if (viewModel.getRepeatOptions() == RepeatOptions.WEEKLY || viewModel.getRepeatOptions() == RepeatOptions.DAILY) {

            if (showErrorForUntilForm()) {
                return;
            }

        }

        if (viewModel.getRepeatOptions() == RepeatOptions.DAILY) {
            if (showErrorForRepeatFrequency()) {
                return;
            }
        }

        if (viewModel.selectedPair == null) {
            Utils.showSnackbarShort(getContext(), "No event selected");
            return;
        }

        Map<String, String> queryMap = new HashMap<>();

        queryMap.put("eventType", viewModel.getEventString().toLowerCase());
        // Integer values are turned into strings by concatenation, because the query map holds
        // only strings.
        queryMap.put("eventID", viewModel.selectedPair.second + "");
        queryMap.put("firstDay", viewModel.getDayNumber() + "");
        // Must run before the message branch, because it sets isDaily and rebuilds days, which
        // that branch reads.
        addRepeatParams(queryMap);

        // Message events do not use queryMap; only the day map, body and time are handed on.
        if (viewModel.getEventString().equalsIgnoreCase("message")) {
            Map<String, Integer> days = new HashMap<>();
            if (isDaily){
                if (this.days != null && !this.days.isEmpty()){
                    for (int i = 0; i < this.days.size() ; i++)
                    {
                        // Keys are numbered from zero in list order, so days 3, 5 and 7 give
                        // days[0]=3, days[1]=5 and days[2]=7.
                        days.put("days[" + i  + "]", this.days.get(i));
                    }

                }
                submitHandler.handleSubmitAutoMessage(days, viewModel.getMessageBody(), viewModel.getMessageTime());
                Log.e("CreateProgramEvent", "Days" + days);
            }else{
                if (this.days != null && !this.days.isEmpty())
                {
                    for (int i = 0; i < this.days.size() ; i++)
                    {
                        days.put("days[" + i  + "]", this.days.get(i));
                    }

                }else{
                    // With no day list, the single chosen day is keyed by its own number: day 5
                    // gives days[5]=5.
                    int networkDayNumber = viewModel.getDayNumber();
                    days.put("days[" + networkDayNumber + "]", (networkDayNumber));
                }
                submitHandler.handleSubmitAutoMessage(days, viewModel.getMessageBody(), viewModel.getMessageTime());
                Log.e("CreateProgramEvent", "Days" + days);
            }
        } else {
            submitHandler.handleSubmit(queryMap);
        }
        // Reached only after a handler call, since every failed check returns before this.
        this.dismiss();
    }

    /**
     * Returns true after setting an error, which makes submitForm stop; requiring at least 1 also
     * keeps the daily loop in addRepeatParams moving forward.
     */
    private boolean  showErrorForRepeatFrequency(){
        if (binding.dailyFrequencyTextLayout.getEditText().getText().length() > 0){
            // A non-empty value that is not a number, or is too large for an int, is shown as a
            // form error.
            int frequency;
            try {
                frequency = Integer.parseInt(binding.dailyFrequencyTextLayout.getEditText().getText().toString());
            } catch (NumberFormatException e) {
                binding.dailyFrequencyTextLayout.setError("Please enter a valid frequency");
                return true;
            }
            if (frequency <= 0)
            {
                binding.dailyFrequencyTextLayout.setError("Frequency is too low. 1 is the minimum");
                return true;
            }
        }else{
            binding.dailyFrequencyTextLayout.setError("This Form is Required");
            return true;
        }
        return false;
    }

    private void addRepeatParams(Map<String, String> queryMap) {
        if (viewModel.getRepeatOptions() == RepeatOptions.NONE) {
            queryMap.put("repeatType", "None");
        } else if (viewModel.getRepeatOptions() == RepeatOptions.DAILY) {
            isDaily =true;
            // Both parses depend on submitForm's earlier checks, which reject an until that is not
            // a number and a frequency that is empty, not a number or below 1.
            int until = Integer.parseInt(binding.dailyUnitTextLayout.getEditText().getText().toString());
            int repeatfrequency = Integer.parseInt(binding.dailyFrequencyTextLayout.getEditText().getText().toString());
            queryMap.put("repeatType", "Daily");
            queryMap.put("repeatFrequency", repeatfrequency + "");
            queryMap.put("repeatUntil", until + "");
            // first day plus every repeatfrequency-th day up to the until day
            days = new ArrayList<>();
            firstDay = viewModel.getDayNumber();
            days.add(0, firstDay);
            while (firstDay + repeatfrequency <= until) {
                firstDay = firstDay + repeatfrequency;
                days.add(firstDay);
            }
            Log.e("CreateProgramEvent", "Daily days " + days.toString());
        } else {
            isDaily=false;
            // No frequency is read here. Weekday keys are numbered only across the ticked days, so
            // ticking 2 and 5 gives daysOfTheWeek[0]=2 and daysOfTheWeek[1]=5.
            int until = Integer.parseInt(binding.dailyUnitTextLayout.getEditText().getText().toString());
            days = new ArrayList<>();
            selectedDays = new ArrayList<>();
            queryMap.put("repeatType", "Weekly");
            queryMap.put("repeatUntil", until + "");
            firstDay = viewModel.getDayNumber();

            int index = 0;

            for (int i = 0; i < viewModel.getDaysOfWeek().size(); i++) {
                if (viewModel.getDaysOfWeek().get(i)) {
                    queryMap.put("daysOfTheWeek[" + index + "]", (i + 1) + "");
                    index++;
                    selectedDays.add(i + 1);
                }
            }
            // collect every day up to the until day that falls on a selected weekday
            for (int i = viewModel.getDayNumber(); i < (until+1); i++)
            {
                for (Integer day: selectedDays)
                {
                    // Day numbers are matched to one-based weekdays by ((i - 1) % 7) + 1. Example:
                    // with weekday 2 selected, from day 1 until 16 this adds 2 and 9 and 16.
                    if (((i - 1) % 7) + 1 == day)
                    {
                        days.add(i);
                    }
                }
            }
            Log.e("TCreateProgramEvent", "Weekly days " + days.toString());

        }
    }

    /**
     * Returns true after setting an error when until is empty, not a whole number, or above
     * programLength; a value equal to programLength passes.
     */
    private boolean showErrorForUntilForm() {
        try {
            int until = Integer.parseInt(binding.dailyUnitTextLayout.getEditText().getText().toString());
            if (until > this.programLength)
            {
                binding.dailyUnitTextLayout.setError("Exceed Program length");
                return true;
            }

        } catch (NumberFormatException e) {
            binding.dailyUnitTextLayout.setError("Please Set Until What Day");
            return true;
        }

        return false;

    }

    /**
     * Holds the create form's state; setRepeatOptions and itemClicked call notifyChange after
     * changing it.
     */
    public class DialogCreateViewModel extends DialogViewModel {
        private int dayNumber;
        private int programLength;
        private RepeatOptions repeatOptions = RepeatOptions.NONE;

        /**
         * Seven flags where index 0 stands for weekday 1, all unticked at start.
         */
        private List<Boolean> daysOfWeekSelected = new ArrayList<>(7);

        public DialogCreateViewModel() {
            super();
            daysOfWeekSelected.addAll(Arrays.asList(false, false, false, false, false, false, false));
        }

        public int getProgramLength(){return this.programLength;}

        public void setProgramLength(int pLength){this.programLength=pLength;}

        public RepeatOptions getRepeatOptions() {
            return repeatOptions;
        }

        public void setRepeatOptions(RepeatOptions repeatOptions) {
            this.repeatOptions = repeatOptions;
            notifyChange();
        }

        public String[] getRepeatOptionsArray() {
           // A program longer than 7 days gets the full options array, and one of 7 days or fewer
           // gets the other array.
           return  this.programLength>7 ? CreateProgramEventDialog.this.getContext().getResources().getStringArray(R.array.program_event_repeat_options) :
                    CreateProgramEventDialog.this.getContext().getResources().getStringArray(R.array.program_event_repeat_options_no_weekly);
        }

        public void itemClicked(int number) {
            // number is one-based, from 1 to 7; a second click on the same day unticks it.
            daysOfWeekSelected.set(number - 1, !daysOfWeekSelected.get(number - 1));

            notifyChange();
        }

        public int getDayTextColor(int number) {
            Resources resources = CreateProgramEventDialog.this.getContext().getResources();
            // A ticked day shows white text, an unticked one the base app color.
            return resources.getColor(daysOfWeekSelected.get(number - 1) ? R.color.white : R.color.app_base_color);
        }

        public Drawable getDayBackground(int number) {
            Resources resources = CreateProgramEventDialog.this.getContext().getResources();
            // The background drawable follows the same ticked flag as the text color.
            return resources.getDrawable(daysOfWeekSelected.get(number - 1) ? R.drawable.day_button_selected : R.drawable.day_button_unselected);
        }

        public int getDayNumber() {
            return dayNumber;
        }

        public void setDayNumber(int dayNumber) {
            this.dayNumber = dayNumber;
        }

        public List<Boolean> getDaysOfWeek() {
            return daysOfWeekSelected;
        }
    }

    /**
     * The declaration order matches the spinner positions that initView maps.
     */
    public enum RepeatOptions {
        NONE,
        DAILY,
        WEEKLY
    }

    /**
     * Receives the built request: handleSubmit gets the query map for non-message events, and
     * handleSubmitAutoMessage gets days keyed days[i] with the message body and time.
     */
    public interface SubmitHandler {
        void handleSubmit(Map<String, String> queryMap);

        void handleSubmitAutoMessage(Map<String,Integer> days, String text, String messageTime);
    }
}
