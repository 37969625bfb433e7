package glance;

import collections.EmptySets;
import collections.SetOps;

import core.Unit;

import coroutines.SuspendLambda;

import app.functions.BinaryFunction;

import intrinsics.CoroutineState;

import java.util.Set;

import kotlin.coroutines.Continuation;

import preferences.MutablePreferenceSnapshot;
import preferences.PreferenceKey;
import preferences.PreferenceSnapshot;

import results.ResultChecks;

/**
 * Produces a new preferences snapshot that records key in the stored-keys set and writes value
 * under a key built from the value prefix and key.
 */
public final class PreferenceSetUpdate extends SuspendLambda implements BinaryFunction {
    public Object state;
    public final String key;
    public final String value;

    public PreferenceSetUpdate(String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.key = str;
        this.value = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PreferenceSetUpdate preferenceSetUpdate = new PreferenceSetUpdate(this.key, this.value, continuation);
        preferenceSetUpdate.state = obj;
        return preferenceSetUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PreferenceSetUpdate) create((PreferenceSnapshot) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Set set;
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwIfError(obj);
        // state is the snapshot handed to create, which invoke always supplies before running this
        // step.
        PreferenceSnapshot toEdit = (PreferenceSnapshot) this.state;
        MutablePreferenceSnapshot newState = toEdit.toMutable();
        PreferenceKey storedKeys = PreferenceStore.storedKeys;
        Set set2 = (Set) toEdit.get(storedKeys);
        // A snapshot without a stored-keys entry counts as an empty set, so the first write still
        // records its key.
        if (set2 == null) {
            set = EmptySets.INSTANCE;
        } else {
            set = set2;
        }
        newState.set(storedKeys, SetOps.plus(set, this.key));
        newState.set(KeyFactory.create(PreferenceStore.valueKeyPrefix, this.key), this.value);
        return newState.toPreferences();
    }
}
