/*
 * Queries history performance records for one board instance over NETCONF for a time window
 * derived from the NE current date and the task period. Each PfmHistoryMethod that
 * HistoryDataMoTranslator.encode builds for the board gets the window and the method name
 * filterByTime2. CommonQuery.queryHistoryPMByMo then receives that method together with the shared
 * result list. Before each query, revertTime resets the window, and the window is then reconciled
 * with the last query end time that NeTaskManager holds for this board and task. That stored time
 * is then set to the new end time. The records, the window and the board come back as one PfmData,
 * and a query error or a stored time at or after the window end gives null.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.extractor;

import com.huawei.core.util.database.UserCfgParamMgr;
import com.huawei.trans.ptn.vmtperformance.impl.common.DateTimeUtil;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.CommonQuery;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.HistoryDataMoTranslator;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.InstanceTask;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.NeTask;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.NeTaskManager;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.PerfCollectErrorCode;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.PfmData;
import com.huawei.trans.ptn.vmtperformance.model.PfmHistoryData;
import com.huawei.trans.ptn.vmtperformance.model.PfmHistoryMethod;
import com.huawei.trans.util.task.TaskExecutor;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetconfExtractor extends TaskExecutor  implements Extractor<PfmData>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(NetconfExtractor.class);

    private NeTask task;

    private InstancePara boardPara;
    
    /**
     * Shared by every query in extract; the three-argument constructor seeds it with the
     * neClockPerfDatas records, which are returned along with the queried ones.
     */
    private List<PfmHistoryData> result = new ArrayList<PfmHistoryData>();

    /**
     * Window bounds as NE time strings; both stay null until revertTime runs at the start of a
     * loop pass.
     */
    private String startTime;

    private String endTime;

    private String taskName;

    public NetconfExtractor(NeTask task, InstancePara boardPara)
    {
        this.task = task;
        this.boardPara = boardPara;
        this.taskName = this.task.getTaskPeriod().getTaskPeriodName();
    }

    public NetconfExtractor(NeTask task, InstancePara boardPara, List<PfmHistoryData> neClockPerfDatas)
    {
        this.task = task;
        this.boardPara = boardPara;
        this.result.addAll(neClockPerfDatas);
        this.taskName = this.task.getTaskPeriod().getTaskPeriodName();
    }

    @Override
    public PfmData extract()
    {
        logStage("Start to query via NETCONF, boardPara: " + this.boardPara);
        List<PfmHistoryMethod> mos = HistoryDataMoTranslator.encode(this.boardPara);
        // Read once per extract call. The value "0" keeps startTime at the freshly computed window
        // start instead of resuming from the stored time.
        String recordPfmTimeVRP = UserCfgParamMgr.getInstance().GetTransValueByName("RecordPfmTimeVRP");
        for (PfmHistoryMethod mo : mos)
        {
            revertTime(); //针对多个对象，将时间撤销到最开始的时间起点
            InstanceTask insTask = new InstanceTask(this.boardPara, this.taskName, this.task.getKey().getTaskId());
            String oldTime = NeTaskManager.getInsQryTime(insTask);
            if (oldTime != null && !oldTime.isEmpty())
            {
                // Times are compared as strings, so these checks depend on the NE time strings
                // sorting in time order.
                if (oldTime.compareTo(this.startTime) >= 0 && oldTime.compareTo(this.endTime) < 0)
                {
                    // 处于startTime和endTime之间，vrp按实际时间，幺交叉时间统一
                    this.startTime = "0".equals(recordPfmTimeVRP) ? this.startTime : oldTime;
                }
                else if (oldTime.compareTo(this.startTime) >= 0)
                {
                    // oldTime在startTime之后，出错
                    LOGGER.error("PFM | startTime is after oldTime, boardPara: {}.", this.boardPara);
                    return null;
                }
                else
                {
                    // 其他时间，网元定时采集间隔超过一段时间，中间有数据丢失,logger step 1
                    NeTaskManager.loggerCollectStatus(this.task, this.boardPara, oldTime, this.startTime,
                        PerfCollectErrorCode.TE_UEASYERR_PERF_TIMEOUT, null);
                }
            }
            // Modify insTask query time.
            NeTaskManager.modifyInsQryTime(insTask, this.endTime);
            mo.setTaskName(this.taskName);
            mo.setMethodName("filterByTime2");
            mo.setStartTime(this.startTime);
            mo.setEndTime(this.endTime);
            // do the query
            ErrorInfo err = CommonQuery.queryHistoryPMByMo(mo.getDevID(), mo, result);
            // The stored query time was already moved to endTime above, so it stays advanced even
            // when this query fails and null is returned.
            if (err.getErrorCode() != 0)
            {
                // NETCONF query error, logger step 1
                NeTaskManager.loggerCollectStatus(this.task, this.boardPara, this.startTime, this.endTime,
                    PerfCollectErrorCode.TE_UEASYERR_PERF_TIMEOUT, err.getErrorMessage());
                logStageErr("Failed to query via NETCONF, mo: " + mo + ", boardPara: " + this.boardPara + "");
                return null;
            }
        }
        // Carries the window of the last processed method. If encode returned no methods,
        // startTime and endTime are still null here on a new instance.
        PfmData pfmData = new PfmData(this.boardPara, this.startTime, this.endTime, result);
        logStage("Success to query via NETCONF, pfmData: " + pfmData);
        return pfmData;
    }

    private void revertTime()
    {
        int secSub = 0;
        int basesub = 0;
        // For sdh_15minute_default, basesub is 900 s (15 × 60) and secSub is 14400 s (4 × 60 ×
        // 60); any other task name uses 86400 s for both.
        if (this.taskName.equals("sdh_15minute_default"))
        {
            basesub = 60 * 15;
            secSub = 60 * 60 * 4;
        }
        else
        {
            basesub = 60 * 60 * 24;
            secSub = 60 * 60 * 24;
        }
        endTime = DateTimeUtil.getNeCurrentDate();
        // endTime is the NE current date offset by basesub, and startTime is that endTime offset
        // by secSub, both passing through the ASN date form.
        endTime = DateTimeUtil.getNeSubStrByAsnDate(DateTimeUtil.getAsnDateByNeStr(endTime), basesub);
        startTime = DateTimeUtil.getNeSubStrByAsnDate(DateTimeUtil.getAsnDateByNeStr(endTime), secSub);
    }

    public String getTaskKey()
    {
        return this.task.getTaskKey();
    }
}
