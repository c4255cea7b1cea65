/*
 * Answers a request for one network element's auxiliary alarms. Devices whose product version
 * string sorts below a fixed threshold are rejected. Otherwise the task polls the device through a
 * query context and converts each returned alarm into a view record with encode. It then stamps
 * every kept record with one node type and adds them to the response. While the poll runs, a timer
 * sends progress to the requesting process; afterwards the timer is cancelled, a final progress of
 * 100 is sent, and the outcome is written to the operation log.
 */
package com.huawei.core.alarm.intersender.task;

import com.huawei.commextend.frameutil.CommonUtil;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.core.alarm.intersender.Activator;
import com.huawei.core.alarm.intersender.alarmdata.ActiveAlarmData;
import com.huawei.core.alarm.intersender.alarmdata.AuxiliaryAlarmParser;
import com.huawei.core.alarm.intersender.mo.AuxiliaryAlarm;
import com.huawei.core.alarm.intersender.service.TEServiceCenter;
import com.huawei.core.alarm.intersender.util.AlarmUtil;
import com.huawei.core.alarm.overqx.parser.hwitut.ItutParserUtil;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItem;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescription;
import com.huawei.core.util.string.StringUtil;
import com.huawei.network.qasn.asnalarmnetinterface.AsniMapLogInfo;
import com.huawei.vmf.adapter.alarm.asn.AsnAlmRecord;
import com.huawei.vmf.adapter.alarm.asn.AsnAlmViewRecord;
import com.huawei.vmf.adapter.asn.common.AsnDateTimeType;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnNM2EMAlmQueryNEHisAlmRsp;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnGetAllAlarmReq;
import com.huawei.uflight.progressbar.GuageMgr;
import com.huawei.uflight.progressbar.TaskProgressInfo;
import com.huawei.vmf.adapter.alarm.common.AlarmCommon;
import com.huawei.vmf.adapter.alarm.common.AlarmStaticInfo;
import com.huawei.vmf.adapter.alarm.common.SendProgressTask;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * 查询出所有辅助告警的数据
 * 
 */
public class QueryAuxiliaryAlarmTask extends AbstractQTask<AsnGetAllAlarmReq, QAsnNM2EMAlmQueryNEHisAlmRsp>
{
    /**
     * 总进度
     */
    private static int TOTAL_PROGRESS = 100;

    /**
     * 任务开始进度
     */
    private static int START_PROGRESS = 5;

    /**
     * 定时器延迟时间
     */
    private static long DELAY = 1;

    /**
     * 定时器周期
     */
    private static long PERIOD = 1000 * 20;

    /**
     * 每次定时器增长的进度
     */
    private static int INCREASE = 5;

    /**
     * 进度上限
     */
    private static int UPPERBOUND = TOTAL_PROGRESS - 5;

    /**
     * 查询网元所有告警的命令ID
     */
    private static final int QCMD_GET_NE_ALL_ALM_NM2EM = 11538109;

    /**
     * FM中使用的group序号的基础值。
     */
    private static final int BASE_GROUPID = 268374016;

    /**
     * 执行任务
     * 
     * @param req
     *            请求对象
     * @param rsp
     *            响应对象
     * @param task
     *            任务
     */

