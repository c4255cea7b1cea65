/*
 * Forwards each DSLogger call to a single SLF4J LocationAwareLogger. Every method from trace to
 * fatal goes through the private log helper, which passes this class's name as the caller boundary
 * so that SLF4J reports the frame that called DSLogger. Each enabled check returns the wrapped
 * logger's matching check.
 */
package com.beldatra.base.framework.log;

import org.slf4j.spi.LocationAwareLogger;

/**
 * DSLogger over an SLF4J location-aware logger; the log shows the line that called DSLogger,
 * not this wrapper. FATAL is logged at ERROR level.
 */
class DSLocationAwareLogger extends DSLogger {
    /**
     * Passed as the fully qualified caller class. Backends skip stack frames up to this name to
     * find the calling line, so logging from outside this class would point each entry at the
     * wrong frame.
     */
    private static final String FQCN = DSLocationAwareLogger.class.getName();

    private final LocationAwareLogger logger;

    DSLocationAwareLogger(LocationAwareLogger logger) {
        this.logger = logger;
    }

    private void log(int level, Object message, Throwable t) {
        // Passes no marker and no argument array, because the message is already final text.
        // String.valueOf turns a null message into "null" instead of throwing.
        logger.log(null, FQCN, level, String.valueOf(message), null, t);
    }

    @Override
    public boolean isTraceEnabled() {
        return logger.isTraceEnabled();
    }

    @Override
    public boolean isDebugEnabled() {
        return logger.isDebugEnabled();
    }

    @Override
    public boolean isInfoEnabled() {
        return logger.isInfoEnabled();
    }

    @Override
    public boolean isWarnEnabled() {
        return logger.isWarnEnabled();
    }

    @Override
    public boolean isErrorEnabled() {
        return logger.isErrorEnabled();
    }

    @Override
    public boolean isFatalEnabled() {
        // SLF4J has no fatal level, so fatal is enabled exactly when error is.
        return logger.isErrorEnabled();
    }

    @Override
    public void trace(Object message) {
        log(LocationAwareLogger.TRACE_INT, message, null);
    }

    @Override
    public void trace(Object message, Throwable t) {
        log(LocationAwareLogger.TRACE_INT, message, t);
    }

    @Override
    public void debug(Object message) {
        log(LocationAwareLogger.DEBUG_INT, message, null);
    }

    @Override
    public void debug(Object message, Throwable t) {
        log(LocationAwareLogger.DEBUG_INT, message, t);
    }

    @Override
    public void info(Object message) {
        log(LocationAwareLogger.INFO_INT, message, null);
    }

    @Override
    public void info(Object message, Throwable t) {
        log(LocationAwareLogger.INFO_INT, message, t);
    }

    @Override
    public void warn(Object message) {
        log(LocationAwareLogger.WARN_INT, message, null);
    }

    @Override
    public void warn(Object message, Throwable t) {
        log(LocationAwareLogger.WARN_INT, message, t);
    }

    @Override
    public void error(Object message) {
        log(LocationAwareLogger.ERROR_INT, message, null);
    }

    @Override
    public void error(Object message, Throwable t) {
        log(LocationAwareLogger.ERROR_INT, message, t);
    }

    @Override
    public void fatal(Object message) {
        log(LocationAwareLogger.ERROR_INT, message, null);
    }

    @Override
    public void fatal(Object message, Throwable t) {
        log(LocationAwareLogger.ERROR_INT, message, t);
    }
}
