/*
 * After VLAN group creation messages are sent, mirrors each successful operation into the local
 * database. The first fault code of each operation's first output decides: nonzero skips the
 * operation, zero passes it to handleSetVlanGroupData. That method rebuilds the record from the
 * operation's input parts and creates it through TEVlangroupDbMgr.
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
 * 创建VLANGROUP的BEANPLUGIN
 */
public class TECreateVlangroupPlugin extends TEBeanPlugin {

    public TEErrInfoReturn doAfterSendMessage(int neidTemp, SubFunc subFunc, List<Operation> operationListTemp) {

    	TEErrInfoReturn errRetTemp = new TEErrInfoReturn();

        // 对所有operation进行处理。
        for (Operation oper:operationListTemp) {
            // A non-numeric code throws NumberFormatException and stops the loop. Each creation's
            // errors stay in its own tempErrRet, so the returned errRetTemp is the untouched one
            // made above.
            int code_temp = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
            if (0 != code_temp) {
                continue;
            }
            
            TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
            handleSetVlanGroupData(neidTemp, oper, tempErrRet);
        }
        return errRetTemp;
    }


    /**
     * 处理VLANGROUP创建后的表数据保证DB和设备表的数据一致
     */
    private void handleSetVlanGroupData(int neID, Operation operTemp, TEErrInfoReturn errRet) {
        // -1 marks a missing input part. The record is skipped only when both VLAN values are
        // missing, so one present value still creates a record holding -1 for the other.
        int firstVlan = TEBeanPluginUtil.getInputPartValueInt(operTemp, "firstVlan", -1);
        int totalVlan= TEBeanPluginUtil.getInputPartValueInt(operTemp, "totalVlan", -1);
        if (firstVlan == -1 && totalVlan == -1) {
            return;
        }
        // slotid
        int slotidTemp = TEBeanPluginUtil.getInputPartValueInt(operTemp, "slotid", -1);
        int port = TEBeanPluginUtil.getInputPartValueInt(operTemp, "port", -1);
        
        TEWebLCTVlanGroupMOPO tmpMO = new TEWebLCTVlanGroupMOPO();
        tmpMO.setBoard(slotidTemp);
        tmpMO.setPort(port);
        tmpMO.setVlanid(firstVlan);
        tmpMO.setVlannum(totalVlan);

        TEVlangroupDbMgr.createVlanGroupMOToDB(neID, tmpMO, errRet);
        
    }
}
