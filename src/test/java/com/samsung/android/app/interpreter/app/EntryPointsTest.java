/*
 * Drives the app's broadcast receivers and content providers directly, the way the system delivers
 * to them, then checks what they change. The checks cover stored preferences, the listening
 * history, component enabled states and the answer broadcasts. setUp resets preferences and
 * empties the history before each test, because the repository and its databases outlive a single
 * test. Receivers get the unconfined dispatcher, so their coroutine work starts on the calling
 * thread. History checks poll anyway, because database work can end after onReceive returns.
 * Suspend repository calls are bridged through runBlocking in await. The backup and restore tests
 * serve a document tree from an in-test provider plus streams registered on the shadow resolver.
 */
package com.samsung.android.app.interpreter.app;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.UserManager;
import android.provider.DocumentsContract;
import android.provider.Settings;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.app.interpreter.common.CommonContextHolder;
import com.samsung.android.app.interpreter.common.CommonContract;
import com.samsung.android.app.interpreter.common.component.ComponentConfigurationNeededReceiver;
import com.samsung.android.app.interpreter.common.component.ComponentContract;
import com.samsung.android.app.interpreter.common.language.LangPackInstalledStatusReceiver;
import com.samsung.android.app.interpreter.common.repository.Repository;
import com.samsung.android.app.interpreter.common.repository.vo.ListeningSentence;
import com.samsung.android.app.interpreter.common.smartswitch.AppIconRestoreReceiver;
import com.samsung.android.app.interpreter.common.smartswitch.BackupAndRestore;
import com.samsung.android.app.interpreter.common.translator.NmtPackageReplacedReceiver;
import com.samsung.android.app.interpreter.interpretation.knoxrestriction.KnoxRestrictionChecker;
import com.samsung.android.app.interpreter.interpretation.knoxrestriction.KnoxRestrictionsReceiver;
import com.samsung.android.app.interpreter.interpretation.receiver.SamsungAccountReceiver;
import com.samsung.android.sdk.scs.ai.translation.NeuralTranslator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ContentProviderController;
import org.robolectric.shadows.ShadowSystemProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The app's entry points driven as the system drives them (job "the app's other entry points"). */
@RunWith(RobolectricTestRunner.class)
public class EntryPointsTest {
    /**
     * The authority the reset provider is created under, so resolver calls to it reach that
     * instance.
     */
    private static final String RESET_AUTHORITY = "com.samsung.android.app.interpreter.resetsettings";
    /**
     * The authority of the in-test documents provider declared at the bottom of this class.
     */
    private static final String DOCS_AUTHORITY = "com.samsung.android.app.interpreter.test.documents";
    /**
     * The request and response actions of the backup and restore exchange; each request is
     * answered by the matching response broadcast.
     */
    private static final String ACTION_REQUEST_BACKUP = "com.samsung.android.intent.action.REQUEST_BACKUP_INTERPRETER_SETTING";
    private static final String ACTION_REQUEST_RESTORE = "com.samsung.android.intent.action.REQUEST_RESTORE_INTERPRETER_SETTING";
    private static final String ACTION_RESPONSE_BACKUP = "com.samsung.android.intent.action.RESPONSE_BACKUP_INTERPRETER_SETTING";
    private static final String ACTION_RESPONSE_RESTORE = "com.samsung.android.intent.action.RESPONSE_RESTORE_INTERPRETER_SETTING";
    private static final String LAUNCHER = ComponentContract.LAUNCHER_ACTIVITY;
    private static final String SEARCHABLE = ComponentContract.SEARCHABLE_ACTIVITY;

