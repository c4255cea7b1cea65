/*
 * Runs periodic short-period PM collection for each mission. startMonitor creates one
 * java.util.Timer per mission ID, keeps it in a static map, and has it run a QueryPeriod task
 * every period milliseconds. Each run builds a time-window history query for every port 1 instance
 * in the device-to-key-to-instances map and polls each query. It turns the matches into one value
 * per instance and sends the result as a notification. A run cancels its own timer once the task
 * progress manager reports cancellation, and stopMonitor cancels it directly.
 */
package com.huawei.trans.ptn.vmtperformance.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.fasn.asn_common.ems_common.AsnfbKey;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPerfObjValue;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPerfObjValueSeqOf;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPerfValue;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetShortPeriodPerfRsp;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetShortPeriodPerfRspSeqOf;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.ptn.vmtperformance.model.PerformData;
import com.huawei.trans.ptn.vmtperformance.model.PfmHistoryData;
import com.huawei.trans.ptn.vmtperformance.model.PfmShortPeroidMethod;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MSGCommon;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.qat.common.log.RunLogger;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;

public class ShortPeriodMgr {
    // 运行日志对象
    private static final Logger logger = RunLogger.getRunLogger();

    /**
     * Maps a mission ID to the Timer running its queries. stopMonitor and a cancelling run both
     * look the timer up here, and entries are never removed in this class.
     */
    private static Map<BigInteger, Timer> clientToTimer = new HashMap<BigInteger, Timer>();
    
    private static ShortPeriodMgr instance = null;
    
    /**
     * Lazy singleton; the method is synchronized so that concurrent first calls create only one
     * instance.
     */
    public static synchronized ShortPeriodMgr getInstance()
    {
            if(instance==null)
                    instance = new ShortPeriodMgr();
            return instance;
    }

    /**
     * The same value is used as delay and period, so the first query runs one period after the
     * call. Later runs use fixed delay, so a late run pushes the following ones back instead of
     * causing catch-up runs. Each mission has its own Timer thread, so the runs of one mission
     * never overlap. Timer.schedule rejects a period of zero or less; executeTask never passes
     * less than 5000.
     */
    public void startMonitor(BigInteger clientID,
            Map<Integer, Map<AsnfbKey, List<PerformData>>> instanceBingMap,
            int period, Task task) {
        Timer timer = new Timer();
        timer.schedule(new QueryPeriod(clientID, instanceBingMap, period, task),
                period, period);
        clientToTimer.put(clientID, timer);
    }

    /**
     * Cancels the mission's timer if one is registered and ignores an unknown ID. A run already in
     * progress finishes, because Timer.cancel does not interrupt it.
     */
    public void stopMonitor(BigInteger clientID) {
        if (clientToTimer.containsKey(clientID)) {
            clientToTimer.get(clientID).cancel();
        }
    }

    /**
     * One mission's recurring query. It reads instanceBingMap afresh on every run, so it sees the
     * map's contents at that moment rather than at start.
     */
    class QueryPeriod extends TimerTask {
        BigInteger clientID;
        int period;
        // 任务上下文
        Task task = null;
        Map<Integer, Map<AsnfbKey, List<PerformData>>> instanceBingMap = null;

        public QueryPeriod(
                BigInteger clientID,
                Map<Integer, Map<AsnfbKey, List<PerformData>>> instanceBingMap,
                int period, Task task) {
            this.period = period;
            this.clientID = clientID;
            this.instanceBingMap = instanceBingMap;
            this.task = task;
        }

        /**
         * Runs one history-method query for historyMo on device iDevID, using a service built with
         * a 2-second setting. A poll failure is turned into an ErrorInfo, and only its code is
         * logged. Results are appended in every case, so a failed query adds whatever the context
         * holds.
         */
        private void queryHistoryPMByMo(int iDevID,
                PfmShortPeroidMethod historyMo,
                List<PfmHistoryData> listTempResult) {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
                    iDevID);
            IMOService queryService = new DefaultMOService(2, TimeUnit.SECONDS);
            ErrorInfo errorInfo = new ErrorInfo();

            // 3.1 添加PM历史数据查询任务
            queryContext.addQueryAttributes(FeatureName.PM, historyMo, null);
            // 对于对象的方法类型的请求，必须设置操作类型为METHOD,
            // 否则请求中关于方法的定义相关信息无效。
            queryContext.setOperationType(EOperationType.METHOD);
            queryService.addQueryJob(queryContext);

