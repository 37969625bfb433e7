/*
 * Holds the LID and host flags behind a Supplier and resolves them through
 * Reporter.resolveUserType when get() is called; Reporter.setUserType uses it to pick the user
 * type.
 */
package com.samsung.android.app.interpreter.interpretation.engine.conversation;

import java.util.function.Supplier;

public final class UserTypeSupplier implements Supplier{
    public final boolean lidIdentified;
    public final boolean isHost;

    public UserTypeSupplier(boolean lidIdentified, boolean isHost) {
        this.lidIdentified = lidIdentified;
        this.isHost = isHost;
    }

    @Override
    public final Object get() {
        return Reporter.resolveUserType(this.lidIdentified, this.isHost);
    }
}
