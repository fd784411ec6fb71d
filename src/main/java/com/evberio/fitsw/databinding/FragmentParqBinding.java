/*
 * Binds the fragment_parq layout to typed fields, so the form's text inputs, spinners, switches
 * and containers can be used without per-view lookups. Either inflate overload builds the tree and
 * passes its root to bind. bind looks up all thirty-nine required children by id in a fixed order
 * and hands them to the private constructor. If any is missing, it throws, naming the first id it
 * could not find. The class only keeps references to views inside the inflated tree and never
 * reads or changes their state.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * All fields are final and set once in the constructor, so a binding always points at the tree it
 * was bound to; binding again yields a new instance.
 */
public final class FragmentParqBinding implements ViewBinding {
  /**
   * Kept as LinearLayout because bind casts the passed root to that type, and getRoot returns it
   * with the same type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain TextView, unlike the editable inputs that follow.
   */
  @NonNull
  public final TextView autoUpdateText;

  /**
   * Seven fields use the rengwuxian MaterialEditText type: this one, height, the two physician
   * fields, weight, and tvDobParq and tvPhoneParq.
   */
  @NonNull
  public final MaterialEditText etDateParq;

  @NonNull
  public final MaterialEditText etHeight;

  @NonNull
  public final MaterialEditText etPhonePhysicianParq;

  @NonNull
  public final MaterialEditText etPhysicianName;

  /**
   * Free-text answer fields exist only for general questions 1, 3 and 6 through 11. There are no
   * EditText fields for 2, 4 or 5, so code that loops over question numbers must skip those.
   */
  @NonNull
  public final EditText etQuestionGeneral1;

  @NonNull
  public final EditText etQuestionGeneral10;

  @NonNull
  public final EditText etQuestionGeneral11;

  @NonNull
  public final EditText etQuestionGeneral3;

  @NonNull
  public final EditText etQuestionGeneral6;

  @NonNull
  public final EditText etQuestionGeneral7;

  @NonNull
  public final EditText etQuestionGeneral8;

  @NonNull
  public final EditText etQuestionGeneral9;

  @NonNull
  public final MaterialEditText etWeight;

  /**
   * llInfo and mainContentParq are nested LinearLayouts. They are required and found the same way
   * as the leaf views.
   */
  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout mainContentParq;

  @NonNull
  public final TextView nameClientParq;

  /**
   * The spinners are separate required views; nothing in this binding links a spinner to etHeight
   * or etWeight.
   */
  @NonNull
  public final Spinner spinnerHeight;

  @NonNull
  public final Spinner spinnerWeight;

  /**
   * General switches run from 2 to 11, ten in all. They are declared in text order of their names,
   * so 10 and 11 come before 2.
   */
  @NonNull
  public final Switch switchGeneral10;

  @NonNull
  public final Switch switchGeneral11;

  @NonNull
  public final Switch switchGeneral2;

  @NonNull
  public final Switch switchGeneral3;

  @NonNull
  public final Switch switchGeneral4;

  @NonNull
  public final Switch switchGeneral5;

  @NonNull
  public final Switch switchGeneral6;

  @NonNull
  public final Switch switchGeneral7;

  @NonNull
  public final Switch switchGeneral8;

  @NonNull
  public final Switch switchGeneral9;

  /**
   * Physical switches are numbered 1 through 7 with no gaps, seven in all.
   */
  @NonNull
  public final Switch switchPhysical1;

  @NonNull
  public final Switch switchPhysical2;

  @NonNull
  public final Switch switchPhysical3;

  @NonNull
  public final Switch switchPhysical4;

  @NonNull
  public final Switch switchPhysical5;

  @NonNull
  public final Switch switchPhysical6;

  @NonNull
  public final Switch switchPhysical7;

  /**
   * The only FrameLayout in the binding.
   */
  @NonNull
  public final FrameLayout topLayout;

  /**
   * Declared as MaterialEditText despite the tv prefix, so it holds editable text like the et
   * fields.
   */
  @NonNull
  public final MaterialEditText tvDobParq;

  @NonNull
  public final MaterialEditText tvPhoneParq;

