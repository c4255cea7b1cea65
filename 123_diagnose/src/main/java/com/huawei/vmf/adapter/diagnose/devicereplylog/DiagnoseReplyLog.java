package com.huawei.vmf.adapter.diagnose.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers, under the "dgntl" key, the leaves of the diagnose result tables whose device reply
 * values the logs show: each table's test name, status and error type. The tables are those of the
 * result models the diagnose results are read from (Ipv4PingResult and the others).
 */
public class DiagnoseReplyLog
{
    private static final String[] RESULT_TABLES = {"ipv4PingResult", "ipv4TraceResult", "ipv6PingResult",
        "ipv6TraceResult", "lspPingResult", "lspTraceResult", "pwe3PingResult", "pwe3TraceResult", "vplsPingResult",
        "vplsTraceResult", "ringPingResult", "ringTraceResult", "evpnMacPingResult", "evpnVpwsPingResult",
        "evpnVpwsTraceResult"};

    private static final String[] RESULT_LEAVES = {"testName", "status", "errorType"};

    public void addDispDeviceAttrPara()
    {
        List<String> dispDeviceAttrParaSet = new ArrayList<String>();
        for (String table : RESULT_TABLES)
        {
            for (String leaf : RESULT_LEAVES)
            {
                // Builds paths like "/dgntl/ipv4PingResults/ipv4PingResult/status": each list
                // entry sits under its table name plus "s".
                dispDeviceAttrParaSet.add("/dgntl/" + table + "s/" + table + "/" + leaf);
            }
        }
        // The key matches the "dgntl" root that every path above starts with.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("dgntl", dispDeviceAttrParaSet);
    }
}
