package org.ow2.clif.storage.lib.filestorage;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.ow2.clif.storage.api.BladeDescriptor;
import org.ow2.clif.storage.api.BladeEvent;
import org.ow2.clif.storage.api.BladeFilter;
import org.ow2.clif.storage.api.CollectListener;
import org.ow2.clif.storage.api.EventFilter;
import org.ow2.clif.storage.api.StorageAdmin;
import org.ow2.clif.storage.api.StorageProxyAdmin;
import org.ow2.clif.storage.api.StorageRead;
import org.ow2.clif.storage.api.TestDescriptor;
import org.ow2.clif.storage.api.TestFilter;
import org.ow2.clif.storage.lib.filestorage.server.FileServer;
import org.ow2.clif.supervisor.api.ClifException;
import org.ow2.clif.util.UniqueKey;

/**
 * The storage: records tests, collects their blades' events from the blades' storage proxies, and
 * reads them back. Its root directory is system property clif.filestorage.dir, or "report" under
 * the working directory. A test is a directory [root]/[test id] holding its plan, PLAN_FILE, and a
 * directory per collected blade with the blade's event files as its storage proxy wrote them.
 */
public class FileStorageImpl implements StorageAdmin, StorageRead {

    public static final String ROOT_PROPERTY = "clif.filestorage.dir";

    /**
     * A test's plan, a properties file: "date", the test's creation in ms since the epoch, and for
     * each blade [blade id].id, .class, .argument, .server and .role (a null field is left out).
     */
    public static final String PLAN_FILE = "test.properties";

    private static final String DATE = "date";
    private static final String[] FIELDS = { "id", "class", "argument", "server", "role" };

    private final Map<UniqueKey, EventReader> iterators = new HashMap<UniqueKey, EventReader>();

    /** reads the events of a file, as many as asked, that a filter accepts */
    private static class EventReader implements Closeable {
        final String type;
        final EventFilter filter;
        final BufferedReader in;
        final String[] labels;

        /** an absent file has no labels and no events */
        EventReader(File file, String type, EventFilter filter) throws IOException {
            this.type = type;
            this.filter = filter;
            in = new BufferedReader(file.isFile() ? new FileReader(file) : new StringReader(""));
            String header = in.readLine();
            labels = header == null ? null : FileStorageProxyImpl.fromLine(header);
        }

        /** @return the next accepted event, or null when none is left */
        BladeEvent next() throws IOException {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                BladeEvent event = BladeEvent.parse(type, labels, FileStorageProxyImpl.fromLine(line));
                if (filter == null || filter.accept(event)) {
                    return event;
                }
            }
            return null;
        }

        /** @return the next count accepted events, fewer when fewer are left */
        BladeEvent[] next(int count) throws IOException {
            List<BladeEvent> events = new ArrayList<BladeEvent>();
            BladeEvent event;
            while (events.size() < count && (event = next()) != null) {
                events.add(event);
            }
            return events.toArray(new BladeEvent[0]);
        }

