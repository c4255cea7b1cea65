/*
 * Describes one compose element keyed by nmsName, carrying a map of compose element strings, a map
 * of enum strings and a list of IfNameValueComposeFilterCondition entries. Equality and hashing
 * look only at nmsName. The getters hand out the live collections, and the setters and the full
 * constructor store the references as given, so a map or list shared between instances also shares
 * its changes.
 */
package com.huawei.vmf.qat.service.infomgr.domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 接口名值组合 组合元素
 */
public class IfNameValueComposeEleInfo {
    
    /**
     * This is the only field that equals and hashCode read; every instance with a null name is
     * equal to every other such instance and hashes to 31.
     */
    private String nmsName;
    
    private Map<String, String> composeElementInfos = new HashMap<String, String>();
    
    private Map<String, String> enumInfos = new HashMap<String, String>();
    
    /**
     * Being a list, it lets one element carry several filter conditions in a fixed order.
     */
    private List<IfNameValueComposeFilterCondition> filterConditions = new ArrayList<IfNameValueComposeFilterCondition>();
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (nmsName == null ? 0 : nmsName.hashCode());
        return result;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        IfNameValueComposeEleInfo other = (IfNameValueComposeEleInfo)obj;
        if (nmsName == null) {
            if (other.nmsName != null)
                return false;
        } else if (!nmsName.equals(other.nmsName))
            return false;
        return true;
    }
    
    /**
     * Keeps the empty defaults, so the getters return usable empty collections while nmsName is
     * null.
     */
    public IfNameValueComposeEleInfo() {
        
    }
    
    /**
     * Replaces every default with the arguments; a null argument makes the matching getter return
     * null.
     */
    public IfNameValueComposeEleInfo(String nmsName, Map<String, String> composeElementInfos,
        Map<String, String> enumInfos, List<IfNameValueComposeFilterCondition> filterConditions) {
        super();
        this.nmsName = nmsName;
        this.composeElementInfos = composeElementInfos;
        this.enumInfos = enumInfos;
        this.filterConditions = filterConditions;
    }
    
    public String getNmsName() {
        return nmsName;
    }
    
    public Map<String, String> getComposeElementInfos() {
        return composeElementInfos;
    }
    
    public Map<String, String> getEnumInfos() {
        return enumInfos;
    }
    
    public List<IfNameValueComposeFilterCondition> getFilterConditions() {
        return filterConditions;
    }
    
    public void setNmsName(String nmsName) {
        this.nmsName = nmsName;
    }
    
    public void setComposeElementInfos(Map<String, String> composeElementInfos) {
        this.composeElementInfos = composeElementInfos;
    }
    
    public void setEnumInfos(Map<String, String> enumInfos) {
        this.enumInfos = enumInfos;
    }
    
    public void setFilterConditions(List<IfNameValueComposeFilterCondition> filterConditions) {
        this.filterConditions = filterConditions;
    }
    
}
