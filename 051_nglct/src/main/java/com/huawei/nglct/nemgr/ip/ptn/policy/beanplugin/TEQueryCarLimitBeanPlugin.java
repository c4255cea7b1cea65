/*
 * Runs after operations are sent and copies a successful NSCMD_PTN_QOS_GET_CAR_LMTTYPE reply into
 * the database. For each such operation, the "carlmttype" value from its first output is written
 * as a new TEPTNQosBWLmt record when none is stored yet, or as an update otherwise. Each
 * operation's errors are gathered in its own TEErrInfoReturn, written back into that operation,
 * and merged into the returned object with result 2.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.po.embeddednemgrmo.policy.TEPTNQosBWLmt;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.List;

import org.slf4j.Logger;

/**
 * 查询CAR限速类型并同步到数据库
 */
public class TEQueryCarLimitBeanPlugin extends TEBeanPlugin {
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
            operName = oper.getName();

            // Failed operations are skipped and logged before their name is even checked.
            if (!TEBeanPluginUtil.isOperSuccess(oper))
            {
                logger.info("carlmttype is not success! will not set to db!");
                continue;
            }

            if ("NSCMD_PTN_QOS_GET_CAR_LMTTYPE".equals(operName)) {
                // A fresh error holder per operation keeps one operation's failure from affecting
                // the check for the next one.
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                handleNSCMD_PTN_QOS_GET_CAR_LMTTYPE(neid, oper, tempErrRet);

                if (0 != tempErrRet.getResult())
                {
                    errRet.setResult(2);
                    errRet.addErrInfo(tempErrRet.getErrList());
                }
            }
        }

        return errRet;
    }

    private void handleNSCMD_PTN_QOS_GET_CAR_LMTTYPE(int neID, Operation oper, TEErrInfoReturn errRet)
    {
        if (!TEBeanPluginUtil.isOperSuccess(oper))
        {
            TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
            return;
        }

        // The stored records are read only to decide between create and update; a read error ends
        // the handling with that error.
        List<TEPTNQosBWLmt> carLimitMOList = TECarLimitDbMgr.getCarLimitMOFromDB(neID, errRet);
        if (0 != errRet.getResult())
        {
            return;
        }

        Output output = oper.getOutput()[0];
        // Only output 0 is read; 2 is the fallback value passed to the helper.
        int carLimitType = TEBeanPluginUtil.getOutputPartValueInt(output, "carlmttype", 2);
        
        TEPTNQosBWLmt carLimitMO = new TEPTNQosBWLmt();
        carLimitMO.setCarLimitType(carLimitType);
         
        // An empty list means no record exists yet, so the value is inserted; otherwise the update
        // path is used.
        if (carLimitMOList.size() == 0)
        {
            TECarLimitDbMgr.createCarLimitMOToDB(neID, carLimitMO, errRet);
        }
        else
        {
            TECarLimitDbMgr.updateCarLimitMOToDB(neID, carLimitMO, errRet);
        }

        // Copies any error collected during the database steps into the operation itself.
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }
}
