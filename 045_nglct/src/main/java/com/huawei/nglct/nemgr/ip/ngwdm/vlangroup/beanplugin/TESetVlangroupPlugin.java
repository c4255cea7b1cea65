/*
 * After VLAN group modification messages are sent, updates the matching database record for each
 * operation whose first output's first fault code is 0, using that operation's input parts.
 * Database failures are reported: the first failing update sets result 2 on the returned object,
 * copies its errors, and stops processing of later operations.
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
 * 修改VLANGROUP的beanplugin
 */
public class TESetVlangroupPlugin extends TEBeanPlugin {

    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {

        TEErrInfoReturn errRet = new TEErrInfoReturn();
        // 对所有operation进行处理。
        for (Operation oper:operationList) {
            // A non-numeric code throws NumberFormatException out of the method.
            int code_temp = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
            if (0 != code_temp) {
                continue;
            }

            // Each operation gets a fresh holder, so only the failing operation's errors reach
            // errRet, and operations after it are not updated.
            TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
            handleSetVlanGroupData(neid, oper, tempErrRet);
            if (0 != tempErrRet.getResult()) {
                errRet.setResult(2);
                errRet.addErrInfo(tempErrRet.getErrList());
                break;
            }
        }
        return errRet;
    }

    /**
     * 处理VLANGROUP修改后的表数据保证DB和设备表的数据一致
     * 
     * @param neID
     * @param oper
     * @param errRet
     */
    private void handleSetVlanGroupData(int neID, Operation oper, TEErrInfoReturn errRet) {
        // -1 marks a missing input part. The update is skipped only when both VLAN values are
        // missing; a lone missing value is sent as -1.
        int firstVlan = TEBeanPluginUtil.getInputPartValueInt(oper, "firstVlan", -1);
        int totalVlan = TEBeanPluginUtil.getInputPartValueInt(oper, "totalVlan", -1);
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

        TEVlangroupDbMgr.updateVlanGroupMOToDB(neID, bPath, errRet);
    }
}
