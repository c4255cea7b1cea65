/*
 * After a VPLS query is sent, copies the values the NE returned into that NE's VPLS info record in
 * the database. doAfterSendMessage dispatches on two operation names and ignores all others. Each
 * handler reads the stored record and then either creates it with only its own field set, or sets
 * that field on the existing record and updates it, so the other field is kept. Errors go onto
 * each operation and are also gathered into the returned result.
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

public class TEVPLSQueryBeanPlugin extends TEBeanPlugin {
    private static final Logger logger = TELogFactory.getNormalLogger();

    @Override
    public TEErrInfoReturn doAfterSendMessage(int neID, SubFunc subFunc, List<Operation> operationList) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        String operName = null;
        // Operations are handled one by one, so a failure in one does not stop the later ones.
        for (Operation oper : operationList) {
            operName = oper.getName();
            if ("NSCMD_SERVICE_GET_VPLSUNI_NUM".equals(operName)) {
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                handleNSCMD_SERVICE_GET_VPLSUNI_NUM(neID, oper, tempErrRet);
                // Any nonzero handler result marks the overall result as 2 and adds that handler's
                // error list.
                if (0 != tempErrRet.getResult()) {
                    errRet.setResult(2);
                    errRet.addErrInfo(tempErrRet.getErrList());
                }
            } else if ("NSCMD_PTN_MPLS_PW_GET_SVLAN_NETPID".equals(operName)) {
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                handleNSCMD_PTN_MPLS_PW_GET_SVLAN_NETPID(neID, oper, tempErrRet);
                if (0 != tempErrRet.getResult()) {
                    errRet.setResult(2);
                    errRet.addErrInfo(tempErrRet.getErrList());
                }
            }
        }
        return errRet;
    }

    private void handleNSCMD_SERVICE_GET_VPLSUNI_NUM(int neID, Operation oper, TEErrInfoReturn errRet) {
        // -1 is the default, so a missing part and an explicit -1 are treated alike: no DB access
        // and no error is written to the operation.
        int vuninum = TEBeanPluginUtil.getOutputPartValueInt(oper, "vuninum", -1);
        if (-1 == vuninum) {
            logger.info("vuninum is invalid! will not set to db!");
            return;
        }
        TEVPLSInfoMOPO vplsInfoMO = TEVplsInfoDbMgr.getVplsInfoMOFromDB(neID, errRet);
        // The write is attempted only if the read succeeded; a failed read leaves errRet nonzero
        // and skips both branches.
        if (0 == errRet.getResult()) {
            // No record stored yet for this NE, so a new one is created holding only vuninum.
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
        // Copies the read or write outcome onto the operation, including a read failure.
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }

    private void handleNSCMD_PTN_MPLS_PW_GET_SVLAN_NETPID(int neID, Operation oper, TEErrInfoReturn errRet) {
        // An empty default means an absent tpid part returns early, the same as an empty value.
        String tpID = TEBeanPluginUtil.getOutputPartValueStr(oper, "tpid", "");
        if (null == tpID || tpID.isEmpty()) {
            return;
        }
        TEVPLSInfoMOPO vplsInfoMO = TEVplsInfoDbMgr.getVplsInfoMOFromDB(neID, errRet);
        if (0 == errRet.getResult()) {
            if (null == vplsInfoMO) {
                logger.info("tpidMO is null! will create!");
                vplsInfoMO = new TEVPLSInfoMOPO();
                vplsInfoMO.setTPID(tpID);
                TEVplsInfoDbMgr.createVplsInfoMOToDB(neID, vplsInfoMO, errRet);
            } else {
                vplsInfoMO.setTPID(tpID);
                TEVplsInfoDbMgr.updateVplsInfoMOToDB(neID, vplsInfoMO, errRet);
            }
        }
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }

}
