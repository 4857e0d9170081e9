/*
 * Turns each TestControl call into a component method call and hands it to a ProActive proxy
 * instead of running it locally. A static block resolves 19 Method handles once, at class load.
 * Each interface method packs its arguments into an Object array in declared order and picks its
 * handle from a fixed slot. It then builds the call with getFcItfName() and senderItfID and passes
 * it to myProxy.reify. Results come back as Object and are cast to the declared return type.
 * setProxy must run before any interface method, and getFcItfImpl and setFcItfImpl always throw.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.component.ItfStubObject;
import org.objectweb.proactive.core.component.PAInterfaceImpl;
import org.objectweb.proactive.core.component.representative.ItfID;
import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.ow2.clif.supervisor.api.TestControl;

/**
 * This is the representative associated to the TestControl component interface
 */
@SuppressWarnings("unused")
public class CgeneratedorgCPow2CPclifCPsupervisorCPapiCPTestCControlCOTest_controlCrepresentative extends PAInterfaceImpl implements TestControl, java.io.Serializable,StubObject, ItfStubObject {

	/**
	 * Identifies the calling interface and goes into every component method call. It stays null
	 * until setSenderItfID runs, and a null value is passed on as is.
	 */
	ItfID senderItfID = null;
	/**
	 * Receives every reified call. While it is null, each interface method throws
	 * NullPointerException before anything is sent.
	 */
	Proxy myProxy;
	/**
	 * Slot numbers are hard-wired into the interface methods below: stop() reads slot 12 and
	 * stop(String[]) reads slot 7. Reordering the lookups in the static block would send calls to
	 * the wrong method.
	 */
	static java.lang.reflect.Method[] testcontrolMethods;
	static String interfaceName = "CgeneratedorgCPow2CPclifCPsupervisorCPapiCPTestCControlCOTest controlCrepresentative";

	static Map genericTypesMapping;
	
