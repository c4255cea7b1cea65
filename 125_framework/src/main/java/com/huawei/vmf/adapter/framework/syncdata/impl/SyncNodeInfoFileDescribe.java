package com.huawei.vmf.adapter.framework.syncdata.impl;

/***********************************************************
[类 名]: SyncNodeInfoFileDescribe
[功能描述]: 同步网元信息文件结构描述
***********************************************************/

public class SyncNodeInfoFileDescribe
{
    /**
     * 根节点名称
     */
    public static final String ROOT_TAG = "root";
    
    /**
     * 网元同步信息节点名称
     */
    public static final String SYNC_NOED_INFO_TAG = "syncNodeInfo";
    
    /**
     * 网元ID(neID)标签
     */
    public static final String NEID_TAG = "neID";
    
    /**
     * 消息序号(SerialNum)标签
     */
    public static final String SERIALNUM_TAG = "serialNum";
    
    /**
     * 消息序号初始化时间SerialNumInitTime标签
     */
    public static final String SERIALNUM__INITTIME_TAG = "serialNumInitTime";
    
    /**
     * 同步失败特性列表
     */
    public static final String FAIL_FEATURES_TAG = "failFeatureLst";
    
    /**
     * 同步失败特性项
     */
    public static final String FAIL_FEATURE_TAG = "feature";
    
    /**
     * 每个网元信息节点XPath
     */
    public static final String SYNC_NODE_INFO_XPATH_TAG = "/root/syncNodeInfo";
    
    /**
     * 同步失败特性项XPath
     */
    public static final String FAIL_FEATURES_XPATH_TAG = "./failFeatureLst/feature";
}
