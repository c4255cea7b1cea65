/*
 * Serves a history-alarm query for one network element while reporting progress to the requesting
 * process. A Timer runs a SendProgressTask on the shared progress info, and a DefaultMOService
 * poll fetches the element's HistoryAlarm objects. Each alarm becomes an AsnAlmViewRecord, first
 * filled with defaults and then with the alarm's data, and the first alarm's device type is
 * stamped on every record. The outcome goes into rsp.result, and the finally block cancels the
 * timer on every exit, including the early return after a failed poll.
 */
package com.huawei.vmf.adapter.alarm.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.uflight.progressbar.GuageMgr;
import com.huawei.uflight.progressbar.TaskProgressInfo;
import com.huawei.vmf.adapter.alarm.asn.AsnAlmCliQueryNEHisAlmReq;
import com.huawei.vmf.adapter.alarm.asn.AsnAlmCliQueryViewRsp;
import com.huawei.vmf.adapter.alarm.asn.AsnAlmRecord;
import com.huawei.vmf.adapter.alarm.asn.AsnAlmViewRecord;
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
import com.huawei.vmf.adapter.extendpoint.alarm.IAlarmExtPoint;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.fm.model.HistoryAlarm;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

/**
 * 查询网元历史告警
 */
public class QueryNEHistoryAlarmTask extends AbstractQTask<AsnAlmCliQueryNEHisAlmReq, AsnAlmCliQueryViewRsp> {

    private static final int TOTAL_PROGRESS = 100;

    /**
     * Progress shown before the first timer run.
     */
    private static final int START_PROGRESS = 5;

    /**
     * The first progress run starts 1 ms after scheduling; later runs follow every PERIOD
     * milliseconds, which is 20 seconds.
     */
    private static final long DELAY = 1;

    private static final long PERIOD = 20 * 1000;

    /**
     * Step and cap handed to SendProgressTask; the final value of 100 is sent by executeTask
     * itself, not by the timer task.
     */
    private static final int INCREASE = 5;

    private static final int UPPERBOUND = 95;

