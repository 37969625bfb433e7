/*
 * Before each test, empties the history store and puts in two conversation entries plus one
 * listening session with one sentence, all timed just before now. The test opens HistoryActivity
 * and sees both entries, then deletes one through the view model. It then clears the rest through
 * the menu and its confirm dialog, checking the screen and the database after each step. Last, it
 * checks that the listening session survives, shown both in a listening-mode HistoryActivity and
 * in ListeningHistoryDetailActivity. Every wait runs the main looper in short steps and sleeps
 * between them, because Room completes its work on other threads.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import com.samsung.android.app.interpreter.ComposeTexts;
import com.samsung.android.app.interpreter.DeviceDefaults;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.app.interpreter.common.CommonContextHolder;
import com.samsung.android.app.interpreter.common.CommonContract;
import com.samsung.android.app.interpreter.common.repository.HistoryRepository;
import com.samsung.android.app.interpreter.common.repository.Repository;
import com.samsung.android.app.interpreter.common.repository.vo.ConversationHistory;
import com.samsung.android.app.interpreter.common.repository.vo.ListeningSession;
import com.samsung.android.app.interpreter.interpretation.R;
import com.samsung.android.app.interpreter.interpretation.component.ListeningModeService;
import com.samsung.android.app.interpreter.interpretation.viewmodel.HistoryViewModel;

import java.time.Duration;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** History: entries put in through the app's repository show in HistoryActivity, a delete removes one and Clear all empties it. */
@RunWith(RobolectricTestRunner.class)
// A plain Application: the app's own one is not in the build yet; the test sets the context holder.
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryActivityTest {

    private HistoryRepository repository;
    /**
     * Base time for the entries. now - 1000 also names the entry to check for deletion.
     */
    private long now;
    /**
     * Row id returned when the listening session is created, used both to add its sentence and to
     * open its detail screen.
     */
    private Long id;

    @Before
    public void putHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CommonContextHolder.INSTANCE.setContext(app);
        DeviceDefaults.setFontWeightAdjustment(app);
        DeviceDefaults.bindListeningService(app);
        repository = Repository.INSTANCE.getHistory();
        // Emptied first so the counts below see only the rows put in here.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.removeAll(c));
        // The entries sit at now - 2000, now - 1000 and now - 500, so they have a fixed order and
        // fall under the Today header.
        now = System.currentTimeMillis();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.addConversationHistory(
                new ConversationHistory(now - 2000, CommonContract.InterpretationParticipant.HOST,
                        "Where is the station?", "en-US", "[de-DE] Where is the station?", "de-DE", false), c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.addConversationHistory(
                new ConversationHistory(now - 1000, CommonContract.InterpretationParticipant.GUEST,
                        "Turn left", "de-DE", "[en-US] Turn left", "en-US", false), c));
        // createListeningSession yields the new row's id, which Java sees as Object and casts to
        // Long.
        id = (Long) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.createListeningSession(
                new ListeningSession(now - 500, "en-US", "ko-KR", "/storage/emulated/0/Recordings/Interpreter/talk.m4a", false), c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                repository.addListeningSentence(id, "Good morning everyone", "[ko-KR] Good morning everyone", c));
    }

    @Test
    public void showsHistoryAndDeletes() throws Exception {
        ActivityController<HistoryActivity> controller = Robolectric.buildActivity(HistoryActivity.class).setup();
        HistoryActivity activity = controller.get();
        // waitForText returns false instead of throwing, so each wait is wrapped in assertTrue.
        assertTrue(waitForText(activity, "Where is the station?", true));
        assertTrue(waitForText(activity, "Turn left", true));
        assertTrue(ComposeTexts.of(activity).contains("Today")); // today's date header

        // delete mode, check one item, delete: gone from the database and the list
        HistoryViewModel viewModel = new ViewModelProvider(activity).get(HistoryViewModel.class);
        viewModel.changeDeleteMode(true);
        // Items are checked by timestamp, so now - 1000 selects the guest's "Turn left".
        viewModel.checkItem(now - 1000, true);
        assertEquals(1, viewModel.getCheckedList().getValue().size());
        // Lets the action bar title catch up with the checked count before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("1 selected", String.valueOf(activity.getSupportActionBar().getTitle()));
        viewModel.executeDelete();
        assertTrue(waitForText(activity, "Turn left", false));
        List<?> left = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> FlowKt.first(repository.getConversationHistories(), c));
        // The first emission of the histories flow must hold only the host entry at now - 2000.
        assertEquals(1, left.size());
        assertEquals(now - 2000, ((ConversationHistory) left.get(0)).getTimestamp());
        assertTrue(ComposeTexts.of(activity).contains("Where is the station?"));

        // Clear all, confirmed: no conversation left, the empty state shows
        assertTrue(shadowOf(activity).clickMenuItem(R.id.clear_all));
        // Runs the posted work so the confirm dialog exists before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the exact empty-state text, spelled exactly as the screen shows it.
        assertTrue(waitForText(activity, "History no itmes", true));
        assertEquals(0, ((List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> FlowKt.first(repository.getConversationHistories(), c))).size());

        // the listening session shows in listening mode
        Intent listening = new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class)
                .putExtra(HistoryActivity.INTERPRETATION_MODE, CommonContract.InterpretationMode.LISTENING_MODE);
        // Clear all removed only conversation entries, so the listening session still shows here.
        HistoryActivity second = Robolectric.buildActivity(HistoryActivity.class, listening).setup().get();
        assertTrue(waitForText(second, "Good morning everyone", true));
        assertFalse(ComposeTexts.of(second).contains("Turn left"));

        // the session opens its detail with its sentences
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), ListeningHistoryDetailActivity.class)
                .putExtra("selected_session_id", id.longValue());
        ListeningHistoryDetailActivity third = Robolectric.buildActivity(ListeningHistoryDetailActivity.class, detail).setup().get();
        TextView sentences = third.findViewById(R.id.text);
        // Up to 100 rounds, each 50 ms of looper time plus a 50 ms sleep, until the translated
        // sentence appears.
        for (int i = 0; i < 100 && !sentences.getText().toString().contains("[ko-KR] Good morning everyone"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // The source sentence must come directly before its translation, one per line.
        assertTrue(sentences.getText().toString().contains("Good morning everyone\n[ko-KR] Good morning everyone"));
    }

    /** Runs the main looper (Room works on its own threads) until the text shows or goes. */
    private static boolean waitForText(HistoryActivity activity, String text, boolean shown) throws Exception {
        // Up to 100 rounds of 50 ms looper time and a 50 ms sleep, about five seconds of wall time
        // in all.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Passes as soon as the text's presence matches shown, so one helper covers both
            // appear and disappear.
            if (ComposeTexts.of(activity).contains(text) == shown) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
