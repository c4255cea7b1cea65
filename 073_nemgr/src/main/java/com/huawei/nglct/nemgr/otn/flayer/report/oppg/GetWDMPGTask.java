/*
 * Reports the port protection groups held in the TEOTNPortProtectionMo store for each requested
 * NE. For every NE id that getOperNEs takes from the request, execute reads all stored groups for
 * that NE. It converts each group with PortProtectionTranslator.encode and appends it to the
 * shared response list under a lock. afterExecute then marks the whole response successful and
 * hands over to the superclass.
 */
package com.huawei.nglct.nemgr.otn.flayer.report.oppg;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.mo.TEOTNPortProtectionMo;
import com.huawei.trans.common.taskmgr.AbstractParallelProcessor;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnGetWDMPGReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnGetWDMPGRsp;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnWdmPGState;

import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Reports the stored OPPG port protection groups of the NEs
 */
public class GetWDMPGTask extends AbstractParallelProcessor<AsnGetWDMPGReq, AsnGetWDMPGRsp, Task> {
    /**
     * Guards rspAsn.wdmpgList, which every execute call for this request appends to, so that
     * overlapping calls add entries one at a time.
     */
    private Lock lock = new ReentrantLock();

    public GetWDMPGTask() {
        super(2107161);
    }

    @Override
    protected List<Integer> getOperNEs(AsnGetWDMPGReq req) {
        return convertNEIDList(req.neIDList);
    }

    @Override
    protected int getMissionID(AsnGetWDMPGReq req) {
        return req.missionId.intValue();
    }

    @Override
    protected void execute(int neID, AsnGetWDMPGReq reqAsn, AsnGetWDMPGRsp rspAsn) {
        updateProgress("", 10 * 2, 10, 0);

        // A null or empty pgTypeList means no filter; otherwise groups are reported only when the
        // list contains 2. With [1, 3], nothing is added for this NE, but progress is still
        // updated.
        if (null == reqAsn.pgTypeList || 0 == reqAsn.pgTypeList.size()
            || (reqAsn.pgTypeList.size() > 0 && reqAsn.pgTypeList.contains(new BigInteger("2")))) {
            Result<List<TEWDMPortProtectionGroup>> res = TEOTNPortProtectionMo.getInstance().getAll(neID);
            if (res.isSucess() && (null != res.getResultObj())) {
                AsnWdmPGState asnUnit = null;
                for (TEWDMPortProtectionGroup mo : res.getResultObj()) {
                    asnUnit = new AsnWdmPGState();
                    PortProtectionTranslator.encode(mo, asnUnit);
                    if (null != asnUnit.mainNEID) {
                        lock.lock();
                        try {
                            rspAsn.wdmpgList.add(asnUnit);
                        } finally {
                            lock.unlock();
                        }
                    }
                }
            } else {
                // A failed read is only logged: this NE adds nothing, and afterExecute still
                // reports success.
                getLogger().error("Fail to get TEWDMPortProtectionGroup mo for ne:" + neID);
            }
        }

        updateProgress("", 10 * 10, 10 * 8, 0);
    }

    @Override
    protected void afterExecute(AsnGetWDMPGReq req, AsnGetWDMPGRsp rsp, Task task) {
        rsp.result.retCode = BigInteger.valueOf(0L);
        rsp.result.isSuccess = true;

        super.afterExecute(req, rsp, task);
    }
}
