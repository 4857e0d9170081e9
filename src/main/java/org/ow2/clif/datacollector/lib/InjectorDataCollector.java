/*
 * Keeps interval statistics of a load injector's actions while passing the actions on to storage.
 * add folds each action into counters under the object's lock, and getStat turns those counters
 * into one row and clears them, so each row covers the time since the previous getStat or init.
 */
package org.ow2.clif.datacollector.lib;

import java.io.Serializable;

import org.ow2.clif.datacollector.api.DataCollectorAdmin;
import org.ow2.clif.storage.api.ActionEvent;

/**
 * A load injector's data collector. Its statistics cover the actions added since the previous
 * getStat(): the durations are those of the successful actions, the throughput is theirs per
 * second over the interval, and failed actions are counted apart.
 */
public class InjectorDataCollector extends org.ow2.clif.datacollector.api.AbstractDataCollector
        implements DataCollectorAdmin {

    private static final String[] LABELS = { "action count", "mean duration (ms)", "min duration (ms)",
            "max duration (ms)", "duration std dev (ms)", "throughput (actions/s)", "errors" };

    /**
     * Set at construction as well, so a getStat before init still has an interval start.
     */
    private long intervalStart = System.currentTimeMillis();
    private long count;
    private long sum;
    private long sumOfSquares;
    private long min;
    private long max;
    private long errors;

    public void init(Serializable testId, String bladeId) {
        super.init(testId, bladeId);
        synchronized (this) {
            reset();
        }
    }

    public void add(ActionEvent action) {
        super.add(action);
        // Counted whether or not the parent stored the event. A failed action only raises errors,
        // leaving count, min, max and the sums to the successful ones.
        synchronized (this) {
            if (!action.isSuccessful()) {
                errors++;
                return;
            }
            long duration = action.getDuration();
            // count == 0 makes the first duration both min and max, since reset leaves them at 0.
            if (count == 0 || duration < min) {
                min = duration;
            }
            if (count == 0 || duration > max) {
                max = duration;
            }
            count++;
            sum += duration;
            sumOfSquares += duration * duration;
        }
    }

    public synchronized long[] getStat() {
        // Durations 10, 20 and 30 over 1500 ms give mean 60 / 3 = 20, variance 1400 / 3 - 400 ≈
        // 66.7, std dev 8, and throughput 3 * 1000 / 1500 = 2. elapsed is at least 1 ms, so
        // throughput never divides by zero.
        long elapsed = Math.max(1, System.currentTimeMillis() - intervalStart);
        long mean = count == 0 ? 0 : sum / count;
        double variance = count == 0 ? 0 : (double) sumOfSquares / count - (double) sum / count * sum / count;
        long[] stat = { count, mean, min, max, Math.round(Math.sqrt(Math.max(0, variance))),
                count * 1000 / elapsed, errors };
        reset();
        return stat;
    }

    public String[] getLabels() {
        return LABELS.clone();
    }

    private void reset() {
        intervalStart = System.currentTimeMillis();
        count = sum = sumOfSquares = min = max = errors = 0;
    }
}
