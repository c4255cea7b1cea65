/*
 * Releases the configuration lock held under "E2E-" plus the task ID on every device listed in the
 * request. It then reports each of those devices with error code 0 and an overall result of 0. It
 * mirrors the acquire task's owner key, so the release targets the same lock entries that the
 * acquire task created.
 */
package com.huawei.vmf.adapter.framework.service.device.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnReleaseReloadMutexReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnReleaseReloadMutexRsp;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.device.DeviceConfigTokenMgr;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

class QAsnReleaseReloadMutexReqTask
    extends AbstractQTask<QAsnReleaseReloadMutexReq, QAsnReleaseReloadMutexRsp> {
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnReleaseReloadMutexReqTask.class);

    @Override
    protected void executeTask(QAsnReleaseReloadMutexReq req, QAsnReleaseReloadMutexRsp rsp, Task task) {
        rsp.result = new QAsnErrInfoReturn();
        // No failure path exists here, so the result always stays 0.
        rsp.result.result = 0;

        // 设备列表为空时直接返回
        if (CollectionUtils.isEmpty(req.neIDList)) {
            // An empty device list returns result 0 with no per-device entries and no release
            // call.
            return;
        }

        // 直接调用本地接口释放设备配置锁
        DeviceConfigTokenMgr.instance().cleanDevConfigLock("E2E-"
            + StringUtil.globalString(req.taskID),
            (Integer[]) req.neIDList.toArray(new Integer[req.neIDList.size()]));
        LOGGER.error("unlock config success, taskUUid is {}, devList is {}",
            StringUtil.globalString(req.taskID), req.neIDList);

        // 返回每个设备的结果
        if (null == rsp.result.errList) {
            // Created once before the loop because every device below adds an entry.
            rsp.result.errList = new QAsnErrInfoList();
        }
        // Every requested device is reported with errCode 0 in request order, e.g. [3,5] gives
        // 3(0), 5(0).
        for (Object devId : req.neIDList) {
            QAsnErrInfo err = new QAsnErrInfo();
            err.objID = new QAsnTinyIntList();
            err.objID.add(devId);
            err.errCode = 0;
            rsp.result.errList.add(err);
        }
    }
}
