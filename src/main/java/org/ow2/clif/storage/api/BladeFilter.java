package org.ow2.clif.storage.api;

import java.io.Serializable;

/**
 * Selects the blades that storage reads return.
 */
public interface BladeFilter extends Serializable {

    boolean accept(BladeDescriptor blade);
}
