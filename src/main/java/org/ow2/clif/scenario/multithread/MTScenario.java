/*
 * Runs a load scenario written in Java. setArgument parses the session count, duration and session
 * argument into fields, or records an error message that init later throws. init asks the
 * subclass's newSession for each session, and start gives every session a thread that loops in
 * runSession. Each pass calls the session's action and sends its ActionEvent to the bound data
 * collector, while nextAction reports RUNNING and the deadline is ahead. The object's own monitor
 * guards all run state and is woken with notifyAll on each change; bindings.setState is always
 * called outside it.
 */
package org.ow2.clif.scenario.multithread;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.proactive.core.util.wrapper.BooleanWrapper;
import org.ow2.clif.datacollector.api.AbstractDataCollector;
import org.ow2.clif.server.api.BladeControl;
import org.ow2.clif.server.lib.InsertBindings;
import org.ow2.clif.storage.api.ActionEvent;
import org.ow2.clif.supervisor.api.BladeState;
import org.ow2.clif.supervisor.api.ClifException;

/**
 * A load injector whose scenario is written in Java: a subclass creates its sessions with
 * newSession, and each session runs in a thread of its own, calling its action again and again
 * until the run's duration has passed (time spent suspended not counted) or the run is stopped.
 * The argument is "[sessions] [duration in s] [session argument]": the number of sessions, the
 * duration, and the rest, given to each session. Parameters: "sessions" and "session argument"
 * (both for the next init) and "duration" (at once).
 */
public abstract class MTScenario implements BladeControl, BindingController {

    public static final String SESSIONS = "sessions";
    public static final String DURATION = "duration";
    public static final String SESSION_ARGUMENT = "session argument";

    private final InsertBindings bindings = new InsertBindings();
    private String id;
    private String argumentError = "no argument set";
    private int sessionCount;
    private int duration;
    private String sessionArgument = "";
    private final List<MTScenarioSession> sessions = new ArrayList<MTScenarioSession>();
    private final List<Thread> threads = new ArrayList<Thread>();
    private int liveSessions;
    private BladeState state;
    private long deadline;
    private long suspendedAt;

    /**
     * @param sessionId from 0 to the number of sessions - 1
     * @param arg the session argument
     */
    public abstract MTScenarioSession newSession(int sessionId, String arg) throws ClifException;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Keeps the argument's values; init tells of a malformed argument.
     */
    public void setArgument(String arg) {
        try {
            // String.valueOf turns a null argument into "null", a single word that fails the
            // length check. The limit of 3 keeps the rest whole, so "10 60 a b" gives the session
            // argument "a b". Trimming first stops leading blanks from making an empty first word.
            String[] words = String.valueOf(arg).trim().split("\\s+", 3);
            if (words.length < 2) {
                throw new ClifException("expected \"<sessions> <duration s> [session argument]\", got \"" + arg + "\"");
            }
            int count = positive(SESSIONS, words[0]);
            int seconds = positive(DURATION, words[1]);
            synchronized (this) {
                sessionCount = count;
                duration = seconds;
                sessionArgument = words.length > 2 ? words[2] : "";
                argumentError = null;
            }
        } catch (ClifException e) {
            // A malformed argument keeps the previous values but records the message, so every
            // init fails until a well-formed argument is set.
            argumentError = e.getMessage();
        }
    }

    /**
     * Takes a Serializable so that changeParameter's values pass straight through; zero, negatives
     * and non-numbers all give the same ClifException.
     */
    private static int positive(String name, Serializable value) throws ClifException {
        try {
            int number = Integer.parseInt(String.valueOf(value).trim());
            if (number > 0) {
                return number;
            }
        } catch (NumberFormatException e) {
            // told below
        }
        throw new ClifException(name + " must be a positive integer, not \"" + value + "\"");
    }

