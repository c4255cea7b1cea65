/*
 * Describes a row of parameters as "label:value " pairs, one for each parameter after the first,
 * with labels from the per-language ini file for the current neid.
 */
package com.huawei.nglct.nemgr.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetMSTPBridgeBean extends TENEExplorerBean
{
    
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    private static final String MSTP_RES = "ptn" + File.separator + "res" + File.separator + "ethprotocolconfig" + File.separator + "MSTP_" + LANGUAGE + ".ini";
    
    private TEResourceUtil resourceUtil = null;
    
    public String getDetailStr(RowParams rowparams)
    {
        // 资源文件取的是NEID对应的文件
        resourceUtil = TEGetFilePath.getResource(neid, MSTP_RES);
        StringBuffer operDesc = new StringBuffer();
        Param param = null;
        int len = rowparams.getParamCount();
        // Index 0 is skipped and values are printed raw, so a row with at most one parameter gives
        // an empty string.
        for (int i = 1; i < len; i++)
        {
            param = rowparams.getParam(i);
            String value = param.getValue();
            String name = param.getName();
            operDesc.append(resourceUtil.getString(name)).append(":").append(value).append(" ");
        }
        return operDesc.toString();
    }
    
}
