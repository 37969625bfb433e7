/*
 * Groups integer identifiers into nested holder classes, one per kind: attributes, booleans,
 * colors, dimensions, drawables, strings and styles. The outer class and every holder have private
 * constructors, so the values are reached only through static field access. The styleable holder
 * ties back to attr: its array lists the same value as attr.isDividerVisible.
 */
package com.samsung.android.app.interpreter.translation;

public final class TranslationResources {
  /**
   * Private so the class serves only as a namespace for its nested holders.
   */
  private TranslationResources() {
  }

  public static final class attr {
    /**
     * The same value appears as the single entry of styleable.CustomPreferenceAttr, so changing
     * one without the other breaks the link between them.
     */
    public static int isDividerVisible = 2130969176;

    private attr() {
    }
  }

  public static final class bool {
    public static int window_light_navigation_bar = 2131034124;

    public static int window_light_status_bar = 2131034125;

    private bool() {
    }
  }

  public static final class color {
    /**
     * Values are distinct but not all consecutive, so none can be derived from a neighbour by a
     * fixed offset.
     */
    public static int interpret_control_activated_color = 2131099758;

    public static int interpret_theme_color = 2131099781;

    public static int translate_background_color = 2131100966;

    public static int translate_basic_text_color = 2131100967;

    public static int translate_button_border_color = 2131100968;

    public static int translate_button_text_color = 2131100969;

    public static int translate_expand_button_color = 2131100971;

    public static int translate_primary_color = 2131100973;

    public static int translate_selected_language_color = 2131100974;

    public static int translate_small_button_color = 2131100975;

    public static int translate_text_color = 2131100976;

    public static int translate_translate_button_color = 2131100977;

    public static int translate_translation_button_text_color = 2131100978;

    public static int translation_dialog_content_text_color = 2131100979;

    public static int translation_horizontal_divider_color = 2131100980;

    private color() {
    }
  }

  public static final class dimen {
    public static int expand_button_padding = 2131165321;

    public static int expand_button_padding_null = 2131165322;

    public static int translation_dialog_width = 2131166646;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int ic_copy = 2131230889;

    public static int ic_replace = 2131230909;

    public static int ic_switch = 2131230911;

    public static int ic_translate_text_expand_button = 2131230912;

    public static int intelligence_translation_expand_mtrl = 2131230913;

    public static int ripple_button_background_border = 2131231010;

    public static int ripple_expand_text_button = 2131231015;

    public static int ripple_translate_btn = 2131231020;

    public static int ripple_translate_language_button = 2131231021;

    public static int ripple_translate_language_switch_button = 2131231022;

    public static int shape_translate_btn = 2131231362;

    private drawable() {
    }
  }

  public static final class string {
    /**
     * String identifiers increase with the alphabetical order of the names, as they do in every
     * other holder here.
     */
    public static int auto_detected = 2131951651;

    public static int collapse_button_text = 2131951673;

    public static int expand_button_text = 2131951726;

    public static int language_switch_done_accessibility = 2131951901;

    public static int replace = 2131952122;

    public static int source_language = 2131952187;

    public static int switch_button_text = 2131952193;

    public static int target_language = 2131952196;

    public static int translate_button_text = 2131952203;

    public static int translation_activity_name = 2131952204;

    public static int translation_detected_language_not_supported = 2131952205;

    public static int translation_feature_title = 2131952206;

    public static int translation_long_input_text_toast = 2131952207;

    private string() {
    }
  }

  public static final class style {
    public static int TranslateDialogTheme = 2132018322;

    public static int TranslationDivider = 2132018323;

    public static int Translator_ActionModeCloseButton = 2132018324;

    private style() {
    }
  }

  public static final class styleable {
    /**
     * Index into CustomPreferenceAttr: 0 is the position of the isDividerVisible entry in that
     * one-element array.
     */
    public static int CustomPreferenceAttr_isDividerVisible = 0;

    /**
     * A one-element array whose entry equals attr.isDividerVisible; styleable indices such as
     * CustomPreferenceAttr_isDividerVisible refer to positions in it.
     */
    public static int[] CustomPreferenceAttr = {
      2130969176
    };

    private styleable() {
    }
  }
}
