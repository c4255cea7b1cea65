/*
 * Pushes modified AlarmGobalParams objects through the composite-service modify flow without
 * updating the database. Only the objects that getDevOperSuccessMos keeps are reported. modify
 * gathers every AlarmGobalParams change from the context's change record and composes nested
 * contexts for them. It clears their updateDB flag, sends with sendConfig, filters, and reports
 * through reportMoConfigChanges.
 */
package com.huawei.vmf.adapter.alarm.service;

import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.fm.model.AlarmGobalParams;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 修改告警属性service
 * 
 * 
 */
public class ModifyAlmAttrService extends DefaultCompositeService<AlarmGobalParams> {
    public ModifyAlmAttrService() {
        super(AlarmGobalParams.class);
    }
    
    @Override
    public void modify(Context context)
    {
        // A new ArrayList copy of the recorded changes, passed to both composeModifyNestingContext
        // and sendConfig.
        List<AlarmGobalParams> alarmAttrList = new ArrayList<AlarmGobalParams>(context.getChangeRecord(
                AlarmGobalParams.class).getAllChanges());
        
        List<NestingContext> nestingContexts = this.composeModifyNestingContext(alarmAttrList, context);
        
        for (NestingContext nestCtx : nestingContexts)
        {
            /** 此处不更新数据库 
             */
            nestCtx.setUpdateDB(false);
            
        }
        
        // The contexts are sent only after the loop above has set updateDB to false on each of
        // them.
        List<AlarmGobalParams> successConfObjects = sendConfig(nestingContexts, alarmAttrList, EOperationType.MODIFY, context);
        
        List<AlarmGobalParams> deliverdConfObjects = getDevOperSuccessMos(successConfObjects, EOperationType.MODIFY,
                context);
        
        reportMoConfigChanges(deliverdConfObjects, context);
    }
}
