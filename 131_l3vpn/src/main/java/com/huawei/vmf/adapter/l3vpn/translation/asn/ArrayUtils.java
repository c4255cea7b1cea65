/*
 * Copies a two-level Object array and returns null for a null or empty source; each row array is
 * cloned, but the row elements stay shared.
 */
package com.huawei.vmf.adapter.l3vpn.translation.asn;

public final class ArrayUtils {
    /**
     * 深拷贝二维Object数组
     * 
     * @return 深拷贝后的二维Object数组，入参为空时返回null
     */
    public static Object[][] deepCopy(Object[][] src) {
        if (org.apache.commons.lang3.ArrayUtils.isEmpty(src)) {
            return null;
        }
        Object[][] copy = new Object[src.length][];
        for (int i = 0; i < src.length; i++) {
            copy[i] = src[i].clone();
        }
        return copy;
    }
}
