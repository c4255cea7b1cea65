/*
 * Synchronizes NE date and time one NE at a time. For each input, a new action carrying only the
 * device ID and date-time is queued under the TM feature on its own MO service and executed. The
 * result map holds 0 on success, a fixed code when the device ID is missing, or an error code.
 * That code comes from the exception or from the service's per-object error info, and the error
 * info takes precedence.
 */
package com.huawei.trans.inv_qlayer.common;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.MultiMOAbstractSchedulerAction;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tm.model.TEDevTime_Action;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Synchronizes the date and time of NEs
 * 
 */
public class SetSynNEDateTimeAction extends MultiMOAbstractSchedulerAction<TEDevTime_Action>
{
    
    /**
     * param mos
     * 
     * @param mos
     */
    public SetSynNEDateTimeAction(List<TEDevTime_Action> mos)
    {
        super(mos);
    }
    
    @Override
    public Map<TEDevTime_Action, Integer> service(List<TEDevTime_Action> mos)
    {
        logger.info("start SetSynNEDateTimeAction");
        Map<TEDevTime_Action, Integer> resultMap = new HashMap<TEDevTime_Action, Integer>();
        for (TEDevTime_Action timeInfo : mos)
        {
            // Each NE runs through its own service and VMFException is caught inside, so one
            // failing NE does not stop the rest.
            int result = doSyncDevTime(timeInfo);
            resultMap.put(timeInfo, result);
            
        }
        logger.info("end SetSynNEDateTimeAction, resultMap is " + resultMap);
        return resultMap;
    }
    
    /**
     * param timeInfo
     * 
     * @param timeInfo
     * @return int
     */
    public int doSyncDevTime(TEDevTime_Action timeInfo)
    {
        
        int errorCode = 0;
        Integer devID = timeInfo.getDevID();
        if (null == devID)
        {
            // A missing device ID is rejected with this fixed code before anything is sent.
            return 1107499878;
        }
        // Only devID and date-time are copied, and this copy is the key used later to fetch the
        // per-object error.
        TEDevTime_Action sTime = new TEDevTime_Action();
        sTime.setDevID(devID);
        sTime.setDevDateTime(timeInfo.getDevDateTime());
        IMOService moService = new DefaultMOService();
        
        ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(devID);
        
        actionContext.addAction(FeatureName.TM, sTime);
        
        moService.addActionJob(actionContext);
        try
        {
            moService.execute();
        }
        catch (VMFException e)
        {
            logger.error("[SyncDevTime]SetSynNEDateTimeAction error!neid is:{},exception is:{}", devID, e);
            errorCode = e.getErrorCode();
        }
        // A non-zero per-object error overrides the exception code, so errorCode can be set twice
        // and the later value wins.
        ErrorInfo errInfo = moService.getErrorInfo(sTime);
        if (null != errInfo && 0 != errInfo.getErrorCode())
        {
            logger.info("[SyncDevTime]SetSynNEDateTimeAction error!neid is:{},errcode is:{}", devID,
                errInfo.getErrorCode());
            errorCode = errInfo.getErrorCode();
        }
        
        return errorCode;
    }
}
