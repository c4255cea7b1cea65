package com.huawei.vmf.adapter.panel.analyzer;

/**
 * Resolves configured xpath paths per device type and version.
 */
public interface Analyzer
{
    /**
     * 描述：
     * 根据className获取xpath配置的完整路径,带上context
     *
     * @param className 相应属性对应的类名
     * @param devType 设备型号
     * @param version 设备版本号
     * @return String
     */
    String getFullXpath(String devType, String version, String className);


}
