/*
 * Extends the NE explorer bean so that PTP clock commands also update the local database. Business
 * processing first registers the sub-function with the observer for its code, and a successful
 * send then hands the operations to that observer.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp.db;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TEPTPClockDBMgrBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid,
            SubFunc subFunc,
            Datainterface inputData,
            Datainterface memeryData,
            String user,
            String ipAddress)
    {
        // 业务类映射逻辑 -- 命令码到子功能实例的映射
        TENEOperWrapper.addWnemgrBusClassMapping(subFunc);
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    @Override
    public int sendMessage(int neid, SubFunc subFunc)
    {
        if(subFunc == null)
        {
            // A null sub-function returns 2 without calling the parent, so nothing is sent or
            // saved.
            return 2;
        }
        
        int retCode = super.sendMessage(neid, subFunc);
        // The database is updated only after the parent reports 0, so a failed send leaves stored
        // data unchanged.
        if(0 == retCode)
        {
            TENEOperWrapper.operSaveDBAfterSendMessage(neid, subFunc.getCode(), operationList);
        }
        
        return retCode;
        
    }
    
    @SuppressWarnings("rawtypes")
    @Override
    public int sendMessage(int neid, ArrayList operationList)
    {
        // The list-based send applies the same rule: the save hook runs only when the parent
        // returns 0.
        int retCode = super.sendMessage(neid, operationList);
        if(0 == retCode)
        {
            TENEOperWrapper.operSaveDBAfterSendMessage(neid, subfunc.getCode(), operationList);
        }
        return retCode;
    }
    
}
