package com.huawei.nglct.l3vpn.sync;

import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * One handler per feature, applying a device's full-sync data to the MOs.
 */
public interface TEITransFeatureSyncHandle {

    FeatureName getFeatureName();

    LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses();

    /**
     * full sync processor handler.
     *
     * @param dataSyncProcessNode System data synchronization node (Task Node)
     * @param featureSyncContents feature sync content
     * @param changeCollector Change interceptor list
     * @return errocode
     */
    int fullSyncHandler(DataSyncProcessNode dataSyncProcessNode, Map<Integer, Collection<String>> featureSyncContents,
            Context changeCollector);
}
