/*
 * Tests FileStorageImpl, the storage that records tests and reads them back, through the
 * StorageAdmin and StorageRead interfaces of a LocalComponent. Before each test, a
 * FileStorageProxyImpl for "blade1" writes three action events and two probe events under
 * TestBlade.ROOT. The storage then records a test plan with "blade1" and "cpu" and collects
 * blade1's files through a FileServer.Impl. This class is the CollectListener, so progress and
 * done fill the fields the tests check. The root is a temporary directory set once as a system
 * property; one test points it at a file for a while.
 */
package org.ow2.clif.storage.lib.filestorage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.proactive.api.PAActiveObject;
import org.objectweb.proactive.core.component.LocalComponent;
import org.ow2.clif.TestBlade;
import org.ow2.clif.storage.api.ActionEvent;
import org.ow2.clif.storage.api.BladeDescriptor;
import org.ow2.clif.storage.api.BladeEvent;
import org.ow2.clif.storage.api.CollectListener;
import org.ow2.clif.storage.api.EventFilter;
import org.ow2.clif.storage.api.ProbeEvent;
import org.ow2.clif.storage.api.StorageAdmin;
import org.ow2.clif.storage.api.StorageRead;
import org.ow2.clif.storage.api.TestDescriptor;
import org.ow2.clif.storage.lib.filestorage.server.FileServer;
import org.ow2.clif.supervisor.api.ClifException;

/**
 * The storage served as the program serves it, its two interfaces through their generated pairs:
 * each test records a test whose blade "blade1" wrote actions and probes, and collects it.
 */
public class FileStorageImplTest implements CollectListener {

    /**
     * Where the storage records tests; each test's collected files land in root/testId/blade1.
     */
    private static File root;

    private StorageAdmin admin;
    private StorageRead read;
    private String testId;
    /**
     * Time taken just before newTest, the lower bound of the recorded test date.
     */
    private long before;
    /**
     * The running byte count from each progress call, in order.
     */
    private final List<Long> progress = new ArrayList<Long>();
    /**
     * The total byte count from the last progress call.
     */
    private long size;
    private boolean done;

    @BeforeClass
    public static void setRoot() throws Exception {
        root = Files.createTempDirectory("report").toFile();
        // Set before any FileStorageImpl is built; the last test changes it and restores it.
        System.setProperty(FileStorageImpl.ROOT_PROPERTY, root.getPath());
    }

    @Before
    public void recordAndCollectATest() throws Exception {
        FileStorageImpl storage = new FileStorageImpl();
        LocalComponent component = new LocalComponent();
        component.addFcInterface(StorageAdmin.STORAGE_ADMIN, StorageAdmin.class, storage);
        component.addFcInterface(StorageRead.STORAGE_READ, StorageRead.class, storage);
        // The tests use the interfaces fetched back from the component, not the storage object
        // itself.
        admin = (StorageAdmin) component.getFcInterface(StorageAdmin.STORAGE_ADMIN);
        read = (StorageRead) component.getFcInterface(StorageRead.STORAGE_READ);

        assertTrue(TestBlade.ROOT.isDirectory()); // blades' storage in a temporary root
        FileStorageProxyImpl proxy = (FileStorageProxyImpl) PAActiveObject.newActive(
                FileStorageProxyImpl.class.getName(), null);
        proxy.init("blade1");
        // nanoTime keeps each test's id distinct, since all tests share one root.
        testId = "test" + System.nanoTime();
        proxy.newTest(testId);
        // Date, session, type, duration, success, comment: the tests read back date 20 with
        // "refused" as the only failed event, and date 30 as the third event.
        proxy.write(new ActionEvent(10, 0, "get", 5, true, "ok"));
        proxy.write(new ActionEvent(20, 1, "post", 8, false, "refused"));
        proxy.write(new ActionEvent(30, 0, "get", 6, true, "ok"));
        // Probe at date 15 with values for "user" and "system"; the stored labels get "date" in
        // front.
        proxy.write(new ProbeEvent(15, new long[] { 40, 3 }, new String[] { "user", "system" }));
        proxy.write(new ProbeEvent(25, new long[] { 50, 4 }, new String[] { "user", "system" }));
        // The blade's test is closed before the storage collects it.
        proxy.closeTest();

        Map<String, BladeDescriptor> plan = new LinkedHashMap<String, BladeDescriptor>();
        plan.put("blade1",
                new BladeDescriptor("blade1", "a.Scenario", "users=2", "local", BladeDescriptor.INJECTOR_ROLE));
        // A probe with a null argument; the LinkedHashMap keeps blade1 first in the read-back
        // plan.
        plan.put("cpu", new BladeDescriptor("cpu", "a.cpu.Insert", null, "local", BladeDescriptor.PROBE_ROLE));
        before = System.currentTimeMillis();
        admin.newTest(testId, plan);
        FileServer.Impl server = new FileServer.Impl();
        // The server fetches blade1's files from the proxy; cpu has none to collect.
        server.addSource("blade1", proxy);
        // The tests expect done and the last progress to have arrived by the time collect returns.
        admin.collect(testId, this, server);
    }

    /**
     * Only blade1 is collected; done is the bytes handed over so far out of size.
     */
    public void progress(String bladeId, long done, long size) {
        assertEquals("blade1", bladeId);
        progress.add(done);
        this.size = size;
    }

    public void done() {
        done = true;
    }

