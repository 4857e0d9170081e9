/*
 * Describes a blade's warning as three labelled fields: date, severity and message.
 * BladeEvent.parse rebuilds it from stored text by position, so getFieldValues can only be
 * reordered together with parse.
 */
package org.ow2.clif.storage.api;

/**
 * Something a blade warns of.
 */
public class AlarmEvent extends BladeEvent {

    private static final long serialVersionUID = 1L;

    public static final String EVENT_TYPE_LABEL = "alarm";

    /**
     * Severity levels rising from 0; the constructor does not check that a given value is one of
     * them.
     */
    public static final int INFO = 0;
    public static final int WARNING = 1;
    public static final int ERROR = 2;
    public static final int FATAL = 3;

    private final int severity;
    private final String message;

    public AlarmEvent(long date, int severity, String message) {
        super(date);
        this.severity = severity;
        this.message = message;
    }

    /** INFO, WARNING, ERROR or FATAL */
    public int getSeverity() {
        return severity;
    }

    public String getMessage() {
        return message;
    }

    public String getTypeLabel() {
        return EVENT_TYPE_LABEL;
    }

    public String[] getFieldLabels() {
        return new String[] { "date", "severity", "message" };
    }

    public Object[] getFieldValues() {
        return new Object[] { date, severity, message };
    }
}
