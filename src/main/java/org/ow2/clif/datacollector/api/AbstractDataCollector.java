package org.ow2.clif.datacollector.api;

import java.io.Serializable;

import org.ow2.clif.storage.api.ActionEvent;
import org.ow2.clif.storage.api.AlarmEvent;
import org.ow2.clif.storage.api.BladeEvent;
import org.ow2.clif.storage.api.LifeCycleEvent;
import org.ow2.clif.storage.api.ProbeEvent;
import org.ow2.clif.storage.api.StorageWrite;
import org.ow2.clif.supervisor.api.ClifException;

/**
 * A blade's data collector: takes the blade's events of a test and passes those its filter lets
 * through to the blade's storage proxy, bound as client interface StorageWrite.STORAGE_WRITE.
 * Events added before init or after terminate are not passed on. An unknown client interface name
 * is an IllegalArgumentException.
 */
public abstract class AbstractDataCollector {

    /** name of the client interface through which a blade insert reaches its data collector */
    public static final String DATA_COLLECTOR = "Data collector";

    protected Serializable testId;
    protected String bladeId;
    private DataCollectorFilter filter;
    private StorageWrite storage;

    /**
     * Starts a test for the given blade.
     */
    public void init(Serializable testId, String bladeId) {
        this.testId = testId;
        this.bladeId = bladeId;
    }

    /**
     * Ends the current test.
     */
    public void terminate() {
        testId = null;
    }

    /**
     * @param filter the events to pass on to storage; null for all
     */
    public void setFilter(DataCollectorFilter filter) {
        this.filter = filter;
    }

    public void add(ActionEvent event) {
        write(event);
    }

    public void add(ProbeEvent event) {
        write(event);
    }

    public void add(LifeCycleEvent event) {
        write(event);
    }

    public void add(AlarmEvent event) {
        write(event);
    }

    private void write(BladeEvent event) {
        StorageWrite target = storage;
        if (testId != null && target != null && (filter == null || filter.accept(event))) {
            try {
                target.write(event);
            } catch (ClifException e) {
                throw new IllegalStateException("blade " + bladeId + " cannot store its events", e);
            }
        }
    }

    public void bindFc(String clientItfName, Object serverItf) {
        checkName(clientItfName);
        storage = (StorageWrite) serverItf;
    }

    public Object lookupFc(String clientItfName) {
        checkName(clientItfName);
        return storage;
    }

    public void unbindFc(String clientItfName) {
        checkName(clientItfName);
        storage = null;
    }

    public String[] listFc() {
        return new String[] { StorageWrite.STORAGE_WRITE };
    }

    private static void checkName(String clientItfName) {
        if (!StorageWrite.STORAGE_WRITE.equals(clientItfName)) {
            throw new IllegalArgumentException("no client interface " + clientItfName);
        }
    }
}