            try {
                queryService.poll();
                errorInfo = queryService
                        .getErrorInfo(historyMo);
            } catch (VMFException e) {
                errorInfo.setErrorCode(e.getErrorCode());
                errorInfo.setErrorMessage(e.getErrorMessage());
            }
            // 4.2记录调用结果
            logger.info("the errorCode is " + errorInfo.getErrorCode());

            // 3.3 获取查询结果
            listTempResult.addAll(queryContext
                    .getQueryResult(PfmHistoryData.class));
        }

        /**
         * Returns the first 30 characters of name, or the whole name when it is shorter; name must
         * not be null.
         */
        private String namePrefix(String name) {
            return name.substring(0, Math.min(30, name.length()));
        }

        /**
         * Adds one record per instance in insTempMap to recordList, tagged with that instance's
         * monitored-object key and holding a single value under a fixed event ID. The value stays
         * 0 unless a query result matches, and every record is marked successful, so missing data
         * and a real zero look the same. HashMap iteration gives the records no fixed order.
         */
        private void processHistoryPMResult(
                Map<PerformData, AsnfbKey> insTempMap,
                List<PfmHistoryData> listTempResult,
                AsnPfmGetShortPeriodPerfRspSeqOf recordList) {
            for (PerformData instance : insTempMap.keySet()) {
                AsnPerfObjValue record = new AsnPerfObjValue();
                AsnfbKey key = insTempMap.get(instance);
                record.monObjID = key;
                AsnPerfValue perfvalue = new AsnPerfValue();
                perfvalue.evtID = new BigInteger("14926");
                perfvalue.perfVal = BigInteger.ZERO;
                AsnSingleReturn result = new AsnSingleReturn();
                result.isSuccess = true;

                AsnPerfObjValueSeqOf objlist = new AsnPerfObjValueSeqOf();
                for (PfmHistoryData data : listTempResult) {
                    // Instances are matched on the first 30 characters of the name plus the type.
                    // A name shorter than 30 characters is compared whole. Only the first match
                    // is used.
                    if (namePrefix(data.getInstanceName())
                            .equals(namePrefix(instance.getInstanceName()))
                            && data.getInstanceTypeName().equals(
                                    instance.getInstanceTypeName())) {
                        // 这里暂时仅处理了一个值
                        perfvalue.perfVal = BigInteger.valueOf(data
                                .getDataValue());
                        break;
                    }
                }
                // The record holds objlist itself, so the value added on the next line still
                // appears in it.
                record.pfmValueList = objlist;
                record.result = result;
                objlist.add(perfvalue);
                recordList.add(record);
            }
        }

