/*
 * Stands in for a DataCollector object and passes each overridden call through a Proxy. After
 * construction, each of the 17 forwarding methods builds a MethodCall from a Method cached in
 * overridenMethods plus its arguments, gives it to myProxy.reify, and returns the cast or unboxed
 * result. The static block resolves those Methods once, each on its declaring class, and each
 * method reads one fixed slot. setProxy must be called before the first forwarded call. Calls made
 * while the superclass constructor runs go to the inherited code.
 */
package pa.stub.org.ow2.clif.probe.jvm;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.ow2.clif.datacollector.api.DataCollectorFilter;
import org.ow2.clif.probe.jvm.DataCollector;
import org.ow2.clif.storage.api.ActionEvent;
import org.ow2.clif.storage.api.AlarmEvent;
import org.ow2.clif.storage.api.LifeCycleEvent;
import org.ow2.clif.storage.api.ProbeEvent;

// Generated stub. PROACTIVE
public class _StubDataCollector extends DataCollector 
        implements java.io.Serializable, StubObject {
    /**
     * The field initializer runs only after super() completes, so during the DataCollector
     * constructor this reads false. Overridden methods that constructor calls then use the
     * inherited code rather than the still-null proxy.
     */
    boolean outsideOfConstructor = true;
    /**
     * Null until setProxy; every forwarding method dereferences it unchecked after construction.
     */
    Proxy myProxy;
    /**
     * @see org.objectweb.proactive.core.mop.StubObject#getProxy()
     */
    public Proxy getProxy() {
        return myProxy;
    }

    /**
     * @see org.objectweb.proactive.core.mop.StubObject#setProxy(org.objectweb.proactive.core.mop.Proxy)
     */
    public void setProxy(Proxy p) {
        this.myProxy = p;
    }

    /**
     * Slot i holds the Method that the forwarding method reading index i reifies. If lookups and
     * indexes drift apart, calls are sent as the wrong method.
     */
    static Method[] overridenMethods;
    /**
     * Starts empty and is handed unchanged to every MethodCall built below.
     */
    static Map genericTypesMapping;
    static {
        try {
                Class[] noTypes = new Class[0];
                Class.forName("org.ow2.clif.probe.jvm.DataCollector").getTypeParameters();
                genericTypesMapping = new HashMap();
                // Seventeen slots, one per lookup that follows.
                overridenMethods = new Method[17];
                // Four owners because getDeclaredMethod sees only members declared directly on a
                // class. Each lookup must name the class in the DataCollector,
                // AbstractProbeDataCollector, AbstractDataCollector, Object chain that declares
                // the method.
                Class[] owners = new Class[4];
                owners[0] = Class.forName("org.ow2.clif.probe.jvm.DataCollector");
                owners[1] = Class.forName("org.ow2.clif.datacollector.api.AbstractProbeDataCollector");
                owners[2] = Class.forName("org.ow2.clif.datacollector.api.AbstractDataCollector");
                owners[3] = Class.forName("java.lang.Object");
                
                Class[] types2 = new Class[1];
                types2[0] = Class.forName("org.ow2.clif.storage.api.ProbeEvent");
                // add is overloaded, so each overload is found by its parameter type. ProbeEvent
                // goes to slot 0 on AbstractProbeDataCollector; ActionEvent, AlarmEvent and
                // LifeCycleEvent go to slots 3, 6 and 12 on AbstractDataCollector.
                overridenMethods[0] = owners[1].getDeclaredMethod("add", types2);
                
                Class[] types3 = new Class[1];
                types3[0] = Class.forName("java.lang.Object");
                // Object's equals, hashCode, clone and toString are resolved too, so these calls
                // are also reified.
                overridenMethods[1] = owners[3].getDeclaredMethod("equals", types3);
                
                Class[] types4 = new Class[1];
                types4[0] = Class.forName("java.lang.String");
                overridenMethods[2] = owners[2].getDeclaredMethod("unbindFc", types4);
                
                Class[] types5 = new Class[1];
                types5[0] = Class.forName("org.ow2.clif.storage.api.ActionEvent");
                overridenMethods[3] = owners[2].getDeclaredMethod("add", types5);
                
                Class[] types6 = new Class[0];
                overridenMethods[4] = owners[1].getDeclaredMethod("getStat", types6);
                
                Class[] types7 = new Class[0];
                // Only getLabels and init are resolved on DataCollector itself.
                overridenMethods[5] = owners[0].getDeclaredMethod("getLabels", types7);
                
                Class[] types8 = new Class[1];
                types8[0] = Class.forName("org.ow2.clif.storage.api.AlarmEvent");
                overridenMethods[6] = owners[2].getDeclaredMethod("add", types8);
                
                Class[] types9 = new Class[1];
                types9[0] = Class.forName("org.ow2.clif.datacollector.api.DataCollectorFilter");
                overridenMethods[7] = owners[2].getDeclaredMethod("setFilter", types9);
                
                Class[] types10 = new Class[1];
                types10[0] = Class.forName("java.lang.String");
                overridenMethods[8] = owners[2].getDeclaredMethod("lookupFc", types10);
                
                Class[] types11 = new Class[0];
                overridenMethods[9] = owners[3].getDeclaredMethod("hashCode", types11);
                
                Class[] types12 = new Class[0];
                overridenMethods[10] = owners[2].getDeclaredMethod("listFc", types12);
                
                Class[] types13 = new Class[2];
                types13[0] = Class.forName("java.io.Serializable");
                types13[1] = Class.forName("java.lang.String");
                // Parameter order is Serializable then String. It must match the declaration and
                // the {testId, bladeId} array built in init below.
                overridenMethods[11] = owners[0].getDeclaredMethod("init", types13);
                
                Class[] types14 = new Class[1];
                types14[0] = Class.forName("org.ow2.clif.storage.api.LifeCycleEvent");
                overridenMethods[12] = owners[2].getDeclaredMethod("add", types14);
                
                Class[] types15 = new Class[0];
                overridenMethods[13] = owners[3].getDeclaredMethod("clone", types15);
                
                Class[] types16 = new Class[2];
                types16[0] = Class.forName("java.lang.String");
                types16[1] = Class.forName("java.lang.Object");
                overridenMethods[14] = owners[2].getDeclaredMethod("bindFc", types16);
                
                Class[] types17 = new Class[0];
                overridenMethods[15] = owners[3].getDeclaredMethod("toString", types17);
                
                Class[] types18 = new Class[0];
                overridenMethods[16] = owners[2].getDeclaredMethod("terminate", types18);
                } catch (Throwable e) {
                    // Any exception from a lookup leaves the static block and surfaces as
                    // ExceptionInInitializerError, so the class cannot be loaded.
                    throw rethrow(e);
                }
            }

    /**
     * @see org.ow2.clif.probe.jvm.DataCollector#add(org.ow2.clif.storage.api.ProbeEvent)
     */
    public void add(ProbeEvent event) {
        if (this.outsideOfConstructor) {
            // Java picks this overload at compile time from the event's static type, and each
            // overload reifies its own slot.
            this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[0], new Object[] {event}, genericTypesMapping));
        } else {
            super.add(event);
        }
    }

    /**
     * @see org.ow2.clif.probe.jvm.DataCollector#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        if (this.outsideOfConstructor) {
            // The proxy's result must be a Boolean for this unboxing to work.
            return ((Boolean) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[1], new Object[] {obj}, genericTypesMapping))).booleanValue();
        } else {
            return super.equals(obj);
        }
    }

    /**
     * @see org.ow2.clif.probe.jvm.DataCollector#unbindFc(java.lang.String)
     */
    public void unbindFc(String clientItfName) {
        if (this.outsideOfConstructor) {
            this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[2], new Object[] {clientItfName}, genericTypesMapping));
        } else {
            super.unbindFc(clientItfName);
        }
    }

    /**
     * @see org.ow2.clif.probe.jvm.DataCollector#add(org.ow2.clif.storage.api.ActionEvent)
     */
    public void add(ActionEvent event) {
        if (this.outsideOfConstructor) {
            this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[3], new Object[] {event}, genericTypesMapping));
        } else {
            super.add(event);
        }
    }

    /**
     * @see org.ow2.clif.probe.jvm.DataCollector#getStat()
     */
    public long[] getStat() {
        if (this.outsideOfConstructor) {
            // The proxy must return a long[]; another type fails the cast with ClassCastException.
            return (long[]) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[4], new Object[] {}, genericTypesMapping));
        } else {
            return super.getStat();
        }
    }

    /**
     * @see org.ow2.clif.probe.jvm.DataCollector#getLabels()
     */
    public String[] getLabels() {
        if (this.outsideOfConstructor) {
            // getLabels reads slot 5, the lookup made on DataCollector itself.
            return (String[]) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[5], new Object[] {}, genericTypesMapping));
        } else {
            return super.getLabels();
        }
    }

    /**
     * @see org.ow2.clif.probe.jvm.DataCollector#add(org.ow2.clif.storage.api.AlarmEvent)
     */
    public void add(AlarmEvent event) {
        if (this.outsideOfConstructor) {
            this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[6], new Object[] {event}, genericTypesMapping));
        } else {
            super.add(event);
        }
    }

    /**
     * @see org.ow2.clif.probe.jvm.DataCollector#setFilter(org.ow2.clif.datacollector.api.DataCollectorFilter)
     */
    public void setFilter(DataCollectorFilter filter) {
        if (this.outsideOfConstructor) {
            this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[7], new Object[] {filter}, genericTypesMapping));
        } else {
            super.setFilter(filter);
        }
    }

    /**
     * @see org.ow2.clif.probe.jvm.DataCollector#lookupFc(java.lang.String)
     */
    public Object lookupFc(String clientItfName) {
        if (this.outsideOfConstructor) {
            return this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[8], new Object[] {clientItfName}, genericTypesMapping));
        } else {
            return super.lookupFc(clientItfName);
        }
    }

    /**
     * @see org.ow2.clif.probe.jvm.DataCollector#hashCode()
     */
    public int hashCode() {
        if (this.outsideOfConstructor) {
            // hashCode arrives boxed as an Integer and is unboxed here.
            return ((Integer) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[9], new Object[] {}, genericTypesMapping))).intValue();
        } else {
            return super.hashCode();
        }
    }

    /**
     * @see org.ow2.clif.probe.jvm.DataCollector#listFc()
     */
    public String[] listFc() {
        if (this.outsideOfConstructor) {
            return (String[]) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[10], new Object[] {}, genericTypesMapping));
        } else {
            return super.listFc();
        }
    }

    /**
     * @see org.ow2.clif.probe.jvm.DataCollector#init(java.io.Serializable, java.lang.String)
     */
    public void init(Serializable testId, String bladeId) {
        if (this.outsideOfConstructor) {
            // The argument array keeps the declared parameter order.
            this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[11], new Object[] {testId,bladeId}, genericTypesMapping));
        } else {
            super.init(testId,bladeId);
        }
    }

    /**
     * @see org.ow2.clif.probe.jvm.DataCollector#add(org.ow2.clif.storage.api.LifeCycleEvent)
     */
    public void add(LifeCycleEvent event) {
        if (this.outsideOfConstructor) {
            this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[12], new Object[] {event}, genericTypesMapping));
        } else {
            super.add(event);
        }
    }

    /**
     * @see org.ow2.clif.probe.jvm.DataCollector#clone()
     */
    public Object clone() throws CloneNotSupportedException {
        if (this.outsideOfConstructor) {
            // The result is the object reify returns, not a copy made in this method.
            return this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[13], new Object[] {}, genericTypesMapping));
        } else {
            return super.clone();
        }
    }

    /**
     * @see org.ow2.clif.probe.jvm.DataCollector#bindFc(java.lang.String, java.lang.Object)
     */
    public void bindFc(String clientItfName, Object serverItf) {
        if (this.outsideOfConstructor) {
            this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[14], new Object[] {clientItfName,serverItf}, genericTypesMapping));
        } else {
            super.bindFc(clientItfName,serverItf);
        }
    }

    /**
     * @see org.ow2.clif.probe.jvm.DataCollector#toString()
     */
    public String toString() {
        if (this.outsideOfConstructor) {
            return (String) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[15], new Object[] {}, genericTypesMapping));
        } else {
            return super.toString();
        }
    }

    /**
     * @see org.ow2.clif.probe.jvm.DataCollector#terminate()
     */
    public void terminate() {
        if (this.outsideOfConstructor) {
            this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[16], new Object[] {}, genericTypesMapping));
        } else {
            // Reached only while the superclass constructor is still running.
            super.terminate();
        }
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked throwables pass without a
        // throws clause. The erased cast leaves the original object unchanged. Its return type
        // lets the caller use throw, which ends the catch branch for the compiler.
        throw (T) thrown;
    }
}
