/*
 * Routes preference clicks and activity results back into static DebugFragment handlers. One class
 * serves several listeners, with kind choosing the click handler and the fragment passed through
 * unchanged.
 */
package com.samsung.android.app.interpreter.common.debug;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.preference.Preference;

public final class DebugFragmentListener
		implements Preference.OnPreferenceClickListener, ActivityResultCallback {
	// Selects which DebugFragment click handler this instance forwards to
	public final int kind;
	public final DebugFragment fragment;

	@Override
	public boolean onPreferenceClick(Preference preference) {
		switch (this.kind) {
			case 0: {
				return DebugFragment.onAudioFileInputClick(this.fragment, preference);
			}
			case 1: {
				return DebugFragment.onExportHistoryClick(this.fragment, preference);
			}
			// Any kind other than 0 or 1 lands here.
			default: {
				return DebugFragment.onDebugTranslatorClick(this.fragment, preference);
			}
		}
	}

	@Override
	public void onActivityResult(Object result) {
		// Ignores kind, so every instance forwards results the same way after casting to
		// ActivityResult.
		DebugFragment.onActivityResultChanged(this.fragment, (ActivityResult)result);
	}

	public DebugFragmentListener(DebugFragment debugFragment, int kind) {
		this.kind = kind;
		this.fragment = debugFragment;
	}
}
