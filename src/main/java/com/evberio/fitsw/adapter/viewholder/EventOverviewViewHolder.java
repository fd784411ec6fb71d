package com.evberio.fitsw.adapter.viewholder;

import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;

/**
 * RecyclerView view holder used to display an event within the list of events to be shown
 */
public class EventOverviewViewHolder extends RecyclerView.ViewHolder {

    // Elements of the overview info
    public TextView _Goal_Name;
    public TextView _Goal_date;
    public TextView _Goal_time;
    public ImageView  _thumbnailImage;

    // General other elements on the view
    public TextView _Draft;

    // Elements of the slide tab
    public ImageView _Slide_Button;
    public TextView _Slide_Open;
    public TextView _Slide_Complete;
    public TextView _Slide_NotMet;
    public TextView _Slide_Delete;

    public CheckBox checkDelete;

    // Slide button elements
    public ConstraintLayout topCL;
    /**
     * This panel holds the slide buttons; it sits past the right edge of topCL while closed.
     */
    public ConstraintLayout ocnButtonsRL;
    public LinearLayout _Front_Layout; // Combined elements of the summary display

    // Whether the slide tab is open
    private boolean open = false;


    /**
     * This provides access to the view published by the adapter for RecyclerView to render. This
     * allows the class to add handlers to those elements, and then set their values based on details
     * published.
     * @param itemView {@link View} to render
     */
    public EventOverviewViewHolder(View itemView) {
        super(itemView);

        // Outer elements
        topCL = itemView.findViewById(R.id.topCL);
        ocnButtonsRL = itemView.findViewById(R.id.ocnButtonsRL);

        // Slide tab elements
        _Slide_Button = itemView.findViewById(R.id.ivSlideButton);

        // Main body elements
        _Goal_Name = itemView.findViewById(R.id.goalName);
        _Goal_date = itemView.findViewById(R.id.goalId);
        _Goal_time = itemView.findViewById(R.id.goalTitle);
        _Front_Layout = itemView.findViewById(R.id.front_layout);

        // Slide tab buttons
        _Slide_Open	= itemView.findViewById(R.id.slide_open);
        _Slide_Complete = itemView.findViewById(R.id.slide_complete);
        _Slide_NotMet = itemView.findViewById(R.id.slide_notmet);
       _Slide_Delete	= itemView.findViewById(R.id.slide_delete);

        checkDelete = itemView.findViewById(R.id.checkDelete);
        _Draft = itemView.findViewById(R.id.draftTV);
       _thumbnailImage = itemView.findViewById(R.id.thumbnailImage);
    }
    
    /**
     * Expands display to show buttons
     * @param anim boolean whether an animation should be used
     */
    public void openButtons(boolean anim) {
        // The animation lasts 350 ms; passing false gives 0 ms, so the change appears at once.
        int time = anim ? 350 : 0;
        ConstraintSet set = new ConstraintSet();
        set.clone(topCL);
        // The START constraint must be cleared, or the old START-to-END link would keep the panel
        // off screen against the new END link.
        set.connect(ocnButtonsRL.getId(), ConstraintSet.END, topCL.getId(), ConstraintSet.END);
        set.clear(ocnButtonsRL.getId(), ConstraintSet.START);

        AutoTransition auto = new AutoTransition();
        auto.setDuration(time);
        // beginDelayedTransition must come before applyTo so the constraint change is animated.
        TransitionManager.beginDelayedTransition(topCL, auto);
        set.applyTo(topCL);
        // A 180 degree turn flips the slide arrow to show the tab can be closed.
        _Slide_Button.setRotation(180);
        open = true;
    }

    /**
     * Hides slide tab elements
     * @param anim boolean whether an animation should be used
     */
    public void closeButtons(boolean anim) {
        int time = anim ? 350 : 0;
        ConstraintSet set = new ConstraintSet();
        set.clone(topCL);
        // Linking the panel's START to the parent's END puts it just past the right edge, out of
        // view.
        set.connect(ocnButtonsRL.getId(), ConstraintSet.START, topCL.getId(), ConstraintSet.END);
        // END is cleared so it does not compete with START and leave the panel centred or
        // stretched.
        set.clear(ocnButtonsRL.getId(), ConstraintSet.END);

        AutoTransition auto = new AutoTransition();
        auto.setDuration(time);
        TransitionManager.beginDelayedTransition(topCL, auto);
        set.applyTo(topCL);
        // Rotation goes back to 0, matching the closed state.
        _Slide_Button.setRotation(0);
        open = false;
    }
    
    /**
     * Returns whether slide tab is open
     * @return boolean whether slide tab is open
     */
    public boolean isOpen() {
        return open;
    }
}
