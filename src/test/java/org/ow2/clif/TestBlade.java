package org.ow2.clif;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.proactive.api.PAActiveObject;
import org.ow2.clif.datacollector.api.AbstractDataCollector;
import org.ow2.clif.server.api.BladeControl;
import org.ow2.clif.storage.api.AlarmEvent;
import org.ow2.clif.storage.api.BladeEvent;
import org.ow2.clif.storage.api.StorageWrite;
import org.ow2.clif.storage.lib.filestorage.FileStorageProxyImpl;
import org.ow2.clif.supervisor.api.BladeState;
import org.ow2.clif.supervisor.api.SupervisorInfo;

/**
 * A blade as the program joins it, for tests: its insert, data collector and storage proxy, each
 * created through the active-object stand-in, and a supervisor info recording what the blade
 * reports. The blades' local storage goes to a temporary directory.
 */
public class TestBlade implements SupervisorInfo {

    public static final File ROOT = createRoot();

    public final String id;
    public final BladeControl insert;
    public final AbstractDataCollector dataCollector;
    public final FileStorageProxyImpl storageProxy;
    public final List<BladeState> states = Collections.synchronizedList(new ArrayList<BladeState>());
    public final List<AlarmEvent> alarms = Collections.synchronizedList(new ArrayList<AlarmEvent>());
    private String testId;

    private static File createRoot() {
        try {
            File root = Files.createTempDirectory("blades").toFile();
            System.setProperty(FileStorageProxyImpl.ROOT_PROPERTY, root.getPath());
            return root;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public TestBlade(String id, Class<?> insertClass, Class<?> dataCollectorClass) throws Exception {
        this.id = id;
        storageProxy = (FileStorageProxyImpl) PAActiveObject.newActive(FileStorageProxyImpl.class.getName(), null);
        storageProxy.init(id);
        dataCollector = (AbstractDataCollector) PAActiveObject.newActive(dataCollectorClass.getName(), null);
        dataCollector.bindFc(StorageWrite.STORAGE_WRITE, storageProxy);
        insert = (BladeControl) PAActiveObject.newActive(insertClass.getName(), null);
        insert.setId(id);
        ((BindingController) insert).bindFc(AbstractDataCollector.DATA_COLLECTOR, dataCollector);
        ((BindingController) insert).bindFc(SupervisorInfo.SUPERVISOR_INFO, this);
    }

    /**
     * Opens a new test in the storage proxy and inits the insert for it.
     */
    public void init(String argument) throws Exception {
        testId = "test" + System.nanoTime();
        storageProxy.newTest(testId);
        insert.setArgument(argument);
        insert.init(testId);
    }

    public void setBladeState(String bladeId, BladeState state) {
        states.add(state);
    }

    public void alarm(String bladeId, AlarmEvent event) {
        alarms.add(event);
    }

    /**
     * Closes the test and reads back the stored events of the given type.
     */
    public List<BladeEvent> events(String eventType) throws Exception {
        storageProxy.closeTest();
        List<BladeEvent> events = new ArrayList<BladeEvent>();
        File file = new File(new File(new File(ROOT, id), testId), eventType);
        if (file.exists()) {
            List<String> lines = Files.readAllLines(file.toPath());
            String[] labels = FileStorageProxyImpl.fromLine(lines.get(0));
            for (String line : lines.subList(1, lines.size())) {
                events.add(BladeEvent.parse(eventType, labels, FileStorageProxyImpl.fromLine(line)));
            }
        }
        return events;
    }

    /**
     * Waits at most timeout ms for the blade to report the given state.
     */
    public boolean waitForState(BladeState state, long timeout) throws InterruptedException {
        long end = System.currentTimeMillis() + timeout;
        while (!states.contains(state) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        return states.contains(state);
    }
}
