/*
 * Holds the cost adjustment applied to one interface under the DIRECTRT feature, with device and
 * VR identity taken from DeployableMO. Equality and hashing stop at the parent key plus ifName. So
 * costChange is carried data, not part of the record's identity.
 */
package com.huawei.vmf.adapter.fservice.route.model.direct;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 直连路由序列化跟踪PW状态归档
 */
public class DrTrackPw extends DeployableMO
{
    private static final long serialVersionUID = -2312859036739345926L;

    public static final String IF_NAME = "ifName";

    /**
     * Like IF_NAME, this string matches its field's name exactly.
     */
    public static final String COST_CHANGE = "costChange";

    /**
     * 接口名
     */
    private String ifName;

    /**
     * 调整cost
     */
    private Long costChange;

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
        if (getClass() != obj.getClass())
        {
            return false;
        }
        DrTrackPw other = (DrTrackPw) obj;
        // Only the interface name is compared, so two records for the same interface with
        // different costChange values compare equal.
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
        // Uses ifName alone on top of the parent hash, matching equals so that equal records hash
        // alike.
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // getSimpleName keeps the printed name correct for any subclass.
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

    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }

    public void setCostChange(Long costChange)
    {
        this.costChange = costChange;
    }
}
