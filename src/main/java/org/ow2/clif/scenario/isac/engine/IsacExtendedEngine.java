package org.ow2.clif.scenario.isac.engine;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.IllegalBindingException;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.proactive.Body;
import org.objectweb.proactive.core.component.body.ComponentInitActive;
import org.objectweb.proactive.core.util.wrapper.BooleanWrapper;
import org.ow2.clif.datacollector.api.AbstractDataCollector;
import org.ow2.clif.scenario.isac.engine.Scenario.Behaviour;
import org.ow2.clif.scenario.isac.engine.Scenario.Step;
import org.ow2.clif.server.api.BladeControl;
import org.ow2.clif.server.lib.InsertBindings;
import org.ow2.clif.storage.api.ActionEvent;
import org.ow2.clif.supervisor.api.BladeState;
import org.ow2.clif.supervisor.api.ClifException;

/**
 * A load injector running a scenario file, given as argument (format in Scenario). Each behaviour
 * is run by a population of sessions, threads that follow the load profile over time; each sample
 * gives an ActionEvent (type: the sample's name; comment: the text of the method's result, or the
 * exception it threw). The profile's clock stops while the run is suspended, and the run completes
 * once the profile's last point is passed. Parameters: "[behaviour id].factor", the factor applied
 * to that behaviour's population, 1 at init.
 */
public class IsacExtendedEngine implements BladeControl, BindingController, ComponentInitActive {

    private static final String FACTOR = ".factor";
    /** ms between two updates of the population */
    private static final long PERIOD = 100;

    private final InsertBindings bindings = new InsertBindings();
    private String id;
    private String scenarioFile;
    // the run, guarded by this object's lock
    private Scenario scenario;
    private BladeState state;
    /** from start until the end of the run is reported */
    private boolean running;
    /** when the run would have started had it never been suspended */
    private long startTime;
    private long suspendTime;
    private long created;
    private long dead;
    private final Set<Thread> living = new HashSet<Thread>();
    /** the thread calling updatePopulation, until the run ends */
    private volatile Thread updater;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * @param path the scenario file
     * @throws ClifException if it is missing or malformed
     */
    public void setArgument(String path) throws ClifException {
        Scenario.read(path);
        scenarioFile = path;
    }

    /**
     * Reads the scenario; ignored (false) while a run goes on.
     */
    public BooleanWrapper init(Serializable testId) throws ClifException {
        Scenario read = Scenario.read(scenarioFile);
        synchronized (this) {
            if (running) {
                return new BooleanWrapper(false);
            }
            scenario = read;
            state = BladeState.INITIALIZED;
        }
        AbstractDataCollector dataCollector = bindings.getDataCollector();
        if (dataCollector != null) {
            dataCollector.init(testId, id);
        }
        bindings.setState(id, BladeState.INITIALIZED);
        return new BooleanWrapper(true);
    }

    public void initComponentActivity(Body body) {
        // nothing to prepare: each start makes the run's threads
    }

    public void start() {
        Thread thread;
        synchronized (this) {
            if (state != BladeState.INITIALIZED) {
                return;
            }
            state = BladeState.RUNNING;
            running = true;
            startTime = System.currentTimeMillis();
            thread = new Thread(this::update, id + " population");
            updater = thread;
        }
        bindings.setState(id, BladeState.RUNNING);
        thread.start();
    }

    public void suspend() {
        synchronized (this) {
            if (state != BladeState.RUNNING) {
                return;
            }
            state = BladeState.SUSPENDED;
            suspendTime = System.currentTimeMillis();
        }
        bindings.setState(id, BladeState.SUSPENDED);
    }

    public void resume() {
        synchronized (this) {
            if (state != BladeState.SUSPENDED) {
                return;
            }
            state = BladeState.RUNNING;
            startTime += System.currentTimeMillis() - suspendTime;
            notifyAll();
        }
        bindings.setState(id, BladeState.RUNNING);
    }

    public void stop() {
        doStop(true);
        join();
    }

