/*
 * Interval timer screen: the user picks a number of sets and work and rest durations, and a
 * ChronoTimer counts them down, calling back through ITimer_Interface to update the clock text,
 * the set count and the finished state. hideStartScreen and showStartScreen swap between the setup
 * pickers and the running display, and the start button's label decides whether a press starts or
 * cancels. onSaveInstanceState writes the timer's state to the bundle and stops it; onCreateView
 * rebuilds a timer from that bundle if it was in a work or rest interval, and onResume resumes a
 * timer halted by the save. onStop stores the chosen sets and intervals through PrefManager, and
 * onResume puts them back into the pickers.
 */
package com.evberio.fitsw.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;

import com.evberio.fitsw.R;
import com.evberio.fitsw.databinding.TimerFragmentBinding;
import com.evberio.fitsw.interfaces.ITimer_Interface;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.ChronoTimer;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;

import java.util.ArrayList;

public class TimerFragment extends Fragment implements View.OnClickListener, ITimer_Interface{

    /**
     * Holds the six duration pickers while they are configured; onResume empties it, so the next
     * onCreateView configures them again.
     */
    private ArrayList<NumberPicker> numberPickers = new ArrayList<>();
    /**
     * Null until a timer is started or restored, which is why most callbacks check it first.
     */
    ChronoTimer chronoTimer;
    Context context;
    User user;
    private TimerFragmentBinding binding;
    /**
     * True from onCreate or onResume until onPause; onTimerFinish and setIntervalText change views
     * only while it is true.
     */
    private boolean activityVisible = false;
    /**
     * Set when onSaveInstanceState stops a running timer, so onResume knows to resume it; cleared
     * on every onResume.
     */
    private boolean haltedOnSave = false;

