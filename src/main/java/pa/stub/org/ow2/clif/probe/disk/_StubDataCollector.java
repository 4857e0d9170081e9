/*
 * Stands in for a disk probe DataCollector so that calls made on it are forwarded to a ProActive
 * proxy. Each public method checks outsideOfConstructor. When the flag is true, the method builds
 * a MethodCall from the reflected Method at its fixed index in overridenMethods plus its boxed
 * arguments, hands it to myProxy.reify, and casts any result. When the flag is false, it runs the
 * inherited body. The static initializer resolves the 17 Method objects once, and setProxy must be
 * called before any intercepted call.
 */
package pa.stub.org.ow2.clif.probe.disk;

import java.lang.reflect.Method;

/**
 * Extending DataCollector lets the stub replace a collector anywhere one is expected; StubObject
 * supplies the proxy accessors.
 */
public class _StubDataCollector extends org.ow2.clif.probe.disk.DataCollector implements java.io.Serializable, org.objectweb.proactive.core.mop.StubObject  {

	//
	// -- PUBLIC METHODS -----------------------------------------------
	//



		public org.objectweb.proactive.core.mop.Proxy getProxy(){
			return this.myProxy;
		}

		public void setProxy(org.objectweb.proactive.core.mop.Proxy p){
			// Every later intercepted call goes to this proxy; a null here makes the next reified
			// call throw NullPointerException.
			this.myProxy = p;
		}
	
	/**
	 * Becomes true only once field initializers run, after DataCollector's constructor returns.
	 * Calls the superclass constructor makes on overridden methods therefore see false and execute
	 * locally.
	 */
	boolean outsideOfConstructor = true;
	/**
	 * Stays null until setProxy is called.
	 */
	org.objectweb.proactive.core.mop.Proxy myProxy;
	
	
	/**
	 * 
	 * @see org.ow2.clif.datacollector.api.AbstractProbeDataCollector#add(org.ow2.clif.storage.api.ProbeEvent)
	 * @param arg0
	 */
	
