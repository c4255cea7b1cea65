/*
 * Registers SshUserCfg as the only top-level MO class synchronised for the SSHS feature.
 */
package com.huawei.trans.security.sync;

import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.sshs.model.SshUserCfg;

import java.util.LinkedHashSet;

/**
 * 设备信息收集.
 * 
 */
public class SshsInfoSyncHandler extends AbstractFeatureSyncHandler
{

    /**
     * Holds SshUserCfg alone, and getTopMoClasses returns this same set rather than a copy.
     */
    private final LinkedHashSet<Class<? extends VmfMO>> moTypeSet;

    public SshsInfoSyncHandler()
    {
        moTypeSet = new LinkedHashSet<Class<? extends VmfMO>>();
        moTypeSet.add(SshUserCfg.class);
    }

    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses()
    {
        return moTypeSet;
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.SSHS;
    }
}
