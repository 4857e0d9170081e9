package org.ow2.clif.storage.api;

import java.io.Serializable;

import org.ow2.clif.supervisor.api.BladeState;

/**
 * An event of a blade: what storage writes and reads back, as labelled fields.
 */
public abstract class BladeEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    protected long date;

    protected BladeEvent(long date) {
        this.date = date;
    }

    /** the time of the event, in ms since the epoch */
    public long getDate() {
        return date;
    }

    /** the type of event, which names the events' file in storage */
    public abstract String getTypeLabel();

    public abstract String[] getFieldLabels();

    /** the field values, in the order of getFieldLabels() */
    public abstract Object[] getFieldValues();

    /**
     * Rebuilds a stored event from its type, its field labels and the text of its field values.
     */
    public static BladeEvent parse(String type, String[] labels, String[] values) {
        long date = Long.parseLong(values[0]);
        switch (type) {
        case ActionEvent.EVENT_TYPE_LABEL:
            return new ActionEvent(date, Long.parseLong(values[1]), values[2], Long.parseLong(values[3]),
                    Boolean.parseBoolean(values[4]), values[5]);
        case ProbeEvent.EVENT_TYPE_LABEL:
            long[] measures = new long[values.length - 1];
            for (int i = 0; i < measures.length; i++) {
                measures[i] = Long.parseLong(values[i + 1]);
            }
            return new ProbeEvent(date, measures, java.util.Arrays.copyOfRange(labels, 1, labels.length));
        case LifeCycleEvent.EVENT_TYPE_LABEL:
            return new LifeCycleEvent(date, BladeState.valueOf(values[1]));
        case AlarmEvent.EVENT_TYPE_LABEL:
            return new AlarmEvent(date, Integer.parseInt(values[1]), values[2]);
        default:
            throw new IllegalArgumentException("unknown event type " + type);
        }
    }

    public String toString() {
        StringBuilder text = new StringBuilder(getTypeLabel());
        String[] labels = getFieldLabels();
        Object[] values = getFieldValues();
        for (int i = 0; i < labels.length; i++) {
            text.append(' ').append(labels[i]).append('=').append(values[i]);
        }
        return text.toString();
    }
}
