/*
 * Backs the RecyclerView screen that creates or edits a nutrition event. Rows are laid out by
 * position: the header is at 0, a totals row is at 1 for standard nutrition, then one row per food
 * id, and the footer is last. Simplified nutrition has no totals row, so its food rows start at 1.
 * Every holder reads the shared `event` when bound, and user edits leave through
 * AddEditNutritionListener. The footer keeps recurrence, time and client choices in adapter fields
 * and sends them in onUpdatePressed. The header holder registers itself in headerRef so that
 * replaceNutrition can rebind it without a full refresh.
 */
package com.evberio.fitsw.adapter.events;

import android.app.TimePickerDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder;
import com.evberio.fitsw.databinding.AdapterEdittextWithLabelBinding;
import com.evberio.fitsw.databinding.AdapterNutritionFoodItemBinding;
import com.evberio.fitsw.databinding.AdapterNutritionTotalMacrosBinding;
import com.evberio.fitsw.databinding.ViewholderAddEditFooterBinding;
import com.evberio.fitsw.databinding.ViewholderAddEditWorkoutHeaderBinding;
import com.evberio.fitsw.fragment.events.RepeatOptionsDialog;
import com.evberio.fitsw.interfaces.ItemTouchHelperAdapter;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.Food;
import com.evberio.fitsw.model.revamped.Nutrition;
import com.evberio.fitsw.model.revamped.UserEvent;
import com.evberio.fitsw.model.revamped.events.SimplifiedFood;
import com.evberio.fitsw.utils.DateHelper;
import com.evberio.fitsw.utils.IntervalTimePickerDialog;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements ItemTouchHelperAdapter so that dragged food rows reorder the event's food id list in
 * place.
 */
public class AddEditNutritionAdapter extends RecyclerView.Adapter<BaseViewHolder> implements ItemTouchHelperAdapter {
    private static final String TAG = "AddEditNutritionAdapter";
    /**
     * Row kinds returned by getItemViewType; onCreateViewHolder maps each one to a binding, and
     * any value it does not match falls to the standard food row.
     */
    public static final int HEADER_TYPE = -1;
    public static final int FOOTER_TYPE = -2;
    public static final int TOTAL_MACRO_TYPE = -3;
    public static final int FOOD_ITEM_TYPE = -4;
    public static final int SIMPLE_FOOD_TYPE = -5;
    /**
     * The nutrition being edited. It is shared mutable state: every holder reads it on bind, the
     * header writes name, long note and link into it, and only replaceNutrition swaps it.
     */
    private Nutrition event;
    private Context context;
    private String clientName;
    private String clientId;
    private boolean copying;
    private User user;
    /**
     * Views of the set-time dialog, assigned by initCustomSetTimeView each time a dialog is built;
     * pickTime, onTimeSet and isValidTimes act on whichever dialog was built last.
     */
    private EditText etStartTime, etEndTime;
    private CheckBox ck_show_on_schedule;
    private ImageView _OK, _CANCEL;
    private AddEditNutritionListener listener;


    /**
     * Set when the footer row is created; setAdditionalClients writes through it and does nothing
     * while it is still null.
     */
    private ViewholderAddEditFooterBinding footerBinding;

    public interface AddEditNutritionListener {
        void onAdapterItemClicked(View view);

        void onFoodSwiped(RecyclerView.ViewHolder vh);

        void onFoodClicked(Food f, int position);

        /**
         * published is 0 from the draft button and 1 from the publish button; all other arguments
         * are the footer's current adapter fields.
         */
        void onUpdatePressed(int recurrenceType, int recurrencePosition, int published, String showOnSchedule, ArrayList<ListDashboard.ListDashboard_Detail> additionalClients, String startTime, String endTime, String startDate, String endDate, String daysString);

        void onAdditionalClientsPressed();

        void openThumbnailFragment();
        void onLinkButtonClicked(String s);

        void onSimpleFoodEdited(SimplifiedFood food, int qty);
        /**
         * Sent with all eight header values whenever any of those fields loses focus; a field
         * whose text is null is passed as null.
         */
        void onGeneralDetailChanged(String note, String longNote, String link, String calorieGoal, String carbGoal, String proteinGoal, String fatGoal, String waterGoal);
    }

