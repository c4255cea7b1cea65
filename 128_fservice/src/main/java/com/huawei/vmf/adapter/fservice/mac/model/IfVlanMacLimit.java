/*
 * Holds a MAC-address limit for an interface over a VLAN range as a DeployableMO tagged with the
 * MAC feature. Equality and hashing use the superclass state plus ifName, limitType and vlanBegin;
 * vlanEnd and the limit settings take no part. The constructor presets limitType to MAC_LIMIT. Two
 * converters copy the getDevID and getVrID values, the interface and the VLAN range into new
 * create or delete action objects, and only the create action also carries the limit settings.
 */
package com.huawei.vmf.adapter.fservice.mac.model;

import com.huawei.vmf.adapter.fservice.mac.model.action.IfVlanLimitCreat;
import com.huawei.vmf.adapter.fservice.mac.model.action.IfVlanLimitDel;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 配置接口上MAC 的操作
 */
public class IfVlanMacLimit extends DeployableMO {
    private static final long serialVersionUID = 1253201132979303847L;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MAC;
    }

    /**
     * Hashes ifName, limitType and vlanBegin on top of the superclass hash, the same fields that
     * equals compares. vlanEnd is left out of both, so two ranges that start at the same VLAN
     * count as one object. Example: with super hash h, ifName null, the default limitType 0 and
     * vlanBegin 10, the result is 31·(31·(31h+0)+0)+10 = 29791h + 10.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((limitType == null) ? 0 : limitType.hashCode());
        result = prime * result + ((vlanBegin == null) ? 0 : vlanBegin.hashCode());

        return result;
    }

    /**
     * After the superclass check, requires the exact same runtime class, then compares the keys
     * one by one and returns at the first difference.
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
        IfVlanMacLimit other = (IfVlanMacLimit) obj;
        if (!Objects.equals(this.ifName, other.ifName)) {
            return false;
        }
        if (!Objects.equals(this.limitType, other.limitType)) {
            return false;
        }
        if (!Objects.equals(this.vlanBegin, other.vlanBegin)) {
            return false;
        }
        return true;
    }

    /**
     * 转换为创建Action
     */
    public IfVlanLimitCreat toIfVlanLimitCreat() {
        // Builds a new create action from the current values: the device and VR ids from the
        // superclass, the interface, the VLAN range, and maximum, rate, action and alarm.
        // limitType and ruleName are not copied.
        IfVlanLimitCreat creat = new IfVlanLimitCreat();
        creat.setDevID(this.getDevID());
        creat.setVrID(this.getVrID());
        creat.setIfName(this.getIfName());
        creat.setVlanBegin(this.getVlanBegin());
        creat.setVlanEnd(this.getVlanEnd());
        creat.setMaximum(this.getMaximum());
        creat.setRate(this.getRate());
        creat.setAction(this.getAction());
        creat.setAlarm(this.getAlarm());
        return creat;
    }

    /**
     * 转换为删除Action
     */
    public IfVlanLimitDel toIfVlanLimitDel() {
        // The delete action gets only the location (device and VR ids, interface and VLAN range);
        // none of the limit settings are copied.
        IfVlanLimitDel del = new IfVlanLimitDel();
        del.setDevID(this.getDevID());
        del.setVrID(this.getVrID());
        del.setIfName(this.getIfName());
        del.setVlanBegin(this.getVlanBegin());
        del.setVlanEnd(this.getVlanEnd());
        return del;
    }

    /**
     * Field-name constants, kept identical to the field names.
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

    /* uint32 */
    private Integer vlanBegin;

    /* uint32 */
    private Integer vlanEnd;

    // key
    private Integer limitType;

    // 绑定的流分类名称
    private String ruleName;

    // 最大mac地址数
    private Integer maximum;

    // 通过流量速率统计mac学习速率的门限值,单位pps
    private Integer rate;

    /**
     * Holds an ACTION_ENUM code, 0 for forward or 1 for discard, which the create action receives
     * unchanged.
     */
    private Integer action;

    /**
     * Holds an ALARM_ENUM code, where 0 means enable and 1 means disable.
     */
    private Integer alarm;

    /**
     * Presets limitType to MAC_LIMIT (0), so a new object already has that key and hashes with it.
     * setLimitType can still override it, including with null.
     */
    public IfVlanMacLimit() {
        super();
        limitType = LIMIT_TYPE_ENUM.MAC_LIMIT;
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getVlanBegin() {
        return vlanBegin;
    }

    public Integer getVlanEnd() {
        return vlanEnd;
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
     * vlanBegin is a key, so changing it while the object sits in a hash-based collection hides it
     * from lookups. vlanEnd is not a key.
     */
    public void setVlanBegin(Integer vlanBegin) {
        this.vlanBegin = vlanBegin;
    }

    public void setVlanEnd(Integer vlanEnd) {
        this.vlanEnd = vlanEnd;
    }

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
     * Codes for limitType; MAC_LIMIT is the value the constructor presets.
     */
    public static final class LIMIT_TYPE_ENUM {
        public static final Integer MAC_LIMIT = 0;

        public static final Integer MAC_APPLY = 1;
    }

    /**
     * Codes for action, 0 for forward and 1 for discard.
     */
    public static final class ACTION_ENUM {
        public static final Integer FORWARD = 0;

        public static final Integer DISCARD = 1;
    }

    public static final class ALARM_ENUM {
        public static final Integer ENABLE = 0;

        public static final Integer DISABLE = 1;
    }

}