    @Override
    protected void executeTask(AsnGetAllAlarmReq req, QAsnNM2EMAlmQueryNEHisAlmRsp rsp, Task task)
    {
        // The request's neID drives the device-cache lookup, the query context, the device-name
        // lookup and the log entry built by writeLog.
        int iNEID = req.neID.intValue();
        DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(iNEID);
        String devProductVersion = devInfo.getDevProductVersion();
        // The threshold is built by StringUtil.concatStringWithDot from four parts and compared
        // with String.compareTo, which is lexicographic. A positive result means the device
        // version sorts before the threshold, so the task fails early, before any timer exists.
        if (StringUtil.concatStringWithDot("5", "111", "05", "10").compareTo(devProductVersion) > 0) {
            rsp.result.isSuccess = false;
            rsp.result.retCode = 1107497888;
            getLogger().info("nonsupport device ：" + devProductVersion);
            return;
        }
        getLogger().info("support(" + devProductVersion + ")device : begin query AuxiliaryAlarm");

        // A fresh result object replaces the one carried in, so every later isSuccess, retCode or
        // reason assignment lands on this instance.
        rsp.result = new QAsnSingleReturn();
        rsp.result.isSuccess = true;

        // missionId keys all progress messages, and the header's sender process ID and handle
        // route them back to the requester. The sender IP is kept only for the operation log.
        int missionID = req.progress.missionId.intValue();
        MSGPacketExt msgExt = task.getMsg();
        MSGHead mheader = msgExt.mheader;
        Long ipAddr = Long.valueOf(mheader.senderProcIP);
        int userID = req.userID.intValue();

        // The progress info starts at START_PROGRESS (5). The same object is later raised to
        // TOTAL_PROGRESS for the final message.
        TaskProgressInfo proInfo = new TaskProgressInfo();
        proInfo.totalProgress = START_PROGRESS;
        proInfo.taskName = "";
        proInfo.detailInfo = "";
        proInfo.receiverProcID = mheader.senderProcID;
        proInfo.receiverProcHandle = mheader.senderProcHandle;

        // java.util.Timer runs SendProgressTask on its own thread, first after DELAY (1 ms) and
        // then every PERIOD (20 000 ms). The task is given INCREASE (5) and UPPERBOUND (95, that
        // is TOTAL_PROGRESS - 5). Every exit after this point has to cancel the timer, which is
        // why the poll-failure branch cancels it before returning.
        Timer timer = new Timer();
        SendProgressTask sendProgressTask =
            new SendProgressTask(missionID, proInfo, INCREASE, UPPERBOUND);
        timer.schedule(sendProgressTask, DELAY, PERIOD);

        // The AuxiliaryAlarm carrying only the device ID is the query template, registered under
        // FeatureName.FM. poll runs the job, and the results are read back from the same context
        // by class.
        IMOService pollService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(iNEID);
        AuxiliaryAlarm mo = new AuxiliaryAlarm();
        mo.setDevID(iNEID);

        queryContext.addQueryAttributes(FeatureName.FM, mo, null);
        pollService.addQueryJob(queryContext);
        try {
            // On VMFException the task fails, cancels the timer and returns. The final progress,
            // the operation log and the EM-side log entry are all skipped on this path.
            pollService.poll();
        } catch (VMFException e) {
            getLogger().error("query auxiliary alarm[" + mo.getDevID() + "] failed" + e.getErrorMessage());
            rsp.result.isSuccess = false;
            timer.cancel();
            return;
        }
        Collection<AuxiliaryAlarm> auxiliaryAlarms =
            queryContext.getQueryResult(AuxiliaryAlarm.class);
        // The error info is looked up by the same mo instance that was used as the query template.
        ErrorInfo erInfo = pollService.getErrorInfo(mo);

        List<AsnAlmViewRecord> alms = new ArrayList<AsnAlmViewRecord>();

        // Success needs a non-null result collection and error code 0. An empty collection still
        // passes, giving an empty data list with isSuccess true.
        if (auxiliaryAlarms != null && erInfo.getErrorCode() == 0) {
            rsp.result.isSuccess = true;
            Iterator<?> it = auxiliaryAlarms.iterator();
            it = auxiliaryAlarms.iterator();
            // A null from encode means the alarm was dropped, not that an error occurred. The
            // causes are a missing alarm ID or level, no description, a no-alarm description, FDN
            // generation failure, or an exception inside createAlarmData.
            while (it.hasNext()) {
                AuxiliaryAlarm auxiliaryAlarm = (AuxiliaryAlarm) it.next();
                AsnAlmViewRecord record = encode(auxiliaryAlarm);
                if (null == record) { // 处理到此即放弃下一步了，不是异常。
                    continue;
                }
                alms.add(record);
            }

            // The node type comes from the first alarm in the raw collection, even if encode
            // dropped it, and is applied to every kept record.
            it = auxiliaryAlarms.iterator();
            if (it.hasNext()) // 只需要一个nodeType
            {
                AuxiliaryAlarm auxiliaryAlarm = (AuxiliaryAlarm) it.next();
                BigInteger nodetype = getNodeType(auxiliaryAlarm);
                if (nodetype != null) {
                    setNodeType(alms, nodetype);
                }
            }
            rsp.data.addAll(alms);
        }
        else {
            // Failure branch: the poll's error code becomes retCode. The message, when present, is
            // stored as bytes in the platform default charset.
            rsp.result.isSuccess = false;
            rsp.result.retCode = erInfo.getErrorCode();
            if (erInfo.getErrorMessage() != null) {
                rsp.result.reason = erInfo.getErrorMessage().getBytes();
            }
            getLogger().error("Query auxilibary alarm failed!" + erInfo.getErrorMessage());
        }

        // The cancel is wrapped so that an exception there cannot skip the final progress message
        // and the logging that follow.
        try {
            timer.cancel();
        } catch (Exception e) {
            getLogger().error("Query auxilibary alarm timer nonenclosed!");
        }
        // Sending TOTAL_PROGRESS through GuageMgr tells the requester the mission is finished, on
        // both the success and the query-error paths.
        proInfo.totalProgress = TOTAL_PROGRESS;
        GuageMgr.getInstance(ProcessInfoHelper.APP_NAME).sendProgress(missionID, proInfo);

        // The result code is 0 on success and 2 on failure. operateDesc is the poll's error
        // message and can be null on success.
        int resultCode = rsp.result.isSuccess ? 0 : 2;
        String operateDesc = erInfo.getErrorMessage();
        String devName = "";
        try {
            // The device name falls back to the localized "alarmmodule" text both when the device
            // service throws and when it returns an empty name.
            IDeviceService service = Activator.getService(IDeviceService.class);
            devName = service.getDevNameByID(iNEID);
        } catch (VMFException e) {
            getLogger().error("can't get devName, use alarmmodule instead." + e.getErrorMessage());
            devName = WriteLog.getString("alarmmodule");
        }
        if (devName.isEmpty()) {
            devName = WriteLog.getString("alarmmodule");
        }
        // Records the operation with the request's user ID, the sender IP, the poll's error code
        // and the derived result code.
        WriteLog.writeLog(userID, 2180672, erInfo.getErrorCode(), resultCode, ipAddr, 20, 200,
            devName, operateDesc);

        // Only on the EM side is an extra log record from writeLog appended to the response.
        if (CommonUtil.isNodeInEMSide()) {
            rsp.loginfo.add(writeLog(iNEID));
        }

    }

