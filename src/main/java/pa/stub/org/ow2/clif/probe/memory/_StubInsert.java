/*
 * Stands in for an Insert probe object. Once construction is over, each overridden public method
 * pairs its arguments with a cached java.lang.reflect.Method in a ProActive MethodCall, hands it
 * to the proxy's reify, and returns that result cast or unboxed to the declared type. The static
 * block resolves those Method objects once per class, filling overridenMethods in the index order
 * the forwarding methods use. The outsideOfConstructor flag picks between forwarding and the
 * superclass body. setProxy must run before any forwarded call, because myProxy starts out null.
 */
package pa.stub.org.ow2.clif.probe.memory;

import java.io.Serializable;

import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.ow2.clif.probe.memory.Insert;
import org.ow2.clif.supervisor.api.ClifException;

/**
 * Implementing StubObject exposes getProxy and setProxy, the pair through which the proxy that
 * receives every forwarded call is read and replaced.
 */
public class _StubInsert extends Insert implements Serializable, StubObject {

    /**
     * Insert's constructor runs inside super() before this class's field initializers. While it
     * runs, outsideOfConstructor still holds its default false, so any overridden method called
     * from it takes the superclass branch instead of the still-null proxy.
     */
    public _StubInsert() throws ClifException {
        super();
    }

    public Proxy getProxy() {
        return myProxy;
    }

    /**
     * Takes effect for the next forwarded call. Until this has been called once, myProxy is null
     * and any forwarded call would throw NullPointerException.
     */
    public void setProxy(Proxy p) {
        this.myProxy = p;
    }

    /**
     * Set to true by this initializer, which runs only after super() returns. Nothing in the shown
     * code changes it afterwards, so every call made after construction is forwarded.
     */
    boolean outsideOfConstructor = true;
    Proxy myProxy;
    /**
     * Shared by all instances. Slot i holds the Method used by the forwarding method that passes
     * index i; for example, slot 4 is Insert.doProbe with no parameters.
     */
    static java.lang.reflect.Method[] overridenMethods;
    /**
     * Passed unchanged to every getMethodCall. It is created empty here, and no shown code adds
     * entries.
     */
    static java.util.Map genericTypesMapping;

