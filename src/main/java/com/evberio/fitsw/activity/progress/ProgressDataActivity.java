/*
 * Shows the recorded data points for one client's metric as a list, lets the user edit a row in a
 * dialog or swipe a row away to delete it, and sends each change through MetricsListViewModel.
 * Intent extras supply the data; init works out the unit name, setProgressValues turns the data
 * points into four parallel string lists, and setRecyclerView gives those lists to
 * ProgressDataAdapter and adds swipe handling. A row click from the adapter reaches Row_Clicked,
 * which opens the edit dialog, and the date picker's onDateSet writes the chosen date back into
 * date_sent. The four lists must stay index-aligned, because edits and deletes reach all of them
 * by the same row position.
 */
package com.evberio.fitsw.activity.progress;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.adapter.ProgressDataAdapter;
import com.evberio.fitsw.databinding.ActivityProgressDataBinding;
import com.evberio.fitsw.listeners.ClickAssessmentItem;
import com.evberio.fitsw.model.GraphAssessment;
import com.evberio.fitsw.model.MetricProgressDataPoint;
import com.evberio.fitsw.model.MetricUnits;
import com.evberio.fitsw.model.Units;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.DateHelper;
import com.evberio.fitsw.utils.MetricTimePickerKt;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IGraphProgressView;
import com.evberio.fitsw.viewmodel.metrics.MetricsListViewModel;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.util.ArrayList;

import me.drakeet.materialdialog.MaterialDialog;

