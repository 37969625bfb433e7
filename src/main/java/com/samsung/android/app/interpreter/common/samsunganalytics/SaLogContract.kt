/*
 * Holds string constants, grouped by nested objects into the interpretation and translation areas
 * and then into pages, events, keys and fixed values. Nothing here computes anything: callers read
 * the constants directly, while the two enums and the data class add typed wrappers for status
 * entries and widget flags. Every const val is a compile-time constant, so its text is inlined at
 * each use site, and a changed value only reaches code that is recompiled.
 */
package com.samsung.android.app.interpreter.common.samsunganalytics

/**
 * Nested objects need no instance and act as qualified paths such as
 * Interpretation.Page.MAIN_SCREEN, which keeps names like CANCEL and MORE_LANGUAGE apart between
 * Interpretation.Event and Translation.Event.
 */
object SaLogContract {
    object Interpretation {
        /**
         * Values are unique within this object but not across objects: USAGE_TIME_SCREEN here and
         * Event.LISTENING_TAP_MIC both hold "Inter101", so a bare string cannot tell a page from
         * an event.
         */
        object Page {
            const val MAIN_SCREEN = "Inter01"
            const val SETTINGS = "Inter02"
            const val VOICE_STYLES_MENU = "Inter03"
            const val SELECT_VOICE_STYLE = "Inter04"
            const val NO_VOICE_STYLE = "Inter05"
            const val FIRST_TIME_USE = "Inter06"
            const val RECENTS = "Inter07"
            const val NO_HISTORY = "Inter09"
            const val LISTENING_MODE = "Inter10"
            const val LISTENING_HISTORY = "Inter11"
            const val LISTENING_HISTORY_DETAIL = "Inter12"
            const val DRAWER = "Inter20"
            const val WIDGET_CONFIG_HOME = "Inter21"
            const val WIDGET_CONFIG_LOCK = "Inter22"
            const val USAGE_TIME_SCREEN = "Inter101"
            const val PREFERRED_SCREEN = "Inter100"
        }

        /**
         * Declaration order does not follow the numeric part of the values (TAP_RECENTS "Inter008"
         * comes after TAP_LANGUAGE "Inter010"), so check a new value against the whole list for
         * duplicates, not just its neighbours.
         */
        object Event {
            const val LAUNCHED_FROM = "Inter018"
            const val TAP_OTHER_LANGUAGE = "Inter001"
            const val TAP_OTHER_MIC = "Inter002"
            const val TAP_MY_LANGUAGE = "Inter003"
            const val TAP_MY_MIC = "Inter004"
            const val TOGGLE_VIEW_MODE = "Inter006"
            const val TAP_MORE = "Inter007"
            const val TAP_SETTINGS = "Inter009"

            const val TAP_LANGUAGE = "Inter010"
            const val MORE_LANGUAGE = "Inter011"
            const val TAP_RECENTS = "Inter008"
            const val PLAY_TTS_IN_CONVERSATION_MODE = "Inter017"
            const val UPPER_SPEAKER = "Inter014"
            const val LOWER_SPEAKER = "Inter015"
            const val TAP_DRAWER = "Inter016"
            const val TAP_DUAL_SCREEN = "Inter019"
            const val GO_TO_LANGUAGE_PACKS_BUTTON = "Inter051"
            const val TAP_VOICE_STYLES = "Inter022"
            const val TAP_LANGUAGE_IN_VOICE_STYLES = "Inter031"
            const val SELECT_VOICE_STYLE = "Inter041"

            const val ADD_VOICE = "Inter042"
            const val FTU_DIALOG = "Inter062"
            const val NOTIFICATION = "Inter028"
            const val TOGGLE_TTS = "Inter023"
            const val AUTO_RECORD = "Inter027"
            const val PERMISSIONS = "Inter024"
            const val COPY_TEXT = "Inter071"
            const val PLAY_TTS = "Inter072"
            const val CLEAR_ALL = "Inter073"
            const val CONVERSATION_LEGAL_INFO = "Inter074"

