/*
 * Gives named ints to the resources of the interpretation module, with one static holder class for
 * each resource kind, so code elsewhere can write a name such as
 * string.interpretation_history_title where an Android lookup expects a resource identifier. The
 * ints carry no data of their own: a Resources, Context or inflater call turns each one into a
 * value, a drawable, a view hierarchy or a stream, and that call must match the kind of the holder
 * the identifier comes from. The holders keep no state beyond their own fields, and the JVM
 * initializes each one the first time any of its fields is read. In every holder except styleable,
 * all values begin with the same four hex digits, and that prefix differs from one holder to the
 * next.
 */
package com.samsung.android.app.interpreter.interpretation;

/**
 * Resource identifiers of the interpretation module.
 */
public final class AppResources {
    /**
     * The private constructor and the final modifier make AppResources a namespace only. Nothing
     * outside can create an instance or subclass it, so the only way to use it is through the
     * static fields of its nested holders, each of which blocks instantiation the same way.
     */
    private AppResources() {
    }

    /**
     * Holds identifiers of view-animation resources, the kind passed to
     * AnimationUtils.loadAnimation(context, id), which returns an
     * android.view.animation.Animation. They are a different kind from the animator holder below,
     * and an identifier from one holder does not stand in for the other.
     */
    public static final class anim {
        private anim() {
        }

        /**
         * Code such as anim.view_show_animation reads this field when the code runs. The field is
         * not final, so it is not a constant expression and javac does not copy its value into
         * callers. Every caller therefore sees whatever the field holds at that moment, and none
         * of these fields can serve as a switch case label or an annotation argument.
         */
        public static int one_easing_22_25_0_1 = 0x7f010022;
        /**
         * An Animation loaded from this identifier only changes how the view is drawn. It does not
         * change the view's visibility or layout, so after a hide animation alone the view is
         * still laid out and still takes touches. The caller has to set the visibility itself, for
         * example from AnimationListener.onAnimationEnd.
         */
        public static int view_hide_animation = 0x7f01009b;
        public static int view_show_animation = 0x7f01009c;
    }

    /**
     * Holds identifiers of property-animator resources, loaded with
     * AnimatorInflater.loadAnimator(context, id). Each call returns a new Animator, and for an
     * ObjectAnimator the caller must call setTarget before start, because the identifier holds no
     * reference to any view.
     */
    public static final class animator {
        private animator() {
        }

        /**
         * Unlike the anim holder, animators from here set the real properties they target, so the
         * view keeps the animated values after the animator ends. To cancel or reverse a running
         * animator, the caller needs the Animator instance it started; loading this identifier
         * again gives a separate, unrelated instance.
         */
        public static int interpretation_hide_animator = 0x7f020008;
        public static int interpretation_language_selector_hide_animator = 0x7f020009;
        public static int interpretation_language_selector_show_animator = 0x7f02000a;
        public static int interpretation_show_animator = 0x7f02000b;
    }

    /**
     * Holds the array resource identifier. Depending on how the array is declared, it is read with
     * Resources.getStringArray, getIntArray or obtainTypedArray; the int alone does not say which
     * one applies, so the read must match the declaration. A TypedArray from obtainTypedArray has
     * to be recycled after use.
     */
    public static final class array {
        private array() {
        }

        /**
         * Resources array lookups throw Resources.NotFoundException when the identifier names no
         * resource of a matching kind, so a type mismatch shows up as an exception at run time and
         * not as an empty array.
         */
        public static int pref_keys = 0x7f030000;
    }

    /**
     * Holds attribute identifiers. Unlike most holders, an attr value is not usually resolved on
     * its own through Resources; it is listed inside a styleable array. isDividerVisible has the
     * same value, 0x7f040258, as the single element of styleable.CustomPreferenceAttr, and that
     * shared value is what links the two holders.
     */
    public static final class attr {
        private attr() {
        }

        public static int isDividerVisible = 0x7f040258;
    }

    /**
     * Holds boolean resource identifiers, read with Resources.getBoolean(id). The int only names
     * the resource: the true or false comes from Resources at lookup time and can differ between
     * configurations, so a flag cached before a configuration change can go stale.
     */
    public static final class bool {
        private bool() {
        }

        public static int support_collapsing_toolbar = 0x7f05000b;
        public static int window_light_navigation_bar = 0x7f05000c;
        public static int window_light_status_bar = 0x7f05000d;
    }

    /**
     * Holds color resource identifiers. A value here is not an ARGB color: passing
     * color.interpret_primary_color straight to View.setBackgroundColor would paint the
     * identifier's own bits as a color. The int has to be resolved first, with
     * Context.getColor(id) for a single color or Context.getColorStateList(id) when the color
     * changes with view state.
     */
    public static final class color {
        private color() {
        }

