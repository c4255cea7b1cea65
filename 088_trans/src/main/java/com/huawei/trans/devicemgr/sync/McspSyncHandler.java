/*
 * Registers Mcsp as the one top-level MO class synced under FeatureName.MCSP. Full and incremental
 * sync run entirely through the logic inherited from AbstractFeatureSyncHandler.
 */
package com.huawei.trans.devicemgr.sync;

import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.fservice.mcsp.model.Mcsp;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.LinkedHashSet;

/**
 * Mcsp同步Handler
 */
public class McspSyncHandler extends AbstractFeatureSyncHandler
{
    private LinkedHashSet<Class<? extends VmfMO>> moTypeSet = new LinkedHashSet<Class<? extends VmfMO>>();
    
    public McspSyncHandler()
    {
        moTypeSet.add(Mcsp.class);
    }
    
    @Override
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses()
    {
        // Returns the field itself rather than a copy, so a caller's change to the set shows in
        // every later call.
        return moTypeSet;
    }
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.MCSP;
    }
    
}
