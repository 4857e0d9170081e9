package org.ow2.clif.probe.cpu;

import java.io.Serializable;

import org.ow2.clif.datacollector.api.AbstractProbeDataCollector;

/**
 * The cpu probe's data collector.
 */
public class DataCollector extends AbstractProbeDataCollector {

    /** the cpu probe's values, in order */
    static final String[] LABELS = { "CPU %", "user CPU %", "kernel CPU %" };

    public void init(Serializable testId, String bladeId) {
        super.init(testId, bladeId);
    }

    public String[] getLabels() {
        return LABELS.clone();
    }
}
