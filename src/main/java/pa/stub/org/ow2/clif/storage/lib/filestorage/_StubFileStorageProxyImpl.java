/*
 * Stands in for a FileStorageProxyImpl so that each call on it is turned into a ProActive
 * MethodCall and handed to an attached Proxy instead of running the inherited body. Two static
 * initializers run when the class loads: the first sets an empty generic type mapping, and the
 * second resolves thirteen Method objects into overridenMethods by reflection. Each overriding
 * method picks its Method by a fixed index, packs its arguments into an Object array, passes the
 * call to myProxy.reify, and casts or unboxes what comes back. setProxy has to be called before
 * any such call, because myProxy starts null while outsideOfConstructor starts true.
 */
package pa.stub.org.ow2.clif.storage.lib.filestorage;

public class _StubFileStorageProxyImpl extends org.ow2.clif.storage.lib.filestorage.FileStorageProxyImpl implements java.io.Serializable, org.objectweb.proactive.core.mop.StubObject {

	static {
		localRuntime_initializeClassTypeParameters();
	}

	private static void localRuntime_initializeClassTypeParameters() {
		try {
			java.lang.Class.forName("org.ow2.clif.storage.lib.filestorage.FileStorageProxyImpl").getTypeParameters();
			// This empty map is passed unchanged to every MethodCall.getMethodCall call below, so
			// no generic type substitution is applied to reified calls.
			genericTypesMapping = new java.util.HashMap();
		} catch (java.lang.Throwable e) {
			// Any failure, such as a class that cannot be loaded, escapes the static initializer
			// unwrapped here, so the class fails to initialize.
			throw rethrow(e);
		}
	}

	public org.objectweb.proactive.core.mop.Proxy getProxy() {
		return (myProxy);
	}

	public void setProxy(org.objectweb.proactive.core.mop.Proxy myProxy) {
		(this.myProxy) = myProxy;
	}

	/**
	 * Field initializers run only after the superclass constructor returns, so this reads false
	 * while FileStorageProxyImpl's constructor runs. Calls made from that constructor therefore
	 * fall through to the superclass bodies instead of reaching a Proxy that is not yet set.
	 */
	boolean outsideOfConstructor = true;

	/**
	 * Receives every reified call. It is null until setProxy is called, so a call made after
	 * construction but before setProxy cannot be forwarded.
	 */
	org.objectweb.proactive.core.mop.Proxy myProxy;

	static java.util.Map genericTypesMapping;

	/**
	 * Each slot is tied to one overriding method by its index, for example slot 0 holds
	 * getCollectSize(UniqueKey) and slot 12 holds newTest(Serializable).
	 */
	static java.lang.reflect.Method[] overridenMethods;

	static {
		java.lang.Class[] params;
		java.lang.String[] paramsTypesNames;
		try {
			paramsTypesNames = new java.lang.String[]{"org.ow2.clif.util.UniqueKey"};
			params = new java.lang.Class[1];
			params[0] = java.lang.Class.forName(paramsTypesNames[0]);
			// Thirteen slots, one per overriding method. Changing the order in which slots are
			// filled below breaks the index each method uses.
			overridenMethods = new java.lang.reflect.Method[13];
			java.lang.Class clazz = java.lang.Class.forName("org.ow2.clif.storage.lib.filestorage.FileStorageProxyImpl");
			// equals, hashCode, clone and toString are looked up on Object rather than on the
			// storage class, since getDeclaredMethod only finds methods declared by the class it
			// is called on.
			java.lang.Class superClass0 = java.lang.Class.forName("java.lang.Object");
			java.lang.Class superClass1 = java.lang.Class.forName("org.ow2.clif.storage.api.StorageWrite");
			java.lang.Class superClass2 = java.lang.Class.forName("org.ow2.clif.storage.api.StorageProxyAdmin");
			overridenMethods[0] = clazz.getDeclaredMethod("getCollectSize", params);
			paramsTypesNames = new java.lang.String[]{"java.lang.Object"};
			params = new java.lang.Class[1];
			params[0] = java.lang.Class.forName(paramsTypesNames[0]);
			overridenMethods[1] = superClass0.getDeclaredMethod("equals", params);
			// The nested class is named with '$' because Class.forName expects binary names for
			// nested classes.
			paramsTypesNames = new java.lang.String[]{"java.io.Serializable", "org.ow2.clif.storage.lib.filestorage.server.FileServer$Impl"};
			params = new java.lang.Class[2];
			params[0] = java.lang.Class.forName(paramsTypesNames[0]);
			params[1] = java.lang.Class.forName(paramsTypesNames[1]);
			overridenMethods[2] = clazz.getDeclaredMethod("initCollect", params);
			paramsTypesNames = new java.lang.String[]{"org.ow2.clif.util.UniqueKey"};
			params = new java.lang.Class[1];
			params[0] = java.lang.Class.forName(paramsTypesNames[0]);
			overridenMethods[3] = clazz.getDeclaredMethod("closeCollect", params);
			paramsTypesNames = new java.lang.String[]{"org.ow2.clif.storage.api.BladeEvent"};
			params = new java.lang.Class[1];
			params[0] = java.lang.Class.forName(paramsTypesNames[0]);
			overridenMethods[4] = clazz.getDeclaredMethod("write", params);
			paramsTypesNames = new java.lang.String[]{"java.lang.String"};
			params = new java.lang.Class[1];
			params[0] = java.lang.Class.forName(paramsTypesNames[0]);
			overridenMethods[5] = clazz.getDeclaredMethod("init", params);
			// An empty parameter array selects the no-argument overload.
			params = new java.lang.Class[0];
			overridenMethods[6] = superClass0.getDeclaredMethod("hashCode", params);
			params = new java.lang.Class[0];
			overridenMethods[7] = clazz.getDeclaredMethod("closeTest", params);
			params = new java.lang.Class[0];
			overridenMethods[8] = superClass0.getDeclaredMethod("clone", params);
			params = new java.lang.Class[0];
			overridenMethods[9] = superClass0.getDeclaredMethod("toString", params);
			params = new java.lang.Class[0];
			overridenMethods[10] = clazz.getDeclaredMethod("getBladeId", params);
			paramsTypesNames = new java.lang.String[]{"org.ow2.clif.util.UniqueKey"};
			params = new java.lang.Class[1];
			params[0] = java.lang.Class.forName(paramsTypesNames[0]);
			overridenMethods[11] = clazz.getDeclaredMethod("collect", params);
			paramsTypesNames = new java.lang.String[]{"java.io.Serializable"};
			params = new java.lang.Class[1];
			params[0] = java.lang.Class.forName(paramsTypesNames[0]);
			overridenMethods[12] = clazz.getDeclaredMethod("newTest", params);
		} catch (java.lang.Throwable e) {
			throw rethrow(e);
		}
	}

