/*
 * Gives typed access to the views of the fragment_my_trainer layout, whose root is a
 * RelativeLayout. Both inflate overloads lead to bind, which checks thirty-one views under the
 * root one by one and throws a NullPointerException naming the first that is absent. Only when
 * every lookup succeeds does bind call the private constructor. One field, mainContentMyTrainer,
 * is not searched for: bind assigns the root itself to it, so that field and getRoot return the
 * same object. All thirty-two public fields are final and non-null once an instance exists.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class FragmentMyTrainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout certificatesLl;

  @NonNull
  public final Button clientEmail;

  @NonNull
  public final Button clientMessage;

  @NonNull
  public final Button clientPhone;

  /**
   * Typed as plain View, so the lookup accepts whatever widget class carries this id; divider1 and
   * divider2 behave the same way.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout generalInformationLl;

  /**
   * Refers to the root rather than a child, because findChildViewById searches only beneath the
   * root and could never return the root's own view.
   */
  @NonNull
  public final RelativeLayout mainContentMyTrainer;

  @NonNull
  public final ImageView mask;

  @NonNull
  public final FrameLayout profileFrameProfile;

  @NonNull
  public final LinearLayout profilePicContainer;

  @NonNull
  public final ImageView profilePictureMyTrainer;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout specialtiesLl;

  @NonNull
  public final ImageView stockImage;

  @NonNull
  public final LinearLayout topSection;

  @NonNull
  public final LinearLayout trainerInfo;

  @NonNull
  public final TextView trainerNameText;

  @NonNull
  public final TextView tvCertificates;

  @NonNull
  public final TextView tvCertificationsTitle;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvGeneralInfoTitle;

  @NonNull
  public final TextView tvGeneralInformation;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvSpecialties;

  @NonNull
  public final TextView tvSpecialtiesTitle;

  @NonNull
  public final TextView tvTrainerName;

  /**
   * Private and only called by bind, after every argument has been checked for null. Parameters
   * follow the field order, which must match the call in bind argument by argument.
   */
  private FragmentMyTrainerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout certificatesLl, @NonNull Button clientEmail,
      @NonNull Button clientMessage, @NonNull Button clientPhone, @NonNull View divider,
      @NonNull View divider1, @NonNull View divider2, @NonNull LinearLayout generalInformationLl,
      @NonNull RelativeLayout mainContentMyTrainer, @NonNull ImageView mask,
      @NonNull FrameLayout profileFrameProfile, @NonNull LinearLayout profilePicContainer,
      @NonNull ImageView profilePictureMyTrainer, @NonNull ScrollView scroll,
      @NonNull LinearLayout specialtiesLl, @NonNull ImageView stockImage,
      @NonNull LinearLayout topSection, @NonNull LinearLayout trainerInfo,
      @NonNull TextView trainerNameText, @NonNull TextView tvCertificates,
      @NonNull TextView tvCertificationsTitle, @NonNull TextView tvEmail,
      @NonNull TextView tvEmailTitle, @NonNull TextView tvGeneralInfoTitle,
      @NonNull TextView tvGeneralInformation, @NonNull TextView tvPage,
      @NonNull TextView tvPageTitle, @NonNull TextView tvPhone, @NonNull TextView tvPhoneTitle,
      @NonNull TextView tvSpecialties, @NonNull TextView tvSpecialtiesTitle,
      @NonNull TextView tvTrainerName) {
    this.rootView = rootView;
    this.certificatesLl = certificatesLl;
    this.clientEmail = clientEmail;
    this.clientMessage = clientMessage;
    this.clientPhone = clientPhone;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.generalInformationLl = generalInformationLl;
    this.mainContentMyTrainer = mainContentMyTrainer;
    this.mask = mask;
    this.profileFrameProfile = profileFrameProfile;
    this.profilePicContainer = profilePicContainer;
    this.profilePictureMyTrainer = profilePictureMyTrainer;
    this.scroll = scroll;
    this.specialtiesLl = specialtiesLl;
    this.stockImage = stockImage;
    this.topSection = topSection;
    this.trainerInfo = trainerInfo;
    this.trainerNameText = trainerNameText;
    this.tvCertificates = tvCertificates;
    this.tvCertificationsTitle = tvCertificationsTitle;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvGeneralInfoTitle = tvGeneralInfoTitle;
    this.tvGeneralInformation = tvGeneralInformation;
    this.tvPage = tvPage;
    this.tvPageTitle = tvPageTitle;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvSpecialties = tvSpecialties;
    this.tvSpecialtiesTitle = tvSpecialtiesTitle;
    this.tvTrainerName = tvTrainerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTrainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTrainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so this returns the layout's own root even when a parent
    // is given. Attaching is done by hand below and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_my_trainer, parent, false);
    if (attachToParent) {
      // Runs after inflation, so the new root becomes the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTrainerBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, on any break out of the labeled block, it names
    // the view just found missing.
    int id;
    missingId: {
      // Checks run in field order and stop at the first absent view. If tv_email and tv_phone were
      // both missing, tv_email is checked first, so only it appears in the message.
      id = R.id.certificates_ll;
      LinearLayout certificatesLl = ViewBindings.findChildViewById(rootView, id);
      if (certificatesLl == null) {
        break missingId;
      }

      id = R.id.client_email;
      // Each lookup casts to the declared type, so a view with this id but a different class
      // raises ClassCastException instead of the missing-view error.
      Button clientEmail = ViewBindings.findChildViewById(rootView, id);
      if (clientEmail == null) {
        break missingId;
      }

      id = R.id.client_message;
      Button clientMessage = ViewBindings.findChildViewById(rootView, id);
      if (clientMessage == null) {
        break missingId;
      }

      id = R.id.client_phone;
      Button clientPhone = ViewBindings.findChildViewById(rootView, id);
      if (clientPhone == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.general_information_ll;
      LinearLayout generalInformationLl = ViewBindings.findChildViewById(rootView, id);
      if (generalInformationLl == null) {
        break missingId;
      }

      // The root view itself is the main content container.
      RelativeLayout mainContentMyTrainer = (RelativeLayout) rootView;

      // Lookups resume after the root assignment; the order of the remaining checks still decides
      // which missing id is reported.
      id = R.id.mask;
      ImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      // profile_frame_profile, profile_pic_container and profile_picture_my_trainer are three
      // separate ids, each required. Missing any of them stops bind before the later text views
      // are searched.
      id = R.id.profile_frame_profile;
      FrameLayout profileFrameProfile = ViewBindings.findChildViewById(rootView, id);
      if (profileFrameProfile == null) {
        break missingId;
      }

      id = R.id.profile_pic_container;
      LinearLayout profilePicContainer = ViewBindings.findChildViewById(rootView, id);
      if (profilePicContainer == null) {
        break missingId;
      }

      id = R.id.profile_picture_my_trainer;
      ImageView profilePictureMyTrainer = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureMyTrainer == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.specialties_ll;
      LinearLayout specialtiesLl = ViewBindings.findChildViewById(rootView, id);
      if (specialtiesLl == null) {
        break missingId;
      }

      id = R.id.stock_image;
      ImageView stockImage = ViewBindings.findChildViewById(rootView, id);
      if (stockImage == null) {
        break missingId;
      }

      id = R.id.top_section;
      LinearLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      id = R.id.trainer_info;
      LinearLayout trainerInfo = ViewBindings.findChildViewById(rootView, id);
      if (trainerInfo == null) {
        break missingId;
      }

      // trainer_name_text and tv_trainer_name are separate ids bound to separate fields; both must
      // exist for bind to succeed.
      id = R.id.trainer_name_text;
      TextView trainerNameText = ViewBindings.findChildViewById(rootView, id);
      if (trainerNameText == null) {
        break missingId;
      }

      id = R.id.tv_certificates;
      TextView tvCertificates = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificates == null) {
        break missingId;
      }

      id = R.id.tv_certifications_title;
      TextView tvCertificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificationsTitle == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_general_info_title;
      TextView tvGeneralInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_general_information;
      TextView tvGeneralInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralInformation == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_specialties;
      TextView tvSpecialties = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialties == null) {
        break missingId;
      }

      id = R.id.tv_specialties_title;
      TextView tvSpecialtiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialtiesTitle == null) {
        break missingId;
      }

      // Last check; passing it means all thirty-one searched views were found.
      id = R.id.tv_trainer_name;
      TextView tvTrainerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainerName == null) {
        break missingId;
      }

      // The root is cast here for the rootView field and was cast earlier for
      // mainContentMyTrainer, so both fields hold the same RelativeLayout.
      return new FragmentMyTrainerBinding((RelativeLayout) rootView, certificatesLl, clientEmail,
          clientMessage, clientPhone, divider, divider1, divider2, generalInformationLl,
          mainContentMyTrainer, mask, profileFrameProfile, profilePicContainer,
          profilePictureMyTrainer, scroll, specialtiesLl, stockImage, topSection, trainerInfo,
          trainerNameText, tvCertificates, tvCertificationsTitle, tvEmail, tvEmailTitle,
          tvGeneralInfoTitle, tvGeneralInformation, tvPage, tvPageTitle, tvPhone, tvPhoneTitle,
          tvSpecialties, tvSpecialtiesTitle, tvTrainerName);
    }
    // The thrown NullPointerException carries the resource name, for example
    // "com.evberio.fitsw:id/tv_phone", of the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException, so callers see a failed bind as an exception from
    // inflate or bind rather than a null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
