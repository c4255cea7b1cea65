/*
 * Sets an NE's SDH monitoring start and end time from a request. executeTask runs three steps over
 * one Context. decode records a single StatisticsTask modification, and sendConfig sends it with
 * database updates turned off. encode then turns the task's error code into the response result.
 * encode has to run after sendConfig because it reads the error codes from that same Context, not
 * from the request.
 */
package com.huawei.trans.ptn.vmtperformance.impl.nbitask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnDateTimeType;
import com.huawei.network.qasn.m_q_performance.QAsnExSetNEMonTimeReq;
import com.huawei.network.qasn.m_q_performance.QAsnExSetNEMonTimeRsp;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.trans.ptn.vmtperformance.model.StatisticsTask;
import com.huawei.vmf.adapter.common.utilty.UTCDateFormater;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.AbstractCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.common.tool.DateTimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SetSdhMonTime extends AbstractQTask<QAsnExSetNEMonTimeReq, QAsnExSetNEMonTimeRsp> {

    @Override
    protected void executeTask(QAsnExSetNEMonTimeReq request, QAsnExSetNEMonTimeRsp response, Task task) {

        Context context = new Context();
        decode(request, context);
        sendConfig(context);
        encode(response, context);
    }

    /**
     * The result ends as the error code of the last modified task, or 0. With the single task that
     * decode records, it is that task's code.
     */
    private void encode(QAsnExSetNEMonTimeRsp rsp, Context context) {
        rsp.result = 0;
        IMOChangeRecord<StatisticsTask> rcd = context.getChangeRecord(StatisticsTask.class);
        for (StatisticsTask monTask : rcd.getModifies()) {
            int err = context.getMoErrorCode(monTask);
            if (err != 0) {
                rsp.result = err;
                // 设置任务下发失败
            } else {
                rsp.result = 0;
            }
        }
    }

    private void sendConfig(Context context) {
        TEPfmMonTimeService service = new TEPfmMonTimeService(StatisticsTask.class);
        service.modify(context);
    }

    /**
     * Sends every recorded StatisticsTask modification as a MODIFY operation, with each nesting
     * context built for them set not to write the database.
     */
    private class TEPfmMonTimeService extends AbstractCompositeService<StatisticsTask> {

        public TEPfmMonTimeService(Class<StatisticsTask> moClazz) {
            super(moClazz);
        }

        public void modify(final Context context) {
            List<StatisticsTask> mos = new ArrayList<StatisticsTask>(context.getChangeRecord(getMoClass())
                    .getModifies());
            List<NestingContext> nestingContexts = composeModifyNestingContext(mos, context);
            for (NestingContext netstContext : nestingContexts) {
                // 不需要更新数据库
                netstContext.setUpdateDB(false);
            }
            sendConfig(nestingContexts, mos, EOperationType.MODIFY, context);
        }
    }

    /**
     * Builds one StatisticsTask, named by the SDH task for the requested period and keyed by NE
     * id. It is recorded as a modification together with the names of the attributes it sets.
     */
    private void decode(QAsnExSetNEMonTimeReq req, Context context) {
        IMOChangeRecord<StatisticsTask> recorder = context.addChangeRecord(StatisticsTask.class);
        StatisticsTask monTimeMo = new StatisticsTask();
        List<String> modifyAttr = new ArrayList<String>();
        monTimeMo.setTaskName(PerformanceConst.getSdhTaskByPeriod(req.neMonTimeInfo.period));
        monTimeMo.setDevID(req.neMonTimeInfo.neID);
        // A non-zero enable value records startType "startAt" plus a start date and time. Zero
        // records only startType "stop", and any end time in the request is ignored.
        if (req.neMonTimeInfo.enable != 0) {
            monTimeMo.setStartType("startAt");
            modifyAttr.add("startType");
            // One UTC calendar serves both start and end. reSetCalendar overwrites year through
            // second each time, so fields it never sets, such as milliseconds, keep the values
            // from getUTCCalendar.
            Calendar calendar = UTCDateFormater.getUTCCalendar();
            reSetCalendar(req.neMonTimeInfo.startTime, calendar);
            monTimeMo.setStartDate(UTCDateFormater.getUTCDate(calendar));
            modifyAttr.add("startDate");
            monTimeMo.setStartTime(DateTimeUtil.getUTCString(calendar, "HH:mm:ss"));
            modifyAttr.add("startTime");
            // The end fields are recorded only when endTimeLimited is non-zero. Otherwise endType,
            // endDate and endTime stay out of the attribute list.
            if (req.neMonTimeInfo.endTimeLimited != 0) {
                monTimeMo.setEndType("endAt");
                modifyAttr.add("endType");
                reSetCalendar(req.neMonTimeInfo.endTime, calendar);
                monTimeMo.setEndDate(UTCDateFormater.getUTCDate(calendar));
                modifyAttr.add("endDate");
                monTimeMo.setEndTime(DateTimeUtil.getUTCString(calendar, "HH:mm:ss"));
                modifyAttr.add("endTime");
            }
        } else {
            monTimeMo.setStartType("stop");
            modifyAttr.add("startType");
        }
        recorder.addModify(monTimeMo, modifyAttr);
    }

    /**
     * Copies year through second of the ASN date into the calendar. The month is shifted down by
     * one, so cMonth 3 becomes 2, which is Calendar.MARCH.
     */
    private void reSetCalendar(QAsnDateTimeType monTime, Calendar calendar) {
        calendar.set(Calendar.YEAR, monTime.sYear);
        // 月是从0开始的
        calendar.set(Calendar.MONTH, monTime.cMonth - 1);
        calendar.set(Calendar.DATE, monTime.cDay);
        calendar.set(Calendar.HOUR_OF_DAY, monTime.cHour);
        calendar.set(Calendar.MINUTE, monTime.cMinute);
        calendar.set(Calendar.SECOND, monTime.cSecond);
    }
}
