/*
 * Runs a whole test in one JVM from a properties plan. main checks the arguments and exits with 1
 * on a ClifException or a bad duration. run builds the registry, storage and supervisor, deploys
 * each blade, and drives the test through the TestControl it looks up in the registry. A wait loop
 * prints each blade's statistics until the blades reach terminal states or the duration passes;
 * the test is then stopped, joined and collected, and the storage is read back and printed. The
 * helpers wrap failures to create objects or find interfaces in ClifException.
 */
package org.ow2.clif.deploy;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Map;
import java.util.Observer;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.proactive.api.PAActiveObject;
import org.objectweb.proactive.core.component.LocalComponent;
import org.ow2.clif.datacollector.api.AbstractDataCollector;
import org.ow2.clif.datacollector.api.DataCollectorAdmin;
import org.ow2.clif.datacollector.lib.InjectorDataCollector;
import org.ow2.clif.probe.util.AbstractDumbInsert;
import org.ow2.clif.server.api.BladeControl;
import org.ow2.clif.storage.api.ActionEvent;
import org.ow2.clif.storage.api.AlarmEvent;
import org.ow2.clif.storage.api.BladeDescriptor;
import org.ow2.clif.storage.api.CollectListener;
import org.ow2.clif.storage.api.LifeCycleEvent;
import org.ow2.clif.storage.api.ProbeEvent;
import org.ow2.clif.storage.api.StorageAdmin;
import org.ow2.clif.storage.api.StorageProxyAdmin;
import org.ow2.clif.storage.api.StorageRead;
import org.ow2.clif.storage.api.StorageWrite;
import org.ow2.clif.storage.lib.filestorage.FileStorageImpl;
import org.ow2.clif.storage.lib.filestorage.FileStorageProxyImpl;
import org.ow2.clif.storage.lib.filestorage.server.FileServer;
import org.ow2.clif.supervisor.api.BladeState;
import org.ow2.clif.supervisor.api.ClifException;
import org.ow2.clif.supervisor.api.SupervisorInfo;
import org.ow2.clif.supervisor.api.TestControl;
import org.ow2.clif.supervisor.lib.SupervisorImpl;

/**
 * Deploys a test plan on this machine and runs it: usage RunTestPlan [plan file] [duration s].
 * <p>
 * The plan is a properties file: blade.[id].class (the insert class), blade.[id].argument and
 * blade.[id].server (this machine is server "localhost") for each blade, and optionally
 * storage.dir, the storage's directory. The registry, the storage, the supervisor and each blade
 * (insert, data collector and storage proxy) are created and joined; the test, bound in the
 * registry, is initialised and started through its Test control interface, runs until its blades
 * complete or the duration passes, is stopped and collected, and what Storage read returns of it
 * is printed.
 */
public class RunTestPlan {

    public static final String SERVER = "localhost";
    private static final int STATS_PERIOD_MS = 3000;
    private static final int EVENTS_SHOWN = 3;

    public static void main(String[] args) {
        int status;
        try {
            if (args.length < 1 || args.length > 2) {
                throw new ClifException("usage: RunTestPlan <plan file> [duration s]");
            }
            // The duration argument is in seconds and becomes ms, so 90 gives 90000. With no
            // second argument, 0 means no limit.
            run(args[0], args.length > 1 ? Long.parseLong(args[1]) * 1000 : 0, System.out);
            status = 0;
        } catch (ClifException | NumberFormatException e) {
            System.err.println(e.getMessage());
            status = 1;
        }
        System.exit(status);
    }

