/*
 * Acquires the configuration lock on every device listed in the request, using "E2E-" plus the
 * task ID as the lock owner. It then reports one entry per device in the response's error list.
 * Devices named by a GetDevConfigTokenFailed exception carry its error code, and all other devices
 * carry 0. The overall result stays 0 unless that exception is thrown, in which case it takes the
 * exception's error code.
 */
package com.huawei.vmf.adapter.framework.service.device.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnAcquireReloadMutexReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnAcquireReloadMutexRsp;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.device.DeviceConfigTokenMgr;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * E2E获取设备配置锁
 *
 */
class QAsnAcquireReloadMutexReqTask extends AbstractQTask<QAsnAcquireReloadMutexReq, QAsnAcquireReloadMutexRsp> {
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnAcquireReloadMutexReqTask.class);

    @Override
    protected void executeTask(QAsnAcquireReloadMutexReq req, QAsnAcquireReloadMutexRsp rsp, Task task) {
        rsp.result = new QAsnErrInfoReturn();
        // Success is the default, so an empty device list and a normal lock both leave the result
        // at 0.
        rsp.result.result = 0;
        // 设备列表为空时直接返回
        if (CollectionUtils.isEmpty(req.neIDList)) {
            // With no devices, the response carries only result 0 and no per-device entries are
            // added.
            return;
        }

        // Stays empty when locking succeeds, so the loop below reports every device as locked.
        Collection<Integer> failedDevIds = new ArrayList<Integer>();
        try {
            // 直接调用本地接口
            DeviceConfigTokenMgr.instance().setDevConfigLock(req.timeout + 0L, "E2E-"
                + StringUtil.globalString(req.taskID),
                (Integer[]) req.neIDList.toArray(new Integer[req.neIDList.size()]));
            LOGGER.error("lock config success, taskUUid is {}, devList is {}", StringUtil.globalString(req.taskID),
                req.neIDList);
        }
        // 获取设备配置锁失败
        catch (DeviceConfigTokenMgr.GetDevConfigTokenFailed e) {
            // Failed devices are listed first, then successful ones are appended in request order;
            // e.g. neIDList [3,5,7] with failure on [5] gives errList 5(code), 3(0), 7(0).
            rsp.result.result = e.getErrorCode();
            if (null == rsp.result.errList) {
                rsp.result.errList = new QAsnErrInfoList();
            }

            // Replaces the empty default so the success loop can skip exactly these devices.
            failedDevIds = e.getFailedDevIds();
            for (Integer failedDevId : failedDevIds) {
                QAsnErrInfo err = new QAsnErrInfo();
                err.objID = new QAsnTinyIntList();
                err.objID.add(failedDevId);
                err.errCode = e.getErrorCode();
                rsp.result.errList.add(err);
            }
            LOGGER.error("lock config failed, taskUUid is {}, failed devs is {}, devList is {}",
                StringUtil.globalString(req.taskID), failedDevIds, req.neIDList);
        }
        // 获取锁成功的设备返回成功
        for (Object devId : req.neIDList) {
            // contains relies on equals, so an Integer device ID in the request matches the same
            // value in the failed list.
            if (failedDevIds.contains(devId)) {
                continue;
            }
            QAsnErrInfo err = new QAsnErrInfo();
            err.objID = new QAsnTinyIntList();
            err.objID.add(devId);
            err.errCode = 0;
            if (null == rsp.result.errList) {
                rsp.result.errList = new QAsnErrInfoList();
            }
            rsp.result.errList.add(err);
        }
    }
}