        /**
         * If a color resource is a selector, Context.getColor returns only its default color,
         * while getColorStateList keeps every state, so a view given the list can change color
         * when pressed, selected or disabled.
         */
        public static int asr_text_color = 0x7f060007;
        public static int dualscreen_asr_text_color = 0x7f06003f;
        public static int history_menu_icon_color = 0x7f06006b;
        public static int inpterpret_dualscreen_guide_text_color = 0x7f06006c;
        public static int interpret_card_color = 0x7f06006d;
        public static int interpret_control_activated_color = 0x7f06006e;
        public static int interpret_dialog_button_red_text = 0x7f06006f;
        public static int interpret_guide_settings_background_color = 0x7f060070;
        public static int interpret_guide_tips_background_color = 0x7f060071;
        public static int interpret_history_conversation_background_color = 0x7f060072;
        public static int interpret_history_date_text_color = 0x7f060073;
        public static int interpret_history_delete_button_tint_color = 0x7f060074;
        public static int interpret_history_description_text_color = 0x7f060075;
        public static int interpret_history_text_color = 0x7f060076;
        public static int interpret_history_text_selection_color = 0x7f060077;
        public static int interpret_lang_text_color = 0x7f060078;
        public static int interpret_list_selected_background = 0x7f060079;
        public static int interpret_listening_mode_record_stop_tint = 0x7f06007a;
        public static int interpret_main_background = 0x7f06007b;
        public static int interpret_mic_button_inner_color = 0x7f06007c;
        public static int interpret_notification_color = 0x7f06007d;
        public static int interpret_ongoing_text_color = 0x7f06007e;
        public static int interpret_permission_background = 0x7f06007f;
        public static int interpret_permission_continue_button_color = 0x7f060080;
        public static int interpret_primary_color = 0x7f060081;
        public static int interpret_primary_color_button_text_color = 0x7f060082;
        public static int interpret_primary_dark_color = 0x7f060083;
        public static int interpret_radio_button_unselected_color = 0x7f060084;
        public static int interpret_theme_color = 0x7f060085;
        public static int interpret_tips_dialog_color = 0x7f060086;
        public static int interpret_tips_indicator_not_selected = 0x7f060087;
        public static int interpret_tips_indicator_selected = 0x7f060088;
        public static int interpret_widget_abnormal_text_dark = 0x7f060089;
        public static int interpret_widget_abnormal_text_dark_small = 0x7f06008a;
        public static int interpret_widget_abnormal_text_legacy_dark = 0x7f06008b;
        public static int interpret_widget_abnormal_text_legacy_light = 0x7f06008c;
        public static int interpret_widget_abnormal_text_light = 0x7f06008d;
        public static int interpret_widget_abnormal_text_light_small = 0x7f06008e;
        public static int interpret_widget_arrow_dark_tint = 0x7f06008f;
        public static int interpret_widget_arrow_light_tint = 0x7f060090;
        public static int interpret_widget_bg = 0x7f060091;
        public static int interpret_widget_dark_bg = 0x7f060092;
        public static int interpret_widget_dark_sub_text = 0x7f060093;
        public static int interpret_widget_dark_text = 0x7f060094;
        public static int interpret_widget_history_background_dark = 0x7f060095;
        public static int interpret_widget_history_background_light = 0x7f060096;
        /**
         * The same name also appears in the drawable holder with a different value. Whether code
         * gets the color or the drawable depends on writing color.interpret_widget_history_bg or
         * drawable.interpret_widget_history_bg, and the two ints are not interchangeable.
         */
        public static int interpret_widget_history_bg = 0x7f060097;
        public static int interpret_widget_history_sub_text = 0x7f060098;
        public static int interpret_widget_history_text = 0x7f060099;
        public static int interpret_widget_history_tint_dark = 0x7f06009a;
        public static int interpret_widget_history_tint_light = 0x7f06009b;
        public static int interpret_widget_icon_bg = 0x7f06009c;
        public static int interpret_widget_language_sub_text = 0x7f06009d;
        public static int interpret_widget_light_bg = 0x7f06009e;
        public static int interpret_widget_mode_text_dark = 0x7f06009f;
        public static int interpret_widget_mode_text_light = 0x7f0600a0;
        public static int interpret_widget_monotone_bg = 0x7f0600a1;
        public static int interpret_widget_monotone_primary = 0x7f0600a2;
        public static int interpret_widget_preference_card_bg = 0x7f0600a3;
        public static int interpret_widget_preference_category_text = 0x7f0600a4;
        public static int interpret_widget_preference_divider = 0x7f0600a5;
        public static int interpret_widget_preference_sub_category_text = 0x7f0600a6;
        public static int interpret_widget_selected_icon = 0x7f0600a7;
        public static int interpret_widget_selected_shape_color = 0x7f0600a8;
        public static int interpret_widget_shape_color = 0x7f0600a9;
        public static int interpret_widget_sub_text = 0x7f0600aa;
        public static int interpret_widget_sub_text_dark = 0x7f0600ab;
        public static int interpret_widget_sub_text_light = 0x7f0600ac;
        public static int interpret_widget_text = 0x7f0600ad;
        public static int interpret_widget_text_dark = 0x7f0600ae;
        public static int interpret_widget_text_light = 0x7f0600af;
        public static int interpretation_about_multi_pane_background_color = 0x7f0600b0;
        public static int interpretation_about_version_code_color = 0x7f0600b1;
        public static int interpretation_action_bar_tint = 0x7f0600b2;
        public static int interpretation_appbar_button_dual_screen_off_tint = 0x7f0600b3;
        public static int interpretation_appbar_button_dual_screen_on_tint = 0x7f0600b4;
        public static int interpretation_appbar_button_tint = 0x7f0600b5;
        public static int interpretation_background_color = 0x7f0600b6;
        public static int interpretation_dialog_content_color = 0x7f0600b7;
        public static int interpretation_drawer_expand_image_color = 0x7f0600b8;
        public static int interpretation_drawer_item_icon = 0x7f0600b9;
        public static int interpretation_drawer_item_text = 0x7f0600ba;
        public static int interpretation_drawer_scrim_base = 0x7f0600bb;
        public static int interpretation_guide_and_language_select_text_color = 0x7f0600bc;
        public static int interpretation_guide_guest_text_color = 0x7f0600bd;
        public static int interpretation_info_icon_tint = 0x7f0600be;
        public static int interpretation_mini_tts_button_border_color = 0x7f0600bf;
        public static int interpretation_mini_tts_button_color = 0x7f0600c0;
        public static int interpretation_modal_drawer_selected_item_color = 0x7f0600c1;
        public static int interpretation_permission_icon_tint_color = 0x7f0600c2;
        public static int interpretation_permissions_description_text_color = 0x7f0600c3;
        public static int interpretation_permissions_header_text_color = 0x7f0600c4;
        public static int interpretation_permissions_title_text_color = 0x7f0600c5;
        /**
         * This differs from interpret_primary_color in the same holder, which has its own value.
         * The two names differ only in their prefix, so the exact name written in code decides
         * which color is looked up.
         */
        public static int interpretation_primary_color = 0x7f0600c6;
        public static int interpretation_recording_timer_background = 0x7f0600c7;
        public static int interpretation_recording_timer_text = 0x7f0600c8;
        public static int interpretation_result_view_vi_asr_color = 0x7f0600c9;
        public static int interpretation_result_view_vi_tts_color = 0x7f0600ca;
        public static int interpretation_settings_description_text_color = 0x7f0600cb;
        public static int interpretation_standard_drawer_background_color = 0x7f0600cc;
        public static int interpretation_standard_drawer_selected_item_color = 0x7f0600cd;
        public static int interpretation_tts_background_color = 0x7f0600ce;
        public static int interpretation_tts_stroke_color = 0x7f0600cf;
        public static int long_result_asr_text = 0x7f0600d1;
        public static int now_bar_main_text_color = 0x7f06035a;
        public static int now_bar_stop_color = 0x7f06035b;
        public static int onboarding_base_button_progress_bar_dot_1_color = 0x7f06035c;
        public static int onboarding_base_button_progress_bar_dot_2_color = 0x7f06035d;
        public static int ongoing_activity_stop_color = 0x7f06035e;
        public static int terms_and_conditions_link_color = 0x7f060523;
        public static int toolbar_subtitle_color = 0x7f060524;
        public static int toolbar_title_color = 0x7f060525;
        public static int translate_basic_text_color = 0x7f060527;
        public static int translate_dualscreen_text_color = 0x7f06052a;
        public static int translate_mic_listening_animation_background_color = 0x7f06052c;
        public static int translate_selected_language_color = 0x7f06052e;
        public static int translate_small_button_color = 0x7f06052f;
        public static int translate_translation_button_text_color = 0x7f060532;
        public static int tts_text_color = 0x7f060535;
    }

    /**
     * Holds dimension identifiers. Resources.getDimension returns a float in pixels, scaled for
     * the current density. getDimensionPixelSize rounds that float and returns at least one pixel
     * for any nonzero size, while getDimensionPixelOffset truncates toward zero. For example, a
     * resolved 2.4 px gives 2.4, 2 and 2, and a resolved 0.3 px gives 0.3, 1 and 0.
     */
    public static final class dimen {
        private dimen() {
        }

