/*
 * Stands in for DSLogger with nothing behind it. Each isXxxEnabled check answers false, so callers
 * that guard their message building skip that work, and each method from trace to fatal returns at
 * once, including the overloads that take a Throwable.
 */
package com.beldatra.base.framework.log;

/**
 * DSLogger used when no location-aware SLF4J logger is available: drops every message.
 */
class DSNOPLogger extends DSLogger {

    @Override
    public boolean isTraceEnabled() {
        return false;
    }

    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public boolean isInfoEnabled() {
        return false;
    }

    @Override
    public boolean isWarnEnabled() {
        return false;
    }

    @Override
    public boolean isErrorEnabled() {
        // Error also reports false, so even failures go unrecorded while this logger is in use.
        return false;
    }

    @Override
    public boolean isFatalEnabled() {
        return false;
    }

    @Override
    public void trace(Object message) {
    }

    @Override
    public void trace(Object message, Throwable t) {
    }

    @Override
    public void debug(Object message) {
    }

    @Override
    public void debug(Object message, Throwable t) {
    }

    @Override
    public void info(Object message) {
    }

    @Override
    public void info(Object message, Throwable t) {
    }

    @Override
    public void warn(Object message) {
    }

    @Override
    public void warn(Object message, Throwable t) {
    }

    @Override
    public void error(Object message) {
    }

    @Override
    public void error(Object message, Throwable t) {
    }

    @Override
    public void fatal(Object message) {
    }

    /**
     * Fatal is dropped as well, unlike in the location-aware logger, which logs fatal at error
     * level.
     */
    @Override
    public void fatal(Object message, Throwable t) {
    }
}
