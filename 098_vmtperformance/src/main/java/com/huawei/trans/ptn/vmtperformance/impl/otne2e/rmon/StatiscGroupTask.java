/*
 * Periodic timer job that polls RMON statistics for a mission's monitored objects on one device
 * and pushes each round to the client as a notification. The constructor registers the mission for
 * cancellation. Each run checks that flag, then queries current PM data under the mon_stat_default
 * task for the monitored instances, filters the results to the requested indicators and reports
 * them. A cancelled mission or a failed query ends the job: it unregisters the mission, clears its
 * progress manager and cancels this timer task.
 */
package com.huawei.trans.ptn.vmtperformance.impl.otne2e.rmon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.fasn.asn_perform.ems_ptn_perform.AsnPtnRMONReportData;
import com.huawei.trans.fasn.asn_perform.ems_ptn_perform.AsnPtnRMONStatisticsResult;
import com.huawei.trans.fasn.asn_perform.ems_ptn_perform.AsnStartPtnRMONMonReq;
import com.huawei.trans.ptn.vmtperformance.impl.common.DateTimeUtil;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorValueMgr;
import com.huawei.trans.ptn.vmtperformance.model.PfmCurrentData;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MSGCommon;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.qat.common.log.RunLogger;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimerTask;

import org.slf4j.Logger;

public class StatiscGroupTask extends TimerTask
{
    int misID;

    int period;

    int devID;

    Task task = null;

    /**
     * Kept for its moID, which every report carries.
     */
    AsnStartPtnRMONMonReq req = null;

    TETaskProgressMgr progressMgr = null;

    /**
     * Monitored instances; their indicator names decide which query results are reported.
     */
    List<PfmCurrentData> mos = new ArrayList<PfmCurrentData>();

    private static final Logger logger = RunLogger.getRunLogger();

    /**
     * Reads the mission ID, period and NE from the request and registers cancellation for the
     * mission, so that run can later see a cancel through getbCancel.
     */
    public StatiscGroupTask(AsnStartPtnRMONMonReq req, List<PfmCurrentData> mos, Task task)
    {
        this.period = req.period.intValue();
        this.misID = req.missionID.intValue();
        this.req = req;
        this.task = task;
        this.devID = req.moID.neID.intValue();
        this.mos = mos;
        this.progressMgr = TETaskProgressMgr.getTaskProgressMgr(misID, task);
        progressMgr.registerProgressCancel(task, misID);
    }

    /**
     * Send failures are logged and not rethrown, so a lost report neither stops nor cancels the
     * timer.
     */
    private void reportToClient(AsnPtnRMONReportData rsp)
    {
        try
        {
            IMessageSession session = new MdpSessionImpl();
            MSGHead head = MSGCommon.getMSGHead('\u0bbb', (byte) 0, 2102169);
            session.sendNotification(head, rsp);
        }
        catch (VMFException e)
        {
            logger.error(e.toString());
        }
    }

    @Override
    public void run()
    {
        // The cancel flag is checked before each query; the cleanup matches the failure path
        // below, so the mission's registration and progress manager are removed along with the
        // timer task.
        if (progressMgr.getbCancel().get())
        {
            progressMgr.unregisterProgressCancel(task, misID);
            TETaskProgressMgr.clearTaskProgressMgr(misID);
            this.cancel();
            return;
        }

        IMOService queryService = new DefaultMOService();

        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devID);
        Set<String> indicatorNameSet = new HashSet<String>();
        Set<PfmCurrentData> needQueryMoSet = new HashSet<PfmCurrentData>();
        for (PfmCurrentData moData : mos)
        {
            // Query keys copy only the device and instance of each object under mon_stat_default,
            // and the HashSet merges keys that PfmCurrentData's equals treats as equal; indicator
            // names are collected separately for filtering.
            PfmCurrentData tempMo = new PfmCurrentData();
            tempMo.setTaskName("mon_stat_default");
            tempMo.setDevID(moData.getDevID());
            tempMo.setInstanceTypeName(moData.getInstanceTypeName());
            tempMo.setInstanceName(moData.getInstanceName());
            indicatorNameSet.add(moData.getIndicatorName());
            needQueryMoSet.add(tempMo);
        }
        for (PfmCurrentData tempMo : needQueryMoSet)
        {
            queryContext.addQueryAttributes(FeatureName.PM, tempMo, null);
        }
        queryService.addQueryJob(queryContext);
        try
        {
            // A poll exception is only logged; whether the query failed is then judged from
            // getAllErrorInfos.
            queryService.poll();
        }
        catch (VMFException e)
        {
            logger.error(e.toString());
        }

