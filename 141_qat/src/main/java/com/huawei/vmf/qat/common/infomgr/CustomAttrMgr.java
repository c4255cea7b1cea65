package com.huawei.vmf.qat.common.infomgr;

import com.huawei.vmf.qat.common.domain.tab.AttrCustomInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Title:CustomAttrMgr
 * </p>
 * <p>
 * Description:Tab页属性定制管理器接口，提供获取Tab页属性定制信息方法
 * </p>
 * 
 */
public interface CustomAttrMgr {
    /**
     * 获取指定Tab页ID的Tab页属性定制信息
     * 
     * @param deviceType 设备类型
     * @param deviceVersion 设备版本
     * @param moClassName 功能节点名
     * @param tabId TAB页ID
     * @return List<AttrCustomInfo> 属性定制信息列表
     */
    public List<AttrCustomInfo> getAttrCustomInfoList(String deviceType,
                                                      String deviceVersion,
                                                      String moClassName,
                                                      String tabId);

    /**
     * 获取指定设备类型、设备版本的所有页面属性定制信息, map的key为tabId,value为属性定制信息列表
     * @param deviceType 设备类型
     * @param deviceVersion 设备版本
     * @param moClassName 功能节点名
     * @return Map<String,ArrayList<AttrCustomInfo>>属性定制信息表
     */
    public Map<String, ArrayList<AttrCustomInfo>> getAttrCustomInfoMap(String deviceType,
                                                                       String deviceVersion,
                                                                       String moClassName);

}
