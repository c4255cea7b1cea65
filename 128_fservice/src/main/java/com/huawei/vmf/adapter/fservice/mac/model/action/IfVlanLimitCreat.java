package com.huawei.vmf.adapter.fservice.mac.model.action;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 *Description:<br>
 * <创建 限制每个vlan的mac地址数>
 */
public class IfVlanLimitCreat extends DeployableMO {
    private static final long serialVersionUID = 9136909437840736551L;
    public static final String IF_NAME = "ifName";
    public static final String MAXIMUM = "maximum";
    public static final String RATE = "rate";
    public static final String ACTION = "action";
    public static final String ALARM = "alarm";
    private String ifName; // 接口名称 例如 "GE0/2/2" // NN/A // NN/A //Y
    private Integer vlanBegin; // VLAN Begin ID 例如 2 // NN/A // NN/A //Y
    /**
     * The field comment gives the VLAN range as 0 to 4094; nothing in this class checks it or
     * checks that vlanEnd is not below vlanBegin.
     */
    private Integer vlanEnd; // VLAN End ID 例如 2 0 - 4094 // NN/A // N/A //Y
    private Integer maximum; // 最大允许的电子桥接MAC地址条数 例如 2 0-1000000 9000 Y  
    private Integer rate; // 峰值rate 例如 2 0-1000000 1 Y
    /**
     * Coded by ACTION_ENUM below: 0 means forward, 1 means discard.
     */
    private Integer action; // 安全MAC规则 例如 1 0-1 1 Y 枚举 0-forward
                            // 1-discard
    private Integer alarm; // 报警 例如 1 0-1 0 NY 
    // Y
    // 枚举0-enable
    // 1-disable

    public FeatureName getFeatureName() {
        return FeatureName.MAC;
    }

    @Override
    public int hashCode() {
        // Mixes in the same fields that equals compares, ifName and vlanBegin, so equal objects
        // hash alike; a null field contributes 0.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((vlanBegin == null) ? 0 : vlanBegin.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass check runs first; getClass() is called only after it returns true, so obj
        // is taken to be non-null by then.
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class match is required, so a subclass instance never equals an instance of
        // this class.
        if (getClass() != obj.getClass()) {
            return false;
        }
        IfVlanLimitCreat other = (IfVlanLimitCreat) obj;
        if (!Objects.equals(ifName, other.ifName)) {
            return false;
        }
        if (!Objects.equals(vlanBegin, other.vlanBegin)) {
            return false;
        }
        return true;
    }

    /**
     * 获取ifName
     * 获取属性ifName。
     * @return 属性ifName值。
     */
    public String getIfName() {
        return ifName;
    }

    /**
     * 获取vlanBegin
     * 获取属性vlanBegin。
     * @return 属性vlanBegin值。
     */
    public Integer getVlanBegin() {
        return vlanBegin;
    }

    /**
     * 获取vlanEnd
     * 获取属性vlanEnd。
     * @return 属性vlanEnd值。
     */
    public Integer getVlanEnd() {
        return vlanEnd;
    }

    /**
     * 获取maximum
     * 获取属性maximum。
     * @return 属性maximum值。
     */
    public Integer getMaximum() {
        return maximum;
    }

    /**
     * 获取rate
     * 获取属性rate。
     * @return 属性rate值。
     */
    public Integer getRate() {
        return rate;
    }

    /**
     * 获取action
     * 获取属性action。
     * @return 属性action值。
     */
    public Integer getAction() {
        return action;
    }

    /**
     * 获取alarm
     * 获取属性alarm。
     * @return 属性alarm值。
     */
    public Integer getAlarm() {
        return alarm;
    }

    /**
     * 设置属性ifName。<br>
     * @param ifName ifName
     */
    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    /**
     * 设置属性vlanBegin。<br>
     * @param vlanBegin vlanBegin
     */
    public void setVlanBegin(Integer vlanBegin) {
        this.vlanBegin = vlanBegin;
    }

    /**
     * 设置属性vlanEnd。<br>
     * @param vlanEnd vlanEnd
     */
    public void setVlanEnd(Integer vlanEnd) {
        this.vlanEnd = vlanEnd;
    }

    /**
     * 设置属性maximum。<br>
     * @param maximum maximum
     */
    public void setMaximum(Integer maximum) {
        this.maximum = maximum;
    }

    /**
     * 设置属性rate。<br>
     * @param rate rate
     */
    public void setRate(Integer rate) {
        this.rate = rate;
    }

    /**
     * 设置属性action。<br>
     * @param action action
     */
    public void setAction(Integer action) {
        this.action = action;
    }

    /**
     * 设置属性alarm。<br>
     * @param alarm alarm
     */
    public void setAlarm(Integer alarm) {
        this.alarm = alarm;
    }

    /**
     * Integer constants for the alarm field; the values match the codes listed in the field
     * comment.
     */
    public static final class ALARM_ENUM {
        public static final Integer ENABLE = 0; // enable

        public static final Integer DISABLE = 1; // disable

    }

    /**
     * Integer constants for the action field; the values match the codes listed in the field
     * comment.
     */
    public static final class ACTION_ENUM {
        public static final Integer FORWARD = 0; // forward

        public static final Integer DISCARD = 1; // discard

    }
}