	 static {
			Class[] argsClasses = new Class[0];
			try {
				java.lang.reflect.TypeVariable[] tv = Class.forName("org.ow2.clif.supervisor.api.TestControl").getTypeParameters();	
				genericTypesMapping = new HashMap();
				// The size must equal the number of slots filled below, 0 to 18. An extra lookup
				// without a larger array throws ArrayIndexOutOfBoundsException during class
				// initialisation.
				testcontrolMethods = new java.lang.reflect.Method[19];
			// getDeclaredMethod looks only at the interface it is called on. Slot 2,
			// ActivityControl, is therefore used for suspend(), resume(), start(), stop(), join()
			// and init, and slot 0, TestControl, for the rest.
			Class[] interfacesArray = new Class[3];
				interfacesArray[0] = Class.forName("org.ow2.clif.supervisor.api.TestControl");
				interfacesArray[1] = Class.forName("java.io.Serializable");
				interfacesArray[2] = Class.forName("org.ow2.clif.server.api.ActivityControl");
				argsClasses = new Class[0];
				testcontrolMethods[0] = interfacesArray[2].getDeclaredMethod("suspend",
							argsClasses);
				argsClasses = new Class[0];
				testcontrolMethods[1] = interfacesArray[2].getDeclaredMethod("resume",
							argsClasses);
				argsClasses = new Class[1];
				argsClasses[0] = Class.forName("java.lang.String");
				testcontrolMethods[2] = interfacesArray[0].getDeclaredMethod(
							"getStatLabels", argsClasses);
				argsClasses = new Class[0];
				testcontrolMethods[3] = interfacesArray[0].getDeclaredMethod("getBladesIds",
							argsClasses);
				argsClasses = new Class[1];
				argsClasses[0] = Class.forName("java.lang.String");
				testcontrolMethods[4] = interfacesArray[0].getDeclaredMethod("getStats",
							argsClasses);
				argsClasses = new Class[1];
				// "[Ljava.lang.String;" is the binary name of String[], which separates
				// join(String[]) here from the no-argument join at slot 17.
				argsClasses[0] = Class.forName("[Ljava.lang.String;");
				testcontrolMethods[5] = interfacesArray[0].getDeclaredMethod("join",
							argsClasses);
				argsClasses = new Class[0];
				testcontrolMethods[6] = interfacesArray[2].getDeclaredMethod("start",
							argsClasses);
				argsClasses = new Class[1];
				argsClasses[0] = Class.forName("[Ljava.lang.String;");
				testcontrolMethods[7] = interfacesArray[0].getDeclaredMethod("stop",
							argsClasses);
				argsClasses = new Class[1];
				argsClasses[0] = Class.forName("java.util.Observer");
				testcontrolMethods[8] = interfacesArray[0].getDeclaredMethod("addObserver",
							argsClasses);
				argsClasses = new Class[1];
				argsClasses[0] = Class.forName("[Ljava.lang.String;");
				testcontrolMethods[9] = interfacesArray[0].getDeclaredMethod("start",
							argsClasses);
				argsClasses = new Class[1];
				argsClasses[0] = Class.forName("[Ljava.lang.String;");
				testcontrolMethods[10] = interfacesArray[0].getDeclaredMethod(
							"suspend", argsClasses);
				argsClasses = new Class[0];
				testcontrolMethods[11] = interfacesArray[0].getDeclaredMethod(
							"deleteObservers", argsClasses);
				argsClasses = new Class[0];
				testcontrolMethods[12] = interfacesArray[2].getDeclaredMethod("stop",
							argsClasses);
				argsClasses = new Class[3];
				argsClasses[0] = Class.forName("java.lang.String");
				argsClasses[1] = Class.forName("java.lang.String");
				argsClasses[2] = Class.forName("java.io.Serializable");
				testcontrolMethods[13] = interfacesArray[0].getDeclaredMethod(
							"changeParameter", argsClasses);
				argsClasses = new Class[3];
				argsClasses[0] = Class.forName("[Ljava.lang.String;");
				argsClasses[1] = Class.forName("org.ow2.clif.storage.api.CollectListener");
				// The $ form is the binary name of the nested class FileServer.Impl, as
				// Class.forName requires.
				argsClasses[2] = Class.forName("org.ow2.clif.storage.lib.filestorage.server.FileServer$Impl");
				testcontrolMethods[14] = interfacesArray[0].getDeclaredMethod("collect",
							argsClasses);
				argsClasses = new Class[1];
				argsClasses[0] = Class.forName("java.io.Serializable");
				testcontrolMethods[15] = interfacesArray[2].getDeclaredMethod("init",
							argsClasses);
				argsClasses = new Class[1];
				argsClasses[0] = Class.forName("java.lang.String");
				testcontrolMethods[16] = interfacesArray[0].getDeclaredMethod(
							"getCurrentParameters", argsClasses);
				argsClasses = new Class[0];
				testcontrolMethods[17] = interfacesArray[2].getDeclaredMethod("join",
							argsClasses);
				argsClasses = new Class[1];
				argsClasses[0] = Class.forName("[Ljava.lang.String;");
				testcontrolMethods[18] = interfacesArray[0].getDeclaredMethod("resume",
							argsClasses);
			} catch (Error e) {
				// Errors are rethrown without wrapping.
				throw e;
			} catch (Throwable e) {
				// Other failures, such as a missing class or a signature that no longer matches,
				// are wrapped so class initialisation fails. Later uses of the class then throw
				// NoClassDefFoundError.
				throw new ExceptionInInitializerError(e);
			}
	}

	public CgeneratedorgCPow2CPclifCPsupervisorCPapiCPTestCControlCOTest_controlCrepresentative() {
		super();
	}

	/**
	 * Returns the value last set, or null if setSenderItfID was never called.
	 */
	public org.objectweb.proactive.core.component.representative.ItfID getSenderItfID() {
		return senderItfID;
	}

