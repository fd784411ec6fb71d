/*
 * Shows an existing program event in a data-bound dialog so it can be updated or deleted through a
 * SubmitHandler. The constructor keeps the event and creates an empty edit view model. onCreate
 * binds the layout to that model, the event and the handler, and runs the shared base setup;
 * prefillForms then moves the type spinner, and for messages the body, to match the event. On the
 * first call to updateAdapter, the dialog selects the item entry whose name matches the event.
 * This class passes the handler to the binding but calls none of its callbacks itself.
 */
package com.evberio.fitsw.fragment.programs;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.evberio.fitsw.R;
import com.evberio.fitsw.databinding.EditProgramEventDialogBinding;
import com.evberio.fitsw.model.program.ProgramEvent;
import com.evberio.fitsw.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EditProgramEventDialog extends BaseProgramEventDialog {

    private EditProgramEventDialogBinding binding;
    private ProgramEvent event;
    private CharSequence dialogTitle = "Edit An Event";
    /**
     * Cleared after the first adapter fill, so only that fill restores the event's entry and later
     * fills keep the spinner's own choice.
     */
    private boolean selectPreviousItem = true;
    private DialogEditViewModel viewModel;
    private SubmitHandler handler;
    private int position;

    public EditProgramEventDialog(Context context, ProgramEvent event, int position) {
        super(context);
        this.event = event;
        this.position = position;

        viewModel = new DialogEditViewModel();
    }

    /**
     * Must be called before the dialog is first shown, because the handler reaches the binding
     * only in onCreate.
     */
    public void setSubmitHandler(SubmitHandler handler) {
        this.handler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view;
        try {
            ViewGroup root = (ViewGroup) getWindow().getDecorView().getRootView();
            view = LayoutInflater.from(getContext()).inflate(R.layout.edit_program_event_dialog, root, false);
        }catch (Exception e){
            // If inflating against the decor view throws, the layout is inflated with no parent,
            // so its root layout parameters are not resolved from a container.
            view = LayoutInflater.from(getContext()).inflate(R.layout.edit_program_event_dialog, null);
        }
        binding = EditProgramEventDialogBinding.bind(view);
        setContentView(binding.getRoot());
        binding.setModel(viewModel);
        binding.setEvent(event);
        if (handler != null) {
            binding.setHandler(handler);
        }
        // Registered before the base setup calls that follow.
        setViewModel(viewModel);
        setItemType(binding.eventTypeSpinner, binding.messageInfoGroup, binding.eventTypeGroup, binding.saveEventBtnAll);
        setMessageTime(binding.timeSpinner);
        setItemList(binding.eventTypeDetailsSpinner);
        setEditTextMessageBody(binding.edittextMessageBody);
        binding.toolbar2.setTitle(dialogTitle);
        prefillForms();
        setListeners();
    }

    private void setListeners() {
        binding.ivEventInfo.setOnClickListener(v -> showEventInfo());

        binding.ivNameInfo.setOnClickListener(v -> showNameInfo());

        binding.ivTimeZoneInfo.setOnClickListener(v -> showTimeZoneInfo());

        binding.cancelEventDialogBtn.setOnClickListener(v -> dismiss());

        binding.textViewFirstName.setOnClickListener(v -> addTextToMessageBody(binding.textViewFirstName.getText().toString()));

        binding.textViewFullName.setOnClickListener(v -> addTextToMessageBody(binding.textViewFullName.getText().toString()));
    }

    @Override
    public void show() { //set width of dialog
        // The window size is set after super.show so the dialog spans the screen width while its
        // height wraps the content.
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        dialogTitle = title;

    }

    @Override
    protected void updateAdapter(List<Pair<String, Integer>> spinnerOptions, ArrayList<JSONObject> eventArray) {
        List<String> namesForAdapter = new ArrayList<>();
        for (Pair<String, Integer> option : spinnerOptions) {
            namesForAdapter.add(option.first);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_dropdown_item, namesForAdapter);

        Log.d(Utils.TAG, "updateAdapter: Setting adapter with " + adapter.getCount() + " items");
        binding.eventTypeDetailsSpinner.setAdapter(adapter);

        binding.eventTypeDetailsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                viewModel.selectedPair = spinnerOptions.get(position);
                viewModel.selectedEvent = eventArray.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Selects the first entry whose name equals the event's name; with no match the spinner
        // keeps its default.
        if (selectPreviousItem) {
            for (String name : namesForAdapter) {
                if (name.equals(event.getEventName())) {
                    int index = namesForAdapter.indexOf(name);
                    binding.eventTypeDetailsSpinner.setSelection(index);
                }
            }
            selectPreviousItem = false;
        }
    }

    private void prefillForms() {
        // Type strings map to spinner positions 0 workout, 1 task, 2 nutrition and 3 message; a
        // message's text is stored as the event's name, and an unknown type leaves both spinner
        // and event string unchanged.
        switch (event.getEventType()) {
            case "message":
                this.viewModel.setEventString("Message");
                binding.eventTypeSpinner.setSelection(3);
                binding.edittextMessageBody.setText(event.getEventName());
                this.viewModel.setMessageBody(event.getEventName());
                break;
            case "nutrition":
                this.viewModel.setEventString("Nutrition");
                binding.eventTypeSpinner.setSelection(2);
                break;
            case "task":
                this.viewModel.setEventString("Task");
                binding.eventTypeSpinner.setSelection(1);
                break;
            case "workout":
                this.viewModel.setEventString("Workout");
                binding.eventTypeSpinner.setSelection(0);
                break;
            default:
                break;

        }
    }

    /**
     * Adds nothing to DialogViewModel and serves as the type passed to the handler's update
     * callbacks.
     */
    public class DialogEditViewModel extends DialogViewModel {

    }

    /**
     * Update and delete callbacks for this event and for all of its repeats; the dialog hands the
     * handler to the layout binding.
     */
    public interface SubmitHandler {
        void updateClicked(ProgramEvent event, DialogEditViewModel viewModel, String messageBody, String messageTime);

        void deleteClicked(ProgramEvent event);
        void updateAllClicked(ProgramEvent event, DialogEditViewModel viewModel, String messageBody, String messageTime);

        void deleteAllClicked(ProgramEvent event);
    }

}
