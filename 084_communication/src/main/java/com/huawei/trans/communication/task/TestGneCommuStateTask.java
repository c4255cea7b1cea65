/*
 * Tests the connection to each requested gateway NE and adds one result per ID to the bulk
 * response. executeTask turns the request's IDs into a list and loads the matching communication
 * records. testCommuState connects to every NE that has a record, then reports 1090609157 for each
 * ID left without one.
 */
package com.huawei.trans.communication.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.dcn.AsnCommuGneTestReq;
import com.huawei.trans.communication.common.TECommunicationUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;

import java.math.BigInteger;
import java.util.Collection;
import java.util.List;

public class TestGneCommuStateTask extends
        AbstractQTask<AsnCommuGneTestReq, AsnBulkReturn> {
    @Override
    protected void executeTask(AsnCommuGneTestReq req,
            AsnBulkReturn rsp, Task task) {
        // get neIDs
        List<Integer> neIdList = TECommunicationUtil
                .convertNEIDList(req.neIdList);

        Collection<TECommuNE> mos = TECommunicationUtil
                .getCommuNEs(neIdList);
        // test Gne Status
        testCommuState(neIdList, mos, rsp);
    }

    private void testCommuState(List<Integer> neIdList,
            Collection<TECommuNE> mos, AsnBulkReturn rsp) {
        AsnOneReturn oneRet = null;

        for (TECommuNE mo : mos) {
            // Takes the record's device ID out of neIdList; whatever remains is reported by the
            // second loop.
            neIdList.remove(mo.getDevID());

            oneRet = new AsnOneReturn();
            oneRet.id = BigInteger.valueOf(mo.getDevID());
            testGneCommuState(mo.getDevID(), oneRet);
            rsp.add(oneRet);
        }

        // the remaining NEs have no communication record
        for (int neId : neIdList) {
            oneRet = new AsnOneReturn();
            oneRet.id = BigInteger.valueOf(neId);
            oneRet.ret.isSuccess = false;
            oneRet.ret.retCode = BigInteger
                    .valueOf(1090609157L);
            rsp.add(oneRet);
        }

    }

    /**
     * connectNE's return code becomes retCode unchanged, and only 0 counts as success. The id is
     * set again here to the same value the caller already set.
     */
    private void testGneCommuState(int devID, AsnOneReturn asn) {
        int result = TECommunicationUtil.connectNE(devID);
        asn.id = BigInteger.valueOf(devID);
        asn.ret.retCode = BigInteger.valueOf(result);
        asn.ret.isSuccess = (result == 0);
    }
}
