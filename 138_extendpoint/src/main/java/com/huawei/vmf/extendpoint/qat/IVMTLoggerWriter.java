package com.huawei.vmf.extendpoint.qat;

import java.util.Map;

/**
 * VMT operation log extend point: an application registers it to write the query-and-config
 * operation logs (the log's fields by name) of a device itself.
 */
public interface IVMTLoggerWriter
{
    /**
     * devId is a String here, unlike the integer device ids of other extend points.
     */
    void writeLog(String devId, Map<String, String> logInfo);
}
