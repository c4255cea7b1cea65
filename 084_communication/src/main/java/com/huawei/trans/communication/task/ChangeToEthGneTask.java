/*
 * Forwards a request to change one network element, then normalises the single response. When both
 * the forward and the service report success, an asynchronous configuration event is sent for the
 * element. Otherwise isSuccess is false and retCode holds whichever code failed.
 */
package com.huawei.trans.communication.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.dcn.AsnChangeToEthGneReq;
import com.huawei.trans.common.util.ForwardToSvc;
import com.huawei.trans.communication.service.TEServiceCenter;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChangeToEthGneTask extends AbstractQTask<AsnChangeToEthGneReq, AsnSingleReturn> {

    protected final static Logger logger = LoggerFactory.getLogger(ChangeToEthGneTask.class);

    @Override
    protected void executeTask(AsnChangeToEthGneReq req, AsnSingleReturn rsp, Task task) {
        createEthGne(req, rsp, task);
    }

    /**
     * 网元升级为gne成功
     *
     * @param req
     * @param rsp
     */
    private void createEthGne(AsnChangeToEthGneReq req, AsnSingleReturn rsp, Task task) {
        int neId = req.getNEID();
        int retCode = ForwardToSvc.forward(req, rsp, task);
        if (retCode == 0) {
            // A null retCode counts as success, just like zero.
            if (rsp.retCode == null || rsp.retCode.intValue() == 0) {
                // 发送网元升级成功的事件
                createEthGne(neId);
                rsp.isSuccess = true;
            } else {
                rsp.isSuccess = false;
            }
        } else {
            rsp.isSuccess = false;
        }
        // On failure, retCode keeps the service's code if the forward worked, and otherwise takes
        // the forward code. Example: forward 0 with retCode 5 leaves 5, and forward 3 sets retCode
        // to 3. In the first case retCode is known to be non-null, so intValue is reached only on
        // a set value.
        if (!rsp.isSuccess) {
            int errCode = retCode == 0 ? rsp.retCode.intValue() : retCode;
            rsp.retCode = BigInteger.valueOf(errCode);
        }
    }

    private void createEthGne(int neId) {
        // 触发配置
        MapEvent event =
                new MapEvent("com.huawei.trans.devicemgr.handler.TECreateNEHandler.AFTER_NECOMMU_CHANGE_TOPIC", neId);
        event.setObject("gnetype", 1);
        event.setObject("neID", neId);
        event.setObject("cConfigState", "2");
        // 发送
        TEServiceCenter.getNemgrEventService().sendAsyncEvent(event);
    }

}
