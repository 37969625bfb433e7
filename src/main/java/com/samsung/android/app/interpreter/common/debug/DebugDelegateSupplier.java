/*
 * Packs one of five deferred calls into a single Thunk class. The kind code decides which receiver
 * and argument types the two captured objects are cast to. invoke runs that call and returns
 * kotlin Unit. Kinds 0 to 3 are matched explicitly, and any other kind falls through to the
 * view-model data-loaded call.
 */
package com.samsung.android.app.interpreter.common.debug;

import com.samsung.android.app.interpreter.interpretation.util.SessionEndReason;
import com.samsung.android.app.interpreter.interpretation.util.UserMetricManager;
import com.samsung.android.app.interpreter.interpretation.view.listening.ListeningModeFragment;
import com.samsung.android.app.interpreter.interpretation.view.widget.MicButton;
import com.samsung.android.app.interpreter.interpretation.view.widget.drawerlayout.StandardDrawerHandler;
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationMainViewModel;

import java.util.List;

import app.functions.Thunk;

public final class DebugDelegateSupplier
		implements Thunk {
	// Selects which static helper receives the two captured values
	public final int kind;
	/**
	 * Receiver of the call for every kind except 1, where it is the SessionEndReason argument
	 * instead.
	 */
	public final Object first;
	/**
	 * Argument of the call for every kind except 1, where it is the UserMetricManager receiver.
	 */
	public final Object second;

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0: {
				((DebugTtsHandler)this.first).writeTtsFile((kotlin.jvm.functions.Function2)this.second);
				return kotlin.Unit.INSTANCE;
			}
			case 1: {
				((UserMetricManager)this.second).runSessionEnd((SessionEndReason)this.first);
				return kotlin.Unit.INSTANCE;
			}
			case 2: {
				((ListeningModeFragment)this.first).enableMicButton((MicButton)this.second);
				return kotlin.Unit.INSTANCE;
			}
			case 3: {
				((StandardDrawerHandler)this.first).onDrawerPanelClosed((List)this.second);
				return kotlin.Unit.INSTANCE;
			}
		}
		((InterpretationMainViewModel)this.first).onDataLoaded((kotlin.jvm.functions.Function0)this.second);
		return kotlin.Unit.INSTANCE;
	}

	/**
	 * The kind must agree with the runtime types of first and second, since invoke casts them
	 * without checking.
	 */
	public DebugDelegateSupplier(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}
}
