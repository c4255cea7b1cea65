/*
 * After messages are sent, each add-DBPS-associated-VLAN operation in the list has its group ID
 * and VLAN range read from its input parts, and a matching VLAN group record is stored in the
 * database. Each operation gets its own TEErrInfoReturn, so one failure does not stop the others.
 * Failures are merged into the returned result, which is set to 2 when any operation fails. The
 * per-operation error record is also passed back onto the operation through fillErrorToOperation.
 */
package com.huawei.nglct.nemgr.ngwdm.dbps.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.ngwdm.dbps.db.TEDBPSVlanDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherDBPSVlanGrpMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

/**
 * 增加DBPS关联VLAN BeanPlugin
 *
 */
public class TECreateDBPSVlanBeanPlugin extends TEBeanPlugin {
    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        String operName = null;
        for (Operation oper : operationList) {
            operName = oper.getName();
            // A fresh record per iteration keeps one operation's lookup or create errors out of
            // the next operation's checks.
            TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
            if ("NSCMD_ETHN_CFG_ADD_DBPSASSOVLAN".equals(operName)) {
                handleNSCMDETHNCFGADDDBPSASSOVLAN(neid, oper, tempErrRet);
                // Any nonzero per-operation result sets the batch result to 2 and appends that
                // operation's error list; successful operations add nothing.
                if (0 != tempErrRet.getResult()) {
                    errRet.setResult(2);
                    errRet.addErrInfo(tempErrRet.getErrList());
                }
            }
        }
        return errRet;
    }

    /**
     * 处理NSCMD_ETHN_CFG_ADD_DBPSASSOVLAN指令,将DBPS关联VLAN写入数据库
     *
     * @param neID 网元ID
     * @param oper 处理的操作
     * @param errRet 错误码
     */
    private void handleNSCMDETHNCFGADDDBPSASSOVLAN(int neID, Operation oper, TEErrInfoReturn errRet) {

        String dbpsID = TEBeanPluginUtil.getInputPartValueStr(oper, "groupId", "");
        String vlanBegin = TEBeanPluginUtil.getInputPartValueStr(oper, "startvlan", "");
        String vlanEnd = TEBeanPluginUtil.getInputPartValueStr(oper, "endvlan", "");
        // All three parts must be present and non-empty; otherwise the operation is skipped
        // silently, with nothing filled into it and nothing added to the batch.
        if ((null == dbpsID) || dbpsID.isEmpty() || (null == vlanBegin) || vlanBegin.isEmpty() || (null == vlanEnd)
            || vlanEnd.isEmpty()) {
            return;
        }

        // 从数据库获取数据
        TEEtherDBPSVlanGrpMOPO dbpsMO = TEDBPSVlanDbMgr.getEtherDBPSVlanMOFromDB(neID,
            new TEEtherDBPSVlanGrpMOPO(Integer.parseInt(dbpsID), Integer.parseInt(vlanBegin), Integer.parseInt(vlanEnd)),
            errRet);
        // A write happens only after a successful lookup; a failed lookup leaves its error in
        // errRet, and that error is still filled into the operation below.
        if (0 == errRet.getResult()) {
            // When no stored record matches the probe, an empty one is created. In both cases the
            // ID and range are then set from the input before the create call.
            if (null == dbpsMO) {
                TELogFactory.getNormalLogger().info("DBPS Vlan MO is null! will create!");
                dbpsMO = new TEEtherDBPSVlanGrpMOPO();
            }

            dbpsMO.setDbpsID((Integer.parseInt(dbpsID)));
            dbpsMO.setVlanBegin(Integer.parseInt(vlanBegin));
            dbpsMO.setVlanEnd(Integer.parseInt(vlanEnd));

            // 创建数据
            TEDBPSVlanDbMgr.createEtherDBPSVlanMOToDB(neID, dbpsMO, errRet);
        }

        // Reached on every path past the input check, so lookup and create errors both reach the
        // operation.
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }

}
