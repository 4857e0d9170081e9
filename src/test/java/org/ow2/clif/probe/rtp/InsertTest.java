/*
 * Feeds the rtp probe a stream of hand-built RTP packets over loopback UDP and checks the totals
 * it reports. It then checks that the probe's arguments must name a UDP port that is free.
 */
package org.ow2.clif.probe.rtp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.ow2.clif.probe.ProbeBlade;
import org.ow2.clif.storage.api.ProbeEvent;
import org.ow2.clif.supervisor.api.ClifException;

public class InsertTest {

    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

    private static int freePort() throws Exception {
        // Binding port 0 lets the system pick a port, which is free again once the socket closes.
        try (DatagramSocket socket = new DatagramSocket(0, LOOPBACK)) {
            return socket.getLocalPort();
        }
    }

    /**
     * An RTP packet of 1000 bytes.
     */
    private static byte[] packet(int sequence, int timestamp) {
        byte[] packet = new byte[1000];
        // 0x80 sets the RTP version field to 2. The sequence number goes big-endian into bytes 2
        // and 3 and the timestamp into bytes 4 to 7, so 1080 becomes 0, 0, 4, 56.
        packet[0] = (byte) 0x80;
        packet[2] = (byte) (sequence >> 8);
        packet[3] = (byte) sequence;
        for (int i = 0; i < 4; i++) {
            packet[4 + i] = (byte) (timestamp >> 8 * (3 - i));
        }
        return packet;
    }

    @Test
    public void lossAndJitterOfAStream() throws Exception {
        int port = freePort();
        ProbeBlade blade = new ProbeBlade("rtp");
        blade.start("100 1 " + port);
        Thread.sleep(200); // the run has started counting
        try (DatagramSocket sender = new DatagramSocket(0, LOOPBACK)) {
            // 10 ms of stream a packet (80 at 8000 Hz), sent 2 and 18 ms apart in turn, 5 and 12 left out;
            // the sequence numbers wrap past 65535
            for (int i = 0; i < 20; i++) {
                if (i != 5 && i != 12) {
                    // For i = 5 the sequence would be 65535, which is left out, and i = 6 gives 0,
                    // so the gap sits right at the wrap.
                    byte[] data = packet((65530 + i) & 0xffff, 1000 + 80 * i);
                    sender.send(new DatagramPacket(data, data.length, LOOPBACK, port));
                }
                Thread.sleep(i % 2 == 0 ? 2 : 18);
            }
        }
        long[] sums = new long[3];
        long jitter = 0;
        for (ProbeEvent event : blade.finish()) {
            long[] rtp = event.getValues();
            for (int i = 0; i < sums.length; i++) {
                sums[i] += rtp[i];
            }
            jitter = Math.max(jitter, rtp[3]);
        }
        assertArrayEquals(new long[] { 18, 17, 2 }, sums); // 18000 bytes, however the periods split them
        // Alternating 2 and 18 ms gaps against a steady 10 ms of timestamp per packet make the
        // jitter nonzero.
        assertTrue(jitter > 0);

        ((Insert) blade.insert).close();
        new DatagramSocket(new InetSocketAddress(LOOPBACK, port)).close(); // the port is free again
    }

    @Test
    public void theArgumentsNameAFreePort() throws Exception {
        Insert insert = (Insert) new ProbeBlade("rtp").insert;
        try (DatagramSocket taken = new DatagramSocket(0, LOOPBACK)) {
            // Without a port, with a non-number, and with a port another socket holds, setArgument
            // must refuse.
            for (String argument : new String[] { "100 1", "100 1 port", "100 1 " + taken.getLocalPort() }) {
                ClifException e = assertThrows(ClifException.class, () -> insert.setArgument(argument));
                assertTrue(e.getMessage(), e.getMessage().contains("<UDP port>"));
            }
        }
    }
}
