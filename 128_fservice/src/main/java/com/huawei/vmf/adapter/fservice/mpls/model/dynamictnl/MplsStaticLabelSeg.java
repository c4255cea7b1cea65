/*
 * Describes one label segment of static LSP label allocation as a VmfMO managed object. Each
 * segment has an index, a begin/end label pair with a segment length, a query begin with a query
 * length, and a mask string. Identity rests only on the parent's state plus labelSegIndex; every
 * other field is descriptive and appears only in toString. The class reports itself under the MPLS
 * feature.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 静态LSP标签分配信息
 */

public class MplsStaticLabelSeg extends VmfMO
{
    
    private static final long serialVersionUID = 6584464495448186821L;
    
    /**
     * 标签段索引
     */
    private Long labelSegIndex;
    
    /**
     * 起始标签值
     */
    private Long labelQueryBegin;
    
    /**
     * 标签段长度
     */
    private Long labelQuerySegmentLength;
    
    /**
     * 起始标签值
     */
    private Long labelBegin;
    
    /**
     * 结束标签值
     */
    private Long labelEnd;
    
    /**
     * 标签段长度
     */
    private Long labelSegmentLength;
    
    /**
     * 子网地址及掩码
     */
    private String mask;
    
    /**
     * 标签段索引
     */
    public static final String LABEL_SEG_INDEX = "labelSegIndex";
    
    /**
     * 起始标签值
     */
    public static final String LABEL_QUERY_BEGIN = "labelQueryBegin";
    
    /**
     * 标签段长度
     */
    public static final String LABEL_QUERY_SEGMENT_LENGTH = "labelQuerySegmentLength";
    
    /**
     * 起始标签值
     */
    public static final String LABEL_BEGIN = "labelBegin";
    
    /**
     * 子网地址及掩码
     */
    public static final String MASK = "mask";
    
    /**
     * 结束标签值
     */
    public static final String LABEL_END = "labelEnd";
    
    /**
     * 标签段长度
     */
    public static final String LABEL_SEGMENT_LENGTH = "labelSegmentLength";
    
    /**
     * Produces "SimpleName [devID=..., vrID=..., mask=..., labelBegin=..., ...]" with keys in a
     * fixed order that differs from the field declaration order. Null values print as null.
     */
    @SuppressWarnings("nls")
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        
        builder.append(", ");
        builder.append(MASK);
        builder.append("=");
        builder.append(mask);
        
        builder.append(", ");
        builder.append(LABEL_BEGIN);
        builder.append("=");
        builder.append(labelBegin);
        
        builder.append(", ");
        builder.append(LABEL_END);
        builder.append("=");
        builder.append(labelEnd);
        
        builder.append(", ");
        builder.append(LABEL_QUERY_BEGIN);
        builder.append("=");
        builder.append(labelQueryBegin);
        
        builder.append(", ");
        builder.append(LABEL_QUERY_SEGMENT_LENGTH);
        builder.append("=");
        builder.append(labelQuerySegmentLength);
        
        builder.append(", ");
        builder.append(LABEL_SEG_INDEX);
        builder.append("=");
        builder.append(labelSegIndex);
        
        builder.append(", ");
        builder.append(LABEL_SEGMENT_LENGTH);
        builder.append("=");
        builder.append(labelSegmentLength);
        
        builder.append("]");
        return builder.toString();
    }
    
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }
    
    /**
     * The hash is the parent hash folded once with labelSegIndex as 31 * s + h, null counted as 0,
     * which matches the single own field equals checks. For example, parent hash 5 and index 7L
     * give 31*5 + 7 = 162.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((labelSegIndex == null) ? 0 : labelSegIndex.hashCode());
        return result;
    }
    
    /**
     * Two segments are equal when the parent check passes, the classes match exactly, and
     * labelSegIndex matches, null equal to null. Segments with the same index but different begin,
     * end, lengths or mask compare equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The parent check runs first, so a parent-state mismatch returns false before the class
        // test and the cast.
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        MplsStaticLabelSeg other = (MplsStaticLabelSeg)obj;
        return Objects.equals(labelSegIndex, other.labelSegIndex);
    }

    public Long getLabelSegIndex()
    {
        return labelSegIndex;
    }

    public Long getLabelQueryBegin()
    {
        return labelQueryBegin;
    }

    public Long getLabelQuerySegmentLength()
    {
        return labelQuerySegmentLength;
    }

    public Long getLabelBegin()
    {
        return labelBegin;
    }

    public Long getLabelEnd()
    {
        return labelEnd;
    }

    public Long getLabelSegmentLength()
    {
        return labelSegmentLength;
    }

    public String getMask()
    {
        return mask;
    }

    /**
     * labelSegIndex is the only own field in hashCode, so changing it while the object is a
     * hash-set member or map key puts it out of reach of lookups.
     */
    public void setLabelSegIndex(Long labelSegIndex)
    {
        this.labelSegIndex = labelSegIndex;
    }

    public void setLabelQueryBegin(Long labelQueryBegin)
    {
        this.labelQueryBegin = labelQueryBegin;
    }

    public void setLabelQuerySegmentLength(Long labelQuerySegmentLength)
    {
        this.labelQuerySegmentLength = labelQuerySegmentLength;
    }

    /**
     * No code ties labelBegin, labelEnd and labelSegmentLength together; each setter stores its
     * value as given, null included.
     */
    public void setLabelBegin(Long labelBegin)
    {
        this.labelBegin = labelBegin;
    }

    public void setLabelEnd(Long labelEnd)
    {
        this.labelEnd = labelEnd;
    }

    public void setLabelSegmentLength(Long labelSegmentLength)
    {
        this.labelSegmentLength = labelSegmentLength;
    }

    public void setMask(String mask)
    {
        this.mask = mask;
    }
    
}
