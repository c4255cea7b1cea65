/*
 * Constants naming the sync feature configuration file, its XSD, and the element names, attribute
 * names and XPath expressions used to read it.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

public class SyncFeatureInfoFileDescribe
{
    /**
     * 同步相关特性配置文件
     */
    public static final String SYNC_FEATURE_INFO_FILE = "SyncFeatureInfo.xml";
    
    /**
     * 特性根节点名称
     */
    public static final String ROOT_TAG = "root";
    
    /**
     * 同步配置文件约束Schema文件
     */
    public static final String SYNC_FEATURE_INFO_SCHEMA_FILE = "SyncFeatureInfo.xsd";
    
    /**
     * netconf同步配置文件特性的节点名称
     */
    public static final String SYNC_FEATURE_INFO_TAG = "featureInfo";
    
    /**
     * netconf特性名称节点
     */
    public static final String FEATURE_NAME_TAG = "featureName";
    
    /**
     * 全量同步netconf schema列表节点
     */
    public static final String FULL_SYNC_SCHEMAS_TAG = "fullSyncSchemaLst";
    
    /**
     * 增量同步netconf schema列表节点
     */
    public static final String INCRE_SYNC_SCHEMAS_TAG = "increSyncSchemaLst";
    
    /**
     * netconf schema节点名称
     */
    public static final String SCHEMA_TAG = "schema";
    
    /**
     * netconf schema 名称属性
     */
    public static final String SCHEMA_NAME_ATTRIB_TAG = "name";
    
    /**
     * netconf 过滤Filter
     */
    public static final String SCHEMA_FILTER_ATTRIB_TAG = "filter";
    
    /**
     * 同步对应的handle名称节点
     */
    public static final String FEATURE_SYNC_HANDLE_NAME_TAG = "handlerName";
    
    /**
     * Selects every featureInfo element directly under a root element anywhere in the document.
     */
    public static final String SYNC_FEATURE_INFO_XPATH_TAG = "//root/featureInfo";
    
    /**
     * Relative XPaths evaluated from one featureInfo element. Their literal segments repeat
     * FULL_SYNC_SCHEMAS_TAG, INCRE_SYNC_SCHEMAS_TAG and SCHEMA_TAG, so renaming any of those tags
     * means editing these strings too.
     */
    public static final String FULL_SYNC_SCHEMA_XPATH_TAG = "./fullSyncSchemaLst/schema";
    
    public static final String INCRE_SYNC_SCHEMA_XPATH_TAG = "./increSyncSchemaLst/schema";
}
