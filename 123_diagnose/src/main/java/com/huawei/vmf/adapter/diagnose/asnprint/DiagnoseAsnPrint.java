/*
 * Builds the set of attribute paths to print for diagnose messages and hands it to AsnUtil in one
 * call. Each path is a struct's simple class name followed by slash-separated field names.
 */
package com.huawei.vmf.adapter.diagnose.asnprint;

import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * Registers the attributes of the diagnose messages that the logs show: the test case and result
 * of each start response and of each result report.
 */
public final class DiagnoseAsnPrint
{
    private static final String[] START_RESPONSES = {"QAsnStartL3vpnPingRsp", "QAsnStartL3vpnTracertRsp",
        "QAsnStartLspPingRsp", "QAsnStartLspTracertRsp", "QAsnStartPwe3PwPingRsp", "QAsnStartPwe3PwTracertRsp",
        "QAsnStartSPRingPingRsp", "QAsnStartSPRingTracertRsp", "QAsnStartVrfFrrPingRsp", "QAsnStartEvpnMacPingRsp"};

    private static final String[] REPORTS = {"QAsnL3vpnPingRpt", "QAsnL3vpnTracertRpt", "QAsnLspPingRpt",
        "QAsnLspTracertRpt", "QAsnPwe3PwPingRpt", "QAsnPwe3PwTracertRpt", "QAsnSPRingPingRpt", "QAsnSPRingTracertRpt",
        "QAsnVrfFrrPingRpt", "QAsnEvpnMacPingRpt"};

    /**
     * Nested fields of the result member, appended after the struct name, e.g.
     * "QAsnLspPingRpt/result/retCode".
     */
    private static final String[] RESULT_FIELDS = {"result/isSuccess", "result/retCode", "result/reason"};

    private DiagnoseAsnPrint()
    {
    }

    public static void register()
    {
        Set<String> set = new HashSet<>();
        // Each start response adds four paths: testCaseID and the three result fields.
        for (String rsp : START_RESPONSES)
        {
            set.add(rsp + "/testCaseID");
            for (String field : RESULT_FIELDS)
            {
                set.add(rsp + "/" + field);
            }
        }
        // Each report adds six paths, with sessionID and finished as well, so the ten responses
        // and ten reports give 100 paths.
        for (String rpt : REPORTS)
        {
            set.add(rpt + "/testCaseID");
            set.add(rpt + "/sessionID");
            set.add(rpt + "/finished");
            for (String field : RESULT_FIELDS)
            {
                set.add(rpt + "/" + field);
            }
        }
        AsnUtil.regPrintAsnAttr(set);
    }
}
