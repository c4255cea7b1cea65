/*
 * Builds the operation-log detail text for modifying LDP node settings. Each parameter present in
 * the row adds a "label:value " segment in a fixed order. Enumerated settings (GRStatus, mtusig,
 * loopdetect) are shown through localized keys built from the value, while the other values are
 * printed as received.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ldpprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEModifyLDPNodeBean extends TENEExplorerBean
{
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /** 资源文本文件 */
    private static final String RESOURCEFILE = "ptn" + File.separator + "res" + File.separator
            + "controlplaneconfig" + File.separator + "ldpprotocol" + File.separator + "ldpprotocol_" + LANGUAGE
            + ".ini";

    @Override
    public String getDetailStr(RowParams rowparams)
    {
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCEFILE);
        StringBuffer operDesc = new StringBuffer();
        
        Param param = rowparams.getParam("GRStatus");
        if (null != param)
        {
            // The status text comes from key GRStatus_<value>, e.g. value 1 reads GRStatus_1 from
            // the resource.
            operDesc.append(resourceUtil.getString("GRStatus"))
                    .append(":").append(resourceUtil.getString("GRStatus_" + param.getValue())).append(" ");
        }
        
        param = rowparams.getParam("GRReconnect");
        if (null != param)
        {
            // Numeric settings such as this reconnect value are appended raw, with no unit or
            // lookup.
            operDesc.append(resourceUtil.getString("GRReconnect")).append(":").append(param.getValue()).append(" ");
        }
        
        param = rowparams.getParam("GRResume");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("GRResume")).append(":").append(param.getValue()).append(" ");
        }
        
        param = rowparams.getParam("mtusig");
        if (null != param)
        {
            // mtusig and loopdetect use the same prefix_value lookup, so each allowed value needs
            // a matching key in the ini file for readable output.
            operDesc.append(resourceUtil.getString("mtusig"))
                    .append(":").append(resourceUtil.getString("mtusig_" + param.getValue())).append(" ");
        }
        
        param = rowparams.getParam("loopdetect");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("loopdetect"))
                    .append(":").append(resourceUtil.getString("loopdetect_" + param.getValue())).append(" ");
        }
        
        param = rowparams.getParam("maxdumpnum");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("maxdumpnum")).append(":").append(param.getValue()).append(" ");
        }
        
        param = rowparams.getParam("dirvector");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("dirvector")).append(":").append(param.getValue()).append(" ");
        }

        // Segments are separated by single spaces, which leaves a trailing space when any
        // parameter was present; an empty row yields an empty string.
        return operDesc.toString();
    }
}