	public void setSenderItfID(org.objectweb.proactive.core.component.representative.ItfID senderItfID) {
		this.senderItfID = senderItfID;
	}

	public Proxy getProxy() {
		return myProxy;
	}

	public void setProxy(Proxy p) {
		myProxy = p;
	}

	/**
	 * Always throws ProActiveRuntimeException. This class keeps no local delegate; every call
	 * leaves through myProxy.
	 */
	public java.lang.Object getFcItfImpl(){
		throw new org.objectweb.proactive.core.ProActiveRuntimeException(
				" representative interfaces do not implement getFcItfImpl or setFcItfImpl methods");
	}

	/**
	 * Always throws, for the same reason as getFcItfImpl. No object can be attached as a delegate.
	 */
	public void setFcItfImpl(java.lang.Object o){
		throw new org.objectweb.proactive.core.ProActiveRuntimeException(
				" representative interfaces do not implement getFcItfImpl or setFcItfImpl methods");
	}

	
	
		/**
		 * With no arguments, params is an empty array, and the value reify returns is discarded.
		 */
		public void suspend() {
			Object[] params = new Object[0];	
			myProxy.reify(MethodCall.getComponentMethodCall(testcontrolMethods[0], params, null, this.getFcItfName(),senderItfID));
			return;
		}
		

		public void resume() {
			Object[] params = new Object[0];	
			myProxy.reify(MethodCall.getComponentMethodCall(testcontrolMethods[1], params, null, this.getFcItfName(),senderItfID));
			return;
		}
		

		public String[] getStatLabels(java.lang.String arg0) {
			Object[] params = new Object[1];	
			params[0] = arg0;	
			// reify returns Object. The cast throws ClassCastException for any type other than
			// String[]; a null result passes the cast unchanged.
			return (String[]) myProxy.reify(MethodCall.getComponentMethodCall(testcontrolMethods[2], params, null, this.getFcItfName(),senderItfID));
		}
		

		public String[] getBladesIds() {
			Object[] params = new Object[0];	
			return (String[]) myProxy.reify(MethodCall.getComponentMethodCall(testcontrolMethods[3], params, null, this.getFcItfName(),senderItfID));
		}
		

		public long[] getStats(java.lang.String arg0) {
			Object[] params = new Object[1];	
			params[0] = arg0;	
			// A primitive array is an object, so reify's result is cast straight to long[] without
			// unboxing.
			return (long[]) myProxy.reify(MethodCall.getComponentMethodCall(testcontrolMethods[4], params, null, this.getFcItfName(),senderItfID));
		}
		

		public int join(java.lang.String[] arg0) {
			Object[] params = new Object[1];	
			params[0] = arg0;	
			// The result is cast to Integer and then unboxed to int. A null result from reify
			// would throw NullPointerException at this line.
			return (Integer) myProxy.reify(MethodCall.getComponentMethodCall(testcontrolMethods[5], params, null, this.getFcItfName(),senderItfID));
		}
		

		public void start() {
			Object[] params = new Object[0];	
			myProxy.reify(MethodCall.getComponentMethodCall(testcontrolMethods[6], params, null, this.getFcItfName(),senderItfID));
			return;
		}
		

		public void stop(java.lang.String[] arg0) {
			Object[] params = new Object[1];	
			params[0] = arg0;	
			myProxy.reify(MethodCall.getComponentMethodCall(testcontrolMethods[7], params, null, this.getFcItfName(),senderItfID));
			return;
		}
		

		public void addObserver(java.util.Observer arg0) {
			Object[] params = new Object[1];	
			params[0] = arg0;	
			myProxy.reify(MethodCall.getComponentMethodCall(testcontrolMethods[8], params, null, this.getFcItfName(),senderItfID));
			return;
		}
		

		/**
		 * Reads slot 9, TestControl.start(String[]). Slot 6, read by start(), holds
		 * ActivityControl.start().
		 */
		public void start(java.lang.String[] arg0) {
			Object[] params = new Object[1];	
			params[0] = arg0;	
			myProxy.reify(MethodCall.getComponentMethodCall(testcontrolMethods[9], params, null, this.getFcItfName(),senderItfID));
			return;
		}
		

