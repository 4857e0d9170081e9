/*
 * Stands in for a cpu probe Insert object so that calls made on it are handed to a ProActive proxy
 * instead of running locally. Every public method tests outsideOfConstructor. When the flag is
 * true, the method wraps its reflected target Method, taken from overridenMethods at a fixed
 * index, and its arguments into a MethodCall, passes that to myProxy.reify, and casts or unboxes
 * the result. When the flag is false, it runs the inherited body. The static initializer fills
 * overridenMethods once per class load, and setProxy must supply the proxy before any intercepted
 * call, because each reified branch dereferences myProxy.
 */
package pa.stub.org.ow2.clif.probe.cpu;

import java.lang.reflect.Method;

/**
 * Subclassing Insert lets the stub be used wherever an Insert is expected, while the StubObject
 * methods let the proxy be attached after construction.
 */
public class _StubInsert extends org.ow2.clif.probe.cpu.Insert implements java.io.Serializable, org.objectweb.proactive.core.mop.StubObject  {

	//
	// -- PUBLIC METHODS -----------------------------------------------
	//



		public org.objectweb.proactive.core.mop.Proxy getProxy(){
			return this.myProxy;
		}

		public void setProxy(org.objectweb.proactive.core.mop.Proxy p){
			// Every later intercepted call goes to this proxy; with null here, the next reified
			// call throws NullPointerException.
			this.myProxy = p;
		}
	
	/**
	 * Only this field initializer sets the flag to true, and Java runs it after the superclass
	 * constructor returns. While Insert's constructor runs, the flag still holds false, so any
	 * overridden method that constructor calls executes the inherited code instead of reaching a
	 * proxy that is not yet set.
	 */
	boolean outsideOfConstructor = true;
	/**
	 * Stays null until setProxy is called, since the constructor never assigns it.
	 */
	org.objectweb.proactive.core.mop.Proxy myProxy;
	
	
	/**
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 * @param arg0
	 * @return
	 */
	
