/*
 * Device capability manager on the generic adapter service manager keyed by feature adapter info,
 * adding a lookup of one attribute's capability by device, feature, entity class and field key.
 */
package com.huawei.vmf.adapter.framework.capability;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.mediation.IAdapterServiceMgr;

/**
 * 设备能力信息管理类接口，其提供了设备能力相关的访问接口.
 * 
 */
public interface ICapabilityInfoMgr extends IAdapterServiceMgr<FeatureAdapterInfo, CapabilityInfo> {

    /**
     * 根据设备，特性，实体，字段名称获取到对应的属性能力
     * 
     * @param devId 设备id
     * @param featureName 特性名
     * @param clazz 属性能力实体
     * @param mapKey 字段名，如cfgEnt.dn
     * @return 设备指定的属性能力，默认实现返回null
     */
    default AttrCapabilityInfo getAttrCapabilityInfoBySchema(Integer devId, FeatureName featureName,
        Class<? extends VmfMO> clazz, String mapKey) throws VMFException {
        // Implementations that do not override this yield null, so callers must handle a null
        // result.
        return null;
    }
}