    /**
     * 查询网元历史告警<br>
     * 
     */
    @Override
    protected void executeTask(AsnAlmCliQueryNEHisAlmReq req, AsnAlmCliQueryViewRsp rsp, Task task) {
        int missionID;
        TaskProgressInfo proInfo;
        Timer timer;
        // The result starts as success; the poll-failure path and the error-info branch set it to
        // false.
        rsp.result = new AsnSingleReturn();
        rsp.result.isSuccess = true;

        // missionID keys every progress report for this request, both the timer's and the final
        // one.
        missionID = req.progress.missionId.intValue();
        MSGPacketExt msgExt = task.getMsg();
        MSGHead mheader = msgExt.mheader;
        proInfo = new TaskProgressInfo();
        proInfo.totalProgress = START_PROGRESS;
        proInfo.taskName = "";// 第一次给个空值，定时器从起后会更新
        proInfo.detailInfo = "";
        // Progress is routed back to the process and handle that sent the request, taken from the
        // incoming message header.
        proInfo.receiverProcID = mheader.senderProcID;
        proInfo.receiverProcHandle = mheader.senderProcHandle;
        timer = new Timer();

        // The timer task gets the same proInfo instance that this method later sets to 100 and
        // sends.
        SendProgressTask sendProgressTask = new SendProgressTask(missionID, proInfo, INCREASE, UPPERBOUND);
        // The timer has to be cancelled on every exit path, an exception's too: the finally
        // below cancels it.
        timer.schedule(sendProgressTask, DELAY, PERIOD);
        try {

        // 获取网元ID
        int iNEID = req.neID.intValue();
        IMOService pollService = new DefaultMOService();
        // 获取查询CONTEXT并设置查询对象
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(iNEID);
        // The same mo instance is the key for pollService.getErrorInfo after the poll, so it must
        // not be replaced between the two calls.
        HistoryAlarm mo = new HistoryAlarm();
        mo.setDevID(iNEID);
        queryContext.addQueryAttributes(FeatureName.FM, mo, null);
        pollService.addQueryJob(queryContext);

        // 发起查询动作
        try {
            pollService.poll();
        } catch (VMFException e) {
            getLogger().error("query fm history alarm[" + mo.getDevID() + "] failed" + e.getErrorMessage());
            rsp.result.isSuccess = false;
            timer.cancel();
            return;
        }

        // 获取查询结果
        Collection<HistoryAlarm> historyAlarms = queryContext.getQueryResult(HistoryAlarm.class);
        ErrorInfo erInfo = pollService.getErrorInfo(mo);
        List<AsnAlmViewRecord> alms = new ArrayList<AsnAlmViewRecord>();
        // Success needs both a non-null result collection and an error code of 0. Otherwise the
        // error-info code and message become retCode and reason.
        if (historyAlarms != null && erInfo.getErrorCode() == 0) {
            rsp.result.isSuccess = Boolean.TRUE;
            for (HistoryAlarm historyAlarm : historyAlarms) {
                AsnAlmViewRecord record = encode(historyAlarm);
                // encode returns null for alarms missing an alarm ID or level; those are skipped,
                // so one bad alarm does not fail the whole query.
                if (null == record) {
                    continue;
                }
                alms.add(record);
            }
            // The node type comes from the first alarm in iteration order, even if encode dropped
            // that alarm, and is applied to every kept record. Example: three alarms whose first
            // has devID 7 give all kept records the device type looked up for 7.
            Iterator<HistoryAlarm> it = historyAlarms.iterator();
            if (it.hasNext()) {
                HistoryAlarm history = it.next();// 获取网元类型
                BigInteger nodetype = getNodeType(history);
                // getNodeType returns null only when the first element itself is null; the records
                // then keep nodetype 0 from initDefault.
                if (nodetype != null) {
                    setNodeType(alms, nodetype);
                }
            }
            // Records reach the response only on the success branch.
            rsp.data.addAll(alms);
        } else {
            rsp.result.isSuccess = Boolean.FALSE;
            rsp.result.retCode = BigInteger.valueOf(erInfo.getErrorCode());
            // A null error message leaves reason unset rather than encoding an empty string.
            if (erInfo.getErrorMessage() != null) {
                rsp.result.reason = erInfo.getErrorMessage().getBytes(StandardCharsets.UTF_8);
            }
            getLogger().error("Query NE history alarm failed!" + erInfo.getErrorMessage());
        }
        timer.cancel();

        // The timer is stopped before the final report, and both the success and error-info
        // branches report 100.
        proInfo.totalProgress = TOTAL_PROGRESS;
        GuageMgr.getInstance(ProcessInfoHelper.APP_NAME).sendProgress(missionID, proInfo);
        } finally {
            timer.cancel();
        }
    }

