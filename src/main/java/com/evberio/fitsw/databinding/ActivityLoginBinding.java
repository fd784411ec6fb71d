/*
 * Declares the data-binding contract for the activity_login layout: thirteen view fields plus a
 * bindable LoginViewModel. The class is abstract, so the inflate and bind overloads delegate to
 * ViewDataBinding, which builds the instance for R.layout.activity_login. Overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(). setModel has no body here, so storing the
 * model falls to the concrete subclass, while getModel reads the protected field.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberio.fitsw.R;
import com.evberio.fitsw.viewmodel.validations.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btLogin;

  @NonNull
  public final LinearLayout dividerLl;

  @NonNull
  public final EditText etLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView facebookBtnText;

  @NonNull
  public final LinearLayout fbLogin;

  @NonNull
  public final TextView forgotPasswordLink;

  @NonNull
  public final LinearLayout forgotSignupLl;

  @NonNull
  public final TextView logIn;

  @NonNull
  public final LinearLayout logo;

  @NonNull
  public final TextView signUp;

  @NonNull
  public final RelativeLayout signinRl;

  @NonNull
  public final View view;

  @Bindable
  protected LoginViewModel mModel;

  /**
   * _localFieldCount is handed to ViewDataBinding, which uses it to size its tracking of observed
   * local fields; the views are assigned after the super call.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btLogin, LinearLayout dividerLl, EditText etLogin, EditText etPassword,
      TextView facebookBtnText, LinearLayout fbLogin, TextView forgotPasswordLink,
      LinearLayout forgotSignupLl, TextView logIn, LinearLayout logo, TextView signUp,
      RelativeLayout signinRl, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.dividerLl = dividerLl;
    this.etLogin = etLogin;
    this.etPassword = etPassword;
    this.facebookBtnText = facebookBtnText;
    this.fbLogin = fbLogin;
    this.forgotPasswordLink = forgotPasswordLink;
    this.forgotSignupLl = forgotSignupLl;
    this.logIn = logIn;
    this.logo = logo;
    this.signUp = signUp;
    this.signinRl = signinRl;
    this.view = view;
  }

  /**
   * Concrete subclasses decide how the model is stored and what happens when it changes; null is
   * an accepted argument.
   */
  public abstract void setModel(@Nullable LoginViewModel model);

  @Nullable
  public LoginViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding classes, attachToRoot is passed straight through to inflateInternal
    // rather than attached by hand.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_login and returns the binding the framework associates
    // with that layout, cast to this type.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload inflates with no parent and no attach, so the caller must place the root view
    // itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated activity_login layout for the lookup
    // below to find a binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this class's own layout id,
    // R.layout.activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
