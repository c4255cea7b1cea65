package com.huawei.vmf.qat.service.infomgr;

import com.huawei.vmf.qat.service.domain.XpathMappingOperobjInfo;

/**
 * Two lookups exist: by model and version, or by root MO type. Both also need feature and xpath.
 */
public interface XpathMappingMgr {
    /**
     * 根据xPath获取XpathMapInfo
     * 
     * @param model 设备型号
     * @param version 版本号
     * @param feature feature名称
     * @param xpath xpath
     */
    public XpathMappingOperobjInfo getXpathMappingInfo(String model, String version, String feature, String xpath);

    /**
     * 根据xpath获取XpathMapInfo
     * @param rootMoType 根对象类型
     * @param feature feature名称
     * @param xpath xpath
     */
    public XpathMappingOperobjInfo getXpathMappingInfo(String rootMoType, String feature,String xpath);
}
