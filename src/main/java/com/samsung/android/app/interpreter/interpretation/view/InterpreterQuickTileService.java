/*
 * Provides a quick-settings tile that opens InterpretationActivity. The system calls onTileAdded
 * and onStartListening, which both redraw the tile as inactive with the app label and icon. It
 * calls onClick, which launches the activity at once, or only after unlockAndRun when the device
 * is locked. start tags the intent with the quick-panel launch method and collapses the panel
 * while starting it.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.SemBuildVersion;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.samsung.android.app.interpreter.common.CommonContract;
import com.samsung.android.app.interpreter.common.R;
import com.samsung.android.app.interpreter.common.log.Log;

public class InterpreterQuickTileService extends TileService {
    private static final String TAG = "InterpreterQuickTileService";

    public static void startFromService(InterpreterQuickTileService tile) {
        tile.start();
    }

    private void start() {
        Context context = getApplicationContext();

        Intent intent = new Intent(context, InterpretationActivity.class);
        intent.putExtra("launch_method", CommonContract.LaunchMethod.QUICK_PANEL.getValue());
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service context,
        // which has no task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(context.getPackageName());

        // API 34 added the PendingIntent form of startActivityAndCollapse; FLAG_CANCEL_CURRENT
        // replaces any earlier PendingIntent for request code 0, and FLAG_IMMUTABLE stops the
        // intent from being filled in later.
        if (Build.VERSION.SDK_INT >= 34)  {
            startActivityAndCollapse(PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        } else {
            startActivityAndCollapse(intent);
        }
    }

    private void updateTile() {
        Tile tile = getQsTile();
        // getQsTile can return null when no tile is currently available, and then there is nothing
        // to update.
        if (tile == null) return;
        tile.setState(Tile.STATE_INACTIVE);
        tile.setLabel(getString(R.string.interpreter_app_name));
        tile.setIcon(Icon.createWithResource(this,
                com.samsung.android.app.interpreter.interpretation.R.drawable.ic_quick_panel));
        tile.updateTile();
    }

    @Override
    public void onClick() {
        Log.Interpretation.i(TAG, "onClick");
        super.onClick();
        if (isLocked()) {
            // start() runs only after the user has unlocked.
            unlockAndRun(() -> startFromService(this));
        } else {
            start();
        }
    }

    @Override
    public void onStartListening() {
        Log.Interpretation.i(TAG, "onStartListening - SEM_PLATFORM_INT: " + SemBuildVersion.SEM_PLATFORM_INT);
        super.onStartListening();
        updateTile();
    }

    @Override
    public void onStopListening() {
        super.onStopListening();
    }

    @Override
    public void onTileAdded() {
        super.onTileAdded();
        updateTile();
    }

    public Intent semGetSettingsIntent() {
        return new Intent(getApplicationContext(), InterpreterSettingsActivity.class);
    }
}