    /**
     * Replaced wholesale by setAdditionalClients and sent unchanged with each onUpdatePressed.
     */
    private ArrayList<ListDashboard.ListDashboard_Detail> additionalClients = new ArrayList<>();
    /**
     * startTime and endTime hold "HH:mm:ss" strings from onTimeSet or copied from the event.
     * showOnSchedule becomes "1" once the time dialog is confirmed. lastClicked is "start" or
     * "end" and tells pickTime and onTimeSet which field the picker serves.
     */
    private String startTime = "", endTime = "", showOnSchedule = "0", lastClicked = "";
    /**
     * recurrenceType is the repeat spinner's selected position and previousRecurrenceType the one
     * before it, kept so a cancelled repeat dialog can restore it; recurrencePosition is the
     * second spinner's position.
     */
    private int recurrenceType = 0, previousRecurrenceType = 0, recurrencePosition = 0;
    /**
     * Filled by the repeat dialog callbacks, with startDate taken from the event date; all three
     * are reset to null when the repeat spinner returns to position 0.
     */
    private String endDate, startDate, daysString;
    /**
     * When false, the next repeat-spinner selection opens no dialog; the listener resets it to
     * true after every selection.
     */
    private boolean showDialog = true;
    /**
     * Set each time the header binds, so it points at the holder currently showing row 0.
     */
    private AddEditNutritionHeaderViewHolder headerRef;

    @Override
    public String onItemMove(int fromPosition, int toPosition) {
        // Adapter positions are offset by 2 (header and totals row) from food list indices. For
        // example, dragging row 3 to row 4 swaps food indices 1 and 2.
        if (event != null && event.getFood_ids() != null) {
            int size = event.getFood_ids().size();
            // A move is rejected if either end lands outside the food rows, such as onto the
            // header, the totals row or the footer; the caller then gets "item not moved" instead
            // of "from,to".
            if (fromPosition - 2 < 0 || fromPosition - 2 >= size) return "item not moved";
            if (toPosition - 2 < 0 || toPosition - 2 >= size) return "item not moved";
            // The swap changes the event's own list, so the next onUpdatePressed carries the new
            // order.
            Collections.swap(event.getFood_ids(), fromPosition - 2, toPosition - 2);
            notifyItemMoved(fromPosition, toPosition);
            return fromPosition + "," + toPosition;
        }
        return "item not moved";
    }


    @Override
    public void onItemDismiss(int position) {

    }

