/*
 * Shows the details of one diet event and lets the user log progress on its simplified food items.
 * init reads the launching intent, falls back to the stored user, and closes the screen when no
 * event was passed. The diet is fetched through NutritionDetailsViewModel by diet id, and updateUI
 * fills the goal list plus one of two food lists depending on the diet's simplified flag. Quantity
 * changes from the simplified list arrive in onSimpleFoodCompleted and are sent to the view model.
 * A copy result for a single client either adds the event to favorites or requests a server copy
 * and then opens the editor on it.
 */
package com.evberio.fitsw.activity.events.nutrition;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.events.CopyEventActivity;
import com.evberio.fitsw.activity.events.EventDetailsActivity;
import com.evberio.fitsw.adapter.events.NutritionDetailsFoodAdapter;
import com.evberio.fitsw.adapter.events.NutritionDetailsGoalsAdapter;
import com.evberio.fitsw.adapter.events.NutritionDetailsSimplifiedFoodAdapter;
import com.evberio.fitsw.model.ClientOpenCompleteDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.Nutrition;
import com.evberio.fitsw.model.revamped.UserEvent;
import com.evberio.fitsw.model.revamped.events.SimplifiedFood;
import com.evberio.fitsw.utils.DateHelper;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.viewmodel.events.nutrition.NutritionDetailsViewModel;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;

public class NutritionDetailsActivity extends EventDetailsActivity implements NutritionDetailsSimplifiedFoodAdapter.SimplifiedFoodListener {
    // Sentinel amount meaning "reset the completed quantity to zero"
    public static final double FOOD_AMOUNT_RESET_QUANTITY = 111111d;

    /**
     * Reads the intent extras into the shared base fields and fills the header; every later step
     * relies on openCompleteDetails being set here.
     */
    @Override
    protected void init() {
        initToolbar(context.getResources().getString(R.string.diet_details), null);
        initBackButton();
        Intent intent = getIntent();
        // A user passed in the intent wins; the one stored by PrefManager is used only when the
        // extra is missing.
        user = intent.getParcelableExtra("user");
        if (user == null) {
            user = PrefManager.getInstance(context).getUser();
        }
        alreadyOnSchedule = intent.getStringExtra("showOnSchedule");
        openCompleteDetails = intent.getParcelableExtra("event");
        // Without an event nothing below can be bound, so the screen finishes and returns before
        // any view is touched.
        if (openCompleteDetails == null) {
            finish();
            return;
        }
        clientNameTitle = intent.getStringExtra("clientName");
        clientId = intent.getStringExtra("clientId");
        // The client id "favorite", in any letter case, marks the event as a favorite rather than
        // a real client.
        if (clientId != null && clientId.equalsIgnoreCase("favorite")) {
            isFavorite = true;
        }
        status = intent.getStringExtra("status");
        tvEdit = getTvTopRightMessage();
        tvEdit.setText(getResources().getString(R.string.edit));
        // A client whose diet_edit flag is "0" loses both the edit and copy buttons; the else
        // branch only shows the edit button and leaves the copy button as it was.
        if (user != null && user.getDataNoArray() != null && user.getDataNoArray().isUserAClient()
                && user.getDataNoArray().getDiet_edit() != null && user.getDataNoArray().getDiet_edit().equals("0")) {
            tvEdit.setVisibility(View.GONE);
            binding.btnCopy.setVisibility(View.GONE);
        } else {
            tvEdit.setVisibility(View.VISIBLE);
        }
        tvEdit.setOnClickListener(this);
        // The timer button is hidden here; the task screen leaves it as it is.
        binding.btnTimer.setVisibility(View.GONE);
        binding.tvClientName.setText(clientNameTitle);
        binding.tvEventName.setText(openCompleteDetails.getNote());
        // A short date that cannot be parsed leaves the date field blank instead of failing init.
        try {
            binding.tvEventDate.setText(DateHelper.prettifyDate(openCompleteDetails.getShortDate()));
        } catch (ParseException e) {
            binding.tvEventDate.setText("");
        }
        binding.tvEventTime.setText(openCompleteDetails.getStartAndEndTime());
    }

    @Override
    protected void setViewModel() {
        viewModel = new ViewModelProvider(this).get(NutritionDetailsViewModel.class);
    }

    @Override
    protected void getEventFromServer() {
        // Unlike refresh, this first load shows the progress indicator, which updateUI hides once
        // a Nutrition arrives.
        showProgress();
        ((NutritionDetailsViewModel) viewModel).getDiet(openCompleteDetails.getDiet_id(), user);
    }

    @Override
    protected void refresh() {
        ((NutritionDetailsViewModel) viewModel).getDiet(openCompleteDetails.getDiet_id(), user);
    }

    @Override
    protected void updateUI(UserEvent event) {
        // Events of any type other than Nutrition are ignored.
        if (event instanceof Nutrition) {
            showProgress();
            setGeneralDetails(event);
            setAdapter((Nutrition) event);
            setStatus(event);
            hideProgress();
        }
    }

