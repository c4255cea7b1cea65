/*
 * Declares ERPS as a sync feature whose only top-level MO class is Erps.
 */
package com.huawei.trans.ptn.erps.sync;

import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.fservice.erps.model.Erps;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.LinkedHashSet;

/**
 * ERPS 业务同步处理类
 * <p>
 */
public class ErpsSyncHandler extends AbstractFeatureSyncHandler {

    /**
     * Filled once in the constructor and returned as the same instance on every getTopMoClasses
     * call, so callers share this set.
     */
    private LinkedHashSet<Class<? extends VmfMO>> moTypes = new LinkedHashSet<Class<? extends VmfMO>>();

    public ErpsSyncHandler() {
        moTypes.add(Erps.class);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.ERPS;
    }

    /**
     * 定义ERPS业务的顶层关联结构
     */
    @Override
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses() {
        return moTypes;
    }
}
