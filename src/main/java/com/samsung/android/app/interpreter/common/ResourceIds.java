/*
 * Groups int resource ids into nested holder classes, one per resource type: color, drawable, id,
 * layout, mipmap, string, style and xml. The outer class and every nested class are final with
 * only a private constructor, so fields are reached statically, as in
 * ResourceIds.layout.layout_language_selection_dialog. The fields are public static but not final,
 * so they are not compile-time constants: none can serve as a switch case label, and each read
 * sees whatever value is stored at that time. DataBinderMapperImpl reads the four layout ids when
 * its static lookups are built.
 */
package com.samsung.android.app.interpreter.common;

/**
 * Holds no fields of its own; every value sits in a nested class named after its resource type, so
 * a reference names both the type and the entry.
 */
public final class ResourceIds {
    /**
     * Private, so this class is never instantiated; each nested class below repeats the same
     * pattern.
     */
    private ResourceIds() {
    }

    /**
     * Eleven color ids, listed in alphabetical name order.
     */
    public static final class color {
        /**
         * Non-final static, like every field here: a write is seen by every later reader in the
         * process, and the value cannot be used as a case label in a switch.
         */
        public static int common_background_color = 2131099670;
        public static int common_basic_sub_text_color = 2131099671;
        public static int common_basic_text_color = 2131099672;
        public static int common_dialog_divider_color = 2131099673;
        public static int go_to_language_packs_button_text_color = 2131099754;
        public static int language_packs_sub_text_color = 2131099856;
        public static int no_voice_style_sub_title = 2131100501;
        public static int no_voice_style_title = 2131100502;
        public static int ripple_recoil_color = 2131100518;
        public static int speech_rate_label = 2131100960;
        public static int voice_style_sub_text_color = 2131100984;

        /**
         * Same private-constructor pattern as the outer class; the holder serves only as a
         * namespace.
         */
        private color() {
        }
    }

    /**
     * Twelve drawable ids, again in alphabetical name order.
     */
    public static final class drawable {
        public static int action_button_text_ripple_background = 2131230804;
        public static int dotted_line_background = 2131230823;
        public static int drawer_dotted_line_background = 2131230828;
        public static int interpreter_bg = 2131230915;
        public static int interpreter_fg = 2131230916;
        public static int interpreter_monochrome = 2131230917;
        public static int more_languages_icon = 2131230950;
        public static int ripple_dialog_button = 2131231012;
        public static int ripple_dialog_button_background = 2131231013;
        public static int ripple_language_packs_button = 2131231016;
        public static int shape_language_packs_button = 2131231354;
        public static int tw_ic_ab_settings_mtrl = 2131231389;

        private drawable() {
        }
    }

    /**
     * Seventeen view ids in alphabetical name order; nothing in this class ties an id to a
     * particular layout.
     */
    public static final class id {
        public static int description = 2131362081;
        public static int description_container = 2131362082;
        public static int dialog_cancel_button = 2131362090;
        public static int dialog_divider = 2131362091;
        public static int dialog_item = 2131362092;
        public static int dialog_item_selection = 2131362093;
        public static int dialog_recycler_divider_down = 2131362094;
        public static int dialog_recycler_divider_upper = 2131362095;
        public static int dialog_title = 2131362096;
        public static int drop_down_item = 2131362119;
        public static int go_to_language_packs_button = 2131362169;
        public static int items = 2131362227;
        public static int language_radio_button = 2131362234;
        public static int main_container = 2131362284;
        public static int more = 2131362332;
        public static int more_menu_ic = 2131362334;
        public static int sub_description = 2131362574;

        private id() {
        }
    }

    /**
     * These are the four layout ids that DataBinderMapperImpl reads when its static lookups are
     * built. It copies each value into a SparseIntArray key and a boxed Integer map value at class
     * load, so a later write to these fields does not reach those lookups. The four values must
     * stay distinct: a repeated key would overwrite an entry in the SparseIntArray, and one layout
     * would stop resolving.
     */
    public static final class layout {
        /**
         * Paired with the tag layout/interpreter_no_voice_style_layout_0 in DataBinderMapperImpl.
         * Renaming this field means changing both of its lookups and the getDataBinder switch
         * there.
         */
        public static int interpreter_no_voice_style_layout = 2131559204;
        public static int layout_language_selection_dialog = 2131559260;
        public static int layout_language_selection_dialog_dotted_divider = 2131559261;
        public static int layout_language_selection_dialog_item = 2131559262;

        private layout() {
        }
    }

    /**
     * Holds a single mipmap id.
     */
    public static final class mipmap {
        public static int interpreter_app_icon = 2131755008;

        private mipmap() {
        }
    }

