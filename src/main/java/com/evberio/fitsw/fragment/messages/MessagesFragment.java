/*
 * Shows a one-to-one chat between the signed-in user and the other side, built on a chatkit
 * MessagesListAdapter. MessengerViewModel loads pages of ChatData into LiveData; the observer
 * converts each list into Message objects in allMessages and replaces the adapter's whole
 * contents. Reloads are triggered on resume, on every push message received between onStart and
 * onStop, and by the adapter's load-more callback. Sending goes through the view model: an
 * optional picked image (compressed and previewed first) is sent as an attachment, then any typed
 * text, each shown at once at the start of the list.
 */
package com.evberio.fitsw.fragment.messages;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.RemoteMessage;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.databinding.FragmentMessagesBinding;
import com.evberio.fitsw.fragment.base.BaseFragment;
import com.evberio.fitsw.model.Author;
import com.evberio.fitsw.model.Message;
import com.evberio.fitsw.model.OnResultListener;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ChatData;
import com.evberio.fitsw.utils.Constants;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.KUtilsKt;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.viewmodel.app.MessengerViewModel;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.ViewHolder;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.stfalcon.chatkit.utils.DateFormatter;
import com.stfalcon.chatkit.utils.RoundedImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * Must be created through newInstance, because onCreate reads the "user" parcelable from the
 * arguments and would fail without it.
 */
public class MessagesFragment extends BaseFragment  {

	Context context;
    Boolean firstLoad = true;
    private HomeScreenActivity activity;
	private CompositeDisposable disposable;
	private SharedPreferences prefs;
	Boolean needsUpdate = false;
   public final static int REQUEST_CODE_EXTERNAL_STORAGE = 22;

	private long lastMessageDate;

	String my_id;
	String client_name;
	protected MessagesListAdapter<Message> messagesAdapter;
    /**
     * Rebuilt from scratch on every LiveData update, so its size is the number of messages
     * currently shown and doubles as the load-more offset.
     */
    protected ArrayList<Message> allMessages = new ArrayList<>();

	private MessengerViewModel messengerViewModel;
	private FragmentMessagesBinding binding;
	protected ImageLoader imageLoader;

	private Bundle logParams;
	private FirebaseAnalytics mFirebaseAnalytics;
	private static final String TAG = "MessagesFragment";
	/**
	 * Storage permission asked for on API 23 to 32; onAddAttachments replaces this array with
	 * newPermissions on API 33 and above, and the replacement persists for the fragment's
	 * lifetime.
	 */
	private String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
	private final String[] newPermissions = new String[] {Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES};
	private File selectedImage;
	User user;

	public MessagesFragment() {

	}

	/**
	 * Puts the user under the "user" key that onCreate reads back.
	 */
	public static MessagesFragment newInstance(User user){
		Bundle args = new Bundle();
		args.putParcelable("user", user);
		MessagesFragment fragment = new MessagesFragment();
		fragment.setArguments(args);
		return fragment;
	}


	// ================================ LifeCycle methods ===========================================

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		// my_id from this user is the id later given to outgoing Author objects and returned by
		// getSenderID for "right"-aligned messages.
		user = getArguments().getParcelable("user");
		my_id = user.getDataNoArray().getUserIdNumber();
		client_name = user.getDataNoArray().getUser_name();
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		activity = (HomeScreenActivity) getActivity();

		mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

		logParams = new Bundle();
		// One bundle is reused for every send_message analytics event.
		logParams.putString("method","send_message");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentMessagesBinding.inflate(inflater,container,false);

		Log.e("app","Messages Fragment");

		messengerViewModel = new ViewModelProvider(this).get(MessengerViewModel.class);
		// Observed with the view lifecycle owner, so callbacks arrive only while the view exists,
		// after messagesAdapter has been assigned below.
		messengerViewModel.getMessages().observe(getViewLifecycleOwner(), new Observer<List<ChatData>>() {
			@Override
			public void onChanged(List<ChatData> chatData) {
				if (chatData != null){
					// Clears and refills allMessages, then the adapter is emptied and given the
					// full list, so each update replaces the displayed chat rather than appending
					// to it.
					loadMessages(chatData,allMessages);
					messagesAdapter.clear();
					messagesAdapter.notifyDataSetChanged();
					messagesAdapter.addToEnd(allMessages,false);
				}
			}
		});


		// Replaces the argument user with the stored one; the adapter's own-sender id below comes
		// from this object, while my_id stays the value from the arguments.
		user = PrefManager.getInstance(context).getUser();
		getDataFromServer();


