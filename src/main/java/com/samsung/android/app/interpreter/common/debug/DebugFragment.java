/*
 * Builds the debug settings screen from an XML preference resource and binds each preference to a
 * value kept in DebugPreference. onViewCreated sets every switch and seek bar from its stored
 * value and installs change listeners. Each change passes through a static bridge to a private
 * method that writes the value back through DebugPreference. Seek bars store progress times a
 * factor plus an offset. The audio file entry launches a picker whose result
 * DebugAudioFileInputOption copies and saves. Two click actions export database files to Downloads
 * and open another activity.
 */
package com.samsung.android.app.interpreter.common.debug;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SeslSeekBar;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeslSeekBarPreference;
import androidx.preference.Preference;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.samsung.android.app.interpreter.common.ResourceIds;
import com.samsung.android.app.interpreter.common.log.Log;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.function.Consumer;
import java.util.function.Function;

public class DebugFragment extends PreferenceFragmentCompat {
	private static final String TAG = "DebugFragment";

	/**
	 * Registering in a field initializer happens when the fragment is constructed, before it is
	 * created, which is when the Activity Result API requires it. Results are routed to
	 * onActivityResult.
	 */
	private final ActivityResultLauncher<Intent> mActivityResultLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(), result -> onActivityResultChanged(this, result));

	/**
	 * The Consumer is a raw type and acceptSwitchValue casts the new value to Boolean, so only
	 * switch preferences may use this path.
	 */
	private static boolean onSwitchPreferenceChanged(Consumer consumer, Preference preference, Object newValue) {
		return acceptSwitchValue(consumer, preference, newValue);
	}

	/**
	 * Receives the converter so that the stored value matches the summary shown while dragging.
	 */
	private static boolean onSeekBarPreferenceChanged(
			Consumer consumer, Function function, Preference preference, Object newValue) {
		return acceptSeekBarValue(consumer, function, preference, newValue);
	}

	/**
	 * This and the following static helpers only forward to the matching instance method of the
	 * given fragment.
	 */
	static boolean onAudioFileInputClick(DebugFragment o, Preference preference) {
		return o.launchAudioPicker(preference);
	}

	static boolean onExportHistoryClick(DebugFragment o, Preference preference) {
		return o.exportHistory(preference);
	}

	static boolean onDebugTranslatorClick(DebugFragment o, Preference preference) {
		return o.openDebugTranslator(preference);
	}

	static void onSentenceSplitChanged(DebugFragment o, Boolean enable) {
		o.updateSentenceSplit(enable);
	}

	static void onLongEpdChanged(DebugFragment o, Boolean enable) {
		o.updateLongEpd(enable);
	}

	static void onGenerateReportChanged(DebugFragment o, Boolean enable) {
		o.updateGenerateReport(enable);
	}

	static void onSaveAudioInputChanged(DebugFragment o, Boolean enable) {
		o.updateSaveAudioInput(enable);
	}

	static void onSaveListeningModeTtsChanged(DebugFragment o, Boolean enable) {
		o.updateSaveListeningModeTts(enable);
	}

	static void onVoiceFilterChanged(DebugFragment o, Boolean enable) {
		o.updateVoiceFilterEnabled(enable);
	}

	static void onAudioPathSixChanged(DebugFragment o, Boolean enable) {
		o.updateAudioPathSix(enable);
	}

	static void onBudsMicChanged(DebugFragment o, Boolean enable) {
		o.updateBudsMic(enable);
	}

	static void onUseAudioFileInputChanged(DebugFragment o, Boolean enable) {
		o.updateUseAudioFileInput(enable);
	}

	static void onAutoLanguageDetectionChanged(DebugFragment o, Boolean enable) {
		o.updateAutoLanguageDetection(enable);
	}

	static void onOnceLanguageDetectionChanged(DebugFragment o, Boolean enable) {
		o.updateOnceLanguageDetection(enable);
	}

	static void onAllPreferredLanguageChanged(DebugFragment o, Boolean enable) {
		o.updateAllPreferredLanguage(enable);
	}

	static void onShowDetectedLanguageToastChanged(DebugFragment o, Boolean enable) {
		o.setShowDetectedLanguageToast(enable);
	}

	static void onCallPathChanged(DebugFragment o, Boolean enable) {
		o.updateCallPath(enable);
	}

	static void onShowListeningHistoryChanged(DebugFragment o, Boolean enable) {
		o.setShowListeningHistory(enable);
	}

	/**
	 * Receives the converted value, for example progress*10+500, rather than the raw bar progress.
	 */
	static void onSessionEpdChanged(DebugFragment o, Integer value) {
		o.updateSessionEpd(value);
	}

	static void onUseFlexibleEpdChanged(DebugFragment o, Boolean enable) {
		o.updateUseFlexibleEpd(enable);
	}

	static void onFlexibleEpdFactorChanged(DebugFragment o, Integer value) {
		o.updateFlexibleEpdFactor(value);
	}

	static void onAudioTranslationChanged(DebugFragment o, Boolean enable) {
		o.updateAudioTranslation(enable);
	}

	static void onPcmInputToListeningModeChanged(DebugFragment o, Boolean enable) {
		o.updatePcmInputToListeningMode(enable);
	}

	static void onActivityResultChanged(DebugFragment o, ActivityResult result) {
		o.onActivityResult(result);
	}

	/**
	 * Maps bar progress to the stored value as mul*value + add, computed in long and then narrowed
	 * to int. Example for session EPD (mul 10, add 500): progress 30 gives 800.
	 */
	private static Integer convertSeekBarValue(long mul, long add, Integer value) {
		return (int) (mul * value + add);
	}

	/**
	 * Returning true lets the preference accept and keep the new checked state.
	 */
	private static boolean acceptSwitchValue(Consumer consumer, Preference preference, Object newValue) {
		consumer.accept((Boolean) newValue);
		return true;
	}

	/**
	 * newValue is the raw progress as an Integer. The consumer receives the converted result, and
	 * returning true lets the bar keep the new progress.
	 */
	private static boolean acceptSeekBarValue(Consumer consumer, Function function, Preference preference, Object newValue) {
		int value = (Integer) newValue;
		consumer.accept(function.apply(value));
		return true;
	}

	/**
	 * A preference that is missing from the screen is skipped with a log line instead of failing.
	 * The checked state comes from the stored value passed in.
	 */
	private void initSwitchPreference(int key, boolean value, Consumer<Boolean> action, boolean enable) {
		Log.Common.i(TAG, "initSwitchPreference()");
		SwitchPreferenceCompat pref = findPreference(getString(key));
		if (pref == null) {
			Log.Common.i(TAG, "initSwitchPreference() - skip");
			return;
		}
		pref.setChecked(value);
		pref.setDefaultValue(value);
		pref.setEnabled(enable);
		// Each toggle reaches the given action, which in turn calls DebugPreference.
		pref.setOnPreferenceChangeListener(
				(preference, newValue) -> onSwitchPreferenceChanged(action, preference, newValue));
	}

	private void initSwitchPreference(int key, boolean value, Consumer<Boolean> action) {
		initSwitchPreference(key, value, action, true);
	}

	/**
	 * value is already in the stored unit. mul and add apply only to progress coming from the bar.
	 */
	private void initSeekBarPreference(
			int key, long value, long mul /* factor */, long add /* offset */,
			String summarySuffix, Consumer<Integer> action) {
		Log.Common.i(TAG, "initSwitchPreference()");
		SeekBarPreference pref = findPreference(getString(key));
		if (pref == null) {
			Log.Common.i(TAG, "initSwitchPreference() - skip");
			return;
		}
		Function<Integer, Integer> convertFunc = (o) -> convertSeekBarValue(mul, add, o);

		pref.setDefaultValue(value);
		// The initial summary shows the stored value itself, without conversion.
		pref.setSummary(value + summarySuffix);
		SeslSeekBarPreference.seslSetOnSeekBarChangeListener(pref, new SeslSeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeslSeekBar seekBar, int progress, boolean fromUser) {
				// Only user drags update the summary, showing the converted value live. Progress
				// changes made in code are ignored here.
				if (fromUser) {
					pref.setSummary(convertFunc.apply(progress) + summarySuffix);
				}
			}

			@Override
			public void onStartTrackingTouch(SeslSeekBar seekBar) {}

			@Override
			public void onStopTrackingTouch(SeslSeekBar seekBar) {}
		});
		// The converted value is persisted once the preference reports its change.
		pref.setOnPreferenceChangeListener(
				(preference, newValue) -> onSeekBarPreferenceChanged(action, convertFunc, preference, newValue));
	}

	private void updateSentenceSplit(Boolean useSentenceSplit) {
		DebugPreference.updateSentenceSplit(getContext(), useSentenceSplit);
	}

	private void updateAudioPathSix(Boolean enable) {
		DebugPreference.updateAudioPathSix(getContext(), enable);
	}

	private void updateLongEpd(Boolean enable) {
		DebugPreference.updateLongEpd(getContext(), enable);
	}

	private void updateGenerateReport(Boolean enable) {
		DebugPreference.updateGenerateReport(getContext(), enable);
	}

	private void updateFlexibleEpdFactor(Integer value) {
		DebugPreference.updateFlexibleEpdFactor(getContext(), value);
	}

	private void updateUseFlexibleEpd(Boolean enable) {
		DebugPreference.updateUseFlexibleEpd(getContext(), enable);
	}

	private void updateSaveAudioInput(Boolean enable) {
		DebugPreference.updateSaveAudioInput(getContext(), enable);
	}

	private void updateSaveListeningModeTts(Boolean enable) {
		DebugPreference.updateSaveListeningModeTts(getContext(), enable);
	}

	private void updateVoiceFilterEnabled(Boolean enable) {
		DebugPreference.updateVoiceFilterEnabled(getContext(), enable);
	}

	private void updateBudsMic(Boolean enable) {
		DebugPreference.updateBudsMic(getContext(), enable);
	}

	private void updateUseAudioFileInput(Boolean enable) {
		DebugPreference.updateUseAudioFileInput(getContext(), enable);
		// Also refreshes the file entry, so it becomes enabled or disabled along with this switch.
		updateAudioFileInputOption();
	}

	private void updateAutoLanguageDetection(Boolean enable) {
		DebugPreference.updateAutoLanguageDetection(getContext(), enable);
	}

	private void updateOnceLanguageDetection(Boolean enable) {
		DebugPreference.updateOnceLanguageDetection(getContext(), enable);
	}

	private void updateAllPreferredLanguage(Boolean enable) {
		DebugPreference.updateAllPreferredLanguage(getContext(), enable);
	}

	private void setShowDetectedLanguageToast(Boolean enable) {
		DebugPreference.setShowDetectedLanguageToast(getContext(), enable);
	}

	private void updateCallPath(Boolean enable) {
		DebugPreference.updateCallPath(getContext(), enable);
	}

	private void setShowListeningHistory(Boolean enable) {
		DebugPreference.setShowListeningHistory(getContext(), enable);
	}

	private void updateSessionEpd(Integer second) {
		DebugPreference.updateSessionEpd(getContext(), second);
	}

	private void updateAudioTranslation(Boolean enable) {
		DebugPreference.updateAudioTranslation(getContext(), enable);
	}

	private void updatePcmInputToListeningMode(Boolean enable) {
		DebugPreference.updatePcmInputToListeningMode(getContext(), enable);
	}

	/**
	 * Called from onViewCreated, onResume and the audio-file switch. The summary shows the stored
	 * file name, the entry is enabled only while audio-file input is on, and a click opens the
	 * picker.
	 */
	private void updateAudioFileInputOption() {
		Log.Common.i(TAG, "updateAudioFileToInput()");

		Preference audioFileToInputPreference =
				findPreference(getString(ResourceIds.string.pref_debug_audio_file_to_input));
		if (audioFileToInputPreference == null) {
			Log.Common.i(TAG, "updateAudioFileToInput() - skip");
			return;
		}

		audioFileToInputPreference.setSummary(
				DebugPreference.getSelectedAudioFileToInput(getContext()));

		audioFileToInputPreference.setEnabled(DebugPreference.useAudioFileToInput(getContext()));
		audioFileToInputPreference.setOnPreferenceClickListener(
				(c)-> onAudioFileInputClick(this, c));
	}

	private void onActivityResult(ActivityResult result) {
		Log.Common.i(TAG, "onActivityResult()");
		// A cancelled pick, missing data or a missing URI leaves the current selection unchanged.
		if (result.getResultCode() != Activity.RESULT_OK) {
			return;
		}

		Intent resultData = result.getData();
		if (resultData == null) {
			return;
		}

		Uri uri = resultData.getData();
		if (uri == null) {
			return;
		}

		// An empty name from a failed store replaces the saved name.
		String fileName = DebugAudioFileInputOption.store(getContext(), uri);
		DebugPreference.updateAudioFileToInput(getContext(), fileName);
	}

	private boolean launchAudioPicker(Preference preference) {
		// Asks any content provider for an audio file. Returning false from the click leaves the
		// default click handling in place.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("audio/*");
		mActivityResultLauncher.launch(intent);
		return false;
	}

	private boolean openDebugTranslator(Preference preference) {
		Intent intent = new Intent();
		// Uses an explicit component in the interpreter package. NEW_TASK together with CLEAR_TASK
		// starts it as the root of a fresh task, clearing any activities already in that task.
		intent.setComponent(new ComponentName(
				"com.samsung.android.app.interpreter",
				"com.samsung.android.app.interpreter.interpretation.view.DebugTranslatorActivity"));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		return true;
	}

	private boolean exportHistory(Preference preference) {
		exportHistoryDatabase();
		return true;
	}

	private void exportHistoryDatabase() {
		Log.Common.i(TAG, "exportHistoryDatabase");
		// Each entry of the app's databases directory becomes one MediaStore item under
		// Downloads/history-<millis>.
		File dataDir = requireContext().getDataDir();
		File database = new File(dataDir.getPath() + "/databases");
		File[] fileList = database.listFiles();
		long timeMillis = System.currentTimeMillis();
		String directory = "history-" + timeMillis;

		// listFiles returns null when the directory does not exist or cannot be read.
		if (fileList == null) {
			Toast.makeText(requireContext(), "[ERROR] databases == null", Toast.LENGTH_LONG).show();
			return;
		}

		int saved = 0;
		for (File file : fileList) {
			ContentValues values = new ContentValues();
			values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
			values.put(MediaStore.MediaColumns.MIME_TYPE, "application/octet_stream");
			values.put(MediaStore.MediaColumns.RELATIVE_PATH,
					Environment.DIRECTORY_DOWNLOADS + "/" + directory);
			// RELATIVE_PATH places each item in the shared Downloads folder, inside the
			// timestamped subfolder.
			Uri contentUri = MediaStore.Files.getContentUri("external");
			Uri download = requireContext().getContentResolver().insert(contentUri, values);

			try (OutputStream output = requireContext().getContentResolver()
						.openOutputStream(download)) {
				Files.copy(file.toPath(), output);
				saved++;
			} catch (IOException e) {
				Log.Common.e(TAG, e.getMessage());
				// Deletes the partly written item, so a failed copy leaves no entry behind and
				// does not raise the counter.
				requireContext().getContentResolver().delete(download, null, null);
				Toast.makeText(requireContext(), "[ERROR] " + file.getName() + " could not be saved",
						Toast.LENGTH_LONG).show();
			}
		}
		// The count covers only successful copies, because each failure was already reported in
		// its own toast.
		Toast.makeText(requireContext(), saved
						+ " files have been saved in the /Download/" + directory + " directory",
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
		// Only inflates the hierarchy. Values and listeners are bound in onViewCreated.
		addPreferencesFromResource(ResourceIds.xml.debug_settings);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters the launcher so that no result is delivered after the fragment is destroyed.
		mActivityResultLauncher.unregister();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs each time the screen comes back, for example after the picker closes, so the
		// summary shows the latest stored name.
		updateAudioFileInputOption();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// These two preferences must exist in debug_settings, because they are used without a null
		// check.
		Preference exportHistoryPreference =
				findPreference(getString(ResourceIds.string.pref_debug_save_history_db));
		exportHistoryPreference.setOnPreferenceClickListener(
				(c)-> onExportHistoryClick(this, c));

		Preference debugTranslatorPreference =
				findPreference(getString(ResourceIds.string.pref_debug_open_debug_translator));
		debugTranslatorPreference.setOnPreferenceClickListener(
				(c)-> onDebugTranslatorClick(this, c));

		initSwitchPreference(
				ResourceIds.string.pref_debug_use_sentence_split,
				DebugPreference.useSentenceSplit(getContext()),
				(o)-> onSentenceSplitChanged(this, o));

		initSwitchPreference(
				ResourceIds.string.pref_debug_use_audio_path_six,
				DebugPreference.useAudioPathSix(getContext()),
				(o)-> onAudioPathSixChanged(this, o));

		initSwitchPreference(
				ResourceIds.string.pref_debug_use_long_epd,
				DebugPreference.useLongEpd(getContext()),
				(o)-> onLongEpdChanged(this, o));

		initSwitchPreference(
				ResourceIds.string.pref_debug_generate_report,
				DebugPreference.needGenerateReport(getContext()),
				(o)->onGenerateReportChanged(this, o));

		// When dogfooding is on, saving audio input is forced on and its switch is disabled so it
		// cannot be turned off here. Otherwise the switch is editable and keeps its stored value.
		boolean supportDebugSettings = DebugUtils.INSTANCE.useDogFooding();
		if (supportDebugSettings) {
			DebugPreference.updateSaveAudioInput(getContext(), true);
		}
		initSwitchPreference(
				ResourceIds.string.pref_debug_save_audio_input,
				DebugPreference.needSaveAudioInput(getContext()),
				(o)-> onSaveAudioInputChanged(this, o),
				!supportDebugSettings);

		initSwitchPreference(
				ResourceIds.string.pref_debug_save_listening_mode_tts,
				DebugPreference.needSaveListeningModeTts(getContext()),
				(o)-> onSaveListeningModeTtsChanged(this, o));

		initSwitchPreference(
				ResourceIds.string.pref_debug_use_voice_filter,
				DebugPreference.isVoiceFilterEnabled(getContext()),
				(o)-> onVoiceFilterChanged(this, o));

		initSwitchPreference(
				ResourceIds.string.pref_debug_use_audio_file_to_input,
				DebugPreference.useAudioFileToInput(getContext()),
				(o)-> onUseAudioFileInputChanged(this, o));

		initSwitchPreference(
				ResourceIds.string.pref_debug_use_buds_mic,
				DebugPreference.useBudsMic(getContext()),
				(o)-> onBudsMicChanged(this, o));

		initSwitchPreference(
				ResourceIds.string.pref_debug_use_auto_language_detection,
				DebugPreference.useAutoLanguageDetection(getContext()),
				(o)-> onAutoLanguageDetectionChanged(this, o));

		initSwitchPreference(
				ResourceIds.string.pref_debug_use_once_language_detection,
				DebugPreference.useOnceLanguageDetection(getContext()),
				(o)-> onOnceLanguageDetectionChanged(this, o));

		initSwitchPreference(
				ResourceIds.string.pref_debug_use_all_preferred_language,
				DebugPreference.useAllPreferredLanguage(getContext()),
				(o)-> onAllPreferredLanguageChanged(this, o));

		initSwitchPreference(
				ResourceIds.string.pref_debug_show_detected_language,
				DebugPreference.shouldShowDetectedLanguageToast(getContext()),
				(o)-> onShowDetectedLanguageToastChanged(this, o));

		initSwitchPreference(
				ResourceIds.string.pref_debug_use_call_path,
				DebugPreference.useCallPath(getContext()),
				(o)-> onCallPathChanged(this, o));

		initSwitchPreference(
				ResourceIds.string.pref_debug_show_listening_history,
				DebugPreference.shouldShowListeningHistory(getContext()),
				(o)-> onShowListeningHistoryChanged(this, o));

		// Progress p is shown and stored as 10*p + 500 ms, so progress 0 means 500 ms and 50 means
		// 1000 ms.
		initSeekBarPreference(
				ResourceIds.string.pref_debug_session_epd,
				DebugPreference.getSessionEpd(getContext()),
				10, 500,
				" ms",
				(o)-> onSessionEpdChanged(this, o));

		initSwitchPreference(
				ResourceIds.string.pref_debug_use_flexible_epd,
				DebugPreference.useFlexibleEpd(getContext()),
				(o)-> onUseFlexibleEpdChanged(this, o));

		// A factor of 1 and an offset of 0 store the progress unchanged.
		initSeekBarPreference(
				ResourceIds.string.pref_debug_flexible_epd_factor,
				DebugPreference.getFlexibleEpdFactor(getContext()),
				1, 0,
				"",
				(o)-> onFlexibleEpdFactorChanged(this, o));

		initSwitchPreference(
				ResourceIds.string.pref_debug_use_audio_translation,
				DebugPreference.useAudioTranslation(getContext()),
				(o)-> onAudioTranslationChanged(this, o));

		initSwitchPreference(
				ResourceIds.string.pref_debug_use_pcm_input_to_listening_mode,
				DebugPreference.usePcmInputToListeningMode(getContext()),
				(o)-> onPcmInputToListeningModeChanged(this, o));

		// Sets up the file entry after the switch that enables it has been bound.
		updateAudioFileInputOption();
	}
}