    /**
     * Runs the plan, for duration ms at most if duration is positive.
     * @return the test's name in storage
     */
    public static String run(String planFile, long duration, PrintStream out) throws ClifException {
        Properties plan = new Properties();
        try (InputStream in = new FileInputStream(planFile)) {
            plan.load(in);
        } catch (IOException e) {
            throw new ClifException("cannot read test plan " + planFile + ": " + e.getMessage(), e);
        }
        // The storage root is set as a system property before the FileStorageImpl below is
        // created.
        if (plan.getProperty("storage.dir") != null) {
            System.setProperty(FileStorageImpl.ROOT_PROPERTY, plan.getProperty("storage.dir"));
        }
        Map<String, BladeDescriptor> definitions = definitions(plan);

        // Only localhost is bound as a server, so any blade whose blade.[id].server names another
        // server fails the check in the loop below.
        ClifRegistry registry = (ClifRegistry) newActive(ClifRegistry.class.getName());
        registry.bindServer(SERVER, new LocalComponent());
        LocalComponent storage = new LocalComponent();
        // One FileStorageImpl backs both interfaces, so the test the supervisor stores through
        // Storage admin is what print reads through Storage read.
        FileStorageImpl storageContent = new FileStorageImpl();
        storage.addFcInterface(StorageAdmin.STORAGE_ADMIN, StorageAdmin.class, storageContent);
        storage.addFcInterface(StorageRead.STORAGE_READ, StorageRead.class, storageContent);
        SupervisorImpl supervisor = (SupervisorImpl) newActive(SupervisorImpl.class.getName());
        // The supervisor gets its definitions and its storage before any blade is bound to it.
        supervisor.setDefinitions(definitions);
        supervisor.bindFc(StorageAdmin.STORAGE_ADMIN, itf(storage, StorageAdmin.STORAGE_ADMIN));
        for (BladeDescriptor blade : definitions.values()) {
            if (registry.lookupServer(blade.getServer()) == null) {
                throw new ClifException("blade " + blade.getId() + ": no server " + blade.getServer()
                        + " (servers: " + Arrays.toString(registry.getServers()) + ")");
            }
            deploy(blade, supervisor);
        }
        // The test name is the plan file's name without its last extension, plus the start time.
        // For example, web.plan gives web- followed by the yyyyMMdd-HHmmss time, and a name with
        // no dot is kept whole.
        String testName = new java.io.File(planFile).getName().replaceFirst("\\.[^.]*$", "") + "-"
                + new java.text.SimpleDateFormat("yyyyMMdd-HHmmss").format(new java.util.Date());
        LocalComponent test = new LocalComponent();
        test.addFcInterface(TestControl.TEST_CONTROL, TestControl.class, supervisor);
        registry.bindClifApp(testName, test);
        out.println(registry);

        // Control goes through the registry binding, so it is the TestControl interface of the
        // test component bound just above.
        TestControl control = (TestControl) itf(registry.lookupClifApp(testName), TestControl.TEST_CONTROL);
        // Holds the last BladeState each blade reported; the observer fills it while the wait loop
        // reads it.
        Map<String, BladeState> states = new ConcurrentHashMap<String, BladeState>();
        // Each notification is taken as an entry of blade id and news. Only BladeState values are
        // recorded, but every entry is printed.
        Observer printer = (observable, news) -> {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) news;
            if (entry.getValue() instanceof BladeState) {
                states.put((String) entry.getKey(), (BladeState) entry.getValue());
            }
            out.println(entry.getKey() + ": " + entry.getValue());
        };
        // The observer is added before init, so states reported during init and start reach the
        // map.
        control.addObserver(printer);
        control.init(testName);
        control.start();
        // With no positive duration, end is Long.MAX_VALUE and only the blades ending stops the
        // loop.
        long end = duration > 0 ? System.currentTimeMillis() + duration : Long.MAX_VALUE;
        while (!allEnded(states, control.getBladesIds()) && System.currentTimeMillis() < end) {
            // Sleeps one stats period but never past end, and at least 1 ms: with 1200 ms left it
            // sleeps 1200.
            sleep(Math.min(STATS_PERIOD_MS, Math.max(1, end - System.currentTimeMillis())));
            for (String id : control.getBladesIds()) {
                out.println(id + " " + stats(control.getStatLabels(id), control.getStats(id)));
            }
        }
        // Stop, join and collect run in this order, so collection starts only once join returns.
        // The listener prints progress per blade.
        control.stop();
        control.join();
        control.collect(null, new CollectListener() {
            public void progress(String bladeId, long done, long size) {
                out.println("collecting " + bladeId + ": " + done + "/" + size + " bytes");
            }

            public void done() {
                out.println("collected");
            }
        }, new FileServer.Impl());
        // The printer is removed before the storage is read, so it prints no more blade news.
        control.deleteObservers();
        print((StorageRead) itf(storage, StorageRead.STORAGE_READ), testName, out);
        return testName;
    }

    private static Map<String, BladeDescriptor> definitions(Properties plan) throws ClifException {
        Map<String, BladeDescriptor> definitions = new TreeMap<String, BladeDescriptor>();
        for (String key : plan.stringPropertyNames()) {
            if (!key.startsWith("blade.")) {
                continue;
            }
            // The id is what lies between blade. and the key's last dot: blade.web1.class and
            // blade.web1.server give web1, and blade.a.b.class gives a.b. Each key of one blade
            // yields the same id, so its entry is just replaced.
            String id = key.substring("blade.".length(), Math.max("blade.".length(), key.lastIndexOf('.')));
            String className = plan.getProperty("blade." + id + ".class");
            if (className == null || className.isBlank()) {
                throw new ClifException("blade " + id + " has no class (blade." + id + ".class)");
            }
            Class<?> insert;
            try {
                // The class must load here; its name is trimmed first, and the descriptor keeps
                // the loaded class's name.
                insert = Class.forName(className.trim());
            } catch (ClassNotFoundException e) {
                throw new ClifException("blade " + id + ": unknown class " + className, e);
            }
            // A class extending AbstractDumbInsert makes a probe blade and any other class an
            // injector. The argument defaults to empty and the server to localhost.
            definitions.put(id, new BladeDescriptor(id, insert.getName(),
                    plan.getProperty("blade." + id + ".argument", ""), plan.getProperty("blade." + id + ".server", SERVER),
                    AbstractDumbInsert.class.isAssignableFrom(insert) ? BladeDescriptor.PROBE_ROLE : BladeDescriptor.INJECTOR_ROLE));
        }
        // A plan with no blade.* keys is rejected.
        if (definitions.isEmpty()) {
            throw new ClifException("the test plan has no blade");
        }
        return definitions;
    }

    /**
     * Creates the blade's insert, data collector and storage proxy, joins them, and binds them to
     * the supervisor.
     */
    public static void deploy(BladeDescriptor blade, SupervisorImpl supervisor) throws ClifException {
        String id = blade.getId();
        // Each blade gets its own storage proxy, initialised with the blade id.
        FileStorageProxyImpl proxy = (FileStorageProxyImpl) newActive(FileStorageProxyImpl.class.getName());
        proxy.init(id);
        // A probe's collector is the DataCollector class in its insert's package, so
        // org.ow2.clif.probe.cpu.Insert gives org.ow2.clif.probe.cpu.DataCollector. Injectors all
        // use InjectorDataCollector.
        String collectorClass = BladeDescriptor.PROBE_ROLE.equals(blade.getRole())
                ? blade.getClassName().substring(0, blade.getClassName().lastIndexOf('.')) + ".DataCollector"
                : InjectorDataCollector.class.getName();
        AbstractDataCollector collector = (AbstractDataCollector) newActive(collectorClass);
        // The collector writes to the proxy and the insert writes to the collector, so events flow
        // from insert to collector to proxy.
        collector.bindFc(StorageWrite.STORAGE_WRITE, proxy);
        BladeControl insert = (BladeControl) newActive(blade.getClassName());
        insert.setId(id);
        try {
            ((BindingController) insert).bindFc(AbstractDataCollector.DATA_COLLECTOR, collector);
            ((BindingController) insert).bindFc(SupervisorInfo.SUPERVISOR_INFO, supervisor);
        } catch (Exception e) {
            throw new ClifException("blade " + id + " cannot be joined: " + e, e);
        }
        // The argument is set only after both bindings succeed.
        insert.setArgument(blade.getArgument());
        // The supervisor knows the three parts under their interface name followed by / and the
        // blade id.
        supervisor.bindFc(BladeControl.BLADE_CONTROL + "/" + id, insert);
        supervisor.bindFc(DataCollectorAdmin.DATA_COLLECTOR_ADMIN + "/" + id, collector);
        supervisor.bindFc(StorageProxyAdmin.STORAGE_PROXY_ADMIN + "/" + id, proxy);
    }

    private static Object newActive(String className) throws ClifException {
        try {
            return PAActiveObject.newActive(className, null);
        } catch (Exception e) {
            // The message shows the exception's cause, which may be null.
            throw new ClifException("cannot create " + className + ": " + e.getCause(), e);
        }
    }

    private static Object itf(org.objectweb.fractal.api.Component component, String name) throws ClifException {
        try {
            return component.getFcInterface(name);
        } catch (org.objectweb.fractal.api.NoSuchInterfaceException e) {
            throw new ClifException("no interface " + name, e);
        }
    }

    private static boolean allEnded(Map<String, BladeState> states, String[] ids) {
        for (String id : ids) {
            BladeState state = states.get(id);
            // A blade with no state yet counts as not ended; an empty id list counts as all ended.
            if (state == null || !state.isTerminal()) {
                return false;
            }
        }
        return true;
    }

    private static String stats(String[] labels, long[] values) {
        StringBuilder text = new StringBuilder();
        // Pairs labels with values up to the shorter array, so labels a, b and values 1, 2, 3 give
        // a: 1, b: 2.
        for (int i = 0; i < labels.length && i < values.length; i++) {
            text.append(i == 0 ? "" : ", ").append(labels[i]).append(": ").append(values[i]);
        }
        return text.toString();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interrupt flag is restored, so later sleeps in the wait loop return at once.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Prints the test, its plan, and for each blade the number of its events of each type, with
     * the first few.
     */
    private static void print(StorageRead read, String testName, PrintStream out) throws ClifException {
        // The tests are filtered to the one named testName.
        out.println(Arrays.toString(read.getTests(test -> test.getName().equals(testName))));
        for (BladeDescriptor blade : read.getTestPlan(testName, null)) {
            out.println(blade);
            for (String type : new String[] { ActionEvent.EVENT_TYPE_LABEL, ProbeEvent.EVENT_TYPE_LABEL,
                    LifeCycleEvent.EVENT_TYPE_LABEL, AlarmEvent.EVENT_TYPE_LABEL }) {
                // Only the event types a blade has are printed, each with its field labels and its
                // first EVENTS_SHOWN events from index 0.
                long count = read.countEvents(testName, blade.getId(), type, null);
                if (count > 0) {
                    out.println("  " + count + " " + type + " events, " + Arrays.toString(
                            read.getEventFieldLabels(testName, blade.getId(), type)));
                    for (Serializable event : read.getEvents(testName, blade.getId(), type, null, 0, EVENTS_SHOWN)) {
                        out.println("    " + event);
                    }
                }
            }
        }
    }
}
