package org.ow2.clif.probe.disk;

import java.io.Serializable;

import org.ow2.clif.datacollector.api.AbstractProbeDataCollector;

/**
 * The disk probe's data collector.
 */
public class DataCollector extends AbstractProbeDataCollector {

    /** the disk probe's values, in order */
    static final String[] LABELS = { "reads/s", "writes/s", "KB read/s", "KB written/s" };

    public void init(Serializable testId, String bladeId) {
        super.init(testId, bladeId);
    }

    public String[] getLabels() {
        return LABELS.clone();
    }
}
