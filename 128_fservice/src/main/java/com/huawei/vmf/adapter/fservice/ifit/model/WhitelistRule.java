/*
 * Describes one whitelist rule as IFIT data. It holds a group name, a rule name and an address
 * match made of address family, address strings, integer masks, protocol and ports. Identity is
 * group name plus rule name on top of the parent's equality, so the same rule name can appear
 * under different groups. The match fields play no part in equals or hashCode. The group name is
 * handled null-safely, but the rule name is not.
 */
package com.huawei.vmf.adapter.fservice.ifit.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class WhitelistRule extends VmfMO
{

    /**
     * Has the same spelling as WhitelistGroup.WHITELIST_GROUP_NAME; each constant here is its
     * field's exact name.
     */
    public static final String WHITELIST_GROUP_NAME = "whitelistGroupName";

    public static final String RULE_NAME = "ruleName";

    public static final String ADDRESS_FAMILY = "addressFamily";

    public static final String SOURCE_IP = "sourceIp";

    public static final String DESTINATION_IP = "destinationIp";

    public static final String SOURCE_MASK = "sourceMask";

    public static final String DESTINATION_MASK = "destinationMask";

    public static final String PROTOCOL = "protocol";

    public static final String SOURCE_PORT = "sourcePort";

    public static final String DESTINATION_PORT = "destinationPort";

    private static final long serialVersionUID = 2462444835518281684L;

    /**
     * May be null: equals treats two nulls as equal, and hashCode gives null a contribution of 0.
     */
    private String whitelistGroupName;

    /**
     * Required by equals and hashCode, which dereference it without a null check.
     */
    private String ruleName;

    private String addressFamily;

    private String sourceIp;

    private String destinationIp;

    private Integer sourceMask;

    private Integer destinationMask;

    private Integer protocol;

    private Integer sourcePort;

    private Integer destinationPort;

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.IFIT;
    }

    /**
     * Checks run in this order: same reference, exact class, parent equality, group name, then
     * rule name. For example, rule "r1" in group "g1" differs from "r1" in "g2". Two "r1" rules
     * that both have a null group match once the parent check passes.
     */
    @Override
    public boolean equals(Object object)
    {
        if (this == object)
        {
            return true;
        }
        if (object == null || getClass() != object.getClass())
        {
            return false;
        }
        if (!super.equals(object))
        {
            return false;
        }

        WhitelistRule that = (WhitelistRule) object;

        if (whitelistGroupName != null ? !whitelistGroupName.equals(that.whitelistGroupName) : that.whitelistGroupName != null){
            return false;
        }
        return ruleName.equals(that.ruleName);
    }

    /**
     * Combines the parent hash, the group name (0 when null) and the rule name with multiplier 31,
     * staying consistent with equals. With a null group, the middle step is just 31 * parent hash.
     */
    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        result = 31 * result + (whitelistGroupName != null ? whitelistGroupName.hashCode() : 0);
        result = 31 * result + ruleName.hashCode();
        return result;
    }

    public String getWhitelistGroupName()
    {
        return whitelistGroupName;
    }

    public String getRuleName()
    {
        return ruleName;
    }

    public String getAddressFamily()
    {
        return addressFamily;
    }

    public String getSourceIp()
    {
        return sourceIp;
    }

    public String getDestinationIp()
    {
        return destinationIp;
    }

    public Integer getSourceMask()
    {
        return sourceMask;
    }

    public Integer getDestinationMask()
    {
        return destinationMask;
    }

    public Integer getProtocol()
    {
        return protocol;
    }

    public Integer getSourcePort()
    {
        return sourcePort;
    }

    public Integer getDestinationPort()
    {
        return destinationPort;
    }

    /**
     * Touches no WhitelistGroup, so only callers keep this field in step with the group list the
     * rule sits in.
     */
    public void setWhitelistGroupName(String whitelistGroupName)
    {
        this.whitelistGroupName = whitelistGroupName;
    }

    public void setRuleName(String ruleName)
    {
        this.ruleName = ruleName;
    }

    public void setAddressFamily(String addressFamily)
    {
        this.addressFamily = addressFamily;
    }

    public void setSourceIp(String sourceIp)
    {
        this.sourceIp = sourceIp;
    }

    public void setDestinationIp(String destinationIp)
    {
        this.destinationIp = destinationIp;
    }

    public void setSourceMask(Integer sourceMask)
    {
        this.sourceMask = sourceMask;
    }

    public void setDestinationMask(Integer destinationMask)
    {
        this.destinationMask = destinationMask;
    }

    public void setProtocol(Integer protocol)
    {
        this.protocol = protocol;
    }

    public void setSourcePort(Integer sourcePort)
    {
        this.sourcePort = sourcePort;
    }

    public void setDestinationPort(Integer destinationPort)
    {
        this.destinationPort = destinationPort;
    }
}