    /**
     * 编码
     * @param history 历史告警
     * @return 查询结果
     */
    private AsnAlmViewRecord encode(HistoryAlarm history) {
        // A null history gives a record with isSuccess false and defaults left unfilled. A missing
        // alarm ID or level gives null, which the caller drops.
        AsnAlmViewRecord alarmRecord = new AsnAlmViewRecord();
        if (history != null) {
            alarmRecord.isSuccess = Boolean.TRUE;
            // 初始化默认值
            initDefault(alarmRecord.record);
            // 告警ID
            Integer iAlarmID = history.getAlarmId();
            if (null == iAlarmID) {
                getLogger().error("query fm history alarm[getAlarmId] failed");
                return null;
            }
            alarmRecord.record.alarmid = BigInteger.valueOf(iAlarmID);
            // 告警类型
            alarmRecord.record.alarmclass = BigInteger.valueOf(AlarmStaticInfo.switchAlmType(AlarmStaticInfo
                    .getAlarmTypeByID(iAlarmID)));
            // 告警等级
            String level = history.getLevel();
            if (null == level) {
                getLogger().error("query fm history alarm[getLevel] failed");
                return null;
            }
            alarmRecord.record.alarmlevel = BigInteger.valueOf(AlarmCommon.convertAlmLevel(level));
            // 网元ID
            Integer iDevID = history.getDevID();
            // A null devID leaves nodeid and shelfid at 0; otherwise both carry the same devID
            // value.
            if (iDevID != null) {
                alarmRecord.record.nodeid = BigInteger.valueOf(iDevID);
                // 框ID
                alarmRecord.record.shelfid = BigInteger.valueOf(iDevID);
            }
            // 设备类型
            alarmRecord.record.eqtype = BigInteger.ONE;
            // 告警发生时间
            AsnDateTimeType timefault = AlarmCommon.decodeDateTime(history.getGeneratedTime());
            // A null decoded time keeps the default from initDefault, 0000-01-01 00:00:00.
            if (null != timefault) {
                alarmRecord.record.timefault = timefault;
            }
            // 告警清除时间
            AsnDateTimeType timeend = AlarmCommon.decodeDateTime(history.getClearedTime());
            if (null != timeend) {
                alarmRecord.record.timeend = timeend;
            }
            // 告警恢复方式
            alarmRecord.record.endtype = BigInteger.ONE;

            // 告警描述和位置：无扩展点时按对象类型和告警参数格式化，否则由扩展点解析
            IAlarmExtPoint alarmExtPoint = (IAlarmExtPoint) ExtendPointServiceMgr.getInstance()
                    .getExtendPoitService(IAlarmExtPoint.class);
            if (null == alarmExtPoint) {
                // -1 marks a missing object type. In that case, with no extension point,
                // description and location keep their empty defaults; iDevID may be null when
                // handed to getLocation.
                int objType = -1;
                if (null != history.getObjType()) {
                    objType = history.getObjType();
                }
                if (-1 != objType) {
                    VBFormatKey vbFormatKey = new VBFormatKey(objType, iAlarmID);
                    alarmRecord.record.description = AlarmVBStaticData.getDescription(vbFormatKey,
                            history.getVbinfos()).getBytes(StandardCharsets.UTF_8);
                    alarmRecord.record.strLocation = AlarmVBStaticData.getLocation(vbFormatKey, iDevID,
                            history.getVbinfos()).getBytes(StandardCharsets.UTF_8);
                }
            } else {
                // With the extension point present it supplies description, location and eqtype,
                // replacing the fixed eqtype of 1.
                IAlarmExtPoint.AlarmDescInfo alarminfo = alarmExtPoint.parseAlarmInfo(history);
                alarmRecord.record.description = alarminfo.getDescription().getBytes(StandardCharsets.UTF_8);
                alarmRecord.record.strLocation = alarminfo.getLocation().getBytes(StandardCharsets.UTF_8);
                alarmRecord.record.eqtype = BigInteger.valueOf(alarminfo.getEqType());
            }

        }
        else {
            alarmRecord.isSuccess = Boolean.FALSE;
        }
        return alarmRecord;
    }

    /**
     * 网元类型
     * @param history 历史告警
     * @return 结果
     */
    private BigInteger getNodeType(HistoryAlarm history) {
        // Stays null only for a null history.
        BigInteger out = null;
        if (history != null) {
            // getDevTypeByID takes the device ID as an Integer and gives 0 for a null one.
            out = BigInteger.valueOf(AlarmCommon.getDevTypeByID(history.getDevID()));
        }
        return out;
    }

