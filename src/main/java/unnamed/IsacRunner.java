/*
 * Exposes IsacExtendedEngine under the name IsacRunner, adding no behaviour of its own.
 */
package unnamed;

import org.ow2.clif.scenario.isac.engine.IsacExtendedEngine;

public class IsacRunner extends IsacExtendedEngine {

}
