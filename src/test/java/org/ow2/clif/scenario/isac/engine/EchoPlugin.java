package org.ow2.clif.scenario.isac.engine;

import java.util.Map;

/**
 * A scenario plugin for the tests.
 */
public class EchoPlugin {

    public String echo(Map<String, String> params) {
        return params.get("text");
    }

    public void fail() {
        throw new IllegalStateException("refused");
    }
}
