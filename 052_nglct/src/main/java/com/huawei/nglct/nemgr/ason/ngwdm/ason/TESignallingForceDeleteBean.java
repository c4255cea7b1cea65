/*
 * This builds the operation-log text and the result code for a forced deletion of a signalled
 * connection, keyed by source node, sink node, LSP index and instance. getDetailStr labels these
 * four values with localized resource strings and converts the two node IDs from hex to IP form.
 * getOperResult checks the error rows for one whose four keys all equal the input row's raw values
 * and returns its error code.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEResourceUtil;

/**
 * 信令建立强制删除Bean
 * 
 * 
 */
public class TESignallingForceDeleteBean extends TEASONWriteLog
{
    
    /**
     * 获取详细信息字符串,用来记录操作日记
     * 
     * @return 详细信息字符串
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // The resource bundle is chosen by the inherited neid field.
        TEResourceUtil res = TEASONCommon.getResource(this.neid);
        StringBuffer detailStr = new StringBuffer();
        detailStr.append(res.getString("source_nodeID_res"))
            .append("(")
            .append(TEASONCommon.hexConvertIPStr(rowparams.getParam("srcNode").getValue()))
            .append("),");// 源客户信息CTP端节点ID
        detailStr.append(res.getString("sink_nodeID_res"))
            .append("(")
            .append(TEASONCommon.hexConvertIPStr(rowparams.getParam("sinkNode").getValue()))
            .append("),");// 宿客户信息CTP端节点ID
        // The index and instance are appended exactly as received, unlike the node IDs, which are
        // converted.
        detailStr.append(res.getString("ASON_index_res")).append("(").append(
            rowparams.getParam("lspIndex").getValue()).append(")");// SNC/ASON索引
        detailStr.append(res.getString("lspinstance")).append("(")
        .append(rowparams.getParam("lspClassValue").getValue()).append(")");// 实例
        return detailStr.toString();
    }
    
    /**
     * 获取脚本执行结果，根据操作结果返回操作记录
     * 
     */
    @Override
    public int getOperResult(RowParams rowparams, RowParams errorRowParams)
    {
        RowErrors rowErrors = null;
        String srcNode = rowparams.getParam("srcNode").getValue();
        String sinkNode = rowparams.getParam("sinkNode").getValue();
        String lspIndex = rowparams.getParam("lspIndex").getValue();
        String lspClassValue = rowparams.getParam("lspClassValue").getValue();
        // With no error rows the loop is skipped and the result is 0.
        int errorCount = errorRowParams.getRowErrorsCount();
        for (int index = 0; index < errorCount; ++index)
        {
            rowErrors = errorRowParams.getRowErrors(index);
            // 源客户信息CTP端节点ID
            if (!rowErrors.getParam("srcNode").getValue().equals(srcNode))
            {
                continue;
            }
            // 宿客户信息CTP端节点ID
            if (!rowErrors.getParam("sinkNode").getValue().equals(sinkNode))
            {
                continue;
            }
            // SNC/ASON索引
            if (!rowErrors.getParam("lspIndex").getValue().equals(lspIndex))
            {
                continue;
            }
            //实例
            if (!rowErrors.getParam("lspClassValue").getValue().equals(lspClassValue))
            {
                continue;
            }
            // The first error row matching all four keys wins, and a non-numeric error code would
            // throw NumberFormatException.
            return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
        }
        // Zero is returned when no error row matches all four keys.
        return 0;
    }
}
