/*
 * Holds device-wide MPLS settings: the global MPLS, LDP, RSVP-TE and TE switches, the LSR ID, the
 * null-label mode code, and the dynamic label minimum code and reserved label count. It adds no
 * equals or hashCode of its own, so comparison is whatever VmfMO defines. All fields are wrapper
 * types that stay null until set. The nested classes list the codes for nullLableType and
 * mplsMinLabel.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class MplsCommonCfg  extends VmfMO 
{
    private static final long serialVersionUID = 9116110892535794593L;
    
    /**
     * Each key constant holds the exact name of the field it pairs with, spelling included.
     */
    public static final String LDP_ENABLE = "ldpEnable";
    
    public static final String MPLS_ENABLE = "mplsEnable";
    
    public static final String MPLS_LSR_ID = "mplsLsrID";
    
    public static final String NULL_LABLE_TYPE = "nullLableType";
    
    public static final String RSVP_TE_ENABLE = "rsvpTeEnable";
    
    public static final String TE_ENABLE = "teEnable";
    
    public static final String MPLS_MIN_LABEL = "mplsMinLabel";
    
    public static final String MPLS_LABEL_SPACE = "mplsLabelSpace";
    
    // LDP协议使能
    private Boolean ldpEnable;

    // MPLS全局使能
    private Boolean mplsEnable;

    // LSR的标识
    private String mplsLsrID;
    
    // 隐式显式空签名使能
    private Integer nullLableType;
    
    // RSVP协议使能
    private Boolean rsvpTeEnable;
    
    // TE功能使能
    private Boolean teEnable;
    
    //动态标签范围最小值
    private Integer mplsMinLabel;
    
    //动态标签预留标签数
    private Long mplsLabelSpace;
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }
    
    @Override
    public String toString()
    {
        // Lists six settings after the base IDs; mplsMinLabel and mplsLabelSpace do not appear in
        // this text.
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append("[");
        builder.append("devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", mplsLsrID=");
        builder.append(mplsLsrID);
        builder.append(", ldpEnable=");
        builder.append(ldpEnable);
        builder.append(", mplsEnable=");
        builder.append(mplsEnable);
        builder.append(", nullLableType=");
        builder.append(nullLableType);
        builder.append(", rsvpTeEnable=");
        builder.append(rsvpTeEnable);
        builder.append(", teEnable=");
        builder.append(teEnable);
        builder.append("]");
        return builder.toString();
    }

    /**
     * The Boolean getters return null for a setting never set, and unboxing that into a boolean
     * throws NullPointerException. Boolean.TRUE.equals(...) treats null as off instead.
     */
    public Boolean getLdpEnable()
    {
        return ldpEnable;
    }
    
    public Boolean getMplsEnable()
    {
        return mplsEnable;
    }

    public String getMplsLsrID()
    {
        return mplsLsrID;
    }

    public Integer getNullLableType()
    {
        return nullLableType;
    }

    public Boolean getRsvpTeEnable()
    {
        return rsvpTeEnable;
    }

    public Boolean getTeEnable()
    {
        return teEnable;
    }
    
    public Integer getMplsMinLabel()
    {
        return mplsMinLabel;
    }

    public Long getMplsLabelSpace()
    {
        return mplsLabelSpace;
    }

    public void setLdpEnable(Boolean ldpEnable)
    {
        this.ldpEnable = ldpEnable;
    }

    public void setMplsEnable(Boolean mplsEnable)
    {
        this.mplsEnable = mplsEnable;
    }

    public void setMplsLsrID(String mplsLsrID)
    {
        this.mplsLsrID = mplsLsrID;
    }

    public void setNullLableType(Integer nullLableType)
    {
        this.nullLableType = nullLableType;
    }

    public void setRsvpTeEnable(Boolean rsvpTeEnable)
    {
        this.rsvpTeEnable = rsvpTeEnable;
    }

    public void setTeEnable(Boolean teEnable)
    {
        this.teEnable = teEnable;
    }

    public void setMplsMinLabel(Integer mplsMinLabel)
    {
        this.mplsMinLabel = mplsMinLabel;
    }

    public void setMplsLabelSpace(Long mplsLabelSpace)
    {
        this.mplsLabelSpace = mplsLabelSpace;
    }
    
    /**
     * Codes for nullLableType, starting at 1; none of them is 0, so an unset or zero value matches
     * no code here.
     */
    public static final class NULL_LABLE_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;
        public static final Integer NON_NULL = 1; 
        public static final Integer EXPLICIT_NULL = 2; 
        public static final Integer IMPLICIT_NULL = 3;
    }
    
    /**
     * Codes 0 to 3 for mplsMinLabel; setMplsMinLabel accepts any Integer, so nothing here keeps
     * the field within these codes.
     */
    public static final class MPLS_MIN_LABEL_ENUM 
    {
        private static final long serialVersionUID = 1L;
        public static final Integer MPLS_MIN_LABEL_ENUM_0 = 0;
        public static final Integer MPLS_MIN_LABEL_ENUM_256_K = 1;
        public static final Integer MPLS_MIN_LABEL_ENUM_512_K = 2;
        public static final Integer MPLS_MIN_LABEL_ENUM_768_K = 3;
    }
}
