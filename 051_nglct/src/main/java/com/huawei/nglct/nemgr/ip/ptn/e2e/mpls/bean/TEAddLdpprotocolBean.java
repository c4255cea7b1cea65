package com.huawei.nglct.nemgr.ip.ptn.e2e.mpls.bean;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.uflight.qxprotocol.OperationResult;

import java.util.ArrayList;

/**
 * Overrides the parent's send path so the NE's return code is passed back unchanged, and so no
 * operation log entry is written.
 */
public class TEAddLdpprotocolBean extends com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.ldpprotocol_u2kv2r1c00.TEAddLdpprotocolBean
{
    public int sendMessage(final int neID, final SubFunc subFunc, final ArrayList operationList)
    {
        OperationResult opResult = null;
        int retCode = 0;
        
        // A null result (no such NE, or a pre-configured NE with no DB implementation) leaves
        // retCode at 0, as in TENEExplorerBean; a missing reply comes back as a timeout code.
        opResult = TECommuNEMgr.getInstance().sendCommand(neID, operationList, getTimeOut(), subFunc);
        if (null != opResult)
        {
            retCode = opResult.retCode;
            if (opResult.retCode != 0)
            {
                TELogFactory.getNormalLogger().info("end to call TEAddLdpprotocolBean.sendCommand! OperationResult: retCode->"
                                                    + opResult.retCode);
            }
        }
        
        // Runs for every outcome, success, failure or no reply, with the same code that is
        // returned.
        doAfterSendMessage(retCode, neID, subFunc, operationList);
        
        return retCode;
    }
    
    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }
}
