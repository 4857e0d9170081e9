/*
 * Stands in for an Insert disk probe by extending it and routing each of its 24 overridden public
 * methods to a ProActive Proxy rather than running the inherited bodies. A class initializer fills
 * overridenMethods with one reflective Method per override. Each override wraps its own Method,
 * its arguments and genericTypesMapping in a MethodCall, hands that to myProxy.reify, and casts or
 * unboxes the Object that comes back. The outsideOfConstructor flag picks between this forwarding
 * and the superclass body. setProxy must be called before any forwarded call, since every
 * forwarding branch dereferences myProxy.
 */
package pa.stub.org.ow2.clif.probe.disk;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.core.util.wrapper.BooleanWrapper;
import org.ow2.clif.probe.disk.Insert;
import org.ow2.clif.storage.api.ProbeEvent;
import org.ow2.clif.supervisor.api.ClifException;

public class _StubInsert extends Insert implements Serializable, StubObject {
    /**
     * Field initializers run only after super() returns, so while the Insert constructor executes,
     * this flag still holds its default false. Any overridden method called from that constructor
     * therefore runs the inherited body. From then on the flag is true and every call goes to the
     * proxy.
     */
    boolean outsideOfConstructor = true;
    /**
     * Starts null and is filled only by setProxy; each forwarding branch dereferences it, so it
     * must be set before the first forwarded call.
     */
    Proxy myProxy;
    public Proxy getProxy() {
        return this.myProxy;
    }
    public void setProxy(Proxy myProxy) {
        this.myProxy = myProxy;
    }
    /**
     * Each override hard-codes its own slot index, 0 to 23 here. Adding, removing or reordering
     * lookups below means changing the matching override too, or calls will be forwarded under the
     * wrong Method.
     */
    static Method[] overridenMethods = new Method[24];
    /**
     * The same map goes with every MethodCall built by this stub; nothing in this class adds
     * entries, so it stays empty here.
     */
    static Map genericTypesMapping =
      new HashMap();
    // Resolves the reflective Method handles of every call reified through the proxy.
    static {
        // A ClassNotFoundException or NoSuchMethodException raised here leaves the class
        // initializer through rethrow. The JVM then wraps it in ExceptionInInitializerError, so
        // the stub class fails to load instead of running with null slots.
        try {
            Class[] parameters = new Class[0];
            Class.forName("org.ow2.clif.probe.disk.Insert").getTypeParameters();
            
            // getDeclaredMethod sees only methods declared directly on the class it is called on,
            // not inherited ones. Each lookup must therefore name the declaring class: index 0 is
            // Insert, 1 is AbstractDumbInsert and 2 is Object. For example, run is found on
            // AbstractDumbInsert, and equals on Object.
            Class[] declaringClasses = { Class.forName("org.ow2.clif.probe.disk.Insert"),
                          Class.forName("org.ow2.clif.probe.util.AbstractDumbInsert"),
                          Class.forName("java.lang.Object") };
            // Each lookup reassigns parameters to the exact formal types in declared order.
            // getDeclaredMethod matches these types exactly, so passing Object here selects
            // equals(Object) only.
            parameters = new Class[] { Class.forName("java.lang.Object") };
            overridenMethods[0] = declaringClasses[2].getDeclaredMethod("equals", parameters);
            parameters = new Class[] { Class.forName("java.lang.String") };
            overridenMethods[1] = declaringClasses[1].getDeclaredMethod("unbindFc", parameters);
            parameters = new Class[] {  };
            overridenMethods[2] = declaringClasses[1].getDeclaredMethod("getId", parameters);
            parameters = new Class[] {  };
            overridenMethods[3] = declaringClasses[1].getDeclaredMethod("run", parameters);
            parameters = new Class[] {  };
            // doProbe, setExtraArguments and getHelpMessage are the only three lookups made on
            // Insert itself; the rest come from AbstractDumbInsert or Object.
            overridenMethods[4] = declaringClasses[0].getDeclaredMethod("doProbe", parameters);
            parameters = new Class[] { Class.forName("java.lang.String") };
            overridenMethods[5] = declaringClasses[1].getDeclaredMethod("lookupFc", parameters);
            parameters = new Class[] {  };
            overridenMethods[6] = declaringClasses[2].getDeclaredMethod("hashCode", parameters);
            parameters = new Class[] {  };
            overridenMethods[7] = declaringClasses[1].getDeclaredMethod("getCurrentParameters", parameters);
            parameters = new Class[] {  };
            overridenMethods[8] = declaringClasses[1].getDeclaredMethod("join", parameters);
            parameters = new Class[] {  };
            overridenMethods[9] = declaringClasses[1].getDeclaredMethod("close", parameters);
            parameters = new Class[] {  };
            overridenMethods[10] = declaringClasses[1].getDeclaredMethod("suspend", parameters);
            parameters = new Class[] {  };
            overridenMethods[11] = declaringClasses[1].getDeclaredMethod("resume", parameters);
            parameters = new Class[] { Class.forName("java.util.List") };
            overridenMethods[12] = declaringClasses[0].getDeclaredMethod("setExtraArguments", parameters);
            parameters = new Class[] { Class.forName("java.lang.String") };
            overridenMethods[13] = declaringClasses[1].getDeclaredMethod("setArgument", parameters);
            parameters = new Class[] {  };
            overridenMethods[14] = declaringClasses[1].getDeclaredMethod("start", parameters);
            parameters = new Class[] {  };
            overridenMethods[15] = declaringClasses[0].getDeclaredMethod("getHelpMessage", parameters);
            parameters = new Class[] {  };
            overridenMethods[16] = declaringClasses[1].getDeclaredMethod("listFc", parameters);
            parameters = new Class[] {  };
            overridenMethods[17] = declaringClasses[1].getDeclaredMethod("stop", parameters);
            parameters = new Class[] { Class.forName("java.lang.String") };
            overridenMethods[18] = declaringClasses[1].getDeclaredMethod("setId", parameters);
            parameters = new Class[] {  };
            // clone is protected on Object, but getDeclaredMethod also returns non-public methods,
            // so this lookup succeeds even though the stub redeclares clone as public.
            overridenMethods[19] = declaringClasses[2].getDeclaredMethod("clone", parameters);
            parameters = new Class[] { Class.forName("java.lang.String"),
                                       Class.forName("java.lang.Object") };
            overridenMethods[20] = declaringClasses[1].getDeclaredMethod("bindFc", parameters);
            parameters = new Class[] { Class.forName("java.io.Serializable") };
            overridenMethods[21] = declaringClasses[1].getDeclaredMethod("init", parameters);
            parameters = new Class[] {  };
            overridenMethods[22] = declaringClasses[2].getDeclaredMethod("toString", parameters);
            parameters = new Class[] { Class.forName("java.lang.String"),
                                       Class.forName("java.io.Serializable") };
            overridenMethods[23] = declaringClasses[1].getDeclaredMethod("changeParameter", parameters);
        } catch (Throwable error) { throw rethrow(error); }

    }
    public boolean equals(final Object obj) {
        if (outsideOfConstructor) {
            // reify returns a plain Object, which is cast to Boolean and unboxed. The proxy must
            // therefore yield a non-null Boolean for this call.
            return ((Boolean) this.myProxy.reify(
              MethodCall.getMethodCall(overridenMethods[0],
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
                    overridenMethods[1],
                    new Object[] { cItf },
                    genericTypesMapping));
            // Returning here keeps the inherited body from also running locally once the call has
            // gone to the proxy; every void override ends its forwarding branch the same way.
            return;
        }
        // Reached only while the superclass constructor is still running and outsideOfConstructor
        // is still false.
        super.unbindFc(cItf);
    }
    public String getId() {
        if (outsideOfConstructor) {
            return (String)
              this.
              myProxy.
              reify(
                MethodCall.getMethodCall(
                  overridenMethods[2],
                  new Object[] {  },
                  genericTypesMapping));
        }
        return super.getId();
    }
    public void run() {
        if (outsideOfConstructor) {
            this.myProxy.reify(
                   MethodCall.getMethodCall(overridenMethods[3],
                                            new Object[] {  },
                                            genericTypesMapping));
            return;
        }
        super.run();
    }
    public ProbeEvent doProbe() {
        if (outsideOfConstructor) {
            return (ProbeEvent)
              this.
              myProxy.
              reify(
                MethodCall.getMethodCall(
                  overridenMethods[4],
                  new Object[] {  },
                  genericTypesMapping));
        }
        return super.doProbe();
    }
    public Object lookupFc(final String cItf) {
        if (outsideOfConstructor) {
            return this.
              myProxy.
              reify(
                MethodCall.
                  getMethodCall(
                    overridenMethods[5],
                    new Object[] { cItf },
                    genericTypesMapping));
        }
        return super.lookupFc(cItf);
    }
    public int hashCode() {
        if (outsideOfConstructor) {
            // hashCode is forwarded like any other call, so each hash of this object, for instance
            // as a HashMap key, goes through myProxy.reify and then unboxes the Integer result.
            return ((Integer) this.
                      myProxy.reify(
                        MethodCall.
                          getMethodCall(
                            overridenMethods[6],
                            new Object[] {  },
                            genericTypesMapping))).
              intValue();
        }
        return super.hashCode();
    }
    public Map getCurrentParameters() {
        if (outsideOfConstructor) {
            return (Map)
              this.
              myProxy.
              reify(
                MethodCall.getMethodCall(
                  overridenMethods[7],
                  new Object[] {  },
                  genericTypesMapping));
        }
        return super.getCurrentParameters();
    }
    public int join() {
        if (outsideOfConstructor) {
            // The Integer returned by the proxy is unboxed to int, so a null result cannot be
            // returned from this method.
            return ((Integer) this.
                      myProxy.reify(
                        MethodCall.
                          getMethodCall(
                            overridenMethods[8],
                            new Object[] {  },
                            genericTypesMapping))).
              intValue();
        }
        return super.join();
    }
    public void close() throws ClifException {
        if (outsideOfConstructor) {
            this.myProxy.reify(
                   MethodCall.getMethodCall(overridenMethods[9],
                                            new Object[] {  },
                                            genericTypesMapping));
            return;
        }
        super.close();
    }
    public void suspend() {
        if (outsideOfConstructor) {
            this.myProxy.reify(
                   MethodCall.getMethodCall(overridenMethods[10],
                                            new Object[] {  },
                                            genericTypesMapping));
            return;
        }
        super.suspend();
    }
    public void resume() {
        if (outsideOfConstructor) {
            this.myProxy.reify(
                   MethodCall.getMethodCall(overridenMethods[11],
                                            new Object[] {  },
                                            genericTypesMapping));
            return;
        }
        super.resume();
    }
    public void setExtraArguments(final List arguments) throws ClifException {
        if (outsideOfConstructor) {
            this.myProxy.reify(
                   MethodCall.getMethodCall(overridenMethods[12],
                                            new Object[] { arguments },
                                            genericTypesMapping));
            return;
        }
        super.setExtraArguments(arguments);
    }
    public void setArgument(final String argument) throws ClifException {
        if (outsideOfConstructor) {
            this.myProxy.reify(
                   MethodCall.getMethodCall(overridenMethods[13],
                                            new Object[] { argument },
                                            genericTypesMapping));
            return;
        }
        super.setArgument(argument);
    }
    public void start() {
        if (outsideOfConstructor) {
            this.myProxy.reify(
                   MethodCall.getMethodCall(overridenMethods[14],
                                            new Object[] {  },
                                            genericTypesMapping));
            return;
        }
        super.start();
    }
    public String getHelpMessage() {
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
        return super.getHelpMessage();
    }
    public String[] listFc() {
        if (outsideOfConstructor) {
            return (String[])
              this.
              myProxy.
              reify(
                MethodCall.getMethodCall(
                  overridenMethods[16],
                  new Object[] {  },
                  genericTypesMapping));
        }
        return super.listFc();
    }
    public void stop() {
        if (outsideOfConstructor) {
            this.myProxy.reify(
                   MethodCall.getMethodCall(overridenMethods[17],
                                            new Object[] {  },
                                            genericTypesMapping));
            return;
        }
        super.stop();
    }
    public void setId(final String id) {
        if (outsideOfConstructor) {
            this.myProxy.reify(
                   MethodCall.getMethodCall(overridenMethods[18],
                                            new Object[] { id },
                                            genericTypesMapping));
            return;
        }
        super.setId(id);
    }
    /**
     * This public override forwards to the proxy and returns whatever it yields, uncast; the
     * protected Object.clone runs only during construction.
     */
    public Object clone() throws CloneNotSupportedException {
        if (outsideOfConstructor) {
            return this.
              myProxy.
              reify(
                MethodCall.getMethodCall(
                  overridenMethods[19],
                  new Object[] {  },
                  genericTypesMapping));
        }
        return super.clone();
    }
    /**
     * The argument array follows the parameter order, cItf then sItf, matching the (String,
     * Object) signature resolved for slot 20.
     */
    public void bindFc(final String cItf, final Object sItf) {
        if (outsideOfConstructor) {
            this.myProxy.
              reify(
                MethodCall.getMethodCall(overridenMethods[20],
                                         new Object[] { cItf, sItf },
                                         genericTypesMapping));
            return;
        }
        super.bindFc(cItf, sItf);
    }
    /**
     * The parameter list passed to getMethodCall must follow the declared order, so testId
     * fills the single Serializable slot looked up at index 21.
     */
    public BooleanWrapper init(final Serializable testId) {
        if (outsideOfConstructor) {
            return (BooleanWrapper)
              this.
              myProxy.
              reify(
                MethodCall.getMethodCall(
                  overridenMethods[21],
                  new Object[] { testId },
                  genericTypesMapping));
        }
        return super.init(testId);
    }
    public String toString() {
        if (outsideOfConstructor) {
            return (String)
              this.
              myProxy.
              reify(
                MethodCall.getMethodCall(
                  overridenMethods[22],
                  new Object[] {  },
                  genericTypesMapping));
        }
        return super.toString();
    }
    /**
     * key and value fill the array in the same (String, Serializable) order used to resolve slot
     * 23.
     */
    public void changeParameter(final String key, final Serializable value)
          throws ClifException {
        if (outsideOfConstructor) {
            this.myProxy.
              reify(
                MethodCall.getMethodCall(overridenMethods[23],
                                         new Object[] { key, value },
                                         genericTypesMapping));
            return;
        }
        super.changeParameter(key, value);
    }
    /**
     * The ClifException in the throws clause comes from the Insert constructor called by super().
     * outsideOfConstructor becomes true only after that call returns.
     */
    public _StubInsert() throws ClifException { super(); }
    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t)
          throws T { throw (T) t; }
}
