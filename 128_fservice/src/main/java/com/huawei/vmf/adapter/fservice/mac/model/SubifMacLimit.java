/*
 * Holds the MAC-address limit settings for a subinterface as a DeployableMO tagged with the MAC
 * feature, and adds a VSI name to the usual limit settings. Equality and hashing use the
 * superclass state plus ifName and limitType. No constructor presets limitType, so it stays null
 * until set. Action, alarm and limit type are Integer codes listed in the nested constant classes.
 */
package com.huawei.vmf.adapter.fservice.mac.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 配置子接口上MAC的学习操作
 */
public class SubifMacLimit extends DeployableMO {
    /**
     * Fixed serialization id for this class's serialized form.
     */
    private static final long serialVersionUID = -6970661051641521100L;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MAC;
    }

    /**
     * Mixes ifName and limitType into the superclass hash, as equals compares them. Example: with
     * super hash h, ifName null and limitType unset, the result is 31·(31h + 0) + 0 = 961h.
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
     * keys. Two null limitType values count as a match.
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
        SubifMacLimit other = (SubifMacLimit) obj;
        if (!Objects.equals(this.ifName, other.ifName)) {
            return false;
        }
        if (!Objects.equals(this.limitType, other.limitType)) {
            return false;
        }
        return true;
    }

    public static final String IF_NAME = "ifName";

    public static final String LIMIT_TYPE = "limitType";

    public static final String RULE_NAME = "ruleName";

    /**
     * The constant for vsiName, which like the others must spell the field name exactly.
     */
    public static final String VSI_NAME = "vsiName";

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

    // VSI名称
    private String vsiName;

    // 最大mac地址数
    private Integer maximum;

    // 通过流量速率统计mac学习速率的门限值,单位pps
    private Integer rate;

    /**
     * Holds an ACTION_ENUM code, 0 for forward or 1 for discard.
     */
    private Integer action;

    /**
     * Holds an ALARM_ENUM code, 0 for enable or 1 for disable.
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

    public String getVsiName() {
        return vsiName;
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
     * limitType is a key, so changing it while the object is in a hash-based collection hides it
     * from lookups.
     */
    public void setLimitType(Integer limitType) {
        this.limitType = limitType;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    /**
     * vsiName is not part of equals or hashCode, so two objects that differ only here are equal.
     */
    public void setVsiName(String vsiName) {
        this.vsiName = vsiName;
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
     * Codes for limitType, 0 and 1; nothing in this class assigns a default.
     */
    public static final class LIMIT_TYPE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer MAC_LIMIT = 0;

        public static final Integer MAC_APPLY = 1;

    }

    /**
     * Codes for action, 0 for forward and 1 for discard.
     */
    public static final class ACTION_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer FORWARD = 0;

        public static final Integer DISCARD = 1;

    }

    /**
     * Codes for alarm, where 0 means enable and 1 means disable.
     */
    public static final class ALARM_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer ENABLE = 0;

        public static final Integer DISABLE = 1;

    }

}
