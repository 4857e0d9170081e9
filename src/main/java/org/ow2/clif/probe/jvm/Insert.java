package org.ow2.clif.probe.jvm;

import org.ow2.clif.probe.util.AbstractDumbInsert;
import org.ow2.clif.storage.api.ProbeEvent;

/**
 * Probes the JVM it runs in: see JvmMeter.
 */
public class Insert extends AbstractDumbInsert {

    private final JvmMeter meter = new JvmMeter();

    protected void reset() {
        meter.reset();
    }

    public ProbeEvent doProbe() {
        return meter.measure();
    }
}
