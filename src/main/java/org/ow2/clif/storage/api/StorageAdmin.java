package org.ow2.clif.storage.api;

import java.io.Serializable;
import java.util.Map;

import org.ow2.clif.storage.lib.filestorage.server.FileServer;
import org.ow2.clif.supervisor.api.ClifException;

/**
 * Storage administration: records tests and collects their blades' events.
 */
public interface StorageAdmin {

    String STORAGE_ADMIN = "Storage administration";

    /**
     * @param properties the test plan: blade id to its BladeDescriptor
     */
    void newTest(Serializable testId, Map properties) throws ClifException;

    void terminate();

    /**
     * Brings in the events of the test from the storage proxies that server offers.
     */
    void collect(Serializable testId, CollectListener listener, FileServer.Impl server);
}
