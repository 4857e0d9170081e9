package org.ow2.clif.probe.memory;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.ow2.clif.probe.util.AbstractDumbInsert;
import org.ow2.clif.storage.api.ProbeEvent;

/**
 * Probes the machine's memory, from /proc/meminfo: the memory used (all but what is available to
 * new programs) in % and MB, the memory available in MB, and the swap used in MB.
 */
public class Insert extends AbstractDumbInsert {

    public ProbeEvent doProbe() {
        Map<String, Long> kB = meminfo();
        long total = kB.get("MemTotal");
        long free = kB.get("MemAvailable");
        long swapUsed = kB.get("SwapTotal") - kB.get("SwapFree");
        return new ProbeEvent(System.currentTimeMillis(),
                new long[] { (total - free) * 100 / total, (total - free) / 1024, free / 1024, swapUsed / 1024 },
                DataCollector.LABELS);
    }

    /**
     * @return the sizes that /proc/meminfo gives, in kB, by name
     */
    private static Map<String, Long> meminfo() {
        Map<String, Long> sizes = new HashMap<String, Long>();
        try {
            for (String line : Files.readAllLines(Paths.get("/proc/meminfo"))) {
                String[] fields = line.split("[:\\s]+");
                sizes.put(fields[0], Long.parseLong(fields[1]));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return sizes;
    }
}
