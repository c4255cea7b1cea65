/*
 * Returns hardware information for a device given by IP, type and version; no checked exceptions
 * are declared.
 */
package com.huawei.vmf.adapter.fservice.panel.service;

import com.huawei.vmf.adapter.fservice.inventory.model.HardWareInfo;

import java.util.List;

/**
 * 设备管理服务：查询设备的硬件信息
 */
public interface IDevmService {
    List<HardWareInfo> queryHardWareInfo(String ip, String deviceType, String deviceVersion);
}