		public void add(org.ow2.clif.storage.api.ProbeEvent arg0) {
		
			if (outsideOfConstructor) {
				// The compiler picks one of the four add overloads from the static argument type,
				// and each overload reifies its own reflected method. ProbeEvent uses index 0,
				// resolved on AbstractProbeDataCollector. ActionEvent, AlarmEvent and
				// LifeCycleEvent use indices 3, 6 and 12, resolved on AbstractDataCollector.
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[0], new java.lang.Object[] {arg0},genericTypesMapping));
			} else {
				super.add(arg0);
			}
		}
	/**
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 * @param arg0
	 * @return
	 */
	
		public boolean equals(java.lang.Object arg0) {
		
			if (outsideOfConstructor) {
				// The proxy's answer is cast to Boolean and unboxed, so a null answer throws
				// NullPointerException.
				return ((java.lang.Boolean) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[1], new java.lang.Object[] {arg0},genericTypesMapping))).booleanValue();
			} else {
				return super.equals(arg0);
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.datacollector.api.AbstractDataCollector#unbindFc(java.lang.String)
	 * @param arg0
	 */
	
		public void unbindFc(java.lang.String arg0) {
		
			if (outsideOfConstructor) {
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[2], new java.lang.Object[] {arg0},genericTypesMapping));
			} else {
				super.unbindFc(arg0);
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.datacollector.api.AbstractDataCollector#add(org.ow2.clif.storage.api.ActionEvent)
	 * @param arg0
	 */
	
		public void add(org.ow2.clif.storage.api.ActionEvent arg0) {
		
			if (outsideOfConstructor) {
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[3], new java.lang.Object[] {arg0},genericTypesMapping));
			} else {
				super.add(arg0);
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.datacollector.api.AbstractProbeDataCollector#getStat()
	 * @return
	 */
	
		public long[] getStat() {
		
			if (outsideOfConstructor) {
				// The cast to long[] throws ClassCastException if the proxy returns another type.
				return (long[]) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[4], new java.lang.Object[] {},genericTypesMapping));
			} else {
				return super.getStat();
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.probe.disk.DataCollector#getLabels()
	 * @return
	 */
	
		public java.lang.String[] getLabels() {
		
			if (outsideOfConstructor) {
				// getLabels and init are the only methods resolved on DataCollector itself
				// (classes[0]).
				return (java.lang.String[]) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[5], new java.lang.Object[] {},genericTypesMapping));
			} else {
				return super.getLabels();
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.datacollector.api.AbstractDataCollector#add(org.ow2.clif.storage.api.AlarmEvent)
	 * @param arg0
	 */
	
		public void add(org.ow2.clif.storage.api.AlarmEvent arg0) {
		
			if (outsideOfConstructor) {
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[6], new java.lang.Object[] {arg0},genericTypesMapping));
			} else {
				super.add(arg0);
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.datacollector.api.AbstractDataCollector#setFilter(org.ow2.clif.datacollector.api.DataCollectorFilter)
	 * @param arg0
	 */
	
		public void setFilter(org.ow2.clif.datacollector.api.DataCollectorFilter arg0) {
		
			if (outsideOfConstructor) {
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[7], new java.lang.Object[] {arg0},genericTypesMapping));
			} else {
				super.setFilter(arg0);
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.datacollector.api.AbstractDataCollector#lookupFc(java.lang.String)
	 * @param arg0
	 * @return
	 */
	
		public java.lang.Object lookupFc(java.lang.String arg0) {
		
			if (outsideOfConstructor) {
				return myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[8], new java.lang.Object[] {arg0},genericTypesMapping));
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
				// A null or non-Integer result from the proxy fails when cast and unboxed.
				return ((java.lang.Integer) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[9], new java.lang.Object[] {},genericTypesMapping))).intValue();
			} else {
				return super.hashCode();
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.datacollector.api.AbstractDataCollector#listFc()
	 * @return
	 */
	
		public java.lang.String[] listFc() {
		
			if (outsideOfConstructor) {
				return (java.lang.String[]) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[10], new java.lang.Object[] {},genericTypesMapping));
			} else {
				return super.listFc();
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.probe.disk.DataCollector#init(java.io.Serializable, java.lang.String)
	 * @param arg0
	 * @param arg1
	 */
	
		public void init(java.io.Serializable arg0, java.lang.String arg1) {
		
			if (outsideOfConstructor) {
				// The array order {arg0, arg1} must match the (Serializable, String) parameter
				// order used when index 11 was resolved.
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[11], new java.lang.Object[] {arg0, arg1},genericTypesMapping));
			} else {
				super.init(arg0, arg1);
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.datacollector.api.AbstractDataCollector#add(org.ow2.clif.storage.api.LifeCycleEvent)
	 * @param arg0
	 */
	
		public void add(org.ow2.clif.storage.api.LifeCycleEvent arg0) {
		
			if (outsideOfConstructor) {
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[12], new java.lang.Object[] {arg0},genericTypesMapping));
			} else {
				super.add(arg0);
			}
		}
	/**
	 * 
	 * @see java.lang.Object#clone()
	 * @return
	 */
	
		public java.lang.Object clone() throws java.lang.CloneNotSupportedException  {
		
			if (outsideOfConstructor) {
				// getDeclaredMethod on Object also finds the protected clone, so index 13
				// resolves.
				return myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[13], new java.lang.Object[] {},genericTypesMapping));
			} else {
				return super.clone();
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.datacollector.api.AbstractDataCollector#bindFc(java.lang.String, java.lang.Object)
	 * @param arg0
	 * @param arg1
	 */
	
		public void bindFc(java.lang.String arg0, java.lang.Object arg1) {
		
			if (outsideOfConstructor) {
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[14], new java.lang.Object[] {arg0, arg1},genericTypesMapping));
			} else {
				super.bindFc(arg0, arg1);
			}
		}
	/**
	 * 
	 * @see java.lang.Object#toString()
	 * @return
	 */
	
		public java.lang.String toString() {
		
			if (outsideOfConstructor) {
				return (java.lang.String) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[15], new java.lang.Object[] {},genericTypesMapping));
			} else {
				return super.toString();
			}
		}
	/**
	 * 
	 * @see org.ow2.clif.datacollector.api.AbstractDataCollector#terminate()
	 */
	
		public void terminate() {
		
			if (outsideOfConstructor) {
				// Index 16 is the last of the 17 slots; as a void method, it discards whatever
				// reify returns.
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[16], new java.lang.Object[] {},genericTypesMapping));
			} else {
				super.terminate();
			}
		}

