/*
 * Delete-DBPS-group operations are applied to the database. Each one first removes the DBPS record
 * for its group ID, then removes every VLAN group record tied to that ID. The VLAN cleanup runs
 * only when the DBPS step left a zero result. Errors from the DBPS step are merged into the
 * returned result, which becomes 2, and both steps fill their own errors onto the operation.
 */
package com.huawei.nglct.nemgr.ngwdm.dbps.beanplugin;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.ngwdm.dbps.db.TEDBPSDbMgr;
import com.huawei.nglct.nemgr.ngwdm.dbps.db.TEDBPSVlanDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherDBPSMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherDBPSVlanGrpMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

/**
 * 删除DBPS BeanPlugin
 *
 */
public class TEDelDBPSBeanPlugin extends TEBeanPlugin {
    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        String operName = null;
        for (Operation oper : operationList) {
            operName = oper.getName();
            if ("NSCMD_ETHN_CFG_DEL_DBPSPG".equals(operName)) {
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                handleNSCMDETHNCFGDELDBPSPG(neid, oper, tempErrRet);
                // A failed DBPS delete stops here, so the VLAN records of that group are kept.
                if (0 != tempErrRet.getResult()) {
                    errRet.setResult(2);
                    errRet.addErrInfo(tempErrRet.getErrList());
                } else {
                    // The same zero-result record is reused. Errors from the VLAN cleanup are
                    // filled onto the operation inside handleDELDBPSVLAN but are not added to the
                    // batch result returned below.
                    handleDELDBPSVLAN(neid, oper, tempErrRet);
                }
            }
        }
        return errRet;
    }

    /**
     * 在删除DBPS成功后，删除该DBPS关联的VLAN
     *
     * @param neID 网元ID
     * @param oper 处理的操作
     * @param errRet 错误码
     */
    private void handleDELDBPSVLAN(int neID, Operation oper, TEErrInfoReturn errRet) {
        String dbpsID = TEBeanPluginUtil.getInputPartValueStr(oper, "groupId", "");
        // An empty group ID skips the cleanup silently. The DBPS step skips on the same check, so
        // an empty ID reaches here with a zero result.
        if ((null == dbpsID) || dbpsID.isEmpty()) {
            return;
        }
        List<TEEtherDBPSVlanGrpMOPO> dbpsMO = TEDBPSVlanDbMgr.getEtherDBPSVlanMOGroupFromDB(neID,
            Integer.parseInt(dbpsID), errRet);
        // All VLAN groups found for the ID are deleted in turn. errRet is not checked between
        // deletions, so each record is attempted even after an earlier one fails.
        if ((0 == errRet.getResult()) && !dbpsMO.isEmpty()) {
            for (TEEtherDBPSVlanGrpMOPO mo : dbpsMO) {
                TEDBPSVlanDbMgr.delDBPSVlanMOToDB(neID, mo, errRet);
            }
        }
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }

    /**
     * 处理NSCMD_ETHN_CFG_DEL_DBPSPG指令,从数据库中删除DBPS
     *
     * @param neID 网元ID
     * @param oper 处理的操作
     * @param errRet 错误码
     */
    private void handleNSCMDETHNCFGDELDBPSPG(int neID, Operation oper, TEErrInfoReturn errRet) {
        String dbpsID = TEBeanPluginUtil.getInputPartValueStr(oper, "groupId", "");
        if ((null == dbpsID) || dbpsID.isEmpty()) {
            return;
        }
        TEEtherDBPSMOPO dbpsMO = TEDBPSDbMgr.getEtherDBPSMOFromDB(neID, Integer.parseInt(dbpsID), errRet);
        // A missing DBPS record is not an error here: nothing is deleted, the result stays zero,
        // and the VLAN cleanup still runs.
        if ((0 == errRet.getResult()) && (null != dbpsMO)) {
            TEDBPSDbMgr.delDBPSMOToDB(neID, dbpsMO, errRet);
        }
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }

}