        public static int description_image_ratio = 0x7f070058;
        public static int interpretation_buds_popup_anchor_size = 0x7f070096;
        public static int interpretation_card_padding = 0x7f070097;
        public static int interpretation_card_radius = 0x7f070098;
        public static int interpretation_divier = 0x7f070099;
        /**
         * Dimension lookups resolve against the current configuration, so the same identifier can
         * yield a different pixel size after rotation, a fold state change or a density change. A
         * size stored in a field during setup holds only for the configuration in which it was
         * read.
         */
        public static int interpretation_dual_screen_mic_button_container_size = 0x7f07009a;
        public static int interpretation_dualscreen_guide_text_width_fold_land = 0x7f07009b;
        public static int interpretation_dualscreen_guide_text_width_fold_port = 0x7f07009c;
        public static int interpretation_flex_fold_mic_button_animation_size = 0x7f07009d;
        public static int interpretation_flex_language_button_end_margin = 0x7f07009e;
        public static int interpretation_flex_mic_button_container_size = 0x7f07009f;
        public static int interpretation_flex_panel_height = 0x7f0700a0;
        public static int interpretation_flex_result_view_padding_top = 0x7f0700a1;
        public static int interpretation_history_padding = 0x7f0700a2;
        public static int interpretation_language_button_end_margin = 0x7f0700a3;
        public static int interpretation_listening_mode_bottom_margin = 0x7f0700a4;
        public static int interpretation_listening_mode_guide_top_margin = 0x7f0700a5;
        public static int interpretation_listening_mode_horizontal_margin = 0x7f0700a6;
        public static int interpretation_listening_mode_language_button_arrow = 0x7f0700a7;
        public static int interpretation_listening_mode_mic_button_bottom_margin = 0x7f0700a8;
        public static int interpretation_listening_mode_recyclerview_horizontal_margin = 0x7f0700a9;
        public static int interpretation_mic_button_container = 0x7f0700aa;
        public static int interpretation_mini_tts_button_size = 0x7f0700ab;
        public static int interpretation_notification_mic_size = 0x7f0700ac;
        public static int interpretation_ongoing_notification_first_icon_inner_margin = 0x7f0700ad;
        public static int interpretation_permission_continue_button_margin_bottom = 0x7f0700ae;
        public static int interpretation_permission_continue_button_margin_top = 0x7f0700af;
        public static int interpretation_permission_item_content_padding_end = 0x7f0700b0;
        public static int interpretation_permission_item_content_padding_start = 0x7f0700b1;
        /**
         * The identifier does not show whether a ratio entry like this one is declared as a length
         * with a unit or as a plain number. getDimension accepts only the first and
         * Resources.getFloat only the second, and each throws Resources.NotFoundException for the
         * other type, so the reading call must match the declaration.
         */
        public static int interpretation_permission_landscape_title_top_margin_ratio = 0x7f0700b2;
        public static int interpretation_permission_side_margin = 0x7f0700b3;
        public static int interpretation_permission_side_minimum_margin = 0x7f0700b4;
        public static int interpretation_permission_title_bottom_margin_ratio = 0x7f0700b5;
        public static int interpretation_permission_title_top_margin_ratio = 0x7f0700b6;
        public static int interpretation_result_view_padding_horizontal = 0x7f0700b7;
        public static int interpretation_result_view_padding_top = 0x7f0700b8;
        public static int interpretation_scrollbar_padding = 0x7f0700b9;
        public static int interpretation_scrollbar_size = 0x7f0700ba;
        public static int interpretation_toolbar_menu_end_padding = 0x7f0700bb;
        public static int interpretation_tts_button_margin = 0x7f0700bc;
        public static int interpretation_tts_button_size = 0x7f0700bd;
        public static int interpretation_widget_arrow_size = 0x7f0700be;
        public static int interpretation_widget_icon_size = 0x7f0700bf;
        public static int interpretation_widget_preview_country_text_size = 0x7f0700c0;
        public static int interpretation_widget_preview_height = 0x7f0700c1;
        public static int interpretation_widget_preview_language_text_size = 0x7f0700c2;
        public static int interpretation_widget_preview_width = 0x7f0700c3;
        public static int interpretation_widget_sub_text_size = 0x7f0700c4;
        public static int interpretation_widget_text_size = 0x7f0700c5;
        public static int interpretation_widget_title_size = 0x7f0700c6;
        public static int interpretation_widget_width_margin_percent = 0x7f0700c7;
        public static int interpretation_widget_width_percent = 0x7f0700c8;
        public static int mic_button_shadow_ambient_alpha = 0x7f07026f;
        public static int mic_button_shadow_key_alpha = 0x7f070270;
        public static int sesl_glance_template_preview_widget_height = 0x7f070476;
        public static int sesl_glance_template_preview_widget_width_small = 0x7f070477;
        public static int sesl_glance_template_preview_widget_width_tiny = 0x7f070478;
        public static int toolbar_padding_start = 0x7f0705b5;
    }

    /**
     * Holds drawable identifiers, resolved with Context.getDrawable or ImageView.setImageResource.
     * Each call returns a new Drawable, but drawables from the same identifier can share constant
     * state. A caller that tints a drawable or changes its alpha should call mutate() first, or
     * the change can also show on other views that use the same identifier.
     */
    public static final class drawable {
        private drawable() {
        }

        public static int appicon_line_ongoing = 0x7f080055;
        public static int appicon_line_ongoing_anim = 0x7f080056;
        public static int appicon_widget = 0x7f080057;
        public static int arrow_right_next_forward_move_send = 0x7f08005a;
        public static int background_oval_shape = 0x7f08005d;
        public static int divider_handle_dot = 0x7f080066;
        public static int drawable_buds_guide = 0x7f080069;
        public static int drawable_guide = 0x7f08006a;
        public static int drawer_conversation_mode_icon = 0x7f08006b;
        public static int drawer_history_icon = 0x7f08006d;
        /**
         * drawer_icon also names a view in the id holder, with a different value.
         * setImageResource(drawable.drawer_icon) and findViewById(id.drawer_icon) take two
         * different ints, and swapping them gives no image or no view.
         */
        public static int drawer_icon = 0x7f08006e;
        public static int drawer_icon_with_badge = 0x7f08006f;
        public static int drawer_list_open = 0x7f080070;
        public static int drawer_listening_mode_icon = 0x7f080071;
        public static int drawer_remove_app_icon = 0x7f080072;
        public static int drawer_settings_icon = 0x7f080073;
        public static int drawer_show_app_icon = 0x7f080074;
        public static int drawer_tips_icon = 0x7f080075;
        public static int dual_off_flip = 0x7f080076;
        public static int dual_off_fold = 0x7f080077;
        public static int dual_on_flip = 0x7f080078;
        public static int dual_on_fold = 0x7f080079;
        public static int error_notice = 0x7f08007a;
        public static int guide_settings = 0x7f08009d;
        public static int guide_tips = 0x7f08009e;
        public static int ic_copy = 0x7f0800a9;
        public static int ic_delete = 0x7f0800aa;
        public static int ic_guide = 0x7f0800ab;
        public static int ic_history_copy = 0x7f0800ac;
        public static int ic_history_more = 0x7f0800ad;
        public static int ic_history_play = 0x7f0800ae;
        public static int ic_history_stop = 0x7f0800af;
        public static int ic_language_expand = 0x7f0800b1;
        public static int ic_listening_expand = 0x7f0800b2;
        public static int ic_mic_listening = 0x7f0800b6;
        public static int ic_mic_standby = 0x7f0800b7;
        public static int ic_quick_panel = 0x7f0800bc;
        public static int ic_switch = 0x7f0800bf;
        public static int ic_translate_text_expand_button = 0x7f0800c0;
        public static int interpret_widget_history_bg = 0x7f0800c2;
        public static int interpreter_widget_preview_background_colorful_medium_primary = 0x7f0800c6;
        public static int interpreter_widget_preview_background_monotone_small = 0x7f0800c7;
        public static int interpreter_widget_preview_background_monotone_small_primary = 0x7f0800c8;
        public static int interpreter_widget_skeleton_medium = 0x7f0800c9;
        public static int interpreter_widget_skeleton_small = 0x7f0800ca;
        public static int listening_buds = 0x7f0800cd;
        public static int listening_buds_stem = 0x7f0800ce;
        public static int listening_mode_language_select_button_background = 0x7f0800cf;
        public static int listening_mode_language_selector_background = 0x7f0800d0;
        public static int now_bar_app_icon = 0x7f080119;
        public static int ongoing_activity_icon = 0x7f08011a;
        public static int ongoing_activity_mic = 0x7f08011b;
        public static int ongoing_activity_stop_icon = 0x7f08011c;
        public static int record = 0x7f08011e;
        public static int record_stop = 0x7f08011f;
        public static int recording_dot = 0x7f080120;
        public static int recording_timer_background = 0x7f080121;
        public static int ripple_continue_button = 0x7f080123;
        public static int ripple_drawer_item = 0x7f080126;
        public static int ripple_select_flex_language_panel = 0x7f080129;
        public static int ripple_select_language_dialog = 0x7f08012a;
        public static int ripple_toolbar_delete_button = 0x7f08012b;
        public static int ripple_tts_button = 0x7f08012f;
        public static int ripple_tts_button_background = 0x7f080130;
        public static int shape_continue_button = 0x7f080276;
        public static int shape_dogfooding_uploaded_history_bubble = 0x7f080277;
        public static int shape_dot_badge = 0x7f080278;
        public static int shape_history_bubble = 0x7f080279;
        public static int shape_mic_listening_animation_background = 0x7f08027b;
        public static int shape_mini_tts_button_background = 0x7f08027c;
        public static int shape_modal_drawer_background = 0x7f08027d;
        public static int shape_modal_drawer_selected_item = 0x7f08027e;
        public static int shape_partial_background = 0x7f08027f;
        public static int shape_standard_drawer_background = 0x7f080280;
        public static int shape_standard_drawer_selected_item = 0x7f080281;
        public static int standby_buds = 0x7f080293;
        public static int standby_buds_stem = 0x7f080294;
        public static int tips_page_not_selected = 0x7f080296;
        public static int tips_page_selected = 0x7f080297;
        public static int tips_pages_selector = 0x7f080298;
        public static int tts_off = 0x7f080299;
        public static int tts_on = 0x7f08029a;
        public static int tts_play = 0x7f08029b;
        public static int tts_stop = 0x7f08029c;
        public static int widget_arrow_conversation = 0x7f0802a1;
        public static int widget_arrow_listening = 0x7f0802a2;
        public static int widget_mode_conversation_icon = 0x7f0802a3;
        public static int widget_mode_conversation_lock_screen_icon_bg = 0x7f0802a4;
        public static int widget_mode_conversation_monotone_icon = 0x7f0802a5;
        public static int widget_mode_conversation_transparent_icon = 0x7f0802a6;
        public static int widget_mode_conversation_transparent_monotone_icon = 0x7f0802a7;
        public static int widget_mode_listening_icon = 0x7f0802a8;
        public static int widget_mode_listening_lock_screen_icon_bg = 0x7f0802a9;
        public static int widget_mode_listening_monotone_icon = 0x7f0802aa;
        public static int widget_mode_listening_transparent_icon = 0x7f0802ab;
        public static int widget_mode_listening_transparent_monotone_icon = 0x7f0802ac;
        public static int widget_remote_frame_background = 0x7f0802ad;
        public static int widget_selected_shape = 0x7f0802ae;
        public static int widget_small_transparent_conversation_icon = 0x7f0802af;
        public static int widget_small_transparent_listening_icon = 0x7f0802b0;
    }

