/*
 * Checks the jvm probe on this JVM, and the jmx_jvm probe on the same JVM reached through a JMX
 * connector server on the loopback address. It also checks how jmx_jvm ends when that server stops
 * and which arguments it refuses.
 */
package org.ow2.clif.probe.jvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.server.RMIServerSocketFactory;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.rmi.RMIConnectorServer;

import org.junit.Test;
import org.ow2.clif.probe.ProbeBlade;
import org.ow2.clif.probe.jmx_jvm.Insert;
import org.ow2.clif.storage.api.ProbeEvent;
import org.ow2.clif.supervisor.api.BladeState;
import org.ow2.clif.supervisor.api.ClifException;

public class JvmProbesTest {

    /**
     * Runs the probe for 1 s, with a garbage collection in it, and checks its measures of this JVM.
     */
    private static void measuresThisJvm(String probe, String argument) throws Exception {
        ProbeBlade blade = new ProbeBlade(probe);
        blade.start(argument);
        Thread.sleep(200); // the run has taken its base counts
        // The collection falls after the base counts and within the 1 s run, so jvm[4] summed over
        // all events must reach 1.
        System.gc();
        long collections = 0;
        for (ProbeEvent event : blade.finish()) {
            long[] jvm = event.getValues();
            assertTrue(jvm[0] <= jvm[1] && jvm[1] > 0 && jvm[2] > 0);
            assertTrue(jvm[3] >= 2 && jvm[5] >= 0);
            collections += jvm[4];
        }
        assertTrue(collections >= 1);
    }

    @Test
    public void jvmMeasuresItsOwnJvm() throws Exception {
        measuresThisJvm("jvm", "100 1");
    }

    @Test
    public void jmxJvmMeasuresAJvmOverJmxUntilItsServerStops() throws Exception {
        // Both the RMI host name and the server sockets are bound to loopback, so the connector is
        // reached only from this host.
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        RMIServerSocketFactory loopback = port -> new ServerSocket(port, 0, InetAddress.getLoopbackAddress());
        JMXConnectorServer server = JMXConnectorServerFactory.newJMXConnectorServer(
                new JMXServiceURL("service:jmx:rmi://127.0.0.1"),
                Collections.singletonMap(RMIConnectorServer.RMI_SERVER_SOCKET_FACTORY_ATTRIBUTE, loopback),
                ManagementFactory.getPlatformMBeanServer());
        server.start();
        // The address that the started server reports is passed as the probe's third argument.
        String url = server.getAddress().toString();
        measuresThisJvm("jmx_jvm", "100 1 " + url);

        ProbeBlade blade = new ProbeBlade("jmx_jvm");
        blade.start("100 1 " + url);
        Thread.sleep(300);
        // Stopping the server mid-run must end the run as ABORTED, with one alarm, rather than
        // COMPLETED.
        server.stop();
        blade.insert.join();
        assertEquals(Arrays.asList(BladeState.INITIALIZED, BladeState.RUNNING, BladeState.ABORTED), blade.states);
        assertEquals(1, blade.alarms.size());
        ((Insert) blade.insert).close();
    }

    @Test
    public void jmxJvmNeedsAReachableUrl() throws Exception {
        Insert insert = (Insert) new ProbeBlade("jmx_jvm").insert;
        // A missing URL, a string that is no URL, and a URL to port 1 of the loopback address are
        // each refused by setArgument.
        for (String argument : new String[] { "100 1", "100 1 nourl", "100 1 service:jmx:rmi:///jndi/rmi://127.0.0.1:1/jmxrmi" }) {
            ClifException e = assertThrows(ClifException.class, () -> insert.setArgument(argument));
            assertTrue(e.getMessage(), e.getMessage().contains("<JMX service URL"));
        }
    }
}
