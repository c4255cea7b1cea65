package com.huawei.vmf.adapter.panel.analyzer;

import com.huawei.vmf.adapter.panel.data.BeanMapping;

/**
 * Loads and looks up the class-to-xpath bean mappings per device type and version.
 */
public interface SchemaMappingMgr
{
    /**
     * 初始化配置文件到内存
     * @param devType 设备型号
     * @param version 设备版本号
     */

    void initialBeanMapping(String devType, String version);

    /**
     * 获取BeanMapping
     * @param devType 设备型号
     * @param version 设备版本号
     * @param className 属性对应的className
     * @return BeanMapping
     */
    BeanMapping getMapping(String devType, String version, String className);

    /**
     * 检查BeanMapping获取的参数是否为null
     * @param devType 设备型号
     * @param version 设备版本号
     * @param className 属性对应的className
     * @return boolean
     */
    boolean checkBeanMappingPara(String devType, String version, String className);
}
