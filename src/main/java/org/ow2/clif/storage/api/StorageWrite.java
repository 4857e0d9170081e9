package org.ow2.clif.storage.api;

import org.ow2.clif.supervisor.api.ClifException;

/**
 * Where a blade's events of the current test go.
 */
public interface StorageWrite {

    String STORAGE_WRITE = "Storage write";

    void write(BladeEvent event) throws ClifException;
}
