package org.ow2.clif.probe.rtp;

import java.io.Serializable;

import org.ow2.clif.datacollector.api.AbstractProbeDataCollector;

/**
 * The rtp probe's data collector.
 */
public class DataCollector extends AbstractProbeDataCollector {

    /** the rtp probe's values, in order */
    static final String[] LABELS = { "packets received", "KB received", "packets lost", "jitter (ms)" };

    public void init(Serializable testId, String bladeId) {
        super.init(testId, bladeId);
    }

    public String[] getLabels() {
        return LABELS.clone();
    }
}
