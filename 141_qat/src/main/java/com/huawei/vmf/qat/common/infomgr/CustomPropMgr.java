package com.huawei.vmf.qat.common.infomgr;

import com.huawei.vmf.qat.common.domain.tab.AttrSelInfo;
import com.huawei.vmf.qat.common.domain.tab.PropAttrSelInfo;

import java.util.List;
import java.util.Map;

/**
 * 属性下压定制管理器接口，提供获取属性下压扩展信息方法
 * 
 */
public interface CustomPropMgr {

    /**
     * 获取指定设备类型、设备版本、功能节点的所有属性下压扩展信息
     * 
     * @param deviceType 设备类型
     * @param deviceVersion 设备版本
     * @param moClassName 功能节点名
     * @return 属性选择信息表
     */
    public Map<String, List<PropAttrSelInfo>> parseInfo(String deviceType,
                                                        String deviceVersion,
                                                        String moClassName);

    /**
     * 获取属性下压信息列表
     * 
     * @param deviceType 设备类型
     * @param deviceVersion 设备版本
     * @param moClassName 功能节点名
     * @param realClass Property目标的realClass路径，如果没有realClass则不需要传
     * @return 属性下压信息列表
     * @see List<PropAttrSelInfo> 属性选择信息列表
     */
    public List<PropAttrSelInfo> getAttrPropInfoList(String deviceType,
                                                     String deviceVersion,
                                                     String moClassName,
                                                     String realClass);

    /**
     * 获取属性选择定制信息
     * 
     * @param deviceType
     * @param deviceVersion
     * @param moClassName
     * @param guiType
     * @param attrXpath
     * @return
     */
    public AttrSelInfo getAttrSelInfo(String deviceType,
                                      String deviceVersion,
                                      String moClassName,
                                      String guiType,
                                      String attrXpath);
}