        public void close() {
            try {
                in.close();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public FileStorageImpl() {
    }

    public void newTest(Serializable testId, Map properties) throws ClifException {
        Properties plan = new Properties();
        plan.setProperty(DATE, String.valueOf(System.currentTimeMillis()));
        for (Object value : properties.values()) {
            BladeDescriptor blade = (BladeDescriptor) value;
            String[] values = { blade.getId(), blade.getClassName(), blade.getArgument(), blade.getServer(),
                    blade.getRole() };
            for (int i = 0; i < FIELDS.length; i++) {
                if (values[i] != null) {
                    plan.setProperty(blade.getId() + "." + FIELDS[i], values[i]);
                }
            }
        }
        File dir = testDirectory(String.valueOf(testId));
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new ClifException("cannot create directory " + dir);
        }
        try (OutputStream out = new FileOutputStream(new File(dir, PLAN_FILE))) {
            plan.store(out, "test " + testId);
        } catch (IOException e) {
            throw new ClifException("cannot record test " + testId, e);
        }
    }

    public synchronized void terminate() {
        for (EventReader reader : iterators.values()) {
            reader.close();
        }
        iterators.clear();
    }

    /**
     * Brings each blade's files of the test into the test's directory, one blade after another,
     * telling listener (if any) the bytes done after each step.
     */
    public void collect(Serializable testId, CollectListener listener, FileServer.Impl server) {
        server.setDirectory(testDirectory(String.valueOf(testId)));
        for (Map.Entry<String, StorageProxyAdmin> source : server.getSources().entrySet()) {
            StorageProxyAdmin proxy = source.getValue();
            UniqueKey key = proxy.initCollect(testId, server);
            try {
                long size = proxy.getCollectSize(key);
                long done = 0;
                for (FileStorageCollectStep step = proxy.collect(key); step != null; step = proxy.collect(key)) {
                    done += step.getData().length;
                    if (listener != null) {
                        listener.progress(source.getKey(), done, size);
                    }
                }
            } finally {
                proxy.closeCollect(key);
            }
        }
        if (listener != null) {
            listener.done();
        }
    }

    /** @return the labels of the blade's events of that type, or null if it has none */
    public String[] getEventFieldLabels(String testName, String bladeName, String eventType) {
        try (EventReader reader = new EventReader(eventFile(testName, bladeName, eventType), eventType, null)) {
            return reader.labels;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public BladeEvent[] getEvents(String testName, String bladeName, String eventType, EventFilter filter,
            long offset, int count) throws ClifException {
        try (EventReader reader = open(testName, bladeName, eventType, filter)) {
            long skipped = 0;
            while (skipped < offset && reader.next() != null) {
                skipped++;
            }
            return reader.next(count);
        } catch (IOException e) {
            throw readError(testName, bladeName, eventType, e);
        }
    }

    public long countEvents(String testName, String bladeName, String eventType, EventFilter filter)
            throws ClifException {
        try (EventReader reader = open(testName, bladeName, eventType, filter)) {
            long count = 0;
            while (reader.next() != null) {
                count++;
            }
            return count;
        } catch (IOException e) {
            throw readError(testName, bladeName, eventType, e);
        }
    }

    /** @return the recorded tests that filter accepts, by date, then name */
    public TestDescriptor[] getTests(TestFilter filter) throws ClifException {
        List<TestDescriptor> tests = new ArrayList<TestDescriptor>();
        File[] dirs = root().listFiles(dir -> new File(dir, PLAN_FILE).isFile());
        for (File dir : dirs == null ? new File[0] : dirs) {
            long date = Long.parseLong(readPlan(dir.getName()).getProperty(DATE));
            TestDescriptor test = new TestDescriptor(dir.getName(), date);
            if (filter == null || filter.accept(test)) {
                tests.add(test);
            }
        }
        tests.sort(Comparator.comparingLong(TestDescriptor::getDate).thenComparing(TestDescriptor::getName));
        return tests.toArray(new TestDescriptor[0]);
    }

    /** @return the test's blades that filter accepts, by id */
    public BladeDescriptor[] getTestPlan(String testName, BladeFilter filter) throws ClifException {
        Properties plan = readPlan(testName);
        List<BladeDescriptor> blades = new ArrayList<BladeDescriptor>();
        for (String key : plan.stringPropertyNames()) {
            if (key.endsWith("." + FIELDS[0])) {
                Properties blade = bladeProperties(plan, plan.getProperty(key));
                BladeDescriptor descriptor = new BladeDescriptor(blade.getProperty(FIELDS[0]),
                        blade.getProperty(FIELDS[1]), blade.getProperty(FIELDS[2]), blade.getProperty(FIELDS[3]),
                        blade.getProperty(FIELDS[4]));
                if (filter == null || filter.accept(descriptor)) {
                    blades.add(descriptor);
                }
            }
        }
        blades.sort(Comparator.comparing(BladeDescriptor::getId));
        return blades.toArray(new BladeDescriptor[0]);
    }

    /** @return an iterator over the accepted events, for getNextEvents */
    public synchronized Serializable getEventIterator(String testName, String bladeName, String eventType,
            EventFilter filter) throws ClifException {
        UniqueKey key = new UniqueKey();
        try {
            iterators.put(key, open(testName, bladeName, eventType, filter));
        } catch (IOException e) {
            throw readError(testName, bladeName, eventType, e);
        }
        return key;
    }

    /**
     * @return the blade's definition: id, class, argument, server and role
     */
    public Properties getBladeProperties(String testName, String bladeName) throws ClifException {
        return knownBlade(testName, bladeName);
    }

    /** @return the iterator's next count events, none at the end */
    public synchronized BladeEvent[] getNextEvents(Serializable iterator, int count) throws ClifException {
        EventReader reader = iterators.get(iterator);
        if (reader == null) {
            throw new ClifException("no event iterator " + iterator);
        }
        try {
            return reader.next(count);
        } catch (IOException e) {
            throw new ClifException("cannot read the events of iterator " + iterator, e);
        }
    }

    public synchronized void closeEventIterator(Serializable iterator) {
        EventReader reader = iterators.remove(iterator);
        if (reader != null) {
            reader.close();
        }
    }

    private static File root() {
        return new File(System.getProperty(ROOT_PROPERTY, "report"));
    }

    private static File testDirectory(String testName) {
        return new File(root(), testName);
    }

    private static File eventFile(String testName, String bladeName, String eventType) {
        return new File(new File(testDirectory(testName), bladeName), eventType);
    }

    private static Properties readPlan(String testName) throws ClifException {
        File file = new File(testDirectory(testName), PLAN_FILE);
        if (!file.isFile()) {
            throw new ClifException("unknown test " + testName);
        }
        Properties plan = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            plan.load(in);
        } catch (IOException e) {
            throw new ClifException("cannot read test " + testName, e);
        }
        return plan;
    }

    /** @return the blade's fields in the plan, none if it is not in it */
    private static Properties bladeProperties(Properties plan, String bladeName) {
        Properties blade = new Properties();
        String prefix = bladeName + ".";
        for (String key : plan.stringPropertyNames()) {
            if (key.startsWith(prefix) && key.indexOf('.', prefix.length()) < 0) {
                blade.setProperty(key.substring(prefix.length()), plan.getProperty(key));
            }
        }
        return blade;
    }

    /** @return the fields of a blade of the test's plan; a ClifException if the test or blade is unknown */
    private static Properties knownBlade(String testName, String bladeName) throws ClifException {
        Properties blade = bladeProperties(readPlan(testName), bladeName);
        if (blade.isEmpty()) {
            throw new ClifException("test " + testName + " has no blade " + bladeName);
        }
        return blade;
    }

    /** opens the events of a blade of the test's plan */
    private static EventReader open(String testName, String bladeName, String eventType, EventFilter filter)
            throws ClifException, IOException {
        knownBlade(testName, bladeName);
        return new EventReader(eventFile(testName, bladeName, eventType), eventType, filter);
    }

    private static ClifException readError(String testName, String bladeName, String eventType, IOException e) {
        return new ClifException("cannot read the " + eventType + " events of blade " + bladeName + " in test "
                + testName, e);
    }
}
