/*
 * Edits an existing program, received as the "program" extra, in a two-tab ViewPager2: program
 * info and events. The adapter's constructor fills programInfoFragment and
 * programDetailFormFragment, which the save button and back handling then read. Saving takes the
 * info form's program, copies over the original ID and sends it through
 * NewProgramsViewModel.editProgram, closing the screen on success. Pressing back compares the
 * form's program length with the start days of the original program's events and warns before
 * leaving if any would fall past the end.
 */
package com.evberio.fitsw.activity.program;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.fragment.programs.FirstProgramCreationFormFragment;
import com.evberio.fitsw.fragment.programs.ProgramDetailFormFragment;
import com.evberio.fitsw.model.program.ProgramEvent;
import com.evberio.fitsw.model.program.ProgramViewModel;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.Program;
import com.evberio.fitsw.model.revamped.ProgramHolder;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.viewmodel.app.NewProgramsViewModel;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

public class ProgramEditActivity extends BaseActivity {

    /**
     * The program as received; its ID is copied onto the edited copy and its events drive the
     * length check on back press.
     */
    private Program editingProgram;

    private FloatingActionButton saveFab;

    private EditFragmentAdapter adapter;

    private TabLayout tabLayout;
    private ViewPager2 viewPager2;

    private List<ProgramEvent> events = new ArrayList<>();

    /**
     * Set by the EditFragmentAdapter constructor, so the adapter must exist before the save button
     * or back press use this field.
     */
    private FirstProgramCreationFormFragment programInfoFragment;
    private ProgramDetailFormFragment programDetailFormFragment;

    private NewProgramsViewModel viewModel;

    private ProgramViewModel programViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.edit_program_activity);
        Toolbar toolbar = findViewById(R.id.edit_program_toolbar);
        toolbar.setTitle("Edit Program");
        setSupportActionBar(toolbar);
        initBackButton();
        
        saveFab = findViewById(R.id.save_program_fab);

        tabLayout = findViewById(R.id.tabs);
        viewPager2 = findViewById(R.id.program_edit_view_pager);

        Bundle b = getIntent().getExtras();
        // The extras and the "program" entry are required; this code does not handle their
        // absence.
        Program p = b.getParcelable("program");
        events = p.getEvents();

        this.editingProgram = p;

        // Building the adapter here fills both fragment fields, before the save listener below can
        // read them.
        adapter = new EditFragmentAdapter(editingProgram, getSupportFragmentManager(), getLifecycle());
        viewPager2.setAdapter(adapter);

        // Labels match createFragment: position 0 is the info form, position 1 the events.
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
            if (position < 1) {
                tab.setText(R.string.program_info);
            } else {
                tab.setText(R.string.events);
            }
        }).attach();


        viewModel = new ViewModelProvider(this).get(NewProgramsViewModel.class);

        saveFab.setOnClickListener(v -> {

            // A null result is treated as form errors and produces the toast below instead of a
            // request.
            Program formProgram = programInfoFragment.getNewProgramFromForm();
            // The edited copy takes the stored program's ID, since updateProgram sends that ID as
            // the target of the edit.
            if (formProgram != null && editingProgram != null && editingProgram.getProgramID() != null)
                formProgram.setProgramID(editingProgram.getProgramID());

            if (formProgram != null) {
                // shouldQuit is true so a successful save closes the screen.
                updateProgram(formProgram, true);
            } else {
                Toast.makeText(getApplicationContext(), "Errors on Program Info Form", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onBackPressed() {

        Program formProgram = programInfoFragment.getNewProgramFromForm();
        if (formProgram != null) {
            // A missing length counts as 0, so any event whose start day is above 0 triggers the
            // warning.
            int newProgramLength = formProgram.getProgramLength() == null ? 0 : formProgram.getProgramLength();

            // E.g. a new length of 10 with an event starting on day 12 shows the dialog; an event
            // on day 10 does not.
            if(programWillLoseEvents(editingProgram,newProgramLength)){
                String message = "You have events that are past the Program Length of " + formProgram.getProgramLength()
                        + " days that you are trying to set. Delete these events before reducing Program Length to "
                        + formProgram.getProgramLength() + " days";
                MaterialDialog mMaterialDialog = new MaterialDialog(this);
                mMaterialDialog.setMessage(message);
                // The OK button closes the dialog and then performs the normal back action, so the
                // warning informs but does not stop the user leaving.
                mMaterialDialog.setPositiveButton("OK", v -> {
                    mMaterialDialog.dismiss();
                    super.onBackPressed();
                });
                mMaterialDialog.show();
            }else{
                super.onBackPressed();
            }
        } else
            super.onBackPressed();
    }

    private void updateProgram(Program program, boolean shouldQuit) {

        Single<ApiResponse<ProgramHolder>> call = viewModel.editProgram(String.valueOf(program.getProgramID()), program);

        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<ProgramHolder>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ApiResponse<ProgramHolder> api) {

                        // Only a "1" flag counts as success; any other value shows a snackbar and
                        // leaves the screen open.
                        if (api.getSuccess().equals("1")) {
                            if (shouldQuit)
                                finish();
                        } else {
                            Utils.showSnackbar(getApplicationContext(), "Error Editing Program");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged and reported with the application context; the
                        // screen stays open.
                        Log.i("editProgram", e.toString());
                        Utils.showSnackbar(FitswApplication.getContext(), getString(R.string.something_went_wrong));
                    }
                });
    }

    /**
     * Returns true at the first event whose start day exceeds the new length; a start day equal to
     * the length is kept. Start days are strings, so a non-numeric one makes Integer.parseInt
     * throw NumberFormatException.
     */
    public boolean programWillLoseEvents(Program program, int futureProgramLength){
        boolean willLoseEvents = false;

        List<ProgramEvent> events = program.getEvents();
        for(ProgramEvent event : events){
            if(Integer.parseInt(event.getStartDay()) > futureProgramLength)
                return true;
        }

        return willLoseEvents;
    }

    private class EditFragmentAdapter extends FragmentStateAdapter {

        /**
         * Both fragments are made once here and stored in the activity's fields, and
         * createFragment returns those same instances instead of making new ones. After the
         * activity is recreated the pager shows the fragments it restored (tagged "f" and the
         * position), so those are taken instead.
         */
        public EditFragmentAdapter(@NonNull Program program, @NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
            Fragment restoredInfo = fragmentManager.findFragmentByTag("f0"), restoredDetail = fragmentManager.findFragmentByTag("f1");
            programInfoFragment = restoredInfo instanceof FirstProgramCreationFormFragment ? (FirstProgramCreationFormFragment) restoredInfo : new FirstProgramCreationFormFragment(program);
            programDetailFormFragment = restoredDetail instanceof ProgramDetailFormFragment ? (ProgramDetailFormFragment) restoredDetail : new ProgramDetailFormFragment(program);
        }


        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0 gets the info form; any other position gets the detail form.
            if (position < 1) {
                return programInfoFragment;
            }
            return programDetailFormFragment;
        }

        @Override
        public int getItemCount() {
            // Fixed at two pages, matching the two tab labels set in onCreate.
            return 2;
        }
    }
}
