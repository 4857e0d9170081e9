package org.ow2.clif.storage.api;

import java.io.Serializable;

/**
 * The definition of a blade in a test plan.
 */
public class BladeDescriptor implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String INJECTOR_ROLE = "injector";
    public static final String PROBE_ROLE = "probe";

    private final String id;
    private final String className;
    private final String argument;
    private final String server;
    private final String role;

    public BladeDescriptor(String id, String className, String argument, String server, String role) {
        this.id = id;
        this.className = className;
        this.argument = argument;
        this.server = server;
        this.role = role;
    }

    public String getId() {
        return id;
    }

    /** the class of the blade's insert */
    public String getClassName() {
        return className;
    }

    public String getArgument() {
        return argument;
    }

    /** the server the blade runs on */
    public String getServer() {
        return server;
    }

    /** INJECTOR_ROLE or PROBE_ROLE */
    public String getRole() {
        return role;
    }

    public String toString() {
        return id + ": " + role + " " + className + " \"" + argument + "\" on " + server;
    }
}
