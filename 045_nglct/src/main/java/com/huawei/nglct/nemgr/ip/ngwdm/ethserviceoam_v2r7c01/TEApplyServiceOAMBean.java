/*
 * Builds a readable summary of an apply operation on Ethernet service OAM maintenance points, with
 * one entry per MPID. Input rows are grouped by their mpid value. Each group gets a header with
 * the node and the dashed MPID, then a localized label and value for every parameter whose modify
 * flag is set. Labels and enumerated texts come from the resource loaded for the current neid, and
 * the map keys the raw mpid to its StringBuffer.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam_v2r7c01;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.io.TEGetFilePath;

import java.util.HashMap;
import java.util.Map;

public class TEApplyServiceOAMBean extends
        com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam.TEApplyServiceOAMBean
{
    @Override
    protected Map getOperationInfo()
    {
        // The resource goes into the inherited res field first, because every label below is read
        // from it.
        res = TEGetFilePath.getResource(neid, SERVICE_OAM_RES);
        Map operdescMap = new HashMap();
        StringBuffer desc = null;
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        int len = rowParams.length;
        for (int i = 0; i < len; i++)
        {
            Param param = rowParams[i].getParam("mpid");
            String mpid = param.getValue();
            // Rows that share an mpid append to one buffer, so the node and MPID header is written
            // once per MPID and is taken from the first such row.
            if (operdescMap.containsKey(mpid))
            {
                desc = (StringBuffer) operdescMap.get(mpid);
            }
            else
            {
                desc = new StringBuffer();
                operdescMap.put(mpid, desc);
                
                String node = rowParams[i].getParam("node").getValue();
                desc.append(res.getString("node")).append(':').append(node);
                
                StringBuffer sb = new StringBuffer(15);
                // The MPID is split as two, two and the rest, so "010203" becomes "01-02-03"; an
                // MPID shorter than four characters throws here.
                sb.append(mpid.substring(0, 2)).append('-');
                sb.append(mpid.substring(2, 4)).append('-').append(
                        mpid.substring(4));
                desc.append(',').append(res.getString("mpid")).append(':').append(
                        sb.toString());
            }
            // Each block appends only when its parameter was changed, with a leading comma; timer
            // and period values get an "ms" suffix.
            if (rowParams[i].getParam("lbtesttime").getModifyFlag())
            {
                param = rowParams[i].getParam("lbtesttime");
                desc.append(',').append(res.getString("lbtesttime")).append(':').append(
                        param.getValue()).append("ms");
            }
            if (rowParams[i].getParam("lttesttime").getModifyFlag())
            {
                param = rowParams[i].getParam("lttesttime");
                desc.append(',').append(res.getString("lttesttime")).append(':').append(
                        param.getValue()).append("ms");
            }
            if (rowParams[i].getParam("ccperiod").getModifyFlag())
            {
                param = rowParams[i].getParam("ccperiod");
                desc.append(',').append(res.getString("ccperiod")).append(':').append(
                        param.getValue()).append("ms");
            }
            if (rowParams[i].getParam("aisStatus").getModifyFlag())
            {
                param = rowParams[i].getParam("aisStatus");
                // The displayed text is looked up under "aisStatus_" plus the raw value, not under
                // the raw value itself.
                desc.append(',').append(res.getString("aisStatus")).append(':').append(
                        res.getString("aisStatus_" + param.getValue()));
            }
            if (rowParams[i].getParam("clientLevel").getModifyFlag())
            {
                param = rowParams[i].getParam("clientLevel");
                desc.append(',').append(res.getString("clientLevel")).append(':').append(
                        param.getValue());
            }
            if (rowParams[i].getParam("aisPeriod").getModifyFlag())
            {
                param = rowParams[i].getParam("aisPeriod");
                desc.append(',').append(res.getString("aisPeriod")).append(':').append(
                        param.getValue()).append("ms");
            }
            if (rowParams[i].getParam("ccMac").getModifyFlag())
            {
                // The modify flag is read from ccMac, but the appended value comes from the
                // separate ccMacStr parameter.
                param = rowParams[i].getParam("ccMacStr");
                desc.append(',').append(res.getString("ccMac")).append(':').append(
                        param.getValue());
            }
            
            // A row may have no dmrspmode, so it is null-checked first; its text key is
            // "dmrspmode" followed directly by the value.
            if (null != rowParams[i].getParam("dmrspmode")
                    && rowParams[i].getParam("dmrspmode").getModifyFlag())
            {
                param = rowParams[i].getParam("dmrspmode");
                desc.append(',').append(res.getString("dmrspmode")).append(':').append(
                        res.getString("dmrspmode" + param.getValue()));
            }
        }
        return operdescMap;
    }
}
