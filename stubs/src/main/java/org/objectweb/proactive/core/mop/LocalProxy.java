/*
 * Stand-in for the body proxy that ProActive's runtime sets on a stub: the runtime does not start
 * on Java 17, so each reified call runs here, in the caller's thread, on the object that the stub
 * stands for.
 */
package org.objectweb.proactive.core.mop;

import java.lang.reflect.InvocationTargetException;

import org.objectweb.proactive.core.ProActiveRuntimeException;

/**
 * Runs each MethodCall on its target with MethodCall.execute.
 */
public class LocalProxy implements Proxy, java.io.Serializable {

    private final Object target;

    public LocalProxy(Object target) {
        this.target = target;
    }

    public Object reify(MethodCall methodCall) {
        try {
            return methodCall.execute(target);
        } catch (InvocationTargetException e) {
            throw LocalProxy.<RuntimeException>rethrow(e.getCause());
        } catch (MethodCallExecutionFailedException e) {
            throw new ProActiveRuntimeException(e);
        }
    }

    // throws the target's own exception, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
