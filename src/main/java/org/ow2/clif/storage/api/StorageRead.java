/*
 * Reads back stored tests and their events. Events come either a page at a time, through getEvents
 * with an offset and a count, or through an iterator: getEventIterator opens it, getNextEvents
 * advances it and closeEventIterator ends it.
 */
package org.ow2.clif.storage.api;

import java.io.Serializable;
import java.util.Properties;

import org.ow2.clif.supervisor.api.ClifException;

/**
 * Storage read: the stored tests, their plans and their blades' events. A null filter accepts all;
 * eventType is an event's type label.
 */
public interface StorageRead {

    String STORAGE_READ = "Storage read";

    String[] getEventFieldLabels(String testName, String bladeName, String eventType);

    /**
     * In FileStorageImpl, offset counts only the events the filter accepts, so paging with a
     * filter skips matching events alone.
     */
    BladeEvent[] getEvents(String testName, String bladeName, String eventType, EventFilter filter,
            long offset, int count) throws ClifException;

    long countEvents(String testName, String bladeName, String eventType, EventFilter filter) throws ClifException;

    TestDescriptor[] getTests(TestFilter filter) throws ClifException;

    BladeDescriptor[] getTestPlan(String testName, BladeFilter filter) throws ClifException;

    Serializable getEventIterator(String testName, String bladeName, String eventType, EventFilter filter)
            throws ClifException;

    Properties getBladeProperties(String testName, String bladeName) throws ClifException;

    /**
     * iterator is the value that getEventIterator returned.
     */
    BladeEvent[] getNextEvents(Serializable iterator, int count) throws ClifException;

    void closeEventIterator(Serializable iterator);
}
