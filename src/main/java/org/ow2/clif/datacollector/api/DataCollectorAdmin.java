package org.ow2.clif.datacollector.api;

/**
 * The statistics a data collector keeps of its blade, as the supervisor reads them.
 */
public interface DataCollectorAdmin {

    /** name of the client interface through which the supervisor reads a blade's statistics */
    String DATA_COLLECTOR_ADMIN = "Data collector administration";

    /**
     * @return the statistics since the previous call, in the order of getLabels()
     */
    long[] getStat();

    String[] getLabels();
}