    // start static field producer
    static {
        // Each lookup takes its declaring class from row 0 by column (0 Insert, 1
        // AbstractDumbInsert, 2 Object) and its parameter types from row k+1. getDeclaredMethod
        // searches only the named class, so the column must be the class that itself declares the
        // method.
        try {
            Class c[] = new Class[0];
            Class.forName("org.ow2.clif.probe.memory.Insert").getTypeParameters();
        genericTypesMapping = new java.util.HashMap();
        // Must equal the number of signature rows in lookupTypes, which is 24, one fewer than the
        // rows of lookupTypes.
        overridenMethods = new java.lang.reflect.Method[24];
            // Row k+1 holds the parameter types for overridenMethods[k]. For example, row 22 is
            // {Serializable} for init and row 24 is {String, Serializable} for changeParameter, in
            // the same order as those methods' parameters.
            Class[][] lookupTypes = {{Class.forName("org.ow2.clif.probe.memory.Insert"), Class.forName("org.ow2.clif.probe.util.AbstractDumbInsert"), Class.forName("java.lang.Object")}, {Class.forName("java.lang.Object")}, {Class.forName("java.lang.String")}, {}, {}, {}, {Class.forName("java.lang.String")}, {}, {}, {}, {}, {}, {}, {Class.forName("java.util.List")}, {Class.forName("java.lang.String")}, {}, {}, {}, {}, {Class.forName("java.lang.String")}, {}, {Class.forName("java.lang.String"), Class.forName("java.lang.Object")}, {Class.forName("java.io.Serializable")}, {}, {Class.forName("java.lang.String"), Class.forName("java.io.Serializable")}};
            overridenMethods[0] = (lookupTypes[0][2]).getDeclaredMethod("equals", lookupTypes[1]);
            overridenMethods[1] = (lookupTypes[0][1]).getDeclaredMethod("unbindFc", lookupTypes[2]);
            overridenMethods[2] = (lookupTypes[0][1]).getDeclaredMethod("getId", lookupTypes[3]);
            overridenMethods[3] = (lookupTypes[0][1]).getDeclaredMethod("run", lookupTypes[4]);
            // doProbe is the only lookup on column 0, Insert itself. equals, hashCode, clone and
            // toString come from Object, and every other method comes from AbstractDumbInsert.
            overridenMethods[4] = (lookupTypes[0][0]).getDeclaredMethod("doProbe", lookupTypes[5]);
            overridenMethods[5] = (lookupTypes[0][1]).getDeclaredMethod("lookupFc", lookupTypes[6]);
            overridenMethods[6] = (lookupTypes[0][2]).getDeclaredMethod("hashCode", lookupTypes[7]);
            overridenMethods[7] = (lookupTypes[0][1]).getDeclaredMethod("getCurrentParameters", lookupTypes[8]);
            overridenMethods[8] = (lookupTypes[0][1]).getDeclaredMethod("join", lookupTypes[9]);
            overridenMethods[9] = (lookupTypes[0][1]).getDeclaredMethod("close", lookupTypes[10]);
            overridenMethods[10] = (lookupTypes[0][1]).getDeclaredMethod("suspend", lookupTypes[11]);
            overridenMethods[11] = (lookupTypes[0][1]).getDeclaredMethod("resume", lookupTypes[12]);
            overridenMethods[12] = (lookupTypes[0][1]).getDeclaredMethod("setExtraArguments", lookupTypes[13]);
            overridenMethods[13] = (lookupTypes[0][1]).getDeclaredMethod("setArgument", lookupTypes[14]);
            overridenMethods[14] = (lookupTypes[0][1]).getDeclaredMethod("start", lookupTypes[15]);
            overridenMethods[15] = (lookupTypes[0][1]).getDeclaredMethod("getHelpMessage", lookupTypes[16]);
            overridenMethods[16] = (lookupTypes[0][1]).getDeclaredMethod("listFc", lookupTypes[17]);
            overridenMethods[17] = (lookupTypes[0][1]).getDeclaredMethod("stop", lookupTypes[18]);
            overridenMethods[18] = (lookupTypes[0][1]).getDeclaredMethod("setId", lookupTypes[19]);
            // clone is protected on Object, but getDeclaredMethod also finds non-public members,
            // so the lookup succeeds.
            overridenMethods[19] = (lookupTypes[0][2]).getDeclaredMethod("clone", lookupTypes[20]);
            overridenMethods[20] = (lookupTypes[0][1]).getDeclaredMethod("bindFc", lookupTypes[21]);
            overridenMethods[21] = (lookupTypes[0][1]).getDeclaredMethod("init", lookupTypes[22]);
            overridenMethods[22] = (lookupTypes[0][2]).getDeclaredMethod("toString", lookupTypes[23]);
            overridenMethods[23] = (lookupTypes[0][1]).getDeclaredMethod("changeParameter", lookupTypes[24]);
        } catch (Throwable thrown) {
            // If any class or method cannot be found, its exception leaves this block and class
            // initialization of the stub fails, so no instance is ever built with a null Method
            // slot.
            throw rethrow(thrown);
        }
        
     // end static field producer
    }

