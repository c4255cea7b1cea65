/*
 * Runs create and modify transactions for MOs of the class given to the constructor, using the
 * parent's composite-service pipeline. The pipeline checks parameters, builds nesting contexts,
 * sends the configuration, keeps the MOs that getDevOperSuccessMos reports, syncs their device
 * data and reports the changes. modify() first sends pending MEG creations through create(), then
 * runs the same pipeline for MEG modifications.
 */
package com.huawei.vmf.adapter.tpoam.service;

import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;

import java.util.ArrayList;
import java.util.List;

/**
 * MEG modify service
 */
public class ModifyMegService<MoType extends VmfMO> extends DefaultCompositeService<MoType>
{
    public ModifyMegService(Class<MoType> moClazz)
    {
        super(moClazz);
    }

    @Override
    public void create(Context context)
    {
        // Copies the created MOs into a new list, so the pipeline works on its own list and not on
        // the change record's collection.
        List<MoType> mos = new ArrayList<MoType>(context.getChangeRecord(getMoClass()).getCreates());

        // check params
        this.checkParams(mos, context);

        List<NestingContext> nestingContexts = super.composeCreateNestingContext(mos, context);

        // Each step passes on only the MOs that the previous step returned. An MO that failed in
        // sendConfig is therefore never synced or reported.
        List<MoType> operSuccessMos = super.sendConfig(nestingContexts, mos, EOperationType.CREATE, context);

        List<MoType> devOperSuccessMos = super.getDevOperSuccessMos(operSuccessMos, EOperationType.CREATE, context);

        super.syncDevMoInfos(devOperSuccessMos, context);

        reportMoConfigChanges(devOperSuccessMos, context);
    }

    @Override
    public void modify(Context context)
    {

        // MEG creations arriving with a modify are handled as creates first
        IMOChangeRecord<Meg> megRcord = context.addChangeRecord(Meg.class);
        // Both branches are chosen by testing the Meg change record. create() and the modify
        // pipeline take their MOs from the record of getMoClass().
        if (!megRcord.getCreates().isEmpty())
        {
            create(context);
        }

        // This is not an else branch. A context holding both MEG creations and modifications runs
        // create() first and then this pipeline.
        if (!megRcord.getModifies().isEmpty())
        {
            List<MoType> mos = new ArrayList<MoType>(context.getChangeRecord(getMoClass()).getModifies());

            // check params
            this.checkParams(mos, context);

            // check modify conflict
            checkModifyMoConflict(mos, context);

            List<NestingContext> nestingContexts = super.composeModifyNestingContext(mos, context);

            List<MoType> operSuccessMos = super.sendConfig(nestingContexts, mos, EOperationType.MODIFY, context);

            List<MoType> devOperSuccessMos = super.getDevOperSuccessMos(operSuccessMos, EOperationType.MODIFY, context);

            super.syncDevMoInfos(devOperSuccessMos, context);

            reportMoConfigChanges(devOperSuccessMos, context);
        }
    }

}
