package org.ow2.clif.supervisor.lib;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.proactive.Body;
import org.objectweb.proactive.core.component.body.ComponentInitActive;
import org.objectweb.proactive.core.util.wrapper.BooleanWrapper;
import org.ow2.clif.datacollector.api.AbstractDataCollector;
import org.ow2.clif.datacollector.api.DataCollectorAdmin;
import org.ow2.clif.server.api.BladeControl;
import org.ow2.clif.storage.api.AlarmEvent;
import org.ow2.clif.storage.api.CollectListener;
import org.ow2.clif.storage.api.StorageAdmin;
import org.ow2.clif.storage.api.StorageProxyAdmin;
import org.ow2.clif.storage.lib.filestorage.server.FileServer;
import org.ow2.clif.supervisor.api.BladeState;
import org.ow2.clif.supervisor.api.ClifException;
import org.ow2.clif.supervisor.api.SupervisorInfo;
import org.ow2.clif.supervisor.api.TestControl;

/**
 * The supervisor of a test: it drives the test over its blades and keeps their states. Its client
 * interfaces are the storage's StorageAdmin.STORAGE_ADMIN and, for each blade, [interface]/[blade
 * id] for BladeControl.BLADE_CONTROL, DataCollectorAdmin.DATA_COLLECTOR_ADMIN (its data collector)
 * and StorageProxyAdmin.STORAGE_PROXY_ADMIN (its storage proxy). Null blade ids mean all blades;
 * an unknown blade id or interface name is an IllegalArgumentException. Observers are told each
 * state change as a Map.Entry of the blade id and its BladeState, and each alarm as one of the
 * blade id and its AlarmEvent.
 */
