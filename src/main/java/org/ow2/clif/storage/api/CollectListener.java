package org.ow2.clif.storage.api;

/**
 * Told how a collect goes.
 */
public interface CollectListener {

    /**
     * @param done the bytes of the blade's files collected so far
     * @param size the bytes of the blade's files to collect
     */
    void progress(String bladeId, long done, long size);

    /** the collect has ended */
    void done();
}
