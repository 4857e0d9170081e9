/*
 * Stands in for an Insert object and hands each call to a Proxy instead of running the inherited
 * code. Once construction is over, each of the 24 forwarding methods wraps its Method and
 * arguments in a MethodCall and passes it to myProxy.reify, then casts or unboxes the result to
 * its declared type. The static block resolves those Method objects once into overridenMethods,
 * and each forwarding method reads one fixed slot. setProxy must run before any call is forwarded.
 * While the superclass constructor runs, the outsideOfConstructor flag sends calls to the
 * inherited bodies instead.
 */
package pa.stub.org.ow2.clif.probe.jmx_jvm;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.core.util.wrapper.BooleanWrapper;
import org.ow2.clif.probe.jmx_jvm.Insert;
import org.ow2.clif.storage.api.ProbeEvent;
import org.ow2.clif.supervisor.api.ClifException;

// Generated stub. PROACTIVE
public class _StubInsert extends Insert 
        implements java.io.Serializable, StubObject {
    /**
     * Java assigns this only after super() returns, so while the Insert constructor runs the field
     * still holds false. Any overridden method that constructor calls therefore takes the else
     * branch and runs the inherited body. That matters because myProxy is still null at that
     * point.
     */
    boolean outsideOfConstructor = true;
    /**
     * Receives every forwarded call. It is null until setProxy is called, and no forwarding method
     * checks it before dereferencing it.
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
        // Only calls made after this point use p, and nothing here is reset when the proxy
        // changes.
        this.myProxy = p;
    }

    /**
     * Indexed by slot: the static block fills slots 0 to 23 and each method below passes its own
     * fixed index. If a lookup is moved to another slot without changing the matching index, calls
     * are reified as the wrong Method.
     */
    static Method[] overridenMethods;
    /**
     * Created empty and passed unchanged to every MethodCall; nothing in this class adds entries.
     */
    static Map genericTypesMapping;
    static {
        try {
                Class[] noTypes = new Class[0];
                Class.forName("org.ow2.clif.probe.jmx_jvm.Insert").getTypeParameters();
                genericTypesMapping = new HashMap();
                // The size equals the number of lookups below, so a new forwarded method needs
                // both a larger array and a new slot.
                overridenMethods = new Method[24];
                // Each Method is looked up on the class that declares it, because
                // getDeclaredMethod ignores inherited members. If a method moves to another class
                // in the hierarchy, its lookup fails while this class loads.
                Class[] owners = new Class[3];
                owners[0] = Class.forName("org.ow2.clif.probe.jmx_jvm.Insert");
                owners[1] = Class.forName("org.ow2.clif.probe.util.AbstractDumbInsert");
                owners[2] = Class.forName("java.lang.Object");
                
                Class[] types2 = new Class[1];
                types2[0] = Class.forName("java.lang.Object");
                // equals, hashCode, clone and toString are resolved on Object, so even these calls
                // go through the proxy instead of running locally.
                overridenMethods[0] = owners[2].getDeclaredMethod("equals", types2);
                
                Class[] types3 = new Class[1];
                types3[0] = Class.forName("java.lang.String");
                overridenMethods[1] = owners[1].getDeclaredMethod("unbindFc", types3);
                
                Class[] types4 = new Class[0];
                overridenMethods[2] = owners[1].getDeclaredMethod("getId", types4);
                
                Class[] types5 = new Class[0];
                overridenMethods[3] = owners[1].getDeclaredMethod("run", types5);
                
                Class[] types6 = new Class[0];
                // Only doProbe, setExtraArguments and getHelpMessage are resolved on owners[0];
                // the other lookups use AbstractDumbInsert or Object.
                overridenMethods[4] = owners[0].getDeclaredMethod("doProbe", types6);
                
                Class[] types7 = new Class[1];
                types7[0] = Class.forName("java.lang.String");
                overridenMethods[5] = owners[1].getDeclaredMethod("lookupFc", types7);
                
                Class[] types8 = new Class[0];
                overridenMethods[6] = owners[2].getDeclaredMethod("hashCode", types8);
                
                Class[] types9 = new Class[0];
                overridenMethods[7] = owners[1].getDeclaredMethod("getCurrentParameters", types9);
                
                Class[] types10 = new Class[0];
                overridenMethods[8] = owners[1].getDeclaredMethod("join", types10);
                
                Class[] types11 = new Class[0];
                overridenMethods[9] = owners[1].getDeclaredMethod("close", types11);
                
                Class[] types12 = new Class[0];
                overridenMethods[10] = owners[1].getDeclaredMethod("suspend", types12);
                
                Class[] types13 = new Class[0];
                overridenMethods[11] = owners[1].getDeclaredMethod("resume", types13);
                
                Class[] types14 = new Class[1];
                types14[0] = Class.forName("java.util.List");
                overridenMethods[12] = owners[0].getDeclaredMethod("setExtraArguments", types14);
                
                Class[] types15 = new Class[1];
                types15[0] = Class.forName("java.lang.String");
                overridenMethods[13] = owners[1].getDeclaredMethod("setArgument", types15);
                
                Class[] types16 = new Class[0];
                overridenMethods[14] = owners[1].getDeclaredMethod("start", types16);
                
                Class[] types17 = new Class[0];
                overridenMethods[15] = owners[0].getDeclaredMethod("getHelpMessage", types17);
                
                Class[] types18 = new Class[0];
                overridenMethods[16] = owners[1].getDeclaredMethod("listFc", types18);
                
                Class[] types19 = new Class[0];
                overridenMethods[17] = owners[1].getDeclaredMethod("stop", types19);
                
                Class[] types20 = new Class[1];
                types20[0] = Class.forName("java.lang.String");
                overridenMethods[18] = owners[1].getDeclaredMethod("setId", types20);
                
                Class[] types21 = new Class[0];
                // Object.clone is protected, which getDeclaredMethod still finds, unlike
                // getMethod.
                overridenMethods[19] = owners[2].getDeclaredMethod("clone", types21);
                
                Class[] types22 = new Class[2];
                types22[0] = Class.forName("java.lang.String");
                types22[1] = Class.forName("java.lang.Object");
                overridenMethods[20] = owners[1].getDeclaredMethod("bindFc", types22);
                
                Class[] types23 = new Class[1];
                types23[0] = Class.forName("java.io.Serializable");
                overridenMethods[21] = owners[1].getDeclaredMethod("init", types23);
                
                Class[] types24 = new Class[0];
                overridenMethods[22] = owners[2].getDeclaredMethod("toString", types24);
                
                // The type order String, Serializable must match both the declaration and the {name,
                // value} array built in changeParameter.
                Class[] types25 = new Class[2];
                types25[0] = Class.forName("java.lang.String");
                types25[1] = Class.forName("java.io.Serializable");
                overridenMethods[23] = owners[1].getDeclaredMethod("changeParameter", types25);
                } catch (Throwable e) {
                    // An exception thrown here, such as ClassNotFoundException or
                    // NoSuchMethodException, escapes the static block, so the JVM reports it as
                    // ExceptionInInitializerError and the class becomes unusable.
                    throw rethrow(e);
                }
            }

    /**
     * @see org.ow2.clif.probe.jmx_jvm.Insert#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        if (this.outsideOfConstructor) {
            // reify returns Object, so the proxy's answer must be a Boolean before it is unboxed
            // here; any other type fails with ClassCastException.
            return ((Boolean) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[0], new Object[] {obj}, genericTypesMapping))).booleanValue();
        } else {
            // During the superclass constructor myProxy is not yet set, so the inherited equals
            // answers.
            return super.equals(obj);
        }
    }

    /**
     * @see org.ow2.clif.probe.jmx_jvm.Insert#unbindFc(java.lang.String)
     */
    public void unbindFc(String clientItfName) {
        if (this.outsideOfConstructor) {
            // For void methods the value reify returns is ignored; the call only has to reach the
            // proxy.
            this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[1], new Object[] {clientItfName}, genericTypesMapping));
        } else {
            super.unbindFc(clientItfName);
        }
    }

    /**
     * @see org.ow2.clif.probe.jmx_jvm.Insert#getId()
     */
    public String getId() {
        if (this.outsideOfConstructor) {
            // Each non-void method casts the reified result to its declared return type, here
            // String.
            return (String) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[2], new Object[] {}, genericTypesMapping));
        } else {
            return super.getId();
        }
    }

    /**
     * @see org.ow2.clif.probe.jmx_jvm.Insert#run()
     */
    public void run() {
        if (this.outsideOfConstructor) {
            this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[3], new Object[] {}, genericTypesMapping));
        } else {
            super.run();
        }
    }

    /**
     * @see org.ow2.clif.probe.jmx_jvm.Insert#doProbe()
     */
    public ProbeEvent doProbe() {
        if (this.outsideOfConstructor) {
            return (ProbeEvent) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[4], new Object[] {}, genericTypesMapping));
        } else {
            return super.doProbe();
        }
    }

    /**
     * @see org.ow2.clif.probe.jmx_jvm.Insert#lookupFc(java.lang.String)
     */
    public Object lookupFc(String clientItfName) {
        if (this.outsideOfConstructor) {
            return this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[5], new Object[] {clientItfName}, genericTypesMapping));
        } else {
            return super.lookupFc(clientItfName);
        }
    }

    /**
     * @see org.ow2.clif.probe.jmx_jvm.Insert#hashCode()
     */
    public int hashCode() {
        if (this.outsideOfConstructor) {
            // Like equals, the proxy must hand back a boxed Integer, which is unboxed to int.
            return ((Integer) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[6], new Object[] {}, genericTypesMapping))).intValue();
        } else {
            return super.hashCode();
        }
    }

    /**
     * @see org.ow2.clif.probe.jmx_jvm.Insert#getCurrentParameters()
     */
    public Map getCurrentParameters() {
        if (this.outsideOfConstructor) {
            return (Map) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[7], new Object[] {}, genericTypesMapping));
        } else {
            return super.getCurrentParameters();
        }
    }

    /**
     * @see org.ow2.clif.probe.jmx_jvm.Insert#join()
     */
    public int join() {
        if (this.outsideOfConstructor) {
            // join's int result also comes back boxed and is unboxed here.
            return ((Integer) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[8], new Object[] {}, genericTypesMapping))).intValue();
        } else {
            return super.join();
        }
    }

    /**
     * @see org.ow2.clif.probe.jmx_jvm.Insert#close()
     */
    public void close() throws ClifException {
        if (this.outsideOfConstructor) {
            this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[9], new Object[] {}, genericTypesMapping));
        } else {
            super.close();
        }
    }

    /**
     * @see org.ow2.clif.probe.jmx_jvm.Insert#suspend()
     */
    public void suspend() {
        if (this.outsideOfConstructor) {
            this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[10], new Object[] {}, genericTypesMapping));
        } else {
            super.suspend();
        }
    }

    /**
     * @see org.ow2.clif.probe.jmx_jvm.Insert#resume()
     */
    public void resume() {
        if (this.outsideOfConstructor) {
            this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[11], new Object[] {}, genericTypesMapping));
        } else {
            super.resume();
        }
    }

    /**
     * @see org.ow2.clif.probe.jmx_jvm.Insert#setExtraArguments(java.util.List)
     */
    public void setExtraArguments(List arguments) throws ClifException {
        if (this.outsideOfConstructor) {
            // The list is placed in the argument array as given; no copy is made in this method.
            this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[12], new Object[] {arguments}, genericTypesMapping));
        } else {
            super.setExtraArguments(arguments);
        }
    }

    /**
     * @see org.ow2.clif.probe.jmx_jvm.Insert#setArgument(java.lang.String)
     */
    public void setArgument(String argument) throws ClifException {
        if (this.outsideOfConstructor) {
            this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[13], new Object[] {argument}, genericTypesMapping));
        } else {
            super.setArgument(argument);
        }
    }

    /**
     * @see org.ow2.clif.probe.jmx_jvm.Insert#start()
     */
    public void start() {
        if (this.outsideOfConstructor) {
            this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[14], new Object[] {}, genericTypesMapping));
        } else {
            super.start();
        }
    }

    /**
     * @see org.ow2.clif.probe.jmx_jvm.Insert#getHelpMessage()
     */
    public String getHelpMessage() {
        if (this.outsideOfConstructor) {
            return (String) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[15], new Object[] {}, genericTypesMapping));
        } else {
            return super.getHelpMessage();
        }
    }

    /**
     * @see org.ow2.clif.probe.jmx_jvm.Insert#listFc()
     */
    public String[] listFc() {
        if (this.outsideOfConstructor) {
            // The array comes from the proxy, not from the inherited listFc, once construction is
            // over.
            return (String[]) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[16], new Object[] {}, genericTypesMapping));
        } else {
            return super.listFc();
        }
    }

    /**
     * @see org.ow2.clif.probe.jmx_jvm.Insert#stop()
     */
    public void stop() {
        if (this.outsideOfConstructor) {
            this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[17], new Object[] {}, genericTypesMapping));
        } else {
            super.stop();
        }
    }

    /**
     * @see org.ow2.clif.probe.jmx_jvm.Insert#setId(java.lang.String)
     */
    public void setId(String id) {
        if (this.outsideOfConstructor) {
            this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[18], new Object[] {id}, genericTypesMapping));
        } else {
            super.setId(id);
        }
    }

    /**
     * @see org.ow2.clif.probe.jmx_jvm.Insert#clone()
     */
    public Object clone() throws CloneNotSupportedException {
        if (this.outsideOfConstructor) {
            // No copy is made here. The caller gets whatever object reify returns.
            return this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[19], new Object[] {}, genericTypesMapping));
        } else {
            return super.clone();
        }
    }

    /**
     * @see org.ow2.clif.probe.jmx_jvm.Insert#bindFc(java.lang.String, java.lang.Object)
     */
    public void bindFc(String clientItfName, Object serverItf) {
        if (this.outsideOfConstructor) {
            // Arguments go in declaration order, {clientItfName, serverItf}, matching the types looked
            // up for slot 20.
            this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[20], new Object[] {clientItfName,serverItf}, genericTypesMapping));
        } else {
            super.bindFc(clientItfName,serverItf);
        }
    }

    /**
     * @see org.ow2.clif.probe.jmx_jvm.Insert#init(java.io.Serializable)
     */
    public BooleanWrapper init(Serializable testId) {
        if (this.outsideOfConstructor) {
            // init's BooleanWrapper result comes straight from the proxy and is only cast.
            return (BooleanWrapper) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[21], new Object[] {testId}, genericTypesMapping));
        } else {
            return super.init(testId);
        }
    }

    /**
     * @see org.ow2.clif.probe.jmx_jvm.Insert#toString()
     */
    public String toString() {
        if (this.outsideOfConstructor) {
            return (String) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[22], new Object[] {}, genericTypesMapping));
        } else {
            return super.toString();
        }
    }

    /**
     * @see org.ow2.clif.probe.jmx_jvm.Insert#changeParameter(java.lang.String, java.io.Serializable)
     */
    public void changeParameter(String name, Serializable value) throws ClifException {
        if (this.outsideOfConstructor) {
            // The two values sit in the same slots as the types resolved for slot 23.
            this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[23], new Object[] {name,value}, genericTypesMapping));
        } else {
            super.changeParameter(name,value);
        }
    }

    public _StubInsert() throws Exception {
        // The Insert constructor runs here, before outsideOfConstructor is assigned. The throws
        // clause lets anything it throws pass straight to the caller.
        super();
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is needed there.
        // The cast is erased, so the original throwable propagates unchanged. The RuntimeException
        // return type lets callers write throw rethrow(e), so the compiler treats that branch as
        // ending.
        throw (T) thrown;
    }
}