    public synchronized int join() {
        try {
            while (running) {
                wait();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return 0;
    }

    /**
     * Ends the run: wakes and interrupts its sessions, waits for them to end, and reports the end.
     * @param stopped true when asked to stop, false when the profile is over
     */
    public void doStop(boolean stopped) {
        BladeState end = stopped ? BladeState.STOPPED : BladeState.COMPLETED;
        synchronized (this) {
            if (state != BladeState.RUNNING && state != BladeState.SUSPENDED) {
                return;
            }
            state = end;
            updater = null;
            notifyAll();
            for (Thread session : living) {
                session.interrupt();
            }
            try {
                while (dead < created) {
                    wait();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        bindings.setState(id, end);
        synchronized (this) {
            running = false;
            notifyAll();
        }
    }

    /**
     * The updater's loop.
     */
    private void update() {
        try {
            while (updater == Thread.currentThread()) {
                updatePopulation();
                Thread.sleep(PERIOD);
            }
        } catch (InterruptedException e) {
            // nobody interrupts it
        }
    }

    /**
     * Sets each behaviour's population for the profile's current time, starting the sessions
     * missing; ends the run once the profile is over.
     */
    public void updatePopulation() {
        boolean over;
        synchronized (this) {
            if (state != BladeState.RUNNING) {
                return;
            }
            double time = (System.currentTimeMillis() - startTime) / 1000.0;
            over = time > scenario.end;
            for (Behaviour behaviour : scenario.behaviours) {
                behaviour.target = (int) Math.round(behaviour.population(time) * behaviour.factor);
                while (behaviour.started < behaviour.target) {
                    new Session(behaviour, behaviour.started++, created++).start();
                }
            }
            notifyAll();
        }
        if (over) {
            doStop(false);
        }
    }

    /** Called by each session when its thread starts. */
    public synchronized void threadIsBorn() {
        living.add(Thread.currentThread());
    }

    /** Called by each session when its thread ends. */
    public synchronized void threadIsDead() {
        living.remove(Thread.currentThread());
        dead++;
        notifyAll();
    }

    /**
     * Called by a session before each step: waits while the session is not needed or the run is
     * suspended.
     * @throws InterruptedException when the run is over, or on an interrupt
     */
    public synchronized void threadIsIdle() throws InterruptedException {
        Session session = (Session) Thread.currentThread();
        while (state == BladeState.SUSPENDED
                || state == BladeState.RUNNING && session.rank >= session.behaviour.target) {
            wait();
        }
        if (state != BladeState.RUNNING) {
            throw new InterruptedException("the run is over");
        }
    }

    public synchronized void changeParameter(String name, Serializable value) throws ClifException {
        Behaviour behaviour = behaviour(name);
        try {
            double factor = Double.parseDouble(String.valueOf(value));
            if (factor >= 0 && factor < Double.POSITIVE_INFINITY) {
                behaviour.factor = factor;
                return;
            }
        } catch (NumberFormatException e) {
            // below
        }
        throw new ClifException("bad value for " + name + ": " + value);
    }

    public synchronized Map getCurrentParameters() {
        Map<String, String> parameters = new HashMap<String, String>();
        if (scenario != null) {
            for (Behaviour behaviour : scenario.behaviours) {
                parameters.put(behaviour.id + FACTOR, String.valueOf(behaviour.factor));
            }
        }
        return parameters;
    }

    private Behaviour behaviour(String parameter) throws ClifException {
        if (scenario != null) {
            for (Behaviour behaviour : scenario.behaviours) {
                if ((behaviour.id + FACTOR).equals(parameter)) {
                    return behaviour;
                }
            }
        }
        throw new ClifException("no parameter " + parameter);
    }

    public void bindFc(String clientItfName, Object serverItf)
            throws NoSuchInterfaceException, IllegalBindingException, IllegalLifeCycleException {
        bindings.bindFc(clientItfName, serverItf);
    }

    public void unbindFc(String clientItfName)
            throws NoSuchInterfaceException, IllegalBindingException, IllegalLifeCycleException {
        bindings.unbindFc(clientItfName);
    }

    public Object lookupFc(String clientItfName) throws NoSuchInterfaceException {
        return bindings.lookupFc(clientItfName);
    }

    public String[] listFc() {
        return bindings.listFc();
    }

    /**
     * A session: runs its behaviour's steps in turn, while it is needed; holds one instance of
     * each plugin class it uses.
     */
    private final class Session extends Thread {

        private final Behaviour behaviour;
        /** its rank in its behaviour's population */
        private final int rank;
        private final long sessionId;
        private final Map<Class<?>, Object> plugins = new HashMap<Class<?>, Object>();

        Session(Behaviour behaviour, int rank, long sessionId) {
            super(IsacExtendedEngine.this.id + " session " + sessionId);
            this.behaviour = behaviour;
            this.rank = rank;
            this.sessionId = sessionId;
        }

        public void run() {
            threadIsBorn();
            try {
                for (int i = 0;; i = (i + 1) % behaviour.steps.size()) {
                    threadIsIdle();
                    Step step = behaviour.steps.get(i);
                    if (step.isSample()) {
                        sample(step);
                    } else {
                        Thread.sleep(step.duration);
                    }
                }
            } catch (InterruptedException e) {
                // the run is over
            } finally {
                threadIsDead();
            }
        }

        private void sample(Step step) {
            long start = System.currentTimeMillis();
            boolean successful = false;
            String comment;
            try {
                Object plugin = plugins.get(step.plugin);
                if (plugin == null) {
                    plugin = step.plugin.getConstructor().newInstance();
                    plugins.put(step.plugin, plugin);
                }
                comment = Objects.toString(step.call(plugin), "");
                successful = true;
            } catch (ReflectiveOperationException e) {
                comment = (e instanceof InvocationTargetException ? e.getCause() : e).toString();
            }
            AbstractDataCollector dataCollector = bindings.getDataCollector();
            if (dataCollector != null) {
                dataCollector.add(new ActionEvent(start, sessionId, step.name, System.currentTimeMillis() - start,
                        successful, comment));
            }
        }
    }
}
