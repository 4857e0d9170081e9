package org.ow2.clif.probe.disk;

import java.util.List;

import org.ow2.clif.probe.util.AbstractDumbInsert;
import org.ow2.clif.probe.util.ProcCounters;
import org.ow2.clif.storage.api.ProbeEvent;
import org.ow2.clif.supervisor.api.ClifException;

/**
 * Probes a disk device, named in the extra arguments, from /proc/diskstats: reads and writes per
 * second, KB read and written per second, over each period.
 */
public class Insert extends AbstractDumbInsert {

    private static final String DISKSTATS = "/proc/diskstats";

    /** reads completed, writes completed, sectors read and sectors written (of 512 bytes) */
    private ProcCounters counters;

    public void setExtraArguments(List arguments) throws ClifException {
        counters = ProcCounters.ofRow(arguments, getHelpMessage(), DISKSTATS, 2, 1, 5, 3, 7);
    }

    public String getHelpMessage() {
        return super.getHelpMessage() + " <disk device, as named in " + DISKSTATS + ">";
    }

    protected void reset() {
        counters.reset();
    }

    public ProbeEvent doProbe() {
        long[] rates = counters.perSecond();
        return new ProbeEvent(System.currentTimeMillis(), new long[] { rates[0], rates[1], rates[2] / 2, rates[3] / 2 },
                DataCollector.LABELS);
    }
}
