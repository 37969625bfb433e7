package com.samsung.android.app.interpreter.common.debug;

import com.samsung.android.app.interpreter.interpretation.util.SessionEndReason;
import com.samsung.android.app.interpreter.interpretation.util.UserMetricManager;
import com.samsung.android.app.interpreter.interpretation.view.listening.ListeningModeFragment;
import com.samsung.android.app.interpreter.interpretation.view.widget.MicButton;
import com.samsung.android.app.interpreter.interpretation.view.widget.drawerlayout.StandardDrawerHandler;
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationMainViewModel;

import java.util.List;

import app.functions.BinaryFunction;
import app.functions.Thunk;

/**
 * Defers one static call until invoke. It holds two values whose types depend on kind, and nothing
 * is checked at construction.
 */
public final class DebugDelegateSupplier
		implements Thunk {
	// Selects which static helper receives the two captured values
	public final int kind;
	public final Object first;
	public final Object second;

	@Override
	public final Object invoke() {
		// Each case casts first and second to its helper's parameter types. If they are paired
		// with the wrong kind, ClassCastException is thrown only when invoke runs.
		switch (this.kind) {
			case 0: {
				return DebugTtsHandler.runSaveTtsFile((DebugTtsHandler)this.first, (BinaryFunction)this.second);
			}
			case 1: {
				return UserMetricManager.runSessionEnd((SessionEndReason)this.first, (UserMetricManager)this.second);
			}
			case 2: {
				return ListeningModeFragment.runMicButtonAction((ListeningModeFragment)this.first, (MicButton)this.second);
			}
			case 3: {
				return StandardDrawerHandler.onDrawerItemsChanged((StandardDrawerHandler)this.first, (List)this.second);
			}
		}
		// Any kind other than 0 to 3 reaches finishLoadData, so first must be the view model and
		// second a Thunk.
		return InterpretationMainViewModel.finishLoadData((InterpretationMainViewModel)this.first, (Thunk)this.second);
	}

	public DebugDelegateSupplier(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}
}
