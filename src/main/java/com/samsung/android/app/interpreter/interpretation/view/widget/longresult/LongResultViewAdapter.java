/*
 * Feeds a RecyclerView with interpretation rows. Callers drive it through init, start, setResult,
 * restore, stop and clear; each one edits the stored rows or the in-progress row and then calls
 * update, which builds a fresh list and hands it to an AsyncListDiffer. Row count, view types and
 * bindings are all read from the differ's current list, so the display follows the differ rather
 * than the fields. Result row holders receive the scroll trigger when attached, and the trigger
 * also runs whenever a result row is attached or detached.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.longresult;

import androidx.core.util.Pair;

import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.interpretation.data.TranslationTextSet;
import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.item.GuideTextItem;
import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.item.Item;
import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.item.ProcessingDotItem;
import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.item.ResultItem;
import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.viewholder.ResultViewHolder;
import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the long-result list. Displayed rows come from the differ's current list, not from mItems; update()
 * rebuilds them from the stored items plus, while running, the current item and the processing
 * dots.
 */
public class LongResultViewAdapter extends RecyclerView.Adapter<ViewHolder<Item>> {
    private static final String TAG = "LongResultViewAdapter";
    /**
     * One shared dot row, appended last while running; it is built with false and never replaced,
     * so its ASR-mode flag is always false here.
     */
    private final ProcessingDotItem mProcessingDotItem = new ProcessingDotItem(false);
    private final List<Item> mItems = new ArrayList<>();
    /**
     * scrollTrigger reads this field on each call, so a runnable set later also reaches holders
     * attached earlier, because they were given this::scrollTrigger and not the runnable itself.
     */
    private Runnable mScrollTrigger = LongResultViewAdapter::defaultScrollTrigger;
    /**
     * The in-progress row; it is kept out of mItems and only shown while running and non-empty.
     */
    private ResultItem mCurrentItem = new ResultItem();
    private boolean mIsRunning = false;

    private final AsyncListDiffer<Item> mDiffer = new AsyncListDiffer<>(
            this,
            new DiffUtil.ItemCallback<Item>() {
                @Override
                public boolean areContentsTheSame(Item oldItem, Item newItem) {
                    // ResultItem compares its ASR and result text here; other row types compare
                    // only their type, so the diff never rebinds them.
                    return oldItem.contentEquals(newItem);
                }

                @Override
                public boolean areItemsTheSame(Item oldItem, Item newItem) {
                    // Only the row type is compared, so any two result rows count as the same
                    // item. For example, when the current row grows from "he" to "hello", the diff
                    // reports a change at that position instead of a removal and an insertion.
                    return oldItem.getItemType() == newItem.getItemType();
                }
            });

    @Override
    public void onBindViewHolder(ViewHolder<Item> holder, int position) {
        // Binds from the differ's list so the position agrees with getItemCount and
        // getItemViewType.
        holder.setItem(mDiffer.getCurrentList().get(position));
    }

    @Override
    public ViewHolder<Item> onCreateViewHolder(ViewGroup parent, int viewType) {
        LongResultViewHolderFactory factory = new LongResultViewHolderFactory();
        // viewType is the ordinal that getItemViewType returned for this position.
        LongResultItemType longResultItemType = LongResultItemType.get(viewType);
        return factory.create(parent.getContext(), parent, longResultItemType);
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder<Item> holder) {
        super.onViewAttachedToWindow(holder);
        if (isResultItem(holder.getItemViewType())) {
            // The factory builds the RESULT view type only as a ResultViewHolder, which is what
            // this cast relies on.
            ResultViewHolder<ResultItem> resultViewHolder = (ResultViewHolder) holder;
            // A method reference is passed, so the holder always calls whatever trigger is
            // current.
            resultViewHolder.setScrollTrigger(this::scrollTrigger);
            scrollTrigger();
        }
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder<Item> holder) {
        super.onViewDetachedFromWindow(holder);
        if (isResultItem(holder.getItemViewType())) {
            ((ResultViewHolder) holder).onDetached();
            scrollTrigger();
        }
    }

    /**
     * Runs only the no-op default, so it has no effect.
     */
    public static void runDefaultScrollTrigger() {
        defaultScrollTrigger();
    }

    /**
     * Lets outside code run this adapter's current trigger.
     */
    public static void scrollTriggerFrom(LongResultViewAdapter adapter) {
        adapter.scrollTrigger();
    }

    /**
     * View types are enum ordinals, the same encoding that getItemViewType produces.
     */
    private boolean isResultItem(int itemType) {
        return LongResultItemType.RESULT.ordinal() == itemType;
    }

    // Scrolling does nothing until a trigger is set.
    private static void defaultScrollTrigger() {}

    private void scrollTrigger() {
        this.mScrollTrigger.run();
    }

