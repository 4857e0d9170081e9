/*
 * Provides a proxy-backed subclass of Insert. After construction, each of the 24 overridden public
 * methods packages itself and its arguments into a MethodCall and passes it to the Proxy held in
 * myProxy. These range from the probe calls through the component binding and lifecycle methods to
 * equals, hashCode, clone and toString. The reify result is then cast back to the declared return
 * type. A static block resolves the reflected Method objects once per class load, and each
 * override picks its entry by a fixed index. The proxy must be set through setProxy before the
 * first such call.
 */
package pa.stub.org.ow2.clif.probe.rtp;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.core.util.wrapper.BooleanWrapper;
import org.ow2.clif.probe.rtp.Insert;
import org.ow2.clif.storage.api.ProbeEvent;
import org.ow2.clif.supervisor.api.ClifException;

/**
 * Stub for Insert: once constructed, every overridden call is reified and
 * handed to the proxy instead of running locally.
 */
public class _StubInsert extends Insert
  implements Serializable, StubObject
{
  /**
   * Reads false while the superclass constructor runs, because field initializers run only after
   * super() returns; any overridden method that Insert's constructor calls therefore runs the
   * inherited code, and afterwards every call goes to the proxy.
   */
  boolean outsideOfConstructor = true;
  /**
   * Receives every reified call once outsideOfConstructor is true; until setProxy supplies it, a
   * call to an overridden method after construction would fail with NullPointerException.
   */
  Proxy myProxy;
  /**
   * Shared by all instances; the index each override passes must name the entry the static block
   * stored for that same method, so the two sets of indices have to stay in step.
   */
  static Method[] overridenMethods;
  /**
   * Empty map, passed unchanged to every MethodCall.getMethodCall.
   */
  static Map genericTypesMapping;

  public Proxy getProxy() {
    return this.myProxy;
  }

  /**
   * Must run before the first overridden call after construction; replacing the proxy redirects
   * all later calls.
   */
  public void setProxy(Proxy proxy) {
    this.myProxy = proxy;
  }

  /**
   * Runs once, when the class is initialized and before any instance exists, filling every slot of
   * overridenMethods.
   */
  static
  {
    try {
      Class[] noParams = new Class[0];
      Class.forName("org.ow2.clif.probe.rtp.Insert").getTypeParameters();
      genericTypesMapping = new HashMap();

      // The size must equal the number of overrides; storing at an index past 23 would throw
      // ArrayIndexOutOfBoundsException.
      overridenMethods = new Method[24];

      // getDeclaredMethod finds only methods the class itself declares, so each lookup targets the
      // declaring class: Insert for doProbe, close, setExtraArguments and getHelpMessage; Object
      // for equals, hashCode, clone and toString; AbstractDumbInsert for the rest.
      Class[] classes = new Class[3];
      classes[0] = Class.forName("org.ow2.clif.probe.rtp.Insert");
      classes[1] = Class.forName("org.ow2.clif.probe.util.AbstractDumbInsert");
      classes[2] = Class.forName("java.lang.Object");

      Class[] equalsParams = new Class[1];
      equalsParams[0] = Class.forName("java.lang.Object");
      // Parameter types must match the declared signature exactly, or the lookup throws
      // NoSuchMethodException.
      overridenMethods[0] = classes[2].getDeclaredMethod("equals", equalsParams);

      Class[] unbindFcParams = new Class[1];
      unbindFcParams[0] = Class.forName("java.lang.String");
      overridenMethods[1] = classes[1].getDeclaredMethod("unbindFc", unbindFcParams);

      Class[] getIdParams = new Class[0];
      overridenMethods[2] = classes[1].getDeclaredMethod("getId", getIdParams);

      Class[] runParams = new Class[0];
      overridenMethods[3] = classes[1].getDeclaredMethod("run", runParams);

      Class[] doProbeParams = new Class[0];
      overridenMethods[4] = classes[0].getDeclaredMethod("doProbe", doProbeParams);

      Class[] lookupFcParams = new Class[1];
      lookupFcParams[0] = Class.forName("java.lang.String");
      overridenMethods[5] = classes[1].getDeclaredMethod("lookupFc", lookupFcParams);

      Class[] hashCodeParams = new Class[0];
      overridenMethods[6] = classes[2].getDeclaredMethod("hashCode", hashCodeParams);

      Class[] getCurrentParametersParams = new Class[0];
      overridenMethods[7] = classes[1].getDeclaredMethod("getCurrentParameters", getCurrentParametersParams);

      Class[] joinParams = new Class[0];
      overridenMethods[8] = classes[1].getDeclaredMethod("join", joinParams);

      Class[] closeParams = new Class[0];
      overridenMethods[9] = classes[0].getDeclaredMethod("close", closeParams);

      Class[] suspendParams = new Class[0];
      overridenMethods[10] = classes[1].getDeclaredMethod("suspend", suspendParams);

      Class[] resumeParams = new Class[0];
      overridenMethods[11] = classes[1].getDeclaredMethod("resume", resumeParams);

      Class[] setExtraArgumentsParams = new Class[1];
      setExtraArgumentsParams[0] = Class.forName("java.util.List");
      overridenMethods[12] = classes[0].getDeclaredMethod("setExtraArguments", setExtraArgumentsParams);

      Class[] setArgumentParams = new Class[1];
      setArgumentParams[0] = Class.forName("java.lang.String");
      overridenMethods[13] = classes[1].getDeclaredMethod("setArgument", setArgumentParams);

      Class[] startParams = new Class[0];
      overridenMethods[14] = classes[1].getDeclaredMethod("start", startParams);

      Class[] getHelpMessageParams = new Class[0];
      overridenMethods[15] = classes[0].getDeclaredMethod("getHelpMessage", getHelpMessageParams);

      Class[] listFcParams = new Class[0];
      overridenMethods[16] = classes[1].getDeclaredMethod("listFc", listFcParams);

      Class[] stopParams = new Class[0];
      overridenMethods[17] = classes[1].getDeclaredMethod("stop", stopParams);

      Class[] setIdParams = new Class[1];
      setIdParams[0] = Class.forName("java.lang.String");
      overridenMethods[18] = classes[1].getDeclaredMethod("setId", setIdParams);

      Class[] cloneParams = new Class[0];
      // Object.clone is protected, but getDeclaredMethod also returns non-public methods, so this
      // lookup succeeds.
      overridenMethods[19] = classes[2].getDeclaredMethod("clone", cloneParams);

      Class[] bindFcParams = new Class[2];
      bindFcParams[0] = Class.forName("java.lang.String");
      bindFcParams[1] = Class.forName("java.lang.Object");
      overridenMethods[20] = classes[1].getDeclaredMethod("bindFc", bindFcParams);

      Class[] initParams = new Class[1];
      initParams[0] = Class.forName("java.io.Serializable");
      overridenMethods[21] = classes[1].getDeclaredMethod("init", initParams);

      Class[] toStringParams = new Class[0];
      overridenMethods[22] = classes[2].getDeclaredMethod("toString", toStringParams);

      // The order String then Serializable must match changeParameter's declaration.
      Class[] changeParameterParams = new Class[2];
      changeParameterParams[0] = Class.forName("java.lang.String");
      changeParameterParams[1] = Class.forName("java.io.Serializable");
      overridenMethods[23] = classes[1].getDeclaredMethod("changeParameter", changeParameterParams);
    } catch (Throwable e) {
      // rethrow never returns; the throw statement only satisfies the compiler. A failed lookup
      // therefore aborts class initialization, and later uses of the class fail with
      // NoClassDefFoundError.
      throw rethrow(e);
    }
  }

  public boolean equals(Object obj)
  {
    if (this.outsideOfConstructor) {
      // reify returns Object, so the answer is cast to Boolean and unboxed; a null result would
      // throw NullPointerException here.
      return ((Boolean)this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[0], new Object[] { obj }, genericTypesMapping))).booleanValue();
    }
    // Reached only while Insert's constructor is running.
    return super.equals(obj);
  }

  public void unbindFc(String name) {
    if (this.outsideOfConstructor) {
      // For void methods the reify result is ignored, and the early return keeps the inherited
      // method from also running locally.
      this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[1], new Object[] { name }, genericTypesMapping));
      return;
    }
    super.unbindFc(name);
  }

  public String getId() {
    if (this.outsideOfConstructor) {
      return (String)this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[2], new Object[0], genericTypesMapping));
    }
    return super.getId();
  }

  public void run() {
    if (this.outsideOfConstructor) {
      this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[3], new Object[0], genericTypesMapping));
      return;
    }
    super.run();
  }

  public ProbeEvent doProbe() {
    if (this.outsideOfConstructor) {
      return (ProbeEvent)this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[4], new Object[0], genericTypesMapping));
    }
    return super.doProbe();
  }

  public Object lookupFc(String name) {
    if (this.outsideOfConstructor) {
      // No cast is needed, since the declared return type is already Object.
      return this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[5], new Object[] { name }, genericTypesMapping));
    }
    return super.lookupFc(name);
  }

  public int hashCode() {
    if (this.outsideOfConstructor) {
      // Because equals and hashCode are both forwarded, a stub used as a HashMap key is placed by
      // the proxy's answers rather than by local state.
      return ((Integer)this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[6], new Object[0], genericTypesMapping))).intValue();
    }
    return super.hashCode();
  }

  public Map getCurrentParameters() {
    if (this.outsideOfConstructor) {
      return (Map)this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[7], new Object[0], genericTypesMapping));
    }
    return super.getCurrentParameters();
  }

  public int join() {
    if (this.outsideOfConstructor) {
      // The int result arrives boxed as an Integer and is unboxed, as with hashCode.
      return ((Integer)this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[8], new Object[0], genericTypesMapping))).intValue();
    }
    return super.join();
  }

  public void close() {
    if (this.outsideOfConstructor) {
      this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[9], new Object[0], genericTypesMapping));
      return;
    }
    super.close();
  }

  public void suspend() {
    if (this.outsideOfConstructor) {
      this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[10], new Object[0], genericTypesMapping));
      return;
    }
    super.suspend();
  }

  public void resume() {
    if (this.outsideOfConstructor) {
      this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[11], new Object[0], genericTypesMapping));
      return;
    }
    super.resume();
  }

  public void setExtraArguments(List arguments) throws ClifException {
    if (this.outsideOfConstructor) {
      // The list travels as one element of the argument array, not spread into it.
      this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[12], new Object[] { arguments }, genericTypesMapping));
      return;
    }
    super.setExtraArguments(arguments);
  }

  public void setArgument(String argument) throws ClifException {
    if (this.outsideOfConstructor) {
      this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[13], new Object[] { argument }, genericTypesMapping));
      return;
    }
    super.setArgument(argument);
  }

  public void start() {
    if (this.outsideOfConstructor) {
      this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[14], new Object[0], genericTypesMapping));
      return;
    }
    super.start();
  }

  public String getHelpMessage() {
    if (this.outsideOfConstructor) {
      return (String)this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[15], new Object[0], genericTypesMapping));
    }
    return super.getHelpMessage();
  }

  public String[] listFc() {
    if (this.outsideOfConstructor) {
      // The cast expects a String array from the proxy; any other type would throw
      // ClassCastException.
      return (String[])this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[16], new Object[0], genericTypesMapping));
    }
    return super.listFc();
  }

  public void stop() {
    if (this.outsideOfConstructor) {
      this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[17], new Object[0], genericTypesMapping));
      return;
    }
    super.stop();
  }

  public void setId(String id) {
    if (this.outsideOfConstructor) {
      this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[18], new Object[] { id }, genericTypesMapping));
      return;
    }
    super.setId(id);
  }

  public Object clone() throws CloneNotSupportedException {
    if (this.outsideOfConstructor) {
      // Cloning is forwarded too, so once construction is over no local copy of this object is
      // made here.
      return this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[19], new Object[0], genericTypesMapping));
    }
    return super.clone();
  }

  public void bindFc(String name, Object target) {
    if (this.outsideOfConstructor) {
      // Arguments go into the array in declaration order, name then target, matching the parameter
      // order of overridenMethods[20].
      this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[20], new Object[] { name, target }, genericTypesMapping));
      return;
    }
    super.bindFc(name, target);
  }

  public BooleanWrapper init(Serializable testId) {
    if (this.outsideOfConstructor) {
      // Once construction is over, the returned BooleanWrapper is whatever reify produces.
      return (BooleanWrapper)this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[21], new Object[] { testId }, genericTypesMapping));
    }
    return super.init(testId);
  }

  public String toString() {
    if (this.outsideOfConstructor) {
      // Printing or logging the stub therefore also calls through the proxy.
      return (String)this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[22], new Object[0], genericTypesMapping));
    }
    return super.toString();
  }

  public void changeParameter(String parameter, Serializable value) throws ClifException {
    if (this.outsideOfConstructor) {
      // parameter and value keep the String, Serializable order resolved for entry 23.
      this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[23], new Object[] { parameter, value }, genericTypesMapping));
      return;
    }
    super.changeParameter(parameter, value);
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable propagates unchanged; the
    // RuntimeException return type lets callers write throw rethrow(e).
    throw (T) thrown;
  }
}
