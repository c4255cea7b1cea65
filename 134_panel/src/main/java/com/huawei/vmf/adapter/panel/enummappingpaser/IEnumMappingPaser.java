package com.huawei.vmf.adapter.panel.enummappingpaser;

import com.huawei.vmf.adapter.panel.domain.EnumMapping;

/**
 * 枚举映射解析器接口
 */
public interface IEnumMappingPaser {
    /**
     * 解析枚举映射
     * 
     * @return enum mapping
     */
    EnumMapping parse(String deviceType, String version);
}
