/*
 * Models one LNS address entry of an L2TP group: the group name, an identifier, the address, its
 * weight and preference, and a remote name. An entry is identified by group name and identifier
 * together, on top of the VmfMO state. So the address, weight, preference and remote name can
 * change without changing equality or hash. L2tpGroup holds these entries in its l2tpStartIPs
 * list, under the same BRASL2TPACCESS feature.
 */
package com.huawei.vmf.adapter.fservice.brasl2tpaccess.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * L2tpStartIP配置
 */
public class L2tpStartIP extends VmfMO
{

    private static final long serialVersionUID = -4583291951468656708L;

    public static final String L2TP_GROUP_NAME = "l2tpGroupName";

    public static final String IDENTIFIER_NAME = "identifierName";

    /**
     * The address is kept as a plain string; nothing here parses or checks it.
     */
    public static final String IP_ADDRESS = "ipAddress";

    public static final String WEIGHT = "weight";

    public static final String PREFERENCE = "preference";

    public static final String REMOTE_NAME = "remoteName";

    /**
     * 系统视图下，组名
     */
    private String l2tpGroupName;

    /**
     * 系统视图下，标识名称
     */
    private String identifierName;

    /**
     * 系统视图下，LNS地址
     */
    private String ipAddress;

    /**
     * 系统视图下，LNS地址的权重
     */
    private Integer weight;

    /**
     * 系统视图下，LNS地址优先级
     */
    private Integer preference;

    /**
     * 系统视图下，远程对端标识符 
     */
    private String remoteName;

    public FeatureName getFeatureName()
    {
        return FeatureName.BRASL2TPACCESS;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ( (l2tpGroupName == null) ? 0 : l2tpGroupName.hashCode());
        // Mixes in group name then identifier, with nulls as 0. With super hash h, group hash g
        // and identifier hash i, the result is 31 * (31 * h + g) + i. Two entries differing only
        // in address hash alike.
        result = prime * result + ( (identifierName == null) ? 0 : identifierName.hashCode());
        return result;
    }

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
        L2tpStartIP other = (L2tpStartIP) obj;
        // Both keys must match, and ipAddress is not compared. So two entries with the same
        // identifier in one group but different addresses are equal.
        return Objects.equals(l2tpGroupName, other.l2tpGroupName)
            && Objects.equals(identifierName, other.identifierName);
    }

    public String getL2tpGroupName()
    {
        return l2tpGroupName;
    }

    public String getIdentifierName()
    {
        return identifierName;
    }

    public String getIpAddress()
    {
        return ipAddress;
    }

    /**
     * Returns null when no weight was set. The setter enforces no range, and the same goes for
     * preference.
     */
    public Integer getWeight()
    {
        return weight;
    }

    public Integer getPreference()
    {
        return preference;
    }

    public String getRemoteName()
    {
        return remoteName;
    }

    public void setL2tpGroupName(String l2tpGroupName)
    {
        this.l2tpGroupName = l2tpGroupName;
    }

    public void setIdentifierName(String identifierName)
    {
        this.identifierName = identifierName;
    }

    public void setIpAddress(String ipAddress)
    {
        this.ipAddress = ipAddress;
    }

    public void setWeight(Integer weight)
    {
        this.weight = weight;
    }

    public void setPreference(Integer preference)
    {
        this.preference = preference;
    }

    public void setRemoteName(String remoteName)
    {
        this.remoteName = remoteName;
    }

}
