/*
 * Stand-in for a ProActive component (ProActive's runtime does not start on Java 17): a Fractal
 * Component whose named server interfaces are served in this JVM. A server interface that has a
 * generated pair in the project (unnamed.Cgenerated<signature>CO<name> and its ...Crepresentative)
 * is served the way the host serves it: the server side holds the content as its implementation,
 * and callers get the representative, named and given a proxy that runs each call on that server
 * side.
 */
package org.objectweb.proactive.core.component;

import java.util.LinkedHashMap;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.proactive.core.mop.LocalProxy;
import org.objectweb.proactive.core.mop.StubObject;

public class LocalComponent implements Component, java.io.Serializable {

    private final Map<String, Object> interfaces = new LinkedHashMap<String, Object>();

    /**
     * Adds the server interface of the given name and type, whose calls go to content.
     */
    public void addFcInterface(String name, Class<?> type, Object content) {
        String generatedName = "unnamed.Cgenerated" + escape(type.getName()) + "CO" + escape(name);
        try {
            PAInterfaceImpl serverSide = (PAInterfaceImpl) Class.forName(generatedName).getConstructor().newInstance();
            serverSide.setFcItfImpl(content);
            serverSide.setFcItfName(name);
            serverSide.setFcItfOwner(this);
            PAInterfaceImpl representative = (PAInterfaceImpl) Class.forName(generatedName + "Crepresentative")
                    .getConstructor().newInstance();
            representative.setFcItfName(name);
            representative.setFcItfOwner(this);
            ((StubObject) representative).setProxy(new LocalProxy(serverSide));
            interfaces.put(name, representative);
        } catch (ClassNotFoundException e) {
            interfaces.put(name, content);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot serve interface " + name, e);
        }
    }

    // the host's escaping of names in generated class names
    private static String escape(String name) {
        return name.replace("C", "CC").replace(".", "CP").replace(' ', '_');
    }

    public Object getFcInterface(String name) throws NoSuchInterfaceException {
        Object itf = interfaces.get(name);
        if (itf == null) {
            throw new NoSuchInterfaceException(name);
        }
        return itf;
    }

    public Object[] getFcInterfaces() {
        return interfaces.values().toArray();
    }

    public Type getFcType() {
        return null;
    }
}
