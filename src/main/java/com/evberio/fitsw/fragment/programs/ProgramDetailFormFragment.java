/*
 * Shows one fitness program's events in a list and handles the create, edit and delete actions
 * that the list's adapter reports back through ProgramDayPresenter. The program comes from the
 * constructor or, when that is absent, from the LiveData held by NewProgramsViewModel; setProgram
 * keeps the field and the adapter in step. Most actions get an Rx Single from
 * NewProgramsViewModel, run it on the io scheduler and handle the result on the main thread,
 * adding each Disposable to one CompositeDisposable that onDestroy clears. Most successful changes
 * reload the program's event links through getProgramEventLinks, which writes the reply into the
 * program and hands it to the adapter; some message updates finish the hosting activity instead.
 */
package com.evberio.fitsw.fragment.programs;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.adapter.programs.ProgramEventsAdapter;
import com.evberio.fitsw.databinding.ProgramDetailFragmentBinding;
import com.evberio.fitsw.model.program.AutoMessage;
import com.evberio.fitsw.model.program.AutoMessageRequest;
import com.evberio.fitsw.model.program.ProgramDataStoreViewModel;
import com.evberio.fitsw.model.program.ProgramEvent;
import com.evberio.fitsw.model.program.ProgramViewModel;
import com.evberio.fitsw.model.program.ProgramViewModelFactory;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.LinkExceptionHolder;
import com.evberio.fitsw.model.revamped.Program;
import com.evberio.fitsw.model.revamped.ProgramEventLinkHolder;
import com.evberio.fitsw.model.revamped.ProgramLinksListHolder;
import com.evberio.fitsw.presenters.ProgramDayPresenter;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.viewmodel.app.NewProgramsViewModel;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Acts as the presenter for ProgramEventsAdapter: the adapter is built with this fragment and
 * calls addEvent and editEvent for a given program day.
 */
public class ProgramDetailFormFragment extends Fragment implements ProgramDayPresenter {

    /**
     * Obtained in onViewCreated through a factory that takes the fragment's context, and scoped to
     * this fragment.
     */
    private ProgramViewModel model;
    /**
     * Scoped to this fragment in onCreate; it holds the program LiveData and supplies every Single
     * used for the network calls below.
     */
    private NewProgramsViewModel viewModel;
    /**
     * Created in onViewCreated. setProgram writes to it, so setProgram must not run before the
     * view exists.
     */
    ProgramEventsAdapter adapter;
    /**
     * Built by createProgressDialog during onViewCreated.
     */
    private SweetAlertDialog progressDialog;
    private ProgramDataStoreViewModel dataStoreModel;
    private int nrOfDeleteCalls = 0;
    /**
     * Every subscription in this fragment registers its Disposable here. Clearing it in onDestroy
     * disposes any request still pending, so its callbacks do not run after the fragment is gone.
     * The container stays usable after clear.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Shared by every handler and read when a callback runs, not when the request starts. A reload
     * therefore uses the program id current at that moment. It is null until the constructor, the
     * LiveData observer or getProgramEventLinks sets it.
     */
    private Program program;

    /**
     * The framework uses this empty constructor when it recreates the fragment. The program then
     * stays null, and onCreate takes it from the view model.
     */
    public ProgramDetailFormFragment() {

    }

    /**
     * Used when the caller already holds the program. onCreate then stores it in the view model
     * instead of observing it.
     */
    public ProgramDetailFormFragment(Program program) {
        this.program = program;
    }

    /**
     * Runs before onViewCreated, so the view model exists before the adapter is built. The adapter
     * receives whatever program is known at that point.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(NewProgramsViewModel.class);
        // With no program from the constructor, the observer registered with this fragment as
        // lifecycle owner calls setProgram on each value. LiveData delivers only once the fragment
        // is started, which comes after onViewCreated, so the adapter already exists when
        // setProgram runs.
        if (program == null) {
            Log.d(Utils.TAG(getContext()), "onCreate: getting program from viewmodel");
            viewModel.getProgram().observe(this, this::setProgram);
            if (program == null) {
                Log.d(Utils.TAG(getContext()), "onCreate: program was null in viewmodel");
                Utils.showSnackbarShort(getContext(), getContext().getString(R.string.something_went_wrong));
            }
        } else {
            Log.d(Utils.TAG(getContext()), "onCreate: setting program in viewmodel");
            // Puts the constructor's program into the fragment-scoped view model.
            viewModel.setProgram(program);
        }
    }

    /**
     * Inflates the layout through view binding. The binding is not kept; onViewCreated finds views
     * by id instead.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ProgramDetailFragmentBinding binding = ProgramDetailFragmentBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs requireContext, which is available once the fragment is attached.
        createProgressDialog();
        RecyclerView eventDayList = view.findViewById(R.id.event_day_list);
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip a
        // relayout of itself.
        eventDayList.setHasFixedSize(true);
        eventDayList.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter takes the program as it is at this point; later changes reach it through
        // adapter.setProgram when a program is set or links are reloaded.
        adapter = new ProgramEventsAdapter(program, this);

        model = new ViewModelProvider(this, new ProgramViewModelFactory(getContext())).get(ProgramViewModel.class);

        eventDayList.setAdapter(adapter);
    }

    /**
     * Single place where both the field and the adapter get the new program. It is called by the
     * LiveData observer and after a reload.
     */
    private void setProgram(Program program) {
        this.program = program;
        adapter.setProgram(program);
    }


