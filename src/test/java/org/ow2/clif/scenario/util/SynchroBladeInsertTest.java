/*
 * Tests SynchroBladeInsert, a blade holding named counters that threads notify, wait on, meet at
 * as rendez-vous with a number of parties, and clear. The first test runs it as a full blade
 * through TestBlade with the Synchro scenario. The others create a bare active object with
 * PAActiveObject.newActive. inThread starts a call on its own thread and returns its FutureTask,
 * which supplies the second party of a rendez-vous or a waiter to release. The main thread polls
 * getCount until that party has arrived before acting on it.
 */
package org.ow2.clif.scenario.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.proactive.api.PAActiveObject;
import org.ow2.clif.TestBlade;
import org.ow2.clif.datacollector.lib.InjectorDataCollector;
import org.ow2.clif.storage.api.LifeCycleEvent;
import org.ow2.clif.supervisor.api.BladeState;
import org.ow2.clif.supervisor.api.ClifException;

import unnamed.Synchro;

public class SynchroBladeInsertTest {

    private static SynchroBladeInsert newSynchro() throws Exception {
        return (SynchroBladeInsert) PAActiveObject.newActive(SynchroBladeInsert.class.getName(), null);
    }

    private static <T> FutureTask<T> inThread(Callable<T> task) {
        FutureTask<T> future = new FutureTask<T>(task);
        new Thread(future).start();
        return future;
    }

    @Test(timeout = 10000)
    public void bladesMeetAndNotifyThroughTheSynchroBlade() throws Exception {
        TestBlade blade = new TestBlade("synchro", Synchro.class, InjectorDataCollector.class);
        // Declares "ready" with two parties and "mutex" with one, since a name with no count gets
        // 1.
        blade.init("ready=2 mutex");
        SynchroBladeInsert synchro = (SynchroBladeInsert) blade.insert;
        // Stop before start leaves no state, as the list checked below begins with INITIALIZED.
        synchro.stop(); // not running: ignored
        synchro.start();
        synchro.suspend();
        synchro.resume();
        // A running blade refuses a new init and returns false.
        assertFalse(synchro.init("again").getBooleanValue()); // running: ignored
        // The second party of "ready"; once met, it notifies "done" so the main thread stops
        // waiting for it.
        FutureTask<Boolean> other = inThread(() -> {
            boolean met = synchro.getRendezVous("ready", 5); // declared with 2 parties
            synchro.notify("done");
            return met;
        });
        assertTrue(synchro.getRendezVous("ready", 5));
        // Blocks until the other thread has met and notified, so its result is ready below.
        synchro.wait("done");
        assertTrue(other.get(5, TimeUnit.SECONDS));
        // Both parties have arrived at "ready".
        assertEquals(2, synchro.getCount("ready"));
        synchro.stop();
        assertEquals(0, synchro.join());
        assertEquals(Arrays.asList(BladeState.INITIALIZED, BladeState.RUNNING, BladeState.SUSPENDED,
                BladeState.RUNNING, BladeState.STOPPED), blade.states);
        // One lifecycle event for each of the five states above.
        assertEquals(5, blade.events(LifeCycleEvent.EVENT_TYPE_LABEL).size());
    }

    @Test(timeout = 10000)
    public void waitsEndAtTheirTimeoutOrWhenTheirNameIsCleared() throws Exception {
        SynchroBladeInsert synchro = newSynchro();
        long start = System.nanoTime();
        // The second argument is a timeout in ms; "never" is never notified, so this returns
        // false.
        assertFalse(synchro.wait("never", 100));
        // Allows 10 ms of timer slack under the 100 ms timeout.
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(90));
        synchro.notify("event");
        synchro.notify("event");
        // Two notifications already count, so the wait returns at once.
        assertTrue(synchro.wait("event", 1));
        assertTrue(synchro.wait("event", 2, 1));
        // Only two notifications, so a wait for three times out after 50 ms.
        assertFalse(synchro.wait("event", 3, 50));