    /**
     * Ninety-three string ids in alphabetical name order, so the debug_ entries and the
     * pref_debug_ entries sit in two separate runs rather than side by side.
     */
    public static final class string {
        public static int add_languages = 2131951643;
        public static int android_permissions_guide_dialog_button_cancel = 2131951644;
        public static int android_permissions_guide_dialog_button_settings = 2131951645;
        public static int auto_detected = 2131951651;
        public static int b2b_samsung_account_client_id = 2131951652;
        public static int common_auto_detect_language = 2131951675;
        /**
         * The debug_ run starts here: thirty-two entries down to debug_use_voice_filter.
         */
        public static int debug_audio_translation = 2131951678;
        public static int debug_common_title = 2131951679;
        public static int debug_conversation_mode = 2131951680;
        public static int debug_flexible_epd_factor = 2131951681;
        public static int debug_generate_report_title = 2131951682;
        public static int debug_lid_title = 2131951683;
        public static int debug_listening_mode_title = 2131951684;
        public static int debug_open_debug_translator_title = 2131951685;
        public static int debug_partial_flex_dimming_angle = 2131951686;
        public static int debug_save_history_db_title = 2131951687;
        public static int debug_save_input_audio_to_pcm_title = 2131951688;
        public static int debug_save_listening_mode_tts_title = 2131951689;
        public static int debug_selected_audio_file_title = 2131951690;
        public static int debug_session_epd = 2131951691;
        public static int debug_show_detected_language = 2131951692;
        public static int debug_show_listening_history_debug_menu = 2131951693;
        public static int debug_use_all_preferred_language = 2131951694;
        public static int debug_use_audio_file_to_input_title = 2131951695;
        public static int debug_use_audio_path_six_description = 2131951696;
        public static int debug_use_audio_path_six_title = 2131951697;
        public static int debug_use_auto_language_detection = 2131951698;
        public static int debug_use_buds_mic_description = 2131951699;
        public static int debug_use_buds_mic_title = 2131951700;
        public static int debug_use_call_path = 2131951701;
        public static int debug_use_flexible_epd = 2131951702;
        public static int debug_use_long_epd_description = 2131951703;
        public static int debug_use_long_epd_title = 2131951704;
        public static int debug_use_once_language_detection = 2131951705;
        public static int debug_use_pcm_input_to_listening_mode = 2131951706;
        public static int debug_use_sentence_split_description = 2131951707;
        public static int debug_use_sentence_split_title = 2131951708;
        public static int debug_use_voice_filter = 2131951709;
        public static int description_microphone_permission = 2131951712;
        public static int description_nearby_permission = 2131951713;
        public static int description_notification_permission = 2131951714;
        public static int detected_prefix = 2131951715;
        public static int dual_option_menu = 2131951722;
        public static int galaxy_intelligence = 2131951735;
        public static int galaxy_intelligence_galaxy_ai = 2131951736;
        public static int general_error_toast = 2131951737;
        public static int interpretation_common_cancel = 2131951767;
        public static int interpretation_language_packs_description = 2131951810;
        public static int interpretation_language_packs_primary_category_title = 2131951811;
        public static int interpretation_language_packs_secondary_category_title = 2131951812;
        public static int interpreter_app_name = 2131951885;
        public static int label_no_voice_style_description = 2131951888;
        public static int label_no_voice_style_sub_sub_description = 2131951889;
        public static int label_no_voice_style_sub_text = 2131951890;
        public static int label_speech_rate_fast = 2131951894;
        public static int label_speech_rate_slow = 2131951895;
        public static int language_packs = 2131951899;
        public static int language_packs_for_translation = 2131951900;
        public static int need_network_connection_dialog_close_app_button = 2131952061;
        public static int need_network_connection_dialog_description = 2131952062;
        public static int need_network_connection_dialog_retry_button = 2131952063;
        public static int need_network_connection_dialog_title = 2131952064;
        /**
         * The pref_debug_ run starts here: twenty-three entries down to
         * pref_debug_use_voice_filter.
         */
        public static int pref_debug_audio_file_to_input = 2131952078;
        public static int pref_debug_flexible_epd_factor = 2131952079;
        public static int pref_debug_generate_report = 2131952080;
        public static int pref_debug_open_debug_translator = 2131952081;
        public static int pref_debug_save_audio_input = 2131952082;
        public static int pref_debug_save_history_db = 2131952083;
        public static int pref_debug_save_listening_mode_tts = 2131952084;
        public static int pref_debug_session_epd = 2131952085;
        public static int pref_debug_show_detected_language = 2131952086;
        public static int pref_debug_show_listening_history = 2131952087;
        public static int pref_debug_use_all_preferred_language = 2131952088;
        public static int pref_debug_use_audio_file_to_input = 2131952089;
        public static int pref_debug_use_audio_path_six = 2131952090;
        public static int pref_debug_use_audio_translation = 2131952091;
        public static int pref_debug_use_auto_language_detection = 2131952092;
        public static int pref_debug_use_buds_mic = 2131952093;
        public static int pref_debug_use_call_path = 2131952094;
        public static int pref_debug_use_flexible_epd = 2131952095;
        public static int pref_debug_use_long_epd = 2131952096;
        public static int pref_debug_use_once_language_detection = 2131952097;
        public static int pref_debug_use_pcm_input_to_listening_mode = 2131952098;
        public static int pref_debug_use_sentence_split = 2131952099;
        public static int pref_debug_use_voice_filter = 2131952100;
        public static int sample_tts_text = 2131952123;
        public static int samsung_account_client_id = 2131952124;
        public static int settings_text = 2131952181;
        public static int title_add_voice = 2131952198;
        public static int title_permission_dialog = 2131952199;
        public static int title_speech_rate = 2131952200;
        public static int voice_styles = 2131952211;
        public static int volume_zero_guide = 2131952212;

        private string() {
        }
    }

    /**
     * Two style ids.
     */
    public static final class style {
        public static int CommonDialogTheme = 2132017562;
        public static int RadioButtonCustomStyle = 2132017690;

        private style() {
        }
    }

    /**
     * One xml resource id.
     */
    public static final class xml {
        public static int debug_settings = 2132148224;

        private xml() {
        }
    }
}
