/*
 * Answers a GNE disconnect request with a bulk reply that has one entry per requested NE id,
 * without contacting any device.
 */
package com.huawei.trans.communication.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.dcn.AsnCommuDisconnectGneReq;
import com.huawei.trans.communication.common.TECommunicationUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.List;

public class DisconnectGneTask
    extends AbstractQTask<AsnCommuDisconnectGneReq, AsnBulkReturn>
{
    @Override
    protected void executeTask(AsnCommuDisconnectGneReq req, AsnBulkReturn rsp, Task task)
    {
        List<Integer> neIDList = TECommunicationUtil.convertNEIDList(req.neIdList);
        // 未实现
         disconnectGne(neIDList,rsp);
    }

    private void disconnectGne(List<Integer> neIDList, AsnBulkReturn rsp)
    {
        // The code is a fixed nonzero value, so isSuccess is false in every entry. An empty id
        // list gives a reply with no entries.
        int retCode = 1090646028;
        AsnOneReturn asnOneRet = null;
        for(int devID : neIDList)
        {
            // Each NE gets its own AsnOneReturn keyed by its id, so a duplicated id yields
            // duplicated entries.
            asnOneRet = new AsnOneReturn();
            asnOneRet.id = BigInteger.valueOf(devID);
            asnOneRet.ret.isSuccess = 0 == retCode;
            asnOneRet.ret.retCode = BigInteger.valueOf(retCode);

            rsp.add(asnOneRet);
        }
    }
}
