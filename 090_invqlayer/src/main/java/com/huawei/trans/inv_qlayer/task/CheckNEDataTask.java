/*
 * Answers a check-data request by listing each requested NE ID with a success result and marking
 * the whole response successful. No NE data is actually inspected, so the response always reports
 * success.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnCheckNEDataReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnCheckNEDataRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnCheckNEDataRspSeqOfSeq;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * 检查设备数据任务，对请求中的每个网元返回成功结果
 *
 */
public class CheckNEDataTask extends AbstractQTask<AsnCheckNEDataReq, AsnCheckNEDataRsp> {
    /**
     * Kept on the instance and replaced on every call, so it only holds the NE IDs of the latest
     * request.
     */
    private List<Integer> neIdList;
    @Override
    protected void executeTask(AsnCheckNEDataReq req, AsnCheckNEDataRsp rsp, Task task) {
        neIdList = getNeIdList(req.neidList);
        AsnCheckNEDataRspSeqOfSeq asnOne = null;
        for (int neId : neIdList) {
            asnOne = new AsnCheckNEDataRspSeqOfSeq();
            asnOne.neID = BigInteger.valueOf(neId);
            asnOne.result.isSuccess = true;
            asnOne.result.retCode = BigInteger.valueOf(0);
            rsp.resultList.add(asnOne);
        }
        
        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.valueOf(0);
    }

    /**
     * Copies the ASN ID list in order, keeping duplicates, so the response has exactly one entry
     * per requested ID.
     */
    private List<Integer> getNeIdList(AsnNEIDList asnNEList) {
        int size = asnNEList.size();
        List<Integer> neIdList = new ArrayList<Integer>(size);
        for (int i = 0; i < size; i++) {
            neIdList.add(asnNEList.get(i));
        }
        return neIdList;
    }

}