    /**
     * The reified result is cast to Boolean and unboxed, so the proxy must return a non-null
     * Boolean or this call throws.
     */
    public boolean equals(java.lang.Object other) {
        if (outsideOfConstructor) {
            return ((java.lang.Boolean) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[0], new java.lang.Object[] {other}, genericTypesMapping))).booleanValue();
        } else {
            return super.equals(other);
        }
    }

    public void unbindFc(java.lang.String clientItfName) {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[1], new java.lang.Object[] {clientItfName}, genericTypesMapping));
        } else {
            super.unbindFc(clientItfName);
        }
    }

    /**
     * Returns the proxy's answer cast to String; a null result passes through as null.
     */
    public java.lang.String getId() {
        if (outsideOfConstructor) {
            return ((java.lang.String) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[2], new java.lang.Object[] {}, genericTypesMapping)));
        } else {
            return super.getId();
        }
    }

    /**
     * Void methods like this one discard whatever reify returns. Only the side effects at the
     * proxy's target count.
     */
    public void run() {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[3], new java.lang.Object[] {}, genericTypesMapping));
        } else {
            super.run();
        }
    }

    /**
     * Slot 4 is the one Method resolved on Insert itself. The result is cast to ProbeEvent.
     */
    public org.ow2.clif.storage.api.ProbeEvent doProbe() {
        if (outsideOfConstructor) {
            return ((org.ow2.clif.storage.api.ProbeEvent) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[4], new java.lang.Object[] {}, genericTypesMapping)));
        } else {
            return super.doProbe();
        }
    }

    /**
     * The declared return type is Object, so the reified value is returned with no cast.
     */
    public java.lang.Object lookupFc(java.lang.String clientItfName) {
        if (outsideOfConstructor) {
            return myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[5], new java.lang.Object[] {clientItfName}, genericTypesMapping));
        } else {
            return super.lookupFc(clientItfName);
        }
    }

    /**
     * As in equals, the Integer result is unboxed, so a null from the proxy would throw
     * NullPointerException here.
     */
    public int hashCode() {
        if (outsideOfConstructor) {
            return ((java.lang.Integer) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[6], new java.lang.Object[] {}, genericTypesMapping))).intValue();
        } else {
            return super.hashCode();
        }
    }

    public java.util.Map getCurrentParameters() {
        if (outsideOfConstructor) {
            return ((java.util.Map) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[7], new java.lang.Object[] {}, genericTypesMapping)));
        } else {
            return super.getCurrentParameters();
        }
    }

    /**
     * The int result is unboxed from an Integer returned by reify.
     */
    public int join(){
        if (outsideOfConstructor) {
            return ((java.lang.Integer) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[8], new java.lang.Object[] {}, genericTypesMapping))).intValue();
        } else {
            return super.join();
        }
    }

    /**
     * The ClifException clause matches the superclass method. That method body is reached only
     * during construction.
     */
    public void close() throws org.ow2.clif.supervisor.api.ClifException {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[9], new java.lang.Object[] {}, genericTypesMapping));
        } else {
            super.close();
        }
    }

    public void suspend() {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[10], new java.lang.Object[] {}, genericTypesMapping));
        } else {
            super.suspend();
        }
    }

    public void resume() {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[11], new java.lang.Object[] {}, genericTypesMapping));
        } else {
            super.resume();
        }
    }

    /**
     * The list is put into the argument array as is, matching row 13's {List}.
     */
    public void setExtraArguments(java.util.List arguments) throws org.ow2.clif.supervisor.api.ClifException {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[12], new java.lang.Object[] {arguments}, genericTypesMapping));
        } else {
            super.setExtraArguments(arguments);
        }
    }

    public void setArgument(java.lang.String argument) throws org.ow2.clif.supervisor.api.ClifException {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[13], new java.lang.Object[] {argument}, genericTypesMapping));
        } else {
            super.setArgument(argument);
        }
    }

    public void start() {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[14], new java.lang.Object[] {}, genericTypesMapping));
        } else {
            super.start();
        }
    }

    public java.lang.String getHelpMessage() {
        if (outsideOfConstructor) {
            return ((java.lang.String) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[15], new java.lang.Object[] {}, genericTypesMapping)));
        } else {
            return super.getHelpMessage();
        }
    }

    public java.lang.String[] listFc() {
        if (outsideOfConstructor) {
            return ((java.lang.String[]) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[16], new java.lang.Object[] {}, genericTypesMapping)));
        } else {
            return super.listFc();
        }
    }

    public void stop() {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[17], new java.lang.Object[] {}, genericTypesMapping));
        } else {
            super.stop();
        }
    }

    public void setId(java.lang.String id) {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[18], new java.lang.Object[] {id}, genericTypesMapping));
        } else {
            super.setId(id);
        }
    }

    /**
     * Forwarded like every other method, so the returned copy is whatever the proxy produces, not
     * a field-by-field copy of this stub.
     */
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        if (outsideOfConstructor) {
            return myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[19], new java.lang.Object[] {}, genericTypesMapping));
        } else {
            return super.clone();
        }
    }

    /**
     * Both arguments go into one array in the order clientItfName, serverItf, which is the order
     * of row 21's {String, Object}.
     */
    public void bindFc(java.lang.String clientItfName, java.lang.Object serverItf) {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[20], new java.lang.Object[] {clientItfName, serverItf}, genericTypesMapping));
        } else {
            super.bindFc(clientItfName, serverItf);
        }
    }

    /**
     * testId fills the one-element array that matches row 22, and the reified result is cast to
     * BooleanWrapper.
     */
    public org.objectweb.proactive.core.util.wrapper.BooleanWrapper init(java.io.Serializable testId) {
        if (outsideOfConstructor) {
            return ((org.objectweb.proactive.core.util.wrapper.BooleanWrapper) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[21], new java.lang.Object[] {testId}, genericTypesMapping)));
        } else {
            return super.init(testId);
        }
    }

    public java.lang.String toString() {
        if (outsideOfConstructor) {
            return ((java.lang.String) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[22], new java.lang.Object[] {}, genericTypesMapping)));
        } else {
            return super.toString();
        }
    }

    /**
     * The array {name, value} keeps the parameter order {String, Serializable} of row 24 used to
     * resolve slot 23.
     */
    public void changeParameter(java.lang.String name, java.io.Serializable value) throws org.ow2.clif.supervisor.api.ClifException {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[23], new java.lang.Object[] {name, value}, genericTypesMapping));
        } else {
            super.changeParameter(name, value);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not, is
        // thrown unchanged. At the call site T is inferred as RuntimeException, and the return
        // type only lets callers write throw rethrow(...) so the block is seen to end.
        throw (T) thrown;
    }

}
