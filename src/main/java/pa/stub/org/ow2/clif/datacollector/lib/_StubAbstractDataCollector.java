/*
 * Stands in for the lib AbstractDataCollector by overriding its methods so that each call either
 * becomes a MethodCall handed to the attached Proxy or, while outsideOfConstructor is false, runs
 * the inherited body. A static initializer fills overridenMethods with the reflected Method of
 * each of the fifteen overridden methods. Each override reads its Method from a fixed slot, so the
 * lookup order and the indexes used in the methods must stay in step. The Proxy arrives through
 * setProxy and must be in place before any forwarded call, because the forwarding branch uses
 * myProxy without a null check.
 */
package pa.stub.org.ow2.clif.datacollector.lib;

public class _StubAbstractDataCollector extends org.ow2.clif.datacollector.lib.AbstractDataCollector
    implements java.io.Serializable, org.objectweb.proactive.core.mop.StubObject {
  /**
   * Field initializers run only after the superclass constructor returns, so during that
   * constructor this still holds the default false. Any override the superclass constructor calls
   * then runs the inherited body instead of reaching myProxy, which is still null.
   */
  boolean outsideOfConstructor = true;
  /**
   * Receives every reified call; null until setProxy runs.
   */
  org.objectweb.proactive.core.mop.Proxy myProxy;
  /**
   * Shared by all instances; slot i holds the Method that the override using index i passes to
   * MethodCall.getMethodCall.
   */
  static java.lang.reflect.Method[] overridenMethods;

  /**
   * Passed unchanged to every MethodCall.getMethodCall and left empty here.
   */
  static java.util.Map genericTypesMapping;

  static {
    // A ClassNotFoundException or NoSuchMethodException from any lookup reaches the catch below.
    // Once it escapes the static initializer, the JVM wraps any non-Error throwable in
    // ExceptionInInitializerError, and the class cannot be used afterwards.
    try {
      // Storing mapping
      java.lang.Class[] parsTypes = new java.lang.Class[] {
      };
      java.lang.Class.forName(
              "org.ow2.clif.datacollector.lib.AbstractDataCollector")
              .getTypeParameters();
      genericTypesMapping = new java.util.HashMap();

      // Storing methods in a table
      overridenMethods = new java.lang.reflect.Method[15];
      // The lookups below use index 1 (the api AbstractDataCollector) and index 2 (Object).
      // getDeclaredMethod sees only methods declared directly in the given class, so each lookup
      // must name the class that actually declares the method, not a subclass.
      Class[] classes = new Class[] { Class.forName(
              "org.ow2.clif.datacollector.lib.AbstractDataCollector"),
              Class.forName("org.ow2.clif.datacollector.api.AbstractDataCollector"),
              Class.forName("java.lang.Object") };
      int methodIndex;

      // Searching declared method "void add ( org.ow2.clif.storage.api.ProbeEvent )
      methodIndex = 0;
      parsTypes = new java.lang.Class[] { Class.forName(
              "org.ow2.clif.storage.api.ProbeEvent")
       };
      // The add overloads differ only by parameter type: slot 0 holds the ProbeEvent one, and
      // slots 3, 5 and 9 hold the ActionEvent, AlarmEvent and LifeCycleEvent ones.
      overridenMethods[methodIndex] = classes[1].getDeclaredMethod("add",
              parsTypes);

      // Searching declared method "boolean equals ( java.lang.Object )
      methodIndex = 1;
      parsTypes = new java.lang.Class[] { Class.forName("java.lang.Object")
       };
      // equals, hashCode, clone and toString (slots 1, 10, 11 and 13) are resolved on Object, so
      // their MethodCall carries Object's declaration.
      overridenMethods[methodIndex] = classes[2].getDeclaredMethod("equals",
              parsTypes);

      // Searching declared method "void unbindFc ( java.lang.String )
      methodIndex = 2;
      parsTypes = new java.lang.Class[] { Class.forName("java.lang.String") };
      overridenMethods[methodIndex] = classes[1].getDeclaredMethod("unbindFc",
              parsTypes);

      // Searching declared method "void add ( org.ow2.clif.storage.api.ActionEvent )
      methodIndex = 3;
      parsTypes = new java.lang.Class[] { Class.forName(
              "org.ow2.clif.storage.api.ActionEvent")
       };
      overridenMethods[methodIndex] = classes[1].getDeclaredMethod("add",
              parsTypes);

      // Searching declared method "java.lang.String[] listFc (  )
      methodIndex = 4;
      parsTypes = new java.lang.Class[] {};
      overridenMethods[methodIndex] = classes[1].getDeclaredMethod("listFc",
              parsTypes);

      // Searching declared method "void add ( org.ow2.clif.storage.api.AlarmEvent )
      methodIndex = 5;
      parsTypes = new java.lang.Class[] { Class.forName(
              "org.ow2.clif.storage.api.AlarmEvent")
       };
      overridenMethods[methodIndex] = classes[1].getDeclaredMethod("add",
              parsTypes);

      // Searching declared method "void init ( java.io.Serializable , java.lang.String )
      methodIndex = 6;
      // The parameter classes must be listed in declaration order, Serializable then String, for
      // the lookup to match init.
      parsTypes = new java.lang.Class[] {
              Class.forName("java.io.Serializable"),
              Class.forName("java.lang.String")
       };
      overridenMethods[methodIndex] = classes[1].getDeclaredMethod("init",
              parsTypes);

      // Searching declared method "void setFilter ( org.ow2.clif.datacollector.api.DataCollectorFilter )
      methodIndex = 7;
      parsTypes = new java.lang.Class[] { Class.forName(
              "org.ow2.clif.datacollector.api.DataCollectorFilter")
       };
      overridenMethods[methodIndex] = classes[1].getDeclaredMethod("setFilter",
              parsTypes);

      // Searching declared method "java.lang.Object lookupFc ( java.lang.String )
      methodIndex = 8;
      parsTypes = new java.lang.Class[] { Class.forName("java.lang.String") };
      overridenMethods[methodIndex] = classes[1].getDeclaredMethod("lookupFc",
              parsTypes);

      // Searching declared method "void add ( org.ow2.clif.storage.api.LifeCycleEvent )
      methodIndex = 9;
      parsTypes = new java.lang.Class[] { Class.forName(
              "org.ow2.clif.storage.api.LifeCycleEvent")
       };
      overridenMethods[methodIndex] = classes[1].getDeclaredMethod("add",
              parsTypes);

      // Searching declared method "int hashCode (  )
      methodIndex = 10;
      parsTypes = new java.lang.Class[] {};
      overridenMethods[methodIndex] = classes[2].getDeclaredMethod("hashCode",
              parsTypes);

      // Searching declared method "java.lang.Object clone (  )
      methodIndex = 11;
      parsTypes = new java.lang.Class[] {};
      overridenMethods[methodIndex] = classes[2].getDeclaredMethod("clone",
              parsTypes);

      // Searching declared method "void bindFc ( java.lang.String , java.lang.Object )
      methodIndex = 12;
      parsTypes = new java.lang.Class[] { Class.forName("java.lang.String"),
              Class.forName("java.lang.Object")
       };
      overridenMethods[methodIndex] = classes[1].getDeclaredMethod("bindFc",
              parsTypes);

      // Searching declared method "java.lang.String toString (  )
      methodIndex = 13;
      parsTypes = new java.lang.Class[] {};
      overridenMethods[methodIndex] = classes[2].getDeclaredMethod("toString",
              parsTypes);

      // Searching declared method "void terminate (  )
      methodIndex = 14;
      parsTypes = new java.lang.Class[] {};
      overridenMethods[methodIndex] = classes[1].getDeclaredMethod("terminate",
              parsTypes);
    } catch (java.lang.Throwable e) {
      // The type parameter of rethrow is inferred as RuntimeException here, so checked lookup
      // exceptions leave without a throws clause. The throw in front only tells the compiler that
      // this path ends.
      throw rethrow(e);
    }
  }

  public org.objectweb.proactive.core.mop.Proxy getProxy() {
    return this.myProxy;
  }

  /**
   * Must run before any forwarded method; otherwise the reify branch fails with a
   * NullPointerException.
   */
  public void setProxy(org.objectweb.proactive.core.mop.Proxy myProxy) {
    this.myProxy = myProxy;
  }

  /**
   * Wraps the event in a one-element argument array together with the Method from slot 0 and hands
   * the call to the proxy. Whatever reify returns is dropped, because add is void.
   */
  public void add(org.ow2.clif.storage.api.ProbeEvent event) {
    if (outsideOfConstructor) {
      myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[0],
              new java.lang.Object[] { event }, genericTypesMapping));
      return;
    } else {
      super.add(event);
    }
  }

  public boolean equals(java.lang.Object other) {
    if (outsideOfConstructor) {
      // The reified result is cast to Boolean and unboxed, so reify must return a non-null
      // Boolean. hashCode below relies on a non-null Integer in the same way.
      return ((java.lang.Boolean) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[1],
          new java.lang.Object[] { other }, genericTypesMapping))).booleanValue();
    } else {
      return super.equals(other);
    }
  }

  public void unbindFc(java.lang.String clientItfName) {
    if (outsideOfConstructor) {
      myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[2],
              new java.lang.Object[] { clientItfName }, genericTypesMapping));
      return;
    } else {
      super.unbindFc(clientItfName);
    }
  }

  public void add(org.ow2.clif.storage.api.ActionEvent event) {
    if (outsideOfConstructor) {
      myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[3],
              new java.lang.Object[] { event }, genericTypesMapping));
      return;
    } else {
      super.add(event);
    }
  }

  public java.lang.String[] listFc() {
    if (outsideOfConstructor) {
      // The reified result is cast straight to String[], so the proxy must return that array type
      // or null.
      return ((java.lang.String[]) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[4],
          new java.lang.Object[] {}, genericTypesMapping)));
    } else {
      return super.listFc();
    }
  }

  public void add(org.ow2.clif.storage.api.AlarmEvent event) {
    if (outsideOfConstructor) {
      myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[5],
              new java.lang.Object[] { event }, genericTypesMapping));
      return;
    } else {
      super.add(event);
    }
  }

  public void init(java.io.Serializable param, java.lang.String bladeId) {
    if (outsideOfConstructor) {
      // Arguments are packed in parameter order, param then bladeId, matching the types looked up
      // for slot 6.
      myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[6],
              new java.lang.Object[] { param, bladeId }, genericTypesMapping));
      return;
    } else {
      super.init(param, bladeId);
    }
  }

  public void setFilter(org.ow2.clif.datacollector.api.DataCollectorFilter filter) {
    if (outsideOfConstructor) {
      myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[7],
              new java.lang.Object[] { filter }, genericTypesMapping));
      return;
    } else {
      super.setFilter(filter);
    }
  }

  /**
   * Returns the reified result without a cast, since the declared return type is Object.
   */
  public java.lang.Object lookupFc(java.lang.String clientItfName) {
    if (outsideOfConstructor) {
      return myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[8],
          new java.lang.Object[] { clientItfName }, genericTypesMapping));
    } else {
      return super.lookupFc(clientItfName);
    }
  }

  public void add(org.ow2.clif.storage.api.LifeCycleEvent event) {
    if (outsideOfConstructor) {
      myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[9],
              new java.lang.Object[] { event }, genericTypesMapping));
      return;
    } else {
      super.add(event);
    }
  }

  public int hashCode() {
    if (outsideOfConstructor) {
      return ((java.lang.Integer) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[10],
          new java.lang.Object[] {}, genericTypesMapping))).intValue();
    } else {
      return super.hashCode();
    }
  }

  /**
   * Only the inherited branch can throw CloneNotSupportedException. In the forwarding branch,
   * whatever reify returns is passed back without a cast.
   */
  public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
    if (outsideOfConstructor) {
      return myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[11],
          new java.lang.Object[] {}, genericTypesMapping));
    } else {
      return super.clone();
    }
  }

  public void bindFc(java.lang.String clientItfName, java.lang.Object serverItf) {
    if (outsideOfConstructor) {
      // serverItf travels as the second array element, matching the String, Object order looked up
      // for slot 12.
      myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[12],
              new java.lang.Object[] { clientItfName, serverItf }, genericTypesMapping));
      return;
    } else {
      super.bindFc(clientItfName, serverItf);
    }
  }

  public java.lang.String toString() {
    if (outsideOfConstructor) {
      return ((java.lang.String) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[13],
          new java.lang.Object[] {}, genericTypesMapping)));
    } else {
      return super.toString();
    }
  }

  public void terminate() {
    if (outsideOfConstructor) {
      myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[14],
              new java.lang.Object[] {}, genericTypesMapping));
      return;
    } else {
      super.terminate();
    }
  }

  // Rethrows any throwable unchanged, checked ones included
  @SuppressWarnings("unchecked")
  private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable thrown) throws T {
    throw (T) thrown;
  }
}
