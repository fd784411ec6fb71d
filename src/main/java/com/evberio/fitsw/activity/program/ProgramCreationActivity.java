/*
 * Hosts program creation in one container: it first adds FirstProgramCreationFormFragment, and
 * when the activity-scoped NewProgramsViewModel publishes a non-null program it replaces that form
 * with a ProgramDetailFormFragment for the program.
 */
package com.evberio.fitsw.activity.program;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.fragment.programs.FirstProgramCreationFormFragment;
import com.evberio.fitsw.fragment.programs.ProgramDetailFormFragment;
import com.evberio.fitsw.model.revamped.Program;
import com.evberio.fitsw.viewmodel.app.NewProgramsViewModel;

public class ProgramCreationActivity extends BaseActivity {

    private Program newProgram;

    NewProgramsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.program_creation_container_layout);
        Toolbar toolbar = findViewById(R.id.program_creation_toolbar);
        setSupportActionBar(toolbar);
        initBackButton();

        viewModel = new ViewModelProvider(this).get(NewProgramsViewModel.class);
        // A null program is ignored; each non-null value is kept and swaps in a fresh detail form.
        viewModel.getProgram().observe(this, program -> {
            if (program != null) {
                newProgram = program;
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();

                // replace removes whatever fragment the container holds, so the first form does
                // not stay underneath.
                transaction.replace(R.id.program_creation_content_container, new ProgramDetailFormFragment(this.newProgram));

                transaction.commit();
            }
        });

        // On recreation the fragment manager restores the fragment that was showing, so the first
        // form is added only on a fresh start.
        if (newProgram == null && savedInstanceState == null) {
            Log.d("ProgramCreation" , "onCreate: startCreation()");
            startCreation();
        }
    }

    private void startCreation(){
        FragmentManager manager = getSupportFragmentManager();

        FragmentTransaction transaction = manager.beginTransaction();
        FirstProgramCreationFormFragment firstForm = new FirstProgramCreationFormFragment(null);
        transaction.add(R.id.program_creation_content_container,firstForm);

        transaction.commit();
    }

}
