/*
 * Sets one device's clock to the current UTC time by building a TM date-time action and running it
 * through a new DefaultMOService. An execution exception and a non-zero per-action error code are
 * both only logged, so callers get no result or exception. The time string is built from the local
 * clock shifted by the default zone's offsets.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tm.model.TEDevTime_Action;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**将网元时间同步为网管当前的UTC时间
 */
public class TESyncDevTimeTask {
    private static final Logger logger = LoggerFactory .getLogger(TESyncDevTimeTask.class);

    public void doSyncDevTime(int devID){
        TEDevTime_Action sTime = new TEDevTime_Action();
        sTime.setDevID(devID);
        // The value must be set before the action is added to the job, because the context carries
        // this object.
        sTime.setDevDateTime(getUTCTime());
        
        IMOService moService = new DefaultMOService();
        ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(devID);
        actionContext.addAction(FeatureName.TM, sTime);
        moService.addActionJob(actionContext);
        
        try{
            moService.execute();
        }catch(VMFException e){
            logger.error("[SyncDevTime]syncDevTime error!neid is:{},exception is:{}",devID,e);
        }
        // The per-action error is read even after an exception, so both the exception and the
        // action's code can be logged for one call.
        ErrorInfo errInfo=moService.getErrorInfo(sTime);
        if(null!=errInfo&&0!=errInfo.getErrorCode()){
            logger.info("[SyncDevTime]syncDevTime error!neid is:{},errcode is:{}",devID,errInfo.getErrorCode());
        }
    }
    
    /**
     * Subtracts the zone and DST offsets from local time, then formats the date and time parts in
     * the default zone and joins them with 'T'. For example, 10:00:00 local in a UTC+8 zone
     * without DST shifts by -28800000 ms and becomes a string ending "T02:00:00".
     */
    private String getUTCTime() {
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
        int dstOffset = cal.get(Calendar.DST_OFFSET);
        cal.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset));
        Date date =cal.getTime();
        String pattern="yyyy-MM-dd";
        SimpleDateFormat format =  new SimpleDateFormat(pattern);
        String datePart=format.format(date);
        pattern="HH:mm:ss";
        format =  new SimpleDateFormat(pattern);
        String timePart=format.format(date);
        return datePart+ 'T'+timePart;
    }

}
