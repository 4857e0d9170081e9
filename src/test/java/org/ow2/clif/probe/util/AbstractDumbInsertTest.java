/*
 * Tests the argument and parameter checks and the run control shared by the dumb probe inserts,
 * mostly through a memory probe blade. A run's duration counts only running time, and repeated or
 * late commands have no effect.
 */
package org.ow2.clif.probe.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.objectweb.fractal.api.control.BindingController;
import org.ow2.clif.probe.ProbeBlade;
import org.ow2.clif.server.api.BladeControl;
import org.ow2.clif.storage.api.ProbeEvent;
import org.ow2.clif.supervisor.api.BladeState;
import org.ow2.clif.supervisor.api.ClifException;

public class AbstractDumbInsertTest {

    private final ProbeBlade blade;

    public AbstractDumbInsertTest() throws Exception {
        blade = new ProbeBlade("memory");
    }

    private static void refused(String help, ThrowingRunnable command) {
        ClifException e = assertThrows(ClifException.class, command);
        assertTrue(e.getMessage(), e.getMessage().contains(help));
    }

    @Test
    public void argumentsAndParametersAreChecked() throws Exception {
        BladeControl memory = blade.insert;
        String help = "<polling period in ms> <duration in s>";
        // init before any argument is set is refused.
        assertThrows(IllegalStateException.class, () -> memory.init("test"));
        // Each is refused: a missing duration, a zero period, a negative duration, a unit suffix
        // and an extra token.
        for (String argument : new String[] { "100", "0 1", "100 -1", "100 1s", "100 1 extra" }) {
            refused(help, () -> memory.setArgument(argument));
        }
        BladeControl disk = new ProbeBlade("disk").insert;
        refused("<disk device", () -> disk.setArgument("100 1"));
        refused("<disk device", () -> disk.setArgument("100 1 nodisk"));
        BladeControl network = new ProbeBlade("network").insert;
        refused("<network interface", () -> network.setArgument("100 1 nointerface"));

        // Leading, trailing and doubled spaces are accepted.
        memory.setArgument(" 100  1 ");
        // Parameters may be changed with numbers or strings. A bad value gives the argument help,
        // and an unknown name gives a message naming period.
        memory.changeParameter(AbstractDumbInsert.PERIOD, 200);
        refused(help, () -> memory.changeParameter(AbstractDumbInsert.DURATION, "0"));
        refused(AbstractDumbInsert.PERIOD, () -> memory.changeParameter("colour", 1));
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("period", "200");
        parameters.put("duration", "1");
        // Current parameters come back as strings and include the changed period.
        assertEquals(parameters, memory.getCurrentParameters());
        assertThrows(IllegalArgumentException.class, () -> ((BindingController) memory).bindFc("Storage write", null));
    }

    @Test
    public void aRunLastsItsDurationOfRunningTime() throws Exception {
        long started = System.currentTimeMillis();
        blade.start("100 10");
        // Cuts the duration from 10 s to 1 s during the run. 300 ms running, 700 ms suspended and
        // the remaining 700 ms running give at least 1700 ms in all, and 10 events at 100 ms.
        blade.insert.changeParameter(AbstractDumbInsert.DURATION, 1);
        Thread.sleep(300);
        blade.insert.suspend();
        long suspended = System.currentTimeMillis();
        // The repeated suspend and resume add no states, as the list checked below shows.
        blade.insert.suspend();
        Thread.sleep(700);
        long resumed = System.currentTimeMillis();
        blade.insert.resume();
        blade.insert.resume();
        List<ProbeEvent> probes = blade.finish();
        assertTrue(System.currentTimeMillis() - started >= 1700);
        assertEquals(Arrays.asList(BladeState.INITIALIZED, BladeState.RUNNING, BladeState.SUSPENDED,
                BladeState.RUNNING, BladeState.COMPLETED), blade.states);
        assertEquals(10, probes.size());
        for (ProbeEvent probe : probes) {
            // No probe falls in the suspension, allowing 100 ms for one already under way.
            assertTrue(probe.getDate() < suspended + 100 || probe.getDate() >= resumed);
        }
    }

    @Test
    public void stopEndsTheRunAndLaterCommandsAreIgnored() throws Exception {
        blade.start("100 10");
        Thread.sleep(300);
        long stopping = System.currentTimeMillis();
        blade.insert.stop();
        // stop must return within a second, though 9.7 s of the run remain.
        assertTrue(System.currentTimeMillis() - stopping < 1000);
        blade.insert.stop();
        blade.insert.start();
        blade.insert.resume();
        assertEquals(0, blade.insert.join());
        assertEquals(Arrays.asList(BladeState.INITIALIZED, BladeState.RUNNING, BladeState.STOPPED), blade.states);
        int probes = blade.events(ProbeEvent.EVENT_TYPE_LABEL).size();
        // About 300 ms of running at a 100 ms period leaves 1 to 4 events.
        assertTrue(probes + " events", probes >= 1 && probes <= 4);
    }
}
