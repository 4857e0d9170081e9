/*
 * Implements StorageRead on the caller's side. Each of the nine queries copies its arguments into
 * an Object array, builds a component MethodCall from the matching entry of overridenMethods, this
 * interface's name and senderItfID, and sends it through myProxy.reify. The Object that reify
 * returns is cast back to the query's declared return type, with primitives unboxed;
 * closeEventIterator drops it. setProxy must come first because every query dereferences myProxy,
 * while senderItfID may stay null. getFcItfImpl and setFcItfImpl always throw, since this class
 * holds no implementation.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.ProActiveRuntimeException;
import org.objectweb.proactive.core.component.PAInterfaceImpl;
import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.ow2.clif.storage.api.StorageRead;

public class CgeneratedorgCPow2CPclifCPstorageCPapiCPStorageReadCOStorage_readCrepresentative extends PAInterfaceImpl
    implements StorageRead, java.io.Serializable, StubObject, org.objectweb.proactive.core.component.ItfStubObject {

  /**
   * Attached to every MethodCall as the identity of the sending interface; it stays null until
   * setSenderItfID is called.
   */
  org.objectweb.proactive.core.component.representative.ItfID senderItfID = null;
  Proxy myProxy;

  public org.objectweb.proactive.core.component.representative.ItfID getSenderItfID() {
    return senderItfID;
  }

  public void setSenderItfID(org.objectweb.proactive.core.component.representative.ItfID senderItfID) {
    this.senderItfID = senderItfID;
  }

  public Proxy getProxy() {
    return myProxy;
  }

  public void setProxy(Proxy myProxy) {
    this.myProxy = myProxy;
  }

  static String interfaceName =
	   "CgeneratedorgCPow2CPclifCPstorageCPapiCPStorageReadCOStorage readCrepresentative" ;

  public Object getFcItfImpl() {
    // Both get and set throw, so code that walks component interfaces must not ask this class for
    // an implementation.
    throw new ProActiveRuntimeException(" representative interfaces do not implement getFcItfImpl or setFcItfImpl methods");
  }

  public void setFcItfImpl(Object obj) {
    throw new ProActiveRuntimeException(" representative interfaces do not implement getFcItfImpl or setFcItfImpl methods");
  }

  public java.lang.String[] getEventFieldLabels(java.lang.String testName ,java.lang.String bladeName ,java.lang.String eventName) {
    Object[] params = new Object[3];
    params[0] = testName;
    params[1] = bladeName;
    params[2] = eventName;
    // Index 0 is getEventFieldLabels. Each query's index must match the lookup order in the static
    // block, or the call would name another method. A null result passes the String[] cast as
    // null.
    Object result = myProxy.reify(MethodCall.getComponentMethodCall(overridenMethods[0],params,null,this.getFcItfName(), senderItfID));
    return (java.lang.String[])result;
  }

  public org.ow2.clif.storage.api.BladeEvent[] getEvents(java.lang.String testName ,java.lang.String bladeName ,java.lang.String eventName ,org.ow2.clif.storage.api.EventFilter filter ,long offset ,int count) throws org.ow2.clif.supervisor.api.ClifException {
    Object[] params = new Object[6];
    params[0] = testName;
    params[1] = bladeName;
    params[2] = eventName;
    params[3] = filter;
    // Primitives are boxed because the array holds Objects. For example, getEvents(t, b, e, f,
    // 100, 10) yields params {t, b, e, f, Long 100, Integer 10}.
    params[4] = new Long(offset);
    params[5] = new Integer(count);
    Object result = myProxy.reify(MethodCall.getComponentMethodCall(overridenMethods[1],params,null,this.getFcItfName(), senderItfID));
    // Any non-null result that is not a BladeEvent[] makes this cast throw ClassCastException.
    return (org.ow2.clif.storage.api.BladeEvent[])result;
  }

  public long countEvents(java.lang.String testName ,java.lang.String bladeName ,java.lang.String eventName ,org.ow2.clif.storage.api.EventFilter filter) throws org.ow2.clif.supervisor.api.ClifException {
    Object[] params = new Object[4];
    params[0] = testName;
    params[1] = bladeName;
    params[2] = eventName;
    params[3] = filter;
    Object result = myProxy.reify(MethodCall.getComponentMethodCall(overridenMethods[2],params,null,this.getFcItfName(), senderItfID));
    // The result must be a Long. A null result makes longValue throw NullPointerException, and any
    // other type throws ClassCastException.
    return ((Long)result).longValue();
  }

  public org.ow2.clif.storage.api.TestDescriptor[] getTests(org.ow2.clif.storage.api.TestFilter filter) throws org.ow2.clif.supervisor.api.ClifException {
    Object[] params = new Object[1];
    params[0] = filter;
    // A null filter is placed in the array as is; this class does not check it.
    Object result = myProxy.reify(MethodCall.getComponentMethodCall(overridenMethods[3],params,null,this.getFcItfName(), senderItfID));
    return (org.ow2.clif.storage.api.TestDescriptor[])result;
  }

  public org.ow2.clif.storage.api.BladeDescriptor[] getTestPlan(java.lang.String testName ,org.ow2.clif.storage.api.BladeFilter filter) throws org.ow2.clif.supervisor.api.ClifException {
    Object[] params = new Object[2];
    params[0] = testName;
    params[1] = filter;
    Object result = myProxy.reify(MethodCall.getComponentMethodCall(overridenMethods[4],params,null,this.getFcItfName(), senderItfID));
    return (org.ow2.clif.storage.api.BladeDescriptor[])result;
  }

  public java.io.Serializable getEventIterator(java.lang.String testName ,java.lang.String bladeName ,java.lang.String eventName ,org.ow2.clif.storage.api.EventFilter filter) throws org.ow2.clif.supervisor.api.ClifException {
    Object[] params = new Object[4];
    params[0] = testName;
    params[1] = bladeName;
    params[2] = eventName;
    params[3] = filter;
    // The result is cast only to Serializable, the same type that getNextEvents and
    // closeEventIterator accept as their iterator argument, and the value is not inspected.
    Object result = myProxy.reify(MethodCall.getComponentMethodCall(overridenMethods[5],params,null,this.getFcItfName(), senderItfID));
    return (java.io.Serializable)result;
  }

  public java.util.Properties getBladeProperties(java.lang.String testName ,java.lang.String bladeName) throws org.ow2.clif.supervisor.api.ClifException {
    Object[] params = new Object[2];
    params[0] = testName;
    params[1] = bladeName;
    Object result = myProxy.reify(MethodCall.getComponentMethodCall(overridenMethods[6],params,null,this.getFcItfName(), senderItfID));
    return (java.util.Properties)result;
  }

  public org.ow2.clif.storage.api.BladeEvent[] getNextEvents(java.io.Serializable iterator ,int nbEvents) throws org.ow2.clif.supervisor.api.ClifException {
    Object[] params = new Object[2];
    params[0] = iterator;
    // nbEvents is boxed as an Integer; for example, 50 becomes Integer 50 in params[1].
    params[1] = new Integer(nbEvents);
    Object result = myProxy.reify(MethodCall.getComponentMethodCall(overridenMethods[7],params,null,this.getFcItfName(), senderItfID));
    return (org.ow2.clif.storage.api.BladeEvent[])result;
  }

  public void closeEventIterator(java.io.Serializable iterator) {
    Object[] params = new Object[1];
    params[0] = iterator;
    // The reify result is ignored because closeEventIterator returns void.
    myProxy.reify(MethodCall.getComponentMethodCall(overridenMethods[8],params,null,this.getFcItfName(), senderItfID));
  }

  // should not be used
  static Map genericTypesMapping;

  static Method[] overridenMethods;
  static {
    try {
      Class[] paramTypes = new Class[]{};
      java.lang.reflect.TypeVariable[] typeVars =
          Class.forName("org.ow2.clif.storage.api.StorageRead").getTypeParameters();
      genericTypesMapping = new HashMap();
      // Nine slots, in the order the queries index them: 0 is getEventFieldLabels and 8 is
      // closeEventIterator.
      overridenMethods = new Method[9];
      Class[] ownerTypes = new Class[]{Class.forName("org.ow2.clif.storage.api.StorageRead"),Class.forName("java.io.Serializable")};
      overridenMethods[0] = ownerTypes[0].getDeclaredMethod("getEventFieldLabels",new Class[]{Class.forName("java.lang.String"),Class.forName("java.lang.String"),Class.forName("java.lang.String")});
      // The primitive class literals long.class and int.class are required here. Boxed types would
      // not match the declared getEvents signature, and the lookup would throw
      // NoSuchMethodException.
      overridenMethods[1] = ownerTypes[0].getDeclaredMethod("getEvents",new Class[]{Class.forName("java.lang.String"),Class.forName("java.lang.String"),Class.forName("java.lang.String"),Class.forName("org.ow2.clif.storage.api.EventFilter"),long.class,int.class});
      overridenMethods[2] = ownerTypes[0].getDeclaredMethod("countEvents",new Class[]{Class.forName("java.lang.String"),Class.forName("java.lang.String"),Class.forName("java.lang.String"),Class.forName("org.ow2.clif.storage.api.EventFilter")});
      overridenMethods[3] = ownerTypes[0].getDeclaredMethod("getTests",new Class[]{Class.forName("org.ow2.clif.storage.api.TestFilter")});
      overridenMethods[4] = ownerTypes[0].getDeclaredMethod("getTestPlan",new Class[]{Class.forName("java.lang.String"),Class.forName("org.ow2.clif.storage.api.BladeFilter")});
      overridenMethods[5] = ownerTypes[0].getDeclaredMethod("getEventIterator",new Class[]{Class.forName("java.lang.String"),Class.forName("java.lang.String"),Class.forName("java.lang.String"),Class.forName("org.ow2.clif.storage.api.EventFilter")});
      overridenMethods[6] = ownerTypes[0].getDeclaredMethod("getBladeProperties",new Class[]{Class.forName("java.lang.String"),Class.forName("java.lang.String")});
      overridenMethods[7] = ownerTypes[0].getDeclaredMethod("getNextEvents",new Class[]{Class.forName("java.io.Serializable"),int.class});
      overridenMethods[8] = ownerTypes[0].getDeclaredMethod("closeEventIterator",new Class[]{Class.forName("java.io.Serializable")});
    } catch (Throwable t) {
      // A failed lookup aborts class initialization. A throwable that is not an Error reaches
      // callers wrapped in ExceptionInInitializerError, and later uses of the class then fail with
      // NoClassDefFoundError.
      throw rethrow(t);
    }
  }

  // throws the given throwable unchanged, checked or not
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
