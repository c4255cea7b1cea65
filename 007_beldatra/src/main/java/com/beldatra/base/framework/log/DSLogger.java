/*
 * Hands out one cached logger per name, backed by SLF4J. getLog looks the name up in a shared map
 * under that map's lock. On first use it wraps the SLF4J logger in DSLocationAwareLogger when
 * LocationAwareLogger is loadable and the logger implements it, and otherwise creates a
 * DSNOPLogger. Subclasses supply the level checks and the logging calls.
 */
package com.beldatra.base.framework.log;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.spi.LocationAwareLogger;

public abstract class DSLogger {
    /**
     * Guarded by synchronizing on the map itself in getLog. Entries are never removed, so each
     * name keeps the logger created on its first lookup.
     */
    private static Map<String, DSLogger> loggerMap = new HashMap<String, DSLogger>();

    private static final boolean SUPPORT_SLF4J;

    static {
        boolean supoort = true;
        try {
            ClassLoader classLoader = DSLogger.class.getClassLoader();
            // A null class loader means the class came from the bootstrap loader, so the probe is
            // skipped and support is set to false.
            if (classLoader == null) {
                supoort = false;
            } else {
                classLoader.loadClass("org.slf4j.spi.LocationAwareLogger");
            }
        } catch (ClassNotFoundException e) {
            supoort = false;
        }

        SUPPORT_SLF4J = supoort;
    }

    public static DSLogger getLog(Class<?> cls) {
        return getLog(cls.getName());
    }

    public static DSLogger getLog(String name) {
        DSLogger instance = null;
        synchronized (loggerMap) {
            instance = loggerMap.get(name);
            if (instance == null) {
                Logger logger = LoggerFactory.getLogger(name);
                // Both checks are needed: the class probe done at load time, and the runtime type
                // of the logger that LoggerFactory returns for this name.
                if (SUPPORT_SLF4J && (logger instanceof LocationAwareLogger)) {
                    instance = new DSLocationAwareLogger((LocationAwareLogger) logger);
                } else {
                    instance = new DSNOPLogger();
                }
                loggerMap.put(name, instance);
            }
        }
        return instance;
    }

    public abstract boolean isTraceEnabled();

    public abstract boolean isDebugEnabled();

    public abstract boolean isInfoEnabled();

    public abstract boolean isWarnEnabled();

    public abstract boolean isErrorEnabled();

    public abstract boolean isFatalEnabled();

    public abstract void trace(Object message);

    public abstract void trace(Object message, Throwable t);

    public abstract void debug(Object message);

    public abstract void debug(Object message, Throwable t);

    public abstract void info(Object message);

    public abstract void info(Object message, Throwable t);

    public abstract void warn(Object message);

    public abstract void warn(Object message, Throwable t);

    public abstract void error(Object message);

    public abstract void error(Object message, Throwable t);

    public abstract void fatal(Object message);

    public abstract void fatal(Object message, Throwable t);

}
