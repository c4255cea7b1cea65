/*
 * Tests reachability of each requested NE by connecting to its main gateway NE, adding one result
 * per ID to the bulk response. The communication records for the requested IDs are loaded first.
 * An NE whose main GNE has no device info gets 1090609157 without a connection attempt, and IDs
 * without a communication record get 1090609156.
 */
package com.huawei.trans.communication.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.dcn.AsnCommuNeTestReq;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.communication.common.TECommunicationUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;

import java.math.BigInteger;
import java.util.Collection;
import java.util.List;

public class TestNeCommuStateTask extends
        AbstractQTask<AsnCommuNeTestReq, AsnBulkReturn> {

    @Override
    protected void executeTask(AsnCommuNeTestReq req,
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
            // Takes the found ID out of neIdList so the last loop reports only IDs without a
            // record.
            neIdList.remove(mo.getDevID());

            oneRet = new AsnOneReturn();
            oneRet.id = BigInteger.valueOf(mo.getDevID());
            // the main GNE of this NE does not exist
            if (null == TECommonUtils.getDevSysInfo(mo.getDevMainGneId())) {
                // No connection is attempted here, but the NE still gets its own failure entry
                // before continue moves on.
                oneRet.ret.isSuccess = false;
                oneRet.ret.retCode = BigInteger
                        .valueOf(1090609157L);
                rsp.add(oneRet);
                continue;
            }

            // The connection goes to the main GNE, so testNECommuState overwrites the result id
            // with the GNE's ID; the NE's ID is set again afterwards.
            testNECommuState(mo.getDevMainGneId(), oneRet);
            oneRet.id = BigInteger.valueOf(mo.getDevID());
            rsp.add(oneRet);
        }

        // the remaining NEs have no communication record
        for (int neId : neIdList) {
            // IDs without a communication record use 1090609156, a different code from the
            // 1090609157 given for a missing main GNE.
            oneRet = new AsnOneReturn();
            oneRet.id = BigInteger.valueOf(neId);
            oneRet.ret.isSuccess = false;
            oneRet.ret.retCode = BigInteger
                    .valueOf(1090609156L);
            rsp.add(oneRet);
        }

    }

    /**
     * connectNE's return code is copied as is: 0 means success, and any other value is reported as
     * the failure code.
     */
    private void testNECommuState(int devID, AsnOneReturn asn) {
        int result = TECommunicationUtil.connectNE(devID);
        asn.id = BigInteger.valueOf(devID);
        asn.ret.retCode = BigInteger.valueOf(result);
        asn.ret.isSuccess = (result == 0);
    }

}
