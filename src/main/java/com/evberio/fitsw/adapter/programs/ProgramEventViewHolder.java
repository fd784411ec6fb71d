package com.evberio.fitsw.adapter.programs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.adapter.EventsInDayAdapter;
import com.evberio.fitsw.model.program.ProgramEvent;
import com.evberio.fitsw.presenters.ProgramDayPresenter;

import java.util.List;

/**
 * This class is used by the RecyclerView to manage the drawing of the item in a 'row'. Including
 * taking the events of a day, and formatting and displaying what needs to be shown.
 */
public class ProgramEventViewHolder extends RecyclerView.ViewHolder {

    private TextView dayTextView;
    private ProgramDayPresenter presenter;

    public ProgramEventViewHolder(View itemView) {
        super(itemView);
        dayTextView = itemView.findViewById(R.id.textView6);
    }

    /**
     * The presenter must be set before setEventsToShow, because the inner adapter is built from
     * it.
     */
    public void setPresenter(ProgramDayPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Day is 1-based, so day 1 is the first day of the program.
     */
    public void setEventsToShow(final int day, List<ProgramEvent> events) {
        // Update the display for the day
        String dayNo = itemView.getContext().getResources().getString(R.string.day_number, day);
        dayTextView.setText(dayNo);

        // Now manage the list of events for this day.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(itemView.getContext());
        // A fresh adapter and layout manager are built on every bind, so recycled rows never keep
        // events from another day.
        mLayoutManager.setSmoothScrollbarEnabled(false);
        // The inner adapter gets day - 1 as its index, while addEvent below gets the 1-based day;
        // for day 3 these are 2 and 3.
        EventsInDayAdapter workoutsAdapter = new EventsInDayAdapter(events, presenter, day - 1); //0 based index vs day 1 based index
        RecyclerView mRecyclerView = (RecyclerView) itemView.findViewById(R.id.day_event_list);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(workoutsAdapter);

        // Add click handler to layout to add an event to this day
        LinearLayout linDayEvent = itemView.findViewById(R.id.day_event_lin_layout);
        linDayEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click with no presenter set does nothing.
                if (presenter != null) {
                    presenter.addEvent(day);
                }
            }
        });
    }
}
