package org.ow2.clif.datacollector.api;

import java.io.Serializable;

import org.ow2.clif.storage.api.BladeEvent;

/**
 * Decides which of a blade's events its data collector passes on to storage.
 */
public interface DataCollectorFilter extends Serializable {

    boolean accept(BladeEvent event);
}
