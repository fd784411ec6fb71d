/*
 * Binds the custom_dialog_login_credentials layout, rooted in a RelativeLayout, to two EditText
 * inputs and two ClickableTextView controls. The inflate overloads create the view tree and pass
 * its root to bind. Bind resolves all four children before building the holder; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;
import com.evberio.fitsw.customview.ClickableTextView;

/**
 * A view-binding class for the layout file <b>custom_dialog_login_credentials.xml</b>.
 */
public final class CustomDialogLoginCredentialsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ClickableTextView is a project type; the lookup in bind assigns it already typed, with no
   * cast.
   */
  @NonNull
  public final ClickableTextView btCancel;

  @NonNull
  public final ClickableTextView btLogin;

  @NonNull
  public final EditText etLogin;

  @NonNull
  public final EditText etPassword;

  /**
   * Reached only from bind, after all four lookups have succeeded.
   */
  private CustomDialogLoginCredentialsBinding(@NonNull RelativeLayout rootView,
      @NonNull ClickableTextView btCancel, @NonNull ClickableTextView btLogin,
      @NonNull EditText etLogin, @NonNull EditText etPassword) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btLogin = btLogin;
    this.etLogin = etLogin;
    this.etPassword = etPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogLoginCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogLoginCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the inflated root; the step
    // below attaches it when asked and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.custom_dialog_login_credentials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogLoginCredentialsBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, control breaks to the throw with id still set to that lookup. For example,
    // if bt_cancel and bt_login were found but et_login was not, the message names et_login.
    missingId: {
      id = R.id.bt_cancel;
      ClickableTextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_login;
      ClickableTextView btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.et_login;
      EditText etLogin = ViewBindings.findChildViewById(rootView, id);
      if (etLogin == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new CustomDialogLoginCredentialsBinding((RelativeLayout) rootView, btCancel, btLogin,
          etLogin, etPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