    /**
     * Builds a new map on each call, so changing it leaves the blade untouched; "sessions" is the
     * count for the next init, which may differ from the sessions now running.
     */
    public synchronized Map getCurrentParameters() {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put(SESSIONS, String.valueOf(sessionCount));
        parameters.put(DURATION, String.valueOf(duration));
        parameters.put(SESSION_ARGUMENT, sessionArgument);
        return parameters;
    }

    public void changeParameter(String name, Serializable value) throws ClifException {
        if (SESSIONS.equals(name)) {
            int count = positive(name, value);
            synchronized (this) {
                sessionCount = count;
            }
        } else if (DURATION.equals(name)) {
            int seconds = positive(name, value);
            synchronized (this) {
                // Shifts the running deadline by the change, e.g. 60 to 90 s moves it 30000 ms
                // later, and 60 to 30 moves it earlier, possibly into the past, so sessions end
                // after their current action; outside a run, start recomputes it anyway.
                deadline += (seconds - duration) * 1000L;
                duration = seconds;
            }
        } else if (SESSION_ARGUMENT.equals(name)) {
            synchronized (this) {
                sessionArgument = String.valueOf(value);
            }
        } else {
            throw new ClifException("no parameter " + name);
        }
    }

    // lifecycle

    private boolean inRun() {
        return state == BladeState.RUNNING || state == BladeState.SUSPENDED;
    }

    /**
     * Checks the argument and creates the sessions; ignored (false) while a run goes on.
     */
    public BooleanWrapper init(Serializable testId) throws ClifException {
        int count;
        String arg;
        synchronized (this) {
            // STOPPING is refused too, so new sessions never replace ones whose threads are still
            // being joined.
            if (inRun() || state == BladeState.STOPPING) {
                return new BooleanWrapper(false);
            }
            if (argumentError != null) {
                throw new ClifException(argumentError);
            }
            // Snapshot taken under the monitor, so newSession, which is subclass code, runs
            // without holding it.
            count = sessionCount;
            arg = sessionArgument;
        }
        // Sessions are built apart, so a ClifException from newSession leaves the previous
        // sessions and state as they were.
        List<MTScenarioSession> created = new ArrayList<MTScenarioSession>();
        for (int i = 0; i < count; i++) {
            created.add(newSession(i, arg));
        }
        AbstractDataCollector collector = bindings.getDataCollector();
        if (collector != null) {
            collector.init(testId, id);
        }
        synchronized (this) {
            sessions.clear();
            sessions.addAll(created);
            // Old threads are dropped so that a later join only waits for this run's threads.
            threads.clear();
            state = BladeState.INITIALIZED;
        }
        bindings.setState(id, BladeState.INITIALIZED);
        return new BooleanWrapper(true);
    }

    public void start() {
        List<Thread> started = new ArrayList<Thread>();
        synchronized (this) {
            if (state != BladeState.INITIALIZED) {
                return;
            }
            state = BladeState.RUNNING;
            // 1000L makes the product long, so a large duration in s cannot overflow int.
            deadline = System.currentTimeMillis() + duration * 1000L;
            // Set before any thread exists, so sessionEnded's countdown starts from the full
            // number.
            liveSessions = sessions.size();
            for (int i = 0; i < sessions.size(); i++) {
                int sessionId = i;
                MTScenarioSession session = sessions.get(i);
                // The copy of i is effectively final, as the lambda requires.
                started.add(new Thread(() -> runSession(sessionId, session), id + " session " + i));
            }
            threads.addAll(started);
        }
        bindings.setState(id, BladeState.RUNNING);
        // Threads start only after RUNNING has been reported, so a COMPLETED report from
        // sessionEnded always follows it; they start outside the monitor, which nextAction needs.
        for (Thread thread : started) {
            thread.start();
        }
    }

    public void suspend() {
        synchronized (this) {
            if (state != BladeState.RUNNING) {
                return;
            }
            state = BladeState.SUSPENDED;
            // resume adds the time since this to the deadline, e.g. a 10 s pause moves it 10000 ms
            // later, so suspended time does not count towards the duration.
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
            deadline += System.currentTimeMillis() - suspendedAt;
            // Wakes the sessions waiting in nextAction.
            notifyAll();
        }
        bindings.setState(id, BladeState.RUNNING);
    }

