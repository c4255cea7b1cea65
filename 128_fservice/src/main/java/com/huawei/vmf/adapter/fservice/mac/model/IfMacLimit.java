/*
 * Holds the MAC-address limit settings for one interface as a DeployableMO tagged with the MAC
 * feature. Equality and hashing use ifName and limitType, both marked as keys, plus the superclass
 * state. ruleName, maximum, rate, action and alarm can change without altering identity. Action,
 * alarm and limit type are stored as Integer codes, and the nested constant classes list their
 * values.
 */
package com.huawei.vmf.adapter.fservice.mac.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 物理接口上MAC limit的配置
 */
public class IfMacLimit extends DeployableMO {
    /**
     * Fixed serialization id for this class's serialized form.
     */
    private static final long serialVersionUID = -7365725129708185937L;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MAC;
    }

    /**
     * Mixes only the two key fields into the superclass hash, matching equals. Example: with super
     * hash h, ifName null and limitType 1, the result is 31·(31h + 0) + 1 = 961h + 1.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((limitType == null) ? 0 : limitType.hashCode());
        return result;
    }

    /**
     * After the superclass check, requires the exact same runtime class, then compares the two
     * keys. Objects.equals lets two null keys match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        IfMacLimit other = (IfMacLimit) obj;
        if (!Objects.equals(this.ifName, other.ifName)) {
            return false;
        }
        if (!Objects.equals(this.limitType, other.limitType)) {
            return false;
        }

        return true;
    }

    /**
     * These constants spell the field names; keep them identical to the fields when renaming.
     */
    public static final String IF_NAME = "ifName";

    public static final String LIMIT_TYPE = "limitType";

    public static final String RULE_NAME = "ruleName";

    public static final String MAXIMUM = "maximum";

    public static final String RATE = "rate";

    public static final String ACTION = "action";

    public static final String ALARM = "alarm";

    // key
    private String ifName;

    // key
    private Integer limitType;

    // 绑定的流分类名称
    private String ruleName;

    // 最大mac地址数
    private Integer maximum;

    // 通过流量速率统计mac学习速率的门限值,单位pps
    private Integer rate;

    /**
     * Meant to hold an ACTION_ENUM code, 0 for forward or 1 for discard; nothing here validates
     * it.
     */
    private Integer action;

    /**
     * Meant to hold an ALARM_ENUM code, where 0 means enable and 1 means disable, the reverse of a
     * true/false reading.
     */
    private Integer alarm;

    public String getIfName() {
        return ifName;
    }

    public Integer getLimitType() {
        return limitType;
    }

    public String getRuleName() {
        return ruleName;
    }

    public Integer getMaximum() {
        return maximum;
    }

    public Integer getRate() {
        return rate;
    }

    public Integer getAction() {
        return action;
    }

    public Integer getAlarm() {
        return alarm;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    /**
     * limitType is a key, so changing it while the object is stored in a hash-based collection
     * changes its hash and hides it from lookups.
     */
    public void setLimitType(Integer limitType) {
        this.limitType = limitType;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setMaximum(Integer maximum) {
        this.maximum = maximum;
    }

    public void setRate(Integer rate) {
        this.rate = rate;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public void setAlarm(Integer alarm) {
        this.alarm = alarm;
    }

    /**
     * Codes for limitType, 0 and 1.
     */
    public static final class LIMIT_TYPE_ENUM {
        public static final Integer MAC_LIMIT = 0;

        public static final Integer MAC_APPLY = 1;
    }

    public static final class ACTION_ENUM {
        public static final Integer FORWARD = 0;

        public static final Integer DISCARD = 1;
    }

    public static final class ALARM_ENUM {
        public static final Integer ENABLE = 0;

        public static final Integer DISABLE = 1;
    }
}
