/*
 * Applies one of four fixed actions to the consumed object, chosen by selector. The actions are
 * ending a player history, consuming a bundle storage, running a Runnable or closing a reader. Any
 * selector other than 0 to 2 closes the object as an AudioReader.
 */
package com.samsung.phoebus.audio;

import java.util.function.Consumer;

public final class SwitchConsumer implements Consumer {
    public final int selector;
    public SwitchConsumer(int selector) { this.selector = selector; }
    @java.lang.Override
    public final void accept(Object o) {
        final int selector = this.selector;
        switch (selector) {
            case 0:
                ((AudioDeviceMonitor.PlayerHistory) o).end();
                return;
            case 1:
                BundleAudio.consumeStorage((BundleAudio.Storage) o);
                return;
            case 2:
                ((Runnable) o).run();
                return;
            default:
                ((AudioReader) o).close();
                return;
        }
    }
}
