/*
 * Collects a program's name, length and notes in a form that runs in either create mode or edit
 * mode. onCreate settles which program is being edited, from the constructor, the saved arguments
 * or the activity-scoped NewProgramsViewModel, before onViewCreated builds the form from it. In
 * create mode, the build button runs every validator and passes the field texts to the view
 * model's createProgram, and getNewProgramFromForm lets a host build a Program from the same
 * validated fields. In edit mode, the button is hidden, the form is prefilled, and listeners write
 * name, notes and length changes straight into the held program. A length change is refused with a
 * dialog when the hosting ProgramEditActivity reports that the program would lose events.
 */
package com.evberio.fitsw.fragment.programs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.program.ProgramEditActivity;
import com.evberio.fitsw.interfaces.IValidator;
import com.evberio.fitsw.model.revamped.Program;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.utils.formvalidators.BaseFormValidator;
import com.evberio.fitsw.utils.formvalidators.FormValidator;
import com.evberio.fitsw.viewmodel.app.NewProgramsViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.drakeet.materialdialog.MaterialDialog;

public class FirstProgramCreationFormFragment extends Fragment {
    /**
     * Filled in onViewCreated with one validator for the name and one for the length; notes have
     * no validator, so they may be empty.
     */
    private List<BaseFormValidator> formValidatorList = new ArrayList<>();

    private NewProgramsViewModel viewModel;
    private TextInputLayout nameInputLayout, notesInputLayout, lengthInputLayout;
    private Button buildProgramBtn;
    /**
     * Decides which controls onViewCreated shows and whether the prefill and change listeners are
     * set up.
     */
    private boolean isEditingAProgram = false;
    private Program programToEdit;

    public FirstProgramCreationFormFragment() { }

    /**
     * A null program leaves the fragment in create mode, the same as the no-arg constructor. A
     * program is also kept in the arguments, so a fragment the system recreates stays in edit mode.
     */
    public FirstProgramCreationFormFragment(Program programToEdit) {
        if (programToEdit != null) {
            this.programToEdit = programToEdit;
            isEditingAProgram = true;
            Bundle args = new Bundle();
            args.putParcelable("program", programToEdit);
            setArguments(args);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the provider to the activity shares one view model instance with the activity
        // and its other fragments.
        viewModel = new ViewModelProvider(requireActivity()).get(NewProgramsViewModel.class);
        // After the system recreates the fragment the field is null, but the Bundle written by the
        // constructor still holds the program.
        if (programToEdit == null && getArguments() != null) {
            programToEdit = getArguments().getParcelable("program");
            isEditingAProgram = programToEdit != null;
        }
        // Neither the constructor nor the arguments gave a program, so the one held by the view
        // model is used.
        if (programToEdit == null) {
            Log.d(Utils.TAG(getContext()), "onCreate FirstProgramCreationForm: getting program from viewmodel");
            // The observer keeps programToEdit in step with every program the view model
            // publishes, for as long as the activity is alive.
            viewModel.getProgram().observe(requireActivity(), program -> {
                programToEdit = program;
            });
            if (programToEdit == null) {
                Log.d(Utils.TAG(getContext()), "onCreate FirstProgramCreationForm: program was null in viewmodel");
                Utils.showSnackbarShort(getContext(), getContext().getString(R.string.something_went_wrong));
            }
        } else {
            Log.d(Utils.TAG(getContext()), "onCreate FirstProgramCreationForm: setting program in viewmodel");
            // Publishing the program lets the activity and other users of the view model work on
            // the same object being edited.
            viewModel.setProgram(programToEdit);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.start_program_creation_layout, container, false);
    }


    /**
     * Any text of one or more characters passes, so a name made only of spaces is accepted.
     */
    private IValidator<Editable> basicValidator = editable -> editable.length() != 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        nameInputLayout = view.findViewById(R.id.program_name_input_layout);
        formValidatorList.add(new FormValidator(nameInputLayout, "This Field is Required!", basicValidator));

        lengthInputLayout = view.findViewById(R.id.program_length_input_layout);
        // Accepts only text that parses to 1 through 365: "0" and "366" fail, while "1" and "365"
        // pass.
        formValidatorList.add(new FormValidator(lengthInputLayout, "Please choose a number from 0 - 365", editable -> {
            if (editable.length() > 0) {
                Integer lengthInt = Integer.parseInt(editable.toString());
                if (lengthInt > 0 && lengthInt <= 365) {
                    return true;
                }
            }
            return false;
        }));

        notesInputLayout = view.findViewById(R.id.program_notes_input_layout);

        // Create mode hides the auto-save note and wires the button to start building; edit mode
        // hides the button, since changes are written as the user types.
        if (!isEditingAProgram) {
            buildProgramBtn = view.findViewById(R.id.start_building_btn);
            View autoSaveTxt = view.findViewById(R.id.program_auto_save_text);
            autoSaveTxt.setVisibility(View.GONE);
            buildProgramBtn.setOnClickListener(view1 -> startBuildingClicked());
        } else {
            Button buildBtn = view.findViewById(R.id.start_building_btn);
            buildBtn.setVisibility(View.GONE);
        }

        // Prefilling happens before the watchers are attached, so these setText calls do not fire
        // the name and notes watchers.
        if (isEditingAProgram) {
            prefillFormWithProgramData();
            addTextWatchersToForm();
        }
    }


