/*
 * Answers a client request for one network element's history alarms. It polls the fault-management
 * feature through an MO query, turns each returned HistoryAlarm into a view record and fills the
 * response's result and data. While the poll runs, a Timer sends periodic progress to the
 * requesting process; executeTask cancels it and then sends a final 100, and the constants at the
 * top set that schedule. executeTask calls encode for each alarm, then getNodeType and setNodeType
 * to give every record one node type, and encode calls initDefault first so fields an alarm lacks
 * keep zero or empty values. After a completed poll the outcome is written through WriteLog under
 * the device's name.
 */
package com.huawei.core.alarm.intersender.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.core.alarm.intersender.Activator;
import com.huawei.core.alarm.intersender.service.TEServiceCenter;
import com.huawei.uflight.progressbar.GuageMgr;
import com.huawei.uflight.progressbar.TaskProgressInfo;
import com.huawei.vmf.adapter.alarm.asn.AsnAlmRecord;
import com.huawei.vmf.adapter.alarm.common.AlarmCommon;
import com.huawei.vmf.adapter.alarm.common.AlarmStaticInfo;
import com.huawei.vmf.adapter.alarm.common.AlarmVBStaticData;
import com.huawei.vmf.adapter.alarm.common.SendProgressTask;
import com.huawei.vmf.adapter.alarm.common.VBFormatKey;
import com.huawei.vmf.adapter.asn.common.AsnDateTimeType;
import com.huawei.vmf.adapter.asn.common.AsnSingleReturn;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.extendpoint.alarm.IAlarmExtPoint;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.fm.model.HistoryAlarm;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

/**
 * Holds no instance state: the timer, the progress info and the results all live in locals of
 * executeTask, so each request gets its own.
 */
