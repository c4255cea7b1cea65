package com.huawei.vmf.adapter.framework.syncdata;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.mediation.IAdapterServiceMgr;

import java.util.Set;

/**
 * 同步特性管理接口
 */
public interface ISyncFeatureInfoMgr extends IAdapterServiceMgr<AdapterInfo, FullSyncInfo> {

    /**
     * 获取所有特性名称
     * @param adapterInfo NE的Base信息
     * @return 所有特性集合
     * @throws VMFException .
     */
    Set<FeatureName> getSupportFeatures(AdapterInfo adapterInfo) throws VMFException;
}
