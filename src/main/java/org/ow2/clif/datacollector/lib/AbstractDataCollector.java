package org.ow2.clif.datacollector.lib;

/**
 * The plain data collector: it passes events on to storage and keeps no statistics.
 */
public class AbstractDataCollector extends org.ow2.clif.datacollector.api.AbstractDataCollector {
}
