/*
 * Sets when an NE statistics task starts and stops monitoring. executeTask stores the task, then
 * decode checks the user's authority and records one StatisticsTask modification, holding only the
 * changed attribute names, in a fresh Context. sendConfig applies that context through
 * MergeService, and encode copies any per-MO error code into the response. If authority is denied,
 * decode sets the error result and returns false, so nothing is sent or encoded.
 */
package com.huawei.trans.ptn.vmtperformance.impl.nbitask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnDateTimeType;
import com.huawei.network.qasn.m_q_performance.QAsnExNEMonTimeInfo;
import com.huawei.network.qasn.m_q_performance.QAsnExSetNEMonTimeReq;
import com.huawei.network.qasn.m_q_performance.QAsnExSetNEMonTimeRsp;
import com.huawei.trans.ptn.vmtperformance.common.PerformanceEnumUtil;
import com.huawei.trans.ptn.vmtperformance.common.TaskPeriod;
import com.huawei.trans.ptn.vmtperformance.model.StatisticsTask;
import com.huawei.trans.ptn.vmtperformance.netconf.service.MergeService;
import com.huawei.trans.ptn.vmtperformance.service.TEServiceCenter;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;
import com.huawei.vmf.adapter.common.utilty.UTCDateFormater;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.common.tool.DateTimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 设置ME的监视时间.
 */
public class NbiSetPfmNEMonTimeTask extends AbstractQTask<QAsnExSetNEMonTimeReq, QAsnExSetNEMonTimeRsp> {
    private static final Logger LOGGER = LoggerFactory.getLogger(NbiSetPfmNEMonTimeTask.class);

    /**
     * These strings are the values written into the MO's startType and endType.
     */
    private static final String START_MONITOR = "startAt";

    private static final String END_MONITOR = "endAt";

    private static final String STOP_MONITOR = "stop";

    /**
     * Holds the current task so that checkAuthority can read the message token; it must be set
     * before decode runs.
     */
    private Task task;

    /**
     * Result code put into the response when authorization fails.
     */
    private static final int TE_ERR_USER_NO_ACCESS_RIGHT = 0x41017851;

    @Override
    protected void executeTask(QAsnExSetNEMonTimeReq req, QAsnExSetNEMonTimeRsp rsp, Task task) {
        this.task = task;

        Context context = new Context();
        // decode returns false only when authorization fails, and rsp.result is already set at
        // that point.
        if (!decode(req, rsp, context)) {
            return;
        }

        sendConfig(context);

        encode(rsp, context);
    }

    /**
     * decode incoming ASN messages.
     * 
     * @param req request messages
     * @param rsp response messages
     * @param context incoming context
     */
    private boolean decode(QAsnExSetNEMonTimeReq req, QAsnExSetNEMonTimeRsp rsp, Context context) {
        int userID = req.userID;

        QAsnExNEMonTimeInfo monTime = req.neMonTimeInfo;

        int neID = monTime.neID;
        int period = monTime.period;
        int enable = monTime.enable;
        int endTimeLimited = monTime.endTimeLimited;
        QAsnDateTimeType startTime = monTime.startTime;
        QAsnDateTimeType endTime = monTime.endTime;

        // The change record is created before the authority check, so on denial it stays empty.
        IMOChangeRecord<StatisticsTask> recorder = context.addChangeRecord(StatisticsTask.class);

        if (!checkAuthority(userID, neID)) {
            rsp.result = TE_ERR_USER_NO_ACCESS_RIGHT;

            LOGGER.error("No Authority to set, {}.", userID);
            return false;
        }

        StatisticsTask monTimeMo = new StatisticsTask();
        List<String> modifyAttr = new ArrayList<>();

        monTimeMo.setDevID(neID);
        // Unknown period ids fall back to the 15-minute SDH task name.
        monTimeMo.setTaskName(PerformanceEnumUtil.getTaskPeriodById(period)
                .orElse(TaskPeriod.TASK_SDH_15M).getTaskPeriodName());

        // Only enable equal to 1 starts monitoring; any other value stops it. modifyAttr collects
        // the attribute names that are passed with the MO.
        monTimeMo.setStartType(enable == 1 ? START_MONITOR : STOP_MONITOR);
        modifyAttr.add("startType");

        // One calendar is reused for the start and end times; reSetCalendar overwrites its year
        // through second on each use.
        Calendar calendar = UTCDateFormater.getUTCCalendar();
        if (START_MONITOR.equals(monTimeMo.getStartType())) {
            reSetCalendar(startTime, calendar);
            monTimeMo.setStartDate(UTCDateFormater.getUTCDate(calendar));
            modifyAttr.add("startDate");

            monTimeMo.setStartTime(DateTimeUtil.getUTCString(calendar, "HH:mm:ss"));
            modifyAttr.add("startTime");
        }

        // not set endType, while disabled the task
        if (STOP_MONITOR.equals(monTimeMo.getStartType()) || endTime == null) {
            // A stopped task carries only device, task name and startType; a start with no endTime
            // also carries the start date and time.
            recorder.addModify(monTimeMo, modifyAttr);
            return true;
        }

        // not set endType, while disabled endTime
        if (endTimeLimited != 0) {
            reSetCalendar(endTime, calendar);
            monTimeMo.setEndType(END_MONITOR);
            modifyAttr.add("endType");

            monTimeMo.setEndDate(UTCDateFormater.getUTCDate(calendar));
            modifyAttr.add("endDate");

            monTimeMo.setEndTime(DateTimeUtil.getUTCString(calendar, "HH:mm:ss"));
            modifyAttr.add("endTime");
        }

        recorder.addModify(monTimeMo, modifyAttr);
        return true;
    }

    /**
     * send configuration message to network element.
     * 
     * @param context context
     */
    private void sendConfig(Context context) {
        MergeService<StatisticsTask> service =
                new MergeService<>(StatisticsTask.class);

        service.modify(context);
    }

    private void encode(QAsnExSetNEMonTimeRsp rsp, Context context) {
        // Starts at success, and any non-zero code from an MO overwrites it, the last one winning.
        rsp.result = 0;

        IMOChangeRecord<StatisticsTask> rcd = context.getChangeRecord(StatisticsTask.class);
        for (StatisticsTask monTask : rcd.getModifies()) {
            int err = context.getMoErrorCode(monTask);
            if (err != 0) {
                rsp.result = err;
            }
        }
    }

    private boolean checkAuthority(int userID, int neID) {
        IOperCmdService authoritor = TEServiceCenter.getIOperCmdService();
        // The command id is a fixed constant passed to the authorization service.
        int cmdID = 0x201010;
        Result<Boolean> result =
                authoritor.authorize(task.getMsg().mheader.getTokenString(), neID, cmdID, true);

        // A failed call or a null result object counts as no authority.
        if (result.isFailed() || result.getResultObj() == null) {
            return false;
        }

        return result.getResultObj();
    }

    /**
     * Copies fields straight into the calendar; Calendar.MONTH counts from 0, so cMonth is applied
     * in that convention.
     */
    private void reSetCalendar(QAsnDateTimeType monTime, Calendar calendar) {
        calendar.set(Calendar.YEAR, monTime.sYear);
        calendar.set(Calendar.MONTH, monTime.cMonth);
        calendar.set(Calendar.DATE, monTime.cDay);
        calendar.set(Calendar.HOUR_OF_DAY, monTime.cHour);
        calendar.set(Calendar.MINUTE, monTime.cMinute);
        calendar.set(Calendar.SECOND, monTime.cSecond);
    }
}
