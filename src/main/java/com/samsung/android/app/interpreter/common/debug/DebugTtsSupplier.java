/*
 * Defers one of two DebugTtsHandler folder tasks as a Thunk: kind 0 runs the create-TTS-folder
 * handler, any other kind runs the delete-empty-folders handler, and both return Unit.
 */
package com.samsung.android.app.interpreter.common.debug;

import app.functions.Thunk;

import kotlin.Unit;

public final class DebugTtsSupplier
		implements Thunk {
	public final int kind;
	public final DebugTtsHandler handler;

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0: {
				DebugTtsHandler.runCreateTtsFolder(this.handler);
				return Unit.INSTANCE;
			}
		}
		DebugTtsHandler.runDeleteEmptyFolders(this.handler);
		return Unit.INSTANCE;
	}

	public DebugTtsSupplier(DebugTtsHandler debugTtsHandler, int kind) {
		this.kind = kind;
		this.handler = debugTtsHandler;
	}
}
