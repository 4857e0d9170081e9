package org.ow2.clif.probe.cpu;

import org.ow2.clif.probe.util.AbstractDumbInsert;
import org.ow2.clif.probe.util.ProcCounters;
import org.ow2.clif.storage.api.ProbeEvent;

/**
 * Probes the use of the machine's CPUs over each period, from /proc/stat: total, user and kernel
 * time, in % of the time of all CPUs.
 */
public class Insert extends AbstractDumbInsert {

    /** user, nice, system, idle, iowait, irq, softirq and steal times of all CPUs */
    private final ProcCounters times = new ProcCounters("/proc/stat", 0, "cpu", 1, 2, 3, 4, 5, 6, 7, 8);

    protected void reset() {
        times.reset();
    }

    public ProbeEvent doProbe() {
        long[] time = times.increase();
        long total = 0;
        for (long t : time) {
            total += t;
        }
        long busy = total - time[3] - time[4];
        long user = time[0] + time[1];
        long kernel = time[2] + time[5] + time[6];
        return new ProbeEvent(System.currentTimeMillis(),
                new long[] { percent(busy, total), percent(user, total), percent(kernel, total) },
                DataCollector.LABELS);
    }

    private static long percent(long part, long total) {
        return total == 0 ? 0 : part * 100 / total;
    }
}