		public boolean equals(java.lang.Object arg0) {
		
			if (outsideOfConstructor) {
				// Example: stub.equals(other) builds a MethodCall from overridenMethods[0], which
				// is Object.equals, with arguments {other}. The proxy's answer is cast to Boolean
				// and unboxed, so a null answer would throw NullPointerException.
				return ((java.lang.Boolean) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[0], new java.lang.Object[] {arg0},genericTypesMapping))).booleanValue();
			} else {
				// Reached only while outsideOfConstructor is false, which is the case only before
				// field initialization has finished.
				return super.equals(arg0);
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.probe.util.AbstractDumbInsert#unbindFc(java.lang.String)
	 * @param arg0
	 */
	
		public void unbindFc(java.lang.String arg0) {
		
			if (outsideOfConstructor) {
				// Void methods discard what reify returns; the single String argument is boxed in
				// a one-element array that matches the one parameter used when index 1 was looked
				// up.
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[1], new java.lang.Object[] {arg0},genericTypesMapping));
			} else {
				super.unbindFc(arg0);
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.probe.util.AbstractDumbInsert#getId()
	 * @return
	 */
	
		public java.lang.String getId() {
		
			if (outsideOfConstructor) {
				// No-argument methods pass an empty array, which must agree with the empty
				// parameter list used to resolve overridenMethods[2].
				return (java.lang.String) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[2], new java.lang.Object[] {},genericTypesMapping));
			} else {
				return super.getId();
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.probe.util.AbstractDumbInsert#run()
	 */
	
		public void run() {
		
			if (outsideOfConstructor) {
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[3], new java.lang.Object[] {},genericTypesMapping));
			} else {
				super.run();
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.probe.cpu.Insert#doProbe()
	 * @return
	 */
	
		public org.ow2.clif.storage.api.ProbeEvent doProbe() {
		
			if (outsideOfConstructor) {
				// doProbe is the only method resolved on Insert itself (classes[0]); every other
				// method comes from AbstractDumbInsert or Object.
				return (org.ow2.clif.storage.api.ProbeEvent) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[4], new java.lang.Object[] {},genericTypesMapping));
			} else {
				return super.doProbe();
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.probe.util.AbstractDumbInsert#lookupFc(java.lang.String)
	 * @param arg0
	 * @return
	 */
	
		public java.lang.Object lookupFc(java.lang.String arg0) {
		
			if (outsideOfConstructor) {
				// The result is returned without a cast because the declared return type is
				// Object.
				return myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[5], new java.lang.Object[] {arg0},genericTypesMapping));
			} else {
				return super.lookupFc(arg0);
			}
		}
	/**
	 * 
	 * @see java.lang.Object#hashCode()
	 * @return
	 */
	
		public int hashCode() {
		
			if (outsideOfConstructor) {
				// The proxy's result must be an Integer; a null result would make the unboxing
				// throw NullPointerException, and join below behaves the same way.
				return ((java.lang.Integer) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[6], new java.lang.Object[] {},genericTypesMapping))).intValue();
			} else {
				return super.hashCode();
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.probe.util.AbstractDumbInsert#getCurrentParameters()
	 * @return
	 */
	
		public java.util.Map getCurrentParameters() {
		
			if (outsideOfConstructor) {
				return (java.util.Map) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[7], new java.lang.Object[] {},genericTypesMapping));
			} else {
				return super.getCurrentParameters();
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.probe.util.AbstractDumbInsert#join()
	 * @return
	 */
	
		public int join() {
		
			if (outsideOfConstructor) {
				return ((java.lang.Integer) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[8], new java.lang.Object[] {},genericTypesMapping))).intValue();
			} else {
				return super.join();
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.probe.util.AbstractDumbInsert#close()
	 */
	
		public void close() throws org.ow2.clif.supervisor.api.ClifException  {
		
			if (outsideOfConstructor) {
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[9], new java.lang.Object[] {},genericTypesMapping));
			} else {
				super.close();
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.probe.util.AbstractDumbInsert#suspend()
	 */
	
		public void suspend() {
		
			if (outsideOfConstructor) {
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[10], new java.lang.Object[] {},genericTypesMapping));
			} else {
				super.suspend();
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.probe.util.AbstractDumbInsert#resume()
	 */
	
		public void resume() {
		
			if (outsideOfConstructor) {
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[11], new java.lang.Object[] {},genericTypesMapping));
			} else {
				super.resume();
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.probe.util.AbstractDumbInsert#setExtraArguments(java.util.List)
	 * @param arg0
	 */
	
		public void setExtraArguments(java.util.List arg0) throws org.ow2.clif.supervisor.api.ClifException  {
		
			if (outsideOfConstructor) {
				// The list travels as one array element, matching the java.util.List parameter
				// type given to getDeclaredMethod for index 12.
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[12], new java.lang.Object[] {arg0},genericTypesMapping));
			} else {
				super.setExtraArguments(arg0);
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.probe.util.AbstractDumbInsert#setArgument(java.lang.String)
	 * @param arg0
	 */
	
		public void setArgument(java.lang.String arg0) throws org.ow2.clif.supervisor.api.ClifException  {
		
			if (outsideOfConstructor) {
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[13], new java.lang.Object[] {arg0},genericTypesMapping));
			} else {
				super.setArgument(arg0);
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.probe.util.AbstractDumbInsert#start()
	 */
	
		public void start() {
		
			if (outsideOfConstructor) {
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[14], new java.lang.Object[] {},genericTypesMapping));
			} else {
				super.start();
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.probe.util.AbstractDumbInsert#getHelpMessage()
	 * @return
	 */
	
		public java.lang.String getHelpMessage() {
		
			if (outsideOfConstructor) {
				return (java.lang.String) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[15], new java.lang.Object[] {},genericTypesMapping));
			} else {
				return super.getHelpMessage();
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.probe.util.AbstractDumbInsert#listFc()
	 * @return
	 */
	
		public java.lang.String[] listFc() {
		
			if (outsideOfConstructor) {
				// The cast to String[] throws ClassCastException if the proxy hands back any other
				// type.
				return (java.lang.String[]) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[16], new java.lang.Object[] {},genericTypesMapping));
			} else {
				return super.listFc();
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.probe.util.AbstractDumbInsert#stop()
	 */
	
		public void stop() {
		
			if (outsideOfConstructor) {
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[17], new java.lang.Object[] {},genericTypesMapping));
			} else {
				super.stop();
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.probe.util.AbstractDumbInsert#setId(java.lang.String)
	 * @param arg0
	 */
	
		public void setId(java.lang.String arg0) {
		
			if (outsideOfConstructor) {
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[18], new java.lang.Object[] {arg0},genericTypesMapping));
			} else {
				super.setId(arg0);
			}
		}
	/**
	 * 
	 * @see java.lang.Object#clone()
	 * @return
	 */
	
		public java.lang.Object clone() throws java.lang.CloneNotSupportedException  {
		
			if (outsideOfConstructor) {
				// clone is reified like the rest; getDeclaredMethod finds Object's protected clone
				// too, so index 19 resolves.
				return myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[19], new java.lang.Object[] {},genericTypesMapping));
			} else {
				return super.clone();
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.probe.util.AbstractDumbInsert#bindFc(java.lang.String, java.lang.Object)
	 * @param arg0
	 * @param arg1
	 */
	
		public void bindFc(java.lang.String arg0, java.lang.Object arg1) {
		
			if (outsideOfConstructor) {
				// The array order {arg0, arg1} must match the (String, Object) parameter order
				// used when index 20 was resolved.
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[20], new java.lang.Object[] {arg0, arg1},genericTypesMapping));
			} else {
				super.bindFc(arg0, arg1);
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.probe.util.AbstractDumbInsert#init(java.io.Serializable)
	 * @param arg0
	 * @return
	 */
	
		public org.objectweb.proactive.core.util.wrapper.BooleanWrapper init(java.io.Serializable arg0) {
		
			if (outsideOfConstructor) {
				return (org.objectweb.proactive.core.util.wrapper.BooleanWrapper) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[21], new java.lang.Object[] {arg0},genericTypesMapping));
			} else {
				return super.init(arg0);
			}
		}
	/**
	 * 
	 * @see java.lang.Object#toString()
	 * @return
	 */
	
		public java.lang.String toString() {
		
			if (outsideOfConstructor) {
				return (java.lang.String) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[22], new java.lang.Object[] {},genericTypesMapping));
			} else {
				return super.toString();
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.probe.util.AbstractDumbInsert#changeParameter(java.lang.String, java.io.Serializable)
	 * @param arg0
	 * @param arg1
	 */
	
		public void changeParameter(java.lang.String arg0, java.io.Serializable arg1) throws org.ow2.clif.supervisor.api.ClifException  {
		
			if (outsideOfConstructor) {
				// Index 23 is the last of the 24 slots filled in the static initializer.
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[23], new java.lang.Object[] {arg0, arg1},genericTypesMapping));
			} else {
				super.changeParameter(arg0, arg1);
			}
		}

