/*
 * Drives the screen that adds, copies or edits a nutrition event and keeps it in step with the
 * server through AddEditNutritionViewModel. init builds an empty Nutrition or reads one from the
 * intent, setViewModel seeds the view model and feeds each emitted event back into the adapter
 * through updateUI, and setupRecyclerView wires drag reordering and swipe deletion. Edits to the
 * date, general details or thumbnail follow one rule: a create call while the event has no id and
 * the view model is idle, otherwise an update call for the existing id. Foods chosen in
 * FoodListDialog or made in AddFoodActivity reach onFoodChosen, whose shared newFoodObserver
 * refreshes the event and then opens EditFoodDialog for the new food.
 */
package com.evberio.fitsw.activity.events.nutrition;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.events.AddEditEventActivity;
import com.evberio.fitsw.activity.food.AddFoodActivity;
import com.evberio.fitsw.adapter.events.AddEditNutritionAdapter;
import com.evberio.fitsw.adapter.viewholder.AddEditFooterViewHolder;
import com.evberio.fitsw.fragment.events.EditFoodDialog;
import com.evberio.fitsw.fragment.events.FoodListDialog;
import com.evberio.fitsw.fragment.utility.ImageUploadFragment;
import com.evberio.fitsw.fragment.workout.WorkoutAddClientsFragment;
import com.evberio.fitsw.model.DietFoodList;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.Food;
import com.evberio.fitsw.model.revamped.Nutrition;
import com.evberio.fitsw.model.revamped.events.SimplifiedFood;
import com.evberio.fitsw.utils.Constants;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.ReviewsUtil;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.viewmodel.ImageUploadViewModel;
import com.evberio.fitsw.viewmodel.events.nutrition.AddEditNutritionViewModel;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the listener for the nutrition adapter, the food list dialog and the food edit dialog,
 * so every row action and dialog result ends up in one of the callbacks below.
 */
public class AddEditNutritionActivity extends AddEditEventActivity implements AddEditNutritionAdapter.AddEditNutritionListener, FoodListDialog.FoodListListener, EditFoodDialog.EditFoodListener {

    /**
     * Holds whether the last food list dialog was opened to add a food (true) or to replace one;
     * onActivityResult reads it so a food created in AddFoodActivity is handled in the same mode.
     */
    private boolean isAddingFood = true;
    /**
     * Set to the food being replaced, or null when adding; like isAddingFood it outlives the
     * dialog so the activity-result path can still use it.
     */
    private Food foodToReplace;
    /**
     * Supplies the uploaded thumbnail URL and its pixel size; the three fields below hold the
     * latest values and stay null until the upload reports them.
     */
    private ImageUploadViewModel viewModelThumbnail;
    private String thumbnail;
    private Integer imageWidth, imageHeight;

