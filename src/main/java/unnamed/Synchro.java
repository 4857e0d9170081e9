package unnamed;

import org.ow2.clif.scenario.util.SynchroBladeInsert;

/**
 * The synchronizer blade class that test plans name.
 */
public class Synchro extends SynchroBladeInsert {
}
