/*
 * Stands in for an InjectorDataCollector by overriding its methods so that each call either
 * becomes a MethodCall passed to the attached Proxy or, while outsideOfConstructor is false, runs
 * the inherited body. The static initializer resolves seventeen Method objects into
 * overridenMethods, and every override reads a fixed slot, so the lookup order and the indexes in
 * the methods must match. Besides the data-collector operations, it forwards getStat and
 * getLabels. These two, like init and the ActionEvent add, are looked up on InjectorDataCollector
 * itself. setProxy has to run before any forwarded call, because the forwarding branch uses
 * myProxy unchecked.
 */
package pa.stub.org.ow2.clif.datacollector.lib;

public class _StubInjectorDataCollector extends org.ow2.clif.datacollector.lib.InjectorDataCollector
    implements java.io.Serializable, org.objectweb.proactive.core.mop.StubObject {
  /**
   * Field initializers run after the superclass constructor, so any override that constructor
   * calls sees false here. Such a call then takes the inherited branch rather than touching the
   * still-null myProxy.
   */
  boolean outsideOfConstructor = true;
  /**
   * Target of every reified call; stays null until setProxy is called.
   */
  org.objectweb.proactive.core.mop.Proxy myProxy;
  /**
   * One table for all instances, indexed by the slot numbers hard-coded in each override.
   */
  static java.lang.reflect.Method[] overridenMethods;

  /**
   * Handed unchanged to each MethodCall.getMethodCall; nothing is ever put into it here.
   */
  static java.util.Map genericTypesMapping;

  static {
    // Any class or method that cannot be found ends up in the catch below. Thrown out of a static
    // initializer, a non-Error throwable is wrapped by the JVM in ExceptionInInitializerError,
    // which leaves the class unusable.
    try {
      // Storing mapping
      java.lang.Class[] parsTypes = new java.lang.Class[] {
      };
      java.lang.Class.forName(
              "org.ow2.clif.datacollector.lib.InjectorDataCollector")
              .getTypeParameters();
      genericTypesMapping = new java.util.HashMap();

      // Storing methods in a table
      overridenMethods = new java.lang.reflect.Method[17];
      // Index 0 is InjectorDataCollector, index 1 the api AbstractDataCollector and index 2
      // Object. getDeclaredMethod finds only methods declared in exactly that class, so moving a
      // method's declaration between these classes breaks its lookup here.
      Class[] classes = new Class[] { Class.forName(
              "org.ow2.clif.datacollector.lib.InjectorDataCollector"),
              Class.forName("org.ow2.clif.datacollector.api.AbstractDataCollector"),
              Class.forName("java.lang.Object") };
      int methodIndex;

      // Searching declared method "void add ( org.ow2.clif.storage.api.ProbeEvent )
      methodIndex = 0;
      parsTypes = new java.lang.Class[] { Class.forName(
              "org.ow2.clif.storage.api.ProbeEvent")
       };
      // The four add overloads are told apart by parameter type alone: ProbeEvent is in slot 0,
      // ActionEvent in slot 3, AlarmEvent in slot 6 and LifeCycleEvent in slot 12.
      overridenMethods[methodIndex] = classes[1].getDeclaredMethod("add",
              parsTypes);

      // Searching declared method "boolean equals ( java.lang.Object )
      methodIndex = 1;
      parsTypes = new java.lang.Class[] { Class.forName("java.lang.Object")
       };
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
      // Unlike the other add overloads, the ActionEvent one is resolved on InjectorDataCollector,
      // so its MethodCall carries that class's declaration.
      overridenMethods[methodIndex] = classes[0].getDeclaredMethod("add",
              parsTypes);

      // Searching declared method "long[] getStat (  )
      methodIndex = 4;
      parsTypes = new java.lang.Class[] {};
      // An empty parameter array selects the no-argument getStat; getLabels below is found the
      // same way.
      overridenMethods[methodIndex] = classes[0].getDeclaredMethod("getStat",
              parsTypes);

      // Searching declared method "java.lang.String[] getLabels (  )
      methodIndex = 5;
      parsTypes = new java.lang.Class[] {};
      overridenMethods[methodIndex] = classes[0].getDeclaredMethod("getLabels",
              parsTypes);

      // Searching declared method "void add ( org.ow2.clif.storage.api.AlarmEvent )
      methodIndex = 6;
      parsTypes = new java.lang.Class[] { Class.forName(
              "org.ow2.clif.storage.api.AlarmEvent")
       };
      overridenMethods[methodIndex] = classes[1].getDeclaredMethod("add",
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

      // Searching declared method "int hashCode (  )
      methodIndex = 9;
      parsTypes = new java.lang.Class[] {};
      // Slot numbers differ from the table in _StubAbstractDataCollector: hashCode is 9 here and
      // listFc is 10, so indexes cannot be copied between the two stubs.
      overridenMethods[methodIndex] = classes[2].getDeclaredMethod("hashCode",
              parsTypes);

      // Searching declared method "java.lang.String[] listFc (  )
      methodIndex = 10;
      parsTypes = new java.lang.Class[] {};
      overridenMethods[methodIndex] = classes[1].getDeclaredMethod("listFc",
              parsTypes);

      // Searching declared method "void init ( java.io.Serializable , java.lang.String )
      methodIndex = 11;
      // Serializable must come before String to match the declared parameter order of init.
      parsTypes = new java.lang.Class[] {
              Class.forName("java.io.Serializable"),
              Class.forName("java.lang.String")
       };
      overridenMethods[methodIndex] = classes[0].getDeclaredMethod("init",
              parsTypes);

      // Searching declared method "void add ( org.ow2.clif.storage.api.LifeCycleEvent )
      methodIndex = 12;
      parsTypes = new java.lang.Class[] { Class.forName(
              "org.ow2.clif.storage.api.LifeCycleEvent")
       };
      overridenMethods[methodIndex] = classes[1].getDeclaredMethod("add",
              parsTypes);

      // Searching declared method "java.lang.Object clone (  )
      methodIndex = 13;
      parsTypes = new java.lang.Class[] {};
      overridenMethods[methodIndex] = classes[2].getDeclaredMethod("clone",
              parsTypes);

      // Searching declared method "void bindFc ( java.lang.String , java.lang.Object )
      methodIndex = 14;
      parsTypes = new java.lang.Class[] { Class.forName("java.lang.String"),
              Class.forName("java.lang.Object")
       };
      overridenMethods[methodIndex] = classes[1].getDeclaredMethod("bindFc",
              parsTypes);

      // Searching declared method "java.lang.String toString (  )
      methodIndex = 15;
      parsTypes = new java.lang.Class[] {};
      overridenMethods[methodIndex] = classes[2].getDeclaredMethod("toString",
              parsTypes);

      // Searching declared method "void terminate (  )
      methodIndex = 16;
      parsTypes = new java.lang.Class[] {};
      overridenMethods[methodIndex] = classes[1].getDeclaredMethod("terminate",
              parsTypes);
    } catch (java.lang.Throwable e) {
      // The type parameter of rethrow is inferred as RuntimeException, so checked lookup
      // exceptions propagate without being declared. The leading throw only marks this path as
      // ending for the compiler.
      throw rethrow(e);
    }
  }

  public org.objectweb.proactive.core.mop.Proxy getProxy() {
    return this.myProxy;
  }

  /**
   * Must be called before any forwarded method, or the reify branch throws a NullPointerException.
   */
  public void setProxy(org.objectweb.proactive.core.mop.Proxy myProxy) {
    this.myProxy = myProxy;
  }

  /**
   * Packs the event into a one-element argument array with the Method from slot 0 and hands it to
   * the proxy. The reify result is ignored, since add returns nothing.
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
      // reify must return a non-null Boolean here, because the result is cast and then unboxed.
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

  public long[] getStat() {
    if (outsideOfConstructor) {
      // The reified result is cast straight to long[]; any other non-null type from the proxy
      // throws ClassCastException.
      return ((long[]) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[4],
          new java.lang.Object[] {}, genericTypesMapping)));
    } else {
      return super.getStat();
    }
  }

  public java.lang.String[] getLabels() {
    if (outsideOfConstructor) {
      // The reified result is cast to String[], so the proxy must return that array type or null.
      return ((java.lang.String[]) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[5],
          new java.lang.Object[] {}, genericTypesMapping)));
    } else {
      return super.getLabels();
    }
  }

  public void add(org.ow2.clif.storage.api.AlarmEvent event) {
    if (outsideOfConstructor) {
      myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[6],
              new java.lang.Object[] { event }, genericTypesMapping));
      return;
    } else {
      super.add(event);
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

  public java.lang.Object lookupFc(java.lang.String clientItfName) {
    if (outsideOfConstructor) {
      // Declared to return Object, so the reify result goes back without a cast.
      return myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[8],
          new java.lang.Object[] { clientItfName }, genericTypesMapping));
    } else {
      return super.lookupFc(clientItfName);
    }
  }

  public int hashCode() {
    if (outsideOfConstructor) {
      // reify must return a non-null Integer, because the result is cast and then unboxed to int.
      return ((java.lang.Integer) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[9],
          new java.lang.Object[] {}, genericTypesMapping))).intValue();
    } else {
      return super.hashCode();
    }
  }

  public java.lang.String[] listFc() {
    if (outsideOfConstructor) {
      return ((java.lang.String[]) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[10],
          new java.lang.Object[] {}, genericTypesMapping)));
    } else {
      return super.listFc();
    }
  }

  public void init(java.io.Serializable param, java.lang.String bladeId) {
    if (outsideOfConstructor) {
      // param and bladeId go into the array in parameter order, matching the types looked up for
      // slot 11.
      myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[11],
              new java.lang.Object[] { param, bladeId }, genericTypesMapping));
      return;
    } else {
      super.init(param, bladeId);
    }
  }

  public void add(org.ow2.clif.storage.api.LifeCycleEvent event) {
    if (outsideOfConstructor) {
      myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[12],
              new java.lang.Object[] { event }, genericTypesMapping));
      return;
    } else {
      super.add(event);
    }
  }

  public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
    if (outsideOfConstructor) {
      // The forwarding branch never throws CloneNotSupportedException itself; only super.clone in
      // the other branch can.
      return myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[13],
          new java.lang.Object[] {}, genericTypesMapping));
    } else {
      return super.clone();
    }
  }

  public void bindFc(java.lang.String clientItfName, java.lang.Object serverItf) {
    if (outsideOfConstructor) {
      // clientItfName and serverItf keep their parameter order in the array, matching the String,
      // Object lookup for slot 14.
      myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[14],
              new java.lang.Object[] { clientItfName, serverItf }, genericTypesMapping));
      return;
    } else {
      super.bindFc(clientItfName, serverItf);
    }
  }

  public java.lang.String toString() {
    if (outsideOfConstructor) {
      return ((java.lang.String) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[15],
          new java.lang.Object[] {}, genericTypesMapping)));
    } else {
      return super.toString();
    }
  }

  public void terminate() {
    if (outsideOfConstructor) {
      // Uses the last slot, 16; forwarding one more method means growing the table size of 17 set
      // in the static initializer.
      myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[16],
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
