/*
 * Builds a dialog that collects how a user event repeats: either a set of weekdays (weekly) or a
 * day count (daily), plus an end date chosen with a material date picker. Each constructor calls
 * init, which inflates the layout, copies the event date into the date field and wires all view
 * listeners. The OK and done buttons check the end date against the event date and check both
 * values are non-empty, then dismiss and report through RepeatOptionsListener. The date field
 * starts as the event date and is replaced by onDateSet, so pickDate reopens the picker on the
 * last chosen day.
 */
package com.evberio.fitsw.fragment.events;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evberio.fitsw.R;
import com.evberio.fitsw.adapter.viewholder.AddEditFooterViewHolder;
import com.evberio.fitsw.databinding.DialogRepeatOptionsBinding;
import com.evberio.fitsw.model.revamped.UserEvent;
import com.evberio.fitsw.utils.DateHelper;
import com.evberio.fitsw.utils.Utils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.util.Calendar;

public class RepeatOptionsDialog extends Dialog implements DatePickerDialog.OnDateSetListener {
    private DialogRepeatOptionsBinding binding;
    /**
     * Holds the event date after init, then a yyyy-MM-dd string written by onDateSet; pickDate
     * parses it to seed the picker.
     */
    private String date;
    /**
     * Reset to false on each OK or done click and set to true when the chosen end date falls
     * before the event date.
     */
    private boolean repeatDateIsBefore;
    private RepeatOptionsListener listener;
    private int previousPosition = 0;
    /**
     * Only set when the context is an Activity; pickDate shows nothing while this is null.
     */
    private Activity activity;


    public RepeatOptionsDialog(@NonNull Context context, int themeResId, UserEvent userEvent, int position, RepeatOptionsListener listener) {
        super(context, themeResId);
        date = "";
        if(context instanceof Activity){
            activity = (Activity) context;

        }
        // init runs before the listener is stored, which is fine because the listener is only read
        // inside click handlers that run later.
        init(userEvent, position);
        this.listener = listener;
    }

    public RepeatOptionsDialog(@NonNull Context context, UserEvent userEvent, int position, @NonNull RepeatOptionsListener listener) {
        super(context);
        date = "";
        if(context instanceof Activity){
            activity = (Activity) context;

        }
        this.listener = listener;
        init(userEvent, position);
    }

    public RepeatOptionsDialog(@NonNull Context context, boolean cancelable,
                               @Nullable DialogInterface.OnCancelListener cancelListener,
                               @NonNull UserEvent userEvent, int position,
                               @NonNull RepeatOptionsListener listener) {
        super(context, cancelable, cancelListener);
        date  = "";
        if(context instanceof Activity){
            activity = (Activity) context;
        }
        init(userEvent, position);
        this.listener = listener;
    }

    /**
     * Must run before any view is touched, since every other method reads views through binding.
     */
    private void init(UserEvent userEvent, int position) {
        binding = DialogRepeatOptionsBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        this.date = userEvent.getDate();
        initViews(userEvent, position);
    }

