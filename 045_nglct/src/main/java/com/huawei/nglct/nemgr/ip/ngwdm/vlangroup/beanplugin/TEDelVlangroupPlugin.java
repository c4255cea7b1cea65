/*
 * Keeps the local database in step after VLAN group deletion messages. Each operation whose first
 * output's first fault code is 0 has its slot, port, firstVlan and totalVlan read from its input
 * parts and passed to TEVlangroupDbMgr for deletion. Operations with any other code are left
 * alone.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.vlangroup.beanplugin;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.vlangroup.db.TEVlangroupDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEWebLCTVlanGroupMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

/**
 * 
 * 删除VLANGROUP的beanplugin
 * 
 */
public class TEDelVlangroupPlugin extends TEBeanPlugin{

    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();

        // 对所有operation进行处理。
        for (Operation oper:operationList) {
            // A non-numeric code throws and stops the remaining operations. Each deletion's errors
            // go to its own tempErrRet and do not reach the returned errRet.
            int code_temp = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
            if (0 != code_temp) {
                continue;
            }

            TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
            handleSetVlanGroupData(neid, oper, tempErrRet);
        }

        return errRet;
    }

    /**
     * 处理VLANGROUP删除后的表数据保证DB和设备表的数据一致
     * 
     * @param neID
     * @param oper
     * @param errRet
     */
    private void handleSetVlanGroupData(int neID, Operation oper, TEErrInfoReturn errRet) {
        // Missing parts read as -1. Deletion is skipped only when both VLAN values are -1; slotid
        // or port may still be -1 in the record passed on.
        int firstVlan = TEBeanPluginUtil.getInputPartValueInt(oper, "firstVlan", -1);
        int totalVlan= TEBeanPluginUtil.getInputPartValueInt(oper, "totalVlan", -1);
        if (firstVlan == -1 && totalVlan == -1) {
            return;
        }
        int slotid = TEBeanPluginUtil.getInputPartValueInt(oper, "slotid", -1);
        int port = TEBeanPluginUtil.getInputPartValueInt(oper, "port", -1);
        
        TEWebLCTVlanGroupMOPO bPath = new TEWebLCTVlanGroupMOPO();
        bPath.setBoard(slotid);
        bPath.setPort(port);
        bPath.setVlanid(firstVlan);
        bPath.setVlannum(totalVlan);

        TEVlangroupDbMgr.delVlanGroupMOToDB(neID, bPath, errRet);
    }
}
