package com.evberio.fitsw.adapter.programs;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.program.ProgramEvent;
import com.evberio.fitsw.model.revamped.Program;
import com.evberio.fitsw.presenters.ProgramDayPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * This is an adapter to render the days of the given program, and show what events are associated
 * with that day. Across the top is the day number, then a list of the events of that day.
 */
public class ProgramEventsAdapter extends RecyclerView.Adapter<ProgramEventViewHolder> {
	
	private Program program;
	private ProgramDayPresenter presenter;
	private final String TAG = "ProgramEventsAdapter";
	
	// Constructor
	public ProgramEventsAdapter(Program program, ProgramDayPresenter presenter) {
		// The program may be null here; binding and getItemCount cope with that.
		this.program = program;
		if (presenter != null) {
			try {
				this.presenter = presenter;
			}
			catch (Exception e) {
				Log.e(TAG, "Exception : " + e);
			}
		}
	}
	
	public void setProgram(Program program) {
		this.program = program;
		notifyDataSetChanged();
	}
	
	@Override
	public ProgramEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		View view = layoutInflater.inflate(R.layout.program_event_layout, parent, false);
		ProgramEventViewHolder viewHolder = new ProgramEventViewHolder(view);
		return viewHolder;
	}
	
	/**
	 * A position is a 0-based day, so position 0 collects the events keyed "1".
	 */
	@Override
	public void onBindViewHolder(ProgramEventViewHolder holder, final int position) {
		List<ProgramEvent> eventsForDay = new ArrayList<>();

		// Add the events that match
		if (program != null && program.getEvents() != null && program.getEventsByDay() != null) {
			// Keys are day numbers held as strings; a key that is not a number makes parseInt
			// throw.
			for(Map.Entry entry: Objects.requireNonNull(Objects.requireNonNull(program.getEventsByDay()).entrySet())) {
				if (Integer.parseInt((String) entry.getKey()) == position + 1) {
					// Every entry whose key matches is added, so duplicate keys for a day are
					// merged in map order.
					eventsForDay.addAll((Collection) entry.getValue());
				}
			}
		}

		// This must run before setEventsToShow so the new inner adapter and click handler see the
		// current presenter.
		holder.setPresenter(presenter);
		holder.setEventsToShow(position + 1, eventsForDay); // Given position is the day of the program
	}
	
	@Override
	public int getItemCount() {
		// A null length gives zero rows; the length sets the day count even for days with no
		// events.
		return program == null || program.getProgramLength() == null ? 0 : program.getProgramLength();
	}
}