    public void setListener(@NonNull RepeatOptionsListener listener){
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews(UserEvent userEvent, int position) {
        binding.etDailyUntil.requestFocus();
        // Position 1 hides the views named days and daysLayout; position 2 hides daily,
        // weeksLayout and etDayRepeat and relabels tvDayRepeat.
        if(position == 1){
            binding.days.setVisibility(View.GONE);
            binding.daysLayout.setVisibility(View.GONE);
        }else if(position == 2){
            binding.daily.setVisibility(View.GONE);
            binding.weeksLayout.setVisibility(View.GONE);
            binding.etDayRepeat.setVisibility(View.GONE);
            binding.tvDayRepeat.setText(getContext().getString(R.string.days_to_repeat));
        }
        binding.etDailyUntil.setOnClickListener(view->{
            Utils.HIDE_KEYBOARD(binding.etDailyUntil, getContext());
            try{
               pickDate();
            }catch (Exception ex){
                FirebaseCrashlytics.getInstance().recordException(ex);
            }


        });
        // The first focus event the field reports only raises focusCount from 0 to 1, so it opens
        // no picker; later focus gains open it, and each focus loss also raises the count.
        binding.etDailyUntil.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            int focusCount = 0;
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Utils.HIDE_KEYBOARD(binding.etDailyUntil, getContext());
                if(hasFocus && focusCount > 0){
                    pickDate();
                }else{
                    focusCount += 1;
                }
            }
        });
        binding.etDayRepeat.setOnFocusChangeListener((v, hasFocus) -> {
            if(!hasFocus){
                Utils.HIDE_KEYBOARD(binding.etDailyUntil, getContext());
            }
        });
        // Weekly confirm: builds the localized day list and the server day codes, then checks the
        // end date. A negative compareDates result means the end date is earlier than the event
        // date, which blocks closing.
        binding.okLl.setOnClickListener(view->{
            String days = createDaysString();
            String daysForServer = daysStringForServer();
            repeatDateIsBefore = false;
            String newDate;
            try {
            	newDate = DateHelper.normalizeDate(binding.etDailyUntil.getText().toString().trim());
                if(DateHelper.compareDates(newDate, userEvent.getDate()) < 0)
                {
                    Utils.showSnackbar(getContext(), getContext().getString(R.string.repeat_date_before_exercise_date));
                	repeatDateIsBefore = true;
                	return ;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                Utils.showSnackbar(getContext(), getContext().getString(R.string.something_went_wrong));
                return;
            }
            if(is_valid_repeat_and_days(newDate, days)) {
                dismiss();
                listener.onFinishWeekly(days, daysForServer, newDate);

            }

        });
        // Daily confirm: same end date checks as the weekly path, but the repeat value is the raw
        // text of etDayRepeat.
        binding.done.setOnClickListener(view->{
            repeatDateIsBefore = false;
            String days = binding.etDayRepeat.getText().toString().trim();
            String newDate;
            try {
                newDate = DateHelper.normalizeDate(binding.etDailyUntil.getText().toString().trim());
                if(DateHelper.compareDates(newDate, userEvent.getDate()) < 0)
                {
                    Utils.showSnackbar(getContext(), getContext().getString(R.string.repeat_date_before_exercise_date));
                    repeatDateIsBefore = true;
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                Utils.showSnackbar(getContext(), getContext().getString(R.string.something_went_wrong));
                return;
            }
            if(is_valid_repeat_and_days(newDate, days)){
                dismiss();
                listener.onFinishDaily(days, newDate);
            }
        });
        binding.cancelLl.setOnClickListener(view->{
            dismiss();
        });
        binding.backLl.setOnClickListener(view->{
            dismiss();
        });

    }

    /**
     * Calendar starts at now and stays there if the stored date cannot be parsed.
     */
    private void pickDate() {
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(DateHelper.parseDate(this.date));
        } catch (ParseException e) {
           // falls back to today when the stored date can't be parsed
        }
        // The year is moved back two years here and forward two in the picker call, so the picker
        // opens on the stored day. The year range is built from the shifted year, so a stored year
        // Y gives a range of Y-7 to Y+1. Because Calendar is lenient by default, a February 29
        // date moved into a non-leap year rolls to March 1.
        cal.set(cal.get(Calendar.YEAR) - 2, cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(RepeatOptionsDialog.this, cal.get(Calendar.YEAR) + 2, cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setYearRange(cal.get(Calendar.YEAR) - 5, cal.get(Calendar.YEAR) + 3);
        // The picker needs the Activity's platform FragmentManager.
        if(activity != null) {
            datePickerDialog.show(activity.getFragmentManager(), "Datepickerdialog");
        }
    }

    /**
     * Both checks always run, so empty date and empty days can each show a snackbar. Returns true
     * only when both strings are non-empty.
     */
    private boolean is_valid_repeat_and_days(String newDate, String days) {
        boolean rep = !TextUtils.isEmpty(newDate);
        if(!rep){
            Utils.showSnackbar(getContext(),getContext().getString(R.string.invalid_repeat_work));

        }
        boolean daysC = !TextUtils.isEmpty(days);
        if(!daysC){
            Utils.showSnackbar(getContext(), getContext().getString(R.string.invalid_days_work));
        }

        return !(!rep || !daysC);
    }

    /**
     * Fixed English codes in Sunday-first order, joined by commas without spaces. For example,
     * Monday and Friday give "mon,fri", and no days gives an empty string.
     */
    private String daysStringForServer() {
        String ret = "";
        if(binding.sun.isChecked()) {
            ret += "sun,";
        }
        if(binding.mon.isChecked()){
            ret += "mon,";
        }
        if(binding.tue.isChecked()){
            ret += "tue,";
        }
        if(binding.wed.isChecked()){
            ret += "wed,";
        }
        if(binding.thr.isChecked()){
            ret += "thu,";
        }
        if(binding.fri.isChecked()){
            ret += "fri,";
        }
        if(binding.sat.isChecked()){
            ret += "sat,";
        }
        if(ret.length() > 0)
            ret = ret.substring(0, ret.length() - 1);
        return ret;

    }

    /**
     * Localized labels in Monday-first order, each followed by ", ".
     */
    private String createDaysString(){
        String ret = "";
        if(binding.mon.isChecked()) {
            ret += getContext().getString(R.string.mon)
                    + ", ";
        }
        if(binding.tue.isChecked()){
            ret += getContext().getString(R.string.tue)
                    + ", ";
        }
        if(binding.wed.isChecked()){
            ret += getContext().getString(R.string.wed)
                    + ", ";
        }
        if(binding.thr.isChecked()){
            ret += getContext().getString(R.string.thr)
                    + ", ";
        }
        if(binding.fri.isChecked()){
            ret += getContext().getString(R.string.fri)
                    + ", ";
        }
        if(binding.sat.isChecked()){
            ret += getContext().getString(R.string.sa)
                    + ", ";
        }
        if(binding.sun.isChecked()){
            ret += getContext().getString(R.string.su)
                    + ", ";
        }
        // Any non-empty result ends in ", ", so dropping its last two characters removes the final
        // separator. An empty result is left as is.
        if(ret.length() > 1)
            ret = removeLastChars(ret);
        return ret;
    }

    private String removeLastChars(String s){
        String ret = s.substring(0, s.length() - 2);
        return ret;

    }

    /**
     * monthOfYear is zero-based, so 1 is added before zero-padding. For example, monthOfYear 2
     * with day 5 gives month "03" and day "05".
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String monthFormatted;

        String dayOfMonthFormatted;
        if(monthOfYear + 1 < 10){
            monthFormatted = "0" + (monthOfYear+1);
        }else{
            monthFormatted = "" + (monthOfYear+1);
        }
        if(dayOfMonth < 10){
            dayOfMonthFormatted = "0" + dayOfMonth;
        }else{
            dayOfMonthFormatted = "" + dayOfMonth;
        }
        date =  year + "-" + monthFormatted + "-" +dayOfMonthFormatted;
        try {
            // If prettifying fails, date is already updated but the field keeps its old text.
            binding.etDailyUntil.setText(DateHelper.prettifyDate(this.date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Removing the key listener stops typing, so the field changes only through the picker.
        binding.etDailyUntil.setKeyListener(null);
    }

    /**
     * The window layout is set after super.show() so that the full-width, content-height size is
     * applied to the window being shown.
     */
    @Override
    public void show() {
        super.show();
        Window window = this.getWindow();
        if(window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }



    /**
     * Only onFinishWeekly and onFinishDaily are called from this dialog.
     */
    public interface RepeatOptionsListener {
        void onFinishWeekly(String days, String daysForServer, String repeatDate);

        void onFinishDaily(String repeatRate, String repeatDate);

        void onCanceled(AddEditFooterViewHolder viewHolder);

    }
}
