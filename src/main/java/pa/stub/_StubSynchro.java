/*
 * Stands in for a Synchro object by overriding its public methods and Object's equals, hashCode,
 * toString and clone. Each override packs its arguments into a MethodCall and hands it to the
 * attached Proxy through reify, then casts or unboxes whatever comes back. The static initializer
 * resolves the 33 target Method objects once per class into overridenMethods. Each override picks
 * its entry by a fixed index, so a method body and its table position must stay in step. The
 * outsideOfConstructor flag chooses between reifying and calling the superclass directly, and
 * setProxy must run before any reified call.
 */
package pa.stub;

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
import org.ow2.clif.supervisor.api.ClifException;

import unnamed.Synchro;

/**
 * Wrapper class for Stubs of unnamed.Synchro
 */
public class _StubSynchro extends Synchro  implements Serializable,StubObject{
    /**
     * Field initializers run only after the superclass constructor returns. While Synchro's
     * constructor runs, this flag still holds its default false, so any overridden method called
     * from there falls through to the super implementation instead of the proxy, which is not set
     * yet.
     */
    boolean outsideOfConstructor = true;
    /**
     * Receives every reified call. It stays null until setProxy runs, so any call on the stub
     * after construction but before that throws NullPointerException.
     */
    Proxy myProxy;

    public Proxy getProxy() {
        return myProxy;
    }

    /**
     * Part of the StubObject contract. Replacing the proxy redirects every later call, including
     * equals, hashCode and toString.
     */
    public void setProxy(Proxy myProxy) {
        this.myProxy = myProxy;
    }

