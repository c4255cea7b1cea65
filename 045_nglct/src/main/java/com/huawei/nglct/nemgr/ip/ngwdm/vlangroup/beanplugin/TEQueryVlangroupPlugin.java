/*
 * Reconciles the local database with the VLAN groups a query returned. Only the first operation is
 * examined, and if its first output's first fault is not "0", nothing is stored. Otherwise every
 * output goes to handleVlanGroupData, which looks up the record by NE, slot, port and first VLAN
 * and then creates it or updates its VLAN values. One error holder is shared across all outputs,
 * and its errors are copied into the operation and into the returned result.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.vlangroup.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.vlangroup.db.TEVlangroupDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEWebLCTVlanGroupMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.List;

import org.slf4j.Logger;

/**
 * 查询VLANGROUP的beanplugin
 */
public class TEQueryVlangroupPlugin extends TEBeanPlugin {

    private static final Logger logger = TELogFactory.getNormalLogger();

    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();

        // An empty operationList throws here, and operations after the first are ignored.
        Operation oper = operationList.get(0);
        Output[] outputList = oper.getOutput();

        // The code is compared as text, so only the exact string "0" counts as success.
        if ((null == outputList) 
                || !(("0").equals(outputList[0].getFault(0).getCode()))) {
            return errRet;
        }

        // Shared by all outputs. Once a database call leaves a nonzero result in it, later outputs
        // skip their writes, and each further pass adds its error list to errRet again.
        TEErrInfoReturn tempErrRet = new TEErrInfoReturn();

        int len = outputList.length;
        Output data;
        for (int i = 0; i < len; i++) {
            data = outputList[i];
            handleVlanGroupData(neid, oper, tempErrRet, data);
            if (0 != tempErrRet.getResult()) {
                errRet.setResult(2);
                errRet.addErrInfo(tempErrRet.getErrList());
            }
        }
        return errRet;
    }

    /**
     * 处理VLANGROUP查询后保证设备和DB的数据一致
     * 
     * @param neID
     * @param oper
     * @param errRet
     * @param data
     */
    private void handleVlanGroupData(int neID, Operation oper, TEErrInfoReturn errRet, Output data) {
        // Parts missing from the output read as -1. An output is skipped, error fill included,
        // only when both VLAN values are missing.
        int firstVlan = TEBeanPluginUtil.getOutputPartValueInt(data, "firstVlan", -1);
        int totalVlan = TEBeanPluginUtil.getOutputPartValueInt(data, "totalVlan", -1);
        if (firstVlan == -1 && totalVlan == -1) {
            return;
        }

        int slotid = TEBeanPluginUtil.getOutputPartValueInt(data, "slotid", -1);
        int port = TEBeanPluginUtil.getOutputPartValueInt(data, "port", -1);

        TEWebLCTVlanGroupMOPO bPathMO = TEVlangroupDbMgr.getVlanGroupFromDB(neID, slotid, port, firstVlan);

        // Database changes happen only while the shared holder still reports 0.
        if (0 == errRet.getResult()) {
            if (null == bPathMO) {
                logger.info("tdcMO is null! will create!");

                bPathMO = new TEWebLCTVlanGroupMOPO();
               
                bPathMO.setBoard(slotid);
                bPathMO.setPort(port);
                bPathMO.setVlanid(firstVlan);
                bPathMO.setVlannum(totalVlan);

                TEVlangroupDbMgr.createVlanGroupMOToDB(neID, bPathMO, errRet);
            } else {
                // For an existing record only the VLAN values are replaced; the stored board and
                // port are kept.
                bPathMO.setVlanid(firstVlan);
                bPathMO.setVlannum(totalVlan);

                TEVlangroupDbMgr.updateVlanGroupMOToDB(neID, bPathMO, errRet);
            }
        }

        // Runs for every output not skipped above, so the operation receives the holder's current
        // errors even when no write was attempted.
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }
}
