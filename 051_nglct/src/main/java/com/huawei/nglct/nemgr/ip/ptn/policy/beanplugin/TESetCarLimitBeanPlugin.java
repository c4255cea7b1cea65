/*
 * Runs after operations are sent and mirrors a successful NSCMD_PTN_QOS_SET_CAR_LMTTYPE command
 * into the database. The "carlmttype" value comes from the operation's input, not its output. It
 * is inserted as a new TEPTNQosBWLmt record when none exists and written as an update otherwise.
 * Errors from each operation are written back into that operation; the TEErrInfoReturn returned by
 * doAfterSendMessage is a new object that this code never fills.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.po.embeddednemgrmo.policy.TEPTNQosBWLmt;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

import org.slf4j.Logger;

public class TESetCarLimitBeanPlugin extends TEBeanPlugin {
    private static final Logger logger = TELogFactory.getNormalLogger();

    @Override
    public TEErrInfoReturn doAfterSendMessage(
        int neid,
        SubFunc subFunc, List<Operation> operationList
    ) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        
        String operName = null;
        for (Operation oper : operationList)
        {
            // Operations the element rejected are skipped before their name is checked.
            if (!TEBeanPluginUtil.isOperSuccess(oper))
            {
                continue;
            }

            operName = oper.getName();

            if ("NSCMD_PTN_QOS_SET_CAR_LMTTYPE".equals(operName)) {

                // Each operation gets its own error holder; that holder is passed only to the
                // handler, which writes it into the operation.
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                handleNSCMD_PTN_QOS_SET_CAR_LMTTYPE(neid, oper, tempErrRet);
            }
        }

        return errRet;
    }

    private void handleNSCMD_PTN_QOS_SET_CAR_LMTTYPE(int neID, Operation oper, TEErrInfoReturn errRet)
    {
        if (!TEBeanPluginUtil.isOperSuccess(oper))
        {
            TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
            return;
        }
        // Reads the value the command sent (input part "carlmttype"), with 2 as the helper's
        // fallback argument.
        int carLimitType = TEBeanPluginUtil.getInputPartValueInt(oper, "carlmttype", 2);
        
        TEPTNQosBWLmt carLimitMO = new TEPTNQosBWLmt();
        carLimitMO.setCarLimitType(carLimitType);
        
        // The stored records are read only to choose between insert and update; a read error stops
        // here without touching the operation.
        List<TEPTNQosBWLmt> carLimitMOList = TECarLimitDbMgr.getCarLimitMOFromDB(neID, errRet);
        if (0 != errRet.getResult())
        {
            return;
        }
        
        if (carLimitMOList.size() == 0)
        {
            TECarLimitDbMgr.createCarLimitMOToDB(neID, carLimitMO, errRet);
        }
        else
        {
            TECarLimitDbMgr.updateCarLimitMOToDB(neID, carLimitMO, errRet);
        }

        // Writes any database error from create or update back into the operation.
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }
}