		// Rounded views (avatars) load at original size; other image views are center-cropped.
		imageLoader = (imageView, url, payload) -> {
			if (imageView instanceof RoundedImageView) {
				GlideApp.with(context).load(url).override(Target.SIZE_ORIGINAL).into(imageView);
			} else {
				GlideApp.with(context).load(url).fitCenter().centerCrop().into(imageView);
			}
		};

		messagesAdapter =
				new MessagesListAdapter<Message>(user.getDataNoArray().getUserIdNumber(), imageLoader) {
					@Override
					public void onBindViewHolder(final ViewHolder holder, int position) {
						super.onBindViewHolder(holder, position);
						// align the image to the parent's end for this view type
						if (holder.getItemViewType() == -132) {
							((RelativeLayout.LayoutParams) holder.itemView.findViewById(R.id.image).getLayoutParams())
									.addRule(RelativeLayout.ALIGN_PARENT_END);
						}


					}
				};

		messagesAdapter.setOnMessageClickListener(new MessagesListAdapter.OnMessageClickListener<Message>() {
			@Override
			public void onMessageClick(Message message) {
				if (message.getImageUrl() != null)
					attemptToOpen(message.getImageUrl());
			}
		});
		messagesAdapter.setLoadMoreListener(new MessagesListAdapter.OnLoadMoreListener() {
			@Override
			public void onLoadMore(int page, int totalItemsCount) {
				// Asks for 40 more messages starting at the count already held, e.g. with 40 shown
				// the request uses offset 40.
				messengerViewModel.loadMessages(my_id,40,allMessages.size());
			}
		});
		binding.messagesList.setAdapter(messagesAdapter);
		binding.input.setInputListener(new MessageInput.InputListener(){

			@Override
			public boolean onSubmit(CharSequence input) {
				// Sends the attachment first; typed text, if any, is sent separately below in the
				// same submit.
				if (selectedImage != null) {
					try {
						binding.progressImage.setVisibility(View.VISIBLE);
						messengerViewModel.sendMessageWithAttachment(selectedImage,null,null, ChatData.MessageType.IMAGE, false, 0, new OnResultListener<ChatData>() {
							@Override
							public void onSuccess(ChatData data) {
								// The image message is added only after the server confirms it,
								// using the returned id and URL, and the preview is then cleared.
								messagesAdapter.addToStart(new Message(data.getMessage_id(), new Author(my_id, "self", null, false), "", data.getUrl(),null, new HashMap(0),null),true);
								selectedImage = null;
								binding.ivImageToSend.setImageDrawable(null);
								binding.ibCancelImage.setVisibility(View.GONE);
								binding.progressImage.setVisibility(View.GONE);
							}

							@Override
							public void onFailure() {
								// selectedImage is left set on failure, so the next submit sends
								// the same file again.
								Utils.showSnackbarShort(context,"Failed to send image");
								binding.progressImage.setVisibility(View.GONE);
							}
						},null);
					}catch (Exception e)
					{
                        Log.e(TAG, "onCreateView: ",e );
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

				}

				String inputText =  binding.input.getInputEditText().getText().toString().trim();
				if (inputText != null && !inputText.isEmpty()) {
					messengerViewModel.sendToRecipients(inputText);
                    // The text is shown immediately with a placeholder id of "loading" plus the
                    // text, before the server assigns a real id.
                    messagesAdapter.addToStart(new Message("loading" + inputText, new Author(my_id, "self", null,false), inputText),true);
                  
				}

                mFirebaseAnalytics.logEvent("send_message",logParams);
				return true;

			}
		});

		binding.input.setAttachmentsListener(new MessageInput.AttachmentsListener() {
			@Override
			public void onAddAttachments() {
				// Runtime permissions exist only from API 23; below that the picker opens
				// directly.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
						permission = newPermissions;
					if (Utils.hasPermission(getActivity(), permission)) {
						picSelectionDialog();
					} else
						requestPermissions(permission, REQUEST_CODE_EXTERNAL_STORAGE);
				} else
					picSelectionDialog();
			}

		});
		// Date headers read "today" or "yesterday" from string resources, otherwise full month
		// name, two-digit day and four-digit year.
		DateFormatter.Formatter formatter = new DateFormatter.Formatter() {
			@Override
			public String format(Date date) {
				if (DateFormatter.isToday(date)) {
					return getString(R.string.today);
				} else if (DateFormatter.isYesterday(date)) {
					return getString(R.string.date_header_yesterday);
				} else {
					return DateFormatter.format(date, "MMMM dd, yyyy");
				}
			}
		};
		messagesAdapter.setDateHeadersFormatter(formatter);
		binding.topLayout.setVisibility(View.GONE);
		// Written every time the view is created.
		prefs.edit().putBoolean("messaging_service", true).apply();