    /**
     * Shared by the add and replace paths of onFoodChosen; on success it refreshes the event and,
     * if the server answered "1" with a food, opens the edit dialog for that food, while on error
     * it only logs and refreshes.
     */
    private final SingleObserver<ApiResponse<Food>> newFoodObserver = new SingleObserver<ApiResponse<Food>>() {

        @Override
        public void onSubscribe(Disposable d) {
            // Added to the activity's disposable collection so the pending request can be disposed
            // with the rest.
            disposable.add(d);
        }

        @Override
        public void onSuccess(ApiResponse<Food> response) {
            // Runs before the success check, so the list is reloaded even when the server reports
            // failure.
            refresh();
            if (response.getSuccess().equals("1") && response.getData() != null) {
                callEditFoodDialog(response.getData());
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.e(Utils.TAG(AddEditNutritionActivity.this.context), "onError: ", e);
            refresh();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModelThumbnail = new ViewModelProvider(this).get(ImageUploadViewModel.class);

        viewModelThumbnail.getImageWidth().observe(this, width -> imageWidth = width);
        viewModelThumbnail.getImageHeight().observe(this, height -> imageHeight = height);
        // Each new image URL is sent on through onGeneralDetailChanged with null for every text
        // field; for an event that already has an id this makes an update call carrying the new
        // thumbnail and size.
        viewModelThumbnail.getImageURL().observe(this, imageURL -> {
            thumbnail = imageURL;
            onGeneralDetailChanged(null, null, null, null, null, null, null, null);
        });

        // Uses the event and binding prepared by the base class, and the adapter is built from the
        // event as it stands at this point.
        setupRecyclerView();


    }


    /**
     * Reads the launch extras; a missing "addOrEdit" means add mode, and copying only changes the
     * toolbar title here.
     */
    @Override
    protected void init() {
        Intent intent = getIntent();
        addOrEdit = intent.getStringExtra("addOrEdit");
        if (addOrEdit == null) addOrEdit = "add";

        clientId = intent.getStringExtra("client_id");
        copying = intent.getBooleanExtra("copying", false);
        isFavorite = intent.getBooleanExtra("is_favorite", false);

        clientName = intent.getStringExtra("client_name");
        dateExtra = intent.getStringExtra("date_extra");


        if (addOrEdit.equals("add")) {
            Nutrition nutrition = new Nutrition();
            // Starts with an empty id list rather than null, so the reorder handler and swipe
            // bounds check can read getFood_ids on a brand-new event.
            nutrition.setFood_ids(new ArrayList<>());
            event = nutrition;
            initToolbar(getString(R.string.add_diet), null);
        } else {
            event = intent.getParcelableExtra("event");
            if (copying) {
                initToolbar(getString(R.string.copy_diet), null);
            } else {
                initToolbar(getString(R.string.edit_diet), null);
            }
        }
        initBackButton();


        user = intent.getParcelableExtra("user");
        // Falls back to the user stored in preferences when the intent carries none.
        if (user == null) {
            user = PrefManager.getInstance(this).getUser();
        }

    }

    /**
     * Applies a date passed in the launch intent: with no event id and an idle view model it
     * creates the event with that date (nothing happens for a null or empty date), with an id it
     * updates only the date and image fields, and while a create is in flight it does nothing.
     */
    private void createFromDateExtra(@Nullable String date) {
        // Nothing is sent while offline, so a date extra given without a connection is not
        // applied.
        if (event != null && internetConnectionDetector.isConnectingToInternet()) {
            if (event.getEvent_id() == null && !viewModel.isWorking()) {
                if (date == null || date.isEmpty()) {
                    return;
                }
                // The view model takes the favorite flag as 1 or 0 rather than a boolean.
                int favorite = isFavorite ? 1 : 0;

                ((AddEditNutritionViewModel) viewModel).createNutrition(user, "", date, "", null, clientId, favorite, thumbnail, imageWidth, imageHeight, null, null, null, null, null);

            } else if (event.getEvent_id() != null) {
                ((AddEditNutritionViewModel) viewModel).updateNutrition(user, event.getEvent_id(), null, date, null, null, thumbnail, imageWidth, imageHeight, null, null, null, null, null);
            }
        }
    }

    @Override
    protected void setViewModel() {
        viewModel = new ViewModelProvider(this).get(AddEditNutritionViewModel.class);
        viewModel.initialData(event);
        // The emitted event replaces the activity's copy only when that copy is already non-null,
        // then updateUI pushes it into the adapter.
        viewModel.getEvent().observe(this, event -> {
            if (AddEditNutritionActivity.this.event != null) {
                AddEditNutritionActivity.this.event = event;
                updateUI();
            }
        });

        // Runs after the view model has been seeded with the event, since createFromDateExtra
        // casts and calls it.
        if (dateExtra != null) {
            createFromDateExtra(dateExtra);
        }
    }

    private void setupRecyclerView() {
        // The null check keeps the adapter, touch helper and reorder subscription from being built
        // more than once.
        if (adapter == null) {
            binding.recyclerItems.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            adapter = new AddEditNutritionAdapter((Nutrition) event, context, clientName, clientId, copying, this);
            binding.recyclerItems.setAdapter(adapter);
            binding.recyclerItems.setItemViewCacheSize(5);

            attachItemTouchHelper();

            // Each drag step emits on reorderSubject; the debounce sends one order update only
            // after 350 ms without a move, so three moves 100 ms apart produce a single
            // updateNutritionOrder call about 350 ms after the last one.
            reorderSubject.debounce(350, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Integer integer) {
                            // Copies the current id order so later drags cannot change the list
                            // after it has been handed to the view model.
                            ArrayList<String> updatedOrder = new ArrayList<>(((Nutrition) event).getFood_ids());

                            ((AddEditNutritionViewModel) viewModel).updateNutritionOrder(user, event.getEvent_id(), updatedOrder);
                        }

                        // Errors are ignored, and in RxJava an error also ends this subscription,
                        // so no further reorders would be sent.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    private void attachItemTouchHelper() {
        // Rows can be dragged in any direction but swiped only toward the start edge.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END, ItemTouchHelper.START) {
            @Override
            public int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, int totalSize, long msSinceStartScroll) {
                // Doubling the elapsed time makes the edge auto-scroll ramp up to full speed in
                // about half the usual time while a row is dragged past the list bounds.
                long newDurationOfFling = msSinceStartScroll * 2;
                return super.interpolateOutOfBoundsScroll(recyclerView, viewSize, viewSizeOutOfBounds, totalSize, newDurationOfFling);
            }

            @Override
            public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // The header, total-macros and footer rows return no swipe directions, so only
                // food rows can be swiped away.
                if (viewHolder instanceof AddEditFooterViewHolder || viewHolder instanceof AddEditNutritionAdapter.AddEditNutritionHeaderViewHolder || viewHolder instanceof AddEditNutritionAdapter.TotalMacrosHolder) {
                    return 0;
                }
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public int getDragDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // The same three fixed rows cannot be picked up for dragging.
                if (viewHolder instanceof AddEditFooterViewHolder || viewHolder instanceof AddEditNutritionAdapter.AddEditNutritionHeaderViewHolder || viewHolder instanceof AddEditNutritionAdapter.TotalMacrosHolder) {
                    return 0;
                }
                return super.getDragDirs(recyclerView, viewHolder);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return super.isLongPressDragEnabled();
            }


            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // Refusing these targets keeps food rows from being dropped in place of the
                // header, totals or footer rows.
                if (target instanceof AddEditNutritionAdapter.AddEditNutritionHeaderViewHolder || target instanceof AddEditFooterViewHolder || target instanceof AddEditNutritionAdapter.TotalMacrosHolder) {
                    return false;
                }
                int sourceAdapterPosition = source.getAdapterPosition();
                int targetAdapterPosition = target.getAdapterPosition();

                if (adapter == null || !(adapter instanceof AddEditNutritionAdapter)) {
                    return false;
                }
                ((AddEditNutritionAdapter) adapter).onItemMove(sourceAdapterPosition, targetAdapterPosition);

                // The value 1 carries no meaning; the emission only restarts the debounce timer.
                reorderSubject.onNext(1);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // The swipe only opens the confirmation in onFoodSwiped; the food is removed there
                // after the user agrees.
                onFoodSwiped(viewHolder);

            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerItems);
    }


