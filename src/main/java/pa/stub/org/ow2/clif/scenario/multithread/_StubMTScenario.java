/*
 * Forwards calls made on an MTScenario-typed reference to a ProActive proxy. Each overriding
 * method packs its arguments into an Object array. It wraps them in a MethodCall together with the
 * matching reflective Method from the static overridenMethods table, hands that to myProxy.reify,
 * then casts or unboxes what comes back. The outsideOfConstructor flag stays false until this
 * class's constructor body runs, so calls made during superclass construction run the MTScenario
 * code instead. The static initializer fills the table before any call, and each method's fixed
 * index must match the slot filled there.
 */
package pa.stub.org.ow2.clif.scenario.multithread;

import java.io.Serializable;

import org.objectweb.proactive.core.mop.StubObject;
import org.ow2.clif.scenario.multithread.MTScenario;

/**
 * ProActive stub for {@link MTScenario}: once constructed, calls are reified
 * and forwarded through the proxy instead of running locally.
 */

public class _StubMTScenario extends MTScenario implements Serializable, StubObject {

    /**
     * Target of every forwarded call; nothing in this class assigns it except setProxy, so it is
     * null until setProxy runs.
     */
    org.objectweb.proactive.core.mop.Proxy myProxy;
    /**
     * Having no initializer, this stays false while superclass constructors run, so methods the
     * MTScenario constructor calls on this take the super branch instead of reaching the unset
     * proxy.
     */
    boolean outsideOfConstructor;

    public _StubMTScenario() {
        // Set as the last step, so only calls made after construction are forwarded.
        outsideOfConstructor = true;
    }

    public org.objectweb.proactive.core.mop.Proxy getProxy() {
        return this.myProxy;
    }

    public void setProxy(org.objectweb.proactive.core.mop.Proxy proxy) {
        this.myProxy = proxy;
    }

