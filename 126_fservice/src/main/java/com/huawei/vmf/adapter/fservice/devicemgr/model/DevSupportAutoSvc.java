package com.huawei.vmf.adapter.fservice.devicemgr.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * A device bound as supporting automatic service installation (licence); the device ID is its
 * only content.
 */
public class DevSupportAutoSvc extends VmfMO
{
    private static final long serialVersionUID = 1L;

    @Override
    public FeatureName getFeatureName()
    {
        // Belongs to the SYSTEM feature, although it sits in the device manager package.
        return FeatureName.SYSTEM;
    }
}
