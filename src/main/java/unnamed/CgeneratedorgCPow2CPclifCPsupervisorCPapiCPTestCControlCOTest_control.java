/*
 * Forwards each TestControl call to a local delegate by a plain cast, with no proxy or remote step
 * in between. A static block resolves 19 reflective Method handles from TestControl and
 * ActivityControl once, when the class loads. The delegating methods work only through the impl
 * field, so setFcItfImpl must run before any interface method. Each method casts impl to
 * TestControl, calls the same-named method with the same arguments, and returns its result;
 * exceptions such as ClifException pass through unchanged.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.component.PAInterfaceImpl;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.ow2.clif.supervisor.api.TestControl;

/**
 * This is the stub associated to the TestControl component interface
 */
@SuppressWarnings("unused")
public class CgeneratedorgCPow2CPclifCPsupervisorCPapiCPTestCControlCOTest_control extends PAInterfaceImpl implements TestControl, java.io.Serializable,StubObject  {

	/**
	 * Kept for the StubObject contract only. The interface methods below never go through it; they
	 * call impl directly.
	 */
	Proxy myProxy;


	/**
	 * Target of every delegated call, set through setFcItfImpl. While it is null, each interface
	 * method throws NullPointerException. If it holds an object that is not a TestControl, each
	 * one throws ClassCastException.
	 */
	Object impl;


	/**
	 * Method handles at fixed slots, filled once in the static block. Overloads share a name but
	 * sit at different slots chosen by argument types: slot 6 holds ActivityControl.start() and
	 * slot 9 holds TestControl.start(String[]).
	 */
	static java.lang.reflect.Method[] testcontrolMethods;

	@SuppressWarnings("unused")
static Map genericTypesMapping;

	 static {
			Class[] argsClasses = new Class[0];
			try {
				java.lang.reflect.TypeVariable[] tv = Class.forName("org.ow2.clif.supervisor.api.TestControl").getTypeParameters();	
				genericTypesMapping = new HashMap();	
				// The size must equal the number of slots filled below, 0 to 18. Adding a lookup
				// without growing the array throws ArrayIndexOutOfBoundsException during class
				// initialisation.
				testcontrolMethods = new java.lang.reflect.Method[19];		
			// Each lookup below uses the interface that declares the method: slot 0 of this array
			// for TestControl, slot 2 for ActivityControl. getDeclaredMethod does not search
			// superinterfaces, so asking the wrong one throws NoSuchMethodException.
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
			// "[Ljava.lang.String;" is the JVM binary name of String[]. That is how this lookup
			// finds join(String[]) rather than the no-argument join stored at slot 17.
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
			// Class.forName needs the binary name of the nested class FileServer.Impl, which uses
			// $ where the source uses a dot.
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
				// Errors such as NoClassDefFoundError are rethrown unchanged.
				throw e;
			} catch (Throwable e) {
				// Any other failure, such as ClassNotFoundException or NoSuchMethodException when
				// a name or signature above stops matching, is wrapped here. Class initialisation
				// then fails, and later uses of the class throw NoClassDefFoundError.
				throw new ExceptionInInitializerError(e);
			}
	}


	 public CgeneratedorgCPow2CPclifCPsupervisorCPapiCPTestCControlCOTest_control () {
	}

	public Proxy getProxy() {
		return myProxy;
	}

	public void setProxy(Proxy p) {
		myProxy = p;
	}

	/**
	 * Returns the delegate as last set, which is null before setFcItfImpl runs.
	 */
	public java.lang.Object getFcItfImpl(){
		return this.impl;
	}

	/**
	 * No type check happens here. A delegate of the wrong type only shows up as a
	 * ClassCastException on the next interface call.
	 */
	public void setFcItfImpl(java.lang.Object o){
		this.impl = o;
	}

	
	
		/**
		 * ActivityControl declares this method (slot 0), but it is reached through the TestControl
		 * cast like every other method in this class.
		 */
		public void suspend() {
				
			((org.ow2.clif.supervisor.api.TestControl) impl).suspend();
		}
		

		public void resume() {
				
			((org.ow2.clif.supervisor.api.TestControl) impl).resume();
		}
		

		public String[] getStatLabels(java.lang.String arg0) {
				
			// The returned array is handed back as the delegate produced it.
			return ((org.ow2.clif.supervisor.api.TestControl) impl).getStatLabels(arg0);
		}
		

		public String[] getBladesIds() {
				
			return ((org.ow2.clif.supervisor.api.TestControl) impl).getBladesIds();
		}
		

		public long[] getStats(java.lang.String arg0) {
				
			return ((org.ow2.clif.supervisor.api.TestControl) impl).getStats(arg0);
		}
		

		/**
		 * The int result comes straight from the delegate; join() below is a separate overload.
		 */
		public int join(java.lang.String[] arg0) {
				
			return ((org.ow2.clif.supervisor.api.TestControl) impl).join(arg0);
		}
		

		public void start() {
				
			((org.ow2.clif.supervisor.api.TestControl) impl).start();
		}
		

		public void stop(java.lang.String[] arg0) {
				
			((org.ow2.clif.supervisor.api.TestControl) impl).stop(arg0);
		}
		

		public void addObserver(java.util.Observer arg0) {
				
			((org.ow2.clif.supervisor.api.TestControl) impl).addObserver(arg0);
		}
		

		public void start(java.lang.String[] arg0) {
				
			((org.ow2.clif.supervisor.api.TestControl) impl).start(arg0);
		}
		

		public void suspend(java.lang.String[] arg0) {
				
			((org.ow2.clif.supervisor.api.TestControl) impl).suspend(arg0);
		}
		

		public void deleteObservers() {
				
			((org.ow2.clif.supervisor.api.TestControl) impl).deleteObservers();
		}
		

		public void stop() {
				
			((org.ow2.clif.supervisor.api.TestControl) impl).stop();
		}
		

		/**
		 * A ClifException thrown by the delegate reaches the caller unchanged.
		 */
		public void changeParameter(java.lang.String arg0, java.lang.String arg1, java.io.Serializable arg2) throws org.ow2.clif.supervisor.api.ClifException {
				
			((org.ow2.clif.supervisor.api.TestControl) impl).changeParameter(arg0, arg1, arg2);
		}
		

		public void collect(java.lang.String[] arg0, org.ow2.clif.storage.api.CollectListener arg1, org.ow2.clif.storage.lib.filestorage.server.FileServer.Impl arg2) {
				
			((org.ow2.clif.supervisor.api.TestControl) impl).collect(arg0, arg1, arg2);
		}
		

		public org.objectweb.proactive.core.util.wrapper.BooleanWrapper init(java.io.Serializable arg0) throws org.ow2.clif.supervisor.api.ClifException {
				
			// Also declared on ActivityControl (slot 15). Its ClifException passes through, and
			// the BooleanWrapper is returned as is.
			return ((org.ow2.clif.supervisor.api.TestControl) impl).init(arg0);
		}
		

		public java.util.Map getCurrentParameters(java.lang.String arg0) {
				
			return ((org.ow2.clif.supervisor.api.TestControl) impl).getCurrentParameters(arg0);
		}
		

		public int join() {
				
			// The no-argument overload, found on ActivityControl at slot 17, not TestControl's
			// join(String[]).
			return ((org.ow2.clif.supervisor.api.TestControl) impl).join();
		}
		

		public void resume(java.lang.String[] arg0) {
				
			((org.ow2.clif.supervisor.api.TestControl) impl).resume(arg0);
		}
		
}