    public boolean equals(Object obj){
        if (outsideOfConstructor) {
            // Equality is forwarded too, so whether two stubs are equal depends on what the proxy
            // answers, not on identity. The result must be a Boolean, since it is cast and then
            // unboxed.
            return ((java.lang.Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[0], new Object[]{obj}, genericTypesMapping))).booleanValue();
        } else {
            return super.equals(obj);
        }
    }

    public void notify(java.lang.String eventType){
        if (outsideOfConstructor) {
            // Index 1 is notify(String) looked up on SynchronizerImpl. It is an overload and is
            // unrelated to Object.notify(), which takes no arguments. Void methods like this one
            // discard reify's return value.
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[1], new Object[]{eventType}, genericTypesMapping));
        } else {
            super.notify(eventType);
        }
    }

    public void unbindFc(java.lang.String cItf) throws IllegalLifeCycleException, NoSuchInterfaceException,
            IllegalBindingException{
        if (outsideOfConstructor) {
            // Forwarded with the interface name as the single argument. The array order must match
            // the one-String signature resolved at index 2.
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[2], new Object[]{cItf}, genericTypesMapping));
        } else {
            super.unbindFc(cItf);
        }
    }

    public boolean wasNotified(java.lang.String eventType){
        if (outsideOfConstructor) {
            // The one-argument wasNotified sits at index 3, while the (String, long) overload sits
            // at index 9. Swapping the indices would send a call with the wrong argument count.
            return ((java.lang.Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[3], new Object[]{eventType}, genericTypesMapping))).booleanValue();
        } else {
            return super.wasNotified(eventType);
        }
    }

    public java.lang.String getId(){
        if (outsideOfConstructor) {
            // Casting allows null, so a null result from the proxy reaches the caller as a null id
            // without an exception.
            return ((java.lang.String)myProxy.reify(MethodCall.getMethodCall(overridenMethods[4], new Object[]{}, genericTypesMapping)));
        } else {
            return super.getId();
        }
    }

    public void run(){
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[5], new Object[]{}, genericTypesMapping));
        } else {
            super.run();
        }
    }

    public void wait(java.lang.String eventType) throws InterruptedException{
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[6], new Object[]{eventType}, genericTypesMapping));
        } else {
            super.wait(eventType);
        }
    }

    public void newLock(java.lang.String lockId){
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[7], new Object[]{lockId}, genericTypesMapping));
        } else {
            super.newLock(lockId);
        }
    }

    public java.lang.Object lookupFc(java.lang.String cItf) throws NoSuchInterfaceException{
        if (outsideOfConstructor) {
            // The declared return type is Object, so the proxy's result is passed back with no
            // cast at all.
            return myProxy.reify(MethodCall.getMethodCall(overridenMethods[8], new Object[]{cItf}, genericTypesMapping));
        } else {
            return super.lookupFc(cItf);
        }
    }

    public boolean wasNotified(java.lang.String eventType, long logicalDate){
        if (outsideOfConstructor) {
            // The long is boxed with new Long so it fits the Object[] argument array. For example,
            // logicalDate 42 travels as a Long holding 42, matching the long.class parameter
            // registered for index 9.
            return ((java.lang.Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[9], new Object[]{eventType, new Long(logicalDate)}, genericTypesMapping))).booleanValue();
        } else {
            return super.wasNotified(eventType, logicalDate);
        }
    }

    public int hashCode(){
        if (outsideOfConstructor) {
            // The proxy must return an Integer here, because the cast and intValue unboxing fail
            // on any other type or on null.
            return ((java.lang.Integer)myProxy.reify(MethodCall.getMethodCall(overridenMethods[10], new Object[]{}, genericTypesMapping))).intValue();
        } else {
            return super.hashCode();
        }
    }

    public java.util.Map getCurrentParameters(){
        if (outsideOfConstructor) {
            // The raw Map returned by the proxy is cast without checking its key or value types.
            return ((java.util.Map)myProxy.reify(MethodCall.getMethodCall(overridenMethods[11], new Object[]{}, genericTypesMapping)));
        } else {
            return super.getCurrentParameters();
        }
    }

    public boolean getRendezVous(java.lang.String rvName, long measure) throws InterruptedException,
            IllegalArgumentException{
        if (outsideOfConstructor) {
            // Both arguments are forwarded in signature order: name first, then the boxed measure.
            // The Boolean result is unboxed, so the proxy must not answer null.
            return ((java.lang.Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[12], new Object[]{rvName, new Long(measure)}, genericTypesMapping))).booleanValue();
        } else {
            return super.getRendezVous(rvName, measure);
        }
    }

    public int join(){
        if (outsideOfConstructor) {
            // The int result arrives as an Integer and is unboxed.
            return ((java.lang.Integer)myProxy.reify(MethodCall.getMethodCall(overridenMethods[13], new Object[]{}, genericTypesMapping))).intValue();
        } else {
            return super.join();
        }
    }

    public void suspend(){
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[14], new Object[]{}, genericTypesMapping));
        } else {
            super.suspend();
        }
    }

    public void resume(){
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[15], new Object[]{}, genericTypesMapping));
        } else {
            super.resume();
        }
    }

    public void setArgument(java.lang.String arg) throws ClifException{
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[16], new Object[]{arg}, genericTypesMapping));
        } else {
            super.setArgument(arg);
        }
    }

    public boolean wait(java.lang.String rvName, long measure, long timeout) throws InterruptedException,
            IllegalArgumentException{
        if (outsideOfConstructor) {
            // Three-argument wait at index 17. The argument order rvName, measure, timeout must
            // mirror the Class[] built for it in the static block: String, long, long.
            return ((java.lang.Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[17], new Object[]{rvName, new Long(measure), new Long(timeout)}, genericTypesMapping))).booleanValue();
        } else {
            return super.wait(rvName, measure, timeout);
        }
    }

    public void start(){
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[18], new Object[]{}, genericTypesMapping));
        } else {
            super.start();
        }
    }

    public void setRendezVous(java.lang.String rvName, long measure){
        if (outsideOfConstructor) {
            // Same (String, long) shape as getRendezVous, but resolved to a different Method
            // object at index 19, so the indices are what tell the two apart.
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[19], new Object[]{rvName, new Long(measure)}, genericTypesMapping));
        } else {
            super.setRendezVous(rvName, measure);
        }
    }

    public java.lang.String[] listFc(){
        if (outsideOfConstructor) {
            // The array returned by the proxy is handed to the caller as is, with no copy made.
            return ((java.lang.String[])myProxy.reify(MethodCall.getMethodCall(overridenMethods[20], new Object[]{}, genericTypesMapping)));
        } else {
            return super.listFc();
        }
    }

    public void setId(java.lang.String id){
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[21], new Object[]{id}, genericTypesMapping));
        } else {
            super.setId(id);
        }
    }

    public void stop(){
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[22], new Object[]{}, genericTypesMapping));
        } else {
            super.stop();
        }
    }

    public void initComponentActivity(org.objectweb.proactive.Body body){
        if (outsideOfConstructor) {
            // The Body is passed as the only argument. It is matched to the signature through the
            // Body class loaded by name at index 23.
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[23], new Object[]{body}, genericTypesMapping));
        } else {
            super.initComponentActivity(body);
        }
    }

    public boolean wait(java.lang.String rvName, long timeout) throws InterruptedException,
            IllegalArgumentException{
        if (outsideOfConstructor) {
            // Two-argument wait at index 24. It is told apart from the three-argument form at
            // index 17 only by the parameter list registered in the static block.
            return ((java.lang.Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[24], new Object[]{rvName, new Long(timeout)}, genericTypesMapping))).booleanValue();
        } else {
            return super.wait(rvName, timeout);
        }
    }

    public java.lang.Object clone() throws java.lang.CloneNotSupportedException{
        if (outsideOfConstructor) {
            // clone is reified like any other call, so the returned object is whatever the proxy
            // produces, not a field-by-field copy of this stub.
            return myProxy.reify(MethodCall.getMethodCall(overridenMethods[25], new Object[]{}, genericTypesMapping));
        } else {
            return super.clone();
        }
    }

    public void reset(){
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[26], new Object[]{}, genericTypesMapping));
        } else {
            super.reset();
        }
    }

    public org.objectweb.proactive.core.util.wrapper.BooleanWrapper init(java.io.Serializable testId){
        if (outsideOfConstructor) {
            // The proxy's result is cast to BooleanWrapper, so the proxy must return that type or
            // null.
            return ((org.objectweb.proactive.core.util.wrapper.BooleanWrapper)myProxy.reify(MethodCall.getMethodCall(overridenMethods[27], new Object[]{testId}, genericTypesMapping)));
        } else {
            return super.init(testId);
        }
    }

    public void bindFc(java.lang.String cItf, java.lang.Object sItf) throws NoSuchInterfaceException,
            IllegalBindingException, IllegalLifeCycleException{
        if (outsideOfConstructor) {
            // Both interface name and target object are forwarded, in the order String, Object
            // registered for index 28.
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[28], new Object[]{cItf, sItf}, genericTypesMapping));
        } else {
            super.bindFc(cItf, sItf);
        }
    }

    public java.lang.String toString(){
        if (outsideOfConstructor) {
            return ((java.lang.String)myProxy.reify(MethodCall.getMethodCall(overridenMethods[29], new Object[]{}, genericTypesMapping)));
        } else {
            return super.toString();
        }
    }

    public void changeParameter(java.lang.String parameterName, java.io.Serializable parameterValue){
        if (outsideOfConstructor) {
            // The Serializable value is forwarded unchanged alongside its name.
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[30], new Object[]{parameterName, parameterValue}, genericTypesMapping));
        } else {
            super.changeParameter(parameterName, parameterValue);
        }
    }

    public long getCount(java.lang.String rvName){
        if (outsideOfConstructor) {
            // The Long result is unboxed to a primitive long, so a null answer from the proxy
            // would fail here.
            return ((java.lang.Long)myProxy.reify(MethodCall.getMethodCall(overridenMethods[31], new Object[]{rvName}, genericTypesMapping))).longValue();
        } else {
            return super.getCount(rvName);
        }
    }

    public long clear(java.lang.String rvName){
        if (outsideOfConstructor) {
            // Same Long unboxing as getCount, through index 32.
            return ((java.lang.Long)myProxy.reify(MethodCall.getMethodCall(overridenMethods[32], new Object[]{rvName}, genericTypesMapping))).longValue();
        } else {
            return super.clear(rvName);
        }
    }


