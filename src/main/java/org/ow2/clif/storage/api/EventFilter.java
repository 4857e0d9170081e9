package org.ow2.clif.storage.api;

import java.io.Serializable;

/**
 * Selects the events that storage reads return.
 */
public interface EventFilter extends Serializable {

    boolean accept(BladeEvent event);
}
