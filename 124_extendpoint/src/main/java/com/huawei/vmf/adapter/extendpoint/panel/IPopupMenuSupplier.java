/*
 * Implementations pick the popup menu file by device type, version and type.
 */
package com.huawei.vmf.adapter.extendpoint.panel;

/**
 * 扩展点：提供面板弹出菜单文件的路径
 */
public interface IPopupMenuSupplier {
    String getPopupMenuPath(String deviceType, String deviceVersion, String type);
}
