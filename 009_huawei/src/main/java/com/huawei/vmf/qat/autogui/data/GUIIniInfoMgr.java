/*
 * Looks up, by type name, an XUI template and whether that type is a JSE type.
 */
package com.huawei.vmf.qat.autogui.data;

/**
 * 获取定义在配置文件中的信息
 */
public interface GUIIniInfoMgr {

    public String getXUITemplet(String type);

    public boolean isJSEType(String type);
}
