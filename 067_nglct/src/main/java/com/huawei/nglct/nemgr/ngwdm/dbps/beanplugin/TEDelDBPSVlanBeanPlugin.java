/*
 * Each delete-DBPS-associated-VLAN operation in the list has the stored VLAN group record matching
 * its group ID and VLAN range removed. Per-operation errors are merged into the returned result,
 * which becomes 2 on any failure, and are filled back onto the operation.
 */
package com.huawei.nglct.nemgr.ngwdm.dbps.beanplugin;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.ngwdm.dbps.db.TEDBPSVlanDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherDBPSVlanGrpMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

/**
 * 删除DBPS关联VLAN BeanPlugin
 *
 */
public class TEDelDBPSVlanBeanPlugin extends TEBeanPlugin {
    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        String operName = null;
        for (Operation oper : operationList) {
            operName = oper.getName();
            if ("NSCMD_ETHN_CFG_DEL_DBPSASSOVLAN".equals(operName)) {
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                handleNSCMDETHNCFGDELDBPSASSOVLAN(neid, oper, tempErrRet);
                if (0 != tempErrRet.getResult()) {
                    errRet.setResult(2);
                    errRet.addErrInfo(tempErrRet.getErrList());
                }
            }
        }
        return errRet;
    }

    /**
     * 处理NSCMD_ETHN_CFG_DEL_DBPSASSOVLAN指令,从数据库中删除DBPS关联VLAN
     *
     * @param neID 网元ID
     * @param oper 处理的操作
     * @param errRet 错误码
     */
    private void handleNSCMDETHNCFGDELDBPSASSOVLAN(int neID, Operation oper, TEErrInfoReturn errRet) {
        String dbpsID = TEBeanPluginUtil.getInputPartValueStr(oper, "groupId", "");
        String vlanBegin = TEBeanPluginUtil.getInputPartValueStr(oper, "startvlan", "");
        String vlanEnd = TEBeanPluginUtil.getInputPartValueStr(oper, "endvlan", "");
        // Only the group ID is checked for emptiness; the start and end VLAN values are parsed
        // with Integer.parseInt in the lookup below.
        if (dbpsID.isEmpty()) {
            return;
        }
        // The lookup uses a probe built from the ID and range. Only a found record is deleted; a
        // null result deletes nothing and adds no error of its own.
        TEEtherDBPSVlanGrpMOPO dbpsMO = TEDBPSVlanDbMgr.getEtherDBPSVlanMOFromDB(neID,
            new TEEtherDBPSVlanGrpMOPO(Integer.parseInt(dbpsID), Integer.parseInt(vlanBegin), Integer.parseInt(vlanEnd)),
            errRet);
        if ((0 == errRet.getResult()) && (null != dbpsMO)) {
            TEDBPSVlanDbMgr.delDBPSVlanMOToDB(neID, dbpsMO, errRet);
        }
        // Reached on every path past the ID check, so lookup and delete errors reach the
        // operation.
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }

}
