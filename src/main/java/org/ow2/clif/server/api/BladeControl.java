package org.ow2.clif.server.api;

import java.io.Serializable;
import java.util.Map;

import org.ow2.clif.supervisor.api.ClifException;

/**
 * What all blade inserts share.
 */
public interface BladeControl extends ActivityControl {

    /** name of the client interface through which the supervisor reaches a blade */
    String BLADE_CONTROL = "Blade control";

    void setId(String id);

    String getId();

    void setArgument(String argument) throws ClifException;

    void changeParameter(String name, Serializable value) throws ClifException;

    Map getCurrentParameters();
}
