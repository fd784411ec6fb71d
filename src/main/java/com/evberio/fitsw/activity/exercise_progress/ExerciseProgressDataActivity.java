/*
 * Lists the recorded values of one assessment for a client, one row per entry with its amount,
 * date, stat id and note. The user can edit a row in a dialog, delete a row by swiping, or open
 * EnterProgressActivity to add a new entry. init reads the entry from the intent, and
 * setprogress_values splits it into four parallel lists that share row indexes. Edits and
 * deletions change those lists in place, pass the row's values to Operation_on_data_from_server
 * with an "edit" or "delete" tag, and rebuild the adapter through setrecycler_view. Dates move
 * between display form and year, month and day through pick_date_exist and onDateSet.
 */
package com.evberio.fitsw.activity.exercise_progress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.progress.EnterProgressActivity;
import com.evberio.fitsw.adapter.ExerciseProgressDataAdapter;
import com.evberio.fitsw.databinding.ActivityExerciseProgressDataItemBinding;
import com.evberio.fitsw.listeners.ClickAssessmentItem;
import com.evberio.fitsw.model.GraphAssessment;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.exercise.ExerciseProgressGraphAssessment;
import com.evberio.fitsw.presenters.GraphExerciseProgressPresenter;
import com.evberio.fitsw.presenters.IGraphExerciseProgress;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IGraphExerciseProgressView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;

import me.drakeet.materialdialog.MaterialDialog;

