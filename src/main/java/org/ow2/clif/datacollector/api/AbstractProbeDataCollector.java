package org.ow2.clif.datacollector.api;

import org.ow2.clif.storage.api.ProbeEvent;

/**
 * A probe's data collector: its statistics are, for each of the probe's values, the mean over the
 * events added since the previous getStat(), or 0 for none.
 */
public abstract class AbstractProbeDataCollector extends AbstractDataCollector implements DataCollectorAdmin {

    private long[] sums;
    private int count;

    public void add(ProbeEvent event) {
        super.add(event);
        long[] values = event.getValues();
        synchronized (this) {
            if (sums == null) {
                sums = new long[values.length];
            }
            for (int i = 0; i < values.length && i < sums.length; i++) {
                sums[i] += values[i];
            }
            count++;
        }
    }

    public synchronized long[] getStat() {
        long[] means = new long[getLabels().length];
        for (int i = 0; sums != null && i < means.length && i < sums.length; i++) {
            means[i] = sums[i] / count;
        }
        sums = null;
        count = 0;
        return means;
    }
}
