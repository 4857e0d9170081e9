/*
 * Implements StorageAdmin on the caller's side. Each operation packs its arguments into an Object
 * array and wraps them, with the matching reflective Method, this interface's name and
 * senderItfID, into a component MethodCall that goes to myProxy.reify. setProxy must be called
 * before any operation, since every one dereferences myProxy. No implementation is held, so
 * getFcItfImpl and setFcItfImpl always throw ProActiveRuntimeException. The reify results are
 * dropped because all three operations return void.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.ProActiveRuntimeException;
import org.objectweb.proactive.core.component.PAInterfaceImpl;
import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.ow2.clif.storage.api.StorageAdmin;

public class CgeneratedorgCPow2CPclifCPstorageCPapiCPStorageAdminCOStorage_administrationCrepresentative extends PAInterfaceImpl
    implements StorageAdmin, java.io.Serializable, StubObject, org.objectweb.proactive.core.component.ItfStubObject {

  /**
   * Identifies the sending interface on each MethodCall. It stays null until setSenderItfID is
   * called, and null is passed along as is.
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
	   "CgeneratedorgCPow2CPclifCPstorageCPapiCPStorageAdminCOStorage administrationCrepresentative" ;

  public Object getFcItfImpl() {
    // Both accessors throw, so any caller that asks a component interface for its implementation
    // must not do so on this class.
    throw new ProActiveRuntimeException(" representative interfaces do not implement getFcItfImpl or setFcItfImpl methods");
  }

  public void setFcItfImpl(Object obj) {
    throw new ProActiveRuntimeException(" representative interfaces do not implement getFcItfImpl or setFcItfImpl methods");
  }

  public void newTest(Serializable testId ,java.util.Map properties) throws org.ow2.clif.supervisor.api.ClifException {
    Object[] params = new Object[2];
    params[0] = testId;
    params[1] = properties;
    // Index 0 must stay aligned with the newTest lookup in the static block; a mismatched index
    // would send a call that names a different operation.
    myProxy.reify(MethodCall.getComponentMethodCall(overridenMethods[0],params,null,this.getFcItfName(), senderItfID));
  }

  public void terminate() {
    // An empty array, not null, stands for the empty parameter list of terminate.
    Object[] params = new Object[0];
    myProxy.reify(MethodCall.getComponentMethodCall(overridenMethods[1],params,null,this.getFcItfName(), senderItfID));
  }

  public void collect(Serializable testId ,org.ow2.clif.storage.api.CollectListener listener ,org.ow2.clif.storage.lib.filestorage.server.FileServer.Impl server) {
    // Argument positions must follow the parameter order used in the collect lookup: testId, then
    // listener, then server.
    Object[] params = new Object[3];
    params[0] = testId;
    params[1] = listener;
    params[2] = server;
    myProxy.reify(MethodCall.getComponentMethodCall(overridenMethods[2],params,null,this.getFcItfName(), senderItfID));
  }

  // should not be used
  static Map genericTypesMapping;

  static Method[] overridenMethods;
  static {
    try {
      Class[] paramTypes = new Class[]{};
      java.lang.reflect.TypeVariable[] typeVars =
          Class.forName("org.ow2.clif.storage.api.StorageAdmin").getTypeParameters();
      genericTypesMapping = new HashMap();
      // Same layout as the forwarding class (0 newTest, 1 terminate, 2 collect); the calls above
      // depend on these indexes.
      overridenMethods = new Method[3];
      Class[] ownerTypes = new Class[]{Class.forName("org.ow2.clif.storage.api.StorageAdmin"),Class.forName("java.io.Serializable")};
      overridenMethods[0] = ownerTypes[0].getDeclaredMethod("newTest",new Class[]{Class.forName("java.io.Serializable"),Class.forName("java.util.Map")});
      overridenMethods[1] = ownerTypes[0].getDeclaredMethod("terminate",new Class[]{});
      overridenMethods[2] = ownerTypes[0].getDeclaredMethod("collect",new Class[]{Class.forName("java.io.Serializable"),Class.forName("org.ow2.clif.storage.api.CollectListener"),Class.forName("org.ow2.clif.storage.lib.filestorage.server.FileServer$Impl")});
    } catch (Throwable t) {
      // A failed lookup aborts class initialization, so no instance of this class can be used
      // afterwards.
      throw rethrow(t);
    }
  }

  // throws the given throwable unchanged, checked or not
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
