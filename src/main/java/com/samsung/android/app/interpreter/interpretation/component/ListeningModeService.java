/*
 * Runs listening-mode interpretation as a bound and started Android service that owns a
 * ListeningModeUseCase, subscribes to its streams in onCreate and turns their values into
 * foreground notification updates, history records and analytics events. Starting interpretation
 * records the start time and promotes the service to the foreground. Stopping can come from a
 * local broadcast, a notification PendingIntent, a recording error or a restart with no intent.
 * The service calls stopSelf itself only when the bind counter shows no clients. The recording
 * indicator reaches the notification through the swappable mIsRecording callback, which
 * startForeground installs.
 */
package com.samsung.android.app.interpreter.interpretation.component;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Icon;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.app.interpreter.common.language.LangPackInstalledStatusReceiver;
import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog;
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils;
import com.samsung.android.app.interpreter.interpretation.R;
import com.samsung.android.app.interpreter.interpretation.data.LanguageCodeSet;
import com.samsung.android.app.interpreter.interpretation.data.TranslationTextSet;
import com.samsung.android.app.interpreter.interpretation.domain.ListeningHistoryUseCase;
import com.samsung.android.app.interpreter.interpretation.domain.ListeningModeUseCase;
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import kotlin.Unit;

public class ListeningModeService extends Service {

    private static final String TAG = "ListeningModeService";

    public static final String ACTION_STOP = "ACTION_STOP";

    /**
     * Handed to in-process clients from onBind so they can drive the same use case instance this
     * service subscribes to.
     */
    public class LocalBinder extends Binder {
        public ListeningModeUseCase getUseCase() {
            return mUseCase;
        }
    }

    /**
     * Used for startForeground and for each later notify, so a re-post replaces the foreground
     * notification instead of adding a second one.
     */
    private static final int NOTIFICATION_ID = 1;

    private ListeningModeUseCase mUseCase;
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    private final IBinder mBinder = new LocalBinder();

