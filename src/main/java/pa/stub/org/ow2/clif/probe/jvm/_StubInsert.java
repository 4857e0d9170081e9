/*
 * Stands in for an Insert probe on the caller's side. Each public method either hands the call to
 * a proxy as a reified method call or, while the superclass constructor is still running, runs the
 * inherited code directly. A static initializer looks up, by class and method name, the reflected
 * Method for each forwarded operation and stores it in overridenMethods, and every override picks
 * its entry by a fixed index. The proxy is supplied through setProxy, and all forwarded calls
 * share one static genericTypesMapping. Return values come back from reify as Object and are cast,
 * or unboxed for boolean and int results, to the declared type.
 */
package pa.stub.org.ow2.clif.probe.jvm;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.ow2.clif.probe.jvm.Insert;

public class _StubInsert extends Insert
	implements Serializable, StubObject { 
/**
 * Returns the proxy that receives every reified call; it stays null until setProxy has been
 * called.
 */
public Proxy getProxy() { return myProxy; }
/**
 * Must be called before any overridden method runs on a fully constructed stub, since each
 * override calls reify on this proxy without a null check.
 */
public void setProxy(Proxy p) { myProxy = p; }
/**
 * Instance field initializers run only after the superclass constructor returns. While Insert's
 * constructor runs, this flag still holds its default false, so any overridden method that
 * constructor calls falls through to the super implementation. Once construction passes this point
 * the flag is true and calls go to the proxy.
 */
boolean outsideOfConstructor = true;


/***************************************
 * THE METHODS TO BE OVERRIDEN
 ***************************************/
 

//Declaration of the overriden methods

static java.lang.reflect.Method[] overridenMethods = new java.lang.reflect.Method[24];


//Static declaration to catch error in method retrieval

static {

// Any ClassNotFoundException or NoSuchMethodException raised while resolving classes or methods
// goes to rethrow, which throws it unchanged. A non-Error throwable escaping a static initializer
// is wrapped by the JVM in an ExceptionInInitializerError, so the class fails to initialize.
try {


//Declaration of the class[]s
Class[] proActiveInternalObjects = new Class[0];


//Type parameters of the reified class
Class.forName("org.ow2.clif.probe.jvm.Insert").getTypeParameters();


// Assigning the static field before its textual declaration is legal inside a static initializer.
// The map is never filled in this class, so each MethodCall receives an empty mapping.
genericTypesMapping = new java.util.HashMap();

//Instance of Method
Method methods[] = new Method[24];


//Instanciation of the parent classe(s)

Class[] parentClasses = new Class[3];

// parentClasses runs from the reified class up its superclass chain to Object. Each method below
// is looked up on the class that declares it, because getDeclaredMethod does not search
// superclasses: doProbe is taken from Insert at index 0, but equals from Object at index 2.
parentClasses[0] = Class.forName("org.ow2.clif.probe.jvm.Insert");

parentClasses[1] = Class.forName("org.ow2.clif.probe.util.AbstractDumbInsert");

parentClasses[2] = Class.forName("java.lang.Object");


//Instanciation of the methods

Class[] types0 = new Class[1];
types0[0] = Class.forName("java.lang.Object");
// The index in methods is the contract with the overrides below: equals reads overridenMethods[0],
// unbindFc reads [1], and so on up to changeParameter at [23]. Reordering these lookups without
// changing the overrides would send calls under the wrong Method.
methods[0] = parentClasses[2].getDeclaredMethod("equals",types0);

Class[] types1 = new Class[1];
types1[0] = Class.forName("java.lang.String");
methods[1] = parentClasses[1].getDeclaredMethod("unbindFc",types1);

Class[] types2 = new Class[0];
methods[2] = parentClasses[1].getDeclaredMethod("getId",types2);

Class[] types3 = new Class[0];
methods[3] = parentClasses[1].getDeclaredMethod("run",types3);

Class[] types4 = new Class[0];
methods[4] = parentClasses[0].getDeclaredMethod("doProbe",types4);

Class[] types5 = new Class[1];
types5[0] = Class.forName("java.lang.String");
methods[5] = parentClasses[1].getDeclaredMethod("lookupFc",types5);

Class[] types6 = new Class[0];
methods[6] = parentClasses[2].getDeclaredMethod("hashCode",types6);

Class[] types7 = new Class[0];
methods[7] = parentClasses[1].getDeclaredMethod("getCurrentParameters",types7);

Class[] types8 = new Class[0];
methods[8] = parentClasses[1].getDeclaredMethod("join",types8);

Class[] types9 = new Class[0];
methods[9] = parentClasses[1].getDeclaredMethod("close",types9);

Class[] types10 = new Class[0];
methods[10] = parentClasses[1].getDeclaredMethod("suspend",types10);

Class[] types11 = new Class[0];
methods[11] = parentClasses[1].getDeclaredMethod("resume",types11);

Class[] types12 = new Class[1];
types12[0] = Class.forName("java.util.List");
methods[12] = parentClasses[1].getDeclaredMethod("setExtraArguments",types12);

Class[] types13 = new Class[1];
types13[0] = Class.forName("java.lang.String");
methods[13] = parentClasses[1].getDeclaredMethod("setArgument",types13);

Class[] types14 = new Class[0];
methods[14] = parentClasses[1].getDeclaredMethod("start",types14);

Class[] types15 = new Class[0];
methods[15] = parentClasses[1].getDeclaredMethod("getHelpMessage",types15);

Class[] types16 = new Class[0];
methods[16] = parentClasses[1].getDeclaredMethod("listFc",types16);

Class[] types17 = new Class[0];
methods[17] = parentClasses[1].getDeclaredMethod("stop",types17);

Class[] types18 = new Class[1];
types18[0] = Class.forName("java.lang.String");
methods[18] = parentClasses[1].getDeclaredMethod("setId",types18);

Class[] types19 = new Class[0];
methods[19] = parentClasses[2].getDeclaredMethod("clone",types19);

Class[] types20 = new Class[2];
types20[0] = Class.forName("java.lang.String");
types20[1] = Class.forName("java.lang.Object");
methods[20] = parentClasses[1].getDeclaredMethod("bindFc",types20);

Class[] types21 = new Class[1];
types21[0] = Class.forName("java.io.Serializable");
methods[21] = parentClasses[1].getDeclaredMethod("init",types21);

Class[] types22 = new Class[0];
methods[22] = parentClasses[2].getDeclaredMethod("toString",types22);

Class[] types23 = new Class[2];
types23[0] = Class.forName("java.lang.String");
types23[1] = Class.forName("java.io.Serializable");
methods[23] = parentClasses[1].getDeclaredMethod("changeParameter",types23);


//Affectation of each method

overridenMethods[0] = methods[0];
overridenMethods[1] = methods[1];
overridenMethods[2] = methods[2];
overridenMethods[3] = methods[3];
overridenMethods[4] = methods[4];
overridenMethods[5] = methods[5];
overridenMethods[6] = methods[6];
overridenMethods[7] = methods[7];
overridenMethods[8] = methods[8];
overridenMethods[9] = methods[9];
overridenMethods[10] = methods[10];
overridenMethods[11] = methods[11];
overridenMethods[12] = methods[12];
overridenMethods[13] = methods[13];
overridenMethods[14] = methods[14];
overridenMethods[15] = methods[15];
overridenMethods[16] = methods[16];
overridenMethods[17] = methods[17];
overridenMethods[18] = methods[18];
overridenMethods[19] = methods[19];
overridenMethods[20] = methods[20];
overridenMethods[21] = methods[21];
overridenMethods[22] = methods[22];
// Indexes 0 to 23 fill all 24 slots, matching both array lengths, so an added lookup needs both
// arrays enlarged.
overridenMethods[23] = methods[23];
}catch(Throwable t){throw rethrow(t);}
}
/**
 * Sets no proxy, so setProxy has to follow before any forwarded call.
 */
public _StubInsert() {
}
/**
 * Shared by every instance and passed unchanged into each MethodCall.
 */
static java.util.Map genericTypesMapping;
Proxy myProxy;

public boolean equals(java.lang.Object obj) {
	// Equality is decided by the reified call through the proxy, not by this stub object. The
	// Boolean reply is unboxed, so a null reply would throw NullPointerException.
	if(outsideOfConstructor) return (Boolean)myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[0],
				new Object[]{obj}, genericTypesMapping));
	else return super.equals(obj);
}
public void unbindFc(java.lang.String itfName) {
	// Void methods discard whatever reify returns.
	if(outsideOfConstructor) myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[1],
				new Object[]{itfName}, genericTypesMapping));
	else super.unbindFc(itfName);
}
public java.lang.String getId() {
	if(outsideOfConstructor) return (java.lang.String)myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[2],
				new Object[]{}, genericTypesMapping));
	else return super.getId();
}
public void run() {
	if(outsideOfConstructor) myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[3],
				new Object[]{}, genericTypesMapping));
	else super.run();
}
/**
 * Returns the ProbeEvent produced through the proxy; the inherited doProbe runs locally only
 * during the superclass constructor.
 */