    public AddEditNutritionAdapter(Nutrition event, Context context, String clientName, String clientId, Boolean copying, AddEditNutritionListener listener) {

        this.event = event;
        this.context = context;
        this.clientName = clientName;
        this.clientId = clientId;
        this.copying = copying;
        this.listener = listener;

        // A null event is replaced by an empty Nutrition, so the methods that read `event` always
        // have an object to call.
        if (event == null) {
            this.event = new Nutrition();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // In a standard event with two foods, the five rows are header 0, totals 1, foods 2 and 3,
        // and footer 4.
        if (position == 0) return HEADER_TYPE;
        if (position == 1 && event.getSimplified() == 0) return TOTAL_MACRO_TYPE;
        // The footer test comes after the totals test, yet with zero standard foods the count is
        // 3, so row 1 is still totals and row 2 the footer. With zero simplified foods the count
        // is 2, and row 1 is the footer.
        if (position == getItemCount() - 1) return FOOTER_TYPE;

        //if it's not one of the above types, could be a regular nutrition item, or simplified event
        if (event.getSimplified() == 0) return FOOD_ITEM_TYPE;
        else return SIMPLE_FOOD_TYPE;
    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_TYPE:
                ViewholderAddEditWorkoutHeaderBinding headerBinding = ViewholderAddEditWorkoutHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new AddEditNutritionHeaderViewHolder(headerBinding);

            case FOOTER_TYPE:
                // Kept in a field so that setAdditionalClients can update the client label; a
                // newly created footer replaces the earlier reference.
                footerBinding = ViewholderAddEditFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new AddEditFooterViewHolder(footerBinding);

            case TOTAL_MACRO_TYPE:
                AdapterNutritionTotalMacrosBinding totalMacrosBinding = AdapterNutritionTotalMacrosBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TotalMacrosHolder(totalMacrosBinding);

            case SIMPLE_FOOD_TYPE:
                AdapterEdittextWithLabelBinding simpleFoodBinding = AdapterEdittextWithLabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SimpleFoodViewHolder(simpleFoodBinding);
            default:
                AdapterNutritionFoodItemBinding binding = AdapterNutritionFoodItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new FoodViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Each holder reads its own data from `event` by position, so the adapter only forwards
        // the position.
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Simplified events have no totals row, hence +2 instead of +3; a null simplified flag
        // counts as standard.
        if (event.getSimplified() != null && event.getSimplified() == 1)
            return event.getFood_ids().size() + 2;

        return event.getFood_ids().size() + 3;
    }

    public void replaceNutrition(Nutrition event) {
        if (event == null) return;

        // This is computed before the event is replaced, because it compares the old list size
        // with the new one. A switch between standard and simplified nutrition also counts.
        boolean weightSizeChanged = !Objects.equals(this.event.getSimplified(), event.getSimplified()) || this.event.getFood_ids().size() != event.getFood_ids().size();

        this.event = event;
        try {
            //rebind everything when the food list size changed, otherwise only the rows between header and footer
            if (weightSizeChanged || headerRef == null)
                notifyDataSetChanged();
            else {
                //rebind everything except the header, which should update itself depending on simplified nutrition
                headerRef.bind(0);
                notifyItemRangeChanged(1, getItemCount() - 2); //rebind everything but header and footer
            }
        } catch (Exception e) {
            // If the partial rebind throws, the whole list is refreshed instead.
            Log.e(TAG, "replaceWorkout: error in recyclerview display", e);
            notifyDataSetChanged();
        }

    }

    /**
     * position is a food-list index. The row notified is that index plus 2, the offset of the
     * standard layout. Indices out of range and an empty or null list change nothing.
     */
    public void removeFood(int position) {
        if (event.getFood_ids() != null && !event.getFood_ids().isEmpty()) {
            if (position >= 0 && position < event.getFood_ids().size()) {
                event.getFood_ids().remove(position);
                notifyItemRemoved(position + 2);
            }
        }
    }


    /**
     * Binds the event's name, date, notes, link and nutrition goals, and reuses the superset
     * button as the switch between standard and simplified nutrition.
     */
    public class AddEditNutritionHeaderViewHolder extends BaseViewHolder implements View.OnFocusChangeListener, View.OnClickListener {

        public ViewholderAddEditWorkoutHeaderBinding binding;

        public AddEditNutritionHeaderViewHolder(@NonNull ViewholderAddEditWorkoutHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        @Override
        public void bind(int position) {
            // Recorded on every bind so that replaceNutrition can rebind this exact holder
            // directly.
            headerRef = this;

            binding.tvClientName.setText(clientName);

            binding.etEventName.setText(event.getNote());

            // If the stored date cannot be parsed for display, the raw string is shown.
            try {
                String rawDate = event.getDate();
                binding.etEventDate.setText(DateHelper.prettifyDate(rawDate));
            } catch (ParseException e) {
                binding.etEventDate.setText(event.getDate());
            }

            binding.etGoalsView1.setVisibility(View.VISIBLE);
            binding.etGoalsView2.setVisibility(View.VISIBLE);
            binding.etEventNote.setText(event.getLong_note());
            binding.etEventLink.setText(event.getLink());
            binding.etCalorie.setText(event.getCalorie_goal());
            binding.etCarb.setText(event.getCarb_goal());
            binding.etProtein.setText(event.getProtein_goal());
            binding.etFat.setText(event.getFat_goal());
            binding.etWater.setText(event.getWater_goal());


            //workout header sets
            binding.btnSupersetCancel.setVisibility(View.GONE);
            // Only btnSuperset stays visible, relabelled below as the mode switch.
            binding.btnSupersetDone.setVisibility(View.GONE);
            binding.btnSuperset.setVisibility(View.VISIBLE);

            binding.btnAddHeader.setVisibility(View.GONE);
            binding.eventCompressedCard.setVisibility(View.GONE);

            // In standard mode the button offers to switch to simplified and "add food" is shown.
            // In simplified mode the button offers standard and adding is hidden.
            if (event.getSimplified() == 0) {
                binding.btnAddItem.setVisibility(View.VISIBLE);
                binding.btnAddItem.setText(context.getString(R.string.add_food));

                binding.btnSuperset.setText(R.string.simplified_nutrition);
            } else {
                binding.btnSuperset.setText(R.string.standard_nutrition);
                binding.btnAddItem.setVisibility(View.GONE);
            }


            // All four clicks go to onClick, which forwards the view itself; the listener tells
            // the buttons apart by the view it receives.
            binding.btnSuperset.setOnClickListener(this);
            binding.etEventDate.setOnClickListener(this);
            binding.btnCalendar.setOnClickListener(this);
            binding.btnAddItem.setOnClickListener(this);
            // Sends the link currently typed in the field, which may not have been saved into the
            // event yet.
            binding.btnLink.setOnClickListener(view -> {
                if (binding.etEventLink.getText() != null) {
                    String link = binding.etEventLink.getText().toString().trim();
                    listener.onLinkButtonClicked(link);
                }
            });

            binding.tvEventListTitle.setText(context.getString(R.string.foods));


            // One shared handler saves all the header fields whenever any of them loses focus.
            binding.etEventNote.setOnFocusChangeListener(this);
            binding.etEventName.setOnFocusChangeListener(this);
            binding.etEventLink.setOnFocusChangeListener(this);
            binding.etCalorie.setOnFocusChangeListener(this);
            binding.etCarb.setOnFocusChangeListener(this);
            binding.etProtein.setOnFocusChangeListener(this);
            binding.etFat.setOnFocusChangeListener(this);
            binding.etWater.setOnFocusChangeListener(this);

            binding.btnAddImage.setOnClickListener(view -> {
                listener.openThumbnailFragment();
            });
        }

        @Override
        public void onFocusChange(View view, boolean b) {
            // Runs only when focus is lost, so the value is read once the user has finished
            // editing.
            if (!b) {
                switch (view.getId()) {
                    case R.id.etEventName:
                    case R.id.etEventNote:
                    case R.id.etEventLink:
                    case R.id.etCalorie:
                    case R.id.etCarb:
                    case R.id.etProtein:
                    case R.id.etFat:
                    case R.id.etWater:
                        // All eight fields are read each time, not only the one that lost focus,
                        // so the listener always receives a complete snapshot.
                        String name = null, note = null, link = null, calorie = null, carb = null, protein = null, fat = null, water = null;
                        if (binding.etEventName.getText() != null) {
                            name = binding.etEventName.getText().toString().trim();
                            // Name, long note and link are written into the event here, but the
                            // five goal values reach only the listener and are not set on the
                            // event.
                            event.setNote(name);
                        }
                        if (binding.etEventNote.getText() != null) {
                            note = binding.etEventNote.getText().toString().trim();
                            event.setLong_note(note);
                        }
                        if (binding.etEventLink.getText() != null) {
                            link = binding.etEventLink.getText().toString().trim();
                            event.setLink(link);
                        }
                        if (binding.etCalorie.getText() != null) {
                            calorie = binding.etCalorie.getText().toString().trim();
                        }
                        if (binding.etCarb.getText() != null) {
                            carb = binding.etCarb.getText().toString().trim();
                        }
                        if (binding.etProtein.getText() != null) {
                            protein = binding.etProtein.getText().toString().trim();
                        }
                        if (binding.etFat.getText() != null) {
                            fat = binding.etFat.getText().toString().trim();
                        }
                        if (binding.etWater.getText() != null) {
                            water = binding.etWater.getText().toString().trim();
                        }
                        listener.onGeneralDetailChanged(name, note, link, calorie, carb, protein, fat, water);
                        break;

                }
            }
        }

        @Override
        public void onClick(View v) {
            listener.onAdapterItemClicked(v);
        }
    }

    /**
     * Row for simplified nutrition: a labelled whole-number quantity per food, read from the
     * event's food map.
     */
    public class SimpleFoodViewHolder extends BaseViewHolder {
        AdapterEdittextWithLabelBinding binding;
        SimplifiedFood f;
        String foodId;

        public SimpleFoodViewHolder(@NonNull AdapterEdittextWithLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        @Override
        public void bind(int position) {

            // Simplified rows start right after the header, hence the offset of 1: row 1 is food
            // index 0.
            foodId = event.getFood_ids().get(position - 1);
            SimplifiedFood f = event.getFoodMap().get(foodId);
            this.f = f;
            if (f != null) {
                String label = f.getName();
                // Only a food named "water", in any case, gets the serving hint added to its
                // label.
                if (label.equalsIgnoreCase("water")) label += " (in 8oz servings)";
                binding.simpleFoodTil.setHint(label);

                // The quantity is truncated to an int, so 2.7 shows as "2". A zero shows an empty
                // field, and a null quantity leaves the text as it was.
                if (f.getQuantity() != null) {
                    int qty = f.getQuantity().intValue();
                    if (qty != 0)
                        binding.etSimpleFood.setText(Utils.stringValue(Integer.valueOf(qty)));
                    else binding.etSimpleFood.setText("");
                }

                // The listener is replaced on every bind, and this.f is the food of the latest
                // bind, so a recycled holder reports the food it currently shows.
                binding.etSimpleFood.setOnFocusChangeListener((view, hasFocus) -> {
                    if (!hasFocus) {
                        int qty = 0;
                        try {
                            // Empty or non-numeric text falls back to 0; for example, "abc" is
                            // reported as quantity 0.
                            qty = Integer.parseInt(binding.etSimpleFood.getText().toString());
                        } catch (NumberFormatException ignored) {
                        } catch (NullPointerException ignored) {
                        }
                        listener.onSimpleFoodEdited(this.f, qty);
                    }
                });
            }


        }
    }

    /**
     * Row for standard nutrition: name, meal time, quantity and per-row macros of one food.
     */
    public class FoodViewHolder extends BaseViewHolder {
        AdapterNutritionFoodItemBinding binding;
        Food f;
        String foodId;

        public FoodViewHolder(@NonNull AdapterNutritionFoodItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        @Override
        public void bind(int position) {

            // Standard food rows follow the header and the totals row, so row 2 is food index 0.
            foodId = event.getFood_ids().get(position - 2);
            Food f = (Food) event.getFoodMap().get(foodId);
            this.f = f;

            if (f != null) {
                // The listener gets the adapter position, which is the food index plus 2, not the
                // index itself.
                binding.contentCL.setOnClickListener(view -> {
                    listener.onFoodClicked(this.f, this.getAdapterPosition());
                });

                binding.tvFoodName.setText(f.getName());
                // A meal time that cannot be parsed is shown raw.
                try {
                    String time = DateHelper.prettifyTime(f.getMeal_time());
                    binding.tvMealtime.setText(time);
                } catch (ParseException e) {
                    binding.tvMealtime.setText(f.getMeal_time());
                }
                Double quantity = f.getQuantity();
                binding.tvQuantity.setText(Utils.stringValue(quantity));

                // Each macro is truncated to a whole number and then multiplied by the quantity.
                // For example, 150.6 calories at quantity 1.5 shows 150 × 1.5 = 225.
                if (f.getCalories() != null) {
                    Double c = (double) f.getCalories().intValue();
                    binding.tvCalories.setText(Utils.stringValue(c * quantity));
                } else binding.tvCalories.setText("");

                if (f.getProtein() != null) {
                    Double p = (double) f.getProtein().intValue();
                    binding.tvProtein.setText(Utils.stringValue(p * quantity));
                } else binding.tvProtein.setText("");

                if (f.getFat() != null) {
                    Double fat = (double) f.getFat().intValue();
                    binding.tvFat.setText(Utils.stringValue(fat * quantity));
                } else binding.tvFat.setText("");

                if (f.getCarbs() != null) {
                    Double carb = (double) f.getCarbs().intValue();
                    binding.tvCarbs.setText(Utils.stringValue(carb * quantity));
                } else binding.tvCarbs.setText("");

                // The notes line is hidden when notes are null or empty, so the row does not keep
                // stale text.
                if (f.getNotes() != null && !f.getNotes().isEmpty()) {
                    binding.tvNotes.setVisibility(View.VISIBLE);
                    binding.tvNotes.setText(f.getNotes());
                } else binding.tvNotes.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the totals stored on the event; it does not add them up from the food rows.
     */
    public class TotalMacrosHolder extends BaseViewHolder {
        AdapterNutritionTotalMacrosBinding binding;

        public TotalMacrosHolder(@NonNull AdapterNutritionTotalMacrosBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            int calorieTotal = 0, carbTotal = 0, fatTotal = 0, proTotal = 0;
            // The int cast truncates toward zero, so 312.9 shows as 312, and a null total shows as
            // 0.
            if (event.getTotal_calories() != null) calorieTotal = (int) event.getTotal_calories().doubleValue();
            if (event.getTotal_carbs() != null) carbTotal = (int) event.getTotal_carbs().doubleValue();
            if (event.getTotal_fat() != null) fatTotal = (int) event.getTotal_fat().doubleValue();
            if (event.getTotal_protein() != null) proTotal = (int) event.getTotal_protein().doubleValue();

            binding.tvCalories.setText(Utils.stringValue(Integer.valueOf(calorieTotal)));
            binding.tvFat.setText(Utils.stringValue(Integer.valueOf(fatTotal)));
            binding.tvCarbs.setText(Utils.stringValue(Integer.valueOf(carbTotal)));
            binding.tvProtein.setText(Utils.stringValue(Integer.valueOf(proTotal)));
        }
    }


    /**
     * Footer with delete, draft and publish buttons, the repeat options, the optional time window
     * and the additional clients. It feeds the adapter fields that onUpdatePressed sends.
     */
    public class AddEditFooterViewHolder extends BaseViewHolder implements View.OnClickListener, RepeatOptionsDialog.RepeatOptionsListener, TimePickerDialog.OnTimeSetListener {

        public ViewholderAddEditFooterBinding binding;

        public AddEditFooterViewHolder(@NonNull ViewholderAddEditFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        @Override
        public void bind(int position) {
            // The draft and publish listeners set here are replaced by the lambdas below. In the
            // end only delete and clearTime reach onClick and listener.onAdapterItemClicked.
            binding.btnDelete.setOnClickListener(this);
            binding.btnDraft.setOnClickListener(this);
            binding.btnPublish.setOnClickListener(this);

            // Stored in the adapter field, because initViews reads it when copying.
            user = PrefManager.getInstance(context).getUser();


            // Drafts are offered only to a known user who is not a client.
            if (user == null || user.getDataNoArray().isUserAClient()) binding.btnDraft.setVisibility(View.GONE);

            binding.btnDelete.setOnClickListener(this);
            // The draft and publish buttons differ only in the published flag, 0 or 1; both send
            // the current recurrence, time, date and client fields.
            binding.btnDraft.setOnClickListener(view -> {
                listener.onUpdatePressed(recurrenceType, recurrencePosition, 0, showOnSchedule, additionalClients, startTime, endTime, startDate, endDate, daysString);
            });

            binding.btnPublish.setOnClickListener(view -> {
                listener.onUpdatePressed(recurrenceType, recurrencePosition, 1, showOnSchedule, additionalClients, startTime, endTime, startDate, endDate, daysString);
            });
            // A "favorite" client id hides the whole time section.
            if (clientId != null && clientId.equals("favorite")) binding.timeRl.setVisibility(View.GONE);

            // Sets visibility before the listeners and the time text below are applied.
            initViews(copying, event);

            binding.etRouteenDietWork.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    previousRecurrenceType = recurrenceType;
                    recurrenceType = arg2;
                    Log.d(TAG, "onItemSelected: current: "+recurrenceType+"previous: "+previousRecurrenceType);
                    // Position 0 means no repeat: the summary and the repeat dates are cleared and
                    // hidden.
                    if (arg2 == 0) {
                        binding.repeatingTimes.setText("");
                        startDate=null;
                        endDate=null;
                        daysString=null;
                        binding.repeatingTimes.setVisibility(View.GONE);
                    } else {
                        // showDialog is false only when onCanceled restores the previous position,
                        // so that restoring the selection does not reopen the dialog.
                        if(showDialog){
                            startDate = event.getDate();
                            // The repeat starts from the event's date, and the dialog opens on the
                            // newly selected recurrence type.
                            callRepeatOptionsDialog(getOuterAdapter().recurrenceType);
                        }
                    }
                    // Resets the flag, so any later selection by the user opens the dialog again.
                    showDialog = true;
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

            binding.recuringSpinenr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    // Only recorded; the value is used when onUpdatePressed fires.
                    recurrencePosition = pos;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


            // An existing stored start time is shown as "start-end", or raw if it cannot be
            // parsed.
            if (event.getStart_time() != null && !event.getStart_time().equals("")) {
                try {
                    String time = DateHelper.prettifyDate(event.getStart_time()) + "-" + DateHelper.prettifyDate(event.getEnd_time());
                    binding.tvSetTime.setText(time);
                } catch (ParseException e) {
                    binding.tvSetTime.setText(event.getStart_time() + "-" + event.getEnd_time());
                }
            }

            binding.tvSetTime.setOnClickListener(view -> {
                createSetTimeDialog(event);
            });

            // Clearing the time is left to the listener, through onAdapterItemClicked.
            binding.clearTime.setOnClickListener(this);

            binding.tvAddedClients.setOnClickListener(view -> listener.onAdditionalClientsPressed());

        }

        final AddEditNutritionAdapter getOuterAdapter() {
            // Gives the anonymous spinner listener access to the adapter instance.
            return AddEditNutritionAdapter.this;
        }

        /**
         * When copying, the client picker shows only for trainers and the recurring block is
         * hidden. When editing, the recurring block replaces the type selector if the event
         * already repeats. A "favorite" event then hides the time, type and client controls
         * whatever the earlier branches chose.
         */
        private void initViews(boolean isCopy, UserEvent event) {
            if (isCopy) {
                binding.tvAddedClients.setVisibility(View.VISIBLE);
                binding.recuringLL.setVisibility(View.GONE);
                binding.types.setVisibility(View.VISIBLE);

                //if the user can not copy the workout to another client.
                if (!"1".equals(user.getDataNoArray().getTrainer()))
                    binding.tvAddedClients.setVisibility(View.GONE);
            } else {
                binding.tvAddedClients.setVisibility(View.GONE);

                if (event.getRecurring() != null && event.getRecurring() != 0) {
                    binding.recuringLL.setVisibility(View.VISIBLE);
                    binding.types.setVisibility(View.GONE);
                } else {
                    binding.types.setVisibility(View.VISIBLE);
                    binding.recuringLL.setVisibility(View.GONE);
                }
            }

            if (event.getClient_id() != null && event.getClient_id().equals("favorite")) {
                binding.tvSetTime.setVisibility(View.GONE);
                binding.clearTime.setVisibility(View.GONE);
                binding.types.setVisibility(View.GONE);
                binding.tvAddedClients.setVisibility(View.GONE);
            }

            binding.etRouteenDietWork.setVisibility(View.VISIBLE);
        }

        /**
         * The dialog reports back to this holder through onCanceled, onFinishWeekly or
         * onFinishDaily. The soft keyboard stays hidden while it is open.
         */
        public void callRepeatOptionsDialog(int repeat) {
            RepeatOptionsDialog dialog = new RepeatOptionsDialog(context, event, repeat, this);
            dialog.show();
            if (dialog.getWindow() != null)
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        @Override
        public void onCanceled(com.evberio.fitsw.adapter.viewholder.AddEditFooterViewHolder footerViewHolder) {
            // The flag is set before setSelection, so the resulting onItemSelected restores the
            // old type without opening the dialog again.
            showDialog = false;
            footerViewHolder.binding.etRouteenDietWork.setSelection(previousRecurrenceType);
            // The summary stays visible if it already describes an earlier confirmed repeat, and
            // is hidden only when it is empty.
            if (footerViewHolder.binding.repeatingTimes.getText().length() < 1) {
                footerViewHolder.binding.repeatingTimes.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFinishWeekly(String days, String daysForServer, String repeatDate) {
            // daysForServer goes to onUpdatePressed, while the days argument is only for display;
            // repeatDate becomes the end date.
            daysString = daysForServer;
            endDate = repeatDate;
            String niceDate = repeatDate;
            try {
                // A repeat date that cannot be parsed is shown as it was received.
                niceDate = DateHelper.prettifyDate(repeatDate);
            } catch (ParseException e) {
            }

            binding.repeatingTimes.setText(context.getString(R.string.repeats_every_blank_until_blank, days, niceDate));
            binding.repeatingTimes.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFinishDaily(String repeatRate, String repeatDate) {
            endDate = repeatDate;
            String niceDate = repeatDate;
            try {
                niceDate = DateHelper.prettifyDate(repeatDate);
            } catch (ParseException e) {
            }

            // A rate of "0" or "1" both count as every day and store "1". Any other rate, for
            // example "3", is stored as is and shown as every 3 days.
            if (repeatRate.equals("1") || repeatRate.equals("0")) {
                daysString = "1";
                binding.repeatingTimes.setText(context.getString(R.string.repeats_every_day_until_blank, niceDate));
            } else {
                daysString = repeatRate;
                binding.repeatingTimes.setText(context.getString(R.string.repeats_every_blank_days_until_blank, repeatRate, niceDate));

            }
            binding.repeatingTimes.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View view) {
            listener.onAdapterItemClicked(view);
        }

        /**
         * Builds the time-window dialog, fills it from the event or from earlier picks, and on OK
         * writes the range into tvSetTime and sets showOnSchedule.
         */
        private void createSetTimeDialog(UserEvent event) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View customLayout = inflater.inflate(R.layout.custom_dialog_settime, null);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setView(customLayout);
            // Must run before anything below, because it assigns the dialog views the later steps
            // use.
            initCustomSetTimeView(customLayout);
            // The dialog cannot be dismissed by back or by an outside tap, so only OK or Cancel
            // close it.
            dialogBuilder.setCancelable(false);

            final AlertDialog dialog = dialogBuilder.create();
            dialog.show();

            // When the event already has a displayed time range, its stored times replace any
            // values picked before but not confirmed.
            if (event.getStart_time() != null &&
                    !event.getStart_time().equals("") &&
                    binding.tvSetTime.getText() != null &&
                    !binding.tvSetTime.getText().toString().equals("")) {
                startTime = event.getStart_time();
                endTime = event.getEnd_time();
            }

            // Saved times are shown in display form, or raw if they cannot be parsed.
            if (startTime != null && startTime.length() > 0) {
                try {
                    etStartTime.setText(DateHelper.prettifyTime(startTime));
                } catch (ParseException e) {
                    etStartTime.setText(startTime);
                }
            }
            if (endTime != null && endTime.length() > 0) {
                try {
                    etEndTime.setText(DateHelper.prettifyTime(endTime));
                } catch (ParseException e) {
                    etEndTime.setText(endTime);
                }
            }

            etStartTime.setOnClickListener(v -> {
                lastClicked = "start";
                pickTime();
            });

            // The first focus change only increments count, so focus arriving at the start field
            // for the first time opens no picker; later focus gains open one.
            etStartTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                int count = 0;

                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus && count > 0) {
                        lastClicked = "start";
                        pickTime();
                    } else count++;
                }
            });

            etEndTime.setOnClickListener(v -> {
                lastClicked = "end";
                pickTime();
            });

            // Unlike the start field, the end field opens the picker on every focus gain.
            etEndTime.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    lastClicked = "end";
                    pickTime();
                }
            });

            // Picked times are already stored by onTimeSet, so OK only validates them and
            // publishes the range. When they are invalid, the dialog stays open with field errors
            // and a snackbar.
            _OK.setOnClickListener(v -> {
                if (isValidTimes()) {
                    String time;
                    try {
                        time = DateHelper.prettifyTime(startTime) + "-" + DateHelper.prettifyTime(endTime);
                    } catch (ParseException e) {
                        time = startTime + "-" + endTime;
                    }

                    binding.tvSetTime.setText(time);
                    showOnSchedule = "1";
                    dialog.dismiss();
                } else {
                    Utils.showSnackbar(context, context.getResources().getString(R.string.end_date_invalid));
                }
            });

            // Cancel closes the dialog but keeps startTime and endTime as they were picked.
            _CANCEL.setOnClickListener(v -> {
                dialog.dismiss();
            });
        }

        /**
         * Looks up the dialog views and stores them in the adapter fields. The show-on-schedule
         * checkbox is always hidden.
         */
        private void initCustomSetTimeView(View customLayout) {
            etStartTime = customLayout.findViewById(R.id.et_start_time);
            etEndTime = customLayout.findViewById(R.id.et_end_time);
            ck_show_on_schedule = customLayout.findViewById(R.id.cb_show_on_schedule);
            _OK = customLayout.findViewById(R.id.done_s);
            _CANCEL = customLayout.findViewById(R.id.cancel_s);
            ck_show_on_schedule.setVisibility(View.GONE);
        }

        /**
         * Picks the clock the picker opens on. For start, it uses the chosen start time or now.
         * For end, it uses the chosen end time, else the start time plus five minutes, else now.
         */
        private void pickTime() {
            boolean usedCurrentTime = false;
            java.util.Calendar cal = Calendar.getInstance();
            Date cTime = null;

            if (lastClicked.equals("start")) {
                if (startTime != null && startTime.length() > 0) {
                    cTime = Utils.getTime(startTime);
                }
            } else if (lastClicked.equals("end")) {
                if (endTime != null && endTime.length() > 0) {
                    cTime = Utils.getTime(endTime);
                } else if (endTime.equals("")) {
                    if (startTime != null && startTime.length() > 0) {
                        //default the end time to five minutes after the start time
                        cTime = Utils.getTime(startTime);
                        if (cTime != null) cal.setTime(cTime);
                        // Calendar rolls a minute past 59 into the next hour, so a start of 09:58
                        // makes the end picker open at 10:03.
                        cal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE) + 5);
                        usedCurrentTime = true;
                    } else {
                        cTime = cal.getTime();
                    }
                }
            }

            // The flag stops this step from overwriting the five-minute offset already set on cal.
            if (cTime != null && !usedCurrentTime) {
                cal.setTime(cTime);
            }

            // The minute is first passed through getRoundedMinute, and the picker uses a 12-hour
            // clock.
            TimePickerDialog tpd = new IntervalTimePickerDialog(context, this, cal.get(Calendar.HOUR_OF_DAY), IntervalTimePickerDialog.getRoundedMinute(cal.get(Calendar.MINUTE)), false);
            tpd.show();
        }


        /**
         * Both times must be non-empty and contain ":", and the start must be strictly earlier
         * than the end. The end is valid only if the start is valid too.
         */
        private boolean isValidTimes() {
            boolean validStartTime = false, validEndTime = false;
            if (startTime.length() > 0 && startTime.contains(":")) validStartTime = true;
            if (endTime.length() > 0 && endTime.contains(":")) validEndTime = true;
            Log.d(TAG, "isValidTimes initial: validStartTime: " + validStartTime + " validEndTime: " + validEndTime);
            if (validStartTime) {
                try {
                    // Equal times fail as well: 09:00:00 against 09:00:00 compares to 0, which is
                    // not below 0.
                    validStartTime = DateHelper.compareTimes(startTime, endTime) < 0;
                } catch (ParseException e) {
                    validStartTime = false;
                }
            }
            // An invalid start also marks the end invalid, so a start of 10:00 with an end of
            // 09:00 flags both fields.
            if (validStartTime && validEndTime) validEndTime = true;
            else validEndTime = false;


            Log.d(TAG, "isValidTimes final: validStartTime: " + validStartTime + " validEndTime: " + validEndTime);

            // Errors are set only on fields that exist, because the dialog may not have been built
            // yet.
            if (!validStartTime && etStartTime != null) {
                etStartTime.setError(context.getResources().getString(R.string.invalid_start_time));
            }

            if (!validEndTime && etEndTime != null) {
                etEndTime.setError(context.getResources().getString(R.string.invalid_end_time));
            }

            return validStartTime && validEndTime;
        }

        @Override
        public void onTimeSet(TimePicker timePicker, int hour, int minute) {
            // Locale.ENGLISH keeps ASCII digits in the stored form; for example, hour 7 and minute
            // 5 become "07:05:00".
            String remoteTime = String.format(Locale.ENGLISH, "%02d:%02d:00", hour, minute);
            // Updates both the visible field and the backing string that isValidTimes and
            // onUpdatePressed read.
            if (lastClicked.equals("start")) {
                try {
                    etStartTime.setText(DateHelper.prettifyTime(remoteTime));
                } catch (ParseException e) {
                    etStartTime.setText(remoteTime);
                }
                startTime = remoteTime;
            } else if (lastClicked.equals("end")) {
                try {
                    etEndTime.setText(DateHelper.prettifyTime(remoteTime));
                } catch (ParseException e) {
                    etEndTime.setText(remoteTime);
                }
                endTime = remoteTime;
            }
        }
    }

    //stores the additional clients locally in the adapter and shows them in the footer
    public void setAdditionalClients(ArrayList<ListDashboard.ListDashboard_Detail> clients, StringBuilder builder) {
        // The clients are stored only once the footer exists; before that, both the list and the
        // label text are dropped.
        if (footerBinding != null) {
            additionalClients = clients;
            footerBinding.tvAddedClients.setText(builder.toString());
        }
    }
}
