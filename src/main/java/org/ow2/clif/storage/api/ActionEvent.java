/*
 * Carries the outcome of one session action to storage as six labelled fields. getFieldValues
 * gives them in the order of LABELS, and BladeEvent.parse reads them back by position, so those
 * two orders and parse's indexes must change together.
 */
package org.ow2.clif.storage.api;

/**
 * The outcome of one action of a load injector's session.
 */
public class ActionEvent extends BladeEvent {

    private static final long serialVersionUID = 1L;

    public static final String EVENT_TYPE_LABEL = "action";

    private static final String[] LABELS = { "date", "session", "type", "duration", "success", "comment" };

    private long sessionId;
    private String type;
    private long duration;
    private boolean successful;
    private String comment;

    /**
     * Leaves date and session at 0, type and comment null and success false until the setters fill
     * them; session id has no setter.
     */
    public ActionEvent() {
        super(0);
    }

    public ActionEvent(long date, long sessionId, String type, long duration, boolean successful, String comment) {
        super(date);
        this.sessionId = sessionId;
        this.type = type;
        this.duration = duration;
        this.successful = successful;
        this.comment = comment;
    }

    public long getSessionId() {
        return sessionId;
    }

    /** the type of action */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** in ms */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    /** a comment on the action, or its result */
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getTypeLabel() {
        return EVENT_TYPE_LABEL;
    }

    /**
     * Returns a copy, so a caller that changes the array cannot change the labels of every action
     * event.
     */
    public String[] getFieldLabels() {
        return LABELS.clone();
    }

    /**
     * Example: date 1000, session 3, type "GET", 12 ms, success and no comment give {1000, 3,
     * "GET", 12, true, null}, and toString shows "comment=null".
     */
    public Object[] getFieldValues() {
        return new Object[] { date, sessionId, type, duration, successful, comment };
    }
}
