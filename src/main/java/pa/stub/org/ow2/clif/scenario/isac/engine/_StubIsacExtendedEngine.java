/*
 * Stands in for an IsacExtendedEngine so that calls on it are turned into method-call objects and
 * handed to a proxy instead of being run locally. A static initializer looks up, once per class,
 * the reflective Method for each overridden operation and stores it at a fixed slot of
 * overridenMethods. Each override packs its arguments with that Method into a MethodCall, passes
 * it to the proxy's reify, and casts whatever comes back to its own return type. The proxy must be
 * set through setProxy before any forwarded call, and a flag lets calls made while the superclass
 * constructor runs fall through to the inherited code.
 */
package pa.stub.org.ow2.clif.scenario.isac.engine;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.IllegalBindingException;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.proactive.Body;
import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.core.util.wrapper.BooleanWrapper;
import org.ow2.clif.scenario.isac.engine.IsacExtendedEngine;
import org.ow2.clif.supervisor.api.ClifException;

/**
 * Extends the engine so it can be used wherever an IsacExtendedEngine is expected, while
 * StubObject exposes the proxy accessors that attach the forwarding target.
 */
public class _StubIsacExtendedEngine extends IsacExtendedEngine implements Serializable, StubObject {
    /**
     * Field initializers run only after the superclass constructor returns, so this flag is still
     * false while IsacExtendedEngine's constructor executes; any overridden method called from
     * there takes the else branch and runs the inherited body instead of reaching a proxy that is
     * not set yet.
     */
    boolean outsideOfConstructor = true;
    /**
     * Receives every forwarded call; it stays null until setProxy runs, so a forwarded call made
     * before that throws a NullPointerException at reify.
     */
    Proxy myProxy;

    public Proxy getProxy() {
        return myProxy;
    }

    /**
     * Replaces the forwarding target for all later calls; nothing here checks for null or
     * synchronizes the write.
     */
    public void setProxy(Proxy proxy) {
        myProxy=proxy;
    }

