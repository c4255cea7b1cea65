package com.huawei.u2020.u2020ipcommon.cbb.log.api;

/**
 * 日志工厂：返回对日志内容做规范化处理的 SafeLogger
 */
public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger getLogger(Class<?> clazz) {
        return new SafeLogger(org.slf4j.LoggerFactory.getLogger(clazz));
    }
}