    /**
     * Puts the same BigInteger on every non-null record; a null list or null entries are skipped.
     */
    private void setNodeType(List<AsnAlmViewRecord> alms, BigInteger nodetype) {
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
     * 初始化默认值
     * @param almRecord 参数
     */
    private void initDefault(AsnAlmRecord almRecord) {
        // 网络流水号
        almRecord.serialno = BigInteger.ZERO;
        // 网元ID
        almRecord.nodeid = BigInteger.ZERO;
        // 业务类型
        almRecord.nodetype = BigInteger.ZERO;
        // 框ID
        almRecord.shelfid = BigInteger.ZERO;
        // 槽ID
        almRecord.slotid = BigInteger.ZERO;
        // 端口类型
        almRecord.cptype = BigInteger.ZERO;
        // 端口号类型
        almRecord.fbtype = BigInteger.ZERO;
        // 单板在shelf 上的位置
        almRecord.location1 = BigInteger.ZERO;
        // 单板逻辑端口号(比如1个GE有4个GE端口的时候，会涉及到)
        almRecord.location2 = BigInteger.ZERO;
        // CPL电口，单板的端口号才有效;其他为0
        almRecord.location3 = BigInteger.ZERO;
        // VC12端口  VC3端口到配置项中才能体现，初始值不显示
        almRecord.location4 = BigInteger.ZERO;
        // VC12端口到配置项中才能体现
        almRecord.location5 = BigInteger.ZERO;
        // 保留字段
        almRecord.location6 = BigInteger.ZERO;
        // These unlabelled fields, like all others set here, start at zero so no listed field is
        // left null.
        almRecord.location = BigInteger.ZERO;
        almRecord.direction = BigInteger.ZERO;
        // 告警ID
        almRecord.alarmid = BigInteger.ZERO;
        // 设备类型
        almRecord.eqtype = BigInteger.ZERO;
        // 告警类型
        almRecord.alarmclass = BigInteger.ZERO;
        // 告警等级
        almRecord.alarmlevel = BigInteger.ZERO;
        // 告警影响
        almRecord.alarmEffect = BigInteger.ZERO;
        // 告警发生、清除、确认时间
        almRecord.timefault = new AsnDateTimeType();
        // Each of the three times gets its own date object; encode later replaces timefault and
        // timeend wholesale when the alarm supplies them.
        initDefault(almRecord.timefault);
        almRecord.timeend = new AsnDateTimeType();
        initDefault(almRecord.timeend);
        almRecord.timeacked = new AsnDateTimeType();
        initDefault(almRecord.timeacked);
        // 告警恢复方式
        almRecord.endtype = BigInteger.ZERO;
        // 告警确认方式
        almRecord.acktype = BigInteger.ZERO;
        // 确认用户名
        almRecord.ackUserName = "".getBytes(StandardCharsets.UTF_8);
        // eqserial starts at zero like the numbered fields; encode never changes it.
        almRecord.eqserial = BigInteger.ZERO;
        // 保留参数1
        almRecord.common1 = BigInteger.ZERO;
        // 保留参数2
        almRecord.common2 = BigInteger.ZERO;
        // 保留参数3
        almRecord.common3 = BigInteger.ZERO;
        // 保留参数4
        almRecord.common4 = BigInteger.ZERO;
        // param1 to param5 and objectType are never set by encode, so they always leave as zero.
        almRecord.param1 = BigInteger.ZERO;
        almRecord.param2 = BigInteger.ZERO;
        almRecord.param3 = BigInteger.ZERO;
        almRecord.param4 = BigInteger.ZERO;
        almRecord.param5 = BigInteger.ZERO;
        almRecord.objectType = BigInteger.ZERO;
        // The text fields start as empty byte arrays rather than null; encode overwrites
        // description and strLocation only when it can format them.
        almRecord.strLocation = "".getBytes(StandardCharsets.UTF_8);
        almRecord.description = "".getBytes(StandardCharsets.UTF_8);
        almRecord.memo = "".getBytes(StandardCharsets.UTF_8);
        almRecord.remark = "".getBytes(StandardCharsets.UTF_8);

    }

    /**
     * 设置时间默认值
     * @param dateTime 参数
     */
    private void initDefault(AsnDateTimeType dateTime) {
        // Month and day start at 1 and the other parts at 0, giving 0000-01-01 00:00:00 as the "no
        // time" value.
        dateTime.year = BigInteger.ZERO;
        dateTime.month = BigInteger.ONE;
        dateTime.day = BigInteger.ONE;
        dateTime.hour = BigInteger.ZERO;
        dateTime.minute = BigInteger.ZERO;
        dateTime.second = BigInteger.ZERO;
    }

}
