package rx.disposables;

import disposal.DisposableContainer;

import checks.ErrorHandlers;

import app.logging.CompositeException;

import errors.ExceptionWrapper;

import common.Exceptions;

import collections.OpenHashSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds disposables until it is disposed. After that, every added one is disposed on arrival.
 */
public final class CompositeDisposable implements Disposable,
        DisposableContainer {

    public OpenHashSet disposables;

    public volatile boolean disposed;

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        // Unlocked fast path, then a recheck under the lock so only one caller takes the set.
        if (disposed) {
            return;
        }
        OpenHashSet d;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            d = disposables;
            disposables = null;
        }

        // Runs outside the lock, so child dispose calls never run while this monitor is held.
        disposeAll(d);
    }


    public static void disposeAll(OpenHashSet set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        Object[] array = (Object[]) set.keys;
        // The key array has empty slots. The instanceof check skips the nulls.
        for (Object o : array) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    // Every failure is reported, but all children are still disposed before
                    // rethrowing.
                    Exceptions.reportError(ex);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            // One failure is rethrown on its own. Several are bundled into a CompositeException.
            if (errors.size() == 1) {
                throw ExceptionWrapper.wrap(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public boolean add(Disposable disposable) {
        ErrorHandlers.checkNotNull(disposable, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet set = disposables;
                    if (set == null) {
                        set = new OpenHashSet(7);
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only after disposal. The argument is disposed at once so it does not outlive the
        // container.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        // Unlike delete, a successful removal also disposes the item.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean delete(Disposable disposable) {
        ErrorHandlers.checkNotNull(disposable, "disposables is null");

        if (disposed) {
            return false;
        }

        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet set = disposables;
            if (set == null) {
                return false;
            }
            Object[] keys = (Object[]) set.keys;
            int mask = set.mask;
            // Spread the hash code, then probe linearly for the entry.
            int hash = disposable.hashCode() * -1640531527;
            int pos = (hash ^ hash >>> 16) & mask;
            Object current = keys[pos];
            if (current == null) {
                return false;
            }
            if (!current.equals(disposable)) {
                Object next;
                do {
                    // Linear probing wraps around through the mask. An empty slot ends the search.
                    pos = pos + 1 & mask;
                    next = keys[pos];
                    if (next == null) {
                        return false;
                    }
                } while (!next.equals(disposable));
                set.removeEntry(pos, mask, keys);
            } else {
                set.removeEntry(pos, mask, keys);
            }
        }
        return true;
    }


    /**
     * Disposes the current items but, unlike dispose, leaves the container open, so a later add
     * starts a new set.
     */
    public void clear() {
        if (disposed) {
            return;
        }
        OpenHashSet d;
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
