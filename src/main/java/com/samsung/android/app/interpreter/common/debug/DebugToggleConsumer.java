/*
 * Acts as one Consumer class for twenty DebugFragment settings. Each instance captures the
 * fragment and a kind code. accept casts the incoming value and passes it, together with the
 * fragment, to the matching static change handler. Kinds 0 and 18 carry Integer values and all the
 * others carry Boolean values. Kinds 0 to 18 are matched explicitly, and any other kind falls
 * through to the flexible EPD switch handler.
 */
package com.samsung.android.app.interpreter.common.debug;

import java.util.function.Consumer;

public final class DebugToggleConsumer
		implements Consumer {
	// Selects which DebugFragment setting handler this instance forwards to
	public final int kind;
	public final DebugFragment fragment;

	@Override
	public final void accept(Object object) {
		// The cast depends on kind, so the value type must match it: passing a Boolean for kind 0
		// or 18, or an Integer for any other kind, throws ClassCastException.
		switch (this.kind) {
			case 0: {
				// One of only two numeric handlers; DebugPreference stores this factor as a long.
				DebugFragment.onFlexibleEpdFactorChanged(this.fragment, (Integer)object);
				return;
			}
			case 1: {
				DebugFragment.onAudioTranslationChanged(this.fragment, (Boolean)object);
				return;
			}
			case 2: {
				DebugFragment.onPcmInputToListeningModeChanged(this.fragment, (Boolean)object);
				return;
			}
			case 3: {
				DebugFragment.onSentenceSplitChanged(this.fragment, (Boolean)object);
				return;
			}
			case 4: {
				DebugFragment.onAudioPathSixChanged(this.fragment, (Boolean)object);
				return;
			}
			case 5: {
				DebugFragment.onLongEpdChanged(this.fragment, (Boolean)object);
				return;
			}
			case 6: {
				DebugFragment.onGenerateReportChanged(this.fragment, (Boolean)object);
				return;
			}
			case 7: {
				DebugFragment.onSaveAudioInputChanged(this.fragment, (Boolean)object);
				return;
			}
			case 8: {
				DebugFragment.onSaveListeningModeTtsChanged(this.fragment, (Boolean)object);
				return;
			}
			case 9: {
				DebugFragment.onBudsMicChanged(this.fragment, (Boolean)object);
				return;
			}
			case 10: {
				DebugFragment.onVoiceFilterChanged(this.fragment, (Boolean)object);
				return;
			}
			case 11: {
				DebugFragment.onUseAudioFileInputChanged(this.fragment, (Boolean)object);
				return;
			}
			case 12: {
				DebugFragment.onAutoLanguageDetectionChanged(this.fragment, (Boolean)object);
				return;
			}
			case 13: {
				DebugFragment.onOnceLanguageDetectionChanged(this.fragment, (Boolean)object);
				return;
			}
			case 14: {
				DebugFragment.onAllPreferredLanguageChanged(this.fragment, (Boolean)object);
				return;
			}
			case 15: {
				DebugFragment.onShowDetectedLanguageToastChanged(this.fragment, (Boolean)object);
				return;
			}
			case 16: {
				DebugFragment.onCallPathChanged(this.fragment, (Boolean)object);
				return;
			}
			case 17: {
				DebugFragment.onShowListeningHistoryChanged(this.fragment, (Boolean)object);
				return;
			}
			case 18: {
				// The second Integer-valued kind, alongside kind 0.
				DebugFragment.onSessionEpdChanged(this.fragment, (Integer)object);
				return;
			}
		}
		// Reached for kind 19 and for any value outside 0 to 18.
		DebugFragment.onUseFlexibleEpdChanged(this.fragment, (Boolean)object);
	}

	/**
	 * Takes the fragment first and then the kind, the reverse of DebugDelegateSupplier's
	 * constructor order.
	 */
	public DebugToggleConsumer(DebugFragment debugFragment, int kind) {
		this.kind = kind;
		this.fragment = debugFragment;
	}
}