    /**
     * Holds fraction identifiers, read with Resources.getFraction(id, base, pbase). A fraction
     * declared as a plain percentage is multiplied by base, and one declared with the parent
     * suffix is multiplied by pbase. With base and pbase both 1 the call returns the bare
     * fraction, so a declared 50% would come back as 0.5.
     */
    public static final class fraction {
        private fraction() {
        }

        public static int drawer_scrim_alpha = 0x7f090000;
    }

    /**
     * Holds view and menu-item identifiers. These name no stored value; they tag objects.
     * findViewById finds a view in an inflated hierarchy with them, and a menu callback compares
     * MenuItem.getItemId against them. findViewById searches only the subtree it is called on and
     * returns null when no view there has the id, so an id used in several layouts resolves to
     * whichever hierarchy is searched.
     */
    public static final class id {
        private id() {
        }

        public static int action_view = 0x7f0a0048;
        public static int all_checkbox = 0x7f0a0050;
        public static int app_bar = 0x7f0a0058;
        public static int app_widget_preview_frame = 0x7f0a005a;
        public static int badge_frame = 0x7f0a0065;
        public static int bottom_input_panel = 0x7f0a006f;
        public static int bottom_space = 0x7f0a0072;
        public static int bubble_container = 0x7f0a0079;
        public static int button_barrier = 0x7f0a007c;
        public static int button_container = 0x7f0a007d;
        public static int button_space = 0x7f0a007e;
        public static int clear_all = 0x7f0a00ed;
        public static int collapsing_app_bar = 0x7f0a00f3;
        public static int collapsing_toolbar = 0x7f0a00f8;
        public static int collapsing_toolbar_title = 0x7f0a00f9;
        public static int compose_view = 0x7f0a00fb;
        public static int container = 0x7f0a0100;
        public static int content = 0x7f0a0101;
        public static int content_container = 0x7f0a0103;
        public static int content_scroll = 0x7f0a0104;
        public static int continue_button = 0x7f0a0106;
        public static int continue_button_progress_bar = 0x7f0a0107;
        public static int coordinator_layout = 0x7f0a0109;
        public static int custom_wakeup_progress = 0x7f0a0116;
        public static int description_text_container = 0x7f0a0123;
        public static int dialog_divider = 0x7f0a012b;
        public static int divider = 0x7f0a0137;
        public static int dot_badge = 0x7f0a0138;
        public static int drawer = 0x7f0a0140;
        public static int drawer_header = 0x7f0a0141;
        public static int drawer_icon = 0x7f0a0142;
        public static int drawer_icon_button = 0x7f0a0143;
        public static int drawer_icon_button_container = 0x7f0a0144;
        public static int drawer_layout = 0x7f0a0145;
        public static int drawer_menu_container = 0x7f0a0146;
        public static int expandable_app_bar = 0x7f0a015c;
        public static int face_to_face = 0x7f0a0160;
        public static int flex_fold_mic_spacer = 0x7f0a016d;
        public static int flex_group = 0x7f0a016e;
        public static int fragment_container = 0x7f0a0172;
        public static int guest = 0x7f0a0180;
        public static int guest_flex = 0x7f0a0181;
        public static int guest_orientation_animation = 0x7f0a0182;
        public static int guide_image = 0x7f0a0183;
        public static int guide_view = 0x7f0a0184;
        public static int header_container = 0x7f0a0186;
        public static int host = 0x7f0a018f;
        public static int host_flex = 0x7f0a0190;
        public static int icon_frame = 0x7f0a0192;
        public static int info = 0x7f0a019a;
        public static int input_panel = 0x7f0a019b;
        public static int interpretation_menu_item_container = 0x7f0a019e;
        public static int interpretation_title_container = 0x7f0a019f;
        public static int interpreter_widget_mode_icon = 0x7f0a01a0;
        public static int interpreter_widget_mode_title = 0x7f0a01a1;
        public static int interpreter_widget_my_language = 0x7f0a01a2;
        public static int interpreter_widget_my_sub_language = 0x7f0a01a3;
        public static int interpreter_widget_other_language = 0x7f0a01a4;
        public static int interpreter_widget_other_sub_brace_end = 0x7f0a01a5;
        public static int interpreter_widget_other_sub_brace_start = 0x7f0a01a6;
        public static int interpreter_widget_other_sub_language = 0x7f0a01a7;
        public static int item = 0x7f0a01ac;
        public static int item_box = 0x7f0a01ad;
        public static int item_container = 0x7f0a01ae;
        public static int item_icon = 0x7f0a01af;
        public static int item_root_view = 0x7f0a01b0;
        public static int item_title = 0x7f0a01b1;
        public static int language_container = 0x7f0a01b8;
        public static int language_mic_group = 0x7f0a01b9;
        public static int language_select_button = 0x7f0a01bb;
        public static int language_select_button_icon = 0x7f0a01bc;
        public static int language_select_button_image = 0x7f0a01bd;
        public static int language_select_button_main_language = 0x7f0a01be;
        public static int language_select_button_sub_language = 0x7f0a01bf;
        public static int language_select_button_text = 0x7f0a01c0;
        public static int language_select_button_text_sub = 0x7f0a01c1;
        public static int language_select_button_texts = 0x7f0a01c2;
        public static int language_selector_button_container = 0x7f0a01c3;
        public static int language_selector_input_button = 0x7f0a01c4;
        public static int language_selector_output_button = 0x7f0a01c5;
        public static int lid_text = 0x7f0a01cc;
        public static int listening_mode_button_container = 0x7f0a01d2;
        public static int listening_mode_flex_bg = 0x7f0a01d3;
        public static int listening_mode_flex_mode_view = 0x7f0a01d4;
        public static int listening_mode_fragment_container = 0x7f0a01d5;
        public static int listening_mode_header_view = 0x7f0a01d6;
        /**
         * layout.listening_mode_language_selector has the same name but a different value.
         * LayoutInflater.inflate needs the layout int and findViewById needs this one, so passing
         * one where the other belongs finds nothing.
         */
        public static int listening_mode_language_selector = 0x7f0a01d7;
        public static int listening_mode_mic_button = 0x7f0a01d8;
        public static int listening_mode_normal_bg = 0x7f0a01d9;
        public static int listening_mode_notification = 0x7f0a01da;
        public static int listening_mode_notification_description = 0x7f0a01db;
        public static int listening_mode_notification_icon = 0x7f0a01dc;
        public static int listening_mode_notification_mic_timer = 0x7f0a01dd;
        public static int listening_mode_output_view = 0x7f0a01de;
        public static int listening_mode_recording = 0x7f0a01df;
        public static int listening_mode_result_view_container = 0x7f0a01e0;
        public static int listening_mode_sub_language_selector = 0x7f0a01e1;
        public static int listening_mode_tts_setting_button = 0x7f0a01e2;
        public static int long_menu_divider = 0x7f0a01e5;
        public static int long_ripple = 0x7f0a01e6;
        public static int long_selected_item_background = 0x7f0a01e7;
        public static int main_container = 0x7f0a01ec;
        public static int main_description = 0x7f0a01ed;
        public static int main_view_container = 0x7f0a01f1;
        public static int mic_button = 0x7f0a020e;
        public static int mini_need_tts = 0x7f0a0212;
        public static int mini_play_tts = 0x7f0a0213;
        public static int mini_tts_button_container = 0x7f0a0214;
        public static int more_menu = 0x7f0a021d;
        public static int needs_tts = 0x7f0a0240;
        public static int notice = 0x7f0a0247;
        public static int now_bar_icon = 0x7f0a024d;
        public static int now_bar_mic = 0x7f0a024e;
        /**
         * The option_menu_ identifiers are not constant expressions, so an onOptionsItemSelected
         * handler cannot use them as case labels in a switch on getItemId. Matching needs an
         * if-else chain that compares the item id with each field.
         */
        public static int option_menu_add_to_apps = 0x7f0a0261;
        public static int option_menu_history = 0x7f0a0262;
        public static int option_menu_settings = 0x7f0a0263;
        public static int option_menu_speak_mode = 0x7f0a0264;
        public static int option_menu_tips = 0x7f0a0265;
        public static int optional_permission_list = 0x7f0a0266;
        public static int partial_background_view = 0x7f0a026f;
        public static int permission_denied_dialog_text = 0x7f0a0275;
        public static int permission_description = 0x7f0a0276;
        public static int permission_icon = 0x7f0a0277;
        public static int permission_list_container = 0x7f0a0278;
        public static int permission_name = 0x7f0a0279;
        public static int play_tts = 0x7f0a027b;
        public static int processing_dot = 0x7f0a0285;
        public static int progress = 0x7f0a0286;
        public static int radio_button = 0x7f0a028e;
        public static int rear_guide_text = 0x7f0a0290;
        public static int rear_guide_text_frame = 0x7f0a0291;
        public static int rear_target_language = 0x7f0a0292;
        public static int rear_text_anim = 0x7f0a0293;
        public static int rear_text_scroll_view = 0x7f0a0294;
        public static int rear_text_view = 0x7f0a0295;
        public static int recycler_view = 0x7f0a0297;
        public static int required_permission_list = 0x7f0a029a;
        public static int result_guide_space = 0x7f0a029c;
        public static int result_set_input = 0x7f0a029d;
        public static int result_set_output = 0x7f0a029e;
        public static int result_set_wrapper = 0x7f0a029f;
        public static int result_view = 0x7f0a02a0;
        public static int seek_bar = 0x7f0a02c3;
        public static int seek_bar_guide_label = 0x7f0a02c4;
        public static int select_toolbar = 0x7f0a02c8;
        public static int select_toolbar_title = 0x7f0a02c9;
        public static int setting_main_coordinatorlayout = 0x7f0a02dc;
        public static int setting_main_layout = 0x7f0a02dd;
        public static int settings_button = 0x7f0a02de;
        public static int short_menu_divider = 0x7f0a02df;
        public static int short_ripple = 0x7f0a02e0;
        public static int short_selected_item_background = 0x7f0a02e1;
        public static int source_language = 0x7f0a02f2;
        public static int space_bottom = 0x7f0a02f3;
        public static int space_top = 0x7f0a02f4;
        public static int speech_rate_title = 0x7f0a02f8;
        public static int standard_drawer_layout = 0x7f0a0304;
        public static int subtitle_text_switcher = 0x7f0a0315;
        public static int target_language = 0x7f0a032f;
        public static int terms_and_conditions_description = 0x7f0a0330;
        public static int text = 0x7f0a0331;
        public static int text_scroll_view = 0x7f0a033c;
        public static int title = 0x7f0a0348;
        public static int title_container = 0x7f0a034a;
        public static int title_frame = 0x7f0a034b;
        public static int title_text_switcher = 0x7f0a034e;
        public static int toolbar = 0x7f0a0351;
        public static int translation_main = 0x7f0a035d;
        public static int translation_setting_base_content = 0x7f0a035e;
        public static int tts_button_container = 0x7f0a0360;
        public static int view_switcher = 0x7f0a036c;
        public static int widget_configuration_bottom_navi = 0x7f0a0375;
        public static int widget_content = 0x7f0a0376;
        public static int widget_menu_cancel = 0x7f0a0378;
        public static int widget_menu_done = 0x7f0a0379;
        public static int widget_setting_menu = 0x7f0a037a;
        public static int widget_toolbar = 0x7f0a037b;
    }

