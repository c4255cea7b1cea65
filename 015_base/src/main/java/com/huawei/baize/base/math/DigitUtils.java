/*
 * Checks whether a string consists only of hexadecimal digits.
 */
package com.huawei.baize.base.math;

/**
 * 数字工具类
 */
public final class DigitUtils {
    private DigitUtils() {
    }

    /**
     * 是否为16进制字符串（非空，只含0-9、a-f、A-F）
     *
     * @param str 字符串
     * @return 是否16进制字符串
     */
    public static boolean isHex(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.digit returns -1 for any char that is not a digit in radix 16, which ends
            // the scan at the first such char.
            if (Character.digit(str.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
