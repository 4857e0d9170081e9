/*
 * Runs whole test plans, written as properties files, through RunTestPlan.run. It checks both the
 * stored results and the single ClifException message that a faulty plan ends with. A plan names
 * each blade by its id in the keys blade.<id>.class, blade.<id>.argument and optionally
 * blade.<id>.server, plus storage.dir for the report.
 */
package org.ow2.clif.deploy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;
import org.ow2.clif.TestBlade;
import org.ow2.clif.storage.api.ActionEvent;
import org.ow2.clif.storage.api.BladeDescriptor;
import org.ow2.clif.storage.api.ProbeEvent;
import org.ow2.clif.storage.api.StorageRead;
import org.ow2.clif.storage.lib.filestorage.FileStorageImpl;
import org.ow2.clif.supervisor.api.ClifException;

public class RunTestPlanTest {

    /**
     * Each call writes a new temporary file, one property per line.
     */
    private static File plan(String... lines) throws Exception {
        File plan = Files.createTempFile("plan", ".properties").toFile();
        Files.write(plan.toPath(), java.util.Arrays.asList(lines));
        return plan;
    }

    @Test
    public void runsATestPlanAndStoresEveryBladesEvents() throws Exception {
        assertTrue(TestBlade.ROOT.isDirectory()); // blades' storage in a temporary root
        File scenario = Files.createTempFile("scenario", ".xml").toFile();
        // One behaviour, a draw from java.util.Random followed by a 100 ms timer, run by 2
        // sessions held from time 0 to 2.
        Files.writeString(scenario.toPath(), "<scenario><behaviour id='b'>"
                + "<sample name='draw' plugin='java.util.Random' method='nextInt'/><timer duration='100'/>"
                + "</behaviour><loadprofile><group behaviour='b'><point time='0' population='2'/>"
                + "<point time='2' population='2'/></group></loadprofile></scenario>");
        File storage = Files.createTempDirectory("report").toFile();
        // Two probes polling every 200 ms for 2 s, and one injector running the scenario above,
        // with its server named explicitly.
        File plan = plan("storage.dir=" + storage.getPath(),
                "blade.cpu.class=org.ow2.clif.probe.cpu.Insert", "blade.cpu.argument=200 2",
                "blade.memory.class=org.ow2.clif.probe.memory.Insert", "blade.memory.argument=200 2",
                "blade.injector.class=unnamed.IsacRunner", "blade.injector.argument=" + scenario.getPath(),
                "blade.injector.server=" + RunTestPlan.SERVER);
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        String test = RunTestPlan.run(plan.getPath(), 30000, new PrintStream(out, true));

        assertTrue(out.toString().contains("injector: COMPLETED"));
        FileStorageImpl read = new FileStorageImpl();
        assertEquals(test, read.getTests(null)[0].getName());
        BladeDescriptor[] blades = read.getTestPlan(test, null);
        assertEquals(3, blades.length);
        assertEquals(BladeDescriptor.PROBE_ROLE, blades[0].getRole());
        // Polling every 200 ms over 2 s gives about 10 probe events, and 2 sessions at one action
        // per 100 ms over 2 s give about 40 actions; the bounds of 5 and 20 leave half of that as
        // slack.
        assertTrue(read.countEvents(test, "cpu", ProbeEvent.EVENT_TYPE_LABEL, null) >= 5);
        assertTrue(read.countEvents(test, "memory", ProbeEvent.EVENT_TYPE_LABEL, null) >= 5);
        assertTrue(read.countEvents(test, "injector", ActionEvent.EVENT_TYPE_LABEL, null) >= 20);
        assertTrue(out.toString().contains("probe events, [date, CPU %"));
    }

    @Test
    public void badPlansEndWithOneClearMessage() throws Exception {
        // Each plan fails at a different check: a class that cannot be loaded, an argument with no
        // class, and a server absent from the known list, which holds only localhost.
        String[][] plans = {
                { "blade.x.class=org.example.Nothing" },
                { "blade.x.argument=1000 10" },
                { "blade.x.class=org.ow2.clif.probe.cpu.Insert", "blade.x.argument=1000 10", "blade.x.server=elsewhere" } };
        String[] messages = { "blade x: unknown class org.example.Nothing", "blade x has no class (blade.x.class)",
                "blade x: no server elsewhere (servers: [localhost])" };
        for (int i = 0; i < plans.length; i++) {
            try {
                // A timeout of 1 is enough, since none of these plans gets as far as running.
                RunTestPlan.run(plan(plans[i]).getPath(), 1, System.out);
                fail();
            } catch (ClifException expected) {
                assertEquals(messages[i], expected.getMessage());
            }
        }
        try {
            RunTestPlan.run("no such plan", 1, System.out);
            fail();
        } catch (ClifException expected) {
            assertTrue(expected.getMessage().startsWith("cannot read test plan no such plan"));
        }
    }
}
