package org.ow2.clif.probe.jmx_jvm;

/**
 * The jmx_jvm probe's data collector: the jvm probe's.
 */
public class DataCollector extends org.ow2.clif.probe.jvm.DataCollector {
}