  /**
   * Takes forty parameters, the root plus thirty-nine views, bound by position. Seventeen Switch,
   * eight EditText and seven MaterialEditText arguments share types, so a swapped pair still
   * compiles and crosses fields without warning. The call in bind must keep this exact order.
   */
  private FragmentParqBinding(@NonNull LinearLayout rootView, @NonNull TextView autoUpdateText,
      @NonNull MaterialEditText etDateParq, @NonNull MaterialEditText etHeight,
      @NonNull MaterialEditText etPhonePhysicianParq, @NonNull MaterialEditText etPhysicianName,
      @NonNull EditText etQuestionGeneral1, @NonNull EditText etQuestionGeneral10,
      @NonNull EditText etQuestionGeneral11, @NonNull EditText etQuestionGeneral3,
      @NonNull EditText etQuestionGeneral6, @NonNull EditText etQuestionGeneral7,
      @NonNull EditText etQuestionGeneral8, @NonNull EditText etQuestionGeneral9,
      @NonNull MaterialEditText etWeight, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout mainContentParq, @NonNull TextView nameClientParq,
      @NonNull Spinner spinnerHeight, @NonNull Spinner spinnerWeight,
      @NonNull Switch switchGeneral10, @NonNull Switch switchGeneral11, @NonNull Switch switchGeneral2,
      @NonNull Switch switchGeneral3, @NonNull Switch switchGeneral4, @NonNull Switch switchGeneral5,
      @NonNull Switch switchGeneral6, @NonNull Switch switchGeneral7, @NonNull Switch switchGeneral8,
      @NonNull Switch switchGeneral9, @NonNull Switch switchPhysical1, @NonNull Switch switchPhysical2,
      @NonNull Switch switchPhysical3, @NonNull Switch switchPhysical4,
      @NonNull Switch switchPhysical5, @NonNull Switch switchPhysical6,
      @NonNull Switch switchPhysical7, @NonNull FrameLayout topLayout,
      @NonNull MaterialEditText tvDobParq, @NonNull MaterialEditText tvPhoneParq) {
    // Assignments only store references; no view is modified, so building the binding has no
    // effect on what is shown.
    this.rootView = rootView;
    this.autoUpdateText = autoUpdateText;
    this.etDateParq = etDateParq;
    this.etHeight = etHeight;
    this.etPhonePhysicianParq = etPhonePhysicianParq;
    this.etPhysicianName = etPhysicianName;
    this.etQuestionGeneral1 = etQuestionGeneral1;
    this.etQuestionGeneral10 = etQuestionGeneral10;
    this.etQuestionGeneral11 = etQuestionGeneral11;
    this.etQuestionGeneral3 = etQuestionGeneral3;
    this.etQuestionGeneral6 = etQuestionGeneral6;
    this.etQuestionGeneral7 = etQuestionGeneral7;
    this.etQuestionGeneral8 = etQuestionGeneral8;
    this.etQuestionGeneral9 = etQuestionGeneral9;
    this.etWeight = etWeight;
    this.llInfo = llInfo;
    this.mainContentParq = mainContentParq;
    this.nameClientParq = nameClientParq;
    this.spinnerHeight = spinnerHeight;
    this.spinnerWeight = spinnerWeight;
    this.switchGeneral10 = switchGeneral10;
    this.switchGeneral11 = switchGeneral11;
    this.switchGeneral2 = switchGeneral2;
    this.switchGeneral3 = switchGeneral3;
    this.switchGeneral4 = switchGeneral4;
    this.switchGeneral5 = switchGeneral5;
    this.switchGeneral6 = switchGeneral6;
    this.switchGeneral7 = switchGeneral7;
    this.switchGeneral8 = switchGeneral8;
    this.switchGeneral9 = switchGeneral9;
    this.switchPhysical1 = switchPhysical1;
    this.switchPhysical2 = switchPhysical2;
    this.switchPhysical3 = switchPhysical3;
    this.switchPhysical4 = switchPhysical4;
    this.switchPhysical5 = switchPhysical5;
    this.switchPhysical6 = switchPhysical6;
    this.switchPhysical7 = switchPhysical7;
    this.topLayout = topLayout;
    this.tvDobParq = tvDobParq;
    this.tvPhoneParq = tvPhoneParq;
  }

