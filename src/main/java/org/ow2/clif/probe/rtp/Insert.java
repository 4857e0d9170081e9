package org.ow2.clif.probe.rtp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;

import org.ow2.clif.probe.util.AbstractDumbInsert;
import org.ow2.clif.storage.api.ProbeEvent;
import org.ow2.clif.supervisor.api.ClifException;

/**
 * Probes an RTP stream received on a UDP port, given in the extra arguments with the address to
 * bind and the stream's clock rate: per period, the packets and KB received, the packets lost
 * (from the sequence numbers) and the interarrival jitter in ms (RFC 3550's estimate). The port
 * is bound when the argument is set, and freed by close.
 */
public class Insert extends AbstractDumbInsert {

    private static final String DEFAULT_ADDRESS = "127.0.0.1";
    private static final int DEFAULT_CLOCK_RATE = 8000;

    private DatagramSocket socket;
    private Thread receiver;
    private int clockRate;
    private volatile Reception reception;

    public void setExtraArguments(List arguments) throws ClifException {
        if (arguments.isEmpty() || arguments.size() > 3) {
            throw new ClifException("a UDP port is expected; " + getHelpMessage());
        }
        try {
            int port = Integer.parseInt(String.valueOf(arguments.get(0)));
            String address = arguments.size() > 1 ? String.valueOf(arguments.get(1)) : DEFAULT_ADDRESS;
            int rate = arguments.size() > 2 ? Integer.parseInt(String.valueOf(arguments.get(2))) : DEFAULT_CLOCK_RATE;
            close();
            socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(address), port));
            clockRate = rate;
        } catch (IOException | IllegalArgumentException e) {
            throw new ClifException("bad arguments " + arguments + ": " + e + "; " + getHelpMessage(), e);
        }
        reset();
        DatagramSocket bound = socket;
        receiver = new Thread(() -> receive(bound), "rtp receiver " + bound.getLocalSocketAddress());
        receiver.setDaemon(true);
        receiver.start();
    }

    public String getHelpMessage() {
        return super.getHelpMessage() + " <UDP port> [<address to bind, " + DEFAULT_ADDRESS
                + " by default> [<RTP clock rate in Hz, " + DEFAULT_CLOCK_RATE + " by default>]]";
    }

    /**
     * Closes the socket, and waits for its receiving thread to let go of it.
     */
    public void close() {
        if (socket != null) {
            socket.close();
            socket = null;
            try {
                receiver.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    protected void reset() {
        reception = new Reception(clockRate);
    }

    public ProbeEvent doProbe() {
        return new ProbeEvent(System.currentTimeMillis(), reception.take(), DataCollector.LABELS);
    }

    /**
     * Counts the packets the socket receives, until it is closed.
     */
    private void receive(DatagramSocket socket) {
        byte[] buffer = new byte[65536];
        try {
            while (true) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                reception.add(buffer, packet.getLength(), System.nanoTime());
            }
        } catch (IOException e) {
            // closed
        }
    }

    /**
     * What was received since the previous take, and the jitter estimate.
     */
    private static final class Reception {

        private static final int HEADER_SIZE = 12;

        private final int clockRate;
        private long received;
        private long bytes;
        private boolean started;
        /** the highest sequence number received, extended past 16 bits */
        private long highest;
        private long highestTaken;
        private long previousArrival;
        private int previousTimestamp;
        /** in timestamp units */
        private double jitter;

        Reception(int clockRate) {
            this.clockRate = clockRate;
        }

        /**
         * Counts an RTP packet that arrived at the given time (System.nanoTime()).
         */
        synchronized void add(byte[] packet, int length, long arrival) {
            if (length < HEADER_SIZE) {
                return;
            }
            int sequence = (packet[2] & 0xff) << 8 | packet[3] & 0xff;
            int timestamp = (packet[4] & 0xff) << 24 | (packet[5] & 0xff) << 16 | (packet[6] & 0xff) << 8
                    | packet[7] & 0xff;
            if (!started) {
                started = true;
                highest = sequence;
                highestTaken = sequence - 1;
            } else {
                // transit time difference with the previous packet, in timestamp units
                double difference = (arrival - previousArrival) * clockRate / 1e9 - (timestamp - previousTimestamp);
                jitter += (Math.abs(difference) - jitter) / 16;
                short step = (short) (sequence - highest);
                if (step > 0) {
                    highest += step;
                }
            }
            previousArrival = arrival;
            previousTimestamp = timestamp;
            received++;
            bytes += length;
        }

        /**
         * @return the rtp probe's values since the previous take
         */
        synchronized long[] take() {
            long[] values = { received, bytes / 1024, highest - highestTaken - received,
                    Math.round(jitter * 1000 / clockRate) };
            highestTaken = highest;
            received = 0;
            bytes %= 1024; // the bytes short of a KB count in the next take
            return values;
        }
    }
}
