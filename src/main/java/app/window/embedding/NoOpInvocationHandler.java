package app.window.embedding;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class NoOpInvocationHandler implements InvocationHandler {

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        // Every proxied call returns Unit.INSTANCE, whatever the method or arguments.
        return kotlin.Unit.INSTANCE;
    }
}
