// Stand-in for the platform's logger interface (outside code): the logging calls an OssLog offers.
package com.huawei.bsp.log;

public interface Logger {
    void debug(String msg);

    void debug(String format, Object... args);

    void debug(String msg, Throwable t);

    void info(String msg);

    void info(String format, Object... args);

    void info(String msg, Throwable t);

    void warn(String msg);

    void warn(String format, Object... args);

    void warn(String msg, Throwable t);

    void error(String msg);

    void error(String format, Object... args);

    void error(String msg, Throwable t);
}
