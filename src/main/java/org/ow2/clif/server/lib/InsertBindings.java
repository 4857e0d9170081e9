package org.ow2.clif.server.lib;

import java.io.Serializable;

import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.ow2.clif.datacollector.api.AbstractDataCollector;
import org.ow2.clif.storage.api.AlarmEvent;
import org.ow2.clif.storage.api.LifeCycleEvent;
import org.ow2.clif.supervisor.api.BladeState;
import org.ow2.clif.supervisor.api.SupervisorInfo;

/**
 * The client interfaces that every blade insert has, its data collector and the supervisor's
 * info, and the reports of its lifecycle and alarms through them. Reports go to those bound.
 */
public class InsertBindings implements Serializable {

    private static final long serialVersionUID = 1L;

    private volatile AbstractDataCollector dataCollector;
    private volatile SupervisorInfo supervisorInfo;

    public void bindFc(String clientItfName, Object serverItf) throws NoSuchInterfaceException {
        if (AbstractDataCollector.DATA_COLLECTOR.equals(clientItfName)) {
            dataCollector = (AbstractDataCollector) serverItf;
        } else if (SupervisorInfo.SUPERVISOR_INFO.equals(clientItfName)) {
            supervisorInfo = (SupervisorInfo) serverItf;
        } else {
            throw new NoSuchInterfaceException(clientItfName);
        }
    }

    public Object lookupFc(String clientItfName) throws NoSuchInterfaceException {
        if (AbstractDataCollector.DATA_COLLECTOR.equals(clientItfName)) {
            return dataCollector;
        } else if (SupervisorInfo.SUPERVISOR_INFO.equals(clientItfName)) {
            return supervisorInfo;
        }
        throw new NoSuchInterfaceException(clientItfName);
    }

    public void unbindFc(String clientItfName) throws NoSuchInterfaceException {
        lookupFc(clientItfName);
        bindFc(clientItfName, null);
    }

    public String[] listFc() {
        return new String[] { AbstractDataCollector.DATA_COLLECTOR, SupervisorInfo.SUPERVISOR_INFO };
    }

    /** the bound data collector, or null */
    public AbstractDataCollector getDataCollector() {
        return dataCollector;
    }

    /**
     * Reports that the blade reached the given state, to the supervisor and as a LifeCycleEvent.
     */
    public void setState(String bladeId, BladeState state) {
        if (dataCollector != null) {
            dataCollector.add(new LifeCycleEvent(System.currentTimeMillis(), state));
        }
        if (supervisorInfo != null) {
            supervisorInfo.setBladeState(bladeId, state);
        }
    }

    /**
     * Raises an alarm of the blade, to the supervisor and as an AlarmEvent.
     */
    public void alarm(String bladeId, int severity, String message) {
        AlarmEvent alarm = new AlarmEvent(System.currentTimeMillis(), severity, message);
        if (dataCollector != null) {
            dataCollector.add(alarm);
        }
        if (supervisorInfo != null) {
            supervisorInfo.alarm(bladeId, alarm);
        }
    }
}
