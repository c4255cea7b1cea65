/*
 * Applies modified AlarmCfg objects through the composite-service flow without a database update,
 * and reports the objects that survive getDevOperSuccessMos. modify collects every AlarmCfg change
 * from the context and wraps the changes in nested contexts. It clears each context's update flag,
 * calls sendConfig, filters the result, and passes it to reportMoConfigChanges.
 */
package com.huawei.vmf.adapter.alarm.service;

import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.fm.model.AlarmCfg;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.List;

/**
 * 告警屏蔽service
 * 
 * 
 */
public class AlarmSupressService extends DefaultCompositeService<AlarmCfg>
{
    public AlarmSupressService()
    {
        super(AlarmCfg.class);
    }
    
    @Override
    public void modify(Context context)
    {
        // A new ArrayList copy of the change record's collection, used as the object list for both
        // composing contexts and sending.
        List<AlarmCfg> alarmCfgs = new ArrayList<AlarmCfg>(context.getChangeRecord(
                AlarmCfg.class).getAllChanges());
        
        List<NestingContext> nestingContexts = this.composeModifyNestingContext(alarmCfgs, context);
        
        for (NestingContext nestCtx : nestingContexts)
        {
            /** 此处不更新数据库 
             */
            nestCtx.setUpdateDB(false);
            
        }
        
        // The contexts must already have updateDB set to false, since the loop above prepares
        // exactly the list passed here.
        List<AlarmCfg> successConfObjects = sendConfig(nestingContexts, alarmCfgs, EOperationType.MODIFY, context);
        
        List<AlarmCfg> deliverdConfObjects = getDevOperSuccessMos(successConfObjects, EOperationType.MODIFY,
                context);
        
        reportMoConfigChanges(deliverdConfObjects, context);
    }
}
