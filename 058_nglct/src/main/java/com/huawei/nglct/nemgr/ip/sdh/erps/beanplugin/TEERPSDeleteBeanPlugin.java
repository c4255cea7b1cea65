/*
 * Removes ERPS records from the database once the device has answered. For each operation with
 * command id 0x9409 and a zero error code, the slot and ERPS id are read from its input and passed
 * to deleteNEERpsFromDB. Any database failure is recorded in the shared errRet through
 * handleError.
 */
package com.huawei.nglct.nemgr.ip.sdh.erps.beanplugin;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.po.embeddednemgrmo.TEETHERPSMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

/**
 * ERPS 的删除的插件类，主要是从数据库删除的对象 
 * 
 */
public class TEERPSDeleteBeanPlugin extends TEBeanPlugin 
{

    public TEErrInfoReturn doAfterSendMessage(int neid,
            SubFunc subFunc, List<Operation> operationList)
    {

        TEErrInfoReturn errRet = new TEErrInfoReturn();
        int size = operationList.size();
        
        // Every operation is checked, so several deletions in one batch are each applied.
        for (int i =0; i< size; i++)
        {
            Operation opertaioin = operationList.get(i);
            TEETHERPSMOPO erpsMo = new TEETHERPSMOPO();
            Input input = opertaioin.getInput();
            /** 删除RPS 的命令 */
            if (opertaioin.getCmdid() != 0x9409)
            {
                continue;
            }

            /** 获取操作错误码 */
            int errCode = TEETHERPSBeanPluginUtil.getErrorCode(opertaioin);
            // A non-zero device error code skips the database step and adds nothing to errRet.
            if (errCode == 0)
            {
                erpsMo.setSlotID(TEETHERPSBeanPluginUtil.getIntValue(input.getPartValue("slotid")));
                erpsMo.setErpsID(TEETHERPSBeanPluginUtil.getIntValue(input.getPartValue("erpsid")));
                TEDaoOperationResult result = TEETHERPSBeanPluginUtil.deleteNEERpsFromDB(neid, erpsMo);
               // 处理数据库
                handleError(neid, result, errRet);
            }
        }

        return errRet;
    }
    
    /**
     * 处理数据库操作的错误码
     * @param neID
     * @param result
     * @param errRet
     */
    private void handleError(int neID,TEDaoOperationResult result,
            TEErrInfoReturn errRet)
    {
        // A null result is reported with the fixed code 0x4121F113. A non-zero result is passed on
        // as its own code, and zero adds nothing.
        if (result == null)
        {
            TEETHERPSBeanPluginUtil.addOperFail(neID, errRet, 0x4121F113);
        }
        else if(result.getResult() != 0)
        {
            TEETHERPSBeanPluginUtil.addOperFail(neID, errRet, result.getResult());
        }
    }

}
