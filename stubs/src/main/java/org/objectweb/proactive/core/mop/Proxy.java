/*
 * Stand-in for ProActive 5.1.0's org.objectweb.proactive.core.mop.Proxy. The jar's reify declares
 * "throws Throwable", which none of the generated stubs catch, so they cannot compile against it.
 * This one has the same bytecode signature without the checked exception, and as it comes first
 * on the class path it replaces the jar's at run time too.
 */
package org.objectweb.proactive.core.mop;

/**
 * What a stub hands each reified call to.
 */
public interface Proxy {

    /**
     * Runs the call and returns its result (boxed for a primitive, null for void); an exception
     * thrown by the call's target reaches the caller unchanged.
     */
    Object reify(MethodCall methodCall);
}
