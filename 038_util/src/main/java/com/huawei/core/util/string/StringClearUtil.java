package com.huawei.core.util.string;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 清理String中字符类
 */
@SuppressWarnings("squid:S3011")
public final class StringClearUtil {

    /**
     * 日志
     */
    private static final Logger LOGGER = LoggerFactory
            .getLogger(StringClearUtil.class);

    /**
     * 工具
     */
    private StringClearUtil() {

    }

    /**
     * 清理字符串
     * 
     * @param sensitiveString 
     *            敏感字符串
     */
    public static void clearSensitiveString(String sensitiveString) {
        if (StringUtil.isEmpty(sensitiveString)) {
            return;
        }
        try {
            Field valueOfString = String.class.getDeclaredField("value");
            valueOfString.setAccessible(true);
            Object value = valueOfString.get(sensitiveString);
            if (value instanceof byte[]) {
                Arrays.fill((byte[]) value, (byte) 0);
            } else {
                Arrays.fill((char[]) value, '\u0000');
            }
        } catch (NoSuchFieldException | IllegalAccessException | RuntimeException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error("clear sensitive data fail! ", e);
            }
        }

    }
}
