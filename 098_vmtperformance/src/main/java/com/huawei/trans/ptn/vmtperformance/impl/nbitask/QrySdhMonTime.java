/*
 * Answers a query for SDH performance monitoring start and stop times per network element. The
 * request's element IDs are expanded into one 15-minute and one 24-hour StatisticsTask each.
 * sendCommand hands these tasks to a DefaultMOService, which polls them and copies any per-task
 * errors into the shared moOperResults map. encode then reads each task's start and end fields and
 * its error entry, and turns them into response entries. sendCommand must run before encode,
 * because encode depends on the polled fields and the error map.
 */
package com.huawei.trans.ptn.vmtperformance.impl.nbitask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnDateTimeType;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmBsMonTime;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmGetBsMonTimeReq;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmGetBsMonTimeRsp;
import com.huawei.trans.ptn.vmtperformance.model.StatisticsTask;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.UTCDateFormater;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SDH业务性能监测时间查询
 * 
 */
public class QrySdhMonTime extends AbstractQTask<QAsnExPfmGetBsMonTimeReq, QAsnExPfmGetBsMonTimeRsp>
{
    private static final Logger LGGER = LoggerFactory.getLogger("normalLog");
    
    private static final int PERIOD_15M = 1;
    
    private static final int PERIOD_24H = 2;
    
    private static final String PERIOD_15M_STR = "sdh_15minute_default";
    
    private static final String PERIOD_24H_STR = "sdh_24hour_default";
    
    private static final String NO_MONITOR = "no";
    
    private static final String STOP_MONITOR = "stop";
    
    /**
     * Each neList element is cast to Integer, so any other element type throws ClassCastException.
     * For example, neList [5, 9] yields four tasks in this order: (5, 15-minute), (5, 24-hour),
     * (9, 15-minute), (9, 24-hour).
     */
    private List<StatisticsTask> decodeMoFromReq(QAsnExPfmGetBsMonTimeReq req)
    {
        List<Integer> neIDList = new ArrayList<Integer>(req.neList.size());
        for (Object obj : req.neList)
        {
            Integer neID = (Integer)obj;
            neIDList.add(neID.intValue());
        }
        
        List<StatisticsTask> monTimeMos = new ArrayList<StatisticsTask>(neIDList.size());
        // 网元数 * 2 个业务性能监测时间
        for (int neID : neIDList)
        {
            StatisticsTask monTimeMo = new StatisticsTask();
            monTimeMo.setDevID(neID);
            monTimeMo.setTaskName(PERIOD_15M_STR);
            monTimeMos.add(monTimeMo);
            
            monTimeMo = new StatisticsTask();
            monTimeMo.setDevID(neID);
            monTimeMo.setTaskName(PERIOD_24H_STR);
            monTimeMos.add(monTimeMo);
            
        }
        return monTimeMos;
    }
    
    private void sendCommand(List<StatisticsTask> monTimeMos, Map<VmfMO, ErrorInfo> moOperResults)
        throws VMFException
    {
        // 没有任何业务需要查询监视时间,所以直接返回
        if (monTimeMos.isEmpty())
        {
            LGGER.info("no any monitor time setting!");
            return;
        }
        
        IMOService pollService = new DefaultMOService();
        // Query contexts are looked up by device ID and created only on a miss. The two tasks of
        // one network element therefore share a single query job, which requests the same six
        // start and end attributes for each task.
        for (StatisticsTask monTimeMo : monTimeMos)
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(monTimeMo.getDevID());
            if (queryContext == null)
            {
                queryContext = new QuerySchemaTranslatorContext(monTimeMo.getDevID());
                pollService.addQueryJob(queryContext);
            }
            queryContext.addQueryAttributes(FeatureName.PM,
                monTimeMo,
                Arrays.asList(new String[] {"startType", "startDate", "startTime", "endType", "endDate", "endTime"}));
            
        }
        
