package com.huawei.vmf.common.pnp.offer;

import com.huawei.vmf.common.pnp.domain.PnpResult;

/**
 * Offers a plugin package for a device whose version has no exact package and must fall back to a
 * compatible one.
 */
public interface CompatiblePnpOfferor {

    /**
     * 获取差分版本插件包
     * @param deviceType
     * @param deviceVersion
     * @return
     */
    PnpResult offerPackage(String deviceType, String deviceVersion, int devId);

}
