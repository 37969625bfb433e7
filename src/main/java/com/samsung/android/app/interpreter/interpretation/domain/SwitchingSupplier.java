/*
 * A Supplier whose get() returns one value chosen by the integer kind given at construction: fixed
 * empty values, a default checker, a duration-less TtsData, a server lookup or audio device info.
 * Kinds 0 to 6 each have a case, and any other value falls to AudioDeviceUtils2.defaultInfo().
 * Kind 1 also serves as the empty-list fallback inside kind 5's server lookup.
 */
package com.samsung.android.app.interpreter.interpretation.domain;

import app.result.dispatch.DispatchPredicate;

import app.speech3.ExpiringData;
import speech.ServerMapper;
import speech.ServerRepository;
import app.speech3.SpeechDefaults;

import audio.AudioDeviceUtils2;

import android.app.Application;
import android.media.AudioAttributes;
import android.os.Bundle;

import com.samsung.android.app.interpreter.interpretation.data.TtsData;
import com.samsung.android.sivs.ai.sdkcommon.asr.ServerFeature;
import com.samsung.android.sivs.ai.sdkcommon.asr.ServerInfo;
import com.samsung.android.sivs.ai.sdkcommon.asr.ServerType;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

public final class SwitchingSupplier implements Supplier {
    /**
     * Selects the branch taken by get(); fixed for the object's lifetime.
     */
    public final int kind;

    public SwitchingSupplier(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return AutoMicOnUseCase.defaultSourceChecker();
            case 1:
                return Collections.emptyList();
            case 2:
                return TtsData.zeroDuration();
            case 3:
                return new String();
            case 4:
                return Collections.emptySet();
            case 5:
                ServerFeature feature = ServerFeature.DICTATION_ASR;
                ExpiringData cache = ServerRepository.serverList;
                ServerType type = SpeechDefaults.DEFAULT_HANDLER.resolve(feature);
                ServerInfo result = null;
                // When no server type resolves for dictation ASR, null is returned and the
                // provider is never called.
                if (type != null) {
                    Application application = ServerRepository.getApplication();
                    Collection<ServerInfo> collection;
                    try {
                        // The provider result passes through two ServerMapper steps. A null at any
                        // step yields an empty list from SwitchingSupplier(1), and any exception
                        // also yields an empty list, so the stream below always has a collection.
                        collection = (List<ServerInfo>) Optional.ofNullable(ServerRepository.callProvider(application, "get_server_list", Bundle.EMPTY, null)).map(new ServerMapper(3)).map(new ServerMapper(4)).orElseGet(new SwitchingSupplier(1));
                    } catch (Exception e) {
                        e.printStackTrace();
                        collection = Collections.emptyList();
                    }
                    // Returns the first server matching the resolved type through
                    // DispatchPredicate, or null when none match.
                    result = (ServerInfo) collection.stream().filter(new DispatchPredicate(7, type)).findFirst().orElse(null);
                }
                return result;
            case 6:
                AudioAttributes.Builder builder = AudioDeviceUtils2.ATTRIBUTES_BUILDER;
                return 3;
            default:
                // Reached for any kind outside 0 to 6, including negative values.
                return AudioDeviceUtils2.defaultInfo();
        }
    }
}