        pollService.poll();
        // Errors are keyed by the task objects themselves, which lets constructAsnPfmMonTime find
        // a task's error with moOperResults.get(task).
        moOperResults.putAll(pollService.getAllErrorInfos());
        
    }
    
    private void encode(List<StatisticsTask> monTimeMos, Map<VmfMO, ErrorInfo> moOperResults,
        QAsnExPfmGetBsMonTimeRsp rsp)
        throws VMFException
    {
        for (StatisticsTask monTimeMo : monTimeMos)
        {
            constructAsnPfmMonTime(monTimeMo, moOperResults, rsp);
        }
    }
    
    private void constructAsnPfmMonTime(StatisticsTask monTimeMo, Map<VmfMO, ErrorInfo> moOperResults,
        QAsnExPfmGetBsMonTimeRsp rsp)
    {
        QAsnExPfmBsMonTime asnPfmMonObj = new QAsnExPfmBsMonTime();
        asnPfmMonObj.neID = monTimeMo.getDevID();
        // Any task name other than the 24-hour one maps to PERIOD_15M (1).
        asnPfmMonObj.period = monTimeMo.getTaskName().equals(PERIOD_24H_STR) ? PERIOD_24H : PERIOD_15M;
        
        ErrorInfo errInfo = moOperResults.get(monTimeMo);
        // Only a non-negative error code takes this branch, and a code of 0 also lands here. The
        // entry then carries the code with no times. A negative code falls through and is reported
        // as result 0.
        if (errInfo != null && errInfo.getErrorCode() >= 0)
        {
            asnPfmMonObj.result = errInfo.getErrorCode();
            rsp.monTimeList.add(asnPfmMonObj);
            // rsp.result.result is overwritten for each task, so the overall result is that of the
            // last task encoded.
            rsp.result.result = errInfo.getErrorCode();
            return;
        }
        
        // A time is filled in only when its type is neither "no" nor "stop" (ignoring case) and
        // both its date and time strings are non-null. Otherwise the field keeps the value set by
        // the QAsnExPfmBsMonTime constructor.
        if (!(NO_MONITOR.equalsIgnoreCase(monTimeMo.getStartType()))
            && !(STOP_MONITOR.equalsIgnoreCase(monTimeMo.getStartType())) && monTimeMo.getStartDate() != null
            && monTimeMo.getStartTime() != null)
        {
            asnPfmMonObj.startTime = consturctAsnDateTime(monTimeMo.getStartDate(), monTimeMo.getStartTime());
        }
        
        if (!(NO_MONITOR.equalsIgnoreCase(monTimeMo.getEndType()))
            && !(STOP_MONITOR.equalsIgnoreCase(monTimeMo.getEndType())) && monTimeMo.getEndDate() != null
            && monTimeMo.getEndTime() != null)
        {
            asnPfmMonObj.stopTime = consturctAsnDateTime(monTimeMo.getEndDate(), monTimeMo.getEndTime());
        }
        
        asnPfmMonObj.result = 0;
        rsp.monTimeList.add(asnPfmMonObj);
        rsp.result.result = 0;
    }
    
    private QAsnDateTimeType consturctAsnDateTime(String date, String time)
    {
        QAsnDateTimeType dateTime = new QAsnDateTimeType();
        // Date and time are joined with a single space and parsed as a UTC calendar.
        Calendar calendar = UTCDateFormater.getUTCDateTimeCalendar(date + " " + time);
        
        dateTime.sYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January gives 0 and is sent as 1.
        dateTime.cMonth = calendar.get(Calendar.MONTH) + 1;
        dateTime.cDay = calendar.get(Calendar.DAY_OF_MONTH);
        dateTime.cHour = calendar.get(Calendar.HOUR_OF_DAY);
        dateTime.cMinute = calendar.get(Calendar.MINUTE);
        dateTime.cSecond = calendar.get(Calendar.SECOND);
        return dateTime;
    }
    
    @Override
    protected void executeTask(QAsnExPfmGetBsMonTimeReq req, QAsnExPfmGetBsMonTimeRsp rsp, Task task)
    {
        List<StatisticsTask> monTimeMos = decodeMoFromReq(req);
        
        Map<VmfMO, ErrorInfo> moOperResults = new HashMap<VmfMO, ErrorInfo>();
        try
        {
            sendCommand(monTimeMos, moOperResults);
            encode(monTimeMos, moOperResults, rsp);
        }
        catch (VMFException e)
        {
            LGGER.error("getVrfStatusFromDev failed", e);
            // Entries already added to rsp.monTimeList by encode before the failure stay in the
            // response. The overall result becomes the exception's error code.
            rsp.result.result = e.getErrorCode();
        }
        
    }
    
}