    public boolean equals(java.lang.Object obj) {
        if (outsideOfConstructor) {
            // reify returns an Object, so the boolean comes back boxed and is unboxed here; a null
            // result would throw NullPointerException during unboxing.
            return ((Boolean) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[0],
                    new Object[] {obj}, genericTypesMapping))).booleanValue();
        }
        else {
            return super.equals(obj);
        }
    }

    public org.ow2.clif.scenario.multithread.MTScenarioSession newSession(int sessionId, java.lang.String arg)
            throws org.ow2.clif.supervisor.api.ClifException {
        // Slot 1 holds MTScenario.newSession(int, String). This method has no outsideOfConstructor
        // test, so it always goes through myProxy. The int is boxed because the argument array
        // holds only objects.
        return (org.ow2.clif.scenario.multithread.MTScenarioSession) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[1],
                new Object[] {new Integer(sessionId), arg}, genericTypesMapping));
    }

    public void unbindFc(java.lang.String clientItfName) {
        if (outsideOfConstructor) {
            // For void methods the value reify returns is dropped; only the forwarding matters.
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[2],
                    new Object[] {clientItfName}, genericTypesMapping));
        }
        else {
            super.unbindFc(clientItfName);
        }
    }

    public java.lang.String getId() {
        if (outsideOfConstructor) {
            return (java.lang.String) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[3],
                    new Object[] {}, genericTypesMapping));
        }
        else {
            return super.getId();
        }
    }

    public java.lang.Object lookupFc(java.lang.String clientItfName) {
        if (outsideOfConstructor) {
            return myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[4],
                    new Object[] {clientItfName}, genericTypesMapping));
        }
        else {
            return super.lookupFc(clientItfName);
        }
    }

    public int hashCode() {
        if (outsideOfConstructor) {
            // Slot 5 is Object.hashCode, so the hash comes from the proxy side as a boxed Integer
            // and is unboxed here.
            return ((Integer) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[5],
                    new Object[] {}, genericTypesMapping))).intValue();
        }
        else {
            return super.hashCode();
        }
    }

    public java.util.Map getCurrentParameters() {
        if (outsideOfConstructor) {
            return (java.util.Map) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[6],
                    new Object[] {}, genericTypesMapping));
        }
        else {
            return super.getCurrentParameters();
        }
    }

    public int join() {
        if (outsideOfConstructor) {
            // The returned Integer is unboxed, so the caller gets whatever int the proxied join
            // produced.
            return ((Integer) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[7],
                    new Object[] {}, genericTypesMapping))).intValue();
        }
        else {
            return super.join();
        }
    }

    public void suspend() {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[8],
                    new Object[] {}, genericTypesMapping));
        }
        else {
            super.suspend();
        }
    }

    public void resume() {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[9],
                    new Object[] {}, genericTypesMapping));
        }
        else {
            super.resume();
        }
    }

    public void setArgument(java.lang.String arg) {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[10],
                    new Object[] {arg}, genericTypesMapping));
        }
        else {
            super.setArgument(arg);
        }
    }

    public void start() {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[11],
                    new Object[] {}, genericTypesMapping));
        }
        else {
            super.start();
        }
    }

    public java.lang.String[] listFc() {
        if (outsideOfConstructor) {
            // The Object from reify is cast to String[], so a result of another type fails here
            // with ClassCastException.
            return (java.lang.String[]) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[12],
                    new Object[] {}, genericTypesMapping));
        }
        else {
            return super.listFc();
        }
    }

    public void stop() {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[13],
                    new Object[] {}, genericTypesMapping));
        }
        else {
            super.stop();
        }
    }

    public void setId(java.lang.String id) {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[14],
                    new Object[] {id}, genericTypesMapping));
        }
        else {
            super.setId(id);
        }
    }

    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        if (outsideOfConstructor) {
            // The local super.clone is not called on this branch, so the result is whatever object
            // reify returns rather than a copy of this stub.
            return myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[15],
                    new Object[] {}, genericTypesMapping));
        }
        else {
            return super.clone();
        }
    }

    public void bindFc(java.lang.String clientItfName, java.lang.Object serverItf) {
        if (outsideOfConstructor) {
            // Arguments go in declared order, matching the (String, Object) parameter list looked
            // up for slot 16.
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[16],
                    new Object[] {clientItfName, serverItf}, genericTypesMapping));
        }
        else {
            super.bindFc(clientItfName, serverItf);
        }
    }

    public org.objectweb.proactive.core.util.wrapper.BooleanWrapper init(java.io.Serializable testId)
            throws org.ow2.clif.supervisor.api.ClifException {
        if (outsideOfConstructor) {
            // The untyped reify result is cast to the BooleanWrapper that init declares.
            return (org.objectweb.proactive.core.util.wrapper.BooleanWrapper) this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[17],
                    new Object[] {testId}, genericTypesMapping));
        }
        else {
            return super.init(testId);
        }
    }

    public java.lang.String toString() {
        if (outsideOfConstructor) {
            return (java.lang.String) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[18],
                    new Object[] {}, genericTypesMapping));
        }
        else {
            return super.toString();
        }
    }

    public void changeParameter(java.lang.String parameter, java.io.Serializable value)
            throws org.ow2.clif.supervisor.api.ClifException {
        if (outsideOfConstructor) {
            // Parameter name first, then value, matching the (String, Serializable) signature
            // stored in slot 19.
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[19],
                    new Object[] {parameter, value}, genericTypesMapping));
        }
        else {
            super.changeParameter(parameter, value);
        }
    }

    /**
     * Indexed by the constant each forwarding method passes, so slot i must describe the same
     * method as its caller. For example, slot 5 is Object.hashCode for hashCode().
     */
    static java.lang.reflect.Method[] overridenMethods;
    /**
     * Passed to every getMethodCall. Nothing in this class adds entries, so here it stays an empty
     * map.
     */
    static java.util.Map genericTypesMapping;
    static {
        // resolve the reflective handles of every forwarded method
        try {
            java.lang.Class[] parameters = {};
            java.lang.Class.forName("org.ow2.clif.scenario.multithread.MTScenario").getTypeParameters();
            genericTypesMapping = new java.util.HashMap();
            // Twenty slots, indices 0 to 19, one per overriding method above.
            overridenMethods = new java.lang.reflect.Method[20];
            // Element order matters: the lookups below use index 0 for methods declared by
            // MTScenario and index 1 for those declared by Object.
            java.lang.Class[] classes = {java.lang.Class.forName("org.ow2.clif.scenario.multithread.MTScenario"),
                java.lang.Class.forName("java.lang.Object"),
                java.lang.Class.forName("org.ow2.clif.server.api.BladeControl"),
                java.lang.Class.forName("org.ow2.clif.server.api.ActivityControl"),
                java.lang.Class.forName("org.objectweb.fractal.api.control.BindingController")};
            {
                parameters = new java.lang.Class[] {java.lang.Class.forName("java.lang.Object")};
                // getDeclaredMethod only sees methods declared by that exact class, so equals,
                // hashCode, clone and toString are looked up on Object. A missing method throws
                // NoSuchMethodException and aborts the whole initializer.
                overridenMethods[0] = classes[1].getDeclaredMethod("equals", parameters);
                parameters = new java.lang.Class[] {int.class, java.lang.Class.forName("java.lang.String")};
                // The first parameter is described by int.class, not Integer, so the lookup
                // matches the primitive signature that newSession declares.
                overridenMethods[1] = classes[0].getDeclaredMethod("newSession", parameters);
                parameters = new java.lang.Class[] {java.lang.Class.forName("java.lang.String")};
                overridenMethods[2] = classes[0].getDeclaredMethod("unbindFc", parameters);
                parameters = new java.lang.Class[] {};
                overridenMethods[3] = classes[0].getDeclaredMethod("getId", parameters);
                parameters = new java.lang.Class[] {java.lang.Class.forName("java.lang.String")};
                overridenMethods[4] = classes[0].getDeclaredMethod("lookupFc", parameters);
                parameters = new java.lang.Class[] {};
                overridenMethods[5] = classes[1].getDeclaredMethod("hashCode", parameters);
                parameters = new java.lang.Class[] {};
                overridenMethods[6] = classes[0].getDeclaredMethod("getCurrentParameters", parameters);
                parameters = new java.lang.Class[] {};
                overridenMethods[7] = classes[0].getDeclaredMethod("join", parameters);
                parameters = new java.lang.Class[] {};
                overridenMethods[8] = classes[0].getDeclaredMethod("suspend", parameters);
                parameters = new java.lang.Class[] {};
                overridenMethods[9] = classes[0].getDeclaredMethod("resume", parameters);
                parameters = new java.lang.Class[] {java.lang.Class.forName("java.lang.String")};
                overridenMethods[10] = classes[0].getDeclaredMethod("setArgument", parameters);
                parameters = new java.lang.Class[] {};
                overridenMethods[11] = classes[0].getDeclaredMethod("start", parameters);
                parameters = new java.lang.Class[] {};
                overridenMethods[12] = classes[0].getDeclaredMethod("listFc", parameters);
                parameters = new java.lang.Class[] {};
                overridenMethods[13] = classes[0].getDeclaredMethod("stop", parameters);
                parameters = new java.lang.Class[] {java.lang.Class.forName("java.lang.String")};
                overridenMethods[14] = classes[0].getDeclaredMethod("setId", parameters);
                parameters = new java.lang.Class[] {};
                overridenMethods[15] = classes[1].getDeclaredMethod("clone", parameters);
                parameters = new java.lang.Class[] {java.lang.Class.forName("java.lang.String"), java.lang.Class.forName("java.lang.Object")};
                overridenMethods[16] = classes[0].getDeclaredMethod("bindFc", parameters);
                parameters = new java.lang.Class[] {java.lang.Class.forName("java.io.Serializable")};
                overridenMethods[17] = classes[0].getDeclaredMethod("init", parameters);
                parameters = new java.lang.Class[] {};
                overridenMethods[18] = classes[1].getDeclaredMethod("toString", parameters);
                parameters = new java.lang.Class[] {java.lang.Class.forName("java.lang.String"), java.lang.Class.forName("java.io.Serializable")};
                // Last slot, 19; forwarding another method means growing the array above and
                // giving the new method the next index.
                overridenMethods[19] = classes[0].getDeclaredMethod("changeParameter", parameters);
            }
        }        catch (Throwable e) {
            // Any lookup failure, including ClassNotFoundException from Class.forName, leaves the
            // initializer through this throw. A non-Error is reported by the JVM as
            // ExceptionInInitializerError, and later uses of the class then fail with
            // NoClassDefFoundError.
            throw rethrow(e);
        }
    }

    // rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. At the call site
        // T is inferred as RuntimeException, which lets checked exceptions escape without a throws
        // clause. It never returns normally; the return type only lets callers write throw so the
        // compiler sees the block end.
        throw (T) thrown;
    }
}
