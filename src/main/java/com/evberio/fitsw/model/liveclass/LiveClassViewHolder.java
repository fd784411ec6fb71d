/*
 * Shows one LiveClass as a card in a RecyclerView and adapts its text, prices, menu and buttons to
 * whether the user is a client. The constructor looks up the views, records the join button's
 * default look, and inflates the client or non-client menu once. bind then runs for each position:
 * it fills the views through setLiveClassToShow and attaches listeners that forward the current
 * class to LiveClassItemListener. Because holders are recycled, each bind sets every visibility
 * and button state it might change.
 */
package com.evberio.fitsw.model.liveclass;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interfaces.LiveClassItemListener;
import com.evberio.fitsw.model.User;

import java.text.SimpleDateFormat;

public class LiveClassViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private Resources res;

    private User user;

    private LinearLayout cardContent;

    private Toolbar toolbar;
    private TextView trainingTypeTextView;
    private TextView description;
    private TextView equipment;
    private TextView dateTextView;
    private TextView slotsTextView;

    private TextView clientPriceTextView;
    private TextView publicPriceTextView;
    private TextView classPublicTextView;
    private TextView classDurationTextView;

    private Button viewParticipantBtn;
    /**
     * The default text and colours are captured once so each bind can restore them after an
     * earlier bind showed the disabled full state.
     */
    private final Button joinBtn;
    private final ColorStateList joinBtnDefaultTextColors;
    private final CharSequence joinBtnDefaultText;

    public LiveClassViewHolder(View itemView, User user) {
        super(itemView);
        this.user = user;

        context = itemView.getContext();
        res = itemView.getResources();

        cardContent = itemView.findViewById(R.id.live_class_row_card_content);

        toolbar = itemView.findViewById(R.id.live_class_row_menu);
        trainingTypeTextView = itemView.findViewById(R.id.live_class_row_type_text);
        // Placeholder title; bind replaces it with the class title.
        toolbar.setTitle("Live Class");

        description = itemView.findViewById(R.id.live_class_row_desc_text);
        equipment = itemView.findViewById(R.id.live_class_row_equipment_text);
        dateTextView = itemView.findViewById(R.id.live_class_row_date);
        slotsTextView = itemView.findViewById(R.id.live_class_row_slots);

        clientPriceTextView = itemView.findViewById(R.id.live_class_row_client_price);
        publicPriceTextView = itemView.findViewById(R.id.live_class_row_public_price);
        classPublicTextView = itemView.findViewById(R.id.live_class_row_is_public_text);
        classDurationTextView = itemView.findViewById(R.id.live_class_row_duration);

        viewParticipantBtn = itemView.findViewById(R.id.live_class_view_participants_btn);
        joinBtn = itemView.findViewById(R.id.live_class_row_join_btn);
        joinBtnDefaultTextColors = joinBtn.getTextColors();
        joinBtnDefaultText = joinBtn.getText();
        setupAccountAwareViews();
    }

    /**
     * Listeners are replaced on every bind so they capture this position's class, not one from an
     * earlier use of the holder.
     */
    public void bind(final LiveClass liveClass, final LiveClassItemListener listener) {
        setLiveClassToShow(liveClass);

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Returning true marks the menu click as handled.
                listener.menuItemClicked(menuItem, liveClass);
                return true;
            }
        });

        cardContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the description view itself, not the class.
                listener.cardBodyClicked(description);
            }
        });

        viewParticipantBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.viewParticipantsClicked(liveClass);
            }
        });

        joinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.joinClicked(liveClass);
            }
        });
    }

    /**
     * Sets the live class information.
     *
     * @param liveClass to use for the information.
     */
    private void setLiveClassToShow(LiveClass liveClass) {
        toolbar.setTitle(liveClass.getTitle());
        description.setText(liveClass.getDescription());

        String gearListAdapted = "";
        String trainingTypeAdapted = "";
        Resources res = itemView.getResources();

        // An empty list, or one whose first entry is "null", shows the "none" string.
        if (liveClass.getEquipment().isEmpty() || liveClass.getEquipment().get(0).equals("null")) {
            gearListAdapted = res.getString(R.string.equipment_needed_colon, res.getString(R.string.none));
        } else {
            // toString gives a form like [Mat, "Bands"]; the regex strips brackets and double
            // quotes, leaving Mat, Bands.
            gearListAdapted = res.getString(R.string.equipment_needed_colon, liveClass.getEquipment().toString().replaceAll("(\\[|\\]|\")", ""));
        }
        equipment.setText(gearListAdapted);

        trainingTypeAdapted = res.getString(R.string.training_type) + ": " + liveClass.getTrainingTypes().toString().replaceAll("(\\[|\\]|\")", "");
        trainingTypeTextView.setText(trainingTypeAdapted);

        // 12-hour clock with an AM/PM marker, in the device's default locale and zone.
        SimpleDateFormat simpleDate = new SimpleDateFormat("EE, MMMM dd yyyy hh:mm aa");
        String date = simpleDate.format(liveClass.getStartTime());
        dateTextView.setText(date);

        // With max 10 and current 7 this shows "3" plus the slots-left text; a difference of zero
        // or less shows the full text.
        String slots = isClassFull(liveClass) ?
                res.getString(R.string.full_cap) :
                liveClass.getMaxSize() - liveClass.getCurrentSize() + " " +
                        res.getString(R.string.slots_left);
        slotsTextView.setText(slots);

        String clientPrice = "";
        String publicPrice = "";

        if(liveClass.isUsingAdvancePricing()) {
            // Under advanced pricing, only non-clients see the public price line.
            publicPriceTextView.setVisibility(user.getDataNoArray().isUserAClient() ? View.GONE : View.VISIBLE);
            publicPrice = liveClass.isPublicFree() ?
                    res.getString(R.string.public_cap) + ": " + res.getString(R.string.free_cap) :
                    res.getString(R.string.public_cap) + ": $" + prettifyPrice(liveClass.getPublicPrice());

            clientPrice = liveClass.isClientsFree() ?
                    res.getString(R.string.client) + ": " + res.getString(R.string.free_cap) :
                    res.getString(R.string.client) + ": $" + prettifyPrice(liveClass.getClientPrice());
        } else {
            // Without advanced pricing, a price of exactly 0.0 is shown as free even when the free
            // flag is off.
            clientPrice = liveClass.isClientsFree() || liveClass.getClientPrice() == 0.0 ?
                    res.getString(R.string.free_cap) : "$" + prettifyPrice(liveClass.getClientPrice());

            // Visibility is set back to VISIBLE for non-clients when a class uses advanced
            // pricing, so a recycled holder shows it again.
            publicPriceTextView.setVisibility(View.GONE);
        }

        int publicVisible = liveClass.isClassPublic() ? View.VISIBLE : View.GONE;
        classPublicTextView.setVisibility(publicVisible);

        // Visibility and enabled state are both set on every bind, so sharing is offered only for
        // public classes even after recycling.
        MenuItem shareItem = toolbar.getMenu().findItem(R.id.live_class_share);
        if(!liveClass.isClassPublic()) {
            shareItem.setVisible(false);
            shareItem.setEnabled(false);
        } else {
            shareItem.setVisible(true);
            shareItem.setEnabled(true);
        }

        clientPriceTextView.setText(clientPrice);
        publicPriceTextView.setText(publicPrice);

        classDurationTextView.setText(liveClass.getDuration() + " " + res.getString(R.string.minutes));

        // Only clients get the join button states; for other users it keeps its default look.
        if(user.getDataNoArray().isUserAClient()) {
            joinBtn.setEnabled(true);
            joinBtn.setTextColor(joinBtnDefaultTextColors);
            joinBtn.setText(joinBtnDefaultText);
            // The branches act only when the token is the string "null" and are checked in order.
            // A full class shows the disabled full state even when it is free. A free class with
            // space says join for free. Any other case, including a non-"null" token, keeps the
            // defaults.
            if(liveClass.getToken().equals("null") &&
               !isClassFull(liveClass) &&
               !liveClass.isClientsFree()) {

                // The join button's text, enabled state and colour are reset above, so branches
                // that change nothing show the defaults.
                joinBtn.setText(res.getString(R.string.purchase));
            } else if (isClassFull(liveClass) && liveClass.getToken().equals("null")) {
                joinBtn.setEnabled(false);
                joinBtn.setTextColor(itemView.getContext().getResources().getColor(R.color.pill_red_text));
                joinBtn.setText(res.getString(R.string.full_cap));
            } else if(liveClass.isClientsFree() && liveClass.getToken().equals("null")) {
                joinBtn.setText(res.getString(R.string.join_for_free));
            }
        }
    }

    private boolean isClassFull(LiveClass liveClass) {
        // With max 10 and current 10 the difference is 0, so the class counts as full; an
        // overbooked class also counts.
        return liveClass.getMaxSize() - liveClass.getCurrentSize() <= 0;
    }

    /**
     * Runs once, from the constructor, so the menu and these visibilities are set once per holder
     * rather than per bind.
     */
    private void setupAccountAwareViews() {
        if(user.getDataNoArray().isUserAClient()) {
            toolbar.inflateMenu(R.menu.live_class_action_menu_clients);
            viewParticipantBtn.setVisibility(View.GONE);
            publicPriceTextView.setVisibility(View.GONE);
        } else {
            toolbar.inflateMenu(R.menu.live_class_action_menu);
        }
    }

    private String prettifyPrice(double priceNumber) {
        // Always two decimals in the default locale: 5 becomes "5.00" and 7.5 becomes "7.50".
        return String.format("%.2f", priceNumber);
    }
}
