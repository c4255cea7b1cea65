// Stand-in for the platform's logging facade (outside code): an OssLog forwards every call to an slf4j logger.
package com.huawei.bsp.log;

import org.slf4j.Logger;

public class OssLog implements com.huawei.bsp.log.Logger {
    private final Logger logger;

    OssLog(Logger logger) {
        this.logger = logger;
    }

    public void debug(String msg) {
        logger.debug(msg);
    }

    public void debug(String format, Object... args) {
        logger.debug(format, args);
    }

    public void debug(String msg, Throwable t) {
        logger.debug(msg, t);
    }

    public void info(String msg) {
        logger.info(msg);
    }

    public void info(String format, Object... args) {
        logger.info(format, args);
    }

    public void info(String msg, Throwable t) {
        logger.info(msg, t);
    }

    public void warn(String msg) {
        logger.warn(msg);
    }

    public void warn(String format, Object... args) {
        logger.warn(format, args);
    }

    public void warn(String msg, Throwable t) {
        logger.warn(msg, t);
    }

    public void error(String msg) {
        logger.error(msg);
    }

    public void error(String format, Object... args) {
        logger.error(format, args);
    }

    public void error(String msg, Throwable t) {
        logger.error(msg, t);
    }
}
