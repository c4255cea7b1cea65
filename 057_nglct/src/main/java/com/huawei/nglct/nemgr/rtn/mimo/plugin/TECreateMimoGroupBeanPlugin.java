/*
 * After the create command, mirrors the new MIMO groups into the locally stored container.
 * doAfterSendMessage returns success at once for an empty operation list. Otherwise it loads the
 * element's container, builds group objects from the operation inputs, appends them, and writes
 * the whole container back through TEMimoMoDataMgr.
 */
package com.huawei.nglct.nemgr.rtn.mimo.plugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.po.embeddednemgrmo.rtn.mimo.TENEMIMOPGContainerMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rtn.mimo.TENEMIMOPGMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

public class TECreateMimoGroupBeanPlugin extends TEBeanPlugin {
    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
        TELogFactory.getNormalLogger().info("Start MIMO Create doAfterSendMessage");
        TEErrInfoReturn resultInfo = new TEErrInfoReturn();
        if (operationList.isEmpty()) {
            //值为空返回成功
            resultInfo.setResult(0);
            return resultInfo;
        }
        //获取MIMO容器
        TENEMIMOPGContainerMOPO container = TEMimoMoDataMgr.getMIMOContainer(neid, resultInfo);
        // The same resultInfo passed to getMIMOContainer is returned with no further change.
        if (container == null) {
            return resultInfo;
        }
        //新建MO
        List<TENEMIMOPGMOPO> createReadyMoList = TEMimoMoDataMgr.getDBMOFromOperInput(operationList);
        // When no groups come out of the inputs, nothing is written and resultInfo is returned
        // unchanged.
        if (null == createReadyMoList || createReadyMoList.isEmpty()) {
            return resultInfo;
        }
        //新MO入库
        container.getGroupList().addAll(createReadyMoList);

        //DB数据更新，下cmd的就不用下了
        TEMimoMoDataMgr.updateMOToDB(neid, container, resultInfo);
        return resultInfo;
    }
}
