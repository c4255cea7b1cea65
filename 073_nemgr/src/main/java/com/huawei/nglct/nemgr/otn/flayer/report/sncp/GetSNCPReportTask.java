/*
 * Builds an SNCP protection-group report for each network element from the cross-connection
 * objects held locally, without querying any status. For one element, execute loads every TEWDMEXC
 * and pairs the connections that share a nonzero protection-group ID. SNCPRecordTranslator encodes
 * each pair as a work/protect report, which is then appended to the shared response list under a
 * lock. afterExecute then marks the whole response successful.
 */
package com.huawei.nglct.nemgr.otn.flayer.report.sncp;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.trans.common.taskmgr.AbstractParallelProcessor;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnGetWDMWXCPPgRptReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnGetWDMWXCPPgRptRsp;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnWdmWXCPPgRpt;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class GetSNCPReportTask extends AbstractParallelProcessor<AsnGetWDMWXCPPgRptReq, AsnGetWDMWXCPPgRptRsp, Task> {
    /**
     * Serializes additions to rspAsn.wxcpRptList, which every execute call on this task instance
     * writes to.
     */
    private Lock lock = new ReentrantLock();

    public GetSNCPReportTask() {
        super(2172826);
    }

    @Override
    protected List<Integer> getOperNEs(AsnGetWDMWXCPPgRptReq req) {
        return convertNEIDList(req.neIDList);
    }

    @Override
    protected int getMissionID(AsnGetWDMWXCPPgRptReq req) {
        return req.missionID.intValue();
    }

    @Override
    protected void execute(int neID, AsnGetWDMWXCPPgRptReq reqAsn, AsnGetWDMWXCPPgRptRsp rspAsn) {
        // 获取网元SNCP交叉连接对象
        updateProgress("", 20, 20, 0);
        Result<List<TEWDMEXC>> ret = TEOTNExcMo.getInstance().getAll(neID);
        // A failed or null lookup adds nothing for this element and is only logged, and the final
        // progress update below still runs.
        if (ret.isSucess() && null != ret.getResultObj()) {
            Map<Integer, TEWDMEXC> pgXCMap = new HashMap<Integer, TEWDMEXC>();
            AsnWdmWXCPPgRpt asnUnit = null;
            for (TEWDMEXC mo : ret.getResultObj()) {
                // Connections with group ID 0 are skipped and never paired.
                if (0 == mo.getPGID().intValue()) {
                    continue;
                }
                // The first connection seen for a group stays cached and is never replaced, so a
                // third connection in the same group pairs again with that cached first one and
                // yields a second report.
                if (null == pgXCMap.get(mo.getPGID())) {
                    //缓存保护组中的第一个交叉连接
                    pgXCMap.put(mo.getPGID(), mo);
                }
                else {
                    //保护组的第二个交叉连接，与缓存的组成一对后封装
                    asnUnit = new AsnWdmWXCPPgRpt();
                    // XC type 2 marks the working side: the current object goes first as workMo,
                    // otherwise the cached object is the working side.
                    if (mo.getXCType().intValue() == 2) {
                        SNCPRecordTranslator.encode(mo, pgXCMap.get(mo.getPGID()), asnUnit);
                    }
                    else {
                        SNCPRecordTranslator.encode(pgXCMap.get(mo.getPGID()), mo, asnUnit);
                    }
                    lock.lock();
                    try {
                        rspAsn.wxcpRptList.add(asnUnit);
                    }
                    finally {
                        lock.unlock();
                    }
                }
            }
        }
        else {
            getLogger().error("Fail to get TEWDMEXC mo for ne:" + neID);
        }
        updateProgress("", 100, 80, 0);
    }

    @Override
    protected void afterExecute(AsnGetWDMWXCPPgRptReq req, AsnGetWDMWXCPPgRptRsp rsp, Task task) {
        // Success and code 0 are set whatever happened per element, since the per-element failures
        // above are only logged.
        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.valueOf(0);
        super.afterExecute(req, rsp, task);
    }
}
