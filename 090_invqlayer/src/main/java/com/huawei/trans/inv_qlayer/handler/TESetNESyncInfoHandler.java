/*
 * Applies time-synchronisation modes to network elements and reports a result for each one. Each
 * request entry is decoded into a PtnTimeSyncNe, and the entries are grouped by device ID. Each
 * group runs as its own scheduler action, and the scheduler's parallelism equals the number of
 * distinct devices. After the run, the one shared result record is read back from the scheduler
 * context and encoded: successes add a time entry to the response, and failures overwrite the
 * overall result code. The instance field reqNEList links decode and encode: decode fills it, each
 * encoded MO removes its device ID, and the IDs that remain are answered from the request's own
 * values.
 */
package com.huawei.trans.inv_qlayer.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnNETimeResult;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnSetNESyncInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnSetNESyncInfoRsp;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.inv_qlayer.common.AsnSetNESyncInfoRspAgent;
import com.huawei.trans.inv_qlayer.common.SetSynNEAction;
import com.huawei.trans.inv_qlayer.common.TMQAsnHelper;
import com.huawei.uflight.scheduler.IActionContext;
import com.huawei.uflight.scheduler.IScheduler;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.schedule.VMFSchedulerFactory;
import com.huawei.vmf.adapter.framework.task.MOOperResultRecord;
import com.huawei.vmf.adapter.framework.task.MultiMOAbstractSchedulerAction;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.tm.model.PtnTimeSyncNe;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TESetNESyncInfoHandler extends TEAbstractTaskHandler<QAsnSetNESyncInfoReq, QAsnSetNESyncInfoRsp> {
    private final Logger logger = LoggerFactory.getLogger(TESetNESyncInfoHandler.class);
    /**
     * Device IDs in request order, one per decoded entry and including duplicates; per-MO encode
     * removes them as results arrive, and the leftovers drive the fallback loop in encode.
     */
    private Collection<Integer> reqNEList = new ArrayList<>();

    public TESetNESyncInfoHandler(int cmdcode) {
        super(cmdcode);
    }

    /**
     * Builds one PtnTimeSyncNe per request entry, copying neID and syncMode, and appends each neID
     * to reqNEList; BigInteger.intValue keeps only the low 32 bits of syncMode.
     */
    protected List<PtnTimeSyncNe> decode(QAsnSetNESyncInfoReq req) throws VMFException {
        List<PtnTimeSyncNe> timeInfos = new ArrayList<>(req.neTimeList.size());
        for (Object object : req.neTimeList) {
            PtnTimeSyncNe timeInfo = new PtnTimeSyncNe();
            QAsnNETimeResult asn = (QAsnNETimeResult) object;
            timeInfo.setDevID(asn.neID);
            timeInfo.setSyncMode(asn.syncMode.intValue());
            timeInfos.add(timeInfo);
            reqNEList.add(asn.neID);
        }
        return timeInfos;
    }

    @Override
    protected Result<?> executeTask(QAsnSetNESyncInfoReq req, QAsnSetNESyncInfoRsp rsp, Task task) {
        AsnSetNESyncInfoRspAgent rspAgent = new AsnSetNESyncInfoRspAgent(rsp);
        IScheduler scheduler = null;
        try {
            // Starts at success; a failed MO in encode or a caught VMFException replaces it, and
            // the final value is also returned as the task Result.
            rsp.result.result = 0;
            List<PtnTimeSyncNe> mos = decode(req);
            if (CollectionUtils.isEmpty(mos)) {
                throw new VMFException(1107499888);
            }
            // Groups entries by device; for example, entries for NEs 5, 5 and 7 give {5:[a,b],
            // 7:[c]}, so two actions run in parallel and both MOs of NE 5 go through one action.
            Map<Integer, List<PtnTimeSyncNe>> map = new HashMap<>();
            for (PtnTimeSyncNe vmfMO : mos) {
                List<PtnTimeSyncNe> col = map.get(vmfMO.getDevID());
                if (col == null) {
                    col = new ArrayList<>();
                    map.put(vmfMO.getDevID(), col);
                }
                col.add(vmfMO);
            }
            if (!map.isEmpty()) {
                int parallelSize = map.size();
                scheduler = VMFSchedulerFactory.createScheduler(req.getClass().getName(), parallelSize, true);
                for (Map.Entry<Integer, List<PtnTimeSyncNe>> entry : map.entrySet()) {
                    MultiMOAbstractSchedulerAction<PtnTimeSyncNe> schedulerAction = getSchedulerAction(entry.getValue());
                    scheduler.addAction(schedulerAction);
                }
                scheduler.setMaxParallelActionNum(parallelSize);
                scheduler.start(true);
                // The result record is looked up under the action class name, taken here from a
                // throwaway action; getSchedulerAction builds the same action type for every
                // group, so this single record holds the outcomes of all groups.
                IActionContext context = scheduler.getContext();
                MOOperResultRecord resultRecord = (MOOperResultRecord) context.
                        get(getSchedulerAction(mos).getClass().getName());
                encode(resultRecord, rsp, map);
            }
            rspAgent.fillSummeryResult();
            logger.debug("rsp:{}", rsp);
        } catch (VMFException e) {
            logger.error("SetSynNETask task exception", e);
            rsp.result.result = e.getErrorCode();
        } finally {
            // Runs in finally so the scheduler is released even when decode, the run or encode
            // throws a VMFException.
            if (scheduler != null) {
                scheduler.shutDown();
            }
        }
        return new Result(rsp.result.result);
    }

    /**
     * Failures are encoded before successes, so rsp.result.result ends up holding the code of the
     * last failed MO in the fail map's iteration order, and successes never reset it.
     */
    private void encode(MOOperResultRecord resultRecord, QAsnSetNESyncInfoRsp rsp,
                        Map<Integer, List<PtnTimeSyncNe>> mapData) throws VMFException {
        Map<VmfMO, Integer> failMap = resultRecord.getFailResult();
        Map<VmfMO, Integer> successMap = resultRecord.getSucceResult();
        for (Map.Entry<VmfMO, Integer> entry : failMap.entrySet()) {
            encode(entry.getKey(), entry.getValue(), rsp);
        }
        for (Map.Entry<VmfMO, Integer> entry : successMap.entrySet()) {
            encode(entry.getKey(), entry.getValue(), rsp);
        }
        resultRecord.clear();
        // IDs still in reqNEList had no entry in either result map; for each one found in the
        // grouped data, the first requested entry for that NE is echoed back with its requested
        // sync mode.
        if (!CollectionUtils.isEmpty(reqNEList)) {
            for (Integer neID : reqNEList) {
                logger.error("SetSynNETask reqNEList neID = " + neID);
                List<PtnTimeSyncNe> list = mapData.get(neID);
                if (!CollectionUtils.isEmpty(list)) {
                    logger.error("SetSynNETask reqNEList PtnTimeSyncNe  neID = " + neID);
                    QAsnNETimeResult asn = getNEDateTime(list.iterator().next());
                    rsp.neTimeList.add(asn);
                }
            }
        }
    }

    /**
     * Code 0 appends the NE's time entry, and any other code overwrites the overall response
     * result; in both cases one occurrence of the device ID is dropped from reqNEList, which keeps
     * it out of the fallback loop.
     */
    protected void encode(com.huawei.vmf.adapter.fservice.model.VmfMO mo, int result, QAsnSetNESyncInfoRsp rsp)
            throws VMFException {
        if (result == 0) {
            QAsnNETimeResult asn = getNEDateTime((PtnTimeSyncNe) mo);
            rsp.neTimeList.add(asn);
        } else {
            rsp.result.result = result;
        }
        if (!CollectionUtils.isEmpty(reqNEList)) {
            reqNEList.remove(mo.getDevID());
        }
    }

    /**
     * Takes the entry the helper initialises for the device, then sets neID and the sync mode,
     * widened back to BigInteger.
     */
    private QAsnNETimeResult getNEDateTime(PtnTimeSyncNe mo) {
        QAsnNETimeResult asn = TMQAsnHelper.initQAsnNETimeResult(mo.getDevID());
        asn.neID = mo.getDevID();
        asn.syncMode = BigInteger.valueOf(mo.getSyncMode());
        return asn;
    }

    /**
     * Factory for the per-group action; a subclass that overrides it also changes the class name
     * used as the result-record key in executeTask.
     */
    protected MultiMOAbstractSchedulerAction<PtnTimeSyncNe> getSchedulerAction(List<PtnTimeSyncNe> mos) {
        return new SetSynNEAction(mos);
    }
}
