package org.ow2.clif.probe.memory;

import java.io.Serializable;

import org.ow2.clif.datacollector.api.AbstractProbeDataCollector;

/**
 * The memory probe's data collector.
 */
public class DataCollector extends AbstractProbeDataCollector {

    /** the memory probe's values, in order */
    static final String[] LABELS = { "memory used %", "memory used (MB)", "memory free (MB)", "swap used (MB)" };

    public void init(Serializable testId, String bladeId) {
        super.init(testId, bladeId);
    }

    public String[] getLabels() {
        return LABELS.clone();
    }
}