    @Test
    public void collectsTheBladesEventsIntoTheTest() throws Exception {
        File stored = new File(TestBlade.ROOT, "blade1/" + testId);
        File collected = new File(root, testId + "/blade1");
        // The total to collect is the size of blade1's action file plus its probe file.
        assertEquals(new File(stored, "action").length() + new File(stored, "probe").length(), size);
        // The last progress report covers all the bytes.
        assertEquals(size, (long) progress.get(progress.size() - 1));
        assertTrue(done);
        for (String type : new String[] { "action", "probe" }) {
            // The collected copy is byte for byte what the blade stored.
            assertArrayEquals(Files.readAllBytes(new File(stored, type).toPath()),
                    Files.readAllBytes(new File(collected, type).toPath()));
        }
    }

    @Test
    public void readsTheTestItsPlanAndEvents() throws Exception {
        TestDescriptor[] tests = read.getTests(null);
        // getTests with no filter lists this test last.
        TestDescriptor test = tests[tests.length - 1]; // the latest
        assertEquals(testId, test.getName());
        assertTrue(test.getDate() >= before && test.getDate() <= System.currentTimeMillis());
        BladeDescriptor[] plan = read.getTestPlan(testId, null);
        assertEquals(2, plan.length);
        // The plan keeps id, class, argument, server and role as given.
        assertEquals("blade1 a.Scenario users=2 local injector", plan[0].getId() + " " + plan[0].getClassName()
                + " " + plan[0].getArgument() + " " + plan[0].getServer() + " " + plan[0].getRole());
        assertNull(plan[1].getArgument());
        // The blade's class is read back as its "class" property.
        assertEquals("a.cpu.Insert", read.getBladeProperties(testId, "cpu").getProperty("class"));

        assertArrayEquals(new String[] { "date", "user", "system" },
                read.getEventFieldLabels(testId, "blade1", "probe"));
        assertEquals(3, read.countEvents(testId, "blade1", "action", null));
        // Asking for up to 10 events from index 0 returns the two there are.
        BladeEvent[] probes = read.getEvents(testId, "blade1", "probe", null, 0, 10);
        assertEquals(2, probes.length);
        assertArrayEquals(new long[] { 50, 4 }, ((ProbeEvent) probes[1]).getValues());

        Serializable iterator = read.getEventIterator(testId, "blade1", "action", null);
        // The iterator hands over two events, then one (date 30), then none.
        BladeEvent[] first = read.getNextEvents(iterator, 2);
        assertEquals("refused", ((ActionEvent) first[1]).getComment());
        assertEquals(30, read.getNextEvents(iterator, 2)[0].getDate());
        assertEquals(0, read.getNextEvents(iterator, 2).length);
        read.closeEventIterator(iterator);
        // A closed iterator can no longer be read.
        assertFails(() -> read.getNextEvents(iterator, 1));
    }

    @Test
    public void filtersBoundsAndUnknowns() throws Exception {
        // Keeps failed actions only: the single event at date 20.
        EventFilter failed = event -> !((ActionEvent) event).isSuccessful();
        assertEquals(1, read.countEvents(testId, "blade1", "action", failed));
        assertEquals(20, read.getEvents(testId, "blade1", "action", failed, 0, 5)[0].getDate());
        // The fourth argument is the first index and the fifth a maximum count: index 2 is date
        // 30, index 3 is past the end.
        assertEquals(30, read.getEvents(testId, "blade1", "action", null, 2, 5)[0].getDate());
        assertEquals(1, read.getEvents(testId, "blade1", "action", null, 1, 1).length);
        assertEquals(0, read.getEvents(testId, "blade1", "action", null, 3, 5).length);
        // The plan filter picks out cpu by its probe role.
        assertEquals("cpu", read.getTestPlan(testId, blade -> blade.getRole().equals("probe"))[0].getId());
        assertEquals(1, read.getTests(test -> test.getName().equals(testId)).length);

        // a blade of the plan with no events of the type has none; unknown tests and blades fail
        assertEquals(0, read.countEvents(testId, "cpu", "probe", null));
        // A blade with no events of a type yields 0 events and null labels instead of failing.
        assertNull(read.getEventFieldLabels(testId, "cpu", "probe"));
        assertFails(() -> read.getEvents("unknown", "blade1", "action", null, 0, 1));
        assertFails(() -> read.getTestPlan("unknown", null));
        assertFails(() -> read.countEvents(testId, "unknown", "action", null));
        assertFails(() -> read.getBladeProperties(testId, "blade"));

        // terminate forgets open iterators; a test that cannot be recorded fails
        Serializable iterator = read.getEventIterator(testId, "blade1", "action", null);
        // Terminate forgets open iterators, so this one fails to read.
        admin.terminate();
        assertFails(() -> read.getNextEvents(iterator, 1));
        // The root now names a file, so the storage cannot record a new test there.
        System.setProperty(FileStorageImpl.ROOT_PROPERTY, new File(root, testId + "/test.properties").getPath());
        try {
            assertFails(() -> {
                admin.newTest("anotherTest", new LinkedHashMap<String, BladeDescriptor>());
                return null;
            });
        } finally {
            // Restored even on failure, so later tests record under the real root.
            System.setProperty(FileStorageImpl.ROOT_PROPERTY, root.getPath());
        }
    }

    /**
     * Only a ClifException counts; any other exception escapes and fails the test.
     */
    private static void assertFails(Callable<?> call) throws Exception {
        try {
            call.call();
            fail("no ClifException");
        } catch (ClifException e) {
            // expected
        }
    }
}
