/*
 * Lists live-class participant names in a RecyclerView, one name per row in a single TextView. The
 * list starts empty and addParticipants replaces it wholesale.
 */
package com.evberio.fitsw.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;

import java.util.ArrayList;
import java.util.List;

public class LiveClassParticipantsAdapter extends RecyclerView.Adapter<LiveClassParticipantsAdapter.ParticipantViewHolder> {

	/**
	 * Package-private and replaced by addParticipants, so item count and binding always read
	 * whichever list was set last.
	 */
	List<String> participants;

	public LiveClassParticipantsAdapter() {
		this.participants = new ArrayList<>();
	}

	@Override
	public ParticipantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_class_participants_row, parent, false);
		return new ParticipantViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull ParticipantViewHolder holder, int position) {
		String participant = participants.get(position);
		holder.nameTextView.setText(participant);
	}

	/**
	 * Stores the given list itself rather than a copy, and sends no change notification, so the
	 * caller has to refresh the view.
	 */
	public void addParticipants(List<String> participants) {
		this.participants = participants;
	}

	@Override
	public int getItemCount() {
		return participants.size();
	}

	/**
	 * Looks up the name view once per inflated row, so binding only sets text.
	 */
	public class ParticipantViewHolder extends RecyclerView.ViewHolder {
		public TextView nameTextView;

		public ParticipantViewHolder(@NonNull View itemView) {
			super(itemView);
			nameTextView = itemView.findViewById(R.id.participant_row_name);
		}
	}
}
