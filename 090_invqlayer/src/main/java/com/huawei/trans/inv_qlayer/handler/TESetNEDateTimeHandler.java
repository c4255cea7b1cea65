/*
 * Handles a set-NE-sync-info request by setting the time on the requested NEs and replying with
 * their current time and daylight-saving settings. Decode keeps only entries whose syncMode is
 * SET_NETIME_MODE and turns each entry's time into a "yyyy-MM-ddTHH:mm:ss" string. ExecuteTask
 * groups the actions by NE ID and runs one SetSynNEDateTimeAction per NE on a scheduler whose
 * parallelism equals the NE count. It then reads the shared MOOperResultRecord from the scheduler
 * context. Encode stores one return code per NE in neid2RetMap, polls every such NE for time and
 * DST data, and appends one QAsnNETimeResult per NE to the response.
 */
package com.huawei.trans.inv_qlayer.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnDateTimeType;
import com.huawei.network.qasn.m_q_common.QAsnOneReturn;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnNETimeResult;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnSetNESyncInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnSetNESyncInfoRsp;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.inv_qlayer.common.AsnSetNESyncInfoRspAgent;
import com.huawei.trans.inv_qlayer.common.SetSynNEDateTimeAction;
import com.huawei.trans.inv_qlayer.common.TMQAsnHelper;
import com.huawei.uflight.scheduler.IActionContext;
import com.huawei.uflight.scheduler.IScheduler;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.schedule.VMFSchedulerFactory;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.MOOperResultRecord;
import com.huawei.vmf.adapter.framework.task.MultiMOAbstractSchedulerAction;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tm.model.DateTimeInfo;
import com.huawei.vmf.adapter.fservice.tm.model.DstInfo;
import com.huawei.vmf.adapter.fservice.tm.model.TEDevTime_Action;
import com.huawei.vmf.adapter.fservice.tm.model.TimeLocalizationInfo;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TESetNEDateTimeHandler
        extends TEAbstractTaskHandler<QAsnSetNESyncInfoReq, QAsnSetNESyncInfoRsp> {
    public static final int SUCCESS = 0;

    public static final int OPER_NOTOK = 2;

    public static final int SET_NETIME_MODE = 4;

    /**
     * Returned when the request holds no entry in SET_NETIME_MODE.
     */
    public static final int EML_NTP_ERROR_DEV_NOT_SUPPORT = 0x220000A1;

    private final Logger logger = LoggerFactory.getLogger(TESetNEDateTimeHandler.class);

    /**
     * Maps NE ID to the return code reported in the response; encode fills it and getNEDateTime
     * reads it. Entries are never removed in the shown code.
     */
    private Map<Integer, Integer> neid2RetMap = new HashMap<Integer, Integer>();


    public TESetNEDateTimeHandler(int cmdcode) {
        super(cmdcode);
    }


    protected List<TEDevTime_Action> decode(QAsnSetNESyncInfoReq req) throws VMFException {
        List<TEDevTime_Action> timeInfos = new ArrayList<TEDevTime_Action>();
        for (Object object : req.neTimeList) {
            QAsnNETimeResult asn = (QAsnNETimeResult) object;
            int syncMode = asn.syncMode.intValue();
            // Entries in any other sync mode are silently dropped, so a request made only of such
            // entries ends in EML_NTP_ERROR_DEV_NOT_SUPPORT.
            if (SET_NETIME_MODE != syncMode) {
                continue;
            }
            TEDevTime_Action timeInfo = new TEDevTime_Action();
            timeInfo.setDevID(asn.neID);
            timeInfo.setDevDateTime(getUTCTime(asn.currentNETime));
            timeInfos.add(timeInfo);
        }
        return timeInfos;
    }


    @Override
    protected Result<?> executeTask(QAsnSetNESyncInfoReq req, QAsnSetNESyncInfoRsp rsp,
            Task task) {
        AsnSetNESyncInfoRspAgent rspAgent = new AsnSetNESyncInfoRspAgent(rsp);
        IScheduler scheduler = null;
        try {
            // Preset to success, so the result only changes on the empty-request path or on a
            // VMFException.
            rsp.result.result = SUCCESS;
            List<TEDevTime_Action> mos = decode(req);
            if (CollectionUtils.isEmpty(mos)) {
                rsp.result.result = EML_NTP_ERROR_DEV_NOT_SUPPORT;
                return new Result<>(rsp.result.result);
            }
            // Grouping by NE ID means several entries for one NE run sequentially inside one
            // action, while different NEs run in parallel.
            Map<Integer, List<TEDevTime_Action>> map = new HashMap<>();
            for (TEDevTime_Action vmfMO : mos) {
                List<TEDevTime_Action> col = map.get(vmfMO.getDevID());
                if (col == null) {
                    col = new ArrayList<>();
                    map.put(vmfMO.getDevID(), col);
                }
                col.add(vmfMO);
            }
            if (!map.isEmpty()) {
                // One slot per NE, so every action can run at once; with three NEs the scheduler
                // gets size 3 and a maximum of 3 parallel actions.
                int parallelSize = map.size();
                scheduler = VMFSchedulerFactory.createScheduler(req.getClass().getName(),
                        parallelSize, true);
                for (Map.Entry<Integer, List<TEDevTime_Action>> entry : map.entrySet()) {
                    MultiMOAbstractSchedulerAction<TEDevTime_Action> schedulerAction =
                            getSchedulerAction(entry.getValue());
                    scheduler.addAction(schedulerAction);
                }
                scheduler.setMaxParallelActionNum(parallelSize);
                scheduler.start(true);
                IActionContext context = scheduler.getContext();
                // The record is stored under the action's class name. A throwaway action is built
                // only to get that name, so the key stays consistent with whatever
                // getSchedulerAction returns.
                MOOperResultRecord resultRecord = (MOOperResultRecord) context
                        .get(getSchedulerAction(mos).getClass().getName());
                encode(resultRecord, rsp);
            }
            // Runs after the per-NE results have been added to rsp, so the summary reflects them.
            rspAgent.fillSummeryResult();
            logger.debug("rsp:{}", rsp);
        }
        catch (VMFException e) {
            logger.error("SetSynNETask task exception", e);
            // A failure in decode, scheduling or encoding replaces the overall result with the
            // exception's error code.
            rsp.result.result = e.getErrorCode();
        }
        finally {
            // Shut down in every case, including the early return for an empty request, where
            // scheduler is still null.
            if (scheduler != null) {
                scheduler.shutDown();
            }
        }
        return new Result<>(rsp.result.result);
    }


    /**
     * Failure codes above 0xFFFF are kept as reported. Smaller ones are replaced by 0x4109601D, so
     * 5 becomes 0x4109601D and 0x22000001 stays. Successes are written after failures and win if
     * an NE appears in both maps. The record is cleared after use.
     */
    private void encode(MOOperResultRecord resultRecord, QAsnSetNESyncInfoRsp rsp)
            throws VMFException {
        Map<VmfMO, Integer> failMap = resultRecord.getFailResult();
        Map<VmfMO, Integer> successMap = resultRecord.getSucceResult();
        for (Map.Entry<VmfMO, Integer> entry : failMap.entrySet()) {
            if (entry.getValue() > 0xFFFF) {
                neid2RetMap.put(entry.getKey().getDevID(), entry.getValue());
            }
            else {
                neid2RetMap.put(entry.getKey().getDevID(), 0x4109601D);
            }
        }
        for (Map.Entry<VmfMO, Integer> entry : successMap.entrySet()) {
            neid2RetMap.put(entry.getKey().getDevID(), entry.getValue());
        }
        encode(rsp);
        resultRecord.clear();
    }


    /**
     * CollectionUtils.isEmpty also treats null as empty, so nothing is added when getNEDateTime
     * fails.
     */
    private void encode(QAsnSetNESyncInfoRsp rsp) throws VMFException {
        Collection<QAsnNETimeResult> datas = getNEDateTime(neid2RetMap.keySet());
        if (!CollectionUtils.isEmpty(datas)) {
            rsp.neTimeList.addAll(datas);
        }
    }


    /**
     * Works in two passes: it queues one query per NE, polls once for all of them, and then reads
     * each NE's context. It returns null if a VMFException occurs.
     */
    private Collection<QAsnNETimeResult> getNEDateTime(Collection<Integer> devIDs) {
        Collection<QAsnNETimeResult> resultData = new ArrayList<QAsnNETimeResult>(devIDs.size());
        try {
            IMOService pollService = new DefaultMOService();
            for (Integer devID : devIDs) {
                QuerySchemaTranslatorContext queryContext =
                        new QuerySchemaTranslatorContext(devID);
                TimeLocalizationInfo timeLocalInfo = new TimeLocalizationInfo();
                DateTimeInfo dtInfo = new DateTimeInfo();
                DstInfo dstInfo = new DstInfo();
                timeLocalInfo.setDevID(devID);
                timeLocalInfo.setDstInfo(dstInfo);
                timeLocalInfo.setDateTimeInfo(dtInfo);
                Collection<String> attribsDateTime =
                        CommonUtil.genList(new String[] { "curTime" });
                // DST fields are queried alongside curTime so the response carries the NE's full
                // time localization.
                Collection<String> attribsDst = CommonUtil.genList(new String[] { "dstName",
                        "endDay", "endMonth", "endTime", "endWeekDay", "endWeekNum", "endYear",
                        "enable", "offset", "startDay", "startMonth", "startTime", "startWeekDay",
                        "startWeekNum", "startYear", "type" });
                queryContext.addQueryAttributes(FeatureName.TM, timeLocalInfo.getDateTimeInfo(),
                        attribsDateTime);
                queryContext.addQueryAttributes(FeatureName.TM, timeLocalInfo.getDstInfo(),
                        attribsDst);
                pollService.addQueryJob(queryContext);
            }
            // A single poll serves every queued NE, so results are only read after this call.
            pollService.poll();

            for (Integer devID : devIDs) {
                QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devID);
                Collection<DateTimeInfo> dataTimeInfos = queryContext
                        .getQueryResult(DateTimeInfo.class);
                Collection<DstInfo> dstInfos = queryContext.getQueryResult(DstInfo.class);
                QAsnNETimeResult asn = null;
                // Only the first DateTimeInfo and DstInfo are used. If either is missing, a
                // default result for the NE is built instead, so every NE still gets an entry.
                if (!CollectionUtils.isEmpty(dataTimeInfos)
                        && !CollectionUtils.isEmpty(dstInfos)) {
                    asn = TMQAsnHelper.convertToNETimeQAsn(dataTimeInfos.iterator().next(),
                            dstInfos.iterator().next());
                }
                else {
                    asn = TMQAsnHelper.initQAsnNETimeResult(devID);
                }
                // Any existing part errors are replaced by one entry carrying the code from
                // neid2RetMap, which counts as success only when that code is 0.
                if (null != asn.partErrorCode) {
                    QAsnOneReturn result = new QAsnOneReturn();
                    asn.partErrorCode.clear();
                    asn.partErrorCode.add(result);
                    // The device IDs come from neid2RetMap's key set, so the lookup always finds
                    // an entry.
                    result.ret.retCode = neid2RetMap.get(devID);
                    result.ret.isSuccess = (result.ret.retCode == 0) ? true : false;
                }
                // Every returned entry is tagged with the set-time mode, whatever the query
                // produced.
                asn.syncMode = BigInteger.valueOf(SET_NETIME_MODE);
                resultData.add(asn);
            }
            return resultData;
        }
        catch (VMFException e) {
            logger.error("SetSynNEDateTimeTask getNEDateTime exception", e);
        }
        return null;
    }


    private String getUTCTime(QAsnDateTimeType currentNETime) {
        // The calendar and both formatters use the default time zone, so the device fields come
        // out unchanged apart from formatting, not converted to another zone.
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        // Calendar months are zero-based, so a device month of 1 becomes 0 here. Milliseconds keep
        // the current time's value but are not formatted.
        cal.set(currentNETime.sYear, currentNETime.cMonth - 1, currentNETime.cDay,
                currentNETime.cHour, currentNETime.cMinute, currentNETime.cSecond);

        Date date = cal.getTime();
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        String datePart = format.format(date);

        pattern = "HH:mm:ss";
        format = new SimpleDateFormat(pattern);
        String timePart = format.format(date);

        // Joins the parts with a literal 'T', giving for example "...-07-04T09:05:30".
        return datePart + 'T' + timePart;
    }


    /**
     * Also called in executeTask just to get the context key, so an override must return actions
     * of the class that stores the result record.
     */
    protected MultiMOAbstractSchedulerAction<TEDevTime_Action> getSchedulerAction(
            List<TEDevTime_Action> mos) {
        return new SetSynNEDateTimeAction(mos);
    }

}