	public long getCollectSize(org.ow2.clif.util.UniqueKey key) {
		if (outsideOfConstructor) {
			// reify returns Object, so a primitive result comes back boxed and is cast to Long
			// before unboxing.
			return ((java.lang.Long)myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[0], new java.lang.Object[]{key}, genericTypesMapping))).longValue();
		}
		// Reached only while the superclass constructor is still running.
		return super.getCollectSize(key);
	}

	public boolean equals(java.lang.Object obj) {
		if (outsideOfConstructor) {
			return ((java.lang.Boolean)myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[1], new java.lang.Object[]{obj}, genericTypesMapping))).booleanValue();
		}
		return super.equals(obj);
	}

	public org.ow2.clif.util.UniqueKey initCollect(java.io.Serializable testId, org.ow2.clif.storage.lib.filestorage.server.FileServer.Impl requestor) {
		if (outsideOfConstructor) {
			return (org.ow2.clif.util.UniqueKey)myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[2], new java.lang.Object[]{testId, requestor}, genericTypesMapping));
		}
		return super.initCollect(testId, requestor);
	}

	public void closeCollect(org.ow2.clif.util.UniqueKey key) {
		if (outsideOfConstructor) {
			// For void methods the value returned by reify is ignored.
			myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[3], new java.lang.Object[]{key}, genericTypesMapping));
			return;
		}
		super.closeCollect(key);
	}

	public void write(org.ow2.clif.storage.api.BladeEvent event) throws org.ow2.clif.supervisor.api.ClifException {
		if (outsideOfConstructor) {
			myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[4], new java.lang.Object[]{event}, genericTypesMapping));
			return;
		}
		super.write(event);
	}

	public void init(java.lang.String bladeId) {
		if (outsideOfConstructor) {
			myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[5], new java.lang.Object[]{bladeId}, genericTypesMapping));
			return;
		}
		super.init(bladeId);
	}

	public int hashCode() {
		if (outsideOfConstructor) {
			return ((java.lang.Integer)myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[6], new java.lang.Object[]{}, genericTypesMapping))).intValue();
		}
		return super.hashCode();
	}

	public void closeTest() {
		if (outsideOfConstructor) {
			myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[7], new java.lang.Object[]{}, genericTypesMapping));
			return;
		}
		super.closeTest();
	}

	public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
		if (outsideOfConstructor) {
			// The reified result is returned as is, with no copy made here.
			return myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[8], new java.lang.Object[]{}, genericTypesMapping));
		}
		return super.clone();
	}

	public java.lang.String toString() {
		if (outsideOfConstructor) {
			return (java.lang.String)myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[9], new java.lang.Object[]{}, genericTypesMapping));
		}
		return super.toString();
	}

	public java.lang.String getBladeId() {
		if (outsideOfConstructor) {
			return (java.lang.String)myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[10], new java.lang.Object[]{}, genericTypesMapping));
		}
		return super.getBladeId();
	}

	public org.ow2.clif.storage.lib.filestorage.FileStorageCollectStep collect(org.ow2.clif.util.UniqueKey key) {
		if (outsideOfConstructor) {
			// The cast assumes the proxy returns a FileStorageCollectStep. Any other type throws
			// ClassCastException at this line.
			return (org.ow2.clif.storage.lib.filestorage.FileStorageCollectStep)myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[11], new java.lang.Object[]{key}, genericTypesMapping));
		}
		return super.collect(key);
	}

	public void newTest(java.io.Serializable testId) throws org.ow2.clif.supervisor.api.ClifException {
		if (outsideOfConstructor) {
			// Only the test id is forwarded. Any ClifException raised by the target has to come
			// back through reify for the declared throws clause to matter.
			myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[12], new java.lang.Object[]{testId}, genericTypesMapping));
			return;
		}
		super.newTest(testId);
	}

	// Rethrows any throwable without wrapping it, bypassing checked-exception rules
	@SuppressWarnings("unchecked")
	private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable thrown) throws T {
		// The cast to T is erased at run time, so the original throwable is thrown with its own
		// type and stack trace.
		throw (T) thrown;
	}

}
