/*
 * Puts a SynchronizerImpl to work as a blade of a test. setArgument parses the rendez-vous and
 * locks into the declared map, and each init declares every entry again through setRendezVous.
 * start launches an activity thread that only waits on the control lock until stop sets STOPPED;
 * suspend and resume change only the state and its report. changeParameter updates both declared
 * and the live rendez-vous. State changes are reported through bindings.setState after control is
 * released.
 */
package org.ow2.clif.scenario.util;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.IllegalBindingException;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.proactive.Body;
import org.objectweb.proactive.core.component.body.ComponentInitActive;
import org.objectweb.proactive.core.util.wrapper.BooleanWrapper;
import org.ow2.clif.datacollector.api.AbstractDataCollector;
import org.ow2.clif.server.api.BladeControl;
import org.ow2.clif.server.lib.InsertBindings;
import org.ow2.clif.server.lib.SynchronizerImpl;
import org.ow2.clif.supervisor.api.BladeState;
import org.ow2.clif.supervisor.api.ClifException;

/**
 * The synchronizer as a blade, through which the other blades of a test synchronise. Its argument
 * lists the rendez-vous and locks that each test starts with, separated by spaces: name=n for a
 * rendez-vous of n parties, a bare name for a lock (a rendez-vous of one), e.g. "ready=10 mutex".
 * They are its parameters too (name to number of parties). Its activity only lasts from start to
 * stop.
 */
