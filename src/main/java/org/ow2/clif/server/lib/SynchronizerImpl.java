package org.ow2.clif.server.lib;

import java.util.Map;
import java.util.TreeMap;

/**
 * Named events and rendez-vous, shared by any number of threads. Each name has a count of the
 * notifications it got: the logical date of a notification is the count it brings the name to.
 * A rendez-vous of n parties is a name declared with n: each party joining it counts as one
 * notification, and it is reached when its count reaches n. Clearing a name, or resetting, ends
 * the waits on it, which then return false. A timeout of 0 means no limit, as in Object.wait.
 */
public class SynchronizerImpl {

    /** a name's state; a cleared name gets a new one, which tells its waiters to give up */
    private static class Entry {
        long count;
        /** number of parties of a rendez-vous, -1 for a plain event */
        long parties = -1;

        public String toString() {
            return parties < 0 ? String.valueOf(count) : count + "/" + parties;
        }
    }

    // the monitor of all names: this class's notify and wait names shadow Object's
    private final Object lock = new Object();
    private final Map<String, Entry> entries = new TreeMap<String, Entry>();

    /**
     * Records one more notification of the event and wakes its waiters.
     */
    public void notify(String eventType) {
        synchronized (lock) {
            arrive(entry(eventType));
        }
    }

    public boolean wasNotified(String eventType) {
        return getCount(eventType) > 0;
    }

    /**
     * @return whether the event was notified up to the given logical date
     */
    public boolean wasNotified(String eventType, long logicalDate) {
        return getCount(eventType) >= logicalDate;
    }

    /**
     * Blocks until the event is notified (or cleared).
     */
    public void wait(String eventType) throws InterruptedException {
        await(eventType, 1, 0);
    }

    /**
     * @return whether the name was notified within the timeout (ms)
     */
    public boolean wait(String rvName, long timeout) throws InterruptedException, IllegalArgumentException {
        return await(rvName, 1, timeout);
    }

    /**
     * @return whether the name's count reached measure within the timeout (ms)
     */
    public boolean wait(String rvName, long measure, long timeout)
            throws InterruptedException, IllegalArgumentException {
        return await(rvName, measure, timeout);
    }

    /**
     * Declares the rendez-vous of the given number of parties, keeping the arrivals so far.
     */
    public void setRendezVous(String rvName, long measure) {
        checkNotNegative(measure);
        synchronized (lock) {
            entry(rvName).parties = measure;
            lock.notifyAll();
        }
    }

    /**
     * Joins the rendez-vous and blocks until all its parties have come.
     * @param measure its number of parties, if it was not declared yet
     * @return whether it was reached (false if it was cleared meanwhile)
     */
    public boolean getRendezVous(String rvName, long measure) throws InterruptedException, IllegalArgumentException {
        checkNotNegative(measure);
        synchronized (lock) {
            Entry entry = entry(rvName);
            if (entry.parties < 0) {
                entry.parties = measure;
            }
            arrive(entry);
            // its parties as they are now: a change applies to the parties waiting
            while (entry.count < entry.parties && entries.get(rvName) == entry) {
                lock.wait();
            }
            return entry.count >= entry.parties;
        }
    }

    public long getCount(String rvName) {
        synchronized (lock) {
            Entry entry = entries.get(rvName);
            return entry == null ? 0 : entry.count;
        }
    }

    /**
     * Sets the name's count back to 0, keeping its rendez-vous; its waits end.
     * @return the count it had
     */
    public long clear(String rvName) {
        synchronized (lock) {
            Entry entry = entries.get(rvName);
            if (entry == null) {
                return 0;
            }
            Entry cleared = new Entry();
            cleared.parties = entry.parties;
            entries.put(rvName, cleared);
            lock.notifyAll();
            return entry.count;
        }
    }

    /**
     * Forgets all names; all waits end.
     */
    public void reset() {
        synchronized (lock) {
            entries.clear();
            lock.notifyAll();
        }
    }

    /**
     * @return each name with its count, and number of parties for a rendez-vous
     */
    public String toString() {
        synchronized (lock) {
            return "synchronizer " + entries;
        }
    }

    private Entry entry(String name) {
        return entries.computeIfAbsent(name, n -> new Entry());
    }

    private void arrive(Entry entry) {
        entry.count++;
        lock.notifyAll();
    }

    private boolean await(String name, long measure, long timeout) throws InterruptedException {
        checkNotNegative(measure);
        checkNotNegative(timeout);
        long end = System.currentTimeMillis() + timeout;
        synchronized (lock) {
            Entry entry = entry(name);
            while (entry.count < measure && entries.get(name) == entry) {
                long left = end - System.currentTimeMillis();
                if (timeout > 0 && left <= 0) {
                    return false;
                }
                lock.wait(timeout > 0 ? left : 0);
            }
            return entry.count >= measure;
        }
    }

    private static void checkNotNegative(long value) {
        if (value < 0) {
            throw new IllegalArgumentException("negative measure or timeout: " + value);
        }
    }
}
