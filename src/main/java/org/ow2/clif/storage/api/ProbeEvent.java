/*
 * Holds a probe's measures at one date, each with its own label. Its fields are the date followed
 * by the measures, so both arrays grow by one. For example, labels {"cpu","mem"} and values
 * {40,70} give {"date","cpu","mem"} and {date,40,70}.
 */
package org.ow2.clif.storage.api;

/**
 * The values a probe measured at a date, with their labels.
 */
public class ProbeEvent extends BladeEvent {

    private static final long serialVersionUID = 1L;

    public static final String EVENT_TYPE_LABEL = "probe";

    private final long[] values;
    private final String[] labels;

    /**
     * Stores the given arrays themselves, not copies; getValues hands back that same array.
     */
    public ProbeEvent(long date, long[] values, String[] labels) {
        super(date);
        this.values = values;
        this.labels = labels;
    }

    public long[] getValues() {
        return values;
    }

    public String getTypeLabel() {
        return EVENT_TYPE_LABEL;
    }

    public String[] getFieldLabels() {
        String[] fieldLabels = new String[labels.length + 1];
        fieldLabels[0] = "date";
        System.arraycopy(labels, 0, fieldLabels, 1, labels.length);
        return fieldLabels;
    }

    public Object[] getFieldValues() {
        Object[] fieldValues = new Object[values.length + 1];
        fieldValues[0] = date;
        for (int i = 0; i < values.length; i++) {
            fieldValues[i + 1] = values[i];
        }
        return fieldValues;
    }
}