    /**
     * Opens the create dialog for a program day. The title shows dayOfProgram exactly as passed
     * in, so an argument of 3 reads as day 3.
     */
    @Override
    public void addEvent(int dayOfProgram) {

        // Reads program.getProgramLength, so the program must already be set when the adapter
        // calls this.
        CreateProgramEventDialog createEventDialog = new CreateProgramEventDialog(requireContext(), dayOfProgram, this.program.getProgramLength());

        // Text in title depends on number of program day
        createEventDialog.setTitle(getString(R.string.create_new_event_for) + " " + getString(R.string.day_number, dayOfProgram));
        createEventDialog.show();
        createEventDialog.addSubmitHandler(new CreateProgramEventDialog.SubmitHandler() {
            @Override
            public void handleSubmit(Map<String, String> data) {
                createEventRequest(data);

            }

            @Override
            public void handleSubmitAutoMessage(Map<String, Integer> days, String text, String messageTime) {
                // A program with a null id is sent as -1. The dialog is dismissed once any
                // response arrives, whatever its success flag. After an error callback it stays
                // open.
                viewModel.addNewMessage(text,
                                program.getProgramID() == null ? -1 : program.getProgramID(),
                                messageTime,
                                days)
                        .subscribeOn(Schedulers
                                .io()).observeOn(AndroidSchedulers
                                .mainThread())
                        .subscribe(new SingleObserver<ApiResponse<Object>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onSuccess(ApiResponse<Object> response) {
                                // The server reports success as the string "1". Any other value is
                                // treated as a failure.
                                if (response.getSuccess().equals("1")) {
                                    Utils.showSnackbar(getContext(), getString(R.string.program_event_saved_successfully));
                                    getProgramEventLinks(String.valueOf(program.getProgramID()));
                                } else {
                                    Utils.showSnackbar(getContext(), getString(R.string.error_saving_program_event));
                                }
                                createEventDialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                Utils.showSnackbar(getContext(), getString(R.string.error_saving_program_event));
                            }
                        });
            }
        });
    }

    @Override
    public void editEvent(ProgramEvent data, int dayOfProgram) {
        // Builds the edit dialog. The title adds 1 to dayOfProgram, so index 0 is shown as day 1.
        EditProgramEventDialog editEventDialog = new EditProgramEventDialog(requireContext(), data, dayOfProgram);
        editEventDialog.setTitle(getString(R.string.edit_an_event) + " " + getString(R.string.day_number, (dayOfProgram + 1)));
        editEventDialog.setSubmitHandler(new EditProgramEventDialog.SubmitHandler() {
            @Override
            public void deleteAllClicked(ProgramEvent data) {
                // Message events are deleted as a whole message group. The group id is parsed from
                // a String, and Integer.parseInt throws NumberFormatException if that String is
                // not numeric.
                if (Objects.equals(data.getEventType(), "message")) {
                    int id = Integer.parseInt(data.getProgramMessageGroupId());

                    viewModel.deleteMessageGroup(id)
                            .subscribeOn(Schedulers
                                    .io()).observeOn(AndroidSchedulers
                                    .mainThread())
                            .subscribe(new SingleObserver<ApiResponse<Object>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    disposables.add(d);
                                }

                                @Override
                                public void onSuccess(ApiResponse<Object> response) {
                                    if (response.getSuccess().equals("1")) {
                                        getProgramEventLinks(String.valueOf(program.getProgramID()));
                                        Utils.showSnackbar(getContext(), getString(R.string.program_event_deleted_successfully));
                                    } else {
                                        Utils.showSnackbar(getContext(), getString(R.string.something_went_wrong));
                                    }
                                    editEventDialog.dismiss();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Utils.showSnackbar(getContext(), getString(R.string.something_went_wrong));
                                }
                            });
                } else {
                    // Events other than messages are removed by link id alone. Unlike
                    // deleteClicked, no day is sent.
                    viewModel.removeProgramEventLinks(String.valueOf(data.getLink_id()))
                            .subscribeOn(Schedulers
                                    .io()).observeOn(AndroidSchedulers
                                    .mainThread())
                            .subscribe(new SingleObserver<ApiResponse<Object>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    disposables.add(d);
                                }

                                @Override
                                public void onSuccess(ApiResponse<Object> response) {
                                    if (response.getSuccess().equals("1")) {
                                        getProgramEventLinks(String.valueOf(program.getProgramID()));
                                        Utils.showSnackbar(getContext(), getString(R.string.program_event_deleted_successfully));
                                    } else {
                                        Utils.showSnackbar(getContext(), getString(R.string.something_went_wrong));
                                    }
                                    editEventDialog.dismiss();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Utils.showSnackbar(getContext(), getString(R.string.something_went_wrong));
                                }
                            });


                }
            }


            // The viewModel parameter here is the dialog's own model and shadows the field. That
            // is why the fragment's view model is reached through ProgramDetailFormFragment.this.
            @Override
            public void updateClicked(ProgramEvent data, EditProgramEventDialog.DialogEditViewModel viewModel, String messageBody, String messageTime) {
                if (Objects.equals(data.getEventType(), "message")) {
                    // Both the message id and its start day arrive as Strings and are parsed.
                    // Non-numeric text throws NumberFormatException before any request is made.
                    int program_message_id = Integer.parseInt(data.getEventID());
                    int day = Integer.parseInt(data.getStartDay());
                    // The update needs a program with an id. Otherwise only an error snackbar is
                    // shown.
                    if (program != null && program.getProgramID() != null) {
                        ProgramDetailFormFragment.this.viewModel.updateMessage(program.getProgramID(),
                                        messageBody,
                                        program_message_id,
                                        day, messageTime)
                                .subscribeOn(Schedulers
                                        .io()).observeOn(AndroidSchedulers
                                        .mainThread())
                                .subscribe(new SingleObserver<ApiResponse<AutoMessageRequest>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        disposables.add(d);
                                    }

                                    @Override
                                    public void onSuccess(ApiResponse<AutoMessageRequest> response) {
                                        if (response.getSuccess().equals("1")) {
                                            Utils.showSnackbar(getContext(), getString(R.string.program_event_saved_successfully));
                                            // On a saved update the hosting activity is finished
                                            // instead of reloading the list.
                                            requireActivity().finish();
                                        } else {
                                            Utils.showSnackbar(getContext(), getString(R.string.error_saving_program_event));
                                        }
                                        editEventDialog.dismiss();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Utils.showSnackbar(getContext(), getString(R.string.error_saving_program_event));
                                    }
                                });
                    } else {
                        Utils.showSnackbar(getContext(), getString(R.string.error_saving_message));
                    }
                    // The dialog closes right after the update is subscribed; the activity
                    // finishes only once the update is saved.
                    editEventDialog.dismiss();
                } else {
                    // Before sending the link edit, the event id is replaced with the second value
                    // of the pair selected in the dialog.
                    data.setEventID(viewModel.selectedPair.second.toString());
                    ProgramDetailFormFragment.this.viewModel.editProgramEventLink(data)
                            .subscribeOn(Schedulers
                                    .io()).observeOn(AndroidSchedulers
                                    .mainThread())
                            .subscribe(new SingleObserver<ApiResponse<ProgramEventLinkHolder>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    disposables.add(d);
                                }

                                @Override
                                public void onSuccess(ApiResponse<ProgramEventLinkHolder> response) {
                                    if (response.getSuccess().equals("1")) {
                                        // Success also requires the reply to contain the edited
                                        // link. A "1" flag with a null link is reported as a save
                                        // error.
                                        if (response.getData().getProgram_event_link() != null) {
                                            getProgramEventLinks(String.valueOf(program.getProgramID()));
                                            Utils.showSnackbar(getContext(), getString(R.string.program_event_saved_successfully));
                                        } else {
                                            Utils.showSnackbar(getContext(), getString(R.string.error_saving_program_event));
                                        }
                                    } else {
                                        Utils.showSnackbar(getContext(), getString(R.string.error_saving_program_event));
                                    }
                                    editEventDialog.dismiss();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Utils.showSnackbar(getContext(), getString(R.string.error_saving_program_event));
                                }
                            });

                }

            }

            // Deletes one occurrence of an event, as opposed to deleteAllClicked, which removes
            // the whole group or link.
            @Override
            public void deleteClicked(ProgramEvent data) {
                if (Objects.equals(data.getEventType(), "message")) {
                    // The id is parsed from the event's String id, so non-numeric text throws
                    // NumberFormatException.
                    int program_message_id = Integer.parseInt(data.getEventID());
                    viewModel.deleteMessage(program_message_id)
                            .subscribeOn(Schedulers
                                    .io()).observeOn(AndroidSchedulers
                                    .mainThread())
                            .subscribe(new SingleObserver<ApiResponse<Object>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    disposables.add(d);
                                }

                                @Override
                                public void onSuccess(ApiResponse<Object> response) {
                                    if (response.getSuccess().equals("1")) {
                                        getProgramEventLinks(String.valueOf(program.getProgramID()));
                                        Utils.showSnackbar(getContext(), getString(R.string.program_event_deleted_successfully));
                                    } else {
                                        Utils.showSnackbar(getContext(), getString(R.string.something_went_wrong));
                                    }
                                    editEventDialog.dismiss();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Utils.showSnackbar(getContext(), getString(R.string.something_went_wrong));
                                }
                            });
                } else {
                    String linkId = String.valueOf(data.getLink_id());
                    // Sends the day one-based. For example, index 2 is sent as "3".
                    String day = String.valueOf(dayOfProgram + 1);
                    viewModel.removeSingleProgramEventLink(linkId, day)
                            .subscribeOn(Schedulers
                                    .io()).observeOn(AndroidSchedulers
                                    .mainThread())
                            .subscribe(new SingleObserver<ApiResponse<LinkExceptionHolder>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    disposables.add(d);
                                }

                                @Override
                                public void onSuccess(ApiResponse<LinkExceptionHolder> response) {
                                    if (response.getSuccess().equals("1")) {
                                        getProgramEventLinks(String.valueOf(program.getProgramID()));
                                        Utils.showSnackbar(getContext(), getString(R.string.program_event_deleted_successfully));
                                    } else {
                                        Utils.showSnackbar(getContext(), getString(R.string.something_went_wrong));
                                    }
                                    editEventDialog.dismiss();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Utils.showSnackbar(getContext(), getString(R.string.something_went_wrong));
                                }
                            });
                }
            }

            // Only message events are handled. For any other type the dialog stays open and
            // nothing happens.
            @Override
            public void updateAllClicked(ProgramEvent data, EditProgramEventDialog.DialogEditViewModel viewModel, String messageBody, String messageTime) {
                if (Objects.equals(data.getEventType(), "message")) {
                    // The dialog is dismissed and the activity finished right away, without
                    // waiting for a result from updateGroupMessage.
                    ProgramDetailFormFragment.this.viewModel.updateGroupMessage(messageBody, data.getLink_id());
                    editEventDialog.dismiss();
                    requireActivity().finish();


                }

            }
        });
        // The dialog is shown only after its submit handler is in place.
        editEventDialog.show();
    }

    /**
     * Builds a progress-style dialog with a loading title, and colors its bar with the app's base
     * color.
     */
    private void createProgressDialog() {
        progressDialog = new SweetAlertDialog(this.requireContext(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText(getString(R.string.loading_programs));
        progressDialog.getProgressHelper().setBarColor(ContextCompat.getColor(getContext(), R.color.app_base_color));
    }

    /**
     * Turns the create dialog's form map into a link request. A missing eventType, eventID or
     * firstDay becomes an empty String. A missing repeatUntil falls back to firstDay, so a
     * single-day event both starts and ends on that day. Example: firstDay "3", repeatType "None"
     * and no repeatUntil or repeatFrequency give repeatUntil "3", repeatType "daily" and
     * repeatFrequency "1".
     */
    private void createEventRequest(Map<String, String> data) {
        // Requires a non-null program. A null program id is turned into the text "null" by
        // String.valueOf.
        String programId = String.valueOf(program.getProgramID());

        String eventType = data.get("eventType") == null ? "" : data.get("eventType");
        String eventID = data.get("eventID") == null ? "" : data.get("eventID");
        String firstDay = data.get("firstDay") == null ? "" : data.get("firstDay");
        String repeatUntil = data.get("repeatUntil") == null ? firstDay : data.get("repeatUntil");
        // "None" is mapped to "daily". Any other value is lower-cased with Locale.ROOT, so
        // "Weekly" becomes "weekly" whatever the device locale. A missing repeatType makes
        // requireNonNull throw NullPointerException.
        String repeatType = Objects.equals(data.get("repeatType"), "None") ? "daily" : Objects.requireNonNull(data.get("repeatType")).toLowerCase(Locale.ROOT);
        String repeatFrequency = data.get("repeatFrequency") == null ? "1" : data.get("repeatFrequency");

        if (eventType == null || eventID == null || firstDay == null) {
            Utils.showSnackbar(getContext(), getString(R.string.something_went_wrong));
            return;
        }

        viewModel.linkEventToProgram(programId, eventType, eventID, firstDay, repeatUntil, repeatType, repeatFrequency)
                .subscribeOn(Schedulers
                        .io()).observeOn(AndroidSchedulers
                        .mainThread())
                .subscribe(new SingleObserver<ApiResponse<ProgramEventLinkHolder>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<ProgramEventLinkHolder> response) {
                        if (response.getSuccess().equals("1")) {
                            // As in the edit path, success also needs the created link in the
                            // reply. The reload then uses the id captured before the request.
                            if (response.getData().getProgram_event_link() != null)
                            {
                                getProgramEventLinks(programId);
                                Utils.showSnackbar(getContext(), getString(R.string.program_event_created_successfully));
                            }
                            else {
                                Utils.showSnackbar(getContext(), getString(R.string.something_went_wrong));
                            }

                        } else {
                            Utils.showSnackbar(getContext(), getString(R.string.something_went_wrong));
                        }
                    }

                    @Override

                    public void onError(Throwable e) {
                        Log.i("createEventRequest", e.toString());
                        Utils.showSnackbar(getContext(), getString(R.string.something_went_wrong));
                    }
                });
    }

    /**
     * Fetches all event links of the program and stores them on the program, then hands the
     * program to the adapter. Every successful create, edit and delete above that does not finish
     * the activity ends here.
     */
    private void getProgramEventLinks(String programId) {
        viewModel.getProgramEventLinks(programId)
                .subscribeOn(Schedulers
                        .io()).observeOn(AndroidSchedulers
                        .mainThread())
                .subscribe(new SingleObserver<ApiResponse<ProgramLinksListHolder>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<ProgramLinksListHolder> response) {
                        if (response.getSuccess().equals("1")) {
                            // The messages list must not be null, or requireNonNull throws. Each
                            // message becomes a ProgramEvent of type "message": its day becomes
                            // the start day, its body the name, its message id the event id and
                            // its group id the link id.
                            if (!Objects.requireNonNull(response.getData().getInstances().getMessages()).isEmpty()) {
                                List<ProgramEvent> events = new ArrayList<>();
                                for (AutoMessage autoMessage : response.getData().getInstances().getMessages()) {
                                    ProgramEvent event = new ProgramEvent();
                                    event.setStartDay(String.valueOf(autoMessage.getDay()));
                                    event.setEventType("message");
                                    event.setEventName(autoMessage.getMessage_body());
                                    event.setEventID(String.valueOf(autoMessage.getProgram_message_id()));
                                    event.setLink_id(autoMessage.getProgram_message_group_id());
                                    events.add(event);
                                }
                                program.setEvents(events);
                            }
                            // The instance items and the per-day grouping from the reply are then
                            // stored on the program.
                            program.setEvents(response.getData().getInstances().getItems());
                            program.setEventsByDay(response.getData().getInstancesByDay());
                            // Hands the updated program to the adapter, and through setProgram
                            // keeps the field and the adapter in step.
                            adapter.setProgram(program);
                            setProgram(program);
                        } else {
                            Utils.showSnackbar(getContext(), getString(R.string.something_went_wrong));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("getProgramEventLinks", e.toString());
                        Utils.showSnackbar(getContext(), getString(R.string.something_went_wrong));
                    }
                });
    }

    /**
     * Disposes pending requests before the framework tears the fragment down, so no callback
     * touches it afterwards.
     */
    @Override
    public void onDestroy() {
        Log.d("ProgramDetailForm", "onDestroy: ");
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Only delegates to the framework.
     */
    @Override
    public void onStart() {
        super.onStart();
    }
}
