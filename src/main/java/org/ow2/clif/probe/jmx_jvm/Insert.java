/*
 * Probes a remote JVM over JMX. setExtraArguments opens the connection and builds a JvmMeter on
 * it, which reset and doProbe then use, so both need setExtraArguments to have succeeded first;
 * close ends the connection.
 */
package org.ow2.clif.probe.jmx_jvm;

import java.io.IOException;
import java.util.List;

import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import org.ow2.clif.probe.jvm.JvmMeter;
import org.ow2.clif.probe.util.AbstractDumbInsert;
import org.ow2.clif.storage.api.ProbeEvent;
import org.ow2.clif.supervisor.api.ClifException;

/**
 * Probes a JVM reached over JMX, as the jvm probe does its own. Its extra argument is the JMX
 * service URL, connected to when the argument is set; close disconnects.
 */
public class Insert extends AbstractDumbInsert {

    private JMXConnector connector;
    private JvmMeter meter;

    public void setExtraArguments(List arguments) throws ClifException {
        // Any other number of arguments is rejected with the help message.
        if (arguments.size() != 1) {
            throw new ClifException("a JMX service URL is expected; " + getHelpMessage());
        }
        // A connection from an earlier call is closed first, so setting the argument again
        // replaces it rather than opening a second one.
        close();
        try {
            // Both the URL parse and the connection can throw IOException, which is wrapped with
            // the help message.
            connector = JMXConnectorFactory.connect(new JMXServiceURL(String.valueOf(arguments.get(0))));
            meter = new JvmMeter(connector.getMBeanServerConnection());
        } catch (IOException e) {
            throw new ClifException("cannot reach " + arguments.get(0) + ": " + e + "; " + getHelpMessage(), e);
        }
    }

    public String getHelpMessage() {
        return super.getHelpMessage() + " <JMX service URL, as service:jmx:rmi:///jndi/rmi://host:port/jmxrmi>";
    }

    public void close() throws ClifException {
        if (connector != null) {
            try {
                connector.close();
            } catch (IOException e) {
                throw new ClifException("cannot disconnect: " + e, e);
            } finally {
                // Cleared even when close fails, so a later close does nothing.
                connector = null;
            }
        }
    }

    protected void reset() {
        meter.reset();
    }

    public ProbeEvent doProbe() {
        return meter.measure();
    }
}