  /**
   * The return type is narrowed from View to LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller adds it later.
   */
  @NonNull
  public static FragmentParqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params. Attaching is done separately so that bind always
    // receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_parq, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts an already inflated tree, such as a fragment's view, if its root is a
   * LinearLayout and every required id is present among its descendants.
   */
  @NonNull
  public static FragmentParqBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in text order of the id names, so et_question_general_10 is tried before
    // et_question_general_3. For example, if both switch_general_2 and switch_general_10 are
    // missing, the exception names switch_general_10.
    missingId: {
      id = R.id.auto_update_text;
      // findChildViewById returns the view typed to the variable. If a view has this id but
      // another type, the cast throws ClassCastException rather than the missing-view message.
      TextView autoUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (autoUpdateText == null) {
        break missingId;
      }

      id = R.id.et_date_parq;
      MaterialEditText etDateParq = ViewBindings.findChildViewById(rootView, id);
      if (etDateParq == null) {
        break missingId;
      }

      id = R.id.et_height;
      MaterialEditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_phone_physician_parq;
      MaterialEditText etPhonePhysicianParq = ViewBindings.findChildViewById(rootView, id);
      if (etPhonePhysicianParq == null) {
        break missingId;
      }

      id = R.id.et_physician_name;
      MaterialEditText etPhysicianName = ViewBindings.findChildViewById(rootView, id);
      if (etPhysicianName == null) {
        break missingId;
      }

      id = R.id.et_question_general_1;
      EditText etQuestionGeneral1 = ViewBindings.findChildViewById(rootView, id);
      if (etQuestionGeneral1 == null) {
        break missingId;
      }

      id = R.id.et_question_general_10;
      EditText etQuestionGeneral10 = ViewBindings.findChildViewById(rootView, id);
      if (etQuestionGeneral10 == null) {
        break missingId;
      }

      id = R.id.et_question_general_11;
      EditText etQuestionGeneral11 = ViewBindings.findChildViewById(rootView, id);
      if (etQuestionGeneral11 == null) {
        break missingId;
      }

      id = R.id.et_question_general_3;
      EditText etQuestionGeneral3 = ViewBindings.findChildViewById(rootView, id);
      if (etQuestionGeneral3 == null) {
        break missingId;
      }

      id = R.id.et_question_general_6;
      EditText etQuestionGeneral6 = ViewBindings.findChildViewById(rootView, id);
      if (etQuestionGeneral6 == null) {
        break missingId;
      }

      id = R.id.et_question_general_7;
      EditText etQuestionGeneral7 = ViewBindings.findChildViewById(rootView, id);
      if (etQuestionGeneral7 == null) {
        break missingId;
      }

      id = R.id.et_question_general_8;
      EditText etQuestionGeneral8 = ViewBindings.findChildViewById(rootView, id);
      if (etQuestionGeneral8 == null) {
        break missingId;
      }

      id = R.id.et_question_general_9;
      EditText etQuestionGeneral9 = ViewBindings.findChildViewById(rootView, id);
      if (etQuestionGeneral9 == null) {
        break missingId;
      }

      // et_weight is checked after the question fields and well before spinner_weight, again
      // because of name order.
      id = R.id.et_weight;
      MaterialEditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.main_content_parq;
      LinearLayout mainContentParq = ViewBindings.findChildViewById(rootView, id);
      if (mainContentParq == null) {
        break missingId;
      }

      id = R.id.name_client_parq;
      TextView nameClientParq = ViewBindings.findChildViewById(rootView, id);
      if (nameClientParq == null) {
        break missingId;
      }

      id = R.id.spinner_height;
      Spinner spinnerHeight = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHeight == null) {
        break missingId;
      }