        FutureTask<Boolean> waiter = inThread(() -> synchro.getRendezVous("rv", 2));
        // Waits until the other thread has arrived, so clear finds one party.
        while (synchro.getCount("rv") == 0) {
            Thread.sleep(10);
        }
        // Clearing returns the one arrived party and releases its wait with false.
        assertEquals(1, synchro.clear("rv"));
        assertFalse(waiter.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void countsAreClearedAndResetButRendezVousKept() throws Exception {
        SynchroBladeInsert synchro = newSynchro();
        for (int i = 0; i < 3; i++) {
            synchro.notify("x");
        }
        // True when the name was notified at least that many times: three, not four.
        assertTrue(synchro.wasNotified("x", 3));
        assertFalse(synchro.wasNotified("x", 4));
        assertEquals(3, synchro.clear("x"));
        assertFalse(synchro.wasNotified("x"));
        // An unknown name clears nothing.
        assertEquals(0, synchro.clear("unknown"));

        // Sets up "rv" with a single party; notify and clear change only its count, so the party
        // number stays.
        synchro.setRendezVous("rv", 1);
        synchro.notify("rv");
        synchro.clear("rv");
        // A lock is a one-party name, listed below as lock=1/1.
        synchro.newLock("lock");
        assertTrue(synchro.getRendezVous("rv", 5)); // still one party
        assertTrue(synchro.getRendezVous("lock", 5));
        // Each name shows count/parties, and "x" keeps its name with count 0 after clear.
        assertEquals("synchronizer {lock=1/1, rv=1/1, x=0}", synchro.toString());
        // Reset drops every name, so "rv" reads 0 and the list is empty.
        synchro.reset();
        assertEquals(0, synchro.getCount("rv"));
        assertEquals("synchronizer {}", synchro.toString());
    }

    @Test(timeout = 10000)
    public void badArgumentsParametersAndMeasuresAreRefused() throws Exception {
        SynchroBladeInsert synchro = newSynchro();
        // Refused: no name, no count, a non-number, a negative count and two "=".
        for (String argument : new String[] { "=2", "a=", "a=x", "a=-1", "a=1=2" }) {
            assertThrows(argument, ClifException.class, () -> synchro.setArgument(argument));
        }
        // Spaces are trimmed, and "b" with no count gets one party.
        synchro.setArgument(" a=2  b ");
        synchro.init("test");
        // One of two parties, so it waits until the change below.
        FutureTask<Boolean> waiting = inThread(() -> synchro.getRendezVous("a", 9)); // one of 2 parties
        while (synchro.getCount("a") == 0) {
            Thread.sleep(10);
        }
        // Lowering "a" to one party releases the waiting thread.
        synchro.changeParameter("a", 1);
        assertTrue(waiting.get(5, TimeUnit.SECONDS));
        Map<?, ?> parameters = synchro.getCurrentParameters();
        assertEquals(2, parameters.size());
        assertEquals("1", parameters.get("a"));
        assertEquals("1", parameters.get("b"));
        // With one party, a new arrival meets at once.
        assertTrue(synchro.getRendezVous("a", 9)); // the change applies at once
        // Unlike a bad argument, a bad change is refused with IllegalArgumentException: unknown
        // name, non-number, negative count.
        assertThrows(IllegalArgumentException.class, () -> synchro.changeParameter("c", 1));
        assertThrows(IllegalArgumentException.class, () -> synchro.changeParameter("a", "x"));
        assertThrows(IllegalArgumentException.class, () -> synchro.changeParameter("a", -1));

        // Negative values are refused by both wait forms and both rendez-vous calls.
        assertThrows(IllegalArgumentException.class, () -> synchro.wait("e", -1));
        assertThrows(IllegalArgumentException.class, () -> synchro.wait("e", -1, 10));
        assertThrows(IllegalArgumentException.class, () -> synchro.setRendezVous("r", -1));
        assertThrows(IllegalArgumentException.class, () -> synchro.getRendezVous("r", -1));
        // Unknown interface names fail on both bind and lookup.
        assertThrows(NoSuchInterfaceException.class, () -> synchro.bindFc("nothing", null));
        assertThrows(NoSuchInterfaceException.class, () -> synchro.lookupFc("nothing"));
    }
}
