/*
 * Each add-DBPS-group operation in the list is turned into a stored DBPS record after sending. The
 * group ID is required, and the working and protection board slots are applied only when given. A
 * database lookup decides whether the record is updated or newly created. Per-operation errors are
 * merged into the returned result, which becomes 2 on any failure, and are filled back onto the
 * operation.
 */
package com.huawei.nglct.nemgr.ngwdm.dbps.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.ngwdm.dbps.db.TEDBPSDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherDBPSMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

/**
 * 创建或更新DBPS BeanPlugin
 *
 */
public class TECreateOrUpdateDBPSBeanPlugin extends TEBeanPlugin {
    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        String operName = null;
        for (Operation oper : operationList) {
            operName = oper.getName();
            TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
            if ("NSCMD_ETHN_CFG_ADD_DBPSPG".equals(operName)) {
                handleNSCMDETHNCFGADDDBPSPG(neid, oper, tempErrRet);
                if (0 != tempErrRet.getResult()) {
                    errRet.setResult(2);
                    errRet.addErrInfo(tempErrRet.getErrList());
                }
            }
        }
        return errRet;
    }

    /**
     * 处理NSCMD_ETHN_CFG_ADD_DBPSPG指令,在数据库中创建或更新DBPS
     *
     * @param neID 网元ID
     * @param oper 处理的操作
     * @param errRet 错误码
     */
    private void handleNSCMDETHNCFGADDDBPSPG(int neID, Operation oper, TEErrInfoReturn errRet) {
        String dbpsID = TEBeanPluginUtil.getInputPartValueStr(oper, "groupId", "");
        String mastBoard = TEBeanPluginUtil.getInputPartValueStr(oper, "wslotid", "");
        String slvBoard = TEBeanPluginUtil.getInputPartValueStr(oper, "pslotid", "");
        // Only the group ID is required; an empty board slot leaves the matching field unchanged.
        if ("".equals(dbpsID)) {
            return;
        }

        // 从数据库获取数据
        TEEtherDBPSMOPO dbpsMO = TEDBPSDbMgr.getEtherDBPSMOFromDB(neID, Integer.parseInt(dbpsID), errRet);
        // Passed to createOrUpdateEtherDBPSMOToDB: true when the lookup found a stored record,
        // false when a new one was made because the lookup returned null.
        boolean updateFlag = true;
        if (0 == errRet.getResult()) {
            if (null == dbpsMO) {
                TELogFactory.getNormalLogger().info("DBPS MO is null! will create!");
                dbpsMO = new TEEtherDBPSMOPO();
                updateFlag = false;
            }

            dbpsMO.setDbpsID(Integer.parseInt(dbpsID));
            // Example: wslotid "3" and pslotid "" on a stored record sets the master board to 3
            // and keeps the stored slave board.
            if (!"".equals(mastBoard)) {
                dbpsMO.setMastBID(Integer.parseInt(mastBoard));
            }
            if (!"".equals(slvBoard)) {
                dbpsMO.setSlvBID(Integer.parseInt(slvBoard));
            }

            // 创建或更新数据
            TEDBPSDbMgr.createOrUpdateEtherDBPSMOToDB(neID, dbpsMO, errRet, updateFlag);
        }
        // Runs whether or not the lookup succeeded, so lookup errors also reach the operation.
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }

}
