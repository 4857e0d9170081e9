/*
 * Subclass of SupervisorImpl that turns each public call into a ProActive MethodCall and hands it
 * to a Proxy, instead of running the inherited code. A static initializer looks up 45 methods by
 * reflection once, when the class is initialized, and stores them in overridenMethods. Each
 * override takes its entry by a fixed index, wraps its arguments in an Object array, and passes
 * both, with genericTypesMapping, to MethodCall.getMethodCall and then to myProxy.reify. reify
 * returns Object, so each result is cast, and Boolean and Integer results are unboxed to the
 * declared primitive. The inherited code runs only while outsideOfConstructor is false, which
 * holds during the superclass constructor, and setProxy must be called before any override is used
 * on a fully built instance.
 */
package pa.stub.org.ow2.clif.supervisor.lib;

/**
 * Extends SupervisorImpl, so an instance can be passed wherever SupervisorImpl or one of its
 * interfaces is expected. StubObject is met through getProxy and setProxy, which let the proxy be
 * read and replaced after construction.
 */
public class _StubSupervisorImpl extends org.ow2.clif.supervisor.lib.SupervisorImpl
        implements java.io.Serializable, org.objectweb.proactive.core.mop.StubObject {
    /**
     * Java runs this field initializer only after the SupervisorImpl constructor returns. While
     * that constructor runs, the field still holds its default false, so any overridden method the
     * superclass constructor calls runs the inherited code instead of going through myProxy.
     */
    boolean outsideOfConstructor = true;
    /**
     * Receives every intercepted call once construction is over. It has no initializer, so it
     * stays null until setProxy runs, and an intercepted call made before then throws
     * NullPointerException at myProxy.reify.
     */
    org.objectweb.proactive.core.mop.Proxy myProxy;

    // -- PUBLIC METHODS -----------------------------------------------
    public org.objectweb.proactive.core.mop.Proxy getProxy() {
        return this.myProxy;
    }

    public void setProxy(org.objectweb.proactive.core.mop.Proxy proxy) {
        this.myProxy = proxy;
    }

    @Override
    public void deleteObserver(java.util.Observer observer) {
        // Every override below uses this same test: it is true on any constructed instance and
        // false only during the superclass constructor.
        if (outsideOfConstructor) {
            // Index 0 must stay aligned with the slot the static block fills with
            // deleteObserver(Observer). The single argument goes into a one-element array, and the
            // value reify returns is dropped because the method is void.
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[0],
                    new Object[] { observer }, genericTypesMapping));
        } else {
            // Reached only during construction, so the observer list inherited from Observable is
            // changed directly on this object.
            super.deleteObserver(observer);
        }
    }

    @Override
    public void clearChanged() {
        if (outsideOfConstructor) {
            // A method with no parameters still passes an empty array, not null, so the MethodCall
            // for slot 1 records zero arguments.
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[1],
                    new Object[] {  }, genericTypesMapping));
        } else {
            super.clearChanged();
        }
    }

    @Override
    public void waitEndOfRun(java.lang.String[] bladeIds)
        throws java.lang.InterruptedException {
        if (outsideOfConstructor) {
            // The whole bladeIds array is one element of the argument array, matching the single
            // String[] parameter registered for slot 2. It is not spread into separate arguments,
            // so an array of three ids still gives an Object array of length one.
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[2],
                    new Object[] { bladeIds }, genericTypesMapping));
        } else {
            super.waitEndOfRun(bladeIds);
        }
    }

    @Override
    public void setBladeState(java.lang.String bladeId,
        org.ow2.clif.supervisor.api.BladeState state) {
        if (outsideOfConstructor) {
            // Arguments go in declaration order, bladeId then state, which is the order of the
            // parameter types looked up for slot 3. Swapping them would pair the values with the
            // wrong parameters.
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[3],
                    new Object[] { bladeId, state }, genericTypesMapping));
        } else {
            super.setBladeState(bladeId, state);
        }
    }

    @Override
    public void notifyObservers() {
        if (outsideOfConstructor) {
            // Slot 4 holds the no-argument notifyObservers, and the overload taking an Object uses
            // slot 12. Overloads are told apart only by their index here and by the argument types
            // used in the static lookup.
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[4],
                    new Object[] {  }, genericTypesMapping));
        } else {
            super.notifyObservers();
        }
    }

    @Override
    public boolean hasChanged() {
        if (outsideOfConstructor) {
            // The result is cast to Boolean and unboxed. A null result from reify throws
            // NullPointerException at the unboxing, and a result of any other type throws
            // ClassCastException.
            return ((Boolean) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
                        overridenMethods[5], new Object[] {  }, genericTypesMapping))).booleanValue();
        } else {
            return super.hasChanged();
        }
    }

    @Override
    public int join() {
        if (outsideOfConstructor) {
            // The Integer result is unboxed to the int return. Slot 6 is the no-argument join,
            // kept apart from join(String[]) in slot 35.
            return ((Integer) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
                        overridenMethods[6], new Object[] {  }, genericTypesMapping))).intValue();
        } else {
            return super.join();
        }
    }

    @Override
    public void resume(java.lang.String[] bladeIds) {
        if (outsideOfConstructor) {
            // resume with blade ids uses slot 7, while the no-argument resume uses slot 32.
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[7],
                    new Object[] { bladeIds }, genericTypesMapping));
        } else {
            super.resume(bladeIds);
        }
    }

    @Override
    public org.objectweb.proactive.core.util.wrapper.BooleanWrapper waitStationaryState(java.lang.String[] bladeIds)
        throws java.lang.InterruptedException {
        if (outsideOfConstructor) {
            // BooleanWrapper is an object type, so the reify result is only cast, not unboxed, and
            // a null result is returned as null.
            return (org.objectweb.proactive.core.util.wrapper.BooleanWrapper) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[8],
                    new Object[] { bladeIds }, genericTypesMapping));
        } else {
            return super.waitStationaryState(bladeIds);
        }
    }

    @Override
    public void suspend() {
        if (outsideOfConstructor) {
            // The no-argument suspend uses slot 9, and suspend(String[]) uses slot 39.
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[9],
                    new Object[] {  }, genericTypesMapping));
        } else {
            super.suspend();
        }
    }

    @Override
    public org.ow2.clif.supervisor.api.BladeState getGlobalState(
        java.lang.String[] bladeIds) {
        if (outsideOfConstructor) {
            // The bladeIds array travels as one argument, and whatever reify returns is cast to
            // BladeState for the caller.
            return (org.ow2.clif.supervisor.api.BladeState) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[10],
                    new Object[] { bladeIds }, genericTypesMapping));
        } else {
            return super.getGlobalState(bladeIds);
        }
    }

    @Override
    public long[] getStats(java.lang.String bladeId) {
        if (outsideOfConstructor) {
            // A long[] result needs only a cast, since arrays are objects and no unboxing happens.
            return (long[]) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[11],
                    new Object[] { bladeId }, genericTypesMapping));
        } else {
            return super.getStats(bladeId);
        }
    }

    @Override
    public void notifyObservers(java.lang.Object arg) {
        if (outsideOfConstructor) {
            // arg is stored in the array as given, null included. Slot 12 was looked up with
            // java.lang.Object as its only parameter type, which separates it from the no-argument
            // notifyObservers in slot 4.
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[12],
                    new Object[] { arg }, genericTypesMapping));
        } else {
            super.notifyObservers(arg);
        }
    }

    @Override
    public void stop(java.lang.String[] bladeIds) {
        if (outsideOfConstructor) {
            // stop with blade ids uses slot 13, and the no-argument stop uses slot 18.
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[13],
                    new Object[] { bladeIds }, genericTypesMapping));
        } else {
            super.stop(bladeIds);
        }
    }

    @Override
    public void addObserver(java.util.Observer observer) {
        if (outsideOfConstructor) {
            // Observer registration is intercepted like any other call, so on a constructed
            // instance the inherited addObserver is not called here directly.
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[14],
                    new Object[] { observer }, genericTypesMapping));
        } else {
            super.addObserver(observer);
        }
    }

    @Override
    public void deleteObservers() {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[15],
                    new Object[] {  }, genericTypesMapping));
        } else {
            super.deleteObservers();
        }
    }

    @Override
    public java.lang.String[] listFc() {
        if (outsideOfConstructor) {
            // Slot 16 was looked up on SupervisorImpl with no parameter types, and the reify
            // result is cast to String[].
            return (java.lang.String[]) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[16],
                    new Object[] {  }, genericTypesMapping));
        } else {
            return super.listFc();
        }
    }

    @Override
    public int fillInterfaceArray(int index, java.lang.String[] array,
        java.util.Collection collection) {
        if (outsideOfConstructor) {
            // The int index is boxed with new Integer because the argument array holds only
            // objects. The lookup for slot 17 used Integer.TYPE, so the MethodCall still names
            // fillInterfaceArray(int, String[], Collection). For index 3 the array is {Integer 3,
            // array, collection}, and the Integer result is unboxed back to int.
            return ((Integer) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
                        overridenMethods[17], new Object[] { new Integer(index), array, collection }, genericTypesMapping))).intValue();
        } else {
            return super.fillInterfaceArray(index, array, collection);
        }
    }

    @Override
    public void stop() {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[18],
                    new Object[] {  }, genericTypesMapping));
        } else {
            super.stop();
        }
    }

    @Override
    public void initComponentActivity(org.objectweb.proactive.Body body) {
        if (outsideOfConstructor) {
            // The activity hook initComponentActivity is intercepted as well, and its Body
            // argument goes to the proxy like any other parameter.
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[19],
                    new Object[] { body }, genericTypesMapping));
        } else {
            super.initComponentActivity(body);
        }
    }

    @Override
    public void changeParameter(java.lang.String bladeId,
        java.lang.String name, java.io.Serializable value)
        throws org.ow2.clif.supervisor.api.ClifException {
        if (outsideOfConstructor) {
            // The three arguments keep the String, String, Serializable order used for the slot 20
            // lookup. In this branch ClifException can come only from whatever reify throws, not
            // from the inherited method.
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[20],
                    new Object[] { bladeId, name, value }, genericTypesMapping));
        } else {
            super.changeParameter(bladeId, name, value);
        }
    }

    @Override
    public java.util.Map getDefinitions() {
        if (outsideOfConstructor) {
            return (java.util.Map) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[21],
                    new Object[] {  }, genericTypesMapping));
        } else {
            return super.getDefinitions();
        }
    }

    @Override
    public void bindFc(java.lang.String clientItfName, java.lang.Object serverItf) {
        if (outsideOfConstructor) {
            // The slot 22 lookup used Object as the second parameter type, so any server interface
            // object is accepted and placed in the array next to its interface name.
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[22],
                    new Object[] { clientItfName, serverItf }, genericTypesMapping));
        } else {
            super.bindFc(clientItfName, serverItf);
        }
    }

    @Override
    public void setChanged() {
        if (outsideOfConstructor) {
            // setChanged is protected in java.util.Observable and declared public here, which is a
            // legal widening, so callers outside the class can reach it through the proxy.
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[23],
                    new Object[] {  }, genericTypesMapping));
        } else {
            super.setChanged();
        }
    }

    @Override
    public java.util.Collection getBladesStates(java.lang.String[] bladeIds) {
        if (outsideOfConstructor) {
            return (java.util.Collection) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[24],
                    new Object[] { bladeIds }, genericTypesMapping));
        } else {
            return super.getBladesStates(bladeIds);
        }
    }

    @Override
    public void alarm(java.lang.String bladeId,
        org.ow2.clif.storage.api.AlarmEvent event) {
        if (outsideOfConstructor) {
            // bladeId comes before event, matching the String, AlarmEvent parameter order of slot
            // 25.
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[25],
                    new Object[] { bladeId, event }, genericTypesMapping));
        } else {
            super.alarm(bladeId, event);
        }
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (outsideOfConstructor) {
            // equals, hashCode and toString are forwarded too. Comparing this object, using it as
            // a hash key or printing it therefore goes through reify, and the answer is whatever
            // the proxied call returns.
            return ((Boolean) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
                        overridenMethods[26], new Object[] { obj }, genericTypesMapping))).booleanValue();
        } else {
            return super.equals(obj);
        }
    }

    @Override
    public void unbindFc(java.lang.String clientItfName) {
        if (outsideOfConstructor) {
            // slot 27 was looked up with a single String parameter, and the void result is
            // dropped.
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[27],
                    new Object[] { clientItfName }, genericTypesMapping));
        } else {
            super.unbindFc(clientItfName);
        }
    }

    @Override
    public void start(java.lang.String[] bladeIds) {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[28],
                    new Object[] { bladeIds }, genericTypesMapping));
        } else {
            super.start(bladeIds);
        }
    }

    @Override
    public boolean waitForState(java.lang.String[] bladeIds,
        org.ow2.clif.supervisor.api.BladeState state)
        throws java.lang.InterruptedException {
        if (outsideOfConstructor) {
            // The Boolean result of waitForState is unboxed, with the same NullPointerException on
            // a null result as hasChanged.
            return ((Boolean) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
                        overridenMethods[29], new Object[] { bladeIds, state }, genericTypesMapping))).booleanValue();
        } else {
            return super.waitForState(bladeIds, state);
        }
    }

    @Override
    public java.lang.Object lookupFc(java.lang.String clientItfName) {
        if (outsideOfConstructor) {
            // lookupFc is declared to return Object, so the reify result is returned with no cast
            // at all.
            return myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[30],
                    new Object[] { clientItfName }, genericTypesMapping));
        } else {
            return super.lookupFc(clientItfName);
        }
    }

    @Override
    public int hashCode() {
        if (outsideOfConstructor) {
            // hashCode comes from slot 31, looked up on java.lang.Object, and its Integer result
            // is unboxed to int.
            return ((Integer) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
                        overridenMethods[31], new Object[] {  }, genericTypesMapping))).intValue();
        } else {
            return super.hashCode();
        }
    }

    @Override
    public void resume() {
        if (outsideOfConstructor) {
            // The no-argument resume uses slot 32.
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[32],
                    new Object[] {  }, genericTypesMapping));
        } else {
            super.resume();
        }
    }

    @Override
    public java.lang.String[] getStatLabels(java.lang.String bladeId) {
        if (outsideOfConstructor) {
            // Slot 33 takes one blade id, and the result is cast to String[].
            return (java.lang.String[]) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[33],
                    new Object[] { bladeId }, genericTypesMapping));
        } else {
            return super.getStatLabels(bladeId);
        }
    }

    @Override
    public java.lang.String[] getBladesIds() {
        if (outsideOfConstructor) {
            return (java.lang.String[]) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[34],
                    new Object[] {  }, genericTypesMapping));
        } else {
            return super.getBladesIds();
        }
    }

    @Override
    public int join(java.lang.String[] bladeIds) {
        if (outsideOfConstructor) {
            // join(String[]) uses slot 35. The int it returns is unboxed from the Integer that
            // reify yields.
            return ((Integer) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
                        overridenMethods[35], new Object[] { bladeIds }, genericTypesMapping))).intValue();
        } else {
            return super.join(bladeIds);
        }
    }

    @Override
    public void start() {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[36],
                    new Object[] {  }, genericTypesMapping));
        } else {
            super.start();
        }
    }

    @Override
    public int countObservers() {
        if (outsideOfConstructor) {
            // countObservers was looked up on Observable in slot 37, and its Integer result is
            // unboxed to int.
            return ((Integer) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
                        overridenMethods[37], new Object[] {  }, genericTypesMapping))).intValue();
        } else {
            return super.countObservers();
        }
    }

    @Override
    public void setDefinitions(java.util.Map definitions) {
        if (outsideOfConstructor) {
            // The definitions map is passed as one argument and is not copied here before it
            // reaches the MethodCall.
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[38],
                    new Object[] { definitions }, genericTypesMapping));
        } else {
            super.setDefinitions(definitions);
        }
    }

    @Override
    public void suspend(java.lang.String[] bladeIds) {
        if (outsideOfConstructor) {
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[39],
                    new Object[] { bladeIds }, genericTypesMapping));
        } else {
            super.suspend(bladeIds);
        }
    }

    @Override
    public void collect(java.lang.String[] bladeIds,
        org.ow2.clif.storage.api.CollectListener listener,
        org.ow2.clif.storage.lib.filestorage.server.FileServer.Impl fileServer) {
        if (outsideOfConstructor) {
            // Three arguments go in the order String[], CollectListener, FileServer.Impl, the same
            // order as the slot 40 lookup, which names the nested class as FileServer$Impl.
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[40],
                    new Object[] { bladeIds, listener, fileServer }, genericTypesMapping));
        } else {
            super.collect(bladeIds, listener, fileServer);
        }
    }

    @Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        if (outsideOfConstructor) {
            // clone is forwarded like the rest, and the inherited clone runs only during
            // construction. The reify result is returned uncast, since the declared return type is
            // Object.
            return myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[41],
                    new Object[] {  }, genericTypesMapping));
        } else {
            return super.clone();
        }
    }

    @Override
    public org.objectweb.proactive.core.util.wrapper.BooleanWrapper init(
        java.io.Serializable testId) throws org.ow2.clif.supervisor.api.ClifException {
        if (outsideOfConstructor) {
            // init returns the BooleanWrapper from reify after a cast, and during construction it
            // returns the one from the inherited init.
            return (org.objectweb.proactive.core.util.wrapper.BooleanWrapper) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[42],
                    new Object[] { testId }, genericTypesMapping));
        } else {
            return super.init(testId);
        }
    }

    @Override
    public java.lang.String toString() {
        if (outsideOfConstructor) {
            // toString casts the reify result to String, so printing the object goes through the
            // proxy.
            return (java.lang.String) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[43],
                    new Object[] {  }, genericTypesMapping));
        } else {
            return super.toString();
        }
    }

    @Override
    public java.util.Map getCurrentParameters(java.lang.String bladeId) {
        if (outsideOfConstructor) {
            // Slot 44 is the last entry the static block fills, and the Map result is cast without
            // checking its contents.
            return (java.util.Map) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[44],
                    new Object[] { bladeId }, genericTypesMapping));
        } else {
            return super.getCurrentParameters(bladeId);
        }
    }

    // -- STATIC VARIABLES -----------------------------------------------
    static java.lang.reflect.Method[] overridenMethods;
    /**
     * Passed to every MethodCall.getMethodCall call. The static block assigns it a new HashMap and
     * adds no entries to it.
     */
    static java.util.Map genericTypesMapping;
    static {

        // Runs once, when the class is initialized, so the reflective lookups are done a single
        // time and shared by every instance. Every slot must be filled before any override can
        // build a MethodCall.
        try {
            Class[] argTypes = new Class[] {  };

            java.lang.Class.forName("org.ow2.clif.supervisor.lib.SupervisorImpl").getTypeParameters();
            genericTypesMapping = new java.util.HashMap();

            // Size 45 covers slots 0 to 44. Adding an override means growing this array and adding
            // a lookup under a new index that only that override uses.
            overridenMethods = new java.lang.reflect.Method[45];
            // The lookups below use index 0 for SupervisorImpl, 1 for java.util.Observable and 2
            // for java.lang.Object. Each method is looked up on its declaring class because
            // getDeclaredMethod does not return inherited methods.
            Class[] classesArray = new Class[] {
                    java.lang.Class.forName(
                        "org.ow2.clif.supervisor.lib.SupervisorImpl"),
                    java.lang.Class.forName("java.util.Observable"),
                    java.lang.Class.forName("java.lang.Object"),
                    java.lang.Class.forName(
                        "org.ow2.clif.supervisor.api.TestControl"),
                    java.lang.Class.forName(
                        "org.ow2.clif.server.api.ActivityControl"),
                    java.lang.Class.forName(
                        "org.ow2.clif.supervisor.api.SupervisorInfo"),
                    java.lang.Class.forName(
                        "org.objectweb.fractal.api.control.BindingController"),
                    java.lang.Class.forName(
                        "org.objectweb.proactive.core.component.body.ComponentInitActive"),
                    java.lang.Class.forName(
                        "org.objectweb.proactive.core.component.body.ComponentActive"),
                    java.lang.Class.forName("org.objectweb.proactive.Active")
                };

            argTypes = new Class[] { java.lang.Class.forName("java.util.Observer") };
            // deleteObserver is looked up on Observable, the class that declares it, and its
            // single parameter type is Observer.
            overridenMethods[0] = classesArray[1].getDeclaredMethod("deleteObserver",
                    argTypes);

            argTypes = new Class[] {  };
            overridenMethods[1] = classesArray[1].getDeclaredMethod("clearChanged",
                    argTypes);

            // [Ljava.lang.String; is the JVM binary name that Class.forName resolves to
            // String[].class. Methods taking blade ids are looked up with it.
            argTypes = new Class[] { java.lang.Class.forName("[Ljava.lang.String;") };
            overridenMethods[2] = classesArray[0].getDeclaredMethod("waitEndOfRun",
                    argTypes);

            argTypes = new Class[] {
                    java.lang.Class.forName("java.lang.String"),
                    java.lang.Class.forName(
                        "org.ow2.clif.supervisor.api.BladeState")
                };
            overridenMethods[3] = classesArray[0].getDeclaredMethod("setBladeState",
                    argTypes);

            argTypes = new Class[] {  };
            overridenMethods[4] = classesArray[1].getDeclaredMethod("notifyObservers",
                    argTypes);

            argTypes = new Class[] {  };
            overridenMethods[5] = classesArray[1].getDeclaredMethod("hasChanged",
                    argTypes);

            argTypes = new Class[] {  };
            overridenMethods[6] = classesArray[0].getDeclaredMethod("join",
                    argTypes);

            argTypes = new Class[] { java.lang.Class.forName("[Ljava.lang.String;") };
            overridenMethods[7] = classesArray[0].getDeclaredMethod("resume",
                    argTypes);

            argTypes = new Class[] { java.lang.Class.forName("[Ljava.lang.String;") };
            overridenMethods[8] = classesArray[0].getDeclaredMethod("waitStationaryState",
                    argTypes);

            argTypes = new Class[] {  };
            overridenMethods[9] = classesArray[0].getDeclaredMethod("suspend",
                    argTypes);

            argTypes = new Class[] { java.lang.Class.forName("[Ljava.lang.String;") };
            overridenMethods[10] = classesArray[0].getDeclaredMethod("getGlobalState",
                    argTypes);

            argTypes = new Class[] { java.lang.Class.forName("java.lang.String") };
            overridenMethods[11] = classesArray[0].getDeclaredMethod("getStats",
                    argTypes);

            argTypes = new Class[] { java.lang.Class.forName("java.lang.Object") };
            // The parameter type java.lang.Object picks notifyObservers(Object) over the
            // no-argument overload in slot 4.
            overridenMethods[12] = classesArray[1].getDeclaredMethod("notifyObservers",
                    argTypes);

            argTypes = new Class[] { java.lang.Class.forName("[Ljava.lang.String;") };
            overridenMethods[13] = classesArray[0].getDeclaredMethod("stop",
                    argTypes);

            argTypes = new Class[] { java.lang.Class.forName("java.util.Observer") };
            overridenMethods[14] = classesArray[1].getDeclaredMethod("addObserver",
                    argTypes);

            argTypes = new Class[] {  };
            overridenMethods[15] = classesArray[1].getDeclaredMethod("deleteObservers",
                    argTypes);

            argTypes = new Class[] {  };
            overridenMethods[16] = classesArray[0].getDeclaredMethod("listFc",
                    argTypes);

            // Integer.TYPE stands for the primitive int, which Class.forName cannot name. A lookup
            // with Integer.class would not match the int parameter of fillInterfaceArray.
            argTypes = new Class[] {
                    Integer.TYPE, java.lang.Class.forName("[Ljava.lang.String;"),
                    java.lang.Class.forName("java.util.Collection")
                };
            overridenMethods[17] = classesArray[0].getDeclaredMethod("fillInterfaceArray",
                    argTypes);

            argTypes = new Class[] {  };
            overridenMethods[18] = classesArray[0].getDeclaredMethod("stop",
                    argTypes);

            argTypes = new Class[] { java.lang.Class.forName("org.objectweb.proactive.Body") };
            overridenMethods[19] = classesArray[0].getDeclaredMethod("initComponentActivity",
                    argTypes);

            argTypes = new Class[] {
                    java.lang.Class.forName("java.lang.String"),
                    java.lang.Class.forName("java.lang.String"),
                    java.lang.Class.forName("java.io.Serializable")
                };
            overridenMethods[20] = classesArray[0].getDeclaredMethod("changeParameter",
                    argTypes);

            argTypes = new Class[] {  };
            overridenMethods[21] = classesArray[0].getDeclaredMethod("getDefinitions",
                    argTypes);

            argTypes = new Class[] {
                    java.lang.Class.forName("java.lang.String"),
                    java.lang.Class.forName("java.lang.Object")
                };
            overridenMethods[22] = classesArray[0].getDeclaredMethod("bindFc",
                    argTypes);

            argTypes = new Class[] {  };
            // getDeclaredMethod also finds non-public methods, which is how the protected
            // setChanged of Observable is found.
            overridenMethods[23] = classesArray[1].getDeclaredMethod("setChanged",
                    argTypes);

            argTypes = new Class[] { java.lang.Class.forName("[Ljava.lang.String;") };
            overridenMethods[24] = classesArray[0].getDeclaredMethod("getBladesStates",
                    argTypes);

            argTypes = new Class[] {
                    java.lang.Class.forName("java.lang.String"),
                    java.lang.Class.forName("org.ow2.clif.storage.api.AlarmEvent")
                };
            overridenMethods[25] = classesArray[0].getDeclaredMethod("alarm",
                    argTypes);

            argTypes = new Class[] { java.lang.Class.forName("java.lang.Object") };
            // equals, hashCode, clone and toString are looked up on java.lang.Object, index 2 of
            // classesArray.
            overridenMethods[26] = classesArray[2].getDeclaredMethod("equals",
                    argTypes);

            argTypes = new Class[] { java.lang.Class.forName("java.lang.String") };
            overridenMethods[27] = classesArray[0].getDeclaredMethod("unbindFc",
                    argTypes);

            argTypes = new Class[] { java.lang.Class.forName("[Ljava.lang.String;") };
            overridenMethods[28] = classesArray[0].getDeclaredMethod("start",
                    argTypes);

            argTypes = new Class[] {
                    java.lang.Class.forName("[Ljava.lang.String;"),
                    java.lang.Class.forName(
                        "org.ow2.clif.supervisor.api.BladeState")
                };
            overridenMethods[29] = classesArray[0].getDeclaredMethod("waitForState",
                    argTypes);

            argTypes = new Class[] { java.lang.Class.forName("java.lang.String") };
            overridenMethods[30] = classesArray[0].getDeclaredMethod("lookupFc",
                    argTypes);

            argTypes = new Class[] {  };
            overridenMethods[31] = classesArray[2].getDeclaredMethod("hashCode",
                    argTypes);

            argTypes = new Class[] {  };
            overridenMethods[32] = classesArray[0].getDeclaredMethod("resume",
                    argTypes);

            argTypes = new Class[] { java.lang.Class.forName("java.lang.String") };
            overridenMethods[33] = classesArray[0].getDeclaredMethod("getStatLabels",
                    argTypes);

            argTypes = new Class[] {  };
            overridenMethods[34] = classesArray[0].getDeclaredMethod("getBladesIds",
                    argTypes);

            argTypes = new Class[] { java.lang.Class.forName("[Ljava.lang.String;") };
            overridenMethods[35] = classesArray[0].getDeclaredMethod("join",
                    argTypes);

            argTypes = new Class[] {  };
            overridenMethods[36] = classesArray[0].getDeclaredMethod("start",
                    argTypes);

            argTypes = new Class[] {  };
            overridenMethods[37] = classesArray[1].getDeclaredMethod("countObservers",
                    argTypes);

            argTypes = new Class[] { java.lang.Class.forName("java.util.Map") };
            overridenMethods[38] = classesArray[0].getDeclaredMethod("setDefinitions",
                    argTypes);

            argTypes = new Class[] { java.lang.Class.forName("[Ljava.lang.String;") };
            overridenMethods[39] = classesArray[0].getDeclaredMethod("suspend",
                    argTypes);

            // FileServer$Impl is written with $ because Class.forName takes the binary name of a
            // nested class, which the source calls FileServer.Impl.
            argTypes = new Class[] {
                    java.lang.Class.forName("[Ljava.lang.String;"),
                    java.lang.Class.forName("org.ow2.clif.storage.api.CollectListener"),
                    java.lang.Class.forName(
                        "org.ow2.clif.storage.lib.filestorage.server.FileServer$Impl")
                };
            overridenMethods[40] = classesArray[0].getDeclaredMethod("collect",
                    argTypes);

            argTypes = new Class[] {  };
            // clone is protected in Object, and getDeclaredMethod still returns it.
            overridenMethods[41] = classesArray[2].getDeclaredMethod("clone",
                    argTypes);

            argTypes = new Class[] { java.lang.Class.forName("java.io.Serializable") };
            overridenMethods[42] = classesArray[0].getDeclaredMethod("init",
                    argTypes);

            argTypes = new Class[] {  };
            overridenMethods[43] = classesArray[2].getDeclaredMethod("toString",
                    argTypes);

            argTypes = new Class[] { java.lang.Class.forName("java.lang.String") };
            // The last lookup fills slot 44, so every index from 0 to 44 used by the overrides is
            // set once this line succeeds.
            overridenMethods[44] = classesArray[0].getDeclaredMethod("getCurrentParameters",
                    argTypes);
        } catch (Throwable e) {
            // Any lookup failure, such as ClassNotFoundException or NoSuchMethodException, is
            // rethrown without being declared. An exception leaving the static block makes class
            // initialization fail with ExceptionInInitializerError, and later uses of the class
            // get NoClassDefFoundError.
            throw rethrow(e);
        }
    }

    // -- PRIVATE METHODS -----------------------------------------------

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so a checked
        // Throwable passes through undeclared. The method never returns normally. The
        // RuntimeException return type only lets callers write throw rethrow(e), so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }
}
