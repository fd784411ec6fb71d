/*
 * Lists the events of one program day in a RecyclerView through data binding. Each row's binding
 * receives the adapter as its presenter, so the layout asks the adapter for an event's pill
 * background and text colour and reports clicks to it. Clicks are forwarded to the day presenter
 * together with the day's index. The colour lookups read resources from the most recently inflated
 * binding, so onCreateViewHolder must have run before them.
 */
package com.evberio.fitsw.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.databinding.ProgramEventItemLayoutBinding;
import com.evberio.fitsw.interfaces.ProgramEventPresenter;
import com.evberio.fitsw.model.program.ProgramEvent;
import com.evberio.fitsw.presenters.ProgramDayPresenter;

import java.util.List;

public class EventsInDayAdapter extends RecyclerView.Adapter<EventsInDayAdapter.DayViewHolder> implements ProgramEventPresenter {
    private List<ProgramEvent> events;
    /**
     * Holds only the binding inflated most recently. It is used for resource lookups;
     * onBindViewHolder writes to the binding of the holder passed in.
     */
    private ProgramEventItemLayoutBinding binding;
    /**
     * Index of the day this list belongs to, passed on to the day presenter when an event is
     * clicked.
     */
    private int rootPosition;
    private ProgramDayPresenter presenter;

    public EventsInDayAdapter(List<ProgramEvent> events, ProgramDayPresenter presenter, int rootPosition){
        this.events = events;
        this.rootPosition = rootPosition;
        this.presenter = presenter;
    }
    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The adapter is set as presenter before the holder is returned, so the layout's callbacks
        // reach getBackgroundColorForEvent, getTextColorForEvent and eventClicked.
        binding = ProgramEventItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.setPresenter(this);
        return new DayViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        // The binding attached to the view at inflation is fetched back, so the recycled holder's
        // own binding is updated rather than the field binding.
        ProgramEventItemLayoutBinding itemBinding = DataBindingUtil.getBinding(holder.itemView);
        itemBinding.setEvent(events.get(position));
        itemBinding.setPosition(position);
    }

    @Override
    public int getItemCount() {
        // The events list must be non-null.
        return events.size();
    }

    @Override
    public Drawable getBackgroundColorForEvent(ProgramEvent event) {
        String eventType = event.getEventType();
        Drawable background;
        // Switching on a null event type throws NullPointerException; an unknown type yields a
        // null background.
        switch (eventType){
            case "nutrition":
                background = binding.getRoot().getResources().getDrawable(R.drawable.attribute_pill_red);
                break;
            case "task":
                background = binding.getRoot().getResources().getDrawable(R.drawable.attribute_pill_green);
                break;
            case "message":
                background = binding.getRoot().getResources().getDrawable(R.drawable.attribute_pill_blue);
                break;
            case "workout":
                background = binding.getRoot().getResources().getDrawable(R.drawable.attribute_pill_purple);
                break;
            default:
                background = null;
        }
        return background;
    }

    @Override
    public int getTextColorForEvent(ProgramEvent event) {
        String eventType = event.getEventType();
        int textColor;
        switch (eventType){
            case "nutrition":
                textColor = binding.getRoot().getResources().getColor(R.color.pill_red_text);
                break;
            case "task":
                textColor = binding.getRoot().getResources().getColor(R.color.pill_green_text);
                break;
            case "message":
                textColor = binding.getRoot().getResources().getColor(R.color.pill_blue_text);
                break;
            case "workout":
                textColor = binding.getRoot().getResources().getColor(R.color.pill_purple_text);
                break;
            default:
                // Unknown types give 0, which is a fully transparent colour int.
                textColor = 0;
        }
        return textColor;
    }

    @Override
    public void eventClicked(ProgramEvent event, int position) {
        if(presenter != null) {
            presenter.editEvent(event, rootPosition);
        }
    }

    /**
     * Holds no fields; the row's views are reached through the binding attached to itemView.
     */
    public class DayViewHolder extends RecyclerView.ViewHolder{

        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
