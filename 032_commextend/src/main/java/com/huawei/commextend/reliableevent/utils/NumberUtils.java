/*
 * Validates and converts decimal integer strings that may be negative.
 */
package com.huawei.commextend.reliableevent.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 数字工具类
 *
 */
public final class NumberUtils {

    /**
     * 构造函数，工具类禁止实例化
     */
    private NumberUtils() {
        // do nothing
    }

    public static boolean isNumber(String numberStr) {
        // Accepts an optional leading '-' followed by one or more digits, so "-12" passes while
        // "+5", "1.0" and " 7" fail. Length is not bounded.
        return (null != numberStr) && numberStr.matches("^-?\\d+$");
    }

    public static boolean isNumber(String[] strs) {
        if ((null == strs) || (strs.length == 0)) {
            return false;
        }

        for (String str : strs) {
            if (!isNumber(str)) {
                return false;
            }
        }

        return true;
    }


    public static List<Integer> convert(String[] strs) {
        if ((null == strs) || (strs.length == 0)) {
            return new ArrayList<>();
        }

        List<Integer> result = new ArrayList<>();
        for (String str : strs) {
            // Each element is trimmed first and non-numeric ones are dropped silently, so {"
            // 3","x","4"} gives [3, 4].
            if (isNumber(str.trim())) {
                result.add(Integer.parseInt(str.trim()));
            }
        }

        return result;
    }
}
