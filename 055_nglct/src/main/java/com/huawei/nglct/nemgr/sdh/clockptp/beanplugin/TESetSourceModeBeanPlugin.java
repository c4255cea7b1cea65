/*
 * Stores the source mode in the local database after a batch of operations has been sent to a
 * device. doAfterSendMessage goes through the operations and picks each successful
 * NSCMD_CFG_SET_PTPSRCMODE one. It hands each of those to the private handler with a fresh error
 * holder. The handler reads the current record through TESrcModeDbMgr and then writes a new record
 * that holds only srcmode. It deletes and recreates the record when one exists, and otherwise just
 * creates it. A handler failure marks the batch result as 2 and adds its errors, and the loop goes
 * on with the remaining operations.
 */
package com.huawei.nglct.nemgr.sdh.clockptp.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.sdh.clockptp.db.TESrcModeDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.mstp.TEClockBasicInfoMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

import org.slf4j.Logger;

/**
 * 设置同步源模式后入库
 */
public class TESetSourceModeBeanPlugin extends TEBeanPlugin {
    private static final Logger logger = TELogFactory.getNormalLogger();

    /**
     * The returned errRet is left as constructed unless at least one handler reports a nonzero
     * result. In that case its result becomes 2 and each failing handler's error list is appended
     * to it.
     */
    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();

        String operName = null;
        for (Operation oper : operationList) {
            operName = oper.getName();
            if (TEBeanPluginUtil.isOperSuccess(oper)) {
                if ("NSCMD_CFG_SET_PTPSRCMODE".equals(operName)) {
                    // Each operation gets its own holder, so one operation's errors are never
                    // counted against the next. A nonzero result in this holder is the only thing
                    // that marks the batch as failed.
                    TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                    handleNSCMD_CFG_SET_PTPSRCTYPE(neid, oper, tempErrRet);
                    if (0 != tempErrRet.getResult()) {
                        errRet.setResult(2);
                        errRet.addErrInfo(tempErrRet.getErrList());
                    }
                }
            }
        }

        return errRet;
    }

    /**
     * Stops after the read if it fails, and skips writing when srcmode is absent from the input.
     * The default of -1 makes an absent value detectable.
     */
    private void handleNSCMD_CFG_SET_PTPSRCTYPE(int neID, Operation oper, TEErrInfoReturn errRet) {
        if (!TEBeanPluginUtil.isOperSuccess(oper)) {
            TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
            return;
        }

        // 入库
        TEClockBasicInfoMOPO mo = TESrcModeDbMgr.getMOFromDB(neID, errRet);
        if (0 != errRet.getResult()) {
            return;
        }

        int srcmode = TEBeanPluginUtil.getInputPartValueInt(oper, "srcmode", -1);
        if (-1 == srcmode) {
            logger.info("clockDomain is invalid! will not set to db!");
            return;
        }

        // The new record holds only srcmode. Nothing else from the stored record mo is carried
        // over.
        TEClockBasicInfoMOPO clockDomainMO = new TEClockBasicInfoMOPO();
        clockDomainMO.setSrcMode(srcmode);

        if (null != mo) {
            TESrcModeDbMgr.delMOToDB(neID, clockDomainMO, errRet);
            // Create runs only when the delete left errRet at 0, so a failed delete skips the
            // create.
            if (0 == errRet.getResult()) {
                TESrcModeDbMgr.createMOToDB(neID, clockDomainMO, errRet);
            }
        } else {
            TESrcModeDbMgr.createMOToDB(neID, clockDomainMO, errRet);
        }

        // Copies whatever errRet now holds onto the operation, and does so on success as well.
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }
}
