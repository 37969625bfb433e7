/*
 * Maps this module's layout resources to their binding classes for the data binding library. A
 * resource id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The
 * single-view getDataBinder then switches on that number and on the root view's tag string to pick
 * which binding class to build. Two inner tables work in the other direction: InnerBrLookup turns
 * a BR id into its property name, and InnerLayoutIdLookup turns a tag string back into a resource
 * id. collectDependencies lists other modules' mappers so that ids unknown here can be resolved
 * there. All tables are filled once in static initializers and are only read after that.
 */
package com.samsung.android.app.interpreter.interpretation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.interpretation.databinding.InterpretLanguageMicFlexPanelBindingImpl;
import com.samsung.android.app.interpreter.interpretation.databinding.InterpreterPermissionDialogLayoutBindingImpl;
import com.samsung.android.app.interpreter.interpretation.databinding.InterpreterPermissionListItemLayoutBindingImpl;
import com.samsung.android.app.interpreter.interpretation.databinding.InterpreterWidgetPreviewFrameLayoutBindingImpl;
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutFaceToFaceFragmentBindingImpl;
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutFaceToFaceInputPanelBindingImpl;
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutGuestOrientationMenuBindingImpl;
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationAboutBindingImpl;
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationActivityBindingImpl;
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationListeningDetailBindingImpl;
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationPartialBindingImpl;
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationPartialBindingLdrtlImpl;
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationTermsAndConditionActivityBindingImpl;
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationWidgetActivityBindingImpl;
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationWidgetActivityBindingLandImpl;
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpreterHistoryActivityBindingImpl;
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpreterPermissionNoticeActivityBindingImpl;
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpreterPermissionNoticeItemBindingImpl;
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpreterPermissionNoticeTitleBindingImpl;
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpreterSettingPermissionsActivityBindingImpl;
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpreterSettingTermDetailActivityBindingImpl;
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpreterSettingsBaseActivityBindingImpl;
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutRearDisplayBindingImpl;
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutRearDisplayFoldBindingImpl;
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutRearDisplayFoldBindingLandImpl;
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutRecentToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, and every method reads only the static tables below, so any number of
 * instances behave alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the layouts run from 1 to 23 and equal the values stored in
   * INTERNAL_LAYOUT_ID_LOOKUP and the case labels in getDataBinder. Those places use the literals
   * directly, so a renumbering must change all three together. Zero is left out of the range
   * because it marks a miss.
   */
  private static final int LAYOUT_INTERPRETERPERMISSIONDIALOGLAYOUT = 2;

  private static final int LAYOUT_INTERPRETERPERMISSIONLISTITEMLAYOUT = 3;

  private static final int LAYOUT_INTERPRETERWIDGETPREVIEWFRAMELAYOUT = 4;

  private static final int LAYOUT_INTERPRETLANGUAGEMICFLEXPANEL = 1;

  private static final int LAYOUT_LAYOUTFACETOFACEFRAGMENT = 5;

  private static final int LAYOUT_LAYOUTFACETOFACEINPUTPANEL = 6;

  private static final int LAYOUT_LAYOUTGUESTORIENTATIONMENU = 7;

  private static final int LAYOUT_LAYOUTINTERPRETATIONABOUT = 8;

  private static final int LAYOUT_LAYOUTINTERPRETATIONACTIVITY = 9;

  private static final int LAYOUT_LAYOUTINTERPRETATIONLISTENINGDETAIL = 10;

  private static final int LAYOUT_LAYOUTINTERPRETATIONPARTIAL = 11;

  private static final int LAYOUT_LAYOUTINTERPRETATIONTERMSANDCONDITIONACTIVITY = 12;

  private static final int LAYOUT_LAYOUTINTERPRETATIONWIDGETACTIVITY = 13;

  private static final int LAYOUT_LAYOUTINTERPRETERHISTORYACTIVITY = 14;

  private static final int LAYOUT_LAYOUTINTERPRETERPERMISSIONNOTICEACTIVITY = 15;

  private static final int LAYOUT_LAYOUTINTERPRETERPERMISSIONNOTICEITEM = 16;

  private static final int LAYOUT_LAYOUTINTERPRETERPERMISSIONNOTICETITLE = 17;

  private static final int LAYOUT_LAYOUTINTERPRETERSETTINGPERMISSIONSACTIVITY = 18;

  /**
   * Settings base is 20 and term detail is 19, because the numbers follow the order of the puts in
   * the static block, not the order of these declarations.
   */
  private static final int LAYOUT_LAYOUTINTERPRETERSETTINGSBASEACTIVITY = 20;

  private static final int LAYOUT_LAYOUTINTERPRETERSETTINGTERMDETAILACTIVITY = 19;

  private static final int LAYOUT_LAYOUTREARDISPLAY = 21;

  private static final int LAYOUT_LAYOUTREARDISPLAYFOLD = 22;

  private static final int LAYOUT_LAYOUTRECENTTOOLBAR = 23;

  /**
   * Keys are resource ids from AppResources.layout and values are the local numbers.
   * SparseIntArray.get returns 0 for a missing key, which getDataBinder reads as a layout not
   * belonging to this module. The capacity of 23 matches the number of puts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each layout has exactly one entry even when it has several configuration variants, because
    // the variant is told apart later by the view's tag, not by the resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.interpret_language_mic_flex_panel, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.interpreter_permission_dialog_layout, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.interpreter_permission_list_item_layout, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.interpreter_widget_preview_frame_layout, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.layout_face_to_face_fragment, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.layout_face_to_face_input_panel, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.layout_guest_orientation_menu, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.layout_interpretation_about, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.layout_interpretation_activity, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.layout_interpretation_listening_detail, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.layout_interpretation_partial, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.layout_interpretation_terms_and_condition_activity, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.layout_interpretation_widget_activity, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.layout_interpreter_history_activity, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.layout_interpreter_permission_notice_activity, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.layout_interpreter_permission_notice_item, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.layout_interpreter_permission_notice_title, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.layout_interpreter_setting_permissions_activity, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.layout_interpreter_setting_term_detail_activity, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.layout_interpreter_settings_base_activity, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.layout_rear_display, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.layout_rear_display_fold, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.layout_recent_toolbar, 23);
  }

  /**
   * Builds the binding for one root view, and the view's tag chooses among a layout's
   * configuration variants.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, the id of layout_interpretation_partial gives 11, while an id from another
    // module gives 0 and drops straight to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read only for this module's layouts, so a tagless view from a layout of another
      // module does not throw here.
      Object tag = view.getTag();
      // A null tag is rejected before the switch because every case needs a tag to compare. The
      // equals calls are made on the literal, so a tag that is not a String simply fails to match
      // and reaches the IllegalArgumentException rather than a cast error.
      if (tag == null)
        throw new RuntimeException("view must have a tag"); 
      // Each case accepts only the exact tag strings listed, and the folder prefix and trailing _0
      // must match character for character. Otherwise the case throws IllegalArgumentException
      // naming the tag it received.
      switch (localizedLayoutId) {
        case 1:
          if ("layout/interpret_language_mic_flex_panel_0".equals(tag))
            return new InterpretLanguageMicFlexPanelBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for interpret_language_mic_flex_panel is invalid. Received: " + tag);
        case 2:
          if ("layout/interpreter_permission_dialog_layout_0".equals(tag))
            return new InterpreterPermissionDialogLayoutBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for interpreter_permission_dialog_layout is invalid. Received: " + tag);
        case 3:
          if ("layout/interpreter_permission_list_item_layout_0".equals(tag))
            return new InterpreterPermissionListItemLayoutBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for interpreter_permission_list_item_layout is invalid. Received: " + tag);
        case 4:
          if ("layout/interpreter_widget_preview_frame_layout_0".equals(tag))
            return new InterpreterWidgetPreviewFrameLayoutBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for interpreter_widget_preview_frame_layout is invalid. Received: " + tag);
        case 5:
          if ("layout/layout_face_to_face_fragment_0".equals(tag))
            return new LayoutFaceToFaceFragmentBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for layout_face_to_face_fragment is invalid. Received: " + tag);
        case 6:
          if ("layout/layout_face_to_face_input_panel_0".equals(tag))
            return new LayoutFaceToFaceInputPanelBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for layout_face_to_face_input_panel is invalid. Received: " + tag);
        case 7:
          if ("layout/layout_guest_orientation_menu_0".equals(tag))
            return new LayoutGuestOrientationMenuBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for layout_guest_orientation_menu is invalid. Received: " + tag);
        case 8:
          if ("layout/layout_interpretation_about_0".equals(tag))
            return new LayoutInterpretationAboutBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for layout_interpretation_about is invalid. Received: " + tag);
        case 9:
          if ("layout/layout_interpretation_activity_0".equals(tag))
            return new LayoutInterpretationActivityBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for layout_interpretation_activity is invalid. Received: " + tag);
        case 10:
          if ("layout/layout_interpretation_listening_detail_0".equals(tag))
            return new LayoutInterpretationListeningDetailBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for layout_interpretation_listening_detail is invalid. Received: " + tag);
        // Two variants share local number 11. A tag with the layout-ldrtl prefix builds the Ldrtl
        // binding class, and the plain layout prefix builds the default one, so one resource id
        // can yield two different classes.
        case 11:
          if ("layout/layout_interpretation_partial_0".equals(tag))
            return new LayoutInterpretationPartialBindingImpl(bindingComponent, view); 
          if ("layout-ldrtl/layout_interpretation_partial_0".equals(tag))
            return new LayoutInterpretationPartialBindingLdrtlImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for layout_interpretation_partial is invalid. Received: " + tag);
        case 12:
          if ("layout/layout_interpretation_terms_and_condition_activity_0".equals(tag))
            return new LayoutInterpretationTermsAndConditionActivityBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for layout_interpretation_terms_and_condition_activity is invalid. Received: " + tag);
        // Follows the same pattern as case 11, with the layout-land prefix selecting the Land
        // binding class.
        case 13:
          if ("layout/layout_interpretation_widget_activity_0".equals(tag))
            return new LayoutInterpretationWidgetActivityBindingImpl(bindingComponent, view); 
          if ("layout-land/layout_interpretation_widget_activity_0".equals(tag))
            return new LayoutInterpretationWidgetActivityBindingLandImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for layout_interpretation_widget_activity is invalid. Received: " + tag);
        case 14:
          if ("layout/layout_interpreter_history_activity_0".equals(tag))
            return new LayoutInterpreterHistoryActivityBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for layout_interpreter_history_activity is invalid. Received: " + tag);
        case 15:
          if ("layout/layout_interpreter_permission_notice_activity_0".equals(tag))
            return new LayoutInterpreterPermissionNoticeActivityBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for layout_interpreter_permission_notice_activity is invalid. Received: " + tag);
        case 16:
          if ("layout/layout_interpreter_permission_notice_item_0".equals(tag))
            return new LayoutInterpreterPermissionNoticeItemBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for layout_interpreter_permission_notice_item is invalid. Received: " + tag);
        case 17:
          if ("layout/layout_interpreter_permission_notice_title_0".equals(tag))
            return new LayoutInterpreterPermissionNoticeTitleBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for layout_interpreter_permission_notice_title is invalid. Received: " + tag);
        case 18:
          if ("layout/layout_interpreter_setting_permissions_activity_0".equals(tag))
            return new LayoutInterpreterSettingPermissionsActivityBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for layout_interpreter_setting_permissions_activity is invalid. Received: " + tag);
        case 19:
          if ("layout/layout_interpreter_setting_term_detail_activity_0".equals(tag))
            return new LayoutInterpreterSettingTermDetailActivityBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for layout_interpreter_setting_term_detail_activity is invalid. Received: " + tag);
        case 20:
          if ("layout/layout_interpreter_settings_base_activity_0".equals(tag))
            return new LayoutInterpreterSettingsBaseActivityBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for layout_interpreter_settings_base_activity is invalid. Received: " + tag);
        case 21:
          if ("layout/layout_rear_display_0".equals(tag))
            return new LayoutRearDisplayBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for layout_rear_display is invalid. Received: " + tag);
        // Here the land tag is tested first, but the two strings cannot both equal one tag, so the
        // order of the checks does not change the result.
        case 22:
          if ("layout-land/layout_rear_display_fold_0".equals(tag))
            return new LayoutRearDisplayFoldBindingLandImpl(bindingComponent, view); 
          if ("layout/layout_rear_display_fold_0".equals(tag))
            return new LayoutRearDisplayFoldBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for layout_rear_display_fold is invalid. Received: " + tag);
        case 23:
          if ("layout/layout_recent_toolbar_0".equals(tag))
            return new LayoutRecentToolbarBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for layout_recent_toolbar is invalid. Received: " + tag);
      } 
    } 
    // Reached for any id missing from INTERNAL_LAYOUT_ID_LOOKUP, and returning null lets the data
    // binding library try the dependency mappers instead.
    return null;
  }

  /**
   * No layout of this module is built from an array of roots. For a known layout the method only
   * insists that the first view carries a tag, then returns null just as it does for an unknown
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, since reading it would otherwise
    // throw.
    if (views == null || views.length == 0)
      return null; 
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only views[0] is checked, and tags on the other views are not looked at.
    if (localizedLayoutId > 0 && 
      views[0].getTag() == null)
      throw new RuntimeException("view must have a tag"); 
    return null;
  }

  /**
   * Returns a new list on each call, holding the data binding library's base-adapters mapper and
   * three mappers from other modules, so their layouts and BR ids can be resolved alongside this
   * module's. The capacity of 4 equals the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.samsung.android.app.interpreter.common.DataBinderMapperImpl());
    result.add(new com.samsung.android.app.interpreter.voiceframework.DataBinderMapperImpl());
    result.add(new com.samsung.android.sdk.scs.ai.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the name for a BR id in InnerBrLookup. Ids 0 to 8 give the names declared in BR, so 8
   * gives viewModel. Any other id gives null, since SparseArray.get returns null on a miss.
   */
  public String convertBrIdToString(int localId) {
    String tmpBR = InnerBrLookup.sKeys.get(localId);
    return tmpBR;
  }

  /**
   * Works as the reverse of the tag check in getDataBinder, turning a root tag string into the
   * layout resource id.
   */
  public int getLayoutId(String tag) {
    // A null tag returns 0 instead of being passed to the map. Since 0 also stands for an unknown
    // tag, callers cannot tell these two cases apart.
    if (tag == null)
      return 0; 
    // Variant tags resolve to the shared id, so both layout/layout_rear_display_fold_0 and
    // layout-land/layout_rear_display_fold_0 return the id of layout_rear_display_fold.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return (tmpVal == null) ? 0 : tmpVal.intValue();
  }

  /**
   * Static table from BR ids to property names, built once when the class is first used. The
   * private constructor keeps it from being instantiated.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys;

    static {
      SparseArray<String> sparseArray = new SparseArray<String>(9);
      // sKeys is assigned before the puts and refers to the same SparseArray, so writes through
      // either name fill the one table. The capacity of 9 covers ids 0 to 8.
      sKeys = sparseArray;
        // The entries must stay in step with the constants in BR, because a property added there
        // without a put here makes convertBrIdToString return null for it.
        sparseArray.put(0, "_all");
        sKeys.put(1, "activityViewModel");
        sKeys.put(2, "baseFragment");
        sKeys.put(3, "config");
        sKeys.put(4, "isFlex");
        sKeys.put(5, "isHost");
        sKeys.put(6, "item");
        sKeys.put(7, "panelLanguage");
        sKeys.put(8, "viewModel");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag string, including the folder prefix and _0 suffix. The 26 entries
     * cover 23 layouts because three of them each have a second configuration variant:
     * interpretation partial, widget activity and rear display fold.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
        // Each key must match the tag accepted by the matching case of getDataBinder, or
        // getLayoutId and getDataBinder will disagree about the same view.
        sKeys.put("layout/interpret_language_mic_flex_panel_0", Integer.valueOf(AppResources.layout.interpret_language_mic_flex_panel));
        sKeys.put("layout/interpreter_permission_dialog_layout_0", Integer.valueOf(AppResources.layout.interpreter_permission_dialog_layout));
        sKeys.put("layout/interpreter_permission_list_item_layout_0", Integer.valueOf(AppResources.layout.interpreter_permission_list_item_layout));
        sKeys.put("layout/interpreter_widget_preview_frame_layout_0", Integer.valueOf(AppResources.layout.interpreter_widget_preview_frame_layout));
        sKeys.put("layout/layout_face_to_face_fragment_0", Integer.valueOf(AppResources.layout.layout_face_to_face_fragment));
        sKeys.put("layout/layout_face_to_face_input_panel_0", Integer.valueOf(AppResources.layout.layout_face_to_face_input_panel));
        sKeys.put("layout/layout_guest_orientation_menu_0", Integer.valueOf(AppResources.layout.layout_guest_orientation_menu));
        sKeys.put("layout/layout_interpretation_about_0", Integer.valueOf(AppResources.layout.layout_interpretation_about));
        sKeys.put("layout/layout_interpretation_activity_0", Integer.valueOf(AppResources.layout.layout_interpretation_activity));
        sKeys.put("layout/layout_interpretation_listening_detail_0", Integer.valueOf(AppResources.layout.layout_interpretation_listening_detail));
        sKeys.put("layout/layout_interpretation_partial_0", Integer.valueOf(AppResources.layout.layout_interpretation_partial));
        sKeys.put("layout-ldrtl/layout_interpretation_partial_0", Integer.valueOf(AppResources.layout.layout_interpretation_partial));
        sKeys.put("layout/layout_interpretation_terms_and_condition_activity_0", Integer.valueOf(AppResources.layout.layout_interpretation_terms_and_condition_activity));
        sKeys.put("layout/layout_interpretation_widget_activity_0", Integer.valueOf(AppResources.layout.layout_interpretation_widget_activity));
        sKeys.put("layout-land/layout_interpretation_widget_activity_0", Integer.valueOf(AppResources.layout.layout_interpretation_widget_activity));
        sKeys.put("layout/layout_interpreter_history_activity_0", Integer.valueOf(AppResources.layout.layout_interpreter_history_activity));
        sKeys.put("layout/layout_interpreter_permission_notice_activity_0", Integer.valueOf(AppResources.layout.layout_interpreter_permission_notice_activity));
        sKeys.put("layout/layout_interpreter_permission_notice_item_0", Integer.valueOf(AppResources.layout.layout_interpreter_permission_notice_item));
        sKeys.put("layout/layout_interpreter_permission_notice_title_0", Integer.valueOf(AppResources.layout.layout_interpreter_permission_notice_title));
        sKeys.put("layout/layout_interpreter_setting_permissions_activity_0", Integer.valueOf(AppResources.layout.layout_interpreter_setting_permissions_activity));
        sKeys.put("layout/layout_interpreter_setting_term_detail_activity_0", Integer.valueOf(AppResources.layout.layout_interpreter_setting_term_detail_activity));
        sKeys.put("layout/layout_interpreter_settings_base_activity_0", Integer.valueOf(AppResources.layout.layout_interpreter_settings_base_activity));
        sKeys.put("layout/layout_rear_display_0", Integer.valueOf(AppResources.layout.layout_rear_display));
        sKeys.put("layout-land/layout_rear_display_fold_0", Integer.valueOf(AppResources.layout.layout_rear_display_fold));
        sKeys.put("layout/layout_rear_display_fold_0", Integer.valueOf(AppResources.layout.layout_rear_display_fold));
        sKeys.put("layout/layout_recent_toolbar_0", Integer.valueOf(AppResources.layout.layout_recent_toolbar));
    }

    /**
     * Allows no instances, so the table is reached only through the static sKeys field.
     */
    private InnerLayoutIdLookup() {}
  }
}
