package org.ow2.clif.storage.api;

import java.io.Serializable;

import org.ow2.clif.storage.lib.filestorage.FileStorageCollectStep;
import org.ow2.clif.storage.lib.filestorage.server.FileServer;
import org.ow2.clif.supervisor.api.ClifException;
import org.ow2.clif.util.UniqueKey;

/**
 * Administration of a blade's storage proxy: its tests, and the collect of their events.
 */
public interface StorageProxyAdmin {

    String STORAGE_PROXY_ADMIN = "Storage proxy administration";

    void init(String bladeId);

    String getBladeId();

    void newTest(Serializable testId) throws ClifException;

    void closeTest();

    /**
     * Starts handing the files of the given test to requestor.
     */
    UniqueKey initCollect(Serializable testId, FileServer.Impl requestor);

    long getCollectSize(UniqueKey key);

    /**
     * Hands the next step of the collect to its requestor.
     * @return that step, or null when none is left
     */
    FileStorageCollectStep collect(UniqueKey key);

    void closeCollect(UniqueKey key);
}