            const val LONG_PRESS_LIST = "Inter112"

            const val TAP_DETAIL_LIST = "Inter111"
            const val GUIDE_SCREEN = "Inter013"

            const val ABOUT = "Inter025"
            const val MORE_AI_FEATURES = "Inter026"
            const val CONTACT_US = "Inter029"
            const val LISTENING_LEGAL_INFO = "Inter113"

            const val LAUNCHING_METHOD = "Inter061"
            const val CANCEL = "Inter012"

            // In usage time page
            const val USAGE_TIMER = "Inter1001"

            // In preferred screen
            const val PREFERRED_SCREEN = "Inter1000"

            const val LISTENING_TAP_MIC = "Inter101"
            const val LISTENING_PLAY_TTS = "Inter102"
            const val LISTENING_TAP_HISTORY = "Inter103"
            const val LISTENING_TAP_OTHER_LANGUAGE = "Inter104"
            const val LISTENING_TAP_MY_LANGUAGE = "Inter105"
            const val LISTENING_DURATION = "Dev001"
            const val LISTENING_SEGMENTATION_INFO = "Dev002"

            const val TAP_CONVERSATION_MODE = "Inter201"
            const val TAP_LISTENING_MODE = "Inter202"

            // Widget (200)
            const val SHOW_APPS_SCREEN = "Inter203"
            const val WIDGET_CONFIG_CANCEL_HOME = "Inter211"
            const val WIDGET_CONFIG_SAVE_HOME = "Inter212"
            const val WIDGET_CONFIG_SAVE_HOME_2 = "Inter213"
            const val WIDGET_CONFIG_CANCEL_LOCK = "Inter221"
            const val WIDGET_CONFIG_SAVE_LOCK = "Inter222"
        }

        object DurationKey {
            const val INTERVAL = "Interval"
            const val SECONDS = "Seconds"
        }

        /**
         * Each label names a range whose upper end matches the constant's name, e.g. LESS_5M is
         * "1m~5m" and LESS_1H is "30m~1h"; the ranges run without gaps from under a minute to
         * three hours, and no label exists beyond three hours.
         */
        object DurationIntervals {
            const val LESS_1M = "~1m"
            const val LESS_5M = "1m~5m"
            const val LESS_10M = "5m~10m"
            const val LESS_30M = "10m~30m"
            const val LESS_1H = "30m~1h"
            const val LESS_2H = "1h~2h"
            const val LESS_3H = "2h~3h"
        }

        /**
         * KEY_SCREEN, KEY_FLEX and KEY_POSITION are key names, while the other five are values
         * whose C_ and L_ prefixes follow the CONVERSATION_ and LISTENING_ constant names.
         */
        object PreferredScreen {
            const val KEY_SCREEN = "Screen"
            const val CONVERSATION_MAIN = "C_Main"
            const val CONVERSATION_F2F = "C_F2F"
            const val CONVERSATION_DUAL = "C_Dual"
            const val LISTENING_MAIN = "L_Main"
            const val LISTENING_BACKGROUND = "L_BG"
            const val KEY_FLEX = "Flex"
            const val KEY_POSITION = "Position"
        }

        /**
         * Widget Config Page (Inter2X)
         */
        object WidgetConfigKey {
            const val MODE = "Mode"
            const val LANG = "Lang"
            const val TRANS = "Trans"
            const val BG = "BG"
            const val SHAPE = "Shape"
            const val LAST_LANG = "Last lang"
        }

