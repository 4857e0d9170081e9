package org.ow2.clif.probe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.ow2.clif.TestBlade;
import org.ow2.clif.datacollector.api.AbstractProbeDataCollector;
import org.ow2.clif.storage.api.BladeEvent;
import org.ow2.clif.storage.api.ProbeEvent;
import org.ow2.clif.supervisor.api.BladeState;

/**
 * A probe blade for tests, with a whole run of it.
 */
public class ProbeBlade extends TestBlade {

    /**
     * @param probe the probe's package, in org.ow2.clif.probe
     */
    public ProbeBlade(String probe) throws Exception {
        super(probe, Class.forName("org.ow2.clif.probe." + probe + ".Insert"),
                Class.forName("org.ow2.clif.probe." + probe + ".DataCollector"));
    }

    /**
     * Runs the blade with the given argument until it completes: see finish().
     * @return the stored probe events' values
     */
    public List<long[]> run(String argument) throws Exception {
        start(argument);
        List<long[]> values = new ArrayList<long[]>();
        for (ProbeEvent event : finish()) {
            values.add(event.getValues());
        }
        assertEquals(Arrays.asList(BladeState.INITIALIZED, BladeState.RUNNING, BladeState.COMPLETED), states);
        return values;
    }

    public void start(String argument) throws Exception {
        init(argument);
        insert.start();
    }

    /**
     * Waits for the end of the run, and checks that it completed and that its statistics and its
     * stored events carry its data collector's labels.
     * @return the stored probe events
     */
    public List<ProbeEvent> finish() throws Exception {
        insert.join();
        assertEquals(BladeState.COMPLETED, states.get(states.size() - 1));
        AbstractProbeDataCollector collector = (AbstractProbeDataCollector) dataCollector;
        String[] labels = collector.getLabels();
        assertEquals(labels.length, collector.getStat().length);
        List<ProbeEvent> probes = new ArrayList<ProbeEvent>();
        for (BladeEvent event : events(ProbeEvent.EVENT_TYPE_LABEL)) {
            String[] fields = event.getFieldLabels();
            assertArrayEquals(labels, Arrays.copyOfRange(fields, 1, fields.length));
            probes.add((ProbeEvent) event);
        }
        assertTrue(probes.size() + " events", probes.size() >= 3);
        return probes;
    }
}