//	
//-- STATIC MEMBERS -----------------------------------------------
//
	
		static java.lang.reflect.Method[] overridenMethods;
		/**
		 * Passed unchanged to every getMethodCall; the static initializer creates it as an empty
		 * HashMap, and nothing shown here adds entries to it.
		 */
		static java.util.Map genericTypesMapping;
		// Resolves the reflected methods whose calls are reified through the proxy.
		static {
			// Any class or method that cannot be found aborts the whole initialization through the
			// catch below.
			try {
				Class[] typeParams = new Class[0];
				Class.forName("org.ow2.clif.probe.cpu.Insert").getTypeParameters();
				genericTypesMapping = new java.util.HashMap();
				// One slot per intercepted method. Index i here must name the same method that the
				// matching stub method passes to getMethodCall, otherwise a call would be reified
				// as a different method.
				overridenMethods = new Method[24];
				// getDeclaredMethod sees only methods declared directly on the class it is called
				// on. Each method is therefore looked up on its declaring type (Insert,
				// AbstractDumbInsert or Object), not on Insert alone.
				Class[] classes = new Class[3];
				classes[0] = Class.forName("org.ow2.clif.probe.cpu.Insert");
				classes[1] = Class.forName("org.ow2.clif.probe.util.AbstractDumbInsert");
				classes[2] = Class.forName("java.lang.Object");
				// The methods from Object are looked up on classes[2]: equals, hashCode, clone and
				// toString, at indices 0, 6, 19 and 22.
				overridenMethods[0] =  classes[2].getDeclaredMethod("equals",  new Class[] { Class.forName("java.lang.Object")});
				overridenMethods[1] =  classes[1].getDeclaredMethod("unbindFc",  new Class[] { Class.forName("java.lang.String")});
				overridenMethods[2] =  classes[1].getDeclaredMethod("getId",  new Class[] {});
				overridenMethods[3] =  classes[1].getDeclaredMethod("run",  new Class[] {});
				overridenMethods[4] =  classes[0].getDeclaredMethod("doProbe",  new Class[] {});
				overridenMethods[5] =  classes[1].getDeclaredMethod("lookupFc",  new Class[] { Class.forName("java.lang.String")});
				overridenMethods[6] =  classes[2].getDeclaredMethod("hashCode",  new Class[] {});
				overridenMethods[7] =  classes[1].getDeclaredMethod("getCurrentParameters",  new Class[] {});
				overridenMethods[8] =  classes[1].getDeclaredMethod("join",  new Class[] {});
				overridenMethods[9] =  classes[1].getDeclaredMethod("close",  new Class[] {});
				overridenMethods[10] =  classes[1].getDeclaredMethod("suspend",  new Class[] {});
				overridenMethods[11] =  classes[1].getDeclaredMethod("resume",  new Class[] {});
				overridenMethods[12] =  classes[1].getDeclaredMethod("setExtraArguments",  new Class[] { Class.forName("java.util.List")});
				overridenMethods[13] =  classes[1].getDeclaredMethod("setArgument",  new Class[] { Class.forName("java.lang.String")});
				overridenMethods[14] =  classes[1].getDeclaredMethod("start",  new Class[] {});
				overridenMethods[15] =  classes[1].getDeclaredMethod("getHelpMessage",  new Class[] {});
				overridenMethods[16] =  classes[1].getDeclaredMethod("listFc",  new Class[] {});
				overridenMethods[17] =  classes[1].getDeclaredMethod("stop",  new Class[] {});
				overridenMethods[18] =  classes[1].getDeclaredMethod("setId",  new Class[] { Class.forName("java.lang.String")});
				overridenMethods[19] =  classes[2].getDeclaredMethod("clone",  new Class[] {});
				overridenMethods[20] =  classes[1].getDeclaredMethod("bindFc",  new Class[] { Class.forName("java.lang.String"),  Class.forName("java.lang.Object")});
				overridenMethods[21] =  classes[1].getDeclaredMethod("init",  new Class[] { Class.forName("java.io.Serializable")});
				overridenMethods[22] =  classes[2].getDeclaredMethod("toString",  new Class[] {});
				overridenMethods[23] =  classes[1].getDeclaredMethod("changeParameter",  new Class[] { Class.forName("java.lang.String"),  Class.forName("java.io.Serializable")});
			} catch (Throwable e) {
				// A ClassNotFoundException or NoSuchMethodException escapes the static initializer
				// here. The JVM then reports it as ExceptionInInitializerError, and the stub class
				// cannot be used.
				throw rethrow(e);
			}
		}


//
//-- CONSTRUCTORS -----------------------------------------------
//

public _StubInsert() throws org.ow2.clif.supervisor.api.ClifException {
// While super() runs, outsideOfConstructor is still false, so overridden methods called by
// Insert's constructor run locally. A ClifException from that constructor propagates to the
// caller.
super();
}



	// Rethrows any throwable without declaring it as checked.
	@SuppressWarnings("all")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable exception) throws T {
		// At the call site T is inferred as RuntimeException, so no throws clause is needed there.
		// The erased cast leaves the original throwable unchanged, and the RuntimeException return
		// type lets callers write throw rethrow(e) so the compiler sees the path end.
		throw (T) exception;
	}

}
