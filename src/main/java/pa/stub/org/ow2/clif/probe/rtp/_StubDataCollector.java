package pa.stub.org.ow2.clif.probe.rtp;

/**
 * With no constructor declared, the default one calls DataCollector's no-argument constructor, and
 * overrides invoked from it see outsideOfConstructor still false.
 */
public  class _StubDataCollector extends org.ow2.clif.probe.rtp.DataCollector implements java.io.Serializable, org.objectweb.proactive.core.mop.StubObject {
	/**
	 * False by default until super() has returned, which routes constructor-time calls to the
	 * inherited code and away from the unset proxy.
	 */
	boolean outsideOfConstructor = true;
	public org.objectweb.proactive.core.mop.Proxy getProxy() {
		return myProxy;
	}
	public void setProxy(org.objectweb.proactive.core.mop.Proxy p) {
		myProxy = p;
	}
	/**
	 * Null until setProxy is called; every forwarded method dereferences it.
	 */
	org.objectweb.proactive.core.mop.Proxy  myProxy;
	static java.lang.reflect.Method[] overridenMethods=null;
	static java.util.Map  genericTypesMapping  =null;
	static{
		try{
			// This is only for generic objects to get the type parameters of the object
			Class[] noTypes = new Class[]{};
			Class.forName("org.ow2.clif.probe.rtp.DataCollector").getTypeParameters();
			genericTypesMapping = new java.util.HashMap();
			// Must match the 17 entries below, indexes 0 to 16.
			overridenMethods = new java.lang.reflect.Method[17];
			// Ordered from DataCollector up to Object; each method is fetched from the class that
			// actually declares it, since getDeclaredMethod ignores inherited members.
			Class [] declaringClasses  = new Class[]{
				Class.forName("org.ow2.clif.probe.rtp.DataCollector"),
				Class.forName("org.ow2.clif.datacollector.api.AbstractProbeDataCollector"),
				Class.forName("org.ow2.clif.datacollector.api.AbstractDataCollector"),
				Class.forName("java.lang.Object")
			};
			// The four add overloads are told apart only by their parameter type: ProbeEvent (slot
			// 0, from AbstractProbeDataCollector), ActionEvent (3), AlarmEvent (6) and
			// LifeCycleEvent (12, all from AbstractDataCollector). Each add override reads its own
			// slot.
			overridenMethods[0] = declaringClasses[1].getDeclaredMethod("add",new Class[]{Class.forName("org.ow2.clif.storage.api.ProbeEvent")});
			overridenMethods[1] = declaringClasses[3].getDeclaredMethod("equals",new Class[]{Class.forName("java.lang.Object")});
			overridenMethods[2] = declaringClasses[2].getDeclaredMethod("unbindFc",new Class[]{Class.forName("java.lang.String")});
			overridenMethods[3] = declaringClasses[2].getDeclaredMethod("add",new Class[]{Class.forName("org.ow2.clif.storage.api.ActionEvent")});
			overridenMethods[4] = declaringClasses[1].getDeclaredMethod("getStat",new Class[]{});
			overridenMethods[5] = declaringClasses[0].getDeclaredMethod("getLabels",new Class[]{});
			overridenMethods[6] = declaringClasses[2].getDeclaredMethod("add",new Class[]{Class.forName("org.ow2.clif.storage.api.AlarmEvent")});
			overridenMethods[7] = declaringClasses[2].getDeclaredMethod("setFilter",new Class[]{Class.forName("org.ow2.clif.datacollector.api.DataCollectorFilter")});
			overridenMethods[8] = declaringClasses[2].getDeclaredMethod("lookupFc",new Class[]{Class.forName("java.lang.String")});
			overridenMethods[9] = declaringClasses[3].getDeclaredMethod("hashCode",new Class[]{});
			overridenMethods[10] = declaringClasses[2].getDeclaredMethod("listFc",new Class[]{});
			overridenMethods[11] = declaringClasses[0].getDeclaredMethod("init",new Class[]{Class.forName("java.io.Serializable"),Class.forName("java.lang.String")});
			overridenMethods[12] = declaringClasses[2].getDeclaredMethod("add",new Class[]{Class.forName("org.ow2.clif.storage.api.LifeCycleEvent")});
			overridenMethods[13] = declaringClasses[3].getDeclaredMethod("clone",new Class[]{});
			overridenMethods[14] = declaringClasses[2].getDeclaredMethod("bindFc",new Class[]{Class.forName("java.lang.String"),Class.forName("java.lang.Object")});
			overridenMethods[15] = declaringClasses[3].getDeclaredMethod("toString",new Class[]{});
			overridenMethods[16] = declaringClasses[2].getDeclaredMethod("terminate",new Class[]{});
		} catch(Throwable e){
			// A failed lookup aborts class initialization with the original throwable instead of
			// leaving a null slot for a later call to hit.
			throw sneakyThrow(e);
		}
	}
	/**
	 * Java picks the overload from the argument's static type, so a ProbeEvent lands here and is
	 * reified with slot 0, not with any other add entry.
	 */
	public void add(org.ow2.clif.storage.api.ProbeEvent param_1) {
		if(outsideOfConstructor)
			myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[0],
					new Object[]{param_1},
					genericTypesMapping));
		else
			super.add(param_1);
		return ;
	}
	/**
	 * The boxed Boolean returned through the proxy is unboxed; the result reflects the forwarded
	 * equals.
	 */
	public boolean equals(Object param_1) {
		if(outsideOfConstructor)
			return  ((Boolean)myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[1],
					new Object[]{param_1},
					genericTypesMapping))).
					booleanValue() ;
		else
			return super.equals(param_1);
	}
	public void unbindFc(java.lang.String param_1) {
		if(outsideOfConstructor)
			myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[2],
					new Object[]{param_1},
					genericTypesMapping));
		else
			super.unbindFc(param_1);
		return ;
	}
	public void add(org.ow2.clif.storage.api.ActionEvent param_1) {
		if(outsideOfConstructor)
			myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[3],
					new Object[]{param_1},
					genericTypesMapping));
		else
			super.add(param_1);
		return ;
	}
	/**
	 * The long array comes back as the proxy's Object result and is cast.
	 */
	public long[] getStat() {
		if(outsideOfConstructor)
			return (long[]) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[4],
					new Object[]{},
					genericTypesMapping));
		else
			return super.getStat();
	}
	/**
	 * Slot 5 is looked up on DataCollector, the class that declares getLabels.
	 */
	public java.lang.String[] getLabels() {
		if(outsideOfConstructor)
			return (java.lang.String[]) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[5],
					new Object[]{},
					genericTypesMapping));
		else
			return super.getLabels();
	}
	public void add(org.ow2.clif.storage.api.AlarmEvent param_1) {
		if(outsideOfConstructor)
			myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[6],
					new Object[]{param_1},
					genericTypesMapping));
		else
			super.add(param_1);
		return ;
	}
	public void setFilter(org.ow2.clif.datacollector.api.DataCollectorFilter param_1) {
		if(outsideOfConstructor)
			myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[7],
					new Object[]{param_1},
					genericTypesMapping));
		else
			super.setFilter(param_1);
		return ;
	}
	public Object lookupFc(java.lang.String param_1) {
		if(outsideOfConstructor)
			return myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[8],
					new Object[]{param_1},
					genericTypesMapping));
		else
			return super.lookupFc(param_1);
	}
	/**
	 * The Integer from the reified call is unboxed to the int result.
	 */
	public int hashCode() {
		if(outsideOfConstructor)
			return  ((Integer)myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[9],
					new Object[]{},
					genericTypesMapping))).intValue() ;
		else
			return super.hashCode();
	}
	public java.lang.String[] listFc() {
		if(outsideOfConstructor)
			return (java.lang.String[]) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[10],
					new Object[]{},
					genericTypesMapping));
		else
			return super.listFc();
	}
	/**
	 * This two-argument init is the one declared on DataCollector itself, which is why entry 11 is
	 * looked up on declaringClasses[0].
	 */
	public void init(java.io.Serializable param_1,java.lang.String param_2) {
		if(outsideOfConstructor)
			myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[11],
					new Object[]{param_1,param_2},
					genericTypesMapping));
		else
			super.init(param_1,param_2);
		return ;
	}
	public void add(org.ow2.clif.storage.api.LifeCycleEvent param_1) {
		if(outsideOfConstructor)
			myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[12],
					new Object[]{param_1},
					genericTypesMapping));
		else
			super.add(param_1);
		return ;
	}
	public Object clone() throws java.lang.CloneNotSupportedException{
		if(outsideOfConstructor)
			return myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[13],
					new Object[]{},
					genericTypesMapping));
		else
			return super.clone();
	}
	/**
	 * Both arguments are packed in parameter order to match entry 14's signature.
	 */
	public void bindFc(java.lang.String param_1,Object param_2) {
		if(outsideOfConstructor)
			myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[14],
					new Object[]{param_1,param_2},
					genericTypesMapping));
		else
			super.bindFc(param_1,param_2);
		return ;
	}
	public java.lang.String toString() {
		if(outsideOfConstructor)
			return (java.lang.String) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[15],
					new Object[]{},
					genericTypesMapping));
		else
			return super.toString();
	}
	/**
	 * Forwarded like the other void methods, with the proxy's return value ignored.
	 */
	public void terminate() {
		if(outsideOfConstructor)
			myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[16],
					new Object[]{},
					genericTypesMapping));
		else
			super.terminate();
		return ;
	}
	// Rethrows any throwable without having to declare it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Erasure removes the cast, so the caller's throwable is rethrown as is, with its checked
		// status hidden from the compiler.
		throw (T) thrown;
	}
}
