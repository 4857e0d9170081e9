package org.ow2.clif.scenario.multithread;

import org.ow2.clif.storage.api.ActionEvent;

/**
 * One session (virtual user) of an MTScenario, which calls its action again and again in a
 * thread of its own.
 */
public interface MTScenarioSession {

    /**
     * Performs one action and fills in its report: its type, its success (true unless set) and a
     * comment. The scenario sets the report's date, session id and duration itself. An exception
     * thrown makes the action a failed one.
     */
    void action(ActionEvent report) throws Exception;
}
