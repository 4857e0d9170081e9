/*
 * Tests the scenario engine as a blade: it runs the behaviours of an XML scenario along their load
 * profiles and stores one action event per sample with its outcome. The engine must also refuse
 * faulty scenarios and bad parameter changes, and hold its sessions and profile clock while
 * suspended. Each test builds a fresh blade and writes its scenarios into a per-test temporary
 * folder.
 */
package org.ow2.clif.scenario.isac.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.ow2.clif.TestBlade;
import org.ow2.clif.datacollector.lib.InjectorDataCollector;
import org.ow2.clif.storage.api.ActionEvent;
import org.ow2.clif.storage.api.BladeEvent;
import org.ow2.clif.supervisor.api.BladeState;
import org.ow2.clif.supervisor.api.ClifException;

import pa.stub.org.ow2.clif.scenario.isac.engine._StubIsacExtendedEngine;
import unnamed.IsacRunner;

public class IsacExtendedEngineTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static TestBlade blade() throws Exception {
        // IsacRunner as the insert and the injector data collector, under blade id isac.
        return new TestBlade("isac", IsacRunner.class, InjectorDataCollector.class);
    }

    /** a scenario file of one behaviour "b" of the given steps and profile points */
    private String scenario(String steps, String points) throws Exception {
        // Wraps the given steps in behaviour b and the points in one group that runs b.
        return file("<scenario><behaviour id='b'>" + steps + "</behaviour><loadprofile><group behaviour='b'>"
                + points + "</group></loadprofile></scenario>");
    }

    private String file(String content) throws Exception {
        // The rule's folder is removed after each test.
        File file = folder.newFile();
        Files.writeString(file.toPath(), content);
        return file.getPath();
    }

    /** the date of each session's first action of the given type, by session */
    private static Map<Long, Long> firstActions(List<BladeEvent> events, String type) {
        Map<Long, Long> first = new TreeMap<Long, Long>();
        for (BladeEvent event : events) {
            ActionEvent action = (ActionEvent) event;
            if (action.getType().equals(type)) {
                // Keeps the earliest date per session; the TreeMap orders values by session id,
                // which the ramp check below relies on.
                first.merge(action.getSessionId(), action.getDate(), Math::min);
            }
        }
        return first;
    }

    @Test
    public void runsEachBehaviourAlongItsProfileAndCompletes() throws Exception {
        TestBlade blade = blade();
        // The insert is created as an active object, so it is of class _StubIsacExtendedEngine.
        assertTrue(blade.insert instanceof _StubIsacExtendedEngine);
        blade.init(new File(getClass().getResource("scenario.xml").toURI()).getPath());
        blade.insert.start();

        // The run must reach COMPLETED within 5 s before join is checked.
        assertTrue(blade.waitForState(BladeState.COMPLETED, 5000));
        assertEquals(0, blade.insert.join());
        assertEquals(Arrays.asList(BladeState.INITIALIZED, BladeState.RUNNING, BladeState.COMPLETED), blade.states);
        List<BladeEvent> events = blade.events(ActionEvent.EVENT_TYPE_LABEL);
        for (BladeEvent event : events) {
            ActionEvent action = (ActionEvent) event;
            assertTrue(action.isSuccessful());
            // read actions must carry hello as their comment, and all other actions an empty one.
            assertEquals(action.getType().equals("read") ? "hello" : "", action.getComment());
        }
        assertEquals(2, firstActions(events, "write").size());
        // the readers ramp from 1 to 3: a second one from 0.25 s, a third from 0.75 s
        Long[] readers = firstActions(events, "read").values().toArray(new Long[0]);
        assertEquals(3, readers.length);
        // Thresholds of 150 and 600 ms leave 100 and 150 ms of slack on the 250 and 750 ms starts.
        assertTrue(readers[1] - readers[0] >= 150);
        assertTrue(readers[2] - readers[0] >= 600);
    }

    @Test
    public void rejectsMissingOrMalformedScenarios() throws Exception {
        TestBlade blade = blade();
        String sample = "<sample plugin='org.ow2.clif.scenario.isac.engine.EchoPlugin' method='echo'/>";
        String points = "<point time='0' population='1'/><point time='1' population='1'/>";
        // In turn: a missing file, unclosed XML, an unknown plugin class, an unknown method,
        // profile points out of time order, and a group naming an undefined behaviour c.
        for (String path : new String[] { new File(folder.getRoot(), "none.xml").getPath(),
                file("<scenario><behaviour id='b'>"),
                scenario("<sample plugin='no.Such' method='echo'/>", points),
                scenario("<sample plugin='java.lang.StringBuilder' method='noSuch'/>", points),
                scenario(sample, "<point time='1' population='1'/><point time='0' population='1'/>"),
                file("<scenario><behaviour id='b'>" + sample + "</behaviour><loadprofile><group behaviour='c'>"
                        + points + "</group></loadprofile></scenario>") }) {
            try {
                blade.insert.setArgument(path);
                fail(path);
            } catch (ClifException e) {
                // expected
            }
        }
    }

    @Test
    public void aFailedSampleGoesOnUntilStoppedAndFactorsScaleThePopulation() throws Exception {
        TestBlade blade = blade();
        blade.init(scenario("<sample plugin='org.ow2.clif.scenario.isac.engine.EchoPlugin' method='fail'/>"
                + "<timer duration='20'/>", "<point time='0' population='1'/><point time='10' population='1'/>"));
        // Each behaviour has a factor parameter named after it, 1.0 by default. A factor of 2
        // turns the profile's single session into two, which the two sessions found below confirm.
        assertEquals(Map.of("b.factor", "1.0"), blade.insert.getCurrentParameters());
        blade.insert.changeParameter("b.factor", 2);
        // Refused: a factor for an unknown behaviour, a negative factor and a non-number.
        for (String[] bad : new String[][] { { "c.factor", "1" }, { "b.factor", "-1" }, { "b.factor", "x" } }) {
            try {
                blade.insert.changeParameter(bad[0], bad[1]);
                fail(bad[0] + "=" + bad[1]);
            } catch (ClifException e) {
                // expected
            }
        }
        blade.insert.start();
        Thread.sleep(400);
        // Stopped after 400 ms of a 10 s profile, so the run ends STOPPED, not COMPLETED.
        blade.insert.stop();
        long stopped = System.currentTimeMillis();
        Thread.sleep(100);

        assertEquals(Arrays.asList(BladeState.INITIALIZED, BladeState.RUNNING, BladeState.STOPPED), blade.states);
        assertEquals(0, blade.insert.join());
        List<BladeEvent> events = blade.events(ActionEvent.EVENT_TYPE_LABEL);
        assertEquals(2, firstActions(events, "fail").size());
        for (BladeEvent event : events) {
            ActionEvent action = (ActionEvent) event;
            assertFalse(action.isSuccessful());
            // Every sample failed, and the comment holds the exception's class and message.
            assertEquals("java.lang.IllegalStateException: refused", action.getComment());
            // No action is dated after the stop.
            assertTrue(action.getDate() <= stopped);
        }
    }

    @Test
    public void suspendHoldsTheSessionsAndTheProfileClock() throws Exception {
        TestBlade blade = blade();
        // Two sessions, each echoing then waiting 20 ms, held for 1 s.
        blade.init(scenario("<sample plugin='org.ow2.clif.scenario.isac.engine.EchoPlugin' method='echo'/>"
                + "<timer duration='20'/>", "<point time='0' population='2'/><point time='1' population='2'/>"));
        long start = System.currentTimeMillis();
        blade.insert.start();
        Thread.sleep(200);
        long suspended = System.currentTimeMillis();
        blade.insert.suspend();
        Thread.sleep(700);
        long resumed = System.currentTimeMillis();
        blade.insert.resume();

        assertTrue(blade.waitForState(BladeState.COMPLETED, 5000));
        // The profile clock stops while suspended, so the run lasts at least its 1 s plus the 700
        // ms suspension, less 100 ms of slack.
        assertTrue(System.currentTimeMillis() - start >= 1000 + resumed - suspended - 100);
        assertEquals(Arrays.asList(BladeState.INITIALIZED, BladeState.RUNNING, BladeState.SUSPENDED,
                BladeState.RUNNING, BladeState.COMPLETED), blade.states);
        boolean afterResume = false;
        for (BladeEvent event : blade.events(ActionEvent.EVENT_TYPE_LABEL)) {
            // No action may fall between 200 ms after the suspend and the resume, and at least one
            // must follow the resume.
            assertFalse(event.getDate() > suspended + 200 && event.getDate() < resumed);
            afterResume |= event.getDate() >= resumed;
        }
        assertTrue(afterResume);
    }
}