    @Override
    protected void deleteEvent() {
        // Shows a confirmation first; cancelling only dismisses the dialog.
        new AlertDialog.Builder(context).setTitle(getString(R.string.alert)).setMessage(getString(R.string.are_you_sure_delete)).setPositiveButton(R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            // The delete request is sent only when both user and event are set.
            if (user != null && event != null) {
                ((AddEditNutritionViewModel) viewModel).deleteNutritions(user, Collections.singletonList(event.getEvent_id()));
            }

            // The result code RESULT_EVENT_DELETED is set whether or not a delete request was sent.
            setResult(Constants.RESULT_EVENT_DELETED);
            // Finishes straight away without waiting for the delete request to complete.
            finish();
        }).setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss()).create().show();
    }

    @Override
    protected void updateUI() {
        // Only a Nutrition is handed to the adapter, which redraws from the new object.
        if (event instanceof Nutrition) {
            ((AddEditNutritionAdapter) adapter).replaceNutrition((Nutrition) event);

        }
    }

    private void refresh() {
        // Asks the view model to fetch the event again by id for the current user; nothing is
        // requested when either is missing.
        if (event != null && user != null) {
            ((AddEditNutritionViewModel) viewModel).getNutrition(event.getEvent_id(), user);
        }

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, so one is added; single-digit months and days get a
        // leading zero, e.g. monthOfYear 2 and dayOfMonth 5 give the suffix "-03-05".
        String month = "" + (monthOfYear + 1);
        String day = "" + dayOfMonth;
        monthOfYear = monthOfYear + 1;
        String newDate = "" + year + "-" + (monthOfYear < 10 ? "0" + monthOfYear : month) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : day);
        ((Nutrition) event).setDate(newDate);

        // Same create-or-update rule as the other edit paths, but without a connectivity check
        // here.
        if (event.getEvent_id() == null && !viewModel.isWorking()) {

            int favorite = isFavorite ? 1 : 0;

            ((AddEditNutritionViewModel) viewModel).createNutrition(user, "", newDate, null, null, clientId, favorite, thumbnail, imageWidth, imageHeight, null, null, null, null, null);

        } else if (event.getEvent_id() != null) {
            ((AddEditNutritionViewModel) viewModel).updateNutrition(user, event.getEvent_id(), null, newDate, null, null, thumbnail, imageWidth, imageHeight, null, null, null, null, null);
        }
        // Redraws row 0 so the new date shows at once, and refresh asks for the event again
        // without waiting for the request above.
        adapter.notifyItemChanged(0);
        refresh();
    }

    @Override
    public void onLinkButtonClicked(String link) {
        if (link != null) {
            attemptToOpen(link);
        }
    }

    /**
     * Stores the mode and target before showing the dialog so onActivityResult can reuse them if
     * the user creates a new food instead.
     */
    private void callFoodListDialog(boolean isAdd, Food toReplace) {
        isAddingFood = isAdd;
        foodToReplace = toReplace;

        new FoodListDialog(context, user, this, ((AddEditNutritionViewModel) viewModel).getFoodList(user), isAdd, toReplace).show();
    }

    @Override
    public void onFoodClicked(Food food, int position) {
        callEditFoodDialog(food);
    }

    /**
     * Sends the new quantity for one food of a simplified event straight to the view model.
     */
    @Override
    public void onSimpleFoodEdited(SimplifiedFood food, int qty) {
        ((AddEditNutritionViewModel) viewModel).updateSimplifiedFood(user, food.getId(), qty, null);

    }

    @Override
    public void openThumbnailFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // In add mode the image fragment opens without an event; otherwise it receives the event,
        // and the back stack entry lets Back close it.
        if (addOrEdit.equals("add")) {
            transaction.replace(R.id.addEditImageFragment, new ImageUploadFragment().newInstance()).addToBackStack(null).commit();
        } else {
            transaction.replace(R.id.addEditImageFragment, new ImageUploadFragment().newInstance(event)).addToBackStack(null).commit();
        }

    }

    @Override
    public void onAdditionalClientsPressed() {
        // Passes the user and the event's client id so the fragment can offer other clients for
        // this event.
        Bundle bundle = new Bundle();
        bundle.putParcelable("user_detail", user);
        bundle.putString("client_id", event.getClient_id());
        bundle.putString("from", "event");
        WorkoutAddClientsFragment workoutAddClientsFragment = WorkoutAddClientsFragment.newInstance(user);
        workoutAddClientsFragment.setArguments(bundle);
        if (binding != null) {
            // The list is hidden while the client fragment covers the content area.
            binding.recyclerItems.setVisibility(View.GONE);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content, workoutAddClientsFragment).addToBackStack(null).commit();
    }

    @Override
    public void onUpdatePressed(int recurrenceType, int recurrencePosition, int published, @Nullable String showOnSchedule, @Nullable ArrayList<ListDashboard.ListDashboard_Detail> additionalClients, @Nullable String startTime, @Nullable String endTime, @Nullable String startDate, @Nullable String endDate, @Nullable String daysString) {

        // Sends the recurrence, schedule, publishing and extra-client options for this event,
        // using its id, type and date, and finishes the screen on both success and failure.
        viewModel.applyAdditionalOptions(user, event.getEvent_id(), event.getEventType(), additionalClients, showOnSchedule, startTime, endTime, published, event.getDate(), startDate, endDate, daysString, recurrenceType, recurrencePosition).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ApiResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onSuccess(ApiResponse<Object> response) {

                View view = getCurrentFocus();
                if (view != null) {
                    view.clearFocus();
                }

                // When ReviewsUtil reports that this interaction should prompt for feedback, the
                // feedback flow runs and finish is passed as the callback for when it ends.
                if (ReviewsUtil.registerInteraction()) {
                    ReviewsUtil.launchFeedbackFlow(getSupportFragmentManager(), AddEditNutritionActivity.this::finish);
                } else {
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                View view = getCurrentFocus();
                if (view != null) {
                    view.clearFocus();
                }
                // On failure the screen still closes, and a short error message is shown.
                finish();
                Utils.showSnackbarShort(context, getString(R.string.something_went_wrong));
            }
        });
    }

    @Override
    public void onAdapterItemClicked(View view) {
        internetConnectionDetector.isConnectingToInternet();

        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }

        switch (view.getId()) {
            case R.id.btnAddItem:
                // In add mode with no id yet and no request in flight the event has not been
                // created, so the user is asked to enter a name first.
                if (addOrEdit.equals("add") && event != null && event.getEvent_id() == null && !viewModel.isWorking()) {
                    Utils.showSnackbarShort(context, getString(R.string.please_enter_name_first));
                } else if (viewModel.isWorking()) {
                    showProgress();
                    viewModel.getWorkerSubject().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Integer>() {
                        @Override
                        public void onNext(Integer integer) {
                            hideProgress();
                            if (event != null && event.getEvent_id() != null) {
                                callFoodListDialog(true, null);
                            }
                            // Disposing after the first emission means a later emission cannot
                            // open a second dialog.
                            dispose();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideProgress();
                            dispose();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
                } else {
                    callFoodListDialog(true, null);
                }

                break;

            // Both the date field and the calendar button open the same picker.
            case R.id.etEventDate:
            case R.id.btnCalendar:
                pickDate();
                break;

            case R.id.btnDelete:
                deleteEvent();
                break;

            case R.id.btnSuperset:

                if (event instanceof Nutrition && ((Nutrition) event).getSimplified() != null) {
                    // Flips the simplified flag between 0 and 1, e.g. 0 gives 1 - 0 = 1; nothing
                    // is sent while the flag is null.
                    int isSimplified = 1 - (((Nutrition) event).getSimplified());
                    ((AddEditNutritionViewModel) viewModel).makeNutritionSimplified(user, event.getEvent_id(), isSimplified);
                }
                break;
        }
    }

    @Override
    public void onGeneralDetailChanged(String note, String longNote, String link, String calorieGoal, String carbGoal, String proteinGoal, String fatGoal, String waterGoal) {
        // Changes are dropped while offline or before an event exists.
        if (event == null || !internetConnectionDetector.isConnectingToInternet()) return;

        if (event.getEvent_id() == null && !viewModel.isWorking()) {
            // A new event is not created from a change where every field is empty.
            if (Utils.allNullOrEmpty(note, longNote, link, calorieGoal, carbGoal, proteinGoal, fatGoal, waterGoal)) {
                return;
            }
            int favorite = isFavorite ? 1 : 0;

            ((AddEditNutritionViewModel) viewModel).createNutrition(user, note, "", longNote, link, clientId, favorite, thumbnail, imageWidth, imageHeight, calorieGoal, carbGoal, proteinGoal, fatGoal, waterGoal);
        } else if (event.getEvent_id() != null) {
            ((AddEditNutritionViewModel) viewModel).updateNutrition(user, event.getEvent_id(), note, null, longNote, link, thumbnail, imageWidth, imageHeight, calorieGoal, carbGoal, proteinGoal, fatGoal, waterGoal);
        }
    }


    @Override
    public void onFoodSwiped(@NonNull RecyclerView.ViewHolder viewHolder) {
        // Example: a food row at adapter position 4 maps to index 2 of the food id list.
        int pos = viewHolder.getAdapterPosition() - 2; //Offset for the two rows above the food items
        if (event instanceof Nutrition) {
            List<String> foodIDs = ((Nutrition) event).getFood_ids();
            // A position outside the list leaves the swipe unconfirmed and unhandled.
            if (foodIDs != null && pos < foodIDs.size() && pos >= 0) {
                String foodID = foodIDs.get(pos);

                String msg = getString(R.string.are_you_sure_delete);

                new AlertDialog.Builder(context).setTitle(getString(R.string.alert)).setMessage(msg).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The food is looked up by id when the user confirms, so a row missing
                        // from the food map is only removed from the adapter, with no delete
                        // request.
                        Food foodToBeDeleted = ((Nutrition) event).getFoodMap().get(foodID);
                        if (foodToBeDeleted != null) {
                            ((AddEditNutritionViewModel) viewModel).deleteFood(user, foodToBeDeleted);
                        }
                        ((AddEditNutritionAdapter) adapter).removeFood(viewHolder.getAdapterPosition() - 2);

                    }
                }).setNegativeButton(R.string.cancel, (dialog, which) -> {
                    // Cancelling, or dismissing with Back, refreshes the event so the swiped-away
                    // row can be drawn again.
                    dialog.dismiss();
                    refresh();
                }).setOnCancelListener(dialog -> refresh()).create().show();

            }
        }

    }

    @Override
    public void onAddFoodClicked() {
        // Opens the food creation screen in on-the-fly mode; the new food comes back through
        // onActivityResult.
        Intent intent = new Intent(context, AddFoodActivity.class);

        Bundle bundle = new Bundle();
        bundle.putParcelable("user_detail", user);
        intent.putExtras(bundle);
        intent.putExtra("food", "add");
        intent.putExtra("on-the-fly", true);
        startActivityForResult(intent, Constants.REQUEST_CODE_ADD_FOOD);

    }


    @Override
    public void onFoodChosen(DietFoodList.DataFoodListDetail chosenFood, boolean isAddingFood, Food foodToReplace) {
        //Register the food
        Log.d("AddEditNutrition", "onFoodChosen: " + chosenFood.getFoodID());
        // Uses the food id when present and otherwise the item's database id.
        String id = chosenFood.getFoodID() == null ? chosenFood.getItemDBID() : chosenFood.getFoodID();
        if (event == null) return;

        // Adding attaches the food to this event by event id; replacing swaps the food by numeric
        // ids, and both share newFoodObserver.
        if (isAddingFood) {

            ((AddEditNutritionViewModel) viewModel).addFood(user, id, event.getEvent_id()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(newFoodObserver);
        } else {
            // Both ids must parse as integers; if either fails, a message is shown and no request
            // is sent.
            try {
                ((AddEditNutritionViewModel) viewModel).replaceFood(user, Integer.parseInt(id), Integer.parseInt(foodToReplace.getFood_id())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(newFoodObserver);
            } catch (NumberFormatException e) {
                Utils.showSnackbarShort(context, getString(R.string.something_went_wrong));
            }

        }

    }

    private void callEditFoodDialog(Food food) {
        // The dialog reports back through onEditFoodFinished.
        EditFoodDialog editFoodDialog = new EditFoodDialog(context, food, this);
        editFoodDialog.show();
    }

    @Override
    public void onEditFoodFinished(Food food, String qty, String mealTime, String notes) {
        // Nothing is sent when there is no food or when quantity, meal time and notes are all
        // empty.
        if (food == null || Utils.allNullOrEmpty(qty, mealTime, notes))
            return;

        ((AddEditNutritionViewModel) viewModel).assignFoodValues(user, food.getFood_id(), qty, mealTime, notes);

    }

    @Override
    public void onChangeFoodClicked(Food food) {
        // Opens the food list in replace mode with this food as the one to swap out.
        callFoodListDialog(false, food);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code REQUEST_CODE_ADD_FOOD matches the AddFoodActivity launch in
        // onAddFoodClicked; a cancelled result is ignored.
        if (requestCode == Constants.REQUEST_CODE_ADD_FOOD && resultCode == RESULT_OK) {
            // Reads the food created in AddFoodActivity and handles it with the mode and target
            // stored by the last callFoodListDialog call, which are add and null if none was
            // opened.
            DietFoodList.DataFoodListDetail newFood = data.getParcelableExtra("extra_food");
            if (newFood != null) {

                onFoodChosen(newFood, isAddingFood, foodToReplace);
            }
        }
    }
}
