/*
 * Stand-in for ProActive 5.1.0's org.objectweb.proactive.api.PAActiveObject, whose runtime does not
 * start on Java 17 (PAProperties' static initializer fails). Only newActive is kept: it creates the
 * object in this JVM together with the project's generated stub for it, so that every call still
 * goes through that stub, and starts its activity as the runtime does.
 */
package org.objectweb.proactive.api;

import java.lang.reflect.Constructor;

import org.objectweb.proactive.ActiveObjectCreationException;
import org.objectweb.proactive.core.component.body.ComponentInitActive;
import org.objectweb.proactive.core.mop.LocalProxy;
import org.objectweb.proactive.core.mop.StubObject;

public class PAActiveObject {

    private PAActiveObject() {
    }

    /**
     * Creates an object of the named class with the given constructor parameters, and returns its
     * stub, pa.stub.[package.]_Stub[Name] (no package part for the "unnamed" package) of the class
     * or its nearest stubbed superclass, whose proxy runs each call on that object.
     */
    public static Object newActive(String className, Object[] constructorParameters)
            throws ActiveObjectCreationException {
        Object[] parameters = constructorParameters == null ? new Object[0] : constructorParameters;
        try {
            Class<?> reifiedClass = Class.forName(className);
            Object reified = findConstructor(reifiedClass, parameters).newInstance(parameters);
            StubObject stub = (StubObject) stubClass(reifiedClass).getConstructor().newInstance();
            stub.setProxy(new LocalProxy(reified));
            if (reified instanceof ComponentInitActive) {
                ((ComponentInitActive) reified).initComponentActivity(null);
            }
            return stub;
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new ActiveObjectCreationException("cannot create an active " + className, e.getCause());
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            throw new ActiveObjectCreationException("cannot create an active " + className, e);
        }
    }

    /**
     * @return the generated stub of type, or else of its nearest superclass that has one (a
     * user's subclass, such as a scenario, goes through its platform superclass's stub)
     */
    private static Class<?> stubClass(Class<?> type) throws ClassNotFoundException {
        String packageName = type.getPackageName();
        String stubName = "pa.stub." + ("unnamed".equals(packageName) ? "" : packageName + ".")
                + "_Stub" + type.getSimpleName();
        try {
            return Class.forName(stubName);
        } catch (ClassNotFoundException e) {
            if (type.getSuperclass() == null) {
                throw e;
            }
            return stubClass(type.getSuperclass());
        }
    }

    private static Constructor<?> findConstructor(Class<?> type, Object[] parameters)
            throws NoSuchMethodException {
        for (Constructor<?> constructor : type.getConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            boolean matches = types.length == parameters.length;
            for (int i = 0; matches && i < types.length; i++) {
                matches = parameters[i] == null || types[i].isInstance(parameters[i]);
            }
            if (matches) {
                return constructor;
            }
        }
        throw new NoSuchMethodException(type.getName() + " has no public constructor for these parameters");
    }
}
