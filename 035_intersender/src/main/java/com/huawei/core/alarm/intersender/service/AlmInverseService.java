/*
 * Applies modified AlarmInverseStruct objects from a transaction to devices. The changes are split
 * into nested contexts and each context has its database update turned off. The objects are then
 * sent as a MODIFY, and the subset returned by getDevOperSuccessMos is reported as configuration
 * changes.
 */
package com.huawei.core.alarm.intersender.service;

import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.fm.model.AlarmInverseStruct;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.List;

public class AlmInverseService extends DefaultCompositeService<AlarmInverseStruct>
{

    public AlmInverseService()
    {
        super(AlarmInverseStruct.class);
    }

    @Override
    public void modify(Context context)
    {
        List<AlarmInverseStruct> mos = new ArrayList<AlarmInverseStruct>(context.getChangeRecord(AlarmInverseStruct.class)
                .getAllChanges());
        List<NestingContext> nestingContexts = this.composeModifyNestingContext(mos, context);
        for (NestingContext nestingContext : nestingContexts)
        {
            nestingContext.setUpdateDB(false);
        }
        List<AlarmInverseStruct> operSuccessMos = sendConfig(nestingContexts, mos, EOperationType.MODIFY, context);
        // Filters the objects that sendConfig returned rather than the full change list.
        List<AlarmInverseStruct> devOperSuccessMos = this.getDevOperSuccessMos(operSuccessMos, EOperationType.MODIFY, context);
        this.reportMoConfigChanges(devOperSuccessMos, context);
    }

}
