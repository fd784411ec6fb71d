/*
 * Shows a dialog offering to delete either future events only or all events, plus a cancel button,
 * with button labels chosen by the Type given at construction. A tap on either delete choice
 * reports a code and the same Type to the listener, and any button then closes the dialog. show()
 * widens the window to the full screen width.
 */
package com.evberio.fitsw.fragment.programs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evberio.fitsw.R;
import com.evberio.fitsw.databinding.DialogProgramDeleteTypeBinding;

public class ProgramDeleteTypeDialog extends Dialog implements View.OnClickListener {

    /**
     * Picks the button labels in onCreate and is handed back to the listener unchanged with each
     * choice.
     */
    private Type type;


    // to accept clicks
    public interface ProgramDeleteTypeListener {
        void onOptionSelected(int optionSelected, Type deleteType);
    }

    public enum Type {
        SINGLE_ASSIGNMENT,
        ALL_ASSIGNMENTS,
        CLIENT_ENROLLMENT,
        ENTIRE_PROGRAM,
    }

    private ProgramDeleteTypeListener listener;


    private DialogProgramDeleteTypeBinding binding;




    /**
     * All three constructors mirror Dialog's own and store the type and listener; the listener
     * must be non-null because onClick calls it without a check.
     */
    public ProgramDeleteTypeDialog(Context context, Type type, ProgramDeleteTypeListener listener) {
        super(context);
        this.type = type;
        this.listener = listener;
    }

    public ProgramDeleteTypeDialog(Context context, int themeResId, Type type, ProgramDeleteTypeListener listener) {
        super(context, themeResId);
        this.type = type;
        this.listener = listener;
    }

    public ProgramDeleteTypeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener, Type type, ProgramDeleteTypeListener listener) {
        super(context, cancelable, cancelListener);
        this.type = type;
        this.listener = listener;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogProgramDeleteTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String futureText = "";
        String allText = "";

        // Each of the four types supplies its own pair of string resources for the two delete
        // buttons.
        switch (type) {
            case SINGLE_ASSIGNMENT: {
                futureText = getContext().getString(R.string.delete_single_assignment_future);
                allText = getContext().getString(R.string.delete_single_assignment_all);
                break;
            }
            case ALL_ASSIGNMENTS: {
                futureText = getContext().getString(R.string.delete_all_assignments_future);
                allText = getContext().getString(R.string.delete_all_assignments_all);
                break;
            }
            case CLIENT_ENROLLMENT: {
                futureText = getContext().getString(R.string.delete_client_enrollment_future);
                allText = getContext().getString(R.string.delete_client_enrollment_all);
                break;
            }
            case ENTIRE_PROGRAM: {
                futureText = getContext().getString(R.string.delete_program_future);
                allText = getContext().getString(R.string.delete_program_all);
                break;
            }
        }

        binding.btnFuture.setText(futureText);
        binding.btnAll.setText(allText);

        binding.btnFuture.setOnClickListener(this);
        binding.btnAll.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // 1 = future events only, 0 = all events
        if (v.getId() == R.id.btnFuture) {
            listener.onOptionSelected(1, type);
        } else if (v.getId() == R.id.btnAll) {
            listener.onOptionSelected(0, type);
        }

        // Cancel reaches this line without calling the listener, and every button closes the
        // dialog after any callback has run.
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // The size is set after super.show(), when the window is shown, so the dialog spans the
        // screen width while its height fits the content.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
