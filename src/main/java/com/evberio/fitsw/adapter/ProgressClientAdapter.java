/*
 * Fills the client-picker ListView used by both the progress screen and the wearable-health
 * screen. Each constructor stores its fragment as the click listener, so one row layout serves
 * both screens. getView reuses a tagged holder, sets the client name, and shows the profile
 * picture when a URL exists or the stock image otherwise. Tapping a row reports the entry with the
 * tag "progress" whichever fragment created the adapter.
 */
package com.evberio.fitsw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.fragment.app.ProgressFragment;
import com.evberio.fitsw.fragment.app.WearableHealthFragment;
import com.evberio.fitsw.listeners.ListClickListener;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.Utils;

@SuppressWarnings("ALL")
public class ProgressClientAdapter extends BaseAdapter
{
	ListDashboard listDashboard;
	private final Context context;
	ListClickListener listClickListener;
	private final int singleRow;
	ProgressFragment contextsProgress;
	WearableHealthFragment contextsWearable;

	/**
	 * Only contextsProgress is set here, and contextsWearable stays null.
	 */
	public ProgressClientAdapter(ProgressFragment contexts, Context context, ListDashboard listDashboard)
	{
		this.context = context;
		singleRow = R.layout.adapter_workout_client;
		this.listDashboard = listDashboard;
		this.contextsProgress = contexts;
		this.listClickListener = contexts;
	}
	/**
	 * Mirror of the progress constructor; only contextsWearable is set, and contextsProgress stays
	 * null.
	 */
	public ProgressClientAdapter(WearableHealthFragment contexts, Context context, ListDashboard listDashboard)
	{
		this.context = context;
		singleRow = R.layout.adapter_workout_client;
		this.listDashboard = listDashboard;
		this.contextsWearable = contexts;
		this.listClickListener = contexts;
	}

	@Override
	public Object getItem(int i)
	{
		return listDashboard.getData().get(i);
	}

	@Override
	public long getItemId(int i)
	{
		return i;
	}
	@Override
	public int getCount() {
		// A null dashboard counts as empty, but getItem and getView expect it to be non-null.
		return listDashboard==null? 0 : listDashboard.getData().size();
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		final ListDashboard.ListDashboard_Detail data_model = listDashboard.getData().get(position);
		// New rows inflate the layout and cache their views in the tag. Recycled rows reuse that
		// holder.
		if (convertView == null)
		{
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(singleRow, parent, false);

				holder = new ViewHolder();
                holder._Client_Box=(LinearLayout)convertView.findViewById(R.id.client_box);
				holder._WorkOut_Client = (TextView) convertView.findViewById(R.id.workout_client_name);
				holder._Profile_Image = (ImageView) convertView.findViewById(R.id.android_dashboard);
				holder._Stock_Image=(ImageView)convertView.findViewById(R.id.stock_image);
				convertView.setTag(holder);
		}
		else 
		{
			holder = (ViewHolder) convertView.getTag();
		}
		holder._WorkOut_Client.setText(data_model.getClientDisplayName());
		// The item is read from the current list when the row is clicked, not when it is bound.
		holder._Client_Box.setOnClickListener(v -> listClickListener.listClickListener(listDashboard.getData().get(position), "progress"));

		//profile pic handling
		String profilePic=data_model.getProfilePic();

		// Each branch sets the visibility of both images, so a recycled row never shows both
		// images or neither.
		if (profilePic != null && !profilePic.isEmpty()) {
		    	//load the profile picture
			GlideApp.
					with(context)
					.load(profilePic)
					.fitCenter()
					.centerCrop()
					.into(holder._Profile_Image);
			holder._Profile_Image.setVisibility(View.VISIBLE);
			holder._Stock_Image.setVisibility(View.GONE);
		} else {
			//hide the imageview because there is no profile pic
			holder._Profile_Image.setVisibility(View.GONE);
			holder._Stock_Image.setVisibility(View.VISIBLE);
		}
		Utils.FONTS(context,holder._WorkOut_Client);
		return convertView;
	}

	class ViewHolder
	{
		ImageView _Profile_Image, _Stock_Image;
		TextView _WorkOut_Client;
		LinearLayout _Client_Box;
	}
}
