/*
 * Turns text into streamed PCM audio through the platform TextToSpeech engine and hands it back as
 * an AudioReader. The engine is built once on a background thread when the loader is made;
 * getReader waits for it, splits the text into pieces no longer than the engine's input limit, and
 * asks the engine to synthesize each piece under an id of the form base_index. The loader is
 * itself the engine's progress listener: each callback maps the id back to its base id, finds the
 * matching TtsAudioReaderContainer in a shared map, and appends audio, records the sample rate or
 * marks a piece done. When every piece is done the container closes its reader and reports the
 * byte count as a duration; an engine error closes every open container and releases the loader.
 */
package com.samsung.android.app.interpreter.voiceframework.audio;

import android.util.Log;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Pair;


import buffer.PendingFlagHolder;

import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.audio.output.SplitTextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import app.bluetooth.Logger2;

public class TtsAudioLoader extends UtteranceProgressListener {
    private static final String TAG = "TtsLoader";
    private static final String SAMSUNG_TTS_ENGINE = "com.samsung.SMT";
    private static final int TARGET_SAMPLE_RATE = 24000;

    public static final int DEFAULT_INT = 0;
    private static final int MAX_SPEECH_INPUT_LENGTH;

    static {
        // Read once when the class loads; every text is split so that no piece sent to the engine
        // is longer than this.
        MAX_SPEECH_INPUT_LENGTH = TextToSpeech.getMaxSpeechInputLength();
    }

    /**
     * Completes with the engine, or with null when init reports a status other than SUCCESS; every
     * synthesis call is chained on it, so work asked for before init finishes waits for it.
     */
    private final CompletableFuture<TextToSpeech> mTtsSupplier;
    private final Context mContext;
    private final Bundle params;
    /**
     * Run by onError; it starts as a no-op and becomes release once the engine has initialised, so
     * an error before that only closes the containers.
     */
    private Runnable mShutDown = new DefaultShutdownRunnable(); // do nothing
    private volatile boolean mReleased;
    /**
     * Open containers keyed by base id; every access locks on the map itself, since callbacks and
     * requests use it from different threads.
     */
    private final HashMap<String, TtsAudioReaderContainer> mTtsReaderContainerMap = new HashMap<>();

    /**
     * Collects the audio of one text across its pieces. Each piece id moves from subReady to
     * subProcessing when it is sent and to subDone when its done callback arrives; once subDone
     * holds as many ids as there were pieces, complete closes the reader, deletes the cache file
     * and passes the byte total to onDone.
     */
    public static class TtsAudioReaderContainer {

        private final String baseId;
        private final Consumer<Integer> onDone;
        private final List<Pair<String, String>> subReady;
        private final PendingFlagHolder reader;
        private final List<String> subDone = new ArrayList<>();
        private final List<String> subProcessing = new ArrayList<>();
        private final File cachedFile;
        /**
         * Kept apart from subReady because that list shrinks as pieces are sent, while completion
         * needs the original piece count.
         */
        private final int totalTokenSize;

        /**
         * Stays 0 until onBeginSynthesis reports a rate; putAudio halves the data only when this
         * is exactly 48000.
         */
        private int sampleRate = DEFAULT_INT;
        private int totalBytes = DEFAULT_INT;
        public TtsAudioReaderContainer(final String id, final String token, final File file, final Consumer<Integer> doneConsumer){
            baseId = id;
            onDone = doneConsumer;
            // Pieces are cut with the engine's length limit, so each fits in a single
            // synthesizeToFile call.
            subReady = createSub(id, new SplitTextUtils().getSplitLimitedTextList(token, MAX_SPEECH_INPUT_LENGTH));
            reader = getEmptyAudioReader();
            cachedFile = file;
            totalTokenSize = subReady.size();
        }
        /**
         * For base 12345 and count 2 this gives 12345_2, which parseBaseId maps back to 12345.
         */
        private static String getSubId(final String baseId, int cnt){
            return baseId + "_" + cnt;
        }

