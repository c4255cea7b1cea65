/*
 * Describes one label cross-connect entry: an index, the incoming interface and label, the next
 * hop, and the outgoing interface and label. Identity is the index plus whatever VmfMO compares.
 * Interfaces, next hop and labels are payload only, so two entries with the same index compare
 * equal even if their labels differ. Each field has a key constant whose string equals its name.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class CrossConnect extends VmfMO
{
    public static final String XC_IN_IF_NAME = "xcInIfName";

    public static final String XC_IN_LABEL = "xcInLabel";

    public static final String XC_INDEX = "xcIndex";

    public static final String XC_NEXT_HOP = "xcNextHop";

    public static final String XC_OUT_IF_NAME = "xcOutIfName";

    public static final String XC_OUT_LABEL = "xcOutLabel";

    private static final long serialVersionUID = 6381913085694087415L;

    /**
     * The only field that equals and hashCode use. A null index still works: Objects.equals
     * compares it and hashCode maps it to 0.
     */
    private Long xcIndex;

    private String xcInIfName;

    private Long xcInLabel;

    private String xcNextHop;

    private String xcOutIfName;

    private Long xcOutLabel;

    /** {@inheritDoc} */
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
        CrossConnect other = (CrossConnect) obj;
        // Long equality is by value, so index 5 from two different Long objects still matches.
        return Objects.equals(xcIndex, other.xcIndex);
    }

    public FeatureName getFeatureName()
    {
        // Fixed to MPLS for every instance.
        return FeatureName.MPLS;
    }

    public Long getXcIndex()
    {
        return xcIndex;
    }

    public String getXcInIfName()
    {
        return xcInIfName;
    }

    public Long getXcInLabel()
    {
        return xcInLabel;
    }

    public String getXcNextHop()
    {
        return xcNextHop;
    }

    public String getXcOutIfName()
    {
        return xcOutIfName;
    }

    public Long getXcOutLabel()
    {
        return xcOutLabel;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // E.g. xcIndex 5 with super.hashCode() of 2 gives 31*2 + Long.hashCode(5) = 62 + 5 = 67.
        result = prime * result + ((xcIndex == null) ? 0 : xcIndex.hashCode());
        return result;
    }

    public void setXcIndex(Long xcIndex)
    {
        this.xcIndex = xcIndex;
    }

    public void setXcInIfName(String xcInIfName)
    {
        this.xcInIfName = xcInIfName;
    }

    public void setXcInLabel(Long xcInLabel)
    {
        this.xcInLabel = xcInLabel;
    }

    public void setXcNextHop(String xcNextHop)
    {
        this.xcNextHop = xcNextHop;
    }

    public void setXcOutIfName(String xcOutIfName)
    {
        this.xcOutIfName = xcOutIfName;
    }

    public void setXcOutLabel(Long xcOutLabel)
    {
        this.xcOutLabel = xcOutLabel;
    }

    @Override
    public String toString()
    {
        // The output order differs from the declaration order: the interface and next-hop names
        // come before the index and labels.
        final StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", xcInIfName=");
        builder.append(xcInIfName);
        builder.append(", xcNextHop=");
        builder.append(xcNextHop);
        builder.append(", xcOutIfName=");
        builder.append(xcOutIfName);
        builder.append(", xcIndex=");
        builder.append(xcIndex);
        builder.append(", xcInLabel=");
        builder.append(xcInLabel);
        builder.append(", xcOutLabel=");
        builder.append(xcOutLabel);
        builder.append("]");
        return builder.toString();
    }
}
