package org.ow2.clif.server.api;

import java.io.Serializable;

import org.objectweb.proactive.core.util.wrapper.BooleanWrapper;
import org.ow2.clif.supervisor.api.ClifException;

/**
 * The lifecycle of an activity: a test, or one blade of it.
 */
public interface ActivityControl {

    BooleanWrapper init(Serializable testId) throws ClifException;

    void start();

    void suspend();

    void resume();

    void stop();

    /**
     * Waits until the activity has ended.
     * @return 0 on success
     */
    int join();
}
