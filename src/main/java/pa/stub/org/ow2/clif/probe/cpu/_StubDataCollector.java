/*
 * Stands in for the CPU probe DataCollector so that its operations are sent through a ProActive
 * Proxy rather than run on this object. Each public method tests outsideOfConstructor. When it is
 * true, the method builds a MethodCall from its reflected Method in overridenMethods, its
 * arguments and the shared genericTypesMapping. It gives that to myProxy.reify and casts the
 * result; otherwise it calls the superclass directly. The static initializer resolves seventeen
 * Methods across the collector's class hierarchy, and every forwarding method depends on its fixed
 * index into that array.
 */
package pa.stub.org.ow2.clif.probe.cpu;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.ow2.clif.datacollector.api.DataCollectorFilter;
import org.ow2.clif.storage.api.ActionEvent;
import org.ow2.clif.storage.api.AlarmEvent;
import org.ow2.clif.storage.api.LifeCycleEvent;
import org.ow2.clif.storage.api.ProbeEvent;

/**
 * Subclassing lets the stub be passed wherever a DataCollector is expected; StubObject gives the
 * runtime a way to install the proxy.
 */
public class _StubDataCollector
   extends org.ow2.clif.probe.cpu.DataCollector
    implements Serializable, StubObject
{

    public Proxy getProxy()
    {
        return myProxy;
    }

    /**
     * Needs to be called before normal use, since every forwarding branch dereferences myProxy.
     */
    public void setProxy(Proxy proxy)
    {
        myProxy = proxy;
    }

    /**
     * Only a no-argument constructor is offered; during the superclass constructor
     * outsideOfConstructor is still its default false, so methods called from there use the
     * superclass bodies.
     */
    public _StubDataCollector()
    {
    }

    /**
     * add is overloaded four times, and each overload uses its own slot, 0, 3, 6 or 12, found by
     * its event parameter type. The proxy therefore receives the exact overload the caller chose
     * rather than one picked at runtime.
     */
    public void add(ProbeEvent param0)
    {
        if(outsideOfConstructor)
        {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[0], new Object[] {
                param0
            }, genericTypesMapping));
        } else
        {
            super.add(param0);
        }
    }

    public boolean equals(Object param0)
    {
        if(outsideOfConstructor)
        {
            // The boxed Boolean from the proxy is unboxed here; a null result would raise
            // NullPointerException.
            return ((Boolean)myProxy.reify(MethodCall.getMethodCall(overridenMethods[1], new Object[] {
                param0
            }, genericTypesMapping))).booleanValue();
        } else
        {
            return super.equals(param0);
        }
    }

    public void unbindFc(String param0)
    {
        if(outsideOfConstructor)
        {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[2], new Object[] {
                param0
            }, genericTypesMapping));
        } else
        {
            super.unbindFc(param0);
        }
    }

    public void add(ActionEvent param0)
    {
        if(outsideOfConstructor)
        {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[3], new Object[] {
                param0
            }, genericTypesMapping));
        } else
        {
            super.add(param0);
        }
    }

    public long[] getStat()
    {
        if(outsideOfConstructor)
        {
            // The array is whatever the proxy returns, cast to long[]; the superclass branch
            // returns the superclass's own result instead.
            return (long[])myProxy.reify(MethodCall.getMethodCall(overridenMethods[4], new Object[0], genericTypesMapping));
        } else
        {
            return super.getStat();
        }
    }

    public String[] getLabels()
    {
        if(outsideOfConstructor)
        {
            return (String[])myProxy.reify(MethodCall.getMethodCall(overridenMethods[5], new Object[0], genericTypesMapping));
        } else
        {
            return super.getLabels();
        }
    }

    public void add(AlarmEvent param0)
    {
        if(outsideOfConstructor)
        {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[6], new Object[] {
                param0
            }, genericTypesMapping));
        } else
        {
            super.add(param0);
        }
    }

    public void setFilter(DataCollectorFilter param0)
    {
        if(outsideOfConstructor)
        {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[7], new Object[] {
                param0
            }, genericTypesMapping));
        } else
        {
            super.setFilter(param0);
        }
    }

    public Object lookupFc(String param0)
    {
        if(outsideOfConstructor)
        {
            // No cast is needed because the declared return type is already Object.
            return myProxy.reify(MethodCall.getMethodCall(overridenMethods[8], new Object[] {
                param0
            }, genericTypesMapping));
        } else
        {
            return super.lookupFc(param0);
        }
    }

    public int hashCode()
    {
        if(outsideOfConstructor)
        {
            // Unboxes an Integer from the proxy, so equal hash codes come from the proxy side, not
            // from this stub's identity.
            return ((Integer)myProxy.reify(MethodCall.getMethodCall(overridenMethods[9], new Object[0], genericTypesMapping))).intValue();
        } else
        {
            return super.hashCode();
        }
    }

    public String[] listFc()
    {
        if(outsideOfConstructor)
        {
            return (String[])myProxy.reify(MethodCall.getMethodCall(overridenMethods[10], new Object[0], genericTypesMapping));
        } else
        {
            return super.listFc();
        }
    }

    public void init(Serializable param0, String param1)
    {
        if(outsideOfConstructor)
        {
            // The two arguments go in the order Serializable then String, matching slot 11's
            // registered parameter types.
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[11], new Object[] {
                param0, param1
            }, genericTypesMapping));
        } else
        {
            super.init(param0, param1);
        }
    }

    public void add(LifeCycleEvent param0)
    {
        if(outsideOfConstructor)
        {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[12], new Object[] {
                param0
            }, genericTypesMapping));
        } else
        {
            super.add(param0);
        }
    }

    public Object clone()
        throws CloneNotSupportedException
    {
        if(outsideOfConstructor)
        {
            // Even clone is forwarded; CloneNotSupportedException stays declared for the
            // superclass path.
            return myProxy.reify(MethodCall.getMethodCall(overridenMethods[13], new Object[0], genericTypesMapping));
        } else
        {
            return super.clone();
        }
    }

    public void bindFc(String param0, Object param1)
    {
        if(outsideOfConstructor)
        {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[14], new Object[] {
                param0, param1
            }, genericTypesMapping));
        } else
        {
            super.bindFc(param0, param1);
        }
    }

    public String toString()
    {
        if(outsideOfConstructor)
        {
            return (String)myProxy.reify(MethodCall.getMethodCall(overridenMethods[15], new Object[0], genericTypesMapping));
        } else
        {
            return super.toString();
        }
    }

    public void terminate()
    {
        if(outsideOfConstructor)
        {
            // terminate carries no arguments, so an empty array is passed, matching slot 16's
            // empty parameter list.
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[16], new Object[0], genericTypesMapping));
        } else
        {
            super.terminate();
        }
    }

    /**
     * Set to true by the field initializer, which runs only after the superclass constructor
     * returns; this ordering is what separates construction-time calls from forwarded ones.
     */
    boolean outsideOfConstructor = true;
    Proxy myProxy;
    /**
     * Slot positions are shared between this array and the method bodies; adding or reordering a
     * method means changing both together.
     */
    static Method overridenMethods[];
    /**
     * An empty map passed unchanged to every MethodCall.
     */
    static Map genericTypesMapping;

    static 
    {
        try
        {
            Class parameterTypes[] = new Class[0];
            Class.forName("org.ow2.clif.probe.cpu.DataCollector").getTypeParameters();
            genericTypesMapping = new HashMap();
            // Seventeen entries, indices 0 to 16, one per forwarding method above.
            overridenMethods = new Method[17];
            // Index 0 is the probe's DataCollector, 1 AbstractProbeDataCollector, 2
            // AbstractDataCollector and 3 Object. Each method is looked up on the class that
            // declares it, because getDeclaredMethod ignores inherited members.
            Class declaringClasses[] = {
                Class.forName("org.ow2.clif.probe.cpu.DataCollector"), Class.forName("org.ow2.clif.datacollector.api.AbstractProbeDataCollector"), Class.forName("org.ow2.clif.datacollector.api.AbstractDataCollector"), Class.forName("java.lang.Object")
            };
            // add(ProbeEvent) and getStat come from index 1. Moving either into another class
            // would make this lookup throw and stop the class from loading.
            overridenMethods[0] = declaringClasses[1].getDeclaredMethod("add", new Class[] {
                Class.forName("org.ow2.clif.storage.api.ProbeEvent")
            });
            overridenMethods[1] = declaringClasses[3].getDeclaredMethod("equals", new Class[] {
                Class.forName("java.lang.Object")
            });
            overridenMethods[2] = declaringClasses[2].getDeclaredMethod("unbindFc", new Class[] {
                Class.forName("java.lang.String")
            });
            overridenMethods[3] = declaringClasses[2].getDeclaredMethod("add", new Class[] {
                Class.forName("org.ow2.clif.storage.api.ActionEvent")
            });
            overridenMethods[4] = declaringClasses[1].getDeclaredMethod("getStat", new Class[0]);
            // getLabels and init are looked up on the DataCollector class itself, so they must be
            // declared there.
            overridenMethods[5] = declaringClasses[0].getDeclaredMethod("getLabels", new Class[0]);
            overridenMethods[6] = declaringClasses[2].getDeclaredMethod("add", new Class[] {
                Class.forName("org.ow2.clif.storage.api.AlarmEvent")
            });
            overridenMethods[7] = declaringClasses[2].getDeclaredMethod("setFilter", new Class[] {
                Class.forName("org.ow2.clif.datacollector.api.DataCollectorFilter")
            });
            overridenMethods[8] = declaringClasses[2].getDeclaredMethod("lookupFc", new Class[] {
                Class.forName("java.lang.String")
            });
            // hashCode, equals, clone and toString are all taken from Object, index 3.
            overridenMethods[9] = declaringClasses[3].getDeclaredMethod("hashCode", new Class[0]);
            overridenMethods[10] = declaringClasses[2].getDeclaredMethod("listFc", new Class[0]);
            overridenMethods[11] = declaringClasses[0].getDeclaredMethod("init", new Class[] {
                Class.forName("java.io.Serializable"), Class.forName("java.lang.String")
            });
            overridenMethods[12] = declaringClasses[2].getDeclaredMethod("add", new Class[] {
                Class.forName("org.ow2.clif.storage.api.LifeCycleEvent")
            });
            overridenMethods[13] = declaringClasses[3].getDeclaredMethod("clone", new Class[0]);
            overridenMethods[14] = declaringClasses[2].getDeclaredMethod("bindFc", new Class[] {
                Class.forName("java.lang.String"), Class.forName("java.lang.Object")
            });
            overridenMethods[15] = declaringClasses[3].getDeclaredMethod("toString", new Class[0]);
            overridenMethods[16] = declaringClasses[2].getDeclaredMethod("terminate", new Class[0]);
        }
        catch(Throwable e) 
        {
            // Rethrows the original failure unchanged, so a missing method or class leaves the
            // stub class unusable.
            throw sneakyThrow(e);
        }
    }

	/**
	 * Relies on erasure: the unchecked cast does nothing at runtime, so t propagates as is. The
	 * RuntimeException return type exists only so the caller can use it in a throw statement.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(java.lang.Throwable t) throws T {
		throw (T) t;
	}   

}