		return binding.getRoot();
	}

	/**
	 * The click handler compares these labels by text, so renaming one requires changing the
	 * matching equals check.
	 */
	final CharSequence[] items = { "Camera", "Gallery"
	};

	private void picSelectionDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getResources().getString(R.string.select_from));
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The dialog can outlive its activity; without one the pickers cannot be started.
				if(getActivity()==null){
					dialog.dismiss();
					return;
				}
				if (items[which].equals("Camera")) {
					// A denied camera permission is requested here, and onRequestPermissionsResult
					// opens the camera once it is granted.
					if(ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED){
						requestPermissions(new String[] { Manifest.permission.CAMERA }, Constants.REQUEST_CODE_CAMERA_PERMISSION);
					}else {
						EasyImage.openCamera(getActivity(), 7459);
					}
				} else if (items[which].equals("Gallery"))
					EasyImage.openGallery(getActivity(),7458);
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	private void attemptToOpen(String url) {
		try {
			if (url != null && !url.equals("")) {
				if (!url.contains("http://") && !url.contains("https://") && !url.contains("http"))
					url = "https://" + url;
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}
		catch (Exception e) {
			Utils.showSnackbarShort(context,context.getString(R.string.something_went_wrong));
			Log.e(Utils.TAG(context),"attemptToOpen: ",e );
		}
	}


	private void getDataFromServer() {
		// Always fetches the first page of 40 from offset 0; the observer then replaces the
		// displayed list with the result.
		if (messengerViewModel != null)
			messengerViewModel.loadMessages(my_id,40,0);

	}

	private void subscribeToPushNotifications() {
		// Reload the chat whenever a push message arrives
		disposable = new CompositeDisposable();

		// Work is subscribed on the io scheduler and delivered on the main thread, so onNext may
		// touch views and the view model.
		FitswApplication.get(context)
				.getFCMSubject()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new io.reactivex.Observer<RemoteMessage>() {
					@Override
					public void onSubscribe(Disposable d) {
						// Add the disposable.
						disposable.add(d);
					}

					@Override
					public void onNext(RemoteMessage message) {
						Log.d(Utils.TAG(context),"onNext: Getting chat data");
						needsUpdate = true;
						// Every incoming push message, whatever its content, reloads the newest
						// page.
						getDataFromServer();
					}

					@Override
					public void onError(Throwable e) {
						Log.d(Utils.TAG(context),"onError: ");
					}

					@Override
					public void onComplete() {

					}
				});

	}
	private void loadMessages(List<ChatData> chatDataList,ArrayList<Message> allMessages) {
		allMessages.clear();
		// Walks the list from last to first, so allMessages holds it reversed: ChatData [a, b, c]
		// gives [c, b, a].
		for (int x = chatDataList.size() - 1; x >= 0;x--) {
			ChatData chatData = chatDataList.get(x);
			String author = chatData.getSender();
			String dateTime = chatData.getDateTime();
			String align = chatData.getAlign();
			// Server text uses HTML line breaks; they become newlines for display.
			String message = chatData.getMessage().replaceAll("<br />", "\n");
			String profile_pic = chatData.getSenderProfilePic();
			Date date = Utils.getMessageDate(dateTime);
			// Only the alignment decides ownership: "right" maps to my_id and shows as outgoing,
			// anything else maps to "0".
			String senderId = getSenderID(align);
			Author messageUser = new Author(senderId, author, profile_pic, true);
			allMessages.add(new Message(chatData.getMessage_id(),messageUser, message, date, chatData.getUrl(), null,chatData.isShowAvatar(),chatData.isShowUsername(),chatData.isMediaRemoved(),chatData.getReactions(),chatData.getUserReaction()));
		}

	}

	private String getSenderID(String senderType) {
        if (senderType.equals("right")) {
            return my_id;
        }
        else {
        	return "0";
		}
	}

	public void showProgress(){
		showProgressDialog();
	}
	public void hideProgress(){
		hideProgressDialog();
	}


	@Override
	public void onResume() {
		super.onResume();
		// Refreshes the newest page each time the fragment returns to the foreground.
		getDataFromServer();
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onStop() {

		// Disposes the subscription made in onStart; onStart creates a new CompositeDisposable
		// each time, so the pair must stay balanced.
		disposable.dispose();

		super.onStop();
	}

	@Override
	public void onStart() {
		super.onStart();

		subscribeToPushNotifications();
	}




	@Override
	public void onRequestPermissionsResult (int requestCode, @NonNull String[] permissions,
											@NonNull int[] grantResults){
		if (requestCode == REQUEST_CODE_EXTERNAL_STORAGE) {
			// Each denied permission shows a snackbar; the first granted one opens the picker and
			// stops the loop, so with two media permissions one grant is enough.
			for (int ordinal = 0; ordinal < permissions.length; ordinal++) {
				String permission = permissions[ordinal];
				if (grantResults[ordinal] == PackageManager.PERMISSION_DENIED) { //PERMISSION DENIED
					boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission);
					// No rationale after a denial is treated as "never ask again", so only the
					// not-granted message is shown.
					if(!showRationale){ //never ask again
						Utils.showSnackbar(getActivity(),getString(R.string.permission_not_granted));
					}else
						Utils.showSnackbar(getActivity(),getString(R.string.storage_permission_required));
				} else if (grantResults[ordinal] == PackageManager.PERMISSION_GRANTED) { //PERMISSION GRANTED
					picSelectionDialog();
					break;
				}
			}
		}else if (requestCode == Constants.REQUEST_CODE_CAMERA_PERMISSION){ //camera
			// An empty result array means the request was interrupted; the camera opens only on an
			// explicit grant.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { //PERMISSION GRANTED
				EasyImage.openCamera(getActivity(), 7459);
			}
		}
	}



	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Log.d(TAG, "onActivityResult: "+requestCode + " resultCode " + resultCode);
		// EasyImage decides whether this result belongs to its camera or gallery request and
		// reports through the callbacks below.
		EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new DefaultCallback() {


			@Override
			public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
				Utils.showSnackbar(getActivity(),getString(R.string.error_picking_image));
				Log.e(TAG , "Error is :"+e.toString());
				hideProgress();
			}

			@Override
			public void onImagePicked(final File imageFile, EasyImage.ImageSource source, int type) {

				// Do compression of image here
				if(imageFile != null){
					long size = imageFile.length();
					Log.d(TAG, "onImagePicked: "+ imageFile.getPath() +" file size: " + size / 1024 + " KB");
					// Files over 200 KB (204800 bytes) are decoded, scaled to width 600 and
					// rewritten over the same file as JPEG at quality 100; a 150 KB image is left
					// untouched.
					if (size > 200 * 1024) {

						Bitmap bmp;
						bmp = BitmapFactory.decodeFile(imageFile.getPath());
						// save the scaled image
						try (FileOutputStream out = new FileOutputStream(imageFile)) {
							KUtilsKt
									.scaleImageByWidth(bmp, 600)
									.compress(Bitmap.CompressFormat.JPEG, 100, out);

							// write the scaled image to file
							out.flush();

							Log.d(TAG, "onImagePicked: new size: "+ imageFile.length() / 1024 + " KB");
						} catch (IOException e) {
							e.printStackTrace();
						}
					}

				}

				// Loaded with submit rather than into a view so the listener can check the file
				// decodes before it becomes selectedImage.
				GlideApp.with(context).load(imageFile).listener(new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
						// Posting to the root view keeps the snackbar and the binding updates
						// below on the view's thread.
						binding.getRoot().post(() -> Utils.showSnackbarShort(context,getString(R.string.something_went_wrong)));
						return false;
					}

					@Override
					public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
						binding.getRoot().post(() -> {
						// The image becomes the pending attachment only once Glide has decoded it.
						selectedImage = imageFile;
						binding.ivImageToSend.setImageDrawable(resource);
						binding.ibCancelImage.setVisibility(View.VISIBLE);
						binding.ibCancelImage.setOnClickListener(view -> {
							binding.ivImageToSend.setImageDrawable(null);
							binding.ibCancelImage.setVisibility(View.GONE);
							// Removing the image disables send when no text remains, since there
							// would be nothing to submit.
							if (binding.input.getInputEditText().getText().toString().trim().isEmpty()){
								binding.input.getButton().setEnabled(false);
							}
							selectedImage = null;
						});
						// Enables send even with empty text, because an image alone is enough to
						// submit.
						binding.input.getButton().setEnabled(true);
						});
						return false;
					}
				}).submit();

			}

			@Override
			public void onCanceled(EasyImage.ImageSource source, int type) {
				super.onCanceled(source, type);
				Log.d(TAG, "onCanceled: ");
				// A cancelled camera capture can leave a photo file behind; it is deleted here.
				if (source == EasyImage.ImageSource.CAMERA) {
					File photoFile = EasyImage.lastlyTakenButCanceledPhoto(getActivity());
					if (photoFile != null) photoFile.delete();
				}
			}
		});

	}
}
