/*
 * After the delete command, removes the deleted MIMO groups from the locally stored container.
 * doAfterSendMessage returns success at once for an empty operation list. Otherwise it loads the
 * element's container, extracts groups from the operation inputs for NSCMD_CFG_DEL_MIMO_GROUP,
 * removes each stored group with a matching ID, and writes the container back through
 * TEMimoMoDataMgr.
 */
package com.huawei.nglct.nemgr.rtn.mimo.plugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.po.embeddednemgrmo.rtn.mimo.TENEMIMOPGContainerMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rtn.mimo.TENEMIMOPGMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TEDeleteMimoGroupBeanPlugin extends TEBeanPlugin{


    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
        TELogFactory.getNormalLogger().info("Start MIMO Delete doAfterSendMessage");
        TEErrInfoReturn resultInfo = new TEErrInfoReturn();
        if (operationList.isEmpty()) {
            //值为空返回成功
            resultInfo.setResult(0);
            return resultInfo;
        }
        //获取MIMO容器
        TENEMIMOPGContainerMOPO container = TEMimoMoDataMgr.getMIMOContainer(neid, resultInfo);
        if (container == null) {
            return resultInfo;
        }
        //删除的参数名必须匹配属性
        List<TENEMIMOPGMOPO> optMoLists = TEMimoMoDataMgr.getDBMOFromOperInput(operationList,
                "NSCMD_CFG_DEL_MIMO_GROUP");
        //将删除的MO保存到新的List中
        List<Integer> groupIdList = new ArrayList<>(optMoLists.size());
        for (TENEMIMOPGMOPO optMo : optMoLists) {
            // Only the group IDs are kept, because matching below is by ID and not by object.
            groupIdList.add(optMo.getPgID());
        }
        //正常情况下MO数和下发的数量一致
        Iterator<TENEMIMOPGMOPO> iterator = container.getGroupList().iterator();
        // Removing through the iterator avoids a ConcurrentModificationException. Every stored
        // entry is checked, so all duplicates of a deleted ID go. For example, deleting IDs 3 and
        // 7 from stored groups 1, 3 and 7 leaves only 1.
        while (iterator.hasNext()) {
            TENEMIMOPGMOPO teptnplaGroupMOPO = iterator.next();
            if (groupIdList.contains(teptnplaGroupMOPO.getPgID())) {
                //正常情况下不会删除不了
                iterator.remove();
            }
        }

        //DB数据更新，下cmd的就不用下了
        TEMimoMoDataMgr.updateMOToDB(neid, container, resultInfo);
        return resultInfo;
    }
}
