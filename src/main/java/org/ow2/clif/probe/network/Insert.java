package org.ow2.clif.probe.network;

import java.util.List;

import org.ow2.clif.probe.util.AbstractDumbInsert;
import org.ow2.clif.probe.util.ProcCounters;
import org.ow2.clif.storage.api.ProbeEvent;
import org.ow2.clif.supervisor.api.ClifException;

/**
 * Probes a network interface, named in the extra arguments, from /proc/net/dev: KB and packets
 * received and sent per second, over each period.
 */
public class Insert extends AbstractDumbInsert {

    private static final String NET_DEV = "/proc/net/dev";

    /** bytes received, packets received, bytes sent and packets sent */
    private ProcCounters counters;

    public void setExtraArguments(List arguments) throws ClifException {
        counters = ProcCounters.ofRow(arguments, getHelpMessage(), NET_DEV, 0, 1, 2, 9, 10);
    }

    public String getHelpMessage() {
        return super.getHelpMessage() + " <network interface, as named in " + NET_DEV + ">";
    }

    protected void reset() {
        counters.reset();
    }

    public ProbeEvent doProbe() {
        long[] rates = counters.perSecond();
        return new ProbeEvent(System.currentTimeMillis(),
                new long[] { rates[0] / 1024, rates[1], rates[2] / 1024, rates[3] }, DataCollector.LABELS);
    }
}
