package rx.disposables;

import observers.Observer;

import disposal.Disposables;

import app.logging.LoggedError;

import app.widget.util.WidgetPreviews;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable extends AtomicReference<Object>
        implements Disposable,
        Observer {

    /**
     * Starts with a null value, which kind 0 treats as already disposed.
     */
    public RunnableDisposable(int kind) {
        super();
        this.kind = kind;
    }

    public RunnableDisposable(Object value) {
        super(value);
        this.kind = 0;
    }

    public final int kind;

    @Override
    public void dispose() {
        switch (kind) {
            case 0:
                // getAndSet makes sure the runnable runs at most once, even with concurrent
                // disposers.
                if (get() != null) {
                    Object a = getAndSet(null);
                    if (a != null) {
                        ((Runnable) a).run();
                    }
                }
                break;
            // Kind 1 and every other kind dispose the same way. They differ only in isDisposed.
            case 1:
                Disposables.dispose(this);
                break;
            default:
                Disposables.dispose(this);
                break;
        }
    }

    @Override
    public boolean isDisposed() {
        switch (kind){
            // For kind 0, a null value means the runnable was taken or was never set.
            case 0: return get() == null;
            case 1: return Disposables.isDisposed((Disposable) get());
            default: return get() == Disposables.DISPOSED;
        }
    }

    @Override
    public String toString() {
        switch (kind){
            case 0: return "RunnableDisposable(disposed=" + isDisposed() + ", " + String.valueOf(get()) + ")";
            default: return super.toString();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        Disposables.set(this, d);
    }

    @Override
    public void onError(Throwable e) {
        // After a terminal signal the value becomes the DISPOSED marker, so non-zero kinds report
        // disposed.
        lazySet(Disposables.DISPOSED);
        WidgetPreviews.deliverError(new LoggedError(e));
    }

    @Override
    public void onComplete() {
        lazySet(Disposables.DISPOSED);
    }
}
