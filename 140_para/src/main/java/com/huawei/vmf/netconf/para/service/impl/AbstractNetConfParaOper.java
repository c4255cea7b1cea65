package com.huawei.vmf.netconf.para.service.impl;

import com.huawei.vmf.adapter.common.utilty.WriteLog;

/**
 * Base of the NETCONF parameter operations: writes their operation logs, as device operations
 * (object type 20/200) or as NMS operations (object type 201/12, e.g. the templates).
 */
public abstract class AbstractNetConfParaOper {
    /**
     * Writes a device operation log; result 0 is success, 2 failure.
     */
    protected void writeDeviceOperLog(int userID, int cmdID, int iReturn, int result, String ipAddr,
        String operateDesc) {
        // Object type 20/200 files the entry under device operations, for the device at ipAddr.
        WriteLog.writeLog(userID, cmdID, iReturn, result, ipAddr, 20, 200, WriteLog.getString("generalmodule"),
            operateDesc);
    }

    /**
     * Writes an NMS operation log; result 0 is success, 2 failure.
     */
    protected void writeNmsOperLog(int userID, int cmdID, int iReturn, int result, String ipAddr,
        String operateDesc) {
        // The same log as a device operation, except object type 201/12, which files it under NMS
        // operations.
        WriteLog.writeLog(userID, cmdID, iReturn, result, ipAddr, 201, 12, WriteLog.getString("generalmodule"),
            operateDesc);
    }
}
