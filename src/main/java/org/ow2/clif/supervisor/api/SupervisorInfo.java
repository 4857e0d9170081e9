package org.ow2.clif.supervisor.api;

import org.ow2.clif.storage.api.AlarmEvent;

/**
 * What blades tell the supervisor.
 */
public interface SupervisorInfo {

    /** name of the client interface through which a blade reaches the supervisor */
    String SUPERVISOR_INFO = "Supervisor info";

    void setBladeState(String bladeId, BladeState state);

    void alarm(String bladeId, AlarmEvent event);
}
