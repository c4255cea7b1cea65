/*
 * Records one BGP label-switched-path entry: the VRF, address family, LSP address and prefix
 * length, the LSP role, and the outgoing tunnel, next hop and FRR role. Beyond the base object,
 * its identity is the five fields afType, lspAddr, lspType, prefixLength and vrfName. The
 * outGoingTunnelId, nextHop and frrType fields are carried data that equals and hashCode ignore.
 * The nested classes hold integer codes for the LSP, FRR and address-family values, and the string
 * constants are parameter names.
 */
package com.huawei.vmf.adapter.fservice.route.model.bgp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class BgpLspInfo extends VmfMO
{
    /**
     * Parameter names, each equal to its field name; for example, OUTGING_TUNNELID maps to
     * "outGoingTunnelId".
     */
    public static final String VRF_NAME = "vrfName";
    public static final String AF_TYPE = "afType";
    public static final String LSP_ADDR = "lspAddr";
    public static final String PREFIX_LENGTH = "prefixLength";
    public static final String LSP_TYPE = "lspType";
    public static final String OUTGING_TUNNELID = "outGoingTunnelId";
    public static final String NEXT_HOP = "nextHop";
    public static final String FRR_TYPE = "frrType";

    /**
     * Because lspType is part of equality, the same address and prefix with different LSP-role
     * codes count as distinct entries.
     */
    public static final class LSP_TYPE_ENUM
    {

        public static final Integer INGRESS = 1;
        public static final Integer TRANSIT = 2;
        public static final Integer EGRESS = 3;
    }

    /**
     * Because frrType is not part of equality, a primary entry and a backup entry with the same
     * five key fields compare equal.
     */
    public static final class FRR_TYPE_ENUM
    {
        public static final Integer PRIMARY = 1;
        public static final Integer BACKUP = 2;
    }

    /**
     * Only one address-family code, 0, is defined. An afType of 0 hashes to 0, the same as a null
     * afType, although equals still tells the two apart.
     */
    public static final class AF_TYPE_ENUM
    {  
        public static final Integer IPV4UNI = 0;
    }

    private static final long serialVersionUID = -7339195306851196091L;

    private String vrfName;

    private Integer afType;

    private String lspAddr;

    private Integer prefixLength;

    private Integer lspType;

    private String outGoingTunnelId;

    private String nextHop;
    
    private Integer frrType;

    /**
     * Folds the five key fields into the base hash in the order afType, lspAddr, lspType,
     * prefixLength, vrfName. Example: with base hash h, lspType 1, prefixLength 32 and the rest
     * null, the steps give 31h, 961h, 29791h + 1, 923521h + 63, and finally 28629151h + 1953, with
     * int overflow wrapping.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((afType == null) ? 0 : afType.hashCode());
        result = prime * result + ((lspAddr == null) ? 0 : lspAddr.hashCode());
        result = prime * result + ((lspType == null) ? 0 : lspType.hashCode());
        result = prime * result + ((prefixLength == null) ? 0 : prefixLength.hashCode());
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        return result;
    }

    /**
     * Checks the base identity, then the exact class, then each of the five key fields in turn,
     * where a null matches only a null; it returns false at the first difference.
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
        BgpLspInfo other = (BgpLspInfo)obj;
        if (afType == null)
        {
            if (other.afType != null)
            {
                return false;
            }
        }
        else if (!afType.equals(other.afType))
        {
            return false;
        }
        if (lspAddr == null)
        {
            if (other.lspAddr != null)
            {
                return false;
            }
        }
        else if (!lspAddr.equals(other.lspAddr))
        {
            return false;
        }
        if (lspType == null)
        {
            if (other.lspType != null)
            {
                return false;
            }
        }
        else if (!lspType.equals(other.lspType))
        {
            return false;
        }
        if (prefixLength == null)
        {
            if (other.prefixLength != null)
            {
                return false;
            }
        }
        else if (!prefixLength.equals(other.prefixLength))
        {
            return false;
        }
        if (vrfName == null)
        {
            if (other.vrfName != null)
            {
                return false;
            }
        }
        else if (!vrfName.equals(other.vrfName))
        {
            return false;
        }
        return true;
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.BGP;
    }

    /**
     * Built from the getters; frrType is not included in the text.
     */
    @Override
    public String toString()
    {
        return "BgpLspInfo(vrfName=" + this.getVrfName() + ", afType=" + this.getAfType() + ", lspAddr="
                + this.getLspAddr() + ", prefixLength=" + this.getPrefixLength() + ", lspType=" + this.getLspType()
                + ", outGoingTunnelId=" + this.getOutGoingTunnelId() + ", nextHop=" + this.getNextHop() + ")";
    }

    public String getVrfName()
    {
        return vrfName;
    }

    public Integer getAfType()
    {
        return afType;
    }

    public String getLspAddr()
    {
        return lspAddr;
    }

    public Integer getPrefixLength()
    {
        return prefixLength;
    }

    public Integer getLspType()
    {
        return lspType;
    }

    public String getOutGoingTunnelId()
    {
        return outGoingTunnelId;
    }

    public String getNextHop()
    {
        return nextHop;
    }

    public Integer getFrrType()
    {
        return frrType;
    }

    public void setVrfName(String vrfName)
    {
        this.vrfName = vrfName;
    }

    public void setAfType(Integer afType)
    {
        this.afType = afType;
    }

    public void setLspAddr(String lspAddr)
    {
        this.lspAddr = lspAddr;
    }

    public void setPrefixLength(Integer prefixLength)
    {
        this.prefixLength = prefixLength;
    }

    public void setLspType(Integer lspType)
    {
        this.lspType = lspType;
    }

    public void setOutGoingTunnelId(String outGoingTunnelId)
    {
        this.outGoingTunnelId = outGoingTunnelId;
    }

    public void setNextHop(String nextHop)
    {
        this.nextHop = nextHop;
    }

    public void setFrrType(Integer frrType)
    {
        this.frrType = frrType;
    }

}