    /**
     * encode
     * 
     * @param auxiliaryAlarm
     *            入参
     * @return out, 出参
     */
    private AsnAlmViewRecord encode(AuxiliaryAlarm auxiliaryAlarm)
    {
        // encode returns null to drop an alarm, and a record with isSuccess false for a null
        // input. On an unexpected exception it returns the partly filled record, still marked
        // successful, so executeTask adds it.
        AsnAlmViewRecord alarmRecord = new AsnAlmViewRecord();
        if (auxiliaryAlarm != null) {
            try {
                alarmRecord.isSuccess = true;
                // Defaults are set first so that every field encode does not overwrite stays zero
                // or empty rather than null.
                initDefault(alarmRecord.record);

                Integer iAlarmID = auxiliaryAlarm.getAlarmId();
                if (null == iAlarmID) {
                    getLogger().error("query auxiliary alarm[getAlarmId] failed");
                    return null;
                }
                // The alarm class is derived from the alarm ID: AlarmStaticInfo.getAlarmTypeByID
                // looks up the type, and switchAlmType converts it.
                alarmRecord.record.alarmid = BigInteger.valueOf(iAlarmID);
                alarmRecord.record.alarmclass = BigInteger.valueOf(AlarmStaticInfo
                    .switchAlmType(AlarmStaticInfo.getAlarmTypeByID(iAlarmID)));

                String level = auxiliaryAlarm.getLevel();
                if (null == level) {
                    getLogger().error("query auxiliary alarm[getLevel] failed");
                    return null;
                }
                // The level string is mapped to a numeric alarm level by
                // AlarmCommon.convertAlmLevel.
                alarmRecord.record.alarmlevel =
                    BigInteger.valueOf(AlarmCommon.convertAlmLevel(String.valueOf(level)));

                int oneID;
                // If the TE MO service maps the device ID to a non-zero oneID, nodeid takes that
                // oneID. Otherwise nodeid takes the device ID, and shelfid always gets the device
                // ID. For example, device 12 with oneID 7 gives nodeid 7 and shelfid 12, while
                // oneID 0 gives 12 for both. A null device ID leaves both at zero.
                Integer iDevID = auxiliaryAlarm.getDevID();
                if (iDevID != null) {
                    oneID = TEServiceCenter.getTEMOService().getOneID(iDevID);
                    if (oneID != 0) {
                        alarmRecord.record.nodeid = BigInteger.valueOf(oneID);
                        alarmRecord.record.shelfid = BigInteger.valueOf(iDevID);
                    }
                    else {
                        alarmRecord.record.nodeid = BigInteger.valueOf(iDevID);
                        alarmRecord.record.shelfid = BigInteger.valueOf(iDevID);
                    }
                }

                // 不确定EqType
                alarmRecord.record.eqtype = BigInteger.ONE;
                // When the generated time cannot be decoded, timefault keeps its default of year
                // 0, month 1, day 1, 00:00:00. eqtype was just set to 1 and keeps that value
                // unless createAlarmData replaces it.
                AsnDateTimeType timefault = AlarmUtil.decodeDateTime(auxiliaryAlarm.getGeneratedTime());
                if (null != timefault) {
                    alarmRecord.record.timefault = timefault;
                }
                alarmRecord.record.endtype = BigInteger.ONE;

                // createAlarmData fills the description-driven fields and can veto the whole
                // record by returning false.
                boolean judgeAlarmData = createAlarmData(auxiliaryAlarm, alarmRecord);
                if (judgeAlarmData)
                    return alarmRecord;
                else
                    return null;
            } catch (Exception e) {
                getLogger().error(
                    "AuxiliaryAlarm:" + auxiliaryAlarm.getAlarmName() + ","
                        + auxiliaryAlarm.getAlarmId() + "," + auxiliaryAlarm.getObjType());
                // Whatever was filled before the exception is returned as is.
                return alarmRecord;
            }
        }
        else {
            alarmRecord.isSuccess = false;
        }
        return alarmRecord;
    }

