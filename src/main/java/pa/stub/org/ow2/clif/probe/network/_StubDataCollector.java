/*
 * Forwards calls on a network DataCollector to a ProActive Proxy. Once construction is over, each
 * overridden method wraps its arguments and a Method resolved at class load into a MethodCall,
 * then returns the result of the proxy's reify. The static block fills overridenMethods in the
 * order the forwarding methods index it, choosing each declaring class from row 0 of lookupTypes.
 * During the DataCollector constructor the outsideOfConstructor flag is still false, so calls made
 * then run the superclass code. myProxy stays null until setProxy is called.
 */
package pa.stub.org.ow2.clif.probe.network;

import org.ow2.clif.probe.network.DataCollector;

/**
 * The four add overloads differ only in event type. Each has its own slot (0, 3, 6, 12) and its
 * own parameter row (1, 4, 7, 13).
 */
public class _StubDataCollector extends DataCollector implements java.io.Serializable, org.objectweb.proactive.core.mop.StubObject {

    /**
     * While super() runs, the field initializers have not yet run, so outsideOfConstructor reads
     * false and overridden methods fall through to DataCollector's own code.
     */
    public _StubDataCollector() {
        super();
    }

    public org.objectweb.proactive.core.mop.Proxy getProxy() {
        return myProxy;
    }

    /**
     * Any forwarded call made before this first call meets a null myProxy and throws
     * NullPointerException.
     */
    public void setProxy(org.objectweb.proactive.core.mop.Proxy p) {
        this.myProxy = p;
    }

    /**
     * Becomes true only after the superclass constructor returns, and no shown code clears it.
     */
    boolean outsideOfConstructor = true;
    org.objectweb.proactive.core.mop.Proxy myProxy;
    /**
     * Static, so all instances share one set of resolved Methods. Slot order must match the index
     * each forwarding method passes.
     */
    static java.lang.reflect.Method[] overridenMethods;
    /**
     * Handed to every getMethodCall; it stays empty in the shown code.
     */
    static java.util.Map genericTypesMapping;

    // start static field producer
    static {
        try {
            Class c[] = new Class[0];
            Class.forName("org.ow2.clif.probe.network.DataCollector").getTypeParameters();
        genericTypesMapping = new java.util.HashMap();
        // Must equal the number of signature rows in lookupTypes, which is 17; lookupTypes has 18 rows
        // because row 0 holds classes.
        overridenMethods = new java.lang.reflect.Method[17];
            // Row 0 columns are 0 DataCollector, 1 AbstractProbeDataCollector, 2
            // AbstractDataCollector and 3 Object. Column 0 serves getLabels and init, column 1
            // serves add(ProbeEvent) and getStat, column 3 serves equals, hashCode, clone and
            // toString, and column 2 serves the rest.
            Class[][] lookupTypes = {{Class.forName("org.ow2.clif.probe.network.DataCollector"), Class.forName("org.ow2.clif.datacollector.api.AbstractProbeDataCollector"), Class.forName("org.ow2.clif.datacollector.api.AbstractDataCollector"), Class.forName("java.lang.Object")}, {Class.forName("org.ow2.clif.storage.api.ProbeEvent")}, {Class.forName("java.lang.Object")}, {Class.forName("java.lang.String")}, {Class.forName("org.ow2.clif.storage.api.ActionEvent")}, {}, {}, {Class.forName("org.ow2.clif.storage.api.AlarmEvent")}, {Class.forName("org.ow2.clif.datacollector.api.DataCollectorFilter")}, {Class.forName("java.lang.String")}, {}, {}, {Class.forName("java.io.Serializable"), Class.forName("java.lang.String")}, {Class.forName("org.ow2.clif.storage.api.LifeCycleEvent")}, {}, {Class.forName("java.lang.String"), Class.forName("java.lang.Object")}, {}, {}};
            // add(ProbeEvent) resolves on AbstractProbeDataCollector, while the other three add
            // overloads resolve on AbstractDataCollector. Moving a declaration between those
            // classes requires changing the column used here.
            overridenMethods[0] = (lookupTypes[0][1]).getDeclaredMethod("add", lookupTypes[1]);
            overridenMethods[1] = (lookupTypes[0][3]).getDeclaredMethod("equals", lookupTypes[2]);
            overridenMethods[2] = (lookupTypes[0][2]).getDeclaredMethod("unbindFc", lookupTypes[3]);
            overridenMethods[3] = (lookupTypes[0][2]).getDeclaredMethod("add", lookupTypes[4]);
            overridenMethods[4] = (lookupTypes[0][1]).getDeclaredMethod("getStat", lookupTypes[5]);
            overridenMethods[5] = (lookupTypes[0][0]).getDeclaredMethod("getLabels", lookupTypes[6]);
            overridenMethods[6] = (lookupTypes[0][2]).getDeclaredMethod("add", lookupTypes[7]);
            overridenMethods[7] = (lookupTypes[0][2]).getDeclaredMethod("setFilter", lookupTypes[8]);
            overridenMethods[8] = (lookupTypes[0][2]).getDeclaredMethod("lookupFc", lookupTypes[9]);
            overridenMethods[9] = (lookupTypes[0][3]).getDeclaredMethod("hashCode", lookupTypes[10]);
            overridenMethods[10] = (lookupTypes[0][2]).getDeclaredMethod("listFc", lookupTypes[11]);
            overridenMethods[11] = (lookupTypes[0][0]).getDeclaredMethod("init", lookupTypes[12]);
            overridenMethods[12] = (lookupTypes[0][2]).getDeclaredMethod("add", lookupTypes[13]);
            overridenMethods[13] = (lookupTypes[0][3]).getDeclaredMethod("clone", lookupTypes[14]);
            overridenMethods[14] = (lookupTypes[0][2]).getDeclaredMethod("bindFc", lookupTypes[15]);
            overridenMethods[15] = (lookupTypes[0][3]).getDeclaredMethod("toString", lookupTypes[16]);
            overridenMethods[16] = (lookupTypes[0][2]).getDeclaredMethod("terminate", lookupTypes[17]);
        } catch (Throwable thrown) {
            // Any lookup failure leaves the static block, so the stub class fails to initialize
            // instead of holding a null slot.
            throw rethrow(thrown);
        }
        
     // end static field producer
    }

