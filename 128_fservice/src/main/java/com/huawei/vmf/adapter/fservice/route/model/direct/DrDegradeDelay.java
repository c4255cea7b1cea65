/*
 * Holds one direct-route degrade record for a device interface, taking device and VR identity from
 * DeployableMO and tagging itself with the DIRECTRT feature. Identity is the parent key plus the
 * interface name. The cost change and switch delay are carried as data and never affect equality
 * or hashing.
 */
package com.huawei.vmf.adapter.fservice.route.model.direct;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 直连路由降级归档
 */
public class DrDegradeDelay extends DeployableMO
{
    private static final long serialVersionUID = -8002091522240153365L;

    /**
     * Each name constant is spelled exactly like the field it refers to, so keep the two in step
     * when renaming a field.
     */
    public static final String IF_NAME = "ifName";

    public static final String COST_CHANGE = "costChange";

    public static final String TIME_DELAY = "timeDelay";

    /**
     * 接口名
     */
    private String ifName;

    /**
     * 降级Cost
     */
    private Long costChange;

    /**
     * 延迟切换
     */
    private Long timeDelay;

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        // An exact class match keeps a subclass instance from comparing equal to this type, even
        // when it has the same key.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        DrDegradeDelay other = (DrDegradeDelay) obj;
        // Only ifName is compared here, so two records that differ only in costChange or timeDelay
        // are equal.
        return Objects.equals(this.ifName, other.ifName);
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.DIRECTRT;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Mixes in the same field that equals uses, so equal objects get equal hashes; a null name
        // adds 0, leaving the result at 31 times the parent hash.
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", ifName=");
        builder.append(ifName);
        builder.append("]");
        return builder.toString();
    }

    public String getIfName()
    {
        return ifName;
    }

    public Long getCostChange()
    {
        return costChange;
    }

    public Long getTimeDelay()
    {
        return timeDelay;
    }

    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }

    public void setCostChange(Long costChange)
    {
        this.costChange = costChange;
    }

    public void setTimeDelay(Long timeDelay)
    {
        this.timeDelay = timeDelay;
    }
}
