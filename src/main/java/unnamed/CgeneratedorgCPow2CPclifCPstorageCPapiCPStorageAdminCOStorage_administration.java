/*
 * Implements StorageAdmin as a component interface object that forwards each call to the object
 * stored through setFcItfImpl. Each of newTest, terminate and collect casts impl to StorageAdmin
 * on every call, so impl must be set to a StorageAdmin before use. A null impl gives
 * NullPointerException, and an impl of another type gives ClassCastException. Loading the class
 * also resolves reflective Method handles for the three operations.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.component.PAInterfaceImpl;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.ow2.clif.storage.api.StorageAdmin;

public class CgeneratedorgCPow2CPclifCPstorageCPapiCPStorageAdminCOStorage_administration
    extends PAInterfaceImpl
    implements StorageAdmin, java.io.Serializable, StubObject {

  Proxy myProxy;
  /**
   * Call target shared by all three operations; it is replaced only through setFcItfImpl.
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

  /**
   * Any ClifException or runtime exception thrown by the target reaches the caller unchanged.
   */
  public void newTest(Serializable testId ,java.util.Map properties) throws org.ow2.clif.supervisor.api.ClifException {
    ((org.ow2.clif.storage.api.StorageAdmin)impl).newTest(testId,properties);
  }

  public void terminate() {
    ((org.ow2.clif.storage.api.StorageAdmin)impl).terminate();
  }

  public void collect(Serializable testId ,org.ow2.clif.storage.api.CollectListener listener ,org.ow2.clif.storage.lib.filestorage.server.FileServer.Impl server) {
    ((org.ow2.clif.storage.api.StorageAdmin)impl).collect(testId,listener,server);
  }

  // should not be used
  static Map genericTypesMapping;

  /**
   * Slots follow the lookup order in the static block: 0 is newTest, 1 is terminate, 2 is collect.
   */
  static Method[] overridenMethods;
  static {
    try {
      Class[] paramTypes = new Class[]{};
      java.lang.reflect.TypeVariable[] typeVars =
          Class.forName("org.ow2.clif.storage.api.StorageAdmin").getTypeParameters();
      genericTypesMapping = new HashMap();
      overridenMethods = new Method[3];
      Class[] ownerTypes = new Class[]{Class.forName("org.ow2.clif.storage.api.StorageAdmin"),Class.forName("java.io.Serializable")};
      overridenMethods[0] = ownerTypes[0].getDeclaredMethod("newTest",new Class[]{Class.forName("java.io.Serializable"),Class.forName("java.util.Map")});
      overridenMethods[1] = ownerTypes[0].getDeclaredMethod("terminate",new Class[]{});
      // The nested class is named with '$', the binary form that Class.forName requires; the
      // dotted source form would not load.
      overridenMethods[2] = ownerTypes[0].getDeclaredMethod("collect",new Class[]{Class.forName("java.io.Serializable"),Class.forName("org.ow2.clif.storage.api.CollectListener"),Class.forName("org.ow2.clif.storage.lib.filestorage.server.FileServer$Impl")});
    } catch (Throwable t) {
      // Any load or lookup failure leaves the initializer, and the JVM reports it as
      // ExceptionInInitializerError unless it is already an Error.
      throw rethrow(t);
    }
  }

  // throws the given throwable unchanged, checked or not
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
