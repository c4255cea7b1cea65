/*
 * Describes one LDP label switched path entry on a device. It holds the destination FEC address
 * and prefix length, the VPN instance, next hop, outgoing interface, incoming and outgoing labels,
 * an LSP index and an lspType code taken from LSP_TYPE_ENUM. Values pass through plain accessors,
 * and getFeatureName tags the entry as MPLS. equals and hashCode cover seven fields on top of
 * VmfMO but leave out inLabel and outLabel. Entries that differ only in their labels therefore
 * compare equal.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class LdpLsp extends VmfMO
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -1805338000061586747L;

    public static final String LSP_ADDR = "lspAddr";

    public static final String IN_LABEL = "inLabel";

    public static final String LSP_INDEX = "lspIndex";

    public static final String LSP_TYPE = "lspType";

    public static final String NEXT_HOP = "nextHop";

    public static final String OUT_IFACE_NAME = "outIfaceName";

    public static final String OUT_LABEL = "outLabel";

    public static final String VRF_NAME = "vrfName";

    public static final String PREFIX_LENGTH = "prefixLength";

    // 目的FEC地址
    private String lspAddr;

    // 入标签
    private Long inLabel;

    // Lsp Index
    private Long lspIndex;

    // lsp type
    private Integer lspType;

    // 下一跳地址
    private String nextHop;

    // 出接口名称
    private String outIfaceName;

    // 出标签
    private Long outLabel;

    // 地址掩码长度
    private Long prefixLength;

    // VPN实例名称
    private String vrfName;

    /**
     * Rejects identical references and failed base comparisons before the class check. The field
     * comparison below only runs for two LdpLsp objects.
     */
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
        LdpLsp other = (LdpLsp)obj;
        // Checks seven fields in this order and stops at the first mismatch. Objects.equals treats
        // two nulls as equal, so an entry with only vrfName set equals another entry with the same
        // vrfName and nothing else set.
        return Objects.equals(vrfName, other.vrfName)
                && Objects.equals(lspAddr, other.lspAddr)
                && Objects.equals(prefixLength, other.prefixLength)
                && Objects.equals(lspIndex, other.lspIndex)
                && Objects.equals(lspType, other.lspType)
                && Objects.equals(outIfaceName, other.outIfaceName)
                && Objects.equals(nextHop, other.nextHop);
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Each of the seven fields adds one step of result = 31*result + fieldHash, in the same
        // order as equals, with int arithmetic wrapping on overflow. With every field null, each
        // step adds 0 and the result is the base hash times 31 to the seventh power, truncated to
        // an int.
        result = prime * result
                + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result
                + ((lspAddr == null) ? 0 : lspAddr.hashCode());
        result = prime * result
                + ((prefixLength == null) ? 0 : prefixLength.hashCode());
        result = prime * result
                + ((lspIndex == null) ? 0 : lspIndex.hashCode());
        result = prime * result
                + ((lspType == null) ? 0 : lspType.hashCode());
        result = prime * result
                + ((outIfaceName == null) ? 0 : outIfaceName.hashCode());
        result = prime * result
                + ((nextHop == null) ? 0 : nextHop.hashCode());
        return result;
    }

    @Override
    public String toString()
    {
        // Prints every field, including inLabel and outLabel, even though neither takes part in
        // equality.
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", lspAddr=");
        builder.append(lspAddr);
        builder.append(", vrfName=");
        builder.append(vrfName);
        builder.append(", nextHop=");
        builder.append(nextHop);
        builder.append(", outIfaceName=");
        builder.append(outIfaceName);
        builder.append(", inLabel=");
        builder.append(inLabel);
        builder.append(", prefixLength=");
        builder.append(prefixLength);
        builder.append(", lspType=");
        builder.append(lspType);
        builder.append(", lspIndex=");
        builder.append(lspIndex);
        builder.append(", outLabel=");
        builder.append(outLabel);
        builder.append("]");
        return builder.toString();
    }

    public Long getInLabel()
    {
        return inLabel;
    }

    public String getLspAddr()
    {
        return lspAddr;
    }

    public Long getLspIndex()
    {
        return lspIndex;
    }

    public Integer getLspType()
    {
        return lspType;
    }

    public String getNextHop()
    {
        return nextHop;
    }

    public String getOutIfaceName()
    {
        return outIfaceName;
    }

    public Long getOutLabel()
    {
        return outLabel;
    }

    public Long getPrefixLength()
    {
        return prefixLength;
    }

    public String getVrfName()
    {
        return vrfName;
    }

    public void setInLabel(Long inLabel)
    {
        this.inLabel = inLabel;
    }

    public void setLspAddr(String lspAddr)
    {
        this.lspAddr = lspAddr;
    }

    public void setLspIndex(Long lspIndex)
    {
        this.lspIndex = lspIndex;
    }

    public void setLspType(Integer lspType)
    {
        this.lspType = lspType;
    }

    public void setNextHop(String nextHop)
    {
        this.nextHop = nextHop;
    }

    public void setOutIfaceName(String outIfaceName)
    {
        this.outIfaceName = outIfaceName;
    }

    public void setOutLabel(Long outLabel)
    {
        this.outLabel = outLabel;
    }

    public void setPrefixLength(Long prefixLength)
    {
        this.prefixLength = prefixLength;
    }

    public void setVrfName(String vrfName)
    {
        this.vrfName = vrfName;
    }

    /**
     * Holds the lspType codes: 1 for ingress, 2 for transit and 3 for egress. These are boxed
     * Integers, so compare them with equals against getLspType().
     */
    public static final class LSP_TYPE_ENUM
    {
        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;

        public static final Integer INGRESS = 1;

        public static final Integer TRANSIT = 2;

        public static final Integer EGRESS = 3;
    }
}