    /**
     * Ends the run after the sessions' current actions.
     */
    public void stop() {
        synchronized (this) {
            if (!inRun()) {
                return;
            }
            state = BladeState.STOPPING;
            // Wakes suspended sessions so nextAction sees STOPPING and returns false; sessions in
            // the middle of an action finish it first.
            notifyAll();
        }
        try {
            // STOPPED is reported only after every session thread has ended; state moves to
            // STOPPED last, which releases callers of join.
            joinThreads();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        bindings.setState(id, BladeState.STOPPED);
        synchronized (this) {
            state = BladeState.STOPPED;
            notifyAll();
        }
    }

    /**
     * Waits until the run has ended and its end has been reported.
     */
    public int join() {
        try {
            joinThreads();
            synchronized (this) {
                // When stop is under way, waits past the thread joins until stop has reported
                // STOPPED; after a completed run the state is COMPLETED and this returns at once.
                while (state == BladeState.STOPPING) {
                    wait();
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return 0;
    }

    private void joinThreads() throws InterruptedException {
        List<Thread> running;
        synchronized (this) {
            // A copy taken under the monitor lets the joins run without it, because the sessions
            // need the monitor to finish.
            running = new ArrayList<Thread>(threads);
        }
        for (Thread thread : running) {
            thread.join();
        }
    }

    private void runSession(int sessionId, MTScenarioSession session) {
        try {
            while (nextAction()) {
                long start = System.currentTimeMillis();
                // The date and session id are set here and success defaults to true; the session
                // fills in the rest.
                ActionEvent report = new ActionEvent(start, sessionId, null, 0, true, null);
                try {
                    session.action(report);
                } catch (Exception e) {
                    report.setSuccessful(false);
                    report.setComment(e.toString());
                }
                report.setDuration(System.currentTimeMillis() - start);
                // Fetched on each action, so a binding change takes effect during a run.
                AbstractDataCollector collector = bindings.getDataCollector();
                if (collector != null) {
                    collector.add(report);
                }
            }
        } catch (InterruptedException e) {
            // ends the session
        } finally {
            // Every session counts itself down once, however its loop ends.
            sessionEnded();
        }
    }

    /**
     * Waits while the run is suspended.
     * @return whether a session is to perform another action
     */
    private synchronized boolean nextAction() throws InterruptedException {
        while (state == BladeState.SUSPENDED) {
            wait();
        }
        // The deadline is only checked between actions, so an action may run past it; any state
        // other than RUNNING ends the session.
        return state == BladeState.RUNNING && System.currentTimeMillis() < deadline;
    }

    /**
     * Completes the run when its last session has ended of itself.
     */
    private void sessionEnded() {
        boolean completed;
        synchronized (this) {
            // Only a run still in progress completes; during stop the state is STOPPING, so the
            // last session ending leaves stop to report STOPPED instead.
            completed = --liveSessions == 0 && inRun();
            if (completed) {
                state = BladeState.COMPLETED;
            }
        }
        if (completed) {
            bindings.setState(id, BladeState.COMPLETED);
        }
    }

    // client interfaces: InsertBindings' names; an unknown one is an IllegalArgumentException

    public void bindFc(String clientItfName, Object serverItf) {
        try {
            bindings.bindFc(clientItfName, serverItf);
        } catch (NoSuchInterfaceException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void unbindFc(String clientItfName) {
        try {
            bindings.unbindFc(clientItfName);
        } catch (NoSuchInterfaceException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Object lookupFc(String clientItfName) {
        try {
            return bindings.lookupFc(clientItfName);
        } catch (NoSuchInterfaceException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The other binding methods turn NoSuchInterfaceException into IllegalArgumentException; this
     * one passes InsertBindings' result through as it is.
     */
    public String[] listFc() {
        return bindings.listFc();
    }
}
