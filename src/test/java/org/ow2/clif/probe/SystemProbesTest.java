/*
 * Runs the cpu, memory, disk and network probes for 1 s each at a 100 ms period. Their values are
 * checked against the host's /proc files, or against traffic the test makes itself, so these tests
 * need Linux.
 */
package org.ow2.clif.probe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.ow2.clif.storage.api.ProbeEvent;

public class SystemProbesTest {

    @Test
    public void cpuPercentsOfTheLastPeriod() throws Exception {
        for (long[] cpu : new ProbeBlade("cpu").run("100 1")) {
            // The first value must be at most 100 and no smaller than the other two, which must
            // not be negative.
            assertTrue(cpu[0] <= 100 && cpu[1] >= 0 && cpu[2] >= 0);
            assertTrue(cpu[0] >= cpu[1] && cpu[0] >= cpu[2]);
        }
    }

    @Test
    public void memoryUsedAndFree() throws Exception {
        // The first line of /proc/meminfo holds the total in kB as its second field; dividing by
        // 1024 gives MB, so 16384000 kB gives 16000.
        long totalMB = Long.parseLong(Files.readAllLines(Paths.get("/proc/meminfo")).get(0).split("\\s+")[1]) / 1024;
        for (long[] memory : new ProbeBlade("memory").run("100 1")) {
            assertTrue(memory[0] >= 0 && memory[0] <= 100 && memory[3] >= 0);
            // memory[1] and memory[2] must add up to the total within 2 MB, and memory[0] must be
            // memory[1] as a percentage of the total within 1: 4000 of 16000 MB gives 25.
            assertEquals(totalMB, memory[1] + memory[2], 2);
            assertEquals(memory[0], memory[1] * 100 / totalMB, 1);
        }
    }

    @Test
    public void ratesOfTheMostReadDisk() throws Exception {
        // Field 2 of a diskstats line is the device name; the device chosen is the one whose field
        // 3 is largest.
        String device = Files.readAllLines(Paths.get("/proc/diskstats")).stream().map(line -> line.trim().split("\\s+"))
                .max(Comparator.comparingLong(fields -> Long.parseLong(fields[3]))).get()[2];
        for (long[] disk : new ProbeBlade("disk").run("100 1 " + device)) {
            assertTrue(disk[0] >= 0 && disk[1] >= 0 && disk[2] >= 0 && disk[3] >= 0);
        }
    }

    @Test
    public void loopbackTrafficSentDuringTheRun() throws Exception {
        ProbeBlade blade = new ProbeBlade("network");
        List<ProbeEvent> rates;
        try (DatagramSocket receiver = new DatagramSocket(0, InetAddress.getLoopbackAddress());
                DatagramSocket sender = new DatagramSocket()) {
            blade.start("100 1 lo");
            Thread.sleep(200); // the run has taken its base counts
            for (int i = 0; i < 100; i++) {
                sender.send(new DatagramPacket(new byte[1000], 1000, receiver.getLocalSocketAddress()));
            }
            rates = blade.finish();
        }
        long[] sums = new long[4];
        for (ProbeEvent lo : rates) {
            for (int i = 0; i < sums.length; i++) {
                sums[i] += lo.getValues()[i];
            }
        }
        // 100 packets of about 1 KB each way, in a period of 0.1 s (0.2 s at worst): 500 a second
        for (long sum : sums) {
            assertTrue(sum + " per s", sum >= 500);
        }
    }
}
