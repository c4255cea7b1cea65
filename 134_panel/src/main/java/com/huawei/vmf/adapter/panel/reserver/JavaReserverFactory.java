/*
 * Creates resolvers by reflection from a simple class name in this package, through a public
 * no-argument constructor. Every call builds a new instance. Any reflection failure is logged and
 * produces null.
 */
package com.huawei.vmf.adapter.panel.reserver;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JavaReserverFactory
{

    private static final String PACKAGE = "com.huawei.vmf.adapter.panel.reserver.";

    private static final Logger LOGGER = LoggerFactory
            .getLogger(JavaReserverFactory.class);

    public static JavaResolver getReserver(String name)
    {
        JavaResolver reserver = null;
        try
        {
            Class<?> clazz = Class.forName(PACKAGE + name, true,
                    JavaReserverFactory.class.getClassLoader());

            Constructor<?> c = clazz.getConstructor();
            Object o = c.newInstance();
            reserver = (JavaResolver) o;
        }
        catch (ClassNotFoundException | NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e)
        {
            LOGGER.error("Resolver failed",e);
        }

        return reserver;
    }
    
    public static JavaResolver getReserver(Class<?> type)
    {
        // Maps a type to "<SimpleName>Resolver", e.g. Integer.class to IntegerResolver; a type
        // with no such class, like Long, gives null.
        String name = type.getSimpleName() + "Resolver";
        return getReserver(name);
    }

}
