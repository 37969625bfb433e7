/*
 * Suspend transform that records a string value under a key in a preferences snapshot. It adds the
 * key to the stored-keys set and writes the value under the prefixed key, then returns a new
 * Preferences built from an edited mutable copy. create makes a fresh instance carrying the key
 * and value and stores the input snapshot in state; invoke runs it at once, so the function is
 * meant to be passed to a preferences edit call.
 */
package glance;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.SetsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.functions.BinaryFunction;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.Set;

import kotlin.coroutines.Continuation;

public final class PreferenceSetUpdate extends SuspendLambda implements BinaryFunction {
    /**
     * Input Preferences placed here by create; invokeSuspend reads it, so the object must be
     * reached through create or invoke rather than invoked directly.
     */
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
        return ((PreferenceSetUpdate) create((Preferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Set set;
        Object coroutineState = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Preferences toEdit = (Preferences) this.state;
        MutablePreferences newState = toEdit.toMutablePreferences();
        Preferences.Key<Set<String>> storedKeys = PreferenceStore.storedKeys;
        Set set2 = (Set) toEdit.get(storedKeys);
        // A missing key set counts as empty. Adding a key that is already present leaves the set
        // unchanged, so writing key "a" twice keeps one entry and only overwrites its value.
        if (set2 == null) {
            set = SetsKt.emptySet();
        } else {
            set = set2;
        }
        newState.set(storedKeys, SetsKt.plus(set, this.key));
        newState.set(PreferencesKeys.stringKey(PreferenceStore.valueKeyPrefix + this.key), this.value);
        // All edits go to the mutable copy, so the input snapshot in state is left as it was.
        return newState.toPreferences();
    }
}
