package org.ow2.clif.storage.api;

import java.io.Serializable;

/**
 * A test known to storage.
 */
public class TestDescriptor implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final long date;

    public TestDescriptor(String name, long date) {
        this.name = name;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    /** when the test was created, in ms since the epoch */
    public long getDate() {
        return date;
    }

    public String toString() {
        return name + " (" + new java.util.Date(date) + ")";
    }
}
