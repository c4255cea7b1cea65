/*
 * Holds two string-to-string maps, one for filter condition elements and one for filter condition
 * attributes. It does not override equals, so two instances are equal only when they are the same
 * object.
 */
package com.huawei.vmf.qat.service.infomgr.domain;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口名值组合过滤条件
 */
public class IfNameValueComposeFilterCondition {
    
    private Map<String, String> filterConditionElements = new HashMap<String, String>();
    
    private Map<String, String> filterConditionAttributes = new HashMap<String, String>();
    
    /**
     * Keeps both maps empty and ready to be filled in place through the getters.
     */
    public IfNameValueComposeFilterCondition() {
        
    }
    
    /**
     * Stores the given maps by reference; passing null makes that getter return null.
     */
    public IfNameValueComposeFilterCondition(Map<String, String> filterConditionElements,
        Map<String, String> filterConditionAttributes) {
        super();
        this.filterConditionElements = filterConditionElements;
        this.filterConditionAttributes = filterConditionAttributes;
    }
    
    public Map<String, String> getFilterConditionElements() {
        return filterConditionElements;
    }
    
    public Map<String, String> getFilterConditionAttributes() {
        return filterConditionAttributes;
    }
    
    public void setFilterConditionElements(Map<String, String> filterConditionElements) {
        this.filterConditionElements = filterConditionElements;
    }
    
    public void setFilterConditionAttributes(Map<String, String> filterConditionAttributes) {
        this.filterConditionAttributes = filterConditionAttributes;
    }
    
}
