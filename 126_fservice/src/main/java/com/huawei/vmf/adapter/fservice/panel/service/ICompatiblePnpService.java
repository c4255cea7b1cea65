/*
 * One call keyed by device IP, type and version, plus a flag for refreshing clients.
 */
package com.huawei.vmf.adapter.fservice.panel.service;

/**
 * 兼容性即插即用服务：设备版本变化（如补丁升级）后刷新该设备类型/版本的面板适配
 */
public interface ICompatiblePnpService {
    void hanldCompatiblePnp(String deviceIp, String deviceType, String deviceVersion, boolean isRefreshClient);
}
