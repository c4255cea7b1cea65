/*
 * After a create command has been sent to an NE, rebuilds the new PLA group records from the
 * operation input and appends them to that NE's stored PLA container. When the container lookup or
 * parsing finds nothing, the lookup's result comes back unchanged. Otherwise updateMOToDB writes
 * the enlarged container back and records its outcome in the same result object.
 */
package com.huawei.nglct.nemgr.rtn.pla.plugin;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.nemgr.necommon.rtn.pla.TERtnPlaUtil;
import com.huawei.nglct.po.embeddednemgrmo.rtn.pla.TEPTNPLAContainerMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rtn.pla.TEPTNPLAGroupMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

/**
 * 在创建操作下行后，从操作入参中解析出PLA Group信息并存库。
 */
public class TECreatePLABeanPlugin extends TEBeanPlugin {

    @Override
    public TEErrInfoReturn doAfterSendMessage(
            int neid, SubFunc subFunc, List<Operation> operationList) {
        TEErrInfoReturn resultInfo = new TEErrInfoReturn();
        // Nothing to store: an empty batch or an RTN9051C NE is reported as success (result 0)
        // without touching the database.
        if (operationList.isEmpty() || TERtnPlaUtil.isRtn9051C(neid)) {
            resultInfo.setResult(0);
            return resultInfo;
        }
        // 获取PLA容器MO
        TEPTNPLAContainerMOPO plaContainerMO = TEPLAMoDataMgr.getPLAContainer(neid, resultInfo);
        if (plaContainerMO == null) {
            return resultInfo;
        }
        // 解析及反解释得到MO
        List<TEPTNPLAGroupMOPO> createReadyMoList = TEPLAMoDataMgr.getDBMOFromOperInput(operationList);
        if (createReadyMoList == null || createReadyMoList.isEmpty()) {
            return resultInfo;
        }
        plaContainerMO.getGroupList().addAll(createReadyMoList);
        TEPLAMoDataMgr.updateMOToDB(neid, plaContainerMO, resultInfo);
        return resultInfo;
    }

}
