/*
 * After a VPLS set command is sent, stores the values that were sent into the NE's VPLS info
 * record in the database. Unlike the query plugin, it reads the operation's input parts rather
 * than its output. The two recognised operation names each go to a handler that reads the record
 * and then either creates it with only its field set, or changes that field and updates it. Each
 * handler works with its own error holder and writes the outcome onto its operation.
 */
package com.huawei.nglct.nemgr.sdh.vplsmgr.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.sdh.vplsmgr.db.TEVplsInfoDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.mstp.TEVPLSInfoMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

import org.slf4j.Logger;

public class TEVPLSSetBeanPlugin extends TEBeanPlugin {
    private static final Logger logger = TELogFactory.getNormalLogger();

    @Override
    public TEErrInfoReturn doAfterSendMessage(int neID, SubFunc subFunc, List<Operation> operationList) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        String operName = null;
        for (Operation oper : operationList) {
            operName = oper.getName();
            // Each handler gets a fresh error holder, so one operation's result does not carry
            // over to the next.
            if ("NSCMD_SERVICE_SET_VPLSUNI_NUM".equals(operName)) {
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                handleNSCMD_SERVICE_SET_VPLSUNI_NUM(neID, oper, tempErrRet);
            } else if ("NSCMD_PTN_MPLS_PW_SET_SVLAN_NETPID".equals(operName)) {
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                handleNSCMD_PTN_MPLS_PW_SET_SVLAN_NETPID(neID, oper, tempErrRet);
            }
        }
        return errRet;
    }

    private void handleNSCMD_SERVICE_SET_VPLSUNI_NUM(int neID, Operation oper, TEErrInfoReturn errRet) {
        // -1 is both the default and the rejected value; such operations skip the DB and get no
        // error written to them.
        int vuninum = TEBeanPluginUtil.getInputPartValueInt(oper, "vuninum", -1);
        if (-1 == vuninum) {
            logger.info("vuninum is invalid! will not save to db!");
            return;
        }
        TEVPLSInfoMOPO vplsInfoMO = TEVplsInfoDbMgr.getVplsInfoMOFromDB(neID, errRet);
        // Only a successful read leads to a create or update.
        if (0 == errRet.getResult()) {
            // A missing record is created holding only vuninum; otherwise only vuninum changes on
            // the existing record.
            if (null == vplsInfoMO) {
                logger.info("vplsInfoMO is null! will create!");
                vplsInfoMO = new TEVPLSInfoMOPO();
                vplsInfoMO.setVuninum(vuninum);
                TEVplsInfoDbMgr.createVplsInfoMOToDB(neID, vplsInfoMO, errRet);
            } else {
                vplsInfoMO.setVuninum(vuninum);
                TEVplsInfoDbMgr.updateVplsInfoMOToDB(neID, vplsInfoMO, errRet);
            }
        }
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }

    private void handleNSCMD_PTN_MPLS_PW_SET_SVLAN_NETPID(int neID, Operation oper, TEErrInfoReturn errRet) {
        // The tpid value is the string that was sent; an absent or empty value ends the handler
        // without touching the DB.
        String tpID = TEBeanPluginUtil.getInputPartValueStr(oper, "tpid", "");
        if (null == tpID || tpID.isEmpty()) {
            return;
        }
        TEVPLSInfoMOPO tpidMO = TEVplsInfoDbMgr.getVplsInfoMOFromDB(neID, errRet);
        // Same read-then-create-or-update flow as for vuninum, with only the TPID field set or
        // changed.
        if (0 == errRet.getResult()) {
            if (null == tpidMO) {
                TELogFactory.getNormalLogger().info("tpidMO is null! will create!");
                tpidMO = new TEVPLSInfoMOPO();
                tpidMO.setTPID(tpID);
                TEVplsInfoDbMgr.createVplsInfoMOToDB(neID, tpidMO, errRet);
            } else {
                tpidMO.setTPID(tpID);
                TEVplsInfoDbMgr.updateVplsInfoMOToDB(neID, tpidMO, errRet);
            }
        }
        // Writes the read or write outcome onto the operation, whether it succeeded or failed.
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }

}
