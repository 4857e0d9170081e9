package org.ow2.clif.deploy;

import java.util.Map;
import java.util.TreeMap;

import org.objectweb.fractal.api.Component;

/**
 * Names Fractal components: the servers that blades run on, the deployed tests, and any other
 * binding. Binding a name already bound, and unbinding a name not bound, throw an
 * IllegalArgumentException; looking up a name not bound returns null.
 */
public class ClifRegistry {

    private static final String SERVERS = "servers/";
    private static final String APPLICATIONS = "applications/";

    private final Object name;
    private final Map<String, Component> bindings = new TreeMap<String, Component>();

    public ClifRegistry() {
        this("registry");
    }

    /**
     * @param name what the registry is known by, as toString shows
     */
    public ClifRegistry(Object name) {
        this.name = name;
    }

    public synchronized void bind(String name, Component component) {
        if (bindings.containsKey(name)) {
            throw new IllegalArgumentException(name + " is already bound");
        }
        bindings.put(name, component);
    }

    public synchronized void rebind(String name, Component component) {
        bindings.put(name, component);
    }

    public synchronized void unbind(String name) {
        if (bindings.remove(name) == null) {
            throw new IllegalArgumentException(name + " is not bound");
        }
    }

    public synchronized Component lookup(String name) {
        return bindings.get(name);
    }

    public synchronized String[] list() {
        return bindings.keySet().toArray(new String[0]);
    }

    public void bindServer(String name, Component server) {
        bind(SERVERS + name, server);
    }

    public Component lookupServer(String name) {
        return lookup(SERVERS + name);
    }

    public String[] getServers() {
        return servers().keySet().toArray(new String[0]);
    }

    /** server name to its component */
    public Map getServerComponents() {
        return servers();
    }

    private synchronized Map<String, Component> servers() {
        Map<String, Component> servers = new TreeMap<String, Component>();
        for (Map.Entry<String, Component> binding : bindings.entrySet()) {
            if (binding.getKey().startsWith(SERVERS)) {
                servers.put(binding.getKey().substring(SERVERS.length()), binding.getValue());
            }
        }
        return servers;
    }

    public void bindClifApp(String name, Component test) {
        bind(APPLICATIONS + name, test);
    }

    public Component lookupClifApp(String name) {
        return lookup(APPLICATIONS + name);
    }

    public synchronized String toString() {
        return name + " " + bindings.keySet();
    }
}