        /**
         * The shared counter numbers pieces in list order from 0, so the ids follow the order in
         * which the pieces are later sent.
         */
        private List<Pair<String, String>> createSub(String baseId, final List<String> subTokens) {
            final AtomicInteger ai = new AtomicInteger(0);
            final List<Pair<String, String>> subList = new ArrayList<>();
            final Consumer<String> subIdCreator = (String token) -> addSubToken(subList, baseId, ai, token);

            subTokens.forEach(subIdCreator);
            Logger2.log(TAG, "createSub : " +baseId + ", size > " +subList.size() + ", tokenSize " + subTokens.size());

            return subList;
        }
        public static void addSubToken(List<Pair<String, String>> subList, String baseId, AtomicInteger ai, String token) {
            subList.add(Pair.create(getSubId(baseId, ai.getAndIncrement()), token));
        }
        public int getTotalTokenSize(){
            return totalTokenSize;
        }

        private static PendingFlagHolder getEmptyAudioReader() {
            return new PendingFlagHolder();
        }
        public synchronized void setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
        }

        public synchronized int getSampleRate() {
            return sampleRate;
        }

        /**
         * Appends to the reader and adds to the running total that complete reports; putAudio has
         * already resampled the bytes, so the total counts the stored bytes.
         */
        public synchronized void put(byte[] data){
            reader.append(data);
            totalBytes += data.length;
        }
        public static void completeContainer(TtsAudioReaderContainer container){
            container.complete();
        }
        /**
         * An id that was never sent, or whose done already arrived, is only logged and not counted
         * twice, so duplicate done callbacks cannot trigger completion early.
         */
        public synchronized void doneToken(String id){
            if(subProcessing.remove(id)) {
                Logger2.d(TAG, "doneToken " + baseId + ":" + id);
                subDone.add(id);
            }else{
                Logger2.log(TAG, "doneToken wrong processing!! " + baseId + ":" + id);
            }
            // Completion fires on the done of the last outstanding piece, whatever order the
            // pieces finish in.
            if (subDone.size() == totalTokenSize) {
                complete();
            }
        }
        /**
         * Reached once all pieces are done or, through onError, with pieces still pending; marking
         * the reader completed lets its consumer see the end, and onDone receives the bytes put so
         * far.
         */
        private synchronized void complete() {
            Logger2.d(TAG, "complete loading : " + baseId);
            reader.completed = true;
            boolean isFileDeleted = cachedFile.delete();
            subDone.clear();
            subReady.clear();
            subProcessing.clear();
            onDone.accept(totalBytes);
            Logger2.d(TAG, "complete done! cache file deleted? " + isFileDeleted);
        }
        /**
         * Ids have the form base_index, so the part before the first underscore is the map key,
         * e.g. -45678_3 gives -45678; hashCode ids may be negative but hold no underscore. An id
         * without an underscore comes back whole, and an id made only of underscores gives an
         * empty string.
         */
        public static String parseBaseId(final String id){
            final String[] split = id.split("_");
            if(split.length > 0){
                return split[0];
            }
            return "";
        }

        public AudioReader getReader() {
            return reader;
        }

        /**
         * Moves the first ready piece to processing before returning it, so its later done
         * callback is counted; returns null when no piece is left.
         */
        public synchronized Pair<String, String> getNextToken() {
            if(subReady.isEmpty()){
                return null;
            }
            final Pair<String, String> begin = subReady.remove(0);
            subProcessing.add(begin.first);
            return begin;
        }

