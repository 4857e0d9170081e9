package org.ow2.clif.probe.jvm;

import java.io.IOException;
import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryUsage;
import java.lang.management.ThreadMXBean;
import java.util.List;

import javax.management.MBeanServerConnection;

import org.ow2.clif.storage.api.ProbeEvent;

/**
 * Measures a JVM through its platform MXBeans, the local ones or proxies over a connection: heap
 * used and committed, non-heap used, live threads, and the garbage collections and their time
 * since the previous measure.
 */
public class JvmMeter {

    private static final long MB = 1024 * 1024;

    private final MemoryMXBean memory;
    private final ThreadMXBean threads;
    private final List<GarbageCollectorMXBean> collectors;
    private long collections;
    private long collectionTime;

    /**
     * Measures the JVM it runs in.
     */
    public JvmMeter() {
        this(ManagementFactory.getMemoryMXBean(), ManagementFactory.getThreadMXBean(),
                ManagementFactory.getGarbageCollectorMXBeans());
    }

    /**
     * Measures the JVM reached through the connection.
     */
    public JvmMeter(MBeanServerConnection connection) throws IOException {
        this(ManagementFactory.getPlatformMXBean(connection, MemoryMXBean.class),
                ManagementFactory.getPlatformMXBean(connection, ThreadMXBean.class),
                ManagementFactory.getPlatformMXBeans(connection, GarbageCollectorMXBean.class));
    }

    private JvmMeter(MemoryMXBean memory, ThreadMXBean threads, List<GarbageCollectorMXBean> collectors) {
        this.memory = memory;
        this.threads = threads;
        this.collectors = collectors;
    }

    /**
     * Takes the collections so far as the base of the next measure.
     */
    public void reset() {
        measure();
    }

    /**
     * @return the measures, labelled as the jvm DataCollector labels them
     */
    public ProbeEvent measure() {
        long totalCollections = 0;
        long totalTime = 0;
        for (GarbageCollectorMXBean collector : collectors) {
            totalCollections += Math.max(0, collector.getCollectionCount());
            totalTime += Math.max(0, collector.getCollectionTime());
        }
        MemoryUsage heap = memory.getHeapMemoryUsage();
        long[] values = { heap.getUsed() / MB, heap.getCommitted() / MB, memory.getNonHeapMemoryUsage().getUsed() / MB,
                threads.getThreadCount(), totalCollections - collections, totalTime - collectionTime };
        collections = totalCollections;
        collectionTime = totalTime;
        return new ProbeEvent(System.currentTimeMillis(), values, DataCollector.LABELS);
    }
}
