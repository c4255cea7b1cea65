/*
 * Sets clock lock states and writes an operation log whose text gives each row's clock name and
 * whether it is locked. writeLog stores that text in TEOperationLogUtility before the log entry is
 * written.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.util.string.TEResourceUtil;

public class TESetClockLockState extends TENEExplorerBean
{
    
    public TESetClockLockState()
    {
        super();
    }
    
    public void writeLog(int neid,SubFunc subfunc,
            Datainterface inputData,String user,String ipAddress,Datainterface outputData)
    {
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        
    } 
    /**
     * Reads the inherited inputData field; a row without clockname contributes an empty name
     * before its space.
     */
    private String getOperaStr()
    {
        StringBuffer des = new StringBuffer();
        TEResourceUtil resourceUtil = TEClockUtility.getResourceUtil(neid);
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        int len = rowParamsArr.length;
        for (int i = 0; i < len; i++)
        {
            String clockname = "";
            if(rowParamsArr[i].getParam("clockname") != null)
            {
                clockname = rowParamsArr[i].getParam("clockname").getValue();
            }
            des.append(clockname).append(" ");
            int lockstate = Integer.valueOf(rowParamsArr[i].getParam("lockstate").getValue()).intValue();
            // lockstate 0 is logged as locked; any other value is logged as not locked.
            if(lockstate == 0)
            {
                des.append(resourceUtil.getString("lockstatus")).append(":")
                   .append(resourceUtil.getString("lock")).append(",");
            }
            else
            {
                des.append(resourceUtil.getString("lockstatus")).append(":")
                   .append(resourceUtil.getString("nolock")).append(",");
            }
           
            
        }
        // Drops the trailing comma, so "A x:y,B x:z," becomes "A x:y,B x:z". Every row appends a
        // comma, so this needs at least one row; with none, lastIndexOf returns -1 and substring
        // throws.
        return des.substring(0, des.lastIndexOf(","));
    }
    
    
}
