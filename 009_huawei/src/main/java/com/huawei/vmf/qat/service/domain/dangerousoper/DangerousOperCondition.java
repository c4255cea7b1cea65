/*
 * Holds one named condition for a dangerous operation: a map from attribute xpath to expected
 * value, a list of referenced services, and two prompt-count strings. Attribute entries can be
 * added one at a time through addAttrCondition or replaced as a whole map.
 */
package com.huawei.vmf.qat.service.domain.dangerousoper;

import com.huawei.vmf.qat.common.CommonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DangerousOperCondition {
    private Map<String, String> attrConditions;

    private String conditionName;

    private List<DangerousOperConditionRefService> refServices;
    
    /**
     * Kept as a string; this class never parses it as a number.
     */
    private String hasServiceTipsTimes;
    
    /**
     * Kept as a string; this class never parses it as a number.
     */
    private String tipTimes;

    /**
     * The map is created lazily when CommonUtil.isEmpty reports it as empty. Adding an xpath that
     * is already present overwrites its value, because HashMap.put replaces the earlier entry.
     */
    public void addAttrCondition(String attrXpath, String attrValue) {
        if (CommonUtil.isEmpty(this.attrConditions)) {
            this.attrConditions = new HashMap<String, String>();
        }
        this.attrConditions.put(attrXpath, attrValue);
    }

    public Map<String, String> getAttrConditions() {
        return attrConditions;
    }

    public String getConditionName() {
        return conditionName;
    }

    public List<DangerousOperConditionRefService> getRefServices() {
        return refServices;
    }

    public String getHasServiceTipsTimes() {
        return hasServiceTipsTimes;
    }

    public String getTipTimes() {
        return tipTimes;
    }

    public void setAttrConditions(Map<String, String> attrConditions) {
        this.attrConditions = attrConditions;
    }

    public void setConditionName(String conditionName) {
        this.conditionName = conditionName;
    }

    public void setRefServices(
            List<DangerousOperConditionRefService> refServices) {
        this.refServices = refServices;
    }

    public void setHasServiceTipsTimes(String hasServiceTipsTimes) {
        this.hasServiceTipsTimes = hasServiceTipsTimes;
    }

    public void setTipTimes(String tipTimes) {
        this.tipTimes = tipTimes;
    }
}
