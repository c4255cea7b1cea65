/*
 * Sends one work-mode query to a network element and reports whether the element runs in flex
 * mode. queryWorkMode returns true only when all three of these hold: the send returns a result
 * with retCode 0, the first fault code of the first output is 0, and the workmode part equals
 * FLEX_MODE. A null result, a non-zero code, a fault or any exception gives false.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEAsonGetWorkModeBean
{
    
    /**
     * Compared with the parsed workmode value; it is public, static and not final, so an
     * assignment elsewhere would change what counts as flex.
     */
    public static int FLEX_MODE = 1;
    
    /**
     * 查询网元当前工作模式
     * 
     * @param neid 网元ID
     * @return true:Flex模式
     */
    public static boolean queryWorkMode(int neid)
    {
        int workMode = -1;
        // Passed to sendCommand as the wait limit for this single query.
        int timeout = 20;
        
        try
        {
            // 1.构建查询/配置报文
            Operation workModeOper = TECreateObjectFactory.getOperation(neid, "NSCMD_SFRM_GET_WDM_WORK_MODE");
            
            // 2.发送报文
            ArrayList operationList = new ArrayList();
            operationList.add(workModeOper);
            
            // The reply fills the outputs of the same workModeOper object that is read below.
            OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operationList, timeout, null);
            // 3.处理报文
            if (null == result || result.retCode != 0)
            {
            }
            else
            {
                if (0 == Integer.parseInt(workModeOper.getOutput(0).getFault(0).getCode()))
                {
                    workMode = Integer.parseInt(workModeOper.getOutput(0).getPartValue("workmode"));
                    if(workMode==FLEX_MODE){
                        return true;
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Only a message is logged, without the exception; workMode keeps -1 and the method
            // returns false.
            TELogFactory.getNormalLogger().error("query workMode error");
        }
        if(workMode==FLEX_MODE){
            return true;
        }
        return false;
    }
    
}