public org.ow2.clif.storage.api.ProbeEvent doProbe() {
	if(outsideOfConstructor) return (org.ow2.clif.storage.api.ProbeEvent)myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[4],
				new Object[]{}, genericTypesMapping));
	else return super.doProbe();
}
public java.lang.Object lookupFc(java.lang.String itfName) {
	if(outsideOfConstructor) return myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[5],
				new Object[]{itfName}, genericTypesMapping));
	else return super.lookupFc(itfName);
}
public int hashCode() {
	// int results arrive boxed, and the cast to Integer plus unboxing assume a non-null Integer
	// reply; join below follows the same rule.
	if(outsideOfConstructor) return (Integer)myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[6],
				new Object[]{}, genericTypesMapping));
	else return super.hashCode();
}
public java.util.Map getCurrentParameters() {
	if(outsideOfConstructor) return (java.util.Map)myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[7],
				new Object[]{}, genericTypesMapping));
	else return super.getCurrentParameters();
}
public int join() {
	if(outsideOfConstructor) return (Integer)myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[8],
				new Object[]{}, genericTypesMapping));
	else return super.join();
}
public void close() throws org.ow2.clif.supervisor.api.ClifException {
	if(outsideOfConstructor) myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[9],
				new Object[]{}, genericTypesMapping));
	else super.close();
}
public void suspend() {
	if(outsideOfConstructor) myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[10],
				new Object[]{}, genericTypesMapping));
	else super.suspend();
}
public void resume() {
	if(outsideOfConstructor) myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[11],
				new Object[]{}, genericTypesMapping));
	else super.resume();
}
public void setExtraArguments(java.util.List args) throws org.ow2.clif.supervisor.api.ClifException {
	if(outsideOfConstructor) myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[12],
				new Object[]{args}, genericTypesMapping));
	else super.setExtraArguments(args);
}
public void setArgument(java.lang.String arg) throws org.ow2.clif.supervisor.api.ClifException {
	if(outsideOfConstructor) myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[13],
				new Object[]{arg}, genericTypesMapping));
	else super.setArgument(arg);
}
public void start() {
	if(outsideOfConstructor) myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[14],
				new Object[]{}, genericTypesMapping));
	else super.start();
}
public java.lang.String getHelpMessage() {
	if(outsideOfConstructor) return (java.lang.String)myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[15],
				new Object[]{}, genericTypesMapping));
	else return super.getHelpMessage();
}
public java.lang.String[] listFc() {
	if(outsideOfConstructor) return (java.lang.String[])myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[16],
				new Object[]{}, genericTypesMapping));
	else return super.listFc();
}
public void stop() {
	if(outsideOfConstructor) myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[17],
				new Object[]{}, genericTypesMapping));
	else super.stop();
}
public void setId(java.lang.String id) {
	if(outsideOfConstructor) myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[18],
				new Object[]{id}, genericTypesMapping));
	else super.setId(id);
}
public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
	// Returns the proxy's reply as-is, with no cast, since the declared type is Object.
	if(outsideOfConstructor) return myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[19],
				new Object[]{}, genericTypesMapping));
	else return super.clone();
}
public void bindFc(java.lang.String itfName, java.lang.Object serverItf) {
	// Both arguments go into the array in declaration order, matching the String then Object
	// parameter types resolved for overridenMethods[20].
	if(outsideOfConstructor) myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[20],
				new Object[]{itfName, serverItf}, genericTypesMapping));
	else super.bindFc(itfName, serverItf);
}
public org.objectweb.proactive.core.util.wrapper.BooleanWrapper init(java.io.Serializable testId) {
	// testId is passed as the only argument, and the reply is cast to BooleanWrapper.
	if(outsideOfConstructor) return (org.objectweb.proactive.core.util.wrapper.BooleanWrapper)myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[21],
				new Object[]{testId}, genericTypesMapping));
	else return super.init(testId);
}
public java.lang.String toString() {
	if(outsideOfConstructor) return (java.lang.String)myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[22],
				new Object[]{}, genericTypesMapping));
	else return super.toString();
}
public void changeParameter(java.lang.String parameter, java.io.Serializable value) throws org.ow2.clif.supervisor.api.ClifException {
	if(outsideOfConstructor) myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[23],
				new Object[]{parameter, value}, genericTypesMapping));
	else super.changeParameter(parameter, value);
}
/**
 * The cast to T is erased, so a checked Throwable can be thrown without being declared. The method
 * never returns normally; its RuntimeException return type only lets callers write throw
 * rethrow(t), so the compiler sees the catch block end in a throw.
 */
private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {throw (T)t;}
}
