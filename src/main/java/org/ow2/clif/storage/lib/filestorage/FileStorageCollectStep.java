package org.ow2.clif.storage.lib.filestorage;

import java.io.Serializable;

/**
 * One step of a collect: a chunk of one of a blade's files.
 */
public class FileStorageCollectStep implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String bladeId;
    private final String fileName;
    private final long offset;
    private final byte[] data;

    public FileStorageCollectStep(String bladeId, String fileName, long offset, byte[] data) {
        this.bladeId = bladeId;
        this.fileName = fileName;
        this.offset = offset;
        this.data = data;
    }

    public String getBladeId() {
        return bladeId;
    }

    public String getFileName() {
        return fileName;
    }

    /** where the chunk starts in its file */
    public long getOffset() {
        return offset;
    }

    public byte[] getData() {
        return data;
    }
}
