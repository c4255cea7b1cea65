/*
 * Builds the operation-log text for a signalling downgrade request and finds the error code that
 * belongs to it. getDetailStr converts the hex source and sink node IDs into IP-style strings,
 * labels each with localized text for the NE, and ends with the LSP index. getOperResult searches
 * the returned error rows for one whose source node, sink node and LSP index all equal the input
 * row's, and returns that row's code.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEResourceUtil;

/**
 * NG-WDM SignallingDowngradeBean
 *
 */
public class TESignallingDowngradeBean extends TEASONWriteLog {
    /**
     * get detail string
     *
     */
    @Override
    public String getDetailStr(RowParams inputRowParams) {
        // Resource text is chosen per NE through the inherited neid field, so neid must be set
        // before this is called.
        TEResourceUtil res = TEASONCommon.getResource(neid);
        StringBuffer detail = new StringBuffer();
        // The result has the shape label(srcIP),label(sinkIP),label(index), with a comma after
        // each entry except the last.
        detail.append(res.getString("source_nodeID_res")).append("(")
                .append(TEASONCommon.hexConvertIPStr(inputRowParams.getParam("srcNode").getValue()))
                .append("),");
        detail.append(res.getString("sink_nodeID_res")).append("(")
                .append(TEASONCommon.hexConvertIPStr(inputRowParams.getParam("sinkNode").getValue()))
                .append("),");
        detail.append(res.getString("ASON_index_res")).append("(")
                .append(inputRowParams.getParam("lspIndex").getValue()).append(")");
        return detail.toString();
    }

    @Override
    public int getOperResult(RowParams inputRowParams, RowParams errorRowparamsList) {
        // Zero is returned when no error row matches, and also when the error list is empty.
        int errorCode = 0;
        RowErrors rowErrors = null;
        String srcNodeId = inputRowParams.getParam("srcNode").getValue();
        String sinkNodeId = inputRowParams.getParam("sinkNode").getValue();
        String lspIndex = inputRowParams.getParam("lspIndex").getValue();

        int errorRowCount = errorRowparamsList.getRowErrorsCount();
        for (int i = 0; i < errorRowCount; i++) {
            rowErrors = errorRowparamsList.getRowErrors(i);
            // All three keys must match, so a row with the same nodes but a different LSP index is
            // skipped; the first match ends the loop.
            if (rowErrors.getParam("srcNode").getValue().equals(srcNodeId)
                    && rowErrors.getParam("sinkNode").getValue().equals(sinkNodeId)
                    && rowErrors.getParam("lspIndex").getValue().equals(lspIndex)) {
                // The error code string is parsed as a decimal int.
                errorCode = Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
                break;
            }
        }
        return errorCode;
    }
}
