package org.ow2.clif.storage.lib.filestorage;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ow2.clif.storage.api.BladeEvent;
import org.ow2.clif.storage.api.StorageProxyAdmin;
import org.ow2.clif.storage.api.StorageWrite;
import org.ow2.clif.storage.lib.filestorage.server.FileServer;
import org.ow2.clif.supervisor.api.ClifException;
import org.ow2.clif.util.UniqueKey;

/**
 * A blade's storage proxy. It writes the blade's events of the current test in the blade's local
 * directory, [root]/[blade id]/[test id]/, one file per event type named after it: a line of the
 * type's field labels, then a line per event, fields separated by tabs. The root is system
 * property clif.filestorage.blades, or "blades" under the working directory. A collect hands a
 * test's files to their requestor in steps of at most STEP_SIZE bytes.
 */
public class FileStorageProxyImpl implements StorageWrite, StorageProxyAdmin {

    public static final String ROOT_PROPERTY = "clif.filestorage.blades";
    public static final int STEP_SIZE = 64 * 1024;

    private String bladeId;
    private File testDir;
    private final Map<String, Writer> writers = new HashMap<String, Writer>();
    private final Map<UniqueKey, Collect> collects = new HashMap<UniqueKey, Collect>();

    /** what is left to hand over in a collect */
    private static class Collect {
        final FileServer.Impl requestor;
        final List<File> files;
        /** each file's length when the collect started: what it hands over */
        final List<Long> ends = new ArrayList<Long>();
        long offset;

        Collect(FileServer.Impl requestor, List<File> files) {
            this.requestor = requestor;
            this.files = files;
            files.forEach(file -> ends.add(file.length()));
        }
    }

    public FileStorageProxyImpl() {
    }

    public void init(String bladeId) {
        this.bladeId = bladeId;
    }

    public String getBladeId() {
        return bladeId;
    }

    public synchronized void newTest(Serializable testId) throws ClifException {
        closeTest();
        File dir = testDirectory(testId);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new ClifException("cannot create directory " + dir);
        }
        testDir = dir;
    }

    public synchronized void write(BladeEvent event) throws ClifException {
        if (testDir == null) {
            throw new ClifException("blade " + bladeId + " has no test open");
        }
        try {
            Writer writer = writers.get(event.getTypeLabel());
            if (writer == null) {
                writer = new BufferedWriter(new FileWriter(new File(testDir, event.getTypeLabel())));
                writers.put(event.getTypeLabel(), writer);
                writer.write(toLine(event.getFieldLabels()));
            }
            writer.write(toLine(event.getFieldValues()));
        } catch (IOException e) {
            throw new ClifException("blade " + bladeId + " cannot write its " + event.getTypeLabel() + " events", e);
        }
    }

    public synchronized void closeTest() {
        for (Writer writer : writers.values()) {
            try {
                writer.close();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        writers.clear();
        testDir = null;
    }

    /**
     * Starts a collect of the test's files as they are now (flushing what the open test has written so far).
     */
    public synchronized UniqueKey initCollect(Serializable testId, FileServer.Impl requestor) {
        try {
            for (Writer writer : writers.values()) {
                writer.flush();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        File[] files = testDirectory(testId).listFiles();
        UniqueKey key = new UniqueKey();
        List<File> toCollect = new ArrayList<File>(files == null ? List.of() : Arrays.asList(files));
        toCollect.sort(null);
        collects.put(key, new Collect(requestor, toCollect));
        return key;
    }

    public synchronized long getCollectSize(UniqueKey key) {
        long size = 0;
        for (long end : collects.get(key).ends) {
            size += end;
        }
        return size;
    }

    public synchronized FileStorageCollectStep collect(UniqueKey key) {
        Collect collect = collects.get(key);
        if (collect.files.isEmpty()) {
            return null;
        }
        File file = collect.files.get(0);
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(collect.offset);
            long end = collect.ends.get(0);
            byte[] data = new byte[(int) Math.min(STEP_SIZE, end - collect.offset)];
            in.readFully(data);
            FileStorageCollectStep step = new FileStorageCollectStep(bladeId, file.getName(), collect.offset, data);
            collect.offset += data.length;
            if (collect.offset >= end) {
                collect.files.remove(0);
                collect.ends.remove(0);
                collect.offset = 0;
            }
            collect.requestor.receive(step);
            return step;
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read " + file, e);
        }
    }

    public synchronized void closeCollect(UniqueKey key) {
        collects.remove(key);
    }

    private File testDirectory(Serializable testId) {
        return new File(new File(System.getProperty(ROOT_PROPERTY, "blades"), bladeId), String.valueOf(testId));
    }

    /**
     * @return the values' text separated by tabs, with backslash, tab and line breaks escaped, and
     * a line break
     */
    public static String toLine(Object[] values) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                line.append('\t');
            }
            String value = String.valueOf(values[i]);
            line.append(value.replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n").replace("\r", "\\r"));
        }
        return line.append('\n').toString();
    }

    /**
     * @return the values of a line written by toLine (without its line break)
     */
    public static String[] fromLine(String line) {
        List<String> values = new ArrayList<String>();
        StringBuilder value = new StringBuilder();
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '\t') {
                values.add(value.toString());
                value.setLength(0);
            } else if (c == '\\' && i + 1 < line.length()) {
                char escaped = line.charAt(++i);
                value.append(escaped == 't' ? '\t' : escaped == 'n' ? '\n' : escaped == 'r' ? '\r' : escaped);
            } else {
                value.append(c);
            }
        }
        values.add(value.toString());
        return values.toArray(new String[0]);
    }
}
