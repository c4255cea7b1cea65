package com.huawei.trans.datamgr.mgr.fullsync.mo;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Action telling the device that the file of its sync-full operation has been fetched.
 */
public class TransferComplete extends VmfMO {
    private static final long serialVersionUID = 7712470368103958921L;

    /**
     * Must be the ID of the sync-full operation whose file was fetched; null until set.
     */
    private Integer operationId;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.NETCONF;
    }

    public void setOperationId(Integer operationId) {
        this.operationId = operationId;
    }

    public Integer getOperationId() {
        return operationId;
    }
}