    /**
     * The goals adapter is rebuilt on every call, while the food adapter is reused when it already
     * has the right type. A simplified value of 0 selects the full item list; any other value
     * selects the simplified card. Switching between modes fails the instanceof check, so a new
     * adapter of the other type replaces the old one.
     */
    private void setAdapter(Nutrition nutrition) {
        binding.recyclerItemsGoals.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        nutritionGoalsAdapter = new NutritionDetailsGoalsAdapter(nutrition);
        binding.recyclerItemsGoals.setAdapter(nutritionGoalsAdapter);
        if (nutrition.getSimplified() == 0) {
            binding.itemsRL.setVisibility(View.VISIBLE);
            binding.simplifiedFoodCard.setVisibility(View.GONE);
            if (adapter != null && adapter instanceof NutritionDetailsFoodAdapter) {
                ((NutritionDetailsFoodAdapter) adapter).replaceNutrition(nutrition);
            } else {
                binding.recyclerItems.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                adapter = new NutritionDetailsFoodAdapter(nutrition);
                binding.recyclerItems.setAdapter(adapter);
            }
        } else {
            binding.itemsRL.setVisibility(View.GONE);
            binding.simplifiedFoodCard.setVisibility(View.VISIBLE);
            if (adapter != null && adapter instanceof NutritionDetailsSimplifiedFoodAdapter) {
                ((NutritionDetailsSimplifiedFoodAdapter) adapter).replaceNutrition(nutrition);
            } else {
                binding.recyclerSimplifiedFood.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                // The activity passes itself as the listener, so quantity changes come back
                // through onSimpleFoodCompleted.
                adapter = new NutritionDetailsSimplifiedFoodAdapter(context, nutrition, this, getSupportFragmentManager());
                binding.recyclerSimplifiedFood.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onSimpleFoodCompleted(SimplifiedFood simplifiedFood, double amount) {
        // Items without an id cannot be sent to the server, so they are skipped.
        if (simplifiedFood == null || simplifiedFood.getId() == null) { return; }
        double completed = 0d;
        if (simplifiedFood.getCompleted() == null) {
            simplifiedFood.setCompleted(0d);
        }
        if (amount != FOOD_AMOUNT_RESET_QUANTITY) {
            completed = Math.max(simplifiedFood.getCompleted() + amount, 0);
            simplifiedFood.setCompleted(completed);
        } else {
            simplifiedFood.setCompleted(completed);
        }
        ((NutritionDetailsViewModel) viewModel).updateSimplifiedFood(user, simplifiedFood.getId(), null, completed);
    }

    /**
     * Opens the nutrition editor for the given event; a null event does nothing. The extras use
     * snake_case keys, unlike the camelCase keys read in init.
     */
    @Override
    protected void editEvent(UserEvent copy, boolean copying, String clientId, String clientName) {
        if (copy == null) {
            return;
        }
        Intent intent = new Intent(NutritionDetailsActivity.this, AddEditNutritionActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable("event", copy);
        extras.putParcelable("user", user);
        extras.putString("client_name", clientName);
        extras.putString("client_id", clientId);
        extras.putBoolean("is_favorite", isFavorite);
        extras.putBoolean("copying", copying);
        extras.putString("addOrEdit", "edit");
        intent.putExtras(extras);
        // The request code records whether the editor was opened for a copy or a plain edit.
        if (copying) {
            startActivityForResult(intent, COPY_EDIT);
        } else {
            startActivityForResult(intent, STANDARD_EDIT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for COPY_AND_EDIT that carries data and exactly one selected client is
        // handled here; every other result goes to the base class alone.
        if (resultCode == RESULT_OK) {
            if (requestCode == CopyEventActivity.COPY_AND_EDIT && data != null) {
                String clientName = data.getStringExtra("client_name");
                ArrayList<String> selectedClients = data.getStringArrayListExtra("selectedClients");
                if (selectedClients != null && selectedClients.size() == 1) {
                    String client = selectedClients.get(0);
                    // This check is case-sensitive, unlike the favorite check in init.
                    if (client.equals("favorite")) {
                        addToFavorites(event);
                    } else {
                        ((NutritionDetailsViewModel) viewModel).copyAndEdit(user, event.getEvent_id(), client)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SingleObserver<ApiResponse<Nutrition>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // Stored in the shared disposable container together with
                                        // the screen's other subscriptions.
                                        disposable.add(d);
                                    }

                                    @Override
                                    public void onSuccess(ApiResponse<Nutrition> value) {
                                        // The copy is opened in the editor only when the server
                                        // reports "1" and returns an event with an id; every other
                                        // outcome shows a generic error.
                                        if (value.getSuccess().equals("1") && value.getData() != null && value.getData().getEvent_id() != null) {
                                            // Reopens the editor in copying mode for the new event
                                            // under the chosen client.
                                            editEvent(value.getData(), true, client, clientName);
                                        } else {
                                            Utils.showSnackbarShort(context, getString(R.string.something_went_wrong));
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Utils.showSnackbarShort(context, getString(R.string.something_went_wrong));
                                    }
                                });
                    }
                }
            }
        }
    }
}
