package org.ow2.clif.probe.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.proactive.core.util.wrapper.BooleanWrapper;
import org.ow2.clif.datacollector.api.AbstractDataCollector;
import org.ow2.clif.server.api.BladeControl;
import org.ow2.clif.server.lib.InsertBindings;
import org.ow2.clif.storage.api.AlarmEvent;
import org.ow2.clif.storage.api.ProbeEvent;
import org.ow2.clif.supervisor.api.BladeState;
import org.ow2.clif.supervisor.api.ClifException;

/**
 * The insert of a probe blade. Its argument is "&lt;period ms&gt; &lt;duration s&gt; [extra...]": once
 * started, it measures its resource (doProbe) every period and hands the event to its data
 * collector, until the duration has passed (the time spent suspended does not count) or it is
 * stopped. The extra arguments go to setExtraArguments. A command that does not apply to the
 * current state is ignored.
 */
public abstract class AbstractDumbInsert implements BladeControl, BindingController, Runnable {

    /** the parameter holding the polling period, in ms */
    public static final String PERIOD = "period";
    /** the parameter holding the duration of a run, in s */
    public static final String DURATION = "duration";

    private final InsertBindings bindings = new InsertBindings();
    private volatile String id;
    // the fields below are guarded by this
    private long period;
    private long duration;
    private BladeState state;
    private Thread thread;
    /** when the run started, moved on by the time spent suspended */
    private long runStart;
    private long suspendedAt;
    /** when the next probe is due, in ms since runStart */
    private long nextProbe;

    /**
     * @return the measures of the last period
     */
    protected abstract ProbeEvent doProbe();

    /**
     * Called in the run's thread before its first doProbe: takes what the first period's measures
     * are relative to. Does nothing here.
     */
    protected void reset() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setArgument(String argument) throws ClifException {
        List<String> words = Arrays.asList(argument.trim().split("\\s+"));
        if (words.size() < 2) {
            throw new ClifException("missing arguments; " + getHelpMessage());
        }
        long newPeriod = positive(PERIOD, words.get(0));
        long newDuration = positive(DURATION, words.get(1));
        setExtraArguments(new ArrayList<String>(words.subList(2, words.size())));
        synchronized (this) {
            period = newPeriod;
            duration = newDuration;
        }
    }

    /**
     * Takes the arguments that follow the period and the duration; here, there must be none.
     */
    public void setExtraArguments(List extraArguments) throws ClifException {
        if (!extraArguments.isEmpty()) {
            throw new ClifException("unexpected arguments " + extraArguments + "; " + getHelpMessage());
        }
    }

    /**
     * @return the syntax of the argument
     */
    public String getHelpMessage() {
        return "arguments: <polling period in ms> <duration in s>";
    }

    /**
     * Releases what the probe holds; here, nothing.
     */
    public void close() throws ClifException {
    }

    public void changeParameter(String name, Serializable value) throws ClifException {
        if (!PERIOD.equals(name) && !DURATION.equals(name)) {
            throw new ClifException("no parameter " + name + "; parameters: " + PERIOD + ", " + DURATION);
        }
        long number = positive(name, String.valueOf(value));
        synchronized (this) {
            if (PERIOD.equals(name)) {
                period = number;
            } else {
                duration = number;
            }
        }
    }

    public synchronized Map getCurrentParameters() {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put(PERIOD, String.valueOf(period));
        parameters.put(DURATION, String.valueOf(duration));
        return parameters;
    }

    public BooleanWrapper init(Serializable testId) {
        synchronized (this) {
            if (period == 0) {
                throw new IllegalStateException("no argument set; " + getHelpMessage());
            }
            if (isActive()) {
                return new BooleanWrapper(false);
            }
            state = BladeState.INITIALIZED;
        }
        AbstractDataCollector collector = bindings.getDataCollector();
        if (collector != null) {
            collector.init(testId, id);
        }
        bindings.setState(id, BladeState.INITIALIZED);
        return new BooleanWrapper(true);
    }

