/*
 * Produces the operation-log text for PTP synchronisation parameters. Each of four optional
 * settings that appears in the row adds "label:text ", always in the same order: work mode,
 * slave-only mode, time adjust rule, then multicast sending mode. Labels and value texts come from
 * the per-language clockptp resource of the current NE.
 */
package com.huawei.nglct.nemgr.sdh.clockptp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * TESetSyncPara
 *
 */
public class TESetSyncParaBean extends TENEExplorerBean
{
    /**
     * LANGUAGE
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * CLOCKPTP_RES
     */
    private static final String CLOCKPTP_RES = "sdh" + File.separator + "res"
            + File.separator + "clock_ptp" + File.separator + "clockptp_" 
            + LANGUAGE + ".ini";
    
    /**
     * 获取操作日志详细描述方法
     * @param rowParams Walkerbean上下文对象
     * @return 操作日志详细描述
     */
    public String getDetailStr(RowParams rowParams)
    {
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, CLOCKPTP_RES);
        StringBuffer operDesc = new StringBuffer();
        
        /*工作模式*/
        Param param = rowParams.getParam("workmode");
        if (null != param)
        {
            // Value texts come from the name_value key, e.g. workmode 1 reads "workmode_1".
            operDesc.append(resourceUtil.getString("workmode")).append(":")
                    .append(resourceUtil.getString("workmode_" + param.getValue())).append(" ");
        }
        
        /*仅为slave*/
        param = rowParams.getParam("slaveonlymode");
        if (null != param)
        {
            // The row parameter is slaveonlymode, but the resource keys use the slaveonly prefix,
            // e.g. value 0 reads "slaveonly_0".
            operDesc.append(resourceUtil.getString("slaveonly")).append(":")
                    .append(resourceUtil.getString("slaveonly_" + param.getValue())).append(" ");
        }
        
        /*时间调整规则*/
        param = rowParams.getParam("timeadjust");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("timeadjust")).append(":")
                    .append(resourceUtil.getString("timeadjust_" + param.getValue())).append(" ");
        }
        
        /*多播报文发送模式*/
        param = rowParams.getParam("multicastmode");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("multicastmode")).append(":")
                    .append(resourceUtil.getString("multicastmode_" + param.getValue())).append(" ");
        }
        
        // The result is an empty string when none of the four parameters is present.
        return operDesc.toString();
    }

}