    /**
     * Each slot is tied to one override by its index, so the order filled below must match the
     * index each method reads; there are 25 slots, indices 0 to 24, and the static block fills
     * each one once.
     */
    static Method[] overridenMethods = new Method[25];
    /**
     * Shared by all instances and handed unchanged to every MethodCall; the static block creates
     * it empty and nothing in this class adds entries.
     */
    static java.util.Map genericTypesMapping;
    static {
        try {

            java.lang.Class[] noTypes = new java.lang.Class[0];
            java.lang.reflect.TypeVariable[] vars = Class.forName("org.ow2.clif.scenario.isac.engine.IsacExtendedEngine").getTypeParameters();
            // Mapping of generic type variables, passed along with every reified call
            genericTypesMapping = new HashMap();
            // Lookups use classes[0], the engine, for its own operations and classes[1], Object,
            // for equals, hashCode, clone and toString, because getDeclaredMethod only finds a
            // method declared directly by the class it is asked.
            java.lang.Class[]  classes= new java.lang.Class[8];
            classes[0]=Class.forName("org.ow2.clif.scenario.isac.engine.IsacExtendedEngine");
            classes[1]=Class.forName("java.lang.Object");
            classes[2]=Class.forName("org.ow2.clif.server.api.BladeControl");
            classes[3]=Class.forName("org.ow2.clif.server.api.ActivityControl");
            classes[4]=Class.forName("org.objectweb.fractal.api.control.BindingController");
            classes[5]=Class.forName("org.objectweb.proactive.core.component.body.ComponentInitActive");
            classes[6]=Class.forName("org.objectweb.proactive.core.component.body.ComponentActive");
            classes[7]=Class.forName("org.objectweb.proactive.Active");

            // A fresh type array is built before each lookup because getDeclaredMethod matches
            // exact parameter types in order; for example slot 21, bindFc, needs String then
            // Object.
            java.lang.Class[]  parametersTypes = new java.lang.Class[1];
            parametersTypes[0] = Class.forName("java.lang.Object");
            overridenMethods[0] = classes[1].getDeclaredMethod("equals", parametersTypes);
            parametersTypes = new java.lang.Class[1];
            parametersTypes[0] = Class.forName("java.lang.String");
            overridenMethods[1] = classes[0].getDeclaredMethod("unbindFc", parametersTypes);
            parametersTypes = new java.lang.Class[0];
            overridenMethods[2] = classes[0].getDeclaredMethod("getId", parametersTypes);
            parametersTypes = new java.lang.Class[1];
            parametersTypes[0] = Class.forName("java.lang.String");
            overridenMethods[3] = classes[0].getDeclaredMethod("lookupFc", parametersTypes);
            parametersTypes = new java.lang.Class[0];
            overridenMethods[4] = classes[1].getDeclaredMethod("hashCode", parametersTypes);
            parametersTypes = new java.lang.Class[0];
            overridenMethods[5] = classes[0].getDeclaredMethod("getCurrentParameters", parametersTypes);
            parametersTypes = new java.lang.Class[0];
            overridenMethods[6] = classes[0].getDeclaredMethod("join", parametersTypes);
            parametersTypes = new java.lang.Class[0];
            overridenMethods[7] = classes[0].getDeclaredMethod("threadIsBorn", parametersTypes);
            parametersTypes = new java.lang.Class[0];
            overridenMethods[8] = classes[0].getDeclaredMethod("suspend", parametersTypes);
            parametersTypes = new java.lang.Class[0];
            overridenMethods[9] = classes[0].getDeclaredMethod("resume", parametersTypes);
            parametersTypes = new java.lang.Class[1];
            parametersTypes[0] = Class.forName("java.lang.String");
            overridenMethods[10] = classes[0].getDeclaredMethod("setArgument", parametersTypes);
            parametersTypes = new java.lang.Class[0];
            overridenMethods[11] = classes[0].getDeclaredMethod("start", parametersTypes);
            parametersTypes = new java.lang.Class[0];
            overridenMethods[12] = classes[0].getDeclaredMethod("updatePopulation", parametersTypes);
            parametersTypes = new java.lang.Class[0];
            overridenMethods[13] = classes[0].getDeclaredMethod("threadIsIdle", parametersTypes);
            parametersTypes = new java.lang.Class[0];
            overridenMethods[14] = classes[0].getDeclaredMethod("listFc", parametersTypes);
            parametersTypes = new java.lang.Class[0];
            overridenMethods[15] = classes[0].getDeclaredMethod("stop", parametersTypes);
            parametersTypes = new java.lang.Class[1];
            parametersTypes[0] = Class.forName("java.lang.String");
            overridenMethods[16] = classes[0].getDeclaredMethod("setId", parametersTypes);
            parametersTypes = new java.lang.Class[1];
            parametersTypes[0] = Class.forName("org.objectweb.proactive.Body");
            overridenMethods[17] = classes[0].getDeclaredMethod("initComponentActivity", parametersTypes);
            parametersTypes = new java.lang.Class[1];
            // A primitive parameter must be given as its primitive class; Boolean.class would not
            // match doStop(boolean) and the lookup would throw NoSuchMethodException.
            parametersTypes[0] = boolean.class;
            overridenMethods[18] = classes[0].getDeclaredMethod("doStop", parametersTypes);
            parametersTypes = new java.lang.Class[0];
            overridenMethods[19] = classes[1].getDeclaredMethod("clone", parametersTypes);
            parametersTypes = new java.lang.Class[1];
            parametersTypes[0] = Class.forName("java.io.Serializable");
            overridenMethods[20] = classes[0].getDeclaredMethod("init", parametersTypes);
            parametersTypes = new java.lang.Class[2];
            parametersTypes[0] = Class.forName("java.lang.String");
            parametersTypes[1] = Class.forName("java.lang.Object");
            overridenMethods[21] = classes[0].getDeclaredMethod("bindFc", parametersTypes);
            parametersTypes = new java.lang.Class[0];
            overridenMethods[22] = classes[1].getDeclaredMethod("toString", parametersTypes);
            parametersTypes = new java.lang.Class[0];
            overridenMethods[23] = classes[0].getDeclaredMethod("threadIsDead", parametersTypes);
            parametersTypes = new java.lang.Class[2];
            parametersTypes[0] = Class.forName("java.lang.String");
            parametersTypes[1] = Class.forName("java.io.Serializable");
            overridenMethods[24] = classes[0].getDeclaredMethod("changeParameter", parametersTypes);
        } catch (Throwable ex) {
            // Any failed class load or method lookup aborts initialization of this stub class
            // itself, so no instance can exist with a partly filled overridenMethods table.
            throw sneakyThrow(ex);
        }
    }