public class ExerciseProgressDataActivity extends AppCompatActivity implements ClickAssessmentItem, IGraphExerciseProgressView, DatePickerDialog.OnDateSetListener {
    /**
     * The entry passed in as the "progres" extra; its value, date, stat id and note lists must
     * line up by index.
     */
    GraphAssessment.ProgressData progress;
    public View _Date_view;
    /**
     * Parallel row lists: index i in each list describes the same row, so every add, remove or set
     * touches all four lists at the same index.
     */
    ArrayList<String> dates,progressNotes,stat_Id,amount;
    ExerciseProgressDataAdapter exercise_progress_data_adapter;
    protected Context context;
    User user;
    String Name_Client;
    String Client_Id;
    IGraphExerciseProgress graph_progress;
    private SweetAlertDialog pDialog;
    private ActivityExerciseProgressDataItemBinding binding;
    TextView tv_First_item,tv_Second_item;
    EditText et_First_item,et_Second_item,et_Note_progress;
    TextView Done,Cancel;
    AlertDialog alertDialog;
    /**
     * Values from the last confirmed edit dialog; together with position they let
     * setprogress_values use these values for that row.
     */
    String date_sent,value_sent,stat_id_sent,progressNotes_sent;
    /**
     * Index of the last edited row; -1 means no row has been edited yet.
     */
    int position=-1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExerciseProgressDataItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(this);
        context = this;
        graph_progress=new GraphExerciseProgressPresenter(this,this);
        Progress_dialog();
        init();
        setCustomeFont();
    }

    /**
     * Reads the user, the entry and the client name and id from the intent, fills the header,
     * builds the rows, and wires the back and add buttons. progress is used at once, so the screen
     * needs the "progres" extra.
     */
    private void init() {
         Intent intent=getIntent();
        user=intent.getParcelableExtra("user_detail");
        progress = intent.getParcelableExtra("progres") ;
        Name_Client=intent.getStringExtra("client_name");
        Client_Id=intent.getStringExtra("client_id");

        binding.nameTitleEnter.setText(getResources().getString(R.string.data_assessment));
        binding.nameEnter.setText(Name_Client);

        binding. assessmentItemName.setText(progress.getAssessmentName());

        setprogress_values(progress);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExerciseProgressDataActivity.this.onBackPressed();
            }
        });

        binding. addAssessment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add screen gets the same user and client, with from_activity set to
                // "client".
                Intent intent=new Intent(context, EnterProgressActivity.class);
                Bundle bundle=new Bundle();
                bundle.putParcelable("user_detail",user);
                bundle.putString("client_id",Client_Id);
                bundle.putString("client_name",Name_Client);
                bundle.putString("from_activity", "client");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    /**
     * Builds new lists on each call by walking the progress values and reading the date, stat id
     * and note at the same index, so those lists must be at least as long. Amounts are stored as
     * the parsed float's text, so "12" becomes "12.0". The other fields are prefixed with "",
     * which turns a null date or note into the text "null".
     */
    private void setprogress_values(GraphAssessment.ProgressData progres) {


        dates = new ArrayList<>();
        amount = new ArrayList<>();
        stat_Id = new ArrayList<>();
        progressNotes = new ArrayList<>();

        for (int i = 0; i <  progres.getProgressValue().size(); i++) {
            String value,date,stat_id,progNote;
            Float val=0.0f;

            // The row being edited takes the values entered in the edit dialog
            if(position==i){
                 value = value_sent;
                 date = date_sent;
                 stat_id = stat_id_sent;
                 progNote = progressNotes_sent;
                try {
                    val = Float.parseFloat(value);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            else{
                 value =  progres.getProgressValue().get(i);
                 date = progres.getDate().get(i);
                 stat_id =  progres.getStatID().get(i);
                 progNote = progres.getProgressNotes().get(i);
                val= Float.parseFloat(value);
            }


            amount.add("" + val);
            dates.add("" + date);
            Log.d("ExerciseProgress", "setprogress_values: added date "+date);
            stat_Id.add("" + stat_id);
            progressNotes.add("" + progNote);

        }
        setrecycler_view(amount, dates, stat_Id,progressNotes);
    }


    /**
     * Creates a new adapter over the given lists each time, passing this activity, which
     * implements ClickAssessmentItem, and then sets up swipe handling on the list.
     */
    private void setrecycler_view(ArrayList<String> amount, ArrayList<String> dates, ArrayList<String> stat_id, ArrayList<String> progressNotes) {
        exercise_progress_data_adapter = new ExerciseProgressDataAdapter(this, context, amount, dates,  stat_id,progressNotes);
        binding.listDateAmount.setLayoutManager(new LinearLayoutManager(this));
        binding.listDateAmount.setAdapter(exercise_progress_data_adapter);

        // Runs on every rebuild, so swipe handling is set up on the list again each time.
        setlistner();
    }

    private void setCustomeFont() {
        Utils.FONTS(this,  binding.nameTitleEnter);
        Utils.FONTS(this,  binding.nameEnter);
    }

    private void Progress_dialog() {
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText(getString(R.string.progress_dialog_title));
        pDialog.setCancelable(false);
    }



    private void setlistner() {
        // Swipe Functionality to delete items from the List-->
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Drag directions are declared, but long-press drag is off and onMove refuses
                // every move, so rows cannot be reordered. Swiping works in both horizontal
                // directions.
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(final RecyclerView.ViewHolder viewHolder, int swipeDir) {
                // The swiped row is removed from the lists only after the user confirms in this
                // dialog.
                final MaterialDialog mMaterialDialog = new MaterialDialog(context);
                mMaterialDialog.setTitle(context.getResources().getString(R.string.alert));
                mMaterialDialog.setMessage(context.getResources().getString(R.string.are_you_sure_delete));
                mMaterialDialog.setPositiveButton(context.getResources().getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read when OK is pressed. Each field is copied before the
                        // four lists are shortened at that index, so the lists stay aligned.
                        int pos = viewHolder.getAdapterPosition();
                        String date = dates.get(pos);
                        String amou = amount.get(pos);
                        String stat = stat_Id.get(pos);
                        String PNote = progressNotes.get(pos);
                        dates.remove(pos);
                        amount.remove(pos);
                        stat_Id.remove(pos);
                        progressNotes.remove(pos);
                        exercise_progress_data_adapter.notifyDataSetChanged();
                        Operation_on_data_from_server(date,amou,stat,PNote,"delete");

                        // Rebuilding the adapter shows the shortened lists.
                        setrecycler_view(amount, dates, stat_Id,progressNotes);
                        Utils.showSnackbar(context, getResources().getString(R.string.delete_p));
                        mMaterialDialog.dismiss();
                    }
                });

                mMaterialDialog.setNegativeButton(context.getResources().getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling rebuilds the adapter from the unchanged lists, which draws
                        // the swiped row back in place.
                        setrecycler_view(amount, dates, stat_Id,progressNotes);
                        mMaterialDialog.dismiss();
                    }
                });
                mMaterialDialog.show();
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(binding.listDateAmount);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    @Override
    public void Row_Clicked(int pos,String date, String value, String statId, String progressNote) {
        final View view = LayoutInflater.from(this).inflate(R.layout.custome_edit_progress, null);
        init_item_view(view);
        et_First_item.setText(date);
        et_Second_item.setText(value);
        et_Note_progress.setText(progressNote);
        et_First_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick_date_exist(et_First_item.getText().toString());

            }
        });
        _Date_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick_date_exist(et_First_item.getText().toString());
            }
        });

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(view);

        Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 date_sent = et_First_item.getText().toString();
                 value_sent = et_Second_item.getText().toString();
                 // The stat id cannot be edited in the dialog, so the row's original id is kept.
                 stat_id_sent = statId;
                 progressNotes_sent = et_Note_progress.getText().toString().trim();
                 // Records which row was last edited.
                 position = pos;

                  exercise_progress_data_adapter.notifyDataSetChanged();
                  Operation_on_data_from_server(date_sent,value_sent,stat_id_sent,progressNotes_sent,"edit");
                  // An empty or non-numeric value is stored as "0.0" instead of throwing.
                  Float val = 0.0f;
                  try {
                      val = Float.parseFloat(value_sent);
                  } catch (NumberFormatException e) {
                      e.printStackTrace();
                  }
                  amount.set(pos, "" + val);
                  dates.set(pos, "" + date_sent);
                  stat_Id.set(pos, "" + stat_id_sent);
                  progressNotes.set(pos, "" + progressNotes_sent);
                  setrecycler_view(amount, dates, stat_Id,progressNotes);
                 // alertDialog is assigned below, before the dialog is shown, so it is set by the
                 // time Done can be pressed.
                 alertDialog.dismiss();

            }
        });
        Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_First_item.setText(date);
                alertDialog.dismiss();
            }
        });
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // Keeps the soft keyboard open while the value field has focus.
        et_Second_item.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

                if(b){
                    alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });



    }
    /**
     * Converts the displayed date to slash-separated form and splits it as year, month and day.
     * The month becomes the zero-based index the picker expects, so "05" turns into 4. Text that
     * does not split into three numeric parts throws.
     */
    private void pick_date_exist(String Date) {
        Date = Utils.formatLocaleDefaultDateToSlashSeparated(Date);

        String[] separated = Date.split("/");
        Date = separated[0];
        int year = Integer.parseInt(Date);

        Date = separated[1];
        int month = Integer.parseInt(Date) - 1;

        Date = separated[2];

        int day = Integer.parseInt(Date);

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(ExerciseProgressDataActivity.this, year, month, day);

        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }
    /**
     * Binds the fields of the inflated edit layout; the first edit text holds the date and the
     * second holds the value.
     */
    private void init_item_view(View view) {

        tv_First_item=(TextView)view.findViewById(R.id.tv_rest);
        tv_Second_item=(TextView)view.findViewById(R.id.tv_notes);
        et_First_item=(EditText)view.findViewById(R.id.et_sets);
        et_Second_item=(EditText)view.findViewById(R.id.et_reps);
        et_Note_progress=(EditText)view.findViewById(R.id.et_note_progress);
        Done=(TextView)view.findViewById(R.id.done_item);
        Cancel=(TextView)view.findViewById(R.id.cancel_item);
        _Date_view=view.findViewById(R.id.view);
    }

    @Override
    public void ValidAssessment_graph(ExerciseProgressGraphAssessment exerciseProgressGraphAssessment) {

    }

    @Override
    public void inValidData(String error) {
        Utils.showSnackbar(context, "" + error);

    }
    @Override
    public void showProgress() {
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        // Checks both null and isShowing, so it can be called when the dialog is not open.
        if (pDialog != null && pDialog.isShowing()){
            pDialog.dismiss();
        }
    }

    @Override
    public void onError(String error) {
        Utils.showSnackbar(context, "" + error);
    }

    @Override
    public void noInternetConnection(String error) {
        Utils.showSnackbar(context, "" + error);
    }
    private void Operation_on_data_from_server(String date, String amou, String stat, String pNote, String operation) {
    }
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // Months are indexed from 0 in the DatePickerDialog
        monthOfYear = monthOfYear + 1;

        String month = "" + monthOfYear;
        String day = "" + dayOfMonth;

        //Leading zeros for month
        if (monthOfYear < 10) {
            month = "0" + monthOfYear;
        }
        if (dayOfMonth < 10) {
            day = "0" + dayOfMonth;
        }

        String date = year + "/" + month + "/" + day;
        date = Utils.formatSlashSeparatedToLocaleDefault(date);
        et_First_item.setText(date);


    }

}