    /**
     * The user is stored under "user" and read back in onCreate, though onCreateView then replaces
     * it with the one from PrefManager.
     */
    public static TimerFragment newInstance(User user){
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        TimerFragment fragment = new TimerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getActivity();
        // getArguments returns a bundle here only when the fragment was built through newInstance.
        this.user = getArguments().getParcelable("user");

        activityVisible = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TimerFragmentBinding.inflate(inflater, container, false);

        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(context);

        // Overwrites the user taken from the arguments in onCreate.
        this.user = PrefManager.getInstance(context).getUser();

        // A bundle counts as a running timer when it was saved in a work interval
        // ("was_it_runing") or a rest interval ("was_on_rest" equal to 1); both are false when the
        // setup screen was showing.
        if (savedInstanceState!=null && (savedInstanceState.
                getBoolean("was_it_runing") || savedInstanceState.getInt("was_on_rest")==1)){
            Log.i("dhl", "Within the if block of onCreateView, retreiving the savedInstance.");

            //Restarts the timer from the saved state
            chronoTimer = new ChronoTimer(
                    context,
                    this,
                    50,
                    savedInstanceState.getInt("max_num_sets",0),
                    savedInstanceState.getLong("time_remaining",0),
                    savedInstanceState.getLong("rest_interval", 0)
            );
            // Resumes at the saved interval index rather than 0. The saved time remaining was
            // passed in the position where startTimer passes the work length, so the timer starts
            // with the leftover time; the full work and rest lengths are set back just after.
            chronoTimer.startTimer(
                    savedInstanceState.getInt("interval_index",0)
            );
            chronoTimer.setWorkInterval(savedInstanceState.getLong("work_interval", 0));
            chronoTimer.setRestInterval(savedInstanceState.getLong("rest_interval", 0));

            if (activityVisible){
                if (chronoTimer!=null){
                    //Sets binding.setsRemaining
                    int maxSets = savedInstanceState.getInt("max_num_sets", 0);
                    // This key must match the one written in onSaveInstanceState. With 5 sets and
                    // 3 remaining, the label reads "Set: 2/5".
                    int numSetsRemaining = savedInstanceState.getInt("numbinding.setsRemaining", 0);
                    chronoTimer.setNumSetsRemaining(numSetsRemaining);
                    Log.i("dhl", "maxSets at: " + maxSets);
                    Log.i("dhl", "numSetsRemaining at: " + numSetsRemaining);

                    binding.setsRemaining.setText(getResources().getString(R.string.set) + ": "
                            + String.valueOf((maxSets - numSetsRemaining)) + "/"
                            + String.valueOf((maxSets))
                    );

                    //Sets binding.intervalText
                    if (chronoTimer.getIsWorkInterval() == 0){
                        binding.intervalText.setText(getResources().getString(R.string.work));
                        binding.intervalText.setTextColor(getResources().getColor(android.R.color.holo_green_light));
                    } else {
                        binding.intervalText.setText(getResources().getString(R.string.rest));
                        binding.intervalText.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    }


                    //Sets interval
                    if ((chronoTimer.getIsWorkInterval() == 0)){
                        binding.intervalText.setText(getResources().getString(R.string.work));
                        binding.intervalText.setTextColor(getResources().getColor(android.R.color.holo_green_light));
                    } else {
                        binding.intervalText.setText(getResources().getString(R.string.rest));
                        binding.intervalText.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    }
                }
            }

            // The stop and reset listeners are otherwise set only in hideStartScreen, so a
            // restored view needs its own. The timer pauses only when the label is exactly
            // "Pause"; any other label resumes it.
            binding.stopButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (binding.stopButton.getText().equals("Pause")){
                        chronoTimer.stopTimer();
                        binding.stopButton.setText(getResources().getString(R.string.resume));
                    } else {
                        chronoTimer.resumeTimer();
                        binding.stopButton.setText(getResources().getString(R.string.pause));
                    }
                }
            });

            binding.resetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After a reset the button reads resume, and the set label shows only the
                    // chosen count, with no "/max" part.
                    binding.stopButton.setText(getResources().getString(R.string.resume));
                    Integer numSets = Integer.valueOf(binding.tvSetsNum.getText().toString().trim());
                    binding.setsRemaining.setText(getResources().getString(R.string.set) + ": " + numSets);
                    binding.intervalText.setTextColor(getResources().getColor(android.R.color.holo_green_light));
                    binding.intervalText.setText(getResources().getString(R.string.work));
                    chronoTimer.resetTimer();
                }
            });
        }

        // The pickers are configured only when the list is empty. Every picker, hours included,
        // runs from 0 to 59 and wraps around.
        if (numberPickers.size()==0) {
            numberPickers.add(binding.workPickerHours);
            numberPickers.add(binding.workPickerMins);
            numberPickers.add(binding.workPickerSecs);
            numberPickers.add(binding.restPickerHours);
            numberPickers.add(binding.restPickerMins);
            numberPickers.add(binding.restPickerSecs);

            //set values for the number pickers
            for (int i = 0; i < numberPickers.size(); i++) {
                NumberPicker numberPicker = numberPickers.get(i);
                numberPicker.setMinValue(0);
                numberPicker.setMaxValue(59);
                numberPicker.setValue(0);
                numberPicker.setWrapSelectorWheel(true);
            }
        }

        // The fragment's own onClick handles the plus, minus and start buttons.
        binding.setsPlus.setOnClickListener(this);
        binding.setsMinus.setOnClickListener(this);
        binding.startButton.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        activityVisible = true;
        // Resumes only a timer that onSaveInstanceState stopped while it was running, not one the
        // user paused.
        if (haltedOnSave && chronoTimer != null){
            chronoTimer.resumeTimer();
        }
        haltedOnSave = false;
        // Removing the list from itself empties it, which lets the next onCreateView configure the
        // pickers again.
        numberPickers.removeAll(numberPickers);
        setIntervalText();

        // The running display is shown only while the timer runs; a paused or finished timer gets
        // the setup screen.
        if (chronoTimer != null){
            if (chronoTimer.getIsRunning()){
                hideStartScreen();
            }
            else {
                showStartScreen();
            }
            // Runs after the screen choice, so a finished timer always ends with the done labels.
            if (chronoTimer.getTimerFinished()){
                onTimerFinish();
            }
        }
        else {
            showStartScreen();
            clearTimerText();
        }

        // Runs last, so on every resume the pickers and set count show the values saved in onStop,
        // replacing whatever they held.
        setLastSaveData();
    }

    /**
     * Reads the last saved set count and the hour, minute and second parts of the saved work and
     * rest intervals from PrefManager.
     */
    private void setLastSaveData(){
        //Set last chosen num of sets
        binding.tvSetsNum.setText(String.valueOf(PrefManager.getInstance(getContext()).getLastTimerSetsData()));

        //Set last work and rest interval values
        binding.workPickerHours.setValue(PrefManager.getInstance(getContext()).getWorkIntervalData().getHours());
        binding.workPickerMins.setValue(PrefManager.getInstance(getContext()).getWorkIntervalData().getMinutes());
        binding.workPickerSecs.setValue(PrefManager.getInstance(getContext()).getWorkIntervalData().getSeconds());

        binding.restPickerHours.setValue(PrefManager.getInstance(getContext()).getRestIntervalData().getHours());
        binding.restPickerMins.setValue(PrefManager.getInstance(getContext()).getRestIntervalData().getMinutes());
        binding.restPickerSecs.setValue(PrefManager.getInstance(getContext()).getRestIntervalData().getSeconds());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops onTimerFinish and setIntervalText from changing views until the next onResume.
        activityVisible = false;
    }

    @Override
    public void onStop() {
        super.onStop();

        if (chronoTimer != null){
            // The timer gets its own stop callback before the chosen values are saved.
            chronoTimer.onStop();
        }

        //save last loaded data here
        PrefManager.getInstance(getContext()).saveLastTimerSetsData(Integer.parseInt(binding.tvSetsNum.getText().toString()));
        PrefManager.getInstance(getContext()).saveLastTimerRestInterval(binding.restPickerHours.getValue(), binding.restPickerMins.getValue(), binding.restPickerSecs.getValue());
        PrefManager.getInstance(getContext()).saveLastTimerWorkInterval(binding.workPickerHours.getValue(), binding.workPickerMins.getValue(), binding.workPickerSecs.getValue());
    }

    @Override
    public void updateTimerText(String timer) {
        // Called by ChronoTimer with the formatted remaining time.
        binding.timerChrono.setText(timer);
    }

    private void clearTimerText(){
        binding.timerChrono.setText("00:00:00");
    }

    @Override
    public void onTimerFinish() {

        // In the done state the start button reads "start" only when the setup screen is visible.
        // Otherwise it reads "back", and because that is not "start", the next press stops the
        // timer and returns to setup.
        if (activityVisible){
            if (chronoTimer != null){

                binding.intervalText.setTextColor(getResources().getColor(android.R.color.holo_green_light));
                binding.intervalText.setText(getResources().getString(R.string.done));

                binding.timerChrono.setText(getResources().getString(R.string.done));
                binding.resumeAndStop.setVisibility(View.GONE);

                if (binding.setupScreen.getVisibility() == View.VISIBLE){
                    binding.startText.setText(context.getResources().getString(R.string.start));
                    clearTimerText();
                } else {
                    binding.startText.setText(context.getResources().getString(R.string.back));
                }
            }
        }
    }

    @Override
    public void setIntervalText() {
        if (activityVisible){
            if (chronoTimer != null){
                // Sets done are max minus remaining; with 4 sets and 1 remaining, this shows "Set:
                // 3/4". A work interval is shown in green and a rest interval in red.
                binding.setsRemaining.setText(
                        getResources().getString(R.string.set) + ": " + String.valueOf((chronoTimer.getMaxNumberOfSets() - chronoTimer.getNumSetsRemaining())) + "/" + String.valueOf((chronoTimer.getMaxNumberOfSets()))
                );
                if ((chronoTimer.getIsWorkInterval() == 0)){
                    binding.intervalText.setText(getResources().getString(R.string.work));
                    binding.intervalText.setTextColor(getResources().getColor(android.R.color.holo_green_light));
                } else {
                    binding.intervalText.setText(getResources().getString(R.string.rest));
                    binding.intervalText.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sets_plus){
            // The set count has no upper bound, while minus never goes below 1.
            Integer x = Integer.parseInt(binding.tvSetsNum.getText().toString()) + 1;
            binding.tvSetsNum.setText(String.valueOf(x));
        } else if (id == R.id.sets_minus){
            Integer y = Integer.parseInt(binding.tvSetsNum.getText().toString());
            if (y>1){
                y--;
            }
            binding.tvSetsNum.setText(String.valueOf(y));
        } else if (id == R.id.start_button){
            // The label selects the action: "start" opens the running display and starts a timer,
            // while "cancel" or "back" stops it and shows setup.
            if (binding.startText.getText().toString().equals(context.getResources().getString(R.string.start))){
                hideStartScreen();
                startTimer();
            } else {
                stopTimer();
                showStartScreen();
            }
        }
    }

    @Override
    public void decreaseNumSetsOnRest() {
        // The set count drops only while the label reads rest, so ChronoTimer's call has no effect
        // during a work interval.
        if(binding.intervalText.getText().equals(getResources().getString(R.string.rest))){
            chronoTimer.decrementNumSetsRemaining();
        }
    }

    /**
     * Switches to the running display and sets the start label to cancel, so the next start press
     * stops the timer.
     */
    private void hideStartScreen(){
        binding.setupScreen.setVisibility(View.GONE);
        binding.intervalText.setVisibility(View.VISIBLE);
        binding.setsRemaining.setVisibility(View.VISIBLE);
        binding.startText.setText(context.getResources().getString(R.string.cancel));
        binding.timerChrono.setVisibility(View.VISIBLE);
        binding.resumeAndStop.setVisibility(View.VISIBLE);

        //Pause/resume and reset controls for the running timer
        binding.stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.stopButton.getText().equals("Pause")){
                    chronoTimer.stopTimer();
                    binding.stopButton.setText(getResources().getString(R.string.resume));
                } else {
                    chronoTimer.resumeTimer();
                    binding.stopButton.setText(getResources().getString(R.string.pause));
                }
            }
        });

        binding.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.stopButton.setText(getResources().getString(R.string.resume));
                Integer numSets = Integer.valueOf(binding.tvSetsNum.getText().toString().trim());
                binding.setsRemaining.setText(getResources().getString(R.string.set) + ": " + numSets);
                binding.intervalText.setTextColor(getResources().getColor(android.R.color.holo_green_light));
                binding.intervalText.setText(getResources().getString(R.string.work));
                chronoTimer.resetTimer();
            }
        });
    }

    /**
     * Switches back to the setup pickers, hides the running views and resets the label so the
     * start button starts again.
     */
    private void showStartScreen(){
        binding.setupScreen.setVisibility(View.VISIBLE);
        binding.intervalText.setVisibility(View.GONE);
        binding.setsRemaining.setVisibility(View.GONE);
        binding.startText.setText(context.getResources().getString(R.string.start));
        binding.timerChrono.setVisibility(View.GONE);
        binding.resumeAndStop.setVisibility(View.GONE);
    }

    private void startTimer(){
        //Sets the interval text at the top of the fragment
        Integer setVal = Integer.valueOf(binding.tvSetsNum.getText().toString().trim());
        // The first set begins in a work interval, shown in green.
        binding.setsRemaining.setText(getResources().getString(R.string.set) + ": " + setVal);
        binding.intervalText.setTextColor(getResources().getColor(android.R.color.holo_green_light));
        binding.intervalText.setText(getResources().getString(R.string.work));

        clearTimerText();

        // Picker values become milliseconds; 0 h, 1 min, 30 s gives 90,000 ms.
        long wInterval = convertToMillis(
                binding.workPickerHours.getValue(),
                binding.workPickerMins.getValue(),
                binding.workPickerSecs.getValue()
        );
        long rInterval = convertToMillis(
                binding.restPickerHours.getValue(),
                binding.restPickerMins.getValue(),
                binding.restPickerSecs.getValue()
        );

        // Each start builds a new timer, replacing any earlier one held in chronoTimer.
        chronoTimer = new ChronoTimer(
                context,
                this,
                50,
                setVal,
                wInterval,
                rInterval
        );
        // Index 0 starts from the first interval.
        chronoTimer.startTimer(0);
    }

    private void stopTimer(){
        chronoTimer.stopTimer();
        clearTimerText();
    }

    @Override
    public void onSaveInstanceState(Bundle outstate){
        // Both flags stay false when the setup screen is showing, so onCreateView then does not
        // restore a timer.
        boolean wasInt=false;
        int wasOnRest=0;

        if (binding!=null && binding.setupScreen.getVisibility() != View.VISIBLE){
            //saved variables
            wasInt = binding.intervalText.getText().equals(getResources().getString(R.string.work));

            // A rest interval is saved as 1, so a restored view also restarts a timer that was
            // resting.
            if (binding.intervalText.getText().equals(
                    getResources().getString(R.string.rest)
            )){
                wasOnRest=1;
            }
        }

        outstate.putBoolean("was_it_runing", wasInt);
        outstate.putInt("was_on_rest", wasOnRest);

        if (chronoTimer!=null){
            outstate.putInt("max_num_sets", chronoTimer.getMaxNumberOfSets());
            outstate.putInt("numbinding.setsRemaining", chronoTimer.getNumSetsRemaining());
            outstate.putLong("time_remaining", chronoTimer.getTimeRemaining());
            outstate.putInt("interval_index", chronoTimer.getIntervalIndex());
            outstate.putLong("work_interval", chronoTimer.getWorkInterval());
            outstate.putLong("rest_interval", chronoTimer.getRestInterval());

            // The timer is halted once its state is saved; the new view restarts it from
            // time_remaining and interval_index, or this view resumes it in onResume.
            if (chronoTimer.getIsRunning()){
                haltedOnSave = true;
            }
            // The timer is stopped whether or not it was running; only a running one is marked for
            // resuming.
            chronoTimer.stopTimer();
        }

    }

    /**
     * For example, 1 h 2 min 3 s gives 3,600,000 + 120,000 + 3,000 = 3,723,000 ms. Even the
     * largest picker values, 59 for each field, stay within int range.
     */
    private int convertToMillis(int hours, int mins, int secs) {
        return (hours * 3600000) + (mins * 60000) + (secs * 1000);
    }
}
