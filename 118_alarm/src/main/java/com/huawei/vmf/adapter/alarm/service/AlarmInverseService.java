/*
 * Sends modified AlarmInverseStruct objects through the composite-service flow with database
 * updates switched off. It then reports the subset that getDevOperSuccessMos keeps. modify takes
 * every change of that type from the context's change record and builds nested contexts for them.
 * It clears each context's database flag, hands contexts and objects to sendConfig, and passes the
 * filtered result to reportMoConfigChanges.
 */
package com.huawei.vmf.adapter.alarm.service;

import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.fm.model.AlarmInverseStruct;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.List;

/**
 * 告警反显
 * 
 * 
 */
public class AlarmInverseService extends DefaultCompositeService<AlarmInverseStruct>
{
    public AlarmInverseService()
    {
        super(AlarmInverseStruct.class);
    }
    
    @Override
    public void modify(Context context)
    {
        // Copied into a new ArrayList so that one list is passed to both
        // composeModifyNestingContext and sendConfig.
        List<AlarmInverseStruct> alarmInverses = new ArrayList<AlarmInverseStruct>(context.getChangeRecord(
                AlarmInverseStruct.class).getAllChanges());
        
        List<NestingContext> nestingContexts = this.composeModifyNestingContext(alarmInverses, context);
        
        for (NestingContext nestCtx : nestingContexts)
        {
            /** 此处不更新数据库 
             */
            nestCtx.setUpdateDB(false);
        }
        
        // Runs only after every nested context has had its flag cleared, because these same
        // contexts are handed to sendConfig here.
        List<AlarmInverseStruct> successConfObjects = sendConfig(nestingContexts, alarmInverses, EOperationType.MODIFY, context);
        
        List<AlarmInverseStruct> deliverdConfObjects = getDevOperSuccessMos(successConfObjects, EOperationType.MODIFY,
                context);
        
        reportMoConfigChanges(deliverdConfObjects, context);
    }
}
