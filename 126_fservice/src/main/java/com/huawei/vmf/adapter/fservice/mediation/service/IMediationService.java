package com.huawei.vmf.adapter.fservice.mediation.service;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;

/**
 * Service of the mediation layer offered to the configuration management layer.
 */
public interface IMediationService {
    /**
     * Clears the mediation caches of a device type and version after its type information changed.
     *
     * @param devTypeInfo device type information
     * @throws VMFException on failure
     */
    void updateDevTypeInfo(DevTypeInfo devTypeInfo) throws VMFException;

    /**
     * @param featueName feature name
     * @param devId device id
     * @return the yang namespace of the feature on the device, null when unknown
     * @throws VMFException on failure
     */
    String getYangNamespace(String featueName, Integer devId) throws VMFException;
}