public class SupervisorImpl extends Observable
        implements TestControl, SupervisorInfo, BindingController, ComponentInitActive {

    private static final Set<BladeState> STOPPABLE = EnumSet.of(BladeState.STARTING, BladeState.RUNNING,
            BladeState.SUSPENDING, BladeState.SUSPENDED, BladeState.RESUMING);

    private final Map<String, Object> bindings = new ConcurrentHashMap<String, Object>();
    private final Object observersLock = new Object();
    private Map<String, Object> definitions = new TreeMap<String, Object>();
    private final Map<String, BladeState> states = new HashMap<String, BladeState>();
    private Serializable testId;

    public void initComponentActivity(Body body) {
        setDefinitions(definitions);
    }

    public synchronized void setDefinitions(Map definitions) {
        this.definitions = new TreeMap<String, Object>(definitions);
        states.clear();
        for (String id : this.definitions.keySet()) {
            states.put(id, BladeState.DEPLOYED);
        }
    }

    /** blade id to its BladeDescriptor */
    public synchronized Map getDefinitions() {
        return new TreeMap<String, Object>(definitions);
    }

    public synchronized String[] getBladesIds() {
        return definitions.keySet().toArray(new String[0]);
    }

    // client interfaces

    public void bindFc(String clientItfName, Object serverItf) {
        int slash = clientItfName.indexOf('/');
        String itf = slash < 0 ? clientItfName : clientItfName.substring(0, slash);
        if (slash < 0 ? !itf.equals(StorageAdmin.STORAGE_ADMIN) : !itf.equals(BladeControl.BLADE_CONTROL)
                && !itf.equals(DataCollectorAdmin.DATA_COLLECTOR_ADMIN)
                && !itf.equals(StorageProxyAdmin.STORAGE_PROXY_ADMIN)) {
            throw new IllegalArgumentException("no client interface " + clientItfName);
        }
        bindings.put(clientItfName, serverItf);
    }

    public Object lookupFc(String clientItfName) {
        return bindings.get(clientItfName);
    }

    public void unbindFc(String clientItfName) {
        if (bindings.remove(clientItfName) == null) {
            throw new IllegalArgumentException("no client interface " + clientItfName + " is bound");
        }
    }

    public String[] listFc() {
        Collection<String> names = new ArrayList<String>(bindings.keySet());
        String[] array = new String[names.size()];
        fillInterfaceArray(0, array, names);
        return array;
    }

    /**
     * Puts the names of collection in array from index on.
     * @return the index after the last name put
     */
    public int fillInterfaceArray(int index, String[] array, Collection collection) {
        for (Object name : collection) {
            array[index++] = (String) name;
        }
        return index;
    }

    private Object bound(String itf, String bladeId) {
        if (!definitions.containsKey(bladeId)) {
            throw new IllegalArgumentException("unknown blade " + bladeId);
        }
        return bindings.get(itf + "/" + bladeId);
    }

    private BladeControl blade(String bladeId) {
        return (BladeControl) bound(BladeControl.BLADE_CONTROL, bladeId);
    }

    private synchronized String[] ids(String[] bladeIds) {
        String[] ids = bladeIds == null ? getBladesIds() : bladeIds;
        for (String id : ids) {
            bound(BladeControl.BLADE_CONTROL, id);
        }
        return ids;
    }

    // the test's lifecycle

    public BooleanWrapper init(Serializable testId) throws ClifException {
        this.testId = testId;
        String[] ids = ids(null);
        StorageAdmin storage = (StorageAdmin) bindings.get(StorageAdmin.STORAGE_ADMIN);
        if (storage != null) {
            storage.newTest(testId, getDefinitions());
        }
        for (String id : ids) {
            StorageProxyAdmin proxy = (StorageProxyAdmin) bound(StorageProxyAdmin.STORAGE_PROXY_ADMIN, id);
            if (proxy != null) {
                proxy.newTest(testId);
            }
        }
        for (String id : ids) {
            setBladeState(id, BladeState.INITIALIZING);
            try {
                blade(id).init(testId);
            } catch (Exception e) {
                setBladeState(id, BladeState.ABORTED);
                throw new ClifException("blade " + id + " failed to initialize: " + e.getMessage(), e);
            }
        }
        return new BooleanWrapper(true);
    }

    public void start() {
        start(null);
    }

    public void start(String[] bladeIds) {
        command(bladeIds, EnumSet.of(BladeState.INITIALIZED), BladeState.STARTING);
    }

    public void suspend() {
        suspend(null);
    }

    public void suspend(String[] bladeIds) {
        command(bladeIds, EnumSet.of(BladeState.RUNNING), BladeState.SUSPENDING);
    }

    public void resume() {
        resume(null);
    }

    public void resume(String[] bladeIds) {
        command(bladeIds, EnumSet.of(BladeState.SUSPENDED), BladeState.RESUMING);
    }

    public void stop() {
        stop(null);
    }

    public void stop(String[] bladeIds) {
        command(bladeIds, STOPPABLE, BladeState.STOPPING);
    }

    /**
     * Sends the command that the transitional state stands for to each blade in one of the states
     * from, after putting it in that transitional state.
     */
    private void command(String[] bladeIds, Set<BladeState> from, BladeState transitional) {
        for (String id : ids(bladeIds)) {
            boolean applies;
            synchronized (this) {
                applies = from.contains(states.get(id));
                if (applies) {
                    states.put(id, transitional);
                    notifyAll();
                }
            }
            if (applies) {
                tellObservers(new AbstractMap.SimpleImmutableEntry<String, BladeState>(id, transitional));
                BladeControl blade = blade(id);
                switch (transitional) {
                case STARTING: blade.start(); break;
                case SUSPENDING: blade.suspend(); break;
                case RESUMING: blade.resume(); break;
                default: blade.stop();
                }
            }
        }
    }

    public int join() {
        return join(null);
    }

    /**
     * Waits until the given blades have ended.
     * @return 0 when all their joins returned 0, else the first other value
     */
    public int join(String[] bladeIds) {
        int result = 0;
        for (String id : ids(bladeIds)) {
            int joined = blade(id).join();
            result = result == 0 ? joined : result;
        }
        return result;
    }

    // states

    public void setBladeState(String bladeId, BladeState state) {
        synchronized (this) {
            states.put(bladeId, state);
            notifyAll();
        }
        tellObservers(new AbstractMap.SimpleImmutableEntry<String, BladeState>(bladeId, state));
    }

    public void alarm(String bladeId, AlarmEvent event) {
        tellObservers(new AbstractMap.SimpleImmutableEntry<String, AlarmEvent>(bladeId, event));
    }

    private void tellObservers(Object news) {
        synchronized (observersLock) {
            setChanged();
            notifyObservers(news);
        }
    }

    public Collection getBladesStates(String[] bladeIds) {
        return statesOf(bladeIds);
    }

    private synchronized List<BladeState> statesOf(String[] bladeIds) {
        List<BladeState> bladesStates = new ArrayList<BladeState>();
        for (String id : ids(bladeIds)) {
            bladesStates.add(states.get(id));
        }
        return bladesStates;
    }

    /**
     * @return the state the blades share; while they differ, the transitional state one of them is
     * in, or null if none is
     */
    public synchronized BladeState getGlobalState(String[] bladeIds) {
        List<BladeState> bladesStates = statesOf(bladeIds);
        if (new java.util.HashSet<BladeState>(bladesStates).size() == 1) {
            return bladesStates.get(0);
        }
        for (BladeState state : bladesStates) {
            if (state.isTransitional()) {
                return state;
            }
        }
        return null;
    }

    /**
     * Waits until all the given blades are in the given state.
     * @return false as soon as one of them has ended its run in another state
     */
    public synchronized boolean waitForState(String[] bladeIds, BladeState state) throws InterruptedException {
        while (true) {
            boolean reached = true;
            for (BladeState current : statesOf(bladeIds)) {
                if (current.isTerminal() && current != state) {
                    return false;
                }
                reached &= current == state;
            }
            if (reached) {
                return true;
            }
            wait();
        }
    }

    /**
     * Waits until none of the given blades is in a transitional state.
     */
    public synchronized BooleanWrapper waitStationaryState(String[] bladeIds) throws InterruptedException {
        while (statesOf(bladeIds).stream().anyMatch(BladeState::isTransitional)) {
            wait();
        }
        return new BooleanWrapper(true);
    }

    /**
     * Waits until all the given blades have ended their run.
     */
    public synchronized void waitEndOfRun(String[] bladeIds) throws InterruptedException {
        while (!statesOf(bladeIds).stream().allMatch(BladeState::isTerminal)) {
            wait();
        }
    }

    // statistics and parameters

    public long[] getStats(String bladeId) {
        Object collector = bound(DataCollectorAdmin.DATA_COLLECTOR_ADMIN, bladeId);
        return collector instanceof DataCollectorAdmin ? ((DataCollectorAdmin) collector).getStat() : new long[0];
    }

    public String[] getStatLabels(String bladeId) {
        Object collector = bound(DataCollectorAdmin.DATA_COLLECTOR_ADMIN, bladeId);
        return collector instanceof DataCollectorAdmin ? ((DataCollectorAdmin) collector).getLabels() : new String[0];
    }

    public void changeParameter(String bladeId, String name, Serializable value) throws ClifException {
        blade(bladeId).changeParameter(name, value);
    }

    public Map getCurrentParameters(String bladeId) {
        return blade(bladeId).getCurrentParameters();
    }

    // collect

    /**
     * Ends the given blades' test in their data collectors and storage proxies, and has the
     * storage collect their events through fileServer.
     */
    public void collect(String[] bladeIds, CollectListener listener, FileServer.Impl fileServer) {
        for (String id : ids(bladeIds)) {
            Object collector = bound(DataCollectorAdmin.DATA_COLLECTOR_ADMIN, id);
            if (collector instanceof AbstractDataCollector) {
                ((AbstractDataCollector) collector).terminate();
            }
            StorageProxyAdmin proxy = (StorageProxyAdmin) bound(StorageProxyAdmin.STORAGE_PROXY_ADMIN, id);
            proxy.closeTest();
            fileServer.addSource(id, proxy);
        }
        ((StorageAdmin) bindings.get(StorageAdmin.STORAGE_ADMIN)).collect(testId, listener, fileServer);
    }
}
