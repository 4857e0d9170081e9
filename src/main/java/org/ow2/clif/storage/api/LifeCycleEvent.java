/*
 * Records the state a blade reached as two fields, date and state. BladeEvent.parse reads the
 * stored state text back with BladeState.valueOf.
 */
package org.ow2.clif.storage.api;

import org.ow2.clif.supervisor.api.BladeState;

/**
 * A blade reached a state of its lifecycle.
 */
public class LifeCycleEvent extends BladeEvent {

    private static final long serialVersionUID = 1L;

    public static final String EVENT_TYPE_LABEL = "lifecycle";

    private final BladeState state;

    public LifeCycleEvent(long date, BladeState state) {
        super(date);
        this.state = state;
    }

    public BladeState getState() {
        return state;
    }

    public String getTypeLabel() {
        return EVENT_TYPE_LABEL;
    }

    public String[] getFieldLabels() {
        return new String[] { "date", "state" };
    }

    public Object[] getFieldValues() {
        return new Object[] { date, state };
    }
}