//
// -- STATIC METHODS -----------------------------------------------
// -- STATIC FIELDS ------------------------------------------------
//

    static Method[] overridenMethods;
    /**
     * Created empty in the static block and not filled there. The same map instance is passed with
     * every MethodCall this stub builds.
     */
    static java.util.Map genericTypesMapping;

    static {
        // Any failure in this block, such as a missing class or method, escapes class
        // initialization. Under JVM rules a non-Error exception is wrapped in
        // ExceptionInInitializerError, and later uses of the class then fail with
        // NoClassDefFoundError.
        try {
            Class[] classes;

            // Shared empty parameter list for every zero-argument lookup below.
            Class[] noTypes = new Class[0];

            // Make sure class is loaded

            Class.forName("unnamed.Synchro").getTypeParameters();

            // The lookups below run only after this point, so a Synchro class that cannot be
            // loaded stops initialization before any Method is resolved.
            genericTypesMapping = new HashMap();


            // The array size must equal the number of reified overrides. Indices 0 through 32 are
            // each filled exactly once below.
            overridenMethods = new Method[33];
            // Classes declaring the overridden methods
            Class[] declaringClasses = new Class[4];
            // getDeclaredMethod ignores inherited members, so each lookup must name the class that
            // itself declares the method. A wrong choice throws NoSuchMethodException during class
            // initialization.
            declaringClasses[0] = Class.forName("unnamed.Synchro");
            declaringClasses[1] = Class.forName("org.ow2.clif.scenario.util.SynchroBladeInsert");
            declaringClasses[2] = Class.forName("org.ow2.clif.server.lib.SynchronizerImpl");
            declaringClasses[3] = Class.forName("java.lang.Object");
            classes = new Class[1];
            classes[0] = Class.forName("java.lang.Object");
            // Before each lookup that takes parameters, classes gets a fresh array, so entries
            // from an earlier signature never carry over into a later one.
            overridenMethods[0] = (declaringClasses[3]).getDeclaredMethod("equals", classes);
            classes = new Class[1];
            classes[0] = Class.forName("java.lang.String");
            overridenMethods[1] = (declaringClasses[2]).getDeclaredMethod("notify", classes);
            classes = new Class[1];
            classes[0] = Class.forName("java.lang.String");
            overridenMethods[2] = (declaringClasses[1]).getDeclaredMethod("unbindFc", classes);
            classes = new Class[1];
            classes[0] = Class.forName("java.lang.String");
            overridenMethods[3] = (declaringClasses[2]).getDeclaredMethod("wasNotified", classes);
            overridenMethods[4] = (declaringClasses[1]).getDeclaredMethod("getId", noTypes);
            overridenMethods[5] = (declaringClasses[1]).getDeclaredMethod("run", noTypes);
            classes = new Class[1];
            classes[0] = Class.forName("java.lang.String");
            overridenMethods[6] = (declaringClasses[2]).getDeclaredMethod("wait", classes);
            classes = new Class[1];
            classes[0] = Class.forName("java.lang.String");
            overridenMethods[7] = (declaringClasses[1]).getDeclaredMethod("newLock", classes);
            classes = new Class[1];
            classes[0] = Class.forName("java.lang.String");
            overridenMethods[8] = (declaringClasses[1]).getDeclaredMethod("lookupFc", classes);
            classes = new Class[2];
            classes[0] = Class.forName("java.lang.String");
            // The primitive long.class is required here. Long.class would describe a different
            // signature and the lookup would fail.
            classes[1] = long.class;
            overridenMethods[9] = (declaringClasses[2]).getDeclaredMethod("wasNotified", classes);
            overridenMethods[10] = (declaringClasses[3]).getDeclaredMethod("hashCode", noTypes);
            overridenMethods[11] = (declaringClasses[1]).getDeclaredMethod("getCurrentParameters", noTypes);
            classes = new Class[2];
            classes[0] = Class.forName("java.lang.String");
            classes[1] = long.class;
            overridenMethods[12] = (declaringClasses[2]).getDeclaredMethod("getRendezVous", classes);
            overridenMethods[13] = (declaringClasses[1]).getDeclaredMethod("join", noTypes);
            overridenMethods[14] = (declaringClasses[1]).getDeclaredMethod("suspend", noTypes);
            overridenMethods[15] = (declaringClasses[1]).getDeclaredMethod("resume", noTypes);
            classes = new Class[1];
            classes[0] = Class.forName("java.lang.String");
            overridenMethods[16] = (declaringClasses[1]).getDeclaredMethod("setArgument", classes);
            classes = new Class[3];
            classes[0] = Class.forName("java.lang.String");
            classes[1] = long.class;
            classes[2] = long.class;
            overridenMethods[17] = (declaringClasses[2]).getDeclaredMethod("wait", classes);
            overridenMethods[18] = (declaringClasses[1]).getDeclaredMethod("start", noTypes);
            classes = new Class[2];
            classes[0] = Class.forName("java.lang.String");
            classes[1] = long.class;
            overridenMethods[19] = (declaringClasses[2]).getDeclaredMethod("setRendezVous", classes);
            overridenMethods[20] = (declaringClasses[1]).getDeclaredMethod("listFc", noTypes);
            classes = new Class[1];
            classes[0] = Class.forName("java.lang.String");
            overridenMethods[21] = (declaringClasses[1]).getDeclaredMethod("setId", classes);
            overridenMethods[22] = (declaringClasses[1]).getDeclaredMethod("stop", noTypes);
            classes = new Class[1];
            classes[0] = Class.forName("org.objectweb.proactive.Body");
            overridenMethods[23] = (declaringClasses[1]).getDeclaredMethod("initComponentActivity", classes);
            classes = new Class[2];
            classes[0] = Class.forName("java.lang.String");
            classes[1] = long.class;
            overridenMethods[24] = (declaringClasses[2]).getDeclaredMethod("wait", classes);
            // clone is protected on Object, and getDeclaredMethod still returns it because it
            // includes non-public members.
            overridenMethods[25] = (declaringClasses[3]).getDeclaredMethod("clone", noTypes);
            overridenMethods[26] = (declaringClasses[2]).getDeclaredMethod("reset", noTypes);
            classes = new Class[1];
            classes[0] = Class.forName("java.io.Serializable");
            overridenMethods[27] = (declaringClasses[1]).getDeclaredMethod("init", classes);
            classes = new Class[2];
            classes[0] = Class.forName("java.lang.String");
            classes[1] = Class.forName("java.lang.Object");
            overridenMethods[28] = (declaringClasses[1]).getDeclaredMethod("bindFc", classes);
            // toString is resolved on SynchronizerImpl rather than Object, so that class must
            // declare it directly.
            overridenMethods[29] = (declaringClasses[2]).getDeclaredMethod("toString", noTypes);
            classes = new Class[2];
            classes[0] = Class.forName("java.lang.String");
            classes[1] = Class.forName("java.io.Serializable");
            overridenMethods[30] = (declaringClasses[1]).getDeclaredMethod("changeParameter", classes);
            classes = new Class[1];
            classes[0] = Class.forName("java.lang.String");
            overridenMethods[31] = (declaringClasses[2]).getDeclaredMethod("getCount", classes);
            classes = new Class[1];
            classes[0] = Class.forName("java.lang.String");
            overridenMethods[32] = (declaringClasses[2]).getDeclaredMethod("clear", classes);

        } catch (Throwable e) {
            // rethrow always throws, so this outer throw is never reached. It only marks the catch
            // block as ending abruptly for the compiler.
            throw rethrow(e);
        }
    }

	/**
	 * Rethrow the passed {@link Throwable}, even if it is a checked exception
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
          // The cast to T is erased at run time, so the original exception object, checked or not,
          // is thrown unchanged. At the call site T is inferred as RuntimeException, which lets a
          // checked Throwable leave a block that declares none.
          throw (T) exception;
	}
}
