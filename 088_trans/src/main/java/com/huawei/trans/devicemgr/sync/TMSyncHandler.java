/*
 * Registers DstInfo as the one top-level MO class synced under FeatureName.TM. Every other sync
 * step is inherited unchanged from AbstractFeatureSyncHandler.
 */
package com.huawei.trans.devicemgr.sync;

import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tm.model.DstInfo;

import java.util.LinkedHashSet;

/**
 * TM同步Handler
 */
public class TMSyncHandler extends AbstractFeatureSyncHandler
{
    /**
     * This is a final reference filled only by the constructor, and getTopMoClasses returns this
     * same set.
     */
    private final LinkedHashSet<Class<? extends VmfMO>> typeSet = new LinkedHashSet<Class<? extends VmfMO>>();
    public TMSyncHandler()
    {
        typeSet.add(DstInfo.class);
    }
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.TM;
    }
    
    @Override
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses()
    {
        return typeSet;
    }
}
