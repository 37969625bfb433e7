/*
 * Thread-safe container that collects disposables and disposes them together. A volatile flag
 * gives a lock-free fast path, and every change is rechecked under the object's monitor, so add,
 * delete, clear and dispose can race. Dispose and clear detach the set under the lock and dispose
 * its members outside it. Dispose also marks the container finished, so later additions are
 * disposed at once, while clear leaves it reusable.
 */
package rx.disposables;

import io.reactivex.rxjava3.disposables.DisposableContainer;

import io.reactivex.rxjava3.exceptions.CompositeException;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.internal.util.OpenHashSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable implements Disposable,
        DisposableContainer {

    /**
     * Created lazily on the first add and set to null by dispose or clear; null means empty.
     */
    public OpenHashSet<io.reactivex.rxjava3.disposables.Disposable> disposables;

    public volatile boolean disposed;

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<io.reactivex.rxjava3.disposables.Disposable> d;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Flagging and detaching happen in one critical section, so any add that enters the
            // lock afterwards sees disposed and disposes its own item.
            disposed = true;
            d = disposables;
            disposables = null;
        }

        disposeAll(d);
    }


    public static void disposeAll(OpenHashSet<io.reactivex.rxjava3.disposables.Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        // The instanceof check also skips any null slots in the key array.
        Object[] array = set.keys();
        for (Object o : array) {
            if (o instanceof io.reactivex.rxjava3.disposables.Disposable) {
                try {
                    ((io.reactivex.rxjava3.disposables.Disposable) o).dispose();
                } catch (Throwable ex) {
                    // Fatal errors are rethrown at once; others are collected so that every
                    // remaining member still gets disposed.
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            // A single error is rethrown on its own; two or more are wrapped together in a
            // CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public boolean add(io.reactivex.rxjava3.disposables.Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<io.reactivex.rxjava3.disposables.Disposable> set = disposables;
                    if (set == null) {
                        set = new OpenHashSet<>(7);
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached once the container is disposed: the item is disposed immediately, and false
        // tells the caller it was not kept.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(io.reactivex.rxjava3.disposables.Disposable disposable) {
        // Only an item that was actually removed gets disposed; unknown items, and any item after
        // disposal, return false untouched.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean delete(io.reactivex.rxjava3.disposables.Disposable disposable) {
        // Unlike remove, this takes the item out without disposing it.
        Objects.requireNonNull(disposable, "disposables is null");

        if (disposed) {
            return false;
        }

        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<io.reactivex.rxjava3.disposables.Disposable> set = disposables;
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }
        return true;
    }


    public void clear() {
        if (disposed) {
            return;
        }
        OpenHashSet<io.reactivex.rxjava3.disposables.Disposable> d;
        synchronized (this) {
            if (disposed) {
                return;
            }
            d = disposables;
            disposables = null;
        }

        disposeAll(d);
    }
}
