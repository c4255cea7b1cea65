package com.huawei.vmf.qat.common.infomgr;

import com.huawei.vmf.qat.common.domain.tab.TabColumnSkipInfo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 定制单个表格中属性值跳过信息接口
 * </p>
 * 
 */
public interface CustomColumnSkipMgr {
    /**
     * <p>
     * 判断指定Tab页的表格属性是否有跳过值定制信息
     * </p>
     * 
     * @param tabId Tab页Id
     * @param attrId 属性Id
     * @return boolean 有跳过值定制信息为true，否则为false
     */
    public boolean hasColumnSkipInfo(String deviceType,
                                     String deviceVersion,
                                     String ManagedElement,
                                     String tabId,
                                     String attrId);

    /**
     * 解析表格属性跳过值信息
     * 
     * @param deviceType 设备类型
     * @param deviceVersion 设备版本号
     * @return Map<String,List<TabColumnSkipInfo>> 表格属性跳过值信息表
     * 
     */
    public Map<String, List<TabColumnSkipInfo>> parseTabColumnSkipInfo(String deviceType,
                                                                       String deviceVersion);

}
