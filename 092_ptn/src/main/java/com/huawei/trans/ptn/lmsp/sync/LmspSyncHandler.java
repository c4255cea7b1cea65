/*
 * Declares the LMSP feature to the data-sync framework and names the LMSP group as its only
 * top-level MO class.
 */
package com.huawei.trans.ptn.lmsp.sync;

import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.ptnlmsp.model.LmspGroup;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.LinkedHashSet;

/**
 * 实现LMSP同步的类
 */
public class LmspSyncHandler extends AbstractFeatureSyncHandler {
    private LinkedHashSet<Class<? extends VmfMO>> moTypes = new LinkedHashSet<Class<? extends VmfMO>>();

    /**
     * LmspSyncHandler
     */
    public LmspSyncHandler() {
        moTypes.add(LmspGroup.class);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.LMSP;
    }

    @SuppressWarnings("unchecked")
    @Override
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses() {

        // Returns the field itself, so the set built once in the constructor is shared with
        // callers and keeps insertion order.
        return moTypes;
    }
}
