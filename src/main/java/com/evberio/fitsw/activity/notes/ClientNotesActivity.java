/*
 * Shows one client's notes in pages and lets the user add, edit or delete them through
 * ClientNotesViewModel. init reads the client and user from the intent, observes the view model's
 * batch LiveData and requests the first page. Each batch either builds the adapter together with a
 * scroll-driven PaginationListener or replaces the adapter's list. The isLoading and isLastPage
 * flags are shared by the batch observer and the listener. The add and edit dialogs let a date
 * picker change the note date before the view model is called.
 */
package com.evberio.fitsw.activity.notes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.textfield.TextInputLayout;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.adapter.ClientNotesAdapter;
import com.evberio.fitsw.databinding.ActivityBasicRecyclerBinding;
import com.evberio.fitsw.listeners.PaginationListener;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.notes.ClientNote;
import com.evberio.fitsw.model.notes.ClientNotesBatch;
import com.evberio.fitsw.model.revamped.user.ExternalUser;
import com.evberio.fitsw.utils.DateHelper;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.viewmodel.app.ClientNotesViewModel;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ClientNotesActivity extends BaseActivity implements ClientNotesAdapter.ClientNotesListener {

    /**
     * Intent extra key for the ExternalUser whose notes are shown.
     */
    public static final String CLIENT_DETAIL = "client_detail";
    private ActivityBasicRecyclerBinding binding;
    private Context context;
    /**
     * Set by loadMoreItems and cleared when a batch with notes arrives, so scrolling cannot queue
     * a second request.
     */
    private boolean isLoading = false;
    /**
     * Once true, it is never reset, so the listener stops asking for more pages.
     */
    private boolean isLastPage = false;
    private ClientNotesViewModel viewModel;
    private SweetAlertDialog pDialog;
    private ExternalUser clientDetail;
    private ClientNotesAdapter adapter;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBasicRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        pDialog = Utils.progressDialog(this);
        initToolbar(getString(R.string.notes), null);
        initBackButton();
        init();
    }

    private void init() {
        final Intent intent = getIntent();

        // The intent must carry CLIENT_DETAIL, because clientDetail is used straight away.
        clientDetail = intent.getParcelableExtra(CLIENT_DETAIL);
        user = intent.getParcelableExtra("user");
        if (user == null) user = PrefManager.getInstance(context).getUser();

        binding.tvClientName.setText(clientDetail.getUser_name());
        binding.tvClientName.setVisibility(View.VISIBLE);

        viewModel = new ViewModelProvider(this).get(ClientNotesViewModel.class);
        viewModel.getBatch().observe(this, batch -> {
            binding.recyclerProgress.setVisibility(View.GONE);
            // A batch with null notes only hides the spinner and leaves isLoading unchanged.
            if (batch.getNotes() == null) return;
            isLoading = false;

            // The check uses the item count before this batch is applied. For example, with 25
            // notes in total and 20 shown, the next batch is not the last page. A later request at
            // offset 25 gets a batch whose total of 25 is at most 25, so isLastPage is set. The
            // first batch never sets it because the adapter is still null.
            if (adapter != null && batch.getNum_notes() <= adapter.getItemCount())
                isLastPage = true;

            setRecyclerAdapter(batch);
        });
        // Offset 0, page size PAGE_SIZE; later pages use the adapter's item count as the offset.
        viewModel.getRecentNotes(user,
                clientDetail.getUser_id_number(),
                0, PaginationListener.PAGE_SIZE);

        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editNoteDialog(null, true);
            }
        });
    }

    private void setRecyclerAdapter(ClientNotesBatch batch) {
        // Only the first batch creates the layout manager, the adapter and the scroll listener;
        // every later batch swaps the list contents.
        if (adapter == null) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                    LinearLayoutManager.VERTICAL, false);

            binding.recycler.setLayoutManager(layoutManager);
            adapter = new ClientNotesAdapter(batch.getNotes(), this);
            binding.recycler.setAdapter(adapter);

            binding.recycler.addOnScrollListener(new PaginationListener(layoutManager) {
                @Override
                protected void loadMoreItems() {
                    // Set before the request so that isLoading() blocks further calls until the
                    // observer clears it. The offset is the current item count.
                    isLoading = true;
                    viewModel.getRecentNotes(user,
                            clientDetail.getUser_id_number(),
                            adapter.getItemCount(), PaginationListener.PAGE_SIZE);
                    binding.recyclerProgress.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean isLastPage() {
                    return isLastPage;
                }

                @Override
                public boolean isLoading() {
                    return isLoading;
                }
            });
        } else {
            adapter.replaceList(batch.getNotes());
        }
    }

    /**
     * note is null when adding. When editing, the text is prefilled and the stored date is kept
     * unless the picker changes it.
     */
    private void editNoteDialog(final ClientNote note, final boolean isAdd) {
        String sTitle = getString(isAdd ? R.string.add_note : R.string.edit_note);

        // The root view supplies layout params only, because attachToRoot is false.
        final ViewGroup nullParent = (ViewGroup) getWindow().getDecorView().getRootView();
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_client_note, nullParent, false);
        final TextInputLayout textInputLayout = viewDialog.findViewById(R.id.tilNote);
        final EditText editText = textInputLayout.getEditText();

        // Starts as the current time. A StringBuilder is used so the picker callback can replace
        // the value that the OK handler later reads.
        final StringBuilder sbDate = new StringBuilder(DateHelper.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH));
        if (!isAdd && note != null && editText != null) {
            editText.setText(note.getNote());
        }


        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(sTitle)
                .setView(viewDialog)
                .setNeutralButton(R.string.change_note_date, (dialog1, which) -> {

                })
                .setPositiveButton(R.string.ok, (dialog2, which) -> {
                    String sNote = "";
                    if (editText != null) {
                        sNote = editText.getText().toString().trim();
                    }
                    // A blank note closes the dialog without calling the view model.
                    if (sNote.isEmpty()) {
                        dialog2.dismiss();
                        return;
                    }


                    if (isAdd) {
                        viewModel.addNote(user,
                                clientDetail.getUser_id_number(),
                                sNote, sbDate.toString());
                    } else {
                        if (note != null) {
                            // Uses note.getDateCreated(), which the date picker may already have
                            // overwritten on this same note object.
                            viewModel.updateNote(user, note, sNote, note.getDateCreated());
                        }
                    }

                    dialog2.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog1, which) -> dialog1.dismiss())
                .create();
        // The neutral button is rebound after showing so the dialog stays open while picking a date
        dialog.setOnShowListener(dialog1 -> dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(view -> {
            final Calendar calendar = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

            try {
                // parse(String) reads only the leading yyyy-MM-dd part and ignores the time that
                // follows. If parsing fails, the calendar stays at the current date.
                if (note != null && !note.getDateCreated().isEmpty())
                    calendar.setTime(format.parse(note.getDateCreated()));
                else
                    calendar.setTime(format.parse(sbDate.toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The picker's month is zero-based, as Calendar.set expects.
            DatePickerDialog dtDialog = DatePickerDialog.newInstance((dateNote, mYear, mMonth, mDay) -> {
                final Calendar date = Calendar.getInstance();
                date.set(mYear,
                        mMonth,
                        mDay);
                // DateHelper adjusts the time of day before the date is formatted back into
                // yyyy-MM-dd HH:mm:ss.
                DateHelper.setTimeToEndOTheDay(date);

                final String s = DateHelper.formatDate(date.getTime(), "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

                // When editing, the date goes straight onto the note. When adding, it replaces the
                // buffer contents.
                if (note != null)
                    note.setDateCreated(s);
                else {
                    sbDate.delete(0, sbDate.length());
                    sbDate.append(s);
                }

            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dtDialog.show(getFragmentManager(), "Datepickerdialog");

        }));
        dialog.show();
    }

    private void showProgress() {
        if (pDialog != null) {
            pDialog.show();
        }
    }


    /**
     * Skips the dismiss while the activity is finishing.
     */
    private void hideProgress() {
        if (pDialog != null && pDialog.isShowing()) {
            if (!isFinishing()) {
                pDialog.dismiss();
            }
        }
    }


    @Override
    public void onDeletePressed(ClientNote note) {
        // Deletes only after the user presses OK in this confirmation.
        new AlertDialog.Builder(context).setTitle(getString(R.string.alert))
                .setMessage(getString(R.string.are_you_sure_delete))
                .setPositiveButton(R.string.ok, (dialogInterface, which) -> {
                    viewModel.deleteNote(user, note);
                })
                .setNegativeButton(R.string.cancel, (dialogInterface, which) -> dialogInterface.dismiss())
                .show();

    }

    @Override
    public void onEditPressed(ClientNote note) {
        editNoteDialog(note, false);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing before the window is torn down, so the window
        // is not leaked.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        super.onDestroy();
    }
}