    /**
     * Builds one log entry for the network element with user and IP set to zero and cmdID set to
     * the NE all-alarms query command. Both timestamps come from the same clock reading.
     */
    private AsniMapLogInfo writeLog(int neId)
    {
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        TENE ne = mgr.getNE(neId);
        AsniMapLogInfo log = new AsniMapLogInfo();
        log.userID = BigInteger.valueOf(0L);
        log.ipAddr = BigInteger.valueOf(0L);
        log.oSTID = BigInteger.ONE;
        log.cmdID = BigInteger.valueOf(QCMD_GET_NE_ALL_ALM_NM2EM);
        // The operate object is the element's name from the configuration data manager, converted
        // to bytes in the default charset.
        log.operateObject = ne.getNEName().getBytes();
        log.operateDesc = "".getBytes();
        log.errorCode = BigInteger.ZERO;
        log.nLogType = BigInteger.ZERO;
        log.oTID = BigInteger.valueOf(4);
        log.result = BigInteger.ZERO;
        log.iLogGroupID = BigInteger.ZERO;
        log.decriptionExtendSno = "".getBytes();
        long now = new Date().getTime();
        SimpleDateFormat formatter =
            new SimpleDateFormat("MM/dd/yyyy.HH:mm:ss", Locale.ENGLISH);
        // logTime is epoch seconds with the milliseconds truncated, so now = 5999 gives 5.
        // operateTime formats the same instant as MM/dd/yyyy.HH:mm:ss with English month handling,
        // in the default time zone.
        log.logTime = BigInteger.valueOf(now / 1000);
        log.operateTime = formatter.format(now).getBytes();
        return log;
    }

    /**
     * Returns null only for a null alarm, in which case executeTask skips setNodeType. Otherwise
     * the type comes from AlarmCommon.getDevTypeByID on the alarm's device ID.
     */
    private BigInteger getNodeType(AuxiliaryAlarm auxiliaryAlarm)
    {
        BigInteger out = null;
        if (auxiliaryAlarm != null) {
            out = BigInteger.valueOf(AlarmCommon.getDevTypeByID(auxiliaryAlarm.getDevID()));
        }
        return out;
    }

    /**
     * Overwrites nodetype on every non-null record. A null list is a no-op.
     */
    private void setNodeType(List<AsnAlmViewRecord> alms, BigInteger nodetype)
    {
        if (alms == null) {
            return;
        }
        for (AsnAlmViewRecord alm : alms) {
            if (alm != null) {
                alm.record.nodetype = nodetype;
            }
        }

    }