    /**
     * Holds integer identifiers, read with Resources.getInteger(id). As with the other value
     * holders, the number comes from Resources at lookup time and can vary by configuration. An
     * identifier naming a non-integer resource makes getInteger throw Resources.NotFoundException.
     */
    public static final class integer {
        private integer() {
        }

        public static int max_tts_duration_milliseconds = 0x7f0b002e;
        /**
         * If a visibility entry like this is passed to View.setVisibility, its resolved value has
         * to be one of View.VISIBLE (0), View.INVISIBLE (4) or View.GONE (8), because
         * setVisibility compares its argument against those constants.
         */
        public static int widget_medium_conversation_icon_visibility = 0x7f0b005e;
        public static int widget_medium_listening_icon_visibility = 0x7f0b005f;
    }

    /**
     * Holds layout identifiers. LayoutInflater.inflate(id, parent, attachToRoot) parses the layout
     * on every call and returns new views. With attachToRoot false, the parent only supplies
     * layout parameters for the root. With a null parent, the root's layout_ attributes are
     * dropped. Activity.setContentView takes the same identifiers.
     */
    public static final class layout {
        private layout() {
        }

        public static int divider_handle = 0x7f0d0139;
        public static int interpret_language_mic_flex_panel = 0x7f0d0320;
        public static int interpretation_modal_drawer_menu_divider = 0x7f0d0321;
        public static int interpretation_standard_drawer_menu_divider = 0x7f0d0322;
        public static int interpreter_description_preference_layout = 0x7f0d0323;
        public static int interpreter_permission_dialog_layout = 0x7f0d0325;
        public static int interpreter_permission_list_footer_layout = 0x7f0d0326;
        public static int interpreter_permission_list_item_layout = 0x7f0d0327;
        public static int interpreter_seek_bar_preference_layout = 0x7f0d0328;
        public static int interpreter_sesl_radio_preference_with_divider = 0x7f0d0329;
        public static int interpreter_setting_divider = 0x7f0d032a;
        public static int interpreter_widget_initial_skeleton_medium = 0x7f0d032b;
        public static int interpreter_widget_initial_skeleton_small = 0x7f0d032c;
        public static int interpreter_widget_initial_skeleton_tiny = 0x7f0d032d;
        public static int interpreter_widget_picker_preview_layout = 0x7f0d032e;
        public static int interpreter_widget_preview_frame_layout = 0x7f0d032f;
        public static int interpreter_widget_preview_layout_conversation_large = 0x7f0d0330;
        public static int interpreter_widget_preview_layout_conversation_medium = 0x7f0d0331;
        public static int interpreter_widget_preview_layout_conversation_small = 0x7f0d0332;
        public static int interpreter_widget_preview_layout_conversation_small_lock_screen = 0x7f0d0333;
        public static int interpreter_widget_preview_layout_conversation_tiny = 0x7f0d0334;
        public static int interpreter_widget_preview_layout_conversation_tiny_lock_screen = 0x7f0d0335;
        public static int interpreter_widget_preview_layout_conversation_wide_small = 0x7f0d0336;
        public static int interpreter_widget_preview_layout_listening_large = 0x7f0d0337;
        public static int interpreter_widget_preview_layout_listening_medium = 0x7f0d0338;
        public static int interpreter_widget_preview_layout_listening_small = 0x7f0d0339;
        public static int interpreter_widget_preview_layout_listening_small_lock_screen = 0x7f0d033a;
        public static int interpreter_widget_preview_layout_listening_tiny = 0x7f0d033b;
        public static int interpreter_widget_preview_layout_listening_tiny_lock_screen = 0x7f0d033c;
        public static int interpreter_widget_preview_layout_listening_wide_small = 0x7f0d033d;
        public static int language_select_button_layout = 0x7f0d033f;
        public static int layout_add_voice_style = 0x7f0d0340;
        public static int layout_collapsing_app_bar = 0x7f0d0341;
        public static int layout_drawer_sub_menu_item = 0x7f0d0342;
        public static int layout_face_to_face_fragment = 0x7f0d0343;
        public static int layout_face_to_face_input_panel = 0x7f0d0344;
        public static int layout_guest_orientation_menu = 0x7f0d0345;
        public static int layout_interpretation_about = 0x7f0d0346;
        public static int layout_interpretation_activity = 0x7f0d0347;
        public static int layout_interpretation_listening_detail = 0x7f0d0348;
        public static int layout_interpretation_main = 0x7f0d0349;
        public static int layout_interpretation_menu_item = 0x7f0d034a;
        public static int layout_interpretation_modal_drawer = 0x7f0d034b;
        public static int layout_interpretation_modal_drawer_menu_item = 0x7f0d034c;
        public static int layout_interpretation_partial = 0x7f0d034d;
        public static int layout_interpretation_standard_drawer = 0x7f0d034e;
        public static int layout_interpretation_standard_drawer_menu_item = 0x7f0d034f;
        public static int layout_interpretation_terms_and_condition_activity = 0x7f0d0350;
        public static int layout_interpretation_toolbar_menu = 0x7f0d0351;
        public static int layout_interpretation_toolbar_title = 0x7f0d0352;
        public static int layout_interpretation_widget_activity = 0x7f0d0353;
        public static int layout_interpreter_history_activity = 0x7f0d0354;
        public static int layout_interpreter_permission_item = 0x7f0d0355;
        public static int layout_interpreter_permission_notice_activity = 0x7f0d0356;
        public static int layout_interpreter_permission_notice_item = 0x7f0d0357;
        public static int layout_interpreter_permission_notice_title = 0x7f0d0358;
        public static int layout_interpreter_setting_permissions_activity = 0x7f0d0359;
        public static int layout_interpreter_setting_term_detail_activity = 0x7f0d035a;
        public static int layout_interpreter_settings_base_activity = 0x7f0d035b;
        public static int layout_listening_mode_chronometer = 0x7f0d035f;
        public static int layout_listening_mode_fragment = 0x7f0d0360;
        public static int layout_listening_mode_notification = 0x7f0d0361;
        public static int layout_modal_drawer = 0x7f0d0362;
        public static int layout_now_bar = 0x7f0d0363;
        public static int layout_rear_display = 0x7f0d0364;
        public static int layout_rear_display_fold = 0x7f0d0365;
        public static int layout_recent_toolbar = 0x7f0d0366;
        public static int layout_standard_drawer = 0x7f0d0367;
        public static int layout_standard_drawer_sub_menu_item = 0x7f0d0368;
        public static int listening_mode_language_selector = 0x7f0d0369;
        public static int long_result_view_guide = 0x7f0d036a;
        public static int long_result_view_none = 0x7f0d036b;
        public static int long_result_view_processing_dot = 0x7f0d036c;
        public static int long_result_view_result = 0x7f0d036d;
    }

