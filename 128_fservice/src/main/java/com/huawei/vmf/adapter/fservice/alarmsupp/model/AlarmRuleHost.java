/*
 * Holds a rule name and a target host name under the FM feature; the object carries no logic
 * beyond its getters and setters, and both values are stored exactly as given.
 */
package com.huawei.vmf.adapter.fservice.alarmsupp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Binds an alarm rule (suppression template) to the target host its alarms are sent to.
 */
public class AlarmRuleHost extends VmfMO {
    private static final long serialVersionUID = -2081637751395408266L;

    private String ruleName;

    private String targetHostName;

    /**
     * Always FM; the feature name decides which feature handles the object.
     */
    public FeatureName getFeatureName() {
        return FeatureName.FM;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getTargetHostName() {
        return targetHostName;
    }

    public void setTargetHostName(String targetHostName) {
        this.targetHostName = targetHostName;
    }
}