        /**
         * Each entry carries its string in key, which differs from the entry's name and ordinal;
         * the ten entries line up by name with the ten flags in WidgetStatusData, but this file
         * ties them only through naming, so a new widget size needs a change in both.
         */
        enum class WidgetStatus(val key: String) {
            WIDGET_HOME_C_2X1("SSInter101"),
            WIDGET_HOME_C_2X2("SSInter102"),
            WIDGET_HOME_C_4X2("SSInter103"),
            WIDGET_HOME_L_2X1("SSInter104"),
            WIDGET_HOME_L_2X2("SSInter105"),
            WIDGET_HOME_L_4X2("SSInter106"),
            WIDGET_LOCK_C_1X1("SSInter107"),
            WIDGET_LOCK_C_2X1("SSInter108"),
            WIDGET_LOCK_L_1X1("SSInter109"),
            WIDGET_LOCK_L_2X1("SSInter110")
        }

        /**
         * Every flag defaults to false, so WidgetStatusData() means no widget of any kind; equals,
         * hashCode and copy are generated from all ten flags, and because they are var, changing
         * one after the object is stored in a hash-based set or map changes its hash.
         */
        data class WidgetStatusData(
            var homeC2x1: Boolean = false,
            var homeC2x2: Boolean = false,
            var homeC4x2: Boolean = false,
            var homeL2x1: Boolean = false,
            var homeL2x2: Boolean = false,
            var homeL4x2: Boolean = false,
            var lockC1x1: Boolean = false,
            var lockC2x1: Boolean = false,
            var lockL1x1: Boolean = false,
            var lockL2x1: Boolean = false
        )

        /**
         * Segmentation information for listening mode
         */
        object SegmentationInfoKey {
            const val WORD_SIZE = "WordSize"
            const val LANGUAGE = "Language"
            const val LENGTH = "Length"
        }

        /**
         * Ordinal and key number diverge because the keys skip 007, 008 and 016: SELECTED_LANGUAGE
         * has ordinal 6 but key "SSInter009", and APP_ICON_STATUS has ordinal 13 but "SSInter017".
         */
        enum class Status(val key: String) {
            VIEW_MODE("SSInter001"),
            TAP_TO_TALK("SSInter002"),
            LANGUAGE_PACKS("SSInter003"),
            VOICE_STYLES("SSInter004"),
            UPPER_SPEAKER("SSInter005"),
            LOWER_SPEAKER("SSInter006"),
            SELECTED_LANGUAGE("SSInter009"),
            SELECTED_LANGUAGE_LISTENING("SSInter010"),
            CONVERSATION_HOST_SPEECH_RATE("SSInter011"),
            CONVERSATION_GUEST_SPEECH_RATE("SSInter012"),
            LISTENING_HOST_SPEECH_RATE("SSInter013"),
            LISTENING_GUEST_SPEECH_RATE("SSInter014"),
            AUTO_RECORD("SSInter015"),
            APP_ICON_STATUS("SSInter017")
        }
    }

    /**
     * Names such as MORE_LANGUAGE and CANCEL repeat from Interpretation.Event but hold different
     * strings, so the qualifying object decides which value is used.
     */
    object Translation {
        object Page {
            const val MAIN_SCREEN = "Trans01"
            const val EDIT_SCREEN = "Trans02"
        }

        object Event {
            const val MORE_LANGUAGE = "Trans0112"
            const val TAP_SOURCE_LANGUAGE = "Trans011"
            const val TAP_TARGET_LANGUAGE = "Trans012"
            const val SWITCH_LANGUAGE = "Trans013"
            const val EXPAND_SOURCE = "Trans015"
            const val COLLAPSED_SOURCE = "Trans0110"
            const val COPY_TARGET = "Trans018"
            const val REPLACE_WITH_TRANSLATION = "Trans017"
            const val CANCEL = "Trans025"
            const val DO_TRANSLATE = "Trans021"
            const val TAP_LANGUAGE_IN_MAIN_SCREEN = "Trans0111"
        }
    }

    object Value {
        const val NONE = "-"

        const val ORIENTATION_PORTRAIT = "Port"
        const val ORIENTATION_LANDSCAPE = "Land"
    }
}
