package org.ow2.clif.supervisor.api;

/**
 * The lifecycle states of a blade. A transitional state is the one a blade is in from the moment
 * the supervisor asks it to change until it reports the state reached.
 */
public enum BladeState {
    DEPLOYED(false),
    INITIALIZING(true),
    INITIALIZED(false),
    STARTING(true),
    RUNNING(false),
    SUSPENDING(true),
    SUSPENDED(false),
    RESUMING(true),
    STOPPING(true),
    STOPPED(false),
    COMPLETED(false),
    ABORTED(false);

    private final boolean transitional;

    BladeState(boolean transitional) {
        this.transitional = transitional;
    }

    public boolean isTransitional() {
        return transitional;
    }

    /**
     * @return true for the states a blade's run ends in: stopped, completed or aborted
     */
    public boolean isTerminal() {
        return this == STOPPED || this == COMPLETED || this == ABORTED;
    }
}
