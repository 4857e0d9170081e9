/*
 * Tests the multithreaded scenario blade through TestBlade, with a Scenario whose every session
 * runs the same short action. Each test builds a new blade and inits it with "sessions duration
 * argument". It then drives the lifecycle and checks three things: the states the blade went
 * through, the action events it stored, and the counters of its InjectorDataCollector. The
 * assertions show that stat[0] counts successful actions and stat[6] failed ones.
 */
package org.ow2.clif.scenario.multithread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.ow2.clif.TestBlade;
import org.ow2.clif.datacollector.lib.InjectorDataCollector;
import org.ow2.clif.storage.api.ActionEvent;
import org.ow2.clif.storage.api.BladeEvent;
import org.ow2.clif.supervisor.api.BladeState;
import org.ow2.clif.supervisor.api.ClifException;

public class MTScenarioTest {

    /** Its sessions' actions take 10 ms, have the session argument as type, and throw for "throw". */
    public static class Scenario extends MTScenario {
        /**
         * Called once per session with that session's id and the text left after the two numbers
         * of the argument; the returned lambda is the action the session repeats until the run
         * ends.
         */
        public MTScenarioSession newSession(int sessionId, String arg) {
            return report -> {
                // Gives every action a duration of at least 10 ms, which the first test checks on
                // each event.
                Thread.sleep(10);
                report.setType(arg);
                // The action has already set its type when it throws, and the blade stores it as a
                // failed action commented "java.lang.IllegalStateException: refused".
                if (arg.equals("throw")) {
                    throw new IllegalStateException("refused");
                }
            };
        }
    }

    /**
     * A new blade per test, so states, events and counters start empty.
     */
    private static TestBlade blade() throws Exception {
        return new TestBlade("mt", Scenario.class, InjectorDataCollector.class);
    }

    private static long[] stat(TestBlade blade) {
        return ((InjectorDataCollector) blade.dataCollector).getStat();
    }

    @Test
    public void sessionsRunInParallelForTheDuration() throws Exception {
        TestBlade blade = blade();
        // Three sessions for one second with "get" as session argument, as the parameters read
        // back below show.
        blade.init("3 1 get");
        assertEquals(Map.of("sessions", "3", "duration", "1", "session argument", "get"),
                blade.insert.getCurrentParameters());
        long start = System.currentTimeMillis();
        blade.insert.start();
        assertTrue(blade.waitForState(BladeState.COMPLETED, 10000));
        long elapsed = System.currentTimeMillis() - start;
        // Three sessions of one second each would take 3000 ms or more if run one after another,
        // so under 2900 ms means they overlapped.
        assertTrue(elapsed >= 1000 && elapsed < 2900); // one second, not three in turn
        assertEquals(0, blade.insert.join());
        assertEquals(List.of(BladeState.INITIALIZED, BladeState.RUNNING, BladeState.COMPLETED), blade.states);

        long[] stat = stat(blade);
        List<BladeEvent> events = blade.events(ActionEvent.EVENT_TYPE_LABEL);
        Set<Long> sessions = new TreeSet<Long>();
        for (BladeEvent event : events) {
            ActionEvent action = (ActionEvent) event;
            sessions.add(action.getSessionId());
            // All actions succeed and take the session argument as their type.
            assertTrue(action.isSuccessful() && "get".equals(action.getType()) && action.getDuration() >= 10);
            assertTrue(action.getDate() >= start && action.getDate() < start + 2000);
        }
        // One id per session, from 0 up to sessions minus one.
        assertEquals(Set.of(0L, 1L, 2L), sessions);
        // All actions succeeded, so the success counter equals the number of stored action events.
        assertEquals(events.size(), stat[0]);
        assertTrue(stat[1] >= 10);
        assertEquals(0, stat[6]);
        // One lifecycle event for each of the three states listed above.
        assertEquals(3, blade.events("lifecycle").size());
    }