    /**
     * The cast to T is unchecked and erased at runtime, so the original Throwable, checked or not,
     * is rethrown as is without wrapping; the RuntimeException return type only lets callers write
     * throw sneakyThrow(ex) so the compiler sees that branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T { throw (T)e; }
    /**
     * Even equals is forwarded, so the comparison is decided by whatever the proxy's reify
     * returns, not by this object's own state.
     */
    public boolean equals(Object obj) {
        if (outsideOfConstructor) {
            // The Boolean result is unboxed here, so a null from reify would throw
            // NullPointerException; hashCode and join unbox an Integer the same way.
            return (Boolean)myProxy.reify(MethodCall.getMethodCall(overridenMethods[0], new Object[] {obj}, genericTypesMapping));
        } else {
            return super.equals(obj);
        }
    }

    /**
     * Void forwards ignore the value returned by reify and return at once; in the constructor
     * branch the inherited unbindFc runs with the same argument.
     */
    public void unbindFc(String clientItfName) throws NoSuchInterfaceException, IllegalBindingException, IllegalLifeCycleException {
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[1], new Object[] {clientItfName}, genericTypesMapping));
            return;
        } else {
            super.unbindFc(clientItfName);
            return;
        }
    }

    public String getId() {
        if (outsideOfConstructor) {
            return (String)myProxy.reify(MethodCall.getMethodCall(overridenMethods[2], new Object[] {}, genericTypesMapping));
        } else {
            return super.getId();
        }
    }

    public Object lookupFc(String clientItfName) throws NoSuchInterfaceException {
        if (outsideOfConstructor) {
            // No cast is needed because lookupFc is declared to return Object, so the proxy's
            // result is passed back unchanged.
            return myProxy.reify(MethodCall.getMethodCall(overridenMethods[3], new Object[] {clientItfName}, genericTypesMapping));
        } else {
            return super.lookupFc(clientItfName);
        }
    }

    public int hashCode() {
        if (outsideOfConstructor) {
            return (Integer)myProxy.reify(MethodCall.getMethodCall(overridenMethods[4], new Object[] {}, genericTypesMapping));
        } else {
            return super.hashCode();
        }
    }

    public Map getCurrentParameters() {
        if (outsideOfConstructor) {
            return (Map)myProxy.reify(MethodCall.getMethodCall(overridenMethods[5], new Object[] {}, genericTypesMapping));
        } else {
            return super.getCurrentParameters();
        }
    }

    /**
     * Slot 6 was filled with the engine's no-argument join, so the MethodCall names that method;
     * the Integer from reify is unboxed to int.
     */
    public int join() {
        if (outsideOfConstructor) {
            return (Integer)myProxy.reify(MethodCall.getMethodCall(overridenMethods[6], new Object[] {}, genericTypesMapping));
        } else {
            return super.join();
        }
    }

    public void threadIsBorn() {
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[7], new Object[] {}, genericTypesMapping));
            return;
        } else {
            super.threadIsBorn();
            return;
        }
    }

    public void suspend() {
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[8], new Object[] {}, genericTypesMapping));
            return;
        } else {
            super.suspend();
            return;
        }
    }

    public void resume() {
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[9], new Object[] {}, genericTypesMapping));
            return;
        } else {
            super.resume();
            return;
        }
    }

    public void setArgument(String path) throws ClifException {
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[10], new Object[] {path}, genericTypesMapping));
            return;
        } else {
            super.setArgument(path);
            return;
        }
    }

    public void start() {
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[11], new Object[] {}, genericTypesMapping));
            return;
        } else {
            super.start();
            return;
        }
    }

    public void updatePopulation() {
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[12], new Object[] {}, genericTypesMapping));
            return;
        } else {
            super.updatePopulation();
            return;
        }
    }

    public void threadIsIdle() throws InterruptedException {
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[13], new Object[] {}, genericTypesMapping));
            return;
        } else {
            super.threadIsIdle();
            return;
        }
    }

    public String[] listFc() {
        if (outsideOfConstructor) {
            // The cast throws ClassCastException if reify hands back anything other than a String
            // array or null.
            return (String[])myProxy.reify(MethodCall.getMethodCall(overridenMethods[14], new Object[] {}, genericTypesMapping));
        } else {
            return super.listFc();
        }
    }

    public void stop() {
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[15], new Object[] {}, genericTypesMapping));
            return;
        } else {
            super.stop();
            return;
        }
    }

    public void setId(String id) {
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[16], new Object[] {id}, genericTypesMapping));
            return;
        } else {
            super.setId(id);
            return;
        }
    }

    /**
     * The Body argument goes into the MethodCall like any other argument; nothing here inspects it
     * before forwarding.
     */
    public void initComponentActivity(Body body) {
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[17], new Object[] {body}, genericTypesMapping));
            return;
        } else {
            super.initComponentActivity(body);
            return;
        }
    }

    public void doStop(boolean stopped) {
        if (outsideOfConstructor) {
            // The argument array holds only objects, so the boolean is boxed; the MethodCall for
            // slot 18 then carries a Boolean that matches the primitive parameter found in the
            // static block.
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[18], new Object[] {new java.lang.Boolean(stopped)}, genericTypesMapping));
            return;
        } else {
            super.doStop(stopped);
            return;
        }
    }

    /**
     * Clone is forwarded too, so the returned object is whatever the proxy produces; only in the
     * constructor branch does the inherited clone run and possibly throw
     * CloneNotSupportedException.
     */
    public Object clone() throws CloneNotSupportedException {
        if (outsideOfConstructor) {
            return myProxy.reify(MethodCall.getMethodCall(overridenMethods[19], new Object[] {}, genericTypesMapping));
        } else {
            return super.clone();
        }
    }

    /**
     * The test id is forwarded as given and the proxy's result is cast to BooleanWrapper, so a
     * result of another type fails with ClassCastException.
     */
    public BooleanWrapper init(Serializable testId) throws ClifException {
        if (outsideOfConstructor) {
            return (BooleanWrapper)myProxy.reify(MethodCall.getMethodCall(overridenMethods[20], new Object[] {testId}, genericTypesMapping));
        } else {
            return super.init(testId);
        }
    }

    /**
     * Both arguments go into the array in parameter order, clientItfName then serverItf, matching
     * the String, Object types used to find slot 21.
     */
    public void bindFc(String clientItfName, Object serverItf) throws NoSuchInterfaceException, IllegalBindingException, IllegalLifeCycleException {
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[21], new Object[] {clientItfName, serverItf}, genericTypesMapping));
            return;
        } else {
            super.bindFc(clientItfName, serverItf);
            return;
        }
    }

    public String toString() {
        if (outsideOfConstructor) {
            return (String)myProxy.reify(MethodCall.getMethodCall(overridenMethods[22], new Object[] {}, genericTypesMapping));
        } else {
            return super.toString();
        }
    }

    /**
     * Slot 23 was looked up with no parameter types, so the call is forwarded with an empty
     * argument array.
     */
    public void threadIsDead() {
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[23], new Object[] {}, genericTypesMapping));
            return;
        } else {
            super.threadIsDead();
            return;
        }
    }

    /**
     * Slot 24 was looked up with String then Serializable, so name and value must stay in that
     * order in the array passed to the MethodCall.
     */
    public void changeParameter(String name, Serializable value) throws ClifException {
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[24], new Object[] {name, value}, genericTypesMapping));
            return;
        } else {
            super.changeParameter(name, value);
            return;
        }
    }

}