    /**
     * Sets each numeric field listed here to zero and each byte field to an empty array, and gives
     * each of the three timestamps a fresh defaulted object. encode can then fill fields
     * selectively.
     */
    private void initDefault(AsnAlmRecord almRecord)
    {
        almRecord.serialno = BigInteger.ZERO;
        almRecord.nodeid = BigInteger.ZERO;
        almRecord.nodetype = BigInteger.ZERO;
        almRecord.shelfid = BigInteger.ZERO;
        almRecord.slotid = BigInteger.ZERO;
        almRecord.cptype = BigInteger.ZERO;
        almRecord.fbtype = BigInteger.ZERO;
        almRecord.location1 = BigInteger.ZERO;
        almRecord.location2 = BigInteger.ZERO;
        almRecord.location3 = BigInteger.ZERO;
        almRecord.location4 = BigInteger.ZERO;
        almRecord.location5 = BigInteger.ZERO;
        almRecord.location6 = BigInteger.ZERO;
        almRecord.location = BigInteger.ZERO;
        almRecord.direction = BigInteger.ZERO;
        almRecord.alarmid = BigInteger.ZERO;
        almRecord.eqtype = BigInteger.ZERO;
        almRecord.alarmclass = BigInteger.ZERO;
        almRecord.alarmlevel = BigInteger.ZERO;
        almRecord.alarmEffect = BigInteger.ZERO;

        almRecord.timefault = new AsnDateTimeType();
        initDefault(almRecord.timefault);
        almRecord.timeend = new AsnDateTimeType();
        initDefault(almRecord.timeend);
        almRecord.timeacked = new AsnDateTimeType();
        initDefault(almRecord.timeacked);

        almRecord.endtype = BigInteger.ZERO;
        almRecord.acktype = BigInteger.ZERO;
        almRecord.ackUserName = "".getBytes();
        almRecord.eqserial = BigInteger.ZERO;
        almRecord.common1 = BigInteger.ZERO;
        almRecord.common2 = BigInteger.ZERO;
        almRecord.common3 = BigInteger.ZERO;
        almRecord.common4 = BigInteger.ZERO;
        almRecord.param1 = BigInteger.ZERO;
        almRecord.param2 = BigInteger.ZERO;
        almRecord.param3 = BigInteger.ZERO;
        almRecord.param4 = BigInteger.ZERO;
        almRecord.param5 = BigInteger.ZERO;
        almRecord.objectType = BigInteger.ZERO;
        almRecord.strLocation = "".getBytes();
        almRecord.description = "".getBytes();
        almRecord.memo = "".getBytes();
        almRecord.remark = "".getBytes();
    }

    /**
     * The date default uses 1 for month and day and 0 for year, hour, minute and second.
     */
    private void initDefault(AsnDateTimeType dateTime)
    {
        dateTime.year = BigInteger.ZERO;
        dateTime.month = BigInteger.ONE;
        dateTime.day = BigInteger.ONE;
        dateTime.hour = BigInteger.ZERO;
        dateTime.minute = BigInteger.ZERO;
        dateTime.second = BigInteger.ZERO;
    }

    /**
     * Parses the alarm into ActiveAlarmData, then looks up its description by object type and
     * AEID. Returns false to drop the alarm when no description exists, when the description is
     * marked as producing no alarm, when FDN and location generation fails, or on any exception.
     * Static info is applied to the alarm data before FDN generation.
     */
    private boolean createAlarmData(AuxiliaryAlarm activealarm, AsnAlmViewRecord alarmRecord)
    {
        try {
            ActiveAlarmData alarmdata = AuxiliaryAlarmParser.createActiveAlarmData(activealarm);

            TrapDescItem alarmdesc = TrapDescription.getInstance()
                .getAlarmDescription(alarmdata.getObjectType(), alarmdata.getAEID());

            if (alarmdesc == null) {
                // 如果这里没有找到告警描述，是由于告警定义文件没有包含这个告警。
                getLogger().error(
                    String.format("There is no description of object:%d alarm:%d, Discard it.",
                        alarmdata.getObjectType(), alarmdata.getAEID()));
                return false;
            }

            /*
             * 此对象是否定义为不产生任何告警
             */
            if (alarmdesc.isNoAlarm()) {
                return false;
            }

            // 根据硬件告警的内容对告警静态信息进行赋值
            ItutParserUtil.setAlarmStaticInfo(alarmdata, alarmdesc);

            if (!ItutParserUtil.generateFDNAndLocation(alarmdata, alarmdesc)) {
                return false;
            }

            // Only after all checks pass are the payload-effect flag, equipment serial, location
            // text, parameter text and eqtype written. A rejected alarm therefore leaves these at
            // the values encode set.
            alarmRecord.record.alarmEffect =
                (alarmdesc.getEffectPayload()) ? BigInteger.ONE : BigInteger.ZERO;
            alarmRecord.record.eqserial = BigInteger.valueOf(alarmdata.getEqSerial());
            alarmRecord.record.strLocation = alarmdata.getAELocation().getBytes();
            alarmRecord.record.description = alarmdata.getAEParam().getBytes();
            // eqtype is the description's group ID minus BASE_GROUPID, so a group ID of
            // BASE_GROUPID + 5 gives 5.
            alarmRecord.record.eqtype =
                BigInteger.valueOf(alarmdesc.getGroupID() - QueryAuxiliaryAlarmTask.BASE_GROUPID);
            return true;
        } catch (Exception e) {
            getLogger().error(
                activealarm.getAlarmName() + ", " + activealarm.getAlarmId(), ", ",
                activealarm.getObjType());
            // Any exception here drops the alarm, because false makes encode return null.
            getLogger().error("Generate FDN and location info error.", e);
            return false;
        }
    }

}
