/*
 * Stands in for a ClifRegistry so that calls on it are handed to a ProActive Proxy instead of
 * running locally. Each public method checks outsideOfConstructor. When it is true, the method
 * wraps its arguments in a MethodCall, which also carries the matching reflected Method from
 * overridenMethods and the shared genericTypesMapping. It passes that to myProxy.reify and casts
 * whatever comes back. Otherwise it runs the superclass body directly. The static initializer
 * fills overridenMethods once per class load, and each method relies on its fixed slot there.
 */
package pa.stub.org.ow2.clif.deploy;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;

/**
 * Subclasses the registry so it can be used wherever a ClifRegistry is expected, and implements
 * StubObject so the runtime can attach the proxy through setProxy.
 */
public class _StubClifRegistry
   extends org.ow2.clif.deploy.ClifRegistry
    implements Serializable, StubObject
{

    public Proxy getProxy()
    {
        return myProxy;
    }

    /**
     * Must be called before any method is used normally: with outsideOfConstructor true and no
     * proxy set, every method fails with a NullPointerException on myProxy.reify.
     */
    public void setProxy(Proxy proxy)
    {
        myProxy = proxy;
    }

    public _StubClifRegistry()
    {
    }

    /**
     * While super(param0) runs, this class's field initializers have not run yet, so
     * outsideOfConstructor is still false and myProxy is null. Any of these methods the superclass
     * constructor calls therefore falls through to the superclass body rather than the missing
     * proxy.
     */
    public _StubClifRegistry(Object param0)
    {
        super(param0);
    }

    /**
     * The proxy returns a boxed Boolean, which is unboxed here; a null result would throw
     * NullPointerException rather than yield false.
     */
    public boolean equals(Object param0)
    {
        if(outsideOfConstructor)
        {
            return ((Boolean)myProxy.reify(MethodCall.getMethodCall(overridenMethods[0], new Object[] {
                param0
            }, genericTypesMapping))).booleanValue();
        } else
        {
            return super.equals(param0);
        }
    }

    public Map getServerComponents()
    {
        if(outsideOfConstructor)
        {
            // Slot 1 was looked up with no parameter types, matching the empty argument array
            // passed here.
            return (Map)myProxy.reify(MethodCall.getMethodCall(overridenMethods[1], new Object[0], genericTypesMapping));
        } else
        {
            return super.getServerComponents();
        }
    }

    public void bindServer(String param0, Component param1)
    {
        if(outsideOfConstructor)
        {
            // Arguments are packed in declaration order, name then component, matching the two
            // parameter types registered for slot 2.
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[2], new Object[] {
                param0, param1
            }, genericTypesMapping));
        } else
        {
            super.bindServer(param0, param1);
        }
    }

    public void rebind(String param0, Component param1)
    {
        if(outsideOfConstructor)
        {
            // The reify result is ignored for void methods; only the forwarding matters.
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[3], new Object[] {
                param0, param1
            }, genericTypesMapping));
        } else
        {
            super.rebind(param0, param1);
        }
    }

    public Component lookup(String param0)
    {
        if(outsideOfConstructor)
        {
            // Slot 4 is lookup(String), distinct from lookupServer in slot 5 and lookupClifApp in
            // slot 10; swapping indices would route calls to the wrong remote method.
            return (Component)myProxy.reify(MethodCall.getMethodCall(overridenMethods[4], new Object[] {
                param0
            }, genericTypesMapping));
        } else
        {
            return super.lookup(param0);
        }
    }

    public Component lookupServer(String param0)
    {
        if(outsideOfConstructor)
        {
            return (Component)myProxy.reify(MethodCall.getMethodCall(overridenMethods[5], new Object[] {
                param0
            }, genericTypesMapping));
        } else
        {
            return super.lookupServer(param0);
        }
    }

    public String[] getServers()
    {
        if(outsideOfConstructor)
        {
            return (String[])myProxy.reify(MethodCall.getMethodCall(overridenMethods[6], new Object[0], genericTypesMapping));
        } else
        {
            return super.getServers();
        }
    }

    public String[] list()
    {
        if(outsideOfConstructor)
        {
            return (String[])myProxy.reify(MethodCall.getMethodCall(overridenMethods[7], new Object[0], genericTypesMapping));
        } else
        {
            return super.list();
        }
    }

    public void bindClifApp(String param0, Component param1)
    {
        if(outsideOfConstructor)
        {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[8], new Object[] {
                param0, param1
            }, genericTypesMapping));
        } else
        {
            super.bindClifApp(param0, param1);
        }
    }

    public void unbind(String param0)
    {
        if(outsideOfConstructor)
        {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[9], new Object[] {
                param0
            }, genericTypesMapping));
        } else
        {
            super.unbind(param0);
        }
    }

    public Component lookupClifApp(String param0)
    {
        if(outsideOfConstructor)
        {
            return (Component)myProxy.reify(MethodCall.getMethodCall(overridenMethods[10], new Object[] {
                param0
            }, genericTypesMapping));
        } else
        {
            return super.lookupClifApp(param0);
        }
    }

    public void bind(String param0, Component param1)
    {
        if(outsideOfConstructor)
        {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[11], new Object[] {
                param0, param1
            }, genericTypesMapping));
        } else
        {
            super.bind(param0, param1);
        }
    }

    public int hashCode()
    {
        if(outsideOfConstructor)
        {
            // The proxy's answer comes back as an Integer and is unboxed, so the hash reflects
            // whatever the proxy side returns, not this local object.
            return ((Integer)myProxy.reify(MethodCall.getMethodCall(overridenMethods[12], new Object[0], genericTypesMapping))).intValue();
        } else
        {
            return super.hashCode();
        }
    }

    public Object clone()
        throws CloneNotSupportedException
    {
        if(outsideOfConstructor)
        {
            // Cloning is forwarded like any other call, and the result is returned uncast as
            // Object.
            return myProxy.reify(MethodCall.getMethodCall(overridenMethods[13], new Object[0], genericTypesMapping));
        } else
        {
            return super.clone();
        }
    }

    public String toString()
    {
        if(outsideOfConstructor)
        {
            return (String)myProxy.reify(MethodCall.getMethodCall(overridenMethods[14], new Object[0], genericTypesMapping));
        } else
        {
            return super.toString();
        }
    }

    /**
     * Starts true once construction of this class begins, so ordinary calls go to the proxy; the
     * superclass path is taken only while this remains false.
     */
    boolean outsideOfConstructor = true;
    Proxy myProxy;
    /**
     * Indexed by position: slot i must hold the Method that the stub method using index i
     * overrides, or calls are sent under the wrong name.
     */
    static Method overridenMethods[];
    /**
     * An empty map, shared by every MethodCall built here.
     */
    static Map genericTypesMapping;

    static 
    {
        try
        {
            Class parameterTypes[] = new Class[0];
            Class.forName("org.ow2.clif.deploy.ClifRegistry").getTypeParameters();
            genericTypesMapping = new HashMap();
            // Fifteen slots, numbered 0 to 14, one per forwarded method.
            overridenMethods = new Method[15];
            // Index 0 is the registry class and index 1 is Object; getDeclaredMethod finds only
            // methods declared directly on the chosen class.
            Class declaringClasses[] = {
                Class.forName("org.ow2.clif.deploy.ClifRegistry"), Class.forName("java.lang.Object")
            };
            // equals, hashCode and clone are resolved on Object because they are taken from there.
            overridenMethods[0] = declaringClasses[1].getDeclaredMethod("equals", new Class[] {
                Class.forName("java.lang.Object")
            });
            overridenMethods[1] = declaringClasses[0].getDeclaredMethod("getServerComponents", new Class[0]);
            overridenMethods[2] = declaringClasses[0].getDeclaredMethod("bindServer", new Class[] {
                Class.forName("java.lang.String"), Class.forName("org.objectweb.fractal.api.Component")
            });
            overridenMethods[3] = declaringClasses[0].getDeclaredMethod("rebind", new Class[] {
                Class.forName("java.lang.String"), Class.forName("org.objectweb.fractal.api.Component")
            });
            overridenMethods[4] = declaringClasses[0].getDeclaredMethod("lookup", new Class[] {
                Class.forName("java.lang.String")
            });
            overridenMethods[5] = declaringClasses[0].getDeclaredMethod("lookupServer", new Class[] {
                Class.forName("java.lang.String")
            });
            overridenMethods[6] = declaringClasses[0].getDeclaredMethod("getServers", new Class[0]);
            overridenMethods[7] = declaringClasses[0].getDeclaredMethod("list", new Class[0]);
            overridenMethods[8] = declaringClasses[0].getDeclaredMethod("bindClifApp", new Class[] {
                Class.forName("java.lang.String"), Class.forName("org.objectweb.fractal.api.Component")
            });
            overridenMethods[9] = declaringClasses[0].getDeclaredMethod("unbind", new Class[] {
                Class.forName("java.lang.String")
            });
            overridenMethods[10] = declaringClasses[0].getDeclaredMethod("lookupClifApp", new Class[] {
                Class.forName("java.lang.String")
            });
            overridenMethods[11] = declaringClasses[0].getDeclaredMethod("bind", new Class[] {
                Class.forName("java.lang.String"), Class.forName("org.objectweb.fractal.api.Component")
            });
            overridenMethods[12] = declaringClasses[1].getDeclaredMethod("hashCode", new Class[0]);
            overridenMethods[13] = declaringClasses[1].getDeclaredMethod("clone", new Class[0]);
            // toString is resolved on the registry class itself, so that class must declare it;
            // otherwise a NoSuchMethodException here makes class initialization fail.
            overridenMethods[14] = declaringClasses[0].getDeclaredMethod("toString", new Class[0]);
        }
        catch(Throwable e) 
        {
            // Any lookup failure is rethrown as is, which aborts loading of this class so the stub
            // cannot be used at all.
            throw sneakyThrow(e);
        }
    }


	/**
	 * The cast to T is unchecked and erased, so t is thrown unchanged even if it is a checked
	 * exception; the RuntimeException return type only lets callers write throw sneakyThrow(e) so
	 * the compiler sees the block end in a throw.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(java.lang.Throwable t) throws T {
		throw (T) t;
	}   
}
