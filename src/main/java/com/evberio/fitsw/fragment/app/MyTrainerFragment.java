/*
 * Fetches the signed-in user's trainer profile and shows the trainer's name, contact details,
 * picture, page link and profile texts. onCreateView applies app fonts to every leaf view and asks
 * MyTrainerPresenter for the data. It also wires the phone, message, email and page actions. The
 * presenter's onValidTrainerData stores the result in myTrainerData, which the phone, message and
 * email handlers read. Until that result arrives, those three taps do nothing.
 */
package com.evberio.fitsw.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.databinding.FragmentMyTrainerBinding;
import com.evberio.fitsw.fragment.base.BaseFragment;
import com.evberio.fitsw.model.MyTrainerData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.MyTrainerPresenter;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IMyTrainerView;

import java.util.ArrayList;
import java.util.List;

public class MyTrainerFragment extends BaseFragment implements IMyTrainerView {
    protected Context context;
    User user;
    FragmentMyTrainerBinding binding;
    private MyTrainerData myTrainerData;

    public static MyTrainerFragment newInstance(User user) {
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        MyTrainerFragment fragment = new MyTrainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        user = getArguments().getParcelable("user");
    }

    MyTrainerPresenter myTrainerPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyTrainerBinding.inflate(inflater, container, false);
        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(context);
        // Replaces the argument user with the one stored in PrefManager, and the trainer request
        // is made for that stored user.
        user = PrefManager.getInstance(context).getUser();
        myTrainerPresenter = new MyTrainerPresenter(this, context);
        // Collects every leaf view under the main content so fonts are applied throughout the
        // nested layout.
        List<View> allViews = getAllChildren(binding.mainContentMyTrainer);
        for (int i = 0; i < allViews.size(); i++) {
            if (allViews.get(i) instanceof TextView) {
                Utils.FONTS(context, allViews.get(i));
            } else if (allViews.get(i) instanceof Button) {
                Utils.FONTS(context, allViews.get(i));
            } else if (allViews.get(i) instanceof EditText) {
                Utils.FONTS(context, allViews.get(i));
            }
        }
        get_data_from_server();
        binding.clientPhone.setOnClickListener(v -> {
            if (myTrainerData != null && myTrainerData.getDataNoArray() != null) {
                Intent i = new Intent(Intent.ACTION_DIAL);
                String phnumber = myTrainerData.getDataNoArray().getTrainerPhone();
                // A call is offered only when the stored phone is non-empty and the number is also
                // shown on screen.
                if (phnumber == null || phnumber.isEmpty() || binding.tvPhone.getText().length() <= 0) {
                    Utils.showSnackbar(context, getResources().getString(R.string.no_phone_supplied));
                } else {
                    // Example: a phone of "12-34" becomes the URI "tel:1234".
                    i.setData(Uri.parse(("tel:" + phnumber).replace("-", "")));//strip hyphens
                    startActivity(i);
                }
            }
        });
        binding.clientMessage.setOnClickListener(v -> {
            if (myTrainerData != null && myTrainerData.getDataNoArray() != null) {
                // Opens an SMS composer through a chooser, using the legacy MMS/SMS MIME type and
                // an "address" extra carrying the number without hyphens.
                Intent i = new Intent(Intent.ACTION_VIEW);
                String TrainerPhoneNumber = myTrainerData.getDataNoArray().getTrainerPhone();
                if (TrainerPhoneNumber == null || TrainerPhoneNumber.isEmpty() || binding.tvPhone.getText().length() <= 0) {
                    Utils.showSnackbar(context, getResources().getString(R.string.no_phone_supplied));
                } else {
                    String withoutHyphen = TrainerPhoneNumber.replace("-", "");
                    i.setType("vnd.android-dir/mms-sms");
                    i.putExtra("address", withoutHyphen);
                    startActivity(Intent.createChooser(i, getResources().getString(R.string.send_message)));
                }
            }
        });
        binding.clientEmail.setOnClickListener(v -> {
            if (myTrainerData != null && myTrainerData.getDataNoArray() != null) {
                // No check is made on the email; a null or empty address is passed to the chooser
                // as it is.
                String Email = myTrainerData.getDataNoArray().getTrainerEmail();
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("plain/text");
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{Email});
                startActivity(Intent.createChooser(i, getResources().getString(R.string.send_email)));
            }
        });
        binding.tvPage.setOnClickListener(v -> {
            try {
                // The link is taken from the displayed text, so it is whatever onValidTrainerData
                // put there. Blank text does nothing, and a failure to open it is only logged.
                String url = binding.tvPage.getText().toString().trim();
                if (!url.equals("")) {
                    Intent urlOpen = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // Starting from the context rather than the fragment is why a new-task flag is
                    // set.
                    urlOpen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(urlOpen);
                }
            } catch (Exception e) {
                Log.e("Exception", "Exception while opening link " + e.getStackTrace());
            }
        });
        return binding.getRoot();
    }

    /**
     * Returns only non-ViewGroup views, in depth-first order, leaving the containers themselves
     * out. Example: a layout holding a TextView and a layout with two Buttons yields [TextView,
     * Button, Button]; an empty ViewGroup contributes nothing.
     */
    private List<View> getAllChildren(View v) {
        if (!(v instanceof ViewGroup)) {
            ArrayList<View> views = new ArrayList<>();
            views.add(v);
            return views;
        }
        ArrayList<View> views = new ArrayList<>();
        ViewGroup vg = (ViewGroup) v;
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            ArrayList<View> childViews;
            childViews = (ArrayList<View>) getAllChildren(child);
            views.addAll(childViews);
        }
        return views;
    }

    private void get_data_from_server() {
        myTrainerPresenter.getMyTrainerData(user);
    }

    @Override
    public void onValidTrainerData(MyTrainerData data) {
        // Stored before the checks, so the contact handlers can work whenever getDataNoArray is
        // present, even if getData is null.
        myTrainerData = data;
        // Page and profile texts come from getData(), while name, phone, email and picture come
        // from getDataNoArray(); both must be non-null before any field is filled.
        if (data.getData() != null) {
            if (data.getDataNoArray() != null) {
                binding.tvTrainerName.setText(data.getDataNoArray().getTrainerName());
                binding.tvPage.setText(data.getData().getPageText());
                binding.tvPhone.setText(data.getDataNoArray().getTrainerPhone());
                binding.tvEmail.setText(data.getDataNoArray().getTrainerEmail());
                String imgUrl = data.getDataNoArray().getTrainerProfilePic();
                // With a picture URL, Glide loads it and the stock image is hidden; without one
                // only the stock image is shown, and the profile view keeps its layout visibility.
                if (imgUrl != null && !imgUrl.isEmpty()) {
                    GlideApp.with(context)
                            .load(imgUrl)
                            .fitCenter()
                            .centerCrop()
                            .into(binding.profilePictureMyTrainer);
                    binding.profilePictureMyTrainer.setVisibility(View.VISIBLE);
                    binding.stockImage.setVisibility(View.GONE);
                } else {
                    binding.stockImage.setVisibility(View.VISIBLE);
                }
                binding.tvGeneralInformation.setText(data.getData().getGeneralInformation());
                binding.tvSpecialties.setText(data.getData().getSpecialties());
                binding.tvCertificates.setText(data.getData().getCertifications());
            }
        }
    }

    @Override
    public void onInvalidTrainerData(String message) {
        Utils.showSnackbar(context, message);
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void onError(String message) {
        Utils.showSnackbar(context, "" + message);
    }

    @Override
    public void noInternetConnection(String message) {
        Utils.showSnackbar(context, "" + message);
    }
}