//	
//-- STATIC MEMBERS -----------------------------------------------
//
	
		static java.lang.reflect.Method[] overridenMethods;
		/**
		 * Passed unchanged to every getMethodCall; it is created empty, and nothing shown here
		 * fills it.
		 */
		static java.util.Map genericTypesMapping;
		// Resolves the reflected methods whose calls are reified through the proxy.
		static {
			// A missing class or method aborts the whole initialization through the catch below.
			try {
				Class[] typeParams = new Class[0];
				Class.forName("org.ow2.clif.probe.disk.DataCollector").getTypeParameters();
				genericTypesMapping = new java.util.HashMap();
				// Index i must name the same method that the matching stub method passes to
				// getMethodCall, otherwise the proxy receives the wrong method.
				overridenMethods = new Method[17];
				// getDeclaredMethod searches only the class it is called on, so these four
				// declaring types are kept so that each method can be found where it is declared.
				Class[] classes = new Class[4];
				classes[0] = Class.forName("org.ow2.clif.probe.disk.DataCollector");
				classes[1] = Class.forName("org.ow2.clif.datacollector.api.AbstractProbeDataCollector");
				classes[2] = Class.forName("org.ow2.clif.datacollector.api.AbstractDataCollector");
				classes[3] = Class.forName("java.lang.Object");
				// The parameter types keep the add overloads apart. For example, a lookup with
				// ProbeEvent here and one with ActionEvent at index 3 return different Method
				// objects.
				overridenMethods[0] =  classes[1].getDeclaredMethod("add",  new Class[] { Class.forName("org.ow2.clif.storage.api.ProbeEvent")});
				overridenMethods[1] =  classes[3].getDeclaredMethod("equals",  new Class[] { Class.forName("java.lang.Object")});
				overridenMethods[2] =  classes[2].getDeclaredMethod("unbindFc",  new Class[] { Class.forName("java.lang.String")});
				overridenMethods[3] =  classes[2].getDeclaredMethod("add",  new Class[] { Class.forName("org.ow2.clif.storage.api.ActionEvent")});
				overridenMethods[4] =  classes[1].getDeclaredMethod("getStat",  new Class[] {});
				overridenMethods[5] =  classes[0].getDeclaredMethod("getLabels",  new Class[] {});
				overridenMethods[6] =  classes[2].getDeclaredMethod("add",  new Class[] { Class.forName("org.ow2.clif.storage.api.AlarmEvent")});
				overridenMethods[7] =  classes[2].getDeclaredMethod("setFilter",  new Class[] { Class.forName("org.ow2.clif.datacollector.api.DataCollectorFilter")});
				overridenMethods[8] =  classes[2].getDeclaredMethod("lookupFc",  new Class[] { Class.forName("java.lang.String")});
				overridenMethods[9] =  classes[3].getDeclaredMethod("hashCode",  new Class[] {});
				overridenMethods[10] =  classes[2].getDeclaredMethod("listFc",  new Class[] {});
				overridenMethods[11] =  classes[0].getDeclaredMethod("init",  new Class[] { Class.forName("java.io.Serializable"),  Class.forName("java.lang.String")});
				overridenMethods[12] =  classes[2].getDeclaredMethod("add",  new Class[] { Class.forName("org.ow2.clif.storage.api.LifeCycleEvent")});
				overridenMethods[13] =  classes[3].getDeclaredMethod("clone",  new Class[] {});
				overridenMethods[14] =  classes[2].getDeclaredMethod("bindFc",  new Class[] { Class.forName("java.lang.String"),  Class.forName("java.lang.Object")});
				overridenMethods[15] =  classes[3].getDeclaredMethod("toString",  new Class[] {});
				overridenMethods[16] =  classes[2].getDeclaredMethod("terminate",  new Class[] {});
			} catch (Throwable e) {
				// The escaping exception becomes ExceptionInInitializerError, and the stub class
				// cannot then be used.
				throw rethrow(e);
			}
		}



	// Rethrows any throwable without declaring it as checked.
	@SuppressWarnings("all")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable exception) throws T {
		// T is inferred as RuntimeException at the call site, so the compiler asks for no throws
		// clause. The erased cast throws the original throwable unchanged.
		throw (T) exception;
	}

}
