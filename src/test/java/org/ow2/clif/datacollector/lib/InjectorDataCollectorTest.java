/*
 * Tests the injector data collector and the library's base collector against a real file storage
 * proxy. Each test opens a fresh test in the proxy and builds a collector bound to it. It then
 * feeds the collector action events and either reads its interval statistics or closes the test
 * and reads the stored file back line by line. Storage lands under TestBlade's temporary root, in
 * the directory of blade id "injector" and the current test id.
 */
package org.ow2.clif.datacollector.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.objectweb.proactive.api.PAActiveObject;
import org.ow2.clif.TestBlade;
import org.ow2.clif.datacollector.api.AbstractDataCollector;
import org.ow2.clif.storage.api.ActionEvent;
import org.ow2.clif.storage.api.LifeCycleEvent;
import org.ow2.clif.storage.api.StorageWrite;
import org.ow2.clif.storage.lib.filestorage.FileStorageProxyImpl;
import org.ow2.clif.supervisor.api.BladeState;

public class InjectorDataCollectorTest {

    private FileStorageProxyImpl proxy;
    private String testId;

    @Before
    public void openTest() throws Exception {
        // Reading TestBlade.ROOT first runs its static setup, which sets the storage root
        // property, so this must come before the proxy is created.
        assertEquals(TestBlade.ROOT.getPath(), System.getProperty(FileStorageProxyImpl.ROOT_PROPERTY)); // storage in a temporary root
        proxy = (FileStorageProxyImpl) PAActiveObject.newActive(FileStorageProxyImpl.class.getName(), null);
        proxy.init("injector");
        testId = "test" + System.nanoTime();
        proxy.newTest(testId);
    }

    private <T extends AbstractDataCollector> T collector(Class<T> type) throws Exception {
        T collector = type.cast(PAActiveObject.newActive(type.getName(), null));
        collector.bindFc(StorageWrite.STORAGE_WRITE, proxy);
        // The collector is initialised with the test id that openTest opened in the proxy.
        collector.init(testId, "injector");
        return collector;
    }

    private List<String> stored(String type) throws Exception {
        // The test is closed before its file is read back; the path is root, then blade id, then
        // test id, then event type.
        proxy.closeTest();
        return Files.readAllLines(new File(new File(new File(TestBlade.ROOT, "injector"), testId), type).toPath());
    }

    @Test
    public void countsActionsAndStoresThem() throws Exception {
        InjectorDataCollector collector = collector(InjectorDataCollector.class);
        collector.add(new ActionEvent(1, 0, "get", 10, true, "ok"));
        collector.add(new ActionEvent(2, 1, "get", 30, true, "ok"));
        collector.add(new ActionEvent(3, 0, "get", 99, false, "refused"));

        // Only the two successful actions enter stat[0] to stat[3]: a count of 2, 20 = (10 + 30) /
        // 2, then 10 and 30. The failed action's 99 is in neither extreme, while stat[6] holds 1.
        long[] stat = collector.getStat();
        assertEquals(7, collector.getLabels().length);
        assertEquals(2, stat[0]);
        assertEquals(20, stat[1]);
        assertEquals(10, stat[2]);
        assertEquals(30, stat[3]);
        assertEquals(10, stat[4]);
        assertEquals(1, stat[6]);
        List<String> lines = stored("action");
        // The failed action is stored all the same, giving a label line plus three event lines.
        assertEquals(4, lines.size());
        assertEquals("date\tsession\ttype\tduration\tsuccess\tcomment", lines.get(0));
        assertEquals("3\t0\tget\t99\tfalse\trefused", lines.get(3));
    }

    @Test
    public void eachIntervalStartsAfreshAndMayBeEmpty() throws Exception {
        InjectorDataCollector collector = collector(InjectorDataCollector.class);
        collector.add(new ActionEvent(1, 0, "get", 10, true, null));
        collector.getStat();
        // The first getStat reset the interval, so with no event since, all seven values are zero;
        // the next call sees only the 40 ms action, not the earlier 10.
        assertArrayEquals(new long[7], collector.getStat());
        collector.add(new ActionEvent(2, 0, "get", 40, true, null));
        assertEquals(40, collector.getStat()[2]);
    }

    @Test
    public void theFilterDropsEventsOnTheirWayToStorage() throws Exception {
        org.ow2.clif.datacollector.lib.AbstractDataCollector collector = collector(
                org.ow2.clif.datacollector.lib.AbstractDataCollector.class);
        // Keeps only successful action events, so the failed action and the lifecycle event are
        // dropped. The add after terminate is not stored either, which leaves the label line and
        // event 1.
        collector.setFilter(event -> event instanceof ActionEvent && ((ActionEvent) event).isSuccessful());
        collector.add(new ActionEvent(1, 0, "get", 10, true, null));
        collector.add(new ActionEvent(2, 0, "get", 10, false, null));
        collector.add(new LifeCycleEvent(3, BladeState.RUNNING));
        collector.terminate();
        collector.add(new ActionEvent(4, 0, "get", 10, true, null));
        assertEquals(2, stored("action").size());
        // No lifecycle event passed the filter, so no lifecycle file was ever made.
        assertEquals(false, new File(new File(new File(TestBlade.ROOT, "injector"), testId), "lifecycle").exists());
    }
}