    @Test
    public void badArgumentsAndParametersAreRefused() throws Exception {
        TestBlade blade = blade();
        // Refused: empty, no duration, zero sessions, zero duration, a non-number, a fractional
        // duration and a negative count.
        for (String argument : Arrays.asList("", "3", "0 1", "3 0", "x 1", "3 1.5", "-2 1")) {
            try {
                blade.init(argument);
                fail(argument);
            } catch (ClifException e) {
                // A refused init leaves the blade in no state at all.
                assertTrue(blade.states.isEmpty());
            }
        }
        // The session argument keeps its inner double space.
        blade.init("2 1 a  b");
        assertEquals("a  b", blade.insert.getCurrentParameters().get("session argument"));
        // An Integer and a string with a leading space are both accepted and read back as plain
        // digit strings.
        blade.insert.changeParameter("sessions", 4);
        blade.insert.changeParameter("duration", " 30");
        blade.insert.changeParameter("session argument", "c");
        assertEquals(Map.of("sessions", "4", "duration", "30", "session argument", "c"),
                blade.insert.getCurrentParameters());
        // An unknown name, a zero duration and a non-numeric count are refused, and the earlier
        // sessions value stays.
        for (String[] change : new String[][] { { "speed", "1" }, { "duration", "0" }, { "sessions", "many" } }) {
            try {
                blade.insert.changeParameter(change[0], change[1]);
                fail(change[0]);
            } catch (ClifException e) {
                assertEquals("4", blade.insert.getCurrentParameters().get("sessions"));
            }
        }
        // Binding null is refused, and the blade still lists its two bindings.
        try {
            ((MTScenario) blade.insert).bindFc("storage", null);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals(2, ((MTScenario) blade.insert).listFc().length);
        }
    }

    @Test
    public void actionsThatThrowFailAndTheRunGoesOn() throws Exception {
        TestBlade blade = blade();
        blade.init("2 1 throw");
        blade.insert.start();
        assertTrue(blade.waitForState(BladeState.COMPLETED, 10000));
        long[] stat = stat(blade);
        List<BladeEvent> events = blade.events(ActionEvent.EVENT_TYPE_LABEL);
        // Each session keeps going after a failed action, so two sessions over one second give
        // more than two events.
        assertTrue(events.size() > 2);
        for (BladeEvent event : events) {
            ActionEvent action = (ActionEvent) event;
            assertFalse(action.isSuccessful());
            assertEquals("java.lang.IllegalStateException: refused", action.getComment());
        }
        assertEquals(0, stat[0]);
        assertEquals(events.size(), stat[6]);
    }

    @Test
    public void suspendResumeAndStopBeforeTheDuration() throws Exception {
        TestBlade blade = blade();
        // A 60-second duration, so only stop can end this run within the test.
        blade.init("2 60 get");
        long start = System.currentTimeMillis();
        blade.insert.start();
        // The states listed at the end hold no extra entry for this resume.
        blade.insert.resume(); // ignored while running
        blade.insert.suspend();
        Thread.sleep(300);
        stat(blade);
        Thread.sleep(300);
        // After 600 ms suspended, no action has succeeded yet.
        assertEquals(0, stat(blade)[0]); // no action while suspended
        blade.insert.resume();
        // Polls for up to 10 s until a first action succeeds after resume.
        long end = System.currentTimeMillis() + 10000;
        while (stat(blade)[0] == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        blade.insert.stop();
        // Stop ended the run long before its 60 seconds.
        assertTrue(System.currentTimeMillis() - start < 20000);
        // The run has ended, so the states still end with STOPPED.
        blade.insert.start(); // ignored once ended
        assertEquals(0, blade.insert.join());
        assertEquals(List.of(BladeState.INITIALIZED, BladeState.RUNNING, BladeState.SUSPENDED, BladeState.RUNNING,
                BladeState.STOPPED), blade.states);
        assertFalse(blade.events(ActionEvent.EVENT_TYPE_LABEL).isEmpty());
    }
}
