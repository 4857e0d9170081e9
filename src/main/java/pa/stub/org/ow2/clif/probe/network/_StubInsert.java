package pa.stub.org.ow2.clif.probe.network;

/**
 * Being a StubObject means the proxy is read and replaced through getProxy and setProxy, while
 * every public behaviour reached through this type is forwarded.
 */
public  class _StubInsert extends org.ow2.clif.probe.network.Insert implements java.io.Serializable, org.objectweb.proactive.core.mop.StubObject {
	/**
	 * Java runs this initializer only after super() returns, so while the Insert constructor runs
	 * the field holds its default false and any overridden method it calls falls through to super
	 * instead of touching the still-null proxy.
	 */
	boolean outsideOfConstructor = true;
	/**
	 * ClifException is declared only because the inherited no-argument constructor can throw it;
	 * during that call every override takes its else branch.
	 */
	public _StubInsert() throws org.ow2.clif.supervisor.api.ClifException {
		super();
	}
	public org.objectweb.proactive.core.mop.Proxy getProxy() {
		return myProxy;
	}
	/**
	 * Must run before the first forwarded call, since each override dereferences myProxy with no
	 * null check.
	 */
	public void setProxy(org.objectweb.proactive.core.mop.Proxy p) {
		myProxy = p;
	}
	org.objectweb.proactive.core.mop.Proxy  myProxy;
	/**
	 * Shared by all instances; each override reads the slot whose index matches the entry set in
	 * the static block, so an index mismatch would reify the wrong method.
	 */
	static java.lang.reflect.Method[] overridenMethods=null;
	/**
	 * Stays an empty map and is passed unchanged with every MethodCall, since Insert is treated
	 * here as having no type parameters to map.
	 */
	static java.util.Map  genericTypesMapping  =null;
	static{
		try{
			// This is only for generic objects to get the type parameters of the object
			Class[] noTypes = new Class[]{};
			Class.forName("org.ow2.clif.probe.network.Insert").getTypeParameters();
			genericTypesMapping = new java.util.HashMap();
			// The size has to equal the number of entries filled below (indexes 0 to 23); adding a
			// forwarded method means growing this and picking an unused index.
			overridenMethods = new java.lang.reflect.Method[24];
			// getDeclaredMethod does not search superclasses, so each method is looked up on the
			// class that declares it: doProbe on Insert (index 0 of this array), run on
			// AbstractDumbInsert (index 1), equals on Object (index 2).
			Class [] declaringClasses  = new Class[]{
				Class.forName("org.ow2.clif.probe.network.Insert"),
				Class.forName("org.ow2.clif.probe.util.AbstractDumbInsert"),
				Class.forName("java.lang.Object")
			};
			// The slot order is arbitrary, but it is the contract with the overrides, e.g. slot 4
			// holds doProbe and only doProbe() reads overridenMethods[4].
			overridenMethods[0] = declaringClasses[2].getDeclaredMethod("equals",new Class[]{Class.forName("java.lang.Object")});
			overridenMethods[1] = declaringClasses[1].getDeclaredMethod("unbindFc",new Class[]{Class.forName("java.lang.String")});
			overridenMethods[2] = declaringClasses[1].getDeclaredMethod("getId",new Class[]{});
			overridenMethods[3] = declaringClasses[1].getDeclaredMethod("run",new Class[]{});
			overridenMethods[4] = declaringClasses[0].getDeclaredMethod("doProbe",new Class[]{});
			overridenMethods[5] = declaringClasses[1].getDeclaredMethod("lookupFc",new Class[]{Class.forName("java.lang.String")});
			overridenMethods[6] = declaringClasses[2].getDeclaredMethod("hashCode",new Class[]{});
			overridenMethods[7] = declaringClasses[1].getDeclaredMethod("getCurrentParameters",new Class[]{});
			overridenMethods[8] = declaringClasses[1].getDeclaredMethod("join",new Class[]{});
			overridenMethods[9] = declaringClasses[1].getDeclaredMethod("close",new Class[]{});
			overridenMethods[10] = declaringClasses[1].getDeclaredMethod("suspend",new Class[]{});
			overridenMethods[11] = declaringClasses[1].getDeclaredMethod("resume",new Class[]{});
			overridenMethods[12] = declaringClasses[0].getDeclaredMethod("setExtraArguments",new Class[]{Class.forName("java.util.List")});
			overridenMethods[13] = declaringClasses[1].getDeclaredMethod("setArgument",new Class[]{Class.forName("java.lang.String")});
			overridenMethods[14] = declaringClasses[1].getDeclaredMethod("start",new Class[]{});
			overridenMethods[15] = declaringClasses[0].getDeclaredMethod("getHelpMessage",new Class[]{});
			overridenMethods[16] = declaringClasses[1].getDeclaredMethod("listFc",new Class[]{});
			overridenMethods[17] = declaringClasses[1].getDeclaredMethod("stop",new Class[]{});
			overridenMethods[18] = declaringClasses[1].getDeclaredMethod("setId",new Class[]{Class.forName("java.lang.String")});
			overridenMethods[19] = declaringClasses[2].getDeclaredMethod("clone",new Class[]{});
			overridenMethods[20] = declaringClasses[1].getDeclaredMethod("bindFc",new Class[]{Class.forName("java.lang.String"),Class.forName("java.lang.Object")});
			overridenMethods[21] = declaringClasses[1].getDeclaredMethod("init",new Class[]{Class.forName("java.io.Serializable")});
			overridenMethods[22] = declaringClasses[2].getDeclaredMethod("toString",new Class[]{});
			overridenMethods[23] = declaringClasses[1].getDeclaredMethod("changeParameter",new Class[]{Class.forName("java.lang.String"),Class.forName("java.io.Serializable")});
		} catch(Throwable e){
			// Any lookup failure, such as a renamed method, is rethrown unchanged, so loading this
			// class fails instead of leaving null slots that would break later calls; the leading
			// throw tells the compiler the block ends here.
			throw sneakyThrow(e);
		}
	}
	/**
	 * The proxy returns an Object, so the boxed Boolean from the reified equals is unboxed;
	 * equality is decided by the forwarded call, not by the stub's own identity.
	 */
	public boolean equals(Object param_1) {
		if(outsideOfConstructor)
			return  ((Boolean)myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[0],
					new Object[]{param_1},
					genericTypesMapping))).
					booleanValue() ;
		else
			return super.equals(param_1);
	}
	/**
	 * Void methods reify the call and ignore whatever the proxy returns.
	 */
	public void unbindFc(java.lang.String param_1) {
		if(outsideOfConstructor)
			myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[1],
					new Object[]{param_1},
					genericTypesMapping));
		else
			super.unbindFc(param_1);
		return ;
	}
	public java.lang.String getId() {
		if(outsideOfConstructor)
			return (java.lang.String) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[2],
					new Object[]{},
					genericTypesMapping));
		else
			return super.getId();
	}
	public void run() {
		if(outsideOfConstructor)
			myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[3],
					new Object[]{},
					genericTypesMapping));
		else
			super.run();
		return ;
	}
	/**
	 * The probe event comes back as the proxy's return value, cast to ProbeEvent.
	 */
	public org.ow2.clif.storage.api.ProbeEvent doProbe() {
		if(outsideOfConstructor)
			return (org.ow2.clif.storage.api.ProbeEvent) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[4],
					new Object[]{},
					genericTypesMapping));
		else
			return super.doProbe();
	}
	public Object lookupFc(java.lang.String param_1) {
		if(outsideOfConstructor)
			return myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[5],
					new Object[]{param_1},
					genericTypesMapping));
		else
			return super.lookupFc(param_1);
	}
	/**
	 * Like equals, hashCode is forwarded, so two stubs hash as the reified calls report.
	 */
	public int hashCode() {
		if(outsideOfConstructor)
			return  ((Integer)myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[6],
					new Object[]{},
					genericTypesMapping))).intValue() ;
		else
			return super.hashCode();
	}
	public java.util.Map getCurrentParameters() {
		if(outsideOfConstructor)
			return (java.util.Map) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[7],
					new Object[]{},
					genericTypesMapping));
		else
			return super.getCurrentParameters();
	}
	/**
	 * The int result arrives boxed as an Integer and is unboxed here.
	 */
	public int join() {
		if(outsideOfConstructor)
			return  ((Integer)myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[8],
					new Object[]{},
					genericTypesMapping))).intValue() ;
		else
			return super.join();
	}
	/**
	 * Only the inherited path can throw ClifException directly; on the forwarded path any failure
	 * surfaces from reify.
	 */
	public void close() throws org.ow2.clif.supervisor.api.ClifException{
		if(outsideOfConstructor)
			myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[9],
					new Object[]{},
					genericTypesMapping));
		else
			super.close();
		return ;
	}
	public void suspend() {
		if(outsideOfConstructor)
			myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[10],
					new Object[]{},
					genericTypesMapping));
		else
			super.suspend();
		return ;
	}
	public void resume() {
		if(outsideOfConstructor)
			myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[11],
					new Object[]{},
					genericTypesMapping));
		else
			super.resume();
		return ;
	}
	public void setExtraArguments(java.util.List param_1) throws org.ow2.clif.supervisor.api.ClifException{
		if(outsideOfConstructor)
			myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[12],
					new Object[]{param_1},
					genericTypesMapping));
		else
			super.setExtraArguments(param_1);
		return ;
	}
	public void setArgument(java.lang.String param_1) throws org.ow2.clif.supervisor.api.ClifException{
		if(outsideOfConstructor)
			myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[13],
					new Object[]{param_1},
					genericTypesMapping));
		else
			super.setArgument(param_1);
		return ;
	}
	public void start() {
		if(outsideOfConstructor)
			myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[14],
					new Object[]{},
					genericTypesMapping));
		else
			super.start();
		return ;
	}
	public java.lang.String getHelpMessage() {
		if(outsideOfConstructor)
			return (java.lang.String) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[15],
					new Object[]{},
					genericTypesMapping));
		else
			return super.getHelpMessage();
	}
	public java.lang.String[] listFc() {
		if(outsideOfConstructor)
			return (java.lang.String[]) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[16],
					new Object[]{},
					genericTypesMapping));
		else
			return super.listFc();
	}
	public void stop() {
		if(outsideOfConstructor)
			myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[17],
					new Object[]{},
					genericTypesMapping));
		else
			super.stop();
		return ;
	}
	public void setId(java.lang.String param_1) {
		if(outsideOfConstructor)
			myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[18],
					new Object[]{param_1},
					genericTypesMapping));
		else
			super.setId(param_1);
		return ;
	}
	/**
	 * Cloning is forwarded like any other call rather than copying this stub's fields.
	 */
	public Object clone() throws java.lang.CloneNotSupportedException{
		if(outsideOfConstructor)
			return myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[19],
					new Object[]{},
					genericTypesMapping));
		else
			return super.clone();
	}
	/**
	 * Arguments go into the array in declaration order, which is the order MethodCall pairs them
	 * with the parameters of entry 20.
	 */
	public void bindFc(java.lang.String param_1,Object param_2) {
		if(outsideOfConstructor)
			myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[20],
					new Object[]{param_1,param_2},
					genericTypesMapping));
		else
			super.bindFc(param_1,param_2);
		return ;
	}
	/**
	 * The BooleanWrapper result is cast from the proxy's return value.
	 */
	public org.objectweb.proactive.core.util.wrapper.BooleanWrapper init(java.io.Serializable param_1) {
		if(outsideOfConstructor)
			return (org.objectweb.proactive.core.util.wrapper.BooleanWrapper) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[21],
					new Object[]{param_1},
					genericTypesMapping));
		else
			return super.init(param_1);
	}
	public java.lang.String toString() {
		if(outsideOfConstructor)
			return (java.lang.String) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[22],
					new Object[]{},
					genericTypesMapping));
		else
			return super.toString();
	}
	public void changeParameter(java.lang.String param_1,java.io.Serializable param_2) throws org.ow2.clif.supervisor.api.ClifException{
		if(outsideOfConstructor)
			myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[23],
					new Object[]{param_1,param_2},
					genericTypesMapping));
		else
			super.changeParameter(param_1,param_2);
		return ;
	}
	// Rethrows any throwable without having to declare it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, and T is inferred as an unchecked type at the call
		// site, so the original throwable, checked or not, leaves without a throws clause.
		throw (T) thrown;
	}
}