    /**
     * Set in setUp before each test and shared by every helper.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Points the context holder at this test's application before any repository use.
        CommonContextHolder.INSTANCE.setContext(app);
        // Repository and its Room databases are process singletons: start every test empty.
        Repository.INSTANCE.getPreferences().demoReset();
        // Removes all history rows and blocks until the suspend call completes.
        await((scope, cont) -> Repository.INSTANCE.getHistory().removeAll(cont));
    }

    // ---- item 5: reset (provider call, retail demo reset) ----

    @Test
    public void resetProviderCallClearsPreferencesAndHistory() throws Exception {
        givenSettingsAndHistory("ko");
        // Creating the provider through the controller registers it under RESET_AUTHORITY, so the
        // resolver call below reaches this instance.
        ContentProviderController.of(new ResetSettingsProvider(Dispatchers.getUnconfined())).create(RESET_AUTHORITY);

        // The reset call answers with a null bundle rather than a result.
        Bundle result = app.getContentResolver().call(Uri.parse("content://" + RESET_AUTHORITY), "reset_data_settings", null, null);

        assertNull(result);
        // The empty string is what a reset leaves as the source language; "ko" was set before the
        // call.
        assertEquals("", Repository.INSTANCE.getPreferences().getTranslationSourceLanguageCode());
        waitForHistorySize(0);
    }

    @Test
    public void resetProviderIgnoresOtherMethodsAndRefusesQueries() throws Exception {
        givenSettingsAndHistory("ko");
        ContentProviderController.of(new ResetSettingsProvider(Dispatchers.getUnconfined())).create(RESET_AUTHORITY);
        Uri uri = Uri.parse("content://" + RESET_AUTHORITY);

        // An unknown method also answers null, and the asserts below show it changed nothing.
        assertNull(app.getContentResolver().call(uri, "no_such_method", null, null));
        // fail runs only if query returns; the provider must throw UnsupportedOperationException
        // instead.
        try {
            app.getContentResolver().query(uri, null, null, null, null);
            fail("query must be refused");
        } catch (UnsupportedOperationException expected) {
        }
        assertEquals("ko", Repository.INSTANCE.getPreferences().getTranslationSourceLanguageCode());
        assertEquals(1, historySize());
    }

    @Test
    public void retailDemoResetClearsDataOnShopDemoDevice() throws Exception {
        // The shop-demo secure setting plus the interpreter feature flag; the next test shows the
        // reset is skipped without the demo setting.
        Settings.Secure.putInt(app.getContentResolver(), "shopdemo", 1);
        ShadowSystemProperties.override("SEC_FLOATING_FEATURE_AUDIO_CONFIG_INTERPRETER", "1");
        givenSettingsAndHistory("ko");

        new RetailModeResetReceiver(Dispatchers.getUnconfined())
                .onReceive(app, new Intent("com.samsung.sea.rm.DEMO_RESET_STARTED"));

        // Preferences are cleared synchronously, while the history is polled.
        assertEquals("", Repository.INSTANCE.getPreferences().getTranslationSourceLanguageCode());
        waitForHistorySize(0);
        // the components were configured first: native AI on, so the launcher alias is shown
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(LAUNCHER));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(ComponentContract.LISTENING_WIDGET_PROVIDER));
    }

    @Test
    public void retailDemoResetIsIgnoredOffShopDemoOrForOtherActions() throws Exception {
        givenSettingsAndHistory("ko");
        // One receiver gets all three calls below, and none of them may change anything.
        RetailModeResetReceiver receiver = new RetailModeResetReceiver(Dispatchers.getUnconfined());

        receiver.onReceive(app, new Intent("com.samsung.sea.rm.DEMO_RESET_STARTED")); // not a demo device
        // A different demo-mode key is set here, and it is paired with a non-reset action.
        Settings.Secure.putInt(app.getContentResolver(), "verizonwireless_store_demo_mode", 1);
        receiver.onReceive(app, new Intent("some.other.ACTION"));
        // A null context must be tolerated without throwing.
        receiver.onReceive(null, new Intent("com.samsung.sea.rm.DEMO_RESET_STARTED"));

        assertEquals("ko", Repository.INSTANCE.getPreferences().getTranslationSourceLanguageCode());
        assertEquals(1, historySize());
        // DEFAULT shows that component configuration never ran.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, state(LAUNCHER));
    }

    // ---- item 5: Smart Switch backup and restore, app icon restore ----

    @Test
    public void smartSwitchBackupWritesFilesAndRestoreBringsSettingsBack() throws Exception {
        // mkdirs returns false when the folder already exists, so an existing directory is
        // accepted too.
        File docs = new File(app.getCacheDir().getParentFile(), "smartswitch_docs");
        assertTrue(docs.mkdirs() || docs.isDirectory());
        // The static root is set before the provider is created, because the provider's query
        // lists this folder.
        DocumentsStandIn.root = docs;
        ContentProviderController.of(new DocumentsStandIn()).create(DOCS_AUTHORITY);
        // A tree URI whose root document id is "root"; the receiver gets it as the request's data.
        Uri tree = DocumentsContract.buildTreeDocumentUri(DOCS_AUTHORITY, "root");
        // Registers read and write streams for the two file names the backup is expected to write.
        serveDocuments(tree, docs, "encrypted_backup_for_smartswitch", "encrypted_backup_for_history");
        givenSettingsAndHistory("ko");

        BackupAndRestore receiver = new BackupAndRestore(Dispatchers.getUnconfined());
        receiver.onReceive(app, smartSwitchRequest(ACTION_REQUEST_BACKUP, tree));
        Intent backupResponse = waitForResponse(ACTION_RESPONSE_BACKUP);
        // ERR_CODE 0 and RESULT 0 are the success answer; the -1 defaults make missing extras
        // fail.
        assertEquals(0, backupResponse.getIntExtra("ERR_CODE", -1));
        assertEquals(0, backupResponse.getIntExtra("RESULT", -1));
        // The response is addressed to one package, not broadcast to all.
        assertEquals("com.sec.android.easyMover", backupResponse.getPackage());
        // The file names now in the folder, which exist only if the receiver wrote through the
        // registered output streams.
        List<String> written = Arrays.asList(docs.list());
        assertTrue(written.toString(), written.contains("encrypted_backup_for_smartswitch"));
        assertTrue(written.toString(), written.contains("encrypted_backup_for_history"));
        // The settings file must hold bytes, not just exist.
        assertTrue(new File(docs, "encrypted_backup_for_smartswitch").length() > 0);

        // the device is wiped, then Smart Switch restores
        Repository.INSTANCE.getPreferences().demoReset();
        // Same wipe as setUp, so the restore has to bring everything back.
        await((scope, cont) -> Repository.INSTANCE.getHistory().removeAll(cont));
        assertEquals("", Repository.INSTANCE.getPreferences().getTranslationSourceLanguageCode());

        // Clears the backup's broadcasts, so only the restore's answer is left to find.
        shadowOf(app).clearBroadcastIntents();
        new BackupAndRestore(Dispatchers.getUnconfined()).onReceive(app, smartSwitchRequest(ACTION_REQUEST_RESTORE, tree));
        Intent restoreResponse = waitForResponse(ACTION_RESPONSE_RESTORE);
        assertEquals(0, restoreResponse.getIntExtra("ERR_CODE", -1));
        // Both the preference and the single history row must come back from the files.
        assertEquals("ko", Repository.INSTANCE.getPreferences().getTranslationSourceLanguageCode());
        assertEquals(1, historySize());
    }

    @Test
    public void smartSwitchRequestWithoutDocumentUriFailsWithTransferError() throws Exception {
        BackupAndRestore receiver = new BackupAndRestore(Dispatchers.getUnconfined());
        // A request with no data URI has nowhere to write.
        receiver.onReceive(app, smartSwitchRequest(ACTION_REQUEST_BACKUP, null));
        Intent response = waitForResponse(ACTION_RESPONSE_BACKUP);
        // RESULT 1 with ERR_CODE 6 is the answer expected when the document URI is missing.
        assertEquals(1, response.getIntExtra("RESULT", -1));
        assertEquals(6, response.getIntExtra("ERR_CODE", -1));

        // Clears the failure answer, so the emptiness check below sees only the next two calls.
        shadowOf(app).clearBroadcastIntents();
        receiver.onReceive(app, new Intent()); // no action: ignored
        Intent cancel = smartSwitchRequest(ACTION_REQUEST_BACKUP, null).putExtra("ACTION", 2);
        receiver.onReceive(app, cancel); // cancel: nothing started, nothing answered
        // Idles the main looper so that any broadcast the two calls posted is recorded before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    @Test
    public void appIconRestoreSetsLauncherAndSearchableOpposite() {
        Intent intent = new Intent();
        // The launcher must be named in ActivityList; its own int extra then gives its state,
        // where 1 enables it.
        intent.putStringArrayListExtra("ActivityList", new ArrayList<>(Collections.singletonList(LAUNCHER)));
        intent.putExtra(LAUNCHER, 1);
        new AppIconRestoreReceiver().onReceive(app, intent);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(LAUNCHER));
        // The searchable entry always takes the opposite state.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(SEARCHABLE));

        // 0 flips both: launcher disabled, searchable enabled.
        intent.putExtra(LAUNCHER, 0);
        new AppIconRestoreReceiver().onReceive(app, intent);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(LAUNCHER));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(SEARCHABLE));
    }

    @Test
    public void appIconRestoreWithoutActivityListChangesNothing() {
        // Three inputs that must change nothing: no list, a null intent (which must not throw),
        // and a list that omits the launcher.
        new AppIconRestoreReceiver().onReceive(app, new Intent().putExtra(LAUNCHER, 1));
        new AppIconRestoreReceiver().onReceive(app, null);
        Intent other = new Intent().putStringArrayListExtra("ActivityList", new ArrayList<>(Collections.singletonList("x.Other")));
        new AppIconRestoreReceiver().onReceive(app, other.putExtra(LAUNCHER, 1));
        // DEFAULT on both shows neither was ever set.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, state(LAUNCHER));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, state(SEARCHABLE));
    }

    // ---- item 7: component configuration ----

    @Test
    public void componentConfigurationFollowsDeviceFeatures() {
        ShadowSystemProperties.override("SEC_FLOATING_FEATURE_AUDIO_CONFIG_INTERPRETER", "1");
        ComponentConfigurationNeededReceiver receiver = new ComponentConfigurationNeededReceiver();
        receiver.onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Every entry of ComponentContract.Name must be enabled once the interpreter flag is on,
        // with the entry's value as the failure message.
        for (ComponentContract.Name name : ComponentContract.Name.values()) {
            assertEquals(name.getValue(), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(name.getValue()));
        }
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(ComponentContract.LISTENING_WIDGET_PROVIDER));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, state(LAUNCHER)); // not a demo device

        // a shop demo device without native AI: entries, launcher alias and widget go off
        ShadowSystemProperties.override("SEC_FLOATING_FEATURE_COMMON_DISABLE_NATIVE_AI", "true");
        // Native AI disabled, the flag off and a shop-demo device together switch everything off.
        ShadowSystemProperties.override("SEC_FLOATING_FEATURE_AUDIO_CONFIG_INTERPRETER", "0");
        Settings.Secure.putInt(app.getContentResolver(), "shopdemo", 1);
        // A package-replaced broadcast runs the same configuration as boot completed.
        receiver.onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        for (ComponentContract.Name name : ComponentContract.Name.values()) {
            assertEquals(name.getValue(), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(name.getValue()));
        }
        // Unlike the first pass, the launcher alias is now set explicitly, to disabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(LAUNCHER));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(ComponentContract.LISTENING_WIDGET_PROVIDER));
    }

    @Test
    public void componentConfigurationHidesSearchableWhenLauncherIsShownAndNeedsContext() {
        // Enables the launcher alias first, the way a user-chosen icon would leave it.
        app.getPackageManager().setComponentEnabledSetting(
                new ComponentName(app, LAUNCHER), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
        new ComponentConfigurationNeededReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // With the launcher shown, configuration disables the searchable entry.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(SEARCHABLE));

        try {
            // The receiver dereferences the context, so null throws; fail runs only if it returns.
            new ComponentConfigurationNeededReceiver().onReceive(null, new Intent(Intent.ACTION_BOOT_COMPLETED));
            fail("a null context must throw");
        } catch (NullPointerException expected) {
        }
    }

    // ---- item 9: language lists (runtime-registered receivers) ----

    @Test
    public void langPackBroadcastsRefreshTheLanguageList() {
        AtomicInteger refreshed = new AtomicInteger();
        // The Kotlin callback must return Unit; each call counts one refresh.
        LangPackInstalledStatusReceiver receiver = new LangPackInstalledStatusReceiver(() -> {
            refreshed.incrementAndGet();
            return Unit.INSTANCE;
        });
        // Registers with the receiver's own filter, so the test covers the actions that filter
        // lists.
        app.registerReceiver(receiver, receiver.getIntentFilter(), Context.RECEIVER_EXPORTED);

        app.sendBroadcast(new Intent(LangPackInstalledStatusReceiver.LANG_PACK_ADDED_ACTION));
        app.sendBroadcast(new Intent(LangPackInstalledStatusReceiver.LANG_PACK_REMOVED_ACTION));
        // Registered receivers are run from the main looper, so idle before counting.
        shadowOf(Looper.getMainLooper()).idle();
        // Both the added and the removed action must trigger exactly one refresh each.
        assertEquals(2, refreshed.get());

        // another action, even delivered directly, is only logged
        receiver.onReceive(app, new Intent("com.samsung.android.settings.action.OTHER"));
        // After unregistering, a further added broadcast must not reach the callback.
        app.unregisterReceiver(receiver);
        app.sendBroadcast(new Intent(LangPackInstalledStatusReceiver.LANG_PACK_ADDED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, refreshed.get());
    }

    @Test
    public void nmtPackageReplacedClearsTheTranslatorOnlyForNmtPackages() {
        AtomicInteger cleared = new AtomicInteger();
        // Overrides clear to count calls instead of doing the real work.
        NeuralTranslator translator = new NeuralTranslator(app) {
            @Override
            public void clear() {
                cleared.incrementAndGet();
            }
        };
        // The test never registers this receiver, so the counts below rely on the constructor
        // registering it.
        NmtPackageReplacedReceiver receiver = new NmtPackageReplacedReceiver(app, translator);

        // A replaced package whose name starts with the nmt prefix clears once.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.samsung.android.nmt.apps.t2t.languagepack.enko")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cleared.get());

        // A non-nmt package replaced, and an nmt package merely added, must not clear.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.example.other")));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.samsung.android.nmt")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cleared.get());

        // After this the receiver must hear nothing more, so the count stays at 1.
        receiver.unregisterReceiver();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.samsung.android.nmt")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cleared.get());
    }

    // ---- item 5: Samsung account sign-out; item 6: Knox restriction ----

    @Test
    public void samsungAccountSignOutClearsTokenPreferencesAndHistory() throws Exception {
        givenSettingsAndHistory("ko");
        // A non-zero token time and listening mode, so the sign-out's resets can be seen.
        Repository.INSTANCE.getPreferences().setTokenIssueTime(1234L);
        Repository.INSTANCE.getPreferences().setInterpretationMode(CommonContract.InterpretationMode.LISTENING_MODE);
        SamsungAccountReceiver receiver = new SamsungAccountReceiver(Dispatchers.getUnconfined());

        // Any other account action is ignored, and the token time stays 1234.
        receiver.onReceive(app, new Intent("com.samsung.account.OTHER"));
        assertEquals(1234L, Repository.INSTANCE.getPreferences().getTokenIssueTime());

        receiver.onReceive(app, new Intent(SamsungAccountReceiver.SAMSUNG_ACCOUNT_SIGN_OUT_ACTION));
        assertEquals(0L, Repository.INSTANCE.getPreferences().getTokenIssueTime());
        // Sign-out puts the mode back to conversation mode.
        assertEquals(CommonContract.InterpretationMode.CONVERSATION_MODE, Repository.INSTANCE.getPreferences().getInterpretationMode());
        waitForHistorySize(0);
    }

    @Test
    public void knoxRestrictionStopsTheAppOnlyWhenGrayedOut() {
        List<String> local = new ArrayList<>();
        // Records the action of every local broadcast the filter lets through.
        BroadcastReceiver listener = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                local.add(intent.getAction());
            }
        };
        IntentFilter filter = new IntentFilter(KnoxRestrictionsReceiver.FINISH_ACTIVITY_BY_MDM);
        filter.addAction("ACTION_STOP");
        // Local broadcasts, not system ones, are where the receiver's stop requests are expected.
        LocalBroadcastManager.getInstance(app).registerReceiver(listener, filter);
        Intent changed = new Intent(KnoxRestrictionsReceiver.ACTION_KNOX_RESTRICTIONS_CHANGED_INTERNAL);

        // With no application restrictions set, a change notice sends nothing.
        new KnoxRestrictionsReceiver().onReceive(app, changed);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(local.isEmpty());

        // The policy is a bundle holding the gray-out flag, nested under the interpreter's key.
        Bundle grayOut = new Bundle();
        grayOut.putBoolean(KnoxRestrictionChecker.ATTR_GRAY_OUT, true);
        Bundle policy = new Bundle();
        policy.putBundle(KnoxRestrictionChecker.KEY_SAMSUNG_INTERPRETER, grayOut);
        // Sets the policy as the application restrictions of the package the receiver reads them
        // from.
        shadowOf(app.getSystemService(UserManager.class)).setApplicationRestrictions(KnoxRestrictionsReceiver.GALAXY_AI_PACKAGE, policy);
        // Even with gray-out on, any action other than the change notice is ignored.
        new KnoxRestrictionsReceiver().onReceive(app, new Intent("other"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(local.isEmpty());

        new KnoxRestrictionsReceiver().onReceive(app, changed);
        shadowOf(Looper.getMainLooper()).idle();
        // Both local broadcasts are sent, the finish request before the stop.
        assertEquals(Arrays.asList(KnoxRestrictionsReceiver.FINISH_ACTIVITY_BY_MDM, "ACTION_STOP"), local);
    }

    // ---- helpers ----

    private void givenSettingsAndHistory(String sourceLanguage) throws Exception {
        // Seeds one preference and one history row; the assert guards against leftovers from an
        // earlier test.
        Repository.INSTANCE.getPreferences().setTranslationSourceLanguageCode(sourceLanguage);
        List<ListeningSentence> sentences = Collections.singletonList(new ListeningSentence(1L, "hello", "[ko] hello", 1000L));
        await((scope, cont) -> Repository.INSTANCE.getHistory().insertListeningSentences(sentences, cont));
        assertEquals(1, historySize());
    }

    private int historySize() throws Exception {
        // The type of the list comes from await's unchecked cast.
        List<ListeningSentence> all = await((scope, cont) -> Repository.INSTANCE.getHistory().getListeningSentences(cont));
        return all.size();
    }

    /** Room runs suspend queries on its own executor, so the unconfined work may finish just after. */
    private void waitForHistorySize(int size) throws Exception {
        // Polls every 20 ms for up to 5 seconds; the final assert then reports the actual size on
        // timeout.
        long end = System.currentTimeMillis() + 5000;
        while (historySize() != size && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(size, historySize());
    }

    /**
     * The documents' bytes come from files in {@code docs}: Robolectric's ParcelFileDescriptor
     * needs java.io opened to it, so the resolver serves the document streams directly.
     */
    private void serveDocuments(Uri tree, File docs, String... names) {
        for (String name : names) {
            File file = new File(docs, name);
            // Document ids are the plain file names under the tree, matching what DocumentsStandIn
            // returns on create.
            Uri document = DocumentsContract.buildDocumentUriUsingTree(tree, name);
            // Each open creates a new stream; FileOutputStream truncates, so a repeated write
            // replaces the file.
            shadowOf(app.getContentResolver()).registerOutputStreamSupplier(document, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (IOException e) {
                    // The supplier cannot throw a checked exception, so a missing file or folder
                    // is rethrown unchecked.
                    throw new UncheckedIOException(e);
                }
            });
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(document, () -> {
                try {
                    return new FileInputStream(file);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
    }

    private int state(String className) {
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, className));
    }

    private static Intent smartSwitchRequest(String action, Uri document) {
        // Request extras the receiver is given; the key, level and time are fixed test inputs.
        Intent intent = new Intent(action)
                .putExtra("SOURCE", "SmartSwitch")
                .putExtra("SESSION_KEY", "session-key-1234")
                .putExtra("SECURITY_LEVEL", 1)
                .putExtra("EXPORT_SESSION_TIME", "20261217");
        // The data URI and the read and write grant flags are added only when a document is given,
        // so null models a request without a destination.
        if (document != null) {
            intent.setData(document).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        return intent;
    }

    private Intent waitForResponse(String action) throws InterruptedException {
        // Polls for up to 10 seconds, idling the main looper each round so posted broadcasts are
        // recorded, and returns the first intent with the action.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent intent : shadowOf(app).getBroadcastIntents()) {
                if (action.equals(intent.getAction())) {
                    return intent;
                }
            }
            Thread.sleep(20);
        }
        // The failure message lists every broadcast seen, to show what was sent instead.
        throw new AssertionError("no " + action + " in " + shadowOf(app).getBroadcastIntents());
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        // runBlocking passes the scope and continuation to the block and waits for it. The cast is
        // unchecked, so a wrong T only fails later as a ClassCastException.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /**
     * A document tree over one folder, as the Smart Switch side grants it: creates documents,
     * lists children with their names (the test serves the documents' streams).
     */
    public static class DocumentsStandIn extends ContentProvider {
        /**
         * Static because the resolver gets an instance the test does not keep; it must be set
         * before create.
         */
        static File root;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Only document creation is handled; every other method goes to the base provider.
            if (!DocumentsContract.METHOD_CREATE_DOCUMENT.equals(method)) {
                return super.call(method, arg, extras);
            }
            Uri parent = extras.getParcelable(DocumentsContract.EXTRA_URI);
            String name = extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
            Bundle out = new Bundle();
            // Returns the new document's URI under the parent's tree, with the display name as its
            // id. No file is made here; it appears when the output stream is written.
            out.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(parent, name));
            return out;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Document id and display name columns, both filled with the file name.
            MatrixCursor cursor = new MatrixCursor(new String[] {
                    DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME});
            String[] names = root.list();
            // Only a children listing yields rows, one per file in root; any other path, or a root
            // that is not a directory, gives an empty cursor.
            if (uri.getPath().endsWith("/children") && names != null) {
                for (String name : names) {
                    cursor.addRow(new Object[] {name, name});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every document reports the same generic binary type.
            return "application/octet-stream";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes through insert, delete and update are refused; documents change only through
            // the registered streams.
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }
    }
}
