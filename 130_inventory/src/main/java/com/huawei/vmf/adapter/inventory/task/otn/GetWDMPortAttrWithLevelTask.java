/*
 * Serves the with-level request by copying its user ID, attribute IDs and level list into a plain
 * port attribute request. The pathIndex of each level entry is taken in list order. It then runs a
 * fresh GetWDMPortAttrTask and copies that task's result and entry list into its own response.
 */
package com.huawei.vmf.adapter.inventory.task.otn;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnotndynportres.QAsnGetWDMPortAttrReq;
import com.huawei.network.qasn.asnotndynportres.QAsnGetWDMPortAttrRsp;
import com.huawei.network.qasn.asnotndynportres.QAsnGetWDMPortAttrWithLevelReq;
import com.huawei.network.qasn.asnotndynportres.QAsnWDMPathLevel;
import com.huawei.network.qasn.asnotndynportres.QAsnWDMPathLevelList;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

public class GetWDMPortAttrWithLevelTask
        extends AbstractQTask<QAsnGetWDMPortAttrWithLevelReq, QAsnGetWDMPortAttrRsp> {

    @Override
    protected void executeTask(final QAsnGetWDMPortAttrWithLevelReq req, final QAsnGetWDMPortAttrRsp rsp,
            final Task task) {
        final QAsnGetWDMPortAttrReq portAttrReq = new QAsnGetWDMPortAttrReq();
        final QAsnGetWDMPortAttrRsp portAttrRsp = new QAsnGetWDMPortAttrRsp();

        portAttrReq.userID = req.userID;
        portAttrReq.attrIDList = req.attrIDList;
        portAttrReq.pathIndexLevelList = req.pathIndexLevelList;
        final QAsnWDMPathLevelList levelList = req.pathIndexLevelList;

        for (final Object object : levelList) {
            final QAsnWDMPathLevel pathLevel = (QAsnWDMPathLevel) object;
            portAttrReq.pathIndexList.add(pathLevel.pathIndex);
        }

        // A new instance for each call keeps the delegate's per-request fields apart from other
        // calls.
        final GetWDMPortAttrTask getWDMPortAttrTask = new GetWDMPortAttrTask();
        getWDMPortAttrTask.execute(portAttrReq, portAttrRsp, task);

        // Both fields are assigned by reference from the inner response, not rebuilt.
        rsp.result = portAttrRsp.result;
        rsp.pathIndexAttrInfoList = portAttrRsp.pathIndexAttrInfoList;
    }

}
