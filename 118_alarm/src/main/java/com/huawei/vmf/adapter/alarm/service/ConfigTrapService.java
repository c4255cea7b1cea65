/*
 * Sends modified TrapCfg objects through the composite-service modify flow with database updates
 * disabled, then reports the filtered outcome. Every TrapCfg change in the context is wrapped in
 * nested contexts, and each context's updateDB flag is cleared. The contexts go through
 * sendConfig, and the objects that getDevOperSuccessMos returns are passed to
 * reportMoConfigChanges.
 */
package com.huawei.vmf.adapter.alarm.service;

import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.fm.model.TrapCfg;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.List;

/**
 * 告警Trap配置service
 * 
 * 
 */
public class ConfigTrapService extends DefaultCompositeService<TrapCfg>
{
    public ConfigTrapService()
    {
        super(TrapCfg.class);
    }
    
    @Override
    public void modify(Context context)
    {
        // The change record's collection is copied into a new ArrayList that is used for both
        // composing contexts and sending.
        List<TrapCfg> trapCfgs = new ArrayList<TrapCfg>(context.getChangeRecord(
                TrapCfg.class).getAllChanges());
        
        List<NestingContext> nestingContexts = this.composeModifyNestingContext(trapCfgs, context);
        
        for (NestingContext nestCtx : nestingContexts)
        {
            /** 此处不更新数据库 
             */
            nestCtx.setUpdateDB(false);
            
        }
        
        // Each context handed in here already has updateDB cleared by the loop above.
        List<TrapCfg> successConfObjects = sendConfig(nestingContexts, trapCfgs, EOperationType.MODIFY, context);
        
        List<TrapCfg> deliverdConfObjects = getDevOperSuccessMos(successConfObjects, EOperationType.MODIFY,
                context);
        
        reportMoConfigChanges(deliverdConfObjects, context);
    }
}
