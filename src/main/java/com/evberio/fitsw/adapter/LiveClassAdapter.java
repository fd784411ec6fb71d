/*
 * Shows live classes in a RecyclerView, one row per class. It hands each row holder the current
 * user when the holder is created, and hands it the shared item listener each time a class is
 * bound. The list starts empty, and addItems swaps in the caller's list.
 */
package com.evberio.fitsw.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interfaces.LiveClassItemListener;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.liveclass.LiveClass;
import com.evberio.fitsw.model.liveclass.LiveClassViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LiveClassAdapter extends RecyclerView.Adapter<LiveClassViewHolder> {

	/**
	 * The list starts empty, so getItemCount is 0 until addItems is called.
	 */
	public LiveClassAdapter(User currentUser, LiveClassItemListener listener) {
		this.user = currentUser;
		liveClassList = new ArrayList<>();
		this.listener = listener;
	}

	private List<LiveClass> liveClassList;
	private User user;
	private final LiveClassItemListener listener;

	@NonNull
	@Override
	public LiveClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_class_row_layout, parent, false);
		// The user is fixed per holder at creation, so every recycled holder keeps the adapter's
		// user.
		return new LiveClassViewHolder(view, user);
	}

	@Override
	public void onBindViewHolder(@NonNull LiveClassViewHolder holder, int position) {
		holder.bind(liveClassList.get(position), listener);
	}

	@Override
	public int getItemCount() {
		return liveClassList.size();
	}

	/**
	 * Replaces the list reference without copying it and without notifying the RecyclerView, so
	 * the caller must trigger a refresh afterwards.
	 */
	public void addItems(List<LiveClass> list) {
		liveClassList = list;
	}
}
