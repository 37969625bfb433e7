package rx.disposables;

/**
 * A releasable resource. isDisposed reports whether the release already happened.
 */
public interface Disposable {

    void dispose();

    boolean isDisposed();
}
