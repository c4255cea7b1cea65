/*
 * Declares the sync handler for the DCN feature and the top-level model classes it covers.
 */
package com.huawei.trans.communication.sync;

import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.LinkedHashSet;

public class DcnSyncHandler extends AbstractFeatureSyncHandler {
    /**
     * LinkedHashSet keeps insertion order, so iteration yields TECommuNE before TEEthGne.
     * getTopMoClasses returns this same mutable set, so a caller that modifies it changes the
     * handler's set.
     */
    private final LinkedHashSet<Class<? extends VmfMO>> moTypes = new LinkedHashSet<Class<? extends VmfMO>>();

    public DcnSyncHandler() {
        moTypes.add(TECommuNE.class);

        moTypes.add(TEEthGne.class);

    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.DCN;
    }

    @Override
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses() {
        return moTypes;
    }
}
