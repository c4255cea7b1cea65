/*
 * Holds the cost set on one interface for one address type under the DIRECTRT feature, with device
 * and VR identity taken from DeployableMO. Equality and hashing use the parent key plus ifName and
 * afType. So IPv4 and IPv6 records for the same interface stay distinct, while cost remains a
 * plain value.
 */
package com.huawei.vmf.adapter.fservice.route.model.direct;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 接口cost
 */
public class DrIfCost extends DeployableMO
{
    private static final long serialVersionUID = 208958714018496493L;

    public static final String IF_NAME = "ifName";

    public static final String COST = "cost";

    public static final String AF_TYPE = "afType";

    /**
     * 接口名
     */
    private String ifName;

    /**
     * 接口Cost
     */
    private Long cost;

    /**
     * 地址类型 1-IPV4Unicast 2-IPV6Unicast
     **/
    private Integer afType;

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
        DrIfCost other = (DrIfCost) obj;
        // Both ifName and afType must match, and cost is left out, so changing a record's cost
        // keeps it equal to its earlier state.
        return Objects.equals(this.ifName, other.ifName) && Objects.equals(this.afType, other.afType);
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
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        // Each key field folds in as result = 31 * result + hash, in the same order as equals; for
        // example, a null afType leaves 31 times the previous value.
        result = prime * result + ((afType == null) ? 0 : afType.hashCode());
        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // The class name is written literally rather than looked up, so a subclass would still
        // print DrIfCost; unlike the sibling records, this one also shows deployStatus.
        builder.append("DrIfCost [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", ifName=");
        builder.append(ifName);
        builder.append(", deployStatus=");
        builder.append(getDeployStatus());
        builder.append("]");
        return builder.toString();
    }

    public String getIfName()
    {
        return ifName;
    }

    public Long getCost()
    {
        return cost;
    }

    public Integer getAfType()
    {
        return afType;
    }

    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }

    public void setCost(Long cost)
    {
        this.cost = cost;
    }

    public void setAfType(Integer afType)
    {
        this.afType = afType;
    }

    /**
     * 地址类型枚举
     */
    public static final class AF_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * IPV4Unicast
         */
        public static final Integer IPV4UNICAST = 1;

        /**
         * IPV6Unicast
         */
        public static final Integer IPV6UNICAST = 2;
    }
}
