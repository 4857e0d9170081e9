/*
 * Each instance gets a random UUID string, fixed at creation, and equality, hash and text form
 * rest on it alone, so a deserialized copy still equals its source.
 */
package org.ow2.clif.util;

import java.io.Serializable;
import java.util.UUID;

/**
 * A key that no other key equals.
 */
public class UniqueKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String value = UUID.randomUUID().toString();

    public boolean equals(Object other) {
        return other instanceof UniqueKey && value.equals(((UniqueKey) other).value);
    }

    public int hashCode() {
        return value.hashCode();
    }

    public String toString() {
        return value;
    }
}
