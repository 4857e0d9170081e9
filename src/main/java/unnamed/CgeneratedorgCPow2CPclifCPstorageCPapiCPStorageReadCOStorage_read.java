/*
 * Implements StorageRead as a component interface object that forwards each of its nine queries to
 * the object stored through setFcItfImpl and returns that object's result unchanged. Every method
 * casts impl to StorageRead on each call, so impl must be set first; a null impl or one that is
 * not a StorageRead fails at the call or the cast. getEventIterator hands back a Serializable of
 * the same type that getNextEvents and closeEventIterator take, and this class passes it through
 * without looking inside. Loading the class resolves a reflective Method for each query.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.component.PAInterfaceImpl;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.ow2.clif.storage.api.StorageRead;

public class CgeneratedorgCPow2CPclifCPstorageCPapiCPStorageReadCOStorage_read
    extends PAInterfaceImpl
    implements StorageRead, java.io.Serializable, StubObject {

  Proxy myProxy;
  /**
   * Shared call target for every query, set only through setFcItfImpl.
   */
  Object impl;

  public Proxy getProxy() {
    return myProxy;
  }

  public void setProxy(Proxy myProxy) {
    this.myProxy = myProxy;
  }

  public Object getFcItfImpl() {
    return impl;
  }

  public void setFcItfImpl(Object impl) {
    this.impl = impl;
  }

  public java.lang.String[] getEventFieldLabels(java.lang.String testName ,java.lang.String bladeName ,java.lang.String eventName) {
    // Returns whatever array the target returns, including null; this method makes no copy of its
    // own.
    return ((org.ow2.clif.storage.api.StorageRead)impl).getEventFieldLabels(testName,bladeName,eventName);
  }

  public org.ow2.clif.storage.api.BladeEvent[] getEvents(java.lang.String testName ,java.lang.String bladeName ,java.lang.String eventName ,org.ow2.clif.storage.api.EventFilter filter ,long offset ,int count) throws org.ow2.clif.supervisor.api.ClifException {
    // offset (a long) and count (an int) go to the target untouched, so any range rules for them
    // are enforced by the target, not here.
    return ((org.ow2.clif.storage.api.StorageRead)impl).getEvents(testName,bladeName,eventName,filter,offset,count);
  }

  public long countEvents(java.lang.String testName ,java.lang.String bladeName ,java.lang.String eventName ,org.ow2.clif.storage.api.EventFilter filter) throws org.ow2.clif.supervisor.api.ClifException {
    // A ClifException from the target propagates unchanged, here and in every other query that
    // declares it.
    return ((org.ow2.clif.storage.api.StorageRead)impl).countEvents(testName,bladeName,eventName,filter);
  }

  public org.ow2.clif.storage.api.TestDescriptor[] getTests(org.ow2.clif.storage.api.TestFilter filter) throws org.ow2.clif.supervisor.api.ClifException {
    return ((org.ow2.clif.storage.api.StorageRead)impl).getTests(filter);
  }

  public org.ow2.clif.storage.api.BladeDescriptor[] getTestPlan(java.lang.String testName ,org.ow2.clif.storage.api.BladeFilter filter) throws org.ow2.clif.supervisor.api.ClifException {
    return ((org.ow2.clif.storage.api.StorageRead)impl).getTestPlan(testName,filter);
  }

  public java.io.Serializable getEventIterator(java.lang.String testName ,java.lang.String bladeName ,java.lang.String eventName ,org.ow2.clif.storage.api.EventFilter filter) throws org.ow2.clif.supervisor.api.ClifException {
    return ((org.ow2.clif.storage.api.StorageRead)impl).getEventIterator(testName,bladeName,eventName,filter);
  }

  public java.util.Properties getBladeProperties(java.lang.String testName ,java.lang.String bladeName) throws org.ow2.clif.supervisor.api.ClifException {
    return ((org.ow2.clif.storage.api.StorageRead)impl).getBladeProperties(testName,bladeName);
  }

  public org.ow2.clif.storage.api.BladeEvent[] getNextEvents(java.io.Serializable iterator ,int nbEvents) throws org.ow2.clif.supervisor.api.ClifException {
    // nbEvents is passed on untouched; the target decides how many events come back.
    return ((org.ow2.clif.storage.api.StorageRead)impl).getNextEvents(iterator,nbEvents);
  }

  /**
   * Nothing is returned, and any runtime exception from the target reaches the caller unchanged.
   */
  public void closeEventIterator(java.io.Serializable iterator) {
    ((org.ow2.clif.storage.api.StorageRead)impl).closeEventIterator(iterator);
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
      // Nine slots, one per query, in this order: getEventFieldLabels, getEvents, countEvents,
      // getTests, getTestPlan, getEventIterator, getBladeProperties, getNextEvents,
      // closeEventIterator.
      overridenMethods = new Method[9];
      Class[] ownerTypes = new Class[]{Class.forName("org.ow2.clif.storage.api.StorageRead"),Class.forName("java.io.Serializable")};
      overridenMethods[0] = ownerTypes[0].getDeclaredMethod("getEventFieldLabels",new Class[]{Class.forName("java.lang.String"),Class.forName("java.lang.String"),Class.forName("java.lang.String")});
      // long.class and int.class name the primitive parameter types. Long.class or Integer.class
      // would not match the declared signature, and getDeclaredMethod would throw
      // NoSuchMethodException.
      overridenMethods[1] = ownerTypes[0].getDeclaredMethod("getEvents",new Class[]{Class.forName("java.lang.String"),Class.forName("java.lang.String"),Class.forName("java.lang.String"),Class.forName("org.ow2.clif.storage.api.EventFilter"),long.class,int.class});
      overridenMethods[2] = ownerTypes[0].getDeclaredMethod("countEvents",new Class[]{Class.forName("java.lang.String"),Class.forName("java.lang.String"),Class.forName("java.lang.String"),Class.forName("org.ow2.clif.storage.api.EventFilter")});
      overridenMethods[3] = ownerTypes[0].getDeclaredMethod("getTests",new Class[]{Class.forName("org.ow2.clif.storage.api.TestFilter")});
      overridenMethods[4] = ownerTypes[0].getDeclaredMethod("getTestPlan",new Class[]{Class.forName("java.lang.String"),Class.forName("org.ow2.clif.storage.api.BladeFilter")});
      overridenMethods[5] = ownerTypes[0].getDeclaredMethod("getEventIterator",new Class[]{Class.forName("java.lang.String"),Class.forName("java.lang.String"),Class.forName("java.lang.String"),Class.forName("org.ow2.clif.storage.api.EventFilter")});
      overridenMethods[6] = ownerTypes[0].getDeclaredMethod("getBladeProperties",new Class[]{Class.forName("java.lang.String"),Class.forName("java.lang.String")});
      // The iterator parameter is looked up as Serializable and the count as a primitive int,
      // matching the forwarding method above.
      overridenMethods[7] = ownerTypes[0].getDeclaredMethod("getNextEvents",new Class[]{Class.forName("java.io.Serializable"),int.class});
      overridenMethods[8] = ownerTypes[0].getDeclaredMethod("closeEventIterator",new Class[]{Class.forName("java.io.Serializable")});
    } catch (Throwable t) {
      // A failed lookup aborts class initialization; the JVM wraps a throwable that is not an
      // Error in ExceptionInInitializerError.
      throw rethrow(t);
    }
  }

  // throws the given throwable unchanged, checked or not
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
