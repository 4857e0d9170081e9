package org.ow2.clif.supervisor.api;

import java.io.Serializable;
import java.util.Map;
import java.util.Observer;

import org.ow2.clif.server.api.ActivityControl;
import org.ow2.clif.storage.api.CollectListener;
import org.ow2.clif.storage.lib.filestorage.server.FileServer;

/**
 * Control of a test over its blades; where blade ids are given, only those blades are concerned.
 */
public interface TestControl extends ActivityControl {

    /** name of the test's server interface */
    String TEST_CONTROL = "Test control";

    String[] getStatLabels(String bladeId);

    String[] getBladesIds();

    long[] getStats(String bladeId);

    int join(String[] bladeIds);

    void stop(String[] bladeIds);

    void addObserver(Observer observer);

    void start(String[] bladeIds);

    void suspend(String[] bladeIds);

    void deleteObservers();

    void changeParameter(String bladeId, String name, Serializable value) throws ClifException;

    void collect(String[] bladeIds, CollectListener listener, FileServer.Impl fileServer);

    Map getCurrentParameters(String bladeId);

    void resume(String[] bladeIds);
}