        AsnPtnRMONReportData rsp = new AsnPtnRMONReportData();
        rsp.missionID = BigInteger.valueOf(misID);
        rsp.moID = req.moID;

        // 处理错误信息
        if (0 != queryService.getAllErrorInfos().size())
        {
            // With several errors the loop overwrites retCode and reason, so the report carries
            // the entry visited last; a null message leaves reason as it was.
            rsp.result.isSuccess = false;
            // 获取错误信息
            for (Map.Entry<VmfMO, ErrorInfo> entry : queryService.getAllErrorInfos().entrySet())
            {
                ErrorInfo errInfo = entry.getValue();
                rsp.result.retCode = BigInteger.valueOf(errInfo.getErrorCode());
                if (null != errInfo.getErrorMessage())
                {
                    rsp.result.reason = errInfo.getErrorMessage().getBytes();
                }
            }
            //向客户端上报结果
            reportToClient(rsp);
            //当查询数据失败时，取消数据获取定时器
            progressMgr.unregisterProgressCancel(task, misID);
            TETaskProgressMgr.clearTaskProgressMgr(misID);
            this.cancel();
            return;
        }

        List<PfmCurrentData> listTempResult = new ArrayList<PfmCurrentData>();
        // Results are read from the query context for devID, the NE named in the request.
        listTempResult.addAll(queryService.getQueryContext(devID).getQueryResult(PfmCurrentData.class));

        rsp.result.isSuccess = true;
        constructNode(listTempResult, rsp, indicatorNameSet);
        //向客户端上报结果
        reportToClient(rsp);
    }

    /*
     * 根据查询结果中各个指标的性能数据，组装应答消息
     */
    private void constructNode(List<PfmCurrentData> results, AsnPtnRMONReportData rsp, Set<String> indicatorNameSet)
    {
        // With no results the report is still sent, marked successful and with no statistics
        // added.
        if (results.isEmpty())
        {
            return;
        }
        for (PfmCurrentData curData : results)
        {
            String insType = curData.getInstanceTypeName();
            String idiName = curData.getIndicatorName();
            String neTime = curData.getStartTime();
            // Results for indicators not among the monitored objects are skipped.
            if (!indicatorNameSet.contains(idiName))
            {
                continue;
            }
            // 根据mo中的指标名称和实例类型等信息填充AsnPtnRMONStatisticsResult对象
            AsnPtnRMONStatisticsResult result = new AsnPtnRMONStatisticsResult();
            IndicatorData indi = IndicatorParser.getIndicatorDataByName(insType, idiName);
            // An indicator whose real ID is 0 is skipped; when no indicator data is found,
            // perfEvtID is left unset and the entry is still added.
            if (indi != null)
            {
                result.perfEvtID = BigInteger.valueOf(indi.getRealIndicatorID().intValue());
                if (result.perfEvtID.intValue() == 0)
                {
                    continue;
                }
            }
            result.time = DateTimeUtil.getAsnDateByNeStr(neTime);
            // The second field is scaled by 1000, so an NE time at second 30 becomes 30000.
            result.time.second = result.time.second.multiply(BigInteger.valueOf(1000));
            // The value is encoded per indicator name from its string form.
            result.value = IndicatorValueMgr.encode(idiName, curData.getDataValue().toString()).getBytes();
            rsp.statisticList.add(result);
        }
    }
}
