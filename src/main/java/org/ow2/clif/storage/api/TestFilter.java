package org.ow2.clif.storage.api;

import java.io.Serializable;

/**
 * Selects the tests that storage reads return.
 */
public interface TestFilter extends Serializable {

    boolean accept(TestDescriptor test);
}
