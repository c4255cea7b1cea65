package com.huawei.u2020.u2020ipcommon.cbb.log.api;

/**
 * 日志记录接口：debug、info、warn、error 四个级别，消息中的 {} 依次由参数填充
 */
public interface Logger {
    boolean isDebugEnabled();

    void debug(String msg);

    void debug(String msg, Object arg);

    void debug(String msg, Object arg1, Object arg2);

    void debug(String msg, Object[] args);

    void debug(String msg, Throwable throwable);

    boolean isInfoEnabled();

    void info(String msg);

    void info(String msg, Object arg);

    void info(String msg, Object arg1, Object arg2);

    void info(String msg, Object[] args);

    void info(String msg, Throwable throwable);

    boolean isWarnEnabled();

    void warn(String msg);

    void warn(String msg, Object arg);

    void warn(String msg, Object arg1, Object arg2);

    void warn(String msg, Object[] args);

    void warn(String msg, Throwable throwable);

    boolean isErrorEnabled();

    void error(String msg);

    void error(String msg, Object arg);

    void error(String msg, Object arg1, Object arg2);

    void error(String msg, Object[] args);

    void error(String msg, Throwable throwable);
}