    public void start() {
        Thread run;
        synchronized (this) {
            if (state != BladeState.INITIALIZED) {
                return;
            }
            state = BladeState.RUNNING;
            runStart = System.currentTimeMillis();
            nextProbe = period;
            run = thread = new Thread(this, "probe " + id);
        }
        bindings.setState(id, BladeState.RUNNING);
        run.start();
    }

    public void suspend() {
        synchronized (this) {
            if (state != BladeState.RUNNING) {
                return;
            }
            state = BladeState.SUSPENDED;
            suspendedAt = System.currentTimeMillis();
        }
        bindings.setState(id, BladeState.SUSPENDED);
    }

    public void resume() {
        synchronized (this) {
            if (state != BladeState.SUSPENDED) {
                return;
            }
            state = BladeState.RUNNING;
            runStart += System.currentTimeMillis() - suspendedAt;
            notifyAll();
        }
        bindings.setState(id, BladeState.RUNNING);
    }

    public void stop() {
        synchronized (this) {
            if (state != BladeState.INITIALIZED && !isActive()) {
                return;
            }
            state = BladeState.STOPPED;
            notifyAll();
        }
        join();
        bindings.setState(id, BladeState.STOPPED);
    }

    public int join() {
        Thread run;
        synchronized (this) {
            run = thread;
        }
        try {
            if (run != null) {
                run.join();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return 0;
    }

    /**
     * The run: a probe every period until it is stopped or its duration has passed.
     */
    public void run() {
        try {
            reset();
            while (awaitProbe()) {
                ProbeEvent event = doProbe();
                AbstractDataCollector collector = bindings.getDataCollector();
                if (collector != null) {
                    collector.add(event);
                }
            }
        } catch (InterruptedException | RuntimeException e) {
            if (end(BladeState.ABORTED)) {
                bindings.alarm(id, AlarmEvent.ERROR, "probe failure: " + e);
                bindings.setState(id, BladeState.ABORTED);
            }
            return;
        }
        if (end(BladeState.COMPLETED)) {
            bindings.setState(id, BladeState.COMPLETED);
        }
    }

    /**
     * Waits until the next probe is due.
     * @return false when the run is over: stopped, or its duration passed
     */
    private synchronized boolean awaitProbe() throws InterruptedException {
        while (isActive()) {
            long elapsed = System.currentTimeMillis() - runStart;
            long end = duration * 1000;
            if (state == BladeState.SUSPENDED) {
                wait();
            } else if (elapsed < Math.min(nextProbe, end)) {
                wait(Math.min(nextProbe, end) - elapsed);
            } else if (nextProbe > end) {
                return false;
            } else {
                nextProbe += period;
                return true;
            }
        }
        return false;
    }

    /**
     * Ends the run in the given state, unless it was stopped.
     * @return true if so
     */
    private synchronized boolean end(BladeState end) {
        if (!isActive()) {
            return false;
        }
        state = end;
        return true;
    }

    private boolean isActive() {
        return state == BladeState.RUNNING || state == BladeState.SUSPENDED;
    }

    private long positive(String name, String value) throws ClifException {
        try {
            long number = Long.parseLong(value);
            if (number > 0) {
                return number;
            }
        } catch (NumberFormatException e) {
            // reported below
        }
        throw new ClifException("bad " + name + " " + value + "; " + getHelpMessage());
    }

    public void bindFc(String clientItfName, Object serverItf) {
        try {
            bindings.bindFc(clientItfName, serverItf);
        } catch (NoSuchInterfaceException e) {
            throw unknown(e);
        }
    }

    public Object lookupFc(String clientItfName) {
        try {
            return bindings.lookupFc(clientItfName);
        } catch (NoSuchInterfaceException e) {
            throw unknown(e);
        }
    }

    public void unbindFc(String clientItfName) {
        try {
            bindings.unbindFc(clientItfName);
        } catch (NoSuchInterfaceException e) {
            throw unknown(e);
        }
    }

    public String[] listFc() {
        return bindings.listFc();
    }

    private static IllegalArgumentException unknown(NoSuchInterfaceException e) {
        return new IllegalArgumentException("no client interface " + e.getMessage(), e);
    }
}
