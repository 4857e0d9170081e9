package org.ow2.clif.probe.jvm;

import java.io.Serializable;

import org.ow2.clif.datacollector.api.AbstractProbeDataCollector;

/**
 * The data collector of the jvm and jmx_jvm probes.
 */
public class DataCollector extends AbstractProbeDataCollector {

    /** the jvm probes' values, in order */
    static final String[] LABELS = { "heap used (MB)", "heap committed (MB)", "non-heap used (MB)", "live threads",
            "garbage collections", "garbage collection time (ms)" };

    public void init(Serializable testId, String bladeId) {
        super.init(testId, bladeId);
    }

    public String[] getLabels() {
        return LABELS.clone();
    }
}
