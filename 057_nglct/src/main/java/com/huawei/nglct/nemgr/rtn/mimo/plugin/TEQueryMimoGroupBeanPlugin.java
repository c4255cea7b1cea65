/*
 * After a MIMO query is sent, replaces the NE's stored MIMO group list with the groups parsed from
 * the reply and writes the container back to the database.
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

/**
 * 查询MIMO组插件，用于解析下发查询MIMO请求的返回数据，同步到数据库。
 */
public class TEQueryMimoGroupBeanPlugin extends TEBeanPlugin {

    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
        TELogFactory.getNormalLogger().info("Start MIMO Query doAfterSendMessage");
        TEErrInfoReturn resultInfo = new TEErrInfoReturn();
        // 操作列表为空，则不用再操作，返回执行成功
        if (operationList.isEmpty()) {
            // An empty operation list is treated as success without any database access.
            resultInfo.setResult(0);
            return resultInfo;
        }

        // 从后向前查询操作列表，找到最后一个查询操作，再将其返回结果更新到DB
        for (int i = operationList.size() - 1; i >= 0; i--) {
            // A group query or an adjacent-NE-info query both allow the update, yet only
            // group-query replies are parsed, so an adjacent-NE-info query alone results in an
            // empty group list.
            Operation operation = operationList.get(i);

            // 找到指定查询命令则跳出循环继续进行解析操作
            if (operation.getName().equals(TEMimoMoDataMgr.QUERY_CMD_MIMO_GROUP)
                || operation.getName().equals(TEMimoMoDataMgr.QUERY_CMD_MIMO_ADJNEINFO)) {
                break;
            }

            // 未找到指定查询命令，又已到操作列表首位，则直接结束操作
            if (i == 0) {
                // Without a matching query, the result is returned unchanged and the database is
                // not touched.
                return resultInfo;
            }
        }

        // 将查询操作结果解析为 mo
        List<TENEMIMOPGMOPO> queryMoList = TEMimoMoDataMgr.getDBMOFromOperOutput(operationList);
        // 将mo更新到DB
        TENEMIMOPGContainerMOPO container = TEMimoMoDataMgr.getMIMOContainer(neid, resultInfo);
        // getMIMOContainer may already have put an error into resultInfo.
        if (container == null) {
            return resultInfo;
        }

        // Clearing first makes the reply the full new group set, so groups missing from the reply
        // are removed.
        container.getGroupList().clear();
        container.getGroupList().addAll(queryMoList);
        TEMimoMoDataMgr.updateMOToDB(neid, container, resultInfo);
        return resultInfo;
    }
}
