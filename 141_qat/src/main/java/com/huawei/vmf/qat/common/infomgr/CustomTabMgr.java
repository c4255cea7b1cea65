package com.huawei.vmf.qat.common.infomgr;

import com.huawei.vmf.qat.common.domain.tab.CustomUrlInfo;
import com.huawei.vmf.qat.common.domain.tab.FuncnodeExtInfo;
import com.huawei.vmf.qat.common.domain.tab.SubTabExtInfo;
import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
import com.huawei.vmf.qat.common.domain.tab.TabAttrSelInfo;
import com.huawei.vmf.qat.common.domain.tab.TabFilterCondInfo;
import com.huawei.vmf.qat.common.domain.tab.TabFuncMasksInfo;
import com.huawei.vmf.qat.common.domain.tab.TabInfo;
import com.huawei.vmf.qat.common.domain.tab.VmtToSwingInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Tab page customization manager. Every lookup is keyed by device type and device version, and
 * most also by the function node (moClassName) and a tab or sub-tab id, so one tab id can carry
 * different customization on different device versions.
 */
public interface CustomTabMgr {

    /**
     * 获取TabInfo
     * 
     * @param deviceType
     * @param deviceVersion
     * @param moClassName
     * @param tabId
     * @return {@link TabInfo}
     */
    public TabInfo getTabInfo(String deviceType,
                              String deviceVersion,
                              String moClassName,
                              String tabId);

    /**
     * 获取Tab页属性选择定制信息
     * 
     * @return {@link TabAttrSelInfo}
     */
    public TabAttrSelInfo getTabAtteSelInfo(String deviceType,
                                            String deviceVersion,
                                            String moClassName,
                                            String tabId);

    /**
     * 获取Tab页附加列定制信息
     * 
     * @return {@link List<TabAppendColumnInfo>}
     */
    public List<TabAppendColumnInfo> getAppendColumnInfos(String deviceType,
                                                          String deviceVersion,
                                                          String moClassName,
                                                          String tabId);

    /**
     * 获取Tab页查询定制信息
     * 
     * @return {@link TabFilterCondInfo}
     */
    public TabFilterCondInfo getTabFilterConditionInfo(String deviceType,
                                                       String deviceVersion,
                                                       String moClassName,
                                                       String tabId);

    /**
     * 获取Tab页功能掩码定制信息
     * 
     * @return
     */
    public TabFuncMasksInfo getTabFuncMasksInfo(String deviceType,
                                                String deviceVersion,
                                                String moClassName,
                                                String tabId);

    /**
     * ModifyTag = vmt;swing
     * 
     * @param deviceType
     * @param deviceVersion
     * @param moClassName
     * @param tabId
     * @return
     */
    public ArrayList<VmtToSwingInfo> getVmtToSwingInfos(String deviceType,
                                                        String deviceVersion,
                                                        String moClassName,
                                                        String tabId);

    /**
     * 获取功能节点扩展信息
     * 
     * @param deviceType
     * @param deviceVersion
     * @param moClassName
     * @return
     */
    public FuncnodeExtInfo getFuncnodeExtInfo(String deviceType,
                                              String deviceVersion,
                                              String moClassName);

    /**
     * 解析功能节点扩展信息
     * 
     * @param deviceType 设备类型
     * @param deviceVersion 设备版本号
     * @return Map<String,FuncnodeExtInfo> 功能节点扩展信息表
     */
    public Map<String, FuncnodeExtInfo> parseFuncnodeExtInfo(String deviceType, String deviceVersion);

    /**
     * 获取SubTab扩展信息
     * 
     * @param deviceType
     * @param deviceVersion
     * @param moClassName
     * @param subTabId
     * @return
     */
    public SubTabExtInfo getSubTabExtInfo(String deviceType,
                                          String deviceVersion,
                                          String moClassName,
                                          String subTabId);

    /**
     * 获取自定义url信息
     * 
     * @param deviceType
     * @param deviceVersion
     * @param moClassName
     * @param subTabId
     * @return
     */
    public ArrayList<CustomUrlInfo> getCustomUrlInfos(String deviceType,
                                                      String deviceVersion,
                                                      String moClassName,
                                                      String subTabId);

    /**
     * Tab页内容分组中排除掉分组外部数属性的columnXpath
     * 
     * @param deviceType
     * @param deviceVersion
     * @param moClassName
     * @param tabId
     * @return
     */
    public List<String> getIncludeGroupAttrColumnXpath(String deviceType,
                                                       String deviceVersion,
                                                       String moClassName,
                                                       String tabId);

    /**
     * Returns the column xpaths to exclude for the tab identified by device type, device version,
     * function node and tab id. It pairs with getIncludeGroupAttrColumnXpath, which returns the
     * column xpaths kept inside the tab's content grouping.
     */
    public List<String> getExcludeColumnXpath(String deviceType,
                                              String deviceVersion,
                                              String moClassName,
                                              String tabId);

    /**
     * 判断对应deviceType和deviceVersion下的信息是否已经开始定制化;
     * 
     * @param deviceType 设备类型
     * @param deviceVersion 设备版本
     * @return boolean 是否已经开始定制
     */

    public boolean hasCustomTabInfo(String deviceType, String deviceVersion);

    /**
     * 判断对应deviceType deviceVersion tabId的信息是否做了定制化
     * 
     * @param deviceType 设备类型
     * @param deviceVersion 设备版本号
     * @param tabId tabId
     * @return boolean true/false
     */
    public boolean hasCustomTabInfoById(String deviceType, String deviceVersion, String tabId);

    /**
     * <p>
     * 获取是否支持回退处理
     * </p>
     * @param deviceType
     * @param deviceVersion
     * @param schemaName
     * @param tabId
     * @param method
     * @return
     */
    public boolean isSupportRollback(String deviceType,
                                     String deviceVersion,
                                     String schemaName,
                                     String tabId,
                                     String method);

}
