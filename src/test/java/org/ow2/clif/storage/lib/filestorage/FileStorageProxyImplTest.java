/*
 * Tests FileStorageProxyImpl, the blade-side store that writes a test's events into files under
 * TestBlade.ROOT/bladeId/testId and hands them to a FileServer.Impl in steps. A collect runs in a
 * fixed order: initCollect returns a key, getCollectSize gives the total bytes, collect returns
 * steps until null, and closeCollect ends it. newProxy makes an active proxy and inits it with the
 * blade id.
 */
package org.ow2.clif.storage.lib.filestorage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.objectweb.proactive.api.PAActiveObject;
import org.ow2.clif.TestBlade;
import org.ow2.clif.storage.api.ActionEvent;
import org.ow2.clif.storage.api.ProbeEvent;
import org.ow2.clif.storage.lib.filestorage.server.FileServer;
import org.ow2.clif.supervisor.api.ClifException;
import org.ow2.clif.util.UniqueKey;

public class FileStorageProxyImplTest {

    private static FileStorageProxyImpl newProxy(String bladeId) throws Exception {
        assertTrue(TestBlade.ROOT.isDirectory()); // blades' storage in a temporary root
        FileStorageProxyImpl proxy = (FileStorageProxyImpl) PAActiveObject.newActive(
                FileStorageProxyImpl.class.getName(), null);
        proxy.init(bladeId);
        return proxy;
    }

    @Test
    public void storesATestsEventsAndHandsThemOverInSteps() throws Exception {
        FileStorageProxyImpl proxy = newProxy("proxied");
        String testId = "test" + System.nanoTime();
        proxy.newTest(testId);
        // 5000 actions make the action file big enough to need more than one step.
        for (int i = 0; i < 5000; i++) {
            proxy.write(new ActionEvent(i, i % 7, "get", i % 100, true, "ok"));
        }
        proxy.write(new ProbeEvent(5, new long[] { 1, 2 }, new String[] { "user", "system" }));

        // collected while the test is still open: what was written before the collect is handed over
        File directory = Files.createTempDirectory("collected").toFile();
        FileServer.Impl server = new FileServer.Impl();
        server.setDirectory(directory);
        UniqueKey key = proxy.initCollect(testId, server);
        File stored = new File(TestBlade.ROOT, "proxied/" + testId);
        // The files as they stood when the collect began, which the collected copies must equal.
        byte[][] written = { Files.readAllBytes(new File(stored, "action").toPath()),
                Files.readAllBytes(new File(stored, "probe").toPath()) };
        long size = proxy.getCollectSize(key);
        long done = 0;
        int steps = 0;
        // Adds each step's data length; a null step means all the bytes have been handed over.
        for (FileStorageCollectStep step = proxy.collect(key); step != null; step = proxy.collect(key)) {
            done += step.getData().length;
            steps++;
            // Writes made during the collect reach the stored file but not the collected copy, as
            // the comparisons below show.
            for (int i = 0; i < 2000; i++) { // the blade goes on writing
                proxy.write(new ActionEvent(i, i % 7, "get", i % 100, true, "later"));
            }
        }
        proxy.closeCollect(key);
        proxy.closeTest();

        // The size given at the start covers both files, and the steps hand over exactly that many
        // bytes.
        assertEquals(written[0].length + written[1].length, size);
        assertEquals(size, done);
        assertTrue(steps > 2); // the action file takes more than one step
        assertArrayEquals(written[0], Files.readAllBytes(new File(directory, "proxied/action").toPath()));
        assertArrayEquals(written[1], Files.readAllBytes(new File(directory, "proxied/probe").toPath()));
        // The probe file starts with a tab-separated header of date and value labels.
        assertEquals("date\tuser\tsystem", Files.readAllLines(new File(stored, "probe").toPath()).get(0));
    }

    @Test
    public void aWriteNeedsAnOpenTestAndAnUnknownTestHasNothingToCollect() throws Exception {
        FileStorageProxyImpl proxy = newProxy("closed");
        // A write fails before any test opens and again after closeTest.
        assertWriteFails(proxy);
        proxy.newTest("opened");
        proxy.closeTest();
        assertWriteFails(proxy);

        // A test the proxy never had has a size of 0, and its first collect step is null.
        UniqueKey key = proxy.initCollect("never", new FileServer.Impl());
        assertEquals(0, proxy.getCollectSize(key));
        assertNull(proxy.collect(key));
    }

    private static void assertWriteFails(FileStorageProxyImpl proxy) {
        try {
            proxy.write(new ActionEvent(1, 0, "get", 1, true, null));
            fail("written with no open test");
        } catch (ClifException e) {
            // expected
        }
    }
}
