/*
 * Fills a ListView of clients for the messaging screen, one row per entry of the dashboard data.
 * getView reuses a tagged holder so each row's views are looked up only once. It then writes the
 * name, the new-message badge, the profile picture and the last message into the row. A tap on the
 * row box or the name is passed to the owning fragment's ListClickListener with the tag
 * "messages", but only for clients that have a user ID. Clients without one are drawn greyed with
 * a setup-required note instead of their message.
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
import com.evberio.fitsw.fragment.messages.MessagesListFragment;
import com.evberio.fitsw.listeners.ListClickListener;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.Utils;

@SuppressWarnings("ALL")
public class MessagesClientAdapter extends BaseAdapter
{
	ListDashboard listDashboard;
	private final Context context;
	ListClickListener listClickListener;
	private final int singleRow;

	/**
	 * The fragment is kept only as the click listener, while the separate Context drives
	 * inflation, resources and image loading.
	 */
	public MessagesClientAdapter(MessagesListFragment contexts, Context context, ListDashboard listDashboard)
	{
		this.context = context;
        singleRow = R.layout.adapter_message_dashboard;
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
		// A null convertView means a fresh row, so the views are found once and stored in the tag.
		// A recycled row takes its holder back from the tag.
		if (convertView == null)
		{
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(singleRow, parent, false);

				holder = new ViewHolder();
                holder._Client_Box=(LinearLayout)convertView.findViewById(R.id.client_box_messages);
				holder._Client_Name = (TextView) convertView.findViewById(R.id.client_name_messages);
				holder._Profile_Image = (ImageView) convertView.findViewById(R.id.android_messages);
				holder._Stock_Image=(ImageView)convertView.findViewById(R.id.stock_image_messages);
				holder._New_Messages=(TextView) convertView.findViewById(R.id.tv_num_new_messages);
				holder._Message_Text=(TextView)convertView.findViewById(R.id.client_message);
				convertView.setTag(holder);
		}
		else 
		{
			holder = (ViewHolder) convertView.getTag();
		}

		holder._Client_Name.setText(data_model.getClientDisplayName());
		// Both listeners fetch the item from the current list at click time. A client with an
		// empty user ID produces no callback.
		holder._Client_Box.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!data_model.getClientUserID().isEmpty()) {
					listClickListener.listClickListener(listDashboard.getData().get(position), "messages");
				}
			}
		});
		holder._Client_Name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!data_model.getClientUserID().isEmpty()) {
					listClickListener.listClickListener(listDashboard.getData().get(position), "messages");
				}
			}
		});
		//Check if there are any new messages
		if(data_model.getTrainerNewMessageFlag().equals("0"))
		{
            holder._New_Messages.setVisibility(View.GONE);
		}
		else
		{
			holder._New_Messages.setText(data_model.getTrainerNewMessageFlag());
            holder._New_Messages.setVisibility(View.VISIBLE);
		}



		//profile pic handling
		String profilePic=data_model.getProfilePic();


		// If loading fails, the generic profile drawable is shown instead.
		GlideApp
				.with(context)
				.load(profilePic)
				.error(R.drawable.ic_profile)
				.fitCenter()
				.centerCrop()
				.into(holder._Profile_Image);
		holder._Stock_Image.setVisibility(View.GONE);//hide the stock image for messages
		String lastMessage = data_model.getLastMessage();
		// A client with no message gets empty text, so a recycled row does not keep the previous
		// client's message.
		if (lastMessage != null && !lastMessage.equals("")) {
			holder._Message_Text.setText(lastMessage);
		} else {
			holder._Message_Text.setText("");
		}
		// Runs after the message text is set, so for a client without a user ID the setup-required
		// string replaces any last message.
		if (data_model.getClientUserID().isEmpty()) {
			holder._Client_Name.setTextColor(context.getResources().getColor(R.color.dialog_date_text));
			holder._Message_Text.setText(context.getResources().getString(R.string.client_setup_required));
			holder._Message_Text.setTextColor(context.getResources().getColor(R.color.dialog_date_text));
			holder._Message_Text.setTextSize(12);
		}

		Utils.FONTS(context,holder._Client_Name);
		Utils.FONTS(context, holder._New_Messages);
		Utils.FONTS(context, holder._Message_Text);
		return convertView;
	}


	@Override
	public int getCount() {
		// A null dashboard counts as an empty list, while getItem and getView do assume it is
		// non-null.
		return listDashboard==null? 0 : listDashboard.getData().size();
	}
	class ViewHolder
	{
		ImageView _Profile_Image;
		ImageView _Stock_Image;
		TextView _Client_Name;
		TextView _New_Messages;
		TextView _Message_Text;
		LinearLayout _Client_Box;
	}
}