public class SynchroBladeInsert extends SynchronizerImpl
        implements BindingController, BladeControl, Runnable, ComponentInitActive {

    private final InsertBindings bindings = new InsertBindings();
    // guards declared, state and activity
    private final Object control = new Object();
    private Map<String, Long> declared = new LinkedHashMap<String, Long>();
    private BladeState state;
    private Thread activity;
    private volatile String id;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setArgument(String arg) throws ClifException {
        Map<String, Long> parsed = new LinkedHashMap<String, Long>();
        // A null or blank argument declares nothing.
        if (arg != null && !arg.isBlank()) {
            for (String item : arg.trim().split("\\s+")) {
                int equals = item.indexOf('=');
                try {
                    // "=5" has no name and is refused. "a=" reaches parties(""), whose
                    // NumberFormatException, being an IllegalArgumentException, is caught and
                    // rewrapped below.
                    if (equals == 0) {
                        throw new IllegalArgumentException("no name");
                    }
                    // "ready=10 mutex" gives ready to 10 and mutex to 1; a repeated name keeps its
                    // first position with its last value.
                    parsed.put(equals < 0 ? item : item.substring(0, equals),
                            equals < 0 ? 1 : parties(item.substring(equals + 1)));
                } catch (IllegalArgumentException e) {
                    throw new ClifException("not a rendez-vous (name=parties) or lock (name): " + item, e);
                }
            }
        }
        // Replaced only once the whole argument has parsed, so a bad one leaves the previous
        // declarations in force; they take effect at the next init.
        synchronized (control) {
            declared = parsed;
        }
    }

    /**
     * Forgets the previous test's events and declares the argument's rendez-vous and locks;
     * ignored during a run.
     */
    public BooleanWrapper init(Serializable testId) {
        Map<String, Long> toDeclare;
        synchronized (control) {
            if (state == BladeState.RUNNING || state == BladeState.SUSPENDED) {
                return new BooleanWrapper(false);
            }
            state = BladeState.INITIALIZED;
            // Cleared so that join after init returns at once instead of waiting on the previous
            // run's thread.
            activity = null;
            // A copy, so setRendezVous runs outside control and a concurrent setArgument cannot
            // change what this init declares.
            toDeclare = new LinkedHashMap<String, Long>(declared);
        }
        // reset comes first, so the argument's declarations are made after it.
        reset();
        toDeclare.forEach(this::setRendezVous);
        AbstractDataCollector dataCollector = bindings.getDataCollector();
        if (dataCollector != null) {
            dataCollector.init(testId, id);
        }
        bindings.setState(id, BladeState.INITIALIZED);
        return new BooleanWrapper(true);
    }

    /**
     * Nothing to prepare: each run's activity thread is made by start.
     */
    public void initComponentActivity(Body body) {
    }

    public void start() {
        synchronized (control) {
            if (state != BladeState.INITIALIZED) {
                return;
            }
            state = BladeState.RUNNING;
            // The thread cannot get past its first wait until start releases control, and it then
            // sees RUNNING.
            activity = new Thread(this, "synchronizer " + id);
            activity.start();
        }
        bindings.setState(id, BladeState.RUNNING);
    }

    /**
     * The activity: waits until stopped.
     */
    public void run() {
        synchronized (control) {
            // The loop rechecks after each wake, so suspend and resume, which do not notify, leave
            // it waiting; only STOPPED ends it.
            while (state == BladeState.RUNNING || state == BladeState.SUSPENDED) {
                try {
                    control.wait();
                } catch (InterruptedException e) {
                    // An interrupt ends the activity even though the state is still running; the
                    // flag is restored for the caller.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    public void suspend() {
        change(BladeState.RUNNING, BladeState.SUSPENDED);
    }

    public void resume() {
        change(BladeState.SUSPENDED, BladeState.RUNNING);
    }

    public void stop() {
        Thread ending;
        synchronized (control) {
            if (state != BladeState.RUNNING && state != BladeState.SUSPENDED) {
                return;
            }
            // Goes straight to STOPPED with no STOPPING step; notifyAll wakes run so that it
            // returns.
            state = BladeState.STOPPED;
            control.notifyAll();
            // Taken under control, but awaited outside it, because run needs control to leave its
            // wait.
            ending = activity;
        }
        awaitEnd(ending);
        bindings.setState(id, BladeState.STOPPED);
    }

    public int join() {
        Thread running;
        synchronized (control) {
            running = activity;
        }
        if (running != null) {
            awaitEnd(running);
        }
        return 0;
    }

    /**
     * Declares a lock: a rendez-vous of one.
     */
    public void newLock(String lockId) {
        // Not added to declared, so a lock made this way is no parameter and is not declared again
        // by the next init.
        setRendezVous(lockId, 1);
    }

    public Map getCurrentParameters() {
        Map<String, String> parameters = new HashMap<String, String>();
        synchronized (control) {
            declared.forEach((name, parties) -> parameters.put(name, String.valueOf(parties)));
        }
        return parameters;
    }

    /**
     * Changes the number of parties of a rendez-vous or lock of the argument, at once.
     * @throws IllegalArgumentException for another name or a value that is not such a number
     */
    public void changeParameter(String parameterName, Serializable parameterValue) {
        // Parsed before the lock, so a bad number fails without touching declared; only names from
        // the argument are accepted.
        long parties = parties(String.valueOf(parameterValue));
        synchronized (control) {
            if (!declared.containsKey(parameterName)) {
                throw new IllegalArgumentException("no parameter " + parameterName);
            }
            declared.put(parameterName, parties);
        }
        // Applied to the live synchronizer at once, and kept in declared for every later init.
        setRendezVous(parameterName, parties);
    }

    public void bindFc(String clientItfName, Object serverItf)
            throws NoSuchInterfaceException, IllegalBindingException, IllegalLifeCycleException {
        bindings.bindFc(clientItfName, serverItf);
    }

    public Object lookupFc(String clientItfName) throws NoSuchInterfaceException {
        return bindings.lookupFc(clientItfName);
    }

    public void unbindFc(String clientItfName)
            throws NoSuchInterfaceException, IllegalBindingException, IllegalLifeCycleException {
        bindings.unbindFc(clientItfName);
    }

    public String[] listFc() {
        return bindings.listFc();
    }

    private void change(BladeState from, BladeState to) {
        synchronized (control) {
            // A call in any other state is ignored and nothing is reported.
            if (state != from) {
                return;
            }
            state = to;
        }
        bindings.setState(id, to);
    }

    private static long parties(String value) {
        long parties = Long.parseLong(value.trim());
        // Zero passes this check; only negatives are refused.
        if (parties < 0) {
            throw new IllegalArgumentException("negative number of parties: " + value);
        }
        return parties;
    }

    private static void awaitEnd(Thread thread) {
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
