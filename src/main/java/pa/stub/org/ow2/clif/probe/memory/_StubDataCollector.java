package pa.stub.org.ow2.clif.probe.memory;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.ow2.clif.probe.memory.DataCollector;

public class _StubDataCollector extends DataCollector
	implements Serializable, StubObject { 
/**
 * Null until setProxy has run.
 */
public Proxy getProxy() { return myProxy; }
public void setProxy(Proxy p) { myProxy = p; }
/**
 * Same construction guard as in other stubs: false during the superclass constructors because
 * field initializers run after them, and true afterwards.
 */
boolean outsideOfConstructor = true;


/***************************************
 * THE METHODS TO BE OVERRIDEN
 ***************************************/
 

//Declaration of the overriden methods

static java.lang.reflect.Method[] overridenMethods = new java.lang.reflect.Method[17];


//Static declaration to catch error in method retrieval

static {

// A lookup failure is rethrown unchanged, so the JVM wraps it in an ExceptionInInitializerError
// and the stub class cannot be used.
try {


//Declaration of the class[]s
Class[] proActiveInternalObjects = new Class[0];


//Type parameters of the reified class
Class.forName("org.ow2.clif.probe.memory.DataCollector").getTypeParameters();


genericTypesMapping = new java.util.HashMap();

//Instance of Method
Method methods[] = new Method[17];


//Instanciation of the parent classe(s)

Class[] parentClasses = new Class[4];

// The order is DataCollector, then its superclasses up to Object. Each method must be fetched from
// the exact class that declares it: getLabels and the two-argument init come from DataCollector,
// while getStat and add(ProbeEvent) come from AbstractProbeDataCollector.
parentClasses[0] = Class.forName("org.ow2.clif.probe.memory.DataCollector");

parentClasses[1] = Class.forName("org.ow2.clif.datacollector.api.AbstractProbeDataCollector");

parentClasses[2] = Class.forName("org.ow2.clif.datacollector.api.AbstractDataCollector");

parentClasses[3] = Class.forName("java.lang.Object");


//Instanciation of the methods

Class[] types0 = new Class[1];
types0[0] = Class.forName("org.ow2.clif.storage.api.ProbeEvent");
// add is overloaded, so each lookup is keyed by its parameter type: ProbeEvent at index 0,
// ActionEvent at 3, AlarmEvent at 6 and LifeCycleEvent at 12. Each is read by the override taking
// that parameter.
methods[0] = parentClasses[1].getDeclaredMethod("add",types0);

Class[] types1 = new Class[1];
types1[0] = Class.forName("java.lang.Object");
methods[1] = parentClasses[3].getDeclaredMethod("equals",types1);

Class[] types2 = new Class[1];
types2[0] = Class.forName("java.lang.String");
methods[2] = parentClasses[2].getDeclaredMethod("unbindFc",types2);

Class[] types3 = new Class[1];
types3[0] = Class.forName("org.ow2.clif.storage.api.ActionEvent");
methods[3] = parentClasses[2].getDeclaredMethod("add",types3);

Class[] types4 = new Class[0];
methods[4] = parentClasses[1].getDeclaredMethod("getStat",types4);

Class[] types5 = new Class[0];
methods[5] = parentClasses[0].getDeclaredMethod("getLabels",types5);

Class[] types6 = new Class[1];
types6[0] = Class.forName("org.ow2.clif.storage.api.AlarmEvent");
methods[6] = parentClasses[2].getDeclaredMethod("add",types6);

Class[] types7 = new Class[1];
types7[0] = Class.forName("org.ow2.clif.datacollector.api.DataCollectorFilter");
methods[7] = parentClasses[2].getDeclaredMethod("setFilter",types7);

Class[] types8 = new Class[1];
types8[0] = Class.forName("java.lang.String");
methods[8] = parentClasses[2].getDeclaredMethod("lookupFc",types8);

Class[] types9 = new Class[0];
methods[9] = parentClasses[3].getDeclaredMethod("hashCode",types9);

Class[] types10 = new Class[0];
methods[10] = parentClasses[2].getDeclaredMethod("listFc",types10);

Class[] types11 = new Class[2];
types11[0] = Class.forName("java.io.Serializable");
types11[1] = Class.forName("java.lang.String");
methods[11] = parentClasses[0].getDeclaredMethod("init",types11);

Class[] types12 = new Class[1];
types12[0] = Class.forName("org.ow2.clif.storage.api.LifeCycleEvent");
methods[12] = parentClasses[2].getDeclaredMethod("add",types12);

Class[] types13 = new Class[0];
methods[13] = parentClasses[3].getDeclaredMethod("clone",types13);

Class[] types14 = new Class[2];
types14[0] = Class.forName("java.lang.String");
types14[1] = Class.forName("java.lang.Object");
methods[14] = parentClasses[2].getDeclaredMethod("bindFc",types14);

Class[] types15 = new Class[0];
methods[15] = parentClasses[3].getDeclaredMethod("toString",types15);

Class[] types16 = new Class[0];
methods[16] = parentClasses[2].getDeclaredMethod("terminate",types16);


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
// Indexes 0 to 16 fill all 17 slots.
overridenMethods[16] = methods[16];
}catch(Throwable t){throw rethrow(t);}
}
public _StubDataCollector() {
}
static java.util.Map genericTypesMapping;
Proxy myProxy;

/**
 * Java picks among the add overloads by the static argument type at compile time. An event typed
 * as ProbeEvent reaches this method and is reified with the ProbeEvent Method, not one of the
 * other add variants.
 */
public void add(org.ow2.clif.storage.api.ProbeEvent event) {
	if(outsideOfConstructor) myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[0],
				new Object[]{event}, genericTypesMapping));
	else super.add(event);
}
public boolean equals(java.lang.Object obj) {
	// The Boolean reply is unboxed, so it must not be null.
	if(outsideOfConstructor) return (Boolean)myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[1],
				new Object[]{obj}, genericTypesMapping));
	else return super.equals(obj);
}
public void unbindFc(java.lang.String itfName) {
	if(outsideOfConstructor) myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[2],
				new Object[]{itfName}, genericTypesMapping));
	else super.unbindFc(itfName);
}
public void add(org.ow2.clif.storage.api.ActionEvent event) {
	if(outsideOfConstructor) myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[3],
				new Object[]{event}, genericTypesMapping));
	else super.add(event);
}
public long[] getStat() {
	// The long[] array is returned exactly as the proxy gives it.
	if(outsideOfConstructor) return (long[])myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[4],
				new Object[]{}, genericTypesMapping));
	else return super.getStat();
}
public java.lang.String[] getLabels() {
	if(outsideOfConstructor) return (java.lang.String[])myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[5],
				new Object[]{}, genericTypesMapping));
	else return super.getLabels();
}
public void add(org.ow2.clif.storage.api.AlarmEvent event) {
	if(outsideOfConstructor) myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[6],
				new Object[]{event}, genericTypesMapping));
	else super.add(event);
}
public void setFilter(org.ow2.clif.datacollector.api.DataCollectorFilter filter) {
	if(outsideOfConstructor) myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[7],
				new Object[]{filter}, genericTypesMapping));
	else super.setFilter(filter);
}
public java.lang.Object lookupFc(java.lang.String itfName) {
	if(outsideOfConstructor) return myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[8],
				new Object[]{itfName}, genericTypesMapping));
	else return super.lookupFc(itfName);
}
public int hashCode() {
	if(outsideOfConstructor) return (Integer)myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[9],
				new Object[]{}, genericTypesMapping));
	else return super.hashCode();
}
public java.lang.String[] listFc() {
	if(outsideOfConstructor) return (java.lang.String[])myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[10],
				new Object[]{}, genericTypesMapping));
	else return super.listFc();
}
public void init(java.io.Serializable testId, java.lang.String bladeId) {
	// Both arguments go in declaration order, testId then bladeId, matching the Serializable and
	// String types resolved at index 11.
	if(outsideOfConstructor) myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[11],
				new Object[]{testId, bladeId}, genericTypesMapping));
	else super.init(testId, bladeId);
}
public void add(org.ow2.clif.storage.api.LifeCycleEvent event) {
	if(outsideOfConstructor) myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[12],
				new Object[]{event}, genericTypesMapping));
	else super.add(event);
}
public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
	if(outsideOfConstructor) return myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[13],
				new Object[]{}, genericTypesMapping));
	else return super.clone();
}
public void bindFc(java.lang.String itfName, java.lang.Object serverItf) {
	if(outsideOfConstructor) myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[14],
				new Object[]{itfName, serverItf}, genericTypesMapping));
	else super.bindFc(itfName, serverItf);
}
public java.lang.String toString() {
	if(outsideOfConstructor) return (java.lang.String)myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[15],
				new Object[]{}, genericTypesMapping));
	else return super.toString();
}
public void terminate() {
	if(outsideOfConstructor) myProxy.reify(
		org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
				overridenMethods[16],
				new Object[]{}, genericTypesMapping));
	else super.terminate();
}
/**
 * Throws t without wrapping; the declared RuntimeException is never actually returned.
 */
private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {throw (T)t;}
}
