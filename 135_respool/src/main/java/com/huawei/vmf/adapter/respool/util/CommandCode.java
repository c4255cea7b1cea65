/*
 * Holds the integer command code for querying a cursor's current value.
 */
package com.huawei.vmf.adapter.respool.util;

public class CommandCode {
    /**
     * 获取游标当前值的命令码
     */
    public static final int QCMD_GET_CURSOR_VALUE = 11545827;
}
