package org.ow2.clif.probe.network;

import java.io.Serializable;

import org.ow2.clif.datacollector.api.AbstractProbeDataCollector;

/**
 * The network probe's data collector.
 */
public class DataCollector extends AbstractProbeDataCollector {

    /** the network probe's values, in order */
    static final String[] LABELS = { "KB received/s", "packets received/s", "KB sent/s", "packets sent/s" };

    public void init(Serializable testId, String bladeId) {
        super.init(testId, bladeId);
    }

    public String[] getLabels() {
        return LABELS.clone();
    }
}