    /**
     * Holds menu identifiers for MenuInflater.inflate(id, menu), which adds items to the given
     * Menu instead of replacing its contents. Inflating the same identifier twice into one Menu
     * therefore gives duplicate items, so the Menu must be cleared first or inflated only once,
     * for example in onCreateOptionsMenu.
     */
    public static final class menu {
        private menu() {
        }

        public static int about_menu = 0x7f0f0000;
        public static int history_menu = 0x7f0f0001;
        public static int options_menu = 0x7f0f0003;
        public static int widget_toolbar_menu = 0x7f0f0004;
    }

    /**
     * Holds quantity-string identifiers. Resources.getQuantityString(id, quantity) picks the form
     * that the current locale's plural rules assign to the quantity. In English, 1 takes the one
     * form and 0, 2 or 5 take the other form, but some locales have more forms, so a comparison
     * such as count == 1 in code cannot stand in for this lookup.
     */
    public static final class plurals {
        private plurals() {
        }

        public static int child_account_dialog_message_text = 0x7f110000;
        public static int child_account_dialog_message_text_galaxy_ai = 0x7f110001;
        /**
         * The quantity only selects the grammatical form; it is not inserted into the text. To
         * show the number, it must also be passed as a format argument, as in
         * getQuantityString(id, 3, 3), which selects the form for 3 and then formats 3 into that
         * form's placeholder.
         */
        public static int interpretation_history_delete_dialog_message = 0x7f110002;
    }

    /**
     * Holds raw resource identifiers. Resources.openRawResource(id) returns an InputStream over
     * the file's bytes as packaged, with no XML or value parsing. The caller owns that stream and
     * must close it, and an identifier with no matching resource makes the call throw
     * Resources.NotFoundException.
     */
    public static final class raw {
        private raw() {
        }

        public static int lottie_interpreter_loading = 0x7f12001d;
        public static int lottie_listening_mode_help = 0x7f12001e;
        public static int lottie_mic_done = 0x7f12001f;
        public static int lottie_mode_change = 0x7f120020;
        public static int lottie_mode_change_land = 0x7f120021;
        public static int tag_preset = 0x7f120025;
    }

    /**
     * Holds string identifiers. Context.getString(id) returns the text for the current locale, and
     * getString(id, args) formats it with String.format in that locale. The arguments must match
     * the string's format specifiers: a %d given a String, or a specifier with no argument, throws
     * an IllegalFormatException subclass at run time.
     */
    public static final class string {
        private string() {
        }