        public synchronized boolean hasNext(){
            return !subReady.isEmpty();
        }
    }

    /**
     * Engine creation starts at once on the common fork-join pool; the end-silence parameter is
     * sent with every synthesis request this loader makes.
     */
    public TtsAudioLoader(Context context){
        Logger2.d(TAG, "TtsLoader");
        mContext = context;
        params = new Bundle();
        params.putInt("com.samsung.SMT.SMT_KEY_END_SILENCE", 100);

        mTtsSupplier = CompletableFuture.supplyAsync(this::createTts);
    }

    public static void shutdownTts(TextToSpeech tts) {
        Logger2.d(TAG, "release tts");
        if (tts != null) {
            tts.shutdown();
        }
    }

    /**
     * Rates other than 48000, including the initial 0 before onBeginSynthesis, pass the data
     * through unchanged.
     */
    public static void putAudio(byte[] data, TtsAudioReaderContainer container){
        // 48 kHz audio is halved to reach the target sample rate
        final byte[] bits = container.getSampleRate() == 48000 ? TtsAudioLoader.getHalSamplingBytes(data) : data;
        container.put(bits);
    }
    /**
     * Blocks its thread until the init listener completes the future with a status; it runs inside
     * supplyAsync, so only that pool thread waits. The progress listener is attached before init
     * finishes. On SUCCESS the engine is kept and mShutDown is pointed at release; on any other
     * status the engine is shut down and null is returned. Interruption or a failed future becomes
     * a RuntimeException, which fails mTtsSupplier.
     */
    private TextToSpeech createTts() {
        try {
            final CompletableFuture<Integer> future = new CompletableFuture<>();
            final TextToSpeech tts = new TextToSpeech(mContext, new TtsInitListener(future), SAMSUNG_TTS_ENGINE);
            tts.setOnUtteranceProgressListener(this);

            final TextToSpeech rv = future.get() != TextToSpeech.SUCCESS ? null : tts;
            Logger2.d(TAG, "TTS created " + rv);
            if(rv != null){
                mShutDown = this::release;
            } else {
                tts.shutdown();
            }
            return rv;
        } catch (ExecutionException | InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public static TextToSpeech newTts(TtsAudioLoader loader) {
        return loader.createTts();
    }

    /**
     * The base id is the text's hashCode, so the same text loaded twice, or two texts with equal
     * hashes, share one key and the later container replaces the earlier one in the map. The
     * container is registered before any request is sent so that early callbacks find it. All
     * pieces are queued at once and share one cache file; audio reaches the reader through
     * onAudioAvailable, and the file is deleted on completion.
     */
    private AudioReader loadAudio(TextToSpeech tts, final String token, final BiConsumer<String, Long> onDone){
        final String reqId = String.valueOf(token.hashCode());
        Logger2.d(TAG, "load : " + reqId);
        final File tts_cashed_file = getTtsCachedFile(mContext, reqId);
        final Consumer<Integer> complete = totalBytes -> notifyLoaded(onDone, token, totalBytes);
        final TtsAudioReaderContainer container = new TtsAudioReaderContainer(reqId, token, tts_cashed_file, complete);
        synchronized (mTtsReaderContainerMap) {
            mTtsReaderContainerMap.put(reqId, container);
        }
        while(container.hasNext()){
            final Pair<String, String> subToken = container.getNextToken();
            tts.synthesizeToFile(subToken.second, params, tts_cashed_file, subToken.first);
        }

        Log.d(TAG, new StringBuilder("load requested sub token size : ").append(container.getTotalTokenSize()).toString());

        return container.getReader();
    }
    /**
     * Bytes for an id whose container is gone, after release or an error, are dropped.
     */
    @Override
    public void onAudioAvailable(String reqId, byte[] data) {
        final String baseId = TtsAudioReaderContainer.parseBaseId(reqId);
        Optional.ofNullable(getContainer(baseId)).ifPresent(container -> putAudio(data, container));
    }

    @Override
    public void onBeginSynthesis(String reqId, int sampleRateInHz, int audioFormat, int channelCount) {
        Logger2.d(TAG, "TtsProgressListener::onBeginSynthesis:" + (reqId) + ", " + sampleRateInHz + ", " + audioFormat + ", " + channelCount);
        final String baseId = TtsAudioReaderContainer.parseBaseId(reqId);
        Optional.ofNullable(getContainer(baseId)).ifPresent(container -> container.setSampleRate(sampleRateInHz));
    }

    @Override
    public void onStart(String reqId) {
        Logger2.d(TAG, "TtsProgressListener::onStart:" + reqId);
    }

    /**
     * The full piece id is passed on, because the container counts pieces one by one.
     */
    @Override
    public void onDone(String reqId) {
        Logger2.d(TAG, "TtsProgressListener::onDone:" + reqId);
        final String baseId = TtsAudioReaderContainer.parseBaseId(reqId);
        Optional.ofNullable(getContainer(baseId)).ifPresent(container -> finishToken(reqId, container));
    }

    @Override
    public void onError(String reqId) {
    }

    /**
     * An error on any piece ends every open text, not only the failing one. The map is emptied
     * under its lock first, so callbacks arriving afterwards find no container; then the engine is
     * released if it was created, and each drained container is completed, ending its reader and
     * reporting its partial byte count.
     */
    @Override
    public void onError(String reqId, int errorCode) {
        Logger2.d(TAG, "TtsProgressListener::onError:" + reqId + ", " + errorCode);
        final List<TtsAudioReaderContainer> pending;
        synchronized (mTtsReaderContainerMap) {
            pending = new ArrayList<>(mTtsReaderContainerMap.values());
            mTtsReaderContainerMap.clear();
        }
        mShutDown.run();
        pending.forEach(TtsAudioReaderContainer::completeContainer);
    }

    /**
     * Marks the loader released, drops all containers so further callbacks are ignored, and shuts
     * the engine down through a stage chained on the engine future. Unlike onError, it does not
     * complete open readers.
     */
    public void release(){
        mReleased = true;
        synchronized (mTtsReaderContainerMap) {
            mTtsReaderContainerMap.clear();
        }
        mTtsSupplier.thenAccept(TtsAudioLoader::shutdownTts).complete(null);
    }

    private TtsAudioReaderContainer getContainer(String baseId) {
        synchronized (mTtsReaderContainerMap) {
            return mTtsReaderContainerMap.get(baseId);
        }
    }

    public static int getMaxSpeechInputLength() {
        return MAX_SPEECH_INPUT_LENGTH;
    }

    /**
     * Blocks the caller until audio has started: it waits for the engine, sets pitch 1.0, the
     * given speed and locale, loads the text, then polls the reader every 5 ms until it yields a
     * chunk or is closed. Pitch, rate and language are set on the one shared engine and remain for
     * later requests. A logged count of 20 means about 100 ms of waiting. Any failure in the chain
     * surfaces as a RuntimeException.
     */
    public AudioReader getReader(final String token, final float speed, final Locale locale, final BiConsumer<String, Long> onDone) {
        try{
            return mTtsSupplier.thenApplyAsync(tts -> {
                tts.setPitch(1.0f);
                tts.setSpeechRate(speed);
                tts.setLanguage(locale);
                return loadAudio(tts, token, onDone);
            }).thenApplyAsync(reader -> {
                try {
                    int count = 0;
                    while(!reader.isClosed() && reader.getChunk() == null){
                        Thread.sleep(5);
                        count++;
                    }
                    Logger2.d(TAG, "null chunk cnt : " + count + ", " + token.hashCode() + ", reader closed : " + reader.isClosed());
                    return reader;
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }).get();
        }catch(ExecutionException | InterruptedException e){
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public boolean isReleased(){
        return mReleased;
    }

    /**
     * Queued on the engine future and not waited for; the engine's return code and any failure are
     * discarded.
     */
    public void saveTtsFile(final String token, final File file, final String rid) {
        mTtsSupplier.thenApplyAsync((tts)->{
            tts.synthesizeToFile(token, params, file, rid);
            return 0;
        });
    }

    /**
     * Returns the engine's status code for queueing the request, using the loader's shared params.
     */
    public static Integer synthesizeToFile(TtsAudioLoader loader, String rid, File file, String token, TextToSpeech tts) {
        return tts.synthesizeToFile(token, loader.params, file, rid);
    }

    public static void noOp(){
        // do nothing
    }

    /**
     * Keeps the first 16-bit sample of every pair, which halves the rate of 16-bit mono data. For
     * 8 bytes holding samples s0 to s3 the result holds s0 and s2 in 4 bytes; bytes short of a
     * full pair are dropped, e.g. the fifth sample of 10 bytes.
     */
    private static byte[] getHalSamplingBytes(byte[] data) {
        final byte[] halData = new byte[(data.length / 4) * 2];
        for (int i = 0; i < halData.length; i += 2) {
            halData[i] = data[(i << 1)];
            halData[i + 1] = data[(i << 1) + 1];
        }

        return halData;
    }

    public static void finishToken(String token, TtsAudioReaderContainer container){
        container.doneToken(token);
    }

    /**
     * Creates cache/tts when absent and an empty file named after the request id inside it; a
     * failed create is only printed and the File is still returned.
     */
    private static File getTtsCachedFile(Context context, String reqId) {
        final File path = new File(context.getCacheDir(), "tts");
        if (!path.exists()) {
            final boolean mkdirs = path.mkdirs();
            Logger2.d(TAG, "getTtsCachedFile::path:" + path  + ", mkdirs:" + mkdirs);
        }

        File tts_cashed_file = new File(path, reqId + ".wav");
        try {
            tts_cashed_file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return tts_cashed_file;
    }
    /**
     * Converts the byte total to milliseconds with TtsPlayer.calcAudioDuration, e.g. 48000 bytes
     * give 1000 ms, then reports it together with the original text.
     */
    public static void notifyLoaded(BiConsumer<String, Long> onDone, String token, Integer totalBytes) {
        Logger2.log(TAG, "total bytes : "  + totalBytes);
        final long duration = TtsPlayer.calcAudioDuration(totalBytes);
        onDone.accept(token, duration);
    }
}