    private void update() {
        Log.Interpretation.i(TAG, "update() : " + this.mItems.size());
        // The list is copied, so later edits to mItems cannot change the list the differ holds.
        ArrayList<Item> arrayList = new ArrayList<>(this.mItems);
        if (this.mIsRunning) {
            // Example: after init and start the rows are [guide, dots]; after setResult("hi",
            // empty set) they are [guide, current "hi", dots]; after stop they are [guide].
            if (!this.mCurrentItem.isEmpty()) {
                arrayList.add(this.mCurrentItem);
            }
            arrayList.add(this.mProcessingDotItem);
        }
        // The differ diffs against the list it shows on a background thread and applies the
        // changes on the main thread; the first list is installed directly.
        this.mDiffer.submitList(arrayList);
    }

    public void clear() {
        // Also removes the guide row. The current row is reset to an empty ASR row, so while
        // running only the dots remain.
        Log.Interpretation.i(TAG, "clear()");
        this.mItems.clear();
        this.mCurrentItem = ResultItem.createAsr("");
        update();
    }

    @Override
    public int getItemCount() {
        return this.mDiffer.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // This ordinal is decoded in onCreateViewHolder and compared in isResultItem and in the
        // item decoration.
        return this.mDiffer.getCurrentList().get(position).getItemType().ordinal();
    }

    public void init() {
        // Each call adds another guide row; restore and clear remove it, and start does not add it
        // back.
        this.mItems.add(new GuideTextItem());
        update();
    }

    public boolean isRunning() {
        return this.mIsRunning;
    }

    /**
     * first holds the ASR text and second the saved text sets. If both are empty, the existing
     * rows are kept. Otherwise every stored item is replaced by completed rows.
     */
    public void restore(Pair<String, List<TranslationTextSet>> connectionEvent) {
        // Both first and second are cast, so the pair must hold a String and a List of
        // TranslationTextSet.
        Log.Interpretation.i(TAG, "restore() : " + ((List) connectionEvent.second).size());
        String asr = (String) connectionEvent.first;
        List<TranslationTextSet> textSets = (List<TranslationTextSet>) connectionEvent.second;
        if (asr.isEmpty() && textSets.isEmpty()) {
            return;
        }
        // The guide row and any earlier results are dropped; restored rows are COMPLETE, and the
        // ASR text becomes the current row, which is shown only while running.
        this.mItems.clear();
        for (TranslationTextSet textSet : textSets) {
            this.mItems.add(ResultItem.createComplete(textSet.getInput(), textSet.getOutput()));
        }
        this.mCurrentItem = ResultItem.createAsr(asr);
        update();
    }

    public void setResult(Pair<Object, Object> connectionEvent) {
        // connectionEvent.second must be a TranslationTextSet and first a String.
        Log.Interpretation.i(TAG, "setResult() + : " + (!((TranslationTextSet) connectionEvent.second).isEmpty()));
        TranslationTextSet translationTextSet = (TranslationTextSet) connectionEvent.second;
        String str = (String) connectionEvent.first;
        if (translationTextSet.isEmpty()) {
            // With no translation only the current row changes: it becomes INIT when the previous
            // one was empty, otherwise ASR, and it keeps the previous ASR line count.
            ResultItem createAsr = this.mCurrentItem.isEmpty() ? ResultItem.createInit(str) : ResultItem.createAsr(str);
            createAsr.setAsrLineCount(this.mCurrentItem.getAsrLineCount());
            this.mCurrentItem = createAsr;
        } else {
            // Example: with the current row at ASR "good morn" and a non-empty set, the finished
            // RESULT row is stored with that row's line count and the current row restarts as INIT
            // with the first string, which stays hidden if that string is empty.
            ResultItem createResult = ResultItem.createResult(translationTextSet.getInput(), translationTextSet.getOutput());
            createResult.setAsrLineCount(this.mCurrentItem.getAsrLineCount());
            this.mItems.add(createResult);
            this.mCurrentItem = ResultItem.createInit(str);
        }
        Log.Interpretation.i(TAG, "setResult() -");
        update();
    }

    public void setScrollTrigger(Runnable scrollTrigger) {
        // Holders that are already attached also pick this up, because they call through
        // scrollTrigger.
        this.mScrollTrigger = scrollTrigger;
    }

    public void start() {
        Log.Interpretation.i(TAG, "start()");
        this.mIsRunning = true;
        // Stored rows are kept; only the in-progress row is reset.
        this.mCurrentItem = ResultItem.createAsr("");
        update();
    }

    public void stop() {
        Log.Interpretation.i(TAG, "stop()");
        // The current row and the dots leave the display, but the current row stays in memory
        // until start replaces it.
        this.mIsRunning = false;
        update();
    }

}
