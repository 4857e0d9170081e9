package org.ow2.clif.supervisor.api;

/**
 * A failure of the platform that its caller can act upon: a bad argument, an unknown test or
 * blade, a storage error...
 */
public class ClifException extends Exception {

    private static final long serialVersionUID = 1L;

    public ClifException(String message) {
        super(message);
    }

    public ClifException(String message, Throwable cause) {
        super(message, cause);
    }
}
