package org.ow2.clif.probe.util;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.ow2.clif.supervisor.api.ClifException;

/**
 * Cumulative counters that a system file keeps on a row, such as a device's line of
 * /proc/diskstats, and their increase between two reads. The row is the line whose field at the
 * name index is the name, colons counting as blanks; the counters are the fields at the given
 * offsets after the name. A read that fails, or finds no such row, throws UncheckedIOException.
 */
public class ProcCounters {

    private final Path file;
    private final int nameIndex;
    private final String name;
    private final int[] offsets;
    private long[] previous;
    private long previousTime;

    public ProcCounters(String file, int nameIndex, String name, int... offsets) {
        this.file = Paths.get(file);
        this.nameIndex = nameIndex;
        this.name = name;
        this.offsets = offsets;
    }

    /**
     * Finds the row that a probe's extra arguments name, and reads it.
     * @param arguments one name
     * @param help the probe's help message, for errors
     * @throws ClifException if the arguments are not one name, or the file has no such row
     */
    public static ProcCounters ofRow(List<?> arguments, String help, String file, int nameIndex, int... offsets)
            throws ClifException {
        if (arguments.size() != 1) {
            throw new ClifException("one name expected in " + file + "; " + help);
        }
        ProcCounters counters = new ProcCounters(file, nameIndex, String.valueOf(arguments.get(0)), offsets);
        try {
            counters.reset();
        } catch (UncheckedIOException e) {
            throw new ClifException(e.getCause().getMessage() + "; " + help, e);
        }
        return counters;
    }

    /**
     * Reads the counters, as the base of the next increase.
     */
    public void reset() {
        previous = read();
        previousTime = System.nanoTime();
    }

    /**
     * @return how much each counter grew since the previous read
     */
    public long[] increase() {
        long[] current = read();
        long[] increase = new long[current.length];
        for (int i = 0; i < current.length; i++) {
            increase[i] = current[i] - previous[i];
        }
        previous = current;
        return increase;
    }

    /**
     * @return how much each counter grew per second since the previous read
     */
    public long[] perSecond() {
        long since = previousTime;
        long[] rates = increase();
        previousTime = System.nanoTime();
        double seconds = Math.max(1, previousTime - since) / 1e9;
        for (int i = 0; i < rates.length; i++) {
            rates[i] = Math.round(rates[i] / seconds);
        }
        return rates;
    }

    private long[] read() {
        try {
            for (String line : Files.readAllLines(file)) {
                String[] fields = line.replace(':', ' ').trim().split("\\s+");
                if (fields.length > nameIndex && fields[nameIndex].equals(name)) {
                    long[] counters = new long[offsets.length];
                    for (int i = 0; i < offsets.length; i++) {
                        counters[i] = Long.parseLong(fields[nameIndex + offsets[i]]);
                    }
                    return counters;
                }
            }
            throw new IOException("no " + name + " in " + file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