        /**
         * @see TimerTask#run()
         */
        @Override
        public void run() {
            // The progress manager is keyed by the mission ID's low 32 bits. Registering the
            // cancel on each run lets a cancel request set the flag that is checked at the end of
            // this run.
            TETaskProgressMgr progressMgr = TETaskProgressMgr
                    .getTaskProgressMgr(clientID.intValue(), task);
            progressMgr.registerProgressCancel(task, clientID.intValue());

            AsnPfmGetShortPeriodPerfRsp rsp = new AsnPfmGetShortPeriodPerfRsp();

            // The calendar is shifted back by the zone and DST offsets once per run, so both the
            // query window and beginTime below use this shifted instant.
            Calendar cal = Calendar.getInstance();
            int zoneOffset = cal.get(java.util.Calendar.ZONE_OFFSET);
            int dstOffset = cal.get(java.util.Calendar.DST_OFFSET);
            cal.add(java.util.Calendar.MILLISECOND, -(zoneOffset + dstOffset));

            for (Integer devID : instanceBingMap.keySet()) {
                List<PfmShortPeroidMethod> lstHisData = new ArrayList<PfmShortPeroidMethod>(
                        instanceBingMap.get(devID).entrySet().size());
                // 后面用来规整结果
                Map<PerformData, AsnfbKey> insTempMap = new HashMap<PerformData, AsnfbKey>();
                for (Map.Entry<AsnfbKey, List<PerformData>> taskEntry : instanceBingMap
                        .get(devID).entrySet()) {
                    AsnfbKey key = taskEntry.getKey();
                    List<PerformData> instances = taskEntry.getValue();

                    for (PerformData ins : instances) {
                        // 指定指标下发
                        if (ins.getInstanceName().indexOf("port=1,") < 0) {
                            continue;
                        }
                        // Remembers which monitored-object key each instance came from, so results
                        // can be tagged with it. An instance equal to an earlier one keeps only
                        // the later key.
                        insTempMap.put(ins, key);

                        PfmShortPeroidMethod dataMo = new PfmShortPeroidMethod();
                        dataMo.setDevID(devID);
                        dataMo.setInstanceTypeName(ins.getInstanceTypeName());
                        // Commas in the instance name are escaped with a backslash, so port=1,x is
                        // sent as port=1\,x.
                        dataMo.setInstanceName(ins.getInstanceName().replace(
                                ",", "\\,"));
                        // Must equal the task name that GetShortPeriodTask deployed.
                        dataMo.setTaskName("sdh_short_default");

                        SimpleDateFormat format = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss");
                        // 获取当前时间前后10秒的数据
                        Date endDate = new Date();
                        // The window is the shifted time truncated to whole seconds, minus and
                        // plus 10 seconds. At 12:00:05.700 the begin is 11:59:55 and the end
                        // 12:00:15, formatted as yyyy-MM-ddTHH:mm:ss. SimpleDateFormat applies the
                        // default zone to the shifted instant, so the text shows UTC wall time.
                        endDate.setTime(((cal.getTime().getTime() / 1000L) + 10L) * 1000L);
                        String end = format.format(endDate);
                        String endTime = end.replace(' ', 'T');

                        Date beginDate = new Date();
                        beginDate.setTime(((cal.getTime().getTime() / 1000L) - 10L) * 1000L);
                        String begin = format.format(beginDate);
                        String beginTime = begin.replace(' ', 'T');

                        dataMo.setStartTime(beginTime);
                        dataMo.setEndTime(endTime);

                        dataMo.setIndicatorName("fec_bef_corer_float");
                        // The query is a filterByTime method call, which is why queryHistoryPMByMo
                        // sets the METHOD operation type.
                        dataMo.setMethodName("filterByTime");
                        dataMo.setChassis(-1);
                        dataMo.setBoard(-1);
                        dataMo.setSubcard(-1);
                        dataMo.setPort(-1);

                        lstHisData.add(dataMo);
                    }
                }
                // 用来收集结果
                List<PfmHistoryData> listTempResult = new ArrayList<PfmHistoryData>();
                // One query runs per instance. The results for the whole device collect in one
                // list, which processHistoryPMResult then matches by name and type.
                for (PfmShortPeroidMethod historyMo : lstHisData) {
                    this.queryHistoryPMByMo(devID, historyMo, listTempResult);
                }
                // 数据规整
                this.processHistoryPMResult(insTempMap, listTempResult,
                        rsp.perfObjValueList);
            }

            AsnSingleReturn result = new AsnSingleReturn();
            result.isSuccess = true;
            rsp.result = result;
            
            // 获取当前时间作为启动时间
            rsp.beginTime.year = BigInteger.valueOf(cal.get(Calendar.YEAR));
            rsp.beginTime.month = BigInteger.valueOf(cal.get(Calendar.MONTH) + 1);
            rsp.beginTime.day = BigInteger.valueOf(cal.get(Calendar.DATE));
            rsp.beginTime.hour = BigInteger.valueOf(cal.get(Calendar.HOUR_OF_DAY));
            rsp.beginTime.minute = BigInteger.valueOf(cal.get(Calendar.MINUTE));
            rsp.beginTime.second = BigInteger.valueOf(cal.get(Calendar.SECOND));

            rsp.missionID = clientID;
            rsp.userID = BigInteger.ZERO;
            // Here period is the millisecond interval given to startMonitor, while the first
            // response from executeTask carried the request's value.
            rsp.period = BigInteger.valueOf(period);
            logger.info(rsp.toString());
            try {
                // A new session is made for each notification. A send failure is only logged, and
                // the timer keeps running.
                IMessageSession session = new MdpSessionImpl();
                MSGHead head = MSGCommon.getMSGHead('\u0bbb', (byte) 0, 2179671);
                session.sendNotification(head, rsp);
            } catch (VMFException e) {
                logger.error(e.toString());
            }

            // Cancellation is checked after sending, so the run that sees the flag still delivers
            // its notification. It then cancels its own timer, which stops later runs, and
            // releases the progress manager.
            if (progressMgr.getbCancel().get()) {
                clientToTimer.get(clientID).cancel();
                progressMgr.unregisterProgressCancel(task, clientID.intValue());
                TETaskProgressMgr.clearTaskProgressMgr(clientID.intValue());
            }

        }
    }
}
