/*
 * Deploys a file storage component and a supervisor active object, deploys a jvm probe and a
 * synchronizer blade from a plan, and drives test runs through the TestControl interface while an
 * observer records each notification in news. JUnit runs deploy before each test, so each test
 * starts from a new temporary report root and a fresh deployment. The tests cover a full run
 * ending in collection, a partial start in which a state can no longer be reached, and the refusal
 * of unknown names together with a failed init.
 */
package org.ow2.clif.supervisor.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.objectweb.proactive.api.PAActiveObject;
import org.objectweb.proactive.core.component.LocalComponent;
import org.ow2.clif.TestBlade;
import org.ow2.clif.deploy.RunTestPlan;
import org.ow2.clif.storage.api.BladeDescriptor;
import org.ow2.clif.storage.api.BladeEvent;
import org.ow2.clif.storage.api.LifeCycleEvent;
import org.ow2.clif.storage.api.ProbeEvent;
import org.ow2.clif.storage.api.StorageAdmin;
import org.ow2.clif.storage.api.StorageRead;
import org.ow2.clif.storage.lib.filestorage.FileStorageImpl;
import org.ow2.clif.storage.lib.filestorage.server.FileServer;
import org.ow2.clif.supervisor.api.BladeState;
import org.ow2.clif.supervisor.api.ClifException;
import org.ow2.clif.supervisor.api.TestControl;

import pa.stub.org.ow2.clif.supervisor.lib._StubSupervisorImpl;

/**
 * A test of two blades, a jvm probe and a synchronizer, driven through the supervisor's stub and
 * its Test control interface, joined as the program joins them.
 */
public class SupervisorImplTest {

    /**
     * Blade-id selection shared by the calls that target the probe alone.
     */
    private static final String[] PROBE = { "probe" };

    private SupervisorImpl supervisor;
    private TestControl control;
    private StorageRead read;
    /**
     * Receives the change argument of each observer notification; the full-run test looks in it
     * for entries pairing a blade id with a state.
     */
    private final List<Object> news = new ArrayList<Object>();

    @Before
    public void deploy() throws Exception {
        assertTrue(TestBlade.ROOT.isDirectory()); // blades' storage in a temporary root
        // A new temporary directory for each test, set before the storage below is constructed.
        System.setProperty(FileStorageImpl.ROOT_PROPERTY, Files.createTempDirectory("report").toString());
        LocalComponent storage = new LocalComponent();
        FileStorageImpl storageContent = new FileStorageImpl();
        // One content object serves both interfaces, so what is written through the admin side is
        // what read returns.
        storage.addFcInterface(StorageAdmin.STORAGE_ADMIN, StorageAdmin.class, storageContent);
        storage.addFcInterface(StorageRead.STORAGE_READ, StorageRead.class, storageContent);
        read = (StorageRead) storage.getFcInterface(StorageRead.STORAGE_READ);

        // With null parameters newActive uses the public no-argument constructor and returns the
        // generated stub, which the next assertion checks; every supervisor call below goes
        // through that stub.
        supervisor = (SupervisorImpl) PAActiveObject.newActive(SupervisorImpl.class.getName(), null);
        assertTrue(supervisor instanceof _StubSupervisorImpl);
        // TreeMap keeps ids sorted, so values() deploys probe before synchro and getBladesIds is
        // expected as probe, synchro.
        Map<String, BladeDescriptor> plan = new TreeMap<String, BladeDescriptor>();
        plan.put("probe", new BladeDescriptor("probe", "org.ow2.clif.probe.jvm.Insert", "100 1",
                RunTestPlan.SERVER, BladeDescriptor.PROBE_ROLE));
        plan.put("synchro", new BladeDescriptor("synchro", "unnamed.Synchro", "ready=2",
                RunTestPlan.SERVER, BladeDescriptor.INJECTOR_ROLE));
        supervisor.setDefinitions(plan);
        supervisor.bindFc(StorageAdmin.STORAGE_ADMIN, storage.getFcInterface(StorageAdmin.STORAGE_ADMIN));
        for (BladeDescriptor blade : plan.values()) {
            RunTestPlan.deploy(blade, supervisor);
        }
        LocalComponent test = new LocalComponent();
        test.addFcInterface(TestControl.TEST_CONTROL, TestControl.class, supervisor);
        control = (TestControl) test.getFcInterface(TestControl.TEST_CONTROL);
        // Records each change, such as a blade id paired with its new state.
        control.addObserver((observable, change) -> news.add(change));
    }

