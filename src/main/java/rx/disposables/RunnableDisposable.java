/*
 * Disposable whose behaviour depends on kind: kind 0 holds a Runnable that disposal runs once, and
 * other kinds hold an upstream RxJava Disposable in the same atomic reference and act as a
 * completable observer. onSubscribe stores the upstream once, dispose cancels it through
 * DisposableHelper, and completion or error marks the reference DISPOSED. Errors go to the
 * RxJavaPlugins handler wrapped in OnErrorNotImplementedException.
 */
package rx.disposables;

import io.reactivex.rxjava3.core.CompletableObserver;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable extends AtomicReference<Object>
        implements Disposable,
        CompletableObserver {

    /**
     * Starts with a null reference; with kind 0 that already reads as disposed.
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
                if (get() != null) {
                    // getAndSet lets only one of several racing dispose calls obtain and run the
                    // Runnable, and the earlier get check skips the write when the reference is
                    // already cleared. Example: new RunnableDisposable(r) runs r on the first
                    // dispose and does nothing on the second.
                    Object a = getAndSet(null);
                    if (a != null) {
                        ((Runnable) a).run();
                    }
                }
                break;
            case 1:
                DisposableHelper.dispose(asDisposableRef());
                break;
            default:
                DisposableHelper.dispose(asDisposableRef());
                break;
        }
    }

    @Override
    public boolean isDisposed() {
        switch (kind){
            case 0: return get() == null;
            case 1: return DisposableHelper.isDisposed((io.reactivex.rxjava3.disposables.Disposable) get());
            default: return get() == DisposableHelper.DISPOSED;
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
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        DisposableHelper.setOnce(asDisposableRef(), d);
    }

    @Override
    public void onError(Throwable e) {
        lazySet(DisposableHelper.DISPOSED);
        RxJavaPlugins.onError(new OnErrorNotImplementedException(e));
    }

    @Override
    public void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
    }

    /**
     * The raw cast lets DisposableHelper work directly on this object's own reference slot.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private AtomicReference<io.reactivex.rxjava3.disposables.Disposable> asDisposableRef() {
        return (AtomicReference) this;
    }
}
