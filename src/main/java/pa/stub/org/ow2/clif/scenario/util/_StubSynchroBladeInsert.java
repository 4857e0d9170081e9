/*
 * Stands in for a SynchroBladeInsert object and forwards each public call to an attached ProActive
 * Proxy instead of running it locally. A static initializer looks up, once per class, the
 * reflective Method for every forwarded method and stores it at a fixed slot of overridenMethods.
 * Each override packs its arguments, with primitives boxed, into a MethodCall built from its slot
 * and genericTypesMapping, hands it to myProxy.reify, and casts or unboxes whatever comes back.
 * setProxy must be called before any forwarded call, and calls made while the superclass
 * constructor is still running go to the local superclass methods.
 */
package pa.stub.org.ow2.clif.scenario.util;

//StubClassGenerator : Stub Code for methodCall
public class _StubSynchroBladeInsert extends org.ow2.clif.scenario.util.SynchroBladeInsert
        implements
        java.io.Serializable,
        org.objectweb.proactive.core.mop.StubObject {

  /**
   * Whether calls are reified through the proxy; still false while the
   * superclass constructor runs, so those calls go to the local methods
   */
  boolean outsideOfConstructor = true;

  /** Associated Proxy */
  org.objectweb.proactive.core.mop.Proxy myProxy;

  //
  // -- STATIC MEMBERS -----------------------------------------------
  //

  /** array that will keep required informations about methods */
  static java.lang.reflect.Method[] overridenMethods;

  /** static map that will keep required informations about methods */
  static java.util.Map genericTypesMapping;

  static {

    // Any failure while resolving classes or methods ends up in the catch below, so the class
    // either loads with all 33 slots filled or does not load at all.
    try {

      // Reused as scratch for each lookup below; an empty array selects a method with no
      // parameters.
      Class[] paramTypes = new Class[] {};
      (Class.forName(
              "org.ow2.clif.scenario.util.SynchroBladeInsert")).
              getTypeParameters();
      // Passed unchanged to every MethodCall.getMethodCall call; nothing in this class adds
      // entries, so it stays empty.
      genericTypesMapping = new java.util.HashMap();
      // The size must equal the number of slots filled below (indices 0 to 32); an index used by
      // an override but never filled would leave a null Method in its MethodCall.
      overridenMethods = new java.lang.reflect.Method[33];
      // getDeclaredMethod only finds methods declared in that exact class, not inherited ones.
      // Each lookup must therefore use the class that declares the method: index 0 for
      // SynchroBladeInsert, 1 for SynchronizerImpl and 2 for Object, which covers every lookup in
      // this block.
      Class[] declaringClasses = new Class[] {
              Class.forName(
              "org.ow2.clif.scenario.util.SynchroBladeInsert"),
              Class.forName(
              "org.ow2.clif.server.lib.SynchronizerImpl"),
              Class.forName("java.lang.Object"),
              Class.forName(
              "org.objectweb.fractal.api.control.BindingController"),
              Class.forName("org.ow2.clif.server.api.BladeControl"),
              Class.forName("org.ow2.clif.server.api.ActivityControl"),
              Class.forName("java.lang.Runnable"),
              Class.forName(
              "org.objectweb.proactive.core.component.body.ComponentInitActive"),
              Class.forName(
              "org.objectweb.proactive.core.component.body.ComponentActive"),
              Class.forName("org.objectweb.proactive.Active")
            };

      //--------Methods overriden by _StubSynchroBladeInsert--------

      //_StubSynchroBladeInsert.equals(java.lang.Object)
      paramTypes = new Class[] {
              Class.forName("java.lang.Object")
            };
      // Slot 0 holds Object.equals, so equality checks also go through the proxy once construction
      // has finished.
      overridenMethods[0] = declaringClasses[2].getDeclaredMethod("equals", paramTypes);

      //org.ow2.clif.server.lib.SynchronizerImpl.notify(java.lang.String)
      paramTypes = new Class[] {
              Class.forName("java.lang.String")
            };
      // The String parameter makes this an overload next to Object.notify(), and that is the
      // overload looked up here.
      overridenMethods[1] = declaringClasses[1].getDeclaredMethod("notify", paramTypes);

      //_StubSynchroBladeInsert.unbindFc(java.lang.String)
      paramTypes = new Class[] {
              Class.forName("java.lang.String")
            };
      // Slot numbers are part of the contract with the overrides further down: unbindFc reads slot
      // 2, so reordering these assignments means changing the matching index there.
      overridenMethods[2] = declaringClasses[0].getDeclaredMethod("unbindFc", paramTypes);

      //org.ow2.clif.server.lib.SynchronizerImpl.wasNotified(java.lang.String)
      paramTypes = new Class[] {
              Class.forName("java.lang.String")
            };
      // Slots 3 and 9 hold the two wasNotified overloads; they are told apart only by the
      // parameter array, String versus String and long.
      overridenMethods[3] = declaringClasses[1].getDeclaredMethod("wasNotified",
              paramTypes);

      //_StubSynchroBladeInsert.getId()
      paramTypes = new Class[] {};
      overridenMethods[4] = declaringClasses[0].getDeclaredMethod("getId", paramTypes);

      //_StubSynchroBladeInsert.run()
      paramTypes = new Class[] {};
      overridenMethods[5] = declaringClasses[0].getDeclaredMethod("run", paramTypes);

      //org.ow2.clif.server.lib.SynchronizerImpl.wait(java.lang.String)
      paramTypes = new Class[] {
              Class.forName("java.lang.String")
            };
      // Three wait overloads sit in slots 6, 17 and 24 and differ only in their trailing long
      // parameters; each override must use the slot whose parameter list matches its own.
      overridenMethods[6] = declaringClasses[1].getDeclaredMethod("wait", paramTypes);

      //_StubSynchroBladeInsert.newLock(java.lang.String)
      paramTypes = new Class[] {
              Class.forName("java.lang.String")
            };
      overridenMethods[7] = declaringClasses[0].getDeclaredMethod("newLock", paramTypes);

      //_StubSynchroBladeInsert.lookupFc(java.lang.String)
      paramTypes = new Class[] {
              Class.forName("java.lang.String")
            };
      overridenMethods[8] = declaringClasses[0].getDeclaredMethod("lookupFc", paramTypes);

      //org.ow2.clif.server.lib.SynchronizerImpl.wasNotified(java.lang.String,long)
      paramTypes = new Class[] {
              Class.forName("java.lang.String"),
              Long.TYPE
            };
      // Primitive parameters are described with Long.TYPE (the class of primitive long), not
      // Long.class; using the wrapper class here would not match the declared method.
      overridenMethods[9] = declaringClasses[1].getDeclaredMethod("wasNotified",
              paramTypes);

      //_StubSynchroBladeInsert.hashCode()
      paramTypes = new Class[] {};
      // Like equals, hashCode is looked up on Object, so hashing the stub also goes through the
      // proxy.
      overridenMethods[10] = declaringClasses[2].getDeclaredMethod("hashCode", paramTypes);

      //_StubSynchroBladeInsert.getCurrentParameters()
      paramTypes = new Class[] {};
      overridenMethods[11] = declaringClasses[0].getDeclaredMethod("getCurrentParameters",
              paramTypes);

      //org.ow2.clif.server.lib.SynchronizerImpl.getRendezVous(java.lang.String,long)
      paramTypes = new Class[] {
              Class.forName("java.lang.String"),
              Long.TYPE
            };
      overridenMethods[12] = declaringClasses[1].getDeclaredMethod("getRendezVous",
              paramTypes);

      //_StubSynchroBladeInsert.join()
      paramTypes = new Class[] {};
      overridenMethods[13] = declaringClasses[0].getDeclaredMethod("join", paramTypes);

      //_StubSynchroBladeInsert.suspend()
      paramTypes = new Class[] {};
      overridenMethods[14] = declaringClasses[0].getDeclaredMethod("suspend", paramTypes);

      //_StubSynchroBladeInsert.resume()
      paramTypes = new Class[] {};
      overridenMethods[15] = declaringClasses[0].getDeclaredMethod("resume", paramTypes);

      //_StubSynchroBladeInsert.setArgument(java.lang.String)
      paramTypes = new Class[] {
              Class.forName("java.lang.String")
            };
      overridenMethods[16] = declaringClasses[0].getDeclaredMethod("setArgument",
              paramTypes);

      //org.ow2.clif.server.lib.SynchronizerImpl.wait(java.lang.String,long,long)
      paramTypes = new Class[] {
              Class.forName("java.lang.String"),
              Long.TYPE,
              Long.TYPE
            };
      overridenMethods[17] = declaringClasses[1].getDeclaredMethod("wait", paramTypes);

      //_StubSynchroBladeInsert.start()
      paramTypes = new Class[] {};
      overridenMethods[18] = declaringClasses[0].getDeclaredMethod("start", paramTypes);

      //org.ow2.clif.server.lib.SynchronizerImpl.setRendezVous(java.lang.String,long)
      paramTypes = new Class[] {
              Class.forName("java.lang.String"),
              Long.TYPE
            };
      overridenMethods[19] = declaringClasses[1].getDeclaredMethod("setRendezVous",
              paramTypes);

      //_StubSynchroBladeInsert.listFc()
      paramTypes = new Class[] {};
      overridenMethods[20] = declaringClasses[0].getDeclaredMethod("listFc", paramTypes);

      //_StubSynchroBladeInsert.setId(java.lang.String)
      paramTypes = new Class[] {
              Class.forName("java.lang.String")
            };
      overridenMethods[21] = declaringClasses[0].getDeclaredMethod("setId", paramTypes);

      //_StubSynchroBladeInsert.stop()
      paramTypes = new Class[] {};
      overridenMethods[22] = declaringClasses[0].getDeclaredMethod("stop", paramTypes);

      //_StubSynchroBladeInsert.initComponentActivity(org.objectweb.proactive.Body)
      paramTypes = new Class[] {
              Class.forName("org.objectweb.proactive.Body")
            };
      overridenMethods[23] = declaringClasses[0].getDeclaredMethod("initComponentActivity",
              paramTypes);

      //org.ow2.clif.server.lib.SynchronizerImpl.wait(java.lang.String,long)
      paramTypes = new Class[] {
              Class.forName("java.lang.String"),
              Long.TYPE
            };
      overridenMethods[24] = declaringClasses[1].getDeclaredMethod("wait", paramTypes);

      //_StubSynchroBladeInsert.clone()
      paramTypes = new Class[] {};
      // Object.clone is protected; getDeclaredMethod still returns it, because declared methods
      // include non-public ones.
      overridenMethods[25] = declaringClasses[2].getDeclaredMethod("clone", paramTypes);

      //org.ow2.clif.server.lib.SynchronizerImpl.reset()
      paramTypes = new Class[] {};
      overridenMethods[26] = declaringClasses[1].getDeclaredMethod("reset", paramTypes);

      //_StubSynchroBladeInsert.init(java.io.Serializable)
      paramTypes = new Class[] {
              Class.forName("java.io.Serializable")
            };
      overridenMethods[27] = declaringClasses[0].getDeclaredMethod("init", paramTypes);

      //_StubSynchroBladeInsert.bindFc(java.lang.String, java.lang.Object)
      paramTypes = new Class[] {
              Class.forName("java.lang.String"),
              Class.forName("java.lang.Object")
            };
      overridenMethods[28] = declaringClasses[0].getDeclaredMethod("bindFc", paramTypes);

      //org.ow2.clif.server.lib.SynchronizerImpl.toString()
      paramTypes = new Class[] {};
      overridenMethods[29] = declaringClasses[1].getDeclaredMethod("toString", paramTypes);

      //_StubSynchroBladeInsert.changeParameter(java.lang.String, java.io.Serializable)
      paramTypes = new Class[] {
              Class.forName("java.lang.String"),
              Class.forName("java.io.Serializable")
            };
      overridenMethods[30] = declaringClasses[0].getDeclaredMethod("changeParameter",
              paramTypes);

      //org.ow2.clif.server.lib.SynchronizerImpl.getCount(java.lang.String)
      paramTypes = new Class[] {
              Class.forName("java.lang.String")
            };
      overridenMethods[31] = declaringClasses[1].getDeclaredMethod("getCount", paramTypes);

      //org.ow2.clif.server.lib.SynchronizerImpl.clear(java.lang.String)
      paramTypes = new Class[] {
              Class.forName("java.lang.String")
            };
      overridenMethods[32] = declaringClasses[1].getDeclaredMethod("clear", paramTypes);
    } catch (Throwable e) {
      // rethrow never returns normally; writing throw in front of it tells the compiler this path
      // ends here. If the throwable is not an Error, the JVM wraps it in
      // ExceptionInInitializerError and the class cannot be used afterwards.
      throw rethrow(e);
    }

  }

  //
  // -- PUBLIC METHODS -----------------------------------------------
  //

  public org.objectweb.proactive.core.mop.Proxy getProxy() {
    // Returns whatever setProxy last stored, or null if it was never called.
    return this.myProxy;
  }

  /**
   * Must run before any forwarded call: every branch taken when outsideOfConstructor is true
   * dereferences myProxy, so a stub without a proxy throws NullPointerException.
   */
  public void setProxy(org.objectweb.proactive.core.mop.Proxy p) {
    this.myProxy = p;
  }

  public boolean equals(java.lang.Object arg0) {
    // The same two-way choice is repeated in every override below, so all of them switch between
    // local and proxied calls at the same moment.
    if (this.outsideOfConstructor) {
      // The proxy result is cast to Boolean and unboxed, so a null result would throw
      // NullPointerException here.
      return ((java.lang.Boolean) this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
              getMethodCall(overridenMethods[0], new Object[] { arg0 },
              genericTypesMapping))).booleanValue();
    } else {
      // Reached only while the superclass constructor runs, because the field initializer that
      // sets the flag to true has not yet executed then.
      return super.equals(arg0);
    }
  }

  public void notify(java.lang.String arg0) {
    if (this.outsideOfConstructor) {
      // For void methods the proxy result is discarded; the call only needs to be handed to the
      // proxy.
      this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
              getMethodCall(overridenMethods[1], new Object[] { arg0 },
              genericTypesMapping));
    } else {
      // Runs SynchronizerImpl.notify(String) locally, the same method that slot 1 describes.
      super.notify(arg0);
    }
  }

  public void unbindFc(java.lang.String arg0) throws
                                              org.objectweb.fractal.api.NoSuchInterfaceException,
                                              org.objectweb.fractal.api.control.IllegalBindingException,
                                              org.objectweb.fractal.api.control.IllegalLifeCycleException {
    if (this.outsideOfConstructor) {
      // The checked Fractal exceptions declared on this method are not thrown by this branch
      // itself; any exception reaches the caller only if reify throws it.
      this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
              getMethodCall(overridenMethods[2], new Object[] { arg0 },
              genericTypesMapping));
    } else {
      super.unbindFc(arg0);
    }
  }

  public boolean wasNotified(java.lang.String arg0) {
    if (this.outsideOfConstructor) {
      // Slot 3 is the one-argument wasNotified; the result is unboxed the same way as in equals.
      return ((java.lang.Boolean) this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
              getMethodCall(overridenMethods[3], new Object[] { arg0 },
              genericTypesMapping))).booleanValue();
    } else {
      return super.wasNotified(arg0);
    }
  }

  public java.lang.String getId() {
    if (this.outsideOfConstructor) {
      // A reference result is only cast, not unboxed, so a null from the proxy is returned as
      // null.
      return ((java.lang.String) this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
              getMethodCall(overridenMethods[4], new Object[] {},
              genericTypesMapping)));
    } else {
      return super.getId();
    }
  }

  public void run() {
    if (this.outsideOfConstructor) {
      // Argument array is empty because run takes no parameters; it must still match the Method in
      // slot 5, which has none.
      this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
              getMethodCall(overridenMethods[5], new Object[] {},
              genericTypesMapping));
    } else {
      super.run();
    }
  }

  public void wait(java.lang.String arg0) throws InterruptedException {
    if (this.outsideOfConstructor) {
      // This branch hands the call to the proxy and returns; nothing in this method waits.
      this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
              getMethodCall(overridenMethods[6], new Object[] { arg0 },
              genericTypesMapping));
    } else {
      super.wait(arg0);
    }
  }

  public void newLock(java.lang.String arg0) {
    if (this.outsideOfConstructor) {
      this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
              getMethodCall(overridenMethods[7], new Object[] { arg0 },
              genericTypesMapping));
    } else {
      super.newLock(arg0);
    }
  }

  public java.lang.Object lookupFc(java.lang.String arg0) throws
                                                          org.objectweb.fractal.api.NoSuchInterfaceException {
    if (this.outsideOfConstructor) {
      // Returned as the proxy gives it, with no cast, since the declared return type is already
      // Object.
      return this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
              getMethodCall(overridenMethods[8], new Object[] { arg0 },
              genericTypesMapping));
    } else {
      return super.lookupFc(arg0);
    }
  }

  public boolean wasNotified(java.lang.String arg0, long arg1) {
    if (this.outsideOfConstructor) {
      // The long argument is boxed into a Long so it can sit in the Object array; for example a
      // call with 500 puts Long 500 in the second position, matching the Long.TYPE parameter of
      // slot 9.
      return ((java.lang.Boolean) this.myProxy.
              reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
              overridenMethods[9], new Object[] { arg0, new java.lang.Long(arg1) },
              genericTypesMapping))).booleanValue();
    } else {
      return super.wasNotified(arg0, arg1);
    }
  }

  public int hashCode() {
    if (this.outsideOfConstructor) {
      // Unboxed from Integer, so the proxy must return an Integer here; a null result would throw
      // NullPointerException.
      return ((java.lang.Integer) this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
              getMethodCall(overridenMethods[10], new Object[] {},
              genericTypesMapping))).intValue();
    } else {
      return super.hashCode();
    }
  }

  public java.util.Map getCurrentParameters() {
    if (this.outsideOfConstructor) {
      // Cast to the raw Map type; the proxy result is returned without further checks.
      return ((java.util.Map) this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
              getMethodCall(overridenMethods[11], new Object[] {},
              genericTypesMapping)));
    } else {
      return super.getCurrentParameters();
    }
  }

  public boolean getRendezVous(java.lang.String arg0, long arg1) throws
          InterruptedException, IllegalArgumentException {
    if (this.outsideOfConstructor) {
      // Slot 12 matches the String, long signature; the declared InterruptedException and
      // IllegalArgumentException come only from the local path or from reify.
      return ((java.lang.Boolean) this.myProxy.
              reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
              overridenMethods[12], new Object[] { arg0, new java.lang.Long(arg1) },
              genericTypesMapping))).booleanValue();
    } else {
      return super.getRendezVous(arg0, arg1);
    }
  }

  public int join() {
    if (this.outsideOfConstructor) {
      // join returns an int, carried back by the proxy as an Integer and unboxed here.
      return ((java.lang.Integer) this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
              getMethodCall(overridenMethods[13], new Object[] {},
              genericTypesMapping))).intValue();
    } else {
      return super.join();
    }
  }

  public void suspend() {
    if (this.outsideOfConstructor) {
      this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
              getMethodCall(overridenMethods[14], new Object[] {},
              genericTypesMapping));
    } else {
      super.suspend();
    }
  }

  public void resume() {
    if (this.outsideOfConstructor) {
      this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
              getMethodCall(overridenMethods[15], new Object[] {},
              genericTypesMapping));
    } else {
      super.resume();
    }
  }

  public void setArgument(java.lang.String arg0) throws
          org.ow2.clif.supervisor.api.ClifException {
    if (this.outsideOfConstructor) {
      // ClifException can only reach the caller from super.setArgument or from reify; the
      // MethodCall itself is built the same way as for any void method.
      this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
              getMethodCall(overridenMethods[16], new Object[] { arg0 },
              genericTypesMapping));
    } else {
      super.setArgument(arg0);
    }
  }

  public boolean wait(java.lang.String arg0, long arg1, long arg2) throws
          InterruptedException, IllegalArgumentException {
    if (this.outsideOfConstructor) {
      // Both longs are boxed in parameter order, so the array reads {arg0, Long(arg1),
      // Long(arg2)}, matching the three-parameter wait in slot 17.
      return ((java.lang.Boolean) this.myProxy.
              reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
              overridenMethods[17], new Object[] { arg0, new java.lang.Long(arg1),
              new java.lang.Long(arg2) }, genericTypesMapping))).booleanValue();
    } else {
      return super.wait(arg0, arg1, arg2);
    }
  }

  public void start() {
    if (this.outsideOfConstructor) {
      this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
              getMethodCall(overridenMethods[18], new Object[] {},
              genericTypesMapping));
    } else {
      super.start();
    }
  }

  public void setRendezVous(java.lang.String arg0, long arg1) {
    if (this.outsideOfConstructor) {
      // Same boxing as the other String, long methods, but the result is dropped because
      // setRendezVous is void.
      this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
              getMethodCall(overridenMethods[19], new Object[] {
              arg0, new java.lang.Long(arg1) }, genericTypesMapping));
    } else {
      super.setRendezVous(arg0, arg1);
    }
  }

  public java.lang.String[] listFc() {
    if (this.outsideOfConstructor) {
      // Cast to String[], so the proxy must return a String array or null.
      return ((java.lang.String[]) this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
              getMethodCall(overridenMethods[20], new Object[] {},
              genericTypesMapping)));
    } else {
      return super.listFc();
    }
  }

  public void setId(java.lang.String arg0) {
    if (this.outsideOfConstructor) {
      this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
              getMethodCall(overridenMethods[21], new Object[] { arg0 },
              genericTypesMapping));
    } else {
      super.setId(arg0);
    }
  }

  public void stop() {
    if (this.outsideOfConstructor) {
      this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
              getMethodCall(overridenMethods[22], new Object[] {},
              genericTypesMapping));
    } else {
      super.stop();
    }
  }

  public void initComponentActivity(org.objectweb.proactive.Body arg0) {
    if (this.outsideOfConstructor) {
      // The Body argument is put into the MethodCall as given, like any other object argument.
      this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
              getMethodCall(overridenMethods[23], new Object[] { arg0 },
              genericTypesMapping));
    } else {
      super.initComponentActivity(arg0);
    }
  }

  public boolean wait(java.lang.String arg0, long arg1) throws
          InterruptedException, IllegalArgumentException {
    if (this.outsideOfConstructor) {
      return ((java.lang.Boolean) this.myProxy.
              reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
              overridenMethods[24], new Object[] { arg0, new java.lang.Long(arg1) },
              genericTypesMapping))).booleanValue();
    } else {
      return super.wait(arg0, arg1);
    }
  }

  public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
    if (this.outsideOfConstructor) {
      // Once construction is over, clone is handed to the proxy, so any CloneNotSupportedException
      // reaches the caller only if reify throws it.
      return this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
              getMethodCall(overridenMethods[25], new Object[] {},
              genericTypesMapping));
    } else {
      // Object.clone throws CloneNotSupportedException for classes that do not implement
      // Cloneable.
      return super.clone();
    }
  }

  public void reset() {
    if (this.outsideOfConstructor) {
      this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
              getMethodCall(overridenMethods[26], new Object[] {},
              genericTypesMapping));
    } else {
      super.reset();
    }
  }

  public org.objectweb.proactive.core.util.wrapper.BooleanWrapper init(
          java.io.Serializable arg0) {
    if (this.outsideOfConstructor) {
      // Cast to BooleanWrapper, not unboxed, so a null result is returned as null instead of
      // throwing.
      return ((org.objectweb.proactive.core.util.wrapper.BooleanWrapper) this.myProxy.
              reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
              overridenMethods[27], new Object[] { arg0 }, genericTypesMapping)));
    } else {
      return super.init(arg0);
    }
  }

  public void bindFc(java.lang.String arg0, java.lang.Object arg1) throws
                                                                   org.objectweb.fractal.api.NoSuchInterfaceException,
                                                                   org.objectweb.fractal.api.control.IllegalBindingException,
                                                                   org.objectweb.fractal.api.control.IllegalLifeCycleException {
    if (this.outsideOfConstructor) {
      // Both arguments are passed through unchanged in declaration order, matching the String,
      // Object parameters of slot 28.
      this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
              getMethodCall(overridenMethods[28], new Object[] { arg0, arg1 },
              genericTypesMapping));
    } else {
      super.bindFc(arg0, arg1);
    }
  }

  public java.lang.String toString() {
    if (this.outsideOfConstructor) {
      // toString goes through the proxy as well, so printing the stub after construction goes
      // through reify.
      return ((java.lang.String) this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
              getMethodCall(overridenMethods[29], new Object[] {},
              genericTypesMapping)));
    } else {
      return super.toString();
    }
  }

  public void changeParameter(java.lang.String arg0, java.io.Serializable arg1) {
    if (this.outsideOfConstructor) {
      this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
              getMethodCall(overridenMethods[30], new Object[] { arg0, arg1 },
              genericTypesMapping));
    } else {
      super.changeParameter(arg0, arg1);
    }
  }

  public long getCount(java.lang.String arg0) {
    if (this.outsideOfConstructor) {
      // getCount and clear (below) both return long, which arrives from the proxy as a Long and is
      // unboxed; a null result would throw NullPointerException.
      return ((java.lang.Long) this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
              getMethodCall(overridenMethods[31], new Object[] { arg0 },
              genericTypesMapping))).longValue();
    } else {
      return super.getCount(arg0);
    }
  }

  public long clear(java.lang.String arg0) {
    if (this.outsideOfConstructor) {
      // Slot 32 is the last entry filled by the static block, so it is the highest index any
      // override may use.
      return ((java.lang.Long) this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
              getMethodCall(overridenMethods[32], new Object[] { arg0 },
              genericTypesMapping))).longValue();
    } else {
      return super.clear(arg0);
    }
  }

  /** Rethrows any throwable, checked or not, without wrapping it */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the type variable T is erased at compile time, so the JVM performs no check and
    // the original throwable propagates unchanged. Because T appears only in the throws clause,
    // callers are not forced to declare or catch checked exceptions. The RuntimeException return
    // type exists only so callers can write throw rethrow(e).
    throw (T) thrown;
  }

}
