package org.ow2.clif.storage.lib.filestorage.server;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.ow2.clif.storage.api.StorageProxyAdmin;
import org.ow2.clif.storage.lib.filestorage.FileStorageCollectStep;

/**
 * Receives the files of blades being collected.
 */
public interface FileServer {

    void receive(FileStorageCollectStep step);

    /**
     * Offers the storage proxies of the blades to collect, and writes what they hand in under a
     * directory, one sub-directory per blade.
     */
    class Impl implements FileServer, Serializable {

        private static final long serialVersionUID = 1L;

        private final Map<String, StorageProxyAdmin> sources = new LinkedHashMap<String, StorageProxyAdmin>();
        private File directory;

        public synchronized void addSource(String bladeId, StorageProxyAdmin proxy) {
            sources.put(bladeId, proxy);
        }

        /** blade id to its storage proxy */
        public synchronized Map<String, StorageProxyAdmin> getSources() {
            return new LinkedHashMap<String, StorageProxyAdmin>(sources);
        }

        public synchronized void setDirectory(File directory) {
            this.directory = directory;
        }

        public synchronized void receive(FileStorageCollectStep step) {
            File file = new File(new File(directory, step.getBladeId()), step.getFileName());
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file, step.getOffset() > 0)) {
                out.write(step.getData());
            } catch (IOException e) {
                throw new UncheckedIOException("cannot write " + file, e);
            }
        }
    }
}
