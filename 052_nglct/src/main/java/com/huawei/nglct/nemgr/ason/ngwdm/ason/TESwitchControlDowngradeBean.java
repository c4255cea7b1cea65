/*
 * Builds the operation-log text for a switch-control downgrade request and finds its error code.
 * getDetailStr labels the source and sink node IDs (converted from hex into IP-style strings), the
 * LSP index and the cross-connect index with resource text for the NE. getOperResult returns the
 * code of the first error row whose xcIndex equals the input's.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEResourceUtil;

/**
 * NG-WDM SwitchControlDowngradeBean
 */
public class TESwitchControlDowngradeBean extends TEASONWriteLog {
    /**
     * get detail string
     *
     */
    @Override
    public String getDetailStr(RowParams inputRowParams) {
        // Resource text depends on the inherited neid field being set beforehand.
        TEResourceUtil res = TEASONCommon.getResource(neid);
        StringBuffer detail = new StringBuffer();
        detail.append(res.getString("source_nodeID_res")).append("(")
                .append(TEASONCommon.hexConvertIPStr(inputRowParams.getParam("srcNode").getValue()))
                .append("),");
        detail.append(res.getString("sink_nodeID_res")).append("(")
                .append(TEASONCommon.hexConvertIPStr(inputRowParams.getParam("sinkNode").getValue()))
                .append("),");
        // Unlike the signalling bean, the LSP entry ends with a comma because the cross-connect
        // index follows it as the last entry.
        detail.append(res.getString("ASON_index_res")).append("(")
                .append(inputRowParams.getParam("lspIndex").getValue()).append("),");
        detail.append(res.getString("XC_index_res")).append("(")
                .append(inputRowParams.getParam("xcIndex").getValue()).append(")");
        return detail.toString();
    }

    @Override
    public int getOperResult(RowParams inputRowParams, RowParams errorRowparamsList) {
        RowErrors rowErrors = null;
        String xcIndex = inputRowParams.getParam("xcIndex").getValue();

        // The default of zero is returned when no row matches or the error list is empty.
        int errorCode = 0;
        int errorRowCount = errorRowparamsList.getRowErrorsCount();
        for (int i = 0; i < errorRowCount; i++) {
            rowErrors = errorRowparamsList.getRowErrors(i);
            // Only xcIndex is compared, so the nodes and LSP index of an error row do not affect
            // the match; the first match wins.
            if (rowErrors.getParam("xcIndex").getValue().equals(xcIndex)) {
                errorCode = Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
                break;
            }
        }
        return errorCode;
    }
}
