/*
 * Tests the registry created as an active object: servers and test applications are bound, looked
 * up and listed by name. Its refusals must reach the caller as the same IllegalArgumentException,
 * not wrapped in another type.
 */
package org.ow2.clif.deploy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;


import org.junit.Test;
import org.objectweb.proactive.api.PAActiveObject;
import org.objectweb.proactive.core.component.LocalComponent;

import pa.stub.org.ow2.clif.deploy._StubClifRegistry;

public class ClifRegistryTest {

    @Test
    public void namesServersAndTestsThroughItsStub() throws Exception {
        ClifRegistry registry = (ClifRegistry) PAActiveObject.newActive(ClifRegistry.class.getName(), null);
        assertTrue(registry instanceof _StubClifRegistry);
        LocalComponent first = new LocalComponent();
        LocalComponent second = new LocalComponent();
        LocalComponent test = new LocalComponent();
        registry.bindServer("first", first);
        registry.bindServer("second", second);
        registry.bindClifApp("test", test);

        assertSame(first, registry.lookupServer("first"));
        assertSame(second, registry.getServerComponents().get("second"));
        assertSame(test, registry.lookupClifApp("test"));
        // getServers gives only the two server names, while list holds all three bindings.
        assertArrayEquals(new String[] { "first", "second" }, registry.getServers());
        assertEquals(3, registry.list().length);

        // list()[0] names the test application's binding, as the lookups after rebind and unbind
        // show.
        registry.rebind(registry.list()[0], second);
        assertSame(second, registry.lookupClifApp("test"));
        registry.unbind(registry.list()[0]);
        assertNull(registry.lookupClifApp("test"));
        assertTrue(registry.toString().contains("servers/first"));
    }

    @Test
    public void refusalsReachTheCallerUnchanged() throws Exception {
        ClifRegistry registry = (ClifRegistry) PAActiveObject.newActive(ClifRegistry.class.getName(),
                new Object[] { "here" });
        registry.bind("name", new LocalComponent());
        // Plain Runnables suffice, since IllegalArgumentException is unchecked; a duplicate bind
        // and an unbind of an unknown name must each throw.
        for (Runnable refused : new Runnable[] {
                () -> registry.bind("name", new LocalComponent()),
                () -> registry.unbind("unbound") }) {
            try {
                refused.run();
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
        assertTrue(registry.toString().startsWith("here "));
    }
}