    /**
     * The caller's compile-time argument type selects this overload. Each overload forwards the
     * event, unchanged, through a different Method slot.
     */
    public void add(org.ow2.clif.storage.api.ProbeEvent event) {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[0], new java.lang.Object[] {event}, genericTypesMapping));
        } else {
            super.add(event);
        }
    }

    /**
     * The reified value is unboxed from Boolean, so the proxy must return a non-null Boolean.
     */
    public boolean equals(java.lang.Object other) {
        if (outsideOfConstructor) {
            return ((java.lang.Boolean) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[1], new java.lang.Object[] {other}, genericTypesMapping))).booleanValue();
        } else {
            return super.equals(other);
        }
    }

    public void unbindFc(java.lang.String clientItfName) {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[2], new java.lang.Object[] {clientItfName}, genericTypesMapping));
        } else {
            super.unbindFc(clientItfName);
        }
    }

    public void add(org.ow2.clif.storage.api.ActionEvent event) {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[3], new java.lang.Object[] {event}, genericTypesMapping));
        } else {
            super.add(event);
        }
    }

    /**
     * Cast to long[]; a null from reify is returned as null.
     */
    public long[] getStat() {
        if (outsideOfConstructor) {
            return ((long[]) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[4], new java.lang.Object[] {}, genericTypesMapping)));
        } else {
            return super.getStat();
        }
    }

    /**
     * getLabels is resolved on DataCollector itself through column 0 with the empty row 6.
     */
    public java.lang.String[] getLabels() {
        if (outsideOfConstructor) {
            return ((java.lang.String[]) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[5], new java.lang.Object[] {}, genericTypesMapping)));
        } else {
            return super.getLabels();
        }
    }

    public void add(org.ow2.clif.storage.api.AlarmEvent event) {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[6], new java.lang.Object[] {event}, genericTypesMapping));
        } else {
            super.add(event);
        }
    }

    public void setFilter(org.ow2.clif.datacollector.api.DataCollectorFilter filter) {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[7], new java.lang.Object[] {filter}, genericTypesMapping));
        } else {
            super.setFilter(filter);
        }
    }

    /**
     * Returned without a cast, since the declared type is Object.
     */
    public java.lang.Object lookupFc(java.lang.String clientItfName) {
        if (outsideOfConstructor) {
            return myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[8], new java.lang.Object[] {clientItfName}, genericTypesMapping));
        } else {
            return super.lookupFc(clientItfName);
        }
    }

    /**
     * The Integer from reify is unboxed, so a null result throws NullPointerException.
     */
    public int hashCode() {
        if (outsideOfConstructor) {
            return ((java.lang.Integer) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[9], new java.lang.Object[] {}, genericTypesMapping))).intValue();
        } else {
            return super.hashCode();
        }
    }

    public java.lang.String[] listFc() {
        if (outsideOfConstructor) {
            return ((java.lang.String[]) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[10], new java.lang.Object[] {}, genericTypesMapping)));
        } else {
            return super.listFc();
        }
    }

    /**
     * Argument order testId then bladeId must match row 12's {Serializable, String}, or the lookup
     * would find no method.
     */
    public void init(java.io.Serializable testId, java.lang.String bladeId) {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[11], new java.lang.Object[] {testId, bladeId}, genericTypesMapping));
        } else {
            super.init(testId, bladeId);
        }
    }

    public void add(org.ow2.clif.storage.api.LifeCycleEvent event) {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[12], new java.lang.Object[] {event}, genericTypesMapping));
        } else {
            super.add(event);
        }
    }

    /**
     * The result is whatever the proxy answers, not a copy of this stub's fields.
     */
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        if (outsideOfConstructor) {
            return myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[13], new java.lang.Object[] {}, genericTypesMapping));
        } else {
            return super.clone();
        }
    }

    /**
     * The argument array keeps the order of row 15's {String, Object}.
     */
    public void bindFc(java.lang.String clientItfName, java.lang.Object serverItf) {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[14], new java.lang.Object[] {clientItfName, serverItf}, genericTypesMapping));
        } else {
            super.bindFc(clientItfName, serverItf);
        }
    }

    public java.lang.String toString() {
        if (outsideOfConstructor) {
            return ((java.lang.String) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[15], new java.lang.Object[] {}, genericTypesMapping)));
        } else {
            return super.toString();
        }
    }

    /**
     * Resolved on AbstractDataCollector with the empty row 17, the last row of lookupTypes and the
     * last slot, 16.
     */
    public void terminate() {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[16], new java.lang.Object[] {}, genericTypesMapping));
        } else {
            super.terminate();
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets the original throwable escape unchanged. T is inferred as
        // RuntimeException where rethrow is called, so no throws clause is needed there.
        throw (T) thrown;
    }

}
