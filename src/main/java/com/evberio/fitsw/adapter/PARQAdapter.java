/*
 * Backs the client list of the PAR-Q screen with a ListView, one row per dashboard entry. Rows
 * reuse a tagged holder. Two special client ID values, "favorite" and "all", become fixed rows
 * with their own icon and label. Other clients get their profile picture, or a stock image when
 * none exists. Tapping a row passes the entry to the owning fragment's ListClickListener with the
 * tag "workout".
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
import com.evberio.fitsw.fragment.parq.PARQClientListFragment;
import com.evberio.fitsw.listeners.ListClickListener;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.Utils;

@SuppressWarnings("ALL")
public class PARQAdapter extends BaseAdapter
{
	ListDashboard listDashboard;
	private final Context context;
	ListClickListener listClickListener;
	private final int singleRow;

	/**
	 * The fragment acts only as the click listener, and the Context is used for inflation, strings
	 * and Glide.
	 */
	public PARQAdapter(PARQClientListFragment contexts, Context context, ListDashboard listDashboard)
	{
		this.context = context;
		singleRow = R.layout.adapter_workout_client;
		this.listDashboard = listDashboard;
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
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		final ListDashboard.ListDashboard_Detail data_model = listDashboard.getData().get(position);
		// Inflates and caches view references for a new row. A recycled row reuses the holder from
		// its tag.
		if (convertView == null)
		{
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(singleRow, parent, false);

				holder = new ViewHolder();
                holder.clientBox=(LinearLayout)convertView.findViewById(R.id.client_box);
				holder.workOutClient = (TextView) convertView.findViewById(R.id.workout_client_name);
				holder.profileImage = (ImageView) convertView.findViewById(R.id.android_dashboard);
				holder.stockImage=(ImageView)convertView.findViewById(R.id.stock_image);
				convertView.setTag(holder);
		}
		else 
		{
			holder = (ViewHolder) convertView.getTag();
		}

		holder.workOutClient.setText(data_model.getClientDisplayName());

		// There is no user-ID check here, so the special "favorite" and "all" rows also report
		// clicks.
		holder.clientBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listClickListener.listClickListener(listDashboard.getData().get(position),"workout");
			}
		});

		//set profile image to stock image if the there is no profile image uploaded
		String profilePic=data_model.getProfilePic();
		// The special rows overwrite the display name set above with a localized label, for
		// example "all" shows the all-clients string.
		if(data_model.getClientIDNumber().equals("favorite"))
		{
			//means show the favorites list
			holder.stockImage.setVisibility(View.VISIBLE);
			// These branches hide profileImage, so a recycled row does not show an earlier
			// client's picture.
			holder.profileImage.setVisibility(View.GONE);
			holder.stockImage.setBackgroundResource(R.drawable.ic_favorites);
			holder.workOutClient.setText(context.getResources().getString(R.string.favorites));
		}
		else if (data_model.getClientIDNumber().equals("all"))
		{
			holder.stockImage.setVisibility(View.VISIBLE);
			holder.profileImage.setVisibility(View.GONE);
			holder.stockImage.setBackgroundResource(R.drawable.ic_all_clients);
			holder.workOutClient.setText(context.getResources().getString(R.string.all_clients));
		}
		else if (profilePic != null && !profilePic.isEmpty())
		{
		    	//load the profile picture
			GlideApp.with(context).load(profilePic).fitCenter().centerCrop().into(holder.profileImage);
			holder.profileImage.setVisibility(View.VISIBLE);
			holder.stockImage.setVisibility(View.GONE);
		}
		else
		{
			//hide the imageview because there is no profile pic
			holder.profileImage.setVisibility(View.GONE);
			holder.stockImage.setVisibility(View.VISIBLE);
		}


		Utils.FONTS(context, holder.workOutClient);
		return convertView;
	}


	@Override
	public int getCount() {
		// A null dashboard gives zero rows, so getView is not called for it.
		return listDashboard==null? 0 : listDashboard.getData().size();
	}
	class ViewHolder
	{
		ImageView profileImage;
		ImageView stockImage;
		TextView workOutClient;
		LinearLayout clientBox;
	}
}
