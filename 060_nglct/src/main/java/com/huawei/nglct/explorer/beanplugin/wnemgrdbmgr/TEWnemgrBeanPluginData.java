/*
 * Holds the six collections that drive the plugin mapping: the ordered list of request attribute
 * names, the list of key attribute names, and four maps keyed by request attribute name. Those
 * maps give each attribute's request type, its object attribute name, its object attribute type
 * and its error value. The constructor and setters store the given references as they are, and the
 * getters hand the same references back. The plugin therefore fills these collections in place
 * through the getters, and a setter replaces what later mapping reads.
 */
package com.huawei.nglct.explorer.beanplugin.wnemgrdbmgr;

import java.util.List;
import java.util.Map;

/**
 * 插件映射处理所用的属性信息。
 *
 */
public class TEWnemgrBeanPluginData {

    // Filter应对的属性名称列表及对应的属性类型与MO属性名称的映射表
    private List<String> attrNameList;

    //key属性列表，以防止非key属性的假数据进入数据库。
    private List<String> keyAttrNameList;

    //属性名称与属性类型的对照表  
    private Map<String, String> attrNameTypeMap;

    //属性与MO属性名称的对照表
    private Map<String, String> attrNameMOAttrNameMap;

    //属性与MO属性类型的对照表
    private Map<String, String> attrNameMOAttrTypeMap;

    //属性名称与假值的对照表
    private Map<String, String> attrNameErrValueMap;

    /**
     * No copies are made, so any add or put made later through the getters lands in the very
     * collections passed in here.
     */
    public TEWnemgrBeanPluginData(List<String> attrNameList, List<String> keyAttrNameList,
            Map<String, String> attrNameTypeMap, Map<String, String> attrNameMOAttrNameMap,
            Map<String, String> attrNameMOAttrTypeMap, Map<String, String> attrNameErrValueMap) {
        this.attrNameList = attrNameList;
        this.keyAttrNameList = keyAttrNameList;
        this.attrNameTypeMap = attrNameTypeMap;
        this.attrNameMOAttrNameMap = attrNameMOAttrNameMap;
        this.attrNameMOAttrTypeMap = attrNameMOAttrTypeMap;
        this.attrNameErrValueMap = attrNameErrValueMap;
    }

    /**
     * Returns the live list; addAttribute appends to it, and its order decides mapping order.
     */
    public List<String> getAttrNameList() {
        return attrNameList;
    }

    public void setAttrNameList(List<String> attrNameList) {
        this.attrNameList = attrNameList;
    }

    /**
     * Returns the live key list that setKeyAttribute appends to.
     */
    public List<String> getKeyAttrNameList() {
        return keyAttrNameList;
    }

    public void setKeyAttrNameList(List<String> keyAttrNameList) {
        this.keyAttrNameList = keyAttrNameList;
    }

    public Map<String, String> getAttrNameTypeMap() {
        return attrNameTypeMap;
    }

    public void setAttrNameTypeMap(Map<String, String> attrNameTypeMap) {
        this.attrNameTypeMap = attrNameTypeMap;
    }

    public Map<String, String> getAttrNameMOAttrNameMap() {
        return attrNameMOAttrNameMap;
    }

    public void setAttrNameMOAttrNameMap(Map<String, String> attrNameMOAttrNameMap) {
        this.attrNameMOAttrNameMap = attrNameMOAttrNameMap;
    }

    public Map<String, String> getAttrNameMOAttrTypeMap() {
        return attrNameMOAttrTypeMap;
    }

    public void setAttrNameMOAttrTypeMap(Map<String, String> attrNameMOAttrTypeMap) {
        this.attrNameMOAttrTypeMap = attrNameMOAttrTypeMap;
    }

    /**
     * Returns the live map whose values serve as both the missing-parameter default and the key
     * rejection marker.
     */
    public Map<String, String> getAttrNameErrValueMap() {
        return attrNameErrValueMap;
    }

    public void setAttrNameErrValueMap(Map<String, String> attrNameErrValueMap) {
        this.attrNameErrValueMap = attrNameErrValueMap;
    }

}
