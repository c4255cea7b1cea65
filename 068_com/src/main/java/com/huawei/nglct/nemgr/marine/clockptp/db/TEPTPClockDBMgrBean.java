/*
 * Hooks database saving into the explorer bean flow. Each business process first registers its
 * sub-function with the matching observer, and each successful send passes its operations on to be
 * saved.
 */
package com.huawei.nglct.nemgr.marine.clockptp.db;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

/**
 * <p>PTP时钟入库特性实现类</p>
 */
public class TEPTPClockDBMgrBean extends TENEExplorerBean
{

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {
        // Registration happens before the inherited processing runs, so the observer is mapped
        // before any send.
        TENEOperWrapper.addWnemgrBusClassMapping(subFunc);
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData,  user,  ipAddress);
    }

    /**
     * 下发消息并操作入库当前实例
     * @param neid 网元ID
     * @param subFunc 功能子项
     * @return 错误代码
     */
    @Override
    public int sendMessage(int neid, SubFunc subFunc) {
        int retCode = super.sendMessage(neid, subFunc);
        // Results are saved only when the send returned 0.
        if(0 == retCode){
            // Saves the inherited operationList used by the send above.
            TENEOperWrapper.operDB(neid, subFunc.getCode(), this.operationList);
        }
        
        return retCode;
    }
    

    @Override
    public int sendMessage(int neid, ArrayList operationList) {
        int retCode = super.sendMessage(neid, operationList);
        if(0 == retCode){
            // The command code comes from the inherited subfunc field, not a parameter, so that
            // field must already be set when this overload is called.
            TENEOperWrapper.operDB(neid, subfunc.getCode(), operationList);
        }
        return retCode;
    }
    
}
