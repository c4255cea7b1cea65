/*
 * Sync handler for the STACK feature, giving the AbstractFeatureSyncHandler base GlobalPara as its
 * only top MO class. The set is filled once in the constructor and then returned by
 * getTopMoClasses.
 */
package com.huawei.vmf.adapter.inventory.syncdata;

import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.fservice.inventory.model.GlobalPara;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.LinkedHashSet;

/**
 * Stack同步处理器.
 */
public class StackSyncHandler extends AbstractFeatureSyncHandler {
    /**
     * 需要同步的MO类型集合.
     */
    private LinkedHashSet<Class<? extends VmfMO>> moTypeSet = new LinkedHashSet<Class<? extends VmfMO>>();

    /**
     * 初始化Stack功能同步处理器.
     */
    public StackSyncHandler() {
        moTypeSet.add(GlobalPara.class);
    }

    @Override
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses() {
        // Returns the field itself rather than a copy, so a caller that changes the set changes
        // this handler's state.
        return moTypeSet;
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.STACK;
    }

}
