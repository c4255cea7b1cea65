/*
 * Queries each requested NE's port protection groups through the OPPG query subfunction and
 * reports them. For each NE, execute records the request's user in TaskContext and runs queryPG.
 * When the type filter allows, encodeRsp turns every result row into an AsnWdmPGState, and into an
 * AsnPGErrDetail for failed rows, appending both to the shared response under one lock.
 * afterExecute marks the whole response successful, so per-group failures reach the caller only
 * through errList.
 */
package com.huawei.nglct.nemgr.otn.flayer.report.oppg;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.TEQueryPortProtectionGroup;
import com.huawei.trans.common.taskmgr.AbstractParallelProcessor;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnGetWDMPGReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnGetWDMPGRsp;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnPGErrDetail;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnWdmPGState;

import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * OPPG query
 */
public class QueryWDMPGTask extends AbstractParallelProcessor<AsnGetWDMPGReq, AsnGetWDMPGRsp, Task> {
    /**
     * Subfunction id that queryPG looks up for each NE.
     */
    private static final int TECMDCODE_WDM_OPPG_QUERY = 2105791;

    /**
     * Guards wdmpgList and errList of the single response that every execute call for this request
     * fills.
     */
    private Lock lock = new ReentrantLock();

    public QueryWDMPGTask() {
        super(2107162);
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
        // Must run before queryPG, which passes TaskContext.getUserID() to the business process.
        TaskContext.setUserID(reqAsn.userID.intValue());

        updateProgress("", 50 / 5, 10, 0);

        // The query runs before the type filter is checked, so it happens even when pgTypeList
        // excludes type 2 and its result is then dropped.
        Datainterface outputData = queryPG(neID);
        if (null == reqAsn.pgTypeList || 0 == reqAsn.pgTypeList.size()
            || (reqAsn.pgTypeList.size() > 0 && reqAsn.pgTypeList.contains(new BigInteger("2")))) {
            // resolving the query results
            encodeRsp(neID, outputData, rspAsn);
        }

        updateProgress("", 100, 20, 0);
    }

    @Override
    protected void afterExecute(AsnGetWDMPGReq req, AsnGetWDMPGRsp rsp, Task task) {
        rsp.result.retCode = BigInteger.valueOf(0);
        rsp.result.isSuccess = true;

        super.afterExecute(req, rsp, task);
    }

    /**
     * Returns null when the subfunction lookup throws or finds nothing; encodeRsp then adds
     * nothing for this NE.
     */
    private Datainterface queryPG(int neID) {
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, TECMDCODE_WDM_OPPG_QUERY);
        } catch (Exception e) {
            getLogger().info("Don't found subfunction(sfid = " + TECMDCODE_WDM_OPPG_QUERY
                + ") description in Functions description file!");
            return null;
        }
        if (null == subFunc) {
            getLogger().info("Don't found subfunction(sfid = " + TECMDCODE_WDM_OPPG_QUERY
                + ") description in Functions description file!");
            return null;
        }

        Datainterface inputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();

        RowParams rowparams = new RowParams();
        rowparams.addParam("neId", String.valueOf(neID));
        // One request row carrying the NE id and a fixed group id of "0".
        rowparams.addParam("groupId", "0");
        bussinessParams.addRowParams(rowparams);
        inputData.setBussinessParams(bussinessParams);

        updateProgress("", 100 / 5, 10, 0);
        Datainterface outputData = new TEQueryPortProtectionGroup().performBussinessProcess(neID, subFunc, inputData,
            null, String.valueOf(TaskContext.getUserID()), getClientIP());
        updateProgress("", 100 / 5 * 4, 10 * 6, 0);

        return outputData;
    }

    private void encodeRsp(int neID, Datainterface outputData, AsnGetWDMPGRsp rspAsn) {
        if (null == outputData) {
            return;
        }

        AsnWdmPGState asnPGUnit = null;
        AsnPGErrDetail asnErrUnit = null;
        // A row without params leaves asnPGUnit untouched, so the mainNEID check skips it, while
        // any row error is still reported.
        for (RowParams rowParam : outputData.getBussinessParams().getRowParams()) {
            asnPGUnit = new AsnWdmPGState();
            asnErrUnit = PortProtectionTranslator.encode(neID, rowParam, asnPGUnit);

            if (null != asnPGUnit.mainNEID) {
                lock.lock();
                try {
                    rspAsn.wdmpgList.add(asnPGUnit);
                } finally {
                    lock.unlock();
                }
            }

            if (null != asnErrUnit) {
                lock.lock();
                try {
                    rspAsn.errList.add(asnErrUnit);
                } finally {
                    lock.unlock();
                }
            }
        }
    }
}
