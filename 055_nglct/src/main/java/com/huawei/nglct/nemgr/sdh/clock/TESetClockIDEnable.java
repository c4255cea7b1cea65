/*
 * Sets clock id enable flags and adds operation-log text to this. For each row the text gives the
 * clock name, the "clockid" label and whether the flag is enabled or forbidden, with rows
 * separated by spaces. writeLog stores this text in TEOperationLogUtility before writing the log
 * entry.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.util.string.TEResourceUtil;

public class TESetClockIDEnable extends TENEExplorerBean
{
    
    public TESetClockIDEnable()
    {
        super();
    }
    
    
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData)
    {
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        
    }
    
    
    /**
     * Reads the inherited inputData field rather than the inputData parameter passed to writeLog.
     */
    private String getOperaStr()
    {
        StringBuffer des = new StringBuffer("");
        TEResourceUtil resourceUtil = TEClockUtility.getResourceUtil(neid);
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        int len = rowParamsArr.length;
        for (int i = 0; i < len; i++)
        {
            String clockname = rowParamsArr[i].getParam("clockname").getValue();
            
            Param para = rowParamsArr[i].getParam("clockidenable");
            int clockidenable = new Integer(para.getValue()).intValue();
            String temp = "";
            // Only 0 maps to the "forbit" key; any other value, such as 2, is logged as "enable".
            if (0 == clockidenable)
            {
                temp = resourceUtil.getString("forbit");
            }
            else
            {
                temp = resourceUtil.getString("enable");
            }
            // Each entry ends with a space, so the returned text keeps one trailing space.
            des.append(clockname).append(":").append(resourceUtil.getString("clockid")).append(":").append(temp)
                .append(" ");
        }
        return des.toString();
    }
    
}