public class QueryNEHistoryAlarmTask
        extends
            AbstractQTask<AsnAlmCliQueryNEHisAlmReq, AsnAlmCliQueryViewRsp>
{

    /**
     * Sent as the final progress value once the response is built, after the timer is cancelled.
     */
    private static int TOTAL_PROGRESS = 100;

    /**
     * Progress value the bar starts from before the first timer tick.
     */
    private static int START_PROGRESS = 5;

    /**
     * Milliseconds before the first timer tick.
     */
    private static long DELAY = 1;

    /**
     * Milliseconds between timer ticks, so a long poll reports progress every 20 seconds.
     */
    private static long PERIOD = 20000;

    /**
     * Passed to SendProgressTask together with UPPERBOUND; how they are applied is up to that
     * task.
     */
    private static int INCREASE = 5;

    private static int UPPERBOUND = 95;

    @Override
    protected void executeTask(
            final AsnAlmCliQueryNEHisAlmReq req,
            final AsnAlmCliQueryViewRsp rsp,
            final Task t)
    {
        // Starts as success; each failure branch below sets isSuccess to false.
        rsp.result = new AsnSingleReturn();
        rsp.result.isSuccess = true;

        // The same mission ID is used by the timer's sends and by the final send, so both update
        // one progress bar.
        int missionID = req.progress.missionId.intValue();
        MSGPacketExt msg = t.getMsg();
        MSGHead mheader = msg.mheader;
        // The sender's IP is widened to long and used only as the client address in the operation
        // log.
        Long ipAddr = (long) mheader.senderProcIP;
        int userID = req.userID.intValue();

        // 进度条
        TaskProgressInfo proInfo = new TaskProgressInfo();
        proInfo.totalProgress = START_PROGRESS;
        proInfo.taskName = "";
        proInfo.detailInfo = "";
        // Progress is addressed back to the process that sent the request, as named in the message
        // header.
        proInfo.receiverProcID = mheader.senderProcID;
        proInfo.receiverProcHandle = mheader.senderProcHandle;
        Timer timer = new Timer();
        SendProgressTask sendProgressTask = new SendProgressTask(missionID, proInfo, INCREASE, UPPERBOUND);
        // The timer thread sends progress every PERIOD ms until cancelled, so every exit path
        // below, an exception's too, must cancel it: the finally below does.
        timer.schedule(sendProgressTask, DELAY, PERIOD);
        try
        {

        int iNEID = req.neID.intValue();
        IMOService pollService = new DefaultMOService();
        // The context is keyed by the NE ID, and the HistoryAlarm with only devID set acts as the
        // query template for the FM feature; results are read back from this same context after
        // poll.
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(iNEID);
        HistoryAlarm mo = new HistoryAlarm();
        mo.setDevID(iNEID);
        queryContext.addQueryAttributes(FeatureName.FM, mo, null);
        pollService.addQueryJob(queryContext);
        try
        {
            pollService.poll();
        }
        catch (VMFException e)
        {
            // This path returns before the final progress and the operation log are sent, so the
            // client sees neither.
            this.getLogger().error("query fm history alarm[" + mo.getDevID() + "] failed" + e.getErrorMessage());
            rsp.result.isSuccess = false;
            timer.cancel();
            return;
        }

        Collection<HistoryAlarm> historyAlarms = queryContext.getQueryResult(HistoryAlarm.class);
        // The error info for the template object is checked even when a result collection came
        // back.
        ErrorInfo erInfo = pollService.getErrorInfo(mo);

        List<AsnAlmViewRecord> alms = new ArrayList<AsnAlmViewRecord>();
        // Results are used only when the collection is non-null and the error code is 0; otherwise
        // any returned alarms are dropped and the error code becomes retCode.
        if (historyAlarms != null && erInfo.getErrorCode() == 0)
        {
            rsp.result.isSuccess = true;
            Iterator<?> it = historyAlarms.iterator();
            it = historyAlarms.iterator();
            while (it.hasNext())
            {
                HistoryAlarm historyAlarm = (HistoryAlarm) it.next();
                // encode returns null when an alarm lacks an alarm ID or level, so such alarms are
                // dropped and alms can be shorter than historyAlarms.
                AsnAlmViewRecord record = encode(historyAlarm);
                if (null == record)
                {
                    continue;
                }
                alms.add(record);
            }
            // the node type of the first alarm is applied to all records
            it = historyAlarms.iterator();
            if (it.hasNext())
            {
                HistoryAlarm history = (HistoryAlarm)it.next();
                BigInteger nodetype = getNodeType(history);
                // getNodeType returns null only for a null first alarm; the records then keep
                // nodetype 0 from initDefault.
                if (nodetype != null)
                {
                    setNodeType(alms, nodetype);
                }
            }
            
            rsp.data.addAll(alms);
        }
        else
        {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(erInfo.getErrorCode());
            if (erInfo.getErrorMessage() != null)
            {
                // Converted with the platform default charset; reason stays unset when the message
                // is null.
                rsp.result.reason = erInfo.getErrorMessage().getBytes();
            }
            this.getLogger().error("Query NE history alarm failed!" + erInfo.getErrorMessage());
        }
        // Stops further ticks so none is scheduled after the final 100 sent below.
        timer.cancel();
        proInfo.totalProgress = TOTAL_PROGRESS;
        GuageMgr.getInstance(ProcessInfoHelper.APP_NAME).sendProgress(missionID, proInfo);

        // 写日志
        int i = rsp.result.isSuccess ? 0 : 2;
        String operateDesc = erInfo.getErrorMessage();
        String devName = "";
        // The device name labels the log entry; both a failed lookup and an empty name fall back
        // to the "alarmmodule" text.
        try
        {
            IDeviceService service = Activator.getService(IDeviceService.class);
            devName = service.getDevNameByID(iNEID);
        }
        catch (VMFException e)
        {
            this.getLogger().error("can't get devName, use alarmmodule instead." + e.getErrorMessage());
            devName = WriteLog.getString("alarmmodule");
        }
        if (devName.isEmpty())
        {
            devName = WriteLog.getString("alarmmodule");
        }
        WriteLog.writeLog(userID, 2099243, erInfo.getErrorCode(),
                i, ipAddr, 20, 200, devName, operateDesc);
        }
        finally
        {
            // Timer.cancel has no effect after the first call, so cancelling again after the
            // earlier paths is harmless.
            timer.cancel();
        }
    }

    /**
     * Builds a view record from one history alarm, or returns null when the alarm ID or level is
     * missing so the caller skips it. The description and location come from the alarm extension
     * point when one is registered, otherwise from static varbind data keyed by object type and
     * alarm ID.
     */
    private AsnAlmViewRecord encode(HistoryAlarm history)
    {
        AsnAlmViewRecord alarmRecord = new AsnAlmViewRecord();
        // A null alarm yields a non-null record marked isSuccess false, without the defaults, and
        // the caller keeps it because it skips only null.
        if (history == null)
        {
            alarmRecord.isSuccess = false;
            return alarmRecord;
        }

        alarmRecord.isSuccess = true;
        // Defaults go in first, so any field left unset below still holds zero, an empty array or
        // a default time.
        initDefault(alarmRecord.record);
        Integer iAlarmID;
        iAlarmID = history.getAlarmId();
        if (null == iAlarmID)
        {
            getLogger().error("query fm history alarm[getAlarmId] failed");
            return null;
        }
        alarmRecord.record.alarmid = BigInteger.valueOf(iAlarmID.intValue());

        // The class is looked up by alarm ID in the static table and then mapped by switchAlmType
        // into the code put in the record.
        int alarmtype = AlarmStaticInfo.getAlarmTypeByID(iAlarmID);
        alarmtype = AlarmStaticInfo.switchAlmType(alarmtype);
        alarmRecord.record.alarmclass = BigInteger.valueOf(alarmtype);

        {
            String level = history.getLevel();
            if (null == level)
            {
                getLogger().error("query fm history alarm[getLevel] failed");
                return null;
            }
            int iAlmLvl = AlarmCommon.convertAlmLevel(level);
            alarmRecord.record.alarmlevel = BigInteger.valueOf(iAlmLvl);
        }

        Integer iDevID = history.getDevID();
        if (iDevID != null)
        {
            // A nonzero oneID becomes the node ID and the device ID the shelf, e.g. devID 7 with
            // oneID 3 gives nodeid 3 and shelfid 7; with oneID 0 both are 7. A null devID leaves
            // both at 0.
            int oneID = TEServiceCenter.getTEMOService().getOneID(iDevID);
            if (oneID != 0)
            {
                alarmRecord.record.nodeid = BigInteger.valueOf(oneID);
                alarmRecord.record.shelfid = BigInteger.valueOf(iDevID.intValue());
            }
            else
            {
                alarmRecord.record.nodeid = BigInteger.valueOf(iDevID.intValue());
                alarmRecord.record.shelfid = BigInteger.valueOf(iDevID.intValue());
            }
        }
        // Default equipment type of 1; a registered extension point replaces it below.
        alarmRecord.record.eqtype = BigInteger.ONE;

        // When decoding gives null, timefault keeps the default time from initDefault (year 0,
        // month 1, day 1); timeend below works the same way.
        AsnDateTimeType timefault = AlarmCommon.decodeDateTime(history.getGeneratedTime());
        if (null != timefault)
        {
            alarmRecord.record.timefault = timefault;
        }

        AsnDateTimeType timeend = AlarmCommon.decodeDateTime(history.getClearedTime());
        if (null != timeend)
        {
            alarmRecord.record.timeend = timeend;
        }

        alarmRecord.record.endtype = BigInteger.ONE;

        // Whether an extension point is registered decides which branch fills description and
        // location.
        IAlarmExtPoint alarmExtPoint =
                (IAlarmExtPoint)ExtendPointServiceMgr.getInstance().getExtendPoitService(IAlarmExtPoint.class);
        if (null == alarmExtPoint)
        {
            int objType = -1;
            if (null != history.getObjType())
            {
                objType = history.getObjType();
            }

            // A null object type stays -1, so no VB lookup runs and description and location keep
            // their empty defaults.
            if (-1 != objType)
            {
                VBFormatKey vbFormatKey = new VBFormatKey(objType, iAlarmID);
                alarmRecord.record.description = AlarmVBStaticData.getDescription(vbFormatKey,
                        history.getVbinfos()).getBytes();
                alarmRecord.record.strLocation = AlarmVBStaticData.getLocation(vbFormatKey,
                        iDevID, history.getVbinfos()).getBytes();
            }

        }
        else
        {
            // The extension point parses the whole alarm and also supplies the equipment type.
            IAlarmExtPoint.AlarmDescInfo alarminfo = alarmExtPoint.parseAlarmInfo(history);
            alarmRecord.record.description = alarminfo.getDescription().getBytes();
            alarmRecord.record.strLocation = alarminfo.getLocation().getBytes();
            alarmRecord.record.eqtype = BigInteger.valueOf(alarminfo.getEqType());
        }

        return alarmRecord;
    }

    /**
     * Maps the alarm's device ID to a device type code, or returns null for a null alarm.
     */
    private BigInteger getNodeType(HistoryAlarm history)
    {
        BigInteger out = null;

        if (null == history)
        {
            return out;
        }

        int nodetype = AlarmCommon.getDevTypeByID(history.getDevID());
        out = BigInteger.valueOf(nodetype);

        return out;
    }

    /**
     * Writes the same node type into every record, skipping a null list and null entries.
     */
    private void setNodeType(List<AsnAlmViewRecord> alms, BigInteger nodetype)
    {
        if (null == alms)
        {
            return;
        }

        for (AsnAlmViewRecord alm : alms)
        {
            if (null == alm)
            {
                continue;
            }

            alm.record.nodetype = nodetype;
        }
    }

    /**
     * Sets every field listed here to zero, an empty byte array or a fresh default time, so encode
     * only has to set the fields an alarm supplies.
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
     * Default time of year 0, month 1, day 1, 00:00:00, used for the fault, end and acknowledge
     * times until a decoded time replaces them.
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
}
