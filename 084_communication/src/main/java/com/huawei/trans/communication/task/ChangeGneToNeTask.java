/*
 * Handles a request to change a list of network elements by forwarding it to the service. On
 * success it sends an asynchronous configuration event for each requested element whose entry in
 * the bulk response succeeded. If forwarding fails, one error entry carrying the forward code is
 * appended to the response, and no events are sent.
 */
package com.huawei.trans.communication.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.dcn.AsnCommuChangeGneToNeReq;
import com.huawei.trans.common.util.ForwardToSvc;
import com.huawei.trans.communication.common.TECommunicationUtil;
import com.huawei.trans.communication.service.TEServiceCenter;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChangeGneToNeTask extends AbstractQTask<AsnCommuChangeGneToNeReq, AsnBulkReturn> {
    protected final static Logger logger = LoggerFactory.getLogger(ChangeGneToNeTask.class);

    @Override
    protected void executeTask(AsnCommuChangeGneToNeReq req, AsnBulkReturn rsp, Task task) {
        // Zero means only that the forward itself worked. Individual elements can still fail, and
        // getSuccessRsp filters those out.
        int retCode = ForwardToSvc.forward(req, rsp, task);
        if (retCode == 0) {
            // 给事件分发器发送基于事件机制的配置触发事件
            List<Integer> neIDList = TECommunicationUtil.convertNEIDList(req.neIdList);
            chageGnesToNE(neIDList, rsp);
        } else {
            AsnOneReturn asnOneRet = new AsnOneReturn();
            AsnUtil.fillSingleReturn(asnOneRet.ret, retCode);
            rsp.add(asnOneRet);
        }
    }

    /**
     * 发送GneToNe通知事件
     *
     * @param neId
     */
    private void sendGneToNeNotify(int neId) {
        // 触发配置
        MapEvent event =
                new MapEvent("com.huawei.trans.devicemgr.handler.TECreateNEHandler.AFTER_NECOMMU_CHANGE_TOPIC", neId);
        // This task sends gnetype 0. ChangeToEthGneTask sends 1 on the same topic.
        event.setObject("gnetype", 0);
        event.setObject("neID", neId);
        event.setObject("cConfigState", "2");
        // 发送
        TEServiceCenter.getNemgrEventService().sendAsyncEvent(event);
    }

    /**
     * @param neIDList
     * @param rsp 转换网元
     */
    private void chageGnesToNE(List<Integer> neIDList, AsnBulkReturn rsp) {
        Map<Integer, AsnOneReturn> successMap = getSuccessRsp(rsp);
        // The loop walks the request list, not the response, so only requested IDs get events.
        // Example: a request of [5, 7] where only 5 succeeded sends a single event, for 5. An ID
        // listed twice in the request gets two events.
        for (int devID : neIDList) {
            AsnOneReturn asnOneRet = successMap.get(devID);
            if (asnOneRet != null) {
                sendGneToNeNotify(devID);
            }
        }
    }

    /**
     * @param rsp
     * @return 转换成功的响应
     */
    private Map<Integer, AsnOneReturn> getSuccessRsp(AsnBulkReturn rsp) {
        Map<Integer, AsnOneReturn> successMap = new HashMap<>();

        int size = rsp.size();
        for (int i = 0; i < size; i++) {
            // Each entry is cast to AsnOneReturn, and its id is narrowed with intValue to form the
            // map key.
            AsnOneReturn asnOneRet = (AsnOneReturn) rsp.get(i);

            if (asnOneRet.ret.isSuccess) {
                // A later successful entry with the same ID overwrites an earlier one. This has no
                // effect, because the caller only checks whether a key is present.
                successMap.put(asnOneRet.id.intValue(), asnOneRet);
            }
        }
        return successMap;
    }
}
