/*
 * Holds one constrained hop of an MPLS tunnel path as a VmfMO managed object. Each hop carries its
 * index, type, label, label type and NAI string, plus the tunnel keys (name, ingress and egress
 * LSR ids, session id, LSP id, tunnel LSR id) that place it in its tunnel. The class adds its own
 * fields to the parent's equality and hash, and reports itself under the MPLS feature. Identity
 * covers the tunnel keys plus the hop index; the hop's type, label, label type and NAI only show
 * in toString. Two nested enums give the strict/loose and link/node choices their text and numeric
 * codes.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class MplsSrteCHop extends VmfMO
{
    
    /**
     * Each key string equals the name of the field it labels, and toString uses all eleven as
     * labels.
     */
    public static final String MPLS_TUNNEL_CR_HOP_INDEX = "mplsTunnelCRHopIndex";
    
    public static final String MPLS_TUNNEL_CR_HOP_TYPE = "mplsTunnelCRHopType";
    
    public static final String MPLS_TUNNEL_CR_HOP_LABEL = "mplsTunnelCRHopLabel";
    
    public static final String MPLS_TUNNEL_CR_HOP_LABEL_TYPE = "mplsTunnelCRHopLabelType";
    
    public static final String MPLS_TUNNEL_CR_HOP_NAI = "mplsTunnelCRHopNAI";
    
    public static final String TUNNEL_NAME = "tunnelName";
    
    public static final String TUNNEL_LSRID = "tunnelLsrId";
    
    public static final String MPLS_SESSION_ID = "mplsSessionID";
    
    public static final String MPLS_TUNNEL_EGRESS_LSRID = "mplsTunnelEgressLSRId";
    
    public static final String MPLS_TUNNEL_INGRESS_LSRID = "mplsTunnelIngressLSRId";
    
    public static final String LSP_ID = "lspId";
    
    private static final long serialVersionUID = 2087595503453758324L;
    
    /**
     * Position of the hop within the tunnel path, and the only per-hop field that counts toward
     * equals and hashCode.
     */
    private Long mplsTunnelCRHopIndex;
    
    /**
     * Held as text rather than as MPLS_TUNNEL_CRHOP_TYPE_ENUM, so any string, null included, is
     * stored; the enum's toString gives the STRICT and LOOSE spellings.
     */
    private String mplsTunnelCRHopType;
    
    private Long mplsTunnelCRHopLabel;
    
    /**
     * Also plain text; MPLS_TUNNEL_CRHOP_LABEL_TYPE_ENUM's toString gives the LINK and NODE
     * spellings.
     */
    private String mplsTunnelCRHopLabelType;
    
    private String mplsTunnelCRHopNAI;
    
    private Integer mplsSessionID;
    
    private String mplsTunnelEgressLSRId;
    
    private String mplsTunnelIngressLSRId;
    
    private Integer lspId;
    
    private String tunnelName;
    
    private String tunnelLsrId;
    
    /**
     * Two hops are equal when the parent check passes, the runtime classes match exactly, and
     * seven fields all match, null equal to null: tunnel name, ingress and egress LSR ids, LSP id,
     * session id, tunnel LSR id and hop index. Hops that differ only in type, label, label type or
     * NAI compare equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The parent check runs first, so a mismatch in parent state returns false before the
        // class test and the cast.
        if (!super.equals(obj))
        {
            return false;
        }
        // An exact class match rather than instanceof keeps a subclass instance from equalling a
        // plain hop, which keeps equals symmetric.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        MplsSrteCHop other = (MplsSrteCHop)obj;
        return Objects.equals(tunnelName, other.tunnelName)
            && Objects.equals(mplsTunnelIngressLSRId, other.mplsTunnelIngressLSRId)
            && Objects.equals(mplsTunnelEgressLSRId, other.mplsTunnelEgressLSRId)
            && Objects.equals(lspId, other.lspId) && Objects.equals(mplsSessionID, other.mplsSessionID)
            && Objects.equals(tunnelLsrId, other.tunnelLsrId)
            && Objects.equals(mplsTunnelCRHopIndex, other.mplsTunnelCRHopIndex);
    }
    
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }
    
    /**
     * Folds the same seven fields that equals compares into the parent's hash, so hops that match
     * on them also agree here. Each step is result = 31 * result + h, with null counted as 0 and
     * int overflow wrapping. For example, with parent hash s, only tunnelName set (hash t) and
     * every other key null, the result is 31^7*s + 31^6*t.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((tunnelName == null) ? 0 : tunnelName.hashCode());
        result = prime * result + ((tunnelLsrId == null) ? 0 : tunnelLsrId.hashCode());
        result = prime * result + ((mplsTunnelCRHopIndex == null) ? 0 : mplsTunnelCRHopIndex.hashCode());
        result = prime * result + ((mplsSessionID == null) ? 0 : mplsSessionID.hashCode());
        result = prime * result + ((mplsTunnelEgressLSRId == null) ? 0 : mplsTunnelEgressLSRId.hashCode());
        result = prime * result + ((mplsTunnelIngressLSRId == null) ? 0 : mplsTunnelIngressLSRId.hashCode());
        result = prime * result + ((lspId == null) ? 0 : lspId.hashCode());
        return result;
    }
    
    /**
     * Renders SimpleName[devID=..., vrID=..., key=value, ...] with no space before the bracket.
     * Null fields print as null, and every field is shown, including those left out of equals.
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        
        builder.append(", ");
        builder.append(TUNNEL_NAME);
        builder.append("=");
        builder.append(tunnelName);
        
        builder.append(", ");
        builder.append(MPLS_SESSION_ID);
        builder.append("=");
        builder.append(mplsSessionID);
        
        builder.append(", ");
        builder.append(MPLS_TUNNEL_EGRESS_LSRID);
        builder.append("=");
        builder.append(mplsTunnelEgressLSRId);
        
        builder.append(", ");
        builder.append(MPLS_TUNNEL_INGRESS_LSRID);
        builder.append("=");
        builder.append(mplsTunnelIngressLSRId);
        
        builder.append(", ");
        builder.append(LSP_ID);
        builder.append("=");
        builder.append(lspId);
        
        builder.append(", ");
        builder.append(TUNNEL_LSRID);
        builder.append("=");
        builder.append(tunnelLsrId);
        
        builder.append(", ");
        builder.append(MPLS_TUNNEL_CR_HOP_INDEX);
        builder.append("=");
        builder.append(mplsTunnelCRHopIndex);
        
        builder.append(", ");
        builder.append(MPLS_TUNNEL_CR_HOP_TYPE);
        builder.append("=");
        builder.append(mplsTunnelCRHopType);
        
        builder.append(", ");
        builder.append(MPLS_TUNNEL_CR_HOP_LABEL);
        builder.append("=");
        builder.append(mplsTunnelCRHopLabel);
        
        builder.append(", ");
        builder.append(MPLS_TUNNEL_CR_HOP_LABEL_TYPE);
        builder.append("=");
        builder.append(mplsTunnelCRHopLabelType);
        
        builder.append(", ");
        builder.append(MPLS_TUNNEL_CR_HOP_NAI);
        builder.append("=");
        builder.append(mplsTunnelCRHopNAI);
        
        builder.append("]");
        return builder.toString();
    }
    
    /**
     * Strict/loose choice for a hop: toString returns the upper-case text, and getValue returns 1
     * for STRICT and 2 for LOOSE.
     */
    public enum MPLS_TUNNEL_CRHOP_TYPE_ENUM
    {
        /** STRICT(1) 严格指定 */
        STRICT("STRICT", 1),
        /** LOOSE(2) 松散指定 */
        LOOSE("LOOSE", 2);
        
        private final String name;
        
        private final int value;
        
        public String toString()
        {
            return name;
        }
        
        /**
         * The name field holds the same text as the constant's own identifier, so toString and
         * name() agree for both constants.
         */
        private MPLS_TUNNEL_CRHOP_TYPE_ENUM(String name, int value)
        {
            this.name = name;
            this.value = value;
        }
        
        /**
         * The numeric code given at construction stays fixed per constant.
         */
        public int getValue()
        {
            return value;
        }
        
    }
    
    /**
     * Link/node choice for the hop's label type: LINK is code 1, NODE is code 2, and toString
     * gives the same text as the constant name.
     */
    public enum MPLS_TUNNEL_CRHOP_LABEL_TYPE_ENUM
    {
        /** LINK(1) 通过节点跳的出端口指定路径 */
        LINK("LINK", 1),
        /** NODE(2) 通过IP地址指定下一跳节点 */
        NODE("NODE", 2);
        
        private final String name;
        
        private final int value;
        
        public String toString()
        {
            return name;
        }
        
        private MPLS_TUNNEL_CRHOP_LABEL_TYPE_ENUM(String name, int value)
        {
            this.name = name;
            this.value = value;
        }
        
        public int getValue()
        {
            return value;
        }
        
    }
    
    public Long getMplsTunnelCRHopIndex()
    {
        return mplsTunnelCRHopIndex;
    }
    
    public String getMplsTunnelCRHopType()
    {
        return mplsTunnelCRHopType;
    }
    
    public Long getMplsTunnelCRHopLabel()
    {
        return mplsTunnelCRHopLabel;
    }
    
    public String getMplsTunnelCRHopLabelType()
    {
        return mplsTunnelCRHopLabelType;
    }
    
    public String getMplsTunnelCRHopNAI()
    {
        return mplsTunnelCRHopNAI;
    }

    /**
     * Boxed ids here and in getLspId can be null; unboxing an unset value to int throws
     * NullPointerException.
     */
    public Integer getMplsSessionID()
    {
        return mplsSessionID;
    }

    public String getMplsTunnelEgressLSRId()
    {
        return mplsTunnelEgressLSRId;
    }

    public String getMplsTunnelIngressLSRId()
    {
        return mplsTunnelIngressLSRId;
    }

    public Integer getLspId()
    {
        return lspId;
    }

    public String getTunnelName()
    {
        return tunnelName;
    }

    public String getTunnelLsrId()
    {
        return tunnelLsrId;
    }

    /**
     * The index and the other six key fields feed hashCode, so changing any of them while the hop
     * sits in a hash-based collection leaves it filed under its old hash and lookups miss it.
     */
    public void setMplsTunnelCRHopIndex(Long mplsTunnelCRHopIndex)
    {
        this.mplsTunnelCRHopIndex = mplsTunnelCRHopIndex;
    }

    public void setMplsTunnelCRHopType(String mplsTunnelCRHopType)
    {
        this.mplsTunnelCRHopType = mplsTunnelCRHopType;
    }

    public void setMplsTunnelCRHopLabel(Long mplsTunnelCRHopLabel)
    {
        this.mplsTunnelCRHopLabel = mplsTunnelCRHopLabel;
    }

    public void setMplsTunnelCRHopLabelType(String mplsTunnelCRHopLabelType)
    {
        this.mplsTunnelCRHopLabelType = mplsTunnelCRHopLabelType;
    }

    public void setMplsTunnelCRHopNAI(String mplsTunnelCRHopNAI)
    {
        this.mplsTunnelCRHopNAI = mplsTunnelCRHopNAI;
    }

    public void setMplsSessionID(Integer mplsSessionID)
    {
        this.mplsSessionID = mplsSessionID;
    }

    public void setMplsTunnelEgressLSRId(String mplsTunnelEgressLSRId)
    {
        this.mplsTunnelEgressLSRId = mplsTunnelEgressLSRId;
    }

    public void setMplsTunnelIngressLSRId(String mplsTunnelIngressLSRId)
    {
        this.mplsTunnelIngressLSRId = mplsTunnelIngressLSRId;
    }

    public void setLspId(Integer lspId)
    {
        this.lspId = lspId;
    }

    public void setTunnelName(String tunnelName)
    {
        this.tunnelName = tunnelName;
    }

    public void setTunnelLsrId(String tunnelLsrId)
    {
        this.tunnelLsrId = tunnelLsrId;
    }

}
