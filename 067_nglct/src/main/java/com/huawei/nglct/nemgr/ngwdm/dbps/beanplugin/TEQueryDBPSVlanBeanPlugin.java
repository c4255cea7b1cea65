/*
 * Reconciles the stored associated-VLAN ranges of a DBPS group with the ranges the network element
 * reports. doAfterSendMessage collects each successful output of the associated-VLAN query into
 * moTemp as a group id plus a start/end VLAN range. It then compares them with all stored ranges
 * through TEDBPSVlanDbMgr, deleting stored ranges of the queried group that were not reported and
 * inserting reported ranges that are not yet stored.
 */
package com.huawei.nglct.nemgr.ngwdm.dbps.beanplugin;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.ngwdm.dbps.db.TEDBPSVlanDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherDBPSVlanGrpMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 查关联VLAN
 * 命令下发后在内存Set<TEEtherDBPSVlanGrpMOPO> 中操作此对象
 * 最后查到所有信息后做数据库操作
 */
public class TEQueryDBPSVlanBeanPlugin extends TEBeanPlugin {

    /**
     * Membership uses TEEtherDBPSVlanGrpMOPO's equals and hashCode. Duplicate reported ranges
     * therefore collapse to one entry, and stored rows are matched against reported ones by the
     * same test.
     */
    private Set<TEEtherDBPSVlanGrpMOPO> moTemp = new HashSet<>();

    /**
     * NO Result
     */
    private static final String NO_RESULT = "-1";

    /**
     * Int default value
     */
    private static final int INT_DEFAULT_VALUE = -1;

    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();

        String operName = null;
        String dbpsID = NO_RESULT;
        for (Operation oper : operationList) {
            operName = oper.getName();

            if ("NSCMD_ETHN_CFG_GET_DBPSASSOVLAN".equals(operName)) {

                // If several associated-VLAN queries are sent, only the last one's groupId is
                // kept, and it alone scopes the deletions below.
                dbpsID = TEBeanPluginUtil.getInputPartValueStr(oper, "groupId", "");

                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                handleOutputResult(neid, oper, tempErrRet);
                if (0 != tempErrRet.getResult()) {
                    errRet.setResult((2));
                    errRet.addErrInfo(tempErrRet.getErrList());
                }
            }
        }

        // The pass runs only if at least one associated-VLAN query was processed and none reported
        // an error.
        if (!NO_RESULT.equals(dbpsID) && (0 == errRet.getResult())) {

            // 操作数据库前，如果没有从网元查询到该PG的信息，则不操作数据库
            List<TEEtherDBPSVlanGrpMOPO> dbMORes = TEDBPSVlanDbMgr.getAllEtherDBPSVlanMOFromDB(neid, errRet);
            for (TEEtherDBPSVlanGrpMOPO dbmo : dbMORes) {
                // Only rows of the queried group are deleted. For example, with group "2", stored
                // (2,10-20), (2,30-40) and (5,1-5), and reported (2,10-20) and (2,50-60), the pass
                // deletes (2,30-40), keeps (5,1-5), drops (2,10-20) from the set and inserts
                // (2,50-60).
                if (!moTemp.contains(dbmo)) {
                    if (dbpsID.equals(String.valueOf(dbmo.getDbpsID()))) {
                        TEDBPSVlanDbMgr.delDBPSVlanMOToDB(neid, dbmo, errRet);
                        continue;
                    }
                }
                // 数据库中已有，无需再插入
                moTemp.remove(dbmo);
            }
            // 剩余的需要插入新数据库
            for (TEEtherDBPSVlanGrpMOPO queryMO : moTemp) {
                TEDBPSVlanDbMgr.createEtherDBPSVlanMOToDB(neid, queryMO, errRet);
            }
        }
        return errRet;
    }

    /**
     * 将操作的输出结果构造为MO，放入内存中
     *
     * @param neID 网元ID
     * @param oper 已下发的操作
     */
    private void handleOutputResult(int neID, Operation oper, TEErrInfoReturn errRet) {
        if (0 == oper.getOutput().length) {
            return;
        }
        List<Output> opRes = Arrays.asList(oper.getOutput());
        constructOutputResToMoList(opRes);
    }

    /**
     * 根据查到的结果构造VLAN组MO并放入内存
     */
    private void constructOutputResToMoList(List<Output> opRes) {
        // 根据查询结果更新内存MO
        for (Output op : opRes) {
            if (isOpSucceed(op)) {
                int groupId = TEBeanPluginUtil.getOutputPartValueInt(op, "groupId", INT_DEFAULT_VALUE) ;
                int startvlan = TEBeanPluginUtil.getOutputPartValueInt(op, "startvlan", INT_DEFAULT_VALUE) ;
                int endvlan = TEBeanPluginUtil.getOutputPartValueInt(op, "endvlan", INT_DEFAULT_VALUE) ;
                // A range is kept only when group id, start VLAN and end VLAN are all present.
                // Outputs missing any of them are skipped.
                if (INT_DEFAULT_VALUE != groupId && INT_DEFAULT_VALUE != startvlan && INT_DEFAULT_VALUE != endvlan) {
                    TEEtherDBPSVlanGrpMOPO mo = new TEEtherDBPSVlanGrpMOPO();
                    mo.setDbpsID(groupId);
                    mo.setVlanBegin(startvlan);
                    mo.setVlanEnd(endvlan);
                    moTemp.add(mo);
                }
            }
        }
    }

    /**
     * 判断是否查询成功，只有在网元上有此项目出现的时候需要对齐到数据库中
     *
     * @param op 操作输出
     * @return 第一个错误码为"0"时返回true
     */
    private boolean isOpSucceed(Output op) {
        // Returns true only when there is at least one fault entry and the first one has code "0".
        if (0 == op.getFaultCount()) {
            return false;
        }
        if (!"0".equals(op.getFault(0).getCode())) {
            return false;
        }
        return true;
    }
}
