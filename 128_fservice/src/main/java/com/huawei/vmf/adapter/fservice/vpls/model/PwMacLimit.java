/*
 * Holds a MAC address limit setting for one pseudowire inside a VSI: the maximum count, the rate
 * and the action to take. Only vsiName and pwName identify a record: equals and hashCode add just
 * those two to the DeployableMO base result, and toString prints them with devID, vrID and the
 * deploy status. getFeatureName always reports MAC, and the setters accept any value, including
 * null.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * <p>
 * 表名：PwMacLimit
 * </p>
 * <p>
 * 功能描述：[OLD（0：未下发；4：下发成功；6：下发失败）保存基于VSI/PW的MAC地址限制的网管配置信息。]
 * </p>
 * <p>
 * 使用范围：VNF各个功能组件，包括文件管理功能组件，SBI驱动和北向接口
 * </p>
 * 
 */
public class PwMacLimit extends DeployableMO
{
    /**
     * Serialization version stamp; altering it breaks reading of instances serialized with the
     * previous value.
     */
    private static final long serialVersionUID = 8346415430751171283L;

    /**
     * [枚举定义]ACTION_ENUM
     */
    public static final class ACTION_ENUM
    {
        /**
         * 字段ACTION_ENUM.serialVersionUID的说明：[自动生成]
         */
        private static final long serialVersionUID = 1L;

        /**
         * 转发
         */
        public static final Integer FORWARD = 0;

        /**
         * 丢弃
         */
        public static final Integer DISCARD = 1;
    }
    
    /**
     * [特性表字段]动作。
     */
    public static final String ACTION = "action";

    /**
     * [特性表字段]VSI能容忍的最大MAC地址数。
     */
    public static final String MAXIMUM = "maximum";

    /**
     * [特性表字段]VPLS PW名称。
     */
    public static final String PW_NAME = "pwName";

    /**
     * [特性表字段]该速率是MAC地址次数与系统1分钟之比。
     */
    public static final String RATE = "rate";

    /**
     * [特性表字段]VSI名称。
     */
    public static final String VSI_NAME = "vsiName";

    /**
     * [DB字段]动作。
     */
    private Integer action;

    /**
     * [DB字段]VSI能容忍的最大MAC地址数。
     */
    private Long maximum;

    /**
     * [DB字段]VPLS PW名称。
     */
    private String pwName;

    /**
     * [DB字段]该速率是MAC地址次数与系统1分钟之比。
     */
    private Integer rate;

    /**
     * [DB字段]VSI名称。
     */
    private String vsiName;

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // DeployableMO's own comparison must succeed before the VSI and PW names are looked at.
        if (!super.equals(obj))
        {
            return false;
        }
        // Exact class equality keeps subclasses unequal and ensures the cast below cannot throw.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        PwMacLimit other = (PwMacLimit) obj;
        // action, maximum and rate are not compared, so two limits on the same VSI and PW with
        // different settings count as the same record.
        return (Objects.equals(this.vsiName, other.vsiName))
               && (Objects.equals(this.pwName, other.pwName));
    }
    
    /**
     * <p>
     * getFeatureName 
     * </p>
     * @return FeatureName
     */
    public FeatureName getFeatureName() {
        // Fixed: every instance belongs to the MAC feature.
        return FeatureName.MAC;
    }

    /**
     * [重写方法]
     * 
     * @return String
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // Prints only the key names plus inherited devID, vrID and deploy status; action, maximum
        // and rate are left out, and nulls appear as the text null.
        builder.append("PwMacLimit [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", vsiName=");
        builder.append(this.vsiName);
        builder.append(", pwName=");
        builder.append(this.pwName);
        builder.append(", deployStatus=");
        builder.append(getDeployStatus());
        builder.append("]");
        return builder.toString();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Uses the same two keys as equals; with base hash h, vsiName "a" (hash 97) and pwName
        // null this gives 31h+97, then 961h+3007.
        int result = super.hashCode();
        result = prime * result + ((this.vsiName == null) ? 0 : this.vsiName.hashCode());
        result = prime * result + ((this.pwName == null) ? 0 : this.pwName.hashCode());
        return result;
    }

    /**
     * @return the action
     */
    public Integer getAction()
    {
        return action;
    }

    /**
     * @return the maximum
     */
    public Long getMaximum()
    {
        return maximum;
    }

    /**
     * @return the pwName
     */
    public String getPwName()
    {
        return pwName;
    }

    /**
     * @return the rate
     */
    public Integer getRate()
    {
        return rate;
    }

    /**
     * @return the vsiName
     */
    public String getVsiName()
    {
        return vsiName;
    }

    /**
     * @param action the action to set
     */
    public void setAction(Integer action)
    {
        // Expected values come from ACTION_ENUM (0 FORWARD, 1 DISCARD); the setter does not check
        // them.
        this.action = action;
    }

    /**
     * @param maximum the maximum to set
     */
    public void setMaximum(Long maximum)
    {
        this.maximum = maximum;
    }

    /**
     * @param pwName the pwName to set
     */
    public void setPwName(String pwName)
    {
        // vsiName and pwName feed hashCode, so changing either while the object is in a HashSet or
        // is a HashMap key strands it under its old hash.
        this.pwName = pwName;
    }

    /**
     * @param rate the rate to set
     */
    public void setRate(Integer rate)
    {
        // rate, like action and maximum, is outside equals and hashCode, so it can be updated
        // without changing the record's identity.
        this.rate = rate;
    }

    /**
     * @param vsiName the vsiName to set
     */
    public void setVsiName(String vsiName)
    {
        this.vsiName = vsiName;
    }

}