        public static int app_info = 0x7f13001f;
        public static int change_mode = 0x7f130032;
        public static int drawer_tooltip = 0x7f130068;
        public static int dual_screen_mode = 0x7f13006b;
        public static int hide_on_apps_screen = 0x7f13007e;
        public static int hide_on_home_screen = 0x7f13007f;
        public static int history_tooltip = 0x7f130080;
        public static int interpretation_accessibility_button = 0x7f130084;
        public static int interpretation_accessibility_copy = 0x7f130085;
        public static int interpretation_accessibility_drawer_closed = 0x7f130086;
        public static int interpretation_accessibility_drawer_opened = 0x7f130087;
        public static int interpretation_accessibility_language_to = 0x7f130088;
        public static int interpretation_accessibility_mic = 0x7f130089;
        public static int interpretation_accessibility_off = 0x7f13008a;
        public static int interpretation_accessibility_on = 0x7f13008b;
        public static int interpretation_accessibility_page_pd = 0x7f13008c;
        public static int interpretation_accessibility_play = 0x7f13008d;
        public static int interpretation_accessibility_sound = 0x7f13008e;
        public static int interpretation_accessibility_start_translation = 0x7f13008f;
        public static int interpretation_accessibility_stop = 0x7f130090;
        public static int interpretation_accessibility_stop_translation = 0x7f130091;
        public static int interpretation_accessibility_tab = 0x7f130092;
        public static int interpretation_accessibility_translation_started = 0x7f130093;
        public static int interpretation_accessibility_translation_stopped = 0x7f130094;
        public static int interpretation_buds_tip_popup_message = 0x7f130095;
        public static int interpretation_comma = 0x7f130096;
        public static int interpretation_conversation_mode_title = 0x7f130098;
        public static int interpretation_detecting_language = 0x7f130099;
        public static int interpretation_dual_screen_guide = 0x7f13009a;
        public static int interpretation_dual_screen_listening = 0x7f13009b;
        public static int interpretation_dual_screen_on_toast = 0x7f13009c;
        public static int interpretation_dual_screen_on_warning_toast = 0x7f13009d;
        public static int interpretation_dual_screen_tip = 0x7f13009e;
        public static int interpretation_dual_screen_translating = 0x7f13009f;
        public static int interpretation_feature_summary = 0x7f1300a0;
        public static int interpretation_first_guide_dialog_message = 0x7f1300a1;
        public static int interpretation_first_guide_dialog_ok = 0x7f1300a2;
        public static int interpretation_first_guide_dialog_title = 0x7f1300a3;
        public static int interpretation_from_buds_interpreter_closed = 0x7f1300a4;
        public static int interpretation_from_buds_launching_tts_conversation_mode = 0x7f1300a5;
        public static int interpretation_from_buds_launching_tts_device_unlock_phone = 0x7f1300a6;
        public static int interpretation_from_buds_launching_tts_device_unlock_tablet = 0x7f1300a7;
        public static int interpretation_from_buds_launching_tts_flip_closed = 0x7f1300a8;
        public static int interpretation_from_buds_launching_tts_listening_mode = 0x7f1300a9;
        public static int interpretation_history_all = 0x7f1300aa;
        public static int interpretation_history_conversation_today = 0x7f1300ab;
        public static int interpretation_history_conversation_yesterday = 0x7f1300ac;
        public static int interpretation_history_delete = 0x7f1300ad;
        public static int interpretation_history_delete_all = 0x7f1300ae;
        public static int interpretation_history_delete_all_dialog_message = 0x7f1300af;
        public static int interpretation_history_delete_title = 0x7f1300b0;
        public static int interpretation_history_description_24_hours = 0x7f1300b1;
        public static int interpretation_history_disclaimer = 0x7f1300b2;
        public static int interpretation_history_disclaimer_message = 0x7f1300b3;
        public static int interpretation_history_edit_text = 0x7f1300b4;
        public static int interpretation_history_listening_more_add_to_notes = 0x7f1300b5;
        public static int interpretation_history_listening_more_both = 0x7f1300b6;
        public static int interpretation_history_listening_more_go_to_recordings = 0x7f1300b7;
        public static int interpretation_history_listening_more_original = 0x7f1300b8;
        public static int interpretation_history_listening_more_translation = 0x7f1300b9;
        public static int interpretation_history_no_itmes = 0x7f1300ba;
        public static int interpretation_history_select_item = 0x7f1300bb;
        public static int interpretation_history_selected = 0x7f1300bc;
        public static int interpretation_history_title = 0x7f1300bd;
        public static int interpretation_history_tts_unable_to_play = 0x7f1300be;
        public static int interpretation_in_call_toast_message_text = 0x7f1300bf;
        public static int interpretation_knox_security_policy_toast_message = 0x7f1300c0;
        public static int interpretation_language_detection_detected = 0x7f1300c1;
        public static int interpretation_listening_mode_buds_tip_popup = 0x7f1300c5;
        public static int interpretation_listening_mode_guide_body_ok = 0x7f1300c6;
        public static int interpretation_listening_mode_guide_body_text = 0x7f1300c7;
        public static int interpretation_listening_mode_ongoing_message = 0x7f1300c8;
        public static int interpretation_listening_mode_output_guide = 0x7f1300c9;
        public static int interpretation_listening_mode_saved_toast = 0x7f1300ca;
        public static int interpretation_listening_mode_settings_summary = 0x7f1300cb;
        public static int interpretation_listening_mode_settings_title = 0x7f1300cc;
        public static int interpretation_listening_mode_title = 0x7f1300cd;
        public static int interpretation_open_the_phone_for_dual_screen_from_global_tips = 0x7f1300ce;
        public static int interpretation_select_language = 0x7f1300cf;
        public static int interpretation_select_language_tip = 0x7f1300d0;
        public static int interpretation_settings_about_latest_version_text = 0x7f1300d1;
        public static int interpretation_settings_about_new_version_text = 0x7f1300d2;
        public static int interpretation_settings_about_open_source_licenses = 0x7f1300d3;
        public static int interpretation_settings_about_title = 0x7f1300d4;
        public static int interpretation_settings_about_update_button_text = 0x7f1300d5;
        public static int interpretation_settings_about_version_text = 0x7f1300d6;
        public static int interpretation_settings_contact_us = 0x7f1300d7;
        public static int interpretation_settings_main_description = 0x7f1300d8;
        public static int interpretation_settings_main_description_galaxy_ai = 0x7f1300d9;
        public static int interpretation_settings_main_description_galaxy_ai_tablet = 0x7f1300da;
        public static int interpretation_settings_notifications_title = 0x7f1300db;
        public static int interpretation_settings_permissions_title = 0x7f1300dc;
        public static int interpretation_settings_terms_and_conditions_description = 0x7f1300dd;
        public static int interpretation_settings_terms_and_conditions_description_galaxy_ai = 0x7f1300de;
        public static int interpretation_settings_voice_recorder_install_button = 0x7f1300df;
        public static int interpretation_settings_voice_recorder_install_dialog_message = 0x7f1300e0;
        public static int interpretation_settings_voice_recorder_install_dialog_title = 0x7f1300e1;
        public static int interpretation_start_conversation_guide = 0x7f1300e2;
        public static int interpretation_start_conversation_guide_buds = 0x7f1300e3;
        public static int interpretation_start_conversation_guide_buds_stem = 0x7f1300e4;
        public static int interpretation_start_conversation_guide_dual = 0x7f1300e5;
        public static int interpretation_switched_to_conversation_mode = 0x7f1300e6;
        public static int interpretation_tap_to_talk_summary = 0x7f1300e7;
        public static int interpretation_tap_to_talk_title = 0x7f1300e8;
        public static int interpretation_tips_conversation_mode_image_name = 0x7f1300e9;
        public static int interpretation_tips_listening_guide = 0x7f1300ea;
        public static int interpretation_tips_listening_guide_detail = 0x7f1300eb;
        public static int interpretation_tips_listening_mode_image_name = 0x7f1300ec;
        public static int interpretation_translation_stopped_toast_message_text = 0x7f1300ed;
        public static int interpretation_widget_background_color = 0x7f1300ee;
        public static int interpretation_widget_background_shape = 0x7f1300ef;
        public static int interpretation_widget_black = 0x7f1300f0;
        public static int interpretation_widget_dark = 0x7f1300f1;
        public static int interpretation_widget_languages = 0x7f1300f2;
        public static int interpretation_widget_large_preview_history_source = 0x7f1300f3;
        public static int interpretation_widget_large_preview_history_target = 0x7f1300f4;
        public static int interpretation_widget_last_used_language = 0x7f1300f5;
        public static int interpretation_widget_last_used_language_sub = 0x7f1300f6;
        public static int interpretation_widget_light = 0x7f1300f7;
        public static int interpretation_widget_match_dark_mode = 0x7f1300f8;
        public static int interpretation_widget_match_phone = 0x7f1300f9;
        public static int interpretation_widget_match_tablet = 0x7f1300fa;
        public static int interpretation_widget_mode = 0x7f1300fb;
        public static int interpretation_widget_mode_conversation = 0x7f1300fc;
        public static int interpretation_widget_mode_listening = 0x7f1300fd;
        public static int interpretation_widget_no_multi_window = 0x7f1300fe;
        public static int interpretation_widget_preview_brace_end = 0x7f1300ff;
        public static int interpretation_widget_preview_brace_start = 0x7f130100;
        public static int interpretation_widget_preview_country = 0x7f130101;
        public static int interpretation_widget_preview_english = 0x7f130102;
        public static int interpretation_widget_preview_korea = 0x7f130103;
        public static int interpretation_widget_preview_korean = 0x7f130104;
        public static int interpretation_widget_preview_united_states = 0x7f130105;
        public static int interpretation_widget_save = 0x7f130106;
        public static int interpretation_widget_settings_screen = 0x7f130107;
        public static int interpretation_widget_tap_to_set = 0x7f130108;
        public static int interpretation_widget_tap_to_set_small = 0x7f130109;
        public static int interpretation_widget_toolbar = 0x7f13010a;
        public static int interpretation_widget_transparency = 0x7f13010b;
        public static int interpretation_widget_white = 0x7f13010c;
        public static int interpreter_settings_title = 0x7f13010e;
        public static int label_optional_permissions = 0x7f130113;
        public static int label_permission_bottom_description = 0x7f130114;
        public static int label_required_permissions = 0x7f130115;
        public static int my_language = 0x7f1301bb;
        public static int other_persons_languge = 0x7f1301c3;
        public static int permission_collapsed_title = 0x7f1301c9;
        public static int permission_continue = 0x7f1301ca;
        public static int permission_expanded_title = 0x7f1301cb;
        public static int pref_add_voice_style = 0x7f1301cc;
        public static int pref_contact_us = 0x7f1301cd;
        public static int pref_description = 0x7f1301e5;
        public static int pref_intelligence_service = 0x7f1301e6;
        public static int pref_listening_mode_category = 0x7f1301e7;
        public static int pref_recording_on_listening_mode = 0x7f1301e8;
        public static int pref_search_key_for_galaxy_ai = 0x7f1301e9;
        public static int pref_search_top_level_key = 0x7f1301ea;
        public static int pref_settings_about = 0x7f1301eb;
        public static int pref_settings_language_packs = 0x7f1301ec;
        public static int pref_settings_notifications = 0x7f1301ed;
        public static int pref_settings_permissions = 0x7f1301ee;
        public static int pref_settings_voice_style = 0x7f1301ef;
        public static int pref_settings_voice_style_detail = 0x7f1301f0;
        public static int pref_settings_voice_styles = 0x7f1301f1;
        public static int pref_tap_to_talk = 0x7f1301f2;
        public static int ps_added_to_apps_screen_toast_message = 0x7f1301f4;
        public static int ps_added_to_home_screen_toast_message = 0x7f1301f5;
        public static int ps_removed_from_apps_screen = 0x7f1301f6;
        public static int ps_removed_from_home_screen_toast_message = 0x7f1301f7;
        public static int show_on_apps_screen = 0x7f130236;
        public static int show_on_home_screen = 0x7f130237;
        public static int show_ps_on_apps_screen = 0x7f130238;
    }