    /**
     * Listens on LocalBroadcastManager, so only broadcasts sent inside this process reach it; both
     * actions go to onBroadcastReceived.
     */
    private final BroadcastReceiver mInterruptReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onBroadcastReceived(intent);
        }
    };

    /**
     * Base for both chronometers; it comes from SystemClock.elapsedRealtime(), which is the time
     * base RemoteViews.setChronometer expects.
     */
    private long mStartTime = 0;
    /**
     * Raised in onBind and lowered in onUnbind; stop and onUnbind call stopSelf only when it is
     * zero or less.
     */
    private int mBindCounter = 0;
    /**
     * Null until the first language code set arrives; translation and file-path events that come
     * earlier are logged as errors and dropped.
     */
    private ListeningHistoryUseCase mListeningHistoryUseCase = null;

    // Replaced by a notification updater once the foreground notification exists
    private Consumer<Boolean> mIsRecording = ListeningModeService::ignoreRecordingState;

    public ListeningModeService() {
        Log.Interpretation.i(TAG, "ListeningModeService()");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.Interpretation.i(TAG, "onCreate()");
        mUseCase = new ListeningModeUseCase(getApplication());

        // Each subscription lives in mDisposable, so onDestroy can end all five at once.
        mDisposable.add(mUseCase.getState().subscribe(this::handleInterpretState));
        mDisposable.add(mUseCase.isFileRecording().subscribe(this::handleRecordingState));
        mDisposable.add(mUseCase.getLanguageCodeSet().subscribe(this::handleLanguageCodeSet));
        mDisposable.add(mUseCase.getTranslationTextSet().subscribe(this::handleTranslationText));
        mDisposable.add(mUseCase.getRecordingFilePath().subscribe(this::handleFilePath));
        LocalBroadcastManager.getInstance(this).registerReceiver(mInterruptReceiver, new IntentFilter(ACTION_STOP) {{
            addAction("ACTION_CREATE_NOTIFICATION");
        }});
        // Exported so that broadcasts from other apps about language pack installs can reach this
        // receiver.
        registerReceiver(mLangPackInstalledStatusReceiver, mLangPackInstalledStatusReceiver.getIntentFilter(), Context.RECEIVER_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.Interpretation.i(TAG, "onDestroy()");
        // Subscriptions are cleared before release so no handler runs against a released use case.
        mDisposable.clear();
        mUseCase.release();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mInterruptReceiver);
        unregisterReceiver(mLangPackInstalledStatusReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.Interpretation.i(TAG, "onStartCommand() " + intent);
        // The && binds tighter than ||, so this stops on an explicit ACTION_STOP, or on a null
        // intent (a sticky restart by the system) while the use case reports it is not running.
        if (intent != null && ACTION_STOP.equals(intent.getAction())
                || (intent == null && !mUseCase.getRunningState().blockingFirst())) {

            if(intent == null) {
                Log.Interpretation.i(TAG, "Stop listening mode service due to inactive running state");
            }

            stop();
            // START_NOT_STICKY keeps the system from restarting a service that was just stopped on
            // purpose.
            return START_NOT_STICKY;
        }

        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.Interpretation.i(TAG, "onBind() : " + ++mBindCounter);
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.Interpretation.i(TAG, "onUnbind() : " + --mBindCounter);
        // blockingFirst blocks the calling thread until the running-state stream emits a value;
        // the service stays alive while interpretation runs even with no clients bound.
        if (!mUseCase.getRunningState().blockingFirst() && mBindCounter <= 0) {
            stopSelf();
        }
        return super.onUnbind(intent);
    }

    private void stop() {
        stop(false, false);
    }

    /**
     * The toast shows only when the stop was not caused by the buds, no file recording is in
     * progress and interpretation is still running; the conversation flag picks the message. The
     * use case is stopped in every case, but the service ends itself only without bound clients.
     */
    private void stop(boolean isByConversation, boolean isByBud) {
        Log.Interpretation.i(TAG, "stop() : " + mBindCounter);
        if (!isByBud && !mUseCase.isFileRecording().blockingFirst() && mUseCase.getRunningState().blockingFirst()) {
            int text = R.string.interpretation_translation_stopped_toast_message_text;
            if (isByConversation) {
                text = R.string.interpretation_switched_to_conversation_mode;
            }
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
        mUseCase.stop();
        if (mBindCounter <= 0) {
            stopSelf();
        }
    }

    /**
     * The checks are independent ifs, so each state triggers at most its own branch. The start
     * time is set before startForeground because the notification chronometers read it.
     */
    void handleInterpretState(InterpretState state) {
        if (InterpretState.INTERPRET_START.equals(state)) {
            mStartTime = SystemClock.elapsedRealtime();
            startForeground();
        }
        if (InterpretState.INTERPRET_END.equals(state)) {
            stopForeground(STOP_FOREGROUND_REMOVE);
        }
        if (InterpretState.RECORDING_ERROR.equals(state)) {
            stop();
        }
    }

    /**
     * Default for mIsRecording: recording changes before a notification exists are dropped, and
     * startForeground reads the current recording state itself.
     */
    private static void ignoreRecordingState(Boolean v) {
    }

    void handleRecordingState(Boolean recordingState) {
        mIsRecording.accept(recordingState);
    }

    void handleLanguageCodeSet(LanguageCodeSet languageCodeSet) {
        // A new history use case is built for each emission, tied to the use case start time and
        // the emitted language pair.
        mListeningHistoryUseCase = new ListeningHistoryUseCase(mUseCase.getStartTime(), languageCodeSet.getSourceLanguageCode(), languageCodeSet.getTargetLanguageCode());
        Log.Interpretation.i(TAG, "Listening session start - language code set : "
                + " source " + languageCodeSet.getSourceLanguageCode()
                + " | target " + languageCodeSet.getTargetLanguageCode());
    }

    void handleTranslationText(TranslationTextSet text) {
        if (mListeningHistoryUseCase != null) {
            mListeningHistoryUseCase.invoke(text.getInput(), text.getOutput());
        } else {
            Log.Interpretation.e(TAG, "invoke error - ListeningHistoryUseCase was not created!");
        }
        // An analytics screen event is sent for each translation that arrives while the app is not
        // in the foreground.
        if (!mUseCase.getForegroundState().blockingFirst()) {
            Log.Interpretation.i(TAG, "send preferred screen log: L_BG");
            SaLog.INSTANCE.sendEvent("Inter100", "Inter1000", Map.of(
                    "Screen",
                    "L_BG",
                    "Position",
                    "-",
                    "Flex", "-"
            ));
        }
    }

    void handleFilePath(String filePath) {
        if (mListeningHistoryUseCase != null) {
            mListeningHistoryUseCase.updateFilePath(filePath);
        } else {
            Log.Interpretation.e(TAG, "updateFilePath error - ListeningHistoryUseCase was not created!");
        }
    }

    private void onBroadcastReceived(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }

        // A missing action becomes an empty string, so null and empty actions are both ignored.
        String action = Optional.ofNullable(intent.getAction()).orElse("");
        if (action.isEmpty()) {
            return;
        }

        if (ACTION_STOP.equals(action)) {
            boolean isByConversation = intent.getBooleanExtra("is_by_conversation", false);
            boolean isByBud = intent.getBooleanExtra("is_by_buds", false);
            stop(isByConversation, isByBud);
        }

        if ("ACTION_CREATE_NOTIFICATION".equals(action)) {
            // The notification is created only while interpretation is running, so a stray
            // broadcast cannot leave an idle foreground notification.
            boolean isRunningStateActive = mUseCase.getRunningState().blockingFirst();
            Log.Interpretation.i(TAG, "Create notification due to active running state : " + isRunningStateActive);
            if (isRunningStateActive) {
                startForeground();
            }
        }
    }

    private NotificationCompat.Builder getNotificationBuilder(RemoteViews remoteViews, Intent service) {
        // The channel id is TAG, the same id startForeground checks and creates, so the
        // notification always lands on that channel. Tapping the content opens the given activity
        // intent.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplication(), TAG)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(remoteViews)
                .setContentIntent(
                        PendingIntent.getActivity(getApplication(), 0, service, PendingIntent.FLAG_IMMUTABLE))
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE);
        // Where ongoing activities are supported, the notification gains a stop action, the extras
        // bundle and its own icon and color; otherwise only the small icon and color differ.
        if (DeviceInfoUtils.isOngoingActivitySupported()) {
            builder.addAction(new NotificationCompat.Action.Builder(
                    IconCompat.createWithResource(getApplicationContext(),
                                    R.drawable.ongoing_activity_stop_icon),
                    null, getStopIntent()).setAllowGeneratedReplies(true).build());
            Bundle ongoingActivityBundle = getOngoingActivityBundle();
            if (ongoingActivityBundle != null) {
                builder.addExtras(ongoingActivityBundle);
            }
            builder.setSmallIcon(R.drawable.ongoing_activity_icon).setColor(getColor(R.color.interpret_primary_color));
        } else {
            builder.setSmallIcon(R.drawable.appicon_line_ongoing_anim).setColor(getColor(R.color.interpret_notification_color));
        }
        return builder;
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private Bundle getOngoingActivityBundle() {
        Log.Interpretation.i(TAG, "getOngoingActivityBundle()");
        Bundle extras = new Bundle();
        extras.putInt("android.ongoingActivityNoti.style", 1);

        // One Icon object serves as both the chip icon and the first icon.
        Icon icon = Icon.createWithResource(getApplicationContext(), R.drawable.ongoing_activity_icon);
        extras.putParcelable("android.ongoingActivityNoti.chipIcon", icon);
        extras.putParcelable("android.ongoingActivityNoti.firstIcon", icon);
        // The recording dot is added only if file recording is active at the time the bundle is
        // built.
        if (mUseCase.isFileRecording().blockingFirst()) {
            extras.putParcelable("android.ongoingActivityNoti.secondaryInfoIcon",
                    Icon.createWithResource(getApplicationContext(), R.drawable.recording_dot));
        }
        extras.putInt("android.ongoingActivityNoti.chipBgColor",
                getColor(R.color.interpret_primary_color));

        RemoteViews chronometer = new RemoteViews(getPackageName(), R.layout.layout_listening_mode_chronometer);
        // Counting up from mStartTime, so the shown time is the time elapsed since
        // INTERPRET_START.
        chronometer.setChronometer(R.id.listening_mode_notification_mic_timer, mStartTime, null, true);
        extras.putParcelable("android.ongoingActivityNoti.chronometerRemoteView", chronometer);
        extras.putCharSequence("android.ongoingActivityNoti.primaryInfo",
                getApplicationContext().getString(R.string.interpretation_listening_mode_ongoing_message));

        extras.putInt("android.ongoingActivityNoti.chronometerRemoteViewPosition", 2);
        extras.putInt("android.ongoingActivityNoti.nowbarChronometerPosition", 2);

        extras.putInt("android.ongoingActivityNoti.actionType", 0);
        extras.putInt("android.ongoingActivityNoti.actionPrimarySet", 0);

        return extras;
    }

    private PendingIntent getStopIntent() {
        // The PendingIntent targets this service with ACTION_STOP, so a tap goes through
        // onStartCommand into stop() with both flags false.
        Intent service = new Intent(getApplication(), getClass());
        service.setAction(ACTION_STOP);
        return PendingIntent.getService(getApplication(), 0, service, PendingIntent.FLAG_IMMUTABLE);
    }

    private void startForeground() {
        Log.Interpretation.i(TAG, "startForeground()");
        var notificationManager = getNotificationManager();
        NotificationChannel channel = notificationManager.getNotificationChannel(TAG);
        var titleForMessage = getApplication().getString(R.string.interpretation_listening_mode_title);
        // The channel is created again when it is missing or its name no longer matches the
        // current title string, so the visible channel name follows the current string resource.
        if (channel == null || !titleForMessage.contentEquals(channel.getName())) {
            Log.Interpretation.i(TAG, "startForeground() - create new");
            String name = getApplication().getString(R.string.interpretation_listening_mode_title);
            channel = new NotificationChannel(TAG, name, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(false);
            // A null sound together with disabled vibration keeps updates from making noise.
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }

        Application app = getApplication();
        // InterpretationActivity is named by class name: it does not build yet (see the README).
        Intent service = new Intent().setClassName(app, "com.samsung.android.app.interpreter.interpretation.view.InterpretationActivity");
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.layout_listening_mode_notification);
        NotificationCompat.Builder builder = getNotificationBuilder(remoteViews, service);
        Notification notification = builder.build();

        var iconView = R.id.listening_mode_notification_icon;
        NotificationManager manager = notificationManager;
        // Visibility of the recording indicator is set from the current recording state, since
        // earlier changes were dropped by the default callback.
        remoteViews
                .setViewVisibility(R.id.listening_mode_recording,
                        mUseCase.isFileRecording().blockingFirst() ? View.VISIBLE : View.GONE);
        remoteViews.setChronometer(R.id.listening_mode_notification_mic_timer, mStartTime, null, true);
        // From now on, each recording-state change updates the same RemoteViews and re-posts under
        // NOTIFICATION_ID; the notification object itself is reused, not rebuilt.
        mIsRecording = b -> {
            remoteViews.setViewVisibility(R.id.listening_mode_recording,
                    b ? View.VISIBLE : View.GONE);
            manager.notify(NOTIFICATION_ID, notification);
        };
        remoteViews.setOnClickPendingIntent(iconView, getStopIntent());
        // From Android 14 the microphone foreground service type is passed with the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    /**
     * Built when the service object is created, so it already exists when onCreate registers it
     * and when onDestroy unregisters it.
     */
    private final LangPackInstalledStatusReceiver mLangPackInstalledStatusReceiver = new LangPackInstalledStatusReceiver(this::handleLangPackUpdated);

    /**
     * Returns Unit to match the Kotlin function type the receiver takes; the returned value is
     * null.
     */
    private Unit handleLangPackUpdated() {
        mUseCase.onLangPackUpdated();
        return null;
    }
}
