/*
 * Turns a layout resource id plus an inflated root view into the matching typed binding object. It
 * also answers two reverse questions: which layout a view tag belongs to, and which property name
 * a numeric binding id stands for. A layout id is first translated through a static table into a
 * small local number, which selects a switch branch. The branch then reads the view's tag to pick
 * the binding class for the resource-folder variant that was inflated. Tag-to-layout and
 * id-to-name lookups live in two nested holder classes whose tables fill on first use, and two
 * further mappers are offered as dependencies.
 */
package com.evberio.fitsw;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evberio.fitsw.databinding.ActivityLoginBindingHdpiImpl;
import com.evberio.fitsw.databinding.ActivityLoginBindingImpl;
import com.evberio.fitsw.databinding.ActivityLoginBindingLandImpl;
import com.evberio.fitsw.databinding.ActivityLoginBindingXhdpiImpl;
import com.evberio.fitsw.databinding.ActivityLoginBindingXxhdpiImpl;
import com.evberio.fitsw.databinding.ActivityLoginBindingXxxhdpiImpl;
import com.evberio.fitsw.databinding.ActivityUpdateGoalBindingImpl;
import com.evberio.fitsw.databinding.AdapterCustomFormAssignProfileItemBindingImpl;
import com.evberio.fitsw.databinding.AdapterCustomFormItemBindingImpl;
import com.evberio.fitsw.databinding.AdapterCustomFormProfileItemBindingImpl;
import com.evberio.fitsw.databinding.ClientViewProgramsRowBindingImpl;
import com.evberio.fitsw.databinding.CreateProgramEventDialogLayoutBindingImpl;
import com.evberio.fitsw.databinding.CustomFormAbnormalNevertakenBindingImpl;
import com.evberio.fitsw.databinding.CustomFormDateBindingImpl;
import com.evberio.fitsw.databinding.CustomFormFooterBindingImpl;
import com.evberio.fitsw.databinding.CustomFormHardcodedQuestionBindingImpl;
import com.evberio.fitsw.databinding.CustomFormNumericBindingImpl;
import com.evberio.fitsw.databinding.CustomFormSignatureBindingImpl;
import com.evberio.fitsw.databinding.CustomFormTextareaBindingImpl;
import com.evberio.fitsw.databinding.CustomFormTextfieldOnlyBindingImpl;
import com.evberio.fitsw.databinding.CustomFormYesNoBindingImpl;
import com.evberio.fitsw.databinding.CustomFormYesnoUnsureBindingImpl;
import com.evberio.fitsw.databinding.CustomFormsCategoryItemBindingImpl;
import com.evberio.fitsw.databinding.CustomFormsClientItemBindingImpl;
import com.evberio.fitsw.databinding.EditProgramEventDialogBindingImpl;
import com.evberio.fitsw.databinding.ItemInputAmrapBindingImpl;
import com.evberio.fitsw.databinding.ItemInputIetBindingImpl;
import com.evberio.fitsw.databinding.ItemInputTextBindingImpl;
import com.evberio.fitsw.databinding.ProgramDetailFragmentBindingImpl;
import com.evberio.fitsw.databinding.ProgramEventItemLayoutBindingImpl;
import com.evberio.fitsw.databinding.ProgramListRowBindingImpl;
import com.evberio.fitsw.databinding.ViewholderActiveProgramRowBindingImpl;
import com.evberio.fitsw.databinding.ViewholderProgramListRowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layouts to binding classes. The constants, the lookup table and the switch
 * cases must stay in step: a layout missing from the table returns null, and one missing from the
 * switch also returns null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get yields 0 for an absent key, so 0
   * can mean a layout this mapper does not handle. Each number needs a put in the static block
   * below and a case in the single-view getDataBinder switch.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYUPDATEGOAL = 2;

  private static final int LAYOUT_ADAPTERCUSTOMFORMASSIGNPROFILEITEM = 3;

  private static final int LAYOUT_ADAPTERCUSTOMFORMITEM = 4;

  private static final int LAYOUT_ADAPTERCUSTOMFORMPROFILEITEM = 5;

  private static final int LAYOUT_CLIENTVIEWPROGRAMSROW = 6;

  private static final int LAYOUT_CREATEPROGRAMEVENTDIALOGLAYOUT = 7;

  private static final int LAYOUT_CUSTOMFORMABNORMALNEVERTAKEN = 8;

  private static final int LAYOUT_CUSTOMFORMDATE = 9;

  private static final int LAYOUT_CUSTOMFORMFOOTER = 10;

  private static final int LAYOUT_CUSTOMFORMHARDCODEDQUESTION = 11;

  private static final int LAYOUT_CUSTOMFORMNUMERIC = 12;

  private static final int LAYOUT_CUSTOMFORMSIGNATURE = 13;

  private static final int LAYOUT_CUSTOMFORMTEXTAREA = 14;

  private static final int LAYOUT_CUSTOMFORMTEXTFIELDONLY = 15;

  private static final int LAYOUT_CUSTOMFORMYESNO = 16;

  private static final int LAYOUT_CUSTOMFORMYESNOUNSURE = 17;

  private static final int LAYOUT_CUSTOMFORMSCATEGORYITEM = 18;

  private static final int LAYOUT_CUSTOMFORMSCLIENTITEM = 19;

  private static final int LAYOUT_EDITPROGRAMEVENTDIALOG = 20;

  private static final int LAYOUT_ITEMINPUTAMRAP = 21;

  private static final int LAYOUT_ITEMINPUTIET = 22;

  private static final int LAYOUT_ITEMINPUTTEXT = 23;

  private static final int LAYOUT_PROGRAMDETAILFRAGMENT = 24;

  private static final int LAYOUT_PROGRAMEVENTITEMLAYOUT = 25;

  private static final int LAYOUT_PROGRAMLISTROW = 26;

  private static final int LAYOUT_VIEWHOLDERACTIVEPROGRAMROW = 27;

  private static final int LAYOUT_VIEWHOLDERPROGRAMLISTROW = 28;

  /**
   * Translates R.layout ids into the local numbers above and is sized for its 28 entries. It is
   * filled once when the class initializes and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Each put pairs one layout resource with its local number. The key is the resource id, so one
    // line covers every folder variant of that layout, such as the six activity_login variants
    // that are told apart later by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_goal, LAYOUT_ACTIVITYUPDATEGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_custom_form_assign_profile_item, LAYOUT_ADAPTERCUSTOMFORMASSIGNPROFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_custom_form_item, LAYOUT_ADAPTERCUSTOMFORMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_custom_form_profile_item, LAYOUT_ADAPTERCUSTOMFORMPROFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.client_view_programs_row, LAYOUT_CLIENTVIEWPROGRAMSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_program_event_dialog_layout, LAYOUT_CREATEPROGRAMEVENTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_form_abnormal_nevertaken, LAYOUT_CUSTOMFORMABNORMALNEVERTAKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_form_date, LAYOUT_CUSTOMFORMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_form_footer, LAYOUT_CUSTOMFORMFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_form_hardcoded_question, LAYOUT_CUSTOMFORMHARDCODEDQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_form_numeric, LAYOUT_CUSTOMFORMNUMERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_form_signature, LAYOUT_CUSTOMFORMSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_form_textarea, LAYOUT_CUSTOMFORMTEXTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_form_textfield_only, LAYOUT_CUSTOMFORMTEXTFIELDONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_form_yes_no, LAYOUT_CUSTOMFORMYESNO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_form_yesno_unsure, LAYOUT_CUSTOMFORMYESNOUNSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_forms_category_item, LAYOUT_CUSTOMFORMSCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_forms_client_item, LAYOUT_CUSTOMFORMSCLIENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_program_event_dialog, LAYOUT_EDITPROGRAMEVENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_amrap, LAYOUT_ITEMINPUTAMRAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_iet, LAYOUT_ITEMINPUTIET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_text, LAYOUT_ITEMINPUTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_detail_fragment, LAYOUT_PROGRAMDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_event_item_layout, LAYOUT_PROGRAMEVENTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_list_row, LAYOUT_PROGRAMLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_active_program_row, LAYOUT_VIEWHOLDERACTIVEPROGRAMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_program_list_row, LAYOUT_VIEWHOLDERPROGRAMLISTROW);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not one of this
   * mapper's layouts and throws RuntimeException when the view has no tag. It throws
   * IllegalArgumentException when the tag names no variant known for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.custom_form_date gives 9, while an id absent from the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown ids are filtered here, before the tag is read, so such a layout returns null even if
    // its view lacks a tag.
    if(localizedLayoutId > 0) {
      // The tag is compared below with String equals against strings of the form folder/name_0, so
      // a tag of any other type never matches and ends in an IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws. Control leaves the switch only for a
      // local number with no case, which then reaches return null.
      switch(localizedLayoutId) {
        // activity_login has six folder variants, each with its own binding class. The six tags
        // are distinct, so the order of the checks does not change which class is chosen. Example:
        // a view tagged layout-land/activity_login_0 yields ActivityLoginBindingLandImpl.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout-xhdpi/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingXhdpiImpl(component, view);
          }
          if ("layout-xxxhdpi/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingXxxhdpiImpl(component, view);
          }
          if ("layout-land/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingLandImpl(component, view);
          }
          if ("layout-hdpi/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingHdpiImpl(component, view);
          }
          if ("layout-xxhdpi/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingXxhdpiImpl(component, view);
          }
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          // Reached when the tag is a string naming another layout or folder, or is not a string
          // at all. The message carries the received tag.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Single-variant layouts accept exactly one tag, here the one from the plain layout
        // folder.
        case  LAYOUT_ACTIVITYUPDATEGOAL: {
          if ("layout/activity_update_goal_0".equals(tag)) {
            return new ActivityUpdateGoalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCUSTOMFORMASSIGNPROFILEITEM: {
          if ("layout/adapter_custom_form_assign_profile_item_0".equals(tag)) {
            return new AdapterCustomFormAssignProfileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_custom_form_assign_profile_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCUSTOMFORMITEM: {
          if ("layout/adapter_custom_form_item_0".equals(tag)) {
            return new AdapterCustomFormItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_custom_form_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCUSTOMFORMPROFILEITEM: {
          if ("layout/adapter_custom_form_profile_item_0".equals(tag)) {
            return new AdapterCustomFormProfileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_custom_form_profile_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CLIENTVIEWPROGRAMSROW: {
          if ("layout/client_view_programs_row_0".equals(tag)) {
            return new ClientViewProgramsRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for client_view_programs_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEPROGRAMEVENTDIALOGLAYOUT: {
          if ("layout/create_program_event_dialog_layout_0".equals(tag)) {
            return new CreateProgramEventDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_program_event_dialog_layout is invalid. Received: " + tag);
        }
        // This layout, like several other custom_form ones, is accepted only with its layout-xhdpi
        // tag. A view carrying the plain layout tag for it throws below.
        case  LAYOUT_CUSTOMFORMABNORMALNEVERTAKEN: {
          if ("layout-xhdpi/custom_form_abnormal_nevertaken_0".equals(tag)) {
            return new CustomFormAbnormalNevertakenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_form_abnormal_nevertaken is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMFORMDATE: {
          if ("layout-xhdpi/custom_form_date_0".equals(tag)) {
            return new CustomFormDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_form_date is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMFORMFOOTER: {
          if ("layout-xhdpi/custom_form_footer_0".equals(tag)) {
            return new CustomFormFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_form_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMFORMHARDCODEDQUESTION: {
          if ("layout/custom_form_hardcoded_question_0".equals(tag)) {
            return new CustomFormHardcodedQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_form_hardcoded_question is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMFORMNUMERIC: {
          if ("layout-xhdpi/custom_form_numeric_0".equals(tag)) {
            return new CustomFormNumericBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_form_numeric is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMFORMSIGNATURE: {
          if ("layout-xhdpi/custom_form_signature_0".equals(tag)) {
            return new CustomFormSignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_form_signature is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMFORMTEXTAREA: {
          if ("layout-xhdpi/custom_form_textarea_0".equals(tag)) {
            return new CustomFormTextareaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_form_textarea is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMFORMTEXTFIELDONLY: {
          if ("layout-xhdpi/custom_form_textfield_only_0".equals(tag)) {
            return new CustomFormTextfieldOnlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_form_textfield_only is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMFORMYESNO: {
          if ("layout-xhdpi/custom_form_yes_no_0".equals(tag)) {
            return new CustomFormYesNoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_form_yes_no is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMFORMYESNOUNSURE: {
          if ("layout-xhdpi/custom_form_yesno_unsure_0".equals(tag)) {
            return new CustomFormYesnoUnsureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_form_yesno_unsure is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMFORMSCATEGORYITEM: {
          if ("layout/custom_forms_category_item_0".equals(tag)) {
            return new CustomFormsCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_forms_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMFORMSCLIENTITEM: {
          if ("layout/custom_forms_client_item_0".equals(tag)) {
            return new CustomFormsClientItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_forms_client_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITPROGRAMEVENTDIALOG: {
          if ("layout/edit_program_event_dialog_0".equals(tag)) {
            return new EditProgramEventDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_program_event_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTAMRAP: {
          if ("layout/item_input_amrap_0".equals(tag)) {
            return new ItemInputAmrapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_amrap is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTIET: {
          if ("layout/item_input_iet_0".equals(tag)) {
            return new ItemInputIetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_iet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTTEXT: {
          if ("layout/item_input_text_0".equals(tag)) {
            return new ItemInputTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_text is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMDETAILFRAGMENT: {
          if ("layout/program_detail_fragment_0".equals(tag)) {
            return new ProgramDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMEVENTITEMLAYOUT: {
          if ("layout/program_event_item_layout_0".equals(tag)) {
            return new ProgramEventItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program_event_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMLISTROW: {
          if ("layout/program_list_row_0".equals(tag)) {
            return new ProgramListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program_list_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERACTIVEPROGRAMROW: {
          if ("layout/viewholder_active_program_row_0".equals(tag)) {
            return new ViewholderActiveProgramRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_active_program_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPROGRAMLISTROW: {
          if ("layout/viewholder_program_list_row_0".equals(tag)) {
            return new ViewholderProgramListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_program_list_row is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, whose lookup returned 0.
    return null;
  }

  /**
   * Variant for a layout given as several root views. It returns null for a null or empty array
   * before any lookup, so views[0] below is always present.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same translation as the single-view method, and unknown ids return null without
    // any tag being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the rest of the array is not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for every known layout id a tagged first view leads to return
      // null. An untagged first view still throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a view tag back to its R.layout id and returns 0 for a null tag or any tag not in
   * InnerLayoutIdLookup. Example: layout-hdpi/activity_login_0 and layout/activity_login_0 both
   * give R.layout.activity_login.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access loads InnerLayoutIdLookup and runs its static block, so the 33-entry table
    // is built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the missing-tag case is turned
    // into 0 before returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding property id into its name via InnerBrLookup, for example 7 to model
   * and 12 to user. An id outside 0 to 12 gives null, since SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on: one from androidx.databinding.library.baseAdapters and
   * one from the com.github.gcacace.signaturepad package. A new list with fresh mapper instances
   * is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding property names, indexed by the numeric ids used in convertBrIdToString.
   * As a nested static class, its table is filled on first access rather than when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0 is named _all, and ids 1 to 12 run through the remaining names in alphabetical order,
      // from category to user.
      sKeys.put(0, "_all");
      sKeys.put(1, "category");
      sKeys.put(2, "clientId");
      sKeys.put(3, "event");
      sKeys.put(4, "form");
      sKeys.put(5, "handler");
      sKeys.put(6, "isAssigning");
      sKeys.put(7, "model");
      sKeys.put(8, "position");
      sKeys.put(9, "presenter");
      sKeys.put(10, "program");
      sKeys.put(11, "question");
      sKeys.put(12, "user");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId, the inverse of the tag checks in the
   * single-view getDataBinder. Its 33 keys are the six activity_login tags plus one tag for each
   * of the other 27 layouts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Six folder tags resolve to the same activity_login id, so getLayoutId cannot tell the
      // variants apart; only getDataBinder distinguishes them by tag.
      sKeys.put("layout-xhdpi/activity_login_0", com.evberio.fitsw.R.layout.activity_login);
      sKeys.put("layout-xxxhdpi/activity_login_0", com.evberio.fitsw.R.layout.activity_login);
      sKeys.put("layout-land/activity_login_0", com.evberio.fitsw.R.layout.activity_login);
      sKeys.put("layout-hdpi/activity_login_0", com.evberio.fitsw.R.layout.activity_login);
      sKeys.put("layout-xxhdpi/activity_login_0", com.evberio.fitsw.R.layout.activity_login);
      sKeys.put("layout/activity_login_0", com.evberio.fitsw.R.layout.activity_login);
      sKeys.put("layout/activity_update_goal_0", com.evberio.fitsw.R.layout.activity_update_goal);
      sKeys.put("layout/adapter_custom_form_assign_profile_item_0", com.evberio.fitsw.R.layout.adapter_custom_form_assign_profile_item);
      sKeys.put("layout/adapter_custom_form_item_0", com.evberio.fitsw.R.layout.adapter_custom_form_item);
      sKeys.put("layout/adapter_custom_form_profile_item_0", com.evberio.fitsw.R.layout.adapter_custom_form_profile_item);
      sKeys.put("layout/client_view_programs_row_0", com.evberio.fitsw.R.layout.client_view_programs_row);
      sKeys.put("layout/create_program_event_dialog_layout_0", com.evberio.fitsw.R.layout.create_program_event_dialog_layout);
      // Keys must match the strings tested in getDataBinder exactly. This layout, for example, is
      // registered only under its layout-xhdpi tag, so its plain layout tag gives 0.
      sKeys.put("layout-xhdpi/custom_form_abnormal_nevertaken_0", com.evberio.fitsw.R.layout.custom_form_abnormal_nevertaken);
      sKeys.put("layout-xhdpi/custom_form_date_0", com.evberio.fitsw.R.layout.custom_form_date);
      sKeys.put("layout-xhdpi/custom_form_footer_0", com.evberio.fitsw.R.layout.custom_form_footer);
      sKeys.put("layout/custom_form_hardcoded_question_0", com.evberio.fitsw.R.layout.custom_form_hardcoded_question);
      sKeys.put("layout-xhdpi/custom_form_numeric_0", com.evberio.fitsw.R.layout.custom_form_numeric);
      sKeys.put("layout-xhdpi/custom_form_signature_0", com.evberio.fitsw.R.layout.custom_form_signature);
      sKeys.put("layout-xhdpi/custom_form_textarea_0", com.evberio.fitsw.R.layout.custom_form_textarea);
      sKeys.put("layout-xhdpi/custom_form_textfield_only_0", com.evberio.fitsw.R.layout.custom_form_textfield_only);
      sKeys.put("layout-xhdpi/custom_form_yes_no_0", com.evberio.fitsw.R.layout.custom_form_yes_no);
      sKeys.put("layout-xhdpi/custom_form_yesno_unsure_0", com.evberio.fitsw.R.layout.custom_form_yesno_unsure);
      sKeys.put("layout/custom_forms_category_item_0", com.evberio.fitsw.R.layout.custom_forms_category_item);
      sKeys.put("layout/custom_forms_client_item_0", com.evberio.fitsw.R.layout.custom_forms_client_item);
      sKeys.put("layout/edit_program_event_dialog_0", com.evberio.fitsw.R.layout.edit_program_event_dialog);
      sKeys.put("layout/item_input_amrap_0", com.evberio.fitsw.R.layout.item_input_amrap);
      sKeys.put("layout/item_input_iet_0", com.evberio.fitsw.R.layout.item_input_iet);
      sKeys.put("layout/item_input_text_0", com.evberio.fitsw.R.layout.item_input_text);
      sKeys.put("layout/program_detail_fragment_0", com.evberio.fitsw.R.layout.program_detail_fragment);
      sKeys.put("layout/program_event_item_layout_0", com.evberio.fitsw.R.layout.program_event_item_layout);
      sKeys.put("layout/program_list_row_0", com.evberio.fitsw.R.layout.program_list_row);
      sKeys.put("layout/viewholder_active_program_row_0", com.evberio.fitsw.R.layout.viewholder_active_program_row);
      sKeys.put("layout/viewholder_program_list_row_0", com.evberio.fitsw.R.layout.viewholder_program_list_row);
    }
  }
}
