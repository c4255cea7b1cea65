/*
 * Sends modified Fm objects from a transaction to devices through the framework's default
 * deployer. Database updates are turned off on every nested context, and the changes kept by
 * getDevOperSuccessMos are reported.
 */
package com.huawei.core.alarm.intersender.service;

import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.fm.model.Fm;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.List;

public class AlarmSuppressServiceAson extends DefaultCompositeService<Fm>
{
    public AlarmSuppressServiceAson()
    {
        super(Fm.class);
    }

    @Override
    public void modify(Context context)
    {
        List<Fm> mos = new ArrayList<Fm>(context.getChangeRecord(Fm.class).getAllChanges());
        List<NestingContext> nestingContexts = composeModifyNestingContext(mos, context);
        for(NestingContext nestingContext :  nestingContexts)
        {
            // Set before sendConfig, so the send step for each context does not write the
            // database.
            nestingContext.setUpdateDB(false);
        }
        List<Fm> operSuccessMos = sendConfig(nestingContexts, mos, EOperationType.MODIFY, context);
        List<Fm> devOperSuccessMos = getDevOperSuccessMos(operSuccessMos, EOperationType.MODIFY, context);
        this.reportMoConfigChanges(devOperSuccessMos, context);
    }
}
