// Stand-in for Samsung's phoebus SDK (com.samsung.phoebus.pipe.PipeCompletable), which no registry serves:
// one link of a writer chain; it passes writes, completion and closing on to the next link.
package com.samsung.phoebus.pipe;

public class PipeCompletable implements PipeWriter {
    private PipeCompletable next;
    private volatile boolean completed;
    private volatile boolean closed;

    public boolean hasNext() {
        return next != null;
    }

    public PipeCompletable getNext() {
        return next;
    }

    public void setNext(PipeCompletable next) {
        this.next = next;
    }

    /** Puts link at the end of this chain. */
    public PipeCompletable append(PipeCompletable link) {
        PipeCompletable last = this;
        while (last.next != null) {
            last = last.next;
        }
        last.next = link;
        return this;
    }

    /** Passes the bytes on; the last link of a chain takes nothing. */
    @Override
    public int write(byte[] data, int offset, int length, int writeMode) {
        return next != null ? next.write(data, offset, length, writeMode) : 0;
    }

    @Override
    public int write(byte[] data, int writeMode) {
        return write(data, 0, data.length, writeMode);
    }

    /** No more data will be written. */
    public void complete() {
        completed = true;
        if (next != null) {
            next.complete();
        }
    }

    public boolean isEndOfStream() {
        return completed;
    }

    @Override
    public void close() {
        closed = true;
        if (next != null) {
            next.close();
        }
    }

    @Override
    public boolean isOpen() {
        return !closed;
    }
}