      id = R.id.spinner_weight;
      Spinner spinnerWeight = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWeight == null) {
        break missingId;
      }

      // An absent view stops the search, so later ids are never checked. When several views are
      // missing, fixing the layout reveals them one run at a time.
      id = R.id.switch_general_10;
      Switch switchGeneral10 = ViewBindings.findChildViewById(rootView, id);
      if (switchGeneral10 == null) {
        break missingId;
      }

      id = R.id.switch_general_11;
      Switch switchGeneral11 = ViewBindings.findChildViewById(rootView, id);
      if (switchGeneral11 == null) {
        break missingId;
      }

      id = R.id.switch_general_2;
      Switch switchGeneral2 = ViewBindings.findChildViewById(rootView, id);
      if (switchGeneral2 == null) {
        break missingId;
      }

      id = R.id.switch_general_3;
      Switch switchGeneral3 = ViewBindings.findChildViewById(rootView, id);
      if (switchGeneral3 == null) {
        break missingId;
      }

      id = R.id.switch_general_4;
      Switch switchGeneral4 = ViewBindings.findChildViewById(rootView, id);
      if (switchGeneral4 == null) {
        break missingId;
      }

      id = R.id.switch_general_5;
      Switch switchGeneral5 = ViewBindings.findChildViewById(rootView, id);
      if (switchGeneral5 == null) {
        break missingId;
      }

      id = R.id.switch_general_6;
      Switch switchGeneral6 = ViewBindings.findChildViewById(rootView, id);
      if (switchGeneral6 == null) {
        break missingId;
      }

      id = R.id.switch_general_7;
      Switch switchGeneral7 = ViewBindings.findChildViewById(rootView, id);
      if (switchGeneral7 == null) {
        break missingId;
      }

      id = R.id.switch_general_8;
      Switch switchGeneral8 = ViewBindings.findChildViewById(rootView, id);
      if (switchGeneral8 == null) {
        break missingId;
      }

      id = R.id.switch_general_9;
      Switch switchGeneral9 = ViewBindings.findChildViewById(rootView, id);
      if (switchGeneral9 == null) {
        break missingId;
      }

      // The seven physical switches come after the general ones, followed by the three remaining
      // views.
      id = R.id.switch_physical_1;
      Switch switchPhysical1 = ViewBindings.findChildViewById(rootView, id);
      if (switchPhysical1 == null) {
        break missingId;
      }

      id = R.id.switch_physical_2;
      Switch switchPhysical2 = ViewBindings.findChildViewById(rootView, id);
      if (switchPhysical2 == null) {
        break missingId;
      }

      id = R.id.switch_physical_3;
      Switch switchPhysical3 = ViewBindings.findChildViewById(rootView, id);
      if (switchPhysical3 == null) {
        break missingId;
      }

      id = R.id.switch_physical_4;
      Switch switchPhysical4 = ViewBindings.findChildViewById(rootView, id);
      if (switchPhysical4 == null) {
        break missingId;
      }

      id = R.id.switch_physical_5;
      Switch switchPhysical5 = ViewBindings.findChildViewById(rootView, id);
      if (switchPhysical5 == null) {
        break missingId;
      }

      id = R.id.switch_physical_6;
      Switch switchPhysical6 = ViewBindings.findChildViewById(rootView, id);
      if (switchPhysical6 == null) {
        break missingId;
      }

      id = R.id.switch_physical_7;
      Switch switchPhysical7 = ViewBindings.findChildViewById(rootView, id);
      if (switchPhysical7 == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_dob_parq;
      MaterialEditText tvDobParq = ViewBindings.findChildViewById(rootView, id);
      if (tvDobParq == null) {
        break missingId;
      }

      id = R.id.tv_phone_parq;
      MaterialEditText tvPhoneParq = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneParq == null) {
        break missingId;
      }

      // Reached only when all thirty-nine lookups returned non-null. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentParqBinding((LinearLayout) rootView, autoUpdateText, etDateParq, etHeight,
          etPhonePhysicianParq, etPhysicianName, etQuestionGeneral1, etQuestionGeneral10,
          etQuestionGeneral11, etQuestionGeneral3, etQuestionGeneral6, etQuestionGeneral7,
          etQuestionGeneral8, etQuestionGeneral9, etWeight, llInfo, mainContentParq, nameClientParq,
          spinnerHeight, spinnerWeight, switchGeneral10, switchGeneral11, switchGeneral2,
          switchGeneral3, switchGeneral4, switchGeneral5, switchGeneral6, switchGeneral7,
          switchGeneral8, switchGeneral9, switchPhysical1, switchPhysical2, switchPhysical3,
          switchPhysical4, switchPhysical5, switchPhysical6, switchPhysical7, topLayout,
          tvDobParq, tvPhoneParq);
    }
    // The id still holds the value set just before the failing check; getResourceName turns it
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though nothing was dereferenced, so callers handling a
    // missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
