/*
 * Builds an NE FDN from a numeric ID, e.g. 7 gives "NE=7".
 */
package com.huawei.vmf.adapter.panel.util;

public class FdnUtil {
    public static String toNeFdn(int neID) {
        return "NE=" + neID;
    }
}
