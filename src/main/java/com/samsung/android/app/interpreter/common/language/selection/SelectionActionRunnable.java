/*
 * Runs one of several fixed actions, chosen by the integer given at construction, so one Runnable
 * class can be posted from many call sites. Values 0 to 8 each call a single static method
 * elsewhere. Value 9 sweeps the watchdog registry, checking live watchdogs and dropping expired
 * ones. Any other value logs the registry size and clears its scheduled flag.
 */
package com.samsung.android.app.interpreter.common.language.selection;

import com.samsung.android.app.interpreter.common.samsungaccount.SaHelper;
import com.samsung.android.app.interpreter.interpretation.engine.QueueingTtsPlayer;
import com.samsung.android.app.interpreter.interpretation.receiver.BudsLongPressReceiver;
import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.LongResultViewAdapter;
import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.viewholder.ResultViewHolder;
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationMainViewModel;

import java.util.Iterator;
import java.util.Map;

import logging.TraceLog;

import watchdog.WatchDogBase;
import watchdog.WatchDogRegistry;
import watchdog.WatchDogTimer;

public final class SelectionActionRunnable implements Runnable {
    /**
     * Fixed at construction, so every run of this instance takes the same branch.
     */
    public final int action;

    public SelectionActionRunnable(int i) {
        this.action = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                LanguageSelectionDialog.defaultCancelClick();
                return;
            case 1:
                LanguageSelectionDialog.Builder.defaultCancelClick();
                return;
            case 2:
                SaHelper.refreshCountryPolicy();
                return;
            case 3:
                QueueingTtsPlayer.doNothing();
                return;
            case 4:
                BudsLongPressReceiver.playTtsNoOp();
                return;
            case 5:
                LongResultViewAdapter.doNothing();
                return;
            case 6:
                ResultViewHolder.onDetachedNoop();
                return;
            case 7:
                ResultViewHolder.onCreateNoop();
                return;
            case 8:
                InterpretationMainViewModel.finishTtsFromBuds();
                return;
            case 9:
                // One timestamp is taken for the whole sweep, so every watchdog is measured
                // against the same instant.
                long currentTimeMillis = System.currentTimeMillis();
                // Removing through the iterator is how entries are dropped while the loop is still
                // walking the map.
                Iterator it = WatchDogRegistry.watchDogs.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    try {
                        WatchDogBase watchDogBase = (WatchDogBase) entry.getValue();
                        if (watchDogBase != null) {
                            // Expiry needs the age to exceed the timeout strictly. With a timeout
                            // of 5000 and a timestamp of 1000, a sweep at 6000 keeps and checks
                            // the entry, while a sweep at 6001 removes it. Null values are skipped
                            // and stay in the map.
                            if (currentTimeMillis - ((WatchDogTimer) watchDogBase).timestamp > WatchDogRegistry.timeoutMillis) {
                                it.remove();
                                TraceLog.info("WatchDogService", "remove watchdog with expired " + watchDogBase);
                            } else {
                                ((WatchDogTimer) watchDogBase).check();
                            }
                        }
                    } catch (Exception e) {
                        // Failures are caught per entry, including a value that is not a
                        // WatchDogTimer, so the rest of the sweep continues. They are logged only
                        // when WatchDogBase.DEBUG is set.
                        if (WatchDogBase.DEBUG) {
                            TraceLog.error("WatchDogService", "error to handle watch dog", e);
                        }
                    }
                }
                return;
            default:
                TraceLog.debug("WatchDogService", "onStopSchedule " + WatchDogRegistry.watchDogs.size());
                // Clears the shared scheduled flag after logging how many watchdogs are still
                // registered.
                WatchDogRegistry.scheduled.set(false);
                return;
        }
    }
}