    @Test
    public void drivesATestOverItsBlades() throws Exception {
        assertArrayEquals(new String[] { "probe", "synchro" }, control.getBladesIds());
        control.init("run1");
        assertEquals(BladeState.INITIALIZED, supervisor.getGlobalState(null));
        control.start();
        // The synchronizer is only required to reach RUNNING, while the probe must reach COMPLETED
        // before its stats and parameters are read.
        assertTrue(supervisor.waitForState(new String[] { "synchro" }, BladeState.RUNNING));
        assertTrue(supervisor.waitForState(PROBE, BladeState.COMPLETED));
        assertEquals(6, control.getStatLabels("probe").length);
        assertTrue(control.getStats("probe")[0] > 0);
        assertEquals("100", control.getCurrentParameters("probe").get("period"));
        control.changeParameter("synchro", "ready", 3);

        control.stop();
        assertEquals(0, control.join());
        // One state per blade in id order: the probe had completed and the synchronizer was
        // stopped.
        assertEquals(Arrays.asList(BladeState.COMPLETED, BladeState.STOPPED), supervisor.getBladesStates(null));
        assertTrue(news.contains(Map.entry("synchro", BladeState.STOPPING)));
        assertTrue(news.contains(Map.entry("synchro", BladeState.STOPPED)));
        supervisor.waitEndOfRun(null);

        control.collect(null, null, new FileServer.Impl());
        assertEquals("run1", read.getTests(null)[0].getName());
        assertTrue(read.countEvents("run1", "probe", ProbeEvent.EVENT_TYPE_LABEL, null) >= 5);
        // Reads at most 10 lifecycle events from index 0, and expects the last one returned to be
        // STOPPED.
        BladeEvent[] states = read.getEvents("run1", "synchro", LifeCycleEvent.EVENT_TYPE_LABEL, null, 0, 10);
        assertEquals(BladeState.STOPPED, ((LifeCycleEvent) states[states.length - 1]).getState());
    }

    @Test
    public void waitsEndWhenTheStateCanNoLongerBeReached() throws Exception {
        control.init("run2");
        // Only the probe is started, so the synchronizer is expected to stay INITIALIZED.
        control.start(PROBE);
        assertEquals(BladeState.INITIALIZED, supervisor.getBladesStates(new String[] { "synchro" }).iterator().next());
        // The probe cannot reach SUSPENDED from where it is, so the wait is expected to return
        // false rather than block.
        assertFalse(supervisor.waitForState(PROBE, BladeState.SUSPENDED));
        assertTrue(supervisor.waitStationaryState(null).booleanValue());
        // The two blades are in different states here, and the test expects no global state.
        assertEquals(null, supervisor.getGlobalState(null));
        assertEquals(0, control.join(PROBE));
    }

    @Test
    public void refusesUnknownBladesAndInterfacesAndReportsFailedInits() throws Exception {
        // fail throws an AssertionError, which the catch below does not take, so any of these
        // calls that does not throw IllegalArgumentException fails the test.
        for (Runnable refused : new Runnable[] {
                () -> control.start(new String[] { "nobody" }),
                () -> control.getStats("nobody"),
                () -> supervisor.bindFc("Unknown/probe", null) }) {
            try {
                refused.run();
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }

        java.io.File scenario = Files.createTempFile("scenario", ".xml").toFile();
        Files.writeString(scenario.toPath(), "<scenario><behaviour id='b'><timer duration='1'/></behaviour>"
                + "<loadprofile><group behaviour='b'><point time='0' population='1'/>"
                + "<point time='1' population='1'/></group></loadprofile></scenario>");
        // Copies the current definitions into a map with Object values and adds the injector to
        // it.
        Map<String, Object> plan = new TreeMap<String, Object>(supervisor.getDefinitions());
        BladeDescriptor injector = new BladeDescriptor("injector", "unnamed.IsacRunner", scenario.getPath(),
                RunTestPlan.SERVER, BladeDescriptor.INJECTOR_ROLE);
        plan.put("injector", injector);
        supervisor.setDefinitions(plan);
        RunTestPlan.deploy(injector, supervisor);
        // The scenario is deleted after deployment but before init, and init is then expected to
        // throw a ClifException naming the injector and to leave a blade ABORTED.
        scenario.delete();
        try {
            control.init("run3");
            fail();
        } catch (ClifException expected) {
            assertTrue(expected.getMessage().startsWith("blade injector"));
        }
        assertTrue(supervisor.getBladesStates(null).contains(BladeState.ABORTED));
    }
}