		public void suspend(java.lang.String[] arg0) {
			Object[] params = new Object[1];	
			params[0] = arg0;	
			myProxy.reify(MethodCall.getComponentMethodCall(testcontrolMethods[10], params, null, this.getFcItfName(),senderItfID));
			return;
		}
		

		public void deleteObservers() {
			Object[] params = new Object[0];	
			myProxy.reify(MethodCall.getComponentMethodCall(testcontrolMethods[11], params, null, this.getFcItfName(),senderItfID));
			return;
		}
		

		public void stop() {
			Object[] params = new Object[0];	
			myProxy.reify(MethodCall.getComponentMethodCall(testcontrolMethods[12], params, null, this.getFcItfName(),senderItfID));
			return;
		}
		

		/**
		 * Arguments go into params in the order the slot 13 lookup lists their types: String,
		 * String, Serializable. The order must match for the call to be built correctly.
		 */
		public void changeParameter(java.lang.String arg0, java.lang.String arg1, java.io.Serializable arg2) throws org.ow2.clif.supervisor.api.ClifException  {
			Object[] params = new Object[3];	
			params[0] = arg0;	
			params[1] = arg1;	
			params[2] = arg2;	
			myProxy.reify(MethodCall.getComponentMethodCall(testcontrolMethods[13], params, null, this.getFcItfName(),senderItfID));
			return;
		}
		

		/**
		 * params follows slot 14's argument classes: String[], then CollectListener, then
		 * FileServer.Impl.
		 */
		public void collect(java.lang.String[] arg0, org.ow2.clif.storage.api.CollectListener arg1, org.ow2.clif.storage.lib.filestorage.server.FileServer.Impl arg2) {
			Object[] params = new Object[3];	
			params[0] = arg0;	
			params[1] = arg1;	
			params[2] = arg2;	
			myProxy.reify(MethodCall.getComponentMethodCall(testcontrolMethods[14], params, null, this.getFcItfName(),senderItfID));
			return;
		}
		

		public org.objectweb.proactive.core.util.wrapper.BooleanWrapper init(java.io.Serializable arg0) throws org.ow2.clif.supervisor.api.ClifException  {
			Object[] params = new Object[1];	
			params[0] = arg0;	
			// Slot 15 was looked up on ActivityControl, where init(Serializable) is declared. The
			// reified result is cast to BooleanWrapper.
			return (org.objectweb.proactive.core.util.wrapper.BooleanWrapper) myProxy.reify(MethodCall.getComponentMethodCall(testcontrolMethods[15], params, null, this.getFcItfName(),senderItfID));
		}
		

		public java.util.Map getCurrentParameters(java.lang.String arg0) {
			Object[] params = new Object[1];	
			params[0] = arg0;	
			// The result is cast to the raw Map type, so the key and value types are not checked
			// here.
			return (java.util.Map) myProxy.reify(MethodCall.getComponentMethodCall(testcontrolMethods[16], params, null, this.getFcItfName(),senderItfID));
		}
		

		public int join() {
			Object[] params = new Object[0];	
			// Slot 17 is the no-argument join from ActivityControl. As with join(String[]), the
			// Integer cast and unboxing fail on a null result.
			return (Integer) myProxy.reify(MethodCall.getComponentMethodCall(testcontrolMethods[17], params, null, this.getFcItfName(),senderItfID));
		}
		

		public void resume(java.lang.String[] arg0) {
			Object[] params = new Object[1];	
			params[0] = arg0;	
			// Reads slot 18, TestControl.resume(String[]). resume() reads slot 1, the
			// ActivityControl method.
			myProxy.reify(MethodCall.getComponentMethodCall(testcontrolMethods[18], params, null, this.getFcItfName(),senderItfID));
			return;
		}
		
}
