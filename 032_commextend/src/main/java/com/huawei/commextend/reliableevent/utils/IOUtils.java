/*
 * Closes any AutoCloseable without letting a failure escape: a null resource is skipped, and an
 * exception from close is logged with the resource's class name and then swallowed.
 */
package com.huawei.commextend.reliableevent.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * IO工具类
 */
public final class IOUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(IOUtils.class);

    private IOUtils() {
    }

    /**
     * 关闭资源，null忽略，关闭失败只记录日志
     */
    public static void close(AutoCloseable resource) {
        if (null == resource) {
            return;
        }
        try {
            resource.close();
        } catch (Exception e) {
            LOGGER.error("close {} fail", resource.getClass().getName(), e);
        }
    }
}
