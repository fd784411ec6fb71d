/*
 * Shows the user's programs in a RecyclerView fed by ProgramViewModel LiveData. A progress dialog
 * stays up until the list arrives, and a floating button opens ProgramCreationActivity. The
 * fragment passes itself to ProgramListAdapter as the ProgramPresenter, so row actions call back
 * into deleteClicked, assignClicked, clicked and displayLength, which open a dialog or start an
 * activity carrying the Program. The list is observed twice: once in onViewCreated, tied to the
 * view lifecycle, and again on every onStart, tied to the fragment. The LiveData from onStart is
 * kept in startedPrograms so that onStop can detach it, which means onStart must run before
 * onStop.
 */
package com.evberio.fitsw.fragment.programs;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.program.AssignProgramActivity;
import com.evberio.fitsw.activity.program.ProgramCreationActivity;
import com.evberio.fitsw.activity.program.ProgramEditActivity;
import com.evberio.fitsw.adapter.programs.ProgramListAdapter;
import com.evberio.fitsw.interfaces.ProgramPresenter;
import com.evberio.fitsw.model.program.Program;
import com.evberio.fitsw.model.program.ProgramViewModel;
import com.evberio.fitsw.model.program.ProgramViewModelFactory;
import com.evberio.fitsw.utils.Utils;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ProgramListFragment extends Fragment implements ProgramPresenter {

    /**
     * Created in onViewCreated through ProgramViewModelFactory and scoped to this fragment by
     * ViewModelProvider(this, ...).
     */
    private ProgramViewModel programsViewModel;
    private ProgramListAdapter adapter;
    private RecyclerView programListView;
    private FloatingActionButton addFab;
    /**
     * Shared by both list observers: every emission dismisses it, and onStart shows it again each
     * time the fragment starts.
     */
    private SweetAlertDialog progressDialog;
    /**
     * Assigned in onStart and read in onStop, so it is null until the first onStart.
     */
    private LiveData<List<Program>> startedPrograms;

    public ProgramListFragment() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.program_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built before the show below and before either observer can dismiss it.
        createProgressDialog();
        addFab = view.findViewById(R.id.add_program_fab);
        addFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null bundle means the creation intent carries no extras.
                startProgramCreation(null);
            }
        });

        ProgramViewModelFactory factory = new ProgramViewModelFactory(getContext());
        programsViewModel = new ViewModelProvider(this, factory).get(ProgramViewModel.class);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        programListView = view.findViewById(R.id.program_list_view);
        programListView.setHasFixedSize(true);
        programListView.setLayoutManager(linearLayoutManager);
        // Starts empty, and setPrograms replaces the rows whenever a LiveData emits; this fragment
        // receives the row callbacks.
        adapter = new ProgramListAdapter(new ArrayList<Program>(), this);
        programListView.setAdapter(adapter);
        // On recreation from saved state the dialog is not shown here, but onStart still shows it.
        if (savedInstanceState == null) {
            progressDialog.show();
        }

        // Bound to the view lifecycle owner, so the observer goes away with the view; each
        // emission fills the adapter and hides the progress dialog.
        programsViewModel.getPrograms().observe(getViewLifecycleOwner(), new Observer<List<Program>>() {
            @Override
            public void onChanged(List<Program> programs) {
                adapter.setPrograms(programs);
                progressDialog.dismiss();
            }
        });

        programListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Scrolling toward later rows (dy > 0) hides the button and scrolling back shows
                // it; a dy of 0 leaves it as it is.
                if (dy > 0) {
                    addFab.hide();
                } else if (dy < 0) {
                    addFab.show();
                }

            }
        });

    }

    /**
     * Needs a non-null context, so it is only called once the view exists.
     */
    private void createProgressDialog() {
        progressDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText(getString(R.string.loading_programs));
        progressDialog.getProgressHelper().setBarColor(ContextCompat.getColor(getContext(), R.color.app_base_color));
    }

    public void startProgramCreation(Bundle data) {
        Intent intent = new Intent(getContext(), ProgramCreationActivity.class);
        if (data != null) {
            intent.putExtras(data);
        }
        startActivity(intent);
    }

    @Override
    public void deleteClicked(final Program program) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.do_you_want_to_delete_blank, program.getName()));
        builder.setMessage(R.string.all_data_will_be_lost);
        builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });

        // One callback per dialog: on success it confirms and brings the button back if scrolling
        // hid it; on false it shows the error snackbar.
        final Observer<Boolean> deleteCallback = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    Utils.showSnackbar(getContext(), getString(R.string.deleted_program));
                    if (addFab.isOrWillBeHidden()) {
                        addFab.show();
                    }
                } else {
                    Utils.showSnackbar(getContext(), getString(R.string.error_deleting_program));
                }
            }
        };

        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The result is observed with the fragment view as owner.
                programsViewModel.deleteProgram(program.getId()).observe(getViewLifecycleOwner(), deleteCallback);
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void assignClicked(Program program) {
        Intent intent = new Intent(getContext(), AssignProgramActivity.class);
        // Program is Parcelable (clicked also stores it with putParcelable) and is passed under
        // the key "program".
        intent.putExtra("program", program);
        startActivity(intent);
    }

    @Override
    public void clicked(Program program) {
        // Uses the same "program" key as assignClicked, wrapped in a Bundle, to open
        // ProgramEditActivity.
        Bundle data = new Bundle();
        data.putParcelable("program", program);
        Intent intent = new Intent(getContext(), ProgramEditActivity.class);
        intent.putExtras(data);
        startActivity(intent);
    }

    @Override
    public String displayLength(Program program) {
        // Fills the length_blank_days placeholder with the program length; for example, a length
        // of 28 is formatted into that string as 28.
        return getString(R.string.length_blank_days, program.getLength());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shown on every start and dismissed by the next emission from either observer.
        progressDialog.show();
        // Each getPrograms call loads into a new LiveData, so the one observed here is kept for
        // onStop.
        startedPrograms = programsViewModel.getPrograms();
        startedPrograms.observe(this, new Observer<List<Program>>() {
            @Override
            public void onChanged(List<Program> programs) {
                adapter.setPrograms(programs);
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes every observer this fragment owns on that LiveData, so repeated start and stop
        // cycles do not pile observers onto earlier LiveData objects.
        startedPrograms.removeObservers(this);
    }

}
