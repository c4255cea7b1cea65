/*
 * Forwards log calls unchanged to a single SLF4J logger named after this class, so callers can log
 * under one shared category without creating their own logger. Every method is static and passes
 * its format string, arguments or throwable straight through to the logger method of the same
 * level.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 定时采集公共接口日志
 *
 */
public class SchPerfLogger {

    /**
     * Created once when the class loads and shared by all callers.
     */
    private static final Logger oprationLogger = LoggerFactory.getLogger(SchPerfLogger.class);

    public static void error(String format, Object... arguments) {
        oprationLogger.error(format, arguments);
    }

    public static void error(String msg, Throwable t) {
        oprationLogger.error(msg, t);
    }

    public static void warn(String format, Object... arguments) {
        oprationLogger.warn(format, arguments);
    }

    public static void warn(String msg, Throwable t) {
        oprationLogger.warn(msg, t);
    }

    public static void info(String format, Object... arguments) {
        oprationLogger.info(format, arguments);
    }

    public static void info(String format) {
        oprationLogger.info(format);
    }

    public static void warn(String format) {
        oprationLogger.warn(format);
    }

    public static void error(String format) {
        oprationLogger.error(format);
    }
    /**
     * Logs the throwable at info level together with the message.
     */
    public static void info(String msg, Throwable t) {
        oprationLogger.info(msg, t);
    }

    public static void debug(String format, Object... arguments) {
        oprationLogger.debug(format, arguments);
    }

    public static void debug(String msg, Throwable t) {
        oprationLogger.debug(msg, t);
    }

    public static void trace(String format, Object... arguments) {
        oprationLogger.trace(format, arguments);
    }

    public static void trace(String msg, Throwable t) {
        oprationLogger.trace(msg, t);
    }

}
