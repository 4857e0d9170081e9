/*
 * Stands in for the jmx_jvm DataCollector by extending it and routing each of its 17 overridden
 * public methods to a ProActive Proxy. A class initializer fills overridenMethods with one
 * reflective Method per override. Each override wraps that Method, its arguments and
 * genericTypesMapping in a MethodCall for myProxy.reify, then casts or unboxes the result. While
 * the superclass constructor runs, outsideOfConstructor is still false, so calls made from it
 * reach the inherited bodies. Afterwards every call goes through myProxy, which setProxy must
 * supply first.
 */
package pa.stub.org.ow2.clif.probe.jmx_jvm;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.ow2.clif.datacollector.api.DataCollectorFilter;
import org.ow2.clif.probe.jmx_jvm.DataCollector;
import org.ow2.clif.storage.api.ActionEvent;
import org.ow2.clif.storage.api.AlarmEvent;
import org.ow2.clif.storage.api.LifeCycleEvent;
import org.ow2.clif.storage.api.ProbeEvent;

public class _StubDataCollector extends DataCollector implements Serializable, StubObject {
    /**
     * Holds its default false until super() returns, because field initializers run after the
     * superclass constructor. That default is what sends constructor-time calls to super.
     */
    boolean outsideOfConstructor = true;
    /**
     * Null until setProxy is called; every forwarding branch dereferences it.
     */
    Proxy myProxy;
    public Proxy getProxy() {
        return this.myProxy;
    }
    public void setProxy(Proxy myProxy) {
        this.myProxy = myProxy;
    }
    /**
     * Slots 0 to 16 are each used by exactly one override with a hard-coded index, so lookups and
     * overrides must stay in step.
     */
    static Method[] overridenMethods = new Method[17];
    /**
     * Shared by every MethodCall built here; no code in this class adds to it.
     */
    static Map genericTypesMapping =
      new HashMap();
    // Resolves the reflective Method handles of every call reified through the proxy.
    static {
        // Any lookup failure leaves the initializer through rethrow and surfaces as
        // ExceptionInInitializerError, so the class fails to load.
        try {
            Class[] parameters = new Class[0];
            Class.forName("org.ow2.clif.probe.jmx_jvm.DataCollector").
              getTypeParameters();
            
            // getDeclaredMethod finds only methods declared directly on the class it is called on,
            // so each lookup names the declaring class. For example, getLabels is looked up on
            // jvm.DataCollector, getStat on AbstractProbeDataCollector, and hashCode on Object.
            Class[] declaringClasses = { Class.forName("org.ow2.clif.probe.jmx_jvm.DataCollector"),
                          Class.forName("org.ow2.clif.probe.jvm.DataCollector"),
                          Class.forName("org.ow2.clif.datacollector.api.AbstractProbeDataCollector"),
                          Class.forName("org.ow2.clif.datacollector.api.AbstractDataCollector"),
                          Class.forName("java.lang.Object") };
            // The four add overloads differ only in parameter type. ProbeEvent resolves to slot 0
            // on AbstractProbeDataCollector, while ActionEvent, AlarmEvent and LifeCycleEvent
            // resolve to slots 3, 6 and 12 on AbstractDataCollector.
            parameters = new Class[] { Class.forName("org.ow2.clif.storage.api.ProbeEvent") };
            overridenMethods[0] = declaringClasses[2].getDeclaredMethod("add", parameters);
            parameters = new Class[] { Class.forName("java.lang.Object") };
            overridenMethods[1] = declaringClasses[4].getDeclaredMethod("equals", parameters);
            parameters = new Class[] { Class.forName("java.lang.String") };
            overridenMethods[2] = declaringClasses[3].getDeclaredMethod("unbindFc", parameters);
            parameters = new Class[] { Class.forName("org.ow2.clif.storage.api.ActionEvent") };
            overridenMethods[3] = declaringClasses[3].getDeclaredMethod("add", parameters);
            parameters = new Class[] {  };
            overridenMethods[4] = declaringClasses[2].getDeclaredMethod("getStat", parameters);
            parameters = new Class[] {  };
            overridenMethods[5] = declaringClasses[1].getDeclaredMethod("getLabels", parameters);
            parameters = new Class[] { Class.forName("org.ow2.clif.storage.api.AlarmEvent") };
            overridenMethods[6] = declaringClasses[3].getDeclaredMethod("add", parameters);
            parameters = new Class[] { Class.forName("org.ow2.clif.datacollector.api.DataCollectorFilter") };
            overridenMethods[7] = declaringClasses[3].getDeclaredMethod("setFilter", parameters);
            parameters = new Class[] { Class.forName("java.lang.String") };
            overridenMethods[8] = declaringClasses[3].getDeclaredMethod("lookupFc", parameters);
            parameters = new Class[] {  };
            overridenMethods[9] = declaringClasses[4].getDeclaredMethod("hashCode", parameters);
            parameters = new Class[] {  };
            overridenMethods[10] = declaringClasses[3].getDeclaredMethod("listFc", parameters);
            parameters = new Class[] { Class.forName("java.io.Serializable"),
                                       Class.forName("java.lang.String") };
            overridenMethods[11] = declaringClasses[1].getDeclaredMethod("init", parameters);
            parameters = new Class[] { Class.forName("org.ow2.clif.storage.api.LifeCycleEvent") };
            overridenMethods[12] = declaringClasses[3].getDeclaredMethod("add", parameters);
            parameters = new Class[] {  };
            overridenMethods[13] = declaringClasses[4].getDeclaredMethod("clone", parameters);
            parameters = new Class[] { Class.forName("java.lang.String"),
                                       Class.forName("java.lang.Object") };
            overridenMethods[14] = declaringClasses[3].getDeclaredMethod("bindFc", parameters);
            parameters = new Class[] {  };
            overridenMethods[15] = declaringClasses[4].getDeclaredMethod("toString", parameters);
            parameters = new Class[] {  };
            overridenMethods[16] = declaringClasses[3].getDeclaredMethod("terminate", parameters);
        } catch (Throwable error) { throw rethrow(error); }

    }
    /**
     * Java picks this overload at compile time from the static type of the argument. The Method
     * sent to the proxy therefore follows the chosen overload, slot 0 here, not the runtime class
     * of event.
     */
    public void add(final ProbeEvent event) {
        if (outsideOfConstructor) {
            this.myProxy.reify(
                   MethodCall.getMethodCall(overridenMethods[0],
                                            new Object[] { event },
                                            genericTypesMapping));
            // Returning here keeps the inherited add from also running locally; each void override
            // ends its forwarding branch this way.
            return;
        }
        super.add(event);
    }
    public boolean equals(final Object obj) {
        if (outsideOfConstructor) {
            // The proxy's Object result is cast to Boolean and unboxed, so it must be a non-null
            // Boolean.
            return ((Boolean) this.myProxy.reify(
              MethodCall.getMethodCall(overridenMethods[1],
                                       new Object[] { obj },
                                       genericTypesMapping))).
              booleanValue();
        }
        return super.equals(obj);
    }
    public void unbindFc(final String cItf) {
        if (outsideOfConstructor) {
            this.myProxy.
              reify(
                MethodCall.
                  getMethodCall(
                    overridenMethods[2],
                    new Object[] { cItf },
                    genericTypesMapping));
            return;
        }
        super.unbindFc(cItf);
    }
    public void add(final ActionEvent event) {
        if (outsideOfConstructor) {
            this.myProxy.reify(
                   MethodCall.getMethodCall(overridenMethods[3],
                                            new Object[] { event },
                                            genericTypesMapping));
            return;
        }
        super.add(event);
    }
    public long[] getStat() {
        if (outsideOfConstructor) {
            // The reify result is cast directly to long[], so a value of any other type raises
            // ClassCastException here.
            return (long[])
              this.
              myProxy.
              reify(
                MethodCall.getMethodCall(
                  overridenMethods[4],
                  new Object[] {  },
                  genericTypesMapping));
        }
        return super.getStat();
    }
    public String[] getLabels() {
        if (outsideOfConstructor) {
            return (String[])
              this.
              myProxy.
              reify(
                MethodCall.getMethodCall(
                  overridenMethods[5],
                  new Object[] {  },
                  genericTypesMapping));
        }
        return super.getLabels();
    }
    public void add(final AlarmEvent event) {
        if (outsideOfConstructor) {
            this.myProxy.reify(
                   MethodCall.getMethodCall(overridenMethods[6],
                                            new Object[] { event },
                                            genericTypesMapping));
            return;
        }
        super.add(event);
    }
    public void setFilter(final DataCollectorFilter filter) {
        if (outsideOfConstructor) {
            this.myProxy.reify(
                   MethodCall.getMethodCall(overridenMethods[7],
                                            new Object[] { filter },
                                            genericTypesMapping));
            return;
        }
        super.setFilter(filter);
    }
    public Object lookupFc(final String cItf) {
        if (outsideOfConstructor) {
            return this.
              myProxy.
              reify(
                MethodCall.
                  getMethodCall(
                    overridenMethods[8],
                    new Object[] { cItf },
                    genericTypesMapping));
        }
        return super.lookupFc(cItf);
    }
    public int hashCode() {
        if (outsideOfConstructor) {
            // The Integer from the proxy is unboxed to int; each hash of this stub goes through
            // myProxy.reify.
            return ((Integer) this.
                      myProxy.reify(
                        MethodCall.
                          getMethodCall(
                            overridenMethods[9],
                            new Object[] {  },
                            genericTypesMapping))).
              intValue();
        }
        return super.hashCode();
    }
    public String[] listFc() {
        if (outsideOfConstructor) {
            return (String[])
              this.
              myProxy.
              reify(
                MethodCall.getMethodCall(
                  overridenMethods[10],
                  new Object[] {  },
                  genericTypesMapping));
        }
        return super.listFc();
    }
    /**
     * Slot 11 was resolved with (Serializable, String), matching the argument order
     * { testId, bladeId }. Swapping the arguments would not fail at compile time.
     */
    public void init(final Serializable testId, final String bladeId) {
        if (outsideOfConstructor) {
            this.myProxy.reify(
                   MethodCall.getMethodCall(overridenMethods[11],
                                            new Object[] { testId, bladeId },
                                            genericTypesMapping));
            return;
        }
        super.init(testId, bladeId);
    }
    public void add(final LifeCycleEvent event) {
        if (outsideOfConstructor) {
            this.myProxy.reify(
                   MethodCall.getMethodCall(overridenMethods[12],
                                            new Object[] { event },
                                            genericTypesMapping));
            return;
        }
        super.add(event);
    }
    /**
     * Forwarded like the rest and returned uncast; the protected Object.clone runs only during
     * construction.
     */
    public Object clone() throws CloneNotSupportedException {
        if (outsideOfConstructor) {
            return this.
              myProxy.
              reify(
                MethodCall.getMethodCall(
                  overridenMethods[13],
                  new Object[] {  },
                  genericTypesMapping));
        }
        return super.clone();
    }
    public void bindFc(final String clientItfName, final Object dest) {
        if (outsideOfConstructor) {
            // The array keeps the parameter order, clientItfName then dest, matching the (String,
            // Object) types resolved for slot 14.
            this.myProxy.
              reify(
                MethodCall.getMethodCall(overridenMethods[14],
                                         new Object[] { clientItfName, dest },
                                         genericTypesMapping));
            return;
        }
        super.bindFc(clientItfName, dest);
    }
    public String toString() {
        if (outsideOfConstructor) {
            return (String)
              this.
              myProxy.
              reify(
                MethodCall.getMethodCall(
                  overridenMethods[15],
                  new Object[] {  },
                  genericTypesMapping));
        }
        return super.toString();
    }
    public void terminate() {
        if (outsideOfConstructor) {
            // terminate takes no arguments, so it sends an empty array under slot 16; the
            // inherited terminate runs only during construction.
            this.myProxy.reify(
                   MethodCall.getMethodCall(overridenMethods[16],
                                            new Object[] {  },
                                            genericTypesMapping));
            return;
        }
        super.terminate();
    }
    /**
     * outsideOfConstructor turns true right after super() returns, so from then on every override
     * forwards to myProxy.
     */
    public _StubDataCollector() { super(); }
    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t)
          throws T { throw (T) t; }
}
