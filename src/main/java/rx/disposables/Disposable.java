/*
 * Re-declares the RxJava Disposable contract under this package's own type name.
 */
package rx.disposables;

public interface Disposable extends io.reactivex.rxjava3.disposables.Disposable {

    void dispose();

    boolean isDisposed();
}