    private void prefillFormWithProgramData() {
        Objects.requireNonNull(nameInputLayout.getEditText()).setText(programToEdit.getProgramName());
        Objects.requireNonNull(lengthInputLayout.getEditText()).setText(String.valueOf(programToEdit.getProgramLength()));
        Objects.requireNonNull(notesInputLayout.getEditText()).setText(programToEdit.getProgramNotes());
    }


    private void startBuildingClicked() {
        // Every validator runs without stopping at the first failure, so all invalid fields show
        // their errors at once.
        boolean allValid = true;
        for (BaseFormValidator vld: formValidatorList) {
            if (!vld.isValid()) {
                vld.showError();
                allValid = false;
            }
        }
        if (allValid) {
            String pName = Objects.requireNonNull(nameInputLayout.getEditText()).getText().toString();
            String pLength = Objects.requireNonNull(lengthInputLayout.getEditText()).getText().toString();
            String pNotes = Objects.requireNonNull(notesInputLayout.getEditText()).getText().toString();
            // Arguments go in the order name, notes, length, and the length is passed as the raw
            // field text.
            viewModel.createProgram(pName, pNotes, pLength);
        }
    }


    /**
     * Builds a fresh Program rather than changing programToEdit; returns null when any field fails
     * validation or a layout has no EditText, since requireNonNull then throws the caught
     * NullPointerException.
     */
    public Program getNewProgramFromForm() {
        boolean allValid = true;
        for (BaseFormValidator vld: formValidatorList) {
            if (!vld.isValid()) {
                vld.showError();
                allValid = false;
            }
        }
        if (allValid) {
            Program newProgram = new Program();
            try {
                newProgram.setProgramName(Objects.requireNonNull(nameInputLayout.getEditText()).getText().toString());
                newProgram.setProgramLength(Integer.parseInt(Objects.requireNonNull(lengthInputLayout.getEditText()).getText().toString()));
                newProgram.setProgramNotes(Objects.requireNonNull(notesInputLayout.getEditText()).getText().toString());
                return newProgram;
            } catch (NullPointerException e) {
                return null;
            }
        }
        return null;
    }


    private void addTextWatchersToForm() {
        // Length is applied only when the field loses focus, so partly typed numbers are never
        // checked against events.
        lengthInputLayout.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                Program program = programToEdit;
                String lengthString = lengthInputLayout.getEditText().getText().toString();
                // An empty field leaves the stored length unchanged.
                if (lengthString.length() > 0) {
                    int newLength = Integer.parseInt(lengthString);
                    // This cast relies on the fragment being hosted by ProgramEditActivity, which
                    // is the host whenever edit mode is on.
                    ProgramEditActivity activity = ((ProgramEditActivity) getActivity());
                    // When the new length would drop events, the old length is kept and both a
                    // dialog and a field error explain why; otherwise the held program takes the
                    // new length.
                    if (activity.programWillLoseEvents(program, newLength)) {
                        String dialogMsg = "You have events that are past the Program Length of " + newLength + " days " +
                                "that you are trying to set. Delete these events before reducing Program Length to " + newLength + " days";
                        MaterialDialog dialog = new MaterialDialog(getContext());
                        dialog.setMessage(dialogMsg);
                        dialog.setPositiveButton("OK", view1 -> dialog.dismiss());
                        dialog.show();
                        lengthInputLayout.setError("New length is too short");
                    } else {
                        program.setProgramLength(newLength);
                        programToEdit = program;
                    }
                }
            }
        });

        nameInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                Program program = programToEdit;
                // An empty name is not written, so the program keeps its last non-empty name.
                if (s.length() > 0) {
                    program.setProgramName(s.toString());
                    programToEdit = program;
                }
            }
        });

        notesInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                Program program = programToEdit;
                // Notes are written even when empty, which clears them on the program.
                program.setProgramNotes(s.toString());
                programToEdit = program;
            }
        });
    }

    @Override
    public void onDestroy() {
        Log.d("FirstProgramCreation", "onDestroy: ");
        super.onDestroy();
    }
}