public class ProgressDataActivity extends BaseActivity implements ClickAssessmentItem,
        IGraphProgressView,
        DatePickerDialog.OnDateSetListener {

    private static final String TAG = "ProgressDataActivity";
    protected Context context;
    /**
     * Values of the row being edited, kept in fields so the dialog's listeners, onDateSet and
     * setProgressValues can read them after Row_Clicked returns.
     */
    String metricId,date_sent,unit,Name_Client
            , Client_Id, unitId,metricName,stat_id_sent, progressNotes_sent
            ,value_sent ;
    private MetricsListViewModel viewModel;
    private SweetAlertDialog pDialog;
    private ActivityProgressDataBinding binding;
    ProgressDataAdapter progress_dataAdapter;
    public View _Date_view;
    /**
     * Index of the last row saved from the edit dialog, or -1 before any edit, so
     * setProgressValues takes its entries from the data points.
     */
    int position=-1;
    /**
     * Parallel lists with one entry per row: the same index in dates, stat_Id, progressNotes and
     * amount describes the same data point.
     */
    ArrayList<String > dates,stat_Id,progressNotes,amount;
    AlertDialog alertDialog;
    TextView tv_First_item, tv_Second_item,Done,Cancel;
    User user;
    ArrayList<MetricProgressDataPoint> progress;
    EditText et_First_item, et_Second_item, et_Note_progress;
    MetricUnits metricUnits;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(MetricsListViewModel.class);
        binding = ActivityProgressDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(this);

         // Loaded before init runs, because init looks up the display unit in these units.
         metricUnits = PrefManager.getInstance(this).getMetricUnits();
        // Set before Progress_dialog, which builds its dialog from this context.
        context = this;
        Progress_dialog();
        init();
        setCustomFont();

    }

    private void init() {
        Intent intent = getIntent();
        user = intent.getParcelableExtra("user_detail");
        progress = intent.getParcelableArrayListExtra("progress");
        metricName = intent.getStringExtra("metric_name");
        metricId = intent.getStringExtra("metric_id");
        Name_Client = intent.getStringExtra("client_name");
        Client_Id = intent.getStringExtra("client_id");
        unitId = intent.getStringExtra("unit_id");
            // Every unit is checked and the last one whose id matches unitId wins.
            for(Units units : metricUnits.getUnits()) {
                if(units.getId().equals(unitId)) {
                    unit = units.getUnit();
                }
            }
            // An empty string here means the later unit.equals("time") checks can run even when no
            // unit matched.
            if(unit==null) unit = "";

        initToolbar(getResources().getString(R.string.data_assessment),null);

        binding.nameEnter.setText(Name_Client);
        // With no data points the list is never built, so no adapter or swipe handler exists.
        if(progress!=null&&progress.size()>0) {

            binding.assessmentItemName.setText(metricName);

            setProgressValues(progress);
        }

        initBackButton();

        // Opens EnterProgressActivity for the same client, marked as coming from the client
        // screen.
        binding.addAssessment.setOnClickListener(v -> {
            Intent intent1 = new Intent(context, EnterProgressActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("user_detail", user);
            bundle.putString("client_id", Client_Id);
            bundle.putString("client_name", Name_Client);
            bundle.putString("from_activity", "client");
            intent1.putExtras(bundle);
            startActivity(intent1);

        });

    }

    private void setProgressValues(ArrayList<MetricProgressDataPoint> progress) {

        dates = new ArrayList<>();
        amount= new ArrayList<>();
        stat_Id= new ArrayList<>();
        progressNotes= new ArrayList<>();

        // Each data point adds one entry to each of the four lists, which keeps them aligned. A
        // row whose index equals position uses the values last saved in the edit dialog.
        for(int i = 0; i < progress.size(); i++){
            String date, stats_id, notes;
            Float value = 0f;
            if(position == i){
                date = date_sent;
                stats_id = stat_id_sent;
                notes = progressNotes_sent;
                try {
                    // A value that is not a number is logged and the row keeps 0f, shown as "0.0".
                    value = Float.parseFloat(value_sent);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            else{
                MetricProgressDataPoint dataPoint = progress.get(i);
                value = dataPoint.getValue();
                date = dataPoint.getDate();
                stats_id = Utils.stringValue(dataPoint.getStats_id());
                notes = dataPoint.getNotes();
            }

            // Joining with an empty string turns a null value or note into the text "null" and not
            // a missing entry.
            amount.add(""+value);
            Log.d(TAG, "setProgressValues: adding date: "+date);
            dates.add(date);
            stat_Id.add(""+stats_id);
            progressNotes.add(""+notes);

        }
        setRecyclerView(amount,dates,stat_Id,progressNotes);
    }

    private void setRecyclerView(ArrayList<String> amount, ArrayList<String> dates, ArrayList<String> stat_Id,
                                 ArrayList<String> progressNotes) {

        // A new adapter over the same list objects, so later edits to those lists show after a
        // notify call on this adapter.
        progress_dataAdapter = new ProgressDataAdapter(this,context,amount,dates,stat_Id,progressNotes, unit);
        binding.listDateAmount.setLayoutManager(new LinearLayoutManager(this));
        binding.listDateAmount.setAdapter(progress_dataAdapter);
        // A new ItemTouchHelper is attached each time the adapter is rebuilt.
        setListener();
    }

    private void setCustomFont() {

        Utils.FONTS(this,binding.nameEnter);
    }

    private void Progress_dialog() {

        // Built once and kept by the activity; showProgress and hideProgress only show or hide it.
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText(getString(R.string.progress_dialog_title));
        // The user cannot cancel it; only hideProgress closes it.
        pDialog.setCancelable(false);
    }

    //set Listener for Swipe Delete
    private void setListener() {
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // These flags take the place of those passed to the constructor: up and down for
                // drag, start and end for swipe. Dragging does nothing, because long-press drag is
                // off and onMove returns false.
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
                return makeMovementFlags(dragFlags, swipeFlags);
            }
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {



                final MaterialDialog mMaterialDialog;
                mMaterialDialog = new MaterialDialog(context);
                mMaterialDialog.setTitle(context.getResources().getString(R.string.alert));
                mMaterialDialog.setMessage(context.getResources().getString(R.string.are_you_sure_delete));
                mMaterialDialog.setPositiveButton(context.getResources().getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row index is read when OK is pressed and is then used for all four
                        // lists, so the same row goes from each.
                        int position = viewHolder.getAdapterPosition();
                        // The stat id is read before the removals because it names the record the
                        // view model deletes.
                        String data = stat_Id.get(position);
                        dates.remove(position);
                        amount.remove(position);
                        stat_Id.remove(position);
                        progressNotes.remove(position);

                        progress_dataAdapter.notifyDataSetChanged();
                        viewModel.deleteMetricProgress(data);
                        // Rebuilding the list brings back the row view that the swipe moved away.
                        setRecyclerView(amount, dates, stat_Id, progressNotes);

                        Utils.showSnackbar(context, getResources().getString(R.string.delete_p));
                        mMaterialDialog.dismiss();
                    }
                });

                mMaterialDialog.setNegativeButton(context.getResources().getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel also rebuilds the list, which puts the swiped row back in place
                        // with its data unchanged.
                        setRecyclerView(amount, dates, stat_Id, progressNotes);
                        mMaterialDialog.dismiss();
                    }
                });
                mMaterialDialog.show();
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }
        };
        new ItemTouchHelper(simpleCallback).attachToRecyclerView(binding.listDateAmount);
    }

    /**
     * hours, minutes and seconds are null for ordinary values. For "time" metrics, value_sent is
     * null and the time goes out as separate parts.
     */
    private void submitData(String date, String value_sent, String stat_id, String notes,
                            Integer hours, Integer minutes, Integer seconds) {

            // The stat id comes first in this call, unlike the order of submitData's own
            // parameters.
            viewModel.graphListUpdate(stat_id, date,value_sent,notes,hours,minutes,seconds);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void Row_Clicked(int position, String date_sent, String value_sent, String stat_id, String notes) {
        // The dialog view is inflated again on each click, and init_item_view points the shared
        // fields at the new widgets.
        View view = LayoutInflater.from(ProgressDataActivity.this).inflate(R.layout.custome_edit_progress, null);
        init_item_view(view);

            // The field is reset from the clicked row, so a date picked in an earlier dialog that
            // was cancelled is dropped.
            this.date_sent = date_sent;
            try {
                // The date is shown in a friendlier form, and the raw text is the fallback if it
                // cannot be parsed.
                et_First_item.setText(DateHelper.prettifyDate(date_sent));
            } catch (ParseException e) {
                et_First_item.setText(date_sent);
            }

    // For time metrics the stored value is parsed as a double, cut to an int and shown as a time.
    // The field cannot take focus, so a tap opens the time picker in place of the keyboard.
    if(unit.equals("time")) {
        String currentTime = MetricTimePickerKt.metricToTime((int)Double.parseDouble(value_sent));
        et_Second_item.setText(currentTime);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            et_Second_item.setFocusable(View.NOT_FOCUSABLE);
        else
            et_Second_item.setFocusable(false);


        // The picker starts from the shown time, and each choice is written back into the field as
        // time text.
        et_Second_item.setOnClickListener(v -> MetricTimePickerKt.setTimeMetric("Chose time:", currentTime, context,it-> {
            String time = MetricTimePickerKt.metricToTime(it);
            et_Second_item.setText(time);

        }));
    }else
    {
        et_Second_item.setText(value_sent);

    }

        et_Note_progress.setText(notes);

        // The date field and the view beside it both open the date picker at the currently chosen
        // date.
        et_First_item.setOnClickListener(v -> {
            pick_date_exist(this.date_sent);
        });
        _Date_view.setOnClickListener(v -> {
            pick_date_exist(this.date_sent);
        });

        final AlertDialog.Builder builder = new AlertDialog.Builder(ProgressDataActivity.this);
        builder.setView(view);

        Done.setOnClickListener(v -> {
            // The typed text is saved in the field, so setProgressValues and the list update below
            // use the edited value.
            this.value_sent = et_Second_item.getText().toString();
            String value = this.value_sent;
            Integer hours = null;
            Integer minutes = null;
            Integer seconds = null;

            if(unit.equals("time")) {
                // The time is turned into a number and then back into a time so it can be split
                // into two parts. The first part is sent as minutes and the second as seconds,
                // with hours fixed at 0.
                this.value_sent = String.valueOf(MetricTimePickerKt.timeToMetric(this.value_sent));
                hours = 0;
                minutes = MetricTimePickerKt.timeToSeparateValues(MetricTimePickerKt.metricToTime(Integer.parseInt(this.value_sent))).getFirst();
                seconds = MetricTimePickerKt.timeToSeparateValues(MetricTimePickerKt.metricToTime(Integer.parseInt(this.value_sent))).getSecond();
                // Only a time value is sent as separate parts, so the plain value goes out as
                // null.
                value = null;
            }

            stat_id_sent = stat_id;
            progressNotes_sent = et_Note_progress.getText().toString().trim();
            // Saves which row was edited. The row's entries in the shown lists are updated below.
            this.position = position;
            progress_dataAdapter.notifyDataSetChanged();
            submitData(this.date_sent, value, stat_id_sent, progressNotes_sent, hours, minutes, seconds);

            // The shown row is changed in place, and its stat id is kept. For a time metric amount
            // gets the number from timeToMetric as a float, so 90 shows as "90.0".
            if(progress!=null&&progress.size()>0) {
                Float edited = 0f;
                try {
                    // Text that is not a number leaves edited at 0f, so the row shows "0.0" while
                    // the typed text is still what was submitted.
                    edited = Float.parseFloat(this.value_sent);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                dates.set(position, this.date_sent);
                amount.set(position, ""+edited);
                progressNotes.set(position, ""+progressNotes_sent);
                progress_dataAdapter.notifyDataSetChanged();
            }

            alertDialog.dismiss();

        });
        Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the date_sent parameter, which is the row's original date, and not the
                // field, which a picked date may have changed.
                et_First_item.setText(date_sent);
                alertDialog.dismiss();
            }
        });
        // alertDialog has to be assigned before the listeners below run, because they dismiss it
        // or change its window.
        alertDialog = builder.create();
        alertDialog.show();

        et_Second_item.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // When the value field gets focus, the keyboard is asked to stay visible in
                    // the dialog's window.
                    alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });

    }

    private void pick_date_exist(String date) {
        // Expects year-month-day text split by hyphens. The month is lowered by 1 because the
        // picker counts months from 0, and onDateSet adds the 1 back.
        String split[] =date.split("-");
        //update in calendar with previous date
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(ProgressDataActivity.this
                , Integer.parseInt(split[0]), ((Integer.parseInt(split[1])) - 1)
                , Integer.parseInt(split[2]));
        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Fills the shared widget fields from the newly inflated dialog, so each dialog's listeners
     * act on that dialog's widgets.
     */
    private void init_item_view(View dialogueView) {

        tv_First_item = dialogueView.findViewById(R.id.tv_rest);
        tv_Second_item= dialogueView.findViewById(R.id.tv_notes);
        et_First_item = dialogueView.findViewById(R.id.et_sets);
        et_Second_item = dialogueView.findViewById(R.id.et_reps);
        et_Note_progress = dialogueView.findViewById(R.id.et_note_progress);
        Done = dialogueView.findViewById(R.id.done_item);
        Cancel = dialogueView.findViewById(R.id.cancel_item);
        _Date_view= dialogueView.findViewById(R.id.view);
    }

    @Override
    public void inValidData(String message) {
        // Adding an empty string turns a null message into the text "null", and the same holds for
        // onError and noInternetConnection.
        Utils.showSnackbar(context, "" + message);
    }

    @Override
    public void showProgress() {
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        // Dismisses only when the dialog exists and is showing, so extra calls do nothing.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    public void onError(String message) {
        Utils.showSnackbar(context, "" + message);

    }

    @Override
    public void noInternetConnection(String message) {
        Utils.showSnackbar(context, "" + message);
    }


    @Override
    public void ValidAssessment_graph(GraphAssessment t) {

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        // The picker's month counts from 0, so it is raised by 1. Month and day are padded to two
        // digits, so month index 2 and day 5 give "-03-05" after the year.
        month = month+1;
        String newDate = year+"-"+(month<10 ? "0"+month : ""+month) + "-"+
                (day<10 ? "0"+day : ""+day) ;
        // Sets only the field and the shown text. Nothing is submitted until Done is pressed.
        this.date_sent = newDate;
        try {
            et_First_item.setText(DateHelper.prettifyDate(newDate));
        } catch (ParseException e) {
            et_First_item.setText(newDate);
        }
    }
}
