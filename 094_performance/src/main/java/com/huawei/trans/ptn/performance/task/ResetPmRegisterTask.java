/*
 * Resets current performance data for the instances named in a request and reports each failure
 * back. The request's mode and object list prime a PMService, whose instance map is keyed by
 * network element ID and then by task name. That map becomes one action context per element,
 * holding a ResetCurData action for every instance. All contexts run together through one MO
 * service. Any recorded errors are then turned into failed filter entries in the response.
 */
package com.huawei.trans.ptn.performance.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_performance_pms.QAsnPMFilter;
import com.huawei.network.qasn.m_q_performance_pms.QAsnPMFilterSeqOf;
import com.huawei.network.qasn.m_q_performance_pms.QAsnPMMonObj;
import com.huawei.network.qasn.m_q_performance_pms.QAsnPMMonObjList;
import com.huawei.network.qasn.m_q_performance_pms.QAsnRstPMRegReq;
import com.huawei.network.qasn.m_q_performance_pms.QAsnRstPMRegRsp;
import com.huawei.trans.ptn.performance.common.PMService;
import com.huawei.trans.ptn.performance.common.PmsInstance;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.ResetCurData;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * reset current pm data of pms instances
 * 
 */
public class ResetPmRegisterTask extends AbstractQTask<QAsnRstPMRegReq, QAsnRstPMRegRsp>
{
    private static final Logger logger = LoggerFactory.getLogger(ResetPmRegisterTask.class);
    /**
     * Default SDH task names returned by getTaskPeriod, and the northbound period codes it
     * compares against.
     */
    private static final String SDH_TASKNAME_15MIN = "sdh_15minute_default";
    private static final String SDH_TASKNAME_24HOUR = "sdh_24hour_default";
    private static final String SDH_NBI_15MIN = "15M";
    private static final String SDH_NBI_24H = "24H";
    
    @Override
    protected void executeTask(QAsnRstPMRegReq req, QAsnRstPMRegRsp rsp, Task task)
    {
        // A null object list ends the task with the response untouched, so no failures are
        // reported for it.
        if(null == req.resetObjList)
        {
            logger.error("req.resetObjList is null ...  ");
            return;
        }
        
        IMOService  moSrv = new DefaultMOService();
        PMService pmSrv = new PMService();
        // switch function as reset req
        pmSrv.setQueryMode(req.setMode);
        
        // init pmInstance info 
        pmSrv.initTask(req.resetObjList);
        
        // get pmInstance info to reset
        Map<Integer, Map<String, List<PmsInstance>>> mapInstance = pmSrv.getInstanceBingMap();
        // One ActionSchemaTranslatorContext per network element groups that element's resets into
        // a single action job. For example, element 12 with task T holding instances A and B
        // yields one job with two ResetCurData actions.
        for (Map.Entry<Integer, Map<String, List<PmsInstance>>> entry : mapInstance.entrySet()) 
        {
            Integer neId = entry.getKey();
            ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(neId);
            Map<String, List<PmsInstance>> taskMap = mapInstance.get(neId);
            for (Map.Entry<String, List<PmsInstance>> taskEntry : taskMap.entrySet()) 
            {
                String taskName = taskEntry.getKey();
                List<PmsInstance> lstPmsInstance = taskMap.get(taskName);
                for(PmsInstance pmsIns: lstPmsInstance)
                {
                    ResetCurData resetData = new ResetCurData();
                    resetData.setDevID(neId);
                    resetData.setTaskName(taskName);
                    resetData.setInstanceName(pmsIns.getInstanceName());
                    resetData.setInstanceTypeName(pmsIns.getInstanceTypeName());
                    actionContext.addAction(FeatureName.PM, resetData);
                }
            }
            moSrv.addActionJob(actionContext);
        }
        
        try
        {
            logger.info("moSrv execute begin...");
            moSrv.execute();
            logger.info("moSrv execute end...");
        }
        catch(VMFException e)
        {
            // A failed execute is only logged. The error map below is still read, so per-object
            // failures already recorded are still returned.
            logger.error(e.getErrorMessage(), e);
            logger.error("execute error ... ");
        }
        
        // No recorded errors means every reset succeeded, and failedList is left as it came.
        if (0 == moSrv.getAllErrorInfos().size())
        {
            return;
        }

        for (Map.Entry<VmfMO, ErrorInfo> entry : moSrv.getAllErrorInfos().entrySet()) 
        {
            // The cast relies on this service having been given only ResetCurData actions.
            ResetCurData resetCurData = (ResetCurData) entry.getKey();
            ErrorInfo errInfo = entry.getValue();
            QAsnPMFilter qasnFilter = new QAsnPMFilter();
            qasnFilter.neID = resetCurData.getDevID();
            qasnFilter.periodList = new QAsnPMFilterSeqOf();
            // Here periodList holds the failed instance name, and the device ID fills both the
            // filter and its monitored object.
            qasnFilter.periodList.add(resetCurData.getInstanceName());
            qasnFilter.monObj = new QAsnPMMonObjList();
            QAsnPMMonObj qanPmMonObj = new QAsnPMMonObj();
            qanPmMonObj.monObj.neID = resetCurData.getDevID();
            qanPmMonObj.monObj.strFDN = AsnUtil.getBytes(resetCurData.getFdn());
            qasnFilter.monObj.add(qanPmMonObj);
            qasnFilter.result = new QAsnSingleReturn();
            qasnFilter.result.isSuccess = false;
            qasnFilter.result.retCode = errInfo.getErrorCode();
            qasnFilter.result.reason= AsnUtil.getBytes(errInfo.getErrorMessage());
            rsp.failedList.add(qasnFilter);
        }
    }

    /**
     * Maps a period list to a default task name by its first element. "15M" gives the 15-minute
     * task and any other value gives the 24-hour task, so an unknown period falls into the 24-hour
     * one.
     */
    public String getTaskPeriod(QAsnPMFilterSeqOf periodList)
    {
        String period = (String)periodList.firstElement();
        
        if(period.equals(SDH_NBI_15MIN))
        {
            return SDH_TASKNAME_15MIN;
        }
        else
        {
            return SDH_TASKNAME_24HOUR;
        }
    }
}
