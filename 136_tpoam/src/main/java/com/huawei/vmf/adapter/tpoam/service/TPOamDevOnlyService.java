/*
 * Modifies MOs on the device only. It turns off the database update on every nesting context,
 * sends the configuration, and reports the MOs that getDevOperSuccessMos returns. Unlike
 * ModifyMegService, it runs no parameter or conflict checks and no syncDevMoInfos.
 */
package com.huawei.vmf.adapter.tpoam.service;

import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Add -- only is to devive config
 */
public class TPOamDevOnlyService<MoType extends VmfMO> extends DefaultCompositeService<MoType>
{

    public TPOamDevOnlyService(Class<MoType> moClazz)
    {
        super(moClazz);
    }

    @Override
    public void modify(Context context)
    {
        List<MoType> mos = new ArrayList<MoType>(context.getChangeRecord(getMoClass()).getModifies());


        List<NestingContext> nestingContexts = super.composeModifyNestingContext(mos, context);

        // If composeModifyNestingContext returns null, nothing is sent and no change is reported.
        if (null != nestingContexts)
        {
            for (NestingContext nestingContext : nestingContexts)
            {
                // Set on every context before sendConfig receives the list, so no context keeps
                // its default database-update setting.
                nestingContext.setUpdateDB(false);
            }

            List<MoType> operSuccessMos = super.sendConfig(nestingContexts, mos, EOperationType.MODIFY, context);
            List<MoType> devOperSuccessMos = super.getDevOperSuccessMos(operSuccessMos, EOperationType.MODIFY, context);
            reportMoConfigChanges(devOperSuccessMos, context);
        }


    }

}