    /**
     * Holds style and theme identifiers. A theme identifier takes effect through
     * Activity.setTheme, which must run in onCreate before setContentView or any inflation, or
     * through a ContextThemeWrapper built around a context. Views inflated before the theme is
     * applied keep the attribute values they resolved earlier.
     */
    public static final class style {
        private style() {
        }

        public static int ContinueButtonProgressBarTheme = 0x7f14019b;
        public static int CustomToolbarSubTitleStyle = 0x7f14019c;
        public static int CustomToolbarTitleStyle = 0x7f14019d;
        public static int InterpretationSettingsAboutMultiPaneTheme = 0x7f1401c6;
        public static int InterpretationSettingsAboutTheme = 0x7f1401c7;
        public static int InterpretationSettingsPermissionTheme = 0x7f1401c8;
        public static int InterpretationSettingsTheme = 0x7f1401c9;
        public static int InterpretationTheme = 0x7f1401ca;
        public static int InterpretationTheme_WidgetBottomNavigationView = 0x7f1401cb;
        public static int InterpretationToolbarTitleStyle = 0x7f1401cc;
        public static int InterpretationUiTheme = 0x7f1401cd;
        public static int InterpretationUiTheme_NoToolBar = 0x7f1401ce;
        public static int InterpretationUiTheme_ToolBar = 0x7f1401cf;
        public static int InterpreterCollapsingToolBar = 0x7f1401d0;
        public static int InterpreterPermissionCollapsingToolBar = 0x7f1401d1;
        public static int LockScreenWidgetSettingTheme = 0x7f1401d2;
        public static int PositiveButtonStyle = 0x7f1401f7;
        public static int SeslSeekBarStyle = 0x7f140230;
        public static int TipsDialogSheetStyle = 0x7f140490;
        public static int TipsDialogTheme = 0x7f140491;
        public static int TranslateDialogTheme = 0x7f140492;
        public static int TranslationDivider = 0x7f140493;
        public static int Translator_ActionModeCloseButton = 0x7f140494;
        public static int WidgetHistoryTextTheme = 0x7f14065c;
        public static int WidgetSettingTheme = 0x7f14065d;
        public static int WidgetTextStyle = 0x7f14065e;
        public static int WidgetTextStyle_LargeTitle = 0x7f14065f;
        public static int WidgetTextStyle_Small = 0x7f140660;
        public static int WidgetTextStyle_SubText = 0x7f140661;
        public static int roboto_400 = 0x7f140662;
        public static int roboto_600 = 0x7f140663;
    }

    /**
     * Holds styleable data for reading custom XML attributes. obtainStyledAttributes(attrs,
     * CustomPreferenceAttr) returns a TypedArray with one slot per array element, in array order.
     * For example, getBoolean(CustomPreferenceAttr_isDividerVisible, true) reads slot 0, which
     * holds the attribute 0x7f040258, and returns true when the XML leaves that attribute unset.
     * The TypedArray must be recycled after reading.
     */
    public static final class styleable {
        private styleable() {
        }

        /**
         * The attribute identifiers in this array must be in ascending order, the order
         * obtainStyledAttributes matches against. With one element that holds trivially, but
         * adding an attribute means inserting it at its sorted position and changing every _ index
         * constant to match its new slot.
         */
        public static int[] CustomPreferenceAttr = {0x7f040258};
        /**
         * This is an index into CustomPreferenceAttr, not a resource identifier. It belongs only
         * in TypedArray calls; passed to Resources it would name resource 0, which matches none of
         * the identifiers in this class.
         */
        public static int CustomPreferenceAttr_isDividerVisible = 0;
    }

    /**
     * Holds identifiers of XML resources. Resources.getXml(id) opens one of these as an
     * XmlResourceParser that walks the compiled document event by event, and the caller must close
     * the parser once it is done. A preference screen can also be loaded from one of these
     * identifiers with PreferenceFragmentCompat.addPreferencesFromResource or
     * setPreferencesFromResource.
     */
    public static final class xml {
        private xml() {
        }

        public static int interpretation_appwidget_info_conversation = 0x7f160002;
        public static int interpretation_appwidget_info_conversation_lock_screen = 0x7f160003;
        public static int interpretation_appwidget_info_legacy = 0x7f160004;
        public static int interpretation_appwidget_info_listening = 0x7f160005;
        public static int interpretation_appwidget_info_listening_lock_screen = 0x7f160006;
        public static int interpreter_settings = 0x7f160008;
        public static int voice_style_detail = 0x7f160009;
        public static int voice_styles = 0x7f16000a;
    }
}
