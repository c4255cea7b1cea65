/*
 * Holds one MPLS resource pre-reservation record for a device: a resource type, a resource index,
 * the number of reserved resources and a mask string, each read and written through plain
 * accessors. The string constants give the attribute key for each field, and getFeatureName files
 * every record under the MPLS feature. Equality and hashing start from VmfMO and add only resIndex
 * and ResPreResvNum. Two records that differ only in resType or mask therefore compare equal
 * whenever the base comparison passes.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * resource预留sid总数
 * 
 */
public class GresmPreReserve extends VmfMO
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1273387367866532084L;

    public static final String RES_TYPE = "resType";

    public static final String RES_INDEX = "resIndex";

    /**
     * Unlike the other two keys, this value starts with a capital letter, matching the field name
     * ResPreResvNum exactly.
     */
    public static final String RES_PRE_RESV_NUM = "ResPreResvNum";
    
    //资源类型标签
    private Integer resType;
    
    //资源索引
    private Long resIndex;
    
    //预留资源数量
    private Long ResPreResvNum;

    private String mask;

    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Both field hashes are added after a single multiplication by 31. With a base hash S,
        // resIndex 5 and ResPreResvNum 10, the result is 31*S + 15, and swapping the two values
        // gives the same result. A null field adds 0.
        int result = super.hashCode();
        result = prime * result
                + ((resIndex == null) ? 0 : resIndex.hashCode())
                + ((ResPreResvNum == null) ? 0 : ResPreResvNum.hashCode());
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
        // This check runs after super.equals. It rejects subclasses and other VmfMO types, and the
        // cast below depends on it.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        GresmPreReserve other = (GresmPreReserve)obj;
        return Objects.equals(resIndex, other.resIndex)
                && Objects.equals(ResPreResvNum, other.ResPreResvNum);
    }

    @Override
    public String toString()
    {
        // The output includes resType and mask, even though equals ignores both.
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", mask=");
        builder.append(mask);
        builder.append(", resIndex=");
        builder.append(resIndex);
        builder.append(", ResPreResvNum=");
        builder.append(ResPreResvNum);
        builder.append(", resType=");
        builder.append(resType);
        builder.append("]");
        return builder.toString();
    }
    
    public Integer getResType()
    {
        return resType;
    }

    public Long getResIndex()
    {
        return resIndex;
    }

    public Long getResPreResvNum()
    {
        return ResPreResvNum;
    }

    public String getMask()
    {
        return mask;
    }


    public void setResType(Integer resType)
    {
        this.resType = resType;
    }

    public void setResIndex(Long resIndex)
    {
        this.resIndex = resIndex;
    }

    public void setResPreResvNum(Long ResPreResvNum)
    {
        this.ResPreResvNum = ResPreResvNum;
    }

    public void setMask(String mask)
    {
        this.mask = mask;
    }


    /**
     * Holds named values for resType. Each is a boxed Integer, so compare with
     * SLABEL.equals(getResType()), which also gives false when resType is null.
     */
    public static final class RES_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer SLABEL = 4;
    }

}
