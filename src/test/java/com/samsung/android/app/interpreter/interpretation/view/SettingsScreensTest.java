/*
 * Robolectric tests that start each interpretation settings activity with setup(), let the main
 * looper run, and then check the preference fragment, compose view, started intents or Repository
 * preferences that result. TestApp puts its own context into CommonContextHolder before any
 * activity starts, so the common helpers have one during activity setup. The helpers
 * settingsFragment, row and rowShowing idle the main looper before they search, because fragments
 * added during setup may not be attached yet. Some tests first set up the device through
 * DeviceDefaults, the package manager shadow, a system property or user restrictions, and only
 * then start a screen.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.os.UserManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.interpreter.DeviceDefaults;
import com.samsung.android.app.interpreter.Screens;
import com.samsung.android.app.interpreter.common.CommonContextHolder;
import com.samsung.android.app.interpreter.common.CommonContract;
import com.samsung.android.app.interpreter.common.repository.Repository;
import com.samsung.android.app.interpreter.common.repository.vo.TranslationLanguage;
import com.samsung.android.app.interpreter.interpretation.R;
import com.samsung.android.app.interpreter.interpretation.component.SettingSearchProvider;
import com.samsung.android.app.interpreter.interpretation.model.VoiceStyleManagerImpl;
import com.samsung.android.app.interpreter.interpretation.view.widget.RadioButtonPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;

/** Starts each settings screen from its real activity and checks what it shows or saves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SettingsScreensTest.TestApp.class)
public class SettingsScreensTest {

    /** Holds the application context for the common helpers, as the app's Application does. */
    public static class TestApp extends Application {
        @Override
        public void onCreate() {
            super.onCreate();
            // Set in onCreate so the shared holder has the context before Robolectric builds any
            // activity under test.
            CommonContextHolder.INSTANCE.setContext(this);
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Returns the activity's InterpreterSettingsView as a PreferenceFragmentCompat, or fails the
     * test when no such fragment is attached.
     */
    private static PreferenceFragmentCompat settingsFragment(InterpreterSettingsActivity activity) {
        // Runs pending main-looper work first, so a fragment whose commit is still queued is
        // attached before the manager is searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof InterpreterSettingsView) {
                return (PreferenceFragmentCompat) f;
            }
        }
        throw new AssertionError("InterpreterSettingsView is not shown");
    }

    @Test
    public void settingsScreenShowsItsPreferences() {
        // setup() runs create, start and resume, so the activity has added its fragment by the
        // time settingsFragment looks for it.
        InterpreterSettingsActivity activity =
                Robolectric.buildActivity(InterpreterSettingsActivity.class).setup().get();
        PreferenceFragmentCompat fragment = settingsFragment(activity);
        Preference permissions = fragment.findPreference(app().getString(R.string.pref_settings_permissions));
        assertNotNull(permissions);
        // The permissions row must be visible, not just present in the fragment.
        assertTrue(permissions.isVisible());
        assertNotNull(fragment.findPreference(app().getString(R.string.pref_settings_voice_style)));
    }

    @Test
    public void tapToTalkSwitchIsSavedAndReadBack() {
        // The controller is kept so that this first activity can be torn down before a second one
        // reads the stored value.
        ActivityController<InterpreterSettingsActivity> controller =
                Robolectric.buildActivity(InterpreterSettingsActivity.class).setup();
        SwitchPreferenceCompat tapToTalk =
                settingsFragment(controller.get()).findPreference(app().getString(R.string.pref_tap_to_talk));
        // The switch starts off, so the click below turns it on.
        assertFalse(tapToTalk.isChecked());
        tapToTalk.performClick();
        // The new value is already in the repository's preferences right after the click, while
        // the screen is still open.
        assertTrue(Repository.INSTANCE.getPreferences().needsTapToTalk());
        // Destroying the first activity makes the second one build its switch from the stored
        // value alone.
        controller.pause().stop().destroy();

        InterpreterSettingsActivity again =
                Robolectric.buildActivity(InterpreterSettingsActivity.class).setup().get();
        SwitchPreferenceCompat readBack =
                settingsFragment(again).findPreference(app().getString(R.string.pref_tap_to_talk));
        assertTrue(readBack.isChecked());
    }

    @Test
    public void voiceStylesScreenWithoutLanguagePacksShowsNoVoiceStyleView() {
        VoiceStylesActivity activity = Robolectric.buildActivity(VoiceStylesActivity.class).setup().get();
        // Idled so the fragment the screen picked is committed before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app().getString(com.samsung.android.app.interpreter.common.R.string.voice_styles),
                activity.getTitle().toString());
        // No language packs are set up in this test, so the screen shows the fragment tagged
        // NoVoiceStyleView.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("NoVoiceStyleView"));
    }

    @Test
    public void voiceStyleDetailScreenIsTitledWithItsLanguage() {
        // The languageCode extra picks the language the detail screen is for.
        Intent intent = new Intent(app(), VoiceStyleDetailActivity.class).putExtra("languageCode", "fr-FR");
        VoiceStyleDetailActivity activity =
                Robolectric.buildActivity(VoiceStyleDetailActivity.class, intent).setup().get();
        // Only the start of the title is checked: fr-FR must give a title beginning with the
        // display name French, and any text after it is allowed.
        assertTrue(activity.getTitle().toString().startsWith("French"));
    }

    /** The list's row whose title is the text, after checking that its title and radio button show. */
    private static View rowShowing(RecyclerView list, String title) {
        // Only rows the RecyclerView currently has as children are searched, so a row that is not
        // laid out counts as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(android.R.id.title);
            // contentEquals compares the characters of the CharSequence, which need not be a
            // String.
            if (text != null && title.contentEquals(text.getText())) {
                assertTrue(title, Screens.onScreen(text));
                assertTrue(title, Screens.onScreen(row.findViewById(R.id.radio_button)));
                return row;
            }
        }
        throw new AssertionError(title + " is not in the list");
    }

    /**
     * Looks a preference up by key in the first fragment the activity holds, after idling the
     * looper; it gives null when no row has that key.
     */
    private static Preference row(AppCompatActivity activity, String key) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((PreferenceFragmentCompat) activity.getSupportFragmentManager().getFragments().get(0)).findPreference(key);
    }

    /** The translation languages the app lists, English and Spanish. */
    private static void useEnglishAndSpanish() {
        Repository.INSTANCE.getPreferences().setTranslationLanguages(Arrays.asList(
                new TranslationLanguage("en", "en-US", "en", "en", true, null),
                new TranslationLanguage("es", "es-ES", "es", "es", true, null)));
        // blockingAwait waits until the refresh has finished, so the screens started next see both
        // languages.
        Repository.INSTANCE.getTranslationLanguage().refreshTranslationLanguages(true, CommonContract.App.INTERPRETER).blockingAwait();
    }

    @Test
    public void languagePacksAreListedAndTheVoiceStyleChosenIsKeptForSpeech() {
        // The device: SCS lists US English and Spanish with two voices each, whose packs are installed.
        DeviceDefaults.installLanguagePacks(app(), "en-US", "es-ES");
        useEnglishAndSpanish();

        // the settings' Language packs row names the installed languages
        InterpreterSettingsActivity settings = Robolectric.buildActivity(InterpreterSettingsActivity.class).setup().get();
        // The summary joins the display names of the installed languages with a comma and a space,
        // here English then Spanish.
        assertEquals("English, Spanish", String.valueOf(settingsFragment(settings)
                .findPreference(app().getString(R.string.pref_settings_language_packs)).getSummary()));

        VoiceStylesActivity list = Robolectric.buildActivity(VoiceStylesActivity.class).setup().get();
        // Tapping the en-US row starts the detail activity; its intent is taken from the shadow
        // and used to build that activity.
        row(list, "en-US").performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        VoiceStyleDetailActivity detail = Robolectric.buildActivity(VoiceStyleDetailActivity.class, opened).setup().get();
        // Voice rows are keyed by language code plus a voice id; en-USm00 is the row titled Voice
        // 2, which the later checks confirm.
        RadioButtonPreference secondVoice = (RadioButtonPreference) row(detail, "en-USm00");
        assertFalse(secondVoice.isChecked());
        // one row a voice, one under another, each with its radio button and title; a tap picks it
        RecyclerView voices = ((PreferenceFragmentCompat) detail.getSupportFragmentManager().getFragments().get(0)).getListView();
        View firstRow = rowShowing(voices, "Voice 1");
        View secondRow = rowShowing(voices, "Voice 2");
        // The top of the second row is at or below the bottom of the first, so the rows are
        // stacked and do not overlap.
        assertTrue(secondRow.getTop() >= firstRow.getBottom());
        secondRow.performClick();
        assertTrue(secondVoice.isChecked());

        // A new list screen reads the choice back, so the summary of its en-US row names the
        // chosen voice.
        VoiceStylesActivity again = Robolectric.buildActivity(VoiceStylesActivity.class).setup().get();
        assertEquals("Voice 2", row(again, "en-US").getSummary().toString());
        // The chosen voice id becomes the Locale variant, which gives language en, country US and
        // variant m00.
        assertEquals(new Locale("en", "US", "m00"), new VoiceStyleManagerImpl().getLocaleWithCurrentProfile("en-US"));
    }

    /** A pack whose voice app isn't installed offers it: the add-voice row asks for the pack's download. */
    @Test
    public void voiceNotInstalledIsOfferedForDownload() {
        DeviceDefaults.installLanguagePacks(app(), "en-US", "es-ES");
        useEnglishAndSpanish();
        // Only the en-US voice package is removed; the Spanish one stays installed.
        shadowOf(app().getPackageManager()).deletePackage("com.samsung.SMT.lang_en_us");
        Intent intent = new Intent(app(), VoiceStyleDetailActivity.class).putExtra("languageCode", "en-US");
        VoiceStyleDetailActivity detail = Robolectric.buildActivity(VoiceStyleDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Screens.tap(detail, app().getString(com.samsung.android.app.interpreter.common.R.string.title_add_voice));
        Intent download = shadowOf(detail).getNextStartedActivity();
        // The download request names the pack by its language code in the locale extra.
        assertEquals("com.samsung.android.settings.action.REQUEST_LANGUAGE_PACK_DOWNLOAD", download.getAction());
        assertEquals("en-US", download.getStringExtra("locale"));
    }

    @Test
    public void recordingInListeningModeWithoutVoiceRecorderOffersItsInstallInsteadOfSaving() {
        // Set before the activity starts so the settings screen sees it when it builds its rows;
        // the recording switch is then expected to be shown.
        ShadowSystemProperties.override("SEC_FLOATING_FEATURE_AUDIO_CONFIG_INTERPRETER", "1");
        // This package is installed and no recorder app is, so turning recording on leads to an
        // install offer.
        DeviceDefaults.installApp(app(), "com.sec.android.app.samsungapps");
        InterpreterSettingsActivity activity =
                Robolectric.buildActivity(InterpreterSettingsActivity.class).setup().get();
        SwitchPreferenceCompat recording = settingsFragment(activity)
                .findPreference(app().getString(R.string.pref_recording_on_listening_mode));
        assertTrue(recording.isShown());

        recording.performClick();

        // The click opens a dialog and the stored setting stays off.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(Repository.INSTANCE.getPreferences().needsRecordingOnListeningMode());
    }

    @Test
    public void permissionsScreenShowsItsTitle() {
        // Registered before the activity starts so the groups exist when the screen is built.
        DeviceDefaults.addPermissionGroups(app());

        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();

        assertEquals(app().getString(R.string.interpretation_settings_permissions_title),
                activity.getTitle().toString());
        // The screen's content is a compose view, so only its presence is checked.
        assertNotNull(activity.findViewById(R.id.compose_view));
    }

    @Test
    public void aboutScreenOpensTheLicences() {
        // An installed app always has a version name; the test package gets one here.
        shadowOf(app().getPackageManager())
                .getInternalMutablePackageInfo(app().getPackageName()).versionName = "1.0";
        InterpretationAboutActivity activity =
                Robolectric.buildActivity(InterpretationAboutActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.compose_view));

        // Started with no extras, the terms screen is titled for the open source licences.
        TermDetailActivity terms = Robolectric.buildActivity(TermDetailActivity.class).setup().get();
        assertEquals(app().getString(R.string.interpretation_settings_about_open_source_licenses),
                terms.getTitle().toString());
    }

    @Test
    public void searchProviderReturnsTheSettingsKeys() {
        // A restriction bundle for another package sets grayout under the interpreter key; it is
        // stored before the provider is created.
        Bundle policy = new Bundle();
        policy.putBoolean("grayout", true);
        Bundle restrictions = new Bundle();
        restrictions.putBundle("key_samsung_interpreter", policy);
        shadowOf(app().getSystemService(UserManager.class))
                .setApplicationRestrictions("com.samsung.android.knox.galaxyai", restrictions);

        // The provider info gives the authority and the search-indexables read and write
        // permissions that create() attaches to the provider.
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.samsung.android.app.interpreter.interpretation.component.SettingSearchProvider";
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = "android.permission.READ_SEARCH_INDEXABLES";
        info.writePermission = "android.permission.READ_SEARCH_INDEXABLES";
        SettingSearchProvider provider =
                Robolectric.buildContentProvider(SettingSearchProvider.class).create(info).get();
        List<String> keys = new ArrayList<>();
        // try-with-resources closes the cursor; column 0 of each row is taken as a key.
        try (Cursor cursor = provider.queryNonIndexableKeys(null)) {
            while (cursor.moveToNext()) {
                keys.add(cursor.getString(0));
            }
        }
        // Every key in pref_keys and the top-level search key must be among the keys returned.
        assertTrue(keys.containsAll(Arrays.asList(app().getResources().getStringArray(R.array.pref_keys))));
        assertTrue(keys.contains(app().getString(R.string.pref_search_top_level_key)));
    }
}
